/*
 * Validates the deposit amount typed on the Mahila Samman screen and, when it passes, starts the
 * report calculation off the main thread, while action 0 only clears the form. Each click begins
 * with activity.resetForm(). Validation rejects text that is empty or does not parse, and amounts
 * below RateLimits.amount1000, above RateLimits.maxAmount or not an exact multiple of
 * RateLimits.amount100. A rejected amount gets its message shown as the field's error. A valid
 * amount disables the inputs and goes, inside an hy object, to a MahilaSammanReportTask on a new
 * single-thread executor, together with a Handler bound to the main looper.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.internal.ads.hy;
import com.rennorix.financeindia.ui.MahilaSammanActivity;

import app.finance.RateLimits;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DepositClickListener implements View.OnClickListener {
    public final MahilaSammanActivity activity;
    /**
     * Picks the branch in onClick: 0 clears the form, and any other value validates and
     * calculates.
     */
    public final int action;

    public DepositClickListener(MahilaSammanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                activity.resetForm();
                activity.depositAmountInput.setError(null);

                activity.depositAmountInput.setText("");
                break;
            }
            default: {
                activity.resetForm();

                boolean status = true;
                String error = "";
                BigDecimal inputDepositAmount = BigDecimal.ZERO;

                EditText editText = activity.depositAmountInput;
                String amount = editText.getText().toString();

                if (!amount.isEmpty()) {
                    // A null result means the text could not be read as a number, so it gets the
                    // same message as empty input.
                    inputDepositAmount = DecimalParser.parse(amount);

                    if (inputDepositAmount != null) {
                        // BigDecimal.compareTo returns -1, 0 or 1, so -1 here means strictly below
                        // the minimum and 1 below means strictly above the maximum; amounts equal
                        // to either bound are accepted.
                        if (inputDepositAmount.compareTo(RateLimits.amount1000) == -1) {
                            status = false;
                            error = "Deposit Amount should be at least Rs. 1,000";
                        } else if (inputDepositAmount.compareTo(RateLimits.maxAmount) == 1) {
                            status = false;
                            error = "Deposit Amount should not exceed Rs.9,99,99,99,999.00";
                        } else {
                            BigDecimal remainder = inputDepositAmount.remainder(RateLimits.amount100);
                            // The code uses compareTo rather than equals because BigDecimal.equals
                            // also compares scale, so a zero remainder such as 0.00 would not
                            // equal BigDecimal.ZERO.
                            if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                                status = false;
                                error = "Deposit amount should be in multiples of Rs. 100";
                            }
                        }
                    } else {
                        status = false;
                        error = "Enter Deposit Amount";
                    }
                } else {
                    status = false;
                    error = "Enter Deposit Amount";
                }

                if (!status) {
                    editText.setError(error);
                }

                if (status) {
                    // Calculate, reset and the four chips are disabled so the form cannot be
                    // changed or submitted again while the background task runs.
                    activity.calculateButton.setEnabled(false);
                    activity.resetButton.setEnabled(false);

                    activity.yearChip.setEnabled(false);
                    activity.monthChip.setEnabled(false);

                    activity.percentageChip.setEnabled(false);
                    activity.trendChip.setEnabled(false);

                    final hy input = new hy(0);
                    input.w = BigDecimal.ZERO;
                    input.x = BigDecimal.ZERO;
                    input.y = BigDecimal.ZERO;
                    input.z = BigDecimal.ZERO;
                    input.A = BigDecimal.ZERO;
                    input.B = BigDecimal.ZERO;
                    input.C = new ArrayList<>();
                    input.v = new ArrayList<>();
                    input.w = inputDepositAmount;

                    // Each valid click creates a new executor; calling shutdown() right after
                    // execute() lets the queued task finish and then releases the thread.
                    ExecutorService executorService = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());

                    executorService.execute(new MahilaSammanReportTask(activity, input, handler, 0));
                    executorService.shutdown();
                }
            }
        }
    }
}
