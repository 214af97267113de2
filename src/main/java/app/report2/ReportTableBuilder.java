/*
 * Builds lists of Android TableRow views for financial report tables; nothing here attaches them
 * to a layout, because each list is either supplied by the caller or returned to it. A builder
 * holds a Context, a source object and four text colours. The source is a Settings in mode 0 and a
 * Plan in mode 1, and the typed constructors read the colours from resources. The static
 * String[][] tables describe table headers: row 0 holds a caption and row 1 the column labels, and
 * multi-line labels are padded with leading newlines so all labels in a table have the same number
 * of lines. The add methods append title, blank or header rows to a caller's list.
 * buildYearlyReport and buildMonthlyReport walk the source's schedule list, treating each entry as
 * one month, and return header, striped body and Total rows in one list.
 */
package app.report2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.g1_2;
import com.rennorix.financeindia.R;

import app.format.CurrencyFormatter;
import app.model.CompoundScheduleRow;
import app.model.Plan;
import app.model.Settings;

import java.util.ArrayList;

/**
 * Each constructor fixes mode. In every switch below, mode picks the branch; in the two build
 * methods it also picks which source type and header table are used.
 */
public final class ReportTableBuilder {

    /**
     * The Settings constructor sets 0 and the Plan constructor sets 1. The switches in the add
     * methods also test 2 to 5, values that only the int constructor can set.
     */
    public final int mode;
    /**
     * Every TableRow and TextView is created with this Context. The Settings and Plan constructors
     * set it; the int constructor leaves it null.
     */
    public Context context;
    /**
     * Holds a Settings when mode is 0 and a Plan otherwise. buildYearlyReport and
     * buildMonthlyReport cast it without checking, so the build methods need a builder from one of
     * the two typed constructors.
     */
    public Object source;

    /**
     * Text colour of large captions: title rows, the spanning first row of addStyledTableHeaders
     * and addTitleHeaderRows, and the first row of the yearly report.
     */
    public int reportHeaderColor;
    /**
     * Text colour of column label cells and of the per-year caption bands that addTableHeaderRows
     * and buildMonthlyReport draw on the header background.
     */
    public int tableHeaderColor;
    /**
     * Text colour of the striped body cells showing years or months and their figures.
     */
    public int tableCellColor;
    /**
     * Text colour of the Total rows drawn on the footer background.
     */
    public int tableFooterColor;

    /**
     * Sets only mode. The context and source stay null and the four colours stay 0, so this form
     * gives the row methods neither a Context nor colours.
     */
    public ReportTableBuilder(int mode) {
        this.mode = mode;
    }

    public ReportTableBuilder(@NonNull Context context, @NonNull Settings settings) {
        this.mode = 0;
        this.context = context;
        this.source = settings;

        // The four colours are read once here with Resources.getColor(int), and every row this
        // builder makes reuses these int values.
        this.reportHeaderColor = context.getResources().getColor(R.color.report_header_text_color);
        this.tableHeaderColor = context.getResources().getColor(R.color.table_header_text_color);
        this.tableCellColor = context.getResources().getColor(R.color.table_cell_text_color);
        this.tableFooterColor = context.getResources().getColor(R.color.table_footer_text_color);
    }

    /**
     * Mode 1 builder over Plan. In the build methods, Plan.riders is the schedule and the Plan
     * fields fill the footers.
     */
    public ReportTableBuilder(@NonNull Context context, @NonNull Plan plan) {
        this.mode = 1;
        this.context = context;
        this.source = plan;

        // The same four colour lookups as the Settings constructor, so tables in both modes use
        // the same colours.
        this.reportHeaderColor = context.getResources().getColor(R.color.report_header_text_color);
        this.tableHeaderColor = context.getResources().getColor(R.color.table_header_text_color);
        this.tableCellColor = context.getResources().getColor(R.color.table_cell_text_color);
        this.tableFooterColor = context.getResources().getColor(R.color.table_footer_text_color);
    }

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                             Deposit Report                                 //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public final static String[][] yearlyDepositReport = new String[][]{
            {"Yearly Report"},
            {"\n" + "\n" + "\n" + "Year",
                    "\n" + "Amount" + "\n" + "Deposited" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Year" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Header for buildMonthlyReport in mode 0. The caption "Year - " is passed with the current
     * year number to TableViews.setTextWithValue for each year's table, and nothing else sets that
     * cell's text. The four labels are each four lines tall, with leading newlines filling the
     * shorter ones.
     */
    public final static String[][] monthlyDepositReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "\n" + "Amount" + "\n" + "Deposited" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Month" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Appends one row holding a single centred title cell with the Headline6 appearance and
     * reportHeaderColor. Every mode branch runs the same steps, so mode does not change the
     * result. The caller should pass cols equal to the column count of the table below so the
     * title covers the full width; a smaller value leaves the rest of that row empty.
     */
    public void addTitleRow(int cols, String title, @NonNull ArrayList<TableRow> rows) {

        switch (mode) {
            case 2: {

                Context context = this.context;

                TableRow titleRow = new TableRow(context);

                TableRow.LayoutParams lp = new TableRow.LayoutParams();

                // The span makes this one cell cover cols columns of the table; with cols 4 the
                // title stretches over a four-column body.
                lp.span = cols;

                // The helper receives the layout params, centre gravity and the Headline6 style,
                // and the context is given both as its first and fourth argument.
                TextView titleCellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                // The row is not yet in the list when it goes to setColoredTextRow together with
                // the colour and the title; it is appended after the call returns.
                TableViews.setColoredTextRow(titleCellText, reportHeaderColor, title, titleRow, titleCellText);

                // Appended at the end of rows, so the title follows whatever the caller added
                // before.
                rows.add(titleRow);

                break;
            }
            // Same steps as mode 2. A change to title rows has to be repeated in each of the four
            // branches to keep them alike.
            case 3: {

                Context context = this.context;

                TableRow titleRow = new TableRow(context);

                TableRow.LayoutParams lp = new TableRow.LayoutParams();

                lp.span = cols;

                TextView titleCellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                TableViews.setColoredTextRow(titleCellText, reportHeaderColor, title, titleRow, titleCellText);

                rows.add(titleRow);

                break;
            }
            // Same steps as modes 2 and 3.
            case 4: {

                Context context = this.context;

                TableRow titleRow = new TableRow(context);

                TableRow.LayoutParams lp = new TableRow.LayoutParams();

                lp.span = cols;

                TextView titleCellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                TableViews.setColoredTextRow(titleCellText, reportHeaderColor, title, titleRow, titleCellText);

                rows.add(titleRow);

                break;
            }
            // Covers modes 0 and 1 from the typed constructors and any value without its own case;
            // the steps match the other branches.
            default: {

                Context context = this.context;

                TableRow titleRow = new TableRow(context);

                TableRow.LayoutParams lp = new TableRow.LayoutParams();

                lp.span = cols;

                TextView titleCellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                TableViews.setColoredTextRow(titleCellText, reportHeaderColor, title, titleRow, titleCellText);

                rows.add(titleRow);

                break;
            }
        }
    }
    
    /**
     * Adds a blank separator row by handing a new TableRow, an empty label and the caller's list
     * to TableViews.addLabelRow. Unlike the other methods here, it never calls rows.add itself, so
     * whether and where the row reaches the list depends on that helper. All five branches are
     * identical.
     */
    public void addEmptyRow(@NonNull ArrayList<TableRow> rows) {

        switch (mode) {
            case 2: {

                Context context = this.context;

                TableRow row = new TableRow(context);
                
                // The new row is passed twice, as the helper's third and fifth arguments, with the
                // list between them.
                TableViews.addLabelRow(context, "", row, rows, row);
                
                break;
            }
            case 3: {

                Context context = this.context;

                TableRow row = new TableRow(context);

                TableViews.addLabelRow(context, "", row, rows, row);

                break;
            }
            case 4: {

                Context context = this.context;

                TableRow row = new TableRow(context);

                TableViews.addLabelRow(context, "", row, rows, row);

                break;
            }
            case 5: {

                Context context = this.context;

                TableRow row = new TableRow(context);

                TableViews.addLabelRow(context, "", row, rows, row);

                break;
            }
            // Covers modes 0 and 1 and every value not listed; the steps are the same as cases 2
            // to 5.
            default: {

                Context context = this.context;

                TableRow row = new TableRow(context);

                TableViews.addLabelRow(context, "", row, rows, row);

                break;
            }
        }
    }

    /**
     * Appends one row per entry of headerVal. Row 0 becomes a single caption cell spanning the
     * table; every later row becomes a run of header-styled label cells. headerVal needs at least
     * two rows because the column count comes from headerVal[1]; with the two-row tables in this
     * class it adds exactly two rows. Mode 4 has no case of its own and falls to default, which
     * builds the same cells with TextView setters instead of TableViews helpers.
     */
    public void addStyledTableHeaders(@NonNull ArrayList<TableRow> rows, @NonNull String[][] headerVal) {

        switch (mode) {
            case 2: {

                Context context = this.context;

                final int nrows = headerVal.length;

                // ncols comes from the label row because row 0 holds only one string;
                // yearlyContributionReport gives 5, so its caption spans five columns. Each row
                // after row 0 must have at least ncols strings, or headerVal[i][j] throws
                // ArrayIndexOutOfBoundsException.
                final int ncols = headerVal[1].length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    // Only headerVal[0][0] is read from the caption row; any further strings in
                    // row 0 are ignored.
                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = ncols;

                        TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                        cellText.setTextColor(reportHeaderColor);

                        // setPadding takes pixels, not dp: 16 left and right, nothing on top and
                        // 32 below, which leaves a gap between the caption and the label row.
                        cellText.setPadding(16, 0, 16, 32);

                        cellText.setText(headerVal[i][0]);

                        row.addView(cellText);
                    }
                    else {

                        // The loop header has no increment. j moves only to the value the call
                        // returns, and the loop stops once that value reaches ncols.
                        for (int j = 0; j < ncols; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            // The same TextView is passed twice, together with the label text, the
                            // row, the current j and a trailing 1.
                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    // Rows are appended in headerVal order, with the caption first and then the
                    // labels.
                    rows.add(row);
                }

                break;
            }
            // Same steps as mode 2.
            case 3: {

                Context context = this.context;

                final int nrows = headerVal.length;

                final int ncols = headerVal[1].length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = ncols;

                        TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                        cellText.setTextColor(reportHeaderColor);

                        cellText.setPadding(16, 0, 16, 32);

                        cellText.setText(headerVal[i][0]);

                        row.addView(cellText);
                    }
                    else {

                        for (int j = 0; j < ncols; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
            // Same steps as modes 2 and 3; the mode 4 calls go to default instead.
            case 5: {

                Context context = this.context;

                final int nrows = headerVal.length;

                final int ncols = headerVal[1].length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = ncols;

                        TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                        cellText.setTextColor(reportHeaderColor);

                        cellText.setPadding(16, 0, 16, 32);

                        cellText.setText(headerVal[i][0]);

                        row.addView(cellText);
                    }
                    else {

                        for (int j = 0; j < ncols; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
            // Covers modes 0, 1 and 4 and any other value without a case. It builds the same two
            // kinds of cell directly. TextView.setTextAppearance(int) is the one-argument form
            // added in API level 23, so this branch needs that level or later.
            default: {

                Context context = this.context;

                final int nrows = headerVal.length;

                final int ncols = headerVal[1].length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        // As in the helper-based branches, the caption spans the label-row width,
                        // for example 4 for yearlyDepositReport.
                        lp.span = ncols;

                        TextView cellText = new TextView(context);

                        cellText.setLayoutParams(lp);

                        cellText.setGravity(Gravity.CENTER);

                        // The text appearance is applied before setTextColor because applying an
                        // appearance can reset the text colour; swapping the two lines could lose
                        // reportHeaderColor.
                        cellText.setTextAppearance(R.style.TextAppearance_MaterialComponents_Headline6);

                        cellText.setTextColor(reportHeaderColor);

                        cellText.setPadding(16, 0, 16, 32);

                        cellText.setText(headerVal[i][0]);

                        row.addView(cellText);
                    }
                    else {

                        // Same loop as the other branches: j advances only through the returned
                        // value.
                        for (int j = 0; j < ncols; ) {

                            // Label cells get no layout params here, so the TableRow uses its
                            // default; only the caption carries a span.
                            TextView cellText = new TextView(context);

                            cellText.setBackgroundResource(R.drawable.custom_table_header);
                            cellText.setGravity(Gravity.CENTER);
                            // Appearance first and colour second, so tableHeaderColor is the
                            // colour that stays.
                            cellText.setTextAppearance(R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
        }
    }

    /**
     * Appends a title row like addTitleRow but builds the cell with TextView setters and ignores
     * mode. The one-argument setTextAppearance used here needs API level 23 or later.
     */
    public void addCenteredTitle(int cols, String title, @NonNull ArrayList<TableRow> rows) {

        Context context = this.context;

        TableRow titleRow = new TableRow(this.context);

        TableRow.LayoutParams lp = new TableRow.LayoutParams();

        // With cols 4 the title covers a four-column table; a smaller cols leaves the remaining
        // columns of this row empty.
        lp.span = cols;

        TextView titleCellText = new TextView(context);

        titleCellText.setLayoutParams(lp);

        titleCellText.setGravity(Gravity.CENTER);

        // Applied before the colour is set through TableViews.setColoredTextRow, so the appearance
        // cannot override reportHeaderColor.
        titleCellText.setTextAppearance(R.style.TextAppearance_MaterialComponents_Headline6);

        TableViews.setColoredTextRow(titleCellText, reportHeaderColor, title, titleRow, titleCellText);

        rows.add(titleRow);
    }

    public void addTitleHeaderRows(@NonNull ArrayList<TableRow> rows, String[][] headerVal) {

        Context context = this.context;

        final int nrows = headerVal.length;

        // A headerVal with fewer than two rows throws ArrayIndexOutOfBoundsException here, before
        // any row is built, so rows is left unchanged in that case.
        final int ncols = headerVal[1].length;

        for (int i = 0; i < nrows; i++) {

            TableRow row = new TableRow(context);

            if (i == 0) {

                TableRow.LayoutParams lp = new TableRow.LayoutParams();

                lp.span = ncols;

                TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                cellText.setTextColor(reportHeaderColor);

                // Same pixel padding as the other caption rows: 32 below separates the caption
                // from the labels.
                cellText.setPadding(16, 0, 16, 32);

                cellText.setText(headerVal[i][0]);

                row.addView(cellText);
            }
            else {

                // j advances only through the value the call returns; the loop ends when that
                // value reaches ncols.
                for (int j = 0; j < ncols; ) {

                    TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                    cellText.setTextColor(tableHeaderColor);

                    j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                }
            }

            rows.add(row);
        }
    }

    /**
     * Appends a per-year header block for a monthly table. Row 0 becomes a spanning caption band
     * built from headerVal[0][0] and year, drawn on the table header background with Subtitle2
     * rather than the Headline6 title style. Later rows become label cells. The width comes from
     * the columns argument, not from headerVal, so the caller must keep the two in step. Here mode
     * 4 has its own case, unlike in addStyledTableHeaders.
     */
    public void addTableHeaderRows(@NonNull ArrayList<TableRow> rows, int year, int columns, String[][] headerVal) {

        switch (mode) {
            case 2: {

                Context context = this.context;

                final int nrows = headerVal.length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        // columns sets the caption's span; a five-label table such as
                        // monthlyEpfReport needs 5 so the band covers every label cell.
                        lp.span = columns;

                        TextView cellText = TableViews.createBackedCell(context, lp, R.drawable.custom_table_header, Gravity.CENTER);

                        // This branch uses the two-argument setTextAppearance(Context, int), which
                        // also runs below API level 23, while the default branch uses the
                        // one-argument form.
                        cellText.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cellText.setTextColor(tableHeaderColor);

                        // A new StringBuilder, the caption prefix and year all go to
                        // TableViews.setTextWithValue along with the cell; no other line here sets
                        // the cell's text.
                        TableViews.setTextWithValue(new StringBuilder(), headerVal[i][0], year, cellText);

                        row.addView(cellText);
                    }
                    else {

                        // The bound is columns, so a headerVal row shorter than columns throws
                        // ArrayIndexOutOfBoundsException, and labels beyond columns are never
                        // shown.
                        for (int j = 0; j < columns; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
            // Same steps as mode 2.
            case 3: {

                Context context = this.context;

                final int nrows = headerVal.length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = columns;

                        TextView cellText = TableViews.createBackedCell(context, lp, R.drawable.custom_table_header, Gravity.CENTER);

                        cellText.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cellText.setTextColor(tableHeaderColor);

                        TableViews.setTextWithValue(new StringBuilder(), headerVal[i][0], year, cellText);

                        row.addView(cellText);
                    }
                    else {

                        for (int j = 0; j < columns; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
            // Same steps as modes 2 and 3.
            case 4: {

                Context context = this.context;

                final int nrows = headerVal.length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = columns;

                        TextView cellText = TableViews.createBackedCell(context, lp, R.drawable.custom_table_header, Gravity.CENTER);

                        cellText.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cellText.setTextColor(tableHeaderColor);

                        TableViews.setTextWithValue(new StringBuilder(), headerVal[i][0], year, cellText);

                        row.addView(cellText);
                    }
                    else {

                        for (int j = 0; j < columns; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
            // Same steps as modes 2 to 4.
            case 5: {

                Context context = this.context;

                final int nrows = headerVal.length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = columns;

                        TextView cellText = TableViews.createBackedCell(context, lp, R.drawable.custom_table_header, Gravity.CENTER);

                        cellText.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cellText.setTextColor(tableHeaderColor);

                        TableViews.setTextWithValue(new StringBuilder(), headerVal[i][0], year, cellText);

                        row.addView(cellText);
                    }
                    else {

                        for (int j = 0; j < columns; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
            // Modes 0 and 1 and any value without a case land here. The output matches the other
            // branches but is built with TextView setters, which need API level 23 for the
            // one-argument setTextAppearance.
            default: {

                Context context = this.context;

                final int nrows = headerVal.length;

                for (int i = 0; i < nrows; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = columns;

                        TextView cellText = new TextView(context);

                        cellText.setLayoutParams(lp);

                        // Appearance is set before colour, so tableHeaderColor is the one kept.
                        cellText.setBackgroundResource(R.drawable.custom_table_header);
                        cellText.setGravity(Gravity.CENTER);
                        cellText.setTextAppearance(R.style.TextAppearance_MaterialComponents_Subtitle2);
                        cellText.setTextColor(tableHeaderColor);

                        TableViews.setTextWithValue(new StringBuilder(), headerVal[i][0], year, cellText);

                        row.addView(cellText);                        
                    }
                    else {

                        for (int j = 0; j < columns; ) {

                            // Label cells get no layout params; only the caption band carries a
                            // span.
                            TextView cellText = new TextView(context);

                            cellText.setBackgroundResource(R.drawable.custom_table_header);
                            cellText.setGravity(Gravity.CENTER);
                            cellText.setTextAppearance(R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellText.setTextColor(tableHeaderColor);
                            
                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                break;
            }
        }
    }

    /**
     * Returns a new list holding a caption row, a column label row, one body row per year of the
     * schedule and a Total footer row. Mode 0 reads Settings.rules with yearlyDepositReport; every
     * other mode reads Plan.riders with yearlySavingsReport. The two header tables hold the same
     * strings, so the branches differ only in data source and footer fields. Each schedule entry
     * counts as one month and every 12 entries form a year.
     */
    @NonNull
    public ArrayList<TableRow> buildYearlyReport() {

        switch (mode) {
            case 0: {

                // The cast succeeds because the Settings constructor is the only one that sets
                // mode 0, and it also stores the Settings as source.
                Settings settings = (Settings) source;

                String[][] headerVal = yearlyDepositReport;

                // ncols is 4, taken from the label row of yearlyDepositReport; the body and footer
                // switches fill exactly columns 0 to 3, so a wider header would leave the extra
                // cells with no text.
                final int ncols = headerVal[1].length;

                ArrayList<TableRow> rows = new ArrayList<>();

                Context context = this.context;

                // The two header rows are built inline and match addTitleHeaderRows for the same
                // table. i stops at 2, so any row past the label row would be ignored.
                for (int i = 0; i < 2; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = ncols;

                        TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                        cellText.setTextColor(reportHeaderColor);

                        cellText.setPadding(16, 0, 16, 32);

                        cellText.setText(headerVal[i][0]);

                        row.addView(cellText);
                    }
                    else {

                        for (int j = 0; j < ncols; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                // cysize counts months. An empty list skips the year loop and leaves only the two
                // header rows and the Total row.
                ArrayList<CompoundScheduleRow> schedule = settings.rules;

                final int cysize = schedule.size();

                // position holds the year shown in column 0 and picks the stripe; it is captured
                // before year is advanced below.
                int position;
                int year = 1;
                int month;

                // One row per year, taken from the last month of that year (or the last month overall).
                while (year <= cysize) {

                    // Year y ends at month 12y. With 30 entries, year 1 reads index 11 and year 2
                    // reads index 23; year 3 gives 36, which is clipped to 30 and reads index 29,
                    // so three rows result. With 24 entries, year 2 hits 24 exactly and stops,
                    // giving two rows.
                    month = year * 12;

                    position = year;

                    // The loop condition compares year with the month count, so this assignment is
                    // what ends the loop once the months run out; it also clips the last year to
                    // the final entry.
                    if (month >= cysize) {

                        month = cysize;

                        year = cysize + 1;
                    }
                    else {

                        year++;
                    }

                    // month is 1-based, so month - 1 is the list index; month is at least 1
                    // because year starts at 1.
                    CompoundScheduleRow scheduleRow = schedule.get(month - 1);

                    TableRow tblYearRow = new TableRow(context);

                    int resourceId;

                    // Even years get the even-row background and odd years the odd one, so the
                    // stripes alternate starting with odd for year 1.
                    if (position % 2 == 0) {

                        resourceId = R.drawable.custom_table_even_row;
                    }
                    else {

                        resourceId = R.drawable.custom_table_odd_row;
                    }

                    for (int j = 0; j < ncols; j++) {

                        // Body cells also go through createTableHeader, but with the stripe
                        // background, right gravity so figures line up on their right edge, and
                        // Body2 text.
                        TextView cellText = TableViews.createTableHeader(context, resourceId, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Body2);

                        cellText.setTextColor(tableCellColor);

                        // Columns are the year number, then the entry's yearPrincipal,
                        // yearInterest and balance through CurrencyFormatter.format; a clipped
                        // final year takes these from the last entry.
                        switch (j) {
                            case 0: {

                                cellText.setText(String.valueOf(position));

                                break;
                            }
                            case 1: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.yearPrincipal));

                                break;
                            }
                            case 2: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.yearInterest));

                                break;
                            }
                            case 3: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.balance));

                                break;
                            }
                        }

                        tblYearRow.addView(cellText);
                    }

                    rows.add(tblYearRow);
                }

                // The footer is built once, after every year row.
                TableRow tblTotalRow = new TableRow(context);

                for (int j = 0; j < ncols; j++) {

                    // Footer cells use the footer background and Subtitle2, set apart from the
                    // Body2 rows above.
                    TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_footer, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                    cellText.setTextColor(tableFooterColor);

                    // The footer values come from the Settings fields, not from the schedule:
                    // floor under the deposited column, ceiling under interest and rate under
                    // balance, all formatted with CurrencyFormatter.
                    switch (j) {
                        case 0: {

                            cellText.setText("Total");

                            break;
                        }
                        case 1: {

                            cellText.setText(CurrencyFormatter.format(settings.floor));

                            break;
                        }
                        case 2: {

                            cellText.setText(CurrencyFormatter.format(settings.ceiling));

                            break;
                        }
                        case 3: {

                            cellText.setText(CurrencyFormatter.format(settings.rate));

                            break;
                        }
                    }

                    tblTotalRow.addView(cellText);
                }

                rows.add(tblTotalRow);

                return rows;
            }
            // Every mode except 0, including 1, casts source to Plan; the cast throws
            // ClassCastException if source holds anything else.
            default: {

                Plan plan = (Plan) source;

                // yearlySavingsReport is declared further down and holds the same strings as
                // yearlyDepositReport.
                String[][] headerVal = yearlySavingsReport;

                final int ncols = headerVal[1].length;

                ArrayList<TableRow> rows = new ArrayList<>();

                Context context = this.context;

                for (int i = 0; i < 2; i++) {

                    TableRow row = new TableRow(context);

                    if (i == 0) {

                        TableRow.LayoutParams lp = new TableRow.LayoutParams();

                        lp.span = ncols;

                        TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                        cellText.setTextColor(reportHeaderColor);

                        cellText.setPadding(16, 0, 16, 32);

                        cellText.setText(headerVal[i][0]);

                        row.addView(cellText);
                    }
                    else {

                        for (int j = 0; j < ncols; ) {

                            TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableHeaderColor);

                            j = g1_2.addCell(cellText, headerVal[i][j], row, cellText, j, 1);
                        }
                    }

                    rows.add(row);
                }

                // Same month-per-entry walk as the Settings branch, over Plan.riders.
                ArrayList<CompoundScheduleRow> schedule = plan.riders;

                final int cysize = schedule.size();

                int position;
                int year = 1;
                int month;

                // One row per year, taken from the last month of that year (or the last month overall).
                while (year <= cysize) {

                    // With 12 entries, year 1 gives month 12, equal to the size, so it reads index
                    // 11 and the loop ends: one body row with the odd stripe.
                    month = year * 12;

                    position = year;

                    if (month >= cysize) {

                        month = cysize;

                        year = cysize + 1;
                    }
                    else {

                        year++;
                    }

                    CompoundScheduleRow scheduleRow = schedule.get(month - 1);

                    TableRow tblYearRow = new TableRow(context);

                    int resourceId;

                    if (position % 2 == 0) {

                        resourceId = R.drawable.custom_table_even_row;
                    }
                    else {

                        resourceId = R.drawable.custom_table_odd_row;
                    }

                    for (int j = 0; j < ncols; j++) {

                        TextView cellText = TableViews.createTableHeader(context, resourceId, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Body2);

                        cellText.setTextColor(tableCellColor);

                        switch (j) {
                            case 0: {

                                cellText.setText(String.valueOf(position));

                                break;
                            }
                            case 1: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.yearPrincipal));

                                break;
                            }
                            case 2: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.yearInterest));

                                break;
                            }
                            case 3: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.balance));

                                break;
                            }
                        }

                        tblYearRow.addView(cellText);
                    }

                    rows.add(tblYearRow);
                }

                TableRow tblTotalRow = new TableRow(context);

                for (int j = 0; j < ncols; j++) {

                    TextView cellText = TableViews.createTableHeader(context, R.drawable.custom_table_footer, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                    cellText.setTextColor(tableFooterColor);

                    // The footer reads Plan.adjust, Plan.upfront and Plan.base into columns 1 to
                    // 3, formatted as currency.
                    switch (j) {
                        case 0: {

                            cellText.setText("Total");

                            break;
                        }
                        case 1: {

                            cellText.setText(CurrencyFormatter.format(plan.adjust));

                            break;
                        }
                        case 2: {

                            cellText.setText(CurrencyFormatter.format(plan.upfront));

                            break;
                        }
                        case 3: {

                            cellText.setText(CurrencyFormatter.format(plan.base));

                            break;
                        }
                    }

                    tblTotalRow.addView(cellText);
                }

                rows.add(tblTotalRow);

                return rows;
            }
        }
    }

    /**
     * Returns a new list that starts with a "Monthly Report" title row and a blank row. For each
     * year it then adds a caption band carrying the year, a label row, up to twelve month rows, a
     * Total row and a spacer row. Mode 0 reads Settings.rules with monthlyDepositReport; every
     * other mode reads Plan.riders with monthlySavingsReport, which holds the same strings. An
     * empty schedule produces no year tables.
     */
    @NonNull
    public ArrayList<TableRow> buildMonthlyReport() {

        switch (mode) {
            case 0: {

                Settings settings = (Settings) source;

                String[][] headerVal = monthlyDepositReport;

                final int ncols = headerVal[1].length;

                ArrayList<TableRow> rows = new ArrayList<>();

                Context context = this.context;

                TableRow row = new TableRow(context);

                TableRow.LayoutParams lp = new TableRow.LayoutParams();

                // The title spans ncols, 4 here, matching the month tables below.
                lp.span = ncols;

                TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                // The title text is fixed here rather than taken from headerVal, whose caption row
                // is the per-year prefix.
                TableViews.setColoredTextRow(cellText, reportHeaderColor, "Monthly Report", row, cellText);

                rows.add(row);

                TableRow emptyRow = new TableRow(context);

                // A blank gap between the title and the first year table, added through
                // TableViews.addLabelRow with the list, as in addEmptyRow.
                TableViews.addLabelRow(context, "", emptyRow, rows, emptyRow);

                TableRow tblMonthRow;
                TableRow tblYearRow;

                ArrayList<CompoundScheduleRow> schedule = settings.rules;

                // cysize and mysize are both the schedule size: mysize bounds the loop, and cysize
                // marks the last month so the final table is closed.
                final int cysize = schedule.size();

                final int mysize = schedule.size();

                // position is the month within the current year (1 to 12) and picks the stripe;
                // year labels each table's caption; month counts across the whole schedule and
                // always equals index + 1.
                int position = 1;
                int year = 1;
                int month = 1;
                // isNewTable starts true so the first entry opens year 1's table; it is set again
                // after each Total row.
                boolean isNewTable = true;

                for (int index = 0; index < mysize; index++) {

                    CompoundScheduleRow scheduleRow = schedule.get(index);

                    // This header block is built inline and matches addTableHeaderRows with
                    // columns equal to ncols. It is rebuilt for every year because the caption
                    // carries the year number.
                    if (isNewTable) {

                        for (int i = 0; i < 2; i++) {

                            TableRow headerRow = new TableRow(context);

                            if (i == 0) {

                                // lp and cellText reuse the variables from the title above; each
                                // pass assigns new objects, so earlier rows keep their own views.
                                lp = new TableRow.LayoutParams();

                                lp.span = ncols;

                                cellText = TableViews.createBackedCell(context, lp, R.drawable.custom_table_header, Gravity.CENTER);

                                cellText.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                cellText.setTextColor(tableHeaderColor);

                                // The caption for year 2 gets the same "Year - " prefix from
                                // headerVal with year 2 passed beside it.
                                TableViews.setTextWithValue(new StringBuilder(), headerVal[i][0], year, cellText);

                                headerRow.addView(cellText);
                            }
                            else {

                                for (int j = 0; j < ncols; ) {

                                    cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                                    cellText.setTextColor(tableHeaderColor);

                                    j = g1_2.addCell(cellText, headerVal[i][j], headerRow, cellText, j, 1);
                                }
                            }

                            rows.add(headerRow);
                        }

                        isNewTable = false;
                    }

                    tblMonthRow = new TableRow(context);

                    int resourceId;

                    // position restarts at 1 each year, so the first month of every table has the
                    // odd stripe.
                    if (position % 2 == 0) {

                        resourceId = R.drawable.custom_table_even_row;
                    }
                    else {

                        resourceId = R.drawable.custom_table_odd_row;
                    }

                    for (int j = 0; j < ncols; j++) {

                        cellText = TableViews.createTableHeader(context, resourceId, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Body2);

                        cellText.setTextColor(tableCellColor);

                        // Month row columns are the position within the year, then
                        // periodPrincipal, periodInterest and balance of this entry.
                        switch (j) {
                            case 0: {

                                cellText.setText(String.valueOf(position));

                                break;
                            }
                            case 1: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.periodPrincipal));

                                break;
                            }
                            case 2: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.periodInterest));

                                break;
                            }
                            case 3: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.balance));

                                break;
                            }
                        }

                        tblMonthRow.addView(cellText);
                    }

                    rows.add(tblMonthRow);

                    // Close the year's table after every 12th month and after the last month.
                    if (month % 12 == 0 || month == cysize) {

                        // With 14 entries, the first Total follows month 12 (index 11) and the
                        // second follows month 14 (index 13), the last, so year 2's table has two
                        // month rows. With 24 entries, month 24 meets both tests but only one
                        // Total is added.
                        tblYearRow = new TableRow(context);

                        for (int j = 0; j < ncols; j++) {

                            cellText = TableViews.createTableHeader(context, R.drawable.custom_table_footer, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableFooterColor);

                            // The footer shows yearPrincipal, yearInterest and balance of the
                            // entry that closes the table, the 12th or the last; the month figures
                            // above are not summed here.
                            switch (j) {
                                case 0: {

                                    cellText.setText("Total");

                                    break;
                                }
                                case 1: {

                                    cellText.setText(CurrencyFormatter.format(scheduleRow.yearPrincipal));

                                    break;
                                }
                                case 2: {

                                    cellText.setText(CurrencyFormatter.format(scheduleRow.yearInterest));

                                    break;
                                }
                                case 3: {

                                    cellText.setText(CurrencyFormatter.format(scheduleRow.balance));

                                    break;
                                }
                            }

                            tblYearRow.addView(cellText);
                        }

                        rows.add(tblYearRow);

                        // A spacer row holding one empty TextView separates this year from the
                        // next header block; it is also added after the last table.
                        TableRow spacerRow = new TableRow(context);

                        cellText = new TextView(context);

                        cellText.setText("");

                        spacerRow.addView(cellText);

                        rows.add(spacerRow);

                        // year advances only when a table closes, so the next caption shows the
                        // following year.
                        year++;

                        isNewTable = true;

                        // Set to 0 because position++ below still runs for this entry, which
                        // leaves 1 for the first month of the next table.
                        position = 0;
                    }

                    position++;

                    month++;
                }

                return rows;
            }
            // Every mode other than 0 casts source to Plan and follows the same steps over
            // Plan.riders with monthlySavingsReport.
            default: {

                Plan plan = (Plan) source;

                String[][] headerVal = monthlySavingsReport;

                final int ncols = headerVal[1].length;

                ArrayList<TableRow> rows = new ArrayList<>();

                Context context = this.context;

                TableRow row = new TableRow(context);

                TableRow.LayoutParams lp = new TableRow.LayoutParams();

                lp.span = ncols;

                TextView cellText = TableViews.createCellWithParams(context, lp, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

                TableViews.setColoredTextRow(cellText, reportHeaderColor, "Monthly Report", row, cellText);

                rows.add(row);

                TableRow emptyRow = new TableRow(context);

                TableViews.addLabelRow(context, "", emptyRow, rows, emptyRow);

                TableRow tblMonthRow;
                TableRow tblYearRow;

                ArrayList<CompoundScheduleRow> schedule = plan.riders;

                // As in the Settings branch, cysize closes the final table and mysize bounds the
                // loop.
                final int cysize = schedule.size();

                final int mysize = schedule.size();

                int position = 1;
                int year = 1;
                int month = 1;
                boolean isNewTable = true;

                for (int index = 0; index < mysize; index++) {

                    CompoundScheduleRow scheduleRow = schedule.get(index);

                    if (isNewTable) {

                        for (int i = 0; i < 2; i++) {

                            TableRow headerRow = new TableRow(context);

                            if (i == 0) {

                                lp = new TableRow.LayoutParams();

                                lp.span = ncols;

                                cellText = TableViews.createBackedCell(context, lp, R.drawable.custom_table_header, Gravity.CENTER);

                                cellText.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                cellText.setTextColor(tableHeaderColor);

                                TableViews.setTextWithValue(new StringBuilder(), headerVal[i][0], year, cellText);

                                headerRow.addView(cellText);
                            }
                            else {

                                for (int j = 0; j < ncols; ) {

                                    cellText = TableViews.createTableHeader(context, R.drawable.custom_table_header, Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                                    cellText.setTextColor(tableHeaderColor);

                                    j = g1_2.addCell(cellText, headerVal[i][j], headerRow, cellText, j, 1);
                                }
                            }

                            rows.add(headerRow);
                        }

                        isNewTable = false;
                    }

                    tblMonthRow = new TableRow(context);

                    int resourceId;

                    if (position % 2 == 0) {

                        resourceId = R.drawable.custom_table_even_row;
                    }
                    else {

                        resourceId = R.drawable.custom_table_odd_row;
                    }

                    for (int j = 0; j < ncols; j++) {

                        cellText = TableViews.createTableHeader(context, resourceId, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Body2);

                        cellText.setTextColor(tableCellColor);

                        switch (j) {
                            case 0: {

                                cellText.setText(String.valueOf(position));

                                break;
                            }
                            case 1: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.periodPrincipal));

                                break;
                            }
                            case 2: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.periodInterest));

                                break;
                            }
                            case 3: {

                                cellText.setText(CurrencyFormatter.format(scheduleRow.balance));

                                break;
                            }
                        }

                        tblMonthRow.addView(cellText);
                    }

                    rows.add(tblMonthRow);

                    // Close the year's table after every 12th month and after the last month.
                    if (month % 12 == 0 || month == cysize) {

                        // The Plan footers also read the closing entry's year fields, not Plan
                        // fields as in buildYearlyReport.
                        tblYearRow = new TableRow(context);

                        for (int j = 0; j < ncols; j++) {

                            cellText = TableViews.createTableHeader(context, R.drawable.custom_table_footer, Gravity.RIGHT, context, R.style.TextAppearance_MaterialComponents_Subtitle2);

                            cellText.setTextColor(tableFooterColor);

                            switch (j) {
                                case 0: {

                                    cellText.setText("Total");

                                    break;
                                }
                                case 1: {

                                    cellText.setText(CurrencyFormatter.format(scheduleRow.yearPrincipal));

                                    break;
                                }
                                case 2: {

                                    cellText.setText(CurrencyFormatter.format(scheduleRow.yearInterest));

                                    break;
                                }
                                case 3: {

                                    cellText.setText(CurrencyFormatter.format(scheduleRow.balance));

                                    break;
                                }
                            }

                            tblYearRow.addView(cellText);
                        }

                        rows.add(tblYearRow);

                        TableRow spacerRow = new TableRow(context);

                        cellText = new TextView(context);

                        cellText.setText("");

                        spacerRow.addView(cellText);

                        rows.add(spacerRow);

                        year++;

                        isNewTable = true;

                        position = 0;
                    }

                    position++;

                    month++;
                }

                return rows;
            }
        }
    }

    /**
     * Header for the Plan yearly report. Its strings equal those of yearlyDepositReport, but it is
     * a separate array, so editing one leaves the other unchanged.
     */
    public final static String[][] yearlySavingsReport = new String[][]{
            {"Yearly Report"},
            {"\n" + "\n" + "\n" + "Year",
                    "\n" + "Amount" + "\n" + "Deposited" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Year" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Header for the Plan monthly report, with the same strings as monthlyDepositReport; its
     * caption prefix is combined with each year number per table.
     */
    public final static String[][] monthlySavingsReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "\n" + "Amount" + "\n" + "Deposited" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Month" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                          EPF Contribution Report                           //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public final static String[][] yearlyGrowthReport = new String[][]{
            {"Yearly Growth Report"},
            {"\n" + "\n" + "\n" + "Year",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Year" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Five labels, so a table built from it has five columns, and its caption spans 5 when the
     * count comes from row 1; each label is four lines tall.
     */
    public final static String[][] yearlyContributionReport = new String[][]{
            {"Yearly Contribution Report"},
            {"\n" + "\n" + "Your" + "\n" + "Age",
                    "Monthly" + "\n" + "Basic" + "\n" +
                            " + DA" + "\n" + "(Rs.)",
                    "\n" + "Employee" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "Employer" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "EPS" + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same shape as monthlyDepositReport, with Contributed in place of Deposited in the second
     * label.
     */
    public final static String[][] monthlyContributionReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Month" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Five labels; a header built with addTableHeaderRows needs columns of 5 to show them all and
     * to span the caption across them.
     */
    public final static String[][] monthlyEpfReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "Monthly" + "\n" + "Basic" + "\n" +
                            "+ DA" + "\n" + "(Rs.)",
                    "\n" + "Employee" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "Employer" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "EPS" + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same strings as yearlyGrowthReport, held as a separate array.
     */
    public final static String[][] yearlyGrowthSummary = new String[][]{
            {"Yearly Growth Report"},
            {"\n" + "\n" + "\n" + "Year",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Year" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same strings as yearlyContributionReport, including the leading space before "+ DA".
     */
    public final static String[][] yearlyEpfSummary = new String[][]{
            {"Yearly Contribution Report"},
            {"\n" + "\n" + "Your" + "\n" + "Age",
                    "Monthly" + "\n" + "Basic" + "\n" +
                            " + DA" + "\n" + "(Rs.)",
                    "\n" + "Employee" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "Employer" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "EPS" + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                         VPF Contribution Report                            //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public final static String[][] yearlyVpfReport = new String[][]{
            {"Yearly VPF Report"},
            {"\n" + "\n" + "Your" + "\n" + "Age",
                    "Compulsory" + "\n" + "Contribution" + "\n" + "(EPF)" + "\n" + "(Rs.)",
                    "Voluntary" + "\n" + "Contribution" + "\n" + "(VPF)" + "\n" + "(Rs.)",
                    "Total" + "\n" + "Contribution" + "\n" + "(EPF + VPF)" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same strings as monthlyContributionReport.
     */
    public final static String[][] monthlyGrowthReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Month" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same strings as monthlyEpfReport.
     */
    public final static String[][] monthlyEpfDetailReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "Monthly" + "\n" + "Basic" + "\n" +
                            "+ DA" + "\n" + "(Rs.)",
                    "\n" + "Employee" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "Employer" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "\n" + "EPS" + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    /**
     * Monthly counterpart of yearlyVpfReport, with Month in place of Your Age; every label is four
     * lines tall.
     */
    public final static String[][] monthlyVpfReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "Compulsory" + "\n" + "Contribution" + "\n" + "(EPF)" + "\n" + "(Rs.)",
                    "Voluntary" + "\n" + "Contribution" + "\n" + "(VPF)" + "\n" + "(Rs.)",
                    "Total" + "\n" + "Contribution" + "\n" + "(EPF + VPF)" + "\n" + "(Rs.)"
            }
    };

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                             Loan Yearly Report                             //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public final static String[][] yearlyLoanReport1 = new String[][]{
            {"Yearly Report 1"},
            {"\n" + "\n" + "\n" + "\n" + "Year",
                    "\n" + "\n" + "Principal" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "\n" + "\n" + "Interest" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Year" + "\n" + "End" + "\n" + "Loan" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Four labels, each four lines tall, while yearlyLoanReport1 pads its labels to five lines.
     */
    public final static String[][] yearlyLoanReport2 = new String[][]{
            {"Yearly Report 2"},
            {"\n" + "\n" + "\n" + "Year",
                    "\n" + "EMI" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Extra" + "\n" + "Repayment" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Loan" + "\n" + "Expenses" + "\n" + "Paid" + "\n" + "(Rs.)"
            }
    };

    /**
     * Labels padded to five lines; column 1 is labelled in percent while the other value columns
     * are in Rs.
     */
    public final static String[][] yearlyLoanSaverReport = new String[][]{
            {"Yearly Report 3"},
            {"\n" + "\n" + "\n" + "\n" + "Year",
                    "\n" + "Annual" + "\n" + "Interest" + "\n" + "Rate" + "\n" + "(%)",
                    "Loan" + "\n" + "Interest" + "\n" + "Saver" + "\n" + "Deposit" + "\n" + "(Rs.)",
                    "Loan" + "\n" + "Interest" + "\n" + "Saver" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                            Loan Monthly Report                             //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public final static String[] monthlyLoanReportTitles = new String[]{
            "Monthly Report 1", "Monthly Report 2", "Monthly Report 3"
    };

    /**
     * Monthly counterpart of yearlyLoanReport1 with the "Year - " caption prefix; labels are five
     * lines tall.
     */
    public final static String[][] monthlyLoanReport1 = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "\n" + "Month",
                    "\n" + "\n" + "Principal" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "\n" + "\n" + "Interest" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Month" + "\n" + "End" + "\n" + "Loan" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Monthly counterpart of yearlyLoanReport2; labels are four lines tall.
     */
    public final static String[][] monthlyLoanReport2 = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "\n" + "EMI" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Extra" + "\n" + "Repayment" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Loan" + "\n" + "Expenses" + "\n" + "Paid" + "\n" + "(Rs.)"
            }
    };

    /**
     * Monthly counterpart of yearlyLoanSaverReport; labels are five lines tall.
     */
    public final static String[][] monthlyLoanSaverReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "\n" + "Month",
                    "\n" + "Annual" + "\n" + "Interest" + "\n" + "Rate" + "\n" + "(%)",
                    "Loan" + "\n" + "Interest" + "\n" + "Saver" + "\n" + "Deposits" + "\n" + "(Rs.)",
                    "Loan" + "\n" + "Interest" + "\n" + "Saver" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    ////////////////////////////////////////////////////////////////////////////////
    //                                                                            //
    //                         Loan Financial Year Report                         //
    //                                                                            //
    ////////////////////////////////////////////////////////////////////////////////

    public final static String[][] financialYearLoanReport1 = new String[][]{
            {"Financial Year Report 1"},
            {"\n" + "Fin." + "\n" + "Year" + "\n" + "(FY)",
                    "\n" + "Principal" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "\n" + "Interest" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "FY End" + "\n" + "Loan" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same value labels as yearlyLoanReport2, with a first column naming the financial year over
     * four lines.
     */
    public final static String[][] financialYearLoanReport2 = new String[][]{
            {"Financial Year Report 2"},
            {"\n" + "Fin." + "\n" + "Year" + "\n" + "(FY)",
                    "\n" + "EMI" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Extra" + "\n" + "Repayment" + "\n" + "Paid" + "\n" + "(Rs.)",
                    "Loan" + "\n" + "Expenses" + "\n" + "Paid" + "\n" + "(Rs.)"
            }
    };

    /**
     * Labels padded to five lines; the first column names the financial year and the second is in
     * percent.
     */
    public final static String[][] financialYearLoanSaverReport = new String[][]{
            {"Financial Year Report 3"},
            {"\n" + "\n" + "Fin." + "\n" + "Year" + "\n" + "(FY)",
                    "\n" + "Loan" + "\n" + "Interest" + "\n" + "Rate" + "\n" + "(%)",
                    "Loan" + "\n" + "Interest" + "\n" + "Saver" + "\n" + "Deposits" + "\n" + "(Rs.)",
                    "Loan" + "\n" + "Interest" + "\n" + "Saver" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Like yearlyGrowthReport, but the third label says Returns instead of Interest.
     */
    public final static String[][] yearlyReturnsReport = new String[][]{
            {"Yearly Growth Report"},
            {"\n" + "\n" + "\n" + "Year",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Returns" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Year" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Only three labels, each three lines tall, so tables built from it are three columns wide.
     */
    public final static String[][] yearlyEmployerContributionReport = new String[][]{
            {"Yearly Contribution Report"},
            {"\n" + "Your" + "\n" + "Age",
                    "Your" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "Employer" + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    /**
     * Monthly counterpart of yearlyReturnsReport with the "Year - " caption prefix.
     */
    public final static String[][] monthlyReturnsReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Returns" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Month" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Four labels, one more than the yearly version, because Month comes before Your Age; all are
     * three lines tall.
     */
    public final static String[][] monthlyEmployerContributionReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "Month",
                    "\n" + "Your" + "\n" + "Age",
                    "Your" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "Employer" + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same strings as yearlyReturnsReport, held as a separate array.
     */
    public final static String[][] yearlyReturnsSummary = new String[][]{
            {"Yearly Growth Report"},
            {"\n" + "\n" + "\n" + "Year",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Returns" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Year" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Five labels, each three lines tall, splitting pay into Basic Pay and DA columns.
     */
    public final static String[][] yearlyGovtContributionReport = new String[][]{
            {"Yearly Contribution Report"},
            {"\n" + "\n" + "Age",
                    "Basic" + "\n" + "Pay" + "\n" + "(Rs.)",
                    "\n" + "DA" + "\n" + "(Rs.)",
                    "Your" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "Govt." + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    /**
     * Same strings as monthlyReturnsReport.
     */
    public final static String[][] monthlyReturnsSummary = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "\n" + "Month",
                    "\n" + "Amount" + "\n" + "Contributed" + "\n" + "(Rs.)",
                    "\n" + "Returns" + "\n" + "Earned" + "\n" + "(Rs.)",
                    "Month" + "\n" + "End" + "\n" + "Balance" + "\n" + "(Rs.)"
            }
    };

    /**
     * Monthly counterpart of yearlyGovtContributionReport, with Month replacing Age; five labels
     * of three lines each.
     */
    public final static String[][] monthlyGovtContributionReport = new String[][]{
            {"Year - "},
            {"\n" + "\n" + "Month",
                    "Basic" + "\n" + "Pay" + "\n" + "(Rs.)",
                    "\n" + "DA" + "\n" + "(Rs.)",
                    "Your" + "\n" + "Contribution" + "\n" + "(Rs.)",
                    "Govt." + "\n" + "Contribution" + "\n" + "(Rs.)"
            }
    };

    /** Titles of the advanced loan's three monthly tables (loan, payments, interest rate and offset account). */
    public static final String[] titles = {"Monthly Loan Schedule", "Monthly Payments", "Monthly Interest Rate and Offset Account"};

    /** Column headers of the advanced loan's tables: row 0 the caption, row 1 the column labels. */
    public static final String[][] yearlyLoanHeaders = {{"Yearly Loan Schedule"}, {"Year", "Principal (Rs.)", "Interest (Rs.)", "Balance (Rs.)"}};
    /**
     * Same layout as yearlyLoanHeaders: one caption, then single-line labels with no newline
     * padding, unlike the older tables above.
     */
    public static final String[][] yearlyPaymentHeaders = {{"Yearly Payments"}, {"Year", "EMI Paid (Rs.)", "Extra Repayments (Rs.)", "Expenses (Rs.)"}};
    public static final String[][] yearlyRateHeaders = {{"Yearly Interest Rate and Offset Account"}, {"Year", "Interest Rate (%)", "Offset Transactions (Rs.)", "Offset Balance (Rs.)"}};
    /**
     * The caption is "Year " with a trailing space, not the "Year - " of the older monthly tables;
     * the labels match yearlyLoanHeaders with Month first.
     */
    public static final String[][] monthlyLoanHeaders = {{"Year "}, {"Month", "Principal (Rs.)", "Interest (Rs.)", "Balance (Rs.)"}};
    public static final String[][] monthlyPaymentHeaders = {{"Year "}, {"Month", "EMI (Rs.)", "Extra Repayment (Rs.)", "Expense (Rs.)"}};
    public static final String[][] monthlyRateHeaders = {{"Year "}, {"Month", "Interest Rate (%)", "Offset Transaction (Rs.)", "Offset Balance (Rs.)"}};
    /**
     * Period tables name their first column Period, and their captions are full titles rather than
     * year prefixes.
     */
    public static final String[][] periodLoanHeaders = {{"Loan Schedule by Period"}, {"Period", "Principal (Rs.)", "Interest (Rs.)", "Balance (Rs.)"}};
    public static final String[][] periodPaymentHeaders = {{"Payments by Period"}, {"Period", "EMI Paid (Rs.)", "Extra Repayments (Rs.)", "Expenses (Rs.)"}};
    public static final String[][] periodRateHeaders = {{"Interest Rate and Offset Account by Period"}, {"Period", "Interest Rate (%)", "Offset Transactions (Rs.)", "Offset Balance (Rs.)"}};
}
