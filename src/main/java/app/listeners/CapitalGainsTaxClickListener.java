/*
 * Maps a numeric action code, fixed when the listener is built, to one of four responses on a
 * capital gains tax screen. The responses are opening a date picker for the tapped view, clearing
 * errors and results and then resetting the inputs, running the calculation, or starting a
 * background task. Several codes share the same response, so one listener class serves many
 * controls on the same activity.
 */
package app.listeners;

import android.view.View;

import app.report3.CapitalGainsTaxTask;
import app.model.Report3;

import com.rennorix.financeindia.ui.CapitalGainsTaxActivity;

public final class CapitalGainsTaxClickListener
implements View.OnClickListener
{
    public final CapitalGainsTaxActivity activity;

    public final int action;


    public CapitalGainsTaxClickListener(CapitalGainsTaxActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Codes 0, 8 and 9 open the date picker. Codes 1, 3, 6, 10 and 12 clear and reset. Codes
        // 2, 4, 7, 11 and any code not listed run the calculation.
        switch(action) {

            case 0:
                CapitalGainsTaxActivity.showDatePicker(activity, view);
                break;

            case 1:
                // Errors and results are cleared before the fields are reset, the same order used
                // by every reset code here.
                activity.clearInputErrorsAndResults();
                activity.resetInputFields();
                break;

            case 2:
                CapitalGainsTaxActivity.calculate(activity);
                break;

            case 3:
                activity.clearInputErrorsAndResults();
                activity.resetInputFields();
                break;

            case 4:
                CapitalGainsTaxActivity.calculate(activity);
                break;

            case 5:

                // Only code 5 starts a task: it hands the activity's stored calculationRequest to
                // a CapitalGainsTaxTask built with mode 0, and sets the task's activity before
                // execute is called.
                CapitalGainsTaxTask capitalGains = new CapitalGainsTaxTask(0);
                capitalGains.activity = activity;
                capitalGains.execute(new Report3[]{activity.calculationRequest});
                
                break;

            case 6:
                activity.clearInputErrorsAndResults();
                activity.resetInputFields();
                break;

            case 7:
                CapitalGainsTaxActivity.calculate(activity);
                break;

            case 8:
                 CapitalGainsTaxActivity.showDatePicker(activity, view);
                break;

           case 9:
                CapitalGainsTaxActivity.showDatePicker(activity, view);
                break;

            case 10:
                activity.clearInputErrorsAndResults();
                activity.resetInputFields();
                break;

            case 11:
                CapitalGainsTaxActivity.calculate(activity);
                break;

            case 12:
                activity.clearInputErrorsAndResults();
                activity.resetInputFields();
                break;

            default:
                CapitalGainsTaxActivity.calculate(activity);
                break;

        }

    }

}
