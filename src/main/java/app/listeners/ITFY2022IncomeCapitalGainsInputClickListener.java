/*
 * Routes taps on the capital-gains input screen to one of three activity operations, chosen by the
 * index fixed when the listener is created. The switch holds no state of its own; every branch
 * works on the activity passed in and returns at once.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2022IncomeCapitalGainsInputActivity;

/**
 * Dispatch for the capital-gains input screen. Actions 0, 7 and 8 pass the clicked view to
 * showDatePicker. Actions 1, 3, 5, 9 and 11 hide the keyboard and clear the inputs. Actions 2, 4,
 * 6 and 10, and any unlisted value, call calculate. Several indexes share each behaviour, so
 * change them together.
 */
public final class ITFY2022IncomeCapitalGainsInputClickListener implements View.OnClickListener {
    public final int action;
    public final ITFY2022IncomeCapitalGainsInputActivity activity;

    /**
     * The index is stored once and never changes, so one instance serves one behaviour; buttons
     * with different behaviour need separate instances.
     */
    public ITFY2022IncomeCapitalGainsInputClickListener(ITFY2022IncomeCapitalGainsInputActivity activity, int index) {
        this.action = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action is read straight from the field and no branch changes it, so a given listener
        // always takes the same branch.
        switch (this.action) {
            case 0:
                // The clicked view is passed on unchanged, so showDatePicker receives whichever
                // view this listener was attached to.
                ITFY2022IncomeCapitalGainsInputActivity.showDatePicker(this.activity, view);
                return;
            case 1:
                int mode = ITFY2022IncomeCapitalGainsInputActivity.DEFAULT_MODE;
                // Any view in the window yields the same window token, so hiding through
                // purchasePriceInput's token closes the keyboard even when another field in that
                // window has focus.
                InputMethodManager imm = (InputMethodManager) this.activity.getSystemService("input_method");
                imm.hideSoftInputFromWindow(this.activity.purchasePriceInput.getWindowToken(), 0);
                // clearInputs runs only after the keyboard is hidden; cases 3, 5, 9 and 11 repeat
                // the same two steps in the same order.
                this.activity.clearInputs();
                return;
            case 2:
                // calculate is a static method that takes the activity; cases 4, 6 and 10 and the
                // default branch make the same call.
                ITFY2022IncomeCapitalGainsInputActivity.calculate(this.activity);
                return;
            case 3:
                int mode2 = ITFY2022IncomeCapitalGainsInputActivity.DEFAULT_MODE;
                InputMethodManager imm2 = (InputMethodManager) this.activity.getSystemService("input_method");
                imm2.hideSoftInputFromWindow(this.activity.purchasePriceInput.getWindowToken(), 0);
                this.activity.clearInputs();
                return;
            case 4:
                ITFY2022IncomeCapitalGainsInputActivity.calculate(this.activity);
                return;
            case 5:
                int mode3 = ITFY2022IncomeCapitalGainsInputActivity.DEFAULT_MODE;
                InputMethodManager imm3 = (InputMethodManager) this.activity.getSystemService("input_method");
                imm3.hideSoftInputFromWindow(this.activity.purchasePriceInput.getWindowToken(), 0);
                this.activity.clearInputs();
                return;
            case 6:
                ITFY2022IncomeCapitalGainsInputActivity.calculate(this.activity);
                return;
            case 7:
                // Same as case 0: the view from this click goes to the date picker.
                ITFY2022IncomeCapitalGainsInputActivity.showDatePicker(this.activity, view);
                return;
            case 8:
                ITFY2022IncomeCapitalGainsInputActivity.showDatePicker(this.activity, view);
                return;
            case 9:
                int mode4 = ITFY2022IncomeCapitalGainsInputActivity.DEFAULT_MODE;
                InputMethodManager imm4 = (InputMethodManager) this.activity.getSystemService("input_method");
                imm4.hideSoftInputFromWindow(this.activity.purchasePriceInput.getWindowToken(), 0);
                this.activity.clearInputs();
                return;
            case 10:
                ITFY2022IncomeCapitalGainsInputActivity.calculate(this.activity);
                return;
            case 11:
                int mode5 = ITFY2022IncomeCapitalGainsInputActivity.DEFAULT_MODE;
                InputMethodManager imm5 = (InputMethodManager) this.activity.getSystemService("input_method");
                imm5.hideSoftInputFromWindow(this.activity.purchasePriceInput.getWindowToken(), 0);
                this.activity.clearInputs();
                return;
            // Any index not listed above, including negative ones, takes the calculate path.
            default:
                ITFY2022IncomeCapitalGainsInputActivity.calculate(this.activity);
                return;
        }
    }
}
