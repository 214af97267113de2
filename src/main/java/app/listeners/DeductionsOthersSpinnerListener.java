/*
 * Reacts to selections in two spinners of the other-deductions screen, and the mode picks which
 * one. Mode 0 turns the electric-vehicle loan interest field on or off. Any other mode swaps the
 * first-home-buyer section: it inflates one of two layouts into the activity's container and
 * stores the spinners found there back on the activity. A restored flag on the activity lets one
 * selection event pass without rebuilding the section.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.ITFY2020DeductionsOthersActivity;

public final class DeductionsOthersSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final ITFY2020DeductionsOthersActivity activity;

    public DeductionsOthersSpinnerListener(ITFY2020DeductionsOthersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                // Position 1 enables the field and position 0 disables it; any other position
                // leaves its enabled state as it was.
                if (position == 1) {
                    activity.electricVehicleLoanInterest.setEnabled(true);
                } else if (position == 0) {
                    activity.electricVehicleLoanInterest.setEnabled(false);
                }
                return;
            }
            default: {
                // The flag is cleared here, so only the first selection event after it was set is
                // skipped. The next one rebuilds the section as usual.
                if (activity.restored) {
                    activity.restored = false;
                    return;
                }
                switch (position) {
                    // Position 2 empties the container and inflates nothing, while positions above
                    // 2 match no case and change nothing.
                    case 2: {
                        activity.firstHomeContainer = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        activity.firstHomeContainer.removeAllViews();
                        break;
                    }
                    case 1: {
                        activity.firstHomeContainer = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        activity.firstHomeContainer.removeAllViews();
                        // The layout is inflated with attachToRoot false so the container supplies
                        // its layout params, then added by hand. The removeAllViews call just
                        // above keeps at most one section in the container.
                        View child = activity.getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, activity.firstHomeContainer, false);
                        activity.firstHomeContainer.addView(child);
                        // These lookups must follow addView, because the spinners are only in the
                        // activity's view tree once the inflated section is attached.
                        activity.firstHomePeriodSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                        activity.firstHomeCostSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                        activity.firstHomeLoanSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                        break;
                    }
                    case 0: {
                        activity.firstHomeContainer = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        activity.firstHomeContainer.removeAllViews();
                        // Position 0 loads the 80EEA layout, which holds two spinners instead of
                        // three. They are kept in separate fields, so the 80EE spinner fields are
                        // not touched.
                        View child = activity.getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80eea, activity.firstHomeContainer, false);
                        activity.firstHomeContainer.addView(child);
                        activity.firstHomePeriodSec80eeaSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                        activity.firstHomeCostSec80eeaSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                        break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do Nothing
    }

    private void onFirstSelection(AdapterView<?> parent) {

    }

    private void onSecondSelection(AdapterView<?> parent) {}
}
