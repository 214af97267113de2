/*
 * Routes each button of the 2025 income tax summary screen by a fixed action code. Codes 0, 1 and
 * 4 to 11, and any other code not matched, open the input screen for one section, passing the
 * screen's financial year under FINANCIAL_YEAR. Code 2 clears the shown results. Code 3 runs the
 * calculation: it loads each saved section for the year, packs the results into two holder objects
 * and hands them to a report task on a one-off background thread. It also passes a Handler bound
 * to the main thread so the task can post back to the screen. Beyond the action code and the
 * screen, the listener keeps no state.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rennorix.financeindia.ui.IT2025DeductionsOthersActivity;
import com.rennorix.financeindia.ui.IT2025DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.IT2025ExemptionsActivity;
import com.rennorix.financeindia.ui.IT2025IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.IT2025IncomeBusinessActivity;
import com.rennorix.financeindia.ui.IT2025IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2025IncomeOthersActivity;
import com.rennorix.financeindia.ui.IT2025IncomePropertyActivity;
import com.rennorix.financeindia.ui.IT2025IncomeSalaryActivity;
import com.rennorix.financeindia.ui.IT2025PersonalDetailsActivity;
import com.rennorix.financeindia.ui.IT2025TaxPaidActivity;
import com.rennorix.financeindia.ui.IncomeTax2025Activity;

import app.model.Balances;
import app.model.Bounds2;
import app.model.DetailedSummary;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.PersonalDetails;
import app.model.Pair2;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Summary3;
import app.model.Totals3;
import app.model.YearlyTotals;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IncomeTax2025NavigationListener implements View.OnClickListener {
	private final int action;
	private final IncomeTax2025Activity activity;

	public IncomeTax2025NavigationListener(IncomeTax2025Activity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The code is fixed per instance, so each button gets its own listener. An unknown code
		// falls to the default and opens the 80C screen rather than doing nothing.
		switch (this.action) {
			case 0: { // Deductions/others section button
				Intent intent = new Intent(activity, IT2025DeductionsOthersActivity.class);
				// Each section screen receives the year under the same FINANCIAL_YEAR key, so it
				// works on the same year as this screen.
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 1: { // Tax paid section button
				// The tax paid screen is opened with the year that loadTaxPaidOne later reads when
				// Calculate runs.
				Intent intent = new Intent(activity, IT2025TaxPaidActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 2: { // Reset button
				activity.clearResults();
				break;
			}

			case 3: { // Calculate button
				// outer is just another name for the screen; every later step reaches the helper
				// and the year through it.
				IncomeTax2025Activity outer = this.activity;
				// Old results are cleared and both Reset and Calculate are disabled before any
				// work starts, so a second tap cannot start another run. Nothing in this method
				// turns the buttons back on.
				outer.clearResults();
				outer.resetButton.setEnabled(false);
				outer.calculateButton.setEnabled(false);

				DetailedSummary detailed = null;
				Summary3 summary = null;

				// Load the saved inputs of the selected financial year
				SnapshotHolder k1 = outer.taxHelper.loadSalaryIncomeFullTwo(outer.financialYear);
				DiscountTiers k2 = outer.taxHelper.loadPropertyIncome4(outer.financialYear);
				// The capital gains load comes back as a raw ArrayList and is passed on unchecked
				// as the transactions list of both holders.
				ArrayList k3 = outer.taxHelper.loadCapitalGains(outer.financialYear);
				Bounds2 k4 = outer.taxHelper.getBusinessIncome(outer.financialYear);
				Pair2 k5 = outer.taxHelper.loadAgricultureIncomeVariant1(outer.financialYear);
				YearlyTotals k6 = outer.taxHelper.readOtherSourcesAlt4(outer.financialYear);
				Balances k7 = outer.taxHelper.loadExemptionsShortTwo(outer.financialYear);
				Totals3 k8 = outer.taxHelper.readDeductions80cAlt4(outer.financialYear);
				Ledger2 k9 = outer.taxHelper.loadDeductionsOthersB(outer.financialYear);
				PersonalDetails k10 = outer.taxHelper.loadPersonalDetails(outer.financialYear);
				Quad k11 = outer.taxHelper.loadTaxPaidOne(outer.financialYear);

				// Start from empty values, then attach the loaded inputs
				detailed = new DetailedSummary(0);
				detailed.regimeOptions = new PersonalDetails();
				detailed.deductionSummary = new SnapshotHolder(1);
				detailed.salaryDetails = new DiscountTiers(1);
				detailed.transactions = new ArrayList<>();
				detailed.lossSummary = new Bounds2(1);
				detailed.interestSummary = new Pair2(1);
				detailed.otherIncomeDetails = new YearlyTotals(1);
				detailed.hraDetails = new Balances(1);
				detailed.incomeSummary = new Totals3(1);
				detailed.taxDeductions = new Ledger2(1);
				detailed.taxPaidDetails = new Quad(1);

				// Amount fields start at BigDecimal.ZERO and text fields at empty strings, so the
				// task starts from set values rather than nulls.
				detailed.amount1 = BigDecimal.ZERO;
				detailed.amount2 = BigDecimal.ZERO;
				detailed.amount3 = BigDecimal.ZERO;
				detailed.amount4 = BigDecimal.ZERO;
				detailed.amount5 = BigDecimal.ZERO;
				detailed.amount6 = BigDecimal.ZERO;
				detailed.amount7 = BigDecimal.ZERO;
				detailed.amount8 = BigDecimal.ZERO;
				detailed.amount9 = BigDecimal.ZERO;
				detailed.text1 = "";
				detailed.amount10 = BigDecimal.ZERO;
				detailed.amount11 = BigDecimal.ZERO;
				detailed.amount12 = BigDecimal.ZERO;
				detailed.amount13 = BigDecimal.ZERO;
				detailed.amount14 = BigDecimal.ZERO;
				detailed.amount15 = BigDecimal.ZERO;
				detailed.amount16 = BigDecimal.ZERO;
				detailed.amount17 = BigDecimal.ZERO;
				detailed.amount18 = BigDecimal.ZERO;
				detailed.amount19 = BigDecimal.ZERO;
				detailed.amount20 = BigDecimal.ZERO;
				detailed.amount21 = BigDecimal.ZERO;
				detailed.amount22 = BigDecimal.ZERO;
				detailed.amount23 = BigDecimal.ZERO;
				detailed.amount24 = BigDecimal.ZERO;
				detailed.amount25 = BigDecimal.ZERO;
				detailed.amount26 = BigDecimal.ZERO;
				detailed.amount27 = BigDecimal.ZERO;
				detailed.amount28 = BigDecimal.ZERO;
				detailed.amount29 = BigDecimal.ZERO;
				detailed.amount30 = BigDecimal.ZERO;
				detailed.amount31 = BigDecimal.ZERO;
				detailed.amount32 = BigDecimal.ZERO;
				detailed.amount33 = BigDecimal.ZERO;
				detailed.amount34 = BigDecimal.ZERO;
				detailed.amount35 = BigDecimal.ZERO;
				detailed.amount36 = BigDecimal.ZERO;
				detailed.amount37 = BigDecimal.ZERO;
				detailed.amount38 = BigDecimal.ZERO;
				detailed.amount39 = BigDecimal.ZERO;
				detailed.amount40 = BigDecimal.ZERO;
				detailed.amount41 = BigDecimal.ZERO;
				detailed.amount42 = BigDecimal.ZERO;
				detailed.amount43 = BigDecimal.ZERO;
				detailed.amount44 = BigDecimal.ZERO;
				detailed.amount45 = BigDecimal.ZERO;
				detailed.amount46 = BigDecimal.ZERO;
				detailed.amount47 = BigDecimal.ZERO;
				detailed.amount48 = BigDecimal.ZERO;
				detailed.amount49 = BigDecimal.ZERO;
				detailed.amount50 = BigDecimal.ZERO;
				detailed.amount51 = BigDecimal.ZERO;
				detailed.text2 = "";
				detailed.text3 ="";
				detailed.text4="";
				detailed.text5="";

				// The personal details, k10, go into regimeOptions in both holders; the other ten
				// loads map one to one onto the detail fields.
				detailed.regimeOptions=k10;
				detailed.deductionSummary=k1;
				detailed.salaryDetails=k2;
				detailed.transactions=k3;
				detailed.lossSummary=k4;
				detailed.interestSummary=k5;
				detailed.otherIncomeDetails=k6;
				detailed.hraDetails=k7;
				detailed.incomeSummary=k8;
				detailed.taxDeductions=k9;
				detailed.taxPaidDetails=k11;

				// The summary receives the same loaded objects as the detailed holder except the
				// exemptions, k7. The salary to other-sources loads fill scratchValue1 to 5, and
				// the 80C, other-deduction and tax-paid loads fill scratchValue6 to 8.
				summary = new Summary3(0);
				summary.regimeOptions = new PersonalDetails();
				summary.scratchValue1 = new SnapshotHolder(1);
				summary.scratchValue2 = new DiscountTiers(1);
				summary.transactions = new ArrayList<>();
				summary.scratchValue3 = new Bounds2(1);
				summary.scratchValue4 = new Pair2(1);
				summary.scratchValue5 = new YearlyTotals(1);

				// The summary has its own zeroed amounts: 45 of them, against 51 in the detailed
				// holder, plus text1 to text7.
				summary.amount1 = BigDecimal.ZERO;
				summary.amount2 = BigDecimal.ZERO;
				summary.amount3 = BigDecimal.ZERO;
				summary.amount4 = BigDecimal.ZERO;
				summary.amount5 = BigDecimal.ZERO;
				summary.amount6 = BigDecimal.ZERO;
				summary.amount7 = BigDecimal.ZERO;
				summary.amount8 = BigDecimal.ZERO;
				summary.amount9 = BigDecimal.ZERO;
				summary.text1 = "";
				summary.amount10 = BigDecimal.ZERO;
				summary.amount11 = BigDecimal.ZERO;
				summary.amount12 = BigDecimal.ZERO;
				summary.amount13 = BigDecimal.ZERO;
				summary.amount14 = BigDecimal.ZERO;
				summary.amount15 = BigDecimal.ZERO;
				summary.amount16 = BigDecimal.ZERO;
				summary.amount17 = BigDecimal.ZERO;
				summary.amount18 = BigDecimal.ZERO;
				summary.amount19 = BigDecimal.ZERO;
				summary.amount20 = BigDecimal.ZERO;
				summary.amount21 = BigDecimal.ZERO;
				summary.amount22 = BigDecimal.ZERO;
				summary.amount23 = BigDecimal.ZERO;
				summary.amount24 = BigDecimal.ZERO;
				summary.amount25 = BigDecimal.ZERO;
				summary.amount26 = BigDecimal.ZERO;
				summary.amount27 = BigDecimal.ZERO;
				summary.amount28 = BigDecimal.ZERO;
				summary.amount29 = BigDecimal.ZERO;
				summary.amount30 = BigDecimal.ZERO;
				summary.amount31 = BigDecimal.ZERO;
				summary.amount32 = BigDecimal.ZERO;
				summary.amount33 = BigDecimal.ZERO;
				summary.amount34 = BigDecimal.ZERO;
				summary.amount35 = BigDecimal.ZERO;
				summary.amount36 = BigDecimal.ZERO;
				summary.amount37 = BigDecimal.ZERO;
				summary.amount38 = BigDecimal.ZERO;
				summary.amount39 = BigDecimal.ZERO;
				summary.amount40 = BigDecimal.ZERO;
				summary.amount41 = BigDecimal.ZERO;
				summary.amount42 = BigDecimal.ZERO;
				summary.amount43 = BigDecimal.ZERO;
				summary.amount44 = BigDecimal.ZERO;
				summary.amount45 = BigDecimal.ZERO;
				summary.text2="";
				summary.text3="";
				summary.text4="";
				summary.text5="";
				summary.text6="";
				summary.text7="";

				summary.regimeOptions=k10;
				summary.scratchValue1=k1;
				summary.scratchValue2=k2;
				summary.transactions=k3;
				summary.scratchValue3=k4;
				summary.scratchValue4=k5;
				summary.scratchValue5=k6;
				summary.scratchValue6=k8;
				summary.scratchValue7=k9;
				summary.scratchValue8=k11;

				// Compute on a background thread, post results to the main thread
				ExecutorService exec = Executors.newSingleThreadExecutor();
				// The Handler on the main looper is passed in so the task can hand results back to
				// the thread that owns the views.
				Handler h = new Handler(Looper.getMainLooper());
				exec.execute(new IncomeTax2025ReportTask(outer, detailed, summary, h, 0));
				exec.shutdown();
				break;
			}

			case 4: { // Personal Details section button
				Intent intent = new Intent(activity, IT2025PersonalDetailsActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 5: { // Income from Salary section button
				Intent intent = new Intent(activity, IT2025IncomeSalaryActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 6: { // Income from Property section button
				Intent intent = new Intent(activity, IT2025IncomePropertyActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 7: { // Capital Gains section button
				Intent intent = new Intent(activity, IT2025IncomeCapitalGainsActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 8: { // Business income section button
				Intent intent = new Intent(activity, IT2025IncomeBusinessActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 9: { // Income from agriculture section button
				Intent intent = new Intent(activity, IT2025IncomeAgricultureActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 10: { // Income from other sources section button
				Intent intent = new Intent(activity, IT2025IncomeOthersActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			case 11: { // Exemptions section button
				Intent intent = new Intent(activity, IT2025ExemptionsActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}

			// This branch is reached for any code above 11 and for negative codes, so a new button
			// needs its own case placed before this default.
			default: { // Section 80C deductions button
				Intent intent = new Intent(activity, IT2025DeductionsSection80cActivity.class);
				intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
				activity.startActivity(intent);
				break;
			}
		}
	}
}
