/*
 * Swaps which view a PMVVS screen container shows when a radio button is chosen: variant 0
 * switches the report area between the monthly and yearly tables, and any other variant switches
 * the graph area between the info and graph content.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PMVVSActivity;

public final class PmvvsCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final int variant;
    public final PMVVSActivity activity;

    public PmvvsCheckedChangeListener(PMVVSActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (variant) {
            case 0: {
                switch (checkedId) {
                    case R.id.radioButtonPMVVSMonth: {
                        // Clearing the container first detaches the table shown before, so only
                        // one is visible and the same view can be added again without still having
                        // a parent.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthTable);
                        break;
                    }
                    case R.id.radioButtonPMVVSYear: {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearTable);
                        break;
                    }
                }
                break;
            }
            default: {
                // Ids other than the two handled buttons leave the container unchanged.
                switch (checkedId) {
                    case R.id.radioButtonPMVVSGrowth: {
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.infoContentLayout);
                        break;
                    }
                    case R.id.radioButtonPMVVSPercentage: {
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.graphContentLayout);
                        break;
                    }
                }
                break;
            }
        }
    }
}
