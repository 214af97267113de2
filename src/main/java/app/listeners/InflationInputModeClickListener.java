package app.listeners;

import android.view.View;

import app.listeners2.UiEventHandler;
import com.rennorix.financeindia.ui.InflationActivity;

/**
 * Dispatches on mode: modes 0 and 2 clear the results and then reset the inputs, while mode 1 and any
 * other value run the calculation. The holder's target must be an InflationActivity, or the cast
 * throws ClassCastException.
 */
public final class InflationInputModeClickListener implements View.OnClickListener {
    public final int mode;
    public final UiEventHandler holder;

    public InflationInputModeClickListener(UiEventHandler holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                InflationActivity activity = (InflationActivity) this.holder.target;
                int i = InflationActivity.INITIAL_MODE;
                activity.clearResults();
                activity.resetInputs();

                break;
            }
            // Mode 1 and the default branch do the same thing, so any unknown mode falls through
            // to calculate.
            case 1:
                InflationActivity.calculate((InflationActivity) this.holder.target);
                break;
            case 2: {
                InflationActivity activity = (InflationActivity) this.holder.target;
                int i = InflationActivity.INITIAL_MODE;
                activity.clearResults();
                activity.resetInputs();

                break;
            }
            default:
                InflationActivity.calculate((InflationActivity) this.holder.target);
                break;
        }
    }
}
