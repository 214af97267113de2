package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.InflationActivity;

/**
 * Handles both buttons of the inflation screen; type 0 clears results and resets the inputs, and any other
 * type runs the calculation.
 */
public final class InflationClickListener implements View.OnClickListener {

    public final InflationActivity activity;
    public final int type;

    public InflationClickListener(InflationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                InflationActivity clearActivity = activity;
                clearActivity.clearResults();
                clearActivity.resetInputs();
                break;
            }
            default: {
                InflationActivity.calculate(activity);
            }
        }
    }
}
