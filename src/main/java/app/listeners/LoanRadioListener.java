/*
 * Swaps which view a results container shows when a radio button changes. Action 0 switches the
 * report area between the monthly and yearly tables. Any other action switches the chart area
 * between the list and table containers.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanActivity;

public final class LoanRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final int action;
    public final LoanActivity activity;

    public LoanRadioListener(LoanActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        switch (action) {
            case 0: {
                final LoanActivity activity = this.activity;
                switch (id) {
                    case R.id.radioButtonBankLoanMonth:
                        // removeAllViews comes first so the container holds one view at a time. It
                        // also detaches the view shown before, which addView would otherwise
                        // reject when that view is chosen again while still attached.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthlyTable);
                        break;
                    case R.id.radioButtonBankLoanYear:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearlyTable);
                        break;
                }
                return;
            }
            default:
                final LoanActivity activity = this.activity;
                // Ids other than the two buttons leave the chart area unchanged.
                switch (id) {
                    case R.id.radioButtonBankLoanTrend: {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.listContainer);

                        break;
                    }
                    case R.id.radioButtonBankLoanPayments: {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.tableContainer);
                        break;
                    }
                }
        }
    }
}
