/*
 * Validates a monthly deposit and an annual interest rate from the activity's form and, when both
 * pass, starts a background report task on them. The action chosen at construction selects
 * calculate, reset, or a rerun on the activity's stored model. The rate is checked only after the
 * deposit passes, so at most one field shows an error per click. Valid values go into a Ledger3
 * handed to a PorDReportTask.
 */
package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.PORDActivity;

import app.finance.MinimumConstants;
import app.model.Ledger3;
import app.util.DecimalParser;
import app.report3.PorDReportTask;

import java.math.BigDecimal;

public final class PordClickListener implements View.OnClickListener {
  /**
   * The onClick branch: 0 validates and calculates, 1 clears both inputs, and any other value
   * reruns a report on activity.calculatorModel.
   */
  public final int action;
  public final PORDActivity activity;

  public PordClickListener(PORDActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    var activity = this.activity;
    switch (action) {
      case 0:
        activity.clearResults();
        // isValidInput is an int flag, where 0 means invalid and any other value means valid.
        var isValidInput = 0;
        String error = "";
        var parsedMontlyDeopsit = BigDecimal.ZERO;
        var parsedRateOfInterest = BigDecimal.ZERO;
        final var depositAmount = activity.depositAmountInput;
        final var interestRate = activity.interestRateInput;
        final var stringDepositAmount = depositAmount.getText().toString();
        final var stringInterestRate = interestRate.getText().toString();
        // Monthly Deposit Amount Validator
        if (stringDepositAmount.isEmpty()) {
          error = "Enter Monthly Deposit Amount";
        } else {
          // A null parse result is treated like empty text.
          parsedMontlyDeopsit = DecimalParser.parse(stringDepositAmount);
          if (parsedMontlyDeopsit == null) {
            error = "Enter Monthly Deposit Amount";
          } else if (parsedMontlyDeopsit.compareTo(MinimumConstants.limit100) == -1) {
            error = "Monthly Deposit amount should be at least Rs. 100";
          } else if (parsedMontlyDeopsit.compareTo(MinimumConstants.limit9999999999) == 1) {
            error = "Monthly Deposit amount should not exceed Rs.9,99,99,99,999.00";
          } else if (parsedMontlyDeopsit.remainder(MinimumConstants.limit10).compareTo(BigDecimal.ZERO) == 0) {
            isValidInput = 1;
          } else {
            error = "Monthly Deposit amount should be in multiples of Rs. 10";
          }
        }
        if (isValidInput == 0) {
          depositAmount.setError(error);
        } else {
          // Rate Of Interest Amount Validator. The rate is checked afresh: only a rate that passes
          // every check keeps the input valid.
          isValidInput = 0;
          if (stringInterestRate.isEmpty()) {
            error = "Enter the Annual Interest Rate (%)";
          } else {
            parsedRateOfInterest = DecimalParser.parse(stringInterestRate);
            if (parsedRateOfInterest == null) {
              error = "Enter the Annual Interest Rate (%)";
            } else if (parsedRateOfInterest.compareTo(MinimumConstants.zeroAmount) == 0) {
              error = "Annual Interest Rate should not be Zero %";
            } else if (parsedRateOfInterest.compareTo(MinimumConstants.limit20) == 1) {
              error = "Annual Interest Rate should not exceed 20%";
            } else {
              isValidInput = 1;
            }
          }
          if (isValidInput == 0) {
            interestRate.setError(error);
          }
        }
        if (isValidInput != 0) {
          // All six controls, including the percentage and growth radio buttons, are disabled
          // before the task starts, and this listener never re-enables them.
          var calculateButton = activity.calculateButton;
          calculateButton.setEnabled(false);
          var resetButton = activity.resetButton;
          resetButton.setEnabled(false);
          var yearButton = activity.yearRadioButton;
          yearButton.setEnabled(false);
          var monthButton = activity.monthRadioButton;
          monthButton.setEnabled(false);
          var percentageButton = activity.percentageRadioButton;
          percentageButton.setEnabled(false);
          var growthButton = activity.growthRadioButton;
          growthButton.setEnabled(false);
          // Only the deposit and the rate are placed in Ledger3, since this form reads no term.
          var ledger = new Ledger3();
          ledger.monthlyDeposit = parsedMontlyDeopsit;
          ledger.interestRate = parsedRateOfInterest;
          var reportTask = new PorDReportTask(3);
          reportTask.activity = activity;
          reportTask.execute(new Ledger3[] {ledger});
        }
        return;
      case 1:
        // Reset clears the results, then each input's error and text.
        activity.clearResults();
        activity.depositAmountInput.setError(null);
        activity.depositAmountInput.setText("");
        activity.interestRateInput.setError(null);
        activity.interestRateInput.setText("");
        return;
      default:
        // Validation is skipped, and the model stored in activity.calculatorModel is handed to a
        // task built with 0 instead of 3.
        var reportTask = new PorDReportTask(0);
        reportTask.activity = activity;
        reportTask.execute(new Ledger3[] {activity.calculatorModel});
    }
  }
}
