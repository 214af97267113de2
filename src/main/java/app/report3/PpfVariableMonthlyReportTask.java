/*
 * Runs one of seven jobs for the PPF variable monthly screen on a background thread, chosen by the
 * mode given at construction, and applies the job's result to the activity on the UI thread. The
 * two recalculation jobs walk the stored month rows in order, accrue interest monthly, credit it
 * at each year's twelfth month, write the totals back to SQLite and return the last yearly row.
 * onPostExecute then shows the result panel and starts a table task and a graph task on the same
 * data. The table, graph and HTML jobs only read stored rows, so they reflect whatever the last
 * recalculation wrote. The activity field must be set before execute, and execute must receive a
 * one-element PpfDatabase array.
 */
package app.report3;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFVariableMonthlyActivity;

import app.database.PpfDatabase;
import app.finance.SchemeConstants2;
import app.format.CurrencyFormatter;
import app.listeners.PPFVariableMonthlyClickListener;
import app.model.ExtnYearlyRow;
import app.model.LoanOptions;
import app.model.Projection2;
import app.model.YearlyRow2;
import app.report.ReportPages;
import app.report2.PpfExtensionTableBuilder;
import app.report2.TableViews;
import app.report.file.CompatUtils;
import app.html.HtmlText;
import app.util.DecimalParser;
import money.MoneyMath;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;

/**
 * Background work of the PPF variable monthly screen. The mode selects the job:
 * 0 HTML reports, 1 extension graphs, 2 extension tables, 3 extension recalculation,
 * 4 graphs, 5 tables, any other value the PPF recalculation.
 */
public final class PpfVariableMonthlyReportTask extends AsyncTask
{
    /**
     * Set once at construction. doInBackground and onPostExecute both switch on it, so one task
     * builds and displays one kind of result. Values outside 0 to 5 fall to the PPF recalculation
     * in both switches.
     */
    public final int mode;
    /**
     * Must be assigned before execute. Every builder reads resources through it and onPostExecute
     * writes into its views. The tasks started from onPostExecute copy it into each new task
     * before executing that task.
     */
    public PPFVariableMonthlyActivity activity;

    /**
     * Only records the mode. The caller assigns activity afterwards.
     */
    public PpfVariableMonthlyReportTask(int mode)
    {
        this.mode = mode;
    }

    /**
     * Runs on the AsyncTask worker thread. The argument is the varargs array passed to execute;
     * each job casts it to PpfDatabase[] and uses element 0. The returned object reaches
     * onPostExecute unchanged, where the case for the same mode casts it back, so each job's
     * return type and its display case must stay in step.
     */
    @Override
    public final Object doInBackground(Object[] dbObject)
    {
        switch (mode) {
            case 0:
                return buildHtmlReports(dbObject);
            case 1:
                return buildExtnGraphs(dbObject);
            case 2:
                return buildExtnTables(dbObject);
            case 3:
                return recalc(dbObject);
            case 4:
                return buildGraphs(dbObject);
            case 5:
                return buildTables(dbObject);
            default:
                return recalcPpf(dbObject);
        }
    }

/**
 * Builds the yearly and monthly HTML reports, including the extension blocks when present.
 */
private Object buildHtmlReports(Object[] dbObject) {

    // The cast succeeds only when execute received a real PpfDatabase[]. A plain Object[] holding
    // a database throws ClassCastException here.
    PpfDatabase[] dbArray = (PpfDatabase[]) dbObject;

    // Both PPF lists are indexed below without bounds checks. The yearly loop reads 16 rows and
    // the monthly loop reads 192 (16 years of 12 months), so fewer stored rows throw
    // IndexOutOfBoundsException.
    ArrayList yearList = dbArray[0].loadYearly();
    ArrayList monthList = dbArray[0].loadMonthly();
    ArrayList extnYearList = dbArray[0].loadExtnYearly();
    ArrayList extnMonthList = dbArray[0].loadExtnMonthly();

    ArrayList reportList = new ArrayList();

    //*** Yearly report ***
    StringBuilder builder = new StringBuilder();
    // The page start and the header row are written before any data row. The six headers come from
    // a fixed array, one for each data column of the rows below.
    ReportPages.appendPpfPageStartAlt(builder, "YEARLY");
    builder.append("<table border=\"1\" align=\"center\">");
    builder.append("<tr>");
    // The loop counter is replaced by the helper's return value. The helper must therefore return
    // the next column index for each header to be written once and for the loop to end.
    int i = 0;
    while (i < 6) {
        i = TableViews.appendWrappedAndAdvance(new StringBuilder("<th>"), ReportPages.financialYearThirdHeaders[i], "</th>", builder, i, 1);
    }
    builder.append("</tr>");

    // i now counts financial years from 1, and list row i - 1 is shown as year i. The last-cell
    // helper returns the next year, in the same way as the header loop.
    i = 1;
    while (i <= 16) {
        YearlyRow2 yearlyRow = (YearlyRow2) yearList.get(i - 1);
        // Cells are built as a chain: each helper receives the builder returned by the previous
        // call and the opening tag for the next cell. The calls must stay in column order to line
        // up with the six headers.
        StringBuilder cells = TableViews.appendNumberCell(i, HtmlText.appendAndStart(builder, "<tr>", "<td align=\"right\">"), "</td>", builder, "<td align=\"right\">");
        cells = TableViews.appendAmountCell(yearlyRow.yearlyDeposit, cells, "</td>", builder, "<td align=\"right\">");
        cells = TableViews.appendAmountCell(yearlyRow.yearlyInterest, cells, "</td>", builder, "<td align=\"right\">");
        cells = TableViews.appendAmountCell(yearlyRow.yearEndBalance, cells, "</td>", builder, "<td align=\"right\">");
        cells = TableViews.appendAmountCell(yearlyRow.eligibleLoanAmount, cells, "</td>", builder, "<td align=\"right\">");
        i = TableViews.appendLastCellAndAdvance(yearlyRow.eligibleWithdrawalAmount, cells, "</td>", builder, "</tr>", i, 1);
    }
    builder.append("</table>");

    // Extension rows are grouped in blocks of five years, and integer division drops a partial
    // block. For example, 12 stored rows give 2 blocks, and rows 10 and 11 are not shown. A count
    // from 1 to 4 still writes the extension header, followed by an empty table.
    int extnYearCount = extnYearList.size();
    int blocks = extnYearCount / 5;
    if (extnYearCount != 0) {
        // The extension section goes into the same yearly page, after the PPF table. It has its
        // own header row of six columns.
        ReportPages.appendExtnHeader(builder, "YEARLY");
        builder.append("<table border=\"1\" align=\"center\">");
        builder.append("<tr>");
        int column = 0;
        while (column < 6) {
            column = TableViews.appendWrappedAndAdvance(new StringBuilder("<th>"), ReportPages.extnYearlyHeaders[column], "</th>", builder, column, 1);
        }
        builder.append("</tr>");

        int index = 0;
        for (int block = 1; block <= blocks; block++) {
            // The block's withdrawal limit is read from its fifth year, which is where recalc
            // stores it. For example, block 2 reads row 2 * 5 - 1 = 9.
            BigDecimal maxWithdrawal = ((ExtnYearlyRow) extnYearList.get(block * 5 - 1)).eligibleWithdrawalAmount;
            // There are five fragments, one per year row, so reading the last column down a block
            // gives one sentence. The list must keep exactly five entries, because the row loop
            // indexes it with year - 1.
            ArrayList notes = new ArrayList();
            notes.add(" Maximum of");
            notes.add(" Rs. " + CurrencyFormatter.format(maxWithdrawal));
            notes.add(" during the");
            notes.add(" 5 year");
            notes.add(" block");

            // The withdrawal note is shown only for blocks with deposits
            int scanIndex = index;
            // The scan starts at the block's first row without moving index, so the row loop below
            // still begins at that row. It stops at the first year whose deposit is not zero.
            // compareTo is used so that a zero of any scale, such as 0.00, counts as zero, which
            // BigDecimal.equals would not do.
            int scanYear = 1;
            boolean hasDeposit;
            while (true) {
                if (scanYear > 5) {
                    hasDeposit = false;
                    break;
                }
                ExtnYearlyRow scanRow = (ExtnYearlyRow) extnYearList.get(scanIndex);
                scanIndex++;
                if (scanRow.yearlyDeposit.compareTo(BigDecimal.ZERO) != 0) {
                    hasDeposit = true;
                    break;
                }
                scanYear++;
            }

            // index advances by five per block, so after block b it points at row b * 5, the first
            // row of the next block.
            for (int year = 1; year <= 5; year++) {
                ExtnYearlyRow extnRow = (ExtnYearlyRow) extnYearList.get(index);
                index++;
                StringBuilder cells = TableViews.appendNumberCell(year, HtmlText.appendAndStart(builder, "<tr>", "<td align=\"right\">"), "</td>", builder, "<td align=\"right\">");
                cells = TableViews.appendAmountCell(extnRow.yearlyDeposit, cells, "</td>", builder, "<td align=\"right\">");
                cells = TableViews.appendAmountCell(extnRow.yearlyInterest, cells, "</td>", builder, "<td align=\"right\">");
                cells = TableViews.appendAmountCell(extnRow.yearEndBalance, cells, "</td>", builder, "<td align=\"right\">");
                // When the block has any deposit, the last column shows this year's note fragment;
                // otherwise it repeats the year-end balance. The builder returned by the loan cell
                // is completed with that text and appended whole, which closes the row's last
                // cell.
                if (hasDeposit) {
                    builder.append(TableViews.appendAmountCell(extnRow.eligibleLoanAmount, cells, "</td>", builder, "<td align=\"right\">")
                            .append((String) notes.get(year - 1)).append("</td>").toString());
                } else {
                    builder.append(TableViews.appendAmountCell(extnRow.eligibleLoanAmount, cells, "</td>", builder, "<td align=\"right\">")
                            .append(CurrencyFormatter.format(extnRow.yearEndBalance)).append("</td>").toString());
                }
                builder.append("</tr>");
            }
            // Each block ends with a full-width row that carries its number. colspan 6 matches the
            // six extension headers.
            TableViews.appendCenteredRow(builder, "<tr>", "<td align=\"center\" colspan=\"6\">End of Extension Block - ", block, "</td>");
            builder.append("</tr>");
        }
        builder.append("</table>");
    }
    // Both pages end with the same footer. The yearly page becomes list element 0, which
    // onPostExecute writes to the yearly HTML file.
    ReportPages.appendFooter(builder);
    reportList.add(builder.toString());

    //*** Monthly report ***
    StringBuilder monthBuilder = new StringBuilder();
    ReportPages.appendPpfPageStartAlt(monthBuilder, "MONTHLY");
    monthBuilder.append("<table border=\"1\" align=\"center\">");
    monthBuilder.append("<tr>");
    i = 0;
    while (i < 5) {
        i = TableViews.appendWrappedAndAdvance(new StringBuilder("<th>"), ReportPages.monthlyRateHeaders[i], "</th>", monthBuilder, i, 1);
    }
    monthBuilder.append("</tr>");

    // monthIndex runs across all years without reset, so year y, month m reads row (y - 1) * 12 +
    // m - 1. For example, January of year 2 is month 1 of year 2 and reads row 12.
    int monthIndex = 0;
    for (int year = 1; year <= 16; year++) {
        int month = 1;
        while (month <= 12) {
            Projection2 monthRow = (Projection2) monthList.get(monthIndex);
            monthIndex++;
            // The month label is taken from SchemeConstants2.monthNames at month - 1, so that
            // table needs at least twelve entries. The label cell is closed and appended here,
            // before the numeric chain starts.
            monthBuilder.append(HtmlText.appendAndStart(monthBuilder, "<tr>", "<td align=\"right\">").append(SchemeConstants2.monthNames[month - 1])
                    .append("</td>").toString());
            // A fresh builder opens the deposit cell, because the label cell was already closed
            // and appended on the previous statement.
            StringBuilder cells = new StringBuilder("<td align=\"right\">");
            cells = TableViews.appendAmountCell(monthRow.monthlyDeposit, cells, "</td>", monthBuilder, "<td align=\"right\">");
            cells = TableViews.appendAmountCell(monthRow.monthlyInterestRate, cells, "</td>", monthBuilder, "<td align=\"right\">");
            cells = TableViews.appendAmountCell(monthRow.monthlyInterest, cells, "</td>", monthBuilder, "<td align=\"right\">");
            // As in the header loop, month takes the helper's return value. The helper must return
            // month + 1 for exactly twelve rows to be written per year.
            month = TableViews.appendLastCellAndAdvance(monthRow.monthEndBalance, cells, "</td>", monthBuilder, "</tr>", month, 1);
        }
        // Each twelve-month run ends with a full-width row naming that financial year. colspan 5
        // matches the five monthly columns.
        TableViews.appendCenteredRow(monthBuilder, "<tr>", "<td align=\"center\" colspan=\"5\">End of Financial Year - ", year, "</td>");
        monthBuilder.append("</tr>");
    }
    monthBuilder.append("</table>");

    int extnMonthCount = extnMonthList.size();
    // Each extension block holds 5 years of 12 months, which is 60 rows. Integer division drops a
    // trailing partial block, so 130 rows give 2 blocks.
    int monthBlocks = extnMonthCount / 60;
    if (extnMonthCount != 0) {
        ReportPages.appendExtnHeader(monthBuilder, "MONTHLY");
        monthBuilder.append("<table border=\"1\" align=\"center\">");
        monthBuilder.append("<tr>");
        int column = 0;
        while (column < 5) {
            column = TableViews.appendWrappedAndAdvance(new StringBuilder("<th>"), ReportPages.extnMonthlyHeaders[column], "</th>", monthBuilder, column, 1);
        }
        monthBuilder.append("</tr>");

        // One running index covers all blocks, so block b, year y, month m reads row (b - 1) * 60
        // + (y - 1) * 12 + m - 1.
        int index = 0;
        for (int block = 1; block <= monthBlocks; block++) {
            for (int year = 1; year <= 5; year++) {
                int month = 1;
                while (month <= 12) {
                    LoanOptions extnMonthRow = (LoanOptions) extnMonthList.get(index);
                    index++;
                    monthBuilder.append(HtmlText.appendAndStart(monthBuilder, "<tr>", "<td align=\"right\">")
                            .append(SchemeConstants2.monthNames[month - 1]).append("</td>").toString());
                    StringBuilder cells = new StringBuilder("<td align=\"right\">");
                    cells = TableViews.appendAmountCell(extnMonthRow.monthlyDeposit, cells, "</td>", monthBuilder, "<td align=\"right\">");
                    cells = TableViews.appendAmountCell(extnMonthRow.monthlyInterestRate, cells, "</td>", monthBuilder, "<td align=\"right\">");
                    cells = TableViews.appendAmountCell(extnMonthRow.monthlyInterest, cells, "</td>", monthBuilder, "<td align=\"right\">");
                    month = TableViews.appendLastCellAndAdvance(extnMonthRow.monthEndBalance, cells, "</td>", monthBuilder, "</tr>", month, 1);
                }
                // Year numbers restart at 1 in every block, so the end-of-year rows read 1 to 5.
                // The block row that follows tells the blocks apart.
                TableViews.appendCenteredRow(monthBuilder, "<tr>", "<td align=\"center\" colspan=\"5\">End of Financial Year - ", year, "</td>");
                monthBuilder.append("</tr>");
            }
            TableViews.appendCenteredRow(monthBuilder, "<tr>", "<td align=\"center\" colspan=\"5\">End of Extension Block - ", block, "</td>");
            monthBuilder.append("</tr>");
        }
        monthBuilder.append("</table>");
    }
    ReportPages.appendFooter(monthBuilder);
    reportList.add(monthBuilder.toString());

    // Element 0 is the yearly page and element 1 the monthly page. onPostExecute mode 0 depends on
    // this order.
    return reportList;
}

/**
 * Builds the yearly, monthly and loan and withdrawal tables of the PPF report.
 */
private Object buildTables(Object[] dbObject) {

    PpfDatabase[] dbArray = (PpfDatabase[]) dbObject;

    ArrayList reportList = new ArrayList();
    int j = 0;

    ArrayList yearList = dbArray[0].loadYearly();
    ArrayList monthList = dbArray[0].loadMonthly();
    Object extnTable = PpfExtensionTableBuilder.extensionHeaders;

    String[][] headerArray;

    YearlyRow2 yearlyRow;
    Projection2 monthRow;

    int year, month, number;
    int count = 0;

    // The builder is given the activity, both PPF row lists and five colours before any rows are
    // built. The loops below read the rows and the cell colours back from it.
    PpfExtensionTableBuilder ppfExtnTable = new PpfExtensionTableBuilder(1);

    ppfExtnTable.context = this.activity;
    ppfExtnTable.yearlyRows = yearList;
    ppfExtnTable.monthlyRows = monthList;

    // Each colour is resolved once here and reused for every cell, instead of being looked up
    // again for each TextView.
    ppfExtnTable.headerTextColor = this.activity.getResources().getColor(R.color.report_header_text_color);
    ppfExtnTable.bodyTextColor = this.activity.getResources().getColor(R.color.table_header_text_color);
    ppfExtnTable.cellTextColor = this.activity.getResources().getColor(R.color.table_cell_text_color);
    ppfExtnTable.footerTextColor = this.activity.getResources().getColor(R.color.table_footer_text_color);
    ppfExtnTable.noteTextColor = this.activity.getResources().getColor(R.color.table_note_text_color);


    //*** Table 1 ***
    ArrayList yearlyTableRows = new ArrayList();

    headerArray = PpfExtensionTableBuilder.yearlyHeaders;

    // The column count comes from the second header row and drives the cell loops. Only columns 0
    // to 3 have cases, so any further column would get a styled cell with no text.
    number = headerArray[1].length; //Number of columns.

    // Called before any data row is added, so the rows buildRows appends come first in the list.
    ppfExtnTable.buildRows(yearlyTableRows, headerArray);

    // Year y shows row y - 1, which recalcPpf filled with that year's deposit, interest and
    // closing balance.
    for (year = 1; year <= 16; year++) {

        yearlyRow = (YearlyRow2) ppfExtnTable.yearlyRows.get(year - 1);

        TableRow dataRow = new TableRow(this.activity);

        // Alternating drawables stripe the table: year 1 gets the odd-row background and year 2
        // the even one.
        int rowColor;
        if ((year % 2) == 0) {
            rowColor = R.drawable.custom_table_even_row;
        } else {
            rowColor = R.drawable.custom_table_odd_row;
        }

        for (j = 0; j < number; j++) {

            TextView textView = new TextView(this.activity);
            textView.setBackgroundResource(rowColor);
            textView.setGravity(Gravity.RIGHT);
            // The text appearance is applied before setTextColor, because a style can carry its
            // own text colour, which would otherwise replace the builder's cell colour.
            textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Body2);
            textView.setTextColor(ppfExtnTable.cellTextColor);

            switch (j) {
            case 0:
                textView.setText(String.valueOf(year));
                break;
            case 1:
                textView.setText(CurrencyFormatter.format(yearlyRow.yearlyDeposit));
                break;
            case 2:
                textView.setText(CurrencyFormatter.format(yearlyRow.yearlyInterest));
                break;
            case 3:
                textView.setText(CurrencyFormatter.format(yearlyRow.yearEndBalance));
                break;
            }

            dataRow.addView(textView);
        }

        yearlyTableRows.add(dataRow);
    }

    // The footer reads the 16th year. Its totalDeposit and totalInterest are cumulative over the
    // whole term, and its year-end balance is the final balance.
    yearlyRow = (YearlyRow2) ppfExtnTable.yearlyRows.get(15);

    TableRow footerRow = new TableRow(this.activity);

    for (j = 0; j < number; j++) {

        TextView textView = new TextView(this.activity);
        textView.setBackgroundResource(R.drawable.custom_table_footer);
        textView.setGravity(Gravity.CENTER);
        textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
        textView.setTextColor(ppfExtnTable.footerTextColor);

        switch (j) {
        case 0:
            textView.setText("Total");
            break;
        case 1:
            textView.setText(CurrencyFormatter.format(yearlyRow.totalDeposit));
            break;
        case 2:
            textView.setText(CurrencyFormatter.format(yearlyRow.totalInterest));
            break;
        case 3:
            textView.setText(CurrencyFormatter.format(yearlyRow.yearEndBalance));
            break;
        }

        footerRow.addView(textView);
    }

    yearlyTableRows.add(footerRow);

    // An empty TextView spanning every column ends the table with a blank row. span is set on a
    // fresh LayoutParams so that the blank cell covers all number columns.
    TableRow.LayoutParams spanLayoutParams = new TableRow.LayoutParams();
    spanLayoutParams.span = number;

    TableRow lineRow = new TableRow(this.activity);

    TextView lineTextView = new TextView(this.activity);
    lineTextView.setLayoutParams(spanLayoutParams);

    lineRow.addView(lineTextView);

    yearlyTableRows.add(lineRow);


    // Each table is added as its own list of TableRow objects. onPostExecute mode 5 reads them
    // back at positions 0, 1 and 2.
    reportList.add(yearlyTableRows);


    //*** Table 2 ***
    headerArray = PpfExtensionTableBuilder.yearlyYearMonthTable;

    // The monthly table has its own header array. The five cases below expect five columns.
    number = headerArray[1].length; //Number of columns.

    ArrayList monthlyTableRows = new ArrayList();

    Context context = ppfExtnTable.context;

    TableRow row = new TableRow(context);

    spanLayoutParams = new TableRow.LayoutParams();
    spanLayoutParams.span = number;

    // The title cell spans every column, so the report heading sits above the whole table.
    TextView textView = TableViews.createCellWithParams(context, spanLayoutParams, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

    TableViews.setColoredTextRow(textView, ppfExtnTable.headerTextColor, "PPF Monthly Report", row, textView);

    monthlyTableRows.add(row);


    context = ppfExtnTable.context;
    row = new TableRow(context);
    // An empty label row separates the title from the first year's header rows.
    TableViews.addLabelRow(context, "", row, monthlyTableRows, row);

    // When true, the next month row is preceded by a new year section with two header rows. The
    // flag is cleared after those headers and set again after each twelfth-month footer.
    boolean showHeader = true;

    for (year = 1; year <= 16; year++) {

        for (month = 1; month <= 12; month++) {

            if (showHeader) {

                int textColor = ppfExtnTable.bodyTextColor;

                // First row: year title, second row: column headings
                for (int s = 0; s < 2; s++) {
                    TableRow columnHeaderRow = new TableRow(context);
                    // Header row 0 holds a single title cell spanning every column, with the year
                    // number added to headerArray[0][0]. Header row 1 holds one heading per
                    // column, taken from headerArray[1].
                    if (s == 0) {
                        spanLayoutParams = new TableRow.LayoutParams();
                        spanLayoutParams.span = number;
                        textView = TableViews.createBackedCell(context, spanLayoutParams, R.drawable.custom_table_header, Gravity.CENTER);

                        textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        textView.setTextColor(textColor);

                        TableViews.setTextWithValue(new StringBuilder(), headerArray[s][0], year, textView);

                        columnHeaderRow.addView(textView);

                    } else {
                        j = 0;
                        while (j < number) {
                            textView = TableViews.createHeaderCell(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(textColor);
                            // As in the HTML header loops, j takes the return value of this call,
                            // so the call must yield the next column for the loop to end.
                            j = g1_2.addCell(textView, headerArray[s][j], columnHeaderRow, textView, j, 1);
                        }
                    }
                    monthlyTableRows.add(columnHeaderRow);
                }

                showHeader = false;
            }

            // count is post-incremented and never reset, so the 192 rows are read year by year.
            // For example, month 1 of year 3 reads row 24.
            monthRow = (Projection2) ppfExtnTable.monthlyRows.get(count++);

            TableRow monthRowView = new TableRow(context);

            int rowColor;
            // Striping here follows the month number, so every year section starts on an odd-row
            // background.
            if ((month % 2) == 0) {
                rowColor = R.drawable.custom_table_even_row;
            } else {
                rowColor = R.drawable.custom_table_odd_row;
            }

            for (j = 0; j < number; j++) {

                textView = TableViews.createHeaderCell(context, rowColor, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(ppfExtnTable.cellTextColor);

                switch (j) {
                    case 0:
                        textView.setText(SchemeConstants2.monthNames[month - 1]);
                        break;
                    case 1:
                        textView.setText(CurrencyFormatter.format(monthRow.monthlyDeposit));
                        break;
                    case 2:
                        textView.setText(CurrencyFormatter.format(monthRow.monthlyInterestRate));
                        break;
                    case 3:
                        textView.setText(CurrencyFormatter.format(monthRow.monthlyInterest));
                        break;
                    case 4:
                        textView.setText(CurrencyFormatter.format(monthRow.monthEndBalance));
                        break;
                }

                monthRowView.addView(textView);
            }
            monthlyTableRows.add(monthRowView);


            // The twelfth row of each year closes the section with a totals row and a spacer, then
            // sets the header flag again.
            if (month == 12) {

                footerRow = new TableRow(context);

                for (j = 0; j < number; j++) {

                    textView = TableViews.createHeaderCell(context, R.drawable.custom_table_footer, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView.setTextColor(ppfExtnTable.footerTextColor);

                    switch (j) {
                        case 0:
                            textView.setText("Total");
                            break;
                        case 1:
                            // The footer reads the twelfth month row. Its yearlyDeposit and
                            // yearlyInterest were accumulated through the year by recalcPpf, and
                            // its month-end balance already includes the interest credited at year
                            // end.
                            textView.setText(CurrencyFormatter.format(monthRow.yearlyDeposit));
                            break;
                        case 2:
                            // The rate column is left blank in the footer, so the five cells stay
                            // aligned with the headers.
                            textView.setText("");
                            break;
                        case 3:
                            textView.setText(CurrencyFormatter.format(monthRow.yearlyInterest));
                            break;
                        case 4:
                            textView.setText(CurrencyFormatter.format(monthRow.monthEndBalance));
                            break;
                    }

                    footerRow.addView(textView);
                }

                monthlyTableRows.add(footerRow);


                Context labelContext = ppfExtnTable.context;
                row = new TableRow(labelContext);

                TableViews.addLabelRow(labelContext, "", row, monthlyTableRows, row);

                showHeader = true;
            }
        }
    }

    // A blank row spanning every column ends the monthly table, as it does the yearly one.
    spanLayoutParams = new TableRow.LayoutParams();
    spanLayoutParams.span = number;

    lineRow = new TableRow(context);

    lineTextView = new TextView(context);
    lineTextView.setLayoutParams(spanLayoutParams);

    lineRow.addView(lineTextView);

    monthlyTableRows.add(lineRow);


    reportList.add(monthlyTableRows);


    //*** Table 3 ***
    context = ppfExtnTable.context;
    // The loan and withdrawal table reuses the yearly rows. It shows the closing balance and the
    // loan and withdrawal limits that recalcPpf set.
    headerArray = PpfExtensionTableBuilder.loanWithdrawalTable;

    number = headerArray[1].length; //Number of columns.

    ArrayList lAndWTableRows = new ArrayList();

    ppfExtnTable.buildRows(lAndWTableRows, headerArray);

    for (year = 1; year <= 16; year++) {

        yearlyRow = (YearlyRow2) ppfExtnTable.yearlyRows.get(year - 1);

        TableRow dataRow = new TableRow(context);

        int rowColor;
        if ((year % 2) == 0) {
            rowColor = R.drawable.custom_table_even_row;
        } else {
            rowColor = R.drawable.custom_table_odd_row;
        }

        for (j = 0; j < number; j++) {

            textView = TableViews.createHeaderCell(context, rowColor, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Body2);
            textView.setTextColor(ppfExtnTable.cellTextColor);

            switch (j) {
            case 0:
                textView.setText(String.valueOf(year));
                break;
            case 1:
                textView.setText(CurrencyFormatter.format(yearlyRow.yearEndBalance));
                break;
            case 2:
                textView.setText(CurrencyFormatter.format(yearlyRow.eligibleLoanAmount));
                break;
            case 3:
                textView.setText(CurrencyFormatter.format(yearlyRow.eligibleWithdrawalAmount));
                break;
            }

            dataRow.addView(textView);
        }

        lAndWTableRows.add(dataRow);
    }

    // This LayoutParams object is set on both the spacer cell and the note cell below, so both
    // span every column.
    spanLayoutParams = new TableRow.LayoutParams();
    spanLayoutParams.span = number;

    lineRow = new TableRow(context);

    lineTextView = new TextView(context);
    lineTextView.setLayoutParams(spanLayoutParams);

    lineRow.addView(lineTextView);

    lAndWTableRows.add(lineRow);


    footerRow = new TableRow(context);

    textView = new TextView(context);
    textView.setLayoutParams(spanLayoutParams);
    textView.setBackgroundResource(R.drawable.custom_table_footer);
    textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2);
    textView.setTextColor(ppfExtnTable.noteTextColor);
    // The note is a string resource parsed as HTML, so markup in it shows as styling in the
    // TextView.
    textView.setText(Html.fromHtml(context.getString(R.string.text_LAndW_note)));

    footerRow.addView(textView);

    lAndWTableRows.add(footerRow);


    // A second spacer after the note gets its own LayoutParams with the same span.
    TableRow.LayoutParams lastLayoutParams = new TableRow.LayoutParams();
    lastLayoutParams.span = number;

    lineRow = new TableRow(context);

    lineTextView = new TextView(context);
    lineTextView.setLayoutParams(lastLayoutParams);

    lineRow.addView(lineTextView);

    lAndWTableRows.add(lineRow);


    reportList.add(lAndWTableRows);


    return reportList;
}

/**
 * Builds the pie and line charts of the PPF report.
 */
private Object buildGraphs(Object[] dbObject) {

    PpfDatabase[] dbArray = (PpfDatabase[]) dbObject;
    LineChartData lineChartData;
    ArrayList yearList = dbArray[0].loadYearly();
    // Row 15 is the 16th financial year. recalcPpf stores the deposit and interest percentages
    // only on this row, so the pie is drawn from it.
    YearlyRow2 yearlyRow = (YearlyRow2) yearList.get(15);

    int i;
    ArrayList arrayList = new ArrayList();
    ChartSeries[] depositSeries = new ChartSeries[3];
    ArrayList viewList = new ArrayList();
    TextView textView;
    int backgroundColor, titleColor, unitColor, lineColor, maturityColor;
    float textSize;
    int[] legendColor = new int[2];
    PieChartConfig pieConfig;
    PieChartData pieData;
    // These names are rebuilt below into labels carrying the percentages. Their order matches the
    // legend colours at indexes 0 and 1.
    String[] labels = new String[] {"Deposit", "Interest"};

    //** Pie Chart Area **
    backgroundColor = this.activity.getResources().getColor(R.color.graph_background_color);
    titleColor = this.activity.getResources().getColor(R.color.graph_header_color);
    unitColor = this.activity.getResources().getColor(R.color.graph_label_color);
    textSize = this.activity.getResources().getDimension(R.dimen.graph_labels_text_size);
    lineColor = this.activity.getResources().getColor(R.color.table_border);
    legendColor[0] = this.activity.getResources().getColor(R.color.deposit_legend);
    legendColor[1] = this.activity.getResources().getColor(R.color.interest_legend);
    maturityColor = this.activity.getResources().getColor(R.color.maturity_legend);
    // The shares are stored rounded to two decimal places and are converted to double for the
    // chart data.
    double d1 = yearlyRow.depositPercentage.doubleValue();
    double d2 = yearlyRow.interestPercentage.doubleValue();
    StringBuilder labelBuilder = new StringBuilder();
    // The label is written into labelBuilder, and the percent sign is appended afterwards, so each
    // label ends with %.
    g1_2.appendLabel(labelBuilder, labels[0], " - ", d1);
    labels[0] = labelBuilder.append("%").toString();
    labelBuilder = new StringBuilder();
    g1_2.appendLabel(labelBuilder, labels[1], " - ", d2);
    labels[1] = labelBuilder.append("%").toString();
    pieConfig = new PieChartConfig();
    pieData = new PieChartData();

    // Entries are added in the same order as the slice renderers below, so deposit takes
    // legendColor[0] and interest takes legendColor[1].
    pieData.add(labels[0], d1);
    pieData.add(labels[1], d2);

    // One PieSlice is added per entry, and each carries the colour of the entry at the same
    // position.
    for (i = 0; i < 2; i++) {
        PieSlice slice = new PieSlice();
        slice.color = legendColor[i];
        slice.highlighted = false;
        pieConfig.addSeriesRenderer(slice);
    }
    pieConfig.applyBackgroundColor = true;
    pieConfig.backgroundColor = backgroundColor;
    pieConfig.zoomButtonsVisible = false;
    pieConfig.showLabels = true;
    pieConfig.showLegend = true;
    pieConfig.labelsColor = unitColor;
    pieConfig.labelsTextSize = textSize;
    pieConfig.legendTextSize = textSize;
    pieConfig.startAngle = 180.0F;
    pieConfig.fitLegend = true;

    textView = new TextView(this.activity);
    textView.setBackgroundColor(backgroundColor);
    textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
    textView.setTextColor(titleColor);
    textView.setPadding(16, 16, 16, 16);

    String title = "PPF - Returns Percentage";
    // The title TextView goes into viewList first, so it sits at index 0, where onPostExecute
    // reads the title.
    MoneyMath.addTitledView(textView, 17, title, viewList, textView);

    // viewList is replaced by the return value before the line chart title is added to it.
    // onPostExecute mode 4 expects arrayList to end up holding the pie list at index 0 and the
    // line list at index 1, each ordered title, data, config.
    viewList = TableViews.addEntriesAndNewList(viewList, pieData, pieConfig, arrayList, viewList);

    //*** Line Chart Area ***
    depositSeries[0] = new ChartSeries("Deposit");
    depositSeries[1] = new ChartSeries("Interest");
    depositSeries[2] = new ChartSeries("Maturity");

    YearlyRow2 row;

    // Each series starts at the origin, so all three lines begin at year 0 with an amount of zero.
    depositSeries[0].add(0.0, 0.0);
    depositSeries[1].add(0.0, 0.0);
    depositSeries[2].add(0.0, 0.0);

    i = 1;

    // x is the year number from 1 to 16. Deposit and interest use the cumulative totals, so each
    // point shows the amount built up by that year's end, while the maturity line uses the closing
    // balance.
    while (i <= 16) {

        row = (YearlyRow2) yearList.get(i - 1);

        double year = i;

        depositSeries[0].add(year, DecimalParser.toChartValue(row.totalDeposit));
        depositSeries[1].add(year, DecimalParser.toChartValue(row.totalInterest));
        // This statement also drives the loop: i is reassigned from the call's return value, and
        // the loop ends only when that value exceeds 16.
        i = g1_2.addPoint(row.yearEndBalance, depositSeries[2], year, i, 1);

    }

    // The three series are passed in the order deposit, interest, maturity, which matches the
    // order of the renderers added to lineConfig below.
    lineChartData = g1_2.lineChartData(depositSeries[0], depositSeries[1], depositSeries[2]);

    LineSeriesStyle depositLineStyle = new LineSeriesStyle();
    depositLineStyle.color = legendColor[0];
    depositLineStyle.lineWidth = 2.0F;

    LineSeriesStyle interestLineStyle = new LineSeriesStyle();
    interestLineStyle.color = legendColor[1];
    interestLineStyle.lineWidth = 2.0F;

    LineSeriesStyle maturityLineStyle = new LineSeriesStyle();
    maturityLineStyle.color = maturityColor;
    maturityLineStyle.lineWidth = 2.0F;

    // Construct chart config

    LineChartConfig lineConfig = new LineChartConfig();

    lineConfig.applyBackgroundColor = true;
    lineConfig.backgroundColor = backgroundColor;
    lineConfig.marginsColor = backgroundColor;
    lineConfig.axisTitleColor = unitColor;
    lineConfig.axesColor = unitColor;
    lineConfig.labelsColor = unitColor;
    lineConfig.xLabelsColor = unitColor;
    lineConfig.yLabelsColors[0] = unitColor;
    // The first argument, 17, is one past the last plotted year, 16. buildExtnGraphs derives its
    // value the same way, as the row count plus one.
    lineConfig.setXAxisMax(17, 0);
    lineConfig.panEnabled = true;
    lineConfig.zoomEnabled = true;
    lineConfig.setGridColor(lineColor);
    lineConfig.showGridX = false;
    lineConfig.showGridY = false;
    lineConfig.showCustomGridX = false;
    lineConfig.showCustomGridY = false;

    lineConfig.chartTitle = "Financial Years (X)  vs  Amount in Lakhs (Y)";
    lineConfig.chartTitleTextSize = textSize;
    lineConfig.axisTitleTextSize = textSize;
    lineConfig.labelsTextSize = textSize;
    lineConfig.legendTextSize = textSize;
    lineConfig.yLabelsAlign = Paint.Align.LEFT;
    lineConfig.yLabelsPadding = -5.0F;
    lineConfig.updateLabels();
    lineConfig.xLabelsPadding = -1.0F;
    lineConfig.labelsScale = 1.0F;

    lineConfig.fitLegend = true;
    // Renderers are added in series order, deposit, interest, maturity, so each line gets the
    // colour of its legend.
    lineConfig.addSeriesRenderer(depositLineStyle);
    lineConfig.addSeriesRenderer(interestLineStyle);
    lineConfig.addSeriesRenderer(maturityLineStyle);

    textView = new TextView(this.activity);
    textView.setBackgroundColor(backgroundColor);
    textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
    textView.setTextColor(titleColor);
    textView.setPadding(16, 16, 16, 16);

    title = "PPF - Growth Trend";
    // The line title starts the second list at index 0, in the same place the pie title holds in
    // the first list.
    MoneyMath.addTitledView(textView, 17, title, viewList, textView);

    // After this call arrayList holds the two chart lists, which onPostExecute mode 4 reads at
    // indexes 0 and 1.
    TableViews.addEntries(viewList, lineChartData, lineConfig, arrayList, viewList);

    return arrayList;
}

/**
 * Recalculates the extension blocks, stores the yearly and monthly rows
 * and returns the last extension year.
 */
private Object recalc(Object[] dbObject)
{
    BigDecimal zero = BigDecimal.ZERO;
    PpfDatabase[] dbArray = (PpfDatabase[]) dbObject;
    ArrayList yearList = dbArray[0].loadExtnYearly();
    ArrayList monthList = dbArray[0].loadExtnMonthly();
    // The summary amount is the starting balance of the first block. It is also the base of block
    // 1's withdrawal limit and part of the deposit share.
    BigDecimal openingBalance = (BigDecimal) dbArray[0].loadExtnSummary().amount;

    ArrayList yearList2 = new ArrayList();
    ArrayList monthList2 = new ArrayList();

    // Only whole five-year blocks are recalculated. A trailing partial block keeps its stored
    // figures, although it is still written back below.
    int totalBlocks = yearList.size() / 5;

    BigDecimal depositSum = zero;
    BigDecimal totalDeposit = zero;
    BigDecimal pendingInterest = zero;
    int yearIndex = 0;
    int monthIndex = 0;
    // balance, the running totals and pendingInterest carry across years and blocks, so each block
    // continues from the previous block's closing balance.
    BigDecimal balance = openingBalance;
    BigDecimal totalInterest = zero;

    for (int block = 1; block <= totalBlocks; block++)
    {
        for (int year = 1; year <= 5; year++)
        {
            ExtnYearlyRow eyr = (ExtnYearlyRow) yearList.get(yearIndex);
            yearIndex++;
            BigDecimal yearlyInterest = zero;
            // Both yearly accumulators start again at zero in every year.
            BigDecimal yearlyDeposit = yearlyInterest;

            for (int month = 1; month <= 12; month++)
            {
                // Month rows are consumed in order through one running index, 12 per year and 60
                // per block. The monthly list must therefore hold at least totalBlocks * 60 rows.
                LoanOptions mr = (LoanOptions) monthList.get(monthIndex);
                monthIndex++;
                BigDecimal deposit = mr.monthlyDeposit;
                depositSum = depositSum.add(deposit);
                yearlyDeposit = yearlyDeposit.add(deposit);
                totalDeposit = totalDeposit.add(deposit);
                // The deposit is added before interest is computed, so a month's deposit earns
                // interest in that same month.
                balance = balance.add(deposit);
                BigDecimal rate = mr.monthlyInterestRate;
                BigDecimal nextPending = BigDecimal.ZERO;
                BigDecimal percentBase = SchemeConstants2.percentBase;
                RoundingMode rounding = SchemeConstants2.roundingMode;
                // The monthly interest is the balance times the annual rate divided by percentBase
                // and by monthsPerYear. Each division is rounded to 8 places with
                // SchemeConstants2.roundingMode, and the product keeps its full scale with no
                // further rounding.
                BigDecimal monthlyInterest = balance.multiply(rate.divide(percentBase, 8, rounding).divide(SchemeConstants2.monthsPerYear, 8, rounding));
                // Interest is not added to the balance month by month. It collects in
                // pendingInterest, so no month earns on interest accrued earlier in the same year.
                pendingInterest = pendingInterest.add(monthlyInterest);
                // Interest is credited to the balance at the end of the financial year
                if (month == 12)
                {
                    // At the twelfth month, the year's accrued interest is added to the yearly
                    // interest, the total interest and the balance, and pendingInterest drops back
                    // to zero. In months 1 to 11, yearlyInterest therefore stays at zero.
                    yearlyInterest = yearlyInterest.add(pendingInterest);
                    totalInterest = totalInterest.add(pendingInterest);
                    balance = balance.add(pendingInterest);
                    pendingInterest = nextPending;
                }
                // Each month row stores running values. yearlyDeposit and totalDeposit include
                // this month, and monthEndBalance includes interest only in the twelfth month.
                mr.yearlyDeposit = yearlyDeposit;
                mr.totalDeposit = totalDeposit;
                mr.monthlyInterest = monthlyInterest;
                mr.yearlyInterest = yearlyInterest;
                mr.totalInterest = totalInterest;
                mr.monthEndBalance = balance;
            }

            // The yearly row takes the values left after month 12, so its closing balance includes
            // that year's interest.
            eyr.yearlyDeposit = yearlyDeposit;
            eyr.totalDeposit = totalDeposit;
            eyr.yearlyInterest = yearlyInterest;
            eyr.totalInterest = totalInterest;
            eyr.yearEndBalance = balance;
        }
    }

    // Withdrawal limit of each block is stored on its last year
    for (int block = 1; block <= totalBlocks; block++)
    {
        // Block 1 bases its limit on the opening balance and stores it at row 4, the block's fifth
        // year.
        if (block == 1)
        {
            BigDecimal withdrawal = openingBalance.multiply(SchemeConstants2.sixtyPercent);
            ((ExtnYearlyRow) yearList.get(4)).eligibleWithdrawalAmount = withdrawal;
        } else {
            // For later blocks, start is the index of the block's first row. The base is the
            // closing balance of the previous block's last row, start - 1, and the limit goes on
            // this block's last row, start + 4. For example, block 3 gives start 10, reads row 9
            // and writes row 14.
            int start = (block - 1) * 5;
            BigDecimal withdrawal = ((ExtnYearlyRow) yearList.get(start - 1)).yearEndBalance.multiply(SchemeConstants2.sixtyPercent);
            ((ExtnYearlyRow) yearList.get(start + 4)).eligibleWithdrawalAmount = withdrawal;
        }
    }

    BigDecimal none = BigDecimal.ZERO;
    BigDecimal depositPercentage;
    BigDecimal interestPercentage;
    // A zero final balance would make the divisions below throw ArithmeticException, so both
    // shares are set to zero at scale 2 instead.
    if (balance.compareTo(none) == 0)
    {
        RoundingMode scaleRounding = SchemeConstants2.amountRoundingMode;
        depositPercentage = none.setScale(2, scaleRounding);
        interestPercentage = none.setScale(2, scaleRounding);
    } else {
        // The deposit share counts the opening balance together with the block deposits. Because
        // the balance is built only from these plus credited interest, the two shares describe the
        // whole final balance, apart from rounding.
        BigDecimal deposits = openingBalance.add(totalDeposit);
        RoundingMode rounding = SchemeConstants2.roundingMode;
        BigDecimal depositShare = deposits.divide(balance, 8, rounding);
        BigDecimal percentBase = SchemeConstants2.percentBase;
        BigDecimal depositPercent = depositShare.multiply(percentBase);
        RoundingMode scaleRounding = SchemeConstants2.amountRoundingMode;
        depositPercentage = depositPercent.setScale(2, scaleRounding);
        // Each share is an 8-place quotient, scaled by percentBase and then rounded to 2 places
        // with amountRoundingMode.
        interestPercentage = totalInterest.divide(balance, 8, rounding).multiply(percentBase).setScale(2, scaleRounding);
    }
    // The shares are stored on the last row of the last full block. With 12 stored rows and 2
    // blocks, that is row 9.
    ExtnYearlyRow lastRow = (ExtnYearlyRow) yearList.get(totalBlocks * 5 - 1);
    lastRow.depositPercentage = depositPercentage;
    lastRow.interestPercentage = interestPercentage;

    // Update yearly table

    SQLiteDatabase db = dbArray[0].getWritableDatabase();
    // Every loaded yearly row is written back, including any rows past the last full block. Rows
    // are matched on extension block and financial year, and an update whose key matches no stored
    // row changes nothing and inserts nothing.
    int size = yearList.size();
    int j = 0;
    while (j < size)
    {
        String[] whereArgs = new String[2];
        ExtnYearlyRow yearlyRow = (ExtnYearlyRow) yearList.get(j);
        j++;
        ContentValues contentValues = new ContentValues();
        contentValues.put("total_deposit", yearlyRow.totalDeposit.toString());
        contentValues.put("yearly_interest", yearlyRow.yearlyInterest.toString());
        contentValues.put("total_interest", yearlyRow.totalInterest.toString());
        contentValues.put("year_end_balance", yearlyRow.yearEndBalance.toString());
        contentValues.put("eligible_loan_amount", yearlyRow.eligibleLoanAmount.toString());
        contentValues.put("eligible_withdrawal_amount", yearlyRow.eligibleWithdrawalAmount.toString());
        // Every row's percentage fields are written here, so each row must hold non-null values.
        // Only the last full block's last row received new shares above.
        contentValues.put("deposit_percentage", yearlyRow.depositPercentage.toString());
        contentValues.put("interest_percentage", yearlyRow.interestPercentage.toString());
        // The where arguments fill the placeholders in order: block first, then financial year.
        whereArgs[0] = String.valueOf(yearlyRow.extnBlock);
        whereArgs[1] = String.valueOf(yearlyRow.financialYear);
        db.update("table_ppf_extn_yearly", contentValues, "extn_block = ? and financial_year = ? ", whereArgs);
    }
    // The handle is closed after the yearly loop, and a new one is fetched for the monthly table.
    db.close();

    // Update monthly table

    SQLiteDatabase monthDb = dbArray[0].getWritableDatabase();
    int monthSize = monthList.size();
    int k = 0;
    while (k < monthSize)
    {
        // Monthly rows are keyed on block, financial year and month, and the three placeholders
        // are filled in that order.
        String[] whereArgs = new String[3];
        LoanOptions mr = (LoanOptions) monthList.get(k);
        k++;
        ContentValues contentValues = new ContentValues();
        contentValues.put("yearly_deposit", mr.yearlyDeposit.toString());
        contentValues.put("total_deposit", mr.totalDeposit.toString());
        contentValues.put("monthly_interest", mr.monthlyInterest.toString());
        contentValues.put("yearly_interest", mr.yearlyInterest.toString());
        contentValues.put("total_interest", mr.totalInterest.toString());
        contentValues.put("month_end_balance", mr.monthEndBalance.toString());
        whereArgs[0] = String.valueOf(mr.extnBlock);
        whereArgs[1] = String.valueOf(mr.financialYear);
        whereArgs[2] = String.valueOf(mr.month);
        monthDb.update("table_ppf_extn_monthly", contentValues, "extn_block = ? and financial_year = ? and month = ?", whereArgs);
    }
    monthDb.close();

    // Returns the final stored row, which onPostExecute mode 3 shows as the maturity amount, total
    // deposits and total interest.
    return (ExtnYearlyRow) yearList.get(yearList.size() - 1);
}

/**
 * Recalculates the 16 PPF years, stores the yearly and monthly rows and
 * carries the final balance over as the extension opening balance.
 */
private Object recalcPpf(Object[] dbObject)
{
    BigDecimal zero = BigDecimal.ZERO;
    PpfDatabase[] dbArray = (PpfDatabase[]) dbObject;
    ArrayList yearList = dbArray[0].loadYearly();
    ArrayList monthList = dbArray[0].loadMonthly();

    ArrayList yearList2 = new ArrayList();
    ArrayList monthList2 = new ArrayList();

    BigDecimal balance = zero;
    BigDecimal depositSum = zero;
    BigDecimal totalDeposit = zero;
    BigDecimal pendingInterest = zero;
    BigDecimal totalInterest = zero;
    int monthIndex = 0;

    for (int year = 1; year <= 16; year++)
    {
        YearlyRow2 yearlyRow = (YearlyRow2) yearList.get(year - 1);
        // Each year's openingBalance is added to the carried balance rather than replacing it.
        // With every opening balance at zero, the balance grows from deposits and interest alone.
        balance = balance.add(yearlyRow.openingBalance);
        BigDecimal yearlyInterest = zero;
        BigDecimal yearlyDeposit = yearlyInterest;

        for (int month = 1; month <= 12; month++)
        {
            Projection2 monthRow = (Projection2) monthList.get(monthIndex);
            monthIndex++;
            BigDecimal deposit = monthRow.monthlyDeposit;
            depositSum = depositSum.add(deposit);
            yearlyDeposit = yearlyDeposit.add(deposit);
            totalDeposit = totalDeposit.add(deposit);
            balance = balance.add(deposit);
            BigDecimal rate = monthRow.monthlyInterestRate;
            BigDecimal nextPending = BigDecimal.ZERO;
            BigDecimal percentBase = SchemeConstants2.percentBase;
            RoundingMode rounding = SchemeConstants2.roundingMode;
            // Same formula as in recalc: the rate is divided by percentBase and by monthsPerYear,
            // each division rounded to 8 places. The result is multiplied by a balance that
            // already includes this month's deposit.
            BigDecimal monthlyInterest = balance.multiply(rate.divide(percentBase, 8, rounding).divide(SchemeConstants2.monthsPerYear, 8, rounding));
            // Accrued interest waits in pendingInterest until the twelfth month, so months 1 to 11
            // earn on a balance without any of this year's interest.
            pendingInterest = pendingInterest.add(monthlyInterest);
            // Interest is credited to the balance at the end of the financial year
            if (month == 12)
            {
                yearlyInterest = yearlyInterest.add(pendingInterest);
                totalInterest = totalInterest.add(pendingInterest);
                balance = balance.add(pendingInterest);
                pendingInterest = nextPending;
            }
            monthRow.yearlyDeposit = yearlyDeposit;
            monthRow.totalDeposit = totalDeposit;
            monthRow.monthlyInterest = monthlyInterest;
            monthRow.yearlyInterest = yearlyInterest;
            monthRow.totalInterest = totalInterest;
            monthRow.monthEndBalance = balance;
        }

        // Yearly figures are taken after month 12. Year 16's row then holds the lifetime totals
        // that the table footer, the pie chart and the result panel read.
        yearlyRow.yearlyDeposit = yearlyDeposit;
        yearlyRow.totalDeposit = totalDeposit;
        yearlyRow.yearlyInterest = yearlyInterest;
        yearlyRow.totalInterest = totalInterest;
        yearlyRow.yearEndBalance = balance;
    }

    // The limits are computed in a second pass, over closing balances that the first pass has
    // already set for all 16 years.
    for (int year = 1; year <= 16; year++)
    {
        YearlyRow2 yearlyRow = (YearlyRow2) yearList.get(year - 1);
        BigDecimal none = BigDecimal.ZERO;
        // Loans only in years 3 to 6
        if (year != 3 && year != 4 && year != 5 && year != 6)
        {
            yearlyRow.eligibleLoanAmount = none;
        } else {
            // Years 3 to 6 allow a loan based on the closing balance two years earlier, multiplied
            // by twentyFivePercent. For example, year 3 reads row 0 (year 1) and year 6 reads row
            // 3 (year 4).
            yearlyRow.eligibleLoanAmount = ((YearlyRow2) yearList.get(year - 3)).yearEndBalance.multiply(SchemeConstants2.twentyFivePercent);
        }
        // Withdrawals from year 7
        if (year >= 7)
        {
            // From year 7, the withdrawal base is the closing balance four years earlier,
            // multiplied by fiftyPercent. For example, year 7 reads row 2 (year 3) and year 16
            // reads row 11 (year 12).
            yearlyRow.eligibleWithdrawalAmount = ((YearlyRow2) yearList.get(year - 5)).yearEndBalance.multiply(SchemeConstants2.fiftyPercent);
        } else {
            yearlyRow.eligibleWithdrawalAmount = none;
        }
    }

    BigDecimal none = BigDecimal.ZERO;
    BigDecimal depositPercentage;
    BigDecimal interestPercentage;
    // The zero guard and share formulas match recalc, except that the deposit share here uses
    // totalDeposit alone. Any yearly opening balances are part of the balance but appear in
    // neither share.
    if (balance.compareTo(none) == 0)
    {
        RoundingMode scaleRounding = SchemeConstants2.amountRoundingMode;
        depositPercentage = none.setScale(2, scaleRounding);
        interestPercentage = none.setScale(2, scaleRounding);
    } else {
        RoundingMode rounding = SchemeConstants2.roundingMode;
        BigDecimal depositShare = totalDeposit.divide(balance, 8, rounding);
        BigDecimal percentBase = SchemeConstants2.percentBase;
        BigDecimal depositPercent = depositShare.multiply(percentBase);
        RoundingMode scaleRounding = SchemeConstants2.amountRoundingMode;
        depositPercentage = depositPercent.setScale(2, scaleRounding);
        interestPercentage = totalInterest.divide(balance, 8, rounding).multiply(percentBase).setScale(2, scaleRounding);
    }
    // The shares are stored only on year 16, the row that buildGraphs reads.
    YearlyRow2 lastRow = (YearlyRow2) yearList.get(15);
    lastRow.depositPercentage = depositPercentage;
    lastRow.interestPercentage = interestPercentage;

    // Update yearly table

    SQLiteDatabase db = dbArray[0].getWritableDatabase();
    // All yearly rows are written back, keyed by financial year. opening_balance is written back
    // exactly as it was loaded.
    int size = yearList.size();
    int j = 0;
    while (j < size)
    {
        String[] whereArgs = new String[1];
        YearlyRow2 yearlyRow = (YearlyRow2) yearList.get(j);
        j++;
        ContentValues contentValues = new ContentValues();
        contentValues.put("opening_balance", yearlyRow.openingBalance.toString());
        contentValues.put("total_deposit", yearlyRow.totalDeposit.toString());
        contentValues.put("yearly_interest", yearlyRow.yearlyInterest.toString());
        contentValues.put("total_interest", yearlyRow.totalInterest.toString());
        contentValues.put("year_end_balance", yearlyRow.yearEndBalance.toString());
        contentValues.put("eligible_loan_amount", yearlyRow.eligibleLoanAmount.toString());
        contentValues.put("eligible_withdrawal_amount", yearlyRow.eligibleWithdrawalAmount.toString());
        contentValues.put("deposit_percentage", yearlyRow.depositPercentage.toString());
        contentValues.put("interest_percentage", yearlyRow.interestPercentage.toString());
        whereArgs[0] = String.valueOf(yearlyRow.financialYear);
        db.update("table_ppf_yearly", contentValues, "financial_year = ? ", whereArgs);
    }
    db.close();

    // Update monthly table

    SQLiteDatabase monthDb = dbArray[0].getWritableDatabase();
    int monthSize = monthList.size();
    int k = 0;
    while (k < monthSize)
    {
        String[] whereArgs = new String[2];
        Projection2 monthRow = (Projection2) monthList.get(k);
        k++;
        ContentValues contentValues = new ContentValues();
        // This loop writes opening_balance back as loaded; nothing in this method assigns it.
        contentValues.put("opening_balance", monthRow.openingBalance.toString());
        contentValues.put("yearly_deposit", monthRow.yearlyDeposit.toString());
        contentValues.put("total_deposit", monthRow.totalDeposit.toString());
        contentValues.put("monthly_interest", monthRow.monthlyInterest.toString());
        contentValues.put("yearly_interest", monthRow.yearlyInterest.toString());
        contentValues.put("total_interest", monthRow.totalInterest.toString());
        contentValues.put("month_end_balance", monthRow.monthEndBalance.toString());
        // The two placeholders are filled in order: financial year, then month.
        whereArgs[0] = String.valueOf(monthRow.financialYear);
        whereArgs[1] = String.valueOf(monthRow.month);
        monthDb.update("table_ppf_monthly", contentValues, "financial_year = ? and month = ?", whereArgs);
    }
    monthDb.close();

    // Final balance becomes the extension opening balance
    YearlyRow2 finalRow = (YearlyRow2) yearList.get(15);
    BigDecimal finalBalance = finalRow.yearEndBalance;
    SQLiteDatabase summaryDb = dbArray[0].getWritableDatabase();
    ContentValues summaryValues = new ContentValues();
    summaryValues.put("extn_opening_balance", finalBalance.toString());
    // A null where clause makes SQLiteDatabase.update change every row of the summary table. The
    // empty array supplies no arguments.
    summaryDb.update("table_ppf_extn_summary", summaryValues, null, new String[0]);
    summaryDb.close();

    // Year 16's row is returned for the result panel built in the default branch of onPostExecute.
    return finalRow;
}

    /**
     * Builds the pie and line charts of the extension report.
     */
    private Object buildExtnGraphs(Object[] dbObject)
    {

        PpfDatabase[] dbArray = (PpfDatabase[]) dbObject;
        LineChartData lineChartData;
        ArrayList yearList = dbArray[0].loadExtnYearly();
        // The pie uses the last stored row. recalc stores the shares on the last row of the last
        // full block, which is this same row when the row count is a multiple of five.
        ExtnYearlyRow yearlyRow = (ExtnYearlyRow) yearList.get(yearList.size() - 1);

        int i;
        ArrayList arrayList = new ArrayList();
        ChartSeries[] depositSeries = new ChartSeries[3];
        ArrayList viewList = new ArrayList();
        TextView textView;

        int backgroundColor, titleColor, unitColor, lineColor, maturityColor;
        float textSize;
        int[] legendColor = new int[2];
        PieChartConfig pieConfig;
        PieChartData pieData;
        String[] labels = new String[] {"Deposit", "Interest"};

        //** Pie Chart Area **
        backgroundColor = this.activity.getResources().getColor(R.color.graph_background_color);
        titleColor = this.activity.getResources().getColor(R.color.graph_header_color);
        unitColor = this.activity.getResources().getColor(R.color.graph_label_color);
        textSize = this.activity.getResources().getDimension(R.dimen.graph_labels_text_size);
        lineColor = this.activity.getResources().getColor(R.color.table_border);
        legendColor[0] = this.activity.getResources().getColor(R.color.deposit_legend);
        legendColor[1] = this.activity.getResources().getColor(R.color.interest_legend);
        maturityColor = this.activity.getResources().getColor(R.color.maturity_legend);
        double d1 = yearlyRow.depositPercentage.doubleValue();
        double d2 = yearlyRow.interestPercentage.doubleValue();
        StringBuilder labelBuilder = new StringBuilder();
        g1_2.appendLabel(labelBuilder, labels[0], " - ", d1);
        labels[0] = labelBuilder.append("%").toString();
        labelBuilder = new StringBuilder();
        g1_2.appendLabel(labelBuilder, labels[1], " - ", d2);
        labels[1] = labelBuilder.append("%").toString();
        pieConfig = new PieChartConfig();
        pieData = new PieChartData();

        pieData.add(labels[0], d1);
        pieData.add(labels[1], d2);

        for (i = 0; i < 2; i++)
        {
            PieSlice slice = new PieSlice();
            slice.color = legendColor[i];
            slice.highlighted = false;
            pieConfig.addSeriesRenderer(slice);
        }
        pieConfig.applyBackgroundColor = true;
        pieConfig.backgroundColor = backgroundColor;
        pieConfig.zoomButtonsVisible = false;
        pieConfig.showLabels = true;
        pieConfig.showLegend = true;
        pieConfig.labelsColor = unitColor;
        pieConfig.labelsTextSize = textSize;
        pieConfig.legendTextSize = textSize;
        pieConfig.startAngle = 180.0F;
        pieConfig.fitLegend = true;

        textView = new TextView(this.activity);
        textView.setBackgroundColor(backgroundColor);
        textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
        textView.setTextColor(titleColor);
        textView.setPadding(16, 16, 16, 16);

        String title = "Extension - Returns Percentage";
        MoneyMath.addTitledView(textView, 17, title, viewList, textView);

        // The order in this list is title, data, then config. onPostExecute mode 1 casts index 1
        // to PieChartData and index 2 to PieChartConfig.
        viewList.add(pieData);
        viewList.add(pieConfig);
        arrayList.add(viewList);

        // The x axis covers every extension year
        int xAxisMax = yearList.size() + 1;
        // A separate list holds the line chart's title, data and config. onPostExecute mode 1
        // expects it at arrayList index 1.
        ArrayList lineViewList = new ArrayList();

        //*** Line Chart Area ***
        depositSeries[0] = new ChartSeries("Deposit");
        depositSeries[1] = new ChartSeries("Interest");
        depositSeries[2] = new ChartSeries("Maturity");

        depositSeries[0].add(0.0, 0.0);
        depositSeries[1].add(0.0, 0.0);
        depositSeries[2].add(0.0, 0.0);

        i = 1;

        // Unlike the tables, this loop plots every stored row, including a trailing partial block.
        // x is the running year count over all blocks, so year 1 of block 2 is x = 6.
        for (Object item : yearList)
        {
            ExtnYearlyRow eyr = (ExtnYearlyRow) item;
            double year = i;
            depositSeries[0].add(year, DecimalParser.toChartValue(eyr.totalDeposit));
            depositSeries[1].add(year, DecimalParser.toChartValue(eyr.totalInterest));
            // As in buildGraphs, i is reassigned from this call's return value and is then used as
            // the next x value.
            i = g1_2.addPoint(eyr.yearEndBalance, depositSeries[2], year, i, 1);
        }

        lineChartData = g1_2.lineChartData(depositSeries[0], depositSeries[1], depositSeries[2]);

        LineSeriesStyle depositLineStyle = new LineSeriesStyle();
        depositLineStyle.color = legendColor[0];
        depositLineStyle.lineWidth = 2.0F;

        LineSeriesStyle interestLineStyle = new LineSeriesStyle();
        interestLineStyle.color = legendColor[1];
        interestLineStyle.lineWidth = 2.0F;

        LineSeriesStyle maturityLineStyle = new LineSeriesStyle();
        maturityLineStyle.color = maturityColor;
        maturityLineStyle.lineWidth = 2.0F;

        // Construct chart config
        LineChartConfig lineConfig = new LineChartConfig();

            lineConfig.applyBackgroundColor = true;
            lineConfig.backgroundColor = backgroundColor;
            lineConfig.marginsColor = backgroundColor;
            lineConfig.axisTitleColor = unitColor;
            lineConfig.axesColor = unitColor;
            lineConfig.labelsColor = unitColor;
            lineConfig.xLabelsColor = unitColor;
            lineConfig.yLabelsColors[0] = unitColor;
            // With 10 stored rows, the axis maximum is 11, one past the last plotted x.
            lineConfig.setXAxisMax(xAxisMax, 0);
            lineConfig.panEnabled = true;
            lineConfig.zoomEnabled = true;
            lineConfig.setGridColor(lineColor);
            lineConfig.showGridX = false;
            lineConfig.showGridY = false;
            lineConfig.showCustomGridX = false;
            lineConfig.showCustomGridY = false;

            lineConfig.chartTitle = "Financial Years (X)  vs  Amount in Lakhs (Y)";
            lineConfig.chartTitleTextSize = textSize;
            lineConfig.axisTitleTextSize = textSize;
            lineConfig.labelsTextSize = textSize;
            lineConfig.legendTextSize = textSize;
            lineConfig.yLabelsAlign = Paint.Align.LEFT;
            lineConfig.yLabelsPadding = -5.0F;

        lineConfig.updateLabels();

        lineConfig.xLabelsPadding = -1.0F;
        lineConfig.labelsScale = 1.0F;

        lineConfig.fitLegend = true;
        lineConfig.addSeriesRenderer(depositLineStyle);
        lineConfig.addSeriesRenderer(interestLineStyle);
        lineConfig.addSeriesRenderer(maturityLineStyle);

        textView = new TextView(this.activity);
        textView.setBackgroundColor(backgroundColor);
        textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
        textView.setTextColor(titleColor);
        textView.setPadding(16, 16, 16, 16);

        title = "Extension - Growth Trend";
        // The line title is the first entry of lineViewList, where onPostExecute reads the title
        // view.
        MoneyMath.addTitledView(textView, 17, title, lineViewList, textView);

        TableViews.addEntries(lineViewList, lineChartData, lineConfig, arrayList, lineViewList);

        return arrayList;

    }

    /**
     * Builds the yearly, monthly and loan and withdrawal tables of the extension report.
     */
    private Object buildExtnTables(Object[] dbObject)
    {
        PpfDatabase[] dbArray = (PpfDatabase[]) dbObject;

        ArrayList reportList = new ArrayList();
        ArrayList yearList = dbArray[0].loadExtnYearly();
        ArrayList monthList = dbArray[0].loadExtnMonthly();
        Object extnTable = PpfExtensionTableBuilder.extensionHeaders;

        PpfExtensionTableBuilder ppfExtnTable = new PpfExtensionTableBuilder(0);

        ppfExtnTable.context = this.activity;
        ppfExtnTable.yearlyRows = yearList;
        ppfExtnTable.monthlyRows = monthList;

        ppfExtnTable.headerTextColor = this.activity.getResources().getColor(R.color.report_header_text_color);
        ppfExtnTable.bodyTextColor = this.activity.getResources().getColor(R.color.table_header_text_color);
        ppfExtnTable.cellTextColor = this.activity.getResources().getColor(R.color.table_cell_text_color);
        ppfExtnTable.footerTextColor = this.activity.getResources().getColor(R.color.table_footer_text_color);
        ppfExtnTable.noteTextColor = this.activity.getResources().getColor(R.color.table_note_text_color);

        //*** Table 1 ***
        String[][] headerArray = PpfExtensionTableBuilder.extensionHeaders;

        int number = headerArray[1].length; //Number of columns.

        ArrayList yearlyTableRows = new ArrayList();

        ppfExtnTable.buildRows(yearlyTableRows, headerArray);

        // Only full five-year blocks are listed, as in the HTML report, and a single index walks
        // through all the blocks.
        int blocks = yearList.size() / 5;
        int index = 0;

        for (int block = 1; block <= blocks; block++)
        {
            for (int year = 1; year <= 5; year++)
            {
                ExtnYearlyRow yearlyRow = (ExtnYearlyRow) yearList.get(index);
                index++;

                TableRow dataRow = new TableRow(this.activity);

                int rowColor;
                // Striping follows the year within the block, so it starts again in each block.
                if ((year % 2) == 0) {
                    rowColor = R.drawable.custom_table_even_row;
                } else {
                    rowColor = R.drawable.custom_table_odd_row;
                }

                for (int j = 0; j < number; j++)
                {
                    TextView textView = new TextView(this.activity);
                    textView.setBackgroundResource(rowColor);
                    textView.setGravity(Gravity.RIGHT);
                    textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Body2);
                    textView.setTextColor(ppfExtnTable.cellTextColor);

                    switch (j) {
                    case 0:
                        textView.setText(String.valueOf(year));
                        break;
                    case 1:
                        textView.setText(CurrencyFormatter.format(yearlyRow.yearlyDeposit));
                        break;
                    case 2:
                        textView.setText(CurrencyFormatter.format(yearlyRow.yearlyInterest));
                        break;
                    case 3:
                        textView.setText(CurrencyFormatter.format(yearlyRow.yearEndBalance));
                        break;
                    }

                    dataRow.addView(textView);
                }

                yearlyTableRows.add(dataRow);
            }

            // Each block ends with a footer row from the builder, which is given the block number
            // and the column count.
            ppfExtnTable.addBlockFooter(yearlyTableRows, block, number);
        }

        // The totals footer reads the last row of the last full block. With no full block, this
        // index is -1, so the table needs at least five stored rows.
        ExtnYearlyRow lastRow = (ExtnYearlyRow) yearList.get(blocks * 5 - 1);

        TableRow footerRow = new TableRow(this.activity);

        // The footer loop uses a fixed 4 rather than number, so it writes four cells whatever the
        // header width.
        for (int j = 0; j < 4; j++)
        {
            TextView textView = new TextView(this.activity);
            textView.setBackgroundResource(R.drawable.custom_table_footer);
            textView.setGravity(Gravity.CENTER);
            textView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
            textView.setTextColor(ppfExtnTable.footerTextColor);

            switch (j) {
            case 0:
                textView.setText("Total");
                break;
            case 1:
                textView.setText(CurrencyFormatter.format(lastRow.totalDeposit));
                break;
            case 2:
                textView.setText(CurrencyFormatter.format(lastRow.totalInterest));
                break;
            case 3:
                textView.setText(CurrencyFormatter.format(lastRow.yearEndBalance));
                break;
            }

            footerRow.addView(textView);
        }

        yearlyTableRows.add(footerRow);

        reportList.add(yearlyTableRows);

        //*** Table 2 ***
        headerArray = PpfExtensionTableBuilder.extensionYearMonthTable;

        number = headerArray[1].length; //Number of columns.

        ArrayList monthRows = ppfExtnTable.monthlyRows;
        // Sixty month rows make up each block, as in the HTML monthly report.
        int monthBlocks = monthRows.size() / 60;

        ArrayList monthlyTableRows = new ArrayList();

        Context context = ppfExtnTable.context;

        TableRow row = new TableRow(context);

        TableRow.LayoutParams spanLayoutParams = new TableRow.LayoutParams();
        spanLayoutParams.span = number;

        TextView textView = TableViews.createCellWithParams(context, spanLayoutParams, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

        TableViews.setColoredTextRow(textView, ppfExtnTable.headerTextColor, "PPF Extension Report", row, textView);

        monthlyTableRows.add(row);

        Context labelContext = ppfExtnTable.context;
        row = new TableRow(labelContext);
        TableViews.addLabelRow(labelContext, "", row, monthlyTableRows, row);

        // count walks all month rows across blocks and years without reset. For example, month 1
        // of year 1 in block 2 reads row 60.
        int count = 0;
        boolean showHeader = true;

        for (int block = 1; block <= monthBlocks; block++)
        {
            for (int year = 1; year <= 5; year++)
            {
                for (int month = 1; month <= 12; month++)
                {
                    if (showHeader)
                    {
                        int textColor = ppfExtnTable.bodyTextColor;

                        // First row: year title, second row: column headings
                        for (int s = 0; s < 2; s++)
                        {
                            TableRow columnHeaderRow = new TableRow(context);
                            if (s == 0)
                            {
                                TableRow.LayoutParams headerParams = new TableRow.LayoutParams();
                                headerParams.span = number;
                                textView = TableViews.createBackedCell(context, headerParams, R.drawable.custom_table_header, Gravity.CENTER);
                                textView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                textView.setTextColor(textColor);
                                // The year number added to the title runs from 1 to 5 within each
                                // block. The block footer after every sixty rows tells the blocks
                                // apart.
                                TableViews.setTextWithValue(new StringBuilder(), headerArray[s][0], year, textView);
                                columnHeaderRow.addView(textView);
                            } else {
                                int j = 0;
                                while (j < number)
                                {
                                    textView = TableViews.createHeaderCell(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    textView.setTextColor(textColor);
                                    j = g1_2.addCell(textView, headerArray[s][j], columnHeaderRow, textView, j, 1);
                                }
                            }
                            monthlyTableRows.add(columnHeaderRow);
                        }

                        showHeader = false;
                    }

                    LoanOptions monthRow = (LoanOptions) monthRows.get(count);
                    count++;

                    TableRow monthRowView = new TableRow(context);

                    int rowColor;
                    if ((month % 2) == 0) {
                        rowColor = R.drawable.custom_table_even_row;
                    } else {
                        rowColor = R.drawable.custom_table_odd_row;
                    }

                    for (int j = 0; j < number; j++)
                    {
                        textView = TableViews.createHeaderCell(context, rowColor, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Body2);
                        textView.setTextColor(ppfExtnTable.cellTextColor);

                        switch (j) {
                            case 0:
                                textView.setText(SchemeConstants2.monthNames[month - 1]);
                                break;
                            case 1:
                                textView.setText(CurrencyFormatter.format(monthRow.monthlyDeposit));
                                break;
                            case 2:
                                textView.setText(CurrencyFormatter.format(monthRow.monthlyInterestRate));
                                break;
                            case 3:
                                textView.setText(CurrencyFormatter.format(monthRow.monthlyInterest));
                                break;
                            case 4:
                                textView.setText(CurrencyFormatter.format(monthRow.monthEndBalance));
                                break;
                        }

                        monthRowView.addView(textView);
                    }
                    monthlyTableRows.add(monthRowView);

                    // The twelfth row closes the year with totals taken from that row, then sets
                    // the header flag for the next year, in this block or the next.
                    if (month == 12)
                    {
                        TableRow monthFooterRow = new TableRow(context);

                        for (int j = 0; j < number; j++)
                        {
                            textView = TableViews.createHeaderCell(context, R.drawable.custom_table_footer, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            textView.setTextColor(ppfExtnTable.footerTextColor);

                            switch (j) {
                                case 0:
                                    textView.setText("Total");
                                    break;
                                case 1:
                                    textView.setText(CurrencyFormatter.format(monthRow.yearlyDeposit));
                                    break;
                                case 2:
                                    textView.setText("");
                                    break;
                                case 3:
                                    textView.setText(CurrencyFormatter.format(monthRow.yearlyInterest));
                                    break;
                                case 4:
                                    textView.setText(CurrencyFormatter.format(monthRow.monthEndBalance));
                                    break;
                            }

                            monthFooterRow.addView(textView);
                        }

                        monthlyTableRows.add(monthFooterRow);

                        Context rowContext = ppfExtnTable.context;
                        TableRow labelRow = new TableRow(rowContext);
                        TableViews.addLabelRow(rowContext, "", labelRow, monthlyTableRows, labelRow);

                        showHeader = true;
                    }
                }
            }

            // The block footer comes after the last year's spacer row.
            ppfExtnTable.addBlockFooter(monthlyTableRows, block, number);
        }

        reportList.add(monthlyTableRows);

        //*** Table 3 ***
        Context tableContext = ppfExtnTable.context;

        headerArray = PpfExtensionTableBuilder.extensionLoanTable;

        number = headerArray[1].length; //Number of columns.

        ArrayList lAndWTableRows = new ArrayList();

        ppfExtnTable.buildRows(lAndWTableRows, headerArray);

        ArrayList yearRows = ppfExtnTable.yearlyRows;
        // Same five-year grouping and note logic as the HTML yearly report, with yearIndex
        // advancing five rows per block.
        int yearBlocks = yearRows.size() / 5;
        int yearIndex = 0;

        for (int block = 1; block <= yearBlocks; block++)
        {
            // block * 5 - 1 is the block's fifth year, where recalc stores the limit.
            BigDecimal maxWithdrawal = ((ExtnYearlyRow) yearRows.get(block * 5 - 1)).eligibleWithdrawalAmount;
            ArrayList notes = new ArrayList();
            notes.add(" Maximum of");
            notes.add(" Rs. " + CurrencyFormatter.format(maxWithdrawal));
            notes.add(" during the");
            notes.add(" 5 year");
            notes.add(" block");

            // The withdrawal note is shown only for blocks with deposits
            int scanIndex = yearIndex;
            // The scan works on a copy of yearIndex, so the row loop still starts at the block's
            // first row. compareTo treats 0 and 0.00 alike.
            int scanYear = 1;
            boolean hasDeposit;
            while (true)
            {
                if (scanYear > 5)
                {
                    hasDeposit = false;
                    break;
                }
                ExtnYearlyRow scanRow = (ExtnYearlyRow) yearRows.get(scanIndex);
                scanIndex++;
                if (scanRow.yearlyDeposit.compareTo(BigDecimal.ZERO) != 0)
                {
                    hasDeposit = true;
                    break;
                }
                scanYear++;
            }

            for (int year = 1; year <= 5; year++)
            {
                ExtnYearlyRow yearlyRow = (ExtnYearlyRow) yearRows.get(yearIndex);
                yearIndex++;

                TableRow dataRow = new TableRow(tableContext);

                int rowColor;
                if ((year % 2) == 0) {
                    rowColor = R.drawable.custom_table_even_row;
                } else {
                    rowColor = R.drawable.custom_table_odd_row;
                }

                for (int j = 0; j < number; j++)
                {
                    textView = new TextView(tableContext);
                    textView.setBackgroundResource(rowColor);
                    textView.setTextAppearance(tableContext, R.style.TextAppearance_MaterialComponents_Body2);
                    textView.setTextColor(ppfExtnTable.cellTextColor);

                    switch (j) {
                    case 0:
                        textView.setGravity(Gravity.RIGHT);
                        textView.setText(String.valueOf(year));
                        break;
                    case 1:
                        textView.setGravity(Gravity.RIGHT);
                        textView.setText(CurrencyFormatter.format(yearlyRow.yearEndBalance));
                        break;
                    case 2:
                        textView.setGravity(Gravity.RIGHT);
                        textView.setText(CurrencyFormatter.format(yearlyRow.eligibleLoanAmount));
                        break;
                    // The last column holds one of two things. In a block with a deposit, it shows
                    // this year's note fragment, left aligned so the five fragments read down the
                    // column. Otherwise it shows the closing balance, right aligned like the other
                    // numbers.
                    case 3:
                        if (hasDeposit) {
                            textView.setGravity(Gravity.LEFT);
                            textView.setText((CharSequence) notes.get(year - 1));
                        } else {
                            textView.setGravity(Gravity.RIGHT);
                            textView.setText(CurrencyFormatter.format(yearlyRow.yearEndBalance));
                        }
                        break;
                    }

                    dataRow.addView(textView);
                }

                lAndWTableRows.add(dataRow);
            }

            ppfExtnTable.addBlockFooter(lAndWTableRows, block, number);
        }

        // Unlike buildTables, no spacer row follows the note here. The note spans every column
        // with its own LayoutParams.
        TableRow.LayoutParams noteLayoutParams = new TableRow.LayoutParams();
        noteLayoutParams.span = number;

        TableRow noteRow = new TableRow(tableContext);

        textView = new TextView(tableContext);
        textView.setLayoutParams(noteLayoutParams);
        textView.setBackgroundResource(R.drawable.custom_table_footer);
        textView.setTextAppearance(tableContext, R.style.TextAppearance_MaterialComponents_Body2);
        textView.setTextColor(ppfExtnTable.noteTextColor);
        // The extension note resource is parsed as HTML, like the PPF note.
        textView.setText(Html.fromHtml(tableContext.getString(R.string.text_extn_LAndW_note)));

        noteRow.addView(textView);

        lAndWTableRows.add(noteRow);

        reportList.add(lAndWTableRows);

        return reportList;
    }

    /**
     * Runs on the UI thread with the job's return value and applies it to the activity. Each case
     * casts result to the type its job returns.
     */
    @Override
    public final void onPostExecute(Object result)
    {
        switch (mode) {
            case 0:
                {
                    ArrayList reports = (ArrayList) result;
                    ArrayList uris = new ArrayList();
                    // Each page is written to a cache file and turned into a Uri. A null Uri is
                    // skipped, so the list passed on may hold zero, one or two entries.
                    Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(this.activity, "ppf_variable_yearly_report.html", (String) reports.get(0));
                    if (yearlyUri != null) {
                        uris.add(yearlyUri);
                    }
                    Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(this.activity, "ppf_variable_monthly_report.html", (String) reports.get(1));
                    if (monthlyUri != null) {
                        uris.add(monthlyUri);
                    }
                    c5_2.shareReports(this.activity, "PPF Calculator Reports", uris);
                    return;
                }
            case 1:
                {
                    ArrayList graphs = (ArrayList) result;
                    ArrayList pieViews = (ArrayList) graphs.get(0);
                    TextView pieTitle = (TextView) pieViews.get(0);
                    // The pie list is read as title at 0, data at 1 and config at 2, the order
                    // buildExtnGraphs used.
                    ChartView pieChart = i4_2.pieChartView(this.activity, (PieChartData) pieViews.get(1), (PieChartConfig) pieViews.get(2));
                    this.activity.extnPercentageChartHolder.addView(pieTitle);
                    this.activity.extnPercentageChartHolder.addView(pieChart);
                    ArrayList lineViews = (ArrayList) graphs.get(1);
                    TextView lineTitle = (TextView) lineViews.get(0);
                    ChartView lineChart = i4_2.lineChartView(this.activity, (LineChartData) lineViews.get(1), (LineChartConfig) lineViews.get(2));
                    this.activity.extnGrowthChartHolder.addView(lineTitle);
                    this.activity.extnGrowthChartHolder.addView(lineChart);
                    // The chart area is cleared and the extension pie holder shown, with its radio
                    // checked so the selection matches the visible chart. All four chart radios
                    // are then enabled.
                    this.activity.chartLayout.removeAllViews();
                    this.activity.chartLayout.addView(this.activity.extnPercentageChartHolder);
                    this.activity.extnPercentageRadio.setChecked(true);
                    this.activity.percentageRadio.setEnabled(true);
                    this.activity.growthRadio.setEnabled(true);
                    this.activity.extnPercentageRadio.setEnabled(true);
                    this.activity.extnGrowthRadio.setEnabled(true);
                    return;
                }
            case 2:
                {
                    // Rows of the three extension tables are added in list order. The report area
                    // then shows the PPF year table with the extension year table below it.
                    ArrayList tables = (ArrayList) result;
                    ArrayList yearlyRows = (ArrayList) tables.get(0);
                    for (int i = 0; i < yearlyRows.size(); i++) {
                        this.activity.extnYearGraphTable.addView((TableRow) yearlyRows.get(i));
                    }
                    ArrayList monthlyRows = (ArrayList) tables.get(1);
                    for (int i = 0; i < monthlyRows.size(); i++) {
                        this.activity.extnMonthGraphTable.addView((TableRow) monthlyRows.get(i));
                    }
                    ArrayList lAndWRows = (ArrayList) tables.get(2);
                    for (int i = 0; i < lAndWRows.size(); i++) {
                        this.activity.extnLAndWGraphTable.addView((TableRow) lAndWRows.get(i));
                    }
                    this.activity.reportScrollLayout.removeAllViews();
                    this.activity.reportScrollLayout.addView(this.activity.yearReportTable);
                    this.activity.reportScrollLayout.addView(this.activity.extnYearGraphTable);
                    this.activity.yearRadio.setChecked(true);
                    // Both pairs of calculate and reset buttons and the three report radios are
                    // enabled once the extension tables are in place.
                    this.activity.calculateButton.setEnabled(true);
                    this.activity.resetButton.setEnabled(true);
                    this.activity.extnCalculateButton.setEnabled(true);
                    this.activity.extnResetButton.setEnabled(true);
                    this.activity.yearRadio.setEnabled(true);
                    this.activity.monthRadio.setEnabled(true);
                    this.activity.lAndWRadio.setEnabled(true);
                    return;
                }
            case 3:
                {
                    ExtnYearlyRow lastRow = (ExtnYearlyRow) result;
                    // Inflated with attachToRoot false, so the layout params come from
                    // extnResultsLayout but the view is not yet added. The next line adds it.
                    View view = this.activity.getLayoutInflater()
                            .inflate(R.layout.layout_ppf_variable_monthly_extn_results, this.activity.extnResultsLayout, false);
                    this.activity.extnResultsLayout.addView(view);
                    TextView maturityText = (TextView) view.findViewById(R.id.textMaturityAmount);
                    TextView depositsText = (TextView) view.findViewById(R.id.textTotalDeposits);
                    TextView interestText = (TextView) view.findViewById(R.id.textTotalInterest);
                    Button buttonEmail = (Button) view.findViewById(R.id.buttonEmail);
                    maturityText.setText(CurrencyFormatter.formatResult(lastRow.yearEndBalance));
                    depositsText.setText(CurrencyFormatter.formatResult(lastRow.totalDeposit));
                    interestText.setText(CurrencyFormatter.formatResult(lastRow.totalInterest));
                    // The listener is created with 1 here and with 0 in the default branch.
                    buttonEmail.setOnClickListener(new PPFVariableMonthlyClickListener(this.activity, 1));
                    // Tables (mode 2) and graphs (mode 1) are rebuilt from the rows recalc has
                    // just stored, and each new task gets the activity before execute. Under the
                    // platform's default executor, tasks started with execute run one at a time,
                    // in start order.
                    PpfVariableMonthlyReportTask tablesTask = new PpfVariableMonthlyReportTask(2);
                    tablesTask.activity = this.activity;
                    tablesTask.execute(new PpfDatabase[]{this.activity.ppfDatabase});
                    PpfVariableMonthlyReportTask graphsTask = new PpfVariableMonthlyReportTask(1);
                    graphsTask.activity = this.activity;
                    graphsTask.execute(new PpfDatabase[]{this.activity.ppfDatabase});
                    return;
                }
            case 4:
                {
                    ArrayList graphs = (ArrayList) result;
                    ArrayList pieViews = (ArrayList) graphs.get(0);
                    TextView pieTitle = (TextView) pieViews.get(0);
                    ChartView pieChart = i4_2.pieChartView(this.activity, (PieChartData) pieViews.get(1), (PieChartConfig) pieViews.get(2));
                    this.activity.percentageChartHolder.addView(pieTitle);
                    this.activity.percentageChartHolder.addView(pieChart);
                    ArrayList lineViews = (ArrayList) graphs.get(1);
                    TextView lineTitle = (TextView) lineViews.get(0);
                    ChartView lineChart = i4_2.lineChartView(this.activity, (LineChartData) lineViews.get(1), (LineChartConfig) lineViews.get(2));
                    this.activity.growthChartHolder.addView(lineTitle);
                    this.activity.growthChartHolder.addView(lineChart);
                    // Unlike mode 1, chartLayout is not cleared before the PPF pie holder is
                    // added, and no radio is checked.
                    this.activity.chartLayout.addView(this.activity.percentageChartHolder);
                    this.activity.percentageRadio.setEnabled(true);
                    this.activity.growthRadio.setEnabled(true);
                    this.activity.extnPercentageRadio.setEnabled(true);
                    this.activity.extnGrowthRadio.setEnabled(true);
                    return;
                }
            case 5:
                {
                    ArrayList tables = (ArrayList) result;
                    ArrayList yearlyRows = (ArrayList) tables.get(0);
                    for (int i = 0; i < yearlyRows.size(); i++) {
                        this.activity.yearReportTable.addView((TableRow) yearlyRows.get(i));
                    }
                    ArrayList monthlyRows = (ArrayList) tables.get(1);
                    for (int i = 0; i < monthlyRows.size(); i++) {
                        this.activity.monthReportTable.addView((TableRow) monthlyRows.get(i));
                    }
                    ArrayList lAndWRows = (ArrayList) tables.get(2);
                    for (int i = 0; i < lAndWRows.size(); i++) {
                        this.activity.lAndWReportTable.addView((TableRow) lAndWRows.get(i));
                    }
                    this.activity.reportScrollLayout.removeAllViews();
                    this.activity.reportScrollLayout.addView(this.activity.yearReportTable);
                    // The extension year table is placed below the PPF year table here, as in mode
                    // 2.
                    this.activity.reportScrollLayout.addView(this.activity.extnYearGraphTable);
                    this.activity.yearRadio.setChecked(true);
                    this.activity.calculateButton.setEnabled(true);
                    this.activity.resetButton.setEnabled(true);
                    // Only the PPF calculate and reset buttons are enabled here. The extension
                    // pair is enabled in mode 2.
                    this.activity.yearRadio.setEnabled(true);
                    this.activity.monthRadio.setEnabled(true);
                    this.activity.lAndWRadio.setEnabled(true);
                    return;
                }
            default:
                {
                    YearlyRow2 lastRow = (YearlyRow2) result;
                    View view = this.activity.getLayoutInflater()
                            .inflate(R.layout.layout_ppf_variable_monthly_results, this.activity.resultsLayout, false);
                    this.activity.resultsLayout.addView(view);
                    TextView maturityText = (TextView) view.findViewById(R.id.textMaturityAmount);
                    TextView depositsText = (TextView) view.findViewById(R.id.textTotalDeposits);
                    TextView interestText = (TextView) view.findViewById(R.id.textTotalInterest);
                    Button buttonEmail = (Button) view.findViewById(R.id.buttonEmail);
                    maturityText.setText(CurrencyFormatter.formatResult(lastRow.yearEndBalance));
                    depositsText.setText(CurrencyFormatter.formatResult(lastRow.totalDeposit));
                    interestText.setText(CurrencyFormatter.formatResult(lastRow.totalInterest));
                    buttonEmail.setOnClickListener(new PPFVariableMonthlyClickListener(this.activity, 0));
                    i4_2.loadBanner(view.findViewById(R.id.adViewMediumRect));
                    // Reads the summary amount back, at scale 2, into the PPF balance field.
                    // recalcPpf has just written extn_opening_balance to this summary table.
                    BigDecimal extnOpeningBalance = ((BigDecimal) this.activity.ppfDatabase.loadExtnSummary().amount)
                            .setScale(2, SchemeConstants2.amountRoundingMode);
                    this.activity.ppfBalanceEdit.setText(extnOpeningBalance.toString());
                    // Starts the PPF tables (mode 5) and graphs (mode 4) from the rows recalcPpf
                    // stored, each task with the activity set before execute.
                    PpfVariableMonthlyReportTask tablesTask = new PpfVariableMonthlyReportTask(5);
                    tablesTask.activity = this.activity;
                    tablesTask.execute(new PpfDatabase[]{this.activity.ppfDatabase});
                    PpfVariableMonthlyReportTask graphsTask = new PpfVariableMonthlyReportTask(4);
                    graphsTask.activity = this.activity;
                    graphsTask.execute(new PpfDatabase[]{this.activity.ppfDatabase});
                    return;
                }
        }
    }
}
