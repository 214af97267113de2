/*
 * Turns a two-level header array into header TableRows for PPF yearly, monthly and loan reports.
 * The caller sets context and the color fields, then calls buildRows with one of the static arrays
 * and a list to fill. buildRows appends a spanning title row, then one row of centered heading
 * cells for each remaining array row.
 */
package app.report2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import com.rennorix.financeindia.R;

import app.model.Savings;

import java.util.ArrayList;

public final class PpfReportTableBuilder {
    public Savings reportFormatter;
    public Context context;
    public int rowCount;
    // — static text arrays —
    public static final String[][] ppfYearlyHeaders = {
            {"PPF Yearly Report"},
            {"\nFin.\nYear\n(FY)", "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}};
    /**
     * Unlike the extension builder's month table, this one has no interest-rate column, so it has
     * four headings.
     */
    public static final String[][] ppfYearMonthTable = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)", "Month\nEnd\nBalance\n(Rs.)"}};
    public static final String[][] loanWithdrawalHeaders = {
            {"Loan & Withdrawal Report"},
            {"\nFin.\nYear\n(FY)", "Year\nEnd\nBalance\n(Rs.)",
                    "Eligible\nLoan\nAmount\n(Rs.)", "Eligible\nWithdrawal\nAmount\n(Rs.)"}};
    public int cellPadding;
    public int footerTextColor;
    public int highlightColor;
    public int headerTextColor;
    public int bodyTextColor;

    /**
     * The column count comes from data[1], so data needs two or more rows; with ppfYearMonthTable
     * the title spans 4 columns. Rows are appended after whatever the list already holds.
     */
    public final void buildRows(ArrayList<TableRow> list, String[][] data) {
        Context ctx = context;
        int rows = data.length;
        int cols = data[1].length;
        for (int r = 0; r < rows; r++) {
            TableRow row = new TableRow(ctx);
            if (r == 0) {
                TableRow.LayoutParams lp = new TableRow.LayoutParams();
                lp.span = cols;
                TextView tv = TableViews.createCellWithParams(
                        ctx, lp, Gravity.CENTER,
                        ctx, R.style.TextAppearance_MaterialComponents_Headline6);
                tv.setTextColor(headerTextColor);
                // Padding is in pixels, in left, top, right, bottom order; the bottom 32 spaces
                // the title from the heading row.
                tv.setPadding(16, 0, 16, 32);
                tv.setText(data[r][0]);
                row.addView(tv);
            } else {
                for (int c = 0; c < cols; c++) {
                    TextView tv = TableViews.createHeaderCell(
                            ctx, R.drawable.custom_table_header,
                            Gravity.CENTER, ctx,
                            R.style.TextAppearance_MaterialComponents_Subtitle2);
                    // Heading cells take bodyTextColor, while the title above takes
                    // headerTextColor.
                    tv.setTextColor(bodyTextColor);
                    tv.setText(data[r][c]);
                    row.addView(tv);
                }
            }
            list.add(row);
        }
    }
}
