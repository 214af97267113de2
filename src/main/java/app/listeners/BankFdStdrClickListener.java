/*
 * Handles the clicks of the BankFDSTDRActivity screen, with the constructor's mode picking the
 * action. Mode 0 opens BankInterestRatesActivity and mode 1 clears the inputs and results. Mode 2
 * validates deposit, rate and term, then packs them into a Snapshot for an FdReportTask. Any other
 * mode runs a report task on the activity's calculator snapshot. All data read or written lives on
 * the shared activity fields.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.BankFDSTDRActivity;
import com.rennorix.financeindia.ui.BankInterestRatesActivity;

import app.finance.InterestOptions;
import app.model.Snapshot;
import app.util.DecimalParser;
import app.report3.FdReportTask;

import java.math.BigDecimal;

public final class BankFdStdrClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime; values other than 0, 1 and 2 all fall to the default
     * branch of onClick.
     */
    public final int mode;
    public final BankFDSTDRActivity activity;

    public BankFdStdrClickListener(BankFDSTDRActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts empty and is overwritten by each failing check, so when validation stops it holds
        // the message of the first rule that failed.
        String errorMessage = "";
        BankFDSTDRActivity bankFdStdrActivity = this.activity;
        switch (mode) {
            case 0:
                bankFdStdrActivity.startActivity(new Intent(bankFdStdrActivity, BankInterestRatesActivity.class));
                return;
            case 1:
                bankFdStdrActivity.clearResults();
                // Each field has its error cleared as well as its text, so a message left by a
                // failed calculation does not stay on an emptied field.
                bankFdStdrActivity.depositAmountEdit.setError(null);
                bankFdStdrActivity.depositAmountEdit.setText("");
                bankFdStdrActivity.annualRateEdit.setError(null);
                bankFdStdrActivity.annualRateEdit.setText("");
                bankFdStdrActivity.termEdit.setError(null);
                bankFdStdrActivity.termEdit.setText("");
                // Position 0 is the years term type, per the position mapping used in the term
                // validation below.
                bankFdStdrActivity.termTypeSpinner.setSelection(0);
                return;
            case 2: {
                bankFdStdrActivity.clearResults();
                int termType = bankFdStdrActivity.termTypeSpinner.getSelectedItemPosition();
                // Starts as ZERO and is replaced only when the rate text is parsed; the same ZERO
                // is also reused as the deposit placeholder when the deposit field is empty.
                BigDecimal annualRate = BigDecimal.ZERO;
                EditText depositEdit = bankFdStdrActivity.depositAmountEdit;
                EditText rateEdit = bankFdStdrActivity.annualRateEdit;
                EditText termEdit = bankFdStdrActivity.termEdit;
                String depositText = depositEdit.getText().toString();
                String rateText = rateEdit.getText().toString();
                String termText = termEdit.getText().toString();
                boolean validationSuccess;
                BigDecimal deposit;
                // Checks run in a fixed chain: deposit, then rate only if the deposit passed, then
                // term only if the rate passed, so at most one field receives an error per click.
                if (depositText.isEmpty()) {
                    validationSuccess = false;
                    // ZERO is assigned only so deposit is definitely assigned; it is not used
                    // afterwards because validationSuccess is false on this path.
                    deposit = annualRate;
                    errorMessage = "Enter the Deposit Amount";
                } else {
                    deposit = DecimalParser.parse(depositText);
                    // A null parse result is treated like an empty field and gets the same prompt.
                    if (deposit != null) {
                        if (deposit.compareTo(InterestOptions.zero) == 0) {
                            errorMessage = "Deposit Amount should not be Zero";
                            validationSuccess = false;
                        } else if (deposit.compareTo(InterestOptions.maxAmount) != 1) {
                            validationSuccess = true;
                        } else {
                            errorMessage = "Deposit Amount should not exceed Rs.9,99,99,99,999.00";
                            validationSuccess = false;
                        }
                    } else {
                        validationSuccess = false;
                        errorMessage = "Enter the Deposit Amount";
                    }
                }
                int termVal;
                if (!validationSuccess) {
                    depositEdit.setError(errorMessage);
                    // termVal gets 0 on failure paths only to satisfy Java's definite-assignment
                    // rule; it is read only after validation succeeded.
                    termVal = 0;
                } else {
                    if (!rateText.isEmpty()) {
                        annualRate = DecimalParser.parse(rateText);
                        if (annualRate != null) {
                            // A rate equal to InterestOptions.minRate gets the zero-rate message,
                            // and compareTo == 1 against hundred rejects only rates above 100, so
                            // exactly 100 passes.
                            if (annualRate.compareTo(InterestOptions.minRate) == 0) {
                                errorMessage = "Annual Interest Rate should not be Zero %";
                                validationSuccess = false;
                            } else if (annualRate.compareTo(InterestOptions.hundred) == 1) {
                                errorMessage = "Annual Interest Rate should not exceed 100%";
                                validationSuccess = false;
                            } else {
                                validationSuccess = true;
                            }
                        } else {
                            errorMessage = "Enter the Annual Interest Rate (%)";
                            validationSuccess = false;
                        }
                    } else {
                        errorMessage = "Enter the Annual Interest Rate (%)";
                        validationSuccess = false;
                    }
                    if (validationSuccess) {
                        if (termText.isEmpty()) {
                            termVal = 0;
                            validationSuccess = false;
                            errorMessage = "Enter the Term";
                        } else {
                            // -1 marks a failed parse: if parseInt throws, termVal keeps -1 and
                            // the term is reported as missing; a typed -1 takes the same path.
                            termVal = -1;
                            try {
                                termVal = Integer.parseInt(termText);
                            } catch (NumberFormatException ignored) {
                            }
                            if (termVal != -1) {
                                // Term type position: 0 = years, 1 = months, 2 = days
                                switch (termType) {
                                    // Years: zero or less gets the minimum-term message, and values above
                                    // 20 get the maximum-term message.
                                    case 0:
                                        if (termVal <= 0) {
                                            validationSuccess = false;
                                            errorMessage = "Term should be atleast 6 Months";
                                        } else if (termVal <= 20) {
                                            validationSuccess = true;
                                        } else {
                                            validationSuccess = false;
                                            errorMessage = "Term should not exceed 20 Years";
                                        }
                                        break;
                                    // Months accept 6 to 240 inclusive: 5 gets the minimum-term
                                    // message, 240 passes and 241 gets the maximum-term message.
                                    case 1:
                                        if (termVal < 6) {
                                            validationSuccess = false;
                                            errorMessage = "Term should be atleast 6 Months";
                                        } else if (termVal > 240) {
                                            validationSuccess = false;
                                            errorMessage = "Term should not exceed 20 Years";
                                        } else {
                                            validationSuccess = true;
                                        }
                                        break;
                                    // Days accept 181 to 7300 inclusive: 180 is rejected with the
                                    // minimum-term message and 7301 with the maximum-term message.
                                    case 2:
                                        if (termVal < 181) {
                                            validationSuccess = false;
                                            errorMessage = "Term should be atleast 6 Months";
                                        } else if (termVal > 7300) {
                                            validationSuccess = false;
                                            errorMessage = "Term should not exceed 20 Years";
                                        } else {
                                            validationSuccess = true;
                                        }
                                        break;
                                    default:
                                        validationSuccess = true;
                                        break;
                                }
                            } else {
                                validationSuccess = false;
                                errorMessage = "Enter the Term";
                            }
                        }
                        if (!validationSuccess) {
                            termEdit.setError(errorMessage);
                        }
                    } else {
                        // The rate error is shown and the term is not checked at all, so an
                        // invalid term stays unflagged until the rate passes.
                        rateEdit.setError(errorMessage);
                        termVal = 0;
                    }
                }
                if (validationSuccess) {
                    // The buttons and radio buttons are disabled before the task is started, so a
                    // second calculate or reset click cannot start while this report is pending.
                    bankFdStdrActivity.calculateButton.setEnabled(false);
                    bankFdStdrActivity.resetButton.setEnabled(false);
                    bankFdStdrActivity.yearRadio.setEnabled(false);
                    bankFdStdrActivity.monthRadio.setEnabled(false);
                    bankFdStdrActivity.percentageRadio.setEnabled(false);
                    bankFdStdrActivity.growthRadio.setEnabled(false);
                    // The Snapshot carries the inputs in fields named for other data: open holds
                    // the deposit, close the annual rate, day the term value and month the term
                    // type position.
                    Snapshot fdInput = new Snapshot();
                    fdInput.open = deposit;
                    fdInput.close = annualRate;
                    fdInput.day = termVal;
                    fdInput.month = termType;
                    FdReportTask reportTask = new FdReportTask(3);
                    reportTask.activity = bankFdStdrActivity;
                    reportTask.execute(new Snapshot[]{fdInput});
                }
                return;
            }
            default:
                // Any mode other than 0, 1 and 2 skips field validation and hands the activity's
                // calculator snapshot to a task built with 0.
                FdReportTask runbackgroundCalculations = new FdReportTask(0);
                runbackgroundCalculations.activity = bankFdStdrActivity;
                runbackgroundCalculations.execute(new Snapshot[]{bankFdStdrActivity.calculator});
        }
    }
}
