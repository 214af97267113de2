/*
 * Swaps parts of the compound-interest screen when a radio group's selection changes, and mode
 * decides which group this listener serves: 0 for the input-mode selector, 1 for the report view,
 * and any other value for the graph view. For input mode it replaces the form inside
 * layoutInputModeSelector with a newly inflated basic or advanced layout. It then points the
 * activity's view fields and button listeners at the new views and calls resetInputs. For the
 * report and graph modes it moves one of two prebuilt views held by the activity into a shared
 * container. All state lives in the activity; the listener keeps only the mode and the activity
 * reference.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.CompoundInterestActivity;

public final class CompoundModeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fixed at construction; 2 or any other value besides 0 and 1 selects the graph branch.
     */
    public final int mode;
    public final CompoundInterestActivity activity;

    public CompoundModeListener(CompoundInterestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int selectedRadioButtonId) {
        CompoundInterestActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                switch (selectedRadioButtonId) {
                    case R.id.radioCompoundInputModeAdvanced:
                        // The old form is removed first so only one layout sits in the container,
                        // and the fields below are reassigned because the views of the removed
                        // layout are no longer on screen.
                        activity.layoutInputModeSelector.removeAllViews();
                        // Inflating against the container with attach set to false gives the root
                        // its layout params from that parent, while the explicit addView that
                        // follows does the actual adding.
                        View inflateAdvancedMode = activity.getLayoutInflater()
                                .inflate(R.layout.layout_compound_input_advanced_mode, activity.layoutInputModeSelector, false);
                        activity.layoutInputModeSelector.addView(inflateAdvancedMode);
                        // Each field is looked up only in the new layout, so an id missing from
                        // this layout yields null rather than a view left over from the other
                        // mode.
                        activity.editAdvancedInitialDeposit = (EditText) inflateAdvancedMode.findViewById(R.id.editCompoundHomeCurrentAccountBalance);
                        activity.editInitialDeposit = (EditText) inflateAdvancedMode.findViewById(R.id.editCompoundHomeInitialDeposit);
                        activity.editOngoingDeposit = (EditText) inflateAdvancedMode.findViewById(R.id.editCompoundHomeOngoingDeposit);
                        activity.spinnerOngoingDepositFrequency = (Spinner) inflateAdvancedMode.findViewById(R.id.spinnerCompoundHomeOngoingDepositFrequency);
                        activity.editAdvancedIncrease = (EditText) inflateAdvancedMode.findViewById(R.id.editCompoundHomeRegularDepositYearlyIncrease);
                        activity.spinnerAdvancedIncreaseFrequency = (Spinner) inflateAdvancedMode.findViewById(R.id.spinnerCompoundHomeRegularDepositYearlyIncreaseType);
                        activity.editAdvancedTerm = (EditText) inflateAdvancedMode.findViewById(R.id.editCompoundHomeRegularDepositTerm);
                        activity.spinnerAdvancedTermType = (Spinner) inflateAdvancedMode.findViewById(R.id.spinnerCompoundHomeRegularDepositTermType);
                        activity.editAnnualInterestRate = (EditText) inflateAdvancedMode.findViewById(R.id.editCompoundHomeAnnualInterestRate);
                        activity.editTerm = (EditText) inflateAdvancedMode.findViewById(R.id.editCompoundHomeTerm);
                        activity.spinnerTermType = (Spinner) inflateAdvancedMode.findViewById(R.id.spinnerCompoundHomeTermType);
                        activity.spinnerCompoundingFrequency = (Spinner) inflateAdvancedMode.findViewById(R.id.spinnerCompoundHomeCompoundingFrequency);
                        activity.calculateButton = (MaterialButton) inflateAdvancedMode.findViewById(R.id.buttonCompoundCalculate);
                        // Both button listeners receive this listener, not the activity. The codes
                        // are 2 and 3 here and 0 and 1 in the basic branch, and that code is the
                        // only difference between the two layouts' button setups.
                        activity.calculateButton.setOnClickListener(new CompoundInterestInputModeClickListener(this, 2));
                        activity.resetButton = (MaterialButton) inflateAdvancedMode.findViewById(R.id.buttonCompoundReset);
                        activity.resetButton.setOnClickListener(new CompoundInterestInputModeClickListener(this, 3));
                        activity.textErrorMessage = (TextView) inflateAdvancedMode.findViewById(R.id.textCompoundHomeErrorMessage);
                        // resetInputs runs last, after every field points into the new layout, so
                        // it acts on the views now shown.
                        activity.resetInputs();
                        break;
                    case R.id.radioCompoundInputModeBasic:
                        activity.layoutInputModeSelector.removeAllViews();
                        View inflateBasicMode = activity.getLayoutInflater()
                                .inflate(R.layout.layout_compound_input_basic_mode, activity.layoutInputModeSelector, false);
                        activity.layoutInputModeSelector.addView(inflateBasicMode);
                        // The basic branch never assigns editAdvancedInitialDeposit,
                        // editAdvancedIncrease, editAdvancedTerm or their spinners, so after a
                        // switch from advanced mode they still hold views from the removed layout.
                        activity.editInitialDeposit = (EditText) inflateBasicMode.findViewById(R.id.editCompoundHomeInitialDeposit);
                        activity.editOngoingDeposit = (EditText) inflateBasicMode.findViewById(R.id.editCompoundHomeOngoingDeposit);
                        activity.spinnerOngoingDepositFrequency = (Spinner) inflateBasicMode.findViewById(R.id.spinnerCompoundHomeOngoingDepositFrequency);
                        activity.editAnnualInterestRate = (EditText) inflateBasicMode.findViewById(R.id.editCompoundHomeAnnualInterestRate);
                        activity.editTerm = (EditText) inflateBasicMode.findViewById(R.id.editCompoundHomeTerm);
                        activity.spinnerTermType = (Spinner) inflateBasicMode.findViewById(R.id.spinnerCompoundHomeTermType);
                        activity.spinnerCompoundingFrequency = (Spinner) inflateBasicMode.findViewById(R.id.spinnerCompoundHomeCompoundingFrequency);
                        activity.calculateButton = (MaterialButton) inflateBasicMode.findViewById(R.id.buttonCompoundCalculate);
                        activity.calculateButton.setOnClickListener(new CompoundInterestInputModeClickListener(this, 0));
                        activity.resetButton = (MaterialButton) inflateBasicMode.findViewById(R.id.buttonCompoundReset);
                        activity.resetButton.setOnClickListener(new CompoundInterestInputModeClickListener(this, 1));
                        activity.textErrorMessage = (TextView) inflateBasicMode.findViewById(R.id.textCompoundHomeErrorMessage);
                        activity.resetInputs();
                        break;
                }
                break;
            case 1:
                switch (selectedRadioButtonId) {
                    case R.id.radioCompoundReportMonth:
                        // A view can have only one parent, so the container is emptied before a
                        // table is added. Selecting month again after year re-adds the same
                        // monthTable object, which works because the earlier removal left it
                        // without a parent.
                        activity.layoutReport.removeAllViews();
                        activity.layoutReport.addView(activity.monthTable);
                        break;
                    case R.id.radioCompoundReportYear:
                        activity.layoutReport.removeAllViews();
                        activity.layoutReport.addView(activity.yearTable);
                        break;
                }
                break;
            default:
                switch (selectedRadioButtonId) {
                    case R.id.radioCompoundGraphGrowth:
                        // Same swap as the report branch, applied to the graph container and its
                        // two prebuilt views; a radio id not listed here leaves the container
                        // unchanged.
                        activity.layoutGraph.removeAllViews();
                        activity.layoutGraph.addView(activity.growthContainer);
                        break;
                    case R.id.radioCompoundGraphPercentage:
                        activity.layoutGraph.removeAllViews();
                        activity.layoutGraph.addView(activity.percentageContainer);
                        break;
                }
                break;
        }
    }
}
