package app.listeners;

import android.view.View;

import app.model.Plan;
import app.model.Settings;
import app.report3.CompoundReportTask;
import com.rennorix.financeindia.ui.CompoundInterestActivity;

/**
 * Mode 0 clears the results and resets the inputs, mode 1 clears the results (hiding the keyboard), then calculates. Mode 2 starts report
 * task 4 with the plan, and any other mode starts report task 0 with the settings.
 */
public final class CompoundInterestClickListener implements View.OnClickListener {
    public final int mode;
    public final CompoundInterestActivity activity;

    public CompoundInterestClickListener(CompoundInterestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompoundInterestActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.resetResults();
                activity.resetInputs();
                break;
            case 1:
                activity.resetResults();
                CompoundInterestActivity.calculate(activity);
                break;
            case 2: {
                CompoundReportTask task = new CompoundReportTask(4);
                task.activity = activity;
                task.execute(new Plan[]{activity.basicInput});
                break;
            }
            default: {
                CompoundReportTask task = new CompoundReportTask(0);
                task.activity = activity;
                task.execute(new Settings[]{activity.advancedInput});
                break;
            }
        }
    }
}
