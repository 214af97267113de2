/*
 * Swaps the single view shown in one of the BankRDActivity containers when a radio button is
 * checked. With mode 0, the report container shows either the monthly or the yearly table. Any
 * other mode makes the graph container show either the growth info or the percentage layout. The
 * activity's containers and child views must already exist before the first check.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BankRDActivity;

public final class BankRdRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final BankRDActivity activity;

    public BankRdRadioListener(BankRDActivity activity, int switchMode) {
        mode = switchMode;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int buttonId) {
        if(mode == 0) {
            if(buttonId == R.id.radioButtonBankRDMonth) {
                // removeAllViews runs before addView so each container holds one child at a time.
                // A checked id that matches neither button leaves the container as it was.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.monthTable);
            } else if(buttonId == R.id.radioButtonBankRDYear) {
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.yearTable);
            }
        } else {
            if(buttonId == R.id.radioButtonBankRDGrowth) {
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.infoLayout);
            } else if(buttonId == R.id.radioButtonBankRDPercentage) {
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.percentageLayout);
            }
        }
    }
}
