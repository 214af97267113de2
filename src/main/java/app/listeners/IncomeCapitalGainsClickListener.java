/*
 * Serves two kinds of button on the capital gains list for one financial year. Action 0 opens the
 * input screen and passes the activity's financialYear as the FINANCIAL_YEAR extra. Any other
 * action deletes the row tied to the clicked view from table_it_income_capital_gains through the
 * activity's dataStore helper, and removes the on-screen row only after the database call
 * completes without throwing.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.ITFY2019IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomeCapitalGainsInputActivity;

public final class IncomeCapitalGainsClickListener
    implements View.OnClickListener {

    public final ITFY2019IncomeCapitalGainsActivity activity;
    /**
     * 0 opens the input screen; every other value is treated as a delete click.
     */
    public final int action;

    public IncomeCapitalGainsClickListener(ITFY2019IncomeCapitalGainsActivity itfy2019IncomeCapitalGainsActivity, int action) {
        this.action = action;
        this.activity = itfy2019IncomeCapitalGainsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int headerColor = ITFY2019IncomeCapitalGainsActivity.HEADER_COLOR;
                Intent intent = new Intent(this.activity, ITFY2019IncomeCapitalGainsInputActivity.class);
                intent.putExtra("FINANCIAL_YEAR", this.activity.financialYear);
                this.activity.startActivity(intent);
                return;
            }
            default: {
                // The clicked view's tag holds the id of the capital gains row to delete
                String idCgtValue = v.getTag().toString();
                // A tag whose text is not an integer makes parseInt throw here, before the
                // database is opened.
                int cgtId = Integer.parseInt(idCgtValue);
                SQLiteOpenHelper repository = this.activity.dataStore;
                repository.getClass();
                try {
                    SQLiteDatabase db = repository.getWritableDatabase();
                    // The id is passed as a bound argument rather than joined into the clause; a
                    // delete that matches no row still counts as success, and the row view is
                    // removed.
                    String lanvaRaWhereClause = "cgt_id = ?";
                    String[] lanvaRaWhereArgs = {String.valueOf(cgtId)};
                    db.delete("table_it_income_capital_gains", lanvaRaWhereClause, lanvaRaWhereArgs);
                    db.close();
                } catch (Exception e) {
                    return;
                }
                // The clicked view sits in a row whose parent is the card. The whole row is
                // removed only when the database delete did not throw.
                View parentView = (View) v.getParent();
                ViewGroup viewGroupCard = (ViewGroup) parentView.getParent();
                viewGroupCard.removeView(parentView);
                viewGroupCard.invalidate();
            }
        }
    }
}
