/*
 * Edits the extra repayments of one loan, whose name comes from the "LOAN_NAME" intent extra or,
 * after recreation, from saved state. A regular table shows a title row, a header row and one row
 * per stored regular repayment: a label, an amount field and a month field. A random table shows a
 * header row and one row per stored random entry: amount, start month, end month and a delete
 * button. The amount and month fields of regular rows are kept in two parallel lists, and
 * clearErrors walks them by index. Add-row, reset, OK and the help header click go to
 * LoanExtraRepaymentsListener with codes 0 to 3.
 */
package com.rennorix.financeindia.ui;

import app.finance.PaymentFrequencies;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.report2.TableHeaders;

import app.model.LoanTerms;
import app.model.ReportSettings;

import app.listeners.LoanExtraRepaymentsListener;
import app.listeners.RemoveParentViewListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LoanExtraRepaymentsActivity extends BaseActivity {
    /**
     * Four columns for the random table; the fourth heading is blank, matching the delete-button
     * column.
     */
    public static final String[][] tableHeaders = {
            {"\nExtra\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)", "Ends\nat\nMonth\n(No.)", "\n\n\n      "},
    };
    /**
     * Key for both repository loads; written to the saved state so it survives recreation.
     */
    public String loanName;
    public TaxDatabaseHelper repository;
    public TableLayout regularInputTable;
    public TableLayout randomInputTable;
    /**
     * regularAmountFields and regularMonthFields are filled in row order in onCreate, so index i
     * in both lists refers to the same stored repayment.
     */
    public ArrayList<EditText> regularAmountFields, randomAmountFields;
    public ArrayList<EditText> regularMonthFields, randomStartFields, randomEndFields;
    /**
     * Read once from resources in onCreate and applied to the title, the header cells and every
     * data row.
     */
    public int reportHeaderColor, tableHeaderColor, oddRowColor;
    public LinearLayout helpLayout, helpContent;
    public ImageView helpExpandIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_extra_repayments);
        // Saved state wins over the intent, because the extra is removed right after it is read.
        loanName = savedInstanceState != null
                ? savedInstanceState.getString("LOAN_NAME")
                : getIntent().getExtras().getString("LOAN_NAME");
        // After this, a recreated activity can only get the name back from onSaveInstanceState.
        getIntent().removeExtra("LOAN_NAME");

        i4_2.loadBannerInto(this, this.findViewById(R.id.ad_view_container), this.getString(R.string.adaptive_banner_loan));

        repository = new TaxDatabaseHelper(this, 10);
        reportHeaderColor = getResources().getColor(R.color.report_header_text_color);
        tableHeaderColor = getResources().getColor(R.color.table_header_text_color);
        getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);
        setToolbar(this.<Toolbar>findViewById(R.id.toolbar));

        // Initialize panel data structures for regular payments

        int months = PaymentFrequencies.frequencies.length;
        regularInputTable = this.findViewById(R.id.tableLoanExtraRepaymentRegularInput);
        regularAmountFields = new ArrayList<>(months);
        regularMonthFields = new ArrayList<>(months);

        ArrayList regularRepayments = repository.loadExtraRepaymentsRegular(loanName);
        String[][] regularHeaders = TableHeaders.EXTRA_REPAYMENTS_REGULAR;
        // The column count comes from the second header row (index 1); row 0 holds the title only.
        int regularColumnCount = regularHeaders[1].length;
        ViewGroup.MarginLayoutParams regularCellParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // Cell margins are 8 on left and right and none on top and bottom; these params are shared
        // by all regular data cells.
        regularCellParams.setMargins(8, 0, 8, 0);

        // Title row followed by the column header row
        for (int headerRowIndex = 0; headerRowIndex < 2; headerRowIndex++) {
            TableRow headerRow = new TableRow(this);
            if (headerRowIndex == 0) {
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                // Spanning regularColumnCount columns lets the single title cell sit centred
                // across the whole table.
                titleParams.span = regularColumnCount;
                TextView title = new TextView(this);
                title.setLayoutParams(titleParams);
                title.setGravity(Gravity.CENTER);
                title.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6);
                title.setTextColor(reportHeaderColor);
                title.setPadding(16, 0, 16, 32);
                title.setText(regularHeaders[headerRowIndex][0]);
                headerRow.addView(title);
            } else {
                TextView headerCell;
                // The update expression is the only place column advances: the value returned by
                // g1_2.addCell becomes the next column.
                for (int column = 0; column < regularColumnCount;
                     column = g1_2.addCell(headerCell, regularHeaders[headerRowIndex][column], headerRow, headerCell, column, 1)) {
                    // Each pass makes a new styled TextView, which g1_2.addCell then receives
                    // along with the heading text and the row.
                    headerCell = new TextView(this);
                    headerCell.setBackgroundResource(R.drawable.custom_table_header);
                    headerCell.setGravity(Gravity.CENTER);
                    headerCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    headerCell.setTextColor(tableHeaderColor);
                }
            }
            regularInputTable.addView(headerRow);
        }

        // Each stored entry is cast to ReportSettings, so the regular list must hold only that
        // type.
        for (Object item : regularRepayments) {
            ReportSettings repayment = (ReportSettings) item;
            TableRow row = new TableRow(this);
            row.setBackgroundColor(oddRowColor);
            row.setPadding(0, 8, 0, 8);
            // Columns run from 1 to regularColumnCount, but only 1 to 3 make a view; with 3
            // headings a row is label, amount and month.
            for (int column = 1; column <= regularColumnCount; column++) {
                if (column == 1) {
                    TextView label = new TextView(this);
                    label.setGravity(Gravity.LEFT);
                    label.setLayoutParams(regularCellParams);
                    label.setText(repayment.note);
                    row.addView(label);
                } else if (column == 2) {
                    EditText amountField = new EditText(this);
                    amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // Amount input allows decimals and at most 8 characters.
                    amountField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    amountField.setGravity(Gravity.RIGHT);
                    amountField.setLayoutParams(regularCellParams);
                    // A zero amount leaves the field blank rather than showing 0.
                    if (repayment.amount.compareTo(BigDecimal.ZERO) != 0) {
                        amountField.setText(repayment.amount.toString());
                    }
                    regularAmountFields.add(amountField);
                    row.addView(amountField);
                } else if (column == 3) {
                    EditText monthField = new EditText(this);
                    monthField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    // Month fields take whole numbers of up to 3 digits, so at most 999.
                    monthField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    monthField.setGravity(Gravity.RIGHT);
                    monthField.setLayoutParams(regularCellParams);
                    int month = repayment.term;
                    // A month of 0 is shown as an empty field.
                    if (month != 0) {
                        monthField.setText(String.valueOf(month));
                    }
                    regularMonthFields.add(monthField);
                    row.addView(monthField);
                }
            }
            regularInputTable.addView(row);
        }

        randomInputTable = this.findViewById(R.id.tableLoanExtraRepaymentRandomInput);
        MaterialButton addRow = this.findViewById(R.id.buttonAddRow);
        // Codes 0, 1 and 2 mark add-row, reset and OK; the help header uses code 3.
        addRow.setOnClickListener(new LoanExtraRepaymentsListener(this, 0));
        MaterialButton resetBtn = this.findViewById(R.id.buttonReset);
        resetBtn.setOnClickListener(new LoanExtraRepaymentsListener(this, 1));
        MaterialButton okBtn = this.findViewById(R.id.buttonOk);
        okBtn.setOnClickListener(new LoanExtraRepaymentsListener(this, 2));

        randomAmountFields = new ArrayList<>();
        randomStartFields = new ArrayList<>();
        randomEndFields = new ArrayList<>();

        // Always 4, from tableHeaders: amount, start month, end month and the delete column.
        int randomColumnCount = tableHeaders[0].length;
        ViewGroup.MarginLayoutParams randomCellParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        randomCellParams.setMargins(8, 0, 8, 0);
        TableRow randomHeaderRow = new TableRow(this);
        TextView randomHeaderCell;
        // Same header pattern as the regular table; the column only advances through the value
        // returned by g1_2.addCell.
        for (int column = 0; column < randomColumnCount;
             column = g1_2.addCell(randomHeaderCell, tableHeaders[0][column], randomHeaderRow, randomHeaderCell, column, 1)) {
            randomHeaderCell = new TextView(this);
            randomHeaderCell.setBackgroundResource(R.drawable.custom_table_header);
            randomHeaderCell.setGravity(Gravity.CENTER);
            randomHeaderCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            randomHeaderCell.setTextColor(tableHeaderColor);
        }
        randomInputTable.addView(randomHeaderRow);

        // Each stored entry is cast to LoanTerms, whose term field fills the start month and
        // frequency field fills the end month.
        ArrayList randomRepayments = repository.loadExtraRepaymentsRandom(loanName);
        for (Object item : randomRepayments) {
            LoanTerms repayment = (LoanTerms) item;
            TableRow row = new TableRow(this);
            row.setBackgroundColor(oddRowColor);
            row.setPadding(0, 8, 0, 8);
            // Columns 1 to 4 each produce exactly one view, matching the four headings.
            for (int column = 1; column <= randomColumnCount; column++) {
                if (column == 1) {
                    EditText amountField = new EditText(this);
                    amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    amountField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    amountField.setGravity(Gravity.RIGHT);
                    amountField.setLayoutParams(randomCellParams);
                    if (repayment.amount.compareTo(BigDecimal.ZERO) != 0) {
                        amountField.setText(repayment.amount.toString());
                    }
                    row.addView(amountField);
                } else if (column == 2) {
                    EditText startField = new EditText(this);
                    startField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    startField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    startField.setGravity(Gravity.RIGHT);
                    startField.setLayoutParams(randomCellParams);
                    int startMonth = repayment.term;
                    if (startMonth != 0) {
                        startField.setText(String.valueOf(startMonth));
                    }
                    row.addView(startField);
                } else if (column == 3) {
                    EditText endField = new EditText(this);
                    endField.setInputType(InputType.TYPE_CLASS_NUMBER);
                    endField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    endField.setGravity(Gravity.RIGHT);
                    endField.setLayoutParams(randomCellParams);
                    // The end month is read from the frequency field of LoanTerms.
                    int endMonth = repayment.frequency;
                    if (endMonth != 0) {
                        endField.setText(String.valueOf(endMonth));
                    }
                    row.addView(endField);
                } else if (column == 4) {
                    Button deleteButton = new Button(this);
                    deleteButton.setLayoutParams(randomCellParams);
                    deleteButton.setMinHeight(0);
                    deleteButton.setMinWidth(0);
                    deleteButton.setText("Delete");
                    // Each row gets its own Delete button whose listener is a
                    // RemoveParentViewListener built with 1.
                    deleteButton.setOnClickListener(new RemoveParentViewListener(1));
                    row.addView(deleteButton);
                }
            }
            randomInputTable.addView(row);
        }

        helpLayout = this.findViewById(R.id.layoutHelpParent);
        helpExpandIcon = this.findViewById(R.id.imgHelpExpandCollapse);
        helpContent = this.findViewById(R.id.layoutHelpChild);
        // Help content starts hidden; helpLayout, helpExpandIcon and helpContent are fields so the
        // listener can reach them.
        helpContent.setVisibility(View.GONE);

        helpLayout.setOnClickListener(new LoanExtraRepaymentsListener(this, 3));
    }

    /**
     * Index i runs from 1 to the number of frequencies and reads entry i - 1. Both regular lists
     * must therefore hold at least that many fields, one per stored regular repayment.
     */
    public final void clearErrors() {
        for (var i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
            regularAmountFields.get(i - 1).setError(null);
            regularMonthFields.get(i - 1).setError(null);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the loan name so onCreate can restore it, since the intent extra has already been
        // removed.
        outState.putString("LOAN_NAME", loanName);
    }
}
