/*
 * Handles the clicks on the bank recurring deposit screen, one listener per button, with the
 * branch chosen by the action code given at construction. Action 0 opens the interest rates
 * screen, and action 2 clears the three inputs and resets the term spinner. Action 1 checks the
 * deposit, then the rate, then the term, stopping at the first bad field; it then packs the values
 * into a Ledger and passes it to a BankRdReportTask built with 3. Any other code runs a
 * BankRdReportTask built with 0 on the activity's infoStore ledger. The listener reads and changes
 * the activity's public view fields directly, so those views must exist before any click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.finance.BasicConstants;
import app.model.Ledger;
import app.report3.BankRdReportTask;
import com.rennorix.financeindia.ui.BankInterestRatesActivity;
import com.rennorix.financeindia.ui.BankRDActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class BankRdClickListener implements View.OnClickListener {
    /**
     * Set by the creator and selects the branch in onClick; codes 0, 1 and 2 have their own
     * branches, and every other value falls to the default report branch.
     */
    public final int action;
    public final BankRDActivity activity;
    public BankRdClickListener(BankRDActivity bankRDActivity, int action) {
        this.action = action;
        this.activity = bankRDActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.startActivity(new Intent(activity, BankInterestRatesActivity.class));
                return;
            case 1: {
                Ledger ledger = null;
                int defaultValue = BankRDActivity.DEFAULT_VALUE;
                // Old results are cleared before validation, so a click with bad input leaves the
                // result area empty instead of showing the previous calculation.
                this.activity.clearResults();
                // 0 = term in years, 1 = term in months
                int termType = this.activity.termSpinner.getSelectedItemPosition();
                BigDecimal annualRate = BigDecimal.ZERO;
                EditText editTextMonthlyDeposit = this.activity.monthlyDepositField;
                EditText editTextAnnualRate = this.activity.annualRateField;
                EditText editTextTerm = this.activity.termField;
                String depositText = editTextMonthlyDeposit.getText().toString();
                String rateText = editTextAnnualRate.getText().toString();
                String termText = editTextTerm.getText().toString();
                // isValid works as a flag (1 valid, 0 invalid) that each stage overwrites; a later
                // field is checked only when the earlier ones passed, so at most one field shows
                // an error per click.
                int isValid;
                int term = 0;
                String errorString;
                BigDecimal monthlyDeposit;
                if (depositText.isEmpty()) {
                    isValid = 0;
                    errorString = "Enter the Monthly Deposit Amount";
                    monthlyDeposit = annualRate;
                } else {
                    // Text that DecimalParser cannot read comes back as null and is reported the
                    // same way as an empty field.
                    BigDecimal parsedDeposit = DecimalParser.parse(depositText);
                    if (parsedDeposit != null) {
                        // BigDecimal.compareTo returns exactly -1, 0 or 1, so these == tests mean
                        // equal and greater-than; a deposit passes when it is non-zero and not
                        // above BasicConstants.maxAmount.
                        if (parsedDeposit.compareTo(BasicConstants.zero) == 0) {
                            isValid = 0;
                            errorString = "Monthly Deposit should not be Zero";
                        } else if (parsedDeposit.compareTo(BasicConstants.maxAmount) == 1) {
                            isValid = 0;
                            errorString = "Monthly Deposit amount should not exceed Rs.9,99,99,99,999.00";
                        } else {
                            isValid = 1;
                            errorString = "";
                        }
                        monthlyDeposit = parsedDeposit;
                    } else {
                        isValid = 0;
                        errorString = "Enter the Monthly Deposit Amount";
                        monthlyDeposit = null;
                    }
                }
                if (isValid == 0) {
                    editTextMonthlyDeposit.setError(errorString);
                } else {
                    if (rateText.isEmpty()) {
                        isValid = 0;
                        errorString = "Enter the Annual Interest Rate (%)";
                    } else {
                        BigDecimal parsedRate = DecimalParser.parse(rateText);
                        if (parsedRate != null) {
                            if (parsedRate.compareTo(BasicConstants.zeroAmount) == 0) {
                                isValid = 0;
                                errorString = "Annual Interest Rate should not be Zero %";
                            } else if (parsedRate.compareTo(BasicConstants.hundred) == 1) {
                                isValid = 0;
                                errorString = "Annual Interest Rate should not exceed 100%";
                            } else {
                                isValid = 1;
                                errorString = "";
                            }
                            annualRate = parsedRate;
                        } else {
                            isValid = 0;
                            errorString = "Enter the Annual Interest Rate (%)";
                        }
                    }
                    if (isValid == 0) {
                        editTextAnnualRate.setError(errorString);
                    } else {
                        if (termText.isEmpty()) {
                            isValid = 0;
                            errorString = "Enter the Term";
                        } else {
                            // Non-numeric text, or a number too large for an int, maps to -1; a
                            // typed -1 lands in the same branch, so both get the six-month error
                            // below.
                            try {
                                term = Integer.parseInt(termText);
                            } catch (NumberFormatException e) {
                                term = -1;
                            }
                            if (term != -1) {
                                String minimumTermError = "Term should be at least 6 Months";
                                // Years (0): 1 to 20 pass, so 20 passes and 21 fails. Months (1):
                                // 6 to 240 and a multiple of 3, so 15 passes, 16 fails the
                                // multiple rule and 243 fails the upper limit. Any other spinner
                                // position accepts every parsed term.
                                switch (termType) {
                                    case 0:
                                        if (term <= 0) {
                                            isValid = 0;
                                            errorString = minimumTermError;
                                        } else if (term > 20) {
                                            isValid = 0;
                                            errorString = "Term should not exceed 20 Years";
                                        } else {
                                            isValid = 1;
                                            errorString = "";
                                        }
                                        break;
                                    case 1:
                                        if (term < 6) {
                                            isValid = 0;
                                            errorString = minimumTermError;
                                        } else if (term > 240) {
                                            isValid = 0;
                                            errorString = "Term should not exceed 20 Years";
                                        } else if (term % 3 == 0) {
                                            isValid = 1;
                                            errorString = "";
                                        } else {
                                            isValid = 0;
                                            errorString = "Months should be in multiples of 3. For example: 6, 9, 12, 15, etc.";
                                        }
                                        break;
                                    default:
                                        isValid = 1;
                                        errorString = "";
                                        break;
                                }
                            } else {
                                isValid = 0;
                                errorString = "Term should be at least 6 Months";
                            }
                        }
                        if (isValid == 0) {
                            editTextTerm.setError(errorString);
                        }
                    }
                }
                if (isValid != 0) {
                    // The six controls are disabled before the task is started; this listener has
                    // no step that enables them again.
                    this.activity.calculateButton.setEnabled(false);
                    this.activity.resetButton.setEnabled(false);
                    this.activity.yearRadio.setEnabled(false);
                    this.activity.monthRadio.setEnabled(false);
                    this.activity.percentageRadio.setEnabled(false);
                    this.activity.growthRadio.setEnabled(false);
                    // The Ledger carries the inputs in reused fields: the deposit in opening, the
                    // annual rate in closing, the term count in rowCount and the years/months
                    // choice in pageIndex, and the report task receives them in those slots.
                    ledger = new Ledger();
                    ledger.opening = monthlyDeposit;
                    ledger.closing = annualRate;
                    ledger.rowCount = term;
                    ledger.pageIndex = termType;
                }
                // ledger stays null whenever validation failed, so only a fully valid click starts
                // the task.
                if (ledger != null) {
                    BankRdReportTask reportTask = new BankRdReportTask(3);
                    reportTask.activity = this.activity;
                    reportTask.execute(new Ledger[]{ledger});
                    return;
                }
                return;
            }
            case 2: {
                int defaultValue = BankRDActivity.DEFAULT_VALUE;
                this.activity.clearResults();
                // Each field's error is cleared along with its text, so no stale error marker
                // remains; the spinner returns to position 0, the years unit.
                this.activity.monthlyDepositField.setError(null);
                this.activity.monthlyDepositField.setText("");
                this.activity.annualRateField.setError(null);
                this.activity.annualRateField.setText("");
                this.activity.termField.setError(null);
                this.activity.termField.setText("");
                this.activity.termSpinner.setSelection(0);
                return;
            }
            default: {
                // Unlike action 1, this branch does no validation and passes the activity's
                // infoStore ledger as it stands.
                BankRdReportTask reportTask = new BankRdReportTask(0);
                reportTask.activity = this.activity;
                reportTask.execute(new Ledger[]{this.activity.infoStore});
            }
        }
    }
}
