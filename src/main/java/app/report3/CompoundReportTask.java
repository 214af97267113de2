/*
 * Runs compound-interest work off the UI thread, with the constructor's mode choosing the job:
 * modes 0 to 3 take a Settings and read its rules list, while 4 and every other value take a Plan
 * and read its riders list. Modes 0 and 4 write yearly and monthly HTML reports to cache files and
 * share their URIs. Modes 1 and 5 build charts, and modes 2 and 6 build table rows. Mode 3 and the
 * default compute a schedule, then on the UI thread show three totals and start a table task and a
 * chart task on the same input. The activity field must be set before execute, since every mode's
 * onPostExecute reads it.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.CompoundInterestActivity;

import app.model.CompoundScheduleRow;
import app.model.Plan;
import app.model.Settings;
import app.listeners.CompoundInterestClickListener;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ChartBuilder;
import app.report2.ReportTableBuilder;
import tax.LoanSchedule2;
import tax.ScheduleCalculator;
import app.format.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

public final class CompoundReportTask extends AsyncTask {
    /**
     * Fixed at construction, so doInBackground and onPostExecute always take the same branch and
     * the result's runtime type matches the cast applied to it afterwards; any value above 6 falls
     * to the Plan default branch.
     */
    public final int mode;
    /**
     * Not set by the constructor, so callers assign it before execute, as onPostExecute does for
     * each task it chains.
     */
    public CompoundInterestActivity activity;

    public CompoundReportTask(int mode) {
        this.mode = mode;
    }

    /**
     * Only modes 1 and 5, the chart jobs, return without calling the superclass hook; every other
     * mode delegates to it.
     */
    @Override
    public void onPreExecute() {
        switch (mode) {
            case 1:
            case 5:
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Runs on AsyncTask's worker thread with the array passed to execute, whose runtime type must
     * be Settings[] for modes 0 to 3 and Plan[] otherwise or the cast throws ClassCastException;
     * only element 0 is ever read.
     */
    @Override
    public final Object doInBackground(Object[] input) {
        switch (mode) {
            case 0: {
                Settings[] params = (Settings[]) input;
                CompoundInterestActivity activity = CompoundReportTask.this.activity;
                List<Uri> paths = new ArrayList<>();
                Settings adv = params[0];
                StringBuilder yearly = new StringBuilder();
                // Mode 4 builds the same layout but uses writeCompoundInterestReport and the
                // balance header arrays instead of this header writer and yearlyEarnedHeaders.
                ReportHtmlWriter.writeCompoundInterestHeader(yearly, "YEARLY");
                yearly.append("<table border=\"1\" align=\"center\">");
                yearly.append("<tr>");
                int i = 0;
                // Exactly six header cells, matching the six cells written for each data row, so
                // the header array needs at least six entries.
                while (i < 6) {
                    yearly.append("<th>" + ReportHtmlWriter.yearlyEarnedHeaders[i] + "</th>");
                    i++;
                }
                yearly.append("</tr>");
                // The list holds one row per month; the yearly table samples the row that closes
                // each year.
                List<CompoundScheduleRow> years = adv.rules;
                int total = years.size();
                int i2 = 1;
                // Year i2 reads 1-based row i2*12; once that reaches or passes the list size the
                // last row is used and limit is set so i2 jumps past total, ending the loop.
                // Example: 30 rows give years 1, 2 and 3 from rows 12, 24 and 30, then i2 becomes
                // 32; 24 rows give exactly two years; an empty list leaves a header-only table.
                while (i2 <= total) {
                    int index = i2 * 12;
                    int limit;
                    if (index >= total) {
                        // last (possibly partial) year: show the final row and stop
                        limit = total + 1;
                        index = total;
                    } else {
                        // Full year inside the list: limit equals i2, so the next pass advances by
                        // one year.
                        limit = i2;
                    }
                    CompoundScheduleRow entry = (CompoundScheduleRow) years.get(index - 1);
                    yearly.append("<tr>");
                    yearly.append("<td align=\"right\">" + i2 + "</td>");
                    // yearPrincipal and yearInterest are taken from the year's closing row, next
                    // to that row's running totals and balance.
                    yearly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry.yearPrincipal) + "</td>");
                    yearly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry.yearInterest) + "</td>");
                    yearly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry.totalPaid) + "</td>");
                    yearly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry.totalInterest) + "</td>");
                    yearly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry.balance) + "</td>");
                    yearly.append("</tr>");
                    i2 = limit + 1;
                }
                yearly.append("</table>");
                ReportPages.appendFooter(yearly);
                // Written on the worker thread; a null URI is skipped, so the returned list may
                // hold zero, one or two URIs and onPostExecute shares whatever is there.
                Uri downloadU = CompatUtils.writeCacheFileAndGetUri(activity, "compound_yearly_report.html", yearly.toString());
                if (downloadU != null) {
                    paths.add(downloadU);
                }
                StringBuilder monthly = new StringBuilder();
                Settings adv2 = params[0];
                ReportHtmlWriter.writeCompoundInterestHeader(monthly, "MONTHLY");
                monthly.append("<table border=\"1\" align=\"center\">");
                monthly.append("<tr>");
                int i5 = 0;
                while (i5 < 6) {
                    monthly.append("<th>" + ReportHtmlWriter.monthlyEarnedHeaders[i5] + "</th>");
                    i5++;
                }
                monthly.append("</tr>");
                List<CompoundScheduleRow> months = adv2.rules;
                int totalMonths = months.size();
                // x is the month number shown within the current year, y the 1-based position in
                // the whole list, and yearNo the label of the next year-end marker.
                int yearNo = 1;
                int x = 1;
                int y = 1;
                for (CompoundScheduleRow entry2 : months) {
                    monthly.append("<tr>");
                    monthly.append("<td align=\"right\">" + x + "</td>");
                    monthly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry2.periodPrincipal) + "</td>");
                    monthly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry2.periodInterest) + "</td>");
                    monthly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry2.totalPaid) + "</td>");
                    monthly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry2.totalInterest) + "</td>");
                    monthly.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry2.balance) + "</td>");
                    monthly.append("</tr>");
                    // A year-end marker follows every twelfth row and the final row, then x
                    // restarts at 1. Example: 30 rows are numbered 1 to 12, 1 to 12 and 1 to 6,
                    // with markers for years 1, 2 and 3.
                    if (y % 12 == 0 || y == totalMonths) {
                        monthly.append("<tr>");
                        monthly.append("<td align=\"center\" colspan=\"6\">" + "End of Year" + " - " + yearNo + "</td>");
                        monthly.append("</tr>");
                        yearNo++;
                        x = 0;
                    }
                    x++;
                    y++;
                }
                monthly.append("</table>");
                ReportPages.appendFooter(monthly);
                Uri downloadU2 = CompatUtils.writeCacheFileAndGetUri(activity, "compound_monthly_report.html", monthly.toString());
                if (downloadU2 != null) {
                    paths.add(downloadU2);
                }
                // onPostExecute casts this list to ArrayList<Uri> for sharing.
                return paths;
            }
            case 1: {
                Settings[] paramsU = (Settings[]) input;
                List<ArrayList> paths2 = new ArrayList<>();
                // The list holds buildReturnsChart's result at index 0 and buildGrowthTrend's at
                // index 1, and showGraphs receives it in that order.
                ChartBuilder chartBuilder = new ChartBuilder(CompoundReportTask.this.activity, paramsU[0]);
                paths2.add(chartBuilder.buildReturnsChart());
                paths2.add(chartBuilder.buildGrowthTrend());
                return paths2;
            }
            case 2: {
                Settings[] paramsU2 = (Settings[]) input;
                List<ArrayList<TableRow>> paths3 = new ArrayList<>();
                ReportTableBuilder tableBuilder = new ReportTableBuilder(CompoundReportTask.this.activity, paramsU2[0]);
                // Yearly rows go at index 0 and monthly rows at index 1 of the list handed to
                // showReportTables.
                paths3.add(tableBuilder.buildYearlyReport());
                paths3.add(tableBuilder.buildMonthlyReport());
                return paths3;
            }
            case 3: {
                Settings[] paramsU3 = (Settings[]) input;
                // load is given the Settings and that same object is returned, so whatever it
                // computes must be stored on it; onPostExecute reads three fields from it and
                // passes it on to the mode 2 and mode 1 tasks.
                new ScheduleCalculator().load(paramsU3[0]);
                return paramsU3[0];
            }
            case 4: {
                // Plan counterpart of mode 0: same table layout and the same two cache file names,
                // but rows come from riders and headers from the balance header arrays.
                Plan[] params2 = (Plan[]) input;
                CompoundInterestActivity activity2 = CompoundReportTask.this.activity;
                List<Uri> paths4 = new ArrayList<>();
                Plan basic = params2[0];
                StringBuilder yearly2 = new StringBuilder();
                ReportHtmlWriter.writeCompoundInterestReport(yearly2, "YEARLY");
                yearly2.append("<table border=\"1\" align=\"center\">");
                yearly2.append("<tr>");
                int i6 = 0;
                while (i6 < 6) {
                    yearly2.append("<th>" + ReportHtmlWriter.yearlyEarnedBalanceHeaders[i6] + "</th>");
                    i6++;
                }
                yearly2.append("</tr>");
                List<CompoundScheduleRow> years2 = basic.riders;
                int total2 = years2.size();
                int i7 = 1;
                // Same year sampling as mode 0: 30 rows give years 1 to 3 from rows 12, 24 and 30,
                // and the last partial year ends the loop.
                while (i7 <= total2) {
                    int index2 = i7 * 12;
                    int limit2;
                    if (index2 >= total2) {
                        // last (possibly partial) year: show the final row and stop
                        limit2 = total2 + 1;
                        index2 = total2;
                    } else {
                        limit2 = i7;
                    }
                    CompoundScheduleRow entry3 = (CompoundScheduleRow) years2.get(index2 - 1);
                    yearly2.append("<tr>");
                    yearly2.append("<td align=\"right\">" + i7 + "</td>");
                    yearly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry3.yearPrincipal) + "</td>");
                    yearly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry3.yearInterest) + "</td>");
                    yearly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry3.totalPaid) + "</td>");
                    yearly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry3.totalInterest) + "</td>");
                    yearly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry3.balance) + "</td>");
                    yearly2.append("</tr>");
                    i7 = limit2 + 1;
                }
                yearly2.append("</table>");
                ReportPages.appendFooter(yearly2);
                Uri downloadU3 = CompatUtils.writeCacheFileAndGetUri(activity2, "compound_yearly_report.html", yearly2.toString());
                if (downloadU3 != null) {
                    paths4.add(downloadU3);
                }
                StringBuilder monthly2 = new StringBuilder();
                Plan basic2 = params2[0];
                ReportHtmlWriter.writeCompoundInterestReport(monthly2, "MONTHLY");
                monthly2.append("<table border=\"1\" align=\"center\">");
                monthly2.append("<tr>");
                int i9 = 0;
                while (i9 < 6) {
                    monthly2.append("<th>" + ReportHtmlWriter.monthlyEarnedBalanceHeaders[i9] + "</th>");
                    i9++;
                }
                monthly2.append("</tr>");
                List<CompoundScheduleRow> months2 = basic2.riders;
                int totalMonths2 = months2.size();
                int yearNo2 = 1;
                int x2 = 1;
                int y2 = 1;
                for (CompoundScheduleRow entry4 : months2) {
                    monthly2.append("<tr>");
                    monthly2.append("<td align=\"right\">" + x2 + "</td>");
                    monthly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry4.periodPrincipal) + "</td>");
                    monthly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry4.periodInterest) + "</td>");
                    monthly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry4.totalPaid) + "</td>");
                    monthly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry4.totalInterest) + "</td>");
                    monthly2.append("<td align=\"right\">" + CurrencyFormatter.formatForReport(entry4.balance) + "</td>");
                    monthly2.append("</tr>");
                    // Same year-end markers as mode 0: after every twelfth row and after the final
                    // row, with the in-year month count restarting at 1.
                    if (y2 % 12 == 0 || y2 == totalMonths2) {
                        monthly2.append("<tr>");
                        monthly2.append("<td align=\"center\" colspan=\"6\">" + "End of Year" + " - " + yearNo2 + "</td>");
                        monthly2.append("</tr>");
                        yearNo2++;
                        x2 = 0;
                    }
                    x2++;
                    y2++;
                }
                monthly2.append("</table>");
                ReportPages.appendFooter(monthly2);
                Uri downloadU4 = CompatUtils.writeCacheFileAndGetUri(activity2, "compound_monthly_report.html", monthly2.toString());
                if (downloadU4 != null) {
                    paths4.add(downloadU4);
                }
                return paths4;
            }
            case 5: {
                // Plan counterpart of mode 1; the chart lists are returned in the same order.
                Plan[] paramsU5 = (Plan[]) input;
                List<ArrayList> paths5 = new ArrayList<>();
                ChartBuilder chartBuilder2 = new ChartBuilder(CompoundReportTask.this.activity, paramsU5[0]);
                paths5.add(chartBuilder2.buildReturnsChart());
                paths5.add(chartBuilder2.buildGrowthTrend());
                return paths5;
            }
            case 6: {
                // Plan counterpart of mode 2; yearly rows first, monthly rows second.
                Plan[] paramsU6 = (Plan[]) input;
                List<ArrayList<TableRow>> paths6 = new ArrayList<>();
                ReportTableBuilder tableBuilder2 = new ReportTableBuilder(CompoundReportTask.this.activity, paramsU6[0]);
                paths6.add(tableBuilder2.buildYearlyReport());
                paths6.add(tableBuilder2.buildMonthlyReport());
                return paths6;
            }
            default:
                // Any mode other than 0 to 6 lands here: the Plan is passed to calculate and the
                // same object is returned for onPostExecute to display.
                Plan[] paramsU7 = (Plan[]) input;
                new LoanSchedule2().calculate(paramsU7[0]);
                return paramsU7[0];
        }
    }

    /**
     * Runs on the UI thread with doInBackground's return value, which each case casts back to the
     * type its background branch produced.
     */
    @Override
    public final void onPostExecute(Object paths) {
        switch (mode) {
            case 0:
                // An empty URI list is still passed when both file writes returned null.
                c5_2.shareReports(CompoundReportTask.this.activity, "Compound Interest Calculator Reports", (ArrayList<Uri>) paths);
                return;
            case 1:
                CompoundReportTask.this.activity.showGraphs((ArrayList<ArrayList>) paths);
                return;
            case 2:
                CompoundReportTask.this.activity.showReportTables((ArrayList<ArrayList<TableRow>>) paths);
                return;
            case 3:
                CompoundInterestActivity activity = CompoundReportTask.this.activity;
                // Stored on the activity before the views read it and before the chained tasks
                // receive it.
                activity.advancedInput = (Settings) paths;
                // Inflated against layoutResults for its layout params but attached explicitly, so
                // each finished calculation appends another results block to the container.
                View advancedResultsView = activity.getLayoutInflater().inflate(R.layout.layout_compound_results, activity.layoutResults, false);
                activity.layoutResults.addView(advancedResultsView);
                TextView resultName = (TextView) advancedResultsView.findViewById(R.id.textMaturityAmount);
                TextView inputName = (TextView) advancedResultsView.findViewById(R.id.textTotalDeposits);
                TextView costName = (TextView) advancedResultsView.findViewById(R.id.textTotalInterest);
                Button emailButton = (Button) advancedResultsView.findViewById(R.id.buttonEmail);
                resultName.setText(CurrencyFormatter.formatForDisplay(activity.advancedInput.rate));
                inputName.setText(CurrencyFormatter.formatForDisplay(activity.advancedInput.floor));
                costName.setText(CurrencyFormatter.formatForDisplay(activity.advancedInput.ceiling));
                // Listener code 3 is used for the Settings flow; the Plan flow below uses 2.
                emailButton.setOnClickListener(new CompoundInterestClickListener(activity, 3));
                i4_2.loadBanner(advancedResultsView.findViewById(R.id.adViewMediumRect));
                // Tables (mode 2) and charts (mode 1) run as two separate tasks after the totals
                // are shown, each given the activity before execute because its onPostExecute
                // reads it.
                CompoundReportTask reportTask = new CompoundReportTask(2);
                reportTask.activity = activity;
                reportTask.execute(new Settings[]{activity.advancedInput});
                CompoundReportTask chartTask = new CompoundReportTask(1);
                chartTask.activity = activity;
                chartTask.execute(new Settings[]{activity.advancedInput});
                return;
            case 4:
                c5_2.shareReports(CompoundReportTask.this.activity, "Compound Interest Calculator Reports", (ArrayList<Uri>) paths);
                return;
            case 5:
                CompoundReportTask.this.activity.showGraphs((ArrayList<ArrayList>) paths);
                return;
            case 6:
                CompoundReportTask.this.activity.showReportTables((ArrayList<ArrayList<TableRow>>) paths);
                return;
            default:
                // Plan counterpart of mode 3: stores basicInput, shows its base, adjust and
                // upfront fields, uses listener code 2, then starts the mode 6 table task and the
                // mode 5 chart task.
                CompoundInterestActivity activity2 = CompoundReportTask.this.activity;
                activity2.basicInput = (Plan) paths;
                View basicResultsView = activity2.getLayoutInflater().inflate(R.layout.layout_compound_results, activity2.layoutResults, false);
                activity2.layoutResults.addView(basicResultsView);
                TextView resultName2 = (TextView) basicResultsView.findViewById(R.id.textMaturityAmount);
                TextView inputName2 = (TextView) basicResultsView.findViewById(R.id.textTotalDeposits);
                TextView costName2 = (TextView) basicResultsView.findViewById(R.id.textTotalInterest);
                Button emailButton2 = (Button) basicResultsView.findViewById(R.id.buttonEmail);
                resultName2.setText(CurrencyFormatter.formatForDisplay(activity2.basicInput.base));
                inputName2.setText(CurrencyFormatter.formatForDisplay(activity2.basicInput.adjust));
                costName2.setText(CurrencyFormatter.formatForDisplay(activity2.basicInput.upfront));
                emailButton2.setOnClickListener(new CompoundInterestClickListener(activity2, 2));
                i4_2.loadBanner(basicResultsView.findViewById(R.id.adViewMediumRect));
                CompoundReportTask reportTask2 = new CompoundReportTask(6);
                reportTask2.activity = activity2;
                reportTask2.execute(new Plan[]{activity2.basicInput});
                CompoundReportTask chartTask2 = new CompoundReportTask(5);
                chartTask2.activity = activity2;
                chartTask2.execute(new Plan[]{activity2.basicInput});
                return;
        }
    }
}
