/*
 * Handles the buttons of the deposit screen, picked by the action code fixed at construction.
 * Action 0 clears the results, both inputs and the term spinner. Action 1 validates the deposit
 * and then the rate. Only when both pass does it disable the screen's controls and start a
 * PofdReportTask in mode 3, with a Report2 holding the amount, the rate and a term code. Any other
 * action starts mode 0 with the activity's calculator Report2. Validation stops at the first
 * failing field, so at most one field shows an error per click.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.POFDActivity;

import java.math.BigDecimal;

import app.finance.FeeLimitConstants;
import app.model.Report2;
import app.util.DecimalParser;
import app.report3.PofdReportTask;

public final class PofdClickListener implements View.OnClickListener {

    public final POFDActivity activity;
    public final int action;

    public PofdClickListener(POFDActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final POFDActivity a = activity;

        switch (action) {

            case 0:

                a.resetResults();
                a.depositAmountEditText.setError(null);
                a.depositAmountEditText.setText("");
                a.interestRateEditText.setError(null);
                a.interestRateEditText.setText("");
                a.termSpinner.setSelection(0);

                break;

            case 1:

                a.resetResults();

                EditText input;
                EditText input1;

                // isValid works as a flag where 1 passes and 0 fails; message holds the text for
                // whichever field failed.
                int isValid = 1;
                String message = "";
                final int selectedId = a.termSpinner.getSelectedItemPosition();
                int codeValue = 0;

                // Both amounts start as zero, so they have a value even on paths that never parse
                // them.
                BigDecimal error = BigDecimal.ZERO;
                BigDecimal depositAmount = error;
                BigDecimal interest = error;

                final EditText depositAmountEditText = a.depositAmountEditText;
                final EditText interestRateEditText = a.interestRateEditText;


                final String depositAmountText = depositAmountEditText.getText().toString();

                final String interestRateText = interestRateEditText.getText().toString();

                if (depositAmountText.isEmpty()) {
                    isValid = 0;

                    message = "Enter Deposit Amount";

                } else {
                    depositAmount = DecimalParser.parse(depositAmountText);

                    if (depositAmount != null) {

                        // BigDecimal.compareTo returns exactly -1, 0 or 1, so these == tests mean
                        // below and above the bound.
                        if (depositAmount.compareTo(FeeLimitConstants.limit1000) == -1) {
                            isValid = 0;

                            message = "Deposit Amount should be at least Rs. 1,000";

                        } else {

                            if (depositAmount.compareTo(FeeLimitConstants.limit9999999999) == 1) {
                                isValid = 0;

                                message = "Deposit Amount should not exceed Rs.9,99,99,99,999.00";

                            } else {

                                // Compared with compareTo rather than equals, so a scaled zero
                                // such as 0.00 from a deposit typed with decimals still counts as
                                // an exact multiple.
                                if (depositAmount.remainder(FeeLimitConstants.limit100).compareTo(error) == 0) {

                                } else {
                                    isValid = 0;
                                    message = "Deposit amount should be in multiples of Rs. 100";
                                }


                            }


                        }

                    } else {
                        isValid = 0;
                        message = "Enter Deposit Amount";
                    }
                }

                // Only the deposit field gets the message here; the rate is checked only once the
                // deposit passes.
                if (isValid == 0) {

                    input1 = depositAmountEditText;

                    input1.setError(message);


                } else {

                    if (interestRateText.isEmpty()) {

                        isValid = 0;
                        message = "Enter the Annual Interest Rate (%)";

                    } else {

                        interest = DecimalParser.parse(interestRateText);


                        if (interest != null) {

                            // compareTo also catches a zero written as 0.00.
                            if (interest.compareTo(FeeLimitConstants.zeroAmount) == 0) {
                                isValid = 0;

                                message = "Annual Interest Rate should not be Zero %";

                            } else if (interest.compareTo(FeeLimitConstants.limit15) == 1) {

                                isValid = 0;

                                message = "Annual Interest Rate should not exceed 15%";
                            }


                        } else {
                            isValid = 0;
                            message = "Enter the Annual Interest Rate (%)";
                        }


                    }


                    if (isValid == 0) {

                        input = interestRateEditText;

                        input.setError(message);

                    } else {

                        // Maps spinner position to the term code: 0 to 1, 1 to 2, 2 to 3 and 3 to
                        // 5; any other position leaves codeValue at 0.
                        switch (selectedId) {
                            case 0:
                                codeValue = 1;
                                break;
                            case 1:
                                codeValue = 2;
                                break;
                            case 2:
                                codeValue = 3;
                                break;
                            case 3:
                                codeValue = 5;
                                break;
                            default:
                                break;
                        }


                        isValid = 1;

                    }

                }

                if (isValid != 0) {

                    // Controls are disabled before execute, so they are already off when the task
                    // starts; this listener does not turn them back on.
                    a.calculateButton.setEnabled(false);
                    a.resetButton.setEnabled(false);
                    a.yearRadioButton.setEnabled(false);
                    a.monthRadioButton.setEnabled(false);
                    a.percentageRadioButton.setEnabled(false);
                    a.growthRadioButton.setEnabled(false);

                    final Report2 result = new Report2();

                    // reportAmountA carries the deposit, reportAmountB the rate and reportCount
                    // the term code from the mapping above.
                    result.reportAmountA = depositAmount;
                    result.reportAmountB = interest;
                    result.reportCount = codeValue;

                    final PofdReportTask task = new PofdReportTask(3);
                    task.activity = a;
                    task.execute(new Report2[]{result});
                }


                break;

            default:

                // Mode 0 uses the activity's calculator Report2, not the values currently in the
                // form.
                final PofdReportTask reportTask = new PofdReportTask(0);
                reportTask.activity = a;
                reportTask.execute(new Report2[]{a.calculator});


        }
    }
}
