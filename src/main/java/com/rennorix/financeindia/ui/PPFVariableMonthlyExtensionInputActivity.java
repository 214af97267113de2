/*
 * Builds an editable twelve-month grid for one PPF extension block within one financial year,
 * prefilled from the matching table_ppf_extn_monthly rows. onCreate takes the block and year from
 * the saved state or the launching intent, loads each query row into a LoanOptions, then draws two
 * spanning title rows, one column-header row and one row per month holding a label, a deposit
 * field and a rate field. The deposit and rate fields are kept in column2Inputs and column3Inputs
 * in month order. The save, reset and help-header views each get a
 * PpfMonthlyExtensionClickListener built from this activity and a code, and onSaveInstanceState
 * writes the block and year back so a recreated activity queries the same rows.
 */
package com.rennorix.financeindia.ui;

import app.finance.SchemeConstants2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;

import app.database.PpfDatabase;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.report2.ReportBuilder;

import app.model.LoanOptions;

import app.listeners.PpfMonthlyExtensionClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PPFVariableMonthlyExtensionInputActivity extends BaseActivity {
    /**
     * Receives the three header rows first and then the twelve month rows, in that order.
     */
    public TableLayout extnTable;
    /**
     * Bound to textViewError at the end of onCreate; the code here only stores the reference.
     */
    public TextView errorView;
    public int reportHeaderColor, tableHeaderColor, oddRowColor;
    public static final int ZERO = 0;

    /**
     * Index i of each list is the field in the row labelled monthNames[i]: deposits in
     * column2Inputs, rates in column3Inputs. clearErrors reads indexes 0 to 11, so both lists must
     * hold twelve entries.
     */
    public ArrayList<EditText> column2Inputs, column3Inputs;
    /**
     * Both values select the query rows and appear in the two title rows.
     */
    public int financialYear, extensionBlock;
    public LinearLayout helpParentLayout;
    public LinearLayout helpChildLayout;
    public ImageView helpToggleImage;
    public PpfDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppf_variable_monthly_extension_input);

        // On a fresh start the values come from the intent extras; after recreation they come from
        // the bundle filled by onSaveInstanceState.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : this.getIntent().getExtras();
        extensionBlock = bundle.getInt("EXTENSION_BLOCK");
        financialYear = bundle.getInt("FINANCIAL_YEAR");
        // Once read, the keys are taken off the intent, so on recreation the saved-state bundle is
        // the only remaining source for them.
        this.getIntent().removeExtra("EXTENSION_BLOCK");
        this.getIntent().removeExtra("FINANCIAL_YEAR");
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_ppf));

        dbHelper = new PpfDatabase(this);

        reportHeaderColor = getResources().getColor(R.color.report_header_text_color);
        tableHeaderColor = getResources().getColor(R.color.table_header_text_color);
        getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        extnTable = findViewById(R.id.tableExtnVariableInput);
        column2Inputs = new ArrayList<>(12);
        column3Inputs = new ArrayList<>(12);

        ArrayList<LoanOptions> loanOptions = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // Bound in order to the two placeholders: extn_block first, financial_year second.
        String[] selectionArgs = new String[]{String.valueOf(extensionBlock), String.valueOf(financialYear)};
        Cursor cursor = readableDatabase.rawQuery(
                "select * from table_ppf_extn_monthly where extn_block = ? and financial_year = ? ", selectionArgs);
        // Each row becomes one LoanOptions. Columns are read by position (2 month, 4 monthly
        // deposit, 7 monthly rate, 11 month-end balance), so this depends on the table's column
        // order, and a stored value that is not a number makes the BigDecimal constructor throw
        // NumberFormatException.
        if (cursor.moveToFirst()) {
            do {
                LoanOptions options = new LoanOptions();
                options.extnBlock = extensionBlock;
                options.financialYear = financialYear;
                // The month read here is stored but not used for placement: the drawing loop takes
                // list entries by position.
                options.month = Integer.parseInt(cursor.getString(2));
                // column 3 is parsed but not stored
                new BigDecimal(cursor.getString(3));
                options.monthlyDeposit = new BigDecimal(cursor.getString(4));
                options.yearlyDeposit = new BigDecimal(cursor.getString(5));
                options.totalDeposit = new BigDecimal(cursor.getString(6));
                options.monthlyInterestRate = new BigDecimal(cursor.getString(7));
                options.monthlyInterest = new BigDecimal(cursor.getString(8));
                options.yearlyInterest = new BigDecimal(cursor.getString(9));
                options.totalInterest = new BigDecimal(cursor.getString(10));
                options.monthEndBalance = new BigDecimal(cursor.getString(11));
                loanOptions.add(options);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // One layout-params object is shared by every data cell: wrap-content size with 8-pixel
        // left and right margins.
        ViewGroup.MarginLayoutParams cellParams = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cellParams.setMargins(8, 0, 8, 0);
        String[][] headers = ReportBuilder.extensionBlockHeaders;
        // The per-column header row sets the column count, and both title rows span that many
        // columns.
        int columnCount = headers[2].length;
        // Rows 0 and 1 are single centred titles; row 2 is split into one header cell per column.
        for (int headerRow = 0; headerRow < 3; headerRow++) {
            TableRow row = new TableRow(this);
            if (headerRow == 0 || headerRow == 1) {
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = columnCount;
                TextView titleView = new TextView(this);
                titleView.setLayoutParams(titleParams);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6);
                titleView.setTextColor(reportHeaderColor);
                titleView.setPadding(16, 0, 16, 32);
                if (headerRow == 0) {
                    // The title is the header text, " - ", and the block number, so block 3 shows
                    // as "<text> - 3"; row 1 appends the financial year the same way.
                    titleView.setText(headers[headerRow][0] + " - " + extensionBlock);
                }
                if (headerRow == 1) {
                    titleView.setText(headers[headerRow][0] + " - " + financialYear);
                }
                row.addView(titleView);
            } else {
                for (int col = 0; col < columnCount; ) {
                    TextView headerCell = new TextView(this);
                    headerCell.setBackgroundResource(R.drawable.custom_table_header);
                    headerCell.setGravity(Gravity.CENTER);
                    headerCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    headerCell.setTextColor(tableHeaderColor);
                    // returns the next column index
                    col = g1_2.addCell(headerCell, headers[headerRow][col], row, headerCell, col, 1);
                }
            }
            extnTable.addView(row);
        }

        // Needs at least twelve query rows; with fewer, loanOptions.get throws
        // IndexOutOfBoundsException for the first missing month.
        for (int month = 1; month <= 12; month++) {
            int monthIndex = month - 1;
            // Row i of the list is drawn under monthNames[i], whatever month value that row holds.
            LoanOptions options = loanOptions.get(monthIndex);
            TableRow dataRow = new TableRow(this);
            dataRow.setBackgroundColor(oddRowColor);
            dataRow.setPadding(0, 8, 0, 8);
            // Columns 1, 2 and 3 give the month label, the deposit field and the rate field, added
            // in that order.
            for (int col = 1; col <= 3; col++) {
                if (col == 1) {
                    TextView monthView = new TextView(this);
                    monthView.setGravity(Gravity.RIGHT);
                    monthView.setLayoutParams(cellParams);
                    monthView.setText(SchemeConstants2.monthNames[monthIndex]);
                    dataRow.addView(monthView);
                } else if (col == 2) {
                    EditText depositInput = new EditText(this);
                    // Digits only, at most six characters, so the largest value that can be typed
                    // is 999999.
                    depositInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    depositInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    depositInput.setGravity(Gravity.RIGHT);
                    depositInput.setLayoutParams(cellParams);
                    depositInput.setText(options.monthlyDeposit.toString());
                    // Added in loop order, which keeps the list index equal to the month index.
                    column2Inputs.add(depositInput);
                    dataRow.addView(depositInput);
                } else if (col == 3) {
                    EditText rateInput = new EditText(this);
                    // Decimal input capped at five characters: "7.100" fits, "7.1000" does not.
                    rateInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    rateInput.setGravity(Gravity.RIGHT);
                    rateInput.setLayoutParams(cellParams);
                    rateInput.setText(options.monthlyInterestRate.toString());
                    column3Inputs.add(rateInput);
                    dataRow.addView(rateInput);
                }
            }
            extnTable.addView(dataRow);
        }

        MaterialButton buttonSave = findViewById(R.id.buttonSave);
        // Each listener gets this activity and a code: 0 for the save button, 1 for reset, 2 for
        // the help header.
        buttonSave.setOnClickListener(new PpfMonthlyExtensionClickListener(this, 0));

        MaterialButton buttonReset = findViewById(R.id.buttonReset);
        buttonReset.setOnClickListener(new PpfMonthlyExtensionClickListener(this, 1));

        errorView = findViewById(R.id.textViewError);

        helpParentLayout = findViewById(R.id.layoutHelpParent);
        helpToggleImage = findViewById(R.id.imgHelpExpandCollapse);
        helpChildLayout = findViewById(R.id.layoutHelpChild);

        // The help body starts hidden, and the help header gets the listener with code 2.
        helpChildLayout.setVisibility(View.GONE);
        helpParentLayout.setOnClickListener(new PpfMonthlyExtensionClickListener(this, 2));
    }
    /**
     * Removes the error marker from all 24 inputs; this relies on onCreate having filled both
     * lists with twelve fields.
     */
    public final void clearErrors() {
        for(int i = 1; i<=12; i++) {
            column2Inputs.get(i-1).setError(null);
            column3Inputs.get(i-1).setError(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that onCreate reads, so a recreated activity selects the same block
        // and year.
        outState.putInt("EXTENSION_BLOCK", extensionBlock);
        outState.putInt("FINANCIAL_YEAR", financialYear);
    }
}
