package app.listeners;

import android.content.Intent;
import android.view.View;

import com.rennorix.financeindia.ui.ITFY2023DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2023DeductionsSection80cActivity;
import com.rennorix.financeindia.ui.ITFY2023ExemptionsActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeAgricultureActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeBusinessProfessionActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeOthersActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomePropertyActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeSalaryActivity;
import com.rennorix.financeindia.ui.ITFY2023PersonalDetailsActivity;
import com.rennorix.financeindia.ui.ITFY2023TaxPaidActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2023Activity;

import java.util.ArrayList;

import app.model.AgricultureIncome;
import model.BusinessProfessionIncome;
import app.model.Exemptions;
import model.NewRegimeTaxData;
import model.OldRegimeTaxData;
import app.model.OtherDeductions;
import app.model.OtherIncome;
import app.model.PersonalDetails;
import app.model.PropertyIncome;
import app.model.SalaryIncome;
import app.model.Section80cDeductions;
import app.model.TaxPaid;
import tasks.IncomeTaxTask;

/**
 * Dispatches the year screen's buttons by action code. 0 and 1 open the deductions and tax paid
 * screens, 2 clears results, 3 calculates, 4 builds the report, 5 to 12 open the detail screens,
 * and any other value opens the 80C screen.
 */
public final class IncomeTaxFY2023NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final IncomeTaxFY2023Activity activity;

    public IncomeTaxFY2023NavigationClickListener(
        IncomeTaxFY2023Activity activity,
        int action
    ) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 1: {
                Intent intent = new Intent(activity, ITFY2023TaxPaidActivity.class);
                // Every opened screen gets the same year under the FINANCIAL_YEAR extra, so it
                // edits this year's rows.
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 0: {
                Intent intent = new Intent(activity, ITFY2023DeductionsOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                activity.resetCalculation();
                break;
            }
            case 3: {
                // Old results are cleared before new ones are computed, so results from an earlier
                // run are never shown alongside the new ones.
                activity.resetCalculation();
                // Both buttons are disabled so repeated taps cannot start overlapping
                // calculations. Nothing in this listener turns them back on.
                activity.calculateButton.setEnabled(false);
                activity.reportButton.setEnabled(false);
                // Load all saved data for the year and compute tax in the background
                PersonalDetails personalDetails = activity.repository.getPersonalDetails(activity.financialYear);
                SalaryIncome salaryIncome = activity.repository.getSalaryIncome(activity.financialYear);
                PropertyIncome propertyIncome = activity.repository.getPropertyIncome(activity.financialYear);
                ArrayList capitalGains = activity.repository.getCapitalGains(activity.financialYear);
                BusinessProfessionIncome businessProfessionIncome = activity.repository.getBusinessProfessionIncome(activity.financialYear);
                AgricultureIncome agricultureIncome = activity.repository.getAgricultureIncome(activity.financialYear);
                OtherIncome otherIncome = activity.repository.getOtherIncome(activity.financialYear);
                Exemptions exemptions = activity.repository.getExemptions(activity.financialYear);
                Section80cDeductions section80cDeductions = activity.repository.getSection80cDeductions(activity.financialYear);
                OtherDeductions otherDeductions = activity.repository.getOtherDeductions(activity.financialYear);
                TaxPaid taxPaid = activity.repository.getTaxPaid(activity.financialYear);

                // Both data sets hold the same loaded objects, not copies. A change made through
                // one is seen through the other.
                OldRegimeTaxData oldRegimeData = new OldRegimeTaxData();
                oldRegimeData.personalDetails = personalDetails;
                oldRegimeData.salaryIncome = salaryIncome;
                oldRegimeData.propertyIncome = propertyIncome;
                oldRegimeData.capitalGains = capitalGains;
                oldRegimeData.businessProfessionIncome = businessProfessionIncome;
                oldRegimeData.agricultureIncome = agricultureIncome;
                oldRegimeData.otherIncome = otherIncome;
                oldRegimeData.exemptions = exemptions;
                oldRegimeData.section80cDeductions = section80cDeductions;
                oldRegimeData.otherDeductions = otherDeductions;
                oldRegimeData.taxPaid = taxPaid;

                // Exemptions are not part of this data set
                NewRegimeTaxData newRegimeData = new NewRegimeTaxData(2);
                newRegimeData.personalDetails = personalDetails;
                newRegimeData.salaryIncome = salaryIncome;
                newRegimeData.propertyIncome = propertyIncome;
                newRegimeData.capitalGains = capitalGains;
                newRegimeData.businessProfessionIncome = businessProfessionIncome;
                newRegimeData.agricultureIncome = agricultureIncome;
                newRegimeData.otherIncome = otherIncome;
                newRegimeData.section80cDeductions = section80cDeductions;
                newRegimeData.otherDeductions = otherDeductions;
                newRegimeData.taxPaid = taxPaid;

                // A new task object is built for every click instead of reusing an earlier one.
                IncomeTaxTask task = new IncomeTaxTask(2);
                task.activity = activity;
                task.oldRegimeData = oldRegimeData;
                task.newRegimeData = newRegimeData;
                task.execute(new Void[0]);
                break;
            }
            case 4: {
                // The report reuses the data sets kept on the activity instead of reading the
                // repository again. It reflects whatever the activity holds, not edits made since.
                OldRegimeTaxData oldRegimeData = activity.oldRegimeData;
                NewRegimeTaxData newRegimeData = activity.newRegimeData;
                IncomeTaxTask task = new IncomeTaxTask(0);
                task.activity = activity;
                task.oldRegimeData = oldRegimeData;
                task.newRegimeData = newRegimeData;
                task.execute(new Void[0]);
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, ITFY2023PersonalDetailsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(activity, ITFY2023IncomeSalaryActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(activity, ITFY2023IncomePropertyActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 8: {
                Intent intent = new Intent(activity, ITFY2023IncomeCapitalGainsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(activity, ITFY2023IncomeBusinessProfessionActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 10: {
                Intent intent = new Intent(activity, ITFY2023IncomeAgricultureActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(activity, ITFY2023IncomeOthersActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            case 12: {
                Intent intent = new Intent(activity, ITFY2023ExemptionsActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            // Any action value not listed above, including unexpected ones, opens the 80C screen.
            default: {
                Intent intent = new Intent(activity, ITFY2023DeductionsSection80cActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
            }
        }
    }
}
