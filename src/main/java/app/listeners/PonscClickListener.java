/*
 * Runs the calculate action's checks in order: the deposit first, and the rate only once the
 * deposit has passed. A failure is shown as the error of the input it concerns, so at most one
 * field is marked per click. On success, the deposit, the rate and a fixed five-year term go into
 * a new Portfolio2, the radio controls are disabled, and the task is started with it. The reset
 * path clears the results and then empties the two inputs and their errors.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.DefaultLimitConstants;
import app.model.Portfolio2;
import app.util.DecimalParser;
import app.report3.PonscReportTask;
import com.rennorix.financeindia.ui.PONSCActivity;
import java.math.BigDecimal;

/**
 * Handles the NSC screen buttons by action code: 0 clears the inputs, 1 validates them and starts
 * PonscReportTask in mode 3, and any other code reruns PonscReportTask in mode 0 on calculatorModel.
 */
public final class PonscClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each instance performs only one of the three branches.
     */
    public final int action;
    public final PONSCActivity activity;

    public PonscClickListener(PONSCActivity pONSCActivity, int i) {
        this.action = i;
        this.activity = pONSCActivity;
    }

    @Override
    public final void onClick(View view) {
        PonscReportTask task;
        int i = this.action;
        String str = "";
        PONSCActivity pONSCActivity = this.activity;
        switch (i) {
            case 0:
                pONSCActivity.clearResults();
                pONSCActivity.depositAmountInput.setError(null);
                pONSCActivity.depositAmountInput.setText("");
                pONSCActivity.interestRateInput.setError(null);
                pONSCActivity.interestRateInput.setText("");
                return;
            case 1: {
                pONSCActivity.clearResults();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                EditText editText = pONSCActivity.depositAmountInput;
                EditText editText2 = pONSCActivity.interestRateInput;
                String depositText = editText.getText().toString();
                String rateText = editText2.getText().toString();
                BigDecimal deposit;
                boolean z;
                // Empty text and text that DecimalParser cannot parse both give "Enter Deposit
                // Amount". z records whether the deposit has passed so far.
                if (depositText.isEmpty()) {
                    deposit = bigDecimal;
                    z = false;
                    str = "Enter Deposit Amount";
                } else {
                    deposit = DecimalParser.parse(depositText);
                    if (deposit != null) {
                        // The deposit must lie from DefaultLimitConstants.limit1000 to limit9999999999, both ends
                        // inclusive. It must also divide evenly by DefaultLimitConstants.limit100. compareTo
                        // ignores scale, so a remainder of 0.00, as for "1200.00", counts as zero.
                        if (deposit.compareTo(DefaultLimitConstants.limit1000) == -1) {
                            str = "Deposit Amount should be at least Rs. 1,000";
                            z = false;
                        } else if (deposit.compareTo(DefaultLimitConstants.limit9999999999) == 1) {
                            str = "Deposit Amount should not exceed Rs.9,99,99,99,999.00";
                            z = false;
                        } else if (deposit.remainder(DefaultLimitConstants.limit100).compareTo(bigDecimal) == 0) {
                            z = true;
                        } else {
                            str = "Deposit amount should be in multiples of Rs. 100";
                            z = false;
                        }
                    } else {
                        z = false;
                        str = "Enter Deposit Amount";
                    }
                }
                int term;
                if (!z) {
                    // A deposit error goes on the deposit input and the rate is not examined, so a
                    // bad rate is reported only after the deposit is accepted.
                    editText.setError(str);
                    term = 0;
                } else {
                    if (!rateText.isEmpty()) {
                        // bigDecimal, still zero from above, is reused to hold the rate. A null
                        // parse replaces it with null, but then z is false and the value is never
                        // used.
                        bigDecimal = DecimalParser.parse(rateText);
                        if (bigDecimal != null) {
                            // compareTo treats "0", "0.0" and "0.00" alike as zero. The upper
                            // limit DefaultLimitConstants.limit15 is itself allowed.
                            if (bigDecimal.compareTo(DefaultLimitConstants.zeroAmount) == 0) {
                                str = "Annual Interest Rate should not be Zero %";
                                z = false;
                            } else if (bigDecimal.compareTo(DefaultLimitConstants.limit15) == 1) {
                                str = "Annual Interest Rate should not exceed 15%";
                                z = false;
                            } else {
                                z = true;
                            }
                        } else {
                            str = "Enter the Annual Interest Rate (%)";
                            z = false;
                        }
                    } else {
                        str = "Enter the Annual Interest Rate (%)";
                        z = false;
                    }
                    if (z) {
                        // The term is always 5 on success; no input sets it.
                        term = 5;
                    } else {
                        editText2.setError(str);
                        term = 0;
                    }
                }
                // term is 0 on every failure path, but it is read only when z is true.
                if (z) {
                    pONSCActivity.yearRadioButton.setEnabled(false);
                    pONSCActivity.monthRadioButton.setEnabled(false);
                    pONSCActivity.reportRadioGroup.setEnabled(false);
                    pONSCActivity.graphRadioGroup.setEnabled(false);
                    pONSCActivity.percentageRadioButton.setEnabled(false);
                    pONSCActivity.growthRadioButton.setEnabled(false);
                    Portfolio2 portfolio = new Portfolio2();
                    portfolio.amount = deposit;
                    portfolio.rate = bigDecimal;
                    portfolio.years = term;
                    task = new PonscReportTask(3);
                    task.activity = pONSCActivity;
                    task.execute(new Portfolio2[]{portfolio});
                }
                return;
            }
            default:
                // Reruns the report on calculatorModel without reading or validating the inputs.
                task = new PonscReportTask(0);
                task.activity = pONSCActivity;
                task.execute(new Portfolio2[]{pONSCActivity.calculatorModel});
                return;
        }
    }
}
