/*
 * Swaps which prebuilt view fills a container of MFELSSActivity when a radio button is checked.
 * The action set at construction picks the pair: 0 switches the report area between the month and
 * year tables, and any other value switches the graph area between the growth and percentage
 * charts. A checked id outside the pair leaves the container as it is.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.MFELSSActivity;

public final class ELSSCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final MFELSSActivity activity;


    public ELSSCheckedListener(MFELSSActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {

        switch (this.action) {
            case 0:
                if (id == R.id.radioButtonELSSMonth) {
                    // The container is emptied before the new table is added, so it holds one
                    // table at a time; re-adding the table already shown works because removing it
                    // detaches it first.
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.monthTable);
                } else if (id == R.id.radioButtonELSSYear) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable);
                }
                return;
            default:
                if (id == R.id.radioButtonELSSGrowth) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.growthChartLayout);
                } else if (id == R.id.radioButtonELSSPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.percentageChartLayout);
                }
                return;
        }
    }
}
