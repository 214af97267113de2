/*
 * Routes clicks from the capital gains input screen to one of three actions on the activity,
 * picked by the mode fixed when the listener is created. Date fields open a date picker bound to
 * the clicked view. Reset buttons hide the keyboard and then reset the inputs. The remaining
 * buttons call the static calculateCapitalGains on the activity. The listener keeps no state
 * beyond its mode and activity.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.IT2025IncomeCapitalGainsInputActivity;

/**
 * Modes fall into three actions. Modes 0, 7 and 8 open the date picker for the clicked view. Modes
 * 1, 3, 5, 9 and 11 hide the keyboard and reset the inputs. Modes 2, 4, 6, 10 and any other value
 * check and save the entry.
 */
public final class It2025IncomeCapitalGainsInputClickListener implements View.OnClickListener {
    public final int mode;
    public final IT2025IncomeCapitalGainsInputActivity activity;

    public It2025IncomeCapitalGainsInputClickListener(IT2025IncomeCapitalGainsInputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IT2025IncomeCapitalGainsInputActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The clicked view is passed on, so one picker routine serves each date field
                // whose listener has mode 0, 7 or 8.
                IT2025IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            // The keyboard is closed through the input layout's window token before submit runs.
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and flag 0 requests no
            // special hide behaviour.
            case 1:
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                // The keyboard is hidden before the reset. Modes 3, 5, 9 and 11 repeat this same
                // pair of calls.
                activity.resetInputFields();
                break;
            case 2:
                // Modes 2, 4, 6, 10 and the default pass only the activity, not the clicked view.
                // The result therefore cannot depend on which of these buttons was pressed.
                IT2025IncomeCapitalGainsInputActivity.calculateCapitalGains(activity);
                break;
            case 3:
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputFields();
                break;
            case 4:
                IT2025IncomeCapitalGainsInputActivity.calculateCapitalGains(activity);
                break;
            case 5:
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputFields();
                break;
            case 6:
                IT2025IncomeCapitalGainsInputActivity.calculateCapitalGains(activity);
                break;
            case 7:
                IT2025IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            case 8:
                IT2025IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            case 9:
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputFields();
                break;
            case 10:
                IT2025IncomeCapitalGainsInputActivity.calculateCapitalGains(activity);
                break;
            case 11:
                ((InputMethodManager) activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputFields();
                break;
            // Any mode outside 0 to 11, such as 12 or -1, also lands here and runs the
            // calculation.
            default:
                IT2025IncomeCapitalGainsInputActivity.calculateCapitalGains(activity);
                break;
        }
    }
}
