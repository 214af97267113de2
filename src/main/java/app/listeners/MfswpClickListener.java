/*
 * Validates a lump-sum withdrawal plan entered in the activity's form and, when every field
 * passes, starts a background report task on it. The click branch comes from the action fixed at
 * construction. For the calculate action, the fields are checked in form order as a chain, and
 * only the first invalid field shows an error. Valid values are copied into a Schedule4 that goes
 * to an SwpReportTask. Any action other than calculate or reset skips validation and reruns a
 * report task on the activity's stored calculator schedule.
 */
package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.MFSWPActivity;

import app.finance.CommonValues;
import app.finance.LimitDefaults;
import app.model.Schedule4;
import app.util.DecimalParser;
import app.report3.SwpReportTask;

import java.math.BigDecimal;

public final class MfswpClickListener implements View.OnClickListener {
  /**
   * Chooses the onClick branch: 0 validates and calculates, 1 clears the form, and any other value
   * reruns a report on activity.calculator.
   */
  public final int action;
  public final MFSWPActivity activity;

  public MfswpClickListener(MFSWPActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    MFSWPActivity activity = this.activity;
    switch (this.action) {
      case 0:
        activity.resetForm();
        // The spinner positions are read once. frequency is passed on unchecked, yearIncreaseType
        // picks how the increase is bounded, and termType picks the term bounds.
        final var frequency = activity.withdrawalFrequencySpinner.getSelectedItemPosition();
        final var yearIncreaseType = activity.withdrawalIncreaseTypeSpinner.getSelectedItemPosition();
        final var termType = activity.withdrawalTermTypeSpinner.getSelectedItemPosition();
        // isValidInput gates the chain: each later block runs only if every earlier field passed,
        // so at most one field gets an error per click. The parsed values start at zero so that an
        // optional field left empty still yields a number.
        var isValidInput = false;
        String error = "";
        var parsedLumpSumDeposit = BigDecimal.ZERO;
        var parsedRegularWithdrawal = BigDecimal.ZERO;
        var parsedIncreaseAmount = BigDecimal.ZERO;
        var parsedReturnsRate = BigDecimal.ZERO;
        var parsedTerm = 0;
        final var lumpSumDepositInput = activity.lumpsumInput;
        final var regularWithdrawalInput = activity.regularWithdrawalInput;
        final var yearlyIncreaseInput = activity.withdrawalIncreaseInput;
        final var returnsRateInput = activity.returnsRateInput;
        final var withdrawalTermInput = activity.withdrawalTermInput;
        final var stringLumpSumDeposit = lumpSumDepositInput.getText().toString();
        final var stringRegularWithdrawal = regularWithdrawalInput.getText().toString();
        final var stringYearlyIncrease = yearlyIncreaseInput.getText().toString();
        final var stringReturnsRate = returnsRateInput.getText().toString();
        final var stringTerm = withdrawalTermInput.getText().toString();
        // Validitor for Lumpsum Deposit Editext View
        if (stringLumpSumDeposit.isEmpty()) {
          error = "Enter Lump sum Deposit Amount";
        } else {
          // A null result means the text did not parse, and it gets the same message as an empty
          // field.
          parsedLumpSumDeposit = DecimalParser.parse(stringLumpSumDeposit);
          if (parsedLumpSumDeposit != null) {
            if (parsedLumpSumDeposit.compareTo(LimitDefaults.zero) == 0) {
              error = "Lump sum Deposit should not be Zero";
            } else if (parsedLumpSumDeposit.compareTo(LimitDefaults.maxAmount) == 1) {
              error = "Lump sum Deposit amount should not exceed Rs.9,99,99,99,999.00";
            } else {
              isValidInput = true;
            }
          } else {
            error = "Enter Lump sum Deposit Amount";
          }
        }
        if (!isValidInput) {
          lumpSumDepositInput.setError(error);
        }
        // Validitor for Regular Withdrawal Editext View
        if (isValidInput) {
          // The flag is reset so this field must pass on its own. The empty-field message is
          // preset, and it also covers text that does not parse.
          isValidInput = false;
          error = "Enter Regular Withdrawal Amount";
          if (stringRegularWithdrawal.isEmpty()) {
          } else {
            parsedRegularWithdrawal = DecimalParser.parse(stringRegularWithdrawal);
            if (parsedRegularWithdrawal != null) {
              if (parsedRegularWithdrawal.compareTo(LimitDefaults.defaultAmount) == 0) {
                error = "Regular Withdrawal should not be Zero";
              } else if (parsedRegularWithdrawal.compareTo(LimitDefaults.maxLimit) == 1) {
                error = "Regular Withdrawal amount should not exceed Rs.9,99,99,99,999.00";
              } else if (parsedRegularWithdrawal.compareTo(parsedLumpSumDeposit) != 1) {
                isValidInput = true;
              } else {
                error = "Regular Withdrawal amount should not exceed Lump sum deposit amount";
              }
            }
          }
          if (!isValidInput) {
            regularWithdrawalInput.setError(error);
          }
        }
        // Validitor for yearly increase Editext View
        if (isValidInput) {
          isValidInput = false;
          // The yearly increase is optional: empty text passes and leaves parsedIncreaseAmount at
          // zero.
          if (stringYearlyIncrease.isEmpty()) {
            isValidInput = true;
          } else {
            error = "Enter Regular withdrawal yearly increase amount";
            parsedIncreaseAmount = DecimalParser.parse(stringYearlyIncrease);
            if (parsedIncreaseAmount == null) {
            } else if (yearIncreaseType == 0 && parsedIncreaseAmount.compareTo(parsedLumpSumDeposit) == 1) {
              error = "Regular Withdrawal yearly increase amount should not exceed Lump sum deposit amount";
            } else if (yearIncreaseType == 1 && parsedIncreaseAmount.compareTo(CommonValues.thousand) == 1) {
              error = "Regular withdrawal yearly increase percentage should not exceed 1000%";
            } else {
              isValidInput = true;
            }
          }
          if (!isValidInput) {
            yearlyIncreaseInput.setError(error);
          }
        }
        // Validitor for Returns Rate Editext View
        if (isValidInput) {
          isValidInput = false;
          error = "Enter Expected Returns Rate (%)";
          if (stringReturnsRate.isEmpty()) {
          } else {
            parsedReturnsRate = DecimalParser.parse(stringReturnsRate);
            if (parsedReturnsRate == null) {
            } else if (parsedReturnsRate.compareTo(LimitDefaults.thousand) == 1) {
              error = "Expected Returns Rate should not exceed 1000%";
            } else {
              isValidInput = true;
            }
          }
          if (!isValidInput) {
            returnsRateInput.setError(error);
          }
        }
        // Validitor for Term Editext View
        if (isValidInput) {
          isValidInput = false;
          error = "Enter the Term";
          if (stringTerm.isEmpty()) {
          } else {
            var minimumTerm = "Term should be at least 6 Months";
            // -1 marks text that Integer.parseInt rejected, such as a decimal or letters. The
            // exception is swallowed so that case keeps the preset message.
            var parsed = -1;
            try {
              parsed = Integer.parseInt(stringTerm);
            } catch (NumberFormatException e) {
            }
            if (parsed == -1) {
              // an unparsable term keeps the "Enter the Term" message
            } else {
              parsedTerm = parsed;
              // Position 0 rejects 0 and values above 100, matching the years message. Position 1
              // requires 6 to 1200, which is 6 months to 100 years counted in months. Other
              // positions accept any parsed value. Example: position 1 with 5 fails and with 24
              // passes.
              switch (termType) {
                case 0:
                  if (parsedTerm == 0) {
                    error = minimumTerm;
                  } else if (parsedTerm > 100) {
                    error = "Term should not exceed 100 Years";
                  } else {
                    isValidInput = true;
                  }
                  break;
                case 1:
                  if (parsedTerm < 6) {
                    error = minimumTerm;
                  } else if (parsedTerm > 1200) {
                    error = "Term should not exceed 100 Years";
                  } else {
                    isValidInput = true;
                  }
                  break;
                default:
                  isValidInput = true;
              }
            }
          }
          if (!isValidInput) {
            withdrawalTermInput.setError(error);
          }
        }
        if (isValidInput) {
          var calculateButton = activity.calculateButton;
          // Calculate, reset and both period radio buttons are disabled before the task starts,
          // and nothing in this listener turns them back on.
          calculateButton.setEnabled(false);
          var resetButton = activity.resetButton;
          resetButton.setEnabled(false);
          var yearRadioButton = activity.yearRadioButton;
          yearRadioButton.setEnabled(false);
          var monthRadioButton = activity.monthRadioButton;
          monthRadioButton.setEnabled(false);
          // Fields are filled as they stand: end carries the yearly increase value, count its type
          // position, and period the term type position.
          var schedule = new Schedule4();
          schedule.start = parsedLumpSumDeposit;
          schedule.payment = parsedRegularWithdrawal;
          schedule.frequency = frequency;
          schedule.end = parsedIncreaseAmount;
          schedule.count = yearIncreaseType;
          schedule.rate = parsedReturnsRate;
          schedule.term = parsedTerm;
          schedule.period = termType;
          // The task receives the activity through a field and the single schedule as its execute
          // argument.
          var reportTask = new SwpReportTask(3);
          reportTask.activity = activity;
          reportTask.execute(new Schedule4[] {schedule});
        }
        return;
      case 1:
        // Reset clears every input's text and error and returns each spinner to position 0.
        activity.resetForm();
        activity.lumpsumInput.setText("");
        activity.lumpsumInput.setError(null);
        activity.regularWithdrawalInput.setText("");
        activity.regularWithdrawalInput.setError(null);
        activity.withdrawalFrequencySpinner.setSelection(0);
        activity.withdrawalIncreaseInput.setText("");
        activity.withdrawalIncreaseInput.setError(null);
        activity.withdrawalIncreaseTypeSpinner.setSelection(0);
        activity.returnsRateInput.setText("");
        activity.returnsRateInput.setError(null);
        activity.withdrawalTermInput.setText("");
        activity.withdrawalTermInput.setError(null);
        activity.withdrawalTermTypeSpinner.setSelection(0);
        return;
      default:
        // Validation is skipped here, and the schedule already held in activity.calculator is
        // handed to a task built with 0 instead of 3.
        var reportTask = new SwpReportTask(0);
        reportTask.activity = activity;
        reportTask.execute(new Schedule4[] {activity.calculator});
    }
  }
}
