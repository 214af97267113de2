/*
 * Routes clicks on the 2024 capital-gains input screen to one of three actions on
 * IT2024IncomeCapitalGainsInputActivity, chosen by the mode given at construction. Modes 0, 7 and
 * 8 open the date picker for the clicked view. Modes 1, 3, 5, 9 and 11 hide the soft keyboard and
 * reset the inputs. Every other mode saves the entry, including 2, 4, 6, 10 and any value above 11
 * or below 0. The listener keeps no state beyond its mode and activity.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.IT2024IncomeCapitalGainsInputActivity;

public final class It2024CapitalGainsClickListener implements View.OnClickListener {
    public final int mode;
    public final IT2024IncomeCapitalGainsInputActivity activity;

    public It2024CapitalGainsClickListener(IT2024IncomeCapitalGainsInputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IT2024IncomeCapitalGainsInputActivity inputActivity = this.activity;
        switch (mode) {
            case 0:
                // The clicked view is passed on, so one picker routine can serve each date field
                // wired to a mode 0, 7 or 8 listener.
                IT2024IncomeCapitalGainsInputActivity.showDatePicker(inputActivity, view);
                return;
            // The keyboard is hidden with purchasePriceInput's window token, which works whichever field
            // in that window has focus. "input_method" is the input method service name.
            case 1:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                // The keyboard is hidden first and resetInputs runs second, the same two steps for
                // each reset mode.
                inputActivity.resetInputs();
                return;
            case 2:
                // saveEntry is static and takes the activity, so it works from that instance's
                // fields rather than from the clicked view.
                IT2024IncomeCapitalGainsInputActivity.saveEntry(inputActivity);
                return;
            case 3:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetInputs();
                return;
            case 4:
                IT2024IncomeCapitalGainsInputActivity.saveEntry(inputActivity);
                return;
            case 5:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetInputs();
                return;
            case 6:
                IT2024IncomeCapitalGainsInputActivity.saveEntry(inputActivity);
                return;
            case 7:
                IT2024IncomeCapitalGainsInputActivity.showDatePicker(inputActivity, view);
                return;
            case 8:
                IT2024IncomeCapitalGainsInputActivity.showDatePicker(inputActivity, view);
                return;
            case 9:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetInputs();
                return;
            case 10:
                IT2024IncomeCapitalGainsInputActivity.saveEntry(inputActivity);
                return;
            case 11:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetInputs();
                return;
            default:
                IT2024IncomeCapitalGainsInputActivity.saveEntry(inputActivity);
        }
    }
}
