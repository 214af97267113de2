/*
 * Dispatches clicks on the 2026 capital-gains input screen to
 * IT2026IncomeCapitalGainsInputActivity, with the mode fixed at construction picking the action.
 * Modes 0, 7 and 8 show the date picker for the clicked view. Modes 1, 3, 5, 9 and 11 dismiss the
 * soft keyboard and call resetFields. All remaining modes call calculateAndSave, including 2, 4,
 * 6, 10 and any unlisted value. No state is held beyond the mode and the activity reference.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.IT2026IncomeCapitalGainsInputActivity;

public final class It2026CapitalGainsClickListener implements View.OnClickListener {
    public final int mode;
    public final IT2026IncomeCapitalGainsInputActivity activity;

    public It2026CapitalGainsClickListener(IT2026IncomeCapitalGainsInputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IT2026IncomeCapitalGainsInputActivity inputActivity = this.activity;
        switch (mode) {
            case 0:
                // Passing the clicked view lets a single picker routine serve every date field
                // wired to a mode 0, 7 or 8 listener.
                IT2026IncomeCapitalGainsInputActivity.showDatePicker(inputActivity, view);
                return;
            // hideSoftInputFromWindow only needs a token for the window, so purchasePriceInput's token
            // works whichever field is focused. "input_method" names the input method service.
            case 1:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                // resetFields runs only after the keyboard has been dismissed, the same order used
                // by each reset mode.
                inputActivity.resetFields();
                return;
            case 2:
                // calculateAndSave is a static helper given the activity, so it works from that
                // instance's fields rather than the clicked view.
                IT2026IncomeCapitalGainsInputActivity.calculateAndSave(inputActivity);
                return;
            case 3:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetFields();
                return;
            case 4:
                IT2026IncomeCapitalGainsInputActivity.calculateAndSave(inputActivity);
                return;
            case 5:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetFields();
                return;
            case 6:
                IT2026IncomeCapitalGainsInputActivity.calculateAndSave(inputActivity);
                return;
            case 7:
                IT2026IncomeCapitalGainsInputActivity.showDatePicker(inputActivity, view);
                return;
            case 8:
                IT2026IncomeCapitalGainsInputActivity.showDatePicker(inputActivity, view);
                return;
            case 9:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetFields();
                return;
            case 10:
                IT2026IncomeCapitalGainsInputActivity.calculateAndSave(inputActivity);
                return;
            case 11:
                ((InputMethodManager) inputActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(inputActivity.purchasePriceInput.getWindowToken(), 0);
                inputActivity.resetFields();
                return;
            default:
                IT2026IncomeCapitalGainsInputActivity.calculateAndSave(inputActivity);
        }
    }
}
