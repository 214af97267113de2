/*
 * Handles two spinners on IT2027DeductionsOthersActivity, with mode choosing which one. Mode 0
 * enables or disables the electric vehicle loan interest input. Any other mode swaps the first
 * home buyer section layout to match the selected claim and writes the newly inflated spinners
 * back into the activity's fields. The activity's spinnerReady flag is shared with this listener,
 * which consumes it.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IT2027DeductionsOthersActivity;

public final class It2027OthersSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final IT2027DeductionsOthersActivity activity;

    public It2027OthersSpinnerListener(IT2027DeductionsOthersActivity activity, int switchMode) {
        mode = switchMode;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View childView, int position, long id) {
        if (mode == 0) {
            // Position 0 disables the input and position 1 enables it. Other positions change
            // nothing.
            switch (position) {
                case 0:
                    activity.electricVehicleLoanInterestInput.setEnabled(false);
                    break;

                case 1:
                    activity.electricVehicleLoanInterestInput.setEnabled(true);
                    break;
            }
        } else {
            // While spinnerReady is true, one selection is swallowed and the flag is reset. Only
            // later selections rebuild the section.
            if (activity.spinnerReady) {
                activity.spinnerReady = false;
            } else {
                switch (position) {
                    case 0: // Claim Section 80EEA
                        // The section layout is fetched again and stored on each rebuild, so the
                        // activity field is set by whichever branch runs.
                        activity.firstHomeSectionLayout = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        activity.firstHomeSectionLayout.removeAllViews();
                        LayoutInflater inflater1 = activity.getLayoutInflater();
                        // Passing the layout as parent with attachToRoot false supplies its layout
                        // parameters, and the single addView below attaches the view.
                        View inflatedView1 = inflater1.inflate(R.layout.layout_it_2027_deductions_fhb_section80eea, activity.firstHomeSectionLayout, false);
                        activity.firstHomeSectionLayout.addView(inflatedView1);
                        // Looked up only after addView, since activity.findViewById searches the
                        // views already in the activity's layout.
                        activity.firstHomePeriodSec80EEASpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                        activity.firstHomeCostSec80EEASpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                        break;

                    case 1: // Claim Section 80EE
                        activity.firstHomeSectionLayout = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        activity.firstHomeSectionLayout.removeAllViews();
                        LayoutInflater inflater2 = activity.getLayoutInflater();
                        View inflatedView2 = inflater2.inflate(R.layout.layout_it_2027_deductions_fhb_section80ee, activity.firstHomeSectionLayout, false);
                        activity.firstHomeSectionLayout.addView(inflatedView2);
                        // The 80EE layout provides three spinners (period, cost, loan), compared
                        // with two for 80EEA.
                        activity.firstHomePeriodSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                        activity.firstHomeCostSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                        activity.firstHomeLoanSpinner = activity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                        break;

                    case 2: // Not Claim First Home Buyer Section
                        activity.firstHomeSectionLayout = activity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        // Choosing not to claim just empties the section, so no section spinners
                        // remain on screen.
                        activity.firstHomeSectionLayout.removeAllViews();
                        break;
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { /*no implementation*/ }
}
