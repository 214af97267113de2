/*
 * Dispatches the buttons of the simple interest screen by the action set at construction. Action 0
 * runs the activity's static calculate, and action 1 clears results and resets the inputs. Action
 * 2 starts a SimpleInterestReportTask on the Plan in basicResult. Any other action starts one on
 * the Settings in advancedResult.
 */
package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.SimpleInterestActivity;
import app.model.Plan;
import app.model.Settings;
import app.report3.SimpleInterestReportTask;

public final class SimpleInterestClickListener implements View.OnClickListener {
    public final int action;
    public final SimpleInterestActivity activity;


    public SimpleInterestClickListener(SimpleInterestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int defaultSelection;
        switch (this.action) {
            case 0:
                SimpleInterestActivity.calculate(activity);
                return;
            case 1:
                defaultSelection = SimpleInterestActivity.DEFAULT_SELECTION;

                // Clear existing results (if any)
                activity.clearResults();

                // Clear text boxes
                activity.resetInputs();
                break;
            case 2:
                // The two report paths differ in the constructor argument and the input type: a
                // Plan here, Settings in the default branch. Each sets activity before execute.
                SimpleInterestReportTask simpleInterestReportTask = new SimpleInterestReportTask(4);
                simpleInterestReportTask.activity = activity;
                simpleInterestReportTask.execute(new Plan[]{activity.basicResult});
                break;
            default:
                SimpleInterestReportTask simpleInterestReportTask2 = new SimpleInterestReportTask(0);
                simpleInterestReportTask2.activity = activity;
                simpleInterestReportTask2.execute(new Settings[]{activity.advancedResult});
                break;
        }
    }
}
