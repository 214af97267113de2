/*
 * Swaps which prebuilt view fills a container of POMISActivity when a radio button is checked.
 * Action 0 switches the report area between the month and year tables, and any other action
 * switches the graph area between the growth and percentage layouts. A checked id outside the pair
 * leaves the container unchanged.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.POMISActivity;

public final class POMISCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final POMISActivity activity;


    public POMISCheckedListener(POMISActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int id) {

        switch (this.action) {
            case 0:
                if (id == R.id.radioButtonPOMISMonth) {
                    // The container is emptied before adding, so it holds one table at a time;
                    // re-adding the table already shown works because removal detaches it first.
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.monthTable);
                } else if (id == R.id.radioButtonPOMISYear) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable);
                }
                return;
            default:
                if (id == R.id.radioButtonPOMISGrowth) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.growthLayout);
                } else if (id == R.id.radioButtonPOMISPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.percentageLayout);
                }
                return;
        }
    }
}
