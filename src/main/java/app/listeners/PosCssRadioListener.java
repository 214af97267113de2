/*
 * Changes which view a POSCSSActivity container shows when a radio button is checked. Mode 0
 * listeners swap reportLayout between monthTable and yearTable. Other modes swap graphLayout
 * between growthGraphLayout and percentageGraphLayout. Unknown ids change nothing.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.POSCSSActivity;

public final class PosCssRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final POSCSSActivity activity;

    public PosCssRadioListener(POSCSSActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (mode) {
            case 0:
                POSCSSActivity posCssActivity = this.activity;
                if (checkedId == R.id.radioButtonPOSCSSMonth) {
                    // Emptying the container first detaches the previously shown table, because
                    // Android's addView throws for a view that still has a parent; this lets the
                    // month and year tables be swapped repeatedly.
                    posCssActivity.reportLayout.removeAllViews();
                    posCssActivity.reportLayout.addView(posCssActivity.monthTable);
                    return;
                }
                if (checkedId == R.id.radioButtonPOSCSSYear) {
                    posCssActivity.reportLayout.removeAllViews();
                    posCssActivity.reportLayout.addView(posCssActivity.yearTable);
                    return;
                }
                return;
            default:
                posCssActivity = this.activity;
                if (checkedId == R.id.radioButtonPOSCSSGrowth) {
                    posCssActivity.graphLayout.removeAllViews();
                    posCssActivity.graphLayout.addView(posCssActivity.growthGraphLayout);
                    return;
                }
                if (checkedId == R.id.radioButtonPOSCSSPercentage) {
                    posCssActivity.graphLayout.removeAllViews();
                    posCssActivity.graphLayout.addView(posCssActivity.percentageGraphLayout);
                    return;
                }
                return;
        }
    }
}
