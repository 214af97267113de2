package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.PPFFixedAmountActivity;

/**
 * Types 0 and 2 both run the calculation; type 1 and any other value reset the screen. The
 * activity is reached through the radio listener that holds it, not held directly.
 */
public final class PPFFixedAmountClickListener implements View.OnClickListener {

    public final int type;
    public final PPFFixedAmountRadioListener holder;

    public PPFFixedAmountClickListener(PPFFixedAmountRadioListener holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                PPFFixedAmountActivity.runCalculation(holder.activity);
                break;
            }
            case 1: {
                // The calculator state is reset first, then error marks, then the input text.
                PPFFixedAmountActivity clearActivity = holder.activity;
                clearActivity.resetCalculator();
                clearActivity.clearErrors();
                clearActivity.clearInputs();
                break;
            }
            case 2: {
                PPFFixedAmountActivity.runCalculation(holder.activity);
                break;
            }
            default: {
                PPFFixedAmountActivity clearActivity = holder.activity;
                clearActivity.resetCalculator();
                clearActivity.clearErrors();
                clearActivity.clearInputs();
            }
        }
    }
}
