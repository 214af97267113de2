/*
 * Builds Android TableRow lists for PPF report tables from static two-level header arrays, and
 * adds a closing footer row after each extension block. The caller sets context and the color
 * fields first, then passes a header array and its own list to buildRows. buildRows appends a
 * spanning title row, then a row of centered column-heading cells. addBlockFooter appends a single
 * spanning cell to the same list. No row is attached to a layout here.
 */
package app.report2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import com.rennorix.financeindia.R;

import java.util.ArrayList;

public final class PpfExtensionTableBuilder {

    /**
     * Each header array holds a one-cell title at index 0 and the column headings at index 1.
     * buildRows reads the column count from index 1, so this array gives a title spanning 4
     * columns. The leading newlines give every heading four lines, so the heading cells line up in
     * height.
     */
    public static final String[][] extensionHeaders = {
            {"PPF Extension Report"},
            {"\nFin.\nYear\n(FY)", "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
    };

    /**
     * This array has five headings, so a title built from it spans 5 columns, one more than the
     * yearly and loan arrays.
     */
    public static final String[][] extensionYearMonthTable = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)",
                    "Annual\nInterest\nRate\n(%)", "\nInterest\nEarned\n(Rs.)",
                    "Month\nEnd\nBalance\n(Rs.)"}
    };

    public static final String[][] extensionLoanTable = {
            {"PPF Extension Report"},
            {"\nFin.\nYear\n(FY)", "Year\nEnd\nBalance\n(Rs.)",
                    "Eligible\nLoan\nAmount\n(Rs.)", "Eligible\nWithdrawal\nAmount\n(Rs.)"}
    };

    public static final String[][] yearlyHeaders = {
            {"PPF Yearly Report"},
            {"\nFin.\nYear\n(FY)", "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
    };
    public static final String[][] yearlyYearMonthTable = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)",
                    "Annual\nInterest\nRate\n(%)", "\nInterest\nEarned\n(Rs.)",
                    "Month\nEnd\nBalance\n(Rs.)"}
    };
    public static final String[][] loanWithdrawalTable = {
            {"Loan & Withdrawal Report"},
            {"\nFin.\nYear\n(FY)", "Year\nEnd\nBalance\n(Rs.)",
                    "Eligible\nLoan\nAmount\n(Rs.)", "Eligible\nWithdrawal\nAmount\n(Rs.)"}
    };

    /**
     * Must be set before buildRows or addBlockFooter, because every row and cell is created with
     * it.
     */
    public Context context;
    public int noteTextColor;
    public ArrayList yearlyRows;
    public ArrayList monthlyRows;
    public int cellTextColor;
    public int headerTextColor;
    public int bodyTextColor;
    public int footerTextColor;
    /**
     * Fixed at construction. buildRows switches on it: 0 takes the first branch and any other
     * value takes the default branch, and both branches build the rows in the same steps.
     */
    public final int reportType;

    public PpfExtensionTableBuilder(int rptType) {
        this.reportType = rptType;
    }

    /**
     * Appends data.length rows to list in order and never clears it, so a second call adds another
     * header block after the first. data must have at least two rows. Every row from index 1 on
     * needs at least data[1].length entries, or the inner loop throws
     * ArrayIndexOutOfBoundsException; extra entries are ignored.
     */
    public final void buildRows(ArrayList<TableRow> list, String[][] data) {
        switch (reportType) {
            case 0 -> {
                Context ctx = context;
                int rows = data.length;
                int cols = data[1].length;
                for (int r = 0; r < rows; r++) {
                    TableRow row = new TableRow(ctx);
                    if (r == 0) {
                        TableRow.LayoutParams lp = new TableRow.LayoutParams();
                        // The title spans every heading column, for example 4 for
                        // extensionHeaders, so it reaches across the full table width.
                        lp.span = cols;
                        TextView tv = TableViews.createCellWithParams(
                                ctx, lp, Gravity.CENTER,
                                ctx, R.style.TextAppearance_MaterialComponents_Headline6);
                        tv.setTextColor(headerTextColor);
                        // setPadding takes pixels in left, top, right, bottom order; the bottom 32
                        // separates the title from the heading row.
                        tv.setPadding(16, 0, 16, 32);
                        tv.setText(data[r][0]);
                        row.addView(tv);
                    } else {
                        for (int c = 0; c < cols; c++) {
                            TextView tv = TableViews.createHeaderCell(
                                    ctx, R.drawable.custom_table_header,
                                    Gravity.CENTER, ctx,
                                    R.style.TextAppearance_MaterialComponents_Subtitle2);
                            // Heading cells use bodyTextColor, while the title uses
                            // headerTextColor.
                            tv.setTextColor(bodyTextColor);
                            tv.setText(data[r][c]);
                            row.addView(tv);
                        }
                    }
                    list.add(row);
                }
            }
            default -> {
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
                        tv.setPadding(16, 0, 16, 32);
                        tv.setText(data[r][0]);
                        row.addView(tv);
                    } else {
                        for (int c = 0; c < cols; c++) {
                            TextView tv = TableViews.createHeaderCell(
                                    ctx, R.drawable.custom_table_header,
                                    Gravity.CENTER, ctx,
                                    R.style.TextAppearance_MaterialComponents_Subtitle2);
                            tv.setTextColor(bodyTextColor);
                            tv.setText(data[r][c]);
                            row.addView(tv);
                        }
                    }
                    list.add(row);
                }
            }
        }
    }


    /**
     * Appends one footer row whose single cell spans span columns; pass the table's column count
     * to cover its full width. For blockNo 2 the text reads "End of Extension Block - 2".
     */
    public void addBlockFooter(ArrayList<TableRow> list, int blockNo, int span) {
        Context ctx = context;
        TableRow row = new TableRow(ctx);
        TableRow.LayoutParams lp = new TableRow.LayoutParams();
        lp.span = span;

        TextView tv = new TextView(ctx);
        tv.setLayoutParams(lp);
        tv.setBackgroundResource(R.drawable.custom_table_footer);
        // The text appearance is applied before setTextColor because an appearance can carry its
        // own text color; the later call makes footerTextColor the color shown.
        tv.setTextAppearance(ctx, R.style.TextAppearance_MaterialComponents_Subtitle2);
        tv.setTextColor(footerTextColor);
        tv.setGravity(Gravity.CENTER);
        tv.setText("End of Extension Block - " + blockNo);
        row.addView(tv);
        list.add(row);
    }
}
