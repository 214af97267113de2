/*
 * Runs one of several jobs for the simple-interest screen off the main thread, chosen by the type
 * given at construction, and hands the result to the activity in onPostExecute. Types 0 to 3 use
 * the first element of a Settings array and all other types use the first element of a Plan array.
 * In each group the jobs write yearly and monthly HTML report files, build charts, build tables,
 * or compute the schedule. After a compute job the results card is shown and two further tasks
 * build tables and charts from the same result. The activity field must be set before execute,
 * since both phases read it.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.SimpleInterestActivity;

import app.format.CurrencyFormatter;
import app.listeners.SimpleInterestClickListener;
import app.model.CompoundScheduleRow;
import app.model.Plan;
import app.model.Settings;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ChartBuilder;
import app.report2.ReportTableBuilder;
import app.report2.TableViews;
import app.calc.EffectUtils;
import tax.LoanSchedule2;
import tax.ScheduleCalculator;

import java.util.ArrayList;

public final class SimpleInterestReportTask extends AsyncTask {
   /**
    * Set by the creator before execute; it is read in the background to write files and build
    * charts and tables, and on the main thread to show results.
    */
   public SimpleInterestActivity activity;
   /**
    * Values 0 to 3 work on Settings, while 4 to 6 and every other value work on Plan. Within each
    * group the order is reports, charts, tables, compute.
    */
   public final int taskType;

   public SimpleInterestReportTask(int taskType_) {
      this.taskType = taskType_;
   }

   private void clearTaskState() {
   }

   private void clearCache() {
   }

   private void clearResults() {
   }

   @Override
   public Object doInBackground(Object[] params_) {
      Object result;
      switch(this.taskType) {
         case 0: {
            // Builds two HTML pages from the settings' rules, a yearly summary and a full monthly
            // listing, and returns the URIs of the cache files written.
            Settings[] settingsArray = (Settings[])params_;
            SimpleInterestActivity activity = this.activity;
            ArrayList uris = new ArrayList();
            StringBuilder yearly = new StringBuilder();
            Settings yearlySettings = settingsArray[0];
            ReportPages.appendSimpleInterestPageStart(yearly, "YEARLY");
            yearly.append("<table border=\"1\" align=\"center\">");
            yearly.append("<tr>");

            // The body is empty: the update call writes one header cell from the array into
            // yearly, and its return becomes the next column, so the loop ends once that reaches
            // 6.
            for(int column = 0; column < 6; column = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.YEARLY_PLAIN_HEADERS[column], "</th>", yearly, column, 1)) {
            }

            yearly.append("</tr>");
            // Each rule is one month's row; with no rows the yearly table keeps only its header.
            ArrayList rules = yearlySettings.rules;
            int size = rules.size();
            int nextYear;
            CompoundScheduleRow yearRow;
            StringBuilder lastCell;

            // One row per year, taken from the last month of that year
            for(int year = 1; year <= size; year = TableViews.appendAmountAndSum(yearRow.balance, lastCell, "</td>", yearly, "</tr>", nextYear, 1)) {
               // Year n reads the row at index 12n - 1; when that passes the end, the last row is
               // used and nextYear is set past size. The loop update closes the row with the
               // balance cell and derives the next year from nextYear, so this partial year is the
               // last. With 30 rows, years 1 and 2 read rows 11 and 23, and year 3 reads row 29.
               int currPos = year * 12;
               if (currPos >= size) {
                  nextYear = size + 1;
                  currPos = size;
               } else {
                  nextYear = year;
               }

               currPos--;
               yearRow = (CompoundScheduleRow)rules.get(currPos);
               // Cells are chained: each call gets the builder returned by the previous one, plus
               // the closing tag, the page and the next opening tag. This writes year, year
               // principal, year interest, total paid and total interest, and the loop update adds
               // the balance as the sixth cell.
               StringBuilder yearCell = TableViews.appendIntThenStart(year, EffectUtils.appendAndStartNew(yearly, "<tr>", "<td align=\"right\">"), "</td>", yearly, "<td align=\"right\">");
               StringBuilder openingCell = TableViews.appendAmountThenStart(yearRow.yearPrincipal, yearCell, "</td>", yearly, "<td align=\"right\">");
               StringBuilder depositCell = TableViews.appendAmountThenStart(yearRow.yearInterest, openingCell, "</td>", yearly, "<td align=\"right\">");
               StringBuilder depositsToDateCell = TableViews.appendAmountThenStart(yearRow.totalPaid, depositCell, "</td>", yearly, "<td align=\"right\">");
               lastCell = TableViews.appendAmountThenStart(yearRow.totalInterest, depositsToDateCell, "</td>", yearly, "<td align=\"right\">");
            }

            yearly.append("</table>");
            ReportPages.appendFooter(yearly);
            // The file URI can be null, and only non-null URIs are kept, so the returned list
            // holds zero, one or two entries.
            Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "simple_yearly_report.html", yearly.toString());
            if (yearlyUri != null) {
               uris.add(yearlyUri);
            }

            StringBuilder monthly = new StringBuilder();
            Settings monthlySettings = settingsArray[0];
            ReportPages.appendSimpleInterestPageStart(monthly, "MONTHLY");
            monthly.append("<table border=\"1\" align=\"center\">");
            monthly.append("<tr>");

            for(int column = 0; column < 6; column = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.MONTHLY_PLAIN_HEADERS[column], "</th>", monthly, column, 1)) {
            }

            monthly.append("</tr>");
            ArrayList monthRules = monthlySettings.rules;
            int rowCount = monthRules.size();
            int listSize = monthRules.size();
            // month is the number shown in the first column and restarts after each year summary;
            // monthNumber counts every row and drives the summary test; yearNumber labels the
            // summaries.
            int index = 0;
            int month = 1;
            int yearNumber = 1;
            int monthNumber = 1;

            while(index < listSize) {
               Object item = monthRules.get(index);
               ++index;
               CompoundScheduleRow monthRow = (CompoundScheduleRow)item;
               monthly.append("<tr>");
               // The month cell goes straight into monthly, so the first chained cell starts from
               // a fresh builder holding only its opening tag.
               monthly.append("<td align=\"right\">" + month + "</td>");
               StringBuilder firstCell = new StringBuilder("<td align=\"right\">");
               StringBuilder openingCell = TableViews.appendAmountThenStart(monthRow.periodPrincipal, firstCell, "</td>", monthly, "<td align=\"right\">");
               StringBuilder depositCell = TableViews.appendAmountThenStart(monthRow.periodInterest, openingCell, "</td>", monthly, "<td align=\"right\">");
               StringBuilder depositsToDateCell = TableViews.appendAmountThenStart(monthRow.totalPaid, depositCell, "</td>", monthly, "<td align=\"right\">");
               StringBuilder interestCell = TableViews.appendAmountThenStart(monthRow.totalInterest, depositsToDateCell, "</td>", monthly, "<td align=\"right\">");
               // A summary row closes every twelfth month and the last month
               if (TableViews.appendAmountReturnRemainder(monthRow.balance, interestCell, "</td>", monthly, "</tr>", monthNumber, 12) == 0 || monthNumber == rowCount) {
                  // With 30 rows, summaries follow rows 12 and 24 by the twelve-month rule and row
                  // 30 because it is the last, labelled years 1, 2 and 3. A 24-row list gets only
                  // two summaries, since both tests hit the same row.
                  TableViews.appendWithNumber(monthly, "<tr>", "<td align=\"center\" colspan=\"6\">End of Year - ", yearNumber, "</td>");
                  monthly.append("</tr>");
                  ++yearNumber;
                  // Set to 0 so the increment below makes the next row show month 1.
                  month = 0;
               }

               ++month;
               ++monthNumber;
            }

            monthly.append("</table>");
            ReportPages.appendFooter(monthly);
            Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "simple_monthly_report.html", monthly.toString());
            if (monthlyUri != null) {
               uris.add(monthlyUri);
            }

            // Returned for onPostExecute to pass to the share call.
            result = uris;
            break;
         }
         case 1: {
            Settings[] settingsArray = (Settings[])params_;
            ArrayList charts = new ArrayList();
            // Both charts come from one builder over the same settings, in the order returns chart
            // then growth trend.
            ChartBuilder chartBuilder = new ChartBuilder(this.activity, settingsArray[0]);
            charts.add(chartBuilder.buildReturnsChart());
            charts.add(chartBuilder.buildGrowthTrend());
            result = charts;
            break;
         }
         case 2: {
            Settings[] settingsArray = (Settings[])params_;
            ArrayList tables = new ArrayList();
            // The yearly table is added before the monthly one, and showReportTables receives them
            // in that order.
            ReportTableBuilder tableBuilder = new ReportTableBuilder(this.activity, settingsArray[0]);
            tables.add(tableBuilder.buildYearlyReport());
            tables.add(tableBuilder.buildMonthlyReport());
            result = tables;
            break;
         }
         case 3: {
            Settings[] settingsArray = (Settings[])params_;
            // The same Settings instance passed to load is returned, so the results card reads
            // whatever load leaves on it.
            new ScheduleCalculator().load(settingsArray[0]);
            result = settingsArray[0];
            break;
         }
         case 4: {
            // Builds the same two pages as type 0, but from the plan's riders, with the alternate
            // page start and the second header sets, written to the same two file names.
            Plan[] planArray = (Plan[])params_;
            SimpleInterestActivity activity = this.activity;
            ArrayList uris = new ArrayList();
            StringBuilder yearly = new StringBuilder();
            Plan yearlyPlan = planArray[0];
            ReportPages.appendSimpleInterestPageStartAlt(yearly, "YEARLY");
            yearly.append("<table border=\"1\" align=\"center\">");
            yearly.append("<tr>");

            for(int column = 0; column < 6; column = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.YEARLY_PLAIN_SECOND_HEADERS[column], "</th>", yearly, column, 1)) {
            }

            yearly.append("</tr>");
            ArrayList riders = yearlyPlan.riders;
            int size = riders.size();
            int nextYear;
            CompoundScheduleRow yearRow;
            StringBuilder lastCell;

            // One row per year, taken from the last month of that year
            for(int year = 1; year <= size; year = TableViews.appendAmountAndSum(yearRow.balance, lastCell, "</td>", yearly, "</tr>", nextYear, 1)) {
               // Same indexing as the settings report: year n reads row 12n - 1, clamped to the
               // last row for a final partial year, which also ends the loop.
               int currPos = year * 12;
               if (currPos >= size) {
                  nextYear = size + 1;
                  currPos = size;
               } else {
                  nextYear = year;
               }

               currPos--;
               yearRow = (CompoundScheduleRow)riders.get(currPos);
               StringBuilder yearCell = TableViews.appendIntThenStart(year, EffectUtils.appendAndStartNew(yearly, "<tr>", "<td align=\"right\">"), "</td>", yearly, "<td align=\"right\">");
               StringBuilder openingCell = TableViews.appendAmountThenStart(yearRow.yearPrincipal, yearCell, "</td>", yearly, "<td align=\"right\">");
               StringBuilder depositCell = TableViews.appendAmountThenStart(yearRow.yearInterest, openingCell, "</td>", yearly, "<td align=\"right\">");
               StringBuilder depositsToDateCell = TableViews.appendAmountThenStart(yearRow.totalPaid, depositCell, "</td>", yearly, "<td align=\"right\">");
               lastCell = TableViews.appendAmountThenStart(yearRow.totalInterest, depositsToDateCell, "</td>", yearly, "<td align=\"right\">");
            }

            yearly.append("</table>");
            ReportPages.appendFooter(yearly);
            Uri yearlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "simple_yearly_report.html", yearly.toString());
            if (yearlyUri != null) {
               uris.add(yearlyUri);
            }

            StringBuilder monthly = new StringBuilder();
            Plan monthlyPlan = planArray[0];
            ReportPages.appendSimpleInterestPageStartAlt(monthly, "MONTHLY");
            monthly.append("<table border=\"1\" align=\"center\">");
            monthly.append("<tr>");

            for(int column = 0; column < 6; column = TableViews.appendAndSum(new StringBuilder("<th>"), ReportPages.MONTHLY_PLAIN_SECOND_HEADERS[column], "</th>", monthly, column, 1)) {
            }

            monthly.append("</tr>");
            // Summary rows follow the same twelve-month and last-row rules as the settings report.
            ArrayList monthRiders = monthlyPlan.riders;
            int rowCount = monthRiders.size();
            int listSize = monthRiders.size();
            int index = 0;
            int month = 1;
            int yearNumber = 1;
            int monthNumber = 1;

            while(index < listSize) {
               Object item = monthRiders.get(index);
               ++index;
               CompoundScheduleRow monthRow = (CompoundScheduleRow)item;
               monthly.append("<tr>");
               monthly.append("<td align=\"right\">" + month + "</td>");
               StringBuilder firstCell = new StringBuilder("<td align=\"right\">");
               StringBuilder openingCell = TableViews.appendAmountThenStart(monthRow.periodPrincipal, firstCell, "</td>", monthly, "<td align=\"right\">");
               StringBuilder depositCell = TableViews.appendAmountThenStart(monthRow.periodInterest, openingCell, "</td>", monthly, "<td align=\"right\">");
               StringBuilder depositsToDateCell = TableViews.appendAmountThenStart(monthRow.totalPaid, depositCell, "</td>", monthly, "<td align=\"right\">");
               StringBuilder interestCell = TableViews.appendAmountThenStart(monthRow.totalInterest, depositsToDateCell, "</td>", monthly, "<td align=\"right\">");
               // A summary row closes every twelfth month and the last month
               if (TableViews.appendAmountReturnRemainder(monthRow.balance, interestCell, "</td>", monthly, "</tr>", monthNumber, 12) == 0 || monthNumber == rowCount) {
                  TableViews.appendWithNumber(monthly, "<tr>", "<td align=\"center\" colspan=\"6\">End of Year - ", yearNumber, "</td>");
                  monthly.append("</tr>");
                  ++yearNumber;
                  month = 0;
               }

               ++month;
               ++monthNumber;
            }

            monthly.append("</table>");
            ReportPages.appendFooter(monthly);
            // Only a non-null URI is added, as in the settings report.
            Uri monthlyUri = CompatUtils.writeCacheFileAndGetUri(activity, "simple_monthly_report.html", monthly.toString());
            if (monthlyUri != null) {
               uris.add(monthlyUri);
            }

            result = uris;
            break;
         }
         case 5: {
            Plan[] planArray = (Plan[])params_;
            ArrayList charts = new ArrayList();
            // Same chart pair as type 1, built from the plan.
            ChartBuilder chartBuilder = new ChartBuilder(this.activity, planArray[0]);
            charts.add(chartBuilder.buildReturnsChart());
            charts.add(chartBuilder.buildGrowthTrend());
            result = charts;
            break;
         }
         case 6: {
            Plan[] planArray = (Plan[])params_;
            ArrayList tables = new ArrayList();
            ReportTableBuilder tableBuilder = new ReportTableBuilder(this.activity, planArray[0]);
            tables.add(tableBuilder.buildYearlyReport());
            tables.add(tableBuilder.buildMonthlyReport());
            result = tables;
            break;
         }
         default: {
            // Any type other than 0 to 6 lands here; the plan is passed to LoanSchedule2.calculate
            // and the same instance is returned for the results card.
            Plan[] planArray = (Plan[])params_;
            new LoanSchedule2().calculate(planArray[0]);
            result = planArray[0];
         }
      }

      return result;
   }

   @Override
   public void onPostExecute(Object result_) {
      switch(this.taskType) {
         case 0: {
            ArrayList uris = (ArrayList)result_;
            // Both report groups share the URIs under the same title, and the list can be empty
            // when no file was written.
            c5_2.shareReports(this.activity, "Simple Interest Calculator Reports", uris);
            break;
         }
         case 1: {
            ArrayList charts = (ArrayList)result_;
            this.activity.showPercentageGraphs(charts);
            break;
         }
         case 2: {
            ArrayList tables = (ArrayList)result_;
            this.activity.showReportTables(tables);
            break;
         }
         case 3: {
            Settings settings = (Settings)result_;
            SimpleInterestActivity activity = this.activity;
            // Stored on the activity before the views are filled, since the labels and the
            // follow-up tasks read it from there.
            activity.advancedResult = settings;
            // Inflated against resultsLayout for its layout params but not attached, then added
            // explicitly, so each completed compute run adds one more results view.
            View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_simple_results, activity.resultsLayout, false);
            activity.resultsLayout.addView(resultsView);
            TextView textMaturityAmount = (TextView)resultsView.findViewById(R.id.textMaturityAmount);
            TextView textTotalDeposits = (TextView)resultsView.findViewById(R.id.textTotalDeposits);
            TextView textTotalInterest = (TextView)resultsView.findViewById(R.id.textTotalInterest);
            Button buttonEmail = (Button)resultsView.findViewById(R.id.buttonEmail);
            textMaturityAmount.setText(CurrencyFormatter.format(activity.advancedResult.rate));
            textTotalDeposits.setText(CurrencyFormatter.format(activity.advancedResult.floor));
            textTotalInterest.setText(CurrencyFormatter.format(activity.advancedResult.ceiling));
            // The listener is given mode 3 on this settings path and mode 2 on the plan path.
            buttonEmail.setOnClickListener(new SimpleInterestClickListener(activity, 3));
            i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
            // Table and chart work run as two new tasks, since an AsyncTask instance can run only
            // once. Each gets the activity before execute, and both share the same Settings
            // object.
            SimpleInterestReportTask tableTask = new SimpleInterestReportTask(2);
            tableTask.activity = activity;
            tableTask.execute(new Settings[]{activity.advancedResult});
            SimpleInterestReportTask chartTask = new SimpleInterestReportTask(1);
            chartTask.activity = activity;
            chartTask.execute(new Settings[]{activity.advancedResult});
            break;
         }
         case 4: {
            ArrayList uris = (ArrayList)result_;
            c5_2.shareReports(this.activity, "Simple Interest Calculator Reports", uris);
            break;
         }
         case 5: {
            ArrayList charts = (ArrayList)result_;
            this.activity.showPercentageGraphs(charts);
            break;
         }
         case 6: {
            ArrayList tables = (ArrayList)result_;
            this.activity.showReportTables(tables);
            break;
         }
         default: {
            Plan plan = (Plan)result_;
            SimpleInterestActivity activity = this.activity;
            // Plan counterpart of type 3: it stores the plan as basicResult, shows its base,
            // adjust and upfront values, and starts table type 6 and chart type 5.
            activity.basicResult = plan;
            View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_simple_results, activity.resultsLayout, false);
            activity.resultsLayout.addView(resultsView);
            TextView textMaturityAmount = (TextView)resultsView.findViewById(R.id.textMaturityAmount);
            TextView textTotalDeposits = (TextView)resultsView.findViewById(R.id.textTotalDeposits);
            TextView textTotalInterest = (TextView)resultsView.findViewById(R.id.textTotalInterest);
            Button buttonEmail = (Button)resultsView.findViewById(R.id.buttonEmail);
            textMaturityAmount.setText(CurrencyFormatter.format(activity.basicResult.base));
            textTotalDeposits.setText(CurrencyFormatter.format(activity.basicResult.adjust));
            textTotalInterest.setText(CurrencyFormatter.format(activity.basicResult.upfront));
            buttonEmail.setOnClickListener(new SimpleInterestClickListener(activity, 2));
            i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
            SimpleInterestReportTask tableTask = new SimpleInterestReportTask(6);
            tableTask.activity = activity;
            tableTask.execute(new Plan[]{activity.basicResult});
            SimpleInterestReportTask chartTask = new SimpleInterestReportTask(5);
            chartTask.activity = activity;
            chartTask.execute(new Plan[]{activity.basicResult});
         }
      }

   }

   @Override
   public void onPreExecute() {
      switch(this.taskType) {
         case 1:
            return;
         case 5:
            return;
         case 7:
            return;
         default:
            super.onPreExecute();
            return;
      }
   }
}
