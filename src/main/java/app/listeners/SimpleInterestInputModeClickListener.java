/*
 * Routes a click to SimpleInterestActivity through the activity held by the
 * SimpleInterestRadioListener host, with the action code choosing between the static calculate and
 * a clear-then-reset of that activity.
 */
package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.SimpleInterestActivity;

/**
 * Actions 0 and 2 run the calculation. Action 1 and every other code clear the results and reset
 * the inputs.
 */
public final class SimpleInterestInputModeClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The host's activity is read on every click rather than kept here, so a click acts on
     * whatever activity the host holds at that moment.
     */
    public final SimpleInterestRadioListener host;

    public SimpleInterestInputModeClickListener(SimpleInterestRadioListener simpleInterestHolder, int i) {
        this.action = i;
        this.host = simpleInterestHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SimpleInterestRadioListener simpleInterestHolder = this.host;
        switch (i) {
            case 0:
                // calculate is static and takes the activity as its argument, so the same call
                // serves actions 0 and 2 with no per-listener state.
                SimpleInterestActivity.calculate(simpleInterestHolder.activity);
                return;
            case 1: {
                SimpleInterestActivity simpleInterestActivity = simpleInterestHolder.activity;
                int i2 = SimpleInterestActivity.DEFAULT_SELECTION;
                // The results are cleared before the inputs are reset.
                simpleInterestActivity.clearResults();
                simpleInterestActivity.resetInputs();
                return;
            }
            case 2:
                SimpleInterestActivity.calculate(simpleInterestHolder.activity);
                return;
            default: {
                SimpleInterestActivity simpleInterestActivity2 = simpleInterestHolder.activity;
                int i3 = SimpleInterestActivity.DEFAULT_SELECTION;
                simpleInterestActivity2.clearResults();
                simpleInterestActivity2.resetInputs();
                return;
            }
        }
    }
}
