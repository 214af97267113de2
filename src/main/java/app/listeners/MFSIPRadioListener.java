/*
 * Swaps what the MFSIP screen shows when a radio button is checked. Mode 0 puts the yearly or
 * monthly table into the report area. Any other mode puts the growth or percentage chart into the
 * graph area. An id that matches no case leaves the area unchanged.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.MFSIPActivity;

public final class MFSIPRadioListener implements RadioGroup.OnCheckedChangeListener {

    // 0 handles the report group, any other value the graph group
    public final int mode;
    public final MFSIPActivity activity;

    public MFSIPRadioListener(MFSIPActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (mode) {
            case 0:
                switch (i) {
                    case R.id.radioButtonMFSIPYear:
                        // removeAllViews runs first because a view can have only one parent.
                        // Detaching the table shown now lets either table be added again when the
                        // user switches back.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.reportTable);
                        break;
                    case R.id.radioButtonMFSIPMonth:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.summaryTable);
                        break;
                    default:
                        break;
                }
                break;
            default:
                switch (i) {
                    case R.id.radioButtonMFSIPGrowth:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.growthChartLayout);
                        break;
                    case R.id.radioButtonMFSIPPercentage:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.percentageChartLayout);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

}
