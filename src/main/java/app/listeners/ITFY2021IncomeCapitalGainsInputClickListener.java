/*
 * Sends each click on the capital gains input screen to one of three activity operations: the date
 * picker, an input reset or a calculation. Each listener holds one owning activity and one action
 * code, both set at construction and never changed, so a given button always takes the same path.
 * The reset path hides the soft keyboard first and only then clears the inputs.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2021IncomeCapitalGainsInputActivity;

/**
 * Click handler whose behaviour is chosen only by the action code given at construction.
 */
public final class ITFY2021IncomeCapitalGainsInputClickListener implements View.OnClickListener {

    /**
     * Owning screen; every path calls into it, either through its static helpers or through its
     * own reset method.
     */
    private final ITFY2021IncomeCapitalGainsInputActivity activity;
    /**
     * Fixed action code read on every click; for example, a listener built with 7 always opens the
     * date picker.
     */
    private final int action;

    public ITFY2021IncomeCapitalGainsInputClickListener(ITFY2021IncomeCapitalGainsInputActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {

        // Codes 0, 7 and 8 open the date picker; 1, 3, 5, 9 and 11 reset; 2, 4, 6, 10 and every
        // other value calculate.
        switch(action) {
            case 0:
                // The clicked view is passed on, so codes 0, 7 and 8 share one date-picker path
                // for every date button.
                ITFY2021IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            // Only the reset paths hide the keyboard, using the window token of inputField.
            case 1:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                // Runs after the keyboard is hidden; purchasePriceInput only supplies the window
                // token and is not otherwise read here.
                activity.resetInputs();
                break;
            case 2:
                // The static helper takes the activity and reads its state at click time, so it
                // sees the values on screen at that moment.
                ITFY2021IncomeCapitalGainsInputActivity.calculate(activity);
                break;
            case 3:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputs();
                break;
            case 4:
                ITFY2021IncomeCapitalGainsInputActivity.calculate(activity);
                break;
            case 5:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputs();
                break;
            case 6:
                ITFY2021IncomeCapitalGainsInputActivity.calculate(activity);
                break;
            case 7:
                ITFY2021IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            case 8:
                ITFY2021IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            case 9:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputs();
                break;
            case 10:
                ITFY2021IncomeCapitalGainsInputActivity.calculate(activity);
                break;
            case 11:
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
                activity.resetInputs();
                break;
            // Any code not listed above, including negative ones, calculates.
            default:
                ITFY2021IncomeCapitalGainsInputActivity.calculate(activity);
                break;
        }

    }
}
