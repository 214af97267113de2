/*
 * Swaps which prebuilt view a PORD activity container shows when a radio button is checked. Index
 * 0 switches reportLayout between monthTable and yearTable, and any other index switches
 * graphLayout between infoContainer and graphContent; ids not matched leave the layout unchanged.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PORDActivity;

public final class PordCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    public final PORDActivity activity;

    public PordCheckedListener(PORDActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (index) {
            case 0: {
                if (checkedId == R.id.radioButtonPORDMonth) {
                    // removeAllViews runs before addView because a view can have only one parent;
                    // detaching the previous table lets it be added again on a later switch
                    // without addView throwing.
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.monthTable);
                } else if (checkedId == R.id.radioButtonPORDYear) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable);
                }
                break;
            }
            default: {
                if (checkedId == R.id.radioButtonPORDGrowth) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.infoContainer);
                } else if (checkedId == R.id.radioButtonPORDPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.graphContent);
                }
            }
        }
    }
}
