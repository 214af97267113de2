/*
 * Swaps which prebuilt views the PPF variable monthly screen shows when a radio button changes.
 * Action 0 puts one of four chart holders into chartLayout. Any other action puts a report table
 * and its matching graph table into reportScrollLayout. In both cases the container is emptied
 * first, so only the chosen views remain.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFVariableMonthlyActivity;

public final class PpfVariableCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int action;
    public final PPFVariableMonthlyActivity activity;

    public PpfVariableCheckListener(PPFVariableMonthlyActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int type) {
        PPFVariableMonthlyActivity ppf = this.activity;
        switch (this.action) {

            case 0:
                // type is the id of the checked button. An unmatched id leaves the layout
                // unchanged.
                switch (type) {
                    case R.id.radioButtonExtnGrowth:
                        // Emptying first also detaches a holder added earlier, since adding a view
                        // that still has a parent throws IllegalStateException.
                        ppf.chartLayout.removeAllViews();
                        ppf.chartLayout.addView(ppf.extnGrowthChartHolder);
                        return;
                    case R.id.radioButtonExtnPercentage:
                        ppf.chartLayout.removeAllViews();
                        ppf.chartLayout.addView(ppf.extnPercentageChartHolder);
                        return;
                    case R.id.radioButtonGrowth:
                        ppf.chartLayout.removeAllViews();
                        ppf.chartLayout.addView(ppf.growthChartHolder);
                        return;
                    case R.id.radioButtonPercentage:
                        ppf.chartLayout.removeAllViews();
                        ppf.chartLayout.addView(ppf.percentageChartHolder);
                        return;
                    default:
                        return;
                }
            default:
                // Each report choice shows a pair of views, and the three choices use distinct
                // table and graph views.
                switch (type) {
                    case R.id.radioButtonYear:
                        // The report table is added before its graph table, so it comes first
                        // among the container's children.
                        ppf.reportScrollLayout.removeAllViews();
                        ppf.reportScrollLayout.addView(ppf.yearReportTable);
                        ppf.reportScrollLayout.addView(ppf.extnYearGraphTable);
                        return;
                    case R.id.radioButtonMonth:
                        ppf.reportScrollLayout.removeAllViews();
                        ppf.reportScrollLayout.addView(ppf.monthReportTable);
                        ppf.reportScrollLayout.addView(ppf.extnMonthGraphTable);
                        return;
                    case R.id.radioButtonLAndW:
                        ppf.reportScrollLayout.removeAllViews();
                        ppf.reportScrollLayout.addView(ppf.lAndWReportTable);
                        ppf.reportScrollLayout.addView(ppf.extnLAndWGraphTable);
                        return;
                    default:
                        return;
                }
        }
    }
}
