/*
 * Switches which report table or chart panel the loan screen shows when a spinner selection
 * changes. In mode 0, each selection places one of nine tables held by the activity into
 * reportLayout. In any other mode, it places one of seven panels into chartLayout. The same view
 * objects are detached and attached again on each change; they are not rebuilt. A position outside
 * the handled range leaves the current view in place.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.rennorix.financeindia.ui.LoanAdvancedActivity;

public final class LoanAdvancedItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 binds this listener to the report spinner, and any other value to the chart spinner.
     */
    public final int mode;
    public final LoanAdvancedActivity activity;

    public LoanAdvancedItemSelectedListener(LoanAdvancedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0 -> {
                // Report positions follow a fixed order: 0 to 3 are the yearly payment, interest,
                // principal and balance tables, 4 to 7 are the monthly ones in the same order, and
                // 8 is the summary. For example, position 5 shows monthlyInterestTable.
                switch (position) {
                    case 0 -> {
                        // All children are removed before the new table is added, because a view
                        // that still has a parent cannot be added again. Without this, reselecting
                        // the entry that is already shown would throw.
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearlyPaymentTable);
                    }
                    case 1 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearlyInterestTable);
                    }
                    case 2 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearlyPrincipalTable);
                    }
                    case 3 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearlyBalanceTable);
                    }
                    case 4 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthlyPaymentTable);
                    }
                    case 5 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthlyInterestTable);
                    }
                    case 6 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthlyPrincipalTable);
                    }
                    case 7 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthlyBalanceTable);
                    }
                    case 8 -> {
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.summaryTable);
                    }
                    default -> {
                        // No layout change for other positions
                    }
                }
            }
            default -> {
                // Chart positions map 0 to payment, 1 to interest, 2 to principal, 3 to balance, 4
                // to cumulative, 5 to comparison and 6 to summary panels.
                switch (position) {
                    case 0 -> {
                        // Clearing first keeps exactly one panel in chartLayout, and it also lets
                        // the panel already shown be attached again.
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.paymentPanel);
                    }
                    case 1 -> {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.interestPanel);
                    }
                    case 2 -> {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.principalPanel);
                    }
                    case 3 -> {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.balancePanel);
                    }
                    case 4 -> {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.cumulativePanel);
                    }
                    case 5 -> {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.comparisonPanel);
                    }
                    case 6 -> {
                        activity.chartLayout.removeAllViews();
                        activity.chartLayout.addView(activity.summaryPanel);
                    }
                    default -> {
                        // No layout change for other positions
                    }
                }
            }
        }
    }

    /**
     * Because nothing is removed here, the last table or panel stays visible when the selection is
     * cleared.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // No action needed when nothing is selected
    }
}
