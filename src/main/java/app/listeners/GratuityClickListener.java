/*
 * Handles the gratuity screen's buttons by action code. Action 0 hides the keyboard, clears old
 * results, and validates basic pay, DA and length of service before passing them to a
 * GratuityReportTask in mode 1. Action 1 puts every field, label and spinner back to its starting
 * state, and any other code reruns a GratuityReportTask in mode 0 on the activity's presenter.
 * Each field is checked only after the previous one passed, and the error is shown on the field
 * that failed.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.GratuityActivity;
import app.finance.LimitConstants;
import app.model.Expense;
import app.util.DecimalParser;
import app.report3.GratuityReportTask;

import java.math.BigDecimal;

public final class GratuityClickListener implements View.OnClickListener {
	public final int action;
	public final GratuityActivity activity;

	public GratuityClickListener(GratuityActivity host, int i) {
		this.action = i;
		this.activity = host;
	}

	@Override
	public final void onClick(View view) {
		String errorMessage = "";
		GratuityActivity gratuityActivity = this.activity;
		switch (this.action) {
			case 0: {
				int tab = GratuityActivity.initialTab;
				((InputMethodManager) gratuityActivity.getSystemService("input_method"))
						.hideSoftInputFromWindow(gratuityActivity.editMonthlyBasic.getWindowToken(), 0);
				// Old results are removed before validation, so a rejected input leaves the
				// results area empty.
				gratuityActivity.layoutResults.removeAllViews();
				int currentIndex = gratuityActivity.spinnerType.getSelectedItemPosition();
				// The month spinner's position is used directly as a month count, so position 0
				// means no extra months.
				int serviceMonths = gratuityActivity.spinnerServiceTermMonths.getSelectedItemPosition();
				BigDecimal daAmount = BigDecimal.ZERO;
				EditText basicPayField = gratuityActivity.editMonthlyBasic;
				EditText daField = gratuityActivity.editMonthlyDA;
				EditText yearsField = gratuityActivity.editServiceTermYears;
				String amount = basicPayField.getText().toString();
				String daText = daField.getText().toString();
				String yearsText = yearsField.getText().toString();
				boolean noError;
				BigDecimal basicPay;
				if (amount.isEmpty()) {
					noError = false;
					basicPay = daAmount;
					errorMessage = "Enter Basic Pay Amount";
				} else {
					basicPay = DecimalParser.parse(amount);
					if (basicPay != null) {
						// Zero is caught through compareTo, which ignores scale, so 0.00 is
						// rejected as well as 0.
						if (basicPay.compareTo(LimitConstants.zeroAmount) == 0) {
							errorMessage = "Basic Pay amount should not be Zero";
							noError = false;
						} else if (basicPay.compareTo(LimitConstants.maxAmount) != 1) {
							noError = true;
						} else {
							errorMessage = "Basic Pay amount should not exceed Rs.9,99,99,99,999.00";
							noError = false;
						}
					} else {
						noError = false;
						errorMessage = "Enter Basic Pay Amount";
					}
				}
				int serviceYears;
				if (!noError) {
					basicPayField.setError(errorMessage);
					serviceYears = 0;
				} else {
					// an empty DA field counts as zero
					daAmount = DecimalParser.parse(daText.isEmpty() ? "0" : daText);
					// A null result means the DA text did not parse; an empty field never lands
					// here because it was turned into "0".
					if (daAmount == null) {
						errorMessage = "Enter DA (Dearness Allowance) Amount";
						noError = false;
					} else if (daAmount.compareTo(LimitConstants.maxLimit) != 1) {
						noError = true;
					} else {
						errorMessage = "DA (Dearness Allowance) amount should not exceed Rs.9,99,99,99,999.00";
						noError = false;
					}
					if (noError) {
						// An empty years field counts as 0, so the service check then rests on the
						// month spinner alone.
						String yearsValue = yearsText.isEmpty() ? "0" : yearsText;
						serviceYears = -1;
						try {
							serviceYears = Integer.parseInt(yearsValue);
						} catch (NumberFormatException e) {
							// stays -1 when the duration is not a number
						}
						if (serviceYears == -1) {
							errorMessage = "Enter Employment Duration";
							noError = false;
						} else if (serviceYears * 12 + serviceMonths >= 60) {
							noError = true;
						} else {
							errorMessage = "You should complete at least 5 years of service to get Gratuity";
							noError = false;
						}
						if (!noError) {
							yearsField.setError(errorMessage);
						}
					} else {
						daField.setError(errorMessage);
						serviceYears = 0;
					}
				}
				if (noError) {
					gratuityActivity.btnCalculate.setEnabled(false);
					gratuityActivity.btnReset.setEnabled(false);
					// Each value goes into two Expense fields: basic pay into cost and fee, DA
					// into tax and amount, with the type spinner's position in category.
					Expense expense = new Expense();
					expense.category = currentIndex;
					expense.cost = basicPay;
					expense.tax = daAmount;
					expense.fee = basicPay;
					expense.amount = daAmount;
					expense.frequency = serviceYears;
					expense.month = serviceMonths;
					GratuityReportTask reportPreview = new GratuityReportTask(1);
					reportPreview.activity = gratuityActivity;
					reportPreview.execute(new Expense[]{expense});
				}
				return;
			}
			case 1: {
				int tab = GratuityActivity.initialTab;
				((InputMethodManager) gratuityActivity.getSystemService("input_method"))
						.hideSoftInputFromWindow(gratuityActivity.editMonthlyBasic.getWindowToken(), 0);
				gratuityActivity.layoutResults.removeAllViews();
				gratuityActivity.spinnerType.setSelection(0);
				// Reset also restores both field labels from string resources and returns both
				// spinners to position 0.
				gratuityActivity.textMonthlyBasic.setText(gratuityActivity.getString(R.string.gratuity_text_last_monthly_basic));
				gratuityActivity.editMonthlyBasic.setText("");
				gratuityActivity.editMonthlyBasic.setError(null);
				gratuityActivity.textMonthlyDA.setText(gratuityActivity.getString(R.string.gratuity_text_last_monthly_da));
				gratuityActivity.editMonthlyDA.setText("");
				gratuityActivity.editMonthlyDA.setError(null);
				gratuityActivity.editServiceTermYears.setText("");
				gratuityActivity.editServiceTermYears.setError(null);
				gratuityActivity.spinnerServiceTermMonths.setSelection(0);
				return;
			}
			default: {
				// Any other action reruns the report on the activity's presenter instead of
				// reading the fields.
				GratuityReportTask calendarReportTask = new GratuityReportTask(0);
				calendarReportTask.activity = gratuityActivity;
				calendarReportTask.execute(new Expense[]{gratuityActivity.presenter});
				return;
			}
		}
	}
}
