/*
 * Routes a click on the compound interest screen by the action code fixed at construction: codes 0
 * and 2 run CompoundInterestActivity.calculate on the helper's activity, while 1 and every other
 * value clear both the results and the inputs.
 */
package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.CompoundInterestActivity;

public final class CompoundInterestInputModeClickListener implements View.OnClickListener {

    public final int action;

    public final CompoundModeListener helper;

    public CompoundInterestInputModeClickListener(CompoundModeListener helper, int action){
        this.action = action;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0:
                CompoundInterestActivity.calculate(helper.activity);
                break;
            // Results are cleared before inputs, and any code outside 0 to 2 falls to the default
            // branch, which does the same work.
            case 1: {
                CompoundInterestActivity activity = helper.activity;
                int i = CompoundInterestActivity.DEFAULT_VALUE;

                activity.resetResults();
                activity.resetInputs();
                break;
            }
            case 2:
                CompoundInterestActivity.calculate(helper.activity);
                break;
            default: {
                CompoundInterestActivity activity = helper.activity;
                int i = CompoundInterestActivity.DEFAULT_VALUE;
                activity.resetResults();
                activity.resetInputs();
            }
        }
    }
}
