/*
 * Drives the reset and calculate buttons of the deposit calculator screen. Reset hides the
 * keyboard, empties the results area and clears the amount field. Calculate also empties the
 * results, then checks the amount in a fixed order: present, parseable, not under the minimum, not
 * over the maximum, and an exact multiple of the step. If all checks pass, it disables both
 * buttons and starts an AsyncWorkTask with the activity as its target and the amount in a
 * ShortRateSet.
 */
package app.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.finance.RangeConstants;
import app.model.ShortRateSet;
import app.report3.AsyncWorkTask;
import com.rennorix.financeindia.ui.POKVPActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class PokvpClickListener implements View.OnClickListener {
    /**
     * 0 resets; any other value validates and starts a calculation.
     */
    public final int action;
    public final POKVPActivity activity;

    public PokvpClickListener(POKVPActivity pOKVPActivity, int i) {
        this.action = i;
        this.activity = pOKVPActivity;
    }

    @Override
    public final void onClick(View v) {
        boolean z;
        int i = this.action;
        String str = "";
        POKVPActivity pOKVPActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = POKVPActivity.defaultSelection;
                ((InputMethodManager) pOKVPActivity.getSystemService("input_method")).hideSoftInputFromWindow(pOKVPActivity.depositAmountField.getWindowToken(), 0);
                // Old results are removed first, so a reset never leaves figures for an amount
                // that is gone.
                pOKVPActivity.resultsLayout.removeAllViews();
                pOKVPActivity.depositAmountField.setError(null);
                pOKVPActivity.depositAmountField.setText("");
                return;
            default:
                int i3 = POKVPActivity.defaultSelection;
                ((InputMethodManager) pOKVPActivity.getSystemService("input_method")).hideSoftInputFromWindow(pOKVPActivity.depositAmountField.getWindowToken(), 0);
                // Results are removed even when validation then fails, so a rejected amount shows
                // no earlier figures.
                pOKVPActivity.resultsLayout.removeAllViews();
                BigDecimal bigDecimal = BigDecimal.ZERO;
                EditText editText = pOKVPActivity.depositAmountField;
                String obj = editText.getText().toString();
                BigDecimal t;
                // Empty text and text that DecimalParser returns null for both get the same
                // prompt.
                if (obj.isEmpty()) {
                    t = bigDecimal;
                    str = "Enter Deposit Amount";
                    z = false;
                } else {
                    t = DecimalParser.parse(obj);
                    if (t != null) {
                        // BigDecimal.compareTo returns exactly -1, 0 or 1, so these tests act as
                        // less-than and greater-than. An amount equal to either bound passes.
                        if (t.compareTo(RangeConstants.rangeRate) == -1) {
                            str = "Deposit Amount should be at least Rs. 1,000";
                            z = false;
                        } else if (t.compareTo(RangeConstants.limit9999999999) == 1) {
                            str = "Deposit Amount should not exceed Rs.9,99,99,99,999.00";
                            z = false;
                        } else if (t.remainder(RangeConstants.limit100).compareTo(bigDecimal) == 0) {
                            z = true;
                        } else {
                            str = "Deposit amount should be in multiples of Rs. 100";
                            z = false;
                        }
                    } else {
                        str = "Enter Deposit Amount";
                        z = false;
                    }
                }
                // Each branch above sets at most one message, so only the first rule that fails is
                // shown.
                if (!z) {
                    editText.setError(str);
                }
                if (z) {
                    // Both buttons are disabled before the task is started.
                    pOKVPActivity.calculateButton.setEnabled(false);
                    pOKVPActivity.resetButton.setEnabled(false);
                    // Only rateOne carries the amount. The other three rates are set to zero, and
                    // rateOne's first zero is overwritten below.
                    ShortRateSet shortRateSet = new ShortRateSet();
                    shortRateSet.rateOne = bigDecimal;
                    String[] tabNames = RangeConstants.tabNames;
                    shortRateSet.rateTwo = bigDecimal;
                    shortRateSet.rateThree = bigDecimal;
                    shortRateSet.rateFour = bigDecimal;
                    shortRateSet.rateOne = t;
                    AsyncWorkTask asyncWorkTask = new AsyncWorkTask(1);
                    asyncWorkTask.target = pOKVPActivity;
                    asyncWorkTask.execute(new ShortRateSet[]{shortRateSet});
                    return;
                }
                return;
        }
    }
}
