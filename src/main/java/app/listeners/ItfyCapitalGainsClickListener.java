/*
 * Routes clicks on the capital gains input screen to one of three behaviours chosen by action
 * code: showing a date picker for the clicked view, hiding the keyboard and clearing the form, or
 * running the calculation. Codes 0, 7 and 8 pick a date; 1, 3, 5, 9 and 11 clear; 2, 4, 6, 10 and
 * every other value calculate.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2023IncomeCapitalGainsInputActivity;

public final class ItfyCapitalGainsClickListener implements View.OnClickListener {
    /**
     * Fixed for each listener instance. Values outside 0 to 11 fall through to the calculate
     * branch.
     */
    public final int action;
    public final ITFY2023IncomeCapitalGainsInputActivity activity;

    public ItfyCapitalGainsClickListener(ITFY2023IncomeCapitalGainsInputActivity input, int index) {
        this.action = index;
        this.activity = input;
    }

    @Override
    public final void onClick(View view) {
        ITFY2023IncomeCapitalGainsInputActivity input = activity;
        switch (this.action) {
            case 0:
                // Both the activity and the clicked view are handed to the static showDatePicker.
                ITFY2023IncomeCapitalGainsInputActivity.showDatePicker(input, view);
                 return;
            // The soft keyboard tied to purchasePriceInput's window is closed before resetFields runs.
            // Actions 3, 5, 9 and 11 repeat this same two-step sequence.
            case 1:
                ((InputMethodManager) input.getSystemService("input_method"))
                        .hideSoftInputFromWindow(input.purchasePriceInput.getWindowToken(), 0);
                input.resetFields();
                 return;
            case 2:
                // Runs the static calculation directly, and the keyboard is left as it is on this
                // path.
                ITFY2023IncomeCapitalGainsInputActivity.calculate(input);
                 return;
            case 3:
                ((InputMethodManager) input.getSystemService("input_method"))
                        .hideSoftInputFromWindow(input.purchasePriceInput.getWindowToken(), 0);
                input.resetFields();
                 return;
            case 4:
                ITFY2023IncomeCapitalGainsInputActivity.calculate(input);
                 return;
            case 5:
                ((InputMethodManager) input.getSystemService("input_method"))
                        .hideSoftInputFromWindow(input.purchasePriceInput.getWindowToken(), 0);
                input.resetFields();
                 return;
            case 6:
                ITFY2023IncomeCapitalGainsInputActivity.calculate(input);
                 return;
            case 7:
                // Same date picker call as action 0, again with the view that was clicked.
                ITFY2023IncomeCapitalGainsInputActivity.showDatePicker(input, view);
                 return;
            case 8:
                ITFY2023IncomeCapitalGainsInputActivity.showDatePicker(input, view);
                 return;
            case 9:
                ((InputMethodManager) input.getSystemService("input_method"))
                        .hideSoftInputFromWindow(input.purchasePriceInput.getWindowToken(), 0);
                input.resetFields();
                 return;
            // Same calculation as actions 2, 4 and 6.
            case 10:
                ITFY2023IncomeCapitalGainsInputActivity.calculate(input);
                 return;
            case 11:
                ((InputMethodManager) input.getSystemService("input_method"))
                        .hideSoftInputFromWindow(input.purchasePriceInput.getWindowToken(), 0);
                input.resetFields();
                 return;
            // Also catches every code not listed, including negative ones.
            default:
                ITFY2023IncomeCapitalGainsInputActivity.calculate(input);
                 return;
        }
    }
}
