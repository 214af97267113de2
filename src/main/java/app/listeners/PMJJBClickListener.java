/*
 * Drives an insurance premium screen by action code. Code 0 resets the form and the age field.
 * Code 1 checks the typed age and starts a PmjjbReportTask in mode 3 with a new Profile. Any other
 * code reruns the task in mode 0 on the activity's stored calculator profile.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.model.Profile;
import app.report3.PmjjbReportTask;

import com.rennorix.financeindia.ui.PMJJBActivity;

public final class PMJJBClickListener
implements View.OnClickListener
{
    public final PMJJBActivity activity;

    public final int action;


    public PMJJBClickListener(PMJJBActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch(action) {

            case 0:
                activity.resetForm();
                activity.subscriberAgeEdit.setText("");
                activity.subscriberAgeEdit.setError(null);
                break;

            case 1:
                // resetForm runs first on calculate too, before the age is read and checked.
                activity.resetForm();
                EditText dataProperty = activity.subscriberAgeEdit;
                String valueString = dataProperty.getText().toString();

                if (valueString.isEmpty()) {

                    dataProperty.setError("Enter your Age");
                    return;

                } else {

                    // -1 marks an age that could not be read. A non-numeric entry such as "2a"
                    // throws NumberFormatException and ends up with the "Enter your Age" error.
                    int age = -1;

                    try {

                        age = Integer.parseInt(valueString);

                    } catch (NumberFormatException e) {

                        age = -1;
                    }

                    if (age == -1) {

                        dataProperty.setError("Enter your Age");
                        return;

                    } else if (age < 18 || age > 50) {

                        dataProperty.setError("Age should be from 18 to 50 years");
                        return;

                    }

                    // Both buttons and both period radio buttons are disabled before the task
                    // starts; nothing in this listener enables them again.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.yearRadioButton.setEnabled(false);
                    activity.monthRadioButton.setEnabled(false);

                    Profile request = new Profile();
                    request.age = age;

                    PmjjbReportTask task = new PmjjbReportTask(3);
                    task.activity = activity;
                    task.execute(new Profile[]{request});
                }
                break;

            default:
                
            // No new Profile is built here; the activity's existing calculator object is passed to
            // mode 0.
            PmjjbReportTask task = new PmjjbReportTask(0);
            task.activity = activity;
            task.execute(new Profile[]{activity.calculator});
                break;

        }

    }

}
