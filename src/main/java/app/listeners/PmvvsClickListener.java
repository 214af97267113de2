/*
 * Handles the three buttons of the PMVVS pension screen, chosen by the action code set at
 * construction. 0 resets the inputs, 1 validates and starts a calculation, and any other value
 * starts a PmvvsReportTask on the activity's stored calculator object. Calculate checks age first
 * and checks the deposit only when age passes, so at most one field gets an error, and the deposit
 * range depends on the pension frequency spinner position. On success it disables the buttons and
 * radio buttons, packs age, deposit and position into a Profile2 and runs PmvvsReportTask with
 * code 3.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.PMVVSActivity;

import app.finance.FrequencyRateConstants;
import app.model.Profile2;
import app.report3.PmvvsReportTask;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class PmvvsClickListener implements View.OnClickListener {
    /**
     * 0 resets, 1 calculates, and any other value runs the task on the activity's stored
     * calculator.
     */
    public final int action;
    public final PMVVSActivity activity;

    public PmvvsClickListener(PMVVSActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Reset: clear inputs and select the first pension frequency
                PMVVSActivity activity = this.activity;
                int defaultIndex = PMVVSActivity.defaultIndex;
                // Earlier results are cleared along with the inputs, and the frequency spinner
                // goes back to position 0.
                activity.resetResults();
                activity.ageEditText.setText("");
                activity.ageEditText.setError(null);
                activity.depositAmountEditText.setText("");
                activity.depositAmountEditText.setError(null);
                activity.pensionFrequencySpinner.setSelection(0);
                return;
            }
            case 1: {
                // Calculate: validate age and deposit, then run the calculation
                PMVVSActivity activity = this.activity;
                int defaultIndex = PMVVSActivity.defaultIndex;
                activity.resetResults();
                // The spinner position is read once; it selects the deposit range below and is
                // sent to the task as count.
                int selectedItemPosition = activity.pensionFrequencySpinner.getSelectedItemPosition();
                BigDecimal depositAmount = BigDecimal.ZERO;
                EditText ageInput = activity.ageEditText;
                EditText depositInput = activity.depositAmountEditText;
                String ageText = ageInput.getText().toString();
                String depositText = depositInput.getText().toString();
                // message holds the text for whichever field fails, and valid works as a 0/1 flag
                // for the whole check.
                String message = "";
                int age;
                int valid;
                if (ageText.isEmpty()) {
                    age = 0;
                    valid = 0;
                    message = "Enter your age";
                } else {
                    // -1 marks a failed parse: text that parseInt rejects leaves it at -1 and gets
                    // "Enter your age".
                    age = -1;
                    try {
                        age = Integer.parseInt(ageText);
                    } catch (NumberFormatException ignored) {
                    }
                    if (age == -1) {
                        valid = 0;
                        message = "Enter your age";
                    } else if (age < 60) {
                        valid = 0;
                        message = "You should be at least 60 years of age";
                    } else {
                        valid = 1;
                    }
                }
                // A failed age check skips the deposit check entirely, so only the age field shows
                // an error.
                if (valid == 0) {
                    ageInput.setError(message);
                } else {
                    if (depositText.isEmpty()) {
                        message = "Enter Deposit Amount";
                        valid = 0;
                    } else {
                        BigDecimal parsedAmount = DecimalParser.parse(depositText);
                        if (parsedAmount == null) {
                            message = "Enter Deposit Amount";
                            valid = 0;
                        } else {
                            // Limits depend on the selected pension frequency
                            if (selectedItemPosition == 0) {
                                if (parsedAmount.compareTo(FrequencyRateConstants.balance162162) == -1) {
                                    message = "Deposit Amount should be at least Rs. 1,62,162 for monthly pension";
                                    valid = 0;
                                } else if (parsedAmount.compareTo(FrequencyRateConstants.balance1500000) == 1) {
                                    message = "Deposit Amount should not exceed Rs. 15 Lakhs for monthly pension";
                                    valid = 0;
                                }
                            } else if (selectedItemPosition == 1) {
                                if (parsedAmount.compareTo(FrequencyRateConstants.balance161074) == -1) {
                                    message = "Deposit Amount should be at least Rs. 1,61,074 for quarterly pension";
                                    valid = 0;
                                } else if (parsedAmount.compareTo(FrequencyRateConstants.balance1489933) == 1) {
                                    message = "Deposit Amount should not exceed Rs. 14,89,933 for quarterly pension";
                                    valid = 0;
                                }
                            } else if (selectedItemPosition == 2) {
                                if (parsedAmount.compareTo(FrequencyRateConstants.balance159574) == -1) {
                                    message = "Deposit Amount should be at least Rs. 1,59,574 for half-yearly pension";
                                    valid = 0;
                                } else if (parsedAmount.compareTo(FrequencyRateConstants.balance1476064) == 1) {
                                    message = "Deposit Amount should not exceed Rs. 14,76,064 for half-yearly pension";
                                    valid = 0;
                                }
                            } else if (selectedItemPosition == 3) {
                                if (parsedAmount.compareTo(FrequencyRateConstants.balance156658) == -1) {
                                    message = "Deposit Amount should be at least Rs. 1,56,658 for yearly pension";
                                    valid = 0;
                                } else if (parsedAmount.compareTo(FrequencyRateConstants.balance1449086) == 1) {
                                    message = "Deposit Amount should not exceed Rs. 14,49,086 for yearly pension";
                                    valid = 0;
                                }
                            }
                            // Set even when the amount is out of range; valid being 0 keeps it
                            // from being used.
                            depositAmount = parsedAmount;
                        }
                    }
                    if (valid == 0) {
                        depositInput.setError(message);
                    }
                }
                if (valid != 0) {
                    // The controls are disabled before the task starts so they cannot be pressed
                    // while it runs.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);
                    activity.yearRadioButton.setEnabled(false);
                    activity.monthRadioButton.setEnabled(false);
                    activity.percentageRadioButton.setEnabled(false);
                    activity.growthRadioButton.setEnabled(false);
                    // Profile2 carries age in rank, the deposit in balance and the frequency
                    // position in count.
                    Profile2 input = new Profile2();
                    input.rank = age;
                    input.balance = depositAmount;
                    input.count = selectedItemPosition;
                    // The activity reference is set before execute so the task can reach the
                    // screen.
                    PmvvsReportTask task = new PmvvsReportTask(3);
                    task.activity = activity;
                    task.execute(new Profile2[]{input});
                    return;
                }
                return;
            }
            default: {
                PMVVSActivity activity = this.activity;
                // Runs without validation and without disabling controls, passing the activity's
                // calculator as the task input.
                PmvvsReportTask task = new PmvvsReportTask(0);
                task.activity = activity;
                task.execute(new Profile2[]{activity.calculator});
                return;
            }
        }
    }
}
