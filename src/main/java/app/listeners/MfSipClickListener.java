/*
 * Validates the SIP calculator inputs of MFSIPActivity and starts a SipReportTask, or clears the
 * form, depending on the action code. For a calculation, all eight inputs are captured first and
 * then checked in a fixed order inside a labelled block: deposits, yearly increase, rate and term.
 * The first failed check sets str and leaves the block, and errorMessageView shows that single
 * message. Only a fully valid set disables the controls and hands a LoanRecord to a SipReportTask
 * built with 3. Action 1 empties the inputs and resets the spinners, and any other code reruns a
 * SipReportTask built with 0 on activity.calculator.
 */
package app.listeners;

import android.view.View;

import app.finance.AmountLimits;
import app.model.LoanRecord;
import app.util.DecimalParser;
import app.report3.SipReportTask;
import com.rennorix.financeindia.ui.MFSIPActivity;
import java.math.BigDecimal;

public final class MfSipClickListener implements View.OnClickListener {
    /**
     * 0 validates and calculates, 1 resets the inputs, and any other value reruns the report on
     * the activity's stored calculator.
     */
    public final int action;
    public final MFSIPActivity activity;

    public MfSipClickListener(MFSIPActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SipReportTask d;
        int i = this.action;
        MFSIPActivity activity = this.activity;
        switch (i) {
            case 0: {
                activity.resetForm();
                // All text and spinner positions are read before any check runs, so validation
                // works on one snapshot of the form.
                String lumpSumText = activity.initialDepositInput.getText().toString();
                String regularText = activity.ongoingDepositInput.getText().toString();
                int spinnerPosition = activity.depositFrequencySpinner.getSelectedItemPosition();
                String yearlyIncreaseText = activity.yearlyIncreaseInput.getText().toString();
                int position = activity.yearlyIncreaseTypeSpinner.getSelectedItemPosition();
                String rateText = activity.annualRateInput.getText().toString();
                String termText = activity.termInput.getText().toString();
                int termTypeSpinnerPosition = activity.termTypeSpinner.getSelectedItemPosition();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                // str starts as the message for two empty deposits and is overwritten just before
                // each exit. Whatever str holds when the block ends is the error that is shown.
                String str = "One of the deposit fields is required";
                // Leaving this block shows the message held in str
                validation:
                {
                    // When both deposit texts are empty this test fails, the block ends, and the
                    // initial required-field message is shown.
                    if (!lumpSumText.isEmpty() || !regularText.isEmpty()) {
                        BigDecimal lumpSum;
                        // An empty deposit becomes zero, so either one may be left blank. For
                        // example, lump sum "5000" with regular "" gives lumpSum 5000 and regular
                        // 0.
                        if (lumpSumText.isEmpty()) {
                            lumpSum = bigDecimal;
                        } else {
                            lumpSum = DecimalParser.parse(lumpSumText);
                            // A null result from DecimalParser.parse is reported as an invalid
                            // amount rather than treated as zero.
                            if (lumpSum == null) {
                                str = "Lump sum Deposit Amount is invalid";
                                break validation;
                            }
                            // compareTo returns -1, 0 or 1, so == 1 means strictly greater, and an
                            // amount equal to the limit is accepted.
                            if (lumpSum.compareTo(AmountLimits.maxAmount) == 1) {
                                str = "Lump sum Deposit amount should not exceed Rs.9,99,99,99,999.00";
                                break validation;
                            }
                        }
                        BigDecimal regular;
                        if (regularText.isEmpty()) {
                            regular = bigDecimal;
                        } else {
                            regular = DecimalParser.parse(regularText);
                            if (regular == null) {
                                str = "Regular Deposit Amount is invalid";
                                break validation;
                            }
                            if (regular.compareTo(AmountLimits.maxLimit) == 1) {
                                str = "Regular Deposit amount should not exceed Rs.9,99,99,99,999.00";
                                break validation;
                            }
                        }
                        // Deposits that parse but are both zero, e.g. "0" and "0.00", fail here.
                        // Because str has not changed, they also show the initial required-field
                        // message.
                        if (lumpSum.compareTo(bigDecimal) != 0 || regular.compareTo(bigDecimal) != 0) {
                            BigDecimal yearlyIncrease = bigDecimal;
                            // An empty yearly increase stays zero and skips every range check
                            // below.
                            if (!yearlyIncreaseText.isEmpty()) {
                                yearlyIncrease = DecimalParser.parse(yearlyIncreaseText);
                                if (yearlyIncrease == null) {
                                    str = "Enter Regular Deposit yearly increase amount";
                                    break validation;
                                }
                                // Position 0 of the increase-type spinner treats the value as an
                                // amount, bounded by AmountLimits.minAmount and maxLimit. Position
                                // 1 treats it as a percentage, bounded by negativeThousand and
                                // thousand. Any other position gets no range check.
                                if (position == 0) {
                                    if (yearlyIncrease.compareTo(AmountLimits.maxLimit) == 1) {
                                        str = "Regular Deposit yearly increase amount should not exceed Rs. 9,99,99,99,999.00";
                                        break validation;
                                    }
                                    if (yearlyIncrease.compareTo(AmountLimits.minAmount) == -1) {
                                        str = "Regular Deposit yearly decrease amount should not be below Rs. (-9,99,99,99,999.00)";
                                        break validation;
                                    }
                                }
                                if (position == 1) {
                                    if (yearlyIncrease.compareTo(AmountLimits.thousand) == 1) {
                                        str = "Regular Deposit yearly increase should not exceed 1000%";
                                        break validation;
                                    }
                                    if (yearlyIncrease.compareTo(AmountLimits.negativeThousand) == -1) {
                                        str = "Regular Deposit yearly decrease should not be below (-1000)%";
                                        break validation;
                                    }
                                }
                            }
                            // From here each message is preset before its test. An empty or
                            // unreadable rate leaves the nested ifs without a break and still
                            // shows "Enter Expected Returns Rate (%)". An empty or non-integer
                            // term likewise shows "Enter the Term".
                            str = "Enter Expected Returns Rate (%)";
                            if (!rateText.isEmpty()) {
                                BigDecimal rate = DecimalParser.parse(rateText);
                                if (rate != null) {
                                    // The rate is compared only with AmountLimits.defaultRange,
                                    // and a rate equal to it passes.
                                    if (rate.compareTo(AmountLimits.defaultRange) == 1) {
                                        str = "Expected Returns Rate should not exceed 1000%";
                                    } else {
                                        str = "Enter the Term";
                                        if (!termText.isEmpty()) {
                                            // -1 marks a failed parse, so a term typed as "-1"
                                            // cannot be told apart from bad text and shows "Enter
                                            // the Term".
                                            int parseInt = -1;
                                            try {
                                                parseInt = Integer.parseInt(termText);
                                            } catch (NumberFormatException unused) {
                                            }
                                            if (parseInt != -1) {
                                                str = "Term should not exceed 100 Years";
                                                // Position 1 is months, allowed from 6 to 1200 (100
                                                // × 12). Position 0 is years: values below 1 are rejected with the
                                                // months message and values above 100 with this one.
                                                // Any other position is not range-checked.
                                                if (termTypeSpinnerPosition != 0) {
                                                    if (termTypeSpinnerPosition == 1) {
                                                        if (parseInt < 6) {
                                                            str = "Term should be at least 6 Months";
                                                            break validation;
                                                        }
                                                        if (parseInt > 1200) {
                                                            break validation;
                                                        }
                                                    }
                                                } else {
                                                    if (parseInt <= 0) {
                                                        str = "Term should be at least 6 Months";
                                                        break validation;
                                                    }
                                                    if (parseInt > 100) {
                                                        break validation;
                                                    }
                                                }
                                                // The calculate, reset and four radio buttons are
                                                // disabled before the task starts; nothing in this
                                                // listener enables them again.
                                                activity.calculateButton.setEnabled(false);
                                                activity.resetButton.setEnabled(false);
                                                activity.yearRadioButton.setEnabled(false);
                                                activity.monthRadioButton.setEnabled(false);
                                                activity.percentageRadioButton.setEnabled(false);
                                                activity.growthRadioButton.setEnabled(false);
                                                // LoanRecord only carries the values here. Lump sum
                                                // goes to principal, regular deposit to
                                                // interestRate, deposit frequency to termMonths,
                                                // yearly increase to collateral, increase type to
                                                // graceMonths, rate to monthlyPayment, term to
                                                // paymentsMade and term type to missedPayments.
                                                LoanRecord loanRecord = new LoanRecord();
                                                loanRecord.principal = lumpSum;
                                                loanRecord.interestRate = regular;
                                                loanRecord.termMonths = spinnerPosition;
                                                loanRecord.collateral = yearlyIncrease;
                                                loanRecord.graceMonths = position;
                                                loanRecord.monthlyPayment = rate;
                                                loanRecord.paymentsMade = parseInt;
                                                loanRecord.missedPayments = termTypeSpinnerPosition;
                                                // Mode 3 is used for a fresh calculation from the
                                                // form, while the default branch uses mode 0 with
                                                // activity.calculator. In both cases the task's
                                                // activity field is set before execute.
                                                d = new SipReportTask(3);
                                                d.activity = activity;
                                                d.execute(new LoanRecord[]{loanRecord});
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every validation failure reaches this line, whether through a break or by
                // falling out of the nested ifs, so each failed click shows exactly one message.
                activity.errorMessageView.setText(str);
                return;
            }
            case 1:
                // Each text input is emptied and its setError(null) removes any error mark; both
                // spinners and the term-type spinner return to position 0.
                activity.resetForm();
                activity.initialDepositInput.setText("");
                activity.initialDepositInput.setError(null);
                activity.ongoingDepositInput.setText("");
                activity.ongoingDepositInput.setError(null);
                activity.depositFrequencySpinner.setSelection(0);
                activity.yearlyIncreaseInput.setText("");
                activity.yearlyIncreaseInput.setError(null);
                activity.yearlyIncreaseTypeSpinner.setSelection(0);
                activity.annualRateInput.setText("");
                activity.annualRateInput.setError(null);
                activity.termInput.setText("");
                activity.termInput.setError(null);
                activity.termTypeSpinner.setSelection(0);
                return;
            default:
                // Reruns the report on activity.calculator without reading or validating the
                // inputs.
                d = new SipReportTask(0);
                d.activity = activity;
                d.execute(new LoanRecord[]{activity.calculator});
                return;
        }
    }
}
