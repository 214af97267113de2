/*
 * Handles clicks on the IT2025 capital-gains list screen. Mode 0 opens the input screen for the
 * activity's current financial year. Any other mode deletes the entry whose id sits in the clicked
 * view's tag, then removes that entry's row from its table.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.IT2025IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.IT2025IncomeCapitalGainsInputActivity;

public final class It2025IncomeCapitalGainsClickListener implements View.OnClickListener {
    /**
     * 0 opens the input screen; every other value, negative included, is the delete action.
     */
    private final int mode;

    private final IT2025IncomeCapitalGainsActivity activity;

    public It2025IncomeCapitalGainsClickListener(IT2025IncomeCapitalGainsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode)
        {
            case 0:
                Intent i = new Intent(activity, IT2025IncomeCapitalGainsInputActivity.class);
                // The extra's key is a literal here, so whatever reads it has to use the same
                // string.
                i.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(i);
                break;
            default:
                // The clicked view's tag holds the id of the entry to delete
                int cgldId = Integer.parseInt(v.getTag().toString());
                // The id is bound through the ? placeholder via the argument array, not pasted
                // into the clause. A null tag or one that isn't an integer has already thrown
                // above, before any database call.
                StringBuilder whereClause = new StringBuilder("cgt_id").append(" = ?");

                // On a database failure the row stays on the screen, as the delete did not
                // happen.
                try {
                    SQLiteDatabase db = activity.store.getWritableDatabase();
                    db.delete("table_it_income_capital_gains", whereClause.toString(),
                            new String[] { String.valueOf(cgldId) });
                    db.close();
                }catch (Exception ignored){
                    return;
                }
                // The clicked view's parent is taken as the row and the row's parent as the table.
                // The view must therefore sit directly in the row, and the row directly in the
                // table. The row is removed even when no database row matched the id, since delete
                // then simply affects nothing.
                View row = (View) v.getParent();
                ViewGroup table = (ViewGroup) row.getParent();
                table.removeView(row);
                // Requests a redraw of the table after the row has been taken out.
                table.invalidate();
                break;

        }

    }
}
