/*
 * Handles spinner selections for many finance and tax screens with one listener class. The type
 * number, fixed at construction, chooses which screen's handling runs and which activity class the
 * stored target is cast to. On report screens the selected position picks one prebuilt table and
 * swaps it into a shared container. On capital gains input screens it either calls the screen's
 * equity or debt setup, or inflates a property or gold form, repoints the activity's field
 * references at the new views and wires the reset and save buttons through numeric click codes.
 * The loan and deduction screens skip one call while a flag on the activity is set, and the
 * insurance screens rebuild a term spinner's adapter from a table keyed by an age derived from the
 * position.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import app.finance.AgeBracketTable;
import app.finance.AgeRateTableB;
import app.finance.SalaryHistoryTable;
import app.finance.SchemeConstants;
import app.report2.TableHeaders;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BondSGBActivity;
import com.rennorix.financeindia.ui.CapitalGainsTaxActivity;
import com.rennorix.financeindia.ui.EPFActivity;
import com.rennorix.financeindia.ui.GratuityActivity;
import com.rennorix.financeindia.ui.IT2024IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.IT2025IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.IT2026IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.IT2027IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2018DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2018IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2019DeductionsOthersActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.IncomeTax2024Activity;
import com.rennorix.financeindia.ui.IncomeTax2025Activity;
import com.rennorix.financeindia.ui.IncomeTax2026Activity;
import com.rennorix.financeindia.ui.IncomeTax2027Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2018Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2019Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2020Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2021Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2022Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2023Activity;
import com.rennorix.financeindia.ui.LoanActivity;
import com.rennorix.financeindia.ui.PLIAEAActivity;
import com.rennorix.financeindia.ui.PLIChildActivity;
import com.rennorix.financeindia.ui.PLIEAActivity;
import base.BaseActivity;
import v4.OptionLister;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One instance serves one spinner, and many screens reuse this class with type as the only switch.
 * Every branch casts target to one concrete activity class, so pairing a type with the wrong
 * activity makes the first selection throw ClassCastException. Apart from its two final fields the
 * listener keeps no state. Every flag and view reference it changes lives on the target activity.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    /**
     * Activity whose fields the branches read and overwrite. After inflating a form, a branch
     * writes the new views back into this activity's public fields, and that write-back is how the
     * rest of the activity sees them.
     */
    public final BaseActivity target;
    /**
     * Branch selector. Values 0 to 13 run inline blocks in onItemSelected and 14 to 28 run the
     * private helpers. Any other int, negative values included, falls into the default branch,
     * which expects a PLIEAActivity target.
     */
    public final int type;

    /**
     * Only stores its arguments. Nothing is inflated or cast until the spinner delivers its first
     * selection, so a type that does not match the activity is not detected here.
     */
    public SpinnerItemListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    /**
     * Empty body, so this screen is left exactly as it was when a selection is cleared. Each
     * nothingSelected method in this class is empty in the same way.
     */
    private final void nothingSelectedFy2019Cgt(AdapterView adapterView) {
    }

    private final void nothingSelectedFy2020Cgt(AdapterView adapterView) {
    }

    private final void nothingSelectedFy2021Cgt(AdapterView adapterView) {
    }

    private final void nothingSelectedFy2022Cgt(AdapterView adapterView) {
    }

    private final void nothingSelectedFy2023Cgt(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTax2024(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTax2025(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTax2026(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTax2027(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTaxFy2018(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTaxFy2019(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTaxFy2020(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTaxFy2021(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTaxFy2022(AdapterView adapterView) {
    }

    private final void nothingSelectedIncomeTaxFy2023(AdapterView adapterView) {
    }

    private final void nothingSelectedLoan(AdapterView adapterView) {
    }

    private final void nothingSelectedPliAea(AdapterView adapterView) {
    }

    private final void nothingSelectedPliChild(AdapterView adapterView) {
    }

    private final void nothingSelectedPliEa(AdapterView adapterView) {
    }

    /**
     * Runs for type 14. Positions 0 and 2 go to showEquityLayout and 1, 3, 6 and 7 go to
     * showDebtLayout. Position 4 builds the property form and 5 the gold form, and any position
     * from 8 up does nothing. For example, picking position 7 behaves exactly like position 1. The
     * two form builders differ only in the improvement fields and the click codes they wire.
     */
    private final void handleFy2022CgtSelection(AdapterView adapterView, View view, int i, long j) {
        // Throws ClassCastException unless this listener was created with a FY2022 capital gains
        // input activity as its target.
        ITFY2022IncomeCapitalGainsInputActivity iTFY2022IncomeCapitalGainsInputActivity = (ITFY2022IncomeCapitalGainsInputActivity) this.target;
        switch (i) {
            case 0:
                // The equity and debt setups are static methods on the activity that take the
                // instance, so this listener does no view work itself for these positions.
                ITFY2022IncomeCapitalGainsInputActivity.showEquityLayout(iTFY2022IncomeCapitalGainsInputActivity);
                return;
            case 1:
            case 3:
            case 6:
            case 7:
                // Four positions share the debt setup. A spinner position listed in none of these
                // cases reaches the default and changes nothing.
                ITFY2022IncomeCapitalGainsInputActivity.showDebtLayout(iTFY2022IncomeCapitalGainsInputActivity);
                return;
            case 2:
                ITFY2022IncomeCapitalGainsInputActivity.showEquityLayout(iTFY2022IncomeCapitalGainsInputActivity);
                return;
            case 4:
                // The old form must be cleared first because the property and gold layouts reuse
                // the same view ids. With the previous form still attached, findViewById could
                // return its fields instead of the new ones.
                iTFY2022IncomeCapitalGainsInputActivity.assetTypeLayout.removeAllViews();
                // The container is passed only so the layout gets proper layout parameters.
                // Passing false keeps the view detached until the explicit addView below.
                View cgtFy2022InputAssetProperty = iTFY2022IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2022_cgt_input_asset_property, iTFY2022IncomeCapitalGainsInputActivity.assetTypeLayout, false);
                // Attaching must come before the lookups that follow, because the activity's
                // findViewById searches only views already in its window hierarchy.
                iTFY2022IncomeCapitalGainsInputActivity.assetTypeLayout.addView(cgtFy2022InputAssetProperty);
                ((TextView) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2022IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                // From here on, the activity's public field references are pointed at the freshly
                // attached views. The removed form's views are no longer on screen, so a reference
                // kept from them would not reflect what the user sees.
                iTFY2022IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                iTFY2022IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                iTFY2022IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                iTFY2022IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                // The improvement amount and date exist only in the property layout, which is why
                // the gold branch below binds neither of them.
                iTFY2022IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                // The numeric argument picks the action inside ITFY2022IncomeCapitalGainsInputClickListener. In the
                // property form, 0 is the improvement date field, 1 reset and 2 save; the gold
                // form below uses 3 and 4. These numbers must stay in step with that listener's
                // own dispatch.
                iTFY2022IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(iTFY2022IncomeCapitalGainsInputActivity, 0));
                // Sold price, expenses and date are bound in both the property and gold branches,
                // so these three references follow whichever form was built last.
                iTFY2022IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                iTFY2022IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                iTFY2022IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                ((MaterialButton) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(iTFY2022IncomeCapitalGainsInputActivity, 1));
                ((MaterialButton) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(iTFY2022IncomeCapitalGainsInputActivity, 2));
                // Reassigned on every form build, so the reference matches the label that
                // findViewById returns after the swap.
                iTFY2022IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                // Called only after every date field is bound, so anything it reads from the
                // activity's fields already refers to the new property form.
                iTFY2022IncomeCapitalGainsInputActivity.setDatePickerListeners();
                // Runs as the final step, once every field reference points into the new form.
                iTFY2022IncomeCapitalGainsInputActivity.clearInputs();
                return;
            case 5:
                // Gold branch. It uses the same clear, inflate and attach sequence as the property
                // branch, with the gold layout in place of the property one.
                iTFY2022IncomeCapitalGainsInputActivity.assetTypeLayout.removeAllViews();
                View cgtFy2022InputAssetGold = iTFY2022IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2022_cgt_input_asset_gold, iTFY2022IncomeCapitalGainsInputActivity.assetTypeLayout, false);
                iTFY2022IncomeCapitalGainsInputActivity.assetTypeLayout.addView(cgtFy2022InputAssetGold);
                ((TextView) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2022IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                // Only the purchase and sale fields are bound here. improvementCostInput and
                // improvementDateInput are not reassigned in this branch and keep whatever they
                // held before.
                iTFY2022IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                iTFY2022IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                iTFY2022IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                iTFY2022IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                iTFY2022IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                iTFY2022IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                ((MaterialButton) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(iTFY2022IncomeCapitalGainsInputActivity, 3));
                ((MaterialButton) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(iTFY2022IncomeCapitalGainsInputActivity, 4));
                // The gold form's error label, looked up after attachment like the other fields.
                iTFY2022IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iTFY2022IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                // Same order as the property branch: the date listeners and the clearing call come
                // only after all fields are rebound.
                iTFY2022IncomeCapitalGainsInputActivity.setDatePickerListeners();
                iTFY2022IncomeCapitalGainsInputActivity.clearInputs();
                return;
            // Any position not matched above leaves the current form and field references as they
            // are.
            default:
                return;
        }
    }

    /**
     * Runs for type 15 with the same position-to-asset mapping as the FY2022 handler. Here the
     * form container is assetSelectorLayout, the click listener is ItfyCapitalGainsClickListener
     * and the closing calls are setDateClickListeners and resetFields. The codes follow the same
     * split: 0 for the improvement date, 1 and 2 for the property form's reset and save, and 3 and
     * 4 for the gold form's.
     */
    private final void handleFy2023CgtSelection(AdapterView adapterView, View view, int i, long j) {
        // Throws ClassCastException unless the target is the FY2023 capital gains input activity.
        ITFY2023IncomeCapitalGainsInputActivity iTFY2023IncomeCapitalGainsInputActivity = (ITFY2023IncomeCapitalGainsInputActivity) this.target;
        switch (i) {
            case 0:
                // Positions 0 and 2 both go to showEquityLayout. Neither one touches the container
                // directly.
                ITFY2023IncomeCapitalGainsInputActivity.showEquityLayout(iTFY2023IncomeCapitalGainsInputActivity);
                return;
            case 1:
            case 3:
            case 6:
            case 7:
                // Positions 1, 3, 6 and 7 share the debt setup. Entries past position 7 are not
                // handled here.
                ITFY2023IncomeCapitalGainsInputActivity.showDebtLayout(iTFY2023IncomeCapitalGainsInputActivity);
                return;
            case 2:
                ITFY2023IncomeCapitalGainsInputActivity.showEquityLayout(iTFY2023IncomeCapitalGainsInputActivity);
                return;
            case 4:
                // The old form is removed first so that the shared ids resolve only inside the new
                // form.
                iTFY2023IncomeCapitalGainsInputActivity.assetSelectorLayout.removeAllViews();
                // Property layout for this year, inflated without being attached to its parent.
                View inflate = iTFY2023IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2023_cgt_input_asset_property, iTFY2023IncomeCapitalGainsInputActivity.assetSelectorLayout, false);
                // Must be attached before the lookups below can find its children.
                iTFY2023IncomeCapitalGainsInputActivity.assetSelectorLayout.addView(inflate);
                ((TextView) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2023IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                // Purchase price, expenses and date are rebound from the newly attached form.
                iTFY2023IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                iTFY2023IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                iTFY2023IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                // The improvement fields are bound only in this property branch.
                iTFY2023IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                iTFY2023IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                // Code 0 on this listener belongs to the improvement date field.
                iTFY2023IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new ItfyCapitalGainsClickListener(iTFY2023IncomeCapitalGainsInputActivity, 0));
                // The sale fields are rebound here, and again in the gold branch.
                iTFY2023IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                iTFY2023IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                iTFY2023IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                ((MaterialButton) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ItfyCapitalGainsClickListener(iTFY2023IncomeCapitalGainsInputActivity, 1));
                ((MaterialButton) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ItfyCapitalGainsClickListener(iTFY2023IncomeCapitalGainsInputActivity, 2));
                // The error label is rebound along with the rest of the form.
                iTFY2023IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                // The date listeners and the reset run only after all references have been
                // rebound, so they act on the new form.
                iTFY2023IncomeCapitalGainsInputActivity.setDateClickListeners();
                iTFY2023IncomeCapitalGainsInputActivity.resetFields();
                return;
            case 5:
                // The gold form for this year replaces whatever form was shown before.
                iTFY2023IncomeCapitalGainsInputActivity.assetSelectorLayout.removeAllViews();
                // Inflated with the container as the layout parent but not yet attached.
                View inflate2 = iTFY2023IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2023_cgt_input_asset_gold, iTFY2023IncomeCapitalGainsInputActivity.assetSelectorLayout, false);
                iTFY2023IncomeCapitalGainsInputActivity.assetSelectorLayout.addView(inflate2);
                ((TextView) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2023IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                // Gold fields cover purchase and sale only, with no improvement inputs.
                iTFY2023IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                iTFY2023IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                iTFY2023IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                iTFY2023IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                iTFY2023IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                iTFY2023IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                ((MaterialButton) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ItfyCapitalGainsClickListener(iTFY2023IncomeCapitalGainsInputActivity, 3));
                ((MaterialButton) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ItfyCapitalGainsClickListener(iTFY2023IncomeCapitalGainsInputActivity, 4));
                // Error label from the gold form.
                iTFY2023IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iTFY2023IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                iTFY2023IncomeCapitalGainsInputActivity.setDateClickListeners();
                iTFY2023IncomeCapitalGainsInputActivity.resetFields();
                return;
            // Unmatched positions change nothing on this screen.
            default:
                return;
        }
    }

    /**
     * Runs for type 16. Positions 0 to 5 each show one prebuilt table in reportLayout, in this
     * order: info, income input, exemptions, slabs, deductions and paid tax. Other positions leave
     * the current table in place. The tables are only moved in and out of the container here and
     * never rebuilt, so they show whatever the activity last put in them.
     */
    private final void showIncomeTax2024Fields(AdapterView adapterView, View view, int i, long j) {
        // Throws ClassCastException unless the target is the 2024 income tax report activity.
        IncomeTax2024Activity incomeTax2024Activity = (IncomeTax2024Activity) this.target;
        if (i == 0) {
            // Detaching the current table first keeps a single table visible. It also lets a table
            // be shown again later, because addView throws IllegalStateException for a child that
            // still has a parent.
            incomeTax2024Activity.reportLayout.removeAllViews();
            // Position 0 shows infoTable.
            incomeTax2024Activity.reportLayout.addView(incomeTax2024Activity.infoTable);
            return;
        } else if (i == 1) {
            incomeTax2024Activity.reportLayout.removeAllViews();
            // Position 1 shows incomeInputTable.
            incomeTax2024Activity.reportLayout.addView(incomeTax2024Activity.incomeInputTable);
            return;
        } else if (i == 2) {
            incomeTax2024Activity.reportLayout.removeAllViews();
            // Position 2 shows exemptionsTable.
            incomeTax2024Activity.reportLayout.addView(incomeTax2024Activity.exemptionsTable);
            return;
        } else if (i == 3) {
            incomeTax2024Activity.reportLayout.removeAllViews();
            // Position 3 shows reportSlabsTable.
            incomeTax2024Activity.reportLayout.addView(incomeTax2024Activity.reportSlabsTable);
            return;
        } else if (i == 4) {
            incomeTax2024Activity.reportLayout.removeAllViews();
            // Position 4 shows deductionsTable.
            incomeTax2024Activity.reportLayout.addView(incomeTax2024Activity.deductionsTable);
            return;
        } else if (i != 5) {
            return;
        } else {
            incomeTax2024Activity.reportLayout.removeAllViews();
            // Position 5 shows paidTaxTable after the usual clear.
            incomeTax2024Activity.reportLayout.addView(incomeTax2024Activity.paidTaxTable);
            return;
        }
    }

    /**
     * Runs for type 17. The mapping does not follow the field numbers: position 0 shows
     * reportTable6, 1 shows reportTable1, 2 shows reportTable3, 3 shows reportTable2, 4 shows
     * reportTable4 and 5 shows reportTable5. For example, choosing position 3 puts reportTable2
     * into reportLayout. Renumbering the tables therefore means updating every branch of this
     * chain.
     */
    private final void showIncomeTax2025Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTax2025Activity incomeTax2025Activity = (IncomeTax2025Activity) this.target;
        if (i == 0) {
            incomeTax2025Activity.reportLayout.removeAllViews();
            // Position 0 maps to the sixth table, not the first.
            incomeTax2025Activity.reportLayout.addView(incomeTax2025Activity.reportTable6);
            return;
        } else if (i == 1) {
            incomeTax2025Activity.reportLayout.removeAllViews();
            // Position 1 shows reportTable1.
            incomeTax2025Activity.reportLayout.addView(incomeTax2025Activity.reportTable1);
            return;
        } else if (i == 2) {
            incomeTax2025Activity.reportLayout.removeAllViews();
            // Position 2 shows reportTable3, while position 3 below shows reportTable2, so this
            // pair is swapped relative to position order.
            incomeTax2025Activity.reportLayout.addView(incomeTax2025Activity.reportTable3);
            return;
        } else if (i == 3) {
            incomeTax2025Activity.reportLayout.removeAllViews();
            // Position 3 shows reportTable2.
            incomeTax2025Activity.reportLayout.addView(incomeTax2025Activity.reportTable2);
            return;
        } else if (i == 4) {
            incomeTax2025Activity.reportLayout.removeAllViews();
            incomeTax2025Activity.reportLayout.addView(incomeTax2025Activity.reportTable4);
            return;
        } else if (i != 5) {
            return;
        } else {
            incomeTax2025Activity.reportLayout.removeAllViews();
            incomeTax2025Activity.reportLayout.addView(incomeTax2025Activity.reportTable5);
            return;
        }
    }

    /**
     * Runs for type 18. It uses the same order as the 2025 screen with word-named tables: Six,
     * One, Three, Two, Four and Five for positions 0 to 5. Any other position keeps the table that
     * is shown.
     */
    private final void showIncomeTax2026Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTax2026Activity incomeTax2026Activity = (IncomeTax2026Activity) this.target;
        if (i == 0) {
            incomeTax2026Activity.reportLayout.removeAllViews();
            // Position 0 shows resultTableSix.
            incomeTax2026Activity.reportLayout.addView(incomeTax2026Activity.resultTableSix);
            return;
        } else if (i == 1) {
            incomeTax2026Activity.reportLayout.removeAllViews();
            incomeTax2026Activity.reportLayout.addView(incomeTax2026Activity.resultTableOne);
            return;
        } else if (i == 2) {
            incomeTax2026Activity.reportLayout.removeAllViews();
            incomeTax2026Activity.reportLayout.addView(incomeTax2026Activity.resultTableThree);
            return;
        } else if (i == 3) {
            incomeTax2026Activity.reportLayout.removeAllViews();
            // Position 3 shows resultTableTwo, matching the swap used on the 2025 screen.
            incomeTax2026Activity.reportLayout.addView(incomeTax2026Activity.resultTableTwo);
            return;
        } else if (i == 4) {
            incomeTax2026Activity.reportLayout.removeAllViews();
            incomeTax2026Activity.reportLayout.addView(incomeTax2026Activity.resultTableFour);
            return;
        } else if (i != 5) {
            return;
        } else {
            incomeTax2026Activity.reportLayout.removeAllViews();
            incomeTax2026Activity.reportLayout.addView(incomeTax2026Activity.resultTableFive);
            return;
        }
    }

    /**
     * Runs for type 19. Positions 0 to 5 show the other sources, salary, capital gains, property,
     * business and agriculture tables in that order. Other positions do nothing.
     */
    private final void showIncomeTax2027Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTax2027Activity incomeTax2027Activity = (IncomeTax2027Activity) this.target;
        if (i == 0) {
            incomeTax2027Activity.reportLayout.removeAllViews();
            // Position 0 shows otherSourcesTable, not the salary table.
            incomeTax2027Activity.reportLayout.addView(incomeTax2027Activity.otherSourcesTable);
            return;
        } else if (i == 1) {
            incomeTax2027Activity.reportLayout.removeAllViews();
            incomeTax2027Activity.reportLayout.addView(incomeTax2027Activity.salaryTable);
            return;
        } else if (i == 2) {
            incomeTax2027Activity.reportLayout.removeAllViews();
            incomeTax2027Activity.reportLayout.addView(incomeTax2027Activity.capitalGainsTable);
            return;
        } else if (i == 3) {
            incomeTax2027Activity.reportLayout.removeAllViews();
            incomeTax2027Activity.reportLayout.addView(incomeTax2027Activity.propertyTable);
            return;
        } else if (i == 4) {
            incomeTax2027Activity.reportLayout.removeAllViews();
            incomeTax2027Activity.reportLayout.addView(incomeTax2027Activity.businessTable);
            return;
        } else if (i != 5) {
            return;
        } else {
            incomeTax2027Activity.reportLayout.removeAllViews();
            incomeTax2027Activity.reportLayout.addView(incomeTax2027Activity.agricultureTable);
            return;
        }
    }

    /**
     * Runs for type 20 with only two choices: position 0 shows salaryTable and position 1 shows
     * propertyTable. A spinner with more entries gets no reaction for the extra positions.
     */
    private final void showIncomeTaxFy2018Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTaxFY2018Activity incomeTaxFY2018Activity = (IncomeTaxFY2018Activity) this.target;
        if (i == 0) {
            incomeTaxFY2018Activity.reportLayout.removeAllViews();
            // The salary table replaces whatever was in reportLayout.
            incomeTaxFY2018Activity.reportLayout.addView(incomeTaxFY2018Activity.salaryTable);
            return;
        } else if (i != 1) {
            return;
        } else {
            incomeTaxFY2018Activity.reportLayout.removeAllViews();
            incomeTaxFY2018Activity.reportLayout.addView(incomeTaxFY2018Activity.propertyTable);
            return;
        }
    }

    /**
     * Runs for type 21. Position 0 shows firstTable and position 1 shows secondTable, and anything
     * else is ignored.
     */
    private final void showIncomeTaxFy2019Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTaxFY2019Activity incomeTaxFY2019Activity = (IncomeTaxFY2019Activity) this.target;
        if (i == 0) {
            incomeTaxFY2019Activity.reportLayout.removeAllViews();
            incomeTaxFY2019Activity.reportLayout.addView(incomeTaxFY2019Activity.firstTable);
            return;
        } else if (i != 1) {
            return;
        } else {
            incomeTaxFY2019Activity.reportLayout.removeAllViews();
            incomeTaxFY2019Activity.reportLayout.addView(incomeTaxFY2019Activity.secondTable);
            return;
        }
    }

    /**
     * Runs for type 22. Positions 0 to 4 map straight onto the first to fifth tables, so position
     * 3 shows fourthTable. Position 5 or above leaves the layout as it is.
     */
    private final void showIncomeTaxFy2020Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTaxFY2020Activity incomeTaxFY2020Activity = (IncomeTaxFY2020Activity) this.target;
        if (i == 0) {
            incomeTaxFY2020Activity.reportLayout.removeAllViews();
            incomeTaxFY2020Activity.reportLayout.addView(incomeTaxFY2020Activity.firstTable);
            return;
        } else if (i == 1) {
            incomeTaxFY2020Activity.reportLayout.removeAllViews();
            incomeTaxFY2020Activity.reportLayout.addView(incomeTaxFY2020Activity.secondTable);
            return;
        } else if (i == 2) {
            incomeTaxFY2020Activity.reportLayout.removeAllViews();
            incomeTaxFY2020Activity.reportLayout.addView(incomeTaxFY2020Activity.thirdTable);
            return;
        } else if (i == 3) {
            incomeTaxFY2020Activity.reportLayout.removeAllViews();
            // Position 3 shows fourthTable.
            incomeTaxFY2020Activity.reportLayout.addView(incomeTaxFY2020Activity.fourthTable);
            return;
        } else if (i != 4) {
            return;
        } else {
            incomeTaxFY2020Activity.reportLayout.removeAllViews();
            incomeTaxFY2020Activity.reportLayout.addView(incomeTaxFY2020Activity.fifthTable);
            return;
        }
    }

    /**
     * Runs for type 23. Positions 0 and 6 do nothing, positions 1 to 5 show reportTable1 to
     * reportTable5, position 7 shows reportTable6 and position 8 shows reportTable2 again. For
     * example, choosing position 8 after position 2 removes and re-adds the same table, which the
     * removeAllViews before addView makes possible.
     */
    private final void showIncomeTaxFy2021Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTaxFY2021Activity incomeTaxFY2021Activity = (IncomeTaxFY2021Activity) this.target;
        switch (i) {
            // Position 1 shows reportTable1. Position 0 has no case and goes to the default.
            case 1:
                incomeTaxFY2021Activity.reportLayout.removeAllViews();
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable1);
                return;
            case 2:
                incomeTaxFY2021Activity.reportLayout.removeAllViews();
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable2);
                return;
            case 3:
                incomeTaxFY2021Activity.reportLayout.removeAllViews();
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable3);
                return;
            case 4:
                incomeTaxFY2021Activity.reportLayout.removeAllViews();
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable4);
                return;
            case 5:
                incomeTaxFY2021Activity.reportLayout.removeAllViews();
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable5);
                return;
            // Position 6 shares the do-nothing path with every unmatched position, including 0, so
            // the table already shown stays.
            case 6:
            default:
                return;
            // Position 7 shows reportTable6, the last table.
            case 7:
                incomeTaxFY2021Activity.reportLayout.removeAllViews();
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable6);
                return;
            // Position 8 reuses reportTable2, the same table that position 2 shows.
            case 8:
                incomeTaxFY2021Activity.reportLayout.removeAllViews();
                incomeTaxFY2021Activity.reportLayout.addView(incomeTaxFY2021Activity.reportTable2);
                return;
        }
    }

    /**
     * Runs for type 24. Positions 1, 2, 3, 5, 7 and 8 show reportTable1, 4, 5, 6, 2 and 3 in that
     * order. Positions 0, 4 and 6, and any position not matched, keep the current table. For
     * example, position 2 shows reportTable4, not reportTable2.
     */
    private final void showIncomeTaxFy2022Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTaxFY2022Activity incomeTaxFY2022Activity = (IncomeTaxFY2022Activity) this.target;
        switch (i) {
            case 1:
                incomeTaxFY2022Activity.reportLayout.removeAllViews();
                incomeTaxFY2022Activity.reportLayout.addView(incomeTaxFY2022Activity.reportTable1);
                return;
            case 2:
                incomeTaxFY2022Activity.reportLayout.removeAllViews();
                // Position 2 shows the fourth table.
                incomeTaxFY2022Activity.reportLayout.addView(incomeTaxFY2022Activity.reportTable4);
                return;
            case 3:
                incomeTaxFY2022Activity.reportLayout.removeAllViews();
                incomeTaxFY2022Activity.reportLayout.addView(incomeTaxFY2022Activity.reportTable5);
                return;
            // Positions 4 and 6 are grouped with the default and leave reportLayout unchanged.
            case 4:
            case 6:
            default:
                return;
            case 5:
                incomeTaxFY2022Activity.reportLayout.removeAllViews();
                incomeTaxFY2022Activity.reportLayout.addView(incomeTaxFY2022Activity.reportTable6);
                return;
            // Position 7 shows reportTable2.
            case 7:
                incomeTaxFY2022Activity.reportLayout.removeAllViews();
                incomeTaxFY2022Activity.reportLayout.addView(incomeTaxFY2022Activity.reportTable2);
                return;
            // Position 8 shows reportTable3.
            case 8:
                incomeTaxFY2022Activity.reportLayout.removeAllViews();
                incomeTaxFY2022Activity.reportLayout.addView(incomeTaxFY2022Activity.reportTable3);
                return;
        }
    }

    /**
     * Runs for type 25 with the same mapping as the FY2022 screen. Positions 1, 2, 3, 5, 7 and 8
     * show reportTable1, 4, 5, 6, 2 and 3, and positions 0, 4 and 6 leave the layout unchanged.
     */
    private final void showIncomeTaxFy2023Fields(AdapterView adapterView, View view, int i, long j) {
        IncomeTaxFY2023Activity incomeTaxFY2023Activity = (IncomeTaxFY2023Activity) this.target;
        switch (i) {
            case 1:
                incomeTaxFY2023Activity.reportLayout.removeAllViews();
                incomeTaxFY2023Activity.reportLayout.addView(incomeTaxFY2023Activity.reportTable1);
                return;
            // Position 2 shows the fourth table, as on the FY2022 screen.
            case 2:
                incomeTaxFY2023Activity.reportLayout.removeAllViews();
                incomeTaxFY2023Activity.reportLayout.addView(incomeTaxFY2023Activity.reportTable4);
                return;
            case 3:
                incomeTaxFY2023Activity.reportLayout.removeAllViews();
                incomeTaxFY2023Activity.reportLayout.addView(incomeTaxFY2023Activity.reportTable5);
                return;
            // Positions 4 and 6 do nothing here, as does any unmatched position.
            case 4:
            case 6:
            default:
                return;
            case 5:
                incomeTaxFY2023Activity.reportLayout.removeAllViews();
                incomeTaxFY2023Activity.reportLayout.addView(incomeTaxFY2023Activity.reportTable6);
                return;
            case 7:
                incomeTaxFY2023Activity.reportLayout.removeAllViews();
                incomeTaxFY2023Activity.reportLayout.addView(incomeTaxFY2023Activity.reportTable2);
                return;
            case 8:
                incomeTaxFY2023Activity.reportLayout.removeAllViews();
                incomeTaxFY2023Activity.reportLayout.addView(incomeTaxFY2023Activity.reportTable3);
                return;
        }
    }

    /**
     * Runs for type 26 and rebuilds the loan input form for one of four calculation modes.
     * Positions 0 to 3 inflate the EMI, loan amount, interest rate and loan term layouts. Each
     * mode binds the inputs its layout holds and wires the calculate and reset buttons with one
     * pair of codes: 0 and 1, 2 and 3, 4 and 5, or 6 and 7.
     */
    private final void showLoanInputs(AdapterView adapterView, View view, int i, long j) {
        LoanActivity loanActivity = (LoanActivity) this.target;
        // One-shot guard. When the flag is true the call only clears it, so exactly one selection
        // leaves the current form untouched and every later selection rebuilds it.
        if (loanActivity.initialized) {
            loanActivity.initialized = false;
            return;
        } else if (i == 0) {
            // The container is looked up on each rebuild and stored back on the activity.
            loanActivity.inputLayout = (LinearLayout) loanActivity.findViewById(R.id.layoutBankLoanCalculationTypeSelector);
            // Clearing first keeps only one mode's fields in the hierarchy, so the shared ids
            // looked up below resolve to the new layout.
            loanActivity.inputLayout.removeAllViews();
            // EMI mode layout, inflated detached and attached on the next step.
            View bankLoanInputBasicEmi = loanActivity.getLayoutInflater().inflate(R.layout.layout_bank_loan_input_basic_emi, loanActivity.inputLayout, false);
            loanActivity.inputLayout.addView(bankLoanInputBasicEmi);
            // EMI mode binds the loan amount, annual rate, term and term unit spinner, but no EMI
            // amount field.
            loanActivity.loanAmountInput = (EditText) loanActivity.findViewById(R.id.editBankLoanAmount);
            loanActivity.interestRateInput = (EditText) loanActivity.findViewById(R.id.editBankLoanAnnualInterestRate);
            loanActivity.tenureInput = (EditText) loanActivity.findViewById(R.id.editBankLoanTerm);
            // The term unit spinner is rebound to the one in the inflated layout, like the text
            // inputs.
            loanActivity.periodUnitSpinner = (Spinner) loanActivity.findViewById(R.id.spinnerBankLoanTermType);
            loanActivity.primaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanCalculate);
            // The click listener receives this spinner listener rather than the activity and
            // reaches the loan screen through target. Code 0 is calculate for the EMI mode.
            loanActivity.primaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 0));
            loanActivity.secondaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanReset);
            // Code 1 is reset for the EMI mode.
            loanActivity.secondaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 1));
            // Runs last for each mode, once the new inputs and both buttons are in place.
            loanActivity.clearResults();
            return;
        } else if (i == 1) {
            // Loan amount mode, with the same container handling as the EMI mode.
            loanActivity.inputLayout = (LinearLayout) loanActivity.findViewById(R.id.layoutBankLoanCalculationTypeSelector);
            loanActivity.inputLayout.removeAllViews();
            // This layout holds an EMI amount field in place of a loan amount field.
            View bankLoanInputBasicLoanAmount = loanActivity.getLayoutInflater().inflate(R.layout.layout_bank_loan_input_basic_loan_amount, loanActivity.inputLayout, false);
            loanActivity.inputLayout.addView(bankLoanInputBasicLoanAmount);
            // This mode binds the rate, term, term unit and EMI amount. loanAmountInput is not
            // reassigned here.
            loanActivity.interestRateInput = (EditText) loanActivity.findViewById(R.id.editBankLoanAnnualInterestRate);
            loanActivity.tenureInput = (EditText) loanActivity.findViewById(R.id.editBankLoanTerm);
            loanActivity.periodUnitSpinner = (Spinner) loanActivity.findViewById(R.id.spinnerBankLoanTermType);
            // extraInput is bound to the EMI amount field in this mode and the two after it, but
            // not in the EMI mode.
            loanActivity.extraInput = (EditText) loanActivity.findViewById(R.id.editBankLoanEMIAmount);
            loanActivity.primaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanCalculate);
            // Codes 2 and 3 are this mode's calculate and reset.
            loanActivity.primaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 2));
            loanActivity.secondaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanReset);
            loanActivity.secondaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 3));
            loanActivity.clearResults();
            return;
        } else if (i == 2) {
            // Interest rate mode, with the same clear, inflate and attach steps.
            loanActivity.inputLayout = (LinearLayout) loanActivity.findViewById(R.id.layoutBankLoanCalculationTypeSelector);
            loanActivity.inputLayout.removeAllViews();
            // This layout has no interest rate field.
            View bankLoanInputBasicInterestRate = loanActivity.getLayoutInflater().inflate(R.layout.layout_bank_loan_input_basic_interest_rate, loanActivity.inputLayout, false);
            loanActivity.inputLayout.addView(bankLoanInputBasicInterestRate);
            // Binds the amount, term, unit and EMI amount. interestRateInput is not reassigned in
            // this mode.
            loanActivity.loanAmountInput = (EditText) loanActivity.findViewById(R.id.editBankLoanAmount);
            loanActivity.tenureInput = (EditText) loanActivity.findViewById(R.id.editBankLoanTerm);
            loanActivity.periodUnitSpinner = (Spinner) loanActivity.findViewById(R.id.spinnerBankLoanTermType);
            loanActivity.extraInput = (EditText) loanActivity.findViewById(R.id.editBankLoanEMIAmount);
            loanActivity.primaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanCalculate);
            // Codes 4 and 5 are this mode's calculate and reset.
            loanActivity.primaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 4));
            loanActivity.secondaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanReset);
            loanActivity.secondaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 5));
            loanActivity.clearResults();
            return;
        } else if (i != 3) {
            return;
        } else {
            // Loan term mode.
            loanActivity.inputLayout = (LinearLayout) loanActivity.findViewById(R.id.layoutBankLoanCalculationTypeSelector);
            loanActivity.inputLayout.removeAllViews();
            // This layout holds no term field and no term unit spinner.
            View bankLoanInputBasicLoanTerm = loanActivity.getLayoutInflater().inflate(R.layout.layout_bank_loan_input_basic_loan_term, loanActivity.inputLayout, false);
            loanActivity.inputLayout.addView(bankLoanInputBasicLoanTerm);
            // Term mode binds the amount, rate and EMI amount. Neither tenureInput nor
            // periodUnitSpinner is reassigned.
            loanActivity.loanAmountInput = (EditText) loanActivity.findViewById(R.id.editBankLoanAmount);
            loanActivity.interestRateInput = (EditText) loanActivity.findViewById(R.id.editBankLoanAnnualInterestRate);
            loanActivity.extraInput = (EditText) loanActivity.findViewById(R.id.editBankLoanEMIAmount);
            loanActivity.primaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanCalculate);
            // Codes 6 and 7 are this mode's calculate and reset.
            loanActivity.primaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 6));
            loanActivity.secondaryButton = (MaterialButton) loanActivity.findViewById(R.id.buttonBankLoanReset);
            loanActivity.secondaryButton.setOnClickListener(new LoanCalculationTypeClickListener(this, 7));
            // Same closing call as the other three modes.
            loanActivity.clearResults();
            return;
        }
    }

    /**
     * Runs for type 27 and refills the term spinner for the selected age. The age is the position
     * plus 19, compared as a string with column 0 of each row in SchemeConstants.ageTable. Each
     * match adds column 1 followed by " years". For example, position 2 gives "21", and rows
     * {"21","10"} and {"21","15"} would produce ["10 years", "15 years"].
     */
    private final void populatePliAeaTenures(AdapterView adapterView, View view, int i, long j) {
        PLIAEAActivity pLIAEAActivity = (PLIAEAActivity) this.target;
        // Position 0 corresponds to 19, so the spinner's entries must start at that age and rise
        // by one for the lookup to line up.
        String valueOf = String.valueOf(i + 19);
        // A fresh list is built on every selection, so terms from a previous age never carry over.
        ArrayList arrayList = new ArrayList();
        // All rows are scanned in table order, so the result keeps the table's order and repeats
        // any duplicate rows.
        for (String[] strArr : SchemeConstants.ageTable) {
            // Exact string match, so "19" does not match a cell holding "019" or "19 ".
            if (strArr[0].equals(valueOf)) {
                // Column 1 must exist for every matching row, otherwise indexing it throws
                // ArrayIndexOutOfBoundsException.
                arrayList.add(strArr[1] + " years");
            }
        }
        // If no row matches, the list is empty and the adapter simply has no items. No error is
        // raised.
        ArrayAdapter arrayAdapter = new ArrayAdapter(pLIAEAActivity, android.R.layout.simple_spinner_dropdown_item, arrayList);
        // The new adapter replaces the previous term list entirely.
        pLIAEAActivity.termSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Runs for type 28. The key is the position plus 5, so position 0 looks up "5" and position 3
     * looks up "8". OptionLister.buildTermOptions turns that key and AgeBracketTable.bracketRows
     * into the list shown in the term spinner.
     */
    private final void populatePliChildTenures(AdapterView adapterView, View view, int i, long j) {
        PLIChildActivity pLIChildActivity = (PLIChildActivity) this.target;
        // The option list and adapter are built in a single expression from the position-derived
        // key.
        ArrayAdapter arrayAdapter = new ArrayAdapter(pLIChildActivity, android.R.layout.simple_spinner_dropdown_item, OptionLister.buildTermOptions(String.valueOf(i + 5), AgeBracketTable.bracketRows));
        // Replaces any earlier term list on the child screen's term spinner.
        pLIChildActivity.termSpinner.setAdapter(arrayAdapter);
    }

    /**
     * Empty like the other nothingSelected methods. No view or field is touched.
     */
    private final void nothingSelectedBondSgb(AdapterView adapterView) {
    }

    private final void nothingSelectedCapitalGainsTax(AdapterView adapterView) {
    }

    private final void nothingSelectedEpf(AdapterView adapterView) {
    }

    private final void nothingSelectedGratuity(AdapterView adapterView) {
    }

    private final void nothingSelected2024Cgt(AdapterView adapterView) {
    }

    private final void nothingSelected2025Cgt(AdapterView adapterView) {
    }

    private final void nothingSelected2026Cgt(AdapterView adapterView) {
    }

    private final void nothingSelected2027Cgt(AdapterView adapterView) {
    }

    private final void nothingSelectedFy2018Deductions(AdapterView adapterView) {
    }

    private final void nothingSelectedFy2018Cgt(AdapterView adapterView) {
    }

    private final void nothingSelectedFy2019Deductions(AdapterView adapterView) {
    }

    /**
     * Entry point from the spinner. Of the four arguments only the position i is used:
     * adapterView, view and the row id are passed on to the helpers but never read. Each branch
     * casts target to the activity its type expects, then swaps a view, rebuilds a form or
     * replaces an adapter, and returns without falling through to the next case.
     */
    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // Dispatches on the construction-time type, not on which spinner raised the event.
        switch (this.type) {
            case 0:
                // Type 0 rebuilds a price table for the selected position.
                BondSGBActivity bondSGBActivity = (BondSGBActivity) this.target;
                // The table is cleared first, so each selection replaces the old rows instead of
                // adding to them.
                bondSGBActivity.tablePriceFy.removeAllViews();
                int color = bondSGBActivity.getResources().getColor(R.color.report_header_text_color);
                int i2 = 0;
                // The header text colour and body cell colour are read once before the loops and
                // applied to every matching cell.
                int color2 = bondSGBActivity.getResources().getColor(R.color.table_header_text_color);
                int color3 = bondSGBActivity.getResources().getColor(R.color.table_cell_text_color);
                int color4 = bondSGBActivity.getResources().getColor(R.color.table_footer_text_color);
                // Rows are collected here and added to the table only after all of them are built.
                ArrayList arrayList = new ArrayList();
                // The first header row of seriesMonthlyPriceHeaders fixes the column count for the
                // body rows as well.
                String[] strArr = TableHeaders.seriesMonthlyPriceHeaders[0];
                int length = strArr.length;
                int length2 = TableHeaders.seriesMonthlyPriceHeaders[0].length;
                // Header row built from the same header array.
                TableRow tableRow = new TableRow(bondSGBActivity);
                // One TextView per header entry.
                for (int i3 = 0; i3 < length2; i3++) {
                    TextView textView = new TextView(bondSGBActivity);
                    textView.setText(TableHeaders.seriesMonthlyPriceHeaders[0][i3]);
                    tableRow.addView(textView);
                    // Gravity 17 is Gravity.CENTER, so header cells are centred.
                    textView.setBackgroundResource(R.drawable.custom_table_header);
                    textView.setGravity(17);
                    // Header cells use the Subtitle2 appearance and body cells use Body2. The
                    // explicit colour is set after the appearance so that it wins.
                    textView.setTextAppearance(bondSGBActivity, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView.setTextColor(color2);
                }
                arrayList.add(tableRow);
                // Body rows are counted from 1, so the first body row takes the odd-row drawable.
                // For example, three body rows get odd, even, odd.
                int i4 = 1;
                // The selected position picks which group of rows in SalaryHistoryTable.salaryRows
                // is shown. A position beyond that array throws ArrayIndexOutOfBoundsException.
                for (String[] strArr2 : SalaryHistoryTable.salaryRows[i]) {
                    TableRow tableRow2 = new TableRow(bondSGBActivity);
                    // The row parity chooses the background, and every cell in the row shares it.
                    int i5 = i4 % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
                    // One cell per header column. Columns 0, 1 and 2 get the row's first three
                    // entries, and any further column gets a styled cell with no text. So each row
                    // must hold at least three entries when the header has three or more columns.
                    for (int i6 = i2; i6 < length; i6++) {
                        TextView textView2 = new TextView(bondSGBActivity);
                        textView2.setBackgroundResource(i5);
                        textView2.setTextAppearance(bondSGBActivity, R.style.TextAppearance_MaterialComponents_Body2);
                        textView2.setTextColor(color3);
                        // Gravity 3 is Gravity.LEFT, used for every text-bearing body column.
                        if (i6 != 0) {
                            if (i6 == 1) {
                                textView2.setGravity(3);
                                textView2.setText(strArr2[1]);
                            } else if (i6 == 2) {
                                textView2.setGravity(3);
                                textView2.setText(strArr2[2]);
                            }
                        } else {
                            textView2.setGravity(3);
                            textView2.setText(strArr2[0]);
                        }
                        // Cells are added in column order, so a row's cells line up under the
                        // header.
                        tableRow2.addView(textView2);
                    }
                    arrayList.add(tableRow2);
                    i4++;
                    // Resets the column start for the next row. It is 0 on every pass.
                    i2 = 0;
                }
                // Adds the header row and then the body rows in the order they were built.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    bondSGBActivity.tablePriceFy.addView((TableRow) it.next());
                }
                return;
            case 1:
                // Type 1 is the general capital gains screen. It has the same asset mapping as the
                // yearly screens but keeps its buttons in fields and ends each build with three
                // steps.
                CapitalGainsTaxActivity capitalGainsTaxActivity = (CapitalGainsTaxActivity) this.target;
                if (i == 0) {
                    // Positions 0 and 2 both use showEquityInputs.
                    CapitalGainsTaxActivity.showEquityInputs(capitalGainsTaxActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    CapitalGainsTaxActivity.showDebtInputs(capitalGainsTaxActivity);
                    return;
                } else if (i == 2) {
                    CapitalGainsTaxActivity.showEquityInputs(capitalGainsTaxActivity);
                    return;
                } else if (i == 4) {
                    // The old form is removed so that ids resolve only within the new one.
                    capitalGainsTaxActivity.assetTypeSelectorLayout.removeAllViews();
                    // Property layout, inflated detached and attached on the next step.
                    View cgtInputAssetProperty = capitalGainsTaxActivity.getLayoutInflater().inflate(R.layout.layout_cgt_input_asset_property, capitalGainsTaxActivity.assetTypeSelectorLayout, false);
                    capitalGainsTaxActivity.assetTypeSelectorLayout.addView(cgtInputAssetProperty);
                    ((TextView) capitalGainsTaxActivity.findViewById(R.id.textAssetTypeTitle)).setText(capitalGainsTaxActivity.assetTypeSpinner.getSelectedItem().toString());
                    capitalGainsTaxActivity.purchasePriceInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTPurchasePrice);
                    capitalGainsTaxActivity.purchaseExpensesInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    capitalGainsTaxActivity.purchaseDateInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTPurchaseDate);
                    // This screen stores the improvement amount and date as
                    // secondPurchaseAmountInput and secondPurchaseDateInput, under the same
                    // improvement ids the yearly screens use.
                    capitalGainsTaxActivity.secondPurchaseAmountInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTImprovementPrice);
                    capitalGainsTaxActivity.secondPurchaseDateInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTImprovementDate);
                    // CapitalGainsTaxClickListener code 0 goes on the improvement date field.
                    capitalGainsTaxActivity.secondPurchaseDateInput.setOnClickListener(new CapitalGainsTaxClickListener(capitalGainsTaxActivity, 0));
                    capitalGainsTaxActivity.soldPriceInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTSoldPrice);
                    capitalGainsTaxActivity.soldExpensesInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTSoldExpenses);
                    capitalGainsTaxActivity.soldDateInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTSoldDate);
                    // Unlike the yearly screens, the reset and calculate buttons are kept in
                    // activity fields as well as being wired. They use codes 1 and 2 here, and 3
                    // and 4 in the gold branch.
                    capitalGainsTaxActivity.resetButton = (MaterialButton) capitalGainsTaxActivity.findViewById(R.id.buttonCGTReset);
                    capitalGainsTaxActivity.resetButton.setOnClickListener(new CapitalGainsTaxClickListener(capitalGainsTaxActivity, 1));
                    // The action button id on this screen is buttonCGTCalculate, not
                    // buttonCGTSave.
                    capitalGainsTaxActivity.calculateButton = (MaterialButton) capitalGainsTaxActivity.findViewById(R.id.buttonCGTCalculate);
                    capitalGainsTaxActivity.calculateButton.setOnClickListener(new CapitalGainsTaxClickListener(capitalGainsTaxActivity, 2));
                    // The error label is looked up from the new form like the inputs.
                    capitalGainsTaxActivity.errorMessageView = (TextView) capitalGainsTaxActivity.findViewById(R.id.textCGTErrorMessage);
                    // The three closing calls run in this order, after every reference points into
                    // the new form.
                    capitalGainsTaxActivity.bindDateFieldClickListeners();
                    capitalGainsTaxActivity.resetInputFields();
                    capitalGainsTaxActivity.clearInputErrorsAndResults();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch of the general screen.
                    capitalGainsTaxActivity.assetTypeSelectorLayout.removeAllViews();
                    // Gold layout with no improvement fields.
                    View cgtInputAssetGold = capitalGainsTaxActivity.getLayoutInflater().inflate(R.layout.layout_cgt_input_asset_gold, capitalGainsTaxActivity.assetTypeSelectorLayout, false);
                    capitalGainsTaxActivity.assetTypeSelectorLayout.addView(cgtInputAssetGold);
                    ((TextView) capitalGainsTaxActivity.findViewById(R.id.textAssetTypeTitle)).setText(capitalGainsTaxActivity.assetTypeSpinner.getSelectedItem().toString());
                    // Only purchase and sale inputs are rebound. The second purchase fields keep
                    // their earlier references.
                    capitalGainsTaxActivity.purchasePriceInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTPurchasePrice);
                    capitalGainsTaxActivity.purchaseExpensesInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    capitalGainsTaxActivity.purchaseDateInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTPurchaseDate);
                    capitalGainsTaxActivity.soldPriceInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTSoldPrice);
                    capitalGainsTaxActivity.soldExpensesInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTSoldExpenses);
                    capitalGainsTaxActivity.soldDateInput = (EditText) capitalGainsTaxActivity.findViewById(R.id.editCGTSoldDate);
                    // The same button fields as in the property branch, repointed at the gold
                    // form's buttons with codes 3 and 4.
                    capitalGainsTaxActivity.resetButton = (MaterialButton) capitalGainsTaxActivity.findViewById(R.id.buttonCGTReset);
                    capitalGainsTaxActivity.resetButton.setOnClickListener(new CapitalGainsTaxClickListener(capitalGainsTaxActivity, 3));
                    capitalGainsTaxActivity.calculateButton = (MaterialButton) capitalGainsTaxActivity.findViewById(R.id.buttonCGTCalculate);
                    // Code 4 is calculate for the gold form.
                    capitalGainsTaxActivity.calculateButton.setOnClickListener(new CapitalGainsTaxClickListener(capitalGainsTaxActivity, 4));
                    capitalGainsTaxActivity.errorMessageView = (TextView) capitalGainsTaxActivity.findViewById(R.id.textCGTErrorMessage);
                    // Same closing order as the property branch.
                    capitalGainsTaxActivity.bindDateFieldClickListeners();
                    capitalGainsTaxActivity.resetInputFields();
                    capitalGainsTaxActivity.clearInputErrorsAndResults();
                    return;
                }
            case 2:
                // Type 2. Which table a position shows depends on the mode chips.
                EPFActivity ePFActivity = (EPFActivity) this.target;
                // The EPF chip wins when checked. The VPF mapping is used only when the EPF chip
                // is unchecked, and with neither checked the selection is ignored.
                if (ePFActivity.epfModeChip.isChecked()) {
                    // EPF mode has four entries: positions 0, 1, 2 and 3 show reportTable1, 2, 4
                    // and 5. This branch never shows reportTable3 or reportTable6.
                    if (i == 0) {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable1);
                        return;
                    } else if (i == 1) {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable2);
                        return;
                    } else if (i == 2) {
                        ePFActivity.reportLayout.removeAllViews();
                        // In EPF mode position 2 skips to reportTable4. In VPF mode the same
                        // position shows reportTable3.
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable4);
                        return;
                    } else if (i != 3) {
                        return;
                    } else {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable5);
                        return;
                    }
                } else if (ePFActivity.vpfModeChip.isChecked()) {
                    if (i == 0) {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable1);
                        return;
                    } else if (i == 1) {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable2);
                        return;
                    } else if (i == 2) {
                        ePFActivity.reportLayout.removeAllViews();
                        // Position 2 in VPF mode shows reportTable3, which EPF mode leaves out.
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable3);
                        return;
                    } else if (i == 3) {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable4);
                        return;
                    } else if (i == 4) {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable5);
                        return;
                    } else if (i != 5) {
                        return;
                    } else {
                        ePFActivity.reportLayout.removeAllViews();
                        ePFActivity.reportLayout.addView(ePFActivity.reportTable6);
                        return;
                    }
                } else {
                    // With neither chip checked, nothing is shown or removed.
                    return;
                }
            case 3:
                // Type 3 only changes the captions for basic pay and DA. No input value is
                // changed.
                GratuityActivity gratuityActivity = (GratuityActivity) this.target;
                // Positions 0 and 1 both use the last monthly captions.
                if (i == 0) {
                    gratuityActivity.textMonthlyBasic.setText(gratuityActivity.getString(R.string.gratuity_text_last_monthly_basic));
                    gratuityActivity.textMonthlyDA.setText(gratuityActivity.getString(R.string.gratuity_text_last_monthly_da));
                    return;
                } else if (i == 1) {
                    gratuityActivity.textMonthlyBasic.setText(gratuityActivity.getString(R.string.gratuity_text_last_monthly_basic));
                    gratuityActivity.textMonthlyDA.setText(gratuityActivity.getString(R.string.gratuity_text_last_monthly_da));
                    return;
                } else if (i == 2) {
                    // Position 2 switches both captions to the average monthly wording.
                    gratuityActivity.textMonthlyBasic.setText(gratuityActivity.getString(R.string.gratuity_text_average_monthly_basic));
                    gratuityActivity.textMonthlyDA.setText(gratuityActivity.getString(R.string.gratuity_text_average_monthly_da));
                    return;
                } else {
                    // Other positions keep whichever captions are already set.
                    return;
                }
            case 4:
                // The 2024 screen follows the shared asset mapping, with showEquityInputs for
                // positions 0 and 2 and showDebtInputs for 1, 3, 6 and 7. Its error label field
                // is errorMessageView. Codes 0, 1, 2 and 3, 4 wire It2024CapitalGainsClickListener as
                // on the other screens.
                IT2024IncomeCapitalGainsInputActivity iT2024IncomeCapitalGainsInputActivity = (IT2024IncomeCapitalGainsInputActivity) this.target;
                // Positions 0 and 2 use the equity setup. A cast failure on the line above means
                // the listener was built with type 4 for a different activity.
                if (i == 0) {
                    IT2024IncomeCapitalGainsInputActivity.showEquityInputs(iT2024IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    IT2024IncomeCapitalGainsInputActivity.showDebtInputs(iT2024IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    IT2024IncomeCapitalGainsInputActivity.showEquityInputs(iT2024IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The form container on this screen is assetTypeLayout.
                    iT2024IncomeCapitalGainsInputActivity.assetTypeLayout.removeAllViews();
                    View it2024CgtInputAssetProperty = iT2024IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2024_cgt_input_asset_property, iT2024IncomeCapitalGainsInputActivity.assetTypeLayout, false);
                    iT2024IncomeCapitalGainsInputActivity.assetTypeLayout.addView(it2024CgtInputAssetProperty);
                    ((TextView) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2024IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2024IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2024IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2024IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    // The improvement fields are bound only in the property form.
                    iT2024IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iT2024IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // It2024CapitalGainsClickListener code 0 goes on the improvement date field.
                    iT2024IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new It2024CapitalGainsClickListener(iT2024IncomeCapitalGainsInputActivity, 0));
                    iT2024IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2024IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2024IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new It2024CapitalGainsClickListener(iT2024IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new It2024CapitalGainsClickListener(iT2024IncomeCapitalGainsInputActivity, 2));
                    // Error label from the newly attached form.
                    iT2024IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // bindDateFields and resetInputs finish each form build on this screen, after
                    // the rebinding.
                    iT2024IncomeCapitalGainsInputActivity.bindDateFields();
                    iT2024IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // The gold form replaces the property or any other form in assetTypeLayout.
                    iT2024IncomeCapitalGainsInputActivity.assetTypeLayout.removeAllViews();
                    // The 2024 gold layout, inflated detached.
                    View it2024CgtInputAssetGold = iT2024IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2024_cgt_input_asset_gold, iT2024IncomeCapitalGainsInputActivity.assetTypeLayout, false);
                    iT2024IncomeCapitalGainsInputActivity.assetTypeLayout.addView(it2024CgtInputAssetGold);
                    ((TextView) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2024IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2024IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2024IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2024IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iT2024IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2024IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2024IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new It2024CapitalGainsClickListener(iT2024IncomeCapitalGainsInputActivity, 3));
                    ((MaterialButton) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new It2024CapitalGainsClickListener(iT2024IncomeCapitalGainsInputActivity, 4));
                    // Error label rebound for the gold form.
                    iT2024IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iT2024IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iT2024IncomeCapitalGainsInputActivity.bindDateFields();
                    iT2024IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                }
            case 5:
                // Type 5. The 2025 screen uses setupEquityInputs and setupDebtInputs, the
                // container assetTypeContainer, and It2025IncomeCapitalGainsInputClickListener.
                // Its codes are 0, 1 and 2 for the property form and 3 and 4 for the gold form.
                IT2025IncomeCapitalGainsInputActivity iT2025IncomeCapitalGainsInputActivity = (IT2025IncomeCapitalGainsInputActivity) this.target;
                if (i == 0) {
                    // Positions 0 and 2 share the equity setup.
                    IT2025IncomeCapitalGainsInputActivity.setupEquityInputs(iT2025IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    // Positions 1, 3, 6 and 7 share the debt setup.
                    IT2025IncomeCapitalGainsInputActivity.setupDebtInputs(iT2025IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    IT2025IncomeCapitalGainsInputActivity.setupEquityInputs(iT2025IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The old form is cleared so that shared ids find only the new one.
                    iT2025IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View it2025CgtInputAssetProperty = iT2025IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2025_cgt_input_asset_property, iT2025IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iT2025IncomeCapitalGainsInputActivity.assetTypeContainer.addView(it2025CgtInputAssetProperty);
                    ((TextView) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2025IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2025IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2025IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2025IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    // On this screen the improvement amount and date are stored in
                    // secondaryAmountInput and secondaryDateInput.
                    iT2025IncomeCapitalGainsInputActivity.secondaryAmountInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iT2025IncomeCapitalGainsInputActivity.secondaryDateInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // Code 0 on the improvement date field.
                    iT2025IncomeCapitalGainsInputActivity.secondaryDateInput.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(iT2025IncomeCapitalGainsInputActivity, 0));
                    iT2025IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2025IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2025IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(iT2025IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(iT2025IncomeCapitalGainsInputActivity, 2));
                    // The error label field here is named errorMessage, not errorMessageView.
                    iT2025IncomeCapitalGainsInputActivity.errorMessage = (TextView) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // bindDateClickListeners and resetInputFields run after all fields are
                    // rebound.
                    iT2025IncomeCapitalGainsInputActivity.bindDateClickListeners();
                    iT2025IncomeCapitalGainsInputActivity.resetInputFields();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch for 2025, using the same container.
                    iT2025IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View it2025CgtInputAssetGold = iT2025IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2025_cgt_input_asset_gold, iT2025IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iT2025IncomeCapitalGainsInputActivity.assetTypeContainer.addView(it2025CgtInputAssetGold);
                    ((TextView) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2025IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2025IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2025IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2025IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iT2025IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2025IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2025IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(iT2025IncomeCapitalGainsInputActivity, 3));
                    ((MaterialButton) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(iT2025IncomeCapitalGainsInputActivity, 4));
                    // Error label for the gold form, in the same errorMessage field.
                    iT2025IncomeCapitalGainsInputActivity.errorMessage = (TextView) iT2025IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iT2025IncomeCapitalGainsInputActivity.bindDateClickListeners();
                    iT2025IncomeCapitalGainsInputActivity.resetInputFields();
                    return;
                }
            case 6:
                // Type 6. The 2026 screen uses showEquityLayout and showDebtLayout, the container
                // assetTypeContainer, and It2026CapitalGainsClickListener with the usual 0 to 4
                // split.
                IT2026IncomeCapitalGainsInputActivity iT2026IncomeCapitalGainsInputActivity = (IT2026IncomeCapitalGainsInputActivity) this.target;
                if (i == 0) {
                    // Equity setup for positions 0 and 2.
                    IT2026IncomeCapitalGainsInputActivity.showEquityLayout(iT2026IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    IT2026IncomeCapitalGainsInputActivity.showDebtLayout(iT2026IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    IT2026IncomeCapitalGainsInputActivity.showEquityLayout(iT2026IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The old form is removed before the 2026 property layout goes in.
                    iT2026IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtInputAssetProperty2 = iT2026IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2026_cgt_input_asset_property, iT2026IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iT2026IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtInputAssetProperty2);
                    ((TextView) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2026IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2026IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2026IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2026IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iT2026IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iT2026IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // Code 0 on the improvement date field.
                    iT2026IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new It2026CapitalGainsClickListener(iT2026IncomeCapitalGainsInputActivity, 0));
                    iT2026IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2026IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2026IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new It2026CapitalGainsClickListener(iT2026IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new It2026CapitalGainsClickListener(iT2026IncomeCapitalGainsInputActivity, 2));
                    // Error label rebound from the new form.
                    iT2026IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // Each build on this screen closes with bindDateClickListeners and then
                    // resetFields.
                    iT2026IncomeCapitalGainsInputActivity.bindDateClickListeners();
                    iT2026IncomeCapitalGainsInputActivity.resetFields();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch for 2026.
                    iT2026IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtInputAssetGold2 = iT2026IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2026_cgt_input_asset_gold, iT2026IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iT2026IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtInputAssetGold2);
                    ((TextView) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2026IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2026IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2026IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2026IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iT2026IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2026IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2026IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new It2026CapitalGainsClickListener(iT2026IncomeCapitalGainsInputActivity, 3));
                    ((MaterialButton) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new It2026CapitalGainsClickListener(iT2026IncomeCapitalGainsInputActivity, 4));
                    // Gold form's error label.
                    iT2026IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iT2026IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iT2026IncomeCapitalGainsInputActivity.bindDateClickListeners();
                    iT2026IncomeCapitalGainsInputActivity.resetFields();
                    return;
                }
            case 7:
                // Type 7. The 2027 screen uses bindEquityLayout and bindDebtLayout, and
                // InputActivityClickListener with codes 0 to 4 split as on the other yearly
                // screens.
                IT2027IncomeCapitalGainsInputActivity iT2027IncomeCapitalGainsInputActivity = (IT2027IncomeCapitalGainsInputActivity) this.target;
                if (i == 0) {
                    // Positions 0 and 2 share bindEquityLayout.
                    IT2027IncomeCapitalGainsInputActivity.bindEquityLayout(iT2027IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    IT2027IncomeCapitalGainsInputActivity.bindDebtLayout(iT2027IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    IT2027IncomeCapitalGainsInputActivity.bindEquityLayout(iT2027IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The container is cleared so that the new property layout is the only one
                    // holding the shared ids.
                    iT2027IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View it2027CgtInputAssetProperty = iT2027IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2027_cgt_input_asset_property, iT2027IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iT2027IncomeCapitalGainsInputActivity.assetTypeContainer.addView(it2027CgtInputAssetProperty);
                    ((TextView) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2027IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2027IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2027IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2027IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iT2027IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iT2027IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // InputActivityClickListener code 0 goes on the improvement date field.
                    iT2027IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new InputActivityClickListener(iT2027IncomeCapitalGainsInputActivity, 0));
                    iT2027IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2027IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2027IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new InputActivityClickListener(iT2027IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new InputActivityClickListener(iT2027IncomeCapitalGainsInputActivity, 2));
                    // Error label from the property form.
                    iT2027IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // setDateClickListeners and clearInputs run last on this screen.
                    iT2027IncomeCapitalGainsInputActivity.setDateClickListeners();
                    iT2027IncomeCapitalGainsInputActivity.clearInputs();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch for 2027, with reset and save codes 3 and 4.
                    iT2027IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View it2027CgtInputAssetGold = iT2027IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_2027_cgt_input_asset_gold, iT2027IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iT2027IncomeCapitalGainsInputActivity.assetTypeContainer.addView(it2027CgtInputAssetGold);
                    ((TextView) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iT2027IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iT2027IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iT2027IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iT2027IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iT2027IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iT2027IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iT2027IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new InputActivityClickListener(iT2027IncomeCapitalGainsInputActivity, 3));
                    ((MaterialButton) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new InputActivityClickListener(iT2027IncomeCapitalGainsInputActivity, 4));
                    iT2027IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iT2027IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iT2027IncomeCapitalGainsInputActivity.setDateClickListeners();
                    iT2027IncomeCapitalGainsInputActivity.clearInputs();
                    return;
                }
            case 8:
                // Type 8 toggles the first-home buyer section of the FY2018 deductions screen.
                ITFY2018DeductionsOthersActivity iTFY2018DeductionsOthersActivity = (ITFY2018DeductionsOthersActivity) this.target;
                // Same one-shot guard as the loan screen. While spinnerListenerReady is true, the call
                // only clears the flag and leaves the first-home container as it is. So the first
                // selection after the activity sets the flag changes nothing, and every later one
                // is handled below.
                if (iTFY2018DeductionsOthersActivity.spinnerListenerReady) {
                    iTFY2018DeductionsOthersActivity.spinnerListenerReady = false;
                    return;
                } else if (i == 0) {
                    // The container is looked up on each call and stored on the activity.
                    iTFY2018DeductionsOthersActivity.firstHomeSection = (LinearLayout) iTFY2018DeductionsOthersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    iTFY2018DeductionsOthersActivity.firstHomeSection.removeAllViews();
                    return;
                } else if (i == 1) {
                    // Position 1 shows the section: clear, inflate, attach, then bind its three
                    // spinners.
                    iTFY2018DeductionsOthersActivity.firstHomeSection = (LinearLayout) iTFY2018DeductionsOthersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    iTFY2018DeductionsOthersActivity.firstHomeSection.removeAllViews();
                    // Inflated with the section as the layout parent and attached explicitly on
                    // the next step.
                    View deductionsFirstHomeInputSection80ee = iTFY2018DeductionsOthersActivity.getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, iTFY2018DeductionsOthersActivity.firstHomeSection, false);
                    iTFY2018DeductionsOthersActivity.firstHomeSection.addView(deductionsFirstHomeInputSection80ee);
                    // These lookups succeed only because the section was attached just above.
                    iTFY2018DeductionsOthersActivity.firstHomePeriodSpinner = (Spinner) iTFY2018DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                    iTFY2018DeductionsOthersActivity.firstHomeCostSpinner = (Spinner) iTFY2018DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                    iTFY2018DeductionsOthersActivity.firstHomeLoanSpinner = (Spinner) iTFY2018DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                    return;
                } else {
                    // Positions other than 0 and 1 change nothing.
                    return;
                }
            case 9:
                // Type 9. The FY2018 capital gains screen does not separate equity from debt:
                // positions 0, 1, 2, 3, 6 and 7 all call buildAssetForm.
                ITFY2018IncomeCapitalGainsInputActivity iTFY2018IncomeCapitalGainsInputActivity = (ITFY2018IncomeCapitalGainsInputActivity) this.target;
                if (i == 0) {
                    // Position 0 builds the same form as positions 1, 2, 3, 6 and 7.
                    ITFY2018IncomeCapitalGainsInputActivity.buildAssetForm(iTFY2018IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    ITFY2018IncomeCapitalGainsInputActivity.buildAssetForm(iTFY2018IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    ITFY2018IncomeCapitalGainsInputActivity.buildAssetForm(iTFY2018IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The old form is cleared from assetSelectorLayout before the property layout
                    // goes in.
                    iTFY2018IncomeCapitalGainsInputActivity.assetSelectorLayout.removeAllViews();
                    // The property layout used here has no year in its name.
                    View cgtInputAssetProperty3 = iTFY2018IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_cgt_input_asset_property, iTFY2018IncomeCapitalGainsInputActivity.assetSelectorLayout, false);
                    iTFY2018IncomeCapitalGainsInputActivity.assetSelectorLayout.addView(cgtInputAssetProperty3);
                    ((TextView) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2018IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iTFY2018IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2018IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2018IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2018IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iTFY2018IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // This screen's listener uses its own numbering. In the property form 9 is the
                    // improvement date, 10 reset and 0 save; the gold form below uses 1 for reset
                    // and 2 for save. The numbers are keys into ITFY2018IncomeCapitalGainsInputClickListener's
                    // dispatch and are not interchangeable with the other screens' codes.
                    iTFY2018IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(iTFY2018IncomeCapitalGainsInputActivity, 9));
                    iTFY2018IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2018IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2018IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(iTFY2018IncomeCapitalGainsInputActivity, 10));
                    ((MaterialButton) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(iTFY2018IncomeCapitalGainsInputActivity, 0));
                    // The error label field is errorLabel on this screen.
                    iTFY2018IncomeCapitalGainsInputActivity.errorLabel = (TextView) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // bindDatePickers and resetInputs finish the build once every field is
                    // rebound.
                    iTFY2018IncomeCapitalGainsInputActivity.bindDatePickers();
                    iTFY2018IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch, using the layout with no year in its name.
                    iTFY2018IncomeCapitalGainsInputActivity.assetSelectorLayout.removeAllViews();
                    View cgtInputAssetGold3 = iTFY2018IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_cgt_input_asset_gold, iTFY2018IncomeCapitalGainsInputActivity.assetSelectorLayout, false);
                    iTFY2018IncomeCapitalGainsInputActivity.assetSelectorLayout.addView(cgtInputAssetGold3);
                    ((TextView) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2018IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iTFY2018IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2018IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2018IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2018IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2018IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2018IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(iTFY2018IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(iTFY2018IncomeCapitalGainsInputActivity, 2));
                    // Gold form's error label.
                    iTFY2018IncomeCapitalGainsInputActivity.errorLabel = (TextView) iTFY2018IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iTFY2018IncomeCapitalGainsInputActivity.bindDatePickers();
                    iTFY2018IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                }
            case 10:
                // Type 10 handles the FY2019 deductions screen with the same steps as type 8. Here
                // firstHomeReady is the one-shot flag and firstHomeContainer is the section.
                ITFY2019DeductionsOthersActivity iTFY2019DeductionsOthersActivity = (ITFY2019DeductionsOthersActivity) this.target;
                // While firstHomeReady is true, the call only clears it and leaves the section as
                // it is.
                if (iTFY2019DeductionsOthersActivity.firstHomeReady) {
                    iTFY2019DeductionsOthersActivity.firstHomeReady = false;
                    return;
                } else if (i == 0) {
                    // Position 0 only empties the section. No spinner field is reassigned.
                    iTFY2019DeductionsOthersActivity.firstHomeContainer = (LinearLayout) iTFY2019DeductionsOthersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    iTFY2019DeductionsOthersActivity.firstHomeContainer.removeAllViews();
                    return;
                } else if (i == 1) {
                    // Position 1 clears and refills the section with the 80EE layout.
                    iTFY2019DeductionsOthersActivity.firstHomeContainer = (LinearLayout) iTFY2019DeductionsOthersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    iTFY2019DeductionsOthersActivity.firstHomeContainer.removeAllViews();
                    // The same section layout as the FY2018 screen.
                    View deductionsFirstHomeInputSection80ee2 = iTFY2019DeductionsOthersActivity.getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, iTFY2019DeductionsOthersActivity.firstHomeContainer, false);
                    iTFY2019DeductionsOthersActivity.firstHomeContainer.addView(deductionsFirstHomeInputSection80ee2);
                    // These lookups run after the section is attached, so they find its spinners.
                    iTFY2019DeductionsOthersActivity.firstHomePeriodSpinner = (Spinner) iTFY2019DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                    iTFY2019DeductionsOthersActivity.firstHomeCostSpinner = (Spinner) iTFY2019DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                    iTFY2019DeductionsOthersActivity.firstHomeLoanSpinner = (Spinner) iTFY2019DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                    return;
                } else {
                    // Other positions return unchanged.
                    return;
                }
            case 11:
                // The FY2019 screen pairs setupEquityInputs with setupDebtInputs. The property and
                // gold forms use Itfy2019ClickListener codes 0, 1, 2 and 3, 4.
                ITFY2019IncomeCapitalGainsInputActivity iTFY2019IncomeCapitalGainsInputActivity = (ITFY2019IncomeCapitalGainsInputActivity) this.target;
                // Positions 0 and 2 share the equity setup on the FY2019 input screen.
                if (i == 0) {
                    ITFY2019IncomeCapitalGainsInputActivity.setupEquityInputs(iTFY2019IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    ITFY2019IncomeCapitalGainsInputActivity.setupDebtInputs(iTFY2019IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    ITFY2019IncomeCapitalGainsInputActivity.setupEquityInputs(iTFY2019IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The container on this screen is assetTypeContainer, cleared before the new
                    // property form.
                    iTFY2019IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtFy2019InputAssetProperty = iTFY2019IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2019_cgt_input_asset_property, iTFY2019IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iTFY2019IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtFy2019InputAssetProperty);
                    ((TextView) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2019IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iTFY2019IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2019IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2019IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2019IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iTFY2019IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // Itfy2019ClickListener code 0 on the improvement date.
                    iTFY2019IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new Itfy2019ClickListener(iTFY2019IncomeCapitalGainsInputActivity, 0));
                    iTFY2019IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2019IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2019IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new Itfy2019ClickListener(iTFY2019IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new Itfy2019ClickListener(iTFY2019IncomeCapitalGainsInputActivity, 2));
                    // Error label from the new form.
                    iTFY2019IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // bindDateClickListeners and then resetInputs end each build.
                    iTFY2019IncomeCapitalGainsInputActivity.bindDateClickListeners();
                    iTFY2019IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch for FY2019.
                    iTFY2019IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtFy2019InputAssetGold = iTFY2019IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2019_cgt_input_asset_gold, iTFY2019IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iTFY2019IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtFy2019InputAssetGold);
                    ((TextView) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2019IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iTFY2019IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2019IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2019IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2019IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2019IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2019IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new Itfy2019ClickListener(iTFY2019IncomeCapitalGainsInputActivity, 3));
                    ((MaterialButton) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new Itfy2019ClickListener(iTFY2019IncomeCapitalGainsInputActivity, 4));
                    // Gold form's error label.
                    iTFY2019IncomeCapitalGainsInputActivity.errorMessageView = (TextView) iTFY2019IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iTFY2019IncomeCapitalGainsInputActivity.bindDateClickListeners();
                    iTFY2019IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                }
            case 12:
                // Type 12. On the FY2020 screen the field names drop the Input suffix, for example
                // purchasePrice and soldDate, and the error label is errorMessage.
                ITFY2020IncomeCapitalGainsInputActivity iTFY2020IncomeCapitalGainsInputActivity = (ITFY2020IncomeCapitalGainsInputActivity) this.target;
                if (i == 0) {
                    // Equity setup for positions 0 and 2.
                    ITFY2020IncomeCapitalGainsInputActivity.showEquityInputs(iTFY2020IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    ITFY2020IncomeCapitalGainsInputActivity.showDebtInputs(iTFY2020IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    ITFY2020IncomeCapitalGainsInputActivity.showEquityInputs(iTFY2020IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The old form is cleared from assetTypeContainer first.
                    iTFY2020IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtFy2020InputAssetProperty = iTFY2020IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2020_cgt_input_asset_property, iTFY2020IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iTFY2020IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtFy2020InputAssetProperty);
                    ((TextView) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2020IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    // The FY2020 fields are repointed at the new property form.
                    iTFY2020IncomeCapitalGainsInputActivity.purchasePrice = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2020IncomeCapitalGainsInputActivity.purchaseExpenses = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2020IncomeCapitalGainsInputActivity.purchaseDate = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2020IncomeCapitalGainsInputActivity.improvementCost = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iTFY2020IncomeCapitalGainsInputActivity.improvementDate = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // ITFY2020IncomeCapitalGainsInputClickListener code 0 goes on improvementDate.
                    // Codes 1 and 2 go to this form's reset and save, and 3 and 4 to the gold
                    // form's.
                    iTFY2020IncomeCapitalGainsInputActivity.improvementDate.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(iTFY2020IncomeCapitalGainsInputActivity, 0));
                    iTFY2020IncomeCapitalGainsInputActivity.soldPrice = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2020IncomeCapitalGainsInputActivity.soldExpenses = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2020IncomeCapitalGainsInputActivity.soldDate = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(iTFY2020IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(iTFY2020IncomeCapitalGainsInputActivity, 2));
                    // Error label field errorMessage.
                    iTFY2020IncomeCapitalGainsInputActivity.errorMessage = (TextView) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // setDateClickListeners and then resetInputs close each build.
                    iTFY2020IncomeCapitalGainsInputActivity.setDateClickListeners();
                    iTFY2020IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch for FY2020.
                    iTFY2020IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtFy2020InputAssetGold = iTFY2020IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2020_cgt_input_asset_gold, iTFY2020IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iTFY2020IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtFy2020InputAssetGold);
                    ((TextView) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2020IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    // Gold binds only the purchase and sale fields. improvementCost and
                    // improvementDate keep their earlier references.
                    iTFY2020IncomeCapitalGainsInputActivity.purchasePrice = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2020IncomeCapitalGainsInputActivity.purchaseExpenses = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2020IncomeCapitalGainsInputActivity.purchaseDate = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2020IncomeCapitalGainsInputActivity.soldPrice = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2020IncomeCapitalGainsInputActivity.soldExpenses = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2020IncomeCapitalGainsInputActivity.soldDate = (EditText) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(iTFY2020IncomeCapitalGainsInputActivity, 3));
                    ((MaterialButton) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(iTFY2020IncomeCapitalGainsInputActivity, 4));
                    iTFY2020IncomeCapitalGainsInputActivity.errorMessage = (TextView) iTFY2020IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iTFY2020IncomeCapitalGainsInputActivity.setDateClickListeners();
                    iTFY2020IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                }
            case 13:
                // The FY2021 screen follows the shared mapping. Its listener is
                // ITFY2021IncomeCapitalGainsInputClickListener, with the same 0 to 4 code split between the property
                // and gold forms.
                ITFY2021IncomeCapitalGainsInputActivity iTFY2021IncomeCapitalGainsInputActivity = (ITFY2021IncomeCapitalGainsInputActivity) this.target;
                // Positions 0 and 2 share the equity setup on the FY2021 input screen.
                if (i == 0) {
                    ITFY2021IncomeCapitalGainsInputActivity.showEquityInputs(iTFY2021IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 1 || i == 3 || i == 6 || i == 7) {
                    ITFY2021IncomeCapitalGainsInputActivity.showDebtInputs(iTFY2021IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 2) {
                    ITFY2021IncomeCapitalGainsInputActivity.showEquityInputs(iTFY2021IncomeCapitalGainsInputActivity);
                    return;
                } else if (i == 4) {
                    // The container is cleared before the FY2021 property layout goes in.
                    iTFY2021IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtFy2021InputAssetProperty = iTFY2021IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2021_cgt_input_asset_property, iTFY2021IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iTFY2021IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtFy2021InputAssetProperty);
                    ((TextView) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2021IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iTFY2021IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2021IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2021IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2021IncomeCapitalGainsInputActivity.improvementCostInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementPrice);
                    iTFY2021IncomeCapitalGainsInputActivity.improvementDateInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTImprovementDate);
                    // Code 0 on the improvement date field.
                    iTFY2021IncomeCapitalGainsInputActivity.improvementDateInput.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(iTFY2021IncomeCapitalGainsInputActivity, 0));
                    iTFY2021IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2021IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2021IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(iTFY2021IncomeCapitalGainsInputActivity, 1));
                    ((MaterialButton) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(iTFY2021IncomeCapitalGainsInputActivity, 2));
                    // The error label is stored in errorMessage on this screen.
                    iTFY2021IncomeCapitalGainsInputActivity.errorMessage = (TextView) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    // setDateClickListeners and resetInputs run after the rebinding.
                    iTFY2021IncomeCapitalGainsInputActivity.setDateClickListeners();
                    iTFY2021IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                } else if (i != 5) {
                    return;
                } else {
                    // Gold branch for FY2021.
                    iTFY2021IncomeCapitalGainsInputActivity.assetTypeContainer.removeAllViews();
                    View cgtFy2021InputAssetGold = iTFY2021IncomeCapitalGainsInputActivity.getLayoutInflater().inflate(R.layout.layout_it_fy2021_cgt_input_asset_gold, iTFY2021IncomeCapitalGainsInputActivity.assetTypeContainer, false);
                    iTFY2021IncomeCapitalGainsInputActivity.assetTypeContainer.addView(cgtFy2021InputAssetGold);
                    ((TextView) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.textAssetTypeTitle)).setText(iTFY2021IncomeCapitalGainsInputActivity.assetTypeSpinner.getSelectedItem().toString());
                    iTFY2021IncomeCapitalGainsInputActivity.purchasePriceInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchasePrice);
                    iTFY2021IncomeCapitalGainsInputActivity.purchaseExpensesInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseExpenses);
                    iTFY2021IncomeCapitalGainsInputActivity.purchaseDateInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTPurchaseDate);
                    iTFY2021IncomeCapitalGainsInputActivity.soldPriceInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldPrice);
                    iTFY2021IncomeCapitalGainsInputActivity.soldExpensesInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldExpenses);
                    iTFY2021IncomeCapitalGainsInputActivity.soldDateInput = (EditText) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.editCGTSoldDate);
                    ((MaterialButton) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTReset)).setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(iTFY2021IncomeCapitalGainsInputActivity, 3));
                    ((MaterialButton) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.buttonCGTSave)).setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(iTFY2021IncomeCapitalGainsInputActivity, 4));
                    iTFY2021IncomeCapitalGainsInputActivity.errorMessage = (TextView) iTFY2021IncomeCapitalGainsInputActivity.findViewById(R.id.textCGTErrorMessage);
                    iTFY2021IncomeCapitalGainsInputActivity.setDateClickListeners();
                    iTFY2021IncomeCapitalGainsInputActivity.resetInputs();
                    return;
                }
            // Types 14 to 28 each pass the whole callback to one helper and then return.
            case 14:
                handleFy2022CgtSelection(adapterView, view, i, j);
                return;
            case 15:
                handleFy2023CgtSelection(adapterView, view, i, j);
                return;
            case 16:
                showIncomeTax2024Fields(adapterView, view, i, j);
                return;
            case 17:
                showIncomeTax2025Fields(adapterView, view, i, j);
                return;
            case 18:
                showIncomeTax2026Fields(adapterView, view, i, j);
                return;
            case 19:
                showIncomeTax2027Fields(adapterView, view, i, j);
                return;
            case 20:
                showIncomeTaxFy2018Fields(adapterView, view, i, j);
                return;
            case 21:
                showIncomeTaxFy2019Fields(adapterView, view, i, j);
                return;
            case 22:
                showIncomeTaxFy2020Fields(adapterView, view, i, j);
                return;
            case 23:
                showIncomeTaxFy2021Fields(adapterView, view, i, j);
                return;
            case 24:
                showIncomeTaxFy2022Fields(adapterView, view, i, j);
                return;
            case 25:
                showIncomeTaxFy2023Fields(adapterView, view, i, j);
                return;
            case 26:
                // The loan screen, including its one-shot guard.
                showLoanInputs(adapterView, view, i, j);
                return;
            case 27:
                // The age-based term list from SchemeConstants.ageTable.
                populatePliAeaTenures(adapterView, view, i, j);
                return;
            case 28:
                // The child term list keyed by position plus 5.
                populatePliChildTenures(adapterView, view, i, j);
                return;
            // Any type not listed, including 29 and negative values, is treated as the PLIEA
            // screen.
            default:
                // The key is the position plus 19, so position 0 looks up "19". The options are
                // computed before the cast, so a wrong target fails only at the cast below.
                ArrayList termOptions = OptionLister.buildTermOptions(String.valueOf(i + 19), AgeRateTableB.rateRows);
                // Throws ClassCastException if this default branch was reached with a target that
                // is not the PLIEA activity.
                PLIEAActivity pLIEAActivity = (PLIEAActivity) this.target;
                ArrayAdapter arrayAdapter = new ArrayAdapter(pLIEAActivity, android.R.layout.simple_spinner_dropdown_item, termOptions);
                // Replaces the term spinner's previous adapter with the new list.
                pLIEAActivity.termSpinner.setAdapter(arrayAdapter);
                return;
        }
    }

    /**
     * Every type, listed or not, returns at once, so clearing a spinner's selection leaves every
     * screen unchanged.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Switches on the same type as onItemSelected, but every branch is a bare return.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            case 27:
                return;
            case 28:
                return;
            // Unlisted types also return without doing anything.
            default:
                return;
        }
    }
}
