/*
 * Swaps what the PONSC screen shows when a radio button in one of its groups is checked. Mode 0
 * shows the year or month table in the report area. Any other mode puts infoContainer (for the
 * growth button) or graphContent (for the percentage button) in the graph area. Unmatched ids
 * change nothing.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PONSCActivity;

public final class PONSCRadioListener implements RadioGroup.OnCheckedChangeListener {

    // 0 handles the report group, any other value the graph group
    public final int mode;
    public final PONSCActivity activity;

    public PONSCRadioListener(PONSCActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0:
                switch (i) {
                    case R.id.radioButtonPONSCYear:
                        // Clearing the area first detaches the view shown before, so each table or
                        // chart can be added again later without already having a parent.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearTable);
                        break;
                    case R.id.radioButtonPONSCMonth:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthTable);
                        break;
                    default:
                        break;
                }
                break;
            default:
                switch (i) {
                    case R.id.radioButtonPONSCGrowth:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.infoContainer);
                        break;
                    case R.id.radioButtonPONSCPercentage:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.graphContent);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

}
