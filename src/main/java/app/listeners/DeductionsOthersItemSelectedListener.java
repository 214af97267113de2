/*
 * Reacts to spinner selections on the other-deductions screen, with mode choosing which spinner's
 * behaviour applies. In mode 0 the selection turns the electric vehicle loan interest field on or
 * off. In any other mode it rebuilds the first-home-buyer container with the inputs for the chosen
 * option and stores the new spinners back on the activity. The listener holds no state of its own:
 * the container, the spinner references and the initialized flag all live on the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.ITFY2023DeductionsOthersActivity;

public final class DeductionsOthersItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * Chooses the behaviour in both callbacks. 0 is for the electric vehicle option spinner, and
     * any other value is for the first-home-buyer option spinner.
     */
    public final int mode;
    public final ITFY2023DeductionsOthersActivity activity;

    public DeductionsOthersItemSelectedListener(ITFY2023DeductionsOthersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                ITFY2023DeductionsOthersActivity activity0 = activity;
                // Only positions 0 and 1 change the field; any other position leaves its enabled
                // state as it was.
                if (position == 1) {
                                activity0.electricVehicleLoanInterestEdit.setEnabled(true);
                            } else if (position == 0) {
                                activity0.electricVehicleLoanInterestEdit.setEnabled(false);
                            }
                break;
            default:
                {
                    ITFY2023DeductionsOthersActivity activity1 = activity;
                    // the first selection event after setup only resets the flag
                    if (activity1.initialized) {
                                activity1.initialized = false;
                            } else {
                                // Each case looks the container up again and empties it first, so
                                // switching from one option to another never leaves both sets of
                                // inputs on screen.
                                switch (position) {
                                    case 0:
                                        // Section 80EEA inputs
                                        activity1.firstHomeLayout = (LinearLayout) activity1.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                                        activity1.firstHomeLayout.removeAllViews();
                                        // Inflating with the container as parent but attachToRoot
                                        // false gives the new view the container's layout
                                        // parameters; addView then attaches it once.
                                        View view1 = activity1.getLayoutInflater().inflate(R.layout.layout_it_fy2023_deductions_fhb_section80eea, activity1.firstHomeLayout, false);
                                        activity1.firstHomeLayout.addView(view1);
                                        // These lookups go through the activity's window, so they
                                        // only find the spinners after addView has put the
                                        // inflated view into the hierarchy.
                                        activity1.firstHomePeriodSec80EEASpinner = (Spinner) activity1.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                                        activity1.firstHomeCostSec80EEASpinner = (Spinner) activity1.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                                        break;
                                    case 1:
                                        // Section 80EE inputs
                                        activity1.firstHomeLayout = (LinearLayout) activity1.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                                        activity1.firstHomeLayout.removeAllViews();
                                        View view2 = activity1.getLayoutInflater().inflate(R.layout.layout_it_fy2023_deductions_fhb_section80ee, activity1.firstHomeLayout, false);
                                        activity1.firstHomeLayout.addView(view2);
                                        activity1.firstHomePeriodSpinner = (Spinner) activity1.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                                        activity1.firstHomeCostSpinner = (Spinner) activity1.findViewById(R.id.spinnerITDeductionFirstHomeCost);
                                        activity1.firstHomeLoanSpinner = (Spinner) activity1.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                                        break;
                                    // Position 2 shows no extra inputs, and the spinner fields set
                                    // by the other cases are not touched here.
                                    case 2:
                                        activity1.firstHomeLayout = (LinearLayout) activity1.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                                        activity1.firstHomeLayout.removeAllViews();
                                        break;
                                }
                            }
                }

                break;
        }
    }

    private void ignoreFirstAdapterEvent(AdapterView<?> adapterView) {
    }

    private void ignoreSecondAdapterEvent(AdapterView<?> adapterView) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection has no effect in any mode.
        switch (mode) {
            default:
                break;
        }
    }

}
