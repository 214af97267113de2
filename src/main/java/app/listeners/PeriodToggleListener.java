/*
 * Each checked change empties the host's reportLayout and adds back one of two tables the activity
 * already holds, picked by checkedId. The kind given at construction decides the host's type and
 * which radio ids are compared: 0 for APSActivity, 1 for MFSWPActivity, 2 for PMJJBActivity and
 * any other value for PMSBActivity.
 */
package app.listeners;

import android.widget.RadioGroup;

import base.BaseActivity;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.APSActivity;
import com.rennorix.financeindia.ui.MFSWPActivity;
import com.rennorix.financeindia.ui.PMJJBActivity;
import com.rennorix.financeindia.ui.PMSBActivity;

// Swaps the shown report table between the monthly and yearly views
public final class PeriodToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    /**
     * Must be the activity type that kind selects; a mismatch makes the cast throw
     * ClassCastException on the first change.
     */
    public final BaseActivity host;

    public PeriodToggleListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0:{
                APSActivity activity = (APSActivity) host;
                // A checkedId matching neither button, such as -1 when the group's check is
                // cleared, leaves the layout as it is.
                switch (checkedId) {
                    case R.id.radioButtonAPSMonth:
                        // Emptying the layout first matters. The same table objects are added
                        // again on each toggle, and addView throws IllegalStateException for a
                        // view that still has a parent.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthlyTable);
                        break;
                    case R.id.radioButtonAPSYear:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.reportTable);
                        break;
                }
                break;
            }

            case 1:{
                MFSWPActivity activity = (MFSWPActivity) host;
                switch (checkedId) {
                    case R.id.radioButtonSWPMonth:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.summaryTable);
                        break;
                    case R.id.radioButtonSWPYear:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.reportTable);
                        break;
                }
                break;
            }

            case 2:{
                PMJJBActivity activity = (PMJJBActivity) host;
                switch (checkedId) {
                    case R.id.radioButtonPMJJBMonth:
                        activity.reportLayout.removeAllViews();
                        // Which table each button shows differs per screen, so a new kind needs
                        // its own case with its own ids and tables.
                        activity.reportLayout.addView(activity.graphTable);
                        break;
                    case R.id.radioButtonPMJJBYear:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.reportTable);
                        break;
                }
                break;
            }
            default:{
                PMSBActivity activity = (PMSBActivity) host;
                switch (checkedId) {
                    case R.id.radioButtonPMSBMonth:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthTable);
                        break;
                    case R.id.radioButtonPMSBYear:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearTable);
                        break;
                }
                break;
            }
        }
    }
}
