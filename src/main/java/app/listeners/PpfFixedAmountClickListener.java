/*
 * Routes the buttons of the PPF fixed-amount calculator by an action code given at construction.
 * Actions 0, 1 and any unlisted code start the activity's result task, 2 runs its calculation, 3
 * resets the main calculator, and 5 empties the extension inputs. Action 4 validates the extension
 * inputs in a fixed order and stops at the first bad field, setting one error per click. When all
 * checks pass, it packs the values into a Prepayment and passes it to a new PpfReportTask. The
 * listener reads and writes the activity's public fields directly and calls its static and
 * instance helpers.
 */
package app.listeners;

import android.view.View;

import app.finance.SchemeConstants2;
import app.model.Prepayment;
import app.report3.PpfReportTask;
import com.rennorix.financeindia.ui.PPFFixedAmountActivity;
import money.MoneyMath;
import app.util.DecimalParser;

import java.math.BigDecimal;

/**
 * Holds only the activity and the action code. Every click is handled from the activity's current
 * field and spinner state.
 */
public final class PpfFixedAmountClickListener implements View.OnClickListener {

    private final PPFFixedAmountActivity activity;
    private final int action;
    public PpfFixedAmountClickListener(PPFFixedAmountActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }
    @Override
    public void onClick(View v) {
        // Actions 0 and 1 share the same body as the default branch, and all three call
        // startResultTask.
        switch(this.action) {
            case 0 :
                PPFFixedAmountActivity.startResultTask(this.activity);
                break;
            case 1 :
                PPFFixedAmountActivity.startResultTask(this.activity);
                break;

            case 2 :
                PPFFixedAmountActivity.runCalculation(this.activity);
                break;

            case 3 :
                int DEFAULT_MODE = PPFFixedAmountActivity.DEFAULT_MODE;
                // The calculator is reset before errors and inputs are cleared. All three run on
                // every click of this button.
                activity.resetCalculator();
                activity.clearErrors();
                activity.clearInputs();
                break;

            case 4 :
                int MODE_EXTENSION = PPFFixedAmountActivity.DEFAULT_MODE;
                // resetExtension runs before the extension type is read, on every click of this
                // button, whether or not the inputs later pass validation.
                activity.resetExtension();
                // Only positions 0 and 1 are handled below. Any other position leaves this click
                // with nothing beyond resetExtension.
                int extnType = activity.extnTypeSpinner.getSelectedItemPosition();

                // case 0 : start of block

                if (extnType == 0) {

                    int extnDepositFrequency = activity.extnDepositFrequencySpinner.getSelectedItemPosition();
                    int extnPeriod = activity.extnPeriodSpinner.getSelectedItemPosition();
                    BigDecimal zero = BigDecimal.ZERO;
                    BigDecimal extnBalance;
                    BigDecimal extnDeposit;
                    BigDecimal extnInterestRate;
                    BigDecimal yearlyDeposit = zero;
                    int extnYears = 5;

                    String balance = activity.extnBalanceInput.getText().toString();
                    String deposit = activity.extnDepositInput.getText().toString();
                    String interestRate = activity.extnInterestRateInput.getText().toString();

                    // A blank balance becomes "0.00", so an account with no balance still passes.
                    // Non-blank text for which DecimalParser returns null gets the balance error.
                    if (balance.isEmpty()) {
                        balance = "0.00";
                    }

                    extnBalance = DecimalParser.parse(balance);
                    // Deposit and rate are parsed only when non-blank, so a blank field and one
                    // the parser returns null for both end as null. Both show the same field
                    // message.
                    extnDeposit = deposit.isEmpty() ? null : DecimalParser.parse(deposit);
                    extnInterestRate = interestRate.isEmpty() ? null : DecimalParser.parse(interestRate);

                    // The checks run in this order and stop at the first failure: balance,
                    // deposit, yearly cap, multiple of 50, rate present, rate minimum, rate
                    // maximum. So at most one error is set per click.
                    if (extnBalance == null) {
                        activity.extnBalanceInput.setError("Enter a valid Balance Amount");
                    } else if (deposit.isEmpty()) {
                        activity.extnDepositInput.setError("Enter the Deposit Amount");
                    } else if (extnDeposit == null) {
                        activity.extnDepositInput.setError("Enter the Deposit Amount");
                    } else {
                        // The yearly total is the deposit times the deposits per year for the
                        // chosen position. For example, 12,500 at position 0 gives 1,50,000 and
                        // 12,550 gives 1,50,600. A position outside 0–5 leaves yearlyDeposit at
                        // zero, which passes the cap check.
                        switch (extnDepositFrequency) {
                            case 0: //12 deposits a year
                                yearlyDeposit = MoneyMath.multiply("12", extnDeposit);
                                break;
                            case 1: //6 deposits a year
                                yearlyDeposit = MoneyMath.multiply("6", extnDeposit);
                                break;
                            case 2: //4 deposits a year
                                yearlyDeposit = MoneyMath.multiply("4", extnDeposit);
                                break;
                            case 3: //3 deposits a year
                                yearlyDeposit = MoneyMath.multiply("3", extnDeposit);
                                break;
                            case 4: //2 deposits a year
                                yearlyDeposit = MoneyMath.multiply("2", extnDeposit);
                                break;
                            case 5: //1 deposit a year
                                yearlyDeposit = extnDeposit;
                                break;
                        }

                        // compareTo returning 1 means strictly greater, so a yearly total equal to
                        // the limit is accepted. In the example above, 1,50,000 passes and
                        // 1,50,600 is rejected.
                        if (yearlyDeposit.compareTo(SchemeConstants2.amount150000) == 1) {
                            activity.extnDepositInput.setError("Maximum deposit per financial year should not exceed Rs. 1,50,000");
                        } else if (extnDeposit.remainder(SchemeConstants2.amount50).compareTo(zero) != 0) {
                            activity.extnDepositInput.setError("Deposit amount should be in multiples of Rs.50");
                        } else if (interestRate.isEmpty()) {
                            activity.extnInterestRateInput.setError("Enter the Annual Interest Rate");
                        } else if (extnInterestRate == null) {
                            activity.extnInterestRateInput.setError("Enter the Annual Interest Rate");
                        } else if (extnInterestRate.compareTo(SchemeConstants2.amount1) == -1) {
                            activity.extnInterestRateInput.setError("Annual Interest Rate should be at least 1%");
                        } else if (extnInterestRate.compareTo(SchemeConstants2.amount15) == 1) {
                            activity.extnInterestRateInput.setError("Annual Interest Rate should not exceed 15%");
                        } else {
                            //here start the calculate command
                            switch (extnPeriod) {
                                case 0: //5years
                                    extnYears = 5;
                                    break;
                                case 1: //10years
                                    extnYears = 10;
                                    break;
                                case 2: //15years
                                    extnYears = 15;
                                    break;
                                case 3: //20years
                                    extnYears = 20;
                                    break;
                                case 4: //25years
                                    extnYears = 25;
                                    break;
                                case 5: //30years
                                    extnYears = 30;
                                    break;
                                case 6: //35years
                                    extnYears = 35;
                                    break;
                                case 7: //40years
                                    extnYears = 40;
                                    break;
                                case 8: //45years
                                    extnYears = 45;
                                    break;
                                case 9: //50years
                                    extnYears = 50;
                                    break;
                            }

                            // hasGraphResults and disableButtons are reached only when every check
                            // has passed, just before the task starts. An input error leaves both
                            // untouched.
                            this.activity.hasGraphResults = true;
                            this.activity.disableButtons();
                            // The Prepayment carries the values as follows: principal holds the
                            // balance, interest the per-deposit amount, count the frequency
                            // position (not the deposits per year), amount the rate, and months
                            // the period in years.
                            Prepayment extnInput = new Prepayment();
                            extnInput.principal = extnBalance;
                            extnInput.interest = extnDeposit;
                            extnInput.count = extnDepositFrequency;
                            extnInput.amount = extnInterestRate;
                            extnInput.months = extnYears;

                            // The task receives this single Prepayment in a one-element array.
                            new PpfReportTask(this.activity).execute(new Prepayment[]{extnInput});
                        }
                    }
                }

                // case 0 : end of block

                // case 1 : start of block
                if (extnType == 1) {

                    // Without deposits, only the balance and the rate are validated. No deposit field or frequency
                    // is read.
                    int extnPeriod = activity.extnPeriodSpinner.getSelectedItemPosition();
                    BigDecimal zero = BigDecimal.ZERO;
                    BigDecimal extnBalance;
                    BigDecimal extnInterestRate;
                    int extnYears = 5;

                    String balance = activity.extnBalanceInput.getText().toString();
                    String interestRate = activity.extnInterestRateInput.getText().toString();

                    if (balance.isEmpty()) {
                        balance = "0.00";
                    }

                    extnBalance = DecimalParser.parse(balance);
                    extnInterestRate = interestRate.isEmpty() ? null : DecimalParser.parse(interestRate);


                    // Same order as the type 0 path but without any deposit checks. A bad balance
                    // is reported first, then a blank, unreadable or out-of-range rate.
                    if (extnBalance == null) {
                        activity.extnBalanceInput.setError("Enter a valid Balance Amount");
                    } else if (interestRate.isEmpty()) {
                        activity.extnInterestRateInput.setError("Enter the Annual Interest Rate");
                    } else if (extnInterestRate == null) {
                        activity.extnInterestRateInput.setError("Enter the Annual Interest Rate");
                    } else if (extnInterestRate.compareTo(SchemeConstants2.amount1) == -1) {
                        activity.extnInterestRateInput.setError("Annual Interest Rate should be at least 1%");
                    } else if (extnInterestRate.compareTo(SchemeConstants2.amount15) == 1) {
                        activity.extnInterestRateInput.setError("Annual Interest Rate should not exceed 15%");
                    } else {

                        // Uses the same period mapping as type 0: position n gives 5 × (n + 1)
                        // years, with 5 kept for an unknown position.
                        switch (extnPeriod) {
                            case 0: //5years
                                extnYears = 5;
                                break;
                            case 1: //10years
                                extnYears = 10;
                                break;
                            case 2: //15years
                                extnYears = 15;
                                break;
                            case 3: //20years
                                extnYears = 20;
                                break;
                            case 4: //25years
                                extnYears = 25;
                                break;
                            case 5: //30years
                                extnYears = 30;
                                break;
                            case 6: //35years
                                extnYears = 35;
                                break;
                            case 7: //40years
                                extnYears = 40;
                                break;
                            case 8: //45years
                                extnYears = 45;
                                break;
                            case 9: //50years
                                extnYears = 50;
                                break;
                        }


                        // The results flag and disabled buttons are set only on this successful
                        // path, just before the task is launched.
                        this.activity.hasGraphResults = true;
                        this.activity.disableButtons();
                        // Sends the same Prepayment layout as type 0, with interest set to zero
                        // and count to 0, so the task always receives the same fields whichever
                        // type was chosen.
                        Prepayment extnInput = new Prepayment();
                        extnInput.principal = extnBalance;
                        extnInput.interest = zero;
                        extnInput.count = 0;
                        extnInput.amount = extnInterestRate;
                        extnInput.months = extnYears;

                        new PpfReportTask(this.activity).execute(new Prepayment[]{extnInput});
                    }
                }

                // case 1 : end of block

                break;

            case 5 :
                // Action 5 clears only the extension section and leaves the main calculator's
                // inputs and results alone.
                int DEFAULT_MODE0 = PPFFixedAmountActivity.DEFAULT_MODE;

                // After this reset the extension type, frequency and period spinners all read
                // position 0. Per the case comments above, that is monthly deposits and a 5-year
                // period for the next calculation.
                activity.resetExtension();
                activity.extnBalanceInput.setText("");
                activity.extnBalanceInput.setError(null);
                activity.extnTypeSpinner.setSelection(0);
                activity.extnDepositInput.setText("");
                activity.extnDepositInput.setError(null);
                activity.extnDepositFrequencySpinner.setSelection(0);
                activity.extnInterestRateInput.setText("");
                activity.extnInterestRateInput.setError(null);
                activity.extnPeriodSpinner.setSelection(0);

                break;

            default :
                // Any action code not listed above starts the result task, the same as actions 0
                // and 1.
                PPFFixedAmountActivity.startResultTask(this.activity);
                break;
        }
    }
}
