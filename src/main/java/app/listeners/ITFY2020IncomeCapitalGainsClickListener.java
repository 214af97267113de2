/*
 * Handles taps on the capital-gains list screen for one financial year. Action 0 opens the entry
 * screen, and any other action deletes one capital-gains record and removes its row from the list.
 * The record id comes from the tapped view's tag. The row removed is that view's parent, so each
 * list row must carry the id in the tag of the view that has this listener.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.ITFY2020IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeCapitalGainsInputActivity;

public final class ITFY2020IncomeCapitalGainsClickListener implements View.OnClickListener {
    /**
     * 0 opens the entry screen; any other value deletes.
     */
    public final int action;
    public final ITFY2020IncomeCapitalGainsActivity activity;

    public ITFY2020IncomeCapitalGainsClickListener(ITFY2020IncomeCapitalGainsActivity iTFY2020IncomeCapitalGainsActivity, int i) {
        this.action = i;
        this.activity = iTFY2020IncomeCapitalGainsActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        ITFY2020IncomeCapitalGainsActivity iTFY2020IncomeCapitalGainsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ITFY2020IncomeCapitalGainsActivity.headerColor;
                Intent intent = new Intent(iTFY2020IncomeCapitalGainsActivity, (Class<?>) ITFY2020IncomeCapitalGainsInputActivity.class);
                // The entry screen gets the same year, so its records are tied to the list being
                // shown.
                intent.putExtra("FINANCIAL_YEAR", iTFY2020IncomeCapitalGainsActivity.financialYear);
                iTFY2020IncomeCapitalGainsActivity.startActivity(intent);
                return;
            default:
                // Parsing happens before the try. A missing or non-integer tag therefore throws
                // out of onClick, and nothing is deleted or removed.
                int parseInt = Integer.parseInt(v.getTag().toString());
                try {
                    SQLiteDatabase writableDatabase = iTFY2020IncomeCapitalGainsActivity.taxDataRepository.getWritableDatabase();
                    String[] strArr = {String.valueOf(parseInt)};
                    // The match is by cgt_id alone. If no row has that id, delete removes nothing
                    // and throws nothing, so the list row below is still taken off the screen.
                    writableDatabase.delete("table_it_income_capital_gains", "cgt_id = ?", strArr);
                    writableDatabase.close();
                } catch (Exception unused) {
                    return;
                }
                // remove the row that holds the clicked button
                View view = (View) v.getParent();
                // This expects the button directly inside the row and the row directly inside a
                // ViewGroup. The row stays when the delete failed.
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                viewGroup.removeView(view);
                viewGroup.invalidate();
                return;
        }
    }
}
