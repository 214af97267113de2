/*
 * Builds an input screen for a named loan's offset-account deposits as two tables. Regular
 * deposits come from loanStore.loadOffsetAccountsRegular and random deposits from
 * loadOffsetAccountsRandom, and each is shown as editable rows under generated header rows. The
 * loan name comes from the launching intent on first creation and from saved state after
 * recreation, and onSaveInstanceState writes it back so both loads find the same loan. Clicks on
 * Add, Reset, OK and the help header go to LoanOffsetClickListener instances, told apart by codes
 * 0 to 3 and given this activity, whose public fields this method fills.
 */
package com.rennorix.financeindia.ui;

import base.BaseActivity;
import app.database.TaxDatabaseHelper;
import app.finance.PaymentFrequencies;
import app.listeners.LoanOffsetClickListener;
import app.listeners.RemoveParentViewListener;
import app.model.LoanSettings2;
import app.model.LoanSetup;
import app.report2.TableHeaders;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public class LoanOffsetAccountActivity extends BaseActivity {

    /**
     * Column labels for the random-deposits header row; their count sets HEADER_TABLE_COLUMNS, and
     * the last, blank label sits above the Delete-button column. The embedded newlines stack each
     * label over several lines.
     */
    public static final String[][] headerLabels = {{"\nDeposit\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)", "Ends\nat\nMonth\n(No.)", "\n\n\n      "}};

    public LinearLayout helpLayout;
    public ImageView helpExpandIcon;
    public LinearLayout helpContentLayout;

    /**
     * Parallel lists filled in onCreate with one entry per regular deposit row, in load order, so
     * index i of both refers to the same row; clearErrors reads them by that shared index.
     */
    public ArrayList<EditText> regularAmountFields, regularTermFields;
    public TableLayout regularDepositsTable, randomDepositsTable;
    public ArrayList randomDepositFields, randomStartFields, randomEndFields;

    public TaxDatabaseHelper loanStore;
    public String loanName;

    /**
     * Resolved once from resources in onCreate and reused for every header and data row of both
     * tables.
     */
    public int tableHeaderTextColor;
    public int oddRowColor;
    public int reportHeaderTextColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_offset_account);

        Bundle bundle = getIntent().getExtras();
        // Saved state takes precedence over the intent; on first creation the name is read from
        // the intent's extras bundle.
        loanName = savedInstanceState != null
                ? savedInstanceState.getString("LOAN_NAME")
                : bundle.getString("LOAN_NAME");
        // After the extra is removed, later recreations rely on the copy that onSaveInstanceState
        // stores.
        getIntent().removeExtra("LOAN_NAME");

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainer, getString(R.string.adaptive_banner_loan));

        loanStore = new TaxDatabaseHelper(this, 10);

        //Set colors
        reportHeaderTextColor = getResources().getColor(R.color.report_header_text_color);
        tableHeaderTextColor = getResources().getColor(R.color.table_header_text_color);
        getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);

        //Toolbar
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolBar);

        // Only an initial capacity for the lists below; they grow to one entry per loaded regular
        // deposit whatever this count is.
        int frequenciesCount = PaymentFrequencies.frequencies.length;

        //Regular Deposits Table
        regularDepositsTable = (TableLayout) findViewById(R.id.tableOffsetDepositsRegularInput);
        regularAmountFields = new ArrayList(frequenciesCount);
        regularTermFields = new ArrayList(frequenciesCount);

        ArrayList<LoanSetup> depositsList = loanStore.loadOffsetAccountsRegular(loanName);
        String[][] regularLabels = TableHeaders.offsetRegularLabels;
        // The column count comes from the label row at index 1, because row 0 is used only for its
        // first entry, the title.
        int regularColumns = regularLabels[1].length;
        TableRow.LayoutParams regularLayoutParams = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        regularLayoutParams.setMargins(8, 0, 8, 0);

        //Header rows: title row and column labels row
        for (int rowNumber = 0; rowNumber < 2; rowNumber++) {
            TableRow headerRow = new TableRow(this);
            if (rowNumber == 0) {
                //Title spans all columns
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                titleParams.span = regularColumns;
                TextView titleCell = new TextView(this);
                titleCell.setLayoutParams(titleParams);
                titleCell.setGravity(Gravity.CENTER);
                titleCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6);
                titleCell.setTextColor(reportHeaderTextColor);
                titleCell.setPadding(16, 0, 16, 32);
                titleCell.setText(regularLabels[rowNumber][0]);
                headerRow.addView(titleCell);
            } else {
                // The loop has no increment of its own: cols advances only through addCell's
                // return value, so a return that did not grow past cols would never end the loop.
                for (int cols = 0; cols < regularColumns; ) {
                    TextView cell = new TextView(this);
                    cell.setBackgroundResource(R.drawable.custom_table_header);
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cell.setTextColor(tableHeaderTextColor);

                    //Returns the next column index
                    cols = g1_2.addCell(cell, regularLabels[rowNumber][cols], headerRow, cell, cols, 1);
                }
            }
            regularDepositsTable.addView(headerRow);
        }

        //Regular deposit rows
        for (LoanSetup deposit : depositsList) {
            TableRow dataRow = new TableRow(this);
            dataRow.setBackgroundColor(oddRowColor);
            dataRow.setPadding(0, 8, 0, 8);

            // Columns are counted from 1 here, unlike the header loop, so case 1 is the label
            // column.
            for (int cols = 1; cols <= regularColumns; cols++) {
                switch (cols) {
                    case 1:
                        TextView labelCell = new TextView(this);
                        labelCell.setGravity(Gravity.LEFT);
                        labelCell.setLayoutParams(regularLayoutParams);
                        labelCell.setText(deposit.note);
                        dataRow.addView(labelCell);
                        break;
                    case 2:
                        EditText amountCell = new EditText(this);
                        // Signed decimal input lets negative amounts be typed, matching the "(+)
                        // or (-)" hint; the length filter caps the text at 8 characters, for
                        // example -1234.56.
                        amountCell.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL |
                                InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                        amountCell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        amountCell.setGravity(Gravity.RIGHT);
                        amountCell.setLayoutParams(regularLayoutParams);
                        amountCell.setHint("(+) or (-)");
                        // A zero rate leaves the field blank so the hint shows; compareTo is used
                        // because BigDecimal.equals would treat 0 and 0.00 as different, while
                        // compareTo returns 0 for both.
                        if (deposit.rate.compareTo(BigDecimal.ZERO) != 0) {
                            amountCell.setText(deposit.rate.toString());
                        }
                        // Appended in row order together with regularTermFields, keeping the two
                        // lists index-aligned.
                        regularAmountFields.add(amountCell);
                        dataRow.addView(amountCell);
                        break;
                    case 3:
                        EditText termCell = new EditText(this);
                        termCell.setInputType(InputType.TYPE_CLASS_NUMBER);
                        termCell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        termCell.setGravity(Gravity.RIGHT);
                        termCell.setLayoutParams(regularLayoutParams);
                        // A term of 0 is left blank rather than shown as "0"; at most 3 digits can
                        // be typed, so 999 is the largest term.
                        if (deposit.term != 0) {
                            termCell.setText(String.valueOf(deposit.term));
                        }
                        regularTermFields.add(termCell);
                        dataRow.addView(termCell);
                        break;
                    default:
                        break;
                }
            }
            regularDepositsTable.addView(dataRow);
        }

        randomDepositsTable = (TableLayout) findViewById(R.id.tableOffsetDepositsRandomInput);
        randomDepositFields = new ArrayList();
        randomStartFields = new ArrayList();
        randomEndFields = new ArrayList();

        //Button Add
        MaterialButton buttonAddRow = (MaterialButton) findViewById(R.id.buttonAddRow);
        // Listener codes: 0 for Add, 1 for Reset, 2 for OK, and 3 for the help header further
        // down; each listener is given this activity.
        buttonAddRow.setOnClickListener(new LoanOffsetClickListener(this, 0));

        //Button Reset
        MaterialButton buttonReset = (MaterialButton) findViewById(R.id.buttonReset);
        buttonReset.setOnClickListener(new LoanOffsetClickListener(this, 1));

        //Button OK
        MaterialButton buttonOK = (MaterialButton) findViewById(R.id.buttonOk);
        buttonOK.setOnClickListener(new LoanOffsetClickListener(this, 2));

        //Header Row
        int HEADER_TABLE_COLUMNS = headerLabels[0].length;
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 0, 8, 0);

        // Local aliases used by the random table's header build below.
        TableLayout table = randomDepositsTable;
        String[][] labels = headerLabels;
        int columns = HEADER_TABLE_COLUMNS;
        int textColor = tableHeaderTextColor;

        //Row 0
        TableRow tableRow = new TableRow(this);

        //Columns
        for (int cols = 0; cols < columns; ) {
            TextView cell = new TextView(this);
            cell.setBackgroundResource(R.drawable.custom_table_header);
            cell.setGravity(Gravity.CENTER);
            cell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            cell.setTextColor(textColor);

            //Returns the next column index
            cols = g1_2.addCell(cell, labels[0][cols], tableRow, cell, cols, 1);
        }

        //Add header row to Random Deposits table
        table.addView(tableRow);

        // Each stored random deposit becomes one row: defaultRate in the amount column, termYears
        // in the start-month column, frequency in the end-month column, and a Delete button.
        ArrayList<LoanSettings2> loanOffsetAccounts = loanStore.loadOffsetAccountsRandom(loanName);
        Iterator<LoanSettings2> loanOffsetAccountsItr = loanOffsetAccounts.iterator();

        //Data rows
        while (loanOffsetAccountsItr.hasNext()) {
            //Row Data
            LoanSettings2 offsetAccount = loanOffsetAccountsItr.next();
            tableRow = new TableRow(this);

            //Table Row color
            tableRow.setBackgroundColor(oddRowColor);
            tableRow.setPadding(0, 8, 0, 8);

            //Table Data
            EditText rowCell;
            for (int cols = 1; cols <= HEADER_TABLE_COLUMNS; cols++) {
                switch (cols) {
                    case 1:
                        rowCell = new EditText(this);
                        rowCell.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL |
                                InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                        rowCell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        rowCell.setGravity(Gravity.RIGHT);
                        rowCell.setLayoutParams(layoutParams);
                        rowCell.setHint("(+) or (-)");
                        // As in the regular table, a zero value of any scale leaves the field
                        // blank so the hint shows.
                        if (offsetAccount.defaultRate.compareTo(BigDecimal.ZERO) != 0) {
                            rowCell.setText(offsetAccount.defaultRate.toString());
                        }
                        tableRow.addView(rowCell);
                        break;
                    case 2:
                        rowCell = new EditText(this);
                        rowCell.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // Start and end month fields take unsigned whole numbers of at most 3
                        // digits, so 999 is the largest month that can be typed.
                        rowCell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        rowCell.setGravity(Gravity.RIGHT);
                        rowCell.setLayoutParams(layoutParams);
                        if (offsetAccount.termYears != 0) {
                            rowCell.setText(String.valueOf(offsetAccount.termYears));
                        }
                        tableRow.addView(rowCell);
                        break;
                    case 3:
                        rowCell = new EditText(this);
                        rowCell.setInputType(InputType.TYPE_CLASS_NUMBER);
                        rowCell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        rowCell.setGravity(Gravity.RIGHT);
                        rowCell.setLayoutParams(layoutParams);
                        // A zero end month is left blank in the same way as a zero start month.
                        if (offsetAccount.frequency != 0) {
                            rowCell.setText(String.valueOf(offsetAccount.frequency));
                        }
                        tableRow.addView(rowCell);
                        break;
                    case 4:
                        //Delete button
                        Button removeButton = new Button(this);
                        removeButton.setLayoutParams(layoutParams);
                        removeButton.setMinHeight(0);
                        removeButton.setMinWidth(0);
                        removeButton.setText("Delete");
                        // Each row gets its own Delete button with its own
                        // RemoveParentViewListener instance.
                        removeButton.setOnClickListener(new RemoveParentViewListener(7));
                        tableRow.addView(removeButton);
                        break;
                    default: //Column number exceeds
                        break;
                }
            }
            //Add row to Random Deposits table
            table.addView(tableRow);
        }

        helpLayout = (LinearLayout) findViewById(R.id.layoutHelpParent);
        helpExpandIcon = (ImageView) findViewById(R.id.imgHelpExpandCollapse);
        helpContentLayout = (LinearLayout) findViewById(R.id.layoutHelpChild);
        // Help content starts hidden; the help header's listener, built with code 3, receives this
        // activity, whose help views are kept in public fields.
        helpContentLayout.setVisibility(View.GONE);

        helpLayout.setOnClickListener(new LoanOffsetClickListener(this, 3));
    }

    /**
     * Clears error messages on each amount and term field pair by indexing both lists with i - 1,
     * for i from 1 to the number of payment frequencies. The lists must therefore hold at least
     * that many entries, or get throws IndexOutOfBoundsException.
     */
    public final void clearErrors() {
        int loopCount = PaymentFrequencies.frequencies.length;
        for (int i = 1; i <= loopCount; i++) {
            EditText amountField = (EditText) regularAmountFields.get(i - 1);
            amountField.setError(null);
            EditText termField = (EditText) regularTermFields.get(i - 1);
            termField.setError(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the loan name across recreation; onCreate reads it from here before falling back
        // to the intent.
        outState.putString("LOAN_NAME", loanName);
    }
}
