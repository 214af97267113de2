/*
 * Forwards a button click to one method of the LoanActivity reached through a SpinnerItemListener.
 * The action code is fixed when the listener is built, so each button needs its own instance. The
 * code picks a calculation or an input reset. Nothing is cached: every click reads host.target and
 * casts it again.
 */
package app.listeners;

import android.view.View;

import com.rennorix.financeindia.ui.LoanActivity;

/**
 * Each action forwards to the LoanActivity held by host.target. 0 calculates EMI, 2 the interest
 * rate, 4 the tenure and 6 the loan amount; 1, 3, 5 and any other value reset the inputs.
 */
public final class LoanCalculationTypeClickListener
    implements View.OnClickListener {

    /**
     * Only host.target is used, and it is read at click time. If target is replaced after
     * construction, the next click goes to the new object.
     */
    public final SpinnerItemListener host;
    /**
     * Final, so a listener never changes which operation it triggers. A different behaviour needs
     * a new instance registered on the view.
     */
    public final int action;

    public LoanCalculationTypeClickListener(SpinnerItemListener spinnerItemListener, int action) {
        this.action = action;
        this.host = spinnerItemListener;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns after exactly one call on the activity. No two operations can run on
        // the same click, and nothing after the switch runs.
        switch (this.action) {
            case 0: {
                // host.target must be a LoanActivity; otherwise the cast throws
                // ClassCastException.
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                // Returns right after the call, so the result depends only on what calculateEmi
                // does with the current inputs.
                loanActivity.calculateEmi();
                return;
            }
            case 1: {
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                loanActivity.resetInputs();
                return;
            }
            case 2: {
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                loanActivity.calculateInterestRate();
                return;
            }
            case 3: {
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                loanActivity.resetInputs();
                return;
            }
            case 4: {
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                loanActivity.calculateTenure();
                return;
            }
            case 5: {
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                loanActivity.resetInputs();
                return;
            }
            case 6: {
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                loanActivity.calculateLoanAmount();
                return;
            }
            // Negative codes and codes above 6 land here, so an unknown action code reaches
            // resetInputs instead of raising an error.
            default: {
                LoanActivity loanActivity = (LoanActivity) this.host.target;
                int noValue = LoanActivity.NO_VALUE;
                loanActivity.resetInputs();
            }
        }
    }
}
