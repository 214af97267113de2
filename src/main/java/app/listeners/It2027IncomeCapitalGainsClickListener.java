/*
 * Serves the capital gains list screen, and the mode picks the action. Mode 0 opens the input
 * screen, passing the activity's financial year as the FINANCIAL_YEAR extra. Any other mode
 * deletes the clicked entry from table_it_income_capital_gains and then removes its row from the
 * layout.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.IT2027IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2027IncomeCapitalGainsInputActivity;

public final class It2027IncomeCapitalGainsClickListener implements View.OnClickListener {

    public final int mode;
    public final IT2027IncomeCapitalGainsActivity activity;

    public It2027IncomeCapitalGainsClickListener(IT2027IncomeCapitalGainsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {

            case 0: {
                final String[][] HEADERS = IT2027IncomeCapitalGainsActivity.headerRows;
                Intent showActivity = new Intent(activity, IT2027IncomeCapitalGainsInputActivity.class);
                showActivity.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(showActivity);
                return;
            }
            default: {
                String[] whereArgs = new String[1];
                // The clicked view's tag must hold the entry's integer id. A tag of "7" deletes
                // the row with cgt_id 7, while a missing or non-numeric tag throws here, before
                // the try is reached.
                int cgtId = Integer.parseInt(view.getTag().toString());
                SQLiteOpenHelper helper = activity.repository;
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    whereArgs[0] = String.valueOf(cgtId);
                    db.delete("table_it_income_capital_gains", "cgt_id = ?", whereArgs);
                    db.close();
                } catch (Exception e) {
                    // On failure the row stays on screen and no message is shown.
                    return;
                }
                // Remove the row that holds the clicked view
                View layout = (View) view.getParent();
                // This runs only when the delete did not throw.
                ViewGroup layoutParent = (ViewGroup) layout.getParent();
                // This relies on the clicked view sitting directly inside the row, which in turn
                // sits directly inside a ViewGroup. With deeper nesting, a different view would be
                // removed.
                layoutParent.removeView(layout);
                layoutParent.invalidate();
                return;
            }
        }
    }

}
