/*
 * Routes clicks on the capital gains input screen to one of three actions on the activity, chosen
 * by mode. Modes 0, 2, 4 and 8 save the asset. Modes 5, 6 and 9 open a date picker, passing the
 * clicked view. Modes 1, 3, 7 and any other value hide the keyboard and reset the inputs. The
 * listener only dispatches; the work and state live in the activity's static saveAsset and
 * showDatePicker methods and its resetInputs method.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennorix.financeindia.ui.ITFY2018IncomeCapitalGainsInputActivity;

public final class ITFY2018IncomeCapitalGainsInputClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always performs the same action; instances with
     * different modes serve the screen's different buttons.
     */
    public final int mode;
    public final ITFY2018IncomeCapitalGainsInputActivity activity;

    public ITFY2018IncomeCapitalGainsInputClickListener(ITFY2018IncomeCapitalGainsInputActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Save modes pass only the activity and never the clicked view, so every save mode
                // behaves the same.
                ITFY2018IncomeCapitalGainsInputActivity.saveAsset(activity);
                break;
            case 1:
                ITFY2018IncomeCapitalGainsInputActivity activity1 = activity;
                {
                    int defaultNumber = ITFY2018IncomeCapitalGainsInputActivity.DEFAULT_INT;
                    InputMethodManager imm = (InputMethodManager) activity1.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The purchase price field's window token is used for every reset mode; any
                    // view in the same window would hide the same keyboard.
                    imm.hideSoftInputFromWindow(activity1.purchasePriceInput
                            .getWindowToken(), 0);
                    // The keyboard is hidden before the inputs are reset, the same order as in the
                    // other reset modes.
                    activity1.resetInputs();
                }

                break;
            case 2:
                ITFY2018IncomeCapitalGainsInputActivity.saveAsset(activity);
                break;
            case 3:
                ITFY2018IncomeCapitalGainsInputActivity activity3 = activity;
                {
                    int defaultNumber = ITFY2018IncomeCapitalGainsInputActivity.DEFAULT_INT;
                    InputMethodManager imm = (InputMethodManager) activity3.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity3.purchasePriceInput
                            .getWindowToken(), 0);
                    activity3.resetInputs();
                }

                break;
            case 4:
                ITFY2018IncomeCapitalGainsInputActivity.saveAsset(activity);
                break;
            case 5:
                // Unlike the save and reset modes, these modes hand the clicked view on to
                // showDatePicker.
                ITFY2018IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            case 6:
                ITFY2018IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            case 7:
                ITFY2018IncomeCapitalGainsInputActivity activity7 = activity;
                {
                    int defaultNumber = ITFY2018IncomeCapitalGainsInputActivity.DEFAULT_INT;
                    InputMethodManager imm = (InputMethodManager) activity7.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity7.purchasePriceInput
                            .getWindowToken(), 0);
                    activity7.resetInputs();
                }

                break;
            case 8:
                ITFY2018IncomeCapitalGainsInputActivity.saveAsset(activity);
                break;
            case 9:
                ITFY2018IncomeCapitalGainsInputActivity.showDatePicker(activity, view);
                break;
            // Any mode outside 0 to 9 lands here and resets, the same as modes 1, 3 and 7.
            default:
                ITFY2018IncomeCapitalGainsInputActivity activity10 = activity;
                {
                    int defaultNumber = ITFY2018IncomeCapitalGainsInputActivity.DEFAULT_INT;
                    InputMethodManager imm = (InputMethodManager) activity10.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity10.purchasePriceInput
                            .getWindowToken(), 0);
                    activity10.resetInputs();
                }

                break;
        }
    }

}
