package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.model.Account;
import app.report3.ApsReportTask;
import com.rennorix.financeindia.ui.APSActivity;

/**
 * Click handler for the APS screen. Action 0 clears the age and resets both spinners, 1 validates
 * the age and starts ApsReportTask built with 3, and any other value starts ApsReportTask built with 0
 * on activity.calculator.
 */
public final class ApsClickListener implements View.OnClickListener
{
    public final APSActivity activity;

    public ApsClickListener(APSActivity activity, int i)
    {
        this.activity = activity;
        this.action = i;
    }

    public final int action;

    @Override
    public void onClick(View view)
    {

        switch (action)
        {
            case 0:
            {
                activity.clearResults();

                // Clear subscriber's age input
                activity.subscriberAgeEdit.setText("");
                activity.subscriberAgeEdit.setError(null);

                // Reset spinners to default selection
                activity.requiredPensionSpinner.setSelection(0);
                activity.contributionFrequencySpinner.setSelection(0);
                break;
            }

            case 1:
            {
                activity.clearResults();
                // get the selected required pension
                int requiredPension = activity.requiredPensionSpinner.getSelectedItemPosition();

                // get the selected contribution frequency
                int contributionFrequency = activity.contributionFrequencySpinner.getSelectedItemPosition();

                int subscriberAge = 0; // keep default value as zero

                EditText etAge = activity.subscriberAgeEdit;
                // get the subscriber's age from the edit text view
                String strAge = etAge.getText().toString();

                // Errors are set on the field directly, and the task starts only on the innermost
                // path, where the age parsed and is in range.
                if (strAge.isEmpty())
                {
                    etAge.setError("Enter your Age");
                } else
                {
                    // -1 marks unparseable text; a typed -1 gets the same message.
                    subscriberAge = -1;
                    try
                    {
                        subscriberAge = Integer.parseInt(strAge);

                    } catch (NumberFormatException e)
                    {
                        // keep amount value as -1 to identify bad input value
                    }

                    // check the correctness of the entered age value
                    if (subscriberAge == -1)
                    {
                        etAge.setError("Enter your Age");
                    } else
                    {
                        // Ages from 18 to 40 inclusive are accepted, which is narrower than the
                        // UPS screen's range of 18 to 60.
                        if (subscriberAge < 18 || subscriberAge > 40)
                        {
                            etAge.setError("Age should be from 18 to 40 years");
                        } else
                        {

                            // disable controls when processing
                            activity.calculateButton.setEnabled(false);
                            activity.resetButton.setEnabled(false);

                            activity.yearRadio.setEnabled(false);
                            activity.monthRadio.setEnabled(false);

                            // Account's fields carry the inputs: kind is the age, while status and
                            // flags are spinner positions, not amounts.
                            Account account = new Account();
                            account.kind = subscriberAge; // subscribers age
                            account.status = requiredPension;// required pension
                            account.flags = contributionFrequency;// Contribution frequency


                            ApsReportTask reportTask = new ApsReportTask(3);
                            reportTask.activity = activity;
                            reportTask.execute(new Account[]{account});

                        }
                    }

                }

                break;
            }

            default:
            {
                ApsReportTask reportTask = new ApsReportTask(0);
                reportTask.activity = activity;
                reportTask.execute(new Account[]{activity.calculator});
                break;
            }
        } // end switch

    } // end listener

} // end class
