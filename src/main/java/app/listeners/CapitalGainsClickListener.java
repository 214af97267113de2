package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.IT2024IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2024IncomeCapitalGainsInputActivity;

/**
 * action 0 opens the input screen for the activity's financial year; any other value deletes the
 * row whose button was tapped.
 */
public final class CapitalGainsClickListener implements View.OnClickListener {
    public final int action;
    public final IT2024IncomeCapitalGainsActivity activity;

    public CapitalGainsClickListener(IT2024IncomeCapitalGainsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                String[][] persion = IT2024IncomeCapitalGainsActivity.TABLE_HEADERS;
                Intent intent = new Intent(activity, IT2024IncomeCapitalGainsInputActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            }
            default:{
                // The row id is kept in the delete button's tag
                String[] whereArgs = new String[1];
                // The tag must hold integer text, or parseInt throws NumberFormatException before
                // anything is deleted.
                int id = Integer.parseInt(view.getTag().toString());
                SQLiteOpenHelper store = activity.store;
                try {
                    SQLiteDatabase database = store.getWritableDatabase();
                    whereArgs[0] = String.valueOf(id);
                    database.delete("table_it_income_capital_gains", "cgt_id = ?", whereArgs);
                    database.close();
                } catch (Exception e) {
                    return;
                }
                // The row is removed from the screen only when the delete did not throw. This
                // relies on the button sitting directly inside the row and the row directly
                // inside the table.
                View rowView = (View) view.getParent();
                ViewGroup tableView = (ViewGroup) rowView.getParent();
                tableView.removeView(rowView);
                tableView.invalidate();
                break;
            }
        }
    }
}
