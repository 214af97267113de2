/*
 * Handles the buttons of the SSA calculator screen. Action 0 validates the deposit and then the
 * annual interest rate. If both pass, it disables the form controls and starts an SsaReportTask
 * constructed with 3, passing a Projection built from the inputs. Action 1 returns the spinners
 * and fields to their defaults. Any other action starts an SsaReportTask constructed with 0 on the
 * activity's calculator. Validation stops at the first failure and sets its message on that field.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.finance.FeeRates;
import app.model.Projection;
import app.report3.SsaReportTask;
import money.MoneyMath;
import com.rennorix.financeindia.ui.SSAActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class SsaClickListener implements View.OnClickListener {
    /**
     * 0 calculates, 1 resets, and any other value runs the report task on sSAActivity.calculator.
     */
    public final int action;
    public final SSAActivity activity;

    public SsaClickListener(SSAActivity sSAActivity, int i) {
        this.action = i;
        this.activity = sSAActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        SSAActivity sSAActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = SSAActivity.DEFAULT_POSITION;
                sSAActivity.resetForm();
                int selectedItemPosition = sSAActivity.girlAgeSpinner.getSelectedItemPosition();
                int selectedItemPosition2 = sSAActivity.depositFrequencySpinner.getSelectedItemPosition();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                EditText editText = sSAActivity.depositAmountInput;
                EditText editText2 = sSAActivity.interestRateInput;
                String obj = editText.getText().toString();
                String obj2 = editText2.getText().toString();
                // An empty field and text that DecimalParser cannot read get the same message.
                if (obj.isEmpty()) {
                    editText.setError("Enter the Deposit Amount");
                    return;
                }
                BigDecimal t = DecimalParser.parse(obj);
                if (t == null) {
                    editText.setError("Enter the Deposit Amount");
                    return;
                }
                // yearly total of the deposit for the chosen frequency
                BigDecimal bigDecimal2;
                // Index 0 uses a factor of 12, 1 uses 6, 2 uses 4, 3 uses 3 and 4 uses 2; index 5
                // takes the deposit as is. For example, 500 at index 2 gives 2000. Any other index
                // gives zero.
                if (selectedItemPosition2 == 0) {
                    bigDecimal2 = MoneyMath.multiply("12", t);
                } else if (selectedItemPosition2 == 1) {
                    bigDecimal2 = MoneyMath.multiply("6", t);
                } else if (selectedItemPosition2 == 2) {
                    bigDecimal2 = MoneyMath.multiply("4", t);
                } else if (selectedItemPosition2 == 3) {
                    bigDecimal2 = MoneyMath.multiply("3", t);
                } else if (selectedItemPosition2 == 4) {
                    bigDecimal2 = MoneyMath.multiply("2", t);
                } else if (selectedItemPosition2 == 5) {
                    bigDecimal2 = t;
                } else {
                    bigDecimal2 = bigDecimal;
                }
                // The lower and upper limits apply to the yearly total, not the single deposit.
                // The same amount can therefore pass at one frequency and fail at another.
                BigDecimal bigDecimal3 = FeeRates.rate250;
                // compareTo yields exactly -1 or 1 here, so a total equal to either bound passes.
                if (bigDecimal2.compareTo(bigDecimal3) == -1) {
                    editText.setError("Minimum deposit per financial year should be at least Rs. 250");
                    return;
                }
                if (bigDecimal2.compareTo(FeeRates.rate150000) == 1) {
                    editText.setError("Maximum deposit per financial year should not exceed Rs. 1.5 Lakhs");
                    return;
                }
                // The step rule applies to the single deposit. At index 5, a deposit exactly equal
                // to FeeRates.rate250 is accepted even when it leaves a remainder.
                if (t.remainder(FeeRates.rate50).compareTo(bigDecimal) != 0) {
                    if (selectedItemPosition2 != 5) {
                        editText.setError("Deposit amount should be in multiples of Rs. 50");
                        return;
                    } else if (t.compareTo(bigDecimal3) != 0) {
                        editText.setError("Deposit amount should be in multiples of Rs. 50");
                        return;
                    }
                }
                // The rate is checked only after the deposit passes, so at most one field shows an
                // error per tap.
                if (obj2.isEmpty()) {
                    editText2.setError("Enter the Annual Interest Rate");
                    return;
                }
                BigDecimal t2 = DecimalParser.parse(obj2);
                if (t2 == null) {
                    editText2.setError("Enter the Annual Interest Rate");
                    return;
                }
                // Rates equal to FeeRates.rate1 or FeeRates.rate15 pass; only values outside that
                // range are rejected.
                if (t2.compareTo(FeeRates.rate1) == -1) {
                    editText2.setError("Annual Interest Rate should be at least 1%");
                    return;
                }
                if (t2.compareTo(FeeRates.rate15) == 1) {
                    editText2.setError("Annual Interest Rate should not exceed 15%");
                    return;
                }
                // Both buttons and all report and graph radio controls are disabled before the
                // task is started.
                sSAActivity.calculateButton.setEnabled(false);
                sSAActivity.resetButton.setEnabled(false);
                sSAActivity.reportRadioGroup.setEnabled(false);
                sSAActivity.reportYearRadio.setEnabled(false);
                sSAActivity.reportMonthRadio.setEnabled(false);
                sSAActivity.graphPercentageRadio.setEnabled(false);
                sSAActivity.graphGrowthRadio.setEnabled(false);
                // index and periods hold the raw age and frequency spinner positions. principal is
                // the single deposit, not the yearly total.
                Projection projection = new Projection();
                projection.index = selectedItemPosition;
                projection.principal = t;
                projection.periods = selectedItemPosition2;
                projection.interest = t2;
                SsaReportTask ssaReportTask = new SsaReportTask(3);
                ssaReportTask.activity = sSAActivity;
                ssaReportTask.execute(projection);
                return;
            case 1:
                int i3 = SSAActivity.DEFAULT_POSITION;
                sSAActivity.resetForm();
                sSAActivity.girlAgeSpinner.setSelection(0);
                sSAActivity.depositAmountInput.setError(null);
                sSAActivity.depositAmountInput.setText("");
                sSAActivity.depositFrequencySpinner.setSelection(0);
                sSAActivity.interestRateInput.setError(null);
                sSAActivity.interestRateInput.setText("");
                return;
            default:
                // This path builds no Projection and validates nothing; it uses whatever
                // calculator the activity holds.
                SsaReportTask ssaReportTask2 = new SsaReportTask(0);
                ssaReportTask2.activity = sSAActivity;
                ssaReportTask2.execute(sSAActivity.calculator);
                return;
        }
    }
}
