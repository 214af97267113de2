/*
 * Dispatches the EPF screen's buttons by the action code fixed at construction. Codes 0 and 2
 * reset the main inputs or the pension inputs, and code 1 hands the calculation to the activity.
 * Code 3 first validates both pension fields itself, then packs them into an Interest for an
 * EpfReportTask. Code 4 and every other code start an EpfReportTask straight away with an input
 * object held by the activity. Each task gets the activity through its public field before
 * execute.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.EPFActivity;

import java.math.BigDecimal;

import app.model.Interest;
import app.model.Refinance;
import app.model.Report;
import app.util.DecimalParser;
import app.report3.EpfReportTask;

public final class EpfClickListener implements View.OnClickListener {

    public final EPFActivity activity;
    /**
     * Selects the branch in onClick; values other than 0 to 4 fall to the default branch.
     */
    public final int action;

    public EpfClickListener(EPFActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final EPFActivity a = activity;

        switch (action) {

            case 0:


                a.clearResults();

                a.resetInputs();

                break;

            case 1:

                EPFActivity.calculate(a);


                break;

            case 2:

                a.averageBasicDaInput.setText("");
                a.averageBasicDaInput.setError(null);
                a.yearsOfServiceInput.setText("");
                a.yearsOfServiceInput.setError(null);
                // Drops any pension results shown from an earlier run.
                a.pensionResultsLayout.removeAllViews();

                break;

            case 3:

                // Old pension results are removed first, so a failed validation leaves the area
                // empty.
                a.pensionResultsLayout.removeAllViews();

                final EditText daEditText = a.averageBasicDaInput;

                final EditText yearsEditText = a.yearsOfServiceInput;

                final String daText = daEditText.getText().toString();
                final String yearsText = yearsEditText.getText().toString();

                if (daText.isEmpty()) {

                    daEditText.setError("Enter average of last 12 month's Basic + DA");
                } else {

                    // A non-empty Basic + DA that DecimalParser returns null for gets the same
                    // message as an empty one.
                    final BigDecimal averageBasicDa = DecimalParser.parse(daText);

                    if (averageBasicDa == null) {

                        daEditText.setError("Enter average of last 12 month's Basic + DA");
                    } else {

                        if (yearsText.isEmpty()) {

                            yearsEditText.setError("Enter total number of years of service");
                        } else {
                            // -1 marks a value that could not be parsed
                            int years = -1;
                            try {
                                years = Integer.parseInt(yearsText);
                            } catch (NumberFormatException e) {
                            }

                            // A typed -1 cannot be told apart from the marker and gets the same
                            // error.
                            if (years == -1) {

                                yearsEditText.setError("Enter total number of years of service");
                            } else {

                                // Interest is reused as a carrier: principal holds the Basic + DA
                                // average and days holds the years of service.
                                final Interest payload = new Interest();

                                payload.principal = averageBasicDa;
                                payload.days = years;

                                final EpfReportTask pensionTask = new EpfReportTask(2);
                                pensionTask.activity = a;
                                pensionTask.execute(new Interest[]{payload});
                            }
                        }

                    }

                }


                break;

            case 4:

                // Mode 0 takes the activity's epfInput as a Report; the default branch uses mode 5
                // with vpfInput as a Refinance.
                final EpfReportTask epfTask = new EpfReportTask(0);
                epfTask.activity = a;
                epfTask.execute(new Report[]{a.epfInput});

                break;

            default:

                final EpfReportTask vpfTask = new EpfReportTask(5);
                vpfTask.activity = a;
                vpfTask.execute(new Refinance[]{a.vpfInput});
        }
    }
}
