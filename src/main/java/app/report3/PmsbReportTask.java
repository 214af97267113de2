/*
 * Runs one of four jobs off the UI thread for a yearly accident-insurance premium calculator,
 * chosen by the int passed to the constructor. Any value other than 0, 1 or 2 builds the premium
 * schedule from a Schedule's starting age and stores totals, summary text and yearly and monthly
 * lists back into that Schedule. On the UI thread it then shows the results and starts a type 2
 * task for the tables and a type 1 task for the cumulative chart. Type 0 writes yearly and monthly
 * HTML reports to cache files and passes their URIs on for sharing. Types 0, 1 and 2 only read
 * lists and totals that the schedule-building run stores, so that run must come first. The
 * activity field must be set before execute.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PMSBActivity;

import app.model.Fee;
import app.model.Range;
import app.model.Schedule;

import app.listeners.PmsbClickListener;

import app.finance.CommonValues;
import app.finance.PmsbTabFactory;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;

import app.format.CurrencyFormatter;
import app.chart.ChartView;
import app.chart.LineChartData;
import app.chart.ChartSeries;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Params are declared as Object but always cast to Schedule[]; the result is a Schedule for the
 * schedule-building type and an ArrayList of varying shape for types 0, 1 and 2, so doInBackground
 * and onPostExecute must agree on each type's layout.
 */
public final class PmsbReportTask extends AsyncTask<Object, Void, Object> {
    /**
     * Null until the caller assigns it, and it must be set before execute: resources, view
     * construction, cache writes and every onPostExecute path go through it. Only the
     * schedule-building branch of doInBackground runs without it.
     */
    public PMSBActivity activity = null;

    public PmsbReportTask(int requestTask) {
        this.reportType = requestTask;
    }

    /**
     * Selects the branch in both doInBackground and onPostExecute: 0 for HTML files, 1 for the
     * chart, 2 for tables, anything else for the schedule computation. It is final, so each job
     * needs its own task instance, as onPostExecute does when it starts types 1 and 2.
     */
    public final int reportType;

    @Override
    public final Object doInBackground(Object... params) {
        // The cast works only when the caller passes a real Schedule[] array, as in execute(new
        // Schedule[]{...}). Passing separate Schedule arguments would build an Object[] and throw
        // ClassCastException. Only element 0 is read or written.
        Schedule[] pmsbSchedule = (Schedule[]) params;
        // The default branch is written first, but Java still takes it only when reportType is
        // none of 0, 1 or 2.
        switch (this.reportType) {

            default: {
                // Years of premium payment up to age 70, with index taken as the current age;
                // index 45 gives 25. At index 70 or above the loop below never runs, so period is
                // zero or negative, amount stays zero and both lists stay empty.
                int period = 70 - pmsbSchedule[0].index;
                // The same premium is used for every year, read from a static field, so whatever
                // it holds when the task runs applies to the whole schedule.
                BigDecimal rate = PmsbTabFactory.yearlyPremium;
                // Running total of premiums; after the loop it equals rate times period, for
                // example 20 × 25 = 500.
                BigDecimal amount = BigDecimal.ZERO;

                // One Range per year: minTerm is the year number, maxTerm the age, minRate the
                // premium and maxRate the cumulative total. The yearly HTML, the yearly table and
                // the chart all read these fields.
                ArrayList<Range> ranges = new ArrayList<>();

                // Twelve Fee entries per year, in order. The monthly HTML report and the monthly
                // table rely on that grouping of twelve to place their year breaks.
                ArrayList<Fee> feePayments = new ArrayList<>();

                // one entry per year of age, up to 70
                for (int i = pmsbSchedule[0].index + 1, j = 1; i <= 70; i++, j++) {

                    // Added before the months are built, so all twelve months and the year's Range
                    // carry the total that includes this year's premium. With index 45 and premium
                    // 20, age 46 gets 20 and age 47 gets 40.
                    amount = amount.add(rate);

                    // twelve monthly entries; the premium is paid in the first month
                    for (int k = 1; k <= 12; k++) {

                        // The zero assignments are replaced just below: periods becomes the age,
                        // amount the premium in month one or zero otherwise, and rate the year's
                        // cumulative total.
                        Fee fp = new Fee();
                        fp.periods = 0;
                        fp.amount = BigDecimal.ZERO;
                        fp.rate = BigDecimal.ZERO;

                        fp.periods = i;

                        // The premium falls only in month one, so each year's twelve amounts sum
                        // to exactly one premium, which is what the monthly table's year footer
                        // shows.
                        if (k == 1) {
                            fp.amount = rate;
                        } else {
                            fp.amount = BigDecimal.ZERO;
                        }

                        fp.rate = amount;

                        feePayments.add(fp);
                    }

                    // The Range follows the same pattern: its zeros are replaced by year number j,
                    // age i, premium and cumulative total.
                    Range r = new Range();
                    r.minTerm = 0;
                    r.maxTerm = 0;
                    r.minRate = BigDecimal.ZERO;
                    r.maxRate = BigDecimal.ZERO;
                    r.minTerm = j;
                    r.maxTerm = i;
                    r.minRate = rate;
                    r.maxRate = amount;

                    ranges.add(r);
                }

                // The summary uses the premium, the final cumulative amount and period from the
                // loop, so it must be built after the loop finishes.
                StringBuilder buffer = new StringBuilder();

                buffer.append("(1) You need to pay the premium amount ");
                buffer.append(CurrencyFormatter.formatAmount(rate));
                buffer.append(" every year to get accident insurance cover of Rs. 2 lakhs");
                buffer.append("\n\n");
                buffer.append("(2) You can renew the policy every year till you reach 70 years of age");
                buffer.append("\n\n");
                buffer.append("(3) So, you will be paying a total of ");
                buffer.append(CurrencyFormatter.formatAmount(amount));
                buffer.append(" during your premium paying period of ");
                buffer.append(period);
                buffer.append(" years");
                buffer.append("\n\n");
                buffer.append("(4) The nominees or Account holder (as the case may be) will get Rs. 2 lakh in case of unfortunate death or disability of the Account holder due to accident during the premium paying period");

                // Results go back into the caller's Schedule rather than a new object, so the same
                // instance later handed to the table and chart tasks already holds the lists.
                // count holds the paying period.
                pmsbSchedule[0].rate = rate;
                pmsbSchedule[0].count = period;
                pmsbSchedule[0].total = amount;
                pmsbSchedule[0].label = buffer.toString();
                pmsbSchedule[0].payments = ranges;
                pmsbSchedule[0].events = feePayments;

                // onPostExecute casts this back to Schedule in its default path.
                return pmsbSchedule[0];
            }

            case 0: {
                // Collects URIs of the written report files. A write that returns null is skipped,
                // so the list may hold zero, one or two entries.
                ArrayList<Uri> payments1 = new ArrayList<>();

                StringBuilder buffer = new StringBuilder();

                // Yearly page: header, then a four-column table filled from the Range list in
                // field order, then the shared footer.
                ReportHtmlWriter.writePmsbHeader(buffer, "YEARLY");

                buffer.append("<table border=\"1\" align=\"center\">");

                buffer.append("<tr>");

                // Exactly four headers are read to match the four cells per row below, so the
                // header array needs at least four entries.
                for (int j = 0; j < 4; j++) {
                    buffer.append("<th>");
                    buffer.append(ReportHtmlWriter.yearlyPremiumAgeHeaders[j]);
                    buffer.append("</th>");
                }

                buffer.append("</tr>");

                // Each element is cast to Range, so payments must hold only Range objects, as the
                // schedule branch produces.
                for (Object item : pmsbSchedule[0].payments) {
                    Range r1 = (Range) item;

                    buffer.append("<tr>");

                    buffer.append("<td align=\"right\">");
                    buffer.append(r1.minTerm);
                    buffer.append("</td>");

                    buffer.append("<td align=\"right\">");
                    buffer.append(r1.maxTerm);
                    buffer.append("</td>");

                    buffer.append("<td align=\"right\">");
                    buffer.append(CurrencyFormatter.formatAmount(r1.minRate));
                    buffer.append("</td>");

                    buffer.append("<td align=\"right\">");
                    buffer.append(CurrencyFormatter.formatAmount(r1.maxRate));
                    buffer.append("</td>");

                    buffer.append("</tr>");
                }

                buffer.append("</table>");
                ReportPages.appendFooter(buffer);
                Uri uri1 = CompatUtils.writeCacheFileAndGetUri(this.activity, "pmsb_yearly_report.html", buffer.toString());

                if (uri1 != null) payments1.add(uri1);

                // counter is the month within the current year (1 to 12) and indexes monthLabels.
                // countInYear counts across all events, not within a year. yearNo numbers the End
                // of Year rows.
                int yearNo = 1;
                int counter = 1;
                int countInYear = 1;

                buffer = new StringBuilder();

                ReportHtmlWriter.writePmsbHeader(buffer, "MONTHLY");

                buffer.append("<table border=\"1\" align=\"center\">");

                buffer.append("<tr>");

                for (int j = 0; j < 4; j++) {
                    buffer.append("<th>");
                    buffer.append(ReportHtmlWriter.monthlyPremiumAgeHeaders[j]);
                    buffer.append("</th>");
                }

                buffer.append("</tr>");

                // Total number of monthly events, compared with countInYear to spot the very last
                // row.
                int yearCount = pmsbSchedule[0].events.size();

                for (Object item : pmsbSchedule[0].events) {
                    Fee fp1 = (Fee) item;

                    buffer.append("<tr>");

                    buffer.append("<td align=\"right\">");
                    // counter runs from 1 to 12 between resets, so monthLabels needs at least
                    // twelve entries.
                    buffer.append(PmsbTabFactory.monthLabels[counter - 1]);
                    buffer.append("</td>");

                    buffer.append("<td align=\"right\">");
                    buffer.append(fp1.periods);
                    buffer.append("</td>");

                    buffer.append("<td align=\"right\">");
                    buffer.append(CurrencyFormatter.formatAmount(fp1.amount));
                    buffer.append("</td>");

                    buffer.append("<td align=\"right\">");
                    buffer.append(CurrencyFormatter.formatAmount(fp1.rate));
                    buffer.append("</td>");

                    buffer.append("</tr>");

                    // A break row follows every twelfth row, or the last row when the length is
                    // not a multiple of twelve. With 24 events, breaks come after rows 12 and 24,
                    // labelled years 1 and 2. Setting counter to 0 lets the increment below bring
                    // it back to 1 for the next row.
                    if (counter % 12 == 0 || countInYear == yearCount) {

                        buffer.append("<tr>");
                        buffer.append("<td align=\"center\" colspan=\"4\">");
                        buffer.append("End of Year - ");
                        buffer.append(yearNo);
                        buffer.append("</td>");
                        buffer.append("</tr>");

                        counter = 0;

                        yearNo++;
                    }

                    counter++;
                    countInYear++;
                }

                buffer.append("</table>");
                ReportPages.appendFooter(buffer);
                Uri uri2 = CompatUtils.writeCacheFileAndGetUri(this.activity, "pmsb_monthly_report.html", buffer.toString());

                if (uri2 != null) payments1.add(uri2);

                // onPostExecute hands this list, possibly empty, on for sharing.
                return payments1;
            }

            case 1: {
                // A list of pages, each holding a header view, chart data and chart config in that
                // order. onPostExecute reads page 0 by those positions, so the order of the adds
                // below must not change.
                ArrayList<Object> chartPages = new ArrayList<>();
                ArrayList<Object> finalList1 = new ArrayList<>();

                int background = this.activity.getResources().getColor(R.color.graph_background_color);

                // The header TextView is created here off the UI thread but is attached to the
                // hierarchy only in onPostExecute.
                TextView layoutHeader = new TextView(this.activity);
                layoutHeader.setBackgroundColor(background);

                layoutHeader.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                layoutHeader.setTextColor(this.activity.getResources().getColor(R.color.graph_header_color));

                layoutHeader.setPadding(16, 16, 16, 16);
                // 17 is Gravity.CENTER.
                layoutHeader.setGravity(17);
                layoutHeader.setText("Premiums");

                finalList1.add(layoutHeader);

                int textColor = this.activity.getResources().getColor(R.color.graph_label_color);
                float textSize = this.activity.getResources().getDimension(R.dimen.graph_labels_text_size);

                int gridColor = this.activity.getResources().getColor(R.color.table_border);

                ChartSeries series = new ChartSeries("Premiums");
                // The origin point makes the line start at year 0 with nothing paid.
                series.add(0.0D, 0.0D);

                // cumulative premiums per year, in hundreds
                int yearCount = 1;
                for (Object item : pmsbSchedule[0].payments) {
                    Range r1 = (Range) item;
                    // The cumulative total is divided by CommonValues.hundred at scale 8 and
                    // converted to double for plotting, matching the chart title's hundreds.
                    double value1 = r1.maxRate.divide(CommonValues.hundred, 8, CommonValues.roundingMode).doubleValue();
                    // x runs 1, 2, 3 and so on, in step with each Range's year number, after the
                    // origin at 0.
                    series.add(yearCount, value1);
                    yearCount++;
                }

                LineChartData seriesData = new LineChartData();
                seriesData.addSeries(series);

                int color1 = this.activity.getResources().getColor(R.color.deposit_legend);
                this.activity.getResources().getColor(R.color.interest_legend);
                this.activity.getResources().getColor(R.color.maturity_legend);

                LineSeriesStyle lineStyle = new LineSeriesStyle();

                lineStyle.color = color1;
                lineStyle.lineWidth = 2.0F;

                LineChartConfig lineChartConfig = new LineChartConfig();

                lineChartConfig.applyBackgroundColor = true;
                lineChartConfig.backgroundColor = background;
                lineChartConfig.marginsColor = background;
                lineChartConfig.axesColor = textColor;
                lineChartConfig.labelsColor = textColor;
                lineChartConfig.xLabelsColor = textColor;
                lineChartConfig.titleColor = textColor;
                lineChartConfig.yLabelsColors[0] = textColor;
                // One more label than there are years, to cover the origin point at 0.
                lineChartConfig.setXLabels(pmsbSchedule[0].payments.size() + 1, 0);
                lineChartConfig.showGridX = true;
                lineChartConfig.showGridY = true;
                lineChartConfig.setGridColor(gridColor);
                lineChartConfig.panXEnabled = false;
                lineChartConfig.panYEnabled = false;
                lineChartConfig.zoomXEnabled = false;
                lineChartConfig.zoomYEnabled = false;

                lineChartConfig.chartTitle = "Years (X)  vs  Amount in Hundreds (Y)";

                lineChartConfig.chartTitleTextSize = textSize;
                lineChartConfig.axisTitleTextSize = textSize;
                lineChartConfig.labelsTextSize = textSize;
                lineChartConfig.legendTextSize = textSize;
                lineChartConfig.yLabelsAlign = Paint.Align.LEFT;

                lineChartConfig.yLabelsPadding = -5.0F;
                lineChartConfig.updateLabels();

                lineChartConfig.startOffset = -1.0F;

                lineChartConfig.endOffset = 1.0F;

                lineChartConfig.showLabels = true;
                lineChartConfig.addSeriesStyle(lineStyle);

                finalList1.add(seriesData);
                finalList1.add(lineChartConfig);
                chartPages.add(finalList1);

                return chartPages;
            }

            case 2: {
                // Holds two row lists: index 0 for the yearly table and index 1 for the monthly
                // table, which onPostExecute reads by position.
                ArrayList<Object> psort = new ArrayList<>();

                int textColor1 = this.activity.getResources().getColor(R.color.report_header_text_color);
                int textColor2 = this.activity.getResources().getColor(R.color.table_header_text_color);
                int textColor3 = this.activity.getResources().getColor(R.color.table_cell_text_color);
                int textColor4 = this.activity.getResources().getColor(R.color.table_footer_text_color);
                int textColor5 = this.activity.getResources().getColor(R.color.table_note_text_color);

                TableRow row;
                TextView cellView;
                TableRow.LayoutParams cellParams;
                int rowResId;

                ArrayList<TableRow> rowList = new ArrayList<>();
                // Row 0 of the header array gives the title text and row 1 the column headers.
                // cols comes from row 1, so body rows get one cell per header; a column past index
                // 3 would match no switch case and stay blank.
                String[][] rows = TableHeaders.ageYearlyPremiumHeaders;
                int cols = rows[1].length;

                // title row followed by the column headers
                for (int i = 0; i < 2; i++) {

                    row = new TableRow(this.activity);

                    if (i == 0) {

                        cellParams = new TableRow.LayoutParams();
                        // The title cell spans every column so it sits centred over the table.
                        cellParams.span = cols;

                        cellView = new TextView(this.activity);
                        cellView.setLayoutParams(cellParams);
                        cellView.setGravity(17);
                        cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                        cellView.setTextColor(textColor1);

                        cellView.setPadding(16, 0, 16, 32);
                        cellView.setText(rows[i][0]);
                        row.addView(cellView);
                    } else {

                        for (int j = 0; j < cols; j++) {

                            cellView = new TextView(this.activity);
                            cellView.setBackgroundResource(R.drawable.custom_table_header);

                            cellView.setGravity(17);
                            cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellView.setTextColor(textColor2);

                            cellView.setText(rows[i][j]);

                            row.addView(cellView);
                        }
                    }

                    rowList.add(row);
                }

                int rowNumber = 1;

                for (Object item : pmsbSchedule[0].payments) {
                    Range r1 = (Range) item;

                    row = new TableRow(this.activity);

                    // Background alternates per data row, starting with the odd drawable for year
                    // 1.
                    rowResId = (rowNumber % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                    for (int j = 0; j < cols; j++) {

                        cellView = new TextView(this.activity);
                        cellView.setBackgroundResource(rowResId);

                        // 5 is Gravity.RIGHT, so numbers line up on the right.
                        cellView.setGravity(5);
                        cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(textColor3);

                        switch (j) {
                            case 0:
                                cellView.setText(String.valueOf(r1.minTerm));
                                break;
                            case 1:
                                cellView.setText(String.valueOf(r1.maxTerm));
                                break;
                            case 2:
                                cellView.setText(CurrencyFormatter.formatAmount(r1.minRate));
                                break;
                            case 3:
                                cellView.setText(CurrencyFormatter.formatAmount(r1.maxRate));
                                break;
                        }

                        row.addView(cellView);
                    }

                    rowList.add(row);

                    rowNumber++;
                }

                // The footer shows the schedule total under both money columns; the final
                // cumulative total equals the sum of all premiums, so the two columns agree.
                row = new TableRow(this.activity);

                for (int j = 0; j < cols; j++) {

                    cellView = new TextView(this.activity);
                    cellView.setBackgroundResource(R.drawable.custom_table_footer);

                    cellView.setGravity(5);
                    cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    cellView.setTextColor(textColor4);

                    switch (j) {
                        case 0:
                            cellView.setText("Total");
                            break;
                        case 1:
                            cellView.setText("");
                            break;
                        case 2:
                        case 3:
                            cellView.setText(CurrencyFormatter.formatAmount(pmsbSchedule[0].total));
                            break;
                    }

                    row.addView(cellView);
                }

                rowList.add(row);

                // One spanning LayoutParams object is shared by the blank spacer row and the note
                // row that follows it.
                cellParams = new TableRow.LayoutParams();
                cellParams.span = cols;

                row = new TableRow(this.activity);

                cellView = new TextView(this.activity);
                cellView.setLayoutParams(cellParams);

                row.addView(cellView);

                rowList.add(row);

                row = new TableRow(this.activity);

                cellView = new TextView(this.activity);
                cellView.setLayoutParams(cellParams);
                cellView.setBackgroundResource(R.drawable.custom_table_footer);

                cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellView.setTextColor(textColor5);

                // The note string resource is parsed as HTML, so its markup renders as formatting.
                cellView.setText(Html.fromHtml(this.activity.getString(R.string.text_pmsb_yearly_report_note)));
                row.addView(cellView);

                rowList.add(row);

                psort.add(rowList);

                ArrayList<TableRow> rowList2 = new ArrayList<>();

                row = new TableRow(this.activity);

                // The monthly table switches to its own header array, and cols is recomputed from
                // that array's row 1.
                rows = TableHeaders.ageMonthlyPremiumHeaders;
                cols = rows[1].length;

                cellParams = new TableRow.LayoutParams();
                cellParams.span = cols;

                cellView = new TextView(this.activity);
                cellView.setLayoutParams(cellParams);
                cellView.setGravity(17);
                cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Headline6);
                cellView.setTextColor(textColor1);

                cellView.setText("Monthly Report");

                row.addView(cellView);

                rowList2.add(row);

                row = new TableRow(this.activity);

                cellView = new TextView(this.activity);
                cellView.setText("");

                row.addView(cellView);

                rowList2.add(row);

                // Sum of the current year's premium column, reset after each year's footer.
                BigDecimal total2 = BigDecimal.ZERO;

                int yearNo = 1;
                int counter = 1;
                int countInYear = 1;
                // firstIndex of 1 means the next event opens a new year, so that year's title and
                // column header rows are emitted first. It starts at 1 for year 1 and is set back
                // to 1 at every year break.
                int firstIndex = 1;

                int yearCount1 = pmsbSchedule[0].events.size();

                for (Object item : pmsbSchedule[0].events) {
                    Fee fp1 = (Fee) item;

                    // each year's table starts with its own header rows
                    if (firstIndex == 1) {

                        for (int i = 0; i < 2; i++) {

                            row = new TableRow(this.activity);

                            if (i == 0) {

                                cellParams = new TableRow.LayoutParams();
                                cellParams.span = cols;

                                cellView = new TextView(this.activity);
                                cellView.setLayoutParams(cellParams);
                                cellView.setBackgroundResource(R.drawable.custom_table_header);

                                cellView.setGravity(17);
                                cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                cellView.setTextColor(textColor2);

                                // Title text from the header array with the current year number
                                // appended.
                                cellView.setText(rows[i][0] + yearNo);
                                row.addView(cellView);
                            } else {

                                for (int j = 0; j < cols; j++) {

                                    cellView = new TextView(this.activity);
                                    cellView.setBackgroundResource(R.drawable.custom_table_header);

                                    cellView.setGravity(17);
                                    cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                                    cellView.setTextColor(textColor2);

                                    cellView.setText(rows[i][j]);

                                    row.addView(cellView);
                                }
                            }

                            rowList2.add(row);
                        }

                        firstIndex = 0;
                    }

                    row = new TableRow(this.activity);
                    // Shading keys off counter, so each year's block restarts with the odd
                    // drawable in its first month.
                    rowResId = (counter % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;

                    for (int j = 0; j < cols; j++) {

                        cellView = new TextView(this.activity);
                        cellView.setBackgroundResource(rowResId);

                        cellView.setGravity(5);
                        cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Body2);
                        cellView.setTextColor(textColor3);

                        switch (j) {
                            case 0:
                                cellView.setText(PmsbTabFactory.monthLabels[counter - 1]);
                                break;
                            case 1:
                                cellView.setText(String.valueOf(fp1.periods));
                                break;
                            case 2:
                                cellView.setText(CurrencyFormatter.formatAmount(fp1.amount));

                                // Accumulated inside column 2's case, so it happens exactly once
                                // per event.
                                total2 = total2.add(fp1.amount);
                                break;
                            case 3:
                                cellView.setText(CurrencyFormatter.formatAmount(fp1.rate));
                                break;
                        }

                        row.addView(cellView);
                    }

                    rowList2.add(row);

                    // Same break rule as the HTML report. The footer shows the year's premium sum
                    // and the last month's cumulative total; with premium 20, year 2 shows 20 and
                    // 40.
                    if (counter % 12 == 0 || countInYear == yearCount1) {

                        row = new TableRow(this.activity);

                        for (int j = 0; j < cols; j++) {

                            cellView = new TextView(this.activity);
                            cellView.setBackgroundResource(R.drawable.custom_table_footer);

                            cellView.setGravity(5);
                            cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            cellView.setTextColor(textColor4);

                            switch (j) {
                                case 0:
                                    cellView.setText("Total");
                                    break;
                                case 3:
                                    cellView.setText(CurrencyFormatter.formatAmount(fp1.rate));
                                    break;
                                case 2:
                                    cellView.setText(CurrencyFormatter.formatAmount(total2));
                                    break;
                                case 1:
                                    cellView.setText("");
                                    break;
                            }

                            row.addView(cellView);
                        }

                        rowList2.add(row);

                        row = new TableRow(this.activity);

                        cellView = new TextView(this.activity);
                        cellView.setText("");
                        row.addView(cellView);

                        rowList2.add(row);

                        // Resetting these makes the next event start a new block: fresh headers,
                        // month index 1, odd shading and a zero sum.
                        total2 = BigDecimal.ZERO;

                        counter = 0;

                        firstIndex = 1;

                        yearNo++;
                    }

                    counter++;
                    countInYear++;
                }

                // A trailing spacer and the note row close the monthly table, the same as the
                // yearly one.
                cellParams = new TableRow.LayoutParams();
                cellParams.span = cols;

                row = new TableRow(this.activity);

                cellView = new TextView(this.activity);

                cellView.setLayoutParams(cellParams);

                row.addView(cellView);
                rowList2.add(row);

                row = new TableRow(this.activity);

                cellView = new TextView(this.activity);
                cellView.setLayoutParams(cellParams);
                cellView.setBackgroundResource(R.drawable.custom_table_footer);

                cellView.setTextAppearance(this.activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellView.setTextColor(textColor5);

                // The monthly table reuses the yearly note string resource.
                cellView.setText(Html.fromHtml(this.activity.getString(R.string.text_pmsb_yearly_report_note)));
                row.addView(cellView);

                rowList2.add(row);

                psort.add(rowList2);

                return psort;
            }
        }
    }

    /**
     * Runs on the UI thread with the doInBackground result: a URI list for 0, chart pages for 1,
     * two row lists for 2, and otherwise the Schedule.
     */
    @Override
    public final void onPostExecute(Object rPages) {
        switch (this.reportType) {

            case 0: {
                ArrayList pages = (ArrayList) rPages;

                // The URI list, which may be empty, goes to c5_2.shareReports with a fixed subject
                // string.
                c5_2.shareReports(this.activity, "PMSB Calculator Reports", pages);
                return;
            }
            case 1: {
                ArrayList pages = (ArrayList) rPages;

                // Page 0 holds the header, data and config at positions 0, 1 and 2, as built in
                // doInBackground type 1.
                ArrayList chartItems = (ArrayList) pages.get(0);
                TextView chartHeader = (TextView) chartItems.get(0);
                ChartView chartView = i4_2.lineChartView(this.activity, (LineChartData) chartItems.get(1), (LineChartConfig) chartItems.get(2));
                this.activity.graphContainer.addView(chartHeader);
                this.activity.graphContainer.addView(chartView);
                // graphContainer must not already have a parent here; Android throws
                // IllegalStateException when a view with a parent is added again.
                this.activity.graphLayout.addView(this.activity.graphContainer);
                return;
            }
            case 2: {
                ArrayList finalList2 = (ArrayList) rPages;

                // Rows are added in list order, so title, headers, data rows, footer and note
                // appear as built.
                ArrayList yearlyRows = (ArrayList) finalList2.get(0);
                for (Object item : yearlyRows) {
                    this.activity.yearTable.addView((TableRow) item);
                }

                ArrayList monthlyRows = (ArrayList) finalList2.get(1);
                for (Object item : monthlyRows) {
                    this.activity.monthTable.addView((TableRow) item);
                }

                // show the yearly table first and enable the controls
                this.activity.reportLayout.removeAllViews();
                this.activity.reportLayout.addView(this.activity.yearTable);
                this.activity.yearRadio.setChecked(true);
                this.activity.resetButton.setEnabled(true);
                this.activity.calculateButton.setEnabled(true);
                this.activity.yearRadio.setEnabled(true);
                this.activity.monthRadio.setEnabled(true);
                return;
            }
            // Breaks out to the Schedule handling below the switch.
            default:
                break;
        }
        Schedule schedule = (Schedule) rPages;
        // Kept on the activity; the table and chart tasks started below read the Schedule from
        // there.
        this.activity.reportStore = schedule;

        LayoutInflater inflater = this.activity.getLayoutInflater();
        // Inflated with attachToRoot false and then added explicitly, so each run adds another
        // results view to resultsLayout.
        View rootView = inflater.inflate(R.layout.layout_pmsb_results, this.activity.resultsLayout, false);
        this.activity.resultsLayout.addView(rootView);

        TextView premiumVal = rootView.findViewById(R.id.textYearlyPremium);
        TextView rateVal = rootView.findViewById(R.id.textPremiumPayingPeriod);
        TextView totalVal = rootView.findViewById(R.id.textTotalPremiums);
        TextView descVal = rootView.findViewById(R.id.textResultsDescription);

        Button emailButton = rootView.findViewById(R.id.buttonEmail);

        premiumVal.setText(CurrencyFormatter.formatCurrency(this.activity.reportStore.rate));
        // This field shows the paying period in years, taken from count.
        rateVal.setText(this.activity.reportStore.count + " Years");
        totalVal.setText(CurrencyFormatter.formatCurrency(this.activity.reportStore.total));

        descVal.setText(this.activity.reportStore.label);

        // Click handler built with the activity and code 2.
        emailButton.setOnClickListener(new PmsbClickListener(this.activity, 2));

        AdView mAdView = (AdView) rootView.findViewById(R.id.adViewMediumRect);
        i4_2.loadBanner(mAdView);

        // The table and chart tasks start only after the Schedule has been filled, because both
        // read its payments, events and total. Each gets a new instance because an AsyncTask can
        // run only once. The Schedule is wrapped in a Schedule[] to satisfy the cast in
        // doInBackground.
        PmsbReportTask tableTask = new PmsbReportTask(2);
        tableTask.activity = this.activity;
        tableTask.execute(new Schedule[]{this.activity.reportStore});
        PmsbReportTask chartTask = new PmsbReportTask(1);
        chartTask.activity = this.activity;
        chartTask.execute(new Schedule[]{this.activity.reportStore});
    }
}
