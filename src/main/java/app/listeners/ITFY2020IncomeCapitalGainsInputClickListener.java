/*
 * Dispatches clicks on the capital-gains input screen by the action code fixed at construction,
 * sending each one to one of three activity operations. Codes 0, 7 and 8 open the activity's date
 * picker for the clicked view. Codes 1, 3, 5, 9 and 11 hide the soft keyboard through the purchase
 * price field's window token and then reset the inputs. Codes 2, 4, 6 and 10, and any value not
 * listed, including negatives and anything above 11, run the activity's calculation.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2020IncomeCapitalGainsInputActivity;

public final class ITFY2020IncomeCapitalGainsInputClickListener implements View.OnClickListener {
    public final ITFY2020IncomeCapitalGainsInputActivity activity;
    /**
     * Only its value chooses the branch; the same listener class serves every button, and each
     * button gets its own code.
     */
    public final int action;
    
    public ITFY2020IncomeCapitalGainsInputClickListener(final ITFY2020IncomeCapitalGainsInputActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // The clicked view is handed over unchanged, so the activity can tell which date
                // control was tapped.
                ITFY2020IncomeCapitalGainsInputActivity.showDatePicker(this.activity, view);
                break;
            }
            case 1: {
                final int defaultIndex = ITFY2020IncomeCapitalGainsInputActivity.DEFAULT_INDEX;
                ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.purchasePrice.getWindowToken(), 0);
                // The keyboard is hidden before resetInputs, so the reset does not leave the
                // keyboard open over the cleared fields.
                this.activity.resetInputs();
                break;
            }
            case 2: {
                // The calculation is a static activity method that takes the activity, so all
                // input reading and validation happen there and not in this listener.
                ITFY2020IncomeCapitalGainsInputActivity.calculate(this.activity);
                break;
            }
            case 3: {
                final int defaultIndex = ITFY2020IncomeCapitalGainsInputActivity.DEFAULT_INDEX;
                ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.purchasePrice.getWindowToken(), 0);
                this.activity.resetInputs();
                break;
            }
            case 4: {
                ITFY2020IncomeCapitalGainsInputActivity.calculate(this.activity);
                break;
            }
            case 5: {
                final int defaultIndex = ITFY2020IncomeCapitalGainsInputActivity.DEFAULT_INDEX;
                ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.purchasePrice.getWindowToken(), 0);
                this.activity.resetInputs();
                break;
            }
            case 6: {
                ITFY2020IncomeCapitalGainsInputActivity.calculate(this.activity);
                break;
            }
            case 7: {
                // Codes 7 and 8 act exactly like code 0 and differ only in which view they are
                // attached to.
                ITFY2020IncomeCapitalGainsInputActivity.showDatePicker(this.activity, view);
                break;
            }
            case 8: {
                ITFY2020IncomeCapitalGainsInputActivity.showDatePicker(this.activity, view);
                break;
            }
            case 9: {
                final int defaultIndex = ITFY2020IncomeCapitalGainsInputActivity.DEFAULT_INDEX;
                ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.purchasePrice.getWindowToken(), 0);
                this.activity.resetInputs();
                break;
            }
            case 10: {
                ITFY2020IncomeCapitalGainsInputActivity.calculate(this.activity);
                break;
            }
            case 11: {
                final int defaultIndex = ITFY2020IncomeCapitalGainsInputActivity.DEFAULT_INDEX;
                ((InputMethodManager)this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.activity.purchasePrice.getWindowToken(), 0);
                this.activity.resetInputs();
                break;
            }
            // This default branch catches 12 and every other code not matched above, so an
            // unexpected code runs the calculation instead of doing nothing.
            default: {
                ITFY2020IncomeCapitalGainsInputActivity.calculate(this.activity);
                break;
            }
        }
    }
}
