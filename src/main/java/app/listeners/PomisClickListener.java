/*
 * Handles the POMIS screen's buttons. Action 0 clears the results and both inputs. Action 1
 * validates the deposit amount and the annual interest rate, then starts a PomisReportTask in mode
 * 3. Any other action reruns a PomisReportTask in mode 0 on the activity's calculator. Unlike the
 * ELSS and gratuity listeners, 0 here resets and 1 calculates. The rate is checked only after the
 * deposit passed.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.POMISActivity;
import app.finance.SimpleLimitConstants;
import app.model.AccountSummary;
import app.util.DecimalParser;
import app.report3.PomisReportTask;

import java.math.BigDecimal;

public final class PomisClickListener implements View.OnClickListener {
	public final int action;
	public final POMISActivity activity;

	public PomisClickListener(POMISActivity host, int i) {
		this.action = i;
		this.activity = host;
	}

	@Override
	public final void onClick(View view) {
		String errorMessage = "";
		POMISActivity pomisActivity = this.activity;
		switch (this.action) {
			case 0: {
				int selection = POMISActivity.defaultSelection;
				pomisActivity.resetResults();
				// setError(null) removes any error left by a failed calculation as well as the
				// text.
				pomisActivity.depositAmountField.setError(null);
				pomisActivity.depositAmountField.setText("");
				pomisActivity.interestRateField.setError(null);
				pomisActivity.interestRateField.setText("");
				return;
			}
			case 1: {
				int selection = POMISActivity.defaultSelection;
				pomisActivity.resetResults();
				// interestRateValue stays zero until the rate is parsed, which is why the
				// remainder test below can compare against it.
				BigDecimal interestRateValue = BigDecimal.ZERO;
				EditText depositField = pomisActivity.depositAmountField;
				EditText rateField = pomisActivity.interestRateField;
				String depositText = depositField.getText().toString();
				String interestRate = rateField.getText().toString();
				BigDecimal amount;
				boolean noError;
				if (depositText.isEmpty()) {
					amount = interestRateValue;
					noError = false;
					errorMessage = "Enter Deposit Amount";
				} else {
					amount = DecimalParser.parse(depositText);
					if (amount != null) {
						// The deposit must lie within both limits, both inclusive, and leave no
						// remainder by limit1000b. compareTo ignores scale, so a remainder of 0.00
						// from a decimal entry still counts as zero, where equals would not.
						if (amount.compareTo(SimpleLimitConstants.limit1000) == -1) {
							errorMessage = "Deposit Amount should be at least Rs. 1,000";
							noError = false;
						} else if (amount.compareTo(SimpleLimitConstants.limit9999999999) == 1) {
							errorMessage = "Deposit Amount should not exceed Rs. 9,99,99,99,999";
							noError = false;
						} else if (amount.remainder(SimpleLimitConstants.limit1000b).compareTo(interestRateValue) == 0) {
							noError = true;
						} else {
							errorMessage = "Deposit amount should be in multiples of Rs. 1,000";
							noError = false;
						}
					} else {
						noError = false;
						errorMessage = "Enter Deposit Amount";
					}
				}
				if (!noError) {
					depositField.setError(errorMessage);
				} else {
					if (!interestRate.isEmpty()) {
						interestRateValue = DecimalParser.parse(interestRate);
						if (interestRateValue != null) {
							// Zero is rejected, and compareTo catches 0.0 as well; a rate equal to
							// limit100 is still accepted.
							if (interestRateValue.compareTo(SimpleLimitConstants.zeroAmount) == 0) {
								errorMessage = "Annual Interest Rate should not be Zero %";
								noError = false;
							} else if (interestRateValue.compareTo(SimpleLimitConstants.limit100) == 1) {
								errorMessage = "Annual Interest Rate should not exceed 100%";
								noError = false;
							} else {
								noError = true;
							}
						} else {
							errorMessage = "Enter Annual Interest Rate (%)";
							noError = false;
						}
					} else {
						errorMessage = "Enter Annual Interest Rate (%)";
						noError = false;
					}
					if (!noError) {
						rateField.setError(errorMessage);
					}
				}
				if (noError) {
					// The buttons and radios are disabled before the task starts, so another
					// calculation cannot be launched from them meanwhile.
					pomisActivity.calculateButton.setEnabled(false);
					pomisActivity.resetButton.setEnabled(false);
					pomisActivity.yearRadio.setEnabled(false);
					pomisActivity.monthRadio.setEnabled(false);
					pomisActivity.percentageRadio.setEnabled(false);
					pomisActivity.growthRadio.setEnabled(false);
					// AccountSummary is only a carrier here: openingTotal holds the deposit and
					// closingTotal holds the rate.
					AccountSummary accountSummary = new AccountSummary();
					accountSummary.openingTotal = amount;
					accountSummary.closingTotal = interestRateValue;
					PomisReportTask pomisReportTask = new PomisReportTask(3);
					pomisReportTask.activity = pomisActivity;
					pomisReportTask.execute(new AccountSummary[]{accountSummary});
				}
				return;
			}
			default: {
				// Any other action reuses the activity's calculator object rather than the current
				// field text.
				PomisReportTask pomisReportTask = new PomisReportTask(0);
				pomisReportTask.activity = pomisActivity;
				pomisReportTask.execute(new AccountSummary[]{pomisActivity.calculator});
				return;
			}
		}
	}
}
