/*
 * Builds Android TableRow views for the on-screen report tables and appends them to a list the
 * caller supplies. Each static String[][] array describes one table: row 0 holds the single title
 * text and row 1 the column labels, and the add methods walk such an array row by row. An instance
 * carries the context and the colours its rows use. The constructor sets only reportType, so
 * context and the colour fields must be assigned before any add method runs. Titles span all
 * columns, label cells get the custom_table_header background, and footers mark the end of an
 * extension block.
 */
package app.report2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.rennorix.financeindia.R;

import java.util.ArrayList;

/**
 * Builds title, header and footer rows for the report tables.
 */
public final class ReportTable {
    /**
     * Every column label has four lines, and leading line breaks pad the shorter ones. Year, with
     * three breaks before it, sits on the bottom line like the last line of the four-line Total
     * Amount Contributed label, so all header cells keep one height.
     */
    public static final String[][] yearlyContributionTable = {
            {
                    "Yearly Report 1 - Your Contribution"
            },
            {

                    "\n\n\nYear",
                    "\n\nYour\nAge",
                    "\nAmount\nContributed\n(Rs.)",
                    "Total\nAmount\nContributed\n(Rs.)"
            }
    };

    /**
     * Uses the same column labels as yearlyContributionTable; only the title row differs.
     */
    public static final String[][] yearlyGovernmentTable = {

            {
                    "Yearly Report 2 - Government Contribution"
            },

            {

                    "\n\n\nYear",
                    "\n\nYour\nAge",
                    "\nAmount\nContributed\n(Rs.)",
                    "Total\nAmount\nContributed\n(Rs.)"
            }
    };
    /**
     * The title "Year - " is only the start of a label. When this array is passed to
     * addHeaderRows, the block number is appended to data[0][0], so block 3 shows "Year - 3".
     */
    public static final String[][] yearlyMonthTableA = {
            {"Year - "},
            {
                    "\n\n\nMonth",
                    "\n\nYour\nAge",
                    "\nAmount\nContributed\n(Rs.)",
                    "Total\nAmount\nContributed\n(Rs.)"
            }
    };

    /**
     * Holds the same contents as yearlyMonthTableA, but it is a separate array object, so changing
     * one leaves the other as it is.
     */
    public static final String[][] yearlyMonthTableB = {
            {"Year - "},
            {
                    "\n\n\nMonth",
                    "\n\nYour\nAge",
                    "\nAmount\nContributed\n(Rs.)",
                    "Total\nAmount\nContributed\n(Rs.)"
            }
    };

    /**
     * PPF tables label rows by financial year. The Fin./Year/(FY) label already has three lines of
     * text, so it needs only one leading break to reach four lines.
     */
    public static final String[][] ppfExtensionTable = {

            {
                    "PPF Extension Report"
            },

            {
                    "\nFin.\nYear\n(FY)",
                    "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)",
                    "Year\nEnd\nBalance\n(Rs.)"
            }
    };

    public static final String[][] ppfExtensionMonthTable = {
            {"Year - "},
            {
                    "\n\n\nMonth",
                    "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)",
                    "Month\nEnd\nBalance\n(Rs.)"
            }
    };

    /**
     * Has the same title and labels as loanWithdrawalTable below.
     */
    public static final String[][] ppfLoanTable = {

            {
                    "Loan & Withdrawal Report"
            },

            {
                    "\nFin.\nYear\n(FY)",
                    "Year\nEnd\nBalance\n(Rs.)",
                    "Eligible\nLoan\nAmount\n(Rs.)",
                    "Eligible\nWithdrawal\nAmount\n(Rs.)"
            }
    };

    public static final String[][] ppfYearlyTable = {

            {
                    "PPF Yearly Report"
            },

            {
                    "\nFin.\nYear\n(FY)",
                    "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)",
                    "Year\nEnd\nBalance\n(Rs.)"
            }
    };

    public static final String[][] ppfMonthTable = {
            {"Year - "},
            {
                    "\n\n\nMonth",
                    "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)",
                    "Month\nEnd\nBalance\n(Rs.)"
            }
    };

    public static final String[][] loanWithdrawalTable = {

            {
                    "Loan & Withdrawal Report"
            },

            {
                    "\nFin.\nYear\n(FY)",
                    "Year\nEnd\nBalance\n(Rs.)",
                    "Eligible\nLoan\nAmount\n(Rs.)",
                    "Eligible\nWithdrawal\nAmount\n(Rs.)"
            }
    };

    public static final String[][] yearlyDepositTable = {

            {
                    "Yearly Report"
            },

            {

                    "\n\n\nYear",
                    "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)",
                    "Year\nEnd\nBalance\n(Rs.)"
            }
    };

    public static final String[][] monthlyDepositTable = {
            {"Year - "},
            {
                    "\n\n\nMonth",
                    "\nAmount\nDeposited\n(Rs.)",
                    "\nInterest\nEarned\n(Rs.)",
                    "Month\nEnd\nBalance\n(Rs.)"
            }
    };

    /**
     * This is the only table here whose second column is the girl child's age rather than an
     * amount or the user's own age.
     */
    public static final String[][] withdrawalTable = {
            {"Withdrawal Report"},
            {
                    "\n\n\nYear",
                    "\nGirl\nChild's\nAge",
                    "Year\nEnd\nBalance\n(Rs.)",
                    "Eligible\nWithdrawal\nAmount\n(Rs.)"
            }
    };

    /**
     * Set once at construction and read only by the switch in addRowsByType.
     */
    public final int reportType;
    /**
     * The constructor does not set this field, and every add method passes it to new views, so
     * assign it first.
     */
    public Context context;
    /**
     * Text colour of the footer that addBlockFooter builds.
     */
    public int titleTextColor;
    /**
     * Text colour of title rows: the one from addTitleRow and row 0 in addRowsByType and
     * addDataRows.
     */
    public int headerTextColor;
    /**
     * Text colour of the label cells, applied after the Subtitle2 style so that it overrides the
     * style's colour.
     */
    public int bodyTextColor;
    public int cellTextColor;
    public Object tagObject;
    public int noteTextColor;

    public ReportTable(int reportType) {
        this.reportType = reportType;
    }

    /**
     * Appends a row holding one TextView with empty text, which leaves a blank gap between tables.
     * The same row is passed both as the row to fill and as the row to add to t.
     */
    public void addEmptyRow(ArrayList t) {
        TableRow r = new TableRow(context);
        TableViews.addLabelRow(context, "", r, t, r);
    }

    public void addBlockFooter(int blockNumber, ArrayList t) {
        TableRow row = new TableRow(context);
        // A span of 4 stretches the footer across all four columns that every table here has.
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        params.span = 4;

        TextView tView = new TextView(context);
        tView.setLayoutParams(params);
        tView.setBackgroundResource(R.drawable.custom_table_footer);
        tView.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
        tView.setTextColor(titleTextColor);
        tView.setGravity(Gravity.CENTER);
        // Block 2 gives the text "End of Extension Block - 2".
        tView.setText("End of Extension Block - " + blockNumber);

        row.addView(tView);
        t.add(row);
    }

    /**
     * Builds one row per entry of data: row 0 becomes a single title cell spanning colSpan
     * columns, and each later row gets one label cell per column. Each non-title row needs at
     * least colSpan entries; otherwise data[rowIndex][colIndex] throws
     * ArrayIndexOutOfBoundsException.
     */
    public void addHeaderRows(ArrayList t, int blockNumber, int colSpan, String[][] data) {
        int txtColor = bodyTextColor;
        Context ctx = context;
        int rowCount = data.length;

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            TableRow row = new TableRow(ctx);

            if (rowIndex == 0) {
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = colSpan;
                TextView tView = TableViews.createBackedCell(ctx, params,
                        R.drawable.custom_table_header, Gravity.CENTER);
                tView.setTextAppearance(ctx, R.style.TextAppearance_MaterialComponents_Subtitle2);
                tView.setTextColor(txtColor);
                // The block number is always appended to the title, so data[0][0] should end with
                // a separator such as "Year - ". With block 5 the title reads "Year - 5".
                TableViews.setTextWithValue(new StringBuilder(), data[rowIndex][0], blockNumber, tView);
                row.addView(tView);
            } else {
                TextView tView;
                for (int colIndex = 0; colIndex < colSpan;
                        colIndex = g1_2.addCell(tView, data[rowIndex][colIndex], row, tView, colIndex, 1)) {
                    tView = TableViews.createHeaderCell(ctx,
                            R.drawable.custom_table_header, Gravity.CENTER,
                            ctx, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    // The cell has no text yet when this colour is set. data[rowIndex][colIndex]
                    // is passed, together with the cell, to the call in the loop's update step.
                    tView.setTextColor(txtColor);
                }
            }
            // Rows are added in array order, so the title always comes before the labels in t.
            t.add(row);
        }
    }

    /**
     * Unlike the label cells, the title has no background drawable, only the Headline6 style and
     * headerTextColor. colSpan sets how many columns it covers.
     */
    public void addTitleRow(int colSpan, String titleText, ArrayList t) {
        TableRow row = new TableRow(context);
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        params.span = colSpan;

        TextView tView = TableViews.createCellWithParams(context, params,
                Gravity.CENTER, context, R.style.TextAppearance_MaterialComponents_Headline6);

        // tView is passed twice: once to receive the colour and text, and once as the view added
        // to row.
        TableViews.setColoredTextRow(tView, headerTextColor, titleText, row, tView);
        t.add(row);
    }

    /**
     * The column count comes from data[1], so data needs at least two rows or an
     * ArrayIndexOutOfBoundsException is thrown. Case 1, case 2 and the default case run the same
     * steps as addDataRows, so the rows built do not differ by reportType.
     */
    public void addRowsByType(ArrayList t, String[][] data) {
        switch (reportType) {
            case 1: {
                Context ctx = context;
                int rowCount = data.length;
                int colCount = data[1].length;

                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    TableRow row = new TableRow(ctx);

                    if (rowIndex == 0) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                        // The title spans as many columns as row 1 has labels, which is four for
                        // every table defined here.
                        params.span = colCount;
                        TextView tView = TableViews.createCellWithParams(ctx, params,
                                Gravity.CENTER, ctx,
                                R.style.TextAppearance_MaterialComponents_Headline6);
                        tView.setTextColor(headerTextColor);
                        // Bottom padding of 32 pixels, with none on top, leaves a gap between the
                        // title and the label row beneath it.
                        tView.setPadding(16, 0, 16, 32);
                        tView.setText(data[rowIndex][0]);
                        row.addView(tView);
                    } else {
                        TextView tView;
                        for (int colIndex = 0; colIndex < colCount;
                                colIndex = g1_2.addCell(tView, data[rowIndex][colIndex], row, tView, colIndex, 1)) {
                            tView = TableViews.createHeaderCell(ctx,
                                    R.drawable.custom_table_header, Gravity.CENTER,
                                    ctx, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            tView.setTextColor(bodyTextColor);
                        }
                    }
                    t.add(row);
                }
                break;
            }
            case 2: {
                Context ctx = context;
                int rowCount = data.length;
                int colCount = data[1].length;

                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    TableRow row = new TableRow(ctx);

                    if (rowIndex == 0) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                        params.span = colCount;
                        TextView tView = TableViews.createCellWithParams(ctx, params,
                                Gravity.CENTER, ctx,
                                R.style.TextAppearance_MaterialComponents_Headline6);
                        tView.setTextColor(headerTextColor);
                        tView.setPadding(16, 0, 16, 32);
                        tView.setText(data[rowIndex][0]);
                        row.addView(tView);
                    } else {
                        TextView tView;
                        for (int colIndex = 0; colIndex < colCount;
                                colIndex = g1_2.addCell(tView, data[rowIndex][colIndex], row, tView, colIndex, 1)) {
                            tView = TableViews.createHeaderCell(ctx,
                                    R.drawable.custom_table_header, Gravity.CENTER,
                                    ctx, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            tView.setTextColor(bodyTextColor);
                        }
                    }
                    t.add(row);
                }
                break;
            }
            // Any reportType other than 1 or 2, including 0 and negative values, lands here.
            default: {
                Context ctx = context;
                int rowCount = data.length;
                int colCount = data[1].length;

                for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                    TableRow row = new TableRow(ctx);

                    if (rowIndex == 0) {
                        TableRow.LayoutParams params = new TableRow.LayoutParams();
                        params.span = colCount;
                        TextView tView = TableViews.createCellWithParams(ctx, params,
                                Gravity.CENTER, ctx,
                                R.style.TextAppearance_MaterialComponents_Headline6);
                        tView.setTextColor(headerTextColor);
                        tView.setPadding(16, 0, 16, 32);
                        tView.setText(data[rowIndex][0]);
                        row.addView(tView);
                    } else {
                        TextView tView;
                        for (int colIndex = 0; colIndex < colCount;
                                colIndex = g1_2.addCell(tView, data[rowIndex][colIndex], row, tView, colIndex, 1)) {
                            tView = TableViews.createHeaderCell(ctx,
                                    R.drawable.custom_table_header, Gravity.CENTER,
                                    ctx, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            tView.setTextColor(bodyTextColor);
                        }
                    }
                    t.add(row);
                }
                break;
            }
        }
    }

    /**
     * Builds the title row from data[0][0] and label rows from the remaining rows, taking the
     * column count from data[1]. Each label row must have at least that many entries.
     */
    public void addDataRows(ArrayList t, String[][] data) {
        Context ctx = context;
        int rowCount = data.length;
        int colCount = data[1].length;

        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            TableRow row = new TableRow(ctx);

            if (rowIndex == 0) {
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.span = colCount;
                TextView tView = TableViews.createCellWithParams(ctx, params,
                        Gravity.CENTER, ctx,
                        R.style.TextAppearance_MaterialComponents_Headline6);
                tView.setTextColor(headerTextColor);
                tView.setPadding(16, 0, 16, 32);
                tView.setText(data[rowIndex][0]);
                row.addView(tView);
            } else {
                TextView tView;
                for (int colIndex = 0; colIndex < colCount;
                        colIndex = g1_2.addCell(tView, data[rowIndex][colIndex], row, tView, colIndex, 1)) {
                    tView = TableViews.createHeaderCell(ctx,
                            R.drawable.custom_table_header, Gravity.CENTER,
                            ctx, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    tView.setTextColor(bodyTextColor);
                }
            }
            t.add(row);
        }
    }
}
