/*
 * Runs the convertible whole life calculation on a background thread and turns the result into
 * on-screen tables, charts and shareable HTML reports, with mode picking the job. The calculating
 * mode reads the first InvoiceRecord, fills a FeeCalculator month by month and year by year, then
 * writes every result back into that same record under its own field names. Its onPostExecute
 * shows the results and starts two more tasks on that record: mode 2 builds the yearly and monthly
 * TableRow lists and mode 1 builds the pie and line charts. Mode 0 writes the yearly and monthly
 * rows out as HTML cache files and passes their Uris on for sharing. Every mode reads only
 * params[0], and each one after the first calculation depends on the lines, payments and summary
 * fields the calculation stored.
 */
package app.report3;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLICWLAActivity;

import tax.FeeCalculator;
import app.finance.CommonValues;
import app.finance.RateTable;
import app.format.CurrencyFormatter;
import app.listeners.RpliCwlaClickListener;
import app.model.InvoiceRecord;
import app.model.MonthlyRow8;
import app.model.TaxCredits;
import money.MoneyMath;
import app.util.DecimalParser;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import app.chart.ChartSeries;
import app.chart.ChartView;
import app.chart.LineChartConfig;
import app.chart.LineChartData;
import app.chart.LineSeriesStyle;
import app.chart.PieChartConfig;
import app.chart.PieChartData;
import app.chart.PieSlice;

/**
 * Mode 0 shares the HTML reports, mode 1 builds the charts, mode 2 builds the report tables,
 * any other mode computes the policy results.
 */
public final class CwlaReportTask extends AsyncTask {

    /**
     * Chooses the branch in both doInBackground and onPostExecute; 0, 1 and 2 pick a single job
     * and any other value runs the calculation.
     */
    public final int mode;
    /**
     * Read on both threads: by the builders in doInBackground for resources and cache files, and
     * by onPostExecute for views. It must be set before execute is called.
     */
    public RPLICWLAActivity activity;

    /**
     * Leaves activity null, so the caller has to assign it before execute, as onPostExecute does
     * for the table and chart tasks.
     */
    public CwlaReportTask(int mode) {
        this.mode = mode;
    }

    /**
     * Always runs in mode 0 (report sharing); the context must be an RPLICWLAActivity or the cast
     * throws.
     */
    public CwlaReportTask(Context context) {
        this.mode = 0;
        this.activity = (RPLICWLAActivity) context;
    }

    /**
     * Each branch casts params to InvoiceRecord[] and reads only its first element; the return
     * value is handed unchanged to onPostExecute, where the same mode casts it back.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                InvoiceRecord[] records = (InvoiceRecord[]) params;
                return buildHtmlReports(this.activity, records);
            }
            case 1: {
                InvoiceRecord[] records = (InvoiceRecord[]) params;
                ArrayList charts = new ArrayList();
                buildCharts(this.activity, charts, records);
                return charts;
            }
            case 2: {
                InvoiceRecord[] records = (InvoiceRecord[]) params;
                ArrayList tables = new ArrayList();
                buildTables(this.activity, tables, records);
                return tables;
            }
            // Calculation mode: every FeeCalculator field is reset to zero, zero age or an empty
            // string so that the sums below start from nothing.
            default: {
                InvoiceRecord[] records = (InvoiceRecord[]) params;
                FeeCalculator feeCalculator = new FeeCalculator(1);
                feeCalculator.entryAge = 0;
                // premiumRate doubles as the shared zero value and later as the looked-up rate, so
                // if no rate row matches it stays zero and the after-five-years premium comes out
                // as zero.
                BigDecimal premiumRate = BigDecimal.ZERO;
                feeCalculator.sumAssured = premiumRate;
                feeCalculator.termYears = 0;
                feeCalculator.premium = premiumRate;
                feeCalculator.premiumFirst5Years = premiumRate;
                feeCalculator.premiumAfter5Years = premiumRate;
                feeCalculator.totalPremium = premiumRate;
                feeCalculator.totalBonus = premiumRate;
                feeCalculator.maturityAmount = premiumRate;
                feeCalculator.maturityAge = 0;
                feeCalculator.description = "";
                feeCalculator.sumAssuredPercent = premiumRate;
                feeCalculator.bonusPercent = premiumRate;
                // These two lists become the record's lines and payments at the end, and the
                // tables, charts and HTML reports all read from them.
                ArrayList yearlyRows = new ArrayList();
                feeCalculator.yearlyRows = yearlyRows;
                ArrayList monthlyRows = new ArrayList();
                feeCalculator.monthlyRows = monthlyRows;
                feeCalculator.monthPremium = premiumRate;
                feeCalculator.yearPremium = premiumRate;
                feeCalculator.yearlyBonus = premiumRate;
                feeCalculator.yearlyBonusFirst5Years = premiumRate;
                feeCalculator.yearlyBonusAfter5Years = premiumRate;
                feeCalculator.monthBonus = premiumRate;
                feeCalculator.yearBonus = premiumRate;
                // Inputs come from the record: invoiceNumber holds the entry age, subtotal the sum
                // assured, lineCount the term in years and paid picks the branch.
                InvoiceRecord invoiceRecord = records[0];
                feeCalculator.entryAge = invoiceRecord.invoiceNumber;
                BigDecimal sumAssured = invoiceRecord.subtotal;
                feeCalculator.sumAssured = sumAssured;
                boolean paid = invoiceRecord.paid;
                feeCalculator.termYears = invoiceRecord.lineCount;
                if (paid) {
                    feeCalculator.maturityAmount = sumAssured;
                    // Paid branch: maturity starts at the sum assured and gets each year's bonus
                    // added. The first-five-years monthly premium comes from computeFee, which
                    // runs after entryAge, sumAssured and termYears are set.
                    feeCalculator.premiumFirst5Years = feeCalculator.computeFee();
                    // Rate rows hold the entry age at index 0, the term at index 2 and the rate at index 3
                    for (String[] rateRow : RateTable.multiMaturityRates) {
                        String age = rateRow[0];
                        String term = rateRow[2];
                        // Matching is done on text, so the age and term are turned into decimal
                        // strings and must equal the table cells exactly; the first matching row
                        // wins.
                        if (age.equals(String.valueOf(feeCalculator.entryAge)) && term.equals(String.valueOf(feeCalculator.termYears))) {
                            premiumRate = DecimalParser.parse(rateRow[3]);
                            break;
                        }
                    }
                    RoundingMode roundingMode = CommonValues.roundingMode;
                    // Scale 8 with the shared rounding mode keeps the quotient from throwing on a
                    // non-terminating decimal; the rate then applies per amountStep of sum
                    // assured.
                    feeCalculator.premiumAfter5Years = feeCalculator.sumAssured.divide(RateTable.amountStep, 8, roundingMode).multiply(premiumRate);
                    // The same per-unit bonus is stored both as yearlyBonus and as the bonus for
                    // the first five years.
                    feeCalculator.yearlyBonusFirst5Years = feeCalculator.yearlyBonus = feeCalculator.sumAssured.divide(RateTable.amountUnit, 8, roundingMode).multiply(RateTable.bonusRate);
                    // From year six on the bonus uses convertedBonusRate in place of bonusRate.
                    feeCalculator.yearlyBonusAfter5Years = feeCalculator.sumAssured.divide(RateTable.amountUnit, 8, roundingMode).multiply(RateTable.convertedBonusRate);
                    // Example: entry age 30 with a 20-year term gives a maturity age of 50.
                    feeCalculator.maturityAge = feeCalculator.termYears + feeCalculator.entryAge;
                    // Row labels are ages, starting one above the entry age; entry age 30 with a
                    // 3-year term labels the rows 31, 32 and 33.
                    int year = feeCalculator.entryAge + 1;
                    // Each policy year adds 12 monthly rows and one yearly row, so a 20-year term
                    // yields 240 monthly rows and 20 yearly rows.
                    for (int policyYear = 1; policyYear <= feeCalculator.termYears; policyYear++) {
                        for (int month = 1; month <= 12; month++) {
                            // Years 1 to 5 charge premiumFirst5Years and later years charge
                            // premiumAfter5Years; yearPremium and totalPremium both add the same
                            // monthly amount.
                            if (policyYear <= 5) {
                                feeCalculator.monthPremium = feeCalculator.premiumFirst5Years;
                                feeCalculator.yearPremium = feeCalculator.yearPremium.add(feeCalculator.monthPremium);
                                feeCalculator.totalPremium = feeCalculator.totalPremium.add(feeCalculator.premiumFirst5Years);
                            } else {
                                feeCalculator.monthPremium = feeCalculator.premiumAfter5Years;
                                feeCalculator.yearPremium = feeCalculator.yearPremium.add(feeCalculator.monthPremium);
                                feeCalculator.totalPremium = feeCalculator.totalPremium.add(feeCalculator.premiumAfter5Years);
                            }
                            // Bonus is credited only in month 12, so only that month's row shows a
                            // nonzero bonus and the year's bonus.
                            if (month == 12) {
                                if (policyYear <= 5) {
                                    feeCalculator.monthBonus = feeCalculator.yearlyBonusFirst5Years;
                                    feeCalculator.yearBonus = feeCalculator.yearlyBonusFirst5Years;
                                    feeCalculator.totalBonus = feeCalculator.totalBonus.add(feeCalculator.yearlyBonusFirst5Years);
                                } else {
                                    feeCalculator.monthBonus = feeCalculator.yearlyBonusAfter5Years;
                                    feeCalculator.yearBonus = feeCalculator.yearlyBonusAfter5Years;
                                    feeCalculator.totalBonus = feeCalculator.totalBonus.add(feeCalculator.yearlyBonusAfter5Years);
                                }
                            }
                            // monthBonus is zero in months 1 to 11 because it is cleared after
                            // every row, so maturity grows once a year; after 3 years it equals
                            // the sum assured plus the three yearly bonuses.
                            feeCalculator.maturityAmount = feeCalculator.maturityAmount.add(feeCalculator.monthBonus);
                            // Each monthly row is a snapshot of the running figures, so the
                            // month-12 row holds the full year's premium and bonus next to the
                            // totals so far.
                            MonthlyRow8 monthlyRow8 = new MonthlyRow8();
                            monthlyRow8.year = year;
                            monthlyRow8.monthPremium = feeCalculator.monthPremium;
                            monthlyRow8.yearPremium = feeCalculator.yearPremium;
                            monthlyRow8.totalPremium = feeCalculator.totalPremium;
                            monthlyRow8.monthBonus = feeCalculator.monthBonus;
                            monthlyRow8.yearBonus = feeCalculator.yearBonus;
                            monthlyRow8.totalBonus = feeCalculator.totalBonus;
                            monthlyRow8.maturityAmount = feeCalculator.maturityAmount;
                            monthlyRows.add(monthlyRow8);
                            // Clearing both values keeps a month's premium and bonus from showing
                            // up in the next month's row.
                            feeCalculator.monthBonus = feeCalculator.monthPremium = BigDecimal.ZERO;
                        }
                        // Yearly row fields: creditCount is the age label, creditOne the year's
                        // premium, creditTwo the total premium, creditThree the year's bonus,
                        // creditFour the total bonus and creditFive the maturity amount so far.
                        TaxCredits taxCredits = new TaxCredits();
                        taxCredits.creditCount = year;
                        taxCredits.creditOne = feeCalculator.yearPremium;
                        taxCredits.creditTwo = feeCalculator.totalPremium;
                        taxCredits.creditThree = feeCalculator.yearBonus;
                        taxCredits.creditFour = feeCalculator.totalBonus;
                        taxCredits.creditFive = feeCalculator.maturityAmount;
                        yearlyRows.add(taxCredits);
                        // Resetting after the yearly row is stored starts the next year's sums
                        // from zero, while totalPremium, totalBonus and maturityAmount carry on.
                        feeCalculator.yearBonus = feeCalculator.yearPremium = BigDecimal.ZERO;
                        year++;
                    }
                    // Runs only after the loops, once the totals are final.
                    feeCalculator.computeShare();
                    // The description repeats the figures in numbered sentences; each
                    // MoneyMath.appendAmount call adds an amount and then the text that follows
                    // it.
                    StringBuilder stringBuilder = new StringBuilder("(1) You need to pay Premium amount ");
                    MoneyMath.appendAmount(feeCalculator.premiumFirst5Years, stringBuilder, " every month for the first 5 years\n\n(2) After 5 years, you need to pay premium amount ");
                    MoneyMath.appendAmount(feeCalculator.premiumAfter5Years, stringBuilder, " every month for the next ");
                    // The later period is written as the term minus five, so a 20-year term reads
                    // as 15 years.
                    stringBuilder.append(String.valueOf(feeCalculator.termYears - 5));
                    stringBuilder.append(" years\n\n(3) You will be paying a total premium amount ");
                    MoneyMath.appendAmount(feeCalculator.totalPremium, stringBuilder, " during the policy term of ");
                    stringBuilder.append(String.valueOf(feeCalculator.termYears));
                    stringBuilder.append(" years\n\n(4) You will be accumulating a total Bonus amount ");
                    MoneyMath.appendAmount(feeCalculator.totalBonus, stringBuilder, " during the policy term\n\n(5) If you survive till the maturity age of ");
                    stringBuilder.append(String.valueOf(feeCalculator.maturityAge));
                    stringBuilder.append(" years, then you will get the Maturity amount ");
                    MoneyMath.appendAmount(feeCalculator.maturityAmount, stringBuilder, ". This includes Sum Assured amount ");
                    MoneyMath.appendAmount(feeCalculator.sumAssured, stringBuilder, " and the total Bonus ");
                    MoneyMath.appendAmount(feeCalculator.totalBonus, stringBuilder, "\n\n(6) If you die during the policy term, then your nominees or legal heirs will receive the Sum Assured amount ");
                    stringBuilder.append(CurrencyFormatter.formatAmount(feeCalculator.sumAssured));
                    stringBuilder.append(" and any Bonus accumulated till the day of your death");
                    feeCalculator.description = stringBuilder.toString();
                } else {
                    // Unpaid branch: one flat monthly premium from computeFee and one yearly bonus
                    // for the whole term, with maturity fixed at age 80.
                    feeCalculator.maturityAmount = sumAssured;
                    feeCalculator.premium = feeCalculator.computeFee();
                    feeCalculator.yearlyBonus = feeCalculator.sumAssured.divide(RateTable.amountUnit, 8, CommonValues.roundingMode).multiply(RateTable.bonusRate);
                    feeCalculator.maturityAge = 80;
                    // Example: entry age 30 with a 20-year term pays premiums for ages 31 to 50.
                    int year = feeCalculator.entryAge + 1;
                    for (int policyYear = 1; policyYear <= feeCalculator.termYears; policyYear++) {
                        for (int month = 1; month <= 12; month++) {
                            feeCalculator.monthPremium = feeCalculator.premium;
                            feeCalculator.yearPremium = feeCalculator.yearPremium.add(feeCalculator.monthPremium);
                            // Unlike the paid branch, this loop does not clear monthPremium or
                            // monthBonus itself; adding monthBonus to maturity each month relies
                            // on what addMonthlyRow does with them after each row.
                            feeCalculator.totalPremium = feeCalculator.totalPremium.add(feeCalculator.premium);
                            if (month == 12) {
                                feeCalculator.monthBonus = feeCalculator.yearlyBonus;
                                feeCalculator.yearBonus = feeCalculator.yearlyBonus;
                                feeCalculator.totalBonus = feeCalculator.totalBonus.add(feeCalculator.yearlyBonus);
                            }
                            feeCalculator.maturityAmount = feeCalculator.maturityAmount.add(feeCalculator.monthBonus);
                            // Row building is left to FeeCalculator here, passing only the age
                            // label, where the paid branch fills a MonthlyRow8 inline.
                            feeCalculator.addMonthlyRow(year);
                        }
                        feeCalculator.addYearlyRow(year);
                        year++;
                    }
                    // The policy runs until age 80 after the premium paying period ends
                    for (; year <= 80; year++) {
                        for (int month = 1; month <= 12; month++) {
                            feeCalculator.addMonthlyRow(year);
                        }
                        feeCalculator.addYearlyRow(year);
                    }
                    // Called again here because this branch has its own totals.
                    feeCalculator.computeShare();
                    StringBuilder stringBuilder = new StringBuilder("(1) You need to pay Premium amount ");
                    MoneyMath.appendAmount(feeCalculator.premium, stringBuilder, " every month for ");
                    stringBuilder.append(String.valueOf(feeCalculator.termYears));
                    stringBuilder.append(" years\n\n(2) You will be paying a total premium amount ");
                    MoneyMath.appendAmount(feeCalculator.totalPremium, stringBuilder, " during the premium paying period of ");
                    stringBuilder.append(String.valueOf(feeCalculator.termYears));
                    stringBuilder.append(" years\n\n(3) You will be accumulating a total Bonus amount ");
                    // Age 80 is written as fixed text, matching the maturityAge set above.
                    MoneyMath.appendAmount(feeCalculator.totalBonus, stringBuilder, " during the policy term\n\n(4) If you survive till 80 years of your age, then you will get the Maturity amount ");
                    MoneyMath.appendAmount(feeCalculator.maturityAmount, stringBuilder, ". This includes Sum Assured amount ");
                    MoneyMath.appendAmount(feeCalculator.sumAssured, stringBuilder, " and the total Bonus ");
                    MoneyMath.appendAmount(feeCalculator.totalBonus, stringBuilder, "\n\n(5) If you die before 80 years of your age, then your nominees or legal heirs will receive the Sum Assured amount ");
                    stringBuilder.append(CurrencyFormatter.formatAmount(feeCalculator.sumAssured));
                    stringBuilder.append(" and any Bonus accumulated till the day of your death");
                    feeCalculator.description = stringBuilder.toString();
                }
                // Results go back into the same record under its own field names, and every later
                // reader follows this mapping: shipping is the flat premium, handling and
                // insurance the two paid-branch premiums, grandTotal the total premium,
                // outstanding the total bonus, roundingAdjust the maturity amount, termDays the
                // maturity age and customerName the description.
                invoiceRecord.shipping = feeCalculator.premium;
                invoiceRecord.handling = feeCalculator.premiumFirst5Years;
                invoiceRecord.insurance = feeCalculator.premiumAfter5Years;
                invoiceRecord.grandTotal = feeCalculator.totalPremium;
                invoiceRecord.outstanding = feeCalculator.totalBonus;
                invoiceRecord.roundingAdjust = feeCalculator.maturityAmount;
                invoiceRecord.termDays = feeCalculator.maturityAge;
                invoiceRecord.customerName = feeCalculator.description;
                // deposit and credit hold the sum assured and bonus shares that buildCharts plots
                // as the pie slices.
                invoiceRecord.deposit = feeCalculator.sumAssuredPercent;
                invoiceRecord.credit = feeCalculator.bonusPercent;
                // lines holds the TaxCredits yearly rows and payments the MonthlyRow8 monthly
                // rows.
                invoiceRecord.lines = yearlyRows;
                invoiceRecord.payments = monthlyRows;
                // Returns the same record that was passed in, now filled, so onPostExecute can
                // store and reuse it.
                return records[0];
            }
        }
    }

    /**
     * Runs on the main thread, so each branch updates the activity's views directly, using the
     * result its matching doInBackground branch returned.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                ArrayList reportUris = (ArrayList) result;
                // The list holds only the report files that were written, so it may contain zero,
                // one or two Uris.
                c5_2.shareReports(this.activity, "RPLI - Convertible Whole Life Assurance (Gram Suvidha) Calculator Reports", reportUris);
                return;
            }
            case 1: {
                ArrayList charts = (ArrayList) result;
                RPLICWLAActivity activity = this.activity;
                // The list is read by position: element 0 holds the legend labels, the pie data
                // and the pie config, and element 1 holds the line data and the line config, in
                // that order.
                ArrayList pieEntries = (ArrayList) charts.get(0);
                String[] legendLabels = (String[]) pieEntries.get(0);
                PieChartData pieChartData = (PieChartData) pieEntries.get(1);
                PieChartConfig config = (PieChartConfig) pieEntries.get(2);
                ChartView pieChartView = i4_2.pieChartView(activity, pieChartData, config);
                View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_cwla_graph_percentage, (ViewGroup) null);
                activity.percentageLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendSumAssured)).setText(legendLabels[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendBonus)).setText(legendLabels[1]);
                LinearLayout pieLinearLayout = (LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart);
                pieLinearLayout.addView(pieChartView);
                ArrayList lineEntries = (ArrayList) charts.get(1);
                LineChartData lineChartData = (LineChartData) lineEntries.get(0);
                LineChartConfig config2 = (LineChartConfig) lineEntries.get(1);
                ChartView lineChartView = i4_2.lineChartView(activity, lineChartData, config2);
                View trendView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_cwla_graph_growth, (ViewGroup) null);
                activity.trendLayout.addView(trendView);
                ((LinearLayout) trendView.findViewById(R.id.layoutGrowthChart)).addView(lineChartView);
                // The percentage chart is shown first; trendLayout is filled but not attached
                // here.
                activity.layoutGraph.removeAllViews();
                activity.layoutGraph.addView(activity.percentageLayout);
                // The chips are enabled only after both charts exist, so switching views cannot
                // show an empty layout.
                activity.chipGraphPercentage.setEnabled(true);
                activity.chipGraphTrend.setEnabled(true);
                return;
            }
            case 2: {
                ArrayList tables = (ArrayList) result;
                RPLICWLAActivity activity = this.activity;
                // Element 0 holds the yearly rows, including the header and footer rows, and
                // element 1 holds the monthly rows.
                ArrayList yearlyRows = (ArrayList) tables.get(0);    // Yearly Report
                Iterator yearlyIterator = yearlyRows.iterator();
                while (yearlyIterator.hasNext()) {
                    activity.yearTable.addView((TableRow) yearlyIterator.next());
                }
                ArrayList monthlyRows = (ArrayList) tables.get(1);    // Monthly Report
                Iterator monthlyIterator = monthlyRows.iterator();
                while (monthlyIterator.hasNext()) {
                    activity.monthTable.addView((TableRow) monthlyIterator.next());
                }
                // The yearly table is shown first and the year chip is checked to match it.
                activity.layoutReport.removeAllViews();
                activity.layoutReport.addView(activity.yearTable);
                activity.chipReportYear.setChecked(true);
                // Calculate and Reset are enabled here, after the tables are added.
                activity.buttonCalculate.setEnabled(true);
                activity.buttonReset.setEnabled(true);
                activity.chipReportYear.setEnabled(true);
                activity.chipReportMonth.setEnabled(true);
                return;
            }
            default: {
                InvoiceRecord invoiceRecord = (InvoiceRecord) result;
                RPLICWLAActivity activity = this.activity;
                // Stored on the activity so that the later views, the email listeners and the two
                // follow-up tasks all read the same filled record.
                activity.infoPresenter = invoiceRecord;
                // The paid flag picks the layout: the paid layout shows both premium periods
                // (handling and insurance), the other shows the single premium (shipping).
                if (invoiceRecord.paid) {
                    View resultView = activity.getLayoutInflater().inflate(R.layout.layout_rpli_cwla_results_ea_mode, activity.layoutResults, false);
                    activity.layoutResults.addView(resultView);
                    ((TextView) resultView.findViewById(R.id.textPremiumAmountFirst5Years)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.handling).concat(" (first 5 years)"));
                    ((TextView) resultView.findViewById(R.id.textPremiumAmountAfter5Years)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.insurance).concat(" (after 5 years)"));
                    ((TextView) resultView.findViewById(R.id.textTotalPremiumPaid)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.grandTotal));
                    ((TextView) resultView.findViewById(R.id.textBonusEarned)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.outstanding));
                    ((TextView) resultView.findViewById(R.id.textMaturityBenefit)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.roundingAdjust));
                    ((TextView) resultView.findViewById(R.id.textMaturityAge)).setText(activity.infoPresenter.termDays + " years");
                    ((TextView) resultView.findViewById(R.id.textResultsDescription)).setText(activity.infoPresenter.customerName);
                    ((Button) resultView.findViewById(R.id.buttonEmail)).setOnClickListener(new RpliCwlaClickListener(activity, 3));
                    i4_2.loadBanner(resultView.findViewById(R.id.adViewMediumRect));
                } else {
                    // Inflated with attachToRoot false and then added, so the layout's own
                    // parameters are kept.
                    View resultView2 = activity.getLayoutInflater().inflate(R.layout.layout_rpli_cwla_results_wla_mode, activity.layoutResults, false);
                    activity.layoutResults.addView(resultView2);
                    ((TextView) resultView2.findViewById(R.id.textPremiumAmount)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.shipping));
                    ((TextView) resultView2.findViewById(R.id.textTotalPremiumPaid)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.grandTotal));
                    ((TextView) resultView2.findViewById(R.id.textBonusEarned)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.outstanding));
                    ((TextView) resultView2.findViewById(R.id.textMaturityBenefit)).setText(CurrencyFormatter.formatAmount(activity.infoPresenter.roundingAdjust));
                    ((TextView) resultView2.findViewById(R.id.textMaturityAge)).setText(activity.infoPresenter.termDays + " years");
                    ((TextView) resultView2.findViewById(R.id.textResultsDescription)).setText(activity.infoPresenter.customerName);
                    ((Button) resultView2.findViewById(R.id.buttonEmail)).setOnClickListener(new RpliCwlaClickListener(activity, 2));
                    i4_2.loadBanner(resultView2.findViewById(R.id.adViewMediumRect));
                }
                // The int constructor leaves activity null, so it is set before execute; tables
                // and charts then run as separate tasks on the same record.
                CwlaReportTask cwlaReportTask = new CwlaReportTask(2);    // Tables
                cwlaReportTask.activity = activity;
                cwlaReportTask.execute(new InvoiceRecord[]{activity.infoPresenter});
                CwlaReportTask cwlaReportTask2 = new CwlaReportTask(1);     // Graph
                cwlaReportTask2.activity = activity;
                cwlaReportTask2.execute(new InvoiceRecord[]{activity.infoPresenter});
                return;
            }
        }
    }

    /**
     * Fills charts with one pie entry list and then one line entry list, through
     * TableViews.addChartEntries and TableViews.addEntries, in the order onPostExecute reads them.
     */
    private static void buildCharts(RPLICWLAActivity activity, ArrayList charts, InvoiceRecord[] records) {
        InvoiceRecord invoiceRecord = records[0];
        String[] legendLabels = new String[2];
        int graphBackgroundColor = activity.getResources().getColor(R.color.graph_background_color);
        // This color is looked up but never stored.
        activity.getResources().getColor(R.color.graph_header_color);
        int labelColor = activity.getResources().getColor(R.color.graph_label_color);
        float textSize = activity.getResources().getDimension(R.dimen.graph_labels_text_size);
        int gridColor = activity.getResources().getColor(R.color.table_border);
        int[] legendColors = new int[2];
        legendColors[0] = activity.getResources().getColor(R.color.deposit_legend);
        legendColors[1] = activity.getResources().getColor(R.color.interest_legend);
        int totalColor = activity.getResources().getColor(R.color.maturity_legend);
        ArrayList legendsList = new ArrayList();
        legendLabels[0] = "Sum Assured";
        legendLabels[1] = "Bonus";
        // Pie values come from deposit and credit, which the calculation set from
        // sumAssuredPercent and bonusPercent.
        double sumAssuredValue = invoiceRecord.deposit.doubleValue();
        double bonusValue = invoiceRecord.credit.doubleValue();
        StringBuilder sumAssuredLabel = new StringBuilder();
        // Each label is built from the name, " - (", the value and a closing ")%", and the
        // finished text replaces the plain name in legendLabels.
        g1_2.appendLabel(sumAssuredLabel, legendLabels[0], " - (", sumAssuredValue);
        sumAssuredLabel.append(")%");
        legendLabels[0] = sumAssuredLabel.toString();
        StringBuilder bonusLabel = new StringBuilder();
        g1_2.appendLabel(bonusLabel, legendLabels[1], " - (", bonusValue);
        bonusLabel.append(")%");
        legendLabels[1] = bonusLabel.toString();
        PieChartConfig pieConfig = new PieChartConfig();
        PieChartData pieData = new PieChartData();
        pieData.add(legendLabels[0], sumAssuredValue);
        pieData.add(legendLabels[1], bonusValue);
        // One slice renderer per pie value, in the same order as the pie data, so Sum Assured uses
        // deposit_legend and Bonus uses interest_legend.
        for (int k = 0; k < 2; ++k) {
            PieSlice pieSlice = new PieSlice();
            pieSlice.color = legendColors[k];
            pieSlice.highlighted = false;
            pieConfig.addSeriesRenderer(pieSlice);
        }
        pieConfig.applyBackgroundColor = true;
        pieConfig.backgroundColor = graphBackgroundColor;
        pieConfig.zoomButtonsVisible = false;
        pieConfig.showLabels = true;
        pieConfig.showLegend = true;
        pieConfig.labelsColor = labelColor;
        pieConfig.labelsTextSize = textSize;
        pieConfig.startAngle = 180.0f;
        pieConfig.legendVisible = false;
        legendsList.add(legendLabels);
        // The labels array is added to legendsList first, so it becomes the first item of the pie
        // entry list that onPostExecute reads.
        ArrayList lineChartEntries = TableViews.addChartEntries(legendsList, pieData, pieConfig, charts, legendsList);
        ChartSeries chartSeriesOne = new ChartSeries("Premium");
        ChartSeries chartSeriesTwo = new ChartSeries("Bonus");
        ChartSeries chartSeriesThree = new ChartSeries("Maturity");
        // Every series starts at (0, 0), so each line rises from the origin before year 1.
        chartSeriesOne.add(0.0, 0.0);
        chartSeriesTwo.add(0.0, 0.0);
        chartSeriesThree.add(0.0, 0.0);
        // One point per yearly row plus the origin; with 20 yearly rows the x axis is set to 21.
        int pointCount = invoiceRecord.lines.size() + 1;
        int yearCount = 1;
        // X values count rows from 1 rather than using the age labels stored in creditCount.
        for (Object item : invoiceRecord.lines) {
            TaxCredits taxCredits = (TaxCredits) item;
            double year = yearCount;
            // Premium plots the running total (creditTwo) and Bonus the running total bonus
            // (creditFour), not the yearly amounts.
            chartSeriesOne.add(year, DecimalParser.toDouble(taxCredits.creditTwo));
            chartSeriesTwo.add(year, DecimalParser.toDouble(taxCredits.creditFour));
            // yearCount is only advanced by the value g1_2.addPoint returns, which also receives
            // the maturity value creditFive.
            yearCount = g1_2.addPoint(taxCredits.creditFive, chartSeriesThree, year, yearCount, 1);
        }
        LineChartData lineChartData = g1_2.lineChartData(chartSeriesOne, chartSeriesTwo, chartSeriesThree);
        // The three styles line up in order with the Premium, Bonus and Maturity series passed to
        // g1_2.lineChartData.
        LineSeriesStyle style1 = new LineSeriesStyle();
        style1.color = legendColors[0];
        style1.lineWidth = 2.0f;
        LineSeriesStyle style2 = new LineSeriesStyle();
        style2.color = legendColors[1];
        style2.lineWidth = 2.0f;
        LineSeriesStyle style3 = new LineSeriesStyle();
        style3.color = totalColor;
        style3.lineWidth = 2.0f;
        LineChartConfig lineChartConfig = new LineChartConfig();
        lineChartConfig.applyBackgroundColor = true;
        lineChartConfig.backgroundColor = graphBackgroundColor;
        lineChartConfig.marginsColor = graphBackgroundColor;
        lineChartConfig.axisTitleColor = labelColor;
        lineChartConfig.axesColor = labelColor;
        lineChartConfig.labelsColor = labelColor;
        lineChartConfig.xLabelsColor = labelColor;
        lineChartConfig.yLabelsColors[0] = labelColor;
        lineChartConfig.setXAxisMax(pointCount, 0);
        lineChartConfig.panEnabled = true;
        lineChartConfig.zoomEnabled = true;
        lineChartConfig.setGridColor(gridColor);
        lineChartConfig.showGridX = false;
        lineChartConfig.showGridY = false;
        lineChartConfig.showCustomGridX = false;
        lineChartConfig.showCustomGridY = false;
        lineChartConfig.axisTitleTextSize = textSize;
        lineChartConfig.labelsTextSize = textSize;
        lineChartConfig.legendTextSize = textSize;
        lineChartConfig.yLabelsAlign = Paint.Align.LEFT;
        lineChartConfig.yLabelsPadding = -5.0f;
        // updateLabels runs after the y label alignment and padding are set and before the x label
        // padding.
        lineChartConfig.updateLabels();
        lineChartConfig.xLabelsPadding = -1.0f;
        lineChartConfig.labelsScale = 1.0f;
        lineChartConfig.legendVisible = false;
        lineChartConfig.addSeriesRenderer(style1);
        lineChartConfig.addSeriesRenderer(style2);
        lineChartConfig.addSeriesRenderer(style3);

        // Adds the line data and config to the same charts list that already holds the pie
        // entries.
        TableViews.addEntries(lineChartEntries, lineChartData, lineChartConfig, charts, lineChartEntries);
    }

    /**
     * Writes two HTML files to the cache and returns the Uris of those that were written, yearly
     * first.
     */
    private static ArrayList buildHtmlReports(RPLICWLAActivity activity, InvoiceRecord[] records) {
        InvoiceRecord invoiceRecord = records[0];
        StringBuilder stringBuilder = new StringBuilder();
        ReportPages.appendSuvidhaPageStart(stringBuilder, "YEARLY");
        stringBuilder.append("<table border=\"1\" align=\"center\">");
        stringBuilder.append("<tr>");
        // Seven header cells; the cells in each row below follow the order of
        // ReportPages.yearlyPremiumMaturityHeaders.
        for (int i = 0; i < 7; ++i) {
            stringBuilder.append("<th>");
            stringBuilder.append(ReportPages.yearlyPremiumMaturityHeaders[i]);
            stringBuilder.append("</th>");
        }
        stringBuilder.append("</tr>");
        int index = 1;
        // The columns are: serial number, age label, year's premium, year's bonus, total premium,
        // total bonus and maturity. The fields are not in their numbered order (creditThree comes
        // before creditTwo).
        for (Object item : invoiceRecord.lines) {
            TaxCredits taxCredits = (TaxCredits) item;
            stringBuilder.append("<tr>");
            stringBuilder.append("<td align=\"right\">").append(index).append("</td>");
            stringBuilder.append("<td align=\"right\">").append(taxCredits.creditCount).append("</td>");
            // BigDecimal values are written with their default string form, not through
            // CurrencyFormatter as the on-screen tables are.
            stringBuilder.append("<td align=\"right\">").append(taxCredits.creditOne).append("</td>");
            stringBuilder.append("<td align=\"right\">").append(taxCredits.creditThree).append("</td>");
            stringBuilder.append("<td align=\"right\">").append(taxCredits.creditTwo).append("</td>");
            stringBuilder.append("<td align=\"right\">").append(taxCredits.creditFour).append("</td>");
            stringBuilder.append("<td align=\"right\">").append(taxCredits.creditFive).append("</td>");
            stringBuilder.append("</tr>");
            ++index;
        }
        stringBuilder.append("</table>");
        ReportPages.appendFooter(stringBuilder);
        // A null Uri means the file was not written, and that report is left out of the list.
        Uri yearlyReportUri = CompatUtils.writeCacheFileAndGetUri(activity, "rpli_cwla_yearly_report.html", stringBuilder.toString());

        ArrayList reportUris = new ArrayList();
        if (yearlyReportUri != null) {
            reportUris.add(yearlyReportUri);
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        ReportPages.appendSuvidhaPageStart(stringBuilder2, "MONTHLY");
        stringBuilder2.append("<table border=\"1\" align=\"center\">");
        stringBuilder2.append("<tr>");
        for (int i = 0; i < 7; ++i) {
            stringBuilder2.append("<th>");
            stringBuilder2.append(ReportPages.monthlyPremiumMaturityHeaders[i]);
            stringBuilder2.append("</th>");
        }
        stringBuilder2.append("</tr>");
        // Three counters: yearNumber labels the end-of-year rows, monthCounter counts rows across
        // the term, and monthInYear is the number shown in each row.
        int yearNumber = 1;
        int monthCounter = 1;
        int monthInYear = 1;
        for (Object item : invoiceRecord.payments) {
            MonthlyRow8 monthlyRow8 = (MonthlyRow8) item;
            stringBuilder2.append("<tr>");
            stringBuilder2.append("<td align=\"right\">").append(monthInYear).append("</td>");
            stringBuilder2.append("<td align=\"right\">").append(monthlyRow8.year).append("</td>");
            stringBuilder2.append("<td align=\"right\">").append(monthlyRow8.monthPremium).append("</td>");
            stringBuilder2.append("<td align=\"right\">").append(monthlyRow8.monthBonus).append("</td>");
            stringBuilder2.append("<td align=\"right\">").append(monthlyRow8.totalPremium).append("</td>");
            stringBuilder2.append("<td align=\"right\">").append(monthlyRow8.totalBonus).append("</td>");
            // A year ends on every twelfth row or on the last row, so 30 rows would get markers
            // after rows 12, 24 and 30.
            boolean isYearEnd = monthCounter % 12 == 0 || monthCounter == invoiceRecord.payments.size();
            stringBuilder2.append("<td align=\"right\">").append(monthlyRow8.maturityAmount).append("</td>");
            stringBuilder2.append("</tr>");

            if (isYearEnd) {
                stringBuilder2.append("<tr>");
                stringBuilder2.append("<td align=\"center\" colspan=\"7\">").append("End of Year - ").append(yearNumber).append("</td>");
                stringBuilder2.append("</tr>");
                ++yearNumber; // Increment year label
                // Set to 0 so that the increment below starts the next year at month 1.
                monthInYear = 0;
            }
            ++monthInYear;
            ++monthCounter;
        }
        stringBuilder2.append("</table>");
        ReportPages.appendFooter(stringBuilder2);
        // The monthly file is added after the yearly one, so the share list keeps the
        // yearly-then-monthly order.
        Uri monthlyReportUri = CompatUtils.writeCacheFileAndGetUri(activity, "rpli_cwla_monthly_report.html", stringBuilder2.toString());
        if (monthlyReportUri != null) {
            reportUris.add(monthlyReportUri);
        }
        return reportUris;
    }

    /**
     * Builds TableRow lists on the background thread: element 0 is the yearly table (title,
     * headers, one row per year, totals) and element 1 is the monthly table split into year
     * blocks.
     */
    private static void buildTables(RPLICWLAActivity activity, ArrayList tables, InvoiceRecord[] records) {
        int backgroundResource;
        InvoiceRecord invoiceRecord = records[0];
        int headerTextColor = activity.getResources().getColor(R.color.report_header_text_color);
        int headerCellTextColor = activity.getResources().getColor(R.color.table_header_text_color);
        int bodyCellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
        int footerTextColor = activity.getResources().getColor(R.color.table_footer_text_color);
        ArrayList yearlyRowList = new ArrayList();
        // The column count comes from the second header row (the column headings); row 0 supplies
        // only the title text.
        int columnCount = ReportBuilder.maturityYearlyHeaders[1].length;
        int rowIndex = 1;
        // Header row 0 is one title cell spanning every column, and row 1 has one heading cell per
        // column.
        for (int headerRow = 0; headerRow < 2; ++headerRow) {
            TableRow tableRow = new TableRow(activity);
            if (headerRow == 0) {
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams();
                layoutParams.span = columnCount;
                TextView titleTextView = new TextView(activity);
                titleTextView.setLayoutParams(layoutParams);
                titleTextView.setGravity(Gravity.CENTER);
                titleTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
                titleTextView.setTextColor(headerTextColor);
                titleTextView.setPadding(16, 0, 16, 32);
                titleTextView.setText(ReportBuilder.maturityYearlyHeaders[headerRow][0]);
                tableRow.addView(titleTextView);
            } else {
                for (int j = 0; j < columnCount; ++j) {
                    TextView headerTextView = new TextView(activity);
                    headerTextView.setBackgroundResource(R.drawable.custom_table_header);
                    headerTextView.setGravity(Gravity.CENTER);
                    headerTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    headerTextView.setTextColor(headerCellTextColor);
                    headerTextView.setText(ReportBuilder.maturityYearlyHeaders[headerRow][j]);
                    tableRow.addView(headerTextView);
                }
            }
            yearlyRowList.add(tableRow);
        }
        // rowIndex starts at 1, so the first data row uses the odd-row background and rows then
        // alternate.
        for (Object item : invoiceRecord.lines) {
            TaxCredits taxCredits = (TaxCredits) item;
            TableRow dataRow = new TableRow(activity);
            if (rowIndex % 2 == 0) {
                backgroundResource = R.drawable.custom_table_even_row;
            } else {
                backgroundResource = R.drawable.custom_table_odd_row;
            }
            for (int j = 0; j < columnCount; ++j) {
                TextView cellTextView = new TextView(activity);
                cellTextView.setBackgroundResource(backgroundResource);
                cellTextView.setGravity(Gravity.RIGHT);
                cellTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                cellTextView.setTextColor(bodyCellTextColor);
                // Only columns 0 to 3 get text (serial number, year's premium, year's bonus,
                // maturity); any further columns from the headers stay empty.
                switch (j) {
                    case 0:
                        cellTextView.setText(String.valueOf(rowIndex));
                        break;
                    case 1:
                        cellTextView.setText(CurrencyFormatter.formatNumber(taxCredits.creditOne));
                        break;
                    case 2:
                        cellTextView.setText(CurrencyFormatter.formatNumber(taxCredits.creditThree));
                        break;
                    case 3:
                        cellTextView.setText(CurrencyFormatter.formatNumber(taxCredits.creditFive));
                        break;
                }
                dataRow.addView(cellTextView);
            }
            yearlyRowList.add(dataRow);
            ++rowIndex;
        }
        // The footer shows the final totals already stored on the record rather than summing the
        // rows again.
        TableRow footerRow = new TableRow(activity);
        for (int j = 0; j < columnCount; ++j) {
            TextView cellTextView = new TextView(activity);
            cellTextView.setBackgroundResource(R.drawable.custom_table_footer);
            cellTextView.setGravity(Gravity.RIGHT);
            cellTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
            cellTextView.setTextColor(footerTextColor);
            switch (j) {
                case 0:
                    cellTextView.setText("Total");
                    break;
                case 1:
                    cellTextView.setText(CurrencyFormatter.formatNumber(invoiceRecord.grandTotal));
                    break;
                case 2:
                    cellTextView.setText(CurrencyFormatter.formatNumber(invoiceRecord.outstanding));
                    break;
                case 3:
                    cellTextView.setText(CurrencyFormatter.formatNumber(invoiceRecord.roundingAdjust));
                    break;
            }
            footerRow.addView(cellTextView);
        }
        yearlyRowList.add(footerRow);
        tables.add(yearlyRowList);
        // The monthly column count likewise comes from the second monthly header row.
        int monthlyColumnCount = ReportBuilder.maturityMonthlyHeaders[1].length;
        ArrayList monthlyTableRows = new ArrayList();

        TableRow monthlyTitleRow = new TableRow(activity);
        TableRow.LayoutParams monthlyTitleParams = new TableRow.LayoutParams();
        monthlyTitleParams.span = monthlyColumnCount;
        TextView monthlyTitleTextView = new TextView(activity);
        monthlyTitleTextView.setLayoutParams(monthlyTitleParams);
        monthlyTitleTextView.setGravity(Gravity.CENTER);
        monthlyTitleTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
        // The title row is built with TableViews.setColoredTextRow using headerTextColor and the
        // text "Monthly Report".
        TableViews.setColoredTextRow(monthlyTitleTextView, headerTextColor, "Monthly Report", monthlyTitleRow, monthlyTitleTextView);
        monthlyTableRows.add(monthlyTitleRow);

        // A blank row separates the title from the first year block.
        TableRow blankRow = new TableRow(activity);
        TextView blankTextView = new TextView(activity);
        blankTextView.setText("");
        blankRow.addView(blankTextView);
        monthlyTableRows.add(blankRow);

        // needsHeader is true at the start and again after each year's footer, so every year block
        // opens with its own pair of header rows.
        boolean needsHeader = true;
        int monthIndex = 1;
        int yearNumber = 1;
        int monthOfTheTerm = 1;
        for (Object item : invoiceRecord.payments) {
            MonthlyRow8 monthlyRow8 = (MonthlyRow8) item;
            if (needsHeader) {
                for (int headerRow = 0; headerRow < 2; ++headerRow) {
                    TableRow headerTableRow = new TableRow(activity);
                    if (headerRow == 0) {
                        TableRow.LayoutParams headerLayoutParams = new TableRow.LayoutParams();
                        headerLayoutParams.span = monthlyColumnCount;
                        TextView headerTextView = new TextView(activity);
                        headerTextView.setLayoutParams(headerLayoutParams);
                        headerTextView.setBackgroundResource(R.drawable.custom_table_header);
                        headerTextView.setGravity(Gravity.CENTER);
                        headerTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                        headerTextView.setTextColor(headerCellTextColor);
                        StringBuilder headerText = new StringBuilder();
                        // The block header passes the first header text and yearNumber to
                        // TableViews.setTextWithValue, so each block carries its year number.
                        TableViews.setTextWithValue(headerText, ReportBuilder.maturityMonthlyHeaders[headerRow][0], yearNumber, headerTextView);
                        headerTableRow.addView(headerTextView);
                    } else {
                        for (int j = 0; j < monthlyColumnCount; ++j) {
                            TextView headerTextView = new TextView(activity);
                            headerTextView.setBackgroundResource(R.drawable.custom_table_header);
                            headerTextView.setGravity(Gravity.CENTER);
                            headerTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                            headerTextView.setTextColor(headerCellTextColor);
                            headerTextView.setText(ReportBuilder.maturityMonthlyHeaders[headerRow][j]);
                            headerTableRow.addView(headerTextView);
                        }
                    }
                    monthlyTableRows.add(headerTableRow);
                }
                needsHeader = false;
            }

            TableRow contentTableRow = new TableRow(activity);

            // monthIndex restarts at 1 in each block, so each year's January row gets the odd
            // background.
            if (monthIndex % 2 == 0) {
                backgroundResource = R.drawable.custom_table_even_row;
            } else {
                backgroundResource = R.drawable.custom_table_odd_row;
            }

            // Columns 0 to 3 show month number, month premium, month bonus and the maturity amount
            // at that month.
            for (int j = 0; j < monthlyColumnCount; ++j) {
                TextView contentTextView = new TextView(activity);
                contentTextView.setBackgroundResource(backgroundResource);
                contentTextView.setGravity(Gravity.RIGHT);
                contentTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
                contentTextView.setTextColor(bodyCellTextColor);
                switch (j) {
                    case 0:
                        contentTextView.setText(String.valueOf(monthIndex));
                        break;
                    case 1:
                        contentTextView.setText(CurrencyFormatter.formatNumber(monthlyRow8.monthPremium));
                        break;
                    case 2:
                        contentTextView.setText(CurrencyFormatter.formatNumber(monthlyRow8.monthBonus));
                        break;
                    case 3:
                        contentTextView.setText(CurrencyFormatter.formatNumber(monthlyRow8.maturityAmount));
                        break;
                }
                contentTableRow.addView(contentTextView);
            }

            monthlyTableRows.add(contentTableRow);
            // A block closes every twelfth row or at the last row, so a final short year still
            // gets its footer.
            if (monthOfTheTerm % 12 == 0 || monthOfTheTerm == invoiceRecord.payments.size()) {
                TableRow footerTableRow = new TableRow(activity);
                for (int j = 0; j < monthlyColumnCount; ++j) {
                    TextView footerTextView = new TextView(activity);
                    footerTextView.setBackgroundResource(R.drawable.custom_table_footer);
                    footerTextView.setGravity(Gravity.RIGHT);
                    footerTextView.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    footerTextView.setTextColor(footerTextColor);
                    switch (j) {
                        case 0:
                            footerTextView.setText("Total");
                            break;
                        case 1:
                            // The footer reads the closing row's yearPremium and yearBonus; in the
                            // paid branch these snapshots already hold the whole year's sums
                            // because they build up over the twelve months.
                            footerTextView.setText(CurrencyFormatter.formatNumber(monthlyRow8.yearPremium));
                            break;
                        case 2:
                            footerTextView.setText(CurrencyFormatter.formatNumber(monthlyRow8.yearBonus));
                            break;
                        case 3:
                            footerTextView.setText(CurrencyFormatter.formatNumber(monthlyRow8.maturityAmount));
                            break;
                    }
                    footerTableRow.addView(footerTextView);
                }
                monthlyTableRows.add(footerTableRow);
                TableRow blankFooterRow = new TableRow(activity);
                TextView blankFooterCell = new TextView(activity);
                blankFooterCell.setText("");
                blankFooterRow.addView(blankFooterCell);
                monthlyTableRows.add(blankFooterRow);
                ++yearNumber;
                // Set to 0 so that the increment below restarts the month numbers at 1 for the
                // next block.
                monthIndex = 0;
                needsHeader = true;
            }
            ++monthIndex;
            ++monthOfTheTerm;
        }
        // Added after the yearly list, matching the order in which onPostExecute reads them.
        tables.add(monthlyTableRows);
    }
}
