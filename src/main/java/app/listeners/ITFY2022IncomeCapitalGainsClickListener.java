/*
 * Handles the capital gains list screen. Action 0 opens the input screen with the current
 * financial year passed as the FINANCIAL_YEAR extra. Any other action deletes one capital gains
 * row from SQLite and then removes that row's view from the list.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.ITFY2022IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeCapitalGainsInputActivity;

public final class ITFY2022IncomeCapitalGainsClickListener implements View.OnClickListener {

    public final ITFY2022IncomeCapitalGainsActivity activity;
    public final int action;

    public ITFY2022IncomeCapitalGainsClickListener(ITFY2022IncomeCapitalGainsActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final ITFY2022IncomeCapitalGainsActivity a = activity;

        switch (action) {

            case 0:

                final Intent intent = new Intent(a, ITFY2022IncomeCapitalGainsInputActivity.class);

                intent.putExtra("FINANCIAL_YEAR", a.financialYear);

                a.startActivity(intent);

                break;

            default:

                final String[] args = new String[1];

                // The clicked button's tag must hold the row's cgt_id as a decimal integer;
                // Integer.parseInt throws otherwise, before the database is touched.
                final int cgtId = Integer.parseInt(v.getTag().toString());

                final SQLiteOpenHelper helper = a.calculator;

                try {

                    final SQLiteDatabase db = helper.getWritableDatabase();

                    final String tableName = "table_it_income_capital_gains";

                    args[0] = String.valueOf(cgtId);

                    // delete removes every row with this cgt_id and its count is not checked, so
                    // the view is removed even when no row matched.
                    db.delete(tableName, "cgt_id = ?", args);

                    db.close();

                } catch (Exception e) {
                    // A failed delete ends the click silently, with no message to the user.
                    return;
                }


                // Expects the button to sit directly inside the row, and the row inside the list
                // container. The row stays on the screen when the delete threw.
                final View row = (View) v.getParent();

                final ViewGroup parent = (ViewGroup) row.getParent();

                parent.removeView(row);

                // Asks the container to redraw once the row is taken out.
                parent.invalidate();
        }
    }
}
