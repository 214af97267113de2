/*
 * Handles two kinds of click on IT2026IncomeCapitalGainsActivity, picked by the action given at
 * construction. Action 0 opens IT2026IncomeCapitalGainsInputActivity with the activity's
 * financialYear under FINANCIAL_YEAR. Any other value deletes one row of
 * table_it_income_capital_gains, matched on cgt_id, and then takes that row off the on-screen
 * table.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.IT2026IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2026IncomeCapitalGainsInputActivity;

public final class CapitalGains2026ClickListener implements View.OnClickListener {
    public final int action;
    public final IT2026IncomeCapitalGainsActivity activity;

    public CapitalGains2026ClickListener(IT2026IncomeCapitalGainsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                String[][] persion = IT2026IncomeCapitalGainsActivity.tableHeaders;
                Intent intent = new Intent(activity, IT2026IncomeCapitalGainsInputActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            default:{
                // The row id is kept in the delete button's tag
                String[] whereArgs = new String[1];
                // Reading the tag sits outside the try, so a null tag or a non-integer tag throws
                // out of onClick instead of being caught below.
                int id = Integer.parseInt(view.getTag().toString());
                SQLiteOpenHelper store = activity.store;
                try {
                    SQLiteDatabase database = store.getWritableDatabase();
                    whereArgs[0] = String.valueOf(id);
                    // The id travels as a bound argument. A delete that matches no row does not
                    // throw, so the row still leaves the screen.
                    database.delete("table_it_income_capital_gains", "cgt_id = ?", whereArgs);
                    database.close();
                } catch (Exception e) {
                    return;
                }
                // The view is removed only when the delete did not throw. The button's parent
                // must be the row, and the row's parent the table.
                View rowView = (View) view.getParent();
                ViewGroup tableView = (ViewGroup) rowView.getParent();
                tableView.removeView(rowView);
                tableView.invalidate();
                break;
            }
        }
    }
}
