/*
 * Handles clicks on the bank fixed-deposit calculator screen and picks its action from the type
 * fixed at construction. The calculate path reads three text fields and two spinners from the
 * activity and validates deposit, then rate, then term, putting the first failure as an error on
 * its field. When all pass it disables the screen's buttons and radios, packs the values into a
 * Loan2 and hands it with the activity to a BankFDReportTask. The other report path reuses the
 * activity's infoStore instead of the form, and all branches act on the activity given at
 * construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.finance.InterestOptions;
import app.model.Loan2;
import app.report3.BankFDReportTask;
import com.rennorix.financeindia.ui.BankFDTDRActivity;
import com.rennorix.financeindia.ui.BankInterestRatesActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

/**
 * Type 0 opens the interest-rates screen, 1 resets the form, 2 validates and calculates, and any
 * other value runs a report on activity.infoStore.
 */
public final class BankFDTDRClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it is final, so one listener instance always performs the
     * same action.
     */
    public final int type;
    /**
     * Screen whose views and results this listener reads and changes, held for the listener's
     * lifetime.
     */
    public final BankFDTDRActivity activity;

    public BankFDTDRClickListener(BankFDTDRActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                activity.startActivity(new Intent(activity, BankInterestRatesActivity.class));
                break;
            }
            case 1: {
                BankFDTDRActivity clearActivity = activity;
                // Results are cleared first, then each field loses its error as well as its text,
                // so no message from an earlier run stays on the emptied form.
                clearActivity.clearResults();
                EditText editText = clearActivity.depositAmountField;
                editText.setError(null);
                editText.setText("");
                EditText editText2 = clearActivity.annualRateField;
                editText2.setError(null);
                editText2.setText("");
                EditText editText3 = clearActivity.termField;
                editText3.setError(null);
                editText3.setText("");
                // Both spinners go back to their first entry, which for the term type is the years
                // option checked in the calculate branch.
                clearActivity.termTypeSpinner.setSelection(0);
                clearActivity.interestFrequencySpinner.setSelection(0);
                break;
            }
            case 2: {
                BankFDTDRActivity calcActivity = activity;
                // Old results are cleared before validating, so a failed validation leaves no
                // report from an earlier run on screen.
                calcActivity.clearResults();
                // Both positions are stored unchanged in the Loan2 below: the term type goes to
                // frequency and the interest frequency goes to count.
                int selectedItemPosition = calcActivity.termTypeSpinner.getSelectedItemPosition();
                int selectedItemPosition2 = calcActivity.interestFrequencySpinner.getSelectedItemPosition();
                BigDecimal principal = BigDecimal.ZERO;
                BigDecimal bigDecimal_annualInterestRate = BigDecimal.ZERO;
                BigDecimal depositAmount;
                BigDecimal annualInterestRate = bigDecimal_annualInterestRate;
                // term stays 0 unless the term field is reached and parses; -1 marks a parse
                // failure below.
                int term = 0;
                String errors = "";
                boolean validValues = true;
                EditText depositAmountInput = calcActivity.depositAmountField;
                EditText annualInterestRateInput = calcActivity.annualRateField;
                EditText termInput = calcActivity.termField;
                String depositAmountInputString = depositAmountInput.getText().toString();
                String annualInterestRateInputString = annualInterestRateInput.getText().toString();
                String termInputString = termInput.getText().toString();
                // An empty box and text that DecimalParser.parse returns null for both get the
                // same message.
                if (depositAmountInputString.isEmpty()) {
                    depositAmount = principal;
                    validValues = false;
                    errors = "Enter the Deposit Amount";
                } else {
                    depositAmount = DecimalParser.parse(depositAmountInputString);
                    if (depositAmount != null) {
                        // compareTo compares by value and ignores scale, so 5.0 and 5.00 are
                        // treated alike where equals would not; a result of 1 means the amount is
                        // above InterestOptions.maxAmount.
                        if (depositAmount.compareTo(InterestOptions.zero) == 0) {
                            validValues = false;
                            errors = "Deposit Amount should not be Zero";
                        } else if (depositAmount.compareTo(InterestOptions.maxAmount) == 1) {
                            validValues = false;
                            errors = "Deposit Amount should not exceed Rs.9,99,99,99,999.00";
                        }
                    } else {
                        validValues = false;
                        errors = "Enter the Deposit Amount";
                    }
                }
                // Each field is checked only once the previous one is valid
                if (!validValues) {
                    depositAmountInput.setError(errors);
                } else {
                    if (annualInterestRateInputString.isEmpty()) {
                        validValues = false;
                        errors = "Enter the Annual Interest Rate (%)";
                    } else {
                        annualInterestRate = DecimalParser.parse(annualInterestRateInputString);
                        if (annualInterestRate != null) {
                            // A rate equal in value to InterestOptions.minRate gets the zero
                            // message, and one above InterestOptions.hundred is rejected.
                            if (annualInterestRate.compareTo(InterestOptions.minRate) == 0) {
                                validValues = false;
                                errors = "Annual Interest Rate should not be Zero %";
                            } else if (annualInterestRate.compareTo(InterestOptions.hundred) == 1) {
                                validValues = false;
                                errors = "Annual Interest Rate should not exceed 100%";
                            }
                        } else {
                            validValues = false;
                            errors = "Enter the Annual Interest Rate (%)";
                        }
                    }
                    if (!validValues) {
                        annualInterestRateInput.setError(errors);
                    } else {
                        if (termInputString.isEmpty()) {
                            validValues = false;
                            errors = "Enter the Term";
                        } else {
                            // A non-integer term such as "2.5", or one beyond int range, throws
                            // here, and -1 is stored so the check below reports it as missing; a
                            // typed "-1" takes the same path.
                            try {
                                term = Integer.parseInt(termInputString);
                            } catch (NumberFormatException nfe) {
                                term = -1;
                            }
                            if (term != -1) {
                                // Term type position 0: years, 1: months, 2: days
                                switch (selectedItemPosition) {
                                    case 0: {
                                        if (term <= 0) {
                                            validValues = false;
                                            errors = "Term should be atleast 7 Days";
                                        } else if (term > 20) {
                                            validValues = false;
                                            errors = "Term should not exceed 20 Years";
                                        }
                                        break;
                                    }
                                    case 1: {
                                        if (term <= 0) {
                                            validValues = false;
                                            errors = "Term should be atleast 7 Days";
                                        } else if (term > 240) {
                                            validValues = false;
                                            errors = "Term should not exceed 20 Years";
                                        }
                                        break;
                                    }
                                    case 2: {
                                        if (term < 7) {
                                            validValues = false;
                                            errors = "Term should be atleast 7 Days";
                                        } else if (term > 7300) {
                                            validValues = false;
                                            errors = "Term should not exceed 20 Years";
                                        }
                                        break;
                                    }
                                }
                            } else {
                                validValues = false;
                                errors = "Enter the Term";
                            }
                        }
                        if (!validValues) {
                            termInput.setError(errors);
                        }
                    }
                }
                if (validValues) {
                    // Disabled views ignore clicks, so calculate and reset cannot start another
                    // run while the report task built below is running.
                    calcActivity.calculateButton.setEnabled(false);
                    calcActivity.resetButton.setEnabled(false);
                    calcActivity.yearRadio.setEnabled(false);
                    calcActivity.monthRadio.setEnabled(false);
                    calcActivity.percentageRadio.setEnabled(false);
                    calcActivity.growthRadio.setEnabled(false);
                    // This point is reached only after all three checks pass, so amount and rate
                    // are non-null and term lies within the range for its unit.
                    Loan2 loan = new Loan2();
                    loan.amount = depositAmount;
                    loan.rate = annualInterestRate;
                    loan.term = term;
                    loan.frequency = selectedItemPosition;
                    loan.count = selectedItemPosition2;
                    BankFDReportTask reportTask = new BankFDReportTask(3);
                    reportTask.activity = calcActivity;
                    // The activity is assigned before execute, so the task holds it from the start
                    // of its run.
                    reportTask.execute(new Loan2[]{loan});
                }
                break;
            }
            default: {
                // Runs the report on the Loan2 already held in activity.infoStore, without
                // validation and without disabling any control; the form fields are not read.
                BankFDReportTask reportTask = new BankFDReportTask(0);
                reportTask.activity = activity;
                reportTask.execute(new Loan2[]{activity.infoStore});
            }
        }
    }
}
