/*
 * Swaps the view shown in a POFD activity container when a radio button is checked. Kind 0 serves
 * the report group and puts monthTable or yearTable into reportLayout; any other kind serves the
 * graph group and puts infoContentLayout or graphContentLayout into graphLayout. Both branches
 * empty the container before adding, so only one view shows at a time and a view removed earlier
 * can be added again. A checked id not listed leaves the container as it was.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.POFDActivity;

public final class POFDRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * kind picks which radio group this instance serves and is fixed at construction.
     */
    public final int kind;
    public final POFDActivity activity;

    public POFDRadioListener(POFDActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0: {
                POFDActivity pofdActivity = this.activity;
                if (i == R.id.radioButtonPOFDMonth) {
                    pofdActivity.reportLayout.removeAllViews();
                    pofdActivity.reportLayout.addView(pofdActivity.monthTable);
                    break;
                } else if (i == R.id.radioButtonPOFDYear) {
                    pofdActivity.reportLayout.removeAllViews();
                    pofdActivity.reportLayout.addView(pofdActivity.yearTable);
                    break;
                }
                break;
            }
            default: {
                POFDActivity pofdActivity = this.activity;
                if (i == R.id.radioButtonPOFDGrowth) {
                    pofdActivity.graphLayout.removeAllViews();
                    pofdActivity.graphLayout.addView(pofdActivity.infoContentLayout);
                    break;
                } else if (i == R.id.radioButtonPOFDPercentage) {
                    pofdActivity.graphLayout.removeAllViews();
                    pofdActivity.graphLayout.addView(pofdActivity.graphContentLayout);
                    break;
                }
                break;
            }
        }
    }
}
