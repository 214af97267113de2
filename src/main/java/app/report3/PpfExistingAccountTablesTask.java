/*
 * Builds three PPF report tables as lists of TableRow views in the background and passes them to
 * the activity's showTables. The first table summarises each year by taking the last month of that
 * year from the Savings history, and closes with a totals footer. The second lists every month,
 * grouped by year, with heading rows before each year and a totals row after it. The third has one
 * row per year from startPeriod + 1 through 15, showing balance, tax and fee. A
 * PpfReportTableBuilder holds the context, colours, Savings result and startPeriod that all three
 * sections read. The activity and startPeriod fields must be set before execute.
 */
package app.report3;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFFixedAmountActivity;

import app.finance.SchemeConstants2;
import app.format.CurrencyFormatter;
import app.model.MonthlyRow4;
import app.model.Savings;
import app.report2.PpfReportTableBuilder;
import app.report2.TableViews;

import java.util.ArrayList;

public final class PpfExistingAccountTablesTask extends AsyncTask {
    public PPFFixedAmountActivity activity;
    /**
     * Offset for year labels in every table; the third table also subtracts it to find history
     * indexes.
     */
    public int startPeriod;

    @Override
    public final Object doInBackground(Object[] savingssArr) {
        // The Savings result arrives as the first element of the argument array.
        Savings ppfResult = ((Savings[]) savingssArr)[0];
        ArrayList reportTables = new ArrayList();
        PPFFixedAmountActivity payment = activity;
        int iPeriod = startPeriod;
        PpfReportTableBuilder okBuilder = new PpfReportTableBuilder();
        okBuilder.context = payment;
        okBuilder.reportFormatter = ppfResult;
        okBuilder.rowCount = iPeriod;
        // The five colour resources go into builder fields; cellPadding also receives a colour,
        // and the closing note of the third table uses it as its text colour.
        okBuilder.headerTextColor = payment.getResources().getColor(R.color.report_header_text_color);
        okBuilder.bodyTextColor = payment.getResources().getColor(R.color.table_header_text_color);
        okBuilder.footerTextColor = payment.getResources().getColor(R.color.table_cell_text_color);
        okBuilder.highlightColor = payment.getResources().getColor(R.color.table_footer_text_color);
        okBuilder.cellPadding = payment.getResources().getColor(R.color.table_note_text_color);
        // First year label; with startPeriod 3 the first summary row reads 4.
        int code = iPeriod + 1;
        String[][] strArr = PpfReportTableBuilder.ppfYearlyHeaders;
        // Column count comes from the second header row, the one holding one label per column.
        int i3 = strArr[1].length;
        ArrayList rows = new ArrayList();
        // The header rows are added to rows before any data row, so they appear at the top of the
        // table.
        okBuilder.buildRows(rows, strArr);
        ArrayList<MonthlyRow4> monthlyRows = ppfResult.history;
        int size = monthlyRows.size();
        int i2;
        // i counts years and i4 is the 1-based last month of year i, clamped to the history
        // length. Setting i2 to size + 1 ends the loop after the clamped row. Example with 30
        // months: i = 1 gives month 12, i = 2 gives month 24, and i = 3 gives 36, which is clamped
        // to 30, ending the loop after 3 rows. With 24 months, i = 2 reaches 24 >= 24 and stops at
        // 2 rows. An empty history adds no data rows.
        for (int i = 1; i <= size; i = i2 + 1) {
            // last month of the year, or the final month when the year is incomplete
            int i4 = i * 12;
            if (i4 >= size) {
                i2 = size + 1;
                i4 = size;
            } else {
                i2 = i;
            }
            MonthlyRow4 formatter = (MonthlyRow4) monthlyRows.get(i4 - 1);
            TableRow layout = new TableRow(payment);
            // Rows alternate shading by year parity.
            int i5 = i % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int col = 0; col < i3; col++) {
                TextView textView = new TextView(payment);
                textView.setBackgroundResource(i5);
                // Gravity 5 is Gravity.RIGHT, right-aligning the figures.
                textView.setGravity(5);
                textView.setTextAppearance(payment, R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(okBuilder.footerTextColor);
                switch (col) {
                    case 0:
                        // The label rises by one per row, so the rows read startPeriod + 1,
                        // startPeriod + 2, and so on.
                        textView.setText(String.valueOf(code));
                        code++;
                        break;
                    case 1:
                        textView.setText(CurrencyFormatter.format(formatter.yearDeposit));
                        break;
                    case 2:
                        textView.setText(CurrencyFormatter.format(formatter.yearInterest));
                        break;
                    case 3:
                        textView.setText(CurrencyFormatter.format(formatter.balance));
                        break;
                }
                layout.addView(textView);
            }
            rows.add(layout);
        }
        TableRow footerLayout = new TableRow(payment);
        for (int col = 0; col < i3; col++) {
            TextView footerTv = new TextView(payment);
            footerTv.setBackgroundResource(R.drawable.custom_table_footer);
            footerTv.setGravity(5);
            footerTv.setTextAppearance(payment, R.style.TextAppearance_MaterialComponents_Subtitle2);
            footerTv.setTextColor(okBuilder.highlightColor);
            switch (col) {
                case 0:
                    footerTv.setText("Total");
                    break;
                case 1:
                    // The footer takes its three figures from the Savings fields withdrawal, fees
                    // and growth rather than summing the rows above.
                    footerTv.setText(CurrencyFormatter.format(ppfResult.withdrawal));
                    break;
                case 2:
                    footerTv.setText(CurrencyFormatter.format(ppfResult.fees));
                    break;
                case 3:
                    footerTv.setText(CurrencyFormatter.format(ppfResult.growth));
                    break;
            }
            footerLayout.addView(footerTv);
        }
        rows.add(footerLayout);
        // A blank cell spanning all columns ends the table with spacing.
        TableRow.LayoutParams footerNotesParams = new TableRow.LayoutParams();
        footerNotesParams.span = i3;
        TableRow footerNotes = new TableRow(payment);
        TextView footerNotesTv = new TextView(payment);
        footerNotesTv.setLayoutParams(footerNotesParams);
        footerNotes.addView(footerNotesTv);
        rows.add(footerNotes);
        reportTables.add(rows);

        // The monthly table restarts year numbering from startPeriod + 1.
        int code2 = okBuilder.rowCount + 1;
        String[][] monthlyHeaders = PpfReportTableBuilder.ppfYearMonthTable;
        int i6 = monthlyHeaders[1].length;
        ArrayList rows4 = new ArrayList();
        Context context = okBuilder.context;
        TableRow headTitleTR = new TableRow(context);
        TableRow.LayoutParams headTitleCP = new TableRow.LayoutParams();
        headTitleCP.span = i6;
        // The title cell spans every column and uses gravity 17, Gravity.CENTER.
        TextView headTitleTV = TableViews.createCellWithParams(context, headTitleCP, 17, context, R.style.TextAppearance_MaterialComponents_Headline6);
        TableViews.setColoredTextRow(headTitleTV, okBuilder.headerTextColor, "PPF Monthly Report", headTitleTR, headTitleTV);
        rows4.add(headTitleTR);
        Context context4 = okBuilder.context;
        TableRow headSpaceTR = new TableRow(context4);
        // An empty label row separates the title from the first year's headings.
        TableViews.addLabelRow(context4, "", headSpaceTR, rows4, headSpaceTR);
        ArrayList<MonthlyRow4> monthlyRows2 = okBuilder.reportFormatter.history;
        int monthCount = monthlyRows2.size();
        // monthIndex counts months across the whole history, monthInYear runs 1 to 12 within the
        // current group, and needHeader asks for headings before the next month row.
        int monthIndex = 1;
        int needHeader = 1;
        int monthInYear = 1;
        for (MonthlyRow4 ref : monthlyRows2) {
            // every year starts with its own header rows
            if (needHeader != 0) {
                int i4 = okBuilder.bodyTextColor;
                // Two heading rows per year: row 0 is one spanning cell with the first label and
                // the year number, and row 1 has one cell per column label.
                for (int i = 0; i < 2; i++) {
                    TableRow headTR = new TableRow(context);
                    if (i == 0) {
                        TableRow.LayoutParams headCellsParams = new TableRow.LayoutParams();
                        headCellsParams.span = i6;
                        TextView headTV = TableViews.createBackedCell(context, headCellsParams, R.drawable.custom_table_header, 17);
                        headTV.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        headTV.setTextColor(i4);
                        // The year number code2 is appended to the first label of the header
                        // table.
                        TableViews.setTextWithValue(new StringBuilder(), monthlyHeaders[i][0], code2, headTV);
                        headTR.addView(headTV);
                    } else {
                        // col is not advanced in the loop header; addCell returns the next column.
                        for (int col = 0; col < i6; ) {
                            TextView headTV = TableViews.createHeaderCell(context, R.drawable.custom_table_header, 17, context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headTV.setTextColor(i4);
                            // adds the labelled cell to the row and yields the next column
                            col = g1_2.addCell(headTV, monthlyHeaders[i][col], headTR, headTV, col, 1);
                        }
                    }
                    rows4.add(headTR);
                }
                needHeader = 0;
            }
            TableRow monthR = new TableRow(context);
            // Shading alternates by month within the year, restarting at the odd style each year.
            int i5 = monthInYear % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int col = 0; col < i6; col++) {
                TextView monthTV = TableViews.createHeaderCell(context, i5, 5, context, R.style.TextAppearance_MaterialComponents_Body2);
                monthTV.setTextColor(okBuilder.footerTextColor);
                switch (col) {
                    case 0:
                        // Names are chosen by position in the group, so the first month of every
                        // group shows monthNames[0].
                        monthTV.setText(SchemeConstants2.monthNames[monthInYear - 1]);
                        break;
                    case 1:
                        monthTV.setText(CurrencyFormatter.format(ref.deposit));
                        break;
                    case 2:
                        monthTV.setText(CurrencyFormatter.format(ref.interest));
                        break;
                    case 3:
                        monthTV.setText(CurrencyFormatter.format(ref.balance));
                        break;
                }
                monthR.addView(monthTV);
            }
            rows4.add(monthR);
            // A year closes after every twelfth month or at the final month. With 30 months,
            // totals appear after months 12, 24 and 30.
            if (monthIndex % 12 == 0 || monthIndex == monthCount) {
                TableRow monthFooterR = new TableRow(context);
                for (int col = 0; col < i6; col++) {
                    TextView monthFooterTV = TableViews.createHeaderCell(context, R.drawable.custom_table_footer, 5, context, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    monthFooterTV.setTextColor(okBuilder.highlightColor);
                    switch (col) {
                        case 0:
                            monthFooterTV.setText("Total");
                            break;
                        case 1:
                            // Totals come from the closing month's running yearDeposit and
                            // yearInterest, with its balance as the year-end balance.
                            monthFooterTV.setText(CurrencyFormatter.format(ref.yearDeposit));
                            break;
                        case 2:
                            monthFooterTV.setText(CurrencyFormatter.format(ref.yearInterest));
                            break;
                        case 3:
                            monthFooterTV.setText(CurrencyFormatter.format(ref.balance));
                            break;
                    }
                    monthFooterR.addView(monthFooterTV);
                }
                rows4.add(monthFooterR);
                Context context2 = okBuilder.context;
                TableRow monthSpaceTR = new TableRow(context2);
                TextView monthEmpty = new TextView(context2);
                monthEmpty.setText("");
                monthSpaceTR.addView(monthEmpty);
                rows4.add(monthSpaceTR);
                // Reset to 0 so the increment below makes the next month 1. code2 then advances
                // the year label, and needHeader triggers headings for the new year.
                monthInYear = 0;
                code2++;
                needHeader = 1;
            }
            monthInYear++;
            monthIndex++;
        }
        TableRow.LayoutParams footerNotesParams3 = new TableRow.LayoutParams();
        footerNotesParams3.span = i6;
        TableRow footerNotes4 = new TableRow(context);
        TextView footerNotesTv4 = new TextView(context);
        footerNotesTv4.setLayoutParams(footerNotesParams3);
        footerNotes4.addView(footerNotesTv4);
        rows4.add(footerNotes4);
        reportTables.add(rows4);

        Context context7 = okBuilder.context;
        int period = okBuilder.rowCount;
        // The third table starts at the year after startPeriod and stops at 15; if startPeriod is
        // 15 or more it has no data rows.
        int year = period + 1;
        String[][] yearHeaders = PpfReportTableBuilder.loanWithdrawalHeaders;
        int i7 = yearHeaders[1].length;
        ArrayList rows7 = new ArrayList();
        okBuilder.buildRows(rows7, yearHeaders);
        ArrayList<MonthlyRow4> monthlyRows6 = okBuilder.reportFormatter.history;
        int rowNumber = 1;
        // one row per remaining year up to the fifteenth
        while (year <= 15) {
            // (year - period) * 12 - 1 is the 0-based last month of each year counted from the
            // start of the history. With period 3, year 4 reads index 11 and year 5 reads index
            // 23. The history therefore needs at least (15 - period) * 12 entries, or get throws
            // IndexOutOfBoundsException.
            MonthlyRow4 ref6 = (MonthlyRow4) monthlyRows6.get((year - period) * 12 - 1);
            TableRow layout6 = new TableRow(context7);
            int rowBg = rowNumber % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int col = 0; col < i7; col++) {
                TextView textView6 = TableViews.createHeaderCell(context7, rowBg, 5, context7, R.style.TextAppearance_MaterialComponents_Body2);
                textView6.setTextColor(okBuilder.footerTextColor);
                switch (col) {
                    case 0:
                        textView6.setText(String.valueOf(year));
                        break;
                    case 1:
                        textView6.setText(CurrencyFormatter.format(ref6.balance));
                        break;
                    case 2:
                        textView6.setText(CurrencyFormatter.format(ref6.tax));
                        break;
                    case 3:
                        textView6.setText(CurrencyFormatter.format(ref6.fee));
                        break;
                }
                layout6.addView(textView6);
            }
            rows7.add(layout6);
            year++;
            rowNumber++;
        }
        TableRow.LayoutParams footerNotesParams6 = new TableRow.LayoutParams();
        footerNotesParams6.span = i7;
        TableRow footerNotes6 = new TableRow(context7);
        TextView footerNotesTv6 = new TextView(context7);
        footerNotesTv6.setLayoutParams(footerNotesParams6);
        footerNotes6.addView(footerNotesTv6);
        rows7.add(footerNotes6);
        // The note row reuses the spanning params and renders an HTML string resource in the note
        // colour held in cellPadding.
        TableRow footerSpace6 = new TableRow(context7);
        TextView footerSpaceTv6 = new TextView(context7);
        footerSpaceTv6.setLayoutParams(footerNotesParams6);
        footerSpaceTv6.setBackgroundResource(R.drawable.custom_table_footer);
        footerSpaceTv6.setTextAppearance(context7, R.style.TextAppearance_MaterialComponents_Body2);
        footerSpaceTv6.setTextColor(okBuilder.cellPadding);
        footerSpaceTv6.setText(Html.fromHtml(context7.getString(R.string.text_LAndW_note)));
        footerSpace6.addView(footerSpaceTv6);
        rows7.add(footerSpace6);
        TableRow.LayoutParams footerNotesParams7 = new TableRow.LayoutParams();
        footerNotesParams7.span = i7;
        TableRow footerNotes7 = new TableRow(context7);
        TextView footerNotesTv7 = new TextView(context7);
        footerNotesTv7.setLayoutParams(footerNotesParams7);
        footerNotes7.addView(footerNotesTv7);
        rows7.add(footerNotes7);
        reportTables.add(rows7);
        // The outer list holds the yearly, monthly and year-by-year tables in that order, for
        // showTables to lay out.
        return reportTables;
    }

    @Override
    public final void onPostExecute(Object result) {
        ArrayList rows = (ArrayList) result;
        // Runs on the main thread, handing the finished rows to the activity.
        activity.showTables(rows);
    }
}
