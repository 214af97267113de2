/*
 * Builds a four-tab PPF calculator screen, with calculator, extension, report and graph pages in a
 * view pager, whose input tables are filled from PpfDatabase. onCreate binds the views, reads
 * colours and the saved extension balance, fills the 16-year main table and the extension table,
 * and wires the buttons to PPFVariableMonthlyClickListener and the two radio groups to
 * PpfVariableCheckListener, each built with this activity and an integer code. onResume clears and
 * rebuilds both input tables so they show the current database rows. The reset and disable methods
 * clear result views or turn controls off for callers that hold the activity.
 */
package com.rennorix.financeindia.ui;

import app.finance.SchemeConstants2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.database.PpfDatabase;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.ExtnYearlyRow;
import app.model.YearlyRow2;

import app.listeners.PPFVariableMonthlyClickListener;
import app.listeners.PpfVariableCheckListener;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.adapters.TabContent;

public class PPFVariableMonthlyActivity extends BaseActivity {

    /**
     * Row 0 is the title, spread across every column. Row 1 holds the four column headings.
     * Leading newlines pad each heading to exactly four lines: for example "\n\nFinancial\nYear"
     * has two blank lines before two text lines, matching the four-line rate heading. This keeps
     * the heading cells the same height with their text aligned at the bottom. The last heading
     * sits over the Edit button column.
     */
    public static final String[][] mainTableHeaders = new String[][]{
            {
                    "PPF Account"
            },
            {
                    "\n\nFinancial\nYear",
                    "\nDeposit\nAmount\n(Rs.)",
                    "Entered\nAnnual\nInterest\nRate (%)?",
                    "\n\n\n    "
            }
    };

    /**
     * Holds a single heading row with the same four padded columns as the main table. Its length
     * also sets the span of the block divider rows.
     */
    public static final String[][] extnTableHeaders = new String[][]{
            {
                    "\n\nFinancial\nYear",
                    "\nDeposit\nAmount\n(Rs.)",
                    "Entered\nAnnual\nInterest\nRate (%)?",
                    "\n\n\n    ",
            }
    };

    /**
     * The colours are read once in onCreate, before either table is built. The populate methods
     * use them for every row they create, so onCreate must set them first.
     */
    public int tableHeaderTextColor;
    public int tableFooterTextColor;
    public int reportHeaderTextColor;
    public int oddRowColor;

    /**
     * Is created in onCreate and backs both input tables and the extension balance field.
     */
    public PpfDatabase ppfDatabase;

    public ViewPager viewPager;

    public TableLayout variableMonthlyTable;
    public MaterialButton calculateButton;
    public MaterialButton resetButton;
    public TextView errorText;
    public LinearLayout resultsLayout;
    public LinearLayout helpParentLayout, helpChildLayout;
    public ImageView helpExpandCollapseIcon;

    public EditText ppfBalanceEdit;
    public MaterialButton editBalanceButton;
    public MaterialButton extnRemoveButton;
    public TableLayout extnInputTable;
    public MaterialButton extnCalculateButton;
    public MaterialButton extnResetButton;
    public TextView extnErrorText;
    public LinearLayout extnResultsLayout;

    //table's and group for report
    public RadioGroup reportRadioGroup;
    public RadioButton yearRadio, monthRadio, lAndWRadio;
    public LinearLayout reportScrollLayout;
    public TableLayout yearReportTable, monthReportTable, lAndWReportTable;

    /**
     * These three tables are created in code rather than taken from the layout.
     * resetExtensionResults empties them.
     */
    public TableLayout extnYearGraphTable, extnMonthGraphTable, extnLAndWGraphTable;

    //group for graph
    public RadioGroup graphRadioGroup;
    public RadioButton percentageRadio, growthRadio;
    public RadioButton extnPercentageRadio, extnGrowthRadio;
    public LinearLayout chartLayout;

    /**
     * Are created in code as vertical, full-width containers. The reset methods empty them without
     * detaching them.
     */
    public LinearLayout percentageChartHolder, extnPercentageChartHolder;
    public LinearLayout growthChartHolder, extnGrowthChartHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppf_variable_monthly);

        /*Ad*/
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        // The ad container is passed with the activity and the ad unit string; nothing else here
        // depends on it.
        i4_2.loadBannerInto(this, adContainer, getString(R.string.adaptive_banner_ppf));

        // Must come before populateMainTable and populateExtnTable, which both query it.
        ppfDatabase = new PpfDatabase(this);

        reportHeaderTextColor = getResources().getColor(R.color.report_header_text_color);
        tableHeaderTextColor = getResources().getColor(R.color.table_header_text_color);
        getResources().getColor(R.color.table_cell_text_color);
        tableFooterTextColor = getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);

        int[] tabLayouts = new int[]{
                R.id.tabCalculator,
                R.id.tabExtension,
                R.id.tabReport,
                R.id.tabGraph
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With four tabs, a limit of three keeps every page alive whichever tab is shown, so no
        // page is torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        TabContent tabContent2 = new TabContent(SchemeConstants2.tabNames, tabLayouts);
        viewPager.setAdapter(tabContent2);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        variableMonthlyTable = findViewById(R.id.tableVariableMonthlyInput);
        resultsLayout = findViewById(R.id.layoutResults);

        // Fills the main input table. This needs ppfDatabase, the colours and variableMonthlyTable
        // to be assigned already, which the lines above ensure.
        populateMainTable();

        calculateButton = findViewById(R.id.buttonCalculate);
        // Codes 4 to 11 given here are what tell these listener instances apart. Codes 2 and 3 are
        // used for the per-row Edit buttons built in the populate methods.
        calculateButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 4));

        resetButton = findViewById(R.id.buttonReset);
        resetButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 5));

        errorText = findViewById(R.id.textViewError);

        helpParentLayout = findViewById(R.id.layoutHelpParent);
        helpExpandCollapseIcon = findViewById(R.id.imgHelpExpandCollapse);
        helpChildLayout = findViewById(R.id.layoutHelpChild);

        // The help body starts hidden. Clicks on the help header go to the listener built with
        // code 6.
        helpChildLayout.setVisibility(View.GONE);

        helpParentLayout.setOnClickListener(new PPFVariableMonthlyClickListener(this, 6));

        ppfBalanceEdit = findViewById(R.id.editExtnPPFAccountBalance);
        // The balance field starts read-only. The button below is wired to the listener with code
        // 7.
        ppfBalanceEdit.setEnabled(false);

        // The summary amount is cast to BigDecimal and fixed to two decimal places, so a stored
        // 1500 shows as 1500.00. The amount must really be a BigDecimal, or the cast throws
        // ClassCastException.
        String temp = ((BigDecimal) ppfDatabase.loadExtnSummary().amount)
                .setScale(2, SchemeConstants2.amountRoundingMode).toString();
        ppfBalanceEdit.setText(temp);

        editBalanceButton = findViewById(R.id.buttonEditPPFBalance);
        editBalanceButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 7));

        MaterialButton editAddButton = findViewById(R.id.buttonExtnAdd);

        editAddButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 8));

        extnRemoveButton = findViewById(R.id.buttonExtnRemove);
        extnRemoveButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 9));

        extnInputTable = findViewById(R.id.tableExtnVariableInput);

        extnCalculateButton = findViewById(R.id.buttonExtnCalculate);
        extnCalculateButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 10));

        extnResetButton = findViewById(R.id.buttonExtnReset);
        extnResetButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 11));
        // This call has to come after extnRemoveButton, extnCalculateButton and extnResetButton
        // are found, because populateExtnTable enables or disables them. It also needs
        // extnInputTable, which is assigned just above.
        populateExtnTable();

        extnErrorText = findViewById(R.id.textExtnInputError);
        extnResultsLayout = findViewById(R.id.layoutExtnResults);

        reportRadioGroup = findViewById(R.id.radioGroupReport);
        yearRadio = findViewById(R.id.radioButtonYear);
        monthRadio = findViewById(R.id.radioButtonMonth);
        lAndWRadio = findViewById(R.id.radioButtonLAndW);

        reportScrollLayout = findViewById(R.id.scrollReport);

        // One LayoutParams object, full width and wrap-content height, is shared by all six
        // code-built tables. Changing it later would affect all six.
        TableLayout.LayoutParams layoutParameter = new TableLayout.LayoutParams();
        layoutParameter.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParameter.width = LinearLayout.LayoutParams.MATCH_PARENT;

        yearReportTable = new TableLayout(this);
        monthReportTable = new TableLayout(this);
        lAndWReportTable = new TableLayout(this);

        yearReportTable.setLayoutParams(layoutParameter);
        yearReportTable.setStretchAllColumns(true);

        monthReportTable.setLayoutParams(layoutParameter);
        monthReportTable.setStretchAllColumns(true);

        lAndWReportTable.setLayoutParams(layoutParameter);
        lAndWReportTable.setStretchAllColumns(true);

        extnYearGraphTable = new TableLayout(this);
        extnMonthGraphTable = new TableLayout(this);
        extnLAndWGraphTable = new TableLayout(this);

        extnYearGraphTable.setLayoutParams(layoutParameter);
        extnYearGraphTable.setStretchAllColumns(true);

        extnMonthGraphTable.setLayoutParams(layoutParameter);
        extnMonthGraphTable.setStretchAllColumns(true);

        extnLAndWGraphTable.setLayoutParams(layoutParameter);
        extnLAndWGraphTable.setStretchAllColumns(true);

        graphRadioGroup = findViewById(R.id.radioGroupGraph);
        percentageRadio = findViewById(R.id.radioButtonPercentage);
        growthRadio = findViewById(R.id.radioButtonGrowth);

        extnPercentageRadio = findViewById(R.id.radioButtonExtnPercentage);
        extnGrowthRadio = findViewById(R.id.radioButtonExtnGrowth);

        chartLayout = findViewById(R.id.layoutChart);

        // percentage (pie) chart holders of the calculator and of the extension
        extnPercentageChartHolder = new LinearLayout(this);
        percentageChartHolder = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        extnPercentageChartHolder.setLayoutParams(layoutParams);
        extnPercentageChartHolder.setOrientation(LinearLayout.VERTICAL);
        percentageChartHolder.setLayoutParams(layoutParams);
        percentageChartHolder.setOrientation(LinearLayout.VERTICAL);

        // growth (line) chart holders of the calculator and of the extension
        extnGrowthChartHolder = new LinearLayout(this);
        growthChartHolder = new LinearLayout(this);
        extnGrowthChartHolder.setLayoutParams(layoutParams);
        extnGrowthChartHolder.setOrientation(LinearLayout.VERTICAL);
        growthChartHolder.setLayoutParams(layoutParams);
        growthChartHolder.setOrientation(LinearLayout.VERTICAL);

        //listeners
        reportRadioGroup.setOnCheckedChangeListener(new PpfVariableCheckListener(this, 1));
        graphRadioGroup.setOnCheckedChangeListener(new PpfVariableCheckListener(this, 0));
    }

    /**
     * Both populate methods only append rows. Clearing each table first stops onResume from
     * stacking a second copy on top of the rows onCreate built, including on the first launch,
     * when onResume runs right after onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();

        variableMonthlyTable.removeAllViews();
        populateMainTable();
        extnInputTable.removeAllViews();
        populateExtnTable();
    }

    /**
     * Clears the extension outputs and hides the error with INVISIBLE, so its space in the layout
     * is kept. The radio buttons are marked with setSelected, not setChecked.
     */
    public final void resetExtensionResults() {
        extnResultsLayout.removeAllViews();
        extnErrorText.setVisibility(View.INVISIBLE);
        extnYearGraphTable.removeAllViews();
        extnMonthGraphTable.removeAllViews();
        extnLAndWGraphTable.removeAllViews();
        yearRadio.setSelected(true);
        extnGrowthChartHolder.removeAllViews();
        extnPercentageChartHolder.removeAllViews();
        percentageRadio.setSelected(true);
    }

    /**
     * Clears the calculator outputs, along with the report and chart containers they were shown
     * in. Calling setChecked on the year and percentage radios can trigger the radio groups' check
     * listeners if the checked button changes.
     */
    public final void resetCalculatorResults() {
        resultsLayout.removeAllViews();
        errorText.setVisibility(View.INVISIBLE);
        yearRadio.setChecked(true);
        yearReportTable.removeAllViews();
        monthReportTable.removeAllViews();
        lAndWReportTable.removeAllViews();
        reportScrollLayout.removeAllViews();
        percentageRadio.setChecked(true);
        growthChartHolder.removeAllViews();
        percentageChartHolder.removeAllViews();
        chartLayout.removeAllViews();
    }

    /**
     * Turns off the calculator buttons and every report and graph radio. The extension buttons,
     * the Edit buttons and the help header stay enabled.
     */
    public final void disableControls() {
        calculateButton.setEnabled(false);
        resetButton.setEnabled(false);
        yearRadio.setEnabled(false);
        monthRadio.setEnabled(false);
        lAndWRadio.setEnabled(false);
        percentageRadio.setEnabled(false);
        growthRadio.setEnabled(false);
        extnPercentageRadio.setEnabled(false);
        extnGrowthRadio.setEnabled(false);
    }

    /**
     * Appends one heading row, then one row for each stored extension year, then a divider after
     * any year divisible by five. Finally it enables or disables the extension buttons depending
     * on whether any rows exist. The table is never cleared here, so callers must empty it first.
     */
    public final void populateExtnTable() {
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // The margins give each cell horizontal space of 8 on both sides. The same params object
        // is shared by every cell in the table.
        rowParams.setMargins(8, 0, 8, 0);

        TableLayout inputTable = extnInputTable;
        String[][] rows = extnTableHeaders;

        //Header
        String[] headings = rows[0];
        int cols = headings.length;
        TableRow headingRow = new TableRow(this);
        TextView headingText;
        // the helper puts the heading cell into the row and returns the next column index
        for (int k = 0; k < cols; k = g1_2.addCell(headingText, headings[k], headingRow, headingText, k, 1)) {
            headingText = new TextView(this);
            headingText.setBackgroundResource(R.drawable.custom_table_header);
            headingText.setGravity(Gravity.CENTER);
            headingText.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            headingText.setTextColor(tableHeaderTextColor);
        }
        inputTable.addView(headingRow);

        //Rows
        ArrayList<ExtnYearlyRow> tempList = ppfDatabase.loadExtnYearly();
        // The row count is saved for the button-state checks at the end of the method.
        int size = tempList.size();

        for (ExtnYearlyRow extnYearlyRow : tempList) {

            int extnBlock = extnYearlyRow.extnBlock;
            int finYear = extnYearlyRow.financialYear;

            TableRow tableRow = new TableRow(this);
            tableRow.setBackgroundColor(oddRowColor);
            tableRow.setPadding(0, 0, 0, 1);

            // The switch puts the cells in a fixed order: year, deposit, rate-entered flag, then
            // the Edit button. This order must match the four extension headings.
            for (int j = 1; j <= 4; j++) {
                switch (j) {
                    case 1: {
                        TextView tempText = new TextView(this);
                        tempText.setGravity(Gravity.RIGHT);
                        tempText.setLayoutParams(rowParams);
                        tempText.setText(String.valueOf(finYear));
                        tableRow.addView(tempText);
                        break;
                    }
                    case 2: {
                        TextView tempText = new TextView(this);
                        tempText.setGravity(Gravity.RIGHT);
                        tempText.setLayoutParams(rowParams);
                        // This branch has no addView of its own. The cell is handed to
                        // TableViews.setAmountCell together with the row and the deposit amount.
                        BigDecimal tempAmount = extnYearlyRow.yearlyDeposit;

                        TableViews.setAmountCell(tempAmount, tempText, tableRow, tempText);
                        break;
                    }
                    case 3: {
                        TextView tempText = new TextView(this);
                        tempText.setGravity(Gravity.RIGHT);
                        tempText.setLayoutParams(rowParams);
                        // Only "Y" and "N" produce text; any other value leaves the cell blank. A
                        // null value would throw NullPointerException at equals.
                        String onlyEntered = extnYearlyRow.detailsEntered;
                        if (onlyEntered.equals("Y")) {
                            tempText.setText("Yes");
                        }
                        if (onlyEntered.equals("N")) {
                            tempText.setText("No");
                        }

                        tableRow.addView(tempText);
                        break;
                    }
                    case 4: {
                        Button tempButton = new Button(this);
                        tempButton.setLayoutParams(rowParams);
                        // Each Edit button carries two keyed string tags, the extension block and
                        // the financial year. All of these buttons share listener code 3, so the
                        // tags are what identify the row that was clicked.
                        tempButton.setTag(R.string.tag_extn_block, String.valueOf(extnBlock));
                        tempButton.setTag(R.string.tag_financial_year, String.valueOf(finYear));
                        tempButton.setMinHeight(0);
                        tempButton.setMinWidth(0);
                        tempButton.setText("Edit");
                        tempButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 3));
                        tableRow.addView(tempButton);
                    }
                    default:
                        break;
                }
            }

            inputTable.addView(tableRow);

            //divider line
            if (finYear % 5 == 0) {
                TableRow dividerRow = new TableRow(this);
                TableRow.LayoutParams dividerLayoutParams = new TableRow.LayoutParams();
                dividerLayoutParams.span = cols;
                TextView dividerLine = new TextView(this);
                dividerLine.setLayoutParams(dividerLayoutParams);
                dividerLine.setBackgroundResource(R.drawable.custom_table_footer);
                dividerLine.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
                dividerLine.setTextColor(tableFooterTextColor);
                dividerLine.setGravity(Gravity.CENTER);
                dividerLine.setText("End of Extension Block - " + extnBlock);
                dividerRow.addView(dividerLine);
                inputTable.addView(dividerRow);
            }
        }

        // With no rows, remove, calculate and reset are disabled. With one or more rows, all three
        // are enabled. Between them, the two checks cover every size.
        if (size == 0) {
            extnRemoveButton.setEnabled(false);
            extnCalculateButton.setEnabled(false);
            extnResetButton.setEnabled(false);
        }
        if (size > 0) {
            extnCalculateButton.setEnabled(true);
            extnResetButton.setEnabled(true);
            extnRemoveButton.setEnabled(true);
        }
    }

    /**
     * Builds the title row, the column-heading row and exactly 16 year rows. Like
     * populateExtnTable, it only appends, so the table must be empty beforehand.
     */
    public final void populateMainTable() {
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        rowParams.setMargins(8, 0, 8, 0);

        TableLayout inputTable = variableMonthlyTable;
        String[][] rows = mainTableHeaders;
        // The column count comes from the heading row (four), not from the one-cell title row.
        // That count sets how far the title spans.
        int cols = rows[1].length;

        for (int i = 0; i < 2; i++) {
            TableRow headingRow = new TableRow(this);
            if (i == 0) {
                TableRow.LayoutParams headingParams = new TableRow.LayoutParams();
                headingParams.span = cols;
                TextView tempText = new TextView(this);
                tempText.setLayoutParams(headingParams);
                tempText.setGravity(Gravity.CENTER);
                tempText.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6);
                tempText.setTextColor(reportHeaderTextColor);
                // The larger bottom padding (32) separates the title from the column headings
                // below it.
                tempText.setPadding(16, 0, 16, 32);
                tempText.setText(rows[i][0]);
                headingRow.addView(tempText);
            } else {
                TextView headingText;
                // the helper puts the heading cell into the row and returns the next column index
                for (int k = 0; k < cols; k = g1_2.addCell(headingText, rows[i][k], headingRow, headingText, k, 1)) {
                    headingText = new TextView(this);
                    headingText.setBackgroundResource(R.drawable.custom_table_header);
                    headingText.setGravity(Gravity.CENTER);
                    headingText.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    headingText.setTextColor(tableHeaderTextColor);
                }
            }

            inputTable.addView(headingRow);
        }

        //Rows
        ArrayList<YearlyRow2> tempList = ppfDatabase.loadYearly();

        // The loop always runs for years 1 to 16 and reads tempList.get(i-1). If loadYearly
        // returns fewer than 16 rows, this throws IndexOutOfBoundsException. Any rows past the
        // 16th are never shown.
        for (int i = 1; i <= 16; i++) {

            YearlyRow2 yearlyRow = tempList.get(i-1);

            TableRow tableRow = new TableRow(this);
            tableRow.setBackgroundColor(oddRowColor);
            tableRow.setPadding(0, 8, 0, 8);

            for (int j = 1; j <= 4; j++) {
                switch (j) {
                    case 1: {
                        TextView tempText = new TextView(this);
                        tempText.setGravity(Gravity.RIGHT);
                        tempText.setLayoutParams(rowParams);
                        // The year shown is the loop counter i, not a field of the stored row. So
                        // the list order decides which data appears against which year.
                        tempText.setText(String.valueOf(i));
                        tableRow.addView(tempText);
                        break;
                    }
                    case 2: {
                        TextView tempText = new TextView(this);
                        tempText.setGravity(Gravity.RIGHT);
                        tempText.setLayoutParams(rowParams);
                        BigDecimal tempAmount = yearlyRow.yearlyDeposit;
                        TableViews.setAmountCell(tempAmount, tempText, tableRow, tempText);
                        break;
                    }
                    case 3: {
                        TextView tempText = new TextView(this);
                        tempText.setGravity(Gravity.RIGHT);
                        tempText.setLayoutParams(rowParams);
                        // As in the extension table, only "Y" or "N" fill the cell, and a null
                        // value would throw.
                        String onlyEntered = yearlyRow.detailsEntered;
                        if (onlyEntered.equals("Y")) {
                            tempText.setText("Yes");
                        }
                        if (onlyEntered.equals("N")) {
                            tempText.setText("No");
                        }

                        tableRow.addView(tempText);
                        break;
                    }
                    case 4: {
                        Button tempButton = new Button(this);
                        tempButton.setLayoutParams(rowParams);
                        // The Edit button's plain tag is the year number as a string, from "1" to
                        // "16". Every one of these buttons shares listener code 2.
                        tempButton.setTag(String.valueOf(i));
                        tempButton.setMinHeight(0);
                        tempButton.setMinWidth(0);
                        tempButton.setText("Edit");
                        tempButton.setOnClickListener(new PPFVariableMonthlyClickListener(this, 2));
                        tableRow.addView(tempButton);
                    }
                    default:
                        break;
                }
            }

            inputTable.addView(tableRow);
        }
    }
}
