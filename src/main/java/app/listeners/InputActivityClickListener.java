/*
 * Routes clicks on the IT2027 capital-gains input screen to one of three actions chosen by an
 * integer fixed at construction. The actions are: open the date picker for the clicked view, hide
 * the soft keyboard and clear the inputs, or calculate and save. Codes 0, 7 and 8 open the picker;
 * 1, 3, 5, 9 and 11 clear; 2, 4, 6, 10 and every other value calculate and save.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.IT2027IncomeCapitalGainsInputActivity;

public final class InputActivityClickListener implements View.OnClickListener {
    /**
     * Only the value decides the behavior, and several codes share each behavior.
     */
    private final int action;

    private final IT2027IncomeCapitalGainsInputActivity activity;

    /**
     * The action is not checked, so an unlisted code is accepted and ends up in the default
     * branch.
     */
    public InputActivityClickListener(IT2027IncomeCapitalGainsInputActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action)
        {
            case 0:
                // v is forwarded unchanged, so the view this listener is set on is the one handed
                // to showDatePicker.
                IT2027IncomeCapitalGainsInputActivity.showDatePicker(activity, v);
                break;
            case 1:
                // The keyboard is hidden using purchasePriceInput's window token. That token
                // belongs to the activity's window rather than the focused field, so the same call
                // serves whichever input is being typed in.
                InputMethodManager imgr1 = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr1.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                // Runs after the keyboard is hidden, within the same click.
                activity.clearInputs();
                break;
            case 2:
                IT2027IncomeCapitalGainsInputActivity.calculateAndSave(activity);
                break;
            case 3:
                InputMethodManager imgr2 = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr2.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.clearInputs();
                break;
            case 4:
                IT2027IncomeCapitalGainsInputActivity.calculateAndSave(activity);
                break;
            case 5:
                InputMethodManager imgr = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.clearInputs();
                break;
            case 6:
                IT2027IncomeCapitalGainsInputActivity.calculateAndSave(activity);
                break;
            case 7:
                IT2027IncomeCapitalGainsInputActivity.showDatePicker(activity, v);
                break;
            case 8:
                IT2027IncomeCapitalGainsInputActivity.showDatePicker(activity, v);
                break;
            case 9:
                InputMethodManager imgr3 = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr3.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.clearInputs();
                break;
            case 10:
                IT2027IncomeCapitalGainsInputActivity.calculateAndSave(activity);
                break;
            case 11:
                InputMethodManager imgr4 = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr4.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.clearInputs();
                break;
            default:
                // Reached for 12 and above and for negative codes, which all calculate and save.
                IT2027IncomeCapitalGainsInputActivity.calculateAndSave(activity);
        }

    }
}
