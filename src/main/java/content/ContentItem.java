package content;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.Bond54ECActivity;
import com.rennorix.financeindia.ui.BondFRSBActivity;
import com.rennorix.financeindia.ui.MahilaSammanActivity;
import com.rennorix.financeindia.ui.EPFActivity;
import com.rennorix.financeindia.ui.PMSYMActivity;
import com.google.android.material.chip.ChipGroup;
import com.rennorix.financeindia.ui.RPLICWLAActivity;
import com.rennorix.financeindia.ui.PLIAEAActivity;
import com.rennorix.financeindia.ui.PLICWLAActivity;
import com.rennorix.financeindia.ui.PLIEAActivity;
import com.rennorix.financeindia.ui.PLIJLAActivity;
import com.rennorix.financeindia.ui.RPLIAEAActivity;
import com.rennorix.financeindia.ui.RPLIChildActivity;
import java.util.List;

/**
 * One object for several small roles, told apart by kind:
 * <ul>
 * <li>11: the body of an info-tab row; {@link #text} holds the article (HTML as Spanned).</li>
 * <li>20: carries the LoanActivity in {@link #target}, for the saved-loans adapter.</li>
 * <li>the chip kinds of the screens (17 to 29 except 20): the listener of a report or graph chip
 * group, which shows the view of the checked chip in its container and checks the default chip
 * again when no known chip is checked. Each screen's part adds its kind below as a case.</li>
 * </ul>
 */
public final class ContentItem implements ChipGroup.OnCheckedChangeListener,
        ChipGroup.OnCheckedStateChangeListener {

    public final int kind;

    /** The screen or object this item works for; null for kind 11. */
    public final Object target;

    /** Kind 11: the text shown for the row. */
    public CharSequence text;

    public ContentItem(int kind) {
        this(kind, null);
    }

    public ContentItem(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A chip of a single-selection group was checked; checkedId is -1 when none is. */
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (this.kind) {
            case 22: {
                // PLI Anticipated Endowment graph: the percentage or the trend chart.
                PLIAEAActivity activity = (PLIAEAActivity) this.target;
                showGraph(checkedId, activity.graphLayout,
                        activity.percentageGraphLayout, activity.trendGraphLayout, activity.graphPercentageChip);
                break;
            }
            case 23: {
                // PLI Convertible Whole Life graph: the percentage or the trend chart.
                PLICWLAActivity activity = (PLICWLAActivity) this.target;
                showGraph(checkedId, activity.graphLayout,
                        activity.percentageGraphLayout, activity.trendGraphLayout, activity.graphPercentageChip);
                break;
            }
            case 24: {
                // PLI Endowment report: the yearly or the monthly table.
                PLIEAActivity activity = (PLIEAActivity) this.target;
                showReport(checkedId, activity.reportLayout,
                        activity.reportTable, activity.graphTable, activity.reportYearChip);
                break;
            }
            case 25: {
                // PLI Joint Life graph: the percentage or the trend chart.
                PLIJLAActivity activity = (PLIJLAActivity) this.target;
                showGraph(checkedId, activity.graphLayout,
                        activity.infoContentLayout, activity.infoRootLayout, activity.graphPercentageChip);
                break;
            }
            case 27: {
                // RPLI Anticipated Endowment report: the yearly or the monthly table.
                RPLIAEAActivity activity = (RPLIAEAActivity) this.target;
                showReport(checkedId, activity.layoutReport,
                        activity.yearTable, activity.monthTable, activity.chipReportYear);
                break;
            }
            case 29: {
                // RPLI Children graph: the percentage or the trend chart.
                RPLIChildActivity activity = (RPLIChildActivity) this.target;
                showGraph(checkedId, activity.graphLayout,
                        activity.infoContentLayout, activity.infoContainer, activity.graphPercentageChip);
                break;
            }
            case 28: {
                RPLICWLAActivity activity = (RPLICWLAActivity) this.target;
                showReport(checkedId, activity.layoutReport,
                        activity.yearTable, activity.monthTable, activity.chipReportYear);
                break;
            }
            case 26: {
                // PM-SYM report: one of the two yearly or two monthly tables.
                PMSYMActivity activity = (PMSYMActivity) this.target;
                if (checkedId == R.id.chipReportYear1) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable1);
                } else if (checkedId == R.id.chipReportYear2) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.yearTable2);
                } else if (checkedId == R.id.chipReportMonth1) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.monthTable1);
                } else if (checkedId == R.id.chipReportMonth2) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.monthTable2);
                } else {
                    activity.yearChip1.setChecked(true);
                }
                break;
            }
            case 17: {
                // 54EC bonds report: the yearly or the monthly table.
                Bond54ECActivity activity = (Bond54ECActivity) this.target;
                showReport(checkedId, activity.reportLayout,
                        activity.reportYearTable, activity.reportMonthTable, activity.reportYearChip);
                break;
            }
            case 18: {
                // Floating Rate Savings Bonds graph: the percentage or the growth chart.
                BondFRSBActivity activity = (BondFRSBActivity) this.target;
                showGraph(checkedId, activity.graphLayout,
                        activity.graphPercentageLayout, activity.graphTrendLayout, activity.graphPercentageChip);
                break;
            }
            case 19: {
                // EPF graph: the percentage or the trend chart.
                EPFActivity activity = (EPFActivity) this.target;
                showGraph(checkedId, activity.graphLayout,
                        activity.percentageGraphLayout, activity.trendGraphLayout, activity.percentageChip);
                break;
            }
            default:
                break;
        }
    }

    /** The checked chips of a group changed; the list is empty when none is checked. */
    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        switch (this.kind) {
            case 21: {
                // Mahila Samman graph: the percentage or the growth chart of the first checked
                // chip; none checked checks the percentage chip again.
                MahilaSammanActivity activity = (MahilaSammanActivity) this.target;
                if (checkedIds.isEmpty()) {
                    activity.percentageChip.setChecked(true);
                } else if (checkedIds.get(0) == R.id.chipGraphPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.percentageChartLayout);
                } else if (checkedIds.get(0) == R.id.chipGraphTrend) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.trendChartLayout);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows first in container when firstId is checked and second when secondId is; any other id
     * (none checked) checks the default chip again.
     */
    private static void show(int checkedId, int firstId, int secondId, ViewGroup container, View first,
            View second, CompoundButton defaultChip) {
        if (checkedId == firstId || checkedId == secondId) {
            container.removeAllViews();
            container.addView(checkedId == firstId ? first : second);
        } else {
            defaultChip.setChecked(true);
        }
    }

    /** A report chip group: the yearly or the monthly table. */
    public static void showReport(int checkedId, ViewGroup container,
            View year, View month, CompoundButton yearChip) {
        show(checkedId, R.id.chipReportYear, R.id.chipReportMonth, container, year, month, yearChip);
    }

    /** A graph chip group: the percentage or the trend chart. */
    public static void showGraph(int checkedId, ViewGroup container, View percentage, View trend,
            CompoundButton percentageChip) {
        show(checkedId, R.id.chipGraphPercentage, R.id.chipGraphTrend, container, percentage, trend, percentageChip);
    }
}
