/*
 * Reacts to spinner selections on the 2024 other-deductions form. Action 0 enables the electric
 * vehicle loan interest input when position 1 is chosen and disables it at position 0. Any other
 * action rebuilds the first-home-buyer section to match the chosen position, unless the activity's
 * dataLoaded flag is set. In that case the selection is consumed and the flag is cleared.
 * onNothingSelected and the two private helpers have empty bodies.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IT2024DeductionsOthersActivity;

public final class It2024DeductionsOthersSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final IT2024DeductionsOthersActivity activity;


    public It2024DeductionsOthersSpinnerListener(IT2024DeductionsOthersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int key, long j) {

        switch (this.action) {
            case 0:
                // Only positions 0 and 1 change the input; any other position leaves its enabled
                // state as it was.
                if (key == 1) {
                    activity.electricVehicleLoanInterestInput.setEnabled(true);
                } else if (key == 0) {
                    activity.electricVehicleLoanInterestInput.setEnabled(false);
                }
                break;

            default:
                IT2024DeductionsOthersActivity activity2 = this.activity;
                // When dataLoaded is true, this call only resets it to false, so exactly one
                // selection event is skipped, and the sub-layout already on screen is kept rather
                // than rebuilt. The next selection rebuilds as usual.
                if (activity2.dataLoaded) {
                    activity.dataLoaded = false;
                } else {
                    View firstHomeLayout = null;
                    switch (key) {
                        case 0:

                            // Inflate Section 80EEA layout
                            activity.firstHomeLayout = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                            // The container is emptied first, so switching between positions 0 and
                            // 1 never stacks both sub-layouts. The layout is inflated with
                            // attachToRoot false and then added, so it is attached exactly once.
                            activity.firstHomeLayout.removeAllViews();
                            firstHomeLayout = activity.getLayoutInflater().inflate(R.layout.layout_it_2024_deductions_fhb_section80eea,
                                    activity.firstHomeLayout, false);
                            activity.firstHomeLayout.addView(firstHomeLayout);

                            // Reinitialize spinners
                            activity.sec80eeaPeriodSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                            activity.sec80eeaCostSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                            break;
                        case 1:

                            // Inflate Section 80EE layout
                            activity.firstHomeLayout = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                            activity.firstHomeLayout.removeAllViews();
                            firstHomeLayout = activity.getLayoutInflater().inflate(R.layout.layout_it_2024_deductions_fhb_section80ee,
                                    activity.firstHomeLayout, false);
                            activity.firstHomeLayout.addView(firstHomeLayout);

                            // Reinitialize spinners
                            activity.firstHomePeriodSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                            activity.firstHomeCostSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                            activity.firstHomeLoanSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                            break;
                        case 2:

                            // Initialize View
                            activity.firstHomeLayout = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);

                            // Clear layout
                            activity.firstHomeLayout.removeAllViews();
                            break;
                        default:
                            // Positions beyond 2 return without touching the layout.
                            return;
                    }
                }
                break;
        }
    }

    private void handleEmptySelection(AdapterView<?> adapterView) {
    }

    private void handleNoSelection(AdapterView<?> adapterView) {
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
