/*
 * Builds an editable twelve-month grid for one PPF financial year, prefilled from that year's
 * table_ppf_monthly rows, together with an opening-balance field taken from the year's
 * table_ppf_yearly row. onCreate reads the year from the saved state or the launching intent, sets
 * the title, loads the monthly rows into Projection2 objects, reads the yearly opening balance,
 * and then draws one header row and one row per month with a label, a deposit field and a rate
 * field. The deposit and rate fields are kept in column2Inputs and column3Inputs in month order.
 * Save, reset and the help header get PpfMonthlyClickListener instances built from this activity
 * and codes 0, 1 and 2, and onSaveInstanceState keeps the year for recreation.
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

import app.model.Projection2;

import app.listeners.PpfMonthlyClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PPFVariableMonthlyInputActivity extends BaseActivity {
    public TableLayout variableTable;
    public TextView errorView;
    /**
     * Filled from column 1 of the yearly row for the chosen financial year.
     */
    public EditText openingBalanceInput;
    public int tableHeaderColor, oddRowColor;
    public static final int ZERO = 0;

    /**
     * Index i of each list is the field in the row labelled monthNames[i]; clearErrors expects
     * twelve entries in each list.
     */
    public ArrayList<EditText> column2Inputs, column3Inputs;
    public int financialYear;
    public LinearLayout helpParentLayout;
    public LinearLayout helpChildLayout;
    public ImageView helpToggleImage;
    public PpfDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppf_variable_monthly_input);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_ppf));

        // Fresh starts read the intent extras; a recreated activity reads the bundle written by
        // onSaveInstanceState.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : this.getIntent().getExtras();
        financialYear = bundle.getInt("FINANCIAL_YEAR");
        // After the key is removed from the intent, only the saved-state bundle carries the year
        // on recreation.
        this.getIntent().removeExtra("FINANCIAL_YEAR");

        dbHelper = new PpfDatabase(this);

        getResources().getColor(R.color.report_header_text_color);
        tableHeaderColor = getResources().getColor(R.color.table_header_text_color);
        getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        TextView textMonthlyTitle = findViewById(R.id.textMonthlyInputTitle);
        // For example, financialYear 5 gives the title "Financial Year - 5".
        String titleText = "Financial Year - "+financialYear;
        textMonthlyTitle.setText(titleText);

        openingBalanceInput = findViewById(R.id.editPPFOpeningBalance);
        variableTable = findViewById(R.id.tableVariableInput);
        column2Inputs = new ArrayList<>(12);
        column3Inputs = new ArrayList<>(12);

        ArrayList<Projection2> monthlyDataList = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        String[] selectionArgs = new String[]{String.valueOf(financialYear)};
        Cursor cursor = readableDatabase.rawQuery("select * from table_ppf_monthly where financial_year = ? ", selectionArgs);
        // Columns here sit one position earlier than in the extension table: month is 1, opening
        // balance 2, deposit 3, rate 6 and month-end balance 10. Any stored value that is not a
        // number makes BigDecimal throw.
        if (cursor.moveToFirst()) {
            do {
                Projection2 projection = new Projection2();
                projection.financialYear = financialYear;
                projection.month = Integer.parseInt(cursor.getString(1));
                projection.openingBalance = new BigDecimal(cursor.getString(2));
                projection.monthlyDeposit = new BigDecimal(cursor.getString(3));
                projection.yearlyDeposit = new BigDecimal(cursor.getString(4));
                projection.totalDeposit = new BigDecimal(cursor.getString(5));
                projection.monthlyInterestRate = new BigDecimal(cursor.getString(6));
                projection.monthlyInterest = new BigDecimal(cursor.getString(7));
                projection.yearlyInterest = new BigDecimal(cursor.getString(8));
                projection.totalInterest = new BigDecimal(cursor.getString(9));
                projection.monthEndBalance = new BigDecimal(cursor.getString(10));
                monthlyDataList.add(projection);
            } while (cursor.moveToNext());
        }
        cursor.close();

        SQLiteDatabase yearlyDatabase = dbHelper.getReadableDatabase();
        String[] yearlyArgs = new String[]{String.valueOf(financialYear)};
        Cursor yearlyCursor = yearlyDatabase.rawQuery("select * from table_ppf_yearly where financial_year = ? ", yearlyArgs);
        // The result of moveToFirst is not checked, so a year with no yearly row makes the
        // getString call below throw. When several rows match, only the first one is read.
        yearlyCursor.moveToFirst();
        // Column 1 of the yearly row is the opening balance shown in openingBalanceInput.
        BigDecimal openingBalance = new BigDecimal(yearlyCursor.getString(1));
        // the remaining columns are parsed but not stored
        new BigDecimal(yearlyCursor.getString(2));
        new BigDecimal(yearlyCursor.getString(3));
        new BigDecimal(yearlyCursor.getString(4));
        new BigDecimal(yearlyCursor.getString(5));
        new BigDecimal(yearlyCursor.getString(6));
        new BigDecimal(yearlyCursor.getString(7));
        new BigDecimal(yearlyCursor.getString(8));
        new BigDecimal(yearlyCursor.getString(9));
        new BigDecimal(yearlyCursor.getString(10));
        new BigDecimal(yearlyCursor.getString(11));
        yearlyCursor.getString(12);
        yearlyCursor.close();
        openingBalanceInput.setText(openingBalance.toString());

        ViewGroup.MarginLayoutParams cellParams = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cellParams.setMargins(8, 0, 8, 0);
        String[][] headers = ReportBuilder.monthlyDepositHeaders;
        // A single header row both defines the column count and supplies the header text.
        int columnCount = headers[0].length;
        TableRow headerRow = new TableRow(this);
        for (int col = 0; col < columnCount; ) {
            TextView headerCell = new TextView(this);
            headerCell.setBackgroundResource(R.drawable.custom_table_header);
            headerCell.setGravity(Gravity.CENTER);
            headerCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            headerCell.setTextColor(tableHeaderColor);
            // returns the next column index
            col = g1_2.addCell(headerCell, headers[0][col], headerRow, headerCell, col, 1);
        }
        variableTable.addView(headerRow);

        for (int month = 1; month <= 12; month++) {
            int monthIndex = month - 1;
            // Needs at least twelve monthly rows; with fewer, get throws
            // IndexOutOfBoundsException, and row i is drawn under monthNames[i] whatever its month
            // value.
            Projection2 projection = monthlyDataList.get(monthIndex);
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
                    // Digits only, capped at six characters, so deposits range from 0 to 999999.
                    depositInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    depositInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    depositInput.setGravity(Gravity.RIGHT);
                    depositInput.setLayoutParams(cellParams);
                    depositInput.setText(projection.monthlyDeposit.toString());
                    // Added in loop order, which keeps each list index equal to its month index.
                    column2Inputs.add(depositInput);
                    dataRow.addView(depositInput);
                } else if (col == 3) {
                    EditText rateInput = new EditText(this);
                    // Decimal input capped at five characters: "7.100" is accepted and "7.1000" is
                    // not.
                    rateInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    rateInput.setGravity(Gravity.RIGHT);
                    rateInput.setLayoutParams(cellParams);
                    rateInput.setText(projection.monthlyInterestRate.toString());
                    column3Inputs.add(rateInput);
                    dataRow.addView(rateInput);
                }
            }
            variableTable.addView(dataRow);
        }

        MaterialButton buttonSave = findViewById(R.id.buttonSave);
        // Code 0 is for the save button, 1 for reset and 2 for the help header; each listener also
        // holds this activity.
        buttonSave.setOnClickListener(new PpfMonthlyClickListener(this, 0));

        MaterialButton buttonReset = findViewById(R.id.buttonReset);
        buttonReset.setOnClickListener(new PpfMonthlyClickListener(this, 1));

        errorView = findViewById(R.id.textViewError);

        helpParentLayout = findViewById(R.id.layoutHelpParent);
        helpToggleImage = findViewById(R.id.imgHelpExpandCollapse);
        helpChildLayout = findViewById(R.id.layoutHelpChild);

        // The help body starts collapsed, and only the header receives a listener.
        helpChildLayout.setVisibility(View.GONE);
        helpParentLayout.setOnClickListener(new PpfMonthlyClickListener(this, 2));
    }

    /**
     * Clears the error markers on all 24 month inputs. The opening-balance field is not touched
     * here.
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
        // Only the year is stored, under the key that onCreate reads.
        outState.putInt("FINANCIAL_YEAR", financialYear);
    }
}
