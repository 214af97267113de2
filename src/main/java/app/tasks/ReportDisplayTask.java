/*
 * Dispatches on kind, casting target to the report task of the matching year, so a kind paired
 * with the other year's task fails with ClassCastException. The fill kinds take payload as a list
 * of pages, each a list of TableRow views; the share kinds take it as a list of file URIs. Filling
 * adds rows, shows the table at spinner position 0 and then enables the reset and calculate
 * buttons.
 */
package app.tasks;

import android.widget.TableLayout;
import android.widget.TableRow;

import com.rennorix.financeindia.ui.IncomeTax2025Activity;
import com.rennorix.financeindia.ui.IncomeTax2026Activity;

import app.listeners.IncomeTax2025ReportTask;
import app.listeners.IncomeTax2026ReportTask;

import java.util.ArrayList;

/**
 * Runnable posted by the FY 2024-25 and FY 2025-26 report tasks, chosen by kind: 26 and 28 put the
 * report pages (lists of table rows) into the screen's report tables, 27 and 29 share the written
 * HTML report files.
 */
public final class ReportDisplayTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int kind;

    // flag is never stored and has no effect, as in ReportCallback.
    public ReportDisplayTask(Object target, Object payload, int kind, boolean flag) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    // Page i goes into the table the report spinner shows at position i.
    private static void fillTables(ArrayList pages, TableLayout[] tables) {
        // Both bounds are checked: pages beyond the six tables are dropped, and with four pages
        // only the first four tables get rows while the last two stay as they were.
        for (int i = 0; i < pages.size() && i < tables.length; i++) {
            for (Object row : (ArrayList) pages.get(i)) {
                tables[i].addView((TableRow) row);
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                IncomeTax2025Activity activity = ((IncomeTax2025ReportTask) target).activity;
                fillTables((ArrayList) payload, new TableLayout[]{activity.reportTable6, activity.reportTable1,
                        activity.reportTable3, activity.reportTable2, activity.reportTable4, activity.reportTable5});
                // Clears whichever table was shown before, so the layout holds only the first
                // table, the one that matches the spinner's position 0.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable6);
                activity.reportTypeSpinner.setSelection(0);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                break;
            }
            case 27:
                // The payload list goes to shareReports unchanged; an empty list still opens the
                // chooser, only without attached files.
                com.google.android.gms.internal.measurement.c5_2.shareReports(((IncomeTax2025ReportTask) target).activity,
                        "Income Tax Reports for FY 2024-25", (ArrayList) payload);
                break;
            case 28: {
                IncomeTax2026Activity activity = ((IncomeTax2026ReportTask) target).activity;
                fillTables((ArrayList) payload, new TableLayout[]{activity.resultTableSix, activity.resultTableOne,
                        activity.resultTableThree, activity.resultTableTwo, activity.resultTableFour, activity.resultTableFive});
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.resultTableSix);
                activity.reportTypeSpinner.setSelection(0);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                break;
            }
            case 29:
                com.google.android.gms.internal.measurement.c5_2.shareReports(((IncomeTax2026ReportTask) target).activity,
                        "Income Tax Reports for FY 2025-26", (ArrayList) payload);
                break;
            // Any kind other than 26 to 29 does nothing.
            default:
                break;
        }
    }
}
