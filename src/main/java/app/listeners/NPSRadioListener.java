/*
 * Switches which prebuilt view the NPS screen shows when a radio selection changes. Type 0 puts
 * one of four tables into reportLayout; any other type puts the growth or percentage graph into
 * graphLayout.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.NPSActivity;

public final class NPSRadioListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 selects the report tables; any other value selects the graphs.
     */
    public final int type;
    public final NPSActivity activity;

    public NPSRadioListener(NPSActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type) {
            case 0: {
                // An id not listed, such as -1 when the group's check is cleared, leaves the
                // layout unchanged.
                switch (checkedId) {
                    case R.id.radioButtonNPSMonth:
                        // removeAllViews runs before addView because adding a view that still has
                        // a parent throws IllegalStateException; clearing first detaches the table
                        // shown before, so any table can be shown again later.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthTable);
                        break;
                    case R.id.radioButtonNPSMonthContribution:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthContributionTable);
                        break;
                    case R.id.radioButtonNPSYear:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearTable);
                        break;
                    case R.id.radioButtonNPSYearContribution:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearContributionTable);
                        break;
                }
                break;
            }
            default: {
                switch (checkedId) {
                    case R.id.radioButtonNPSGrowth: {
                        // Clearing graphLayout first detaches the graph shown before, so either
                        // graph can be added back on a later switch.
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.growthGraphLayout);
                        break;
                    }
                    case R.id.radioButtonNPSPercentage: {
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.percentageGraphLayout);
                        break;
                    }
                }
            }
        }
    }
}
