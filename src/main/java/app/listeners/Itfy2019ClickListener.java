/*
 * Dispatches clicks on ITFY2019IncomeCapitalGainsInputActivity by the action code fixed at
 * construction. Some codes open the activity's date picker for the clicked view. Some close the
 * keyboard and reset the inputs, and every remaining code runs the activity's calculate routine.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2019IncomeCapitalGainsInputActivity;

public final class Itfy2019ClickListener implements View.OnClickListener {

    /**
     * Possible values of variable "action":
     * 0, 7, 8 -> show the date picker
     * 1, 3, 5, 9, 11 -> hide the keyboard and reset the inputs
     * any other -> calculate
     */

    public final int action;
    public final ITFY2019IncomeCapitalGainsInputActivity activity;

    public Itfy2019ClickListener(ITFY2019IncomeCapitalGainsInputActivity activity, int event) {
        action = event;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The clicked view is handed on, so one static date picker routine can serve each
                // field this listener is attached to.
                ITFY2019IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;

            case 7:
            case 8:
                ITFY2019IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;

            case 3:
            case 9:
                int myLocalVariable = ITFY2019IncomeCapitalGainsInputActivity.DEFAULT_VALUE;
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The purchase price
                // field's window token identifies the whole window, so the keyboard closes
                // whichever field has focus.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                // Reset is delegated to the activity, which owns the list of fields to clear.
                activity.resetInputs();
                break;

            case 1:
            case 5:
            case 11:
                myLocalVariable = ITFY2019IncomeCapitalGainsInputActivity.DEFAULT_VALUE;
                inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManager.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputs();
                break;

            case 4:
                ITFY2019IncomeCapitalGainsInputActivity.calculate(activity);
                break;

            case 2:
                ITFY2019IncomeCapitalGainsInputActivity.calculate(activity);
                break;

            // Codes 2 and 4 and any value not listed, negatives included, all reach the same
            // calculation.
            default:
                ITFY2019IncomeCapitalGainsInputActivity.calculate(activity);
        }
    }
}
