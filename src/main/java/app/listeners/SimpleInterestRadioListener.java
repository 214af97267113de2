/*
 * Reacts to checked radio buttons on the simple interest screen, for one of three groups chosen by
 * mode. Mode 0 replaces the input form with the basic or advanced layout and points the activity's
 * widget fields at that layout's views. It also attaches click listeners to the new calculate and
 * reset buttons, then resets the inputs. Mode 1 shows the yearly or monthly report table. Any
 * other mode shows the growth or percentage chart container.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.SimpleInterestActivity;

public final class SimpleInterestRadioListener implements RadioGroup.OnCheckedChangeListener {

    // 0 handles the input mode group, 1 the report group, any other value the graph group
    public final int mode;
    public final SimpleInterestActivity activity;

    public SimpleInterestRadioListener(SimpleInterestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Lint flags switches on R.id values because resource ids are not constants in library
     * modules, so the warning is suppressed for these switches.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0:
                switch (i) {
                    case R.id.radioCompoundInputModeAdvanced:
                        // Removing the old form first leaves a single input layout in the
                        // container. The new layout is inflated with attachToRoot false so it gets
                        // the container's layout params without being attached, and it is then
                        // added explicitly.
                        activity.inputModeSelector.removeAllViews();
                        final View advancedMode = activity.getLayoutInflater().inflate(R.layout.layout_simple_input_advanced_mode, activity.inputModeSelector, false);
                        activity.inputModeSelector.addView(advancedMode);

                        // Each findViewById below searches only the new layout. After this case,
                        // the activity's fields refer to the views now on screen, not to those of
                        // the form just removed.
                        activity.advancedInitialDeposit = advancedMode.findViewById(R.id.editCompoundHomeCurrentAccountBalance);
                        activity.basicInitialDeposit = advancedMode.findViewById(R.id.editCompoundHomeInitialDeposit);
                        activity.basicOngoingDeposit = advancedMode.findViewById(R.id.editCompoundHomeOngoingDeposit);
                        activity.basicDepositFrequency = advancedMode.findViewById(R.id.spinnerCompoundHomeOngoingDepositFrequency);
                        activity.advancedOngoingDeposit = advancedMode.findViewById(R.id.editCompoundHomeRegularDepositYearlyIncrease);
                        activity.advancedDepositFrequency = advancedMode.findViewById(R.id.spinnerCompoundHomeRegularDepositYearlyIncreaseType);
                        activity.advancedDepositIncrease = advancedMode.findViewById(R.id.editCompoundHomeRegularDepositTerm);
                        activity.advancedIncreaseFrequency = advancedMode.findViewById(R.id.spinnerCompoundHomeRegularDepositTermType);

                        activity.annualInterestRate = advancedMode.findViewById(R.id.editCompoundHomeAnnualInterestRate);
                        activity.termValue = advancedMode.findViewById(R.id.editCompoundHomeTerm);
                        activity.termTypeSpinner = advancedMode.findViewById(R.id.spinnerCompoundHomeTermType);

                        activity.calculateButton = advancedMode.findViewById(R.id.buttonCompoundCalculate);
                        // The click listeners receive this radio listener, not the activity. The
                        // advanced form uses modes 2 and 3 where the basic form uses 0 and 1, so
                        // one listener class can tell which form's button was tapped.
                        activity.calculateButton.setOnClickListener(new SimpleInterestInputModeClickListener(this, 2));
                        activity.resetButton = advancedMode.findViewById(R.id.buttonCompoundReset);
                        activity.resetButton.setOnClickListener(new SimpleInterestInputModeClickListener(this, 3));

                        activity.errorMessage = advancedMode.findViewById(R.id.textCompoundHomeErrorMessage);

                        // resetInputs runs last, after every field has been rebound, so whatever
                        // it touches belongs to the new form.
                        activity.resetInputs();
                        break;
                    case R.id.radioCompoundInputModeBasic:
                        activity.inputModeSelector.removeAllViews();
                        final View basicMode = activity.getLayoutInflater().inflate(R.layout.layout_simple_input_basic_mode, activity.inputModeSelector, false);
                        activity.inputModeSelector.addView(basicMode);

                        // The basic form binds only the fields it shares with the advanced form;
                        // the advanced-only fields keep whatever they held before this switch.
                        activity.basicInitialDeposit = basicMode.findViewById(R.id.editCompoundHomeInitialDeposit);
                        activity.basicOngoingDeposit = basicMode.findViewById(R.id.editCompoundHomeOngoingDeposit);
                        activity.basicDepositFrequency = basicMode.findViewById(R.id.spinnerCompoundHomeOngoingDepositFrequency);

                        activity.annualInterestRate = basicMode.findViewById(R.id.editCompoundHomeAnnualInterestRate);
                        activity.termValue = basicMode.findViewById(R.id.editCompoundHomeTerm);
                        activity.termTypeSpinner = basicMode.findViewById(R.id.spinnerCompoundHomeTermType);

                        activity.calculateButton = basicMode.findViewById(R.id.buttonCompoundCalculate);
                        activity.calculateButton.setOnClickListener(new SimpleInterestInputModeClickListener(this, 0));
                        activity.resetButton = basicMode.findViewById(R.id.buttonCompoundReset);
                        activity.resetButton.setOnClickListener(new SimpleInterestInputModeClickListener(this, 1));

                        activity.errorMessage = basicMode.findViewById(R.id.textCompoundHomeErrorMessage);

                        activity.resetInputs();
                        break;
                    // An id with no case, such as the -1 passed when a group's selection is
                    // cleared, leaves the current form in place.
                    default:
                        break;
                }
                break;
            case 1:
                switch (i) {
                    case R.id.radioCompoundReportYear:
                        // The report and graph areas are cleared before adding, so the chosen
                        // table or container, which may have been shown before, has no parent when
                        // it is added.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearReportTable);
                        break;
                    case R.id.radioCompoundReportMonth:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthReportTable);
                        break;
                    default:
                        break;
                }
                break;
            default:
                switch (i) {
                    case R.id.radioCompoundGraphGrowth:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.growthGraphContainer);
                        break;
                    case R.id.radioCompoundGraphPercentage:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.percentageGraphContainer);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

}
