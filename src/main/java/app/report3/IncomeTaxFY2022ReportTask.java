/*
 * Works out an income tax comparison between the old and new systems on a worker thread, and
 * reportKind decides which of three jobs a task instance does. The calculation branch fills two
 * result objects in place: a TaxCalculator for the old system and a Summary3 for the new one,
 * using input objects that those result objects already hold. On the UI thread, showResultsP
 * passes both objects to the activity, adds a comparison card and starts a second task of kind 1.
 * That task builds six lists of TableRow objects from the same two objects and attaches them to
 * the activity's report tables. The file branch reads the same objects and writes six HTML pages,
 * whose URIs are then passed to the share call. Each report is laid out as a LinkedHashMap from
 * label to value, with Header and Divider keys marking heading and blank rows, so the order of put
 * calls is the order of rows.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTaxFY2022Activity;

import app.finance.AmountConstantsD;
import app.finance.LanvaRaConstants;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import app.listeners.IncomeTaxMenuClickListener;
import app.model.Bounds2;
import app.model.Pair2;
import app.model.Balances;
import app.model.Ledger2;
import app.model.PersonalDetails;
import app.model.DiscountTiers;
import app.model.SnapshotHolder;
import app.model.Totals3;
import app.model.Statement3;
import app.model.Summary3;
import app.model.TaxCalculator;
import app.model.Quad;
import app.report.ReportPages;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import calculation.ComputedAmounts;
import app.util.DecimalParser;
import money.MoneyMath;
import tax.GainCalculator;
import tax.NewTaxSystemCalculator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An AsyncTask whose work depends on reportKind. Kind 0 writes HTML report files and passes their
 * URIs on with an email subject. Kind 1 builds the report table rows. Any other kind runs the old
 * and new tax calculations and shows the results. activity, calculatedResults and taxCalculator
 * must be set before execute.
 */
public final class IncomeTaxFY2022ReportTask extends AsyncTask<Void, Void, Object> {
    /**
     * The activity is the context for file writes and row building on the worker thread. It also
     * supplies the result fields, views and buttons used on the UI thread. No branch checks it for
     * null.
     */
    public IncomeTaxFY2022Activity activity;
    /**
     * Old-system results. The calculation branch overwrites its result fields in place and reads
     * its input slots (profile, income, salary and the rest). Both report branches cast those same
     * slots to concrete types, so the slots must hold those types before any branch runs.
     */
    public TaxCalculator calculatedResults;
    /**
     * Holds the new-system results. calculatedResults holds the old-system ones.
     */
    public Summary3 taxCalculator;
    /**
     * Final and set once, so doInBackground and onPostExecute, which both switch on it, always
     * take matching branches for one task instance, and the result object handed between them has
     * the type the second half expects.
     */
    public final int reportKind;

    /**
     * Only 0 and 1 select a report kind. Every other value runs the calculation.
     */
    public IncomeTaxFY2022ReportTask(int i) {
        reportKind = i;
    }

    /**
     * Runs on the UI thread from onPostExecute for the calculation kind. It appends one results
     * card to resultsLayout and nothing here removes earlier cards. It then starts a kind 1 task
     * to build the report tables.
     */
    private void showResultsP() {
        // The results are published to the activity first, because every read below goes through
        // the activity's fields. The email listener and the table task use the same objects.
        activity.taxCalculator = calculatedResults;
        activity.taxReportBuilder = taxCalculator;

        // Inflated against resultsLayout so the parent's layout params apply, then added
        // explicitly because attachToRoot is false.
        View layout = activity.getLayoutInflater().inflate(R.layout.layout_it_fy2022_results, activity.resultsLayout, false);
        activity.resultsLayout.addView(layout);

        // Views are looked up inside the card just inflated, not through the activity. The ids
        // therefore resolve to this card even when cards from earlier runs, with the same ids, are
        // still in resultsLayout.
        TextView tax1String = (TextView) layout.findViewById(R.id.textOldTaxToBePaidString);
        TextView totalOldTax = (TextView) layout.findViewById(R.id.textOldTaxToBePaid);
        TextView totalIncome = (TextView) layout.findViewById(R.id.textOldTaxTotalIncome);
        TextView totalExemptions = (TextView) layout.findViewById(R.id.textOldTaxTotalExemptions);
        TextView totalDeductions = (TextView) layout.findViewById(R.id.textOldTaxTotalDeductions);
        TextView oldResultsDescription = (TextView) layout.findViewById(R.id.textOldTaxResultsDescription);

        // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so == 1 means strictly above
        // zero. When there is no refund, the card shows taxPayable even if that is zero too.
        if (activity.taxCalculator.refundDue.compareTo(BigDecimal.ZERO) == 1) {
            tax1String.setText("Tax Refund");
            totalOldTax.setText(CurrencyFormatter.formatRupees(activity.taxCalculator.refundDue));
        } else {
            tax1String.setText("Tax to be Paid");
            totalOldTax.setText(CurrencyFormatter.formatRupees(activity.taxCalculator.taxPayable));
        }

        // These three totals are shown whichever way the refund test above went, and they are the
        // same fields the old-system report tables print later.
        totalIncome.setText(CurrencyFormatter.formatRupees(activity.taxCalculator.totalIncome));
        totalExemptions.setText(CurrencyFormatter.formatRupees(activity.taxCalculator.totalExemptions));
        totalDeductions.setText(CurrencyFormatter.formatRupees(activity.taxCalculator.totalDeductions));
        // summaryText is the numbered text built by the calculation. For the new system it is
        // assembled at the end of the calculation branch from the refund or tax amount and the two
        // carried-forward losses.
        oldResultsDescription.setText(activity.taxCalculator.summaryText);

        // The new-system half mirrors the old-system half field for field. It reads from
        // taxReportBuilder, the Summary3, instead of taxCalculator, and uses its own set of view
        // ids inside the same card.
        TextView tax2String = (TextView) layout.findViewById(R.id.textNewTaxToBePaidString);
        TextView totalNewTax = (TextView) layout.findViewById(R.id.textNewTaxToBePaid);
        TextView totalIncome2 = (TextView) layout.findViewById(R.id.textNewTaxTotalIncome);
        TextView totalExemptions2 = (TextView) layout.findViewById(R.id.textNewTaxTotalExemptions);
        TextView totalDeductions2 = (TextView) layout.findViewById(R.id.textNewTaxTotalDeductions);
        TextView newResultsDescription = (TextView) layout.findViewById(R.id.textNewTaxResultsDescription);

        // Same strict test as the old system: a refundDue of exactly zero falls to the else branch
        // and shows taxPayable under the Tax to be Paid label.
        if (activity.taxReportBuilder.refundDue.compareTo(BigDecimal.ZERO) == 1) {
            tax2String.setText("Tax Refund");
            totalNewTax.setText(CurrencyFormatter.formatRupees(activity.taxReportBuilder.refundDue));
        } else {
            tax2String.setText("Tax to be Paid");
            totalNewTax.setText(CurrencyFormatter.formatRupees(activity.taxReportBuilder.taxPayable));
        }

        totalIncome2.setText(CurrencyFormatter.formatRupees(activity.taxReportBuilder.totalIncome));
        totalExemptions2.setText(CurrencyFormatter.formatRupees(activity.taxReportBuilder.totalExemptions));
        totalDeductions2.setText(CurrencyFormatter.formatRupees(activity.taxReportBuilder.totalDeductions));
        newResultsDescription.setText(activity.taxReportBuilder.summaryText);

        TextView difference = (TextView) layout.findViewById(R.id.textDifferenceAmount);
        TextView bestSystem = (TextView) layout.findViewById(R.id.textBestSystem);
        TextView diffDescription = (TextView) layout.findViewById(R.id.textDifferenceDescription);

        TaxCalculator incomeTaxSummary = activity.taxCalculator;
        Summary3 overallResult = activity.taxReportBuilder;
        // Reassigning these locals below changes only the locals. The refundDue and taxPayable
        // fields of the two result objects keep their stored positive values for later readers
        // such as the report tables.
        BigDecimal oldTaxRefund = incomeTaxSummary.refundDue;
        BigDecimal oldTaxPaid = incomeTaxSummary.taxPayable;
        BigDecimal newTaxSaving = overallResult.refundDue;
        BigDecimal newTaxPaid = overallResult.taxPayable;

        // Each system's outcome is put on one signed scale: a refund is positive and tax to pay is
        // negative, so the larger value is the better system. Example: an old refund of 5,000
        // gives +5,000 and new tax of 2,000 gives -2,000, so Old wins by 7,000.
        if (oldTaxRefund.compareTo(BigDecimal.ZERO) == 1) {
            // Old Tax has Refund. So, go ahead with that value
        } else if (oldTaxPaid.compareTo(BigDecimal.ZERO) == 1) {
            // Old Tax has to be Paid. So, Negate that value
            oldTaxRefund = MoneyMath.multiply("-1", oldTaxPaid);
        } else {
            // With neither a refund nor tax to pay, the outcome is zero.
            oldTaxRefund = BigDecimal.ZERO;
        }

        // The new-system outcome goes on the same signed scale as the old one. Example: a new
        // refund of 0 with tax to pay of 8,000 fails the first test, passes the second, and
        // becomes -8,000.
        if (newTaxSaving.compareTo(BigDecimal.ZERO) == 1) {
            // New Tax has Refund. So, go ahead with that value
        } else if (newTaxPaid.compareTo(BigDecimal.ZERO) == 1) {
            // New Tax has to be Paid. So, Negate that value
            newTaxSaving = MoneyMath.multiply("-1", newTaxPaid);
        } else {
            // If both refund and tax are zero or below, the outcome is exactly BigDecimal.ZERO.
            // When both systems land here, both locals hold the same ZERO and the equality test
            // below reports Both.
            newTaxSaving = BigDecimal.ZERO;
        }

        // Each of the three values is set in exactly one branch below, so all are assigned before
        // they are shown.
        BigDecimal differenceValue;
        String bestOption;
        String bestText;
        // This is BigDecimal.equals, so "Both" needs the amounts and their scales to match.
        if (oldTaxRefund.equals(newTaxSaving)) {
            differenceValue = BigDecimal.ZERO;
            bestOption = "Both";
            bestText = "Both Old Tax System and New Tax System are equal for the given inputs. So, you can choose any one of your choice.";
        } else if (Math.max(oldTaxRefund.doubleValue(), newTaxSaving.doubleValue()) == oldTaxRefund.doubleValue()) {
            // The smaller value is subtracted from the larger, so the difference shown is never
            // negative. Example: old -3,000 and new -9,000 give a max of -3,000, which equals the
            // old value, so the difference is -3,000 - (-9,000) = 6,000.
            differenceValue = oldTaxRefund.subtract(newTaxSaving);
            bestOption = "Old Tax System";
            bestText = "Old Tax System is better than the New Tax System for the given inputs.";
        } else {
            // Reached when the new value is larger. Example: old -12,000 and new -8,000 give a max
            // of -8,000, which differs from the old value, so New wins by -8,000 - (-12,000) =
            // 4,000.
            differenceValue = newTaxSaving.subtract(oldTaxRefund);
            bestOption = "New Tax System";
            bestText = "New Tax System is better than the Old Tax System for the given inputs.";
        }

        // Show the results now
        difference.setText(CurrencyFormatter.formatRupees(differenceValue));
        bestSystem.setText(bestOption);
        diffDescription.setText(bestText);

        Button emailResultsButton = (Button) layout.findViewById(R.id.buttonIncomeTaxEmail);
        // Each new card gets its own listener instance, built from the activity and the code 4.
        // Earlier cards keep the listeners they were given.
        emailResultsButton.setOnClickListener(new IncomeTaxMenuClickListener(activity, 4));

        // Load Advertisement
        AdView adViewMediumRect = (AdView) layout.findViewById(R.id.adViewMediumRect);
        i4_2.loadBanner(adViewMediumRect);

        // Read back from the activity, these are the same two objects the calculation filled and
        // this card shows, so the tables are built from the figures on screen.
        TaxCalculator taxCalculatorOld = activity.taxCalculator;
        Summary3 newTaxCalculator = activity.taxReportBuilder;

        // Build the report tables in the background
        IncomeTaxFY2022ReportTask taskObj = new IncomeTaxFY2022ReportTask(1);
        // All three fields are set before execute because buildReportTables uses activity,
        // calculatedResults and taxCalculator with no null checks.
        taskObj.activity = activity;
        taskObj.calculatedResults = taxCalculatorOld;
        taskObj.taxCalculator = newTaxCalculator;
        // execute is called on the UI thread, as AsyncTask requires, because showResultsP runs
        // from onPostExecute. A fresh instance is needed because an AsyncTask instance can be
        // executed only once.
        taskObj.execute();
    }

    /**
     * Writes six HTML report files to the cache for kind 0 and returns their URIs in write order.
     * A write that returns null is left out, so the list can be shorter or empty. It only reads
     * the two result objects.
     */
    private Object createReportFilesP(Void... params) {
        // The activity is the context for every cache write in this method.
        IncomeTaxFY2022Activity incomeTaxFY2022Activity = activity;
        ArrayList<Uri> arrayList = new ArrayList<>();
        // Holds the HTML of the page being built. It is replaced by a new builder after each
        // write.
        StringBuilder sb = new StringBuilder();

        TaxCalculator taxCalculatorOld = calculatedResults;
        // Each slot is cast to a concrete type before any HTML is built, so a slot of another type
        // throws ClassCastException before the first file is written. The property rows below read
        // the salary slot, the business rows read rental, other income reads savings, the HRA
        // inputs read taxSummary, the Section 80C rows read exemptions, and the remaining
        // deductions read deductions.
        PersonalDetails profile = (PersonalDetails) taxCalculatorOld.profile;
        SnapshotHolder salaryDetails = (SnapshotHolder) taxCalculatorOld.income;
        DiscountTiers propertyDetails = (DiscountTiers) taxCalculatorOld.salary;
        Pair2 businessDetails = (Pair2) taxCalculatorOld.rental;
        ComputedAmounts otherIncome = (ComputedAmounts) taxCalculatorOld.savings;
        Balances exemptionDetails = (Balances) taxCalculatorOld.taxSummary;
        Totals3 section80CDetails = (Totals3) taxCalculatorOld.exemptions;
        Ledger2 otherDeductionDetails = (Ledger2) taxCalculatorOld.deductions;

        // Row order is insertion order. Keys starting with Header or Divider are row markers, as
        // in the inline loop used for the new-system file. Their numeric suffixes keep each key
        // unique, because putting an existing key replaces its value in the original position and
        // drops a row.
        LinkedHashMap<String, String> oldResults = new LinkedHashMap<>();
        // The financial year is added to the title as the profile stores it, so the title text
        // follows whatever the profile holds.
        oldResults.put("Header1", "Income Tax Report - FY " + profile.financialYear);
        // Add Personal Details
        oldResults.put("Header2", "Personal Details");
        // The map holds String values, so the profile fields, the children count included, go in
        // as the text they already are, with no formatting step.
        oldResults.put("Age Group", profile.ageGroup);
        oldResults.put("Place of residence", profile.residence);
        oldResults.put("Number of children", profile.childrenCount);

        oldResults.put("Divider3", "Divider");

        oldResults.put("Header4", "Income Details");
        // Amount rows use either "Rs. " plus formatAmount or formatRupees on its own. The choice
        // is made row by row, and both forms appear throughout this method.
        oldResults.put("Income from Salary", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.salaryIncome));
        oldResults.put("Income from Property", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.propertyIncome));
        oldResults.put("Income from Capital Gains", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.capitalGainsIncome));
        oldResults.put("Income from Business", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.businessIncome));
        oldResults.put("Income from Other Sources", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.otherSourcesIncome));
        // The letters A to F in these labels are the terms used by the later formula rows. A
        // renamed total means updating the formula labels by hand, because nothing links the two.
        oldResults.put("Total Income (A)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.totalIncome));

        oldResults.put("Divider5", "Divider");

        oldResults.put("Header6", "Exemption Details");
        oldResults.put("House Rent (HRA)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.hraExemption));
        oldResults.put("Leave Travel (LTA)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltaExemption));
        oldResults.put("Children Education", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.childrenEducationExemption));
        oldResults.put("Uniform Bills", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.uniformExemption));
        oldResults.put("Conveyance Exemption", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.conveyanceExemption));
        oldResults.put("Total Exemption (B)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.totalExemptions));

        oldResults.put("Divider7", "Divider");

        oldResults.put("Header8", "Deduction Details");
        oldResults.put("Standard Deduction", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.standardDeduction));
        oldResults.put("Section 80C", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.section80CDeduction));
        oldResults.put("NPS Deductions", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.npsDeduction));
        oldResults.put("Other Deductions", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.otherDeductionsTotal));
        oldResults.put("Total Deductions (C)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.totalDeductions));

        oldResults.put("Divider9", "Divider");

        oldResults.put("Header10", "Net Taxable Income");
        oldResults.put("Professional Tax (D)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.professionalTax));
        oldResults.put("Donations Paid (E) ", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.donationsPaid));
        // The formula in the label is text only. The amount shown is netTaxableIncome as the
        // calculation produced it, not a sum of the rows above.
        oldResults.put("Net Taxable Income (A - B - C - D - E)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.netTaxableIncome));

        oldResults.put("Divider11", "Divider");

        oldResults.put("Header12", "Tax Slabs");
        // Slab labels are used as keys, so two equal labels leave a single row holding the later
        // amount. The fourth slab is skipped when its label is empty.
        oldResults.put(taxCalculatorOld.slab1Label, "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.slab1Tax));
        oldResults.put(taxCalculatorOld.slab2Label, "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.slab2Tax));
        oldResults.put(taxCalculatorOld.slab3Label, "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.slab3Tax));

        // isEmpty needs slab4Label to be non-null. The reset in doInBackground sets it to an empty
        // string before the calculation runs, and the copy-back then replaces it with the
        // calculator's label.
        if (!taxCalculatorOld.slab4Label.isEmpty()) {
            oldResults.put(taxCalculatorOld.slab4Label, "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.slab4Tax));
        }
        // Total Tax (F) comes from totalTax, which the calculation branch copies from the old
        // calculator's taxOnIncome.
        oldResults.put("Total Tax (F)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.totalTax));

        // Agriculture rows appear only when agricultureIncome is above zero. The same test picks
        // the G or F letter in the final tax formula, so the label matches the rows shown.
        if (taxCalculatorOld.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
            oldResults.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatRupees(taxCalculatorOld.agricultureTaxExemption));
            // The G amount is set in the calculation branch as taxOnIncome minus taxOnCeiling.
            // When taxOnCeiling is zero it equals Total Tax (F).
            oldResults.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatRupees(taxCalculatorOld.taxAfterAgricultureExemption));
        }

        oldResults.put("Divider13", "Divider");

        oldResults.put("Header14", "Tax Rebate");
        // H is listed whether or not any rebate was given, so a zero rebate still prints a row.
        oldResults.put("Tax Rebate under Section 87A (H)", CurrencyFormatter.formatRupees(taxCalculatorOld.taxRebate));

        oldResults.put("Divider15", "Divider");

        oldResults.put("Header16", "Additional Taxes");

        oldResults.put("Short Term Capital Gain (STCG)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.stcgAmount));
        oldResults.put("STCG tax at 15%", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.stcgTax));
        // The trailing space is what keeps this key different from the next "Long Term Capital
        // Gain (LTCG)" key. Without it, the 10% amount would overwrite this row.
        oldResults.put("Long Term Capital Gain (LTCG) ", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltcgAmount20));
        oldResults.put("LTCG tax at 20%", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltcgTax20));
        oldResults.put("Long Term Capital Gain (LTCG)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltcgAmount10));
        oldResults.put("LTCG tax at 10%", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltcgTax10));
        oldResults.put("Long Term Capital Gain Equity (LTCG)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltcgEquityAmount));
        oldResults.put("LTCG tax on Equity at 10%", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltcgEquityTax));
        // The lottery amount is read from the amountF slot of the other-income object, not from a
        // result field, so that slot must hold a BigDecimal when this runs.
        oldResults.put("Income from Lottery, puzzles", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountF));
        oldResults.put("Lottery, puzzles at 30%", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.lotteryTax));

        oldResults.put("Additional Taxes Total (I)", CurrencyFormatter.formatRupees(taxCalculatorOld.additionalTaxesTotal));

        oldResults.put("Divider17", "Divider");

        oldResults.put("Header18", "Surcharge & Cess");
        oldResults.put("Surcharge (J)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.surcharge));
        oldResults.put("Health and Education Cess (K)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.cess));

        oldResults.put("Divider19", "Divider");

        oldResults.put("Header20", "Tax Liability");
        // L, M and N are copied in the calculation branch from the second, third and fourth slots
        // of the shared salaryState object, not from the calculator.
        oldResults.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.formatRupees(taxCalculatorOld.tdsPaid));
        oldResults.put("Any other taxes paid (M)", CurrencyFormatter.formatRupees(taxCalculatorOld.otherTaxesPaid));
        oldResults.put("Tax relief under Section 89 (N)", CurrencyFormatter.formatRupees(taxCalculatorOld.section89Relief));
        // The refund branch applies only when refundDue is strictly above zero. Otherwise the row
        // shows taxPayable under a "Tax to be paid" label.
        if (taxCalculatorOld.refundDue.compareTo(BigDecimal.ZERO) == 1) {
            if (taxCalculatorOld.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
                // There is Exemption for Agriculture Income
                oldResults.put("Tax Refund (G - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.refundDue));
            } else {
                oldResults.put("Tax Refund (F - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.refundDue));
            }
        } else {
            // You need to pay Tax
            if (taxCalculatorOld.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
                // There is Exemption for Agriculture Income
                oldResults.put("Tax to be paid (G - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.taxPayable));
            } else {
                oldResults.put("Tax to be paid (F - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.taxPayable));
            }
        }

        oldResults.put("Divider21", "Divider");

        oldResults.put("Header22", "Capital Loss to be carried forward");
        // Both carry-forward rows show the stored amounts as they are, with whatever sign the
        // calculation left on them.
        oldResults.put("Short Term capital Loss", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.shortTermLossCarry));
        oldResults.put("Long Term Capital Loss", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.longTermLossCarry));

        oldResults.put("Divider23", "Divider");

        oldResults.put("Header24", "Property Loss to be carried forward");
        // The property loss section appears only in the old-system page. The new-system map ends
        // after the capital loss rows.
        oldResults.put("Rental Property Loss", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.rentalPropertyLoss));

        oldResults.put("Divider25", "Divider");

        // Now build the Results file
        ReportPages.startSection(sb, "Old Tax System - Income Tax Report");
        // Add Results Table
        sb.append("<table border=\"1\" align=\"center\">");
        // Every page here follows one sequence: startSection, an opening table tag, the rows,
        // closing tags, appendFooter, then the cache write. The map is a LinkedHashMap, so any
        // walk over it yields the rows in put order.
        ReportPages.appendRows(sb, oldResults);
        sb.append("</table>");
        sb.append("</html>");
        ReportPages.appendFooter(sb);

        // Each page has its own fixed file name. A null from the write leaves that page out of the
        // list, but the remaining pages are still built and written.
        Uri uri1 = CompatUtils.writeCacheFileAndGetUri(incomeTaxFY2022Activity, "old_income_tax_report.html", sb.toString());
        if (uri1 != null) arrayList.add(uri1);

        // Each file starts a new buffer so content does not carry over into the next file.
        sb = new StringBuilder();

        ReportPages.startSection(sb, "Capital Gains Tax Report");

        // A single table holds every transaction. Each pass of the loop below adds its block of
        // rows to it.
        sb.append("<table border=\"1\" align=\"center\">");

        // ordinal numbers the transactions from 1 in their titles. It also decides which pass adds
        // the report title.
        int ordinal = 1;
        // Items are held as Object and cast to Statement3. A list that holds anything else throws
        // ClassCastException partway through the page, after the earlier files have already been
        // written.
        for (Object item : taxCalculatorOld.transactions) {
            Statement3 statement3 = (Statement3) item;
            LinkedHashMap<String, String> results = new LinkedHashMap<>();

            // The report title row is added only for the first transaction. With no transactions,
            // the file still holds the section heading and an empty table.
            if (ordinal == 1) {
                // Header0 comes first because it is put first in this map, not because of its
                // number.
                results.put("Header0", "Capital Gains Report - FY " + profile.financialYear);
            }

            // Each transaction has its own map, so Header1, Header2 and the other keys repeat
            // safely across transactions. The ordinal in the title counts from 1.
            results.put("Header1", "(" + ordinal + ") Asset Type - " + statement3.assetType);
            // Quantity rows are shown only for categories 0 to 3, 6 and 7. Categories 4 and 5 get
            // none, and only category 4 gets the improvement section.
            switch (statement3.assetCategory) {
                case 0:
                case 1: {
                    // Shares
                    results.put("Number of Shares", String.valueOf(statement3.noOfUnits));
                    break;
                }
                case 2:
                case 3: {
                    // Mutual Funds
                    results.put("Number of Units", String.valueOf(statement3.noOfUnits));
                    break;
                }
                case 6:
                case 7: {
                    results.put("Number of Bonds", String.valueOf(statement3.noOfUnits));
                    break;
                }
            }

            // The purchase section appears for every category, so every transaction has at least
            // Header1 and Header2 before its numbered sections.
            results.put("Header2", "Purchase Details");

            // Add Purchase data
            results.put("Purchase Date", DateFormats.dateFormat.format(statement3.purchaseDate));

            results.put("Purchase Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.purchasePrice));

            results.put("Purchase Expenses", "Rs. " + CurrencyFormatter.formatAmount(statement3.purchaseExpenses));

            // The total cost is printed as the transaction stores it. It is not added up here from
            // the two rows above.
            results.put("Total Purchase Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.totalPurchaseCost));

            // The indexed flag adds one row here and, for category 4 only, one more in the
            // improvement section.
            if (statement3.indexed) {
                results.put("Indexed Total Purchase Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.indexedPurchaseCost));
            }

            // dataIndicator numbers the later Header keys so they never collide with Header3 or
            // with each other. Without FMV, category 4 gives Header3 Improvement, Header4 Sale,
            // Header5 Capital Gain and Divider6. With FMV and category 4 it gives Header3 FMV,
            // Header4 Improvement, Header5 Sale, Header6 Capital Gain and Divider7.
            int dataIndicator;
            // Check for FMV data
            if (statement3.hasFmv) {
                results.put("Header3", "Fair Market Value (FMV)");
                results.put("Total Purchase Cost as per FMV on 31-Jan-2018", "Rs. " + CurrencyFormatter.formatAmount(statement3.fmvTotalCost));

                dataIndicator = 4;
            } else {
                dataIndicator = 3;
            }

            if (statement3.assetCategory == 4) {
                // Add Improvement details
                results.put("Header" + dataIndicator, "Improvement Details");
                dataIndicator++;

                // improvementDate is formatted only for category 4, so other categories never need
                // one set.
                results.put("Improvement Date", DateFormats.dateFormat.format(statement3.improvementDate));

                results.put("Improvement Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.improvementPrice));

                if (statement3.indexed) {
                    results.put("Indexed Improvement Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.indexedImprovementCost));
                }
            }

            // Add Sales data
            results.put("Header" + dataIndicator, "Sale Details");
            // Each section heading uses the current number and then increments it, so the next
            // heading cannot reuse that key.
            dataIndicator++;
            results.put("Sold Date", DateFormats.dateFormat.format(statement3.soldDate));

            results.put("Sold Price", "Rs. " + CurrencyFormatter.formatAmount(statement3.soldPrice));

            results.put("Sold Expenses", "Rs. " + CurrencyFormatter.formatAmount(statement3.soldExpenses));

            results.put("Net Sold Price", "Rs. " + CurrencyFormatter.formatAmount(statement3.netSoldPrice));

            // Now Capital Gain Details
            results.put("Header" + dataIndicator, "Capital Gain");
            dataIndicator++;

            // holdingDays is turned into text by DecimalParser.formatPeriod. The calculation
            // branch reads the same transaction objects when it sorts gains into buckets.
            results.put("Period between Purchase and Sale", DecimalParser.formatPeriod(statement3.holdingDays));

            results.put("Capital Gain Type", statement3.gainType);
            String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
            // The gain or loss row is chosen by whether gainType contains the gain label or the
            // loss label. A gainType with neither gets no amount row. A loss amount is shown in
            // parentheses.
            if (statement3.gainType.contains(gainLossLabels[0])) {
                // Capital Gain Scenario
                results.put("Capital Gain Amount", "Rs. " + CurrencyFormatter.formatAmount(statement3.gainAmount));
                // The taxable gain row appears only for long-term gains in categories 0 and 2, the
                // equity bucket in the calculation.
                if ((statement3.assetCategory == 0 || statement3.assetCategory == 2) && statement3.gainType.contains("Long Term")) {
                    results.put("Taxable Capital Gain Amount", "Rs. " + CurrencyFormatter.formatAmount(statement3.taxableGain));
                }
            } else if (statement3.gainType.contains(gainLossLabels[1])) {
                // Capital Loss Scenario
                results.put("Capital Loss Amount", "Rs. (" + CurrencyFormatter.formatAmount(statement3.gainAmount) + ")");
            }

            // With neither FMV nor category 4, Sale Details is Header3, Capital Gain is Header4
            // and this key is Divider5. The block's rows then join the open table before the next
            // transaction starts a fresh map.
            results.put("Divider" + dataIndicator, "Divider");
            ordinal++;

            // Now show the complete Calculation Result
            ReportPages.appendRows(sb, results);
        }

        // Now build the Results file
        sb.append("</table>");
        sb.append("</html>");
        ReportPages.appendFooter(sb);

        // URIs are listed in write order. When every write returns a value, this one is second in
        // the list.
        Uri uri4 = CompatUtils.writeCacheFileAndGetUri(incomeTaxFY2022Activity, "capital_gains_tax_report.html", sb.toString());
        if (uri4 != null) arrayList.add(uri4);

        sb = new StringBuilder();

        LinkedHashMap<String, String> resultsMap = new LinkedHashMap<>();
        // The income page lists the inputs behind each income head. The total for each head is
        // taken from the result object.
        resultsMap.put("Header1", "Income Report : FY " + profile.financialYear);

        resultsMap.put("Divider2", "Divider");

        resultsMap.put("Header3", "Income from Salary");

        // These casts require the salary slots to hold BigDecimal values. Anything else throws
        // ClassCastException here.
        resultsMap.put("Basic Pay", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotOne));
        resultsMap.put("DA (Dearness Allowance)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotTwo));
        resultsMap.put("HRA (House Rent Allowance)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotThree));
        resultsMap.put("LTA (Leave Travel Allowance)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotFour));
        resultsMap.put("Medical Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotFive));
        resultsMap.put("Transport Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSix));
        resultsMap.put("Conveyance Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSeven));
        resultsMap.put("Children Education Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotEight));
        resultsMap.put("Uniform Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotNine));
        resultsMap.put("Salary Arrears", CurrencyFormatter.formatRupees((BigDecimal) salaryDetails.slotTen));
        resultsMap.put("Employer's NPS contribution", CurrencyFormatter.formatRupees((BigDecimal) salaryDetails.slotEleven));
        resultsMap.put("Other Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotTwelve));
        // Total (A) is read from salaryIncome. It is not added up from the twelve slot rows above.
        resultsMap.put("Total (A)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.salaryIncome));

        resultsMap.put("Divider4", "Divider");

        resultsMap.put("Header5", "Income from Property");
        resultsMap.put("Rent Received", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierOne));
        resultsMap.put("Municipal Tax Paid", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierTwo));
        // This row reads tierThree of the property object. The calculation branch overwrites that
        // slot with the old calculator's standardDeduction before this runs.
        resultsMap.put("Standard Deduction", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierThree));
        resultsMap.put("Property Loan Interest Paid", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierFour));
        resultsMap.put("Total (B)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.propertyIncome));

        resultsMap.put("Divider6", "Divider");

        resultsMap.put("Header7", "Income from Capital Gains");
        // Both rows print capitalGainsIncome, so the line item and Total (C) always show the same
        // amount.
        resultsMap.put("Short Term Capital Gain (not covered under Section 111A)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.capitalGainsIncome));
        resultsMap.put("Total (C)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.capitalGainsIncome));

        resultsMap.put("Divider8", "Divider");

        resultsMap.put("Header9", "Income from Business or Profession");
        // Income earned is minValue and expenses are maxValue. The new-system calculation takes
        // businessIncome as minValue minus maxValue of its own Pair2.
        resultsMap.put("Income earned", "Rs. " + CurrencyFormatter.formatAmount(businessDetails.minValue));
        resultsMap.put("Expenses Incurred", "Rs. " + CurrencyFormatter.formatAmount(businessDetails.maxValue));
        resultsMap.put("Total (D)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.businessIncome));

        resultsMap.put("Divider10", "Divider");

        resultsMap.put("Header11", "Income from Other Sources");
        resultsMap.put("Savings Bank (SB) Interest", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountA));
        resultsMap.put("FD and RD Account Interest", CurrencyFormatter.formatRupees((BigDecimal) otherIncome.amountB));
        resultsMap.put("Dividends from Shares & Mutual Funds", CurrencyFormatter.formatRupees((BigDecimal) otherIncome.amountC));
        resultsMap.put("EPF interest from contributions over Rs. 2.5 Lakhs", CurrencyFormatter.formatRupees((BigDecimal) otherIncome.amountD));
        resultsMap.put("Winning from Lottery, Puzzle, Race, Game, Gambling", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountF));
        resultsMap.put("Any other Income", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountE));
        // The lottery row (amountF) is listed before amountE. Total (E) is the calculated
        // otherSourcesIncome, not a sum of the rows shown.
        resultsMap.put("Total (E)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.otherSourcesIncome));

        resultsMap.put("Divider12", "Divider");

        // The total is placed in a Header key, so it is shown as a heading row rather than a label
        // and value pair.
        resultsMap.put("Header13", "Total Income (A + B + C + D + E) = Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.totalIncome));

        // Now build the Results file
        ReportPages.startSection(sb, "Income Report");
        // Add Results Table
        sb.append("<table border=\"1\" align=\"center\">");
        ReportPages.appendRows(sb, resultsMap);
        sb.append("</table>");
        sb.append("</html>");
        ReportPages.appendFooter(sb);

        Uri uri2 = CompatUtils.writeCacheFileAndGetUri(incomeTaxFY2022Activity, "income_report.html", sb.toString());
        if (uri2 != null) arrayList.add(uri2);

        sb = new StringBuilder();

        LinkedHashMap<String, String> resultsMap2 = new LinkedHashMap<>();
        // The exemptions page sets out, section by section, the inputs behind each old-system
        // exemption next to the amount that was exempted.
        resultsMap2.put("Header1", "Exemptions Report : FY " + profile.financialYear);

        resultsMap2.put("Divider2", "Divider");

        resultsMap2.put("Header3", "HRA (House Rent Allowance) Exemption");

        resultsMap2.put("House rent paid", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueA));
        resultsMap2.put("1) HRA received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotThree));
        // The label of the second HRA limit is built from exemptionDetails.code, so the row's
        // wording follows whatever that field holds.
        resultsMap2.put("2) " + exemptionDetails.code, "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueF));
        resultsMap2.put("3) Rent paid minus 10% of (Basic Pay + DA)", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueG));
        // The exempted amount is hraExemption from the calculation. This method does not pick the
        // lowest of the three rows itself.
        resultsMap2.put("HRA Exempted (A) (lowest of above 3)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.hraExemption));

        resultsMap2.put("Divider4", "Divider");

        resultsMap2.put("Header5", "LTA (Leave Travel Allowance) Exemption");

        resultsMap2.put("LTA received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotFour));
        resultsMap2.put("LTA spent", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueB));
        resultsMap2.put("LTA Exempted (B)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.ltaExemption));

        resultsMap2.put("Divider6", "Divider");

        resultsMap2.put("Header7", "Conveyance Allowance Exemption");

        resultsMap2.put("Conveyance allowance received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSeven));
        // Both rows print slotSeven, so the conveyance amounts received and exempted always match
        // on this page.
        resultsMap2.put("Conveyance allowance exempted (C)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSeven));

        resultsMap2.put("Divider8", "Divider");

        resultsMap2.put("Header9", "Children Education Allowance Exemption");

        resultsMap2.put("Children education allowance received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotEight));
        resultsMap2.put("Children education expenses", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueC));
        resultsMap2.put("Children education exempted (D)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.childrenEducationExemption));

        resultsMap2.put("Divider10", "Divider");

        resultsMap2.put("Header11", "Uniform Allowance Exemption");

        resultsMap2.put("Uniform allowance received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotNine));
        resultsMap2.put("Uniform expenses", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueD));
        resultsMap2.put("Uniform allowance exempted (E)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.uniformExemption));

        resultsMap2.put("Divider12", "Divider");

        resultsMap2.put("Header13", "Total Exemptions (A + B + C + D + E) = Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.totalExemptions));

        // Now build the Results file
        ReportPages.startSection(sb, "Old Tax System - Exemptions Report");
        // Add Results Table
        sb.append("<table border=\"1\" align=\"center\">");
        ReportPages.appendRows(sb, resultsMap2);
        sb.append("</table>");
        sb.append("</html>");
        ReportPages.appendFooter(sb);

        Uri uri3 = CompatUtils.writeCacheFileAndGetUri(incomeTaxFY2022Activity, "old_tax_exemption_report.html", sb.toString());
        if (uri3 != null) arrayList.add(uri3);

        sb = new StringBuilder();

        LinkedHashMap<String, String> resultsMap3 = new LinkedHashMap<>();
        resultsMap3.put("Header1", "Deductions Report : FY " + profile.financialYear);

        resultsMap3.put("Divider2", "Divider");

        resultsMap3.put("Header3", "Standard Deduction");
        resultsMap3.put("Standard Deduction (A)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.standardDeduction));

        resultsMap3.put("Divider4", "Divider");

        resultsMap3.put("Header5", "Section 80C Deductions");
        // Each Section 80C row reads a fixed slot of the Totals3 object. The same slot-to-label
        // pairing appears again in buildReportTables, so a change to one must also be made in the
        // other.
        resultsMap3.put("EPF Contribution", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.cost));
        resultsMap3.put("VPF Contribution", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.value));
        resultsMap3.put("PPF Deposit", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.income));
        resultsMap3.put("Sukanya Samriddhi Deposit", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.expense));
        resultsMap3.put("ELSS Investment", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.profit));
        resultsMap3.put("NSC Purchase", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.cashFlow));
        resultsMap3.put("SCSS Investment", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.equity));
        resultsMap3.put("5 Years Tax Saver FD ", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.debt));
        resultsMap3.put("ULIP Premium", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.balance));
        resultsMap3.put("LIC Premium", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.interest));
        resultsMap3.put("Pension Plan Premium", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.principal));
        resultsMap3.put("Children Education Tuition Fees", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.tax));
        resultsMap3.put("NPS Tier-1 Contribution by Self or Employee", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.fees));
        resultsMap3.put("NPS Tier-2 Contribution by Central Govt. Employee", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.deposit));
        resultsMap3.put("APS Contribution", CurrencyFormatter.formatRupees(section80CDetails.net));
        resultsMap3.put("Home loan principal repayment", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.rent));
        resultsMap3.put("Any other deductions", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.reserve));
        resultsMap3.put("Total (B)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.section80CDeduction));

        resultsMap3.put("Divider6", "Divider");

        resultsMap3.put("Header7", "NPS Deductions (in addition to Sec. 80C)");
        // vacancy is the employer NPS input. The new-system calculation caps the same slot at
        // npsEmployerDeductionLimit when it sets npsDeduction.
        resultsMap3.put("NPS Contribution by employer", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.vacancy));
        resultsMap3.put("Additional NPS Contribution", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.maintenance));
        resultsMap3.put("Total (C)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.npsDeduction));

        resultsMap3.put("Divider8", "Divider");

        resultsMap3.put("Header9", "APS Deductions (in addition to Sec. 80C)");
        // The APS total comes from apsDeduction, which the calculation branch copies from the old
        // calculator.
        resultsMap3.put("Additional APS Contribution", CurrencyFormatter.formatRupees(section80CDetails.gain));
        resultsMap3.put("Total (D)", CurrencyFormatter.formatRupees(taxCalculatorOld.apsDeduction));

        resultsMap3.put("Divider10", "Divider");

        // The Other Deductions heading is followed at once by a divider and sub-headings, so it
        // works as a group title with no rows of its own.
        resultsMap3.put("Header11", "Other Deductions");

        resultsMap3.put("Divider12", "Divider");

        resultsMap3.put("Header13", "Medical Related Deductions");

        resultsMap3.put("Mediclaim premium paid for family", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.dividends));
        resultsMap3.put("Mediclaim premium paid for parents", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.capital));
        resultsMap3.put("Preventive health checkup cost", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.surplus));
        resultsMap3.put("Self physical disability limit", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.deficit));
        resultsMap3.put("Dependents physical disability limit", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.loanBalance));
        resultsMap3.put("Treatment amount for critical diseases ", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.bondBalance));

        resultsMap3.put("Divider14", "Divider");

        resultsMap3.put("Header15", "Home Loan related Deductions");
        resultsMap3.put("Home loan interest for self occupied property", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.shareValue));

        resultsMap3.put("Divider16", "Divider");

        resultsMap3.put("Header17", "Electric Vehicle related Deductions");
        resultsMap3.put("Loan interest paid for the purchase of electric vehicle", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.marketValue));

        resultsMap3.put("Divider18", "Divider");

        resultsMap3.put("Header19", "Any Other Deductions");
        resultsMap3.put("Interest repayment of education loan", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.amountI));
        resultsMap3.put("Interest from SB Account", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.bookValue));
        resultsMap3.put("Interest from FD & RD Accounts", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.residualValue));
        resultsMap3.put("Section 80GG Exemption (rent paid but no HRA)", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.fairValue));
        // amountY is the only Ledger2 slot that the new-system calculation counts in
        // otherDeductions.
        resultsMap3.put("Other deductions", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.amountY));

        resultsMap3.put("Divider20", "Divider");

        // This total is a plain label, not a Header key, so it prints as a label and value pair
        // between two dividers.
        resultsMap3.put("Other Deductions Total (E)", "Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.otherDeductionsTotal));

        resultsMap3.put("Divider21", "Divider");

        resultsMap3.put("Header22", "Total Deductions (A + B + C + D + E) : Rs. " + CurrencyFormatter.formatAmount(taxCalculatorOld.totalDeductions));

        // Now build the Results file
        ReportPages.startSection(sb, "Old Tax System - Deductions Report");
        // Add Results Table
        sb.append("<table border=\"1\" align=\"center\">");
        ReportPages.appendRows(sb, resultsMap3);
        sb.append("</table>");
        sb.append("</html>");
        ReportPages.appendFooter(sb);

        Uri uri5 = CompatUtils.writeCacheFileAndGetUri(incomeTaxFY2022Activity, "old_tax_deduction_report.html", sb.toString());
        if (uri5 != null) arrayList.add(uri5);

        sb = new StringBuilder();

        // The new-system file reads its profile and other income from the Summary3 object, not
        // from the old-system results.
        Summary3 overallResult = taxCalculator;
        // The new-system page reads its profile from personalDetails and its lottery amount from
        // computed. Both are held by the Summary3, not by calculatedResults.
        PersonalDetails newProfile = (PersonalDetails) overallResult.personalDetails;
        ComputedAmounts newOtherIncome = (ComputedAmounts) overallResult.computed;

        LinkedHashMap<String, String> newResults = new LinkedHashMap<>();
        newResults.put("Header1", "Income Tax Report - FY " + newProfile.financialYear);
        // Add Personal Details
        newResults.put("Header2", "Personal Details");
        newResults.put("Age Group", newProfile.ageGroup);
        newResults.put("Place of residence", newProfile.residence);
        newResults.put("Number of children", newProfile.childrenCount);

        newResults.put("Divider3", "Divider");

        newResults.put("Header4", "Income Details");
        newResults.put("Income from Salary", "Rs. " + CurrencyFormatter.formatAmount(overallResult.salaryIncome));
        newResults.put("Income from Property", "Rs. " + CurrencyFormatter.formatAmount(overallResult.propertyIncome));
        newResults.put("Income from Capital Gains", "Rs. " + CurrencyFormatter.formatAmount(overallResult.capitalGainsIncome));
        newResults.put("Income from Business", "Rs. " + CurrencyFormatter.formatAmount(overallResult.businessIncome));
        newResults.put("Income from Other Sources", "Rs. " + CurrencyFormatter.formatAmount(overallResult.otherSourcesIncome));
        newResults.put("Total Income (A)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.totalIncome));

        newResults.put("Divider5", "Divider");

        newResults.put("Header6", "Exemption Details");
        // Only the transport and conveyance exemptions exist on this side, the two the calculation
        // branch works out for the new system.
        newResults.put("Transport Exemption", "Rs. " + CurrencyFormatter.formatAmount(overallResult.transportExemption));
        newResults.put("Conveyance Exemption", "Rs. " + CurrencyFormatter.formatAmount(overallResult.conveyanceExemption));
        newResults.put("Total Exemption (B)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.totalExemptions));

        newResults.put("Divider7", "Divider");

        newResults.put("Header8", "Deduction Details");
        // npsDeduction has already been capped at npsEmployerDeductionLimit by the calculation.
        newResults.put("NPS Deductions", "Rs. " + CurrencyFormatter.formatAmount(overallResult.npsDeduction));
        newResults.put("Other Deductions", "Rs. " + CurrencyFormatter.formatAmount(overallResult.otherDeductions));
        newResults.put("Total Deductions (C)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.totalDeductions));

        newResults.put("Divider9", "Divider");

        newResults.put("Header10", "Net Taxable Income");
        // The formula lists only A, B and C because the new-system calculation subtracts just
        // exemptions and deductions from total income.
        newResults.put("Net Taxable Income (A - B - C)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.netTaxableIncome));

        newResults.put("Divider11", "Divider");

        newResults.put("Header12", "Tax Slabs");
        newResults.put(overallResult.slab1Label, "Rs. " + CurrencyFormatter.formatAmount(overallResult.slab1Tax));
        newResults.put(overallResult.slab2Label, "Rs. " + CurrencyFormatter.formatAmount(overallResult.slab2Tax));
        newResults.put(overallResult.slab3Label, "Rs. " + CurrencyFormatter.formatAmount(overallResult.slab3Tax));
        // Unlike the old-system slabs, every new-system label is put without an empty check.
        // Labels that repeat, empty ones included, share one row showing the last amount put.
        newResults.put(overallResult.slab4Label, "Rs. " + CurrencyFormatter.formatAmount(overallResult.slab4Tax));
        newResults.put(overallResult.slab5Label, "Rs. " + CurrencyFormatter.formatAmount(overallResult.slab5Tax));
        newResults.put(overallResult.slab6Label, "Rs. " + CurrencyFormatter.formatAmount(overallResult.slab6Tax));
        // lastSlabLabel is declared with a wider type and cast to String here. The calculation
        // branch stores a String in it.
        newResults.put((String) overallResult.lastSlabLabel, "Rs. " + CurrencyFormatter.formatAmount(overallResult.lastSlabTax));
        newResults.put("Total Tax (F)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.totalTax));

        // This side tests agricultureTaxExemption, not agricultureIncome. It is above zero only
        // when the agriculture branch of the calculation ran and its slab tax came out positive;
        // otherwise it keeps its reset value of zero.
        if (overallResult.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
            newResults.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatRupees(overallResult.agricultureTaxExemption));
            newResults.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatRupees(overallResult.taxAfterAgricultureExemption));
        }

        newResults.put("Divider13", "Divider");

        newResults.put("Header14", "Tax Rebate");
        newResults.put("Tax Rebate under Section 87A (H)", CurrencyFormatter.formatRupees(overallResult.taxRebate));

        newResults.put("Divider15", "Divider");

        newResults.put("Header16", "Additional Taxes");

        newResults.put("Short Term Capital Gain (STCG)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.stcgAmount));
        newResults.put("STCG tax at 15%", "Rs. " + CurrencyFormatter.formatAmount(overallResult.stcgTax));
        newResults.put("Long Term Capital Gain (LTCG) ", "Rs. " + CurrencyFormatter.formatAmount(overallResult.ltcgAmount20));
        newResults.put("LTCG tax at 20%", "Rs. " + CurrencyFormatter.formatAmount(overallResult.ltcgTax20));
        newResults.put("Long Term Capital Gain (LTCG)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.ltcgAmount10));
        newResults.put("LTCG tax at 10%", "Rs. " + CurrencyFormatter.formatAmount(overallResult.ltcgTax10));
        newResults.put("Long Term Capital Gain Equity (LTCG)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.ltcgEquityAmount));
        newResults.put("LTCG tax on Equity at 10%", "Rs. " + CurrencyFormatter.formatAmount(overallResult.ltcgEquityTax));
        newResults.put("Income from Lottery, puzzles", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) newOtherIncome.amountF));
        newResults.put("Lottery, puzzles at 30%", "Rs. " + CurrencyFormatter.formatAmount(overallResult.lotteryTax));

        newResults.put("Additional Taxes Total (I)", CurrencyFormatter.formatRupees(overallResult.additionalTaxesTotal));

        newResults.put("Divider17", "Divider");

        newResults.put("Header18", "Surcharge & Cess");
        newResults.put("Surcharge (J)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.surcharge));
        newResults.put("Health and Education Cess (K)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.cess));

        newResults.put("Divider19", "Divider");

        newResults.put("Header20", "Tax Liability");
        newResults.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.formatRupees(overallResult.tdsPaid));
        newResults.put("Any other taxes paid (M)", CurrencyFormatter.formatRupees(overallResult.otherTaxesPaid));
        newResults.put("Tax relief under Section 89 (N)", CurrencyFormatter.formatRupees(overallResult.section89Relief));
        if (overallResult.refundDue.compareTo(BigDecimal.ZERO) == 1) {
            // The same agriculture test picks the G or F letter, so the formula label agrees with
            // whether the agriculture rows were printed.
            if (overallResult.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
                // There is Exemption for Agriculture Income
                newResults.put("Tax Refund (G - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.refundDue));
            } else {
                newResults.put("Tax Refund (F - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.refundDue));
            }
        } else {
            // You need to pay Tax
            if (overallResult.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
                // There is Exemption for Agriculture Income
                newResults.put("Tax to be paid (G - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.taxPayable));
            } else {
                newResults.put("Tax to be paid (F - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(overallResult.taxPayable));
            }
        }

        newResults.put("Divider21", "Divider");

        // The new-system page ends with these carry-forward rows and has no property loss section.
        newResults.put("Header22", "Capital Loss to be carried forward");
        newResults.put("Short Term capital Loss", "Rs. " + CurrencyFormatter.formatAmount(overallResult.shortTermLossCarry));
        newResults.put("Long Term Capital Loss", "Rs. " + CurrencyFormatter.formatAmount(overallResult.longTermLossCarry));

        newResults.put("Divider23", "Divider");

        // Now build the Results file
        sb.append("<html>");
        // This page writes its own head and heading instead of calling startSection. It renders
        // rows with the loop below instead of appendRows.
        sb.append("<head>");
        sb.append("<title>New Tax System - Income Tax Report</title>");
        sb.append("</head>");
        sb.append("<body>");
        sb.append("<h1 align=\"center\">New Tax System - Income Tax Report</h1>");
        sb.append("<table border=\"1\" align=\"center\">");
        // entrySet of a LinkedHashMap iterates in insertion order, so the rows come out in the
        // order they were put.
        for (Map.Entry<String, String> entry : newResults.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // The marker tests use contains, not startsWith, so any key with Header or Divider
            // anywhere in its text is drawn as a heading or blank row, whatever its value.
            if (key.contains("Header")) {
                // A heading row shows the value, not the key, across both columns. That is why
                // each Header key carries its display text as the value.
                sb.append("<tr> <th colspan=2>").append(value).append("</th> </tr>");
            } else if (key.contains("Divider")) {
                // A divider ignores its value and draws a blank row across both columns.
                sb.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                sb.append("<tr>");
                // Other rows put the label in the left cell and the value in the right cell, both
                // right-aligned.
                sb.append("<td align=\"right\">" + key + "</td>");
                sb.append("<td align=\"right\">").append(value).append("</td>");
                sb.append("</tr>");
            }
        }
        sb.append("</table>");
        sb.append("</html>");
        ReportPages.appendFooter(sb);

        // Write to File
        Uri uri6 = CompatUtils.writeCacheFileAndGetUri(incomeTaxFY2022Activity, "new_income_tax_report.html", sb.toString());
        if (uri6 != null) arrayList.add(uri6);

        // The list can be empty if every write returned null. onPostExecute passes it on as is.
        return arrayList;
    }

    /**
     * Builds the on-screen report tables for kind 1. It returns six row lists in a fixed order:
     * old tax, capital gains, income, exemptions, deductions and new tax. onPostExecute maps them
     * by index, so the order must not change.
     */
    private Object buildReportTables(Void... params) {
        // The activity is passed to every appendGoalYearlyRows call and to buildIncomeTaxReport.
        IncomeTaxFY2022Activity incomeTaxFY2022Activity = activity;
        // columns gets one list per table and nothing else, so it holds six entries when this
        // method returns.
        ArrayList<Object> columns = new ArrayList<>();

        TaxCalculator incomeTaxSummary = calculatedResults;
        // The casts and slot pairing are the same as in createReportFilesP: property rows from
        // salary, business from rental, other income from savings, HRA inputs from taxSummary, 80C
        // from exemptions and the remaining deductions from deductions.
        PersonalDetails profile = (PersonalDetails) incomeTaxSummary.profile;
        SnapshotHolder salaryDetails = (SnapshotHolder) incomeTaxSummary.income;
        DiscountTiers propertyDetails = (DiscountTiers) incomeTaxSummary.salary;
        Pair2 businessDetails = (Pair2) incomeTaxSummary.rental;
        ComputedAmounts otherIncome = (ComputedAmounts) incomeTaxSummary.savings;
        Balances exemptionDetails = (Balances) incomeTaxSummary.taxSummary;
        Totals3 section80CDetails = (Totals3) incomeTaxSummary.exemptions;
        Ledger2 otherDeductionDetails = (Ledger2) incomeTaxSummary.deductions;

        // Labels that contain line breaks get the same number of trailing line breaks in the
        // value, so both cells span the same lines. For example, "Income from \nCapital Gains"
        // spans two lines and its value ends with one "\n". The four-line NPS Tier-2 label gets
        // "\n\n\n".
        ArrayList<TableRow> data = new ArrayList<>();

        LinkedHashMap<String, String> oldResults = new LinkedHashMap<>();
        // Header1 and Divider2 put the system name above the report title. The HTML page carries
        // that name in its page heading instead.
        oldResults.put("Header1", "Old Tax System");
        oldResults.put("Divider2", "Divider");
        oldResults.put("Header3", "Income Tax Report : FY " + profile.financialYear);

        oldResults.put("Divider4", "Divider");

        // Add Personal Details
        oldResults.put("Header5", "Personal Details");
        oldResults.put("Age Group", profile.ageGroup);
        // The residence label breaks once, so the residence value gets one trailing line break to
        // match it.
        oldResults.put("Place of residence\n", profile.residence + "\n");
        oldResults.put("Number of children", profile.childrenCount);

        oldResults.put("Divider6", "Divider");

        oldResults.put("Header7", "Income Details");
        oldResults.put("Income from Salary", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.salaryIncome));
        oldResults.put("Income from Property", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.propertyIncome));
        oldResults.put("Income from \nCapital Gains", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.capitalGainsIncome) + "\n");
        oldResults.put("Income from Business", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.businessIncome));
        oldResults.put("Income from \nOther Sources", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.otherSourcesIncome) + "\n");
        oldResults.put("Total Income (A)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.totalIncome));

        oldResults.put("Divider8", "Divider");

        oldResults.put("Header9", "Exemption Details");
        oldResults.put("House Rent (HRA)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.hraExemption));
        oldResults.put("Leave Travel (LTA)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltaExemption));
        oldResults.put("Children Education", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.childrenEducationExemption));
        oldResults.put("Uniform Bills", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.uniformExemption));
        oldResults.put("Conveyance Exemption", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.conveyanceExemption));
        oldResults.put("Total Exemption (B)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.totalExemptions));

        oldResults.put("Divider10", "Divider");

        oldResults.put("Header11", "Deduction Details");
        oldResults.put("Standard Deduction", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.standardDeduction));
        oldResults.put("Section 80C", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.section80CDeduction));
        oldResults.put("NPS Deductions", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.npsDeduction));
        oldResults.put("Other Deductions", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.otherDeductionsTotal));
        oldResults.put("Total Deductions (C)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.totalDeductions));

        oldResults.put("Divider12", "Divider");

        oldResults.put("Header13", "Net Taxable Income");
        oldResults.put("Professional Tax (D)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.professionalTax));
        oldResults.put("Donations Paid (E) ", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.donationsPaid));
        // Same rule for the formula label: one break in the key, one trailing break on the amount.
        oldResults.put("Net Taxable Income\n(A - B - C - D - E)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.netTaxableIncome) + "\n");

        oldResults.put("Divider14", "Divider");

        oldResults.put("Header15", "Tax Slabs");
        // Every slab value gets one trailing break whatever its label. For the fixed labels, the
        // padding is counted from the line breaks written into them.
        oldResults.put(incomeTaxSummary.slab1Label, "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.slab1Tax) + "\n");
        oldResults.put(incomeTaxSummary.slab2Label, "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.slab2Tax) + "\n");
        oldResults.put(incomeTaxSummary.slab3Label, "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.slab3Tax) + "\n");

        if (!incomeTaxSummary.slab4Label.isEmpty()) {
            oldResults.put(incomeTaxSummary.slab4Label, "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.slab4Tax) + "\n");
        }

        oldResults.put("Total Tax (F)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.totalTax));

        if (incomeTaxSummary.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
            // The G label spans three lines, so its value ends with two breaks. The exemption
            // label above spans two lines and gets one.
            oldResults.put("Tax exempted on\nAgriculture Income", CurrencyFormatter.formatRupees(incomeTaxSummary.agricultureTaxExemption).concat("\n"));
            oldResults.put("Total Tax \nAfter Agriculture \nTax Exemption (G)", CurrencyFormatter.formatRupees(incomeTaxSummary.taxAfterAgricultureExemption).concat("\n\n"));
        }

        oldResults.put("Divider16", "Divider");

        oldResults.put("Header17", "Tax Rebate");
        oldResults.put("Tax Rebate under \nSection 87A (H)", CurrencyFormatter.formatRupees(incomeTaxSummary.taxRebate).concat("\n"));

        oldResults.put("Divider18", "Divider");

        oldResults.put("Header19", "Additional Taxes");

        oldResults.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.stcgAmount) + "\n");
        oldResults.put("STCG tax at 15%", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.stcgTax));
        // The trailing space keeps this key apart from the 10% row's key. Dropping it would merge
        // the two rows into one.
        oldResults.put("Long Term Capital Gain\n(LTCG) ", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltcgAmount20) + "\n");
        oldResults.put("LTCG tax at 20%", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltcgTax20));
        oldResults.put("Long Term Capital Gain\n(LTCG)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltcgAmount10) + "\n");
        oldResults.put("LTCG tax at 10%", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltcgTax10));
        oldResults.put("Long Term Capital Gain\nEquity (LTCG)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltcgEquityAmount) + "\n");
        oldResults.put("LTCG tax on Equity at 10%", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltcgEquityTax));
        oldResults.put("Income from\nLottery, puzzles", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountF) + "\n");
        oldResults.put("Lottery, puzzles at 30%", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.lotteryTax));

        oldResults.put("Additional Taxes Total (I)", CurrencyFormatter.formatRupees(incomeTaxSummary.additionalTaxesTotal));

        oldResults.put("Divider20", "Divider");

        oldResults.put("Header21", "Surcharge & Cess");
        oldResults.put("Surcharge (J)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.surcharge));
        oldResults.put("Health and \nEducation Cess (K)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.cess) + "\n");

        oldResults.put("Divider22", "Divider");

        oldResults.put("Header23", "Tax Liability");
        // The TDS label is worded differently from the HTML page. The letter comes first and the
        // full name goes on the second line.
        oldResults.put("TDS deducted (L) \n(Tax Deducted at Source)", CurrencyFormatter.formatRupees(incomeTaxSummary.tdsPaid).concat("\n"));
        oldResults.put("Any other taxes paid (M)", CurrencyFormatter.formatRupees(incomeTaxSummary.otherTaxesPaid));
        oldResults.put("Tax relief \nunder Section 89 (N)", CurrencyFormatter.formatRupees(incomeTaxSummary.section89Relief).concat("\n"));
        if (incomeTaxSummary.refundDue.compareTo(BigDecimal.ZERO) == 1) {
            if (incomeTaxSummary.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
                // There is Exemption for Agriculture Income
                oldResults.put("Tax Refund\n(G - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.refundDue) + "\n");
            } else {
                oldResults.put("Tax Refund\n(F - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.refundDue) + "\n");
            }
        } else {
            // You need to pay Tax
            if (incomeTaxSummary.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
                // There is Exemption for Agriculture Income
                oldResults.put("Tax to be paid\n(G - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.taxPayable) + "\n");
            } else {
                oldResults.put("Tax to be paid\n(F - H + I + J + K - L - M - N)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.taxPayable) + "\n");
            }
        }

        oldResults.put("Divider24", "Divider");

        oldResults.put("Header25", "Capital Loss to be carried forward");
        oldResults.put("Short Term capital Loss", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.shortTermLossCarry));
        oldResults.put("Long Term Capital Loss", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.longTermLossCarry));

        oldResults.put("Divider26", "Divider");

        oldResults.put("Header27", "Property Loss to be carried forward");
        oldResults.put("Rental Property Loss", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.rentalPropertyLoss));

        oldResults.put("Divider28", "Divider");

        // Rows only go into data here. They are attached to the activity's tables in
        // onPostExecute.
        ReportBuilder.appendGoalYearlyRows(incomeTaxFY2022Activity, data, oldResults);

        // Now add the list to the columns
        columns.add(data);

        // A new list is created instead of clearing the old one, because the previous list is
        // already held in columns and still has to be shown.
        data = new ArrayList<>();

        // Starts at 1 for these tables, separately from the count used in the file branch.
        int ordinal = 1;
        // With no transactions, the capital gains list stays empty and that table gets no rows.
        for (Object item : incomeTaxSummary.transactions) {
            Statement3 statement3 = (Statement3) item;
            LinkedHashMap<String, String> results = new LinkedHashMap<>();

            if (ordinal == 1) {
                // Unlike the HTML page, the title is followed by its own Divider0, so the table
                // has a blank row before the first transaction.
                results.put("Header0", "Capital Gains Report : FY " + profile.financialYear);
                results.put("Divider0", "Divider");
            }

            results.put("Header1", "(" + ordinal + ") Asset Type - " + statement3.assetType);
            switch (statement3.assetCategory) {
                case 0:
                case 1: {
                    // Shares
                    results.put("Number of Shares", String.valueOf(statement3.noOfUnits));
                    break;
                }
                case 2:
                case 3: {
                    // Mutual Funds
                    results.put("Number of Units", String.valueOf(statement3.noOfUnits));
                    break;
                }
                case 6:
                case 7: {
                    results.put("Number of Bonds", String.valueOf(statement3.noOfUnits));
                    break;
                }
            }

            results.put("Header2", "Purchase Details");

            /* Add Purchase data */
            results.put("Purchase Date", DateFormats.dateFormat.format(statement3.purchaseDate));

            results.put("Purchase Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.purchasePrice));

            results.put("Purchase Expenses", "Rs. " + CurrencyFormatter.formatAmount(statement3.purchaseExpenses));

            results.put("Total Purchase Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.totalPurchaseCost));

            if (statement3.indexed) {
                results.put("Indexed Total Purchase Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.indexedPurchaseCost));
            }

            // Same numbering as the file report: FMV takes Header3 when present, and each later
            // section takes the next number, ending with one Divider key per transaction.
            int dataIndicator;
            // Check for FMV data
            if (statement3.hasFmv) {
                results.put("Header3", "Fair Market Value (FMV)");

                // The two-line FMV label gets one trailing break on its value.
                results.put("Total Purchase Cost as\nper FMV on 31-Jan-2018", "Rs. " + CurrencyFormatter.formatAmount(statement3.fmvTotalCost) + "\n");
                dataIndicator = 4;
            } else {
                dataIndicator = 3;
            }

            if (statement3.assetCategory == 4) {
                // Add Improvement details
                results.put("Header" + dataIndicator, "Improvement Details");
                dataIndicator++;

                results.put("Improvement Date", DateFormats.dateFormat.format(statement3.improvementDate));

                results.put("Improvement Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.improvementPrice));

                if (statement3.indexed) {
                    results.put("Indexed Improvement Cost", "Rs. " + CurrencyFormatter.formatAmount(statement3.indexedImprovementCost));
                }
            }

            /* Add Sales data */
            results.put("Header" + dataIndicator, "Sale Details");
            dataIndicator++;

            results.put("Sold Date", DateFormats.dateFormat.format(statement3.soldDate));

            results.put("Sold Price", "Rs. " + CurrencyFormatter.formatAmount(statement3.soldPrice));

            results.put("Sold Expenses", "Rs. " + CurrencyFormatter.formatAmount(statement3.soldExpenses));

            results.put("Net Sold Price", "Rs. " + CurrencyFormatter.formatAmount(statement3.netSoldPrice));

            /* Now Capital Gain Details */
            results.put("Header" + dataIndicator, "Capital Gain");
            dataIndicator++;

            results.put("Period between\nPurchase and Sale", DecimalParser.formatPeriod(statement3.holdingDays).concat("\n"));

            // The type label ends in a line break and the value gets one, so both cells take the
            // same two-line height.
            results.put("Capital Gain Type\n", statement3.gainType + "\n");
            String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
            if (statement3.gainType.contains(gainLossLabels[0])) {
                // Capital Gain Scenario
                results.put("Capital Gain Amount", "Rs. " + CurrencyFormatter.formatAmount(statement3.gainAmount));
                if ((statement3.assetCategory == 0 || statement3.assetCategory == 2) && statement3.gainType.contains("Long Term")) {
                    results.put("Taxable Capital Gain Amount", "Rs. " + CurrencyFormatter.formatAmount(statement3.taxableGain));
                }
            } else if (statement3.gainType.contains(gainLossLabels[1])) {
                // Capital Loss Scenario
                results.put("Capital Loss Amount", "Rs. (" + CurrencyFormatter.formatAmount(statement3.gainAmount) + ")");
            }

            // Same divider numbering as the file branch: a transaction with neither FMV nor
            // category 4 ends with Divider5.
            results.put("Divider" + dataIndicator, "Divider");
            ordinal++;

            // Each transaction's rows go into the same list, so the capital gains table receives
            // every transaction in list order.
            ReportBuilder.appendGoalYearlyRows(incomeTaxFY2022Activity, data, results);
        }

        // Now add the list to the columns
        columns.add(data);

        // New list for the income table, the third entry in columns.
        data = new ArrayList<>();

        // The income table has no system name above its title, unlike the old-system, exemption
        // and deduction tables.
        LinkedHashMap<String, String> resultsMap = new LinkedHashMap<>();
        // Same income sections as the HTML income report, with the long labels split across lines
        // and their values padded to match.
        resultsMap.put("Header1", "Income Report : FY " + profile.financialYear);

        resultsMap.put("Divider2", "Divider");

        resultsMap.put("Header3", "Income from Salary");

        resultsMap.put("Basic Pay", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotOne));
        resultsMap.put("DA (Dearness Allowance)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotTwo));
        resultsMap.put("HRA (House Rent Allowance)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotThree));
        resultsMap.put("LTA (Leave Travel Allowance)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotFour));
        resultsMap.put("Medical Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotFive));
        resultsMap.put("Transport Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSix));
        resultsMap.put("Conveyance Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSeven));
        resultsMap.put("Children Education Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotEight));
        resultsMap.put("Uniform Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotNine));
        resultsMap.put("Salary Arrears", CurrencyFormatter.formatRupees((BigDecimal) salaryDetails.slotTen));
        resultsMap.put("Employer's NPS contribution", CurrencyFormatter.formatRupees((BigDecimal) salaryDetails.slotEleven));
        resultsMap.put("Other Allowance", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotTwelve));
        resultsMap.put("Total (A)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.salaryIncome));

        resultsMap.put("Divider4", "Divider");

        resultsMap.put("Header5", "Income from Property");
        resultsMap.put("Rent Received", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierOne));
        resultsMap.put("Municipal Tax Paid", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierTwo));
        resultsMap.put("Standard Deduction", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierThree));
        resultsMap.put("Property Loan\nInterest Paid", "Rs. " + CurrencyFormatter.formatAmount(propertyDetails.tierFour) + "\n");
        resultsMap.put("Total (B)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.propertyIncome));

        resultsMap.put("Divider6", "Divider");

        resultsMap.put("Header7", "Income from Capital Gains");
        // Three-line label, so the value gets two trailing breaks.
        resultsMap.put("Short Term Capital Gain\n(not covered under\nSection 111A)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.capitalGainsIncome) + "\n\n");
        resultsMap.put("Total (C)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.capitalGainsIncome));

        resultsMap.put("Divider8", "Divider");

        resultsMap.put("Header9", "Income from Business or Profession");
        resultsMap.put("Income earned", "Rs. " + CurrencyFormatter.formatAmount(businessDetails.minValue));
        resultsMap.put("Expenses Incurred", "Rs. " + CurrencyFormatter.formatAmount(businessDetails.maxValue));
        resultsMap.put("Total (D)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.businessIncome));

        resultsMap.put("Divider10", "Divider");

        resultsMap.put("Header11", "Income from Other Sources");
        resultsMap.put("Savings Bank (SB) Interest", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountA));
        resultsMap.put("FD and RD Account Interest", CurrencyFormatter.formatRupees((BigDecimal) otherIncome.amountB));
        resultsMap.put("Dividends from \nShares & Mutual Funds", CurrencyFormatter.formatRupees((BigDecimal) otherIncome.amountC).concat("\n"));
        // The label spans three lines and adds "employee's" to the HTML page's wording. The value
        // gets two breaks to match.
        resultsMap.put("EPF interest from\nemployee's contributions\nover Rs. 2.5 Lakhs", CurrencyFormatter.formatRupees((BigDecimal) otherIncome.amountD).concat("\n\n"));
        resultsMap.put("Winning from Lottery,\nPuzzle, Race, Game,\nGambling", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountF) + "\n\n");
        resultsMap.put("Any other Income", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) otherIncome.amountE));
        resultsMap.put("Total (E)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.otherSourcesIncome));

        resultsMap.put("Divider12", "Divider");

        resultsMap.put("Header13", "Total Income (A + B + C + D + E) = Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.totalIncome));

        ReportBuilder.appendGoalYearlyRows(incomeTaxFY2022Activity, data, resultsMap);

        // Index 2 in columns, attached to reportTable3.
        columns.add(data);

        data = new ArrayList<>();

        LinkedHashMap<String, String> exemptionResults = new LinkedHashMap<>();
        // The old-system title and a divider come before the report title, so this table starts
        // with the system name.
        exemptionResults.put("Header1", "Old Tax System");
        exemptionResults.put("Divider2", "Divider");
        exemptionResults.put("Header3", "Exemptions Report : FY " + profile.financialYear);

        exemptionResults.put("Divider4", "Divider");

        exemptionResults.put("Header5", "HRA (House Rent Allowance) Exemption");

        exemptionResults.put("House rent paid", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueA));
        exemptionResults.put("1) HRA received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotThree));
        // The value for the label built from code gets no padding.
        exemptionResults.put("2) " + exemptionDetails.code, "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueF));
        exemptionResults.put("3) Rent paid minus\n10% of (Basic Pay + DA)", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueG) + "\n");
        exemptionResults.put("HRA Exempted (A)\n(lowest of above 3)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.hraExemption) + "\n");

        exemptionResults.put("Divider6", "Divider");

        exemptionResults.put("Header7", "LTA (Leave Travel Allowance) Exemption");

        exemptionResults.put("LTA received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotFour));
        exemptionResults.put("LTA spent", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueB));
        exemptionResults.put("LTA Exempted (B)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.ltaExemption));

        exemptionResults.put("Divider8", "Divider");

        exemptionResults.put("Header9", "Conveyance Allowance Exemption");

        exemptionResults.put("Conveyance allowance\nreceived", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSeven) + "\n");
        exemptionResults.put("Conveyance allowance\nexempted (C)", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotSeven) + "\n");

        exemptionResults.put("Divider10", "Divider");

        exemptionResults.put("Header11", "Children Education Allowance Exemption");

        exemptionResults.put("Children education\nallowance received", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotEight) + "\n");
        exemptionResults.put("Children education\nexpenses", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueC) + "\n");
        exemptionResults.put("Children education\nexempted (D)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.childrenEducationExemption) + "\n");

        exemptionResults.put("Divider12", "Divider");

        exemptionResults.put("Header13", "Uniform Allowance Exemption");

        exemptionResults.put("Uniform allowance\nreceived", "Rs. " + CurrencyFormatter.formatAmount((BigDecimal) salaryDetails.slotNine) + "\n");
        // Uniform expenses fits on one line, so, unlike the rows either side, its value gets no
        // padding.
        exemptionResults.put("Uniform expenses", "Rs. " + CurrencyFormatter.formatAmount(exemptionDetails.valueD));
        exemptionResults.put("Uniform allowance\nexempted (E)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.uniformExemption) + "\n");

        exemptionResults.put("Divider14", "Divider");

        exemptionResults.put("Header15", "Total Exemptions (A + B + C + D + E) = Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.totalExemptions));

        ReportBuilder.appendGoalYearlyRows(incomeTaxFY2022Activity, data, exemptionResults);

        // Index 3 in columns, attached to reportTable4.
        columns.add(data);

        data = new ArrayList<>();

        LinkedHashMap<String, String> deductionsResults = new LinkedHashMap<>();
        // The deductions table starts with the same Old Tax System heading and divider as the
        // exemptions table.
        deductionsResults.put("Header1", "Old Tax System");
        deductionsResults.put("Divider2", "Divider");
        deductionsResults.put("Header3", "Deductions Report : FY " + profile.financialYear);

        deductionsResults.put("Divider4", "Divider");

        deductionsResults.put("Header5", "Standard Deduction");
        deductionsResults.put("Standard Deduction (A)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.standardDeduction));

        deductionsResults.put("Divider6", "Divider");

        deductionsResults.put("Header7", "Section 80C Deductions");

        deductionsResults.put("EPF Contribution", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.cost));
        deductionsResults.put("VPF Contribution", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.value));
        deductionsResults.put("PPF Deposit", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.income));
        deductionsResults.put("Sukanya Samriddhi Deposit", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.expense));
        deductionsResults.put("ELSS Investment", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.profit));
        deductionsResults.put("NSC Purchase", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.cashFlow));
        deductionsResults.put("SCSS Investment", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.equity));
        deductionsResults.put("5 Years Tax Saver FD ", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.debt));
        deductionsResults.put("ULIP Premium", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.balance));
        deductionsResults.put("LIC Premium", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.interest));
        deductionsResults.put("Pension Plan Premium", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.principal));
        deductionsResults.put("Children Education\nTuition Fees", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.tax) + "\n");

        deductionsResults.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.fees) + "\n\n");
        deductionsResults.put("NPS Tier-2\nContribution by\nCentral Government\nEmployee", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.deposit) + "\n\n\n");

        deductionsResults.put("APS Contribution", CurrencyFormatter.formatRupees(section80CDetails.net));
        deductionsResults.put("Home loan principal\nrepayment", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.rent) + "\n");
        deductionsResults.put("Any other deductions", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.reserve));
        deductionsResults.put("Total (B)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.section80CDeduction));

        deductionsResults.put("Divider8", "Divider");

        deductionsResults.put("Header9", "NPS Deductions (in addition to Sec. 80C)");
        deductionsResults.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.vacancy) + "\n");
        deductionsResults.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.formatAmount(section80CDetails.maintenance) + "\n");
        deductionsResults.put("Total (C)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.npsDeduction));

        deductionsResults.put("Divider10", "Divider");

        deductionsResults.put("Header11", "APS Deductions (in addition to Sec. 80C)");
        // concat and string addition both append the same line break; this row uses concat.
        deductionsResults.put("Additional APS\nContribution", CurrencyFormatter.formatRupees(section80CDetails.gain).concat("\n"));
        deductionsResults.put("Total (D)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.apsDeduction));

        deductionsResults.put("Divider12", "Divider");

        deductionsResults.put("Header13", "Other Deductions");

        deductionsResults.put("Divider14", "Divider");

        deductionsResults.put("Header15", "Medical Related Deductions");

        deductionsResults.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.dividends) + "\n");
        deductionsResults.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.capital) + "\n");
        deductionsResults.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.surplus) + "\n");
        deductionsResults.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.deficit) + "\n");
        deductionsResults.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.loanBalance) + "\n");
        deductionsResults.put("Treatment amount for\ncritical diseases ", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.bondBalance) + "\n");

        deductionsResults.put("Divider16", "Divider");

        deductionsResults.put("Header17", "Home Loan related Deductions");
        // Three-line label, so the value gets two trailing breaks.
        deductionsResults.put("Home loan interest \nfor self occupied\nproperty", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.shareValue) + "\n\n");

        deductionsResults.put("Divider18", "Divider");

        deductionsResults.put("Header19", "Electric Vehicle Loan Deduction");
        // The heading and label are worded differently from the HTML page, but the amount comes
        // from the same marketValue slot.
        deductionsResults.put("Interest paid\nfor Electric\nVehicle loan", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.marketValue) + "\n\n");

        deductionsResults.put("Divider20", "Divider");

        deductionsResults.put("Header21", "Any Other Deductions");

        deductionsResults.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.amountI) + "\n");
        deductionsResults.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.bookValue) + "\n");
        deductionsResults.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.residualValue) + "\n");
        deductionsResults.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.fairValue) + "\n");

        deductionsResults.put("Other deductions", "Rs. " + CurrencyFormatter.formatAmount(otherDeductionDetails.amountY));

        deductionsResults.put("Divider22", "Divider");

        // The E total is a two-line plain label here, so its value gets one break.
        deductionsResults.put("Other Deductions\nTotal (E)", "Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.otherDeductionsTotal) + "\n");

        deductionsResults.put("Divider23", "Divider");

        deductionsResults.put("Header24", "Total Deductions (A + B + C + D + E) : Rs. " + CurrencyFormatter.formatAmount(incomeTaxSummary.totalDeductions));

        ReportBuilder.appendGoalYearlyRows(incomeTaxFY2022Activity, data, deductionsResults);

        // Index 4 in columns, attached to reportTable5.
        columns.add(data);

        // The sixth list comes from ReportBuilder for the new-system results. onPostExecute casts
        // its items to TableRow, so it must hold TableRows.
        columns.add(ReportBuilder.buildIncomeTaxReport(incomeTaxFY2022Activity, taxCalculator));

        // Returned as Object. onPostExecute casts it back to a list of lists using the same kind.
        return columns;
    }

    /**
     * Runs on the worker thread. The kind 1 branch fills lists of TableRow objects here, and they
     * join the view tree only in onPostExecute.
     */
    @Override
    public final Object doInBackground(Void... voids) {
        // The report kinds expect the calculation to have already filled both result objects.
        switch (reportKind) {
            // Both report kinds return a list, and onPostExecute casts the result according to the
            // same reportKind.
            case 0:
                return createReportFilesP(voids);
            case 1:
                return buildReportTables(voids);
            // Any value other than 0 and 1 lands here, negative ones included.
            default: {
                // Old tax system calculation
                TaxCalculator oldCalculator = new TaxCalculator();
                // The placeholder objects and reset values give every field of the new calculator
                // a defined value before the shared inputs are swapped in.
                oldCalculator.profile = new PersonalDetails();
                oldCalculator.income = new SnapshotHolder(3);
                oldCalculator.salary = new DiscountTiers(5);
                oldCalculator.transactions = new ArrayList<>();
                oldCalculator.rental = new Pair2(7);
                oldCalculator.otherIncome = new Bounds2(6);
                oldCalculator.savings = new ComputedAmounts(2);
                oldCalculator.taxSummary = new Balances(5);
                oldCalculator.exemptions = new Totals3(5);
                oldCalculator.deductions = new Ledger2(4);
                oldCalculator.salaryState = new Quad(5);
                // BigDecimal is immutable, so sharing one ZERO reference across all these fields
                // means no field can change another.
                BigDecimal zero = BigDecimal.ZERO;
                oldCalculator.totalIncome = zero;
                oldCalculator.totalExemptions = zero;
                oldCalculator.totalDeductions = zero;
                oldCalculator.netTaxableIncome = zero;
                oldCalculator.taxRebate = zero;
                oldCalculator.surcharge = zero;
                oldCalculator.cess = zero;
                oldCalculator.taxPayable = zero;
                oldCalculator.refundDue = zero;
                oldCalculator.summaryText = "";
                oldCalculator.salaryIncome = zero;
                oldCalculator.propertyIncome = zero;
                oldCalculator.standardDeduction = zero;
                oldCalculator.rentalPropertyLoss = zero;
                oldCalculator.capitalGainsIncome = zero;
                oldCalculator.businessIncome = zero;
                oldCalculator.agricultureIncome = zero;
                oldCalculator.otherSourcesIncome = zero;
                oldCalculator.hraExemption = zero;
                oldCalculator.ltaExemption = zero;
                oldCalculator.childrenEducationExemption = zero;
                oldCalculator.uniformExemption = zero;
                oldCalculator.conveyanceExemption = zero;
                oldCalculator.section80CDeduction = zero;
                oldCalculator.npsDeduction = zero;
                oldCalculator.apsDeduction = zero;
                oldCalculator.otherDeductionsTotal = zero;
                oldCalculator.standardDeduction = zero;
                oldCalculator.donationsPaid = zero;
                oldCalculator.professionalTax = zero;
                oldCalculator.tdsPaid = zero;
                oldCalculator.otherTaxesPaid = zero;
                oldCalculator.section89Relief = zero;
                oldCalculator.lotteryTax = zero;
                oldCalculator.stcgTax = zero;
                oldCalculator.ltcgTax10 = zero;
                oldCalculator.ltcgTax20 = zero;
                oldCalculator.ltcgEquityTax = zero;
                oldCalculator.additionalTaxesTotal = zero;
                oldCalculator.stcgAmount = zero;
                oldCalculator.ltcgAmount10 = zero;
                oldCalculator.ltcgAmount20 = zero;
                oldCalculator.ltcgEquityAmount = zero;
                oldCalculator.shortTermLoss = zero;
                oldCalculator.longTermLoss = zero;
                oldCalculator.shortTermLossCarry = zero;
                oldCalculator.longTermLossCarry = zero;
                oldCalculator.slab1Tax = zero;
                oldCalculator.slab2Tax = zero;
                oldCalculator.slab3Tax = zero;
                oldCalculator.slab4Tax = zero;
                oldCalculator.totalTax = zero;
                oldCalculator.agricultureTaxExemption = zero;
                oldCalculator.taxAfterAgricultureExemption = zero;
                // Labels start empty, so the isEmpty test on slab4Label in the report branches
                // always meets a String, even when the calculation sets no fourth slab.
                oldCalculator.slab1Label = "";
                oldCalculator.slab2Label = "";
                oldCalculator.slab3Label = "";
                oldCalculator.slab4Label = "";
                // From here the calculator works on the same input objects that calculatedResults
                // holds, not copies. The placeholder objects assigned earlier are replaced before
                // calculate runs.
                TaxCalculator oldTaxResults = calculatedResults;
                // Each cast checks that an input slot holds the expected type. A mismatch throws
                // ClassCastException before the calculation starts.
                oldCalculator.profile = (PersonalDetails) oldTaxResults.profile;
                oldCalculator.income = (SnapshotHolder) oldTaxResults.income;
                oldCalculator.salary = (DiscountTiers) oldTaxResults.salary;
                oldCalculator.transactions = oldTaxResults.transactions;
                oldCalculator.rental = (Pair2) oldTaxResults.rental;
                oldCalculator.otherIncome = (Bounds2) oldTaxResults.otherIncome;
                oldCalculator.savings = (ComputedAmounts) oldTaxResults.savings;
                oldCalculator.taxSummary = (Balances) oldTaxResults.taxSummary;
                oldCalculator.exemptions = (Totals3) oldTaxResults.exemptions;
                oldCalculator.deductions = (Ledger2) oldTaxResults.deductions;
                oldCalculator.salaryState = (Quad) oldTaxResults.salaryState;
                // Results are copied back field by field. A result field added to the calculator
                // must be reset above and copied here too, or calculatedResults keeps its earlier
                // value.
                oldCalculator.computeTaxSummary();
                oldTaxResults.totalIncome = oldCalculator.totalIncome;
                oldTaxResults.totalExemptions = oldCalculator.totalDeductions;
                oldTaxResults.totalDeductions = oldCalculator.totalExemptions;
                oldTaxResults.netTaxableIncome = oldCalculator.netIncome;
                oldTaxResults.taxRebate = oldCalculator.surplus;
                oldTaxResults.surcharge = oldCalculator.surcharge;
                oldTaxResults.cess = oldCalculator.cess;
                oldTaxResults.taxPayable = oldCalculator.taxPayable;
                oldTaxResults.refundDue = oldCalculator.refundDue;
                oldTaxResults.summaryText = oldCalculator.summaryText;
                oldTaxResults.salaryIncome = oldCalculator.incomeSum;
                // The next line writes the calculator's standardDeduction into tierThree of the
                // shared property object, which is where both report branches read the property
                // Standard Deduction row.
                oldTaxResults.propertyIncome = oldCalculator.salaryIncome;
                ((DiscountTiers) oldCalculator.salary).tierThree = oldCalculator.standardDeduction;
                oldTaxResults.rentalPropertyLoss = oldCalculator.rentalLossCarry;
                oldTaxResults.capitalGainsIncome = oldCalculator.shortTermGains;
                oldTaxResults.businessIncome = oldCalculator.rentalIncomeNet;
                oldTaxResults.agricultureIncome = oldCalculator.incomeForRebate;
                oldTaxResults.otherSourcesIncome = oldCalculator.savingsDeductions;
                oldTaxResults.hraExemption = oldCalculator.rebate;
                oldTaxResults.ltaExemption = oldCalculator.sectionLimit;
                oldTaxResults.childrenEducationExemption = oldCalculator.medicalLimit;
                oldTaxResults.uniformExemption = oldCalculator.lifeInsuranceLimit;
                oldTaxResults.conveyanceExemption = oldCalculator.otherDeductionLimit;
                oldTaxResults.section80CDeduction = oldCalculator.allowanceTotal;
                oldTaxResults.npsDeduction = oldCalculator.specialAllowance;
                oldTaxResults.apsDeduction = oldCalculator.childrenAllowance;
                oldTaxResults.otherDeductionsTotal = oldCalculator.grossSalary;
                oldTaxResults.standardDeduction = oldCalculator.entertainmentDeduction;
                oldTaxResults.donationsPaid = oldCalculator.carriedLossTotal;
                oldTaxResults.professionalTax = oldCalculator.houseLoanInterest;
                // These three come straight from the shared salaryState input, not from the
                // calculator, so they are whatever that object holds.
                oldTaxResults.tdsPaid = ((Quad) oldTaxResults.salaryState).second;
                oldTaxResults.otherTaxesPaid = ((Quad) oldTaxResults.salaryState).third;
                oldTaxResults.section89Relief = ((Quad) oldTaxResults.salaryState).fourth;
                oldTaxResults.lotteryTax = oldCalculator.savingsLimit;
                oldTaxResults.stcgTax = oldCalculator.section80C;
                oldTaxResults.ltcgTax10 = oldCalculator.section80D;
                oldTaxResults.ltcgTax20 = oldCalculator.section80E;
                oldTaxResults.ltcgEquityTax = oldCalculator.section80TTB;
                oldTaxResults.additionalTaxesTotal = oldCalculator.savingsTotal;
                oldTaxResults.stcgAmount = oldCalculator.shortTermCapGain;
                oldTaxResults.ltcgAmount10 = oldCalculator.midTermCapGain;
                oldTaxResults.ltcgAmount20 = oldCalculator.longTermCapGain;
                oldTaxResults.ltcgEquityAmount = oldCalculator.longTermGainOther;
                oldTaxResults.shortTermLossCarry = oldCalculator.shortTermLossCarry;
                oldTaxResults.longTermLossCarry = oldCalculator.longTermLossCarry;
                oldTaxResults.slab1Tax = oldCalculator.slab1Tax;
                oldTaxResults.slab2Tax = oldCalculator.slab2Tax;
                oldTaxResults.slab3Tax = oldCalculator.slab3Tax;
                oldTaxResults.slab4Tax = oldCalculator.slab4Tax;
                oldTaxResults.totalTax = oldCalculator.taxOnIncome;
                oldTaxResults.agricultureTaxExemption = oldCalculator.taxOnCeiling;
                // The tax after the agriculture exemption is worked out here, not read from the
                // calculator. Example: taxOnIncome 60,000 and taxOnCeiling 15,000 give 45,000, and
                // with taxOnCeiling at zero it equals totalTax.
                oldTaxResults.taxAfterAgricultureExemption = oldCalculator.taxOnIncome.subtract(oldCalculator.taxOnCeiling);
                oldTaxResults.slab1Label = oldCalculator.slab1Label;
                oldTaxResults.slab2Label = oldCalculator.slab2Label;
                oldTaxResults.slab3Label = oldCalculator.slab3Label;
                oldTaxResults.slab4Label = oldCalculator.slab4Label;

                // New tax system calculation
                NewTaxSystemCalculator newCalculator = new NewTaxSystemCalculator(3);
                // The new calculator gets the same placeholder-and-reset setup. Most of its
                // arithmetic is done in the steps below, and computeSlabTax is the only
                // calculation method called on it.
                newCalculator.salaryDetails = new SnapshotHolder(3);
                newCalculator.propertyDetails = new DiscountTiers(5);
                newCalculator.transactions = new ArrayList<>();
                newCalculator.businessDetails = new Pair2(7);
                newCalculator.agricultureDetails = new Bounds2(6);
                newCalculator.otherIncome = new ComputedAmounts(2);
                newCalculator.section80CDetails = new Totals3(5);
                newCalculator.otherDeductionDetails = new Ledger2(4);
                newCalculator.taxesPaid = new Quad(5);
                // The sums below build on these values with add, so each running total starts at
                // zero for this run.
                newCalculator.totalIncome = zero;
                newCalculator.totalExemptions = zero;
                newCalculator.totalDeductions = zero;
                newCalculator.netTaxableIncome = zero;
                newCalculator.taxRebate = zero;
                newCalculator.surcharge = zero;
                newCalculator.cess = zero;
                newCalculator.taxPayable = zero;
                newCalculator.refundDue = zero;
                newCalculator.summaryText = "";
                newCalculator.salaryIncome = zero;
                newCalculator.propertyIncome = zero;
                newCalculator.propertyStandardDeduction = zero;
                newCalculator.capitalGainsIncome = zero;
                newCalculator.businessIncome = zero;
                newCalculator.agricultureIncome = zero;
                newCalculator.otherSourcesIncome = zero;
                newCalculator.transportExemption = zero;
                newCalculator.conveyanceExemption = zero;
                newCalculator.npsDeduction = zero;
                newCalculator.otherDeductions = zero;
                newCalculator.tdsPaid = zero;
                newCalculator.otherTaxesPaid = zero;
                newCalculator.section89Relief = zero;
                newCalculator.lotteryTax = zero;
                newCalculator.stcgTax = zero;
                newCalculator.ltcgTax10 = zero;
                newCalculator.ltcgTax20 = zero;
                newCalculator.ltcgEquityTax = zero;
                newCalculator.additionalTaxesTotal = zero;
                newCalculator.stcgAmount = zero;
                newCalculator.ltcgAmount10 = zero;
                newCalculator.ltcgAmount20 = zero;
                newCalculator.ltcgEquityAmount = zero;
                newCalculator.shortTermLoss = zero;
                newCalculator.longTermLoss = zero;
                newCalculator.shortTermLossCarry = zero;
                newCalculator.longTermLossCarry = zero;
                newCalculator.slab1Tax = zero;
                newCalculator.slab2Tax = zero;
                newCalculator.slab3Tax = zero;
                newCalculator.slab4Tax = zero;
                newCalculator.slab5Tax = zero;
                newCalculator.slab6Tax = zero;
                newCalculator.lastSlabTax = zero;
                newCalculator.totalTax = zero;
                newCalculator.agricultureTaxExemption = zero;
                newCalculator.taxAfterAgricultureExemption = zero;
                newCalculator.slab1Label = "";
                newCalculator.slab2Label = "";
                newCalculator.slab3Label = "";
                newCalculator.slab4Label = "";
                newCalculator.slab5Label = "";
                newCalculator.slab6Label = "";
                newCalculator.lastSlabLabel = "";
                // New-system inputs are taken by reference from taxCalculator. The sums below read
                // them, and all twelve salary slots, HRA and LTA included, go into salaryIncome
                // with no old-system exemptions. Results are copied back at the end.
                Summary3 newTaxResults = taxCalculator;
                // The salary object is kept in a local as well as in the calculator. Both refer to
                // the same object, so the sum reads a single set of slots.
                SnapshotHolder newSalaryDetails = (SnapshotHolder) newTaxResults.snapshot;
                newCalculator.salaryDetails = newSalaryDetails;
                newCalculator.propertyDetails = (DiscountTiers) newTaxResults.discountTiers;
                newCalculator.transactions = newTaxResults.entries;
                newCalculator.businessDetails = (Pair2) newTaxResults.pair;
                newCalculator.agricultureDetails = (Bounds2) newTaxResults.bounds;
                newCalculator.otherIncome = (ComputedAmounts) newTaxResults.computed;
                newCalculator.section80CDetails = (Totals3) newTaxResults.totals;
                newCalculator.otherDeductionDetails = (Ledger2) newTaxResults.ledger;
                // All twelve salary slots are cast to BigDecimal and added, so each must hold a
                // non-null BigDecimal or the sum throws.
                newCalculator.taxesPaid = (Quad) newTaxResults.quad;

                // Income from salary
                newCalculator.salaryIncome = newCalculator.salaryIncome.add((BigDecimal) newSalaryDetails.slotOne)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotTwo)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotThree)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotFour)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotFive)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSix)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSeven)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotEight)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotNine)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotTen)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotEleven)
                        .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotTwelve);

                // Income from property after the 30% standard deduction
                DiscountTiers newPropertyDetails = (DiscountTiers) newCalculator.propertyDetails;
                // Property income is rent less municipal tax, less 30% of that, less loan
                // interest, floored at zero. Example: rent 2,40,000 and municipal tax 20,000 give
                // 2,20,000. 30% of that is 66,000, and interest of 50,000 leaves 1,04,000. With
                // interest of 2,00,000 the result would be -46,000 and is set to 0.
                BigDecimal netRent = newPropertyDetails.tierOne.subtract(newPropertyDetails.tierTwo);
                // A net rent below zero makes this deduction negative too. The floor below still
                // brings the final property income to zero in that case.
                newCalculator.propertyStandardDeduction = MoneyMath.multiply("0.30", netRent);
                newCalculator.propertyIncome = netRent.subtract(newCalculator.propertyStandardDeduction)
                        .subtract(((DiscountTiers) newCalculator.propertyDetails).tierFour);
                // compareTo returns -1 only when the value is below zero. A zero result is kept as
                // is.
                if (newCalculator.propertyIncome.compareTo(zero) == -1) {
                    newCalculator.propertyIncome = zero;
                }

                // Capital gains and losses by type
                for (Object item : newCalculator.transactions) {
                    Statement3 statement3 = (Statement3) item;
                    // calculate is called only for its effect on statement3; its return value is
                    // not used. The gainType and gainAmount read next come from the same shared
                    // transaction objects that the report builders print.
                    new GainCalculator(0).applyStatement(statement3);
                    String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
                    // Gain types are matched exactly as "Short Term - " or "Long Term - " plus a
                    // label from gainLossLabels. The report builders use contains instead.
                    // Short-term gains in categories 3 to 7 join capitalGainsIncome and are taxed
                    // at slab rates. Short-term gains in categories 0 to 2 go to stcgAmount for
                    // the flat rate. A category outside 0 to 7 lands in no bucket.
                    if (statement3.gainType.equals("Short Term - " + gainLossLabels[0])) {
                        int category = statement3.assetCategory;
                        if (category == 3 || category == 4 || category == 5 || category == 6 || category == 7) {
                            // The bucket tests are separate ifs over categories that do not
                            // overlap, so each short-term gain joins at most one bucket.
                            newCalculator.capitalGainsIncome = newCalculator.capitalGainsIncome.add(statement3.gainAmount);
                        }
                        if (category == 0 || category == 1 || category == 2) {
                            // Example: short-term gains of 40,000 in category 0 and 10,000 in
                            // category 5 give stcgAmount 40,000 and add 10,000 to
                            // capitalGainsIncome.
                            newCalculator.stcgAmount = newCalculator.stcgAmount.add(statement3.gainAmount);
                        }
                    }
                    // Long-term gain buckets by category. Categories 1, 3, 4 and 5 go to the 20%
                    // bucket, 6 goes to the 10% bucket, and 0 and 2 go to the equity bucket.
                    // Category 7 goes to the 20% bucket when indexed and to the 10% bucket
                    // otherwise. Category 1 is in stcgAmount when short term but in the 20% bucket
                    // when long term.
                    if (statement3.gainType.equals("Long Term - " + gainLossLabels[0])) {
                        int category = statement3.assetCategory;
                        if (category == 1 || category == 3 || category == 4 || category == 5) {
                            // Example: an indexed category 7 gain of 1,00,000 joins ltcgAmount20.
                            // Without indexation it joins ltcgAmount10.
                            newCalculator.ltcgAmount20 = newCalculator.ltcgAmount20.add(statement3.gainAmount);
                        }
                        if (category == 6) {
                            newCalculator.ltcgAmount10 = newCalculator.ltcgAmount10.add(statement3.gainAmount);
                        }
                        if (category == 0 || category == 2) {
                            newCalculator.ltcgEquityAmount = newCalculator.ltcgEquityAmount.add(statement3.gainAmount);
                        }
                        if (category == 7) {
                            if (statement3.indexed) {
                                newCalculator.ltcgAmount20 = newCalculator.ltcgAmount20.add(statement3.gainAmount);
                            } else {
                                newCalculator.ltcgAmount10 = newCalculator.ltcgAmount10.add(statement3.gainAmount);
                            }
                        }
                    }
                    // Losses are summed as they come from gainAmount. The set-off steps below rely
                    // on these sums being zero or negative.
                    if (statement3.gainType.equals("Short Term - " + gainLossLabels[1])) {
                        // A type that matches none of the four exact strings adds to no bucket and
                        // no loss, so its amount is left out of every total.
                        newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(statement3.gainAmount);
                    }
                    if (statement3.gainType.equals("Long Term - " + gainLossLabels[1])) {
                        newCalculator.longTermLoss = newCalculator.longTermLoss.add(statement3.gainAmount);
                    }
                }

                // Set off long term loss against long term gains
                if (newCalculator.longTermLoss.compareTo(zero) != 0) {
                    // loss is the positive size of the stored negative sum. Example: longTermLoss
                    // -30,000 gives loss 30,000. With ltcgAmount20 at 50,000, the bucket drops to
                    // 20,000 and the loss clears. With 10,000, the loss becomes -20,000 and the
                    // bucket 0.
                    BigDecimal loss = MoneyMath.multiply("-1", newCalculator.longTermLoss);
                    // The test is strictly greater. A bucket equal to the loss takes the else
                    // branch, which also leaves both at zero, so the outcome is the same.
                    if (newCalculator.ltcgAmount20.compareTo(loss) == 1) {
                        newCalculator.ltcgAmount20 = newCalculator.ltcgAmount20.subtract(loss);
                        newCalculator.longTermLoss = zero;
                    } else {
                        newCalculator.longTermLoss = newCalculator.longTermLoss.add(newCalculator.ltcgAmount20);
                        newCalculator.ltcgAmount20 = zero;
                    }
                }
                // Long-term loss is set off against the 20% bucket first, then this 10% bucket,
                // then the equity bucket. Reordering the steps changes which bucket keeps its
                // gains.
                if (newCalculator.longTermLoss.compareTo(zero) != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", newCalculator.longTermLoss);
                    if (newCalculator.ltcgAmount10.compareTo(loss) == 1) {
                        newCalculator.ltcgAmount10 = newCalculator.ltcgAmount10.subtract(loss);
                        newCalculator.longTermLoss = zero;
                    } else {
                        newCalculator.longTermLoss = newCalculator.longTermLoss.add(newCalculator.ltcgAmount10);
                        newCalculator.ltcgAmount10 = zero;
                    }
                }
                // The equity bucket is the last long-term step. Whatever loss remains after it is
                // carried forward.
                if (newCalculator.longTermLoss.compareTo(zero) != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", newCalculator.longTermLoss);
                    if (newCalculator.ltcgEquityAmount.compareTo(loss) == 1) {
                        newCalculator.ltcgEquityAmount = newCalculator.ltcgEquityAmount.subtract(loss);
                        newCalculator.longTermLoss = zero;
                    } else {
                        newCalculator.longTermLoss = newCalculator.longTermLoss.add(newCalculator.ltcgEquityAmount);
                        newCalculator.ltcgEquityAmount = zero;
                    }
                }
                // Any long-term loss not absorbed above is carried forward with the sign it is
                // stored with. A fully absorbed loss leaves longTermLossCarry at its starting
                // zero.
                if (newCalculator.longTermLoss.compareTo(zero) != 0) {
                    newCalculator.longTermLossCarry = newCalculator.longTermLoss;
                }

                // Set off short term loss against gains
                if (newCalculator.shortTermLoss.compareTo(zero) != 0) {
                    // Short-term loss is set off against the 20% bucket, then stcgAmount, then the
                    // 10% bucket. It is never set off against ltcgEquityAmount or
                    // capitalGainsIncome.
                    BigDecimal loss = MoneyMath.multiply("-1", newCalculator.shortTermLoss);
                    if (newCalculator.ltcgAmount20.compareTo(loss) == 1) {
                        newCalculator.ltcgAmount20 = newCalculator.ltcgAmount20.subtract(loss);
                        newCalculator.shortTermLoss = zero;
                    } else {
                        newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(newCalculator.ltcgAmount20);
                        newCalculator.ltcgAmount20 = zero;
                    }
                }
                // Example: shortTermLoss -20,000 with ltcgAmount20 at 0 and stcgAmount 25,000. The
                // first step leaves the loss at -20,000, and this step cuts stcgAmount to 5,000
                // and clears the loss.
                if (newCalculator.shortTermLoss.compareTo(zero) != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", newCalculator.shortTermLoss);
                    if (newCalculator.stcgAmount.compareTo(loss) == 1) {
                        newCalculator.stcgAmount = newCalculator.stcgAmount.subtract(loss);
                        newCalculator.shortTermLoss = zero;
                    } else {
                        newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(newCalculator.stcgAmount);
                        newCalculator.stcgAmount = zero;
                    }
                }
                // This is a separate if, not an else-if, so short-term loss still left after the
                // 20% and flat-rate steps goes on to the 10% bucket. Example: shortTermLoss -50,000,
                // ltcgAmount20 30,000, no stcgAmount and ltcgAmount10 40,000. The first step leaves the loss at
                // -20,000 and the 20% bucket at 0. This step leaves ltcgAmount10 at 20,000 and the
                // loss at 0.
                if (newCalculator.shortTermLoss.compareTo(zero) != 0) {
                    BigDecimal loss = MoneyMath.multiply("-1", newCalculator.shortTermLoss);
                    if (newCalculator.ltcgAmount10.compareTo(loss) == 1) {
                        newCalculator.ltcgAmount10 = newCalculator.ltcgAmount10.subtract(loss);
                        newCalculator.shortTermLoss = zero;
                    } else {
                        newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(newCalculator.ltcgAmount10);
                        newCalculator.ltcgAmount10 = zero;
                    }
                }
                // Only the short-term loss left after both set-offs is carried forward. It keeps
                // the negative sign it has in shortTermLoss.
                if (newCalculator.shortTermLoss.compareTo(zero) != 0) {
                    newCalculator.shortTermLossCarry = newCalculator.shortTermLoss;
                }

                Pair2 newBusinessDetails = (Pair2) newCalculator.businessDetails;
                // Business income is not floored, so a loss here lowers totalIncome.
                // agricultureIncome is kept apart from totalIncome and is used only in the
                // agriculture slab rule below.
                newCalculator.businessIncome = newBusinessDetails.minValue.subtract(newBusinessDetails.maxValue);
                Bounds2 newAgricultureDetails = (Bounds2) newCalculator.agricultureDetails;
                // agricultureIncome is lower minus upper of the Bounds2 and is not floored.
                newCalculator.agricultureIncome = newAgricultureDetails.lower.subtract(newAgricultureDetails.upper);
                newCalculator.otherSourcesIncome = newCalculator.otherSourcesIncome
                        .add((BigDecimal) ((ComputedAmounts) newCalculator.otherIncome).amountA)
                        .add((BigDecimal) ((ComputedAmounts) newCalculator.otherIncome).amountB)
                        .add((BigDecimal) ((ComputedAmounts) newCalculator.otherIncome).amountC)
                        .add((BigDecimal) ((ComputedAmounts) newCalculator.otherIncome).amountD)
                        .add((BigDecimal) ((ComputedAmounts) newCalculator.otherIncome).amountE);
                // Lottery income is left out of otherSourcesIncome and is taxed only at the flat
                // 30% here. Example: 50,000 gives lotteryTax 15,000.
                newCalculator.lotteryTax = MoneyMath.multiply("0.30", (BigDecimal) ((ComputedAmounts) newCalculator.otherIncome).amountF);
                // Only capital gains taxed at slab rates join totalIncome. stcgAmount and the
                // long-term buckets stay out and are taxed at flat rates later.
                newCalculator.totalIncome = newCalculator.totalIncome.add(newCalculator.salaryIncome).add(newCalculator.propertyIncome)
                        .add(newCalculator.capitalGainsIncome).add(newCalculator.businessIncome).add(newCalculator.otherSourcesIncome);

                // Exemptions
                if ((((Ledger2) newCalculator.otherDeductionDetails).countD == 1 || ((Ledger2) newCalculator.otherDeductionDetails).countE == 1)
                        && ((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSix).compareTo(zero) == 1) {
                    // The whole slotSix amount is exempt when countD or countE is exactly 1 and
                    // the allowance is above zero. Otherwise transportExemption stays at its reset
                    // zero.
                    newCalculator.transportExemption = (BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSix;
                }
                if (((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSeven).compareTo(zero) == 1) {
                    // Conveyance has no flag test: any positive slotSeven is exempt in full.
                    newCalculator.conveyanceExemption = (BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSeven;
                }
                // Both allowances are also in totalIncome through the salary sum, so subtracting
                // them here takes them back out of net taxable income.
                newCalculator.totalExemptions = newCalculator.totalExemptions.add(newCalculator.transportExemption).add(newCalculator.conveyanceExemption);

                // Deductions, employer NPS contribution capped at the limit
                newCalculator.npsDeduction = ((Totals3) newCalculator.section80CDetails).vacancy;
                // An employer contribution above this limit is cut to the limit. A contribution
                // equal to the limit is kept, because only strictly greater values are capped.
                BigDecimal npsLimit = AmountConstantsD.npsEmployerDeductionLimit;
                if (newCalculator.npsDeduction.compareTo(npsLimit) == 1) {
                    newCalculator.npsDeduction = npsLimit;
                }
                // Only amountY counts toward new-system deductions. The medical, loan and other
                // Ledger2 amounts are not read here.
                newCalculator.otherDeductions = newCalculator.otherDeductions.add(((Ledger2) newCalculator.otherDeductionDetails).amountY);
                // Deductions are not capped at income, so totalDeductions can exceed what remains
                // after exemptions.
                newCalculator.totalDeductions = newCalculator.totalDeductions.add(newCalculator.npsDeduction).add(newCalculator.otherDeductions);
                // Net taxable income is not floored at zero. The rebate test below requires it to
                // be above zero.
                newCalculator.netTaxableIncome = newCalculator.totalIncome.subtract(newCalculator.totalExemptions).subtract(newCalculator.totalDeductions);

                // Slab tax, with the partial integration of agriculture income
                BigDecimal basicExemptionLimit = AmountConstantsD.basicExemptionLimit;
                // Agriculture income counts toward the slab rate only when agricultureIncome is
                // above agricultureIncomeLimit and totalIncome is above basicExemptionLimit. The
                // test uses totalIncome, not netTaxableIncome, and agricultureIncome is never part
                // of totalIncome. Tax is taken on net plus agriculture income, less tax on the
                // basic limit plus agriculture income. Example: net 8,00,000 and agriculture
                // 1,50,000 give totalTax as the slab tax on 9,50,000. agricultureTaxExemption is
                // the slab tax on basicExemptionLimit + 1,50,000, and taxPayable is the
                // difference.
                if (newCalculator.agricultureIncome.compareTo(AmountConstantsD.agricultureIncomeLimit) == 1
                        && newCalculator.totalIncome.compareTo(basicExemptionLimit) == 1) {
                    // The two computeSlabTax calls differ in their flag: true for the tax charged
                    // on net plus agriculture income, false for the amount that offsets it.
                    newCalculator.totalTax = newCalculator.computeSlabTax(newCalculator.netTaxableIncome.add(newCalculator.agricultureIncome), true);
                    newCalculator.agricultureTaxExemption = newCalculator.computeSlabTax(basicExemptionLimit.add(newCalculator.agricultureIncome), false);
                    newCalculator.taxPayable = newCalculator.totalTax.subtract(newCalculator.agricultureTaxExemption);
                    // Stored for the report's G row. In this branch it equals taxPayable before
                    // the rebate.
                    newCalculator.taxAfterAgricultureExemption = newCalculator.taxPayable;
                } else {
                    // Without the agriculture rule, totalTax and taxPayable start equal.
                    // agricultureTaxExemption and taxAfterAgricultureExemption keep their reset
                    // value of zero.
                    newCalculator.taxPayable = newCalculator.computeSlabTax(newCalculator.netTaxableIncome, true);
                    newCalculator.totalTax = newCalculator.taxPayable;
                }

                // Rebate under Section 87A
                if (newCalculator.netTaxableIncome.compareTo(zero) == 1
                        && newCalculator.netTaxableIncome.compareTo(AmountConstantsD.rebateIncomeLimit) != 1) {
                    // The rebate applies when net taxable income is above zero and at most
                    // rebateIncomeLimit. The upper bound is inclusive because only compareTo == 1
                    // is excluded.
                    newCalculator.taxRebate = AmountConstantsD.maxRebateAmount;
                    // The rebate never exceeds the tax. Example: taxPayable of 10,000 against a
                    // larger maxRebateAmount sets the rebate to 10,000 and taxPayable to 0. An
                    // equal amount takes the else branch with the same result.
                    if (newCalculator.taxPayable.compareTo(newCalculator.taxRebate) == 1) {
                        newCalculator.taxPayable = newCalculator.taxPayable.subtract(newCalculator.taxRebate);
                    } else {
                        newCalculator.taxRebate = newCalculator.taxPayable;
                        newCalculator.taxPayable = zero;
                    }
                }

                // Additional taxes
                newCalculator.stcgTax = MoneyMath.multiply("0.15", newCalculator.stcgAmount);
                // Each flat rate applies to its bucket after the loss set-off above, so a bucket
                // cleared by losses gives zero tax.
                newCalculator.ltcgTax20 = MoneyMath.multiply("0.20", newCalculator.ltcgAmount20);
                newCalculator.ltcgTax10 = MoneyMath.multiply("0.10", newCalculator.ltcgAmount10);
                BigDecimal equityExemptionLimit = LanvaRaConstants.equityLtcgExemptionLimit;
                // An amount equal to the limit is not above it, so it takes the else branch and
                // gives zero equity tax.
                if (newCalculator.ltcgEquityAmount.compareTo(equityExemptionLimit) == 1) {
                    // Only the part above equityLtcgExemptionLimit is taxed. BigDecimal.multiply
                    // is used directly here, so the result's scale is the sum of the two operands'
                    // scales.
                    newCalculator.ltcgEquityTax = newCalculator.ltcgEquityAmount.subtract(equityExemptionLimit).multiply(LanvaRaConstants.equityLtcgTaxRate);
                } else {
                    newCalculator.ltcgEquityTax = zero;
                }
                // The lottery tax is added here together with the capital gains taxes, so it also
                // falls outside the rebate above.
                newCalculator.additionalTaxesTotal = newCalculator.additionalTaxesTotal.add(newCalculator.stcgTax).add(newCalculator.ltcgTax20)
                        .add(newCalculator.ltcgTax10).add(newCalculator.ltcgEquityTax).add(newCalculator.lotteryTax);
                // Additional taxes are added after the rebate, so surcharge and cess below are
                // charged on slab tax plus these flat-rate taxes.
                newCalculator.taxPayable = newCalculator.taxPayable.add(newCalculator.additionalTaxesTotal);

                // Surcharge by net taxable income
                BigDecimal netTaxableIncome = newCalculator.netTaxableIncome;
                // Each band's upper bound is inclusive, so an income exactly at a threshold stays
                // in the lower band. Example: net income equal to surchargeThresholdTenPercent
                // gets no surcharge, and anything above it gets 10% of taxPayable.
                BigDecimal surchargeThreshold = AmountConstantsD.surchargeThresholdTenPercent;
                if (netTaxableIncome.compareTo(surchargeThreshold) != 1) {
                    newCalculator.surcharge = zero;
                } else if (newCalculator.netTaxableIncome.compareTo(surchargeThreshold) == 1
                        && newCalculator.netTaxableIncome.compareTo(AmountConstantsD.surchargeThresholdFifteenPercent) != 1) {
                    // The rate applies to all of taxPayable at this point, which is slab tax after
                    // the rebate plus every flat-rate tax.
                    newCalculator.surcharge = MoneyMath.multiply("0.10", newCalculator.taxPayable);
                } else if (newCalculator.netTaxableIncome.compareTo(AmountConstantsD.surchargeThresholdFifteenPercent) == 1
                        && newCalculator.netTaxableIncome.compareTo(AmountConstantsD.surchargeThresholdTwentyFivePercent) != 1) {
                    newCalculator.surcharge = MoneyMath.multiply("0.15", newCalculator.taxPayable);
                } else if (newCalculator.netTaxableIncome.compareTo(AmountConstantsD.surchargeThresholdTwentyFivePercent) == 1
                        && newCalculator.netTaxableIncome.compareTo(AmountConstantsD.surchargeThresholdThirtySevenPercent) != 1) {
                    newCalculator.surcharge = MoneyMath.multiply("0.25", newCalculator.taxPayable);
                } else if (newCalculator.netTaxableIncome.compareTo(AmountConstantsD.surchargeThresholdThirtySevenPercent) == 1) {
                    // Every income above the last threshold uses the 0.37 rate. The chain covers
                    // every net income, so surcharge is always set.
                    newCalculator.surcharge = MoneyMath.multiply("0.37", newCalculator.taxPayable);
                }

                // Health and education cess
                newCalculator.cess = MoneyMath.multiply("0.04", newCalculator.taxPayable.add(newCalculator.surcharge));
                // Example: taxPayable 1,00,000 with a 10% surcharge of 10,000 gives cess 4,400 and
                // a new taxPayable of 1,14,400.
                newCalculator.taxPayable = newCalculator.taxPayable.add(newCalculator.surcharge).add(newCalculator.cess);

                // Taxes already paid
                Quad newTaxesPaid = (Quad) newCalculator.taxesPaid;
                // Only the second, third and fourth slots of the Quad are read; this calculation
                // does not use the first.
                newCalculator.tdsPaid = newTaxesPaid.second;
                newCalculator.otherTaxesPaid = newTaxesPaid.third;
                newCalculator.section89Relief = newTaxesPaid.fourth;
                // These are subtracted after cess, so surcharge and cess are charged on the tax
                // before any credit for payments.
                newCalculator.taxPayable = newCalculator.taxPayable.subtract(newCalculator.tdsPaid).subtract(newCalculator.otherTaxesPaid)
                        .subtract(newCalculator.section89Relief);
                // Example: tax of 20,000 with TDS of 25,000 gives -5,000, so refundDue becomes
                // 5,000 and taxPayable 0. A result of exactly zero leaves both at zero.
                if (newCalculator.taxPayable.compareTo(zero) == -1) {
                    newCalculator.refundDue = MoneyMath.multiply("-1", newCalculator.taxPayable);
                    newCalculator.taxPayable = zero;
                }

                // Summary text
                if (newCalculator.refundDue.compareTo(zero) == 1) {
                    // The text always has three numbered items separated by blank lines. Each item
                    // appears in either its refund or its pay wording, or its with-loss or no-loss
                    // wording.
                    StringBuilder builder = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
                    newCalculator.summaryText = MoneyMath.appendAmount(newCalculator.refundDue, builder, "\n\n");
                } else {
                    StringBuilder builder = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
                    newCalculator.summaryText = MoneyMath.appendAmount(newCalculator.taxPayable, builder, "\n\n");
                }
                // compareTo == 0 treats zero at any scale as no loss. Any other value gets the
                // amount line with the sign it is stored with.
                if (newCalculator.shortTermLossCarry.compareTo(zero) == 0) {
                    newCalculator.summaryText = newCalculator.summaryText
                            + "2) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n";
                } else {
                    StringBuilder builder = new StringBuilder(newCalculator.summaryText);
                    builder.append("2) You have Short Term Capital Loss (STCL) of Rs. ");
                    newCalculator.summaryText = MoneyMath.appendAmount(newCalculator.shortTermLossCarry, builder, " to be carried forward for next financial years. \n\n");
                }
                // The third item has no trailing line breaks, so it ends the text.
                if (newCalculator.longTermLossCarry.compareTo(zero) == 0) {
                    newCalculator.summaryText = newCalculator.summaryText
                            + "3) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.";
                } else {
                    StringBuilder builder = new StringBuilder(newCalculator.summaryText);
                    builder.append("3) You have Long Term Capital Loss (LTCL) of Rs. ");
                    newCalculator.summaryText = MoneyMath.appendAmount(newCalculator.longTermLossCarry, builder, " to be carried forward for next financial years.");
                }

                // Every field that showResultsP and the report builders read from Summary3 must be
                // copied here. Fields not copied keep whatever the Summary3 held before.
                newTaxResults.totalIncome = newCalculator.totalIncome;
                newTaxResults.totalExemptions = newCalculator.totalExemptions;
                newTaxResults.totalDeductions = newCalculator.totalDeductions;
                newTaxResults.netTaxableIncome = newCalculator.netTaxableIncome;
                newTaxResults.taxRebate = newCalculator.taxRebate;
                newTaxResults.surcharge = newCalculator.surcharge;
                newTaxResults.cess = newCalculator.cess;
                newTaxResults.taxPayable = newCalculator.taxPayable;
                newTaxResults.refundDue = newCalculator.refundDue;
                newTaxResults.summaryText = newCalculator.summaryText;
                newTaxResults.salaryIncome = newCalculator.salaryIncome;
                // After this, propertyStandardDeduction is written into tierThree of the shared
                // property object, as the old branch does with its own object.
                newTaxResults.propertyIncome = newCalculator.propertyIncome;
                ((DiscountTiers) newCalculator.propertyDetails).tierThree = newCalculator.propertyStandardDeduction;
                newTaxResults.capitalGainsIncome = newCalculator.capitalGainsIncome;
                newTaxResults.businessIncome = newCalculator.businessIncome;
                newTaxResults.agricultureIncome = newCalculator.agricultureIncome;
                newTaxResults.otherSourcesIncome = newCalculator.otherSourcesIncome;
                newTaxResults.transportExemption = newCalculator.transportExemption;
                newTaxResults.conveyanceExemption = newCalculator.conveyanceExemption;
                newTaxResults.npsDeduction = newCalculator.npsDeduction;
                newTaxResults.otherDeductions = newCalculator.otherDeductions;
                newTaxResults.tdsPaid = newCalculator.tdsPaid;
                newTaxResults.otherTaxesPaid = newCalculator.otherTaxesPaid;
                newTaxResults.section89Relief = newCalculator.section89Relief;
                newTaxResults.lotteryTax = newCalculator.lotteryTax;
                newTaxResults.stcgTax = newCalculator.stcgTax;
                newTaxResults.ltcgTax10 = newCalculator.ltcgTax10;
                newTaxResults.ltcgTax20 = newCalculator.ltcgTax20;
                newTaxResults.ltcgEquityTax = newCalculator.ltcgEquityTax;
                newTaxResults.additionalTaxesTotal = newCalculator.additionalTaxesTotal;
                newTaxResults.stcgAmount = newCalculator.stcgAmount;
                newTaxResults.ltcgAmount10 = newCalculator.ltcgAmount10;
                newTaxResults.ltcgAmount20 = newCalculator.ltcgAmount20;
                newTaxResults.ltcgEquityAmount = newCalculator.ltcgEquityAmount;
                newTaxResults.shortTermLossCarry = newCalculator.shortTermLossCarry;
                newTaxResults.longTermLossCarry = newCalculator.longTermLossCarry;
                newTaxResults.slab1Tax = newCalculator.slab1Tax;
                newTaxResults.slab2Tax = newCalculator.slab2Tax;
                newTaxResults.slab3Tax = newCalculator.slab3Tax;
                newTaxResults.slab4Tax = newCalculator.slab4Tax;
                newTaxResults.slab5Tax = newCalculator.slab5Tax;
                newTaxResults.slab6Tax = newCalculator.slab6Tax;
                newTaxResults.lastSlabTax = newCalculator.lastSlabTax;
                newTaxResults.totalTax = newCalculator.totalTax;
                newTaxResults.agricultureTaxExemption = newCalculator.agricultureTaxExemption;
                newTaxResults.taxAfterAgricultureExemption = newCalculator.taxAfterAgricultureExemption;
                newTaxResults.slab1Label = newCalculator.slab1Label;
                newTaxResults.slab2Label = newCalculator.slab2Label;
                newTaxResults.slab3Label = newCalculator.slab3Label;
                newTaxResults.slab4Label = newCalculator.slab4Label;
                newTaxResults.slab5Label = newCalculator.slab5Label;
                newTaxResults.slab6Label = newCalculator.slab6Label;
                // The calculator's lastSlabLabel is cast to String before it is stored, so any
                // other type there throws ClassCastException.
                newTaxResults.lastSlabLabel = (String) newCalculator.lastSlabLabel;
                // The calculation branch returns no value. onPostExecute ignores the result for
                // this kind and reads both result objects instead.
                return null;
            }
        }
    }

    /**
     * Runs on the UI thread. The cast for each case must match what doInBackground returned for
     * that kind.
     */
    @Override
    public final void onPostExecute(Object result) {
        // Same switch value as doInBackground, so each case gets the object its own branch
        // returned.
        switch (reportKind) {
            case 0: {
                // Unchecked cast. The list from createReportFilesP holds only URIs.
                ArrayList<Uri> uris = (ArrayList<Uri>) result;

                // The subject is fixed text and is not taken from the profile.
                String subject = "Income Tax Calculator Reports for FY 2021-22";

                // The activity, the fixed subject and the URI list, which may be empty, are passed
                // on together.
                c5_2.shareReports(activity, subject, uris);
                return;
            }
            // The indexes 0 to 5 must follow the order in buildReportTables. Reset and Calculate,
            // turned off when Calculate was tapped, come back only after every table has its rows.
            case 1: {
                // Six lists, each expected to hold TableRows. get(0) to get(5) would throw
                // IndexOutOfBoundsException if buildReportTables returned fewer.
                ArrayList<Object> columns = (ArrayList<Object>) result;
                IncomeTaxFY2022Activity incomeTaxActivity = activity;

                // addView appends to the rows a table already has; nothing here clears
                // reportTable1 to reportTable6 first.
                for (Object row : (ArrayList<?>) columns.get(0)) {
                    incomeTaxActivity.reportTable1.addView((TableRow) row);
                }
                for (Object row : (ArrayList<?>) columns.get(1)) {
                    incomeTaxActivity.reportTable2.addView((TableRow) row);
                }
                for (Object row : (ArrayList<?>) columns.get(2)) {
                    incomeTaxActivity.reportTable3.addView((TableRow) row);
                }
                for (Object row : (ArrayList<?>) columns.get(3)) {
                    incomeTaxActivity.reportTable4.addView((TableRow) row);
                }
                for (Object row : (ArrayList<?>) columns.get(4)) {
                    incomeTaxActivity.reportTable5.addView((TableRow) row);
                }
                for (Object row : (ArrayList<?>) columns.get(5)) {
                    incomeTaxActivity.reportTable6.addView((TableRow) row);
                }
                // The container is cleared first so only the old tax table is shown.
                incomeTaxActivity.reportLayout.removeAllViews();
                // Tables 2 to 6 receive their rows but are not attached here; only reportTable1
                // goes into reportLayout.
                incomeTaxActivity.reportLayout.addView(incomeTaxActivity.reportTable1);
                // Position 1 of reportTypeSpinner is selected once the old-system table is in
                // place.
                incomeTaxActivity.reportTypeSpinner.setSelection(1);
                incomeTaxActivity.resetButton.setEnabled(true);
                incomeTaxActivity.calculateButton.setEnabled(true);
                return;
            }
            // Kinds other than 0 and 1 come back from the calculation and show the results card.
            default: {
                // Show the Old and New Tax Calculation results here
                showResultsP();
                return;
            }
        }
    }
}
