/*
 * Handles clicks on the NPS screen, with the action set at construction choosing the job. Actions
 * 0 and 2 reset the contribution and pension forms. Actions 1 and 3 read and check those forms,
 * stop at the first bad field with an error on it, then pack the values into a Mortgage or a
 * Detail and start an NpsReportTask with a task code. Any other action starts a task with code 0
 * on the activity's stored npsCalculator. Every input and result view lives on the activity, which
 * the listener reads and writes directly.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.PensionAmounts;
import app.model.Detail;
import app.model.Mortgage;
import app.util.DecimalParser;
import app.report3.NpsReportTask;
import com.rennorix.financeindia.ui.NPSActivity;

import java.math.BigDecimal;

public final class NpsButtonListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so a given instance always runs the same branch.
     */
    public final int action;
    public final NPSActivity activity;

    public NpsButtonListener(NPSActivity npsActivity, int action) {
        this.action = action;
        this.activity = npsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        NPSActivity npsActivity = this.activity;
        switch (action) {
            case 0: {
                int tabIndex = NPSActivity.INITIAL_TAB_INDEX;
                // Earlier results are cleared along with each field; setError(null) removes
                // messages left by a failed calculation, and each spinner goes back to its first
                // item.
                npsActivity.ClearResults();
                npsActivity.subscriberAgeInput.setText("");
                npsActivity.subscriberAgeInput.setError(null);
                npsActivity.currentBalanceInput.setText("");
                npsActivity.currentBalanceInput.setError(null);
                npsActivity.subscriberDepositInput.setText("");
                npsActivity.subscriberDepositInput.setError(null);
                npsActivity.subscriberDepositFrequencySpinner.setSelection(0);
                npsActivity.employerDepositInput.setText("");
                npsActivity.employerDepositInput.setError(null);
                npsActivity.employerDepositFrequencySpinner.setSelection(0);
                npsActivity.regularDepositIncreaseInput.setText("");
                npsActivity.regularDepositIncreaseInput.setError(null);
                npsActivity.regularDepositIncreaseTypeSpinner.setSelection(0);
                npsActivity.annualInterestRateInput.setText("");
                npsActivity.annualInterestRateInput.setError(null);
                npsActivity.contributionTillAgeSpinner.setSelection(0);
                return;
            }
            case 1: {
                int tabIndex = NPSActivity.INITIAL_TAB_INDEX;
                // Old results are cleared before validation, so a rejected attempt leaves no stale
                // output on screen.
                npsActivity.ClearResults();
                // Spinner positions, not their labels, are passed on to the task.
                int subscriberFrequency = npsActivity.subscriberDepositFrequencySpinner.getSelectedItemPosition();
                int employerFrequency = npsActivity.employerDepositFrequencySpinner.getSelectedItemPosition();
                int increaseType = npsActivity.regularDepositIncreaseTypeSpinner.getSelectedItemPosition();
                int contributionTillAge = npsActivity.contributionTillAgeSpinner.getSelectedItemPosition();
                BigDecimal zero = BigDecimal.ZERO;
                EditText ageInput = npsActivity.subscriberAgeInput;
                EditText balanceInput = npsActivity.currentBalanceInput;
                EditText subscriberDepositInput = npsActivity.subscriberDepositInput;
                EditText employerDepositInput = npsActivity.employerDepositInput;
                EditText increaseInput = npsActivity.regularDepositIncreaseInput;
                EditText interestInput = npsActivity.annualInterestRateInput;
                String ageText = ageInput.getText().toString();
                String balanceText = balanceInput.getText().toString();
                String subscriberDepositText = subscriberDepositInput.getText().toString();
                String employerDepositText = employerDepositInput.getText().toString();
                String increaseText = increaseInput.getText().toString();
                String interestText = interestInput.getText().toString();
                // Checks run in form order and each failure ends the chain, so only the first
                // invalid field shows an error and no task starts.
                if (ageText.isEmpty()) {
                    ageInput.setError("Enter your Age");
                } else {
                    // -1 marks text that is not a whole number; a number outside 18 to 70
                    // inclusive gets its own range message.
                    int age = -1;
                    try {
                        age = Integer.parseInt(ageText);
                    } catch (NumberFormatException unused) {
                    }
                    if (age == -1) {
                        ageInput.setError("Enter your Age");
                    } else if (age < 18 || age > 70) {
                        ageInput.setError("Age should be from 18 to 70 years");
                    } else {
                        // A blank optional field is read as "0.00", and text the parser rejects (a
                        // null result) also becomes zero, so balance, employer deposit and
                        // increase never block the calculation.
                        BigDecimal currentBalance = DecimalParser.parse(balanceText.isEmpty() ? "0.00" : balanceText);
                        if (currentBalance == null) {
                            currentBalance = BigDecimal.ZERO;
                        }
                        // Unlike the balance, the subscriber deposit is required: empty or
                        // unparseable text sets an error and stops.
                        if (subscriberDepositText.isEmpty()) {
                            subscriberDepositInput.setError("Enter Your Contribution amount");
                        } else {
                            BigDecimal subscriberDeposit = DecimalParser.parse(subscriberDepositText);
                            if (subscriberDeposit == null) {
                                subscriberDepositInput.setError("Enter Your Contribution amount");
                            } else {
                                BigDecimal employerDeposit = DecimalParser.parse(
                                        employerDepositText.isEmpty() ? "0.00" : employerDepositText);
                                if (employerDeposit == null) {
                                    employerDeposit = BigDecimal.ZERO;
                                }
                                BigDecimal depositIncrease = DecimalParser.parse(increaseText.isEmpty() ? "0.00" : increaseText);
                                if (depositIncrease == null) {
                                    depositIncrease = BigDecimal.ZERO;
                                }
                                if (interestText.isEmpty()) {
                                    interestInput.setError("Enter Expected Returns (%)");
                                } else {
                                    BigDecimal interestRate = DecimalParser.parse(interestText);
                                    if (interestRate == null) {
                                        interestInput.setError("Enter Expected Returns (%)");
                                    } else {
                                        // The spinner position becomes an age by adding 60:
                                        // position 0 means 60, position 2 means 62.
                                        contributionTillAge += 60;
                                        // The calculate and reset buttons and the result radios
                                        // are disabled before the task starts; nothing in this
                                        // listener turns them back on.
                                        npsActivity.calculateButton.setEnabled(false);
                                        npsActivity.resetButton.setEnabled(false);
                                        npsActivity.yearRadio.setEnabled(false);
                                        npsActivity.yearContributionRadio.setEnabled(false);
                                        npsActivity.monthRadio.setEnabled(false);
                                        npsActivity.monthContributionRadio.setEnabled(false);
                                        npsActivity.percentageRadio.setEnabled(false);
                                        npsActivity.growthRadio.setEnabled(false);
                                        // The Mortgage only carries the NPS values: index the age,
                                        // principal the balance, interest the subscriber deposit,
                                        // years and months the two frequency positions, taxes the
                                        // employer deposit, insurance the increase, points the
                                        // increase type, fees the expected return and term the
                                        // contribution end age.
                                        Mortgage mortgage = new Mortgage();
                                        mortgage.index = age;
                                        mortgage.principal = currentBalance;
                                        mortgage.interest = subscriberDeposit;
                                        mortgage.years = subscriberFrequency;
                                        mortgage.taxes = employerDeposit;
                                        mortgage.months = employerFrequency;
                                        mortgage.insurance = depositIncrease;
                                        mortgage.points = increaseType;
                                        mortgage.fees = interestRate;
                                        mortgage.term = contributionTillAge;
                                        // Task code 3; the activity is assigned before execute,
                                        // which runs the task with the single Mortgage.
                                        NpsReportTask npsReportTask = new NpsReportTask(3);
                                        npsReportTask.activity = npsActivity;
                                        npsReportTask.execute(new Mortgage[]{mortgage});
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                // Clears the pension inputs and their errors and removes any pension results
                // shown.
                npsActivity.amountAtRetirementInput.setText("");
                npsActivity.amountAtRetirementInput.setError(null);
                npsActivity.withdrawalPercentageInput.setText("");
                npsActivity.withdrawalPercentageInput.setError(null);
                npsActivity.pensionInterestRateInput.setText("");
                npsActivity.pensionInterestRateInput.setError(null);
                npsActivity.pensionResultsLayout.removeAllViews();
                return;
            case 3: {
                // Old pension results are removed before validation, so a rejected input leaves
                // the area empty.
                npsActivity.pensionResultsLayout.removeAllViews();
                BigDecimal zero = BigDecimal.ZERO;
                EditText amountInput = npsActivity.amountAtRetirementInput;
                EditText withdrawalInput = npsActivity.withdrawalPercentageInput;
                EditText interestInput = npsActivity.pensionInterestRateInput;
                String amountText = amountInput.getText().toString();
                String withdrawalText = withdrawalInput.getText().toString();
                String interestText = interestInput.getText().toString();
                if (amountText.isEmpty()) {
                    amountInput.setError("Enter Amount at Retirement");
                    return;
                }
                // Each check below returns on failure, so only the first problem is flagged.
                BigDecimal amount = DecimalParser.parse(amountText);
                if (amount == null) {
                    amountInput.setError("Enter Amount at Retirement");
                    return;
                } else if (withdrawalText.isEmpty()) {
                    withdrawalInput.setError("Enter Withdrawal Percentage");
                    return;
                } else {
                    BigDecimal withdrawal = DecimalParser.parse(withdrawalText);
                    if (withdrawal == null) {
                        withdrawalInput.setError("Enter Withdrawal Percentage");
                        return;
                    } else if (withdrawal.compareTo(PensionAmounts.pensionAge60) == 1) {
                        withdrawalInput.setError("Withdrawal Percentage range is 0% to 60%");
                        return;
                    } else if (interestText.isEmpty()) {
                        interestInput.setError("Enter Annual Interest Rate (%)");
                        return;
                    } else {
                        BigDecimal interestRate = DecimalParser.parse(interestText);
                        if (interestRate == null) {
                            interestInput.setError("Enter Annual Interest Rate (%)");
                            return;
                        } else {
                            // The Detail carries the pension inputs: principal the amount at
                            // retirement, interest the withdrawal percentage and fees the annual
                            // rate; it is run under task code 4.
                            Detail detail = new Detail();
                            detail.principal = amount;
                            detail.interest = withdrawal;
                            detail.fees = interestRate;
                            NpsReportTask npsReportTask = new NpsReportTask(4);
                            npsReportTask.activity = npsActivity;
                            npsReportTask.execute(new Detail[]{detail});
                            return;
                        }
                    }
                }
            }
            // Reached only for actions other than 0 to 3, since every path in those cases returns;
            // it runs code 0 on the activity's npsCalculator.
            default: {
                NpsReportTask npsReportTask = new NpsReportTask(0);
                npsReportTask.activity = npsActivity;
                npsReportTask.execute(new Mortgage[]{npsActivity.npsCalculator});
                return;
            }
        }
    }
}
