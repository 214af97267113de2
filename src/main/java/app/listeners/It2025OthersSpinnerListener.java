/*
 * Reacts to two spinners on IT2025DeductionsOthersActivity, chosen by mode. Mode 0 turns the
 * electric vehicle loan interest field on or off from the selected position. Any other mode
 * rebuilds the first home buyer container with the layout for the chosen section and stores the
 * spinners found in it in the activity's fields, where other code can read them. The activity's
 * isRestoring flag is state shared with this listener, which clears it.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IT2025DeductionsOthersActivity;

public final class It2025OthersSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final IT2025DeductionsOthersActivity activity;

    public It2025OthersSpinnerListener(IT2025DeductionsOthersActivity activity, int switchMode) {
        mode = switchMode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View childView, int position, long id) {
        if (mode == 0) {
            // Position 0 disables the field and position 1 enables it. Any other position leaves
            // it as it was.
            switch (position) {
                case 0:
                    activity.electricVehicleLoanInterestEdit.setEnabled(false);
                    break;

                case 1:
                    activity.electricVehicleLoanInterestEdit.setEnabled(true);
                    break;
            }
        } else {
            // While isRestoring is set, one selection is ignored and the flag is cleared. The
            // section is rebuilt only from the next selection on.
            if (activity.isRestoring) {
                activity.isRestoring = false;
            } else {
                switch (position) {
                    case 0: // Claim Section 80EEA
                        // The container is looked up and stored on each rebuild, so the activity
                        // field is set even on the first selection that gets through.
                        activity.firstHomeContainer = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        activity.firstHomeContainer.removeAllViews();
                        LayoutInflater inflater1 = activity.getLayoutInflater();
                        // Inflating with the container as parent but attachToRoot false gives the
                        // view the container's layout parameters. addView then attaches it exactly
                        // once.
                        View inflatedView1 = inflater1.inflate(R.layout.layout_it_2025_deductions_fhb_section80eea, activity.firstHomeContainer, false);
                        activity.firstHomeContainer.addView(inflatedView1);
                        // These lookups must follow addView, because activity.findViewById only
                        // finds views already placed in the activity's layout.
                        activity.fhbPeriodSec80EEASpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                        activity.fhbCostSec80EEASpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                        break;

                    case 1: // Claim Section 80EE
                        activity.firstHomeContainer = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        activity.firstHomeContainer.removeAllViews();
                        LayoutInflater inflater2 = activity.getLayoutInflater();
                        View inflatedView2 = inflater2.inflate(R.layout.layout_it_2025_deductions_fhb_section80ee, activity.firstHomeContainer, false);
                        activity.firstHomeContainer.addView(inflatedView2);
                        // Section 80EE fills three spinner fields (period, cost, loan), whereas
                        // the 80EEA branch fills two.
                        activity.fhbPeriodSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                        activity.fhbCostSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                        activity.fhbLoanSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                        break;

                    case 2: // Not Claim First Home Buyer Section
                        activity.firstHomeContainer = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        // Position 2 leaves the container empty, so no section spinners are on
                        // screen.
                        activity.firstHomeContainer.removeAllViews();
                        break;
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { /*no implementation*/ }
}
