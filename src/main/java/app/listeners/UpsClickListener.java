/*
 * Drives both forms of a pension screen from one listener class, the branch being picked by the
 * action number given at construction. Actions 0 and 1 serve the projection form: 0 blanks its
 * eight inputs and resets its two increase-type spinners, and 1 validates them, packs them into a
 * SaleResult and runs UpsCalculationTask on a background thread. Action 2 and any other value
 * serve the withdrawal form: 2 blanks it and removes its result views, while the default validates
 * five inputs, packs them into a PurchaseForm and runs WithdrawalCalculationTask the same way. In
 * both validations the first bad field stops the checks and gets the error.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.finance.PensionConstants;
import app.model.PurchaseForm;
import app.model.SaleResult;
import app.tasks.WithdrawalCalculationTask;
import tasks.UpsCalculationTask;
import app.util.DecimalParser;
import com.rennorix.financeindia.ui.UPSActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The listener keeps the activity and reads its views only when clicked, so whatever is on screen
 * at the moment of the click is what gets validated.
 */
public final class UpsClickListener implements View.OnClickListener
{
    public final UPSActivity activity;

    public UpsClickListener(UPSActivity activity, int i)
    {
        this.activity = activity;
        this.action = i;
    }

    public final int action;

    @Override
    public void onClick(View view)
    {
        switch (action)
        {

            case 0:
            {
                // resetForm is called before the inputs are blanked, and each input's error is
                // also cleared so no old message stays on a now empty field.
                activity.resetForm();
                activity.subscriberAgeInput.setText(""); // clear subscribers age
                activity.subscriberAgeInput.setError(null);
                activity.currentUpsBalanceInput.setText(""); // clear Current Pension Balance
                activity.currentUpsBalanceInput.setError(null);
                activity.monthlyBasicPayInput.setText(""); // clear Monthly Basic Pay
                activity.monthlyBasicPayInput.setError(null);
                activity.monthlyDAInput.setText(""); // clear Monthly DA
                activity.monthlyDAInput.setError(null);
                activity.basicPayYearlyIncreaseInput.setText("");
                activity.basicPayYearlyIncreaseInput.setError(null);
                // Both spinners go back to position 0; case 1 passes these positions on directly
                // as the increase types, so after a reset the first entry of each is what gets
                // used.
                activity.basicPayIncreaseTypeSpinner.setSelection(0);
                activity.daYearlyIncreaseInput.setText("");
                activity.daYearlyIncreaseInput.setError(null);
                activity.daIncreaseTypeSpinner.setSelection(0);
                activity.annualReturnsRateInput.setText("");
                activity.annualReturnsRateInput.setError(null);
                activity.retirementAgeInput.setText("");
                activity.retirementAgeInput.setError(null);
                break;
            }

            case 1:
            {
                // resetForm runs before any check, so it runs even when validation then fails.
                activity.resetForm();
                // The flag ends true only if every field passes: each field is checked only inside
                // the else branch of the one before, so the first failure sets it false and no
                // later field is parsed or flagged. errorMessage is shared and holds the text for
                // that single failing field.
                boolean inputFieldsCheck = true;
                String errorMessage = "";
                // Spinner positions, not their labels, are what later go into the SaleResult as
                // increase types.
                int basicPayIncreaseType = activity.basicPayIncreaseTypeSpinner.getSelectedItemPosition();
                int daIncreaseType = activity.daIncreaseTypeSpinner.getSelectedItemPosition();

                // These defaults are placeholders; each is replaced when its field is validated,
                // and none is used unless every check passes.
                int subscriberAge = 0;
                BigDecimal currentBalance = BigDecimal.ZERO;
                BigDecimal monthlyBasicSalary = BigDecimal.ZERO;
                BigDecimal monthlyDa = BigDecimal.ZERO;
                BigDecimal basicPayYearlyIncrease = BigDecimal.ZERO;
                BigDecimal daYearlyIncrease = BigDecimal.ZERO;
                BigDecimal annualReturnsRate = BigDecimal.ZERO;
                int retirementAge = 0;

                // get the etvs from the UI
                EditText etSubscribersAge = activity.subscriberAgeInput;
                EditText etCurrentUPSBalance = activity.currentUpsBalanceInput;
                EditText etMonthlyBasicSalary = activity.monthlyBasicPayInput;
                EditText etMonthlyDA = activity.monthlyDAInput;
                EditText etBasicPayYearlyIncrease = activity.basicPayYearlyIncreaseInput;
                EditText etAverageYearlyDAIncrease = activity.daYearlyIncreaseInput;
                EditText etAnnualRate = activity.annualReturnsRateInput;
                EditText etRetirementAge = activity.retirementAgeInput;

                // get input values
                String strSubscriberAge = etSubscribersAge.getText().toString();
                // All texts are read up front, but a field is parsed only when validation reaches
                // it.
                String strCurrentUPSBalance = etCurrentUPSBalance.getText().toString();
                String strMonthlyBasicSalary = etMonthlyBasicSalary.getText().toString();
                String strMonthlyDA = etMonthlyDA.getText().toString();
                String strBasicPayYearlyIncrease = etBasicPayYearlyIncrease.getText().toString();
                String strAverageYearlyDAIncrease = etAverageYearlyDAIncrease.getText().toString();
                String strAnnualRate = etAnnualRate.getText().toString();
                String strRetirementAge = etRetirementAge.getText().toString();

                // validate the input values
                // validate the subscriber's age
                if (strSubscriberAge.isEmpty())
                {
                    errorMessage = "Enter your Age";
                    inputFieldsCheck = false;
                } else
                {
                    // -1 marks text Integer.parseInt rejects, such as "abc" or "30.5"; a typed
                    // "-1" lands on the same message. Any other integer, negative ones included,
                    // reaches the range check, so "-5" gets the 18 to 60 message.
                    subscriberAge = -1;
                    try
                    {
                        subscriberAge = Integer.parseInt(strSubscriberAge);

                    } catch (NumberFormatException e)
                    {
                        // keep amount value as -1 to identify bad input value
                    }
                    // check the correctness of the entered age value
                    if (subscriberAge == -1)
                    {
                        errorMessage = "Enter your Age";
                        inputFieldsCheck = false;
                    } else
                    {
                        // Both ends are inclusive: 18 and 60 pass, while 17 and 61 fail.
                        if (subscriberAge < 18 || subscriberAge > 60)
                        {
                            errorMessage = "Age should be from 18 to 60 years";
                            inputFieldsCheck = false;
                        }
                    }

                }

                // Errors appear on one field per click: once this one is fixed and the button
                // pressed again, the next failing field, if any, is the one flagged.
                if (!inputFieldsCheck)
                {
                    etSubscribersAge.setError(errorMessage);
                } else
                {
                    // The flag is already true here, since this branch runs only when the age
                    // passed.
                    inputFieldsCheck = true;
                    // validate the Current UPS Balance
                    if (strCurrentUPSBalance.isEmpty())
                    {
                        // The current balance is optional: blank becomes "0.00" and unreadable
                        // text becomes zero, so the only error this field can raise is exceeding
                        // PensionConstants.maxAmount.
                        strCurrentUPSBalance = "0.00";
                    }

                    currentBalance = DecimalParser.parse(strCurrentUPSBalance);
                    if (currentBalance == null)
                    {
                        currentBalance = BigDecimal.ZERO;
                    }

                    // BigDecimal.compareTo returns 1 only when the value is larger, so an amount
                    // exactly equal to maxAmount is accepted.
                    if (currentBalance.compareTo(PensionConstants.maxAmount) == 1)
                    {
                        errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                        inputFieldsCheck = false;
                    }


                    if (!inputFieldsCheck)
                    {
                        etCurrentUPSBalance.setError(errorMessage);
                    } else
                    {
                        inputFieldsCheck = true;
                        // Validate Monthly Basic Pay
                        if (strMonthlyBasicSalary.isEmpty())
                        {
                            errorMessage = "Enter monthly Basic Pay";
                            inputFieldsCheck = false;
                        } else
                        {
                            // Monthly basic pay is required: blank or unreadable text gives the
                            // enter message, a value below PensionConstants.amount1 gives the zero
                            // message, and one above maxAmount the limit message; a value equal to
                            // either bound passes.
                            monthlyBasicSalary = DecimalParser.parse(strMonthlyBasicSalary);
                            // check the input amount value is not null and it is not less than one
                            if (monthlyBasicSalary == null)
                            {
                                errorMessage = "Enter monthly Basic Pay";
                                inputFieldsCheck = false;
                            } else if (monthlyBasicSalary.compareTo(PensionConstants.amount1) == -1)
                            {
                                errorMessage = "Input amount should not be zero";
                                inputFieldsCheck = false;
                            } else
                            {
                                if (monthlyBasicSalary.compareTo(PensionConstants.maxAmount) == 1)
                                {
                                    errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                                    inputFieldsCheck = false;
                                }
                            }

                        } // end monthly salary else

                        if (!inputFieldsCheck)
                        {
                            etMonthlyBasicSalary.setError(errorMessage);
                        } else
                        {

                            inputFieldsCheck = true;
                            // Monthly DA follows the same three checks as basic pay, with its own
                            // enter message.
                            if (strMonthlyDA.isEmpty())
                            {
                                errorMessage = "Enter monthly DA";

                                inputFieldsCheck = false;

                            } else
                            {
                                monthlyDa = DecimalParser.parse(strMonthlyDA);

                                // check the input amount value is not null and it is not less than one
                                if (monthlyDa == null)
                                {
                                    errorMessage = "Enter monthly DA";
                                    inputFieldsCheck = false;
                                } else if (monthlyDa.compareTo(PensionConstants.amount1) == -1)
                                {
                                    errorMessage = "Input amount should not be zero";
                                    inputFieldsCheck = false;
                                } else
                                {
                                    if (monthlyDa.compareTo(PensionConstants.maxAmount) == 1)
                                    {
                                        errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                                        inputFieldsCheck = false;
                                    }
                                }

                            }

                            if (!inputFieldsCheck)
                            {
                                etMonthlyDA.setError(errorMessage);
                            } else
                            {

                                // The yearly basic pay increase is optional like the balance:
                                // blank or unreadable text counts as zero, and only a value over
                                // maxAmount is rejected.
                                if (strBasicPayYearlyIncrease.isEmpty())
                                {
                                    strBasicPayYearlyIncrease = "0.00";
                                }

                                basicPayYearlyIncrease = DecimalParser.parse(strBasicPayYearlyIncrease);

                                // a missing value counts as zero
                                if (basicPayYearlyIncrease == null)
                                {
                                    basicPayYearlyIncrease = BigDecimal.ZERO;
                                }

                                if (basicPayYearlyIncrease.compareTo(PensionConstants.maxAmount) == 1)
                                {
                                    errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                                    inputFieldsCheck = false;
                                }

                                // The flag was true on entry to this branch, so it turns false
                                // here only through the max check just above.
                                if (!inputFieldsCheck)
                                {
                                    etBasicPayYearlyIncrease.setError(errorMessage);
                                } else
                                {

                                    inputFieldsCheck = true;
                                    // The yearly DA increase uses the same optional rules as the
                                    // basic pay increase: zero when blank or unreadable, rejected
                                    // only above maxAmount.
                                    if (strAverageYearlyDAIncrease.isEmpty())
                                    {
                                        strAverageYearlyDAIncrease = "0.00";
                                    }

                                    daYearlyIncrease = DecimalParser.parse(strAverageYearlyDAIncrease);

                                    // a missing value counts as zero
                                    if (daYearlyIncrease == null)
                                    {
                                        daYearlyIncrease = BigDecimal.ZERO;
                                    }

                                    if (daYearlyIncrease.compareTo(PensionConstants.maxAmount) == 1)
                                    {
                                        errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                                        inputFieldsCheck = false;
                                    }

                                    if (!inputFieldsCheck)
                                    {
                                        etAverageYearlyDAIncrease.setError(errorMessage);
                                    } else
                                    {
                                        // Annual Rate Field Validation
                                        inputFieldsCheck = true;
                                        // The annual return rate is required; only a value above
                                        // PensionConstants.amount100 is rejected, so a value equal
                                        // to it passes, and no lower bound is checked here.
                                        if (strAnnualRate.isEmpty())
                                        {
                                            errorMessage = "Enter expected returns rate (%)";
                                            inputFieldsCheck = false;

                                        } else
                                        {

                                            annualReturnsRate = DecimalParser.parse(strAnnualRate);

                                            if (annualReturnsRate == null)
                                            {
                                                errorMessage = "Enter expected returns rate (%)";
                                                inputFieldsCheck = false;
                                            } else if (annualReturnsRate.compareTo(PensionConstants.amount100) == 1)
                                            {
                                                errorMessage = "Annual returns rate should not exceed 100%";
                                                inputFieldsCheck = false;
                                            }
                                        }

                                        if (!inputFieldsCheck)
                                        {
                                            etAnnualRate.setError(errorMessage);
                                        } else
                                        {

                                            // Validate Retirement Age Field
                                            inputFieldsCheck = true;
                                            if (strRetirementAge.isEmpty())
                                            {
                                                errorMessage = "Enter retirement age";
                                                inputFieldsCheck = false;

                                            } else
                                            {
                                                // The same -1 marker as the age: text
                                                // Integer.parseInt can't read gives the enter
                                                // message.
                                                retirementAge = -1;
                                                try
                                                {
                                                    retirementAge = Integer.parseInt(strRetirementAge);

                                                } catch (NumberFormatException e)
                                                {
                                                    // keep amount value as -1 to identify bad input value
                                                }

                                                // subscriberAge is already validated here, since
                                                // this branch is reached only after the age passed;
                                                // the retirement age must be strictly greater, so
                                                // with age 30 a retirement age of 30 fails and 31
                                                // passes.
                                                if (retirementAge == -1)
                                                {
                                                    errorMessage = "Enter retirement age";
                                                    inputFieldsCheck = false;
                                                } else if (retirementAge <= subscriberAge)
                                                {
                                                    errorMessage = "Retirement age should be more than your age";
                                                    inputFieldsCheck = false;
                                                }
                                            }

                                            if (!inputFieldsCheck)
                                            {
                                                etRetirementAge.setError(errorMessage);
                                            }
                                        } // end ret age else
                                    } // end average yearly increase Else
                                } // end yearly increase else
                            } // end DA else
                        } // end basic pay else
                    } // end currentBalance else
                }// end subscriber age else

                // check that all input fields are correctly filled
                if (inputFieldsCheck)
                {
                    // disable views
                    activity.calculateButton.setEnabled(false);
                    // Reset, the report type spinner and both chips are disabled along with the
                    // calculate button before the task starts, so none of them can change options
                    // or start another run while the calculation is under way; this listener never
                    // enables them again.
                    activity.resetButton.setEnabled(false);
                    activity.reportTypeSpinner.setEnabled(false);
                    activity.percentageChip.setEnabled(false);
                    activity.trendChip.setEnabled(false);

                    // create PensionPlan object and store all input values
                    SaleResult pensionPlan = new SaleResult();
                    // Each field listed here is first set to zero, an empty string or a new empty
                    // list so none is null, then the ten assignments below overwrite the ones that
                    // carry inputs; the rest keep these defaults.
                    pensionPlan.holdYears = 0;
                    pensionPlan.purchasePrice = BigDecimal.ZERO;
                    pensionPlan.closingCost = BigDecimal.ZERO;
                    pensionPlan.soldPrice = BigDecimal.ZERO;
                    pensionPlan.sellingCost = BigDecimal.ZERO;
                    pensionPlan.holdMonths = 0;
                    pensionPlan.profit = BigDecimal.ZERO;
                    pensionPlan.loanTerm = 0;
                    pensionPlan.loanAmount = BigDecimal.ZERO;
                    pensionPlan.paymentCount = 0;
                    pensionPlan.downPayment = BigDecimal.ZERO;
                    pensionPlan.taxes = BigDecimal.ZERO;
                    pensionPlan.insurance = BigDecimal.ZERO;
                    pensionPlan.maintenance = BigDecimal.ZERO;
                    pensionPlan.principal = BigDecimal.ZERO;
                    pensionPlan.interestPaid = BigDecimal.ZERO;
                    pensionPlan.equity = BigDecimal.ZERO;
                    pensionPlan.roi = BigDecimal.ZERO;
                    pensionPlan.netProceeds = BigDecimal.ZERO;
                    pensionPlan.cashFlow = BigDecimal.ZERO;
                    pensionPlan.totalCost = BigDecimal.ZERO;
                    pensionPlan.year = 0;
                    pensionPlan.yearlyRows = new ArrayList<>();
                    pensionPlan.monthlyRows = new ArrayList<>();
                    pensionPlan.label = "";

                    // store all input values
                    pensionPlan.holdYears = subscriberAge; // subscriber age
                    // The balance is zero when the field was left blank or could not be parsed.
                    pensionPlan.purchasePrice = currentBalance; // existing UPS fund amount
                    pensionPlan.closingCost = monthlyBasicSalary; // monthly basic pay
                    pensionPlan.soldPrice = monthlyDa; // monthly DA
                    pensionPlan.sellingCost = basicPayYearlyIncrease; // average yearly basic pay increase
                    // holdMonths and loanTerm hold spinner positions, not durations; for example
                    // position 0 is the first entry in each increase-type spinner.
                    pensionPlan.holdMonths = basicPayIncreaseType; // basic pay increase type
                    pensionPlan.profit = daYearlyIncrease; // average yearly DA increase
                    pensionPlan.loanTerm = daIncreaseType; // DA increase type
                    // The rate entered on screen goes into loanAmount, the field the task reads
                    // as the annual rate.
                    pensionPlan.loanAmount = annualReturnsRate; // annual returns percentage
                    // Because retirement age was validated to exceed the age, paymentCount minus
                    // holdYears is at least 1 here, e.g. 31 minus 30.
                    pensionPlan.paymentCount = retirementAge; // retirement age


                    // start async background task to calculate and display the results
                    ExecutorService threadPool = Executors.newSingleThreadExecutor();
                    // A new single-thread executor is made per click; the task runs off the main
                    // thread with a Handler on the main looper, and the 2 is passed to the task as
                    // given. shutdown accepts no further work but lets this already submitted task
                    // finish, after which the thread ends.
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    threadPool.execute(new UpsCalculationTask(activity, pensionPlan, uiHandler, 2));
                    threadPool.shutdown();

                } //end if inputFieldsCheck
                break;

            }

            case 2:
            {
                // Only the withdrawal inputs and result views are cleared; the projection inputs
                // and spinners handled by case 0 are left as they are, and resetForm is not
                // called.
                activity.amountAtRetirementInput.setText(""); // clear wealth at retirement
                activity.amountAtRetirementInput.setError(null);
                activity.averageMonthlyBasicPayInput.setText(""); // clear average Monthly Basic Pay
                activity.averageMonthlyBasicPayInput.setError(null);
                activity.lastDrawnMonthlyBasicDAInput.setText(""); // clear last drawn Basic Pay + DA
                activity.lastDrawnMonthlyBasicDAInput.setError(null);
                activity.withdrawalPercentageInput.setText("");
                activity.withdrawalPercentageInput.setError(null);
                activity.yearsOfServiceInput.setText("");
                activity.yearsOfServiceInput.setError(null);
                activity.pensionResultsLayout.removeAllViews();  // clear previous results
                break;
            }

            default:
            {
                // Previous result views are removed before validating, so a click that fails
                // validation leaves no earlier results on screen.
                activity.pensionResultsLayout.removeAllViews();  // clear previous results
                // The flag works as in case 1: each field is checked only after the one before it
                // passed, so at most one field gets an error per click.
                boolean inputFieldsCheck = true; // inputs check


                BigDecimal totalPensionAmountAtRetirement = BigDecimal.ZERO;
                BigDecimal avgMonthlyBasicPay = BigDecimal.ZERO;
                BigDecimal lastDrawnMonthlyBasicDA = BigDecimal.ZERO;
                BigDecimal withdrawalPercentage = BigDecimal.ZERO;
                int noOfYears = 0;
                // get the edit text views from the UI
                EditText etAmountAtRetirement = activity.amountAtRetirementInput;
                EditText etAvgMonthlyBasicPay = activity.averageMonthlyBasicPayInput;
                EditText etLastDrawnMonthlyBasicDA = activity.lastDrawnMonthlyBasicDAInput;
                EditText etWithdrawalPercentage = activity.withdrawalPercentageInput;
                EditText etYearsOfService = activity.yearsOfServiceInput;

                // get input values
                String strTotalPensionAmountAtRetirement = etAmountAtRetirement.getText().toString();
                String strAvgMonthlyBasicPay = etAvgMonthlyBasicPay.getText().toString();
                String strLastDrawnMonthlyBasicDA = etLastDrawnMonthlyBasicDA.getText().toString();
                String strWithdrawalPercentage = etWithdrawalPercentage.getText().toString();
                String strYearsOfService = etYearsOfService.getText().toString();

                String errorMessage = "";

                // Wealth at retirement is required and must lie between PensionConstants.amount1
                // and maxAmount, both inclusive; blank and unreadable text share the enter
                // message.
                if (strTotalPensionAmountAtRetirement.isEmpty())
                {
                    errorMessage = "Enter Wealth at retirement";
                    inputFieldsCheck = false;
                    totalPensionAmountAtRetirement = BigDecimal.ZERO;
                } else
                {
                    totalPensionAmountAtRetirement = DecimalParser.parse(strTotalPensionAmountAtRetirement);

                    // if input amount is null or less than 1.00
                    if (totalPensionAmountAtRetirement == null)
                    {
                        inputFieldsCheck = false;
                        errorMessage = "Enter Wealth at retirement";
                    } else
                    {
                        if (totalPensionAmountAtRetirement.compareTo(PensionConstants.amount1) == -1)
                        {
                            inputFieldsCheck = false;
                            errorMessage = "Input amount should not be zero";
                        } else
                        {
                            if (totalPensionAmountAtRetirement.compareTo(PensionConstants.maxAmount) == 1)
                            {
                                inputFieldsCheck = false;
                                errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                            }
                        }

                    }
                } // end else

                // Only this first failing field gets the error; later fields are not checked until
                // it is fixed.
                if (!inputFieldsCheck)
                {
                    // show the error message in the edit text field
                    etAmountAtRetirement.setError(errorMessage);
                } else
                {

                    // check average basic pay value is greater than 0
                    inputFieldsCheck = true; // inputs check
                    // Average monthly basic pay uses the same required range as wealth at
                    // retirement: at least amount1, at most maxAmount.
                    if (strAvgMonthlyBasicPay.isEmpty())
                    {
                        errorMessage = "Enter average Monthly Basic Pay";
                        inputFieldsCheck = false;
                    } else
                    {
                        // monthly basic pay
                        avgMonthlyBasicPay = DecimalParser.parse(strAvgMonthlyBasicPay);

                        // if input amount is null or less than 1.00
                        if (avgMonthlyBasicPay == null)
                        {
                            inputFieldsCheck = false;
                            errorMessage = "Enter average Monthly Basic Pay";
                        } else
                        if (avgMonthlyBasicPay.compareTo(PensionConstants.amount1) == -1)
                        {
                            inputFieldsCheck = false;
                            errorMessage = "Input amount should not be zero";
                        }
                        else
                        {
                            if (avgMonthlyBasicPay.compareTo(PensionConstants.maxAmount) == 1)
                            {
                                inputFieldsCheck = false;
                                errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                            }
                        }

                    }
                    if (!inputFieldsCheck)
                    {
                        // invalid input
                        etAvgMonthlyBasicPay.setError(errorMessage);

                    } else
                    {

                        // check last drawn basic pay value is greater than 0
                        inputFieldsCheck = true; // inputs check
                        // Last drawn basic pay plus DA uses the same required range: below amount1
                        // gives the zero message, above maxAmount the limit message.
                        if (strLastDrawnMonthlyBasicDA.isEmpty())
                        {
                            errorMessage = "Enter last drawn Basic Pay + DA";
                            inputFieldsCheck = false;
                        } else
                        {
                            lastDrawnMonthlyBasicDA = DecimalParser.parse(strLastDrawnMonthlyBasicDA);

                            // last month's basic pay
                            if (lastDrawnMonthlyBasicDA == null)
                            {
                                inputFieldsCheck = false;
                                errorMessage = "Enter last drawn Basic Pay + DA";
                            } else if (lastDrawnMonthlyBasicDA.compareTo(PensionConstants.amount1) == -1)
                            {
                                inputFieldsCheck = false;
                                errorMessage = "Input amount should not be zero";
                            } else
                            {
                                if (lastDrawnMonthlyBasicDA.compareTo(PensionConstants.maxAmount) == 1)
                                {
                                    inputFieldsCheck = false;
                                    errorMessage = "Input amount should not exceed Rs.9,99,99,99,999.00";
                                }
                            }
                        } // end basic else

                        if (!inputFieldsCheck)
                        {
                            // invalid input
                            // show the error message in the edit text field
                            etLastDrawnMonthlyBasicDA.setError(errorMessage);

                        } else
                        {

                            // check withdrawal percentage is from 0 to 60
                            inputFieldsCheck = true;
                            // The withdrawal percentage is required and compared with
                            // PensionConstants.age60; only a value above it fails, so an equal
                            // value passes, and no lower bound is checked here.
                            if (strWithdrawalPercentage.isEmpty())
                            {
                                errorMessage = "Enter withdrawal percentage";
                                inputFieldsCheck = false;
                            } else
                            {
                                withdrawalPercentage = DecimalParser.parse(strWithdrawalPercentage);
                                // withdrawal percentage value

                                if (withdrawalPercentage == null)
                                {
                                    inputFieldsCheck = false;
                                    errorMessage = "Enter withdrawal percentage";
                                } else
                                {
                                    if (withdrawalPercentage.compareTo(PensionConstants.age60) == 1)
                                    {
                                        inputFieldsCheck = false;
                                        errorMessage = "Withdrawal percentage range is 0% to 60%";
                                    }
                                } // end else
                            }

                            if (!inputFieldsCheck)
                            {
                                // invalid input
                                // show the error message in the edit text field
                                etWithdrawalPercentage.setError(errorMessage);

                            } else
                            {
                                // withdrawal percentage success
                                // check no of years of service
                                inputFieldsCheck = true; // inputs check
                                if (strYearsOfService.isEmpty())
                                {
                                    errorMessage = "Enter no. of years of service";
                                    inputFieldsCheck = false;

                                } else
                                {

                                    // -1 marks text that Integer.parseInt rejects.
                                    noOfYears = -1;
                                    try
                                    {
                                        noOfYears = Integer.parseInt(strYearsOfService);

                                    } catch (NumberFormatException e)
                                    {
                                        // keep no of years value as -1 to identify bad input value
                                    }
                                    // check the correctness of the entered no of years value
                                    if (noOfYears == -1)
                                    {
                                        errorMessage = "Enter no. of years of service";
                                        inputFieldsCheck = false;
                                    } else
                                    {
                                        // A parsed value below 1, such as 0 or -3, gets the zero
                                        // message, so at least one year of service is passed on.
                                        if (noOfYears < 1)
                                        {
                                            errorMessage = "No. of years of service should not be zero";
                                            inputFieldsCheck = false;
                                        }
                                    }

                                }

                                if (!inputFieldsCheck)
                                {
                                    // invalid input
                                    etYearsOfService.setError(errorMessage);
                                }

                            } // end else
                        } // end else withdrawal percentage
                    } // end else Average Monthly Basic Pay
                } // end else Amount at retirement value check

                // if all views are with correct input values
                if (inputFieldsCheck)
                {

                    // create a pension plan object to store input values
                    PurchaseForm input = new PurchaseForm(0);
                    // The four result fields start at zero and errorMessage starts empty, so none
                    // is null when the form reaches the task.
                    input.fees = BigDecimal.ZERO;
                    input.purchaseDate = BigDecimal.ZERO;
                    input.soldDate = BigDecimal.ZERO;
                    input.closeDate = BigDecimal.ZERO;
                    input.errorMessage = "";

                    // PurchaseForm's general fields carry the withdrawal inputs: purchasePrice is
                    // the wealth at retirement, repairCost the average basic pay, soldPrice the
                    // last drawn basic pay plus DA, sellingCost the withdrawal percentage and mode
                    // the years of service. fees, purchaseDate, soldDate and closeDate receive the
                    // lump sum, final withdrawal, monthly pension and family pension.
                    input.purchasePrice = totalPensionAmountAtRetirement;
                    input.repairCost = avgMonthlyBasicPay;
                    input.soldPrice = lastDrawnMonthlyBasicDA;
                    input.sellingCost = withdrawalPercentage;
                    // mode carries the years of service as an int, always at least 1 at this
                    // point.
                    input.mode = noOfYears;

                    // start async background task to calculate and display the results
                    ExecutorService threadPool = Executors.newSingleThreadExecutor();
                    // Same per-click executor as in case 1; the task gets the activity, the form
                    // and a main-looper Handler, with 13 and false passed as given, and shutdown
                    // lets it finish before the thread ends.
                    Handler uiHandler = new Handler(Looper.getMainLooper());
                    threadPool.execute(new WithdrawalCalculationTask(activity, input, uiHandler,
                            13, false));
                    threadPool.shutdown();


                } // end else

                break;
            } // end default

        } // end switch
    } // end listener

} // end class
