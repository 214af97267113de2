/*
 * Reacts to the two spinners of the 2022 other-deductions screen, with the kind given at
 * construction telling them apart. Kind 0 turns electricVehicleLoanInterestField on at position 1
 * and off at position 0. Any other kind rebuilds the first-home-buyer container: position 0 shows
 * the section 80EEA layout, 1 the section 80EE layout, and 2 an empty container. The activity's
 * spinner fields are then pointed at the newly inflated views. The activity's dataLoaded flag
 * makes the next section selection do nothing once.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.ITFY2022DeductionsOthersActivity;

public final class FhbSectionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final ITFY2022DeductionsOthersActivity activity;

    public FhbSectionSpinnerListener(ITFY2022DeductionsOthersActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    // Nothing to do when the interest toggle loses its selection.
    private final void onNothingSelectedForInterestToggle(AdapterView view) {}

    // Nothing to do when the section choice loses its selection.
    private final void onNothingSelectedForSectionChoice(AdapterView view) {}

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                ITFY2022DeductionsOthersActivity iTFY2022DeductionsOthersActivity = this.activity;
                // Positions other than 0 and 1 leave the field's enabled state as it was.
                if (i == 1) {
                    iTFY2022DeductionsOthersActivity.electricVehicleLoanInterestField.setEnabled(true);
                    return;
                } else {
                    if (i == 0) {
                        iTFY2022DeductionsOthersActivity.electricVehicleLoanInterestField.setEnabled(false);
                        return;
                    }
                    return;
                }
            default:
                ITFY2022DeductionsOthersActivity iTFY2022DeductionsOthersActivity2 = this.activity;
                // The first selection after loading saved data must not rebuild the section views.
                if (iTFY2022DeductionsOthersActivity2.dataLoaded) {
                    // The flag is cleared as it is consumed, so exactly one event is skipped and
                    // the next user choice rebuilds the views.
                    iTFY2022DeductionsOthersActivity2.dataLoaded = false;
                    return;
                }
                if (i != 0) {
                    if (i != 1) {
                        if (i == 2) {
                            // Position 2 only empties the container; the spinner fields still
                            // refer to the removed views until another section is chosen.
                            iTFY2022DeductionsOthersActivity2.firstHomeContainer = (LinearLayout) iTFY2022DeductionsOthersActivity2.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                            iTFY2022DeductionsOthersActivity2.firstHomeContainer.removeAllViews();
                            return;
                        }
                        return;
                    }
                    // The container is looked up again and emptied before each new layout is
                    // added, so views from the previous section never stay beside the new ones.
                    iTFY2022DeductionsOthersActivity2.firstHomeContainer = (LinearLayout) iTFY2022DeductionsOthersActivity2.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                    iTFY2022DeductionsOthersActivity2.firstHomeContainer.removeAllViews();
                    // The layout is inflated with attachToRoot false and added by addView. The
                    // spinner lookups below must come after addView, because findViewById on the
                    // activity finds only views already in its hierarchy.
                    View inflate = iTFY2022DeductionsOthersActivity2.getLayoutInflater().inflate(R.layout.layout_it_fy2022_deductions_fhb_section80ee, iTFY2022DeductionsOthersActivity2.firstHomeContainer, false);
                    iTFY2022DeductionsOthersActivity2.firstHomeContainer.addView(inflate);
                    iTFY2022DeductionsOthersActivity2.firstHomePeriodSpinner = (Spinner) iTFY2022DeductionsOthersActivity2.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                    iTFY2022DeductionsOthersActivity2.firstHomeCostSpinner = (Spinner) iTFY2022DeductionsOthersActivity2.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                    iTFY2022DeductionsOthersActivity2.firstHomeLoanSpinner = (Spinner) iTFY2022DeductionsOthersActivity2.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                    return;
                }
                iTFY2022DeductionsOthersActivity2.firstHomeContainer = (LinearLayout) iTFY2022DeductionsOthersActivity2.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                iTFY2022DeductionsOthersActivity2.firstHomeContainer.removeAllViews();
                // Position 0 uses the 80EEA layout, which gives the activity two spinners (period
                // and cost) instead of the three that position 1 sets.
                View inflate2 = iTFY2022DeductionsOthersActivity2.getLayoutInflater().inflate(R.layout.layout_it_fy2022_deductions_fhb_section80eea, iTFY2022DeductionsOthersActivity2.firstHomeContainer, false);
                iTFY2022DeductionsOthersActivity2.firstHomeContainer.addView(inflate2);
                iTFY2022DeductionsOthersActivity2.firstHomePeriodSec80EEASpinner = (Spinner) iTFY2022DeductionsOthersActivity2.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                iTFY2022DeductionsOthersActivity2.firstHomeCostSec80EEASpinner = (Spinner) iTFY2022DeductionsOthersActivity2.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }
}
