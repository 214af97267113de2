/*
 * Computes a gratuity amount for an Expense and builds a shareable HTML report of it, off the UI
 * thread. Mode 0 renders the Expense's inputs and its stored total and description into a cached
 * HTML file and shares its URI. Any other mode runs the calculation, writes total and description
 * back onto the same Expense, then on the UI thread shows the amount and re-enables the calculate
 * and reset buttons. The report therefore relies on a calculation having already filled total and
 * description, and the activity field must be set before execute.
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
import com.rennorix.financeindia.ui.GratuityActivity;

import app.model.Expense;
import app.finance.CommonValues;
import app.finance.LimitConstants;
import app.listeners.GratuityClickListener;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import money.MoneyMath;
import app.gratuity.GratuityCalculation;
import app.format.CurrencyFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class GratuityReportTask extends AsyncTask {
    public final int mode;
    /**
     * Not set by the constructor; the report branch writes its cache file through it and both
     * onPostExecute branches read it.
     */
    public GratuityActivity activity;

    public GratuityReportTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] input) {
        switch (mode) {
            case 0: {
                // Category 0 or 1 shows the last drawn basic (cost) and DA (tax); category 2 shows
                // the averaged basic (fee) and DA (amount); any other category adds no input rows
                // under the heading.
                Expense[] params = (Expense[]) input;
                List<Uri> paths = new ArrayList<>();
                Expense info = params[0];
                StringBuilder builder = new StringBuilder();
                builder.append("<html><head><title>Gratuity Report</title></head><body><h1 align=\"center\">Gratuity Report</h1><br><br><table border=\"1\" align=\"center\">" + "<tr><td align=\"center\" colspan=\"2\"> <b>Inputs </b> </td></tr>");
                int gratuityType = info.category;
                if (gratuityType == 0 || gratuityType == 1) {
                    builder.append("<tr><td align=\"right\">Gratuity Type </td><td align=\"left\"> Employees covered under Gratuity Act</td> </tr>" + "<tr><td align=\"right\">Last drawn Monthly Basic Pay </td>" + "<td align=\"left\"> Rs. " + CurrencyFormatter.formatForReport(info.cost) + "</td> </tr>");
                    builder.append("<tr><td align=\"right\">Last drawn Monthly DA </td>");
                    builder.append("<td align=\"left\"> Rs. " + CurrencyFormatter.formatForReport(info.tax) + "</td> </tr>");
                    builder.append("<tr><td align=\"right\">Service Duration </td>");
                    builder.append("<td align=\"left\">" + info.frequency + " Years and " + info.month + " Months</td> </tr>");
                }
                if (info.category == 2) {
                    builder.append("<tr><td align=\"right\">Gratuity Type </td><td align=\"left\"> Employees NOT covered under Gratuity Act</td> </tr>" + "<tr><td align=\"right\">Average of Last 10 Months Basic Pay </td>" + "<td align=\"left\"> Rs. " + CurrencyFormatter.formatForReport(info.fee) + "</td> </tr>");
                    builder.append("<tr><td align=\"right\">Average of Last 10 Months DA </td>");
                    builder.append("<td align=\"left\"> Rs. " + CurrencyFormatter.formatForReport(info.amount) + "</td> </tr>");
                    builder.append("<tr><td align=\"right\">Service Duration </td>");
                    builder.append("<td align=\"left\">" + info.frequency + " Years and " + info.month + " Months</td> </tr>");
                }
                builder.append("<tr><td align=\"center\" colspan=\"2\"> <b>Results </b> </td></tr>" + "<tr><td align=\"right\">Gratuity Amount </td>" + "<td align=\"left\"> Rs. " + CurrencyFormatter.formatForReport(info.total) + "</td> </tr>");
                // The note appears only when description is exactly the message the calculation
                // stores for under five years of service.
                if (info.description.equals("You should complete at least 5 years of service to get Gratuity")) {
                    builder.append("<tr><td align=\"center\" colspan=\"2\"> <b>" + info.description + " </b> </td></tr>");
                }
                builder.append("</table>");
                ReportPages.appendFooter(builder);
                // A null URI leaves the list empty, and that empty list is still handed to
                // shareReports.
                Uri downloadU = CompatUtils.writeCacheFileAndGetUri(GratuityReportTask.this.activity, "gratuity_report.html", builder.toString());
                if (downloadU != null) {
                    paths.add(downloadU);
                }
                return paths;
            }
            default:
                Expense[] params2 = (Expense[]) input;
                // Every output field is reset first, so a category outside 0 to 2 with enough
                // service ends with amount zero and an empty message.
                GratuityCalculation obj = new GratuityCalculation();
                obj.lastBasic = BigDecimal.ZERO;
                obj.lastDa = BigDecimal.ZERO;
                obj.amount = BigDecimal.ZERO;
                obj.message = "";
                obj.serviceYears = 0;
                Expense info2 = params2[0];
                int gratuityType2 = info2.category;
                obj.lastBasic = info2.cost;
                obj.lastDa = info2.tax;
                BigDecimal averageWages = info2.fee;
                BigDecimal da = info2.amount;
                int year = info2.frequency;
                int month = info2.month;
                // Eligibility uses total months: 4 years 11 months is 59 and yields zero with the
                // message, while 5 years 0 months is 60 and proceeds.
                if ((year * 12) + month < 60) {
                    obj.amount = BigDecimal.ZERO;
                    obj.message = "You should complete at least 5 years of service to get Gratuity";
                } else {
                    obj.serviceYears = year;
                    // Categories 0 and 1 count a part year only when months exceed 6: 7 years 7
                    // months counts as 8 and 7 years 6 months as 7. Category 2 always uses whole
                    // years.
                    if (gratuityType2 == 0 || gratuityType2 == 1) {
                        if (month > 6) {
                            obj.serviceYears = year + 1;
                        }
                    }
                    if (gratuityType2 != 0) {
                        if (gratuityType2 != 1) {
                            if (gratuityType2 == 2) {
                                // Category 2: (average basic + DA) times service years is passed
                                // with "15" to MoneyMath.multiply, and that result is divided by
                                // 30 at scale 8 using the shared rounding mode. Example: 30000 +
                                // 10000 over 10 years gives 400000 before that step.
                                obj.amount = MoneyMath.multiply("15", averageWages.add(da).multiply(new BigDecimal(obj.serviceYears))).divide(new BigDecimal("30"), 8, CommonValues.roundingMode);
                                // compareTo returns 1 only when the amount is strictly greater, so
                                // an amount equal to the cap is kept; categories 1 and 2 cap at
                                // lowerLimit and category 0 at upperLimit.
                                if (((BigDecimal) obj.amount).compareTo(LimitConstants.lowerLimit) == 1) {
                                    obj.amount = LimitConstants.lowerLimit;
                                }
                            }
                        } else {
                            // computeGratuity is called only after lastBasic, lastDa and
                            // serviceYears are assigned, and the amount it leaves is then capped.
                            obj.computeGratuity();
                            if (((BigDecimal) obj.amount).compareTo(LimitConstants.lowerLimit) == 1) {
                                obj.amount = LimitConstants.lowerLimit;
                            }
                        }
                    } else {
                        obj.computeGratuity();
                        if (((BigDecimal) obj.amount).compareTo(LimitConstants.upperLimit) == 1) {
                            obj.amount = LimitConstants.upperLimit;
                        }
                    }
                }
                // Results are written onto the input Expense, which is returned, becomes the
                // activity's presenter and later supplies total and description to the mode 0
                // report.
                info2.total = (BigDecimal) obj.amount;
                info2.description = (String) obj.message;
                return params2[0];
        }
    }

    @Override
    public final void onPostExecute(Object paths) {
        switch (mode) {
            case 0:
                c5_2.shareReports(GratuityReportTask.this.activity, "Gratuity Calculator Reports", (ArrayList<Uri>) paths);
                return;
            default:
                GratuityActivity activity = GratuityReportTask.this.activity;
                // Each completed calculation appends another results view to layoutResults and
                // shows its total through the display formatter.
                activity.presenter = (Expense) paths;
                View resultsView = activity.getLayoutInflater().inflate(R.layout.layout_gratuity_results, activity.layoutResults, false);
                activity.layoutResults.addView(resultsView);
                TextView resultsTextV = (TextView) resultsView.findViewById(R.id.textGratuityAmount);
                Button emailButton = (Button) resultsView.findViewById(R.id.buttonEmail);
                resultsTextV.setText(CurrencyFormatter.formatForDisplay(activity.presenter.total));
                emailButton.setOnClickListener(new GratuityClickListener(activity, 2));
                i4_2.loadBanner(resultsView.findViewById(R.id.adViewMediumRect));
                // Turns the calculate and reset buttons back on once the result is on screen.
                activity.btnCalculate.setEnabled(true);
                activity.btnReset.setEnabled(true);
                return;
        }
    }
}
