/*
 * Handles the capital gains screen of an ITFY2021IncomeCapitalGainsActivity. Mode 0 opens the
 * input activity for the same financial year. Any other mode deletes one capital gains row from
 * the database and then removes that row from the on-screen table.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.rennorix.financeindia.ui.ITFY2021IncomeCapitalGainsActivity;

public final class ITFY2021IncomeCapitalGainsClickListener implements View.OnClickListener {
    public final int mode;
    public final ITFY2021IncomeCapitalGainsActivity activity;

    public ITFY2021IncomeCapitalGainsClickListener(ITFY2021IncomeCapitalGainsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ITFY2021IncomeCapitalGainsActivity activity = this.activity;
                int i = ITFY2021IncomeCapitalGainsActivity.HEADER_COLOR;
                android.content.Intent intent = new android.content.Intent(activity,
                        com.rennorix.financeindia.ui.ITFY2021IncomeCapitalGainsInputActivity.class);
                // The year travels to the input activity as the FINANCIAL_YEAR string extra.
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);

                break;
            }
            default: {
                // the tag of the clicked view holds the row's cgt_id
                ITFY2021IncomeCapitalGainsActivity activity = this.activity;
                // A missing tag throws NullPointerException and a non-numeric one throws
                // NumberFormatException here, before the try, so neither is caught.
                int cgtId = Integer.parseInt(view.getTag().toString());
                SQLiteOpenHelper helper = activity.capitalGainsCalculator;
                try {
                    SQLiteDatabase database = helper.getWritableDatabase();
                    // The id is bound as a string argument; an id with no matching row deletes
                    // nothing, and the row view is still removed.
                    database.delete("table_it_income_capital_gains", "cgt_id = ?", new String[]{String.valueOf(cgtId)});
                    database.close();
                } catch (Exception ignored) {
                    return;
                }

                // The view's parent is the row holding it, and that row's parent is the table it
                // is removed from. The row stays when the delete failed.
                View parent = (View) view.getParent();
                android.view.ViewGroup tableRow = (android.view.ViewGroup) parent.getParent();
                tableRow.removeView(parent);
                // invalidate asks the table to redraw after the row is gone.
                tableRow.invalidate();

                break;
            }
        }
    }
}
