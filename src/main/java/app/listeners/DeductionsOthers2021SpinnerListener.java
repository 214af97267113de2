/*
 * Reacts to spinner selections on a deductions form, with the mode fixed at construction choosing
 * between two behaviors. Mode 0 toggles the electric-vehicle loan interest input. Any other mode
 * rebuilds the first-home-buyer section: it empties the container, inflates the layout that
 * matches the chosen position and stores the new spinners in activity fields. The activity's
 * dataLoaded flag lets one selection pass without a rebuild.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.ITFY2021DeductionsOthersActivity;

public final class DeductionsOthers2021SpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final ITFY2021DeductionsOthersActivity activity;

    public DeductionsOthers2021SpinnerListener(ITFY2021DeductionsOthersActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Mode 0 handles the electric-vehicle choice; every other value handles the first-home
        // choice.
        switch (this.mode) {
            case 0:
                ITFY2021DeductionsOthersActivity itfy2021DeductionsOthersActivity2 = this.activity;
                // Position 1 enables the input and position 0 disables it; any other position
                // leaves it unchanged.
                if (i == 1) {
                    itfy2021DeductionsOthersActivity2.electricVehicleLoanInterestInput.setEnabled(true);
                    return;
                } else if (i == 0) {
                    itfy2021DeductionsOthersActivity2.electricVehicleLoanInterestInput.setEnabled(false);
                    return;
                } else {
                    return;
                }
            default:
                ITFY2021DeductionsOthersActivity itfy2021DeductionsOthersActivity = this.activity;
                // A set flag absorbs exactly one selection and then clears itself, so the next
                // selection rebuilds as usual.
                if (itfy2021DeductionsOthersActivity.dataLoaded) {
                    itfy2021DeductionsOthersActivity.dataLoaded = false;
                    return;
                } else if (i == 0) {
                    // Position 0 swaps in the 80EEA layout. The spinner lookups must come after
                    // addView, because before it the new views are not in the hierarchy.
                    itfy2021DeductionsOthersActivity.firstHomeContainer = (LinearLayout) itfy2021DeductionsOthersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    itfy2021DeductionsOthersActivity.firstHomeContainer.removeAllViews();
                    itfy2021DeductionsOthersActivity.firstHomeContainer.addView(itfy2021DeductionsOthersActivity.getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80eea, itfy2021DeductionsOthersActivity.firstHomeContainer, false));
                    itfy2021DeductionsOthersActivity.firstHomePeriodSec80eeaSpinner = (Spinner) itfy2021DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                    itfy2021DeductionsOthersActivity.firstHomeCostSec80eeaSpinner = (Spinner) itfy2021DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                    return;
                } else if (i == 1) {
                    // Position 1 swaps in the 80EE layout with three spinners; the 80EEA spinner
                    // fields keep whatever they held before.
                    itfy2021DeductionsOthersActivity.firstHomeContainer = (LinearLayout) itfy2021DeductionsOthersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    itfy2021DeductionsOthersActivity.firstHomeContainer.removeAllViews();
                    itfy2021DeductionsOthersActivity.firstHomeContainer.addView(itfy2021DeductionsOthersActivity.getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, itfy2021DeductionsOthersActivity.firstHomeContainer, false));
                    itfy2021DeductionsOthersActivity.firstHomePeriodSpinner = (Spinner) itfy2021DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                    itfy2021DeductionsOthersActivity.firstHomeCostSpinner = (Spinner) itfy2021DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                    itfy2021DeductionsOthersActivity.firstHomeLoanSpinner = (Spinner) itfy2021DeductionsOthersActivity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                    return;
                } else if (i != 2) {
                    return;
                } else {
                    itfy2021DeductionsOthersActivity.firstHomeContainer = (LinearLayout) itfy2021DeductionsOthersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    itfy2021DeductionsOthersActivity.firstHomeContainer.removeAllViews();
                    return;
                }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
