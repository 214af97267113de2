/*
 * Turns finance and income tax calculation results into Android TableRow views, and holds the
 * header text for the yearly and monthly report tables. Each build method fills a LinkedHashMap in
 * display order. Keys containing Header or Divider mark full-width rows, and any other key becomes
 * the label of a two-cell label/value row; the map then goes to an append method, or to an inline
 * copy of the same loop. Amount text is produced through CurrencyFormatter and the EffectUtils and
 * TableViews helpers, and summary fields are read through casts, so each build method needs those
 * fields to hold the cast types. The class keeps no state of its own, as every member is static,
 * and the short methods at the end pass their arguments on under other names.
 */
package app.report2;

import android.content.Context;
import android.graphics.Color;
import android.widget.TableRow;
import android.widget.TextView;

import app.calc.EffectUtils;
import app.finance.CommonValues;
import app.format.CurrencyFormatter;
import app.model.DetailedSummary;
import app.model.IncomeTaxCalculator;
import app.model.Ledger2;
import app.model.LoanState;
import app.model.PersonalDetails;
import app.model.Summary3;
import app.model.TaxCalculator;
import app.model.TaxCalculator2;
import app.model.Totals3;
import app.model.YearlyTotals;
import app.model.Yield;
import calculation.ComputedAmounts;

import com.rennorix.financeindia.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/*
 * ReportBuilder
 * Header definitions for the report tables and builders that turn report data
 * into table rows.
 */
public abstract class ReportBuilder {

    // ---- Header definitions (2D String arrays) ----
    public static final String[][] pensionYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\n\nYour\nAge","\nPension\nReceived\n(Rs.)","Total\nPension\nReceived\n(Rs.)"}};
    /**
     * Each header array holds rows of cell text: a one-cell title row first and the column labels
     * last. Labels are padded with leading newlines so every label in a row spans the same number
     * of lines. In pensionYearlyHeaders, \n\n\nYear, \n\nYour\nAge, \nPension\nReceived\n(Rs.) and
     * Total\nPension\nReceived\n(Rs.) each have four lines, so the labels line up at the bottom.
     * The monthly variant differs only in its title cell, Year - in place of Yearly Report, and
     * Month in place of Year.
     */
    public static final String[][] pensionMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\n\nYour\nAge","\nPension\nReceived\n(Rs.)","Total\nPension\nReceived\n(Rs.)"}};
    /**
     * Deposit tables put the deposited amount in the second column, where the pension tables show
     * age. A new column here needs a four-line label to stay aligned; for example,
     * \nNew\nColumn\n(Rs.) has four lines, one of them empty.
     */
    public static final String[][] fdYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\nAmount\nDeposited\n(Rs.)","\nInterest\nReceived\n(Rs.)","Total\nInterest\nReceived\n(Rs.)"}};
    public static final String[][] fdMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\nAmount\nDeposited\n(Rs.)","\nInterest\nReceived\n(Rs.)","Total\nInterest\nReceived\n(Rs.)"}};
    /**
     * Holds the same cells as fdYearlyHeaders but is a separate array object, so writing into one
     * of them leaves the other unchanged.
     */
    public static final String[][] rdYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\nAmount\nDeposited\n(Rs.)","\nInterest\nReceived\n(Rs.)","Total\nInterest\nReceived\n(Rs.)"}};
    public static final String[][] rdMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\nAmount\nDeposited\n(Rs.)","\nInterest\nReceived\n(Rs.)","Total\nInterest\nReceived\n(Rs.)"}};
    /**
     * The earned variants show Interest Earned and a balance column, Year End Balance yearly and
     * Month End Balance monthly, where the received variants show Interest Received and Total
     * Interest Received. The first two labels match the received variants.
     */
    public static final String[][] fdEarnedYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\nAmount\nDeposited\n(Rs.)","\nInterest\nEarned\n(Rs.)","Year\nEnd\nBalance\n(Rs.)"}};
    public static final String[][] fdEarnedMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\nAmount\nDeposited\n(Rs.)","\nInterest\nEarned\n(Rs.)","Month\nEnd\nBalance\n(Rs.)"}};
    public static final String[][] rdEarnedYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\nAmount\nDeposited\n(Rs.)","\nInterest\nEarned\n(Rs.)","Year\nEnd\nBalance\n(Rs.)"}};
    public static final String[][] rdEarnedMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\nAmount\nDeposited\n(Rs.)","\nInterest\nEarned\n(Rs.)","Month\nEnd\nBalance\n(Rs.)"}};
    /**
     * Same cells as rdYearlyHeaders. The yearlyHeaders and monthlyHeaders aliases further down
     * refer to this pair of arrays themselves, so a write into an element through either name is
     * seen through both.
     */
    public static final String[][] rdReceivedYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\nAmount\nDeposited\n(Rs.)","\nInterest\nReceived\n(Rs.)","Total\nInterest\nReceived\n(Rs.)"}};
    public static final String[][] rdReceivedMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\nAmount\nDeposited\n(Rs.)","\nInterest\nReceived\n(Rs.)","Total\nInterest\nReceived\n(Rs.)"}};
    /**
     * Has three rows instead of two: a title, a second one-cell row reading Financial Year, then
     * three column labels of three lines each. Its label row is therefore at index 2, while in the
     * two-row arrays the labels are at index 1.
     */
    public static final String[][] extensionBlockHeaders = {{"Extension Block"}, {"Financial Year"}, {"\n\nMonth","\nDeposit\nAmount","Annual\nInterest\nRate (%)"}};
    /**
     * Has a single row, the column labels, with no title row, so the labels are at index 0. All
     * three labels span three lines, the amount label ending in (Rs.) rather than starting with a
     * newline.
     */
    public static final String[][] monthlyDepositHeaders = {{"\n\nMonth","Deposit\nAmount\n(Rs.)","Annual\nInterest\nRate (%)"}};
    /**
     * Premium tables use four-line labels like the deposit tables, with premium paid, bonus earned
     * and money back received as the value columns.
     */
    public static final String[][] premiumYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\nPremium\nPaid\n(Rs.)","\nBonus\nEarned\n(Rs.)","Money\nBack\nReceived\n(Rs.)"}};
    public static final String[][] premiumMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\nPremium\nPaid\n(Rs.)","\nBonus\nEarned\n(Rs.)","Money\nBack\nReceived\n(Rs.)"}};
    /**
     * Two columns with single-line labels, so no newline padding is needed to align them.
     */
    public static final String[][] rpliBonusRateHeaders = {{"RPLI Bonus Rates"}, {"Policy Name","Bonus Rate"}};
    /**
     * Maturity labels have three lines rather than four: \n\nYear and Premium\nPaid\n(Rs.) both
     * span three, so a label added to this array needs three lines to stay aligned.
     */
    public static final String[][] maturityYearlyHeaders = {{"Yearly Report"}, {"\n\nYear","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};
    public static final String[][] maturityMonthlyHeaders = {{"Year - "}, {"\n\nMonth","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};
    /**
     * The B, C and D pairs hold the same cells as maturityYearlyHeaders and
     * maturityMonthlyHeaders, each in its own array object, so changing one pair does not change
     * the others.
     */
    public static final String[][] maturityYearlyHeadersB = {{"Yearly Report"}, {"\n\nYear","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};
    public static final String[][] maturityMonthlyHeadersB = {{"Year - "}, {"\n\nMonth","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};
    public static final String[][] maturityYearlyHeadersC = {{"Yearly Report"}, {"\n\nYear","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};
    public static final String[][] maturityMonthlyHeadersC = {{"Year - "}, {"\n\nMonth","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};
    /**
     * Same cells as premiumYearlyHeaders, in a separate array object.
     */
    public static final String[][] moneyBackYearlyHeaders = {{"Yearly Report"}, {"\n\n\nYear","\nPremium\nPaid\n(Rs.)","\nBonus\nEarned\n(Rs.)","Money\nBack\nReceived\n(Rs.)"}};
    public static final String[][] moneyBackMonthlyHeaders = {{"Year - "}, {"\n\n\nMonth","\nPremium\nPaid\n(Rs.)","\nBonus\nEarned\n(Rs.)","Money\nBack\nReceived\n(Rs.)"}};
    public static final String[][] maturityYearlyHeadersD = {{"Yearly Report"}, {"\n\nYear","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};
    public static final String[][] maturityMonthlyHeadersD = {{"Year - "}, {"\n\nMonth","Premium\nPaid\n(Rs.)","Bonus\nEarned\n(Rs.)","Maturity\nBenefit\n(Rs.)"}};

    // Keys containing "Header" or "Divider" become full-width rows; every other entry becomes a label/value row.
    public static void appendYearlyTableRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        // Rows come out in the map's iteration order, which for a LinkedHashMap is the order keys
        // were first put, so the callers set the table layout purely through put order. Both tests
        // use String.contains and are case-sensitive, and Header is checked first, so a key
        // containing both words becomes a header. A label key that happened to contain Header
        // would be drawn as a header showing only its value.
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        // cellIndex counts entries since the most recent header and picks the stripe drawable. A
        // header sets it to 0 and the increment at the end of that pass makes it 1, so the first
        // label row under a header gets the odd-row drawable; dividers also advance the count.
        // Trace: Header5, then Age Group (1, odd), Place of residence (2, even), Number of
        // children (3, odd), Divider6 (4), Header7 (reset, then 1).
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            // A fresh TableRow is made for every entry, dividers included, so each map entry
            // yields exactly one row in the list.
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                // Span 2 stretches the header across both columns of the label/value rows below.
                // Only the value is shown, so the numbered key such as Header3 never appears on
                // screen.
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                // The text appearance is applied before setTextColor because a TextAppearance
                // style can carry its own text color; setting the color afterwards makes the table
                // header color win.
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                // A divider row is one empty cell spanning both columns, giving a blank gap
                // between sections; whatever value is stored under a Divider key is never
                // displayed.
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    // Exactly two cells go into each label row: column 0 shows the map key as the
                    // label and column 1 the value, matching the two columns a header spans.
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        // The color is set after createHeaderCell returns, so it takes effect over
                        // any text color the helper applied.
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            // Each row is appended after the rows already in the list, none are removed, so
            // calling this twice with the same list and map adds the table twice.
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Builds exactly the same rows as appendYearlyTableRows: same key tests, colors, stripes and
     * spans. buildDeductionsReportPlain renders through it.
     */
    public static void appendMonthlyTableRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Same body as appendYearlyTableRows; buildDeductionsReportAlt renders through it. A styling
     * change made in one styled appender must also be made in the others and in the inline loops
     * of buildIncomeTaxReport and buildIncomeTaxReportAlt, or the reports will stop matching.
     */
    public static void appendFdYearlyTableRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Same styled rows again; buildDeductionsReportAlt2 is its caller in this class.
     */
    public static void appendFdMonthlyTableRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Same header, divider and stripe rules as the styled appenders, but cells are built directly
     * with black text and no appearance style. Gravity 17 is Gravity.CENTER for headers, typeface
     * style 1 is Typeface.BOLD, and gravity 3 is Gravity.LEFT for label and value cells.
     */
    public static void appendPlainYearlyRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = new TextView(context);
                headerView.setLayoutParams(cellLParams);
                headerView.setBackgroundResource(R.drawable.custom_table_header);
                headerView.setTextColor(Color.BLACK);
                headerView.setGravity(17);
                // A null base typeface with style 1 asks for the default font family in bold.
                headerView.setTypeface(null, 1);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    // Here a divider is a colored band rather than a blank gap: it has no text and
                    // its background is CommonValues.dividerColor.
                    dividerView.setBackgroundColor(CommonValues.dividerColor);
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < 2; column++) {
                        // Label and value cells are added without layout params, so the TableRow
                        // gives them its default cell params; only header and divider cells span
                        // two columns.
                        TextView cell = new TextView(context);
                        cell.setBackgroundResource(cellBackground);
                        cell.setGravity(3);
                        cell.setTextColor(Color.BLACK);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Identical to appendPlainYearlyRows. buildIncomeTaxReportAlt2 inlines the same plain loop
     * instead of calling either method.
     */
    public static void appendPlainMonthlyRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = new TextView(context);
                headerView.setLayoutParams(cellLParams);
                headerView.setBackgroundResource(R.drawable.custom_table_header);
                headerView.setTextColor(Color.BLACK);
                headerView.setGravity(17);
                headerView.setTypeface(null, 1);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setBackgroundColor(CommonValues.dividerColor);
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < 2; column++) {
                        TextView cell = new TextView(context);
                        cell.setBackgroundResource(cellBackground);
                        cell.setGravity(3);
                        cell.setTextColor(Color.BLACK);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Same styled rows as appendYearlyTableRows under another name; nothing in this class calls
     * it.
     */
    public static void appendGoalYearlyRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Same styled rows again. addTableRows at the end of the class forwards here, and because this
     * body matches appendYearlyTableRows, addTableRows and addRows produce the same table.
     */
    public static void appendGoalMonthlyRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        int cellIndex = 0;
        for (Map.Entry<String, String> entry : rowData.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
    }

    /**
     * Lays out the old-regime deductions from a DetailedSummary in display order: standard
     * deduction (A), the Section 80C items with total (B), NPS (C), APS (D), the other deductions
     * with total (E), and the grand total. personalDetails must be a PersonalDetails, totals a
     * Totals3 and ledger a Ledger2, or a cast throws ClassCastException. The finished map is
     * rendered with appendYearlyTableRows.
     */
    public static ArrayList<TableRow> buildDeductionsReport(Context context, DetailedSummary summary) {
        ArrayList<TableRow> rows = new ArrayList<>();
        // The map starts with the regime title under Header1 and a gap under Divider2. Header and
        // divider keys carry increasing numbers because a LinkedHashMap holds one entry per key; a
        // second put of Divider2 would only replace its value and would add no new gap row.
        LinkedHashMap<String, String> data = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
        // The financial year goes with the Deductions Report : FY prefix into the Header3 entry,
        // so it is drawn as a full-width title.
        EffectUtils.appendTextAndPut(new StringBuilder("Deductions Report : FY "), ((PersonalDetails) summary.personalDetails).financialYear, data, "Header3");
        data.put("Divider4", "Divider");
        data.put("Header5", "Standard Deduction");
        StringBuilder buildStandardDeduction = new StringBuilder("Rs. ");
        // Amount rows start from a Rs. builder. appendEncodedAndPut is given the amount, that
        // builder, the map and the label the row is stored under, here Standard Deduction (A).
        EffectUtils.appendEncodedAndPut(summary.standardDeduction, buildStandardDeduction, data, "Standard Deduction (A)");
        data.put("Divider6", "Divider");
        data.put("Header7", "Section 80C Deductions");
        // The eleven nested calls run innermost first: EPF, VPF, PPF, Sukanya Samriddhi, ELSS,
        // NSC, SCSS, the tax saver FD, ULIP, LIC and Pension Plan Premium, each with its matching
        // amount. Any entries they put therefore reach the map in that order. The builder returned
        // by the outermost call gets tuitionFees and a newline and is stored under the tuition
        // label, which comes after all of them. A new 80C item means a new nesting level at the
        // depth matching its place.
        data.put("Children Education\nTuition Fees",
                EffectUtils.appendEncodedAndStartNew("Pension Plan Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("LIC Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ULIP Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("5 Years Tax Saver FD ", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("SCSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NSC Purchase", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ELSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Sukanya Samriddhi Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("PPF Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("VPF Contribution", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.totals).epfContribution, data),
                ((Totals3) summary.totals).vpfContribution, data), ((Totals3) summary.totals).ppfDeposit, data), ((Totals3) summary.totals).sukanyaDeposit, data), ((Totals3) summary.totals).elssInvestment, data),
                ((Totals3) summary.totals).nscPurchase, data), ((Totals3) summary.totals).scssInvestment, data), ((Totals3) summary.totals).taxSaverFd, data), ((Totals3) summary.totals).ulipPremium, data),
                ((Totals3) summary.totals).licPremium, data), ((Totals3) summary.totals).pensionPlanPremium, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.totals).tuitionFees)).append("\n")
                .toString());
        // Trailing newlines give each value cell as many lines as its label. Here the label has
        // three lines and the value Rs. amount plus two newlines also has three. One-newline
        // values sit beside two-line labels such as the mediclaim rows.
        data.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.totals).npsTier1) + "\n\n");
        // The label has four lines and three newlines are passed, keeping the value cell as tall
        // as the label.
        TableViews.putAmountLine("\n\n\n", "NPS Tier-2\nContribution by\nCentral Government\nEmployee", new StringBuilder("Rs. "), ((Totals3) summary.totals).npsTier2, data);
        // APS Contribution and apsContribution go to putAmountAndStartNew. The builder it returns
        // receives homeLoanPrincipal and a newline for the home loan principal row, so the APS row
        // comes first.
        data.put("Home loan principal\nrepayment",
                EffectUtils.putAmountAndStartNew("APS Contribution", "Rs. ", ((Totals3) summary.totals).apsContribution, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.totals).homeLoanPrincipal))
                .append("\n").toString());
        // The builder returned for Any other deductions is the one that receives totalB under
        // Total (B), so the 80C total follows the last 80C item.
        StringBuilder buildAnyOtherDeductionsValue = EffectUtils.appendEncodedAndStartNew("Any other deductions", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.totals).anyOtherDeductions, data);
        EffectUtils.appendEncodedAndPut(summary.totalB, buildAnyOtherDeductionsValue, data, "Total (B)");
        data.put("Divider8", "Divider");
        data.put("Header9", "NPS Deductions (in addition to Sec. 80C)");
        data.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.totals).npsEmployer) + "\n");
        data.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.totals).additionalNps) + "\n");
        StringBuilder buildAdditionalNpsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalC, buildAdditionalNpsValue, data, "Total (C)");
        data.put("Divider10", "Divider");
        data.put("Header11", "APS Deductions (in addition to Sec. 80C)");
        data.put("Additional APS\nContribution", CurrencyFormatter.formatRaw(((Totals3) summary.totals).additionalAps).concat("\n"));
        StringBuilder buildAdditionalApsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalD, buildAdditionalApsValue, data, "Total (D)");
        data.put("Divider12", "Divider");
        // Header13 and Header15 sit back to back with only Divider14 between them, so Other
        // Deductions titles the medical, home loan, EV loan and any-other subsections that follow.
        data.put("Header13", "Other Deductions");
        data.put("Divider14", "Divider");
        data.put("Header15", "Medical Related Deductions");
        // Medical rows read mediclaimFamily, mediclaimParents, healthCheckup, selfDisability and
        // dependentDisability from the Ledger2 in this display order. Each two-line label gets a
        // value ending in one newline.
        data.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).mediclaimFamily) + "\n");
        data.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).mediclaimParents) + "\n");
        data.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).healthCheckup) + "\n");
        data.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).selfDisability) + "\n");
        data.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).dependentDisability) + "\n");
        // The critical disease label has two lines, so one newline is passed for its value.
        TableViews.putAmountLine("\n", "Treatment amount for\ncritical diseases ", new StringBuilder("Rs. "), ((Ledger2) summary.ledger).criticalTreatment, data);
        data.put("Divider16", "Divider");
        data.put("Header17", "Home Loan related Deductions");
        // Three-line label, two newlines: the same line-count rule as the rows above.
        TableViews.putAmountLine("\n\n", "Home loan interest \nfor self occupied\nproperty", new StringBuilder("Rs. "), ((Ledger2) summary.ledger).homeLoanInterest, data);
        data.put("Divider18", "Divider");
        data.put("Header19", "Electric Vehicle Loan Deduction");
        TableViews.putAmountLine("\n\n", "Interest paid\nfor Electric\nVehicle loan", new StringBuilder("Rs. "), ((Ledger2) summary.ledger).evLoanInterest, data);
        data.put("Divider20", "Divider");
        data.put("Header21", "Any Other Deductions");
        data.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).educationLoanInterest) + "\n");
        data.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).sbInterest) + "\n");
        data.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).fdRdInterest) + "\n");
        data.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.ledger).rentPaid80gg) + "\n");
        StringBuilder buildOtherDeductionsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(((Ledger2) summary.ledger).otherDeductions, buildOtherDeductionsValue, data, "Other deductions");
        // Divider22 and the Rs. start for the Total (E) row come from one putAndStartNew call, and
        // putAmountLine fills that builder with totalE under the two-line label Other
        // Deductions\nTotal (E).
        TableViews.putAmountLine("\n", "Other Deductions\nTotal (E)", EffectUtils.putAndStartNew(data, "Divider22", "Divider", "Rs. "), summary.totalE, data);
        // The grand total is stored under Header24, so it is drawn as a full-width header reading
        // Total Deductions (A + B + C + D + E) : Rs. followed by the amount. A key without Header
        // would turn it into a two-cell row labelled with the key text.
        StringBuilder buildTotalDeductionsValue = EffectUtils.putAndStartNew(data, "Divider23", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalDeductions, buildTotalDeductionsValue, data, "Header24");
        // Rows are created only after the whole map is built, so a cast failure above leaves the
        // caller with no list at all rather than a partial table.
        appendYearlyTableRows(context, rows, data);
        return rows;
    }

    /**
     * Same row layout and keys as buildDeductionsReport, with values taken from an
     * IncomeTaxCalculator (FY 2025-26 old regime). personalDetails must hold a PersonalDetails,
     * deductionDetails a Totals3 and otherDeductionDetails a Ledger2, or the casts throw.
     */
    public static ArrayList<TableRow> buildDeductionsReportAlt(Context context, IncomeTaxCalculator summary) {
        // Uses the same key sequence as buildDeductionsReport, so the two tables match row for
        // row; only the source fields differ. The 80C chain reads deductionDetails as follows:
        // cost feeds EPF, value VPF, income PPF, expense Sukanya Samriddhi, profit ELSS, cashFlow
        // NSC, equity SCSS, debt the tax saver FD, balance ULIP, interest LIC, principal Pension
        // Plan Premium, and tax the tuition fees row.
        ArrayList<TableRow> rows = new ArrayList<>();
        LinkedHashMap<String, String> data = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
        EffectUtils.appendTextAndPut(new StringBuilder("Deductions Report : FY "), ((PersonalDetails) summary.personalDetails).financialYear, data, "Header3");
        data.put("Divider4", "Divider");
        data.put("Header5", "Standard Deduction");
        StringBuilder buildStandardDeduction = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.standardDeduction, buildStandardDeduction, data, "Standard Deduction (A)");
        data.put("Divider6", "Divider");
        data.put("Header7", "Section 80C Deductions");
        data.put("Children Education\nTuition Fees",
                EffectUtils.appendEncodedAndStartNew("Pension Plan Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("LIC Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ULIP Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("5 Years Tax Saver FD ", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("SCSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NSC Purchase", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ELSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Sukanya Samriddhi Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("PPF Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("VPF Contribution", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.deductionDetails).cost, data),
                ((Totals3) summary.deductionDetails).value, data), ((Totals3) summary.deductionDetails).income, data), ((Totals3) summary.deductionDetails).expense, data), ((Totals3) summary.deductionDetails).profit, data),
                ((Totals3) summary.deductionDetails).cashFlow, data), ((Totals3) summary.deductionDetails).equity, data), ((Totals3) summary.deductionDetails).debt, data), ((Totals3) summary.deductionDetails).balance, data),
                ((Totals3) summary.deductionDetails).interest, data), ((Totals3) summary.deductionDetails).principal, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).tax)).append("\n")
                .toString());
        // fees feeds NPS Tier-1, deposit NPS Tier-2, rent APS Contribution, reserve the home loan
        // principal row and net Any other deductions; Total (B) shows section80cDeduction.
        data.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).fees) + "\n\n");
        TableViews.putAmountLine("\n\n\n", "NPS Tier-2\nContribution by\nCentral Government\nEmployee", new StringBuilder("Rs. "), ((Totals3) summary.deductionDetails).deposit, data);
        data.put("Home loan principal\nrepayment",
                EffectUtils.putAmountAndStartNew("APS Contribution", "Rs. ", ((Totals3) summary.deductionDetails).rent, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).reserve))
                .append("\n").toString());
        StringBuilder buildAnyOtherDeductionsValue = EffectUtils.appendEncodedAndStartNew("Any other deductions", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.deductionDetails).net, data);
        EffectUtils.appendEncodedAndPut(summary.section80cDeduction, buildAnyOtherDeductionsValue, data, "Total (B)");
        data.put("Divider8", "Divider");
        data.put("Header9", "NPS Deductions (in addition to Sec. 80C)");
        // vacancy is the employer NPS value and maintenance the additional NPS value. Total (C)
        // shows npsDeduction, gain is the additional APS amount, and Total (D) shows apsDeduction.
        data.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).vacancy) + "\n");
        data.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).maintenance) + "\n");
        StringBuilder buildAdditionalNpsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.npsDeduction, buildAdditionalNpsValue, data, "Total (C)");
        data.put("Divider10", "Divider");
        data.put("Header11", "APS Deductions (in addition to Sec. 80C)");
        data.put("Additional APS\nContribution", CurrencyFormatter.formatRaw(((Totals3) summary.deductionDetails).gain).concat("\n"));
        StringBuilder buildAdditionalApsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.apsDeduction, buildAdditionalApsValue, data, "Total (D)");
        data.put("Divider12", "Divider");
        data.put("Header13", "Other Deductions");
        data.put("Divider14", "Divider");
        data.put("Header15", "Medical Related Deductions");
        // openingBalance, closingBalance and netBalance fill the mediclaim family, mediclaim
        // parents and health checkup rows. Further down, amountH, amountR and amountK fill
        // critical treatment, home loan interest and EV loan interest.
        data.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).openingBalance) + "\n");
        data.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).closingBalance) + "\n");
        data.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).netBalance) + "\n");
        data.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).selfDisability) + "\n");
        data.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).dependentDisability) + "\n");
        TableViews.putAmountLine("\n", "Treatment amount for\ncritical diseases ", new StringBuilder("Rs. "), ((Ledger2) summary.otherDeductionDetails).amountH, data);
        data.put("Divider16", "Divider");
        data.put("Header17", "Home Loan related Deductions");
        TableViews.putAmountLine("\n\n", "Home loan interest \nfor self occupied\nproperty", new StringBuilder("Rs. "), ((Ledger2) summary.otherDeductionDetails).amountR, data);
        data.put("Divider18", "Divider");
        data.put("Header19", "Electric Vehicle Loan Deduction");
        TableViews.putAmountLine("\n\n", "Interest paid\nfor Electric\nVehicle loan", new StringBuilder("Rs. "), ((Ledger2) summary.otherDeductionDetails).amountK, data);
        data.put("Divider20", "Divider");
        data.put("Header21", "Any Other Deductions");
        data.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).educationLoanInterest) + "\n");
        data.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).sbInterest) + "\n");
        data.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).fdRdInterest) + "\n");
        data.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).rentPaid80gg) + "\n");
        StringBuilder buildOtherDeductionsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(((Ledger2) summary.otherDeductionDetails).otherDeductions, buildOtherDeductionsValue, data, "Other deductions");
        // Total (E) here comes from summary.otherDeductions, and the grand total below from
        // summary.totalDeductions.
        TableViews.putAmountLine("\n", "Other Deductions\nTotal (E)", EffectUtils.putAndStartNew(data, "Divider22", "Divider", "Rs. "), summary.otherDeductions, data);
        StringBuilder buildTotalDeductionsValue = EffectUtils.putAndStartNew(data, "Divider23", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalDeductions, buildTotalDeductionsValue, data, "Header24");
        // appendFdYearlyTableRows draws the same styled rows as appendYearlyTableRows.
        appendFdYearlyTableRows(context, rows, data);
        return rows;
    }

    /**
     * Same layout and deductionDetails mapping as buildDeductionsReportAlt, read from a
     * TaxCalculator. personalDetails must hold a PersonalDetails, deductionDetails a Totals3 and
     * otherDeductionDetails a Ledger2, or the casts throw. The section totals come from
     * section80C, npsDeductions, apsDeductions, otherDeductions and totalDeductions.
     */
    public static ArrayList<TableRow> buildDeductionsReportAlt2(Context context, TaxCalculator summary) {
        ArrayList<TableRow> rows = new ArrayList<>();
        LinkedHashMap<String, String> data = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
        EffectUtils.appendTextAndPut(new StringBuilder("Deductions Report : FY "), ((PersonalDetails) summary.personalDetails).financialYear, data, "Header3");
        data.put("Divider4", "Divider");
        data.put("Header5", "Standard Deduction");
        StringBuilder buildStandardDeduction = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.standardDeduction, buildStandardDeduction, data, "Standard Deduction (A)");
        data.put("Divider6", "Divider");
        data.put("Header7", "Section 80C Deductions");
        data.put("Children Education\nTuition Fees",
                EffectUtils.appendEncodedAndStartNew("Pension Plan Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("LIC Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ULIP Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("5 Years Tax Saver FD ", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("SCSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NSC Purchase", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ELSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Sukanya Samriddhi Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("PPF Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("VPF Contribution", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.deductionDetails).cost, data),
                ((Totals3) summary.deductionDetails).value, data), ((Totals3) summary.deductionDetails).income, data), ((Totals3) summary.deductionDetails).expense, data), ((Totals3) summary.deductionDetails).profit, data),
                ((Totals3) summary.deductionDetails).cashFlow, data), ((Totals3) summary.deductionDetails).equity, data), ((Totals3) summary.deductionDetails).debt, data), ((Totals3) summary.deductionDetails).balance, data),
                ((Totals3) summary.deductionDetails).interest, data), ((Totals3) summary.deductionDetails).principal, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).tax)).append("\n")
                .toString());
        data.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).fees) + "\n\n");
        TableViews.putAmountLine("\n\n\n", "NPS Tier-2\nContribution by\nCentral Government\nEmployee", new StringBuilder("Rs. "), ((Totals3) summary.deductionDetails).deposit, data);
        data.put("Home loan principal\nrepayment",
                EffectUtils.putAmountAndStartNew("APS Contribution", "Rs. ", ((Totals3) summary.deductionDetails).rent, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).reserve))
                .append("\n").toString());
        StringBuilder buildAnyOtherDeductionsValue = EffectUtils.appendEncodedAndStartNew("Any other deductions", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.deductionDetails).net, data);
        EffectUtils.appendEncodedAndPut(summary.section80C, buildAnyOtherDeductionsValue, data, "Total (B)");
        data.put("Divider8", "Divider");
        data.put("Header9", "NPS Deductions (in addition to Sec. 80C)");
        data.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).vacancy) + "\n");
        data.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.deductionDetails).maintenance) + "\n");
        StringBuilder buildAdditionalNpsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.npsDeductions, buildAdditionalNpsValue, data, "Total (C)");
        data.put("Divider10", "Divider");
        data.put("Header11", "APS Deductions (in addition to Sec. 80C)");
        data.put("Additional APS\nContribution", CurrencyFormatter.formatRaw(((Totals3) summary.deductionDetails).gain).concat("\n"));
        StringBuilder buildAdditionalApsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.apsDeductions, buildAdditionalApsValue, data, "Total (D)");
        data.put("Divider12", "Divider");
        data.put("Header13", "Other Deductions");
        data.put("Divider14", "Divider");
        data.put("Header15", "Medical Related Deductions");
        data.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).openingBalance) + "\n");
        data.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).closingBalance) + "\n");
        data.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).netBalance) + "\n");
        data.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).selfDisability) + "\n");
        data.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).dependentDisability) + "\n");
        TableViews.putAmountLine("\n", "Treatment amount for\ncritical diseases ", new StringBuilder("Rs. "), ((Ledger2) summary.otherDeductionDetails).amountH, data);
        data.put("Divider16", "Divider");
        data.put("Header17", "Home Loan related Deductions");
        TableViews.putAmountLine("\n\n", "Home loan interest \nfor self occupied\nproperty", new StringBuilder("Rs. "), ((Ledger2) summary.otherDeductionDetails).amountR, data);
        data.put("Divider18", "Divider");
        data.put("Header19", "Electric Vehicle Loan Deduction");
        TableViews.putAmountLine("\n\n", "Interest paid\nfor Electric\nVehicle loan", new StringBuilder("Rs. "), ((Ledger2) summary.otherDeductionDetails).amountK, data);
        data.put("Divider20", "Divider");
        data.put("Header21", "Any Other Deductions");
        // amountI, amountP and amountQ fill the education loan, SB interest and FD/RD interest
        // rows. amountY is shown as Other deductions below, where buildDeductionsReportAlt reads
        // the named Ledger2 fields.
        data.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).amountI) + "\n");
        data.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).amountP) + "\n");
        data.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).amountQ) + "\n");
        data.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.otherDeductionDetails).rentPaid80gg) + "\n");
        StringBuilder buildOtherDeductionsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(((Ledger2) summary.otherDeductionDetails).amountY, buildOtherDeductionsValue, data, "Other deductions");
        TableViews.putAmountLine("\n", "Other Deductions\nTotal (E)", EffectUtils.putAndStartNew(data, "Divider22", "Divider", "Rs. "), summary.otherDeductions, data);
        StringBuilder buildTotalDeductionsValue = EffectUtils.putAndStartNew(data, "Divider23", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalDeductions, buildTotalDeductionsValue, data, "Header24");
        // appendFdMonthlyTableRows draws the same styled rows as the other styled appenders.
        appendFdMonthlyTableRows(context, rows, data);
        return rows;
    }

    /**
     * Same rows as buildDeductionsReport for a DetailedSummary, but read from other fields:
     * regimeOptions as the PersonalDetails, incomeSummary as the Totals3 and taxDeductions as the
     * Ledger2, each required to hold that type by its cast. Rows are drawn through
     * appendMonthlyTableRows, which uses the themed styling, not the black-text styling of
     * appendPlainMonthlyRows.
     */
    public static ArrayList<TableRow> buildDeductionsReportPlain(Context context, DetailedSummary summary) {
        ArrayList<TableRow> rows = new ArrayList<>();
        LinkedHashMap<String, String> data = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
        EffectUtils.appendTextAndPut(new StringBuilder("Deductions Report : FY "), ((PersonalDetails) summary.regimeOptions).financialYear, data, "Header3");
        data.put("Divider4", "Divider");
        data.put("Header5", "Standard Deduction");
        StringBuilder buildStandardDeduction = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.standardDeduction, buildStandardDeduction, data, "Standard Deduction (A)");
        data.put("Divider6", "Divider");
        data.put("Header7", "Section 80C Deductions");
        data.put("Children Education\nTuition Fees",
                EffectUtils.appendEncodedAndStartNew("Pension Plan Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("LIC Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ULIP Premium", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("5 Years Tax Saver FD ", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("SCSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NSC Purchase", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("ELSS Investment", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Sukanya Samriddhi Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("PPF Deposit", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("VPF Contribution", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.incomeSummary).cost, data),
                ((Totals3) summary.incomeSummary).value, data), ((Totals3) summary.incomeSummary).income, data), ((Totals3) summary.incomeSummary).expense, data), ((Totals3) summary.incomeSummary).profit, data),
                ((Totals3) summary.incomeSummary).cashFlow, data), ((Totals3) summary.incomeSummary).equity, data), ((Totals3) summary.incomeSummary).debt, data), ((Totals3) summary.incomeSummary).balance, data),
                ((Totals3) summary.incomeSummary).interest, data), ((Totals3) summary.incomeSummary).principal, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.incomeSummary).tax)).append("\n")
                .toString());
        data.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.incomeSummary).fees) + "\n\n");
        TableViews.putAmountLine("\n\n\n", "NPS Tier-2\nContribution by\nCentral Government\nEmployee", new StringBuilder("Rs. "), ((Totals3) summary.incomeSummary).deposit, data);
        data.put("Home loan principal\nrepayment",
                EffectUtils.putAmountAndStartNew("APS Contribution", "Rs. ", ((Totals3) summary.incomeSummary).rent, data).append(CurrencyFormatter.formatAmount(((Totals3) summary.incomeSummary).reserve))
                .append("\n").toString());
        StringBuilder buildAnyOtherDeductionsValue = EffectUtils.appendEncodedAndStartNew("Any other deductions", "Rs. ", new StringBuilder("Rs. "), ((Totals3) summary.incomeSummary).net, data);
        // Totals here come from deductionsOther for (B), grossExemptions for (C), totalD for (D),
        // deductionTotal for (E) and totalExempt for the grand total.
        EffectUtils.appendEncodedAndPut(summary.deductionsOther, buildAnyOtherDeductionsValue, data, "Total (B)");
        data.put("Divider8", "Divider");
        data.put("Header9", "NPS Deductions (in addition to Sec. 80C)");
        data.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.incomeSummary).vacancy) + "\n");
        data.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.formatAmount(((Totals3) summary.incomeSummary).maintenance) + "\n");
        StringBuilder buildAdditionalNpsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.grossExemptions, buildAdditionalNpsValue, data, "Total (C)");
        data.put("Divider10", "Divider");
        data.put("Header11", "APS Deductions (in addition to Sec. 80C)");
        data.put("Additional APS\nContribution", CurrencyFormatter.formatRaw(((Totals3) summary.incomeSummary).gain).concat("\n"));
        StringBuilder buildAdditionalApsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalD, buildAdditionalApsValue, data, "Total (D)");
        data.put("Divider12", "Divider");
        data.put("Header13", "Other Deductions");
        data.put("Divider14", "Divider");
        data.put("Header15", "Medical Related Deductions");
        data.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).openingBalance) + "\n");
        data.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).closingBalance) + "\n");
        data.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).netBalance) + "\n");
        data.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).selfDisability) + "\n");
        data.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).dependentDisability) + "\n");
        TableViews.putAmountLine("\n", "Treatment amount for\ncritical diseases ", new StringBuilder("Rs. "), ((Ledger2) summary.taxDeductions).amountH, data);
        data.put("Divider16", "Divider");
        data.put("Header17", "Home Loan related Deductions");
        TableViews.putAmountLine("\n\n", "Home loan interest \nfor self occupied\nproperty", new StringBuilder("Rs. "), ((Ledger2) summary.taxDeductions).amountR, data);
        data.put("Divider18", "Divider");
        data.put("Header19", "Electric Vehicle Loan Deduction");
        TableViews.putAmountLine("\n\n", "Interest paid\nfor Electric\nVehicle loan", new StringBuilder("Rs. "), ((Ledger2) summary.taxDeductions).amountK, data);
        data.put("Divider20", "Divider");
        data.put("Header21", "Any Other Deductions");
        data.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).amountI) + "\n");
        data.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).amountP) + "\n");
        data.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).amountQ) + "\n");
        data.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.formatAmount(((Ledger2) summary.taxDeductions).rentPaid80gg) + "\n");
        StringBuilder buildOtherDeductionsValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(((Ledger2) summary.taxDeductions).amountY, buildOtherDeductionsValue, data, "Other deductions");
        TableViews.putAmountLine("\n", "Other Deductions\nTotal (E)", EffectUtils.putAndStartNew(data, "Divider22", "Divider", "Rs. "), summary.deductionTotal, data);
        StringBuilder buildTotalDeductionsValue = EffectUtils.putAndStartNew(data, "Divider23", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalExempt, buildTotalDeductionsValue, data, "Header24");
        appendMonthlyTableRows(context, rows, data);
        return rows;
    }

    /**
     * Builds the new-tax-system report: income (A), exemptions (B), deductions (C), slab tax (F),
     * the optional agricultural adjustment (G), rebate (H), additional taxes (I), surcharge (J),
     * cess (K) and the payments L to N, then refund or payable and carried-forward losses.
     * personalDetails must hold a PersonalDetails and computed a ComputedAmounts. Every
     * BigDecimal compared below must be non-null.
     */
    public static ArrayList<TableRow> buildIncomeTaxReport(Context context, Summary3 summary) {
        // The map follows the same conventions as the deductions reports: numbered Header and
        // Divider keys, labels with embedded newlines, and values padded with trailing newlines to
        // the label's height. Rows are drawn by an inline copy of the styled loop at the end
        // rather than through an append method.
        ArrayList<TableRow> rows = new ArrayList<>();
        LinkedHashMap<String, String> data = TableViews.pairsMap("Header1", "New Tax System", "Divider2", "Divider");
        EffectUtils.appendTextAndPut(new StringBuilder("Income Tax Report : FY "), ((PersonalDetails) summary.personalDetails).financialYear, data, "Header3");
        data.put("Divider4", "Divider");
        data.put("Header5", "Personal Details");
        // Age group and child count are put as stored, with no Rs. prefix or padding, beside
        // one-line labels. The residence value is given a trailing newline because its label,
        // Place of residence\n, spans two lines.
        data.put("Age Group", ((PersonalDetails) summary.personalDetails).ageGroup);
        TableViews.putBuilderValue(new StringBuilder(), ((PersonalDetails) summary.personalDetails).residence, "\n", data, "Place of residence\n");
        data.put("Number of children", ((PersonalDetails) summary.personalDetails).childrenCount);
        data.put("Divider6", "Divider");
        data.put("Header7", "Income Details");
        // Salary and property rows come from the nested calls, innermost first, and the builder
        // they hand back carries capitalGainsIncome into the capital gains row. The order is
        // therefore salary, property, capital gains.
        data.put("Income from \nCapital Gains",
                EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "), summary.salaryIncome, data), summary.propertyIncome, data)
                .append(CurrencyFormatter.formatAmount(summary.capitalGainsIncome)).append("\n").toString());
        // The inner call handles business income first, then its returned builder receives
        // otherSourcesIncome for the other sources row.
        data.put("Income from \nOther Sources",
                EffectUtils.appendEncodedAndStartNew("Income from Business", "Rs. ", new StringBuilder("Rs. "), summary.businessIncome, data).append(CurrencyFormatter.formatAmount(summary.otherSourcesIncome))
                .append("\n").toString());
        StringBuilder buildTotalIncomeValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalIncome, buildTotalIncomeValue, data, "Total Income (A)");
        data.put("Divider8", "Divider");
        data.put("Header9", "Exemption Details");
        // Transport then conveyance exemption; the builder returned by the conveyance call
        // receives totalExemptions for the Total Exemption (B) row.
        StringBuilder buildTotalExemptionValue = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Transport Exemption", "Rs. ", new StringBuilder("Rs. "), summary.transportExemption, data), summary.conveyanceExemption, data);
        EffectUtils.appendEncodedAndPut(summary.totalExemptions, buildTotalExemptionValue, data, "Total Exemption (B)");
        data.put("Divider10", "Divider");
        data.put("Header11", "Deduction Details");
        StringBuilder buildTotalDeductionsValue = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ", new StringBuilder("Rs. "), summary.npsDeduction, data), summary.otherDeductions, data);
        EffectUtils.appendEncodedAndPut(summary.totalDeductions, buildTotalDeductionsValue, data, "Total Deductions (C)");
        data.put("Divider12", "Divider");
        data.put("Header13", "Net Taxable Income");
        TableViews.putAmountLine("\n", "Net Taxable Income\n(A - B - C)", new StringBuilder("Rs. "), summary.netTaxableIncome, data);
        data.put("Divider14", "Divider");
        data.put("Header15", "Tax Slabs");
        // Slab labels come from the summary and become map keys, so each must differ from the
        // other slab labels and from every fixed label. Two equal labels collapse into one row,
        // which keeps the first position and the later amount. The last slab is put directly, its
        // label cast to String.
        TableViews.putAmountLine("\n", summary.slab1Label, new StringBuilder("Rs. "), summary.slab1Tax, data);
        TableViews.putAmountLine("\n", summary.slab2Label, new StringBuilder("Rs. "), summary.slab2Tax, data);
        TableViews.putAmountLine("\n", summary.slab3Label, new StringBuilder("Rs. "), summary.slab3Tax, data);
        TableViews.putAmountLine("\n", summary.slab4Label, new StringBuilder("Rs. "), summary.slab4Tax, data);
        TableViews.putAmountLine("\n", summary.slab5Label, new StringBuilder("Rs. "), summary.slab5Tax, data);
        TableViews.putAmountLine("\n", summary.slab6Label, new StringBuilder("Rs. "), summary.slab6Tax, data);
        data.put((String) summary.lastSlabLabel, "Rs. " + CurrencyFormatter.formatAmount(summary.lastSlabTax) + "\n");
        StringBuilder buildTotalTaxValue = new StringBuilder("Rs. ");
        // Total Tax (F) is the base the final formula label names when no agricultural adjustment
        // is shown.
        EffectUtils.appendEncodedAndPut(summary.totalTax, buildTotalTaxValue, data, "Total Tax (F)");
        // The exemption is above zero only when the tax integrated agricultural income; otherwise
        // neither the exemption row nor the (G) row is added. The field must not be null.
        if (summary.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
            TableViews.putAmountWithSuffix("\n", "Tax exempted on\nAgriculture Income", summary.agricultureTaxExemption, data);
            TableViews.putAmountWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", summary.taxAfterAgricultureExemption, data);
        }
        data.put("Divider16", "Divider");
        data.put("Header17", "Tax Rebate");
        // The rebate row is always added, even for a zero rebate; within this part of the report
        // only the agricultural rows are conditional.
        TableViews.putAmountWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", summary.taxRebate, data);
        data.put("Divider18", "Divider");
        data.put("Header19", "Additional Taxes");
        // Amount and tax rows interleave: STCG amount, STCG tax at 15%, LTCG 20% amount, LTCG tax
        // at 20%, LTCG 10% amount, LTCG tax at 10%, equity LTCG amount, equity LTCG tax, lottery
        // income, lottery tax. Each tax row comes from the inner call of the entry that holds the
        // next amount.
        data.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(summary.stcgAmount) + "\n");
        // This key ends in a space so it stays distinct from the Long Term Capital Gain\n(LTCG)
        // key two entries below. Without it, the second put would overwrite this value in place
        // and the table would lose a row.
        data.put("Long Term Capital Gain\n(LTCG) ",
                EffectUtils.appendEncodedAndStartNew("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), summary.stcgTax, data).append(CurrencyFormatter.formatAmount(summary.ltcgAmount20))
                .append("\n").toString());
        data.put("Long Term Capital Gain\n(LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgTax20, data).append(CurrencyFormatter.formatAmount(summary.ltcgAmount10))
                .append("\n").toString());
        data.put("Long Term Capital Gain\nEquity (LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgTax10, data).append(CurrencyFormatter.formatAmount(summary.ltcgEquityAmount))
                .append("\n").toString());
        // Lottery income comes from computed.amountF, cast through ComputedAmounts to BigDecimal;
        // any other runtime type throws ClassCastException.
        data.put("Income from\nLottery, puzzles",
                EffectUtils.appendEncodedAndStartNew("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgEquityTax, data)
                .append(CurrencyFormatter.formatAmount((BigDecimal) ((ComputedAmounts) summary.computed).amountF)).append("\n").toString());
        StringBuilder buildLotteryValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.lotteryTax, buildLotteryValue, data, "Lottery, puzzles at 30%");
        // additionalTaxesTotal under Additional Taxes Total (I) and the Divider20 entry are handed
        // over together in one putEncodedAndPut call.
        EffectUtils.putEncodedAndPut(summary.additionalTaxesTotal, data, "Additional Taxes Total (I)", "Divider20", "Divider");
        // Header21 and a Rs. start come from putAndStartNew, the Surcharge (J) row is filled from
        // that builder, and the builder returned by the surcharge call receives cess for the (K)
        // row. The map order is header, J, K.
        TableViews.putAmountLine("\n", "Health and \nEducation Cess (K)",
                EffectUtils.appendEncodedAndStartNew("Surcharge (J)", "Rs. ", EffectUtils.putAndStartNew(data, "Header21", "Surcharge & Cess", "Rs. "), summary.surcharge, data),
                summary.cess, data);
        data.put("Divider22", "Divider");
        data.put("Header23", "Tax Liability");
        // TDS (L), other taxes paid (M) and Section 89 relief (N) are the three payments the final
        // formula label subtracts.
        TableViews.putAmountWithSuffix("\n", "TDS deducted (L) \n(Tax Deducted at Source)", summary.tdsPaid, data);
        data.put("Any other taxes paid (M)", CurrencyFormatter.formatRaw(summary.otherTaxesPaid));
        TableViews.putAmountWithSuffix("\n", "Tax relief \nunder Section 89 (N)", summary.section89Relief, data);
        // Only a strictly positive refund shows the refund row; a zero refund falls through to the
        // tax-to-be-paid row. The formula starts from G exactly when the (G) row was added above,
        // because both branches use the same exemption test.
        if (summary.refundDue.compareTo(BigDecimal.ZERO) == 1) {
            // Example: with agricultureTaxExemption 2,000 and refundDue 5,000, the G refund row is
            // shown. With refundDue 0 and exemption 0, the last branch shows taxPayable under the
            // F formula.
            if (summary.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
                TableViews.putAmountLine("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.refundDue, data);
            } else {
                TableViews.putAmountLine("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.refundDue, data);
            }
        } else if (summary.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
            TableViews.putAmountLine("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.taxPayable, data);
        } else {
            TableViews.putAmountLine("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.taxPayable, data);
        }
        data.put("Divider24", "Divider");
        // The short-term loss row comes from the inner call, and the builder it returns receives
        // longTermLossCarry for the long-term row, the last data row before Divider26.
        data.put("Header25", "Capital Loss to be carried forward");
        StringBuilder buildLongTermLossValue = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), summary.shortTermLossCarry, data);
        EffectUtils.appendEncodedAndPut(summary.longTermLossCarry, buildLongTermLossValue, data, "Long Term Capital Loss");
        data.put("Divider26", "Divider");
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        int cellIndex = 0;
        // Matches appendYearlyTableRows line for line; keeping the two in step keeps this report
        // styled like the deductions reports.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
        // A new list is returned on every call, and the caller decides where the rows are
        // attached.
        return rows;
    }

    /**
     * Same layout as buildIncomeTaxReport, with values taken from a LoanState, plus a crypto
     * income row and a crypto tax row among the additional taxes. personalDetails must hold a
     * PersonalDetails and periodTable a YearlyTotals, or the casts throw.
     */
    public static ArrayList<TableRow> buildIncomeTaxReportAlt(Context context, LoanState summary) {
        // Differs from buildIncomeTaxReport in its source fields: income total from
        // grossTotalIncome, NPS deductions from npsEmployerDeduction, Total Tax (F) from
        // taxOnIncome, the agricultural test from agricultureTaxCredit, refund from taxRefund and
        // payable from taxToBePaid. Every BigDecimal compared with zero must be non-null.
        ArrayList<TableRow> rows = new ArrayList<>();
        LinkedHashMap<String, String> data = TableViews.pairsMap("Header1", "New Tax System", "Divider2", "Divider");
        EffectUtils.appendTextAndPut(new StringBuilder("Income Tax Report : FY "), ((PersonalDetails) summary.personalDetails).financialYear, data, "Header3");
        data.put("Divider4", "Divider");
        data.put("Header5", "Personal Details");
        data.put("Age Group", ((PersonalDetails) summary.personalDetails).ageGroup);
        TableViews.putBuilderValue(new StringBuilder(), ((PersonalDetails) summary.personalDetails).residence, "\n", data, "Place of residence\n");
        data.put("Number of children", ((PersonalDetails) summary.personalDetails).childrenCount);
        data.put("Divider6", "Divider");
        data.put("Header7", "Income Details");
        data.put("Income from \nCapital Gains",
                EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "), summary.salaryIncome, data), summary.propertyIncome, data)
                .append(CurrencyFormatter.formatAmount(summary.capitalGainsIncome)).append("\n").toString());
        data.put("Income from \nOther Sources",
                EffectUtils.appendEncodedAndStartNew("Income from Business", "Rs. ", new StringBuilder("Rs. "), summary.businessIncome, data).append(CurrencyFormatter.formatAmount(summary.otherSourcesIncome))
                .append("\n").toString());
        StringBuilder buildTotalIncomeValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.grossTotalIncome, buildTotalIncomeValue, data, "Total Income (A)");
        data.put("Divider8", "Divider");
        data.put("Header9", "Exemption Details");
        StringBuilder buildTotalExemptionValue = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Transport Exemption", "Rs. ", new StringBuilder("Rs. "), summary.transportExemption, data), summary.conveyanceExemption, data);
        EffectUtils.appendEncodedAndPut(summary.totalExemptions, buildTotalExemptionValue, data, "Total Exemption (B)");
        data.put("Divider10", "Divider");
        data.put("Header11", "Deduction Details");
        StringBuilder buildTotalDeductionsValue = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ", new StringBuilder("Rs. "), summary.npsEmployerDeduction, data), summary.otherDeductions, data);
        EffectUtils.appendEncodedAndPut(summary.totalDeductions, buildTotalDeductionsValue, data, "Total Deductions (C)");
        data.put("Divider12", "Divider");
        data.put("Header13", "Net Taxable Income");
        TableViews.putAmountLine("\n", "Net Taxable Income\n(A - B - C)", new StringBuilder("Rs. "), summary.netTaxableIncome, data);
        data.put("Divider14", "Divider");
        data.put("Header15", "Tax Slabs");
        TableViews.putAmountLine("\n", summary.slab1Label, new StringBuilder("Rs. "), summary.slab1Tax, data);
        TableViews.putAmountLine("\n", summary.slab2Label, new StringBuilder("Rs. "), summary.slab2Tax, data);
        TableViews.putAmountLine("\n", summary.slab3Label, new StringBuilder("Rs. "), summary.slab3Tax, data);
        TableViews.putAmountLine("\n", summary.slab4Label, new StringBuilder("Rs. "), summary.slab4Tax, data);
        // slab5Label and slab6Label are cast to String here, and slab7Label is the last slab, put
        // directly; a non-String value in any of them throws.
        TableViews.putAmountLine("\n", (String) summary.slab5Label, new StringBuilder("Rs. "), summary.slab5Tax, data);
        TableViews.putAmountLine("\n", (String) summary.slab6Label, new StringBuilder("Rs. "), summary.slab6Tax, data);
        data.put((String) summary.slab7Label, "Rs. " + CurrencyFormatter.formatAmount(summary.slab7Tax) + "\n");
        StringBuilder buildTotalTaxValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.taxOnIncome, buildTotalTaxValue, data, "Total Tax (F)");
        if (summary.agricultureTaxCredit.compareTo(BigDecimal.ZERO) == 1) {
            TableViews.putAmountWithSuffix("\n", "Tax exempted on\nAgriculture Income", summary.agricultureTaxCredit, data);
            TableViews.putAmountWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", summary.taxAfterAgricultureAdjustment, data);
        }
        data.put("Divider16", "Divider");
        data.put("Header17", "Tax Rebate");
        TableViews.putAmountWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", summary.taxRebate, data);
        data.put("Divider18", "Divider");
        data.put("Header19", "Additional Taxes");
        // Amounts come from shortTermLanvaRa, longTermLanvaRa20, longTermLanvaRa10 and
        // longTermLanvaRaEquity, interleaved with their tax rows as in buildIncomeTaxReport.
        data.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(summary.shortTermLanvaRa) + "\n");
        data.put("Long Term Capital Gain\n(LTCG) ",
                EffectUtils.appendEncodedAndStartNew("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), summary.stcgTax, data).append(CurrencyFormatter.formatAmount(summary.longTermLanvaRa20))
                .append("\n").toString());
        data.put("Long Term Capital Gain\n(LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgTax20, data).append(CurrencyFormatter.formatAmount(summary.longTermLanvaRa10))
                .append("\n").toString());
        data.put("Long Term Capital Gain\nEquity (LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgTax10, data).append(CurrencyFormatter.formatAmount(summary.longTermLanvaRaEquity))
                .append("\n").toString());
        // Lottery income is yearFive and crypto income yearSix of periodTable.
        data.put("Income from\nLottery, puzzles",
                EffectUtils.appendEncodedAndStartNew("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgEquityTax, data)
                .append(CurrencyFormatter.formatAmount(((YearlyTotals) summary.periodTable).yearFive)).append("\n").toString());
        // The crypto income row takes the builder returned by the lottery tax call, giving the
        // order lottery income, lottery tax at 30%, crypto income, then the Crypto tax at 30% row
        // below.
        data.put("Income from\nCrypto assets",
                EffectUtils.appendEncodedAndStartNew("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "), summary.lotteryTax, data)
                .append(CurrencyFormatter.formatAmount(((YearlyTotals) summary.periodTable).yearSix)).append("\n").toString());
        StringBuilder buildCryptoTaxValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.cryptoTax, buildCryptoTaxValue, data, "Crypto tax at 30%");
        EffectUtils.putEncodedAndPut(summary.additionalTaxesTotal, data, "Additional Taxes Total (I)", "Divider20", "Divider");
        TableViews.putAmountLine("\n", "Health and \nEducation Cess (K)",
                EffectUtils.appendEncodedAndStartNew("Surcharge (J)", "Rs. ", EffectUtils.putAndStartNew(data, "Header21", "Surcharge & Cess", "Rs. "), summary.surcharge, data),
                summary.healthEducationCess, data);
        data.put("Divider22", "Divider");
        data.put("Header23", "Tax Liability");
        TableViews.putAmountWithSuffix("\n", "TDS deducted (L) \n(Tax Deducted at Source)", summary.tdsPaid, data);
        data.put("Any other taxes paid (M)", CurrencyFormatter.formatRaw(summary.otherTaxesPaid));
        TableViews.putAmountWithSuffix("\n", "Tax relief \nunder Section 89 (N)", summary.section89Relief, data);
        // Same choice as buildIncomeTaxReport: only a strictly positive taxRefund shows the refund
        // row, and the G or F formula follows the same agricultureTaxCredit test as the (G) rows
        // above.
        if (summary.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
            if (summary.agricultureTaxCredit.compareTo(BigDecimal.ZERO) == 1) {
                TableViews.putAmountLine("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.taxRefund, data);
            } else {
                TableViews.putAmountLine("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.taxRefund, data);
            }
        } else if (summary.agricultureTaxCredit.compareTo(BigDecimal.ZERO) == 1) {
            TableViews.putAmountLine("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.taxToBePaid, data);
        } else {
            TableViews.putAmountLine("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), summary.taxToBePaid, data);
        }
        data.put("Divider24", "Divider");
        data.put("Header25", "Capital Loss to be carried forward");
        StringBuilder buildLongTermLossValue = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), summary.shortTermLossCarriedForward, data);
        EffectUtils.appendEncodedAndPut(summary.longTermLossCarriedForward, buildLongTermLossValue, data, "Long Term Capital Loss");
        data.put("Divider26", "Divider");
        context.getResources().getColor(R.color.report_header_text_color);
        int tableHeaderTextColor = context.getResources().getColor(R.color.table_header_text_color);
        int tableCellTextColor = context.getResources().getColor(R.color.table_cell_text_color);
        context.getResources().getColor(R.color.table_footer_text_color);
        int cellIndex = 0;
        // Same styled loop as appendYearlyTableRows, kept inline.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = TableViews.createBackedCell(context, cellLParams, R.drawable.custom_table_header, 17);
                headerView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                headerView.setTextColor(tableHeaderTextColor);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setText("");
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    int column = 0;
                    while (column < 2) {
                        TextView cell = TableViews.createHeaderCell(context, cellBackground, 3, context, R.style.TextAppearance_MaterialComponents_Body2);
                        cell.setTextColor(tableCellTextColor);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                        column++;
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
        return rows;
    }

    /**
     * Income tax report for a TaxCalculator2 with the same sections up to Surcharge & Cess. The
     * Tax Liability section has only the TDS (L) row, so the refund and payable formulas end at -
     * L. profile must hold a PersonalDetails and limitDetails a Yield, and each field compared
     * with zero must be non-null. Rows use the plain black-text styling.
     */
    public static ArrayList<TableRow> buildIncomeTaxReportAlt2(Context context, TaxCalculator2 summary) {
        ArrayList<TableRow> rows = new ArrayList<>();
        LinkedHashMap<String, String> data = TableViews.pairsMap("Header1", "New Tax System", "Divider2", "Divider");
        EffectUtils.appendTextAndPut(new StringBuilder("Income Tax Report : FY "), ((PersonalDetails) summary.profile).financialYear, data, "Header3");
        data.put("Divider4", "Divider");
        data.put("Header5", "Personal Details");
        data.put("Age Group", ((PersonalDetails) summary.profile).ageGroup);
        TableViews.putBuilderValue(new StringBuilder(), ((PersonalDetails) summary.profile).residence, "\n", data, "Place of residence\n");
        data.put("Number of children", ((PersonalDetails) summary.profile).childrenCount);
        data.put("Divider6", "Divider");
        data.put("Header7", "Income Details");
        data.put("Income from \nCapital Gains",
                EffectUtils.appendEncodedAndStartNew("Income from Property", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Income from Salary", "Rs. ", new StringBuilder("Rs. "), summary.salaryIncome, data), summary.propertyIncome, data)
                .append(CurrencyFormatter.formatAmount(summary.lanvaRaIncome)).append("\n").toString());
        data.put("Income from \nOther Sources",
                EffectUtils.appendEncodedAndStartNew("Income from Business", "Rs. ", new StringBuilder("Rs. "), summary.businessIncome, data).append(CurrencyFormatter.formatAmount(summary.otherSourcesIncome))
                .append("\n").toString());
        StringBuilder buildTotalIncomeValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.totalIncome, buildTotalIncomeValue, data, "Total Income (A)");
        data.put("Divider8", "Divider");
        data.put("Header9", "Exemption Details");
        StringBuilder buildTotalExemptionValue = EffectUtils.appendEncodedAndStartNew("Conveyance Exemption", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("Transport Exemption", "Rs. ", new StringBuilder("Rs. "), summary.transportExemption, data), summary.conveyanceExemption, data);
        // Total Exemption (B) shows summary.totalDeductions, and Total Deductions (C) below shows
        // summary.taxLiability.
        EffectUtils.appendEncodedAndPut(summary.totalDeductions, buildTotalExemptionValue, data, "Total Exemption (B)");
        data.put("Divider10", "Divider");
        data.put("Header11", "Deduction Details");
        StringBuilder buildTotalDeductionsValue = EffectUtils.appendEncodedAndStartNew("Other Deductions", "Rs. ",
                EffectUtils.appendEncodedAndStartNew("NPS Deductions", "Rs. ", new StringBuilder("Rs. "), summary.npsDeduction, data), summary.otherDeductions, data);
        EffectUtils.appendEncodedAndPut(summary.taxLiability, buildTotalDeductionsValue, data, "Total Deductions (C)");
        data.put("Divider12", "Divider");
        data.put("Header13", "Net Taxable Income");
        TableViews.putAmountLine("\n", "Net Taxable Income\n(A - B - C)", new StringBuilder("Rs. "), summary.netTaxableIncome, data);
        data.put("Divider14", "Divider");
        data.put("Header15", "Tax Slabs");
        // The first four slab amounts are cast to BigDecimal and labels four to seven to String;
        // each cast throws if the field holds another type.
        TableViews.putAmountLine("\n", summary.slabLabel1, new StringBuilder("Rs. "), (BigDecimal) summary.slabAmount1, data);
        TableViews.putAmountLine("\n", summary.slabLabel2, new StringBuilder("Rs. "), (BigDecimal) summary.slabAmount2, data);
        TableViews.putAmountLine("\n", summary.slabLabel3, new StringBuilder("Rs. "), (BigDecimal) summary.slabAmount3, data);
        TableViews.putAmountLine("\n", (String) summary.slabLabel4, new StringBuilder("Rs. "), (BigDecimal) summary.slabAmount4, data);
        TableViews.putAmountLine("\n", (String) summary.slabLabel5, new StringBuilder("Rs. "), summary.slabAmount5, data);
        TableViews.putAmountLine("\n", (String) summary.slabLabel6, new StringBuilder("Rs. "), summary.slabAmount6, data);
        data.put((String) summary.slabLabel7, "Rs. " + CurrencyFormatter.formatAmount(summary.slabAmount7) + "\n");
        StringBuilder buildTotalTaxValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.slabTax, buildTotalTaxValue, data, "Total Tax (F)");
        // The (G) rows here and the G/F choice in the formulas below use the same
        // exemption test, so the two must change together.
        if (summary.agricultureExemption.compareTo(BigDecimal.ZERO) == 1) {
            TableViews.putAmountWithSuffix("\n", "Tax exempted on\nAgriculture Income", summary.agricultureExemption, data);
            TableViews.putAmountWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", summary.taxAfterAgricultureExemption, data);
        }
        data.put("Divider16", "Divider");
        data.put("Header17", "Tax Rebate");
        TableViews.putAmountWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", summary.taxRebate, data);
        data.put("Divider18", "Divider");
        data.put("Header19", "Additional Taxes");
        data.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(summary.stcgAmount) + "\n");
        data.put("Long Term Capital Gain\n(LTCG) ",
                EffectUtils.appendEncodedAndStartNew("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), summary.stcgTax, data).append(CurrencyFormatter.formatAmount(summary.ltcgAmount20))
                .append("\n").toString());
        data.put("Long Term Capital Gain\n(LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgTax20, data).append(CurrencyFormatter.formatAmount(summary.ltcgAmount10))
                .append("\n").toString());
        data.put("Long Term Capital Gain\nEquity (LTCG)",
                EffectUtils.appendEncodedAndStartNew("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgTax10, data).append(CurrencyFormatter.formatAmount(summary.ltcgEquityAmount))
                .append("\n").toString());
        // Lottery income is the other field of limitDetails.
        data.put("Income from\nLottery, puzzles",
                EffectUtils.appendEncodedAndStartNew("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), summary.ltcgEquityTax, data)
                .append(CurrencyFormatter.formatAmount(((Yield) summary.limitDetails).other)).append("\n").toString());
        StringBuilder buildLotteryValue = new StringBuilder("Rs. ");
        EffectUtils.appendEncodedAndPut(summary.lotteryTax, buildLotteryValue, data, "Lottery, puzzles at 30%");
        EffectUtils.putEncodedAndPut(summary.additionalTaxTotal, data, "Additional Taxes Total (I)", "Divider20", "Divider");
        TableViews.putAmountLine("\n", "Health and \nEducation Cess (K)",
                EffectUtils.appendEncodedAndStartNew("Surcharge (J)", "Rs. ", EffectUtils.putAndStartNew(data, "Header21", "Surcharge & Cess", "Rs. "), summary.surcharge, data),
                summary.cess, data);
        data.put("Divider22", "Divider");
        data.put("Header23", "Tax Liability");
        // TDS is the only payment row, drawn with putAmountLine under a two-line label.
        TableViews.putAmountLine("\n", "Tax (TDS) \nalready deducted (L)", new StringBuilder("Rs. "), summary.tdsDeducted, data);
        // Example: refund 0 and agricultureExemption 0 show taxAmount under Tax to be paid\n(F - H
        // + I + J + K - L). A refund of 1 with exemption 0 shows the refund row under the F
        // formula.
        if (summary.refund.compareTo(BigDecimal.ZERO) == 1) {
            if (summary.agricultureExemption.compareTo(BigDecimal.ZERO) == 1) {
                TableViews.putAmountLine("\n", "Tax Refund\n(G - H + I + J + K - L)", new StringBuilder("Rs. "), summary.refund, data);
            } else {
                TableViews.putAmountLine("\n", "Tax Refund\n(F - H + I + J + K - L)", new StringBuilder("Rs. "), summary.refund, data);
            }
        } else if (summary.agricultureExemption.compareTo(BigDecimal.ZERO) == 1) {
            TableViews.putAmountLine("\n", "Tax to be paid\n(G - H + I + J + K - L)", new StringBuilder("Rs. "), summary.taxAmount, data);
        } else {
            TableViews.putAmountLine("\n", "Tax to be paid\n(F - H + I + J + K - L)", new StringBuilder("Rs. "), summary.taxAmount, data);
        }
        data.put("Divider24", "Divider");
        data.put("Header25", "Capital Loss to be carried forward");
        StringBuilder buildLongTermLossValue = EffectUtils.appendEncodedAndStartNew("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), summary.shortTermLossCarried, data);
        EffectUtils.appendEncodedAndPut(summary.longTermLossCarried, buildLongTermLossValue, data, "Long Term Capital Loss");
        data.put("Divider26", "Divider");
        int cellIndex = 0;
        // Same plain loop as appendPlainYearlyRows: bold centered black headers, divider bands in
        // CommonValues.dividerColor and black left-aligned cells.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String tag = entry.getKey();
            String value = entry.getValue();
            TableRow tableRow = new TableRow(context);
            if (tag.contains("Header")) {
                TableRow.LayoutParams cellLParams = new TableRow.LayoutParams();
                cellLParams.span = 2;
                TextView headerView = new TextView(context);
                headerView.setLayoutParams(cellLParams);
                headerView.setBackgroundResource(R.drawable.custom_table_header);
                headerView.setTextColor(Color.BLACK);
                headerView.setGravity(17);
                headerView.setTypeface(null, 1);
                headerView.setText(value);
                tableRow.addView(headerView);
                cellIndex = 0;
            } else {
                if (tag.contains("Divider")) {
                    TableRow.LayoutParams cellLParams2 = new TableRow.LayoutParams();
                    cellLParams2.span = 2;
                    TextView dividerView = new TextView(context);
                    dividerView.setLayoutParams(cellLParams2);
                    dividerView.setBackgroundColor(CommonValues.dividerColor);
                    tableRow.addView(dividerView);
                } else {
                    int cellBackground = cellIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    for (int column = 0; column < 2; column++) {
                        TextView cell = new TextView(context);
                        cell.setBackgroundResource(cellBackground);
                        cell.setGravity(3);
                        cell.setTextColor(Color.BLACK);
                        if (column == 0) {
                            cell.setText(tag);
                        } else {
                            cell.setText(value);
                        }
                        tableRow.addView(cell);
                    }
                }
            }
            rows.add(tableRow);
            cellIndex++;
        }
        return rows;
    }

    /**
     * Header rows of the on-screen tables under the names the report tasks read them by: NSC
     * (deposit, interest earned, balance) and SCSS (interest received).
     */
    public static final String[][] yearlyTableHeaders = fdEarnedYearlyHeaders;
    /**
     * Each alias is the same array object as its source, not a copy. final stops reassignment of
     * the name but not writes into the elements. Static fields initialize in textual order, so
     * these must stay below the fields they read, or they would be null.
     */
    public static final String[][] monthlyTableHeaders = fdEarnedMonthlyHeaders;
    public static final String[][] yearlyHeaders = rdReceivedYearlyHeaders;
    public static final String[][] monthlyHeaders = rdReceivedMonthlyHeaders;

    /**
     * Label/value table rows for a tax report map, with the styling of appendYearlyTableRows.
     */
    public static void addRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        // Output is that of appendYearlyTableRows, which matches every other styled appender.
        appendYearlyTableRows(context, rows, rowData);
    }

    /**
     * Label/value table rows for a tax report map, with the styling of appendGoalMonthlyRows.
     */
    public static void addTableRows(Context context, ArrayList<TableRow> rows, LinkedHashMap<String, String> rowData) {
        // appendGoalMonthlyRows has the same body as appendYearlyTableRows, so this gives the same
        // rows as addRows.
        appendGoalMonthlyRows(context, rows, rowData);
    }

    /**
     * The new tax system rows of a LoanState result, as buildIncomeTaxReportAlt builds them.
     */
    public static ArrayList<TableRow> buildNewTaxRows(Context context, LoanState summary) {
        // Same result as calling buildIncomeTaxReportAlt directly, including the casts it makes on
        // summary.
        return buildIncomeTaxReportAlt(context, summary);
    }

    /**
     * HTML cell and text helpers under the names the pension report task calls them by; each does
     * what its TableViews counterpart does.
     */
    public static int appendHeaderCell(StringBuilder sb, String s1, String s2, StringBuilder sb2, int i1, int i2) {
        // The arguments reach appendAndSum in the order received, and its int result is returned
        // unchanged.
        return TableViews.appendAndSum(sb, s1, s2, sb2, i1, i2);
    }

    /**
     * The int comes first, as appendIntThenStart expects, and the builder it returns is handed
     * back for the caller to keep writing into.
     */
    public static StringBuilder appendIntCell(int i, StringBuilder sb, String s, StringBuilder sb2, String start) {
        return TableViews.appendIntThenStart(i, sb, s, sb2, start);
    }

    /**
     * The amount comes first, and the builder returned by appendAmountThenStart is passed back
     * unchanged.
     */
    public static StringBuilder appendAmountCell(BigDecimal a, StringBuilder sb, String s, StringBuilder sb2, String start) {
        return TableViews.appendAmountThenStart(a, sb, s, sb2, start);
    }

    /**
     * The int result of appendAmountAndSum is returned as is; the caller uses it in place of
     * whatever running count it passed in.
     */
    public static int appendLastAmountCell(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return TableViews.appendAmountAndSum(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * Forwards to appendAmountReturnRemainder with the same argument order and returns its int
     * unchanged.
     */
    public static int appendLastAmountCellRemainder(BigDecimal a, StringBuilder sb, String s2, StringBuilder sb2, String s3, int i1, int i2) {
        return TableViews.appendAmountReturnRemainder(a, sb, s2, sb2, s3, i1, i2);
    }

    /**
     * Returns nothing, so any output stays in the arguments passed on to appendFormatted.
     */
    public static void appendCenteredRow(StringBuilder sb, String s1, String prefix, int value, String suffix) {
        TableViews.appendFormatted(sb, s1, prefix, value, suffix);
    }

    /**
     * The two amounts keep their positions, a first and b fourth, when passed to appendAmountPair.
     */
    public static void appendAmountsWithText(BigDecimal a, StringBuilder sb, String s2, BigDecimal b, String s3) {
        TableViews.appendAmountPair(a, sb, s2, b, s3);
    }

    /**
     * setTextWithValue receives the builder, text, number and TextView; nothing is set on the
     * TextView here directly.
     */
    public static void setNumberedText(StringBuilder sb, String part1, int value, TextView tv) {
        TableViews.setTextWithValue(sb, part1, value, tv);
    }

    /**
     * All five arguments go to setColoredTextRow in the order received, with the color as the
     * second argument.
     */
    public static void setTitleAndAdd(TextView tv, int color, String text, TableRow row, TextView col) {
        TableViews.setColoredTextRow(tv, color, text, row, col);
    }
}
