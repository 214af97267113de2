/*
 * Handles the three buttons of the ELSS screen, chosen by the action code given at construction.
 * Action 0 validates the lump sum, the expected return rate and the deposit term, then starts an
 * ElssReportTask in mode 3. Action 1 clears the form, and any other code reruns an ElssReportTask
 * in mode 0 on the activity's calculator. Each field is checked only after every earlier field
 * passed, so one click shows at most one field error. The listener reads and writes the host
 * activity's public views directly.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.rennorix.financeindia.ui.MFELSSActivity;
import app.finance.LimitConstants3;
import app.model.Period;
import app.util.DecimalParser;
import app.report3.ElssReportTask;

import java.math.BigDecimal;

public final class ElssClickListener implements View.OnClickListener {
	/**
	 * Selects the onClick branch: 0 calculates, 1 resets, and any other value reruns the report.
	 */
	public final int action;
	public final MFELSSActivity activity;

	public ElssClickListener(MFELSSActivity host, int i) {
		this.action = i;
		this.activity = host;
	}

	@Override
	public final void onClick(View view) {
		String errorMessage = "";
		MFELSSActivity elssActivity = this.activity;
		switch (this.action) {
			case 0: {
				int tabIndex = MFELSSActivity.defaultTabIndex;
				// resetForm runs before any field is read, so it takes effect even when validation
				// then fails.
				elssActivity.resetForm();
				int termType = elssActivity.termTypeSpinner.getSelectedItemPosition();
				// returnsRate starts at zero and also fills in for the lump sum when the amount is
				// empty; only a passing path reaches the task, so that placeholder is never sent.
				BigDecimal returnsRate = BigDecimal.ZERO;
				EditText lumpsumInput = elssActivity.lumpsumInput;
				EditText returnsRateInput = elssActivity.returnsRateInput;
				EditText depositTermInput = elssActivity.depositTermInput;
				String amount = lumpsumInput.getText().toString();
				String rate = returnsRateInput.getText().toString();
				String termPeriodStr = depositTermInput.getText().toString();
				boolean noError;
				BigDecimal lumpsum;
				if (amount.isEmpty()) {
					noError = false;
					lumpsum = returnsRate;
					errorMessage = "Enter Lump sum Deposit Amount";
				} else {
					lumpsum = DecimalParser.parse(amount);
					if (lumpsum != null) {
						// BigDecimal.compareTo returns -1, 0 or 1, so == -1 means below the
						// minimum and the following != 1 means at most the ceiling; both bounds
						// are inclusive.
						if (lumpsum.compareTo(LimitConstants3.minimumBalance) == -1) {
							errorMessage = "Lump sum Deposit should be at least Rs. 500/-";
							noError = false;
						} else if (lumpsum.compareTo(LimitConstants3.ceilingAmount) != 1) {
							noError = true;
						} else {
							errorMessage = "Lump sum Deposit amount should not exceed Rs.9,99,99,99,999.00";
							noError = false;
						}
					} else {
						noError = false;
						errorMessage = "Enter Lump sum Deposit Amount";
					}
				}
				int periodFlag;
				// Every failing path sets periodFlag to 0 so it is definitely assigned; only a
				// successfully parsed term reaches the Period.
				if (!noError) {
					lumpsumInput.setError(errorMessage);
					periodFlag = 0;
				} else {
					if (!rate.isEmpty()) {
						returnsRate = DecimalParser.parse(rate);
						if (returnsRate != null) {
							if (returnsRate.compareTo(LimitConstants3.defaultLimit) == 1) {
								errorMessage = "Expected Returns Rate should not exceed 1000%";
								noError = false;
							} else {
								noError = true;
							}
						} else {
							errorMessage = "Enter Expected Returns Rate (%)";
							noError = false;
						}
					} else {
						errorMessage = "Enter Expected Returns Rate (%)";
						noError = false;
					}
					if (noError) {
						if (termPeriodStr.isEmpty()) {
							errorMessage = "Enter the Deposit Term";
							noError = false;
							periodFlag = 0;
						} else {
							// -1 is the parse-failure sentinel, so a typed term of -1 is reported
							// as a missing term rather than a short one.
							periodFlag = -1;
							try {
								periodFlag = Integer.parseInt(termPeriodStr);
							} catch (NumberFormatException e) {
								// stays -1 when the term is not a number
							}
							if (periodFlag == -1) {
								errorMessage = "Enter the Deposit Term";
								noError = false;
							} else if (termType != 0) {
								if (termType != 1) {
									noError = true;
								} else if (periodFlag >= 36) {
									if (periodFlag > 1200) {
										noError = false;
										errorMessage = "Deposit Term should not exceed 100 Years";
									} else {
										noError = true;
									}
								} else {
									noError = false;
									errorMessage = "Deposit Term should be at least 3 years";
								}
							} else if (periodFlag >= 3) {
								if (periodFlag > 100) {
									noError = false;
									errorMessage = "Deposit Term should not exceed 100 Years";
								} else {
									noError = true;
								}
							} else {
								noError = false;
								errorMessage = "Deposit Term should be at least 3 years";
							}
						}
						if (!noError) {
							depositTermInput.setError(errorMessage);
						}
					} else {
						returnsRateInput.setError(errorMessage);
						periodFlag = 0;
					}
				}
				if (noError) {
					// The buttons and report radios are disabled before the task starts, so no
					// second calculation can be launched from them meanwhile.
					elssActivity.calculateButton.setEnabled(false);
					elssActivity.resetButton.setEnabled(false);
					elssActivity.yearReportRadio.setEnabled(false);
					elssActivity.monthReportRadio.setEnabled(false);
					elssActivity.percentageGraphRadio.setEnabled(false);
					elssActivity.growthGraphRadio.setEnabled(false);
					// Period serves only as a carrier here; the task must read the rate from
					// periodEnd, the term from periodCount and the spinner position from
					// periodIndex.
					Period period = new Period();
					period.periodStart = lumpsum;
					period.periodEnd = returnsRate;
					period.periodCount = periodFlag;
					period.periodIndex = termType;
					ElssReportTask elssReportTask = new ElssReportTask(3);
					elssReportTask.activity = elssActivity;
					elssReportTask.execute(new Period[]{period});
				}
				return;
			}
			case 1: {
				int tabIndex = MFELSSActivity.defaultTabIndex;
				elssActivity.resetForm();
				elssActivity.lumpsumInput.setText("");
				elssActivity.lumpsumInput.setError(null);
				elssActivity.returnsRateInput.setText("");
				elssActivity.returnsRateInput.setError(null);
				elssActivity.depositTermInput.setText("");
				elssActivity.depositTermInput.setError(null);
				elssActivity.termTypeSpinner.setSelection(0);
				return;
			}
			// Any action other than 0 or 1 reuses the activity's existing calculator object
			// instead of building a new Period from the fields.
			default: {
				ElssReportTask elssReportTask = new ElssReportTask(0);
				elssReportTask.activity = elssActivity;
				elssReportTask.execute(new Period[]{elssActivity.calculator});
				return;
			}
		}
	}
}
