/*
 * Opens the capital-gains input screen for the current financial year, or deletes one
 * capital-gains entry and its row from the on-screen table. The delete path takes the entry id
 * from the clicked view's tag, deletes the matching table_it_income_capital_gains row, and removes
 * the view's parent row from the table only after that call returns without throwing.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.ITFY2023IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeCapitalGainsInputActivity;

public final class ITFY2023IncomeCapitalGainsClickListener implements View.OnClickListener {

    public final int type;
    public final ITFY2023IncomeCapitalGainsActivity activity;

    public ITFY2023IncomeCapitalGainsClickListener(ITFY2023IncomeCapitalGainsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                Intent cgtIntent = new Intent(activity, ITFY2023IncomeCapitalGainsInputActivity.class);
                // The year is passed as the FINANCIAL_YEAR extra, so the opened screen receives
                // the same year.
                cgtIntent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(cgtIntent);
                break;
            }
            default: {
                String[] whereArgs = new String[1];
                // The tag must hold a decimal integer; parseInt runs outside the try, so another
                // value throws out of onClick. Parsing and then String.valueOf normalizes the id,
                // e.g. "07" becomes "7".
                String cgtIdString = v.getTag().toString();
                int cgtIdValue = Integer.parseInt(cgtIdString);
                ITFY2023IncomeCapitalGainsActivity deleteActivity = activity;
                SQLiteOpenHelper helper = deleteActivity.repository;
                try {
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    whereArgs[0] = String.valueOf(cgtIdValue);
                    writableDatabase.delete("table_it_income_capital_gains", "cgt_id = ?", whereArgs);
                    writableDatabase.close();
                } catch (Exception e) {
                    // On any failure the method returns without a message and the row stays on
                    // screen.
                    return;
                }
                //Remove the row from the view and refresh it
                View cgtRow = (View) v.getParent();
                // The clicked view sits inside the row, whose parent is the table.
                ViewGroup tableView = (ViewGroup) cgtRow.getParent();
                tableView.removeView(cgtRow);
                tableView.invalidate();
            }
        }
    }
}
