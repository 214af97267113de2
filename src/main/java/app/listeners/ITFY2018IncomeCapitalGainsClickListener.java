/*
 * Handles taps on a capital gains list screen in one of two roles fixed at construction. Mode 0
 * opens the input screen for the activity's financial year. Any other mode deletes the database
 * row whose id is in the tapped view's tag, then removes the card holding that view from its
 * container.
 */
package app.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.rennorix.financeindia.ui.ITFY2018IncomeCapitalGainsActivity;
import com.rennorix.financeindia.ui.ITFY2018IncomeCapitalGainsInputActivity;

public final class ITFY2018IncomeCapitalGainsClickListener implements View.OnClickListener {

    // 0 opens the input screen, any other value deletes the tapped entry
    public final int mode;
    public final ITFY2018IncomeCapitalGainsActivity activity;

    public ITFY2018IncomeCapitalGainsClickListener(ITFY2018IncomeCapitalGainsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                final int REQUEST_CODE = ITFY2018IncomeCapitalGainsActivity.gridColor;
                // The year goes under the key FINANCIAL_YEAR, so the input screen works on the
                // year shown here.
                Intent intent = new Intent(activity, ITFY2018IncomeCapitalGainsInputActivity.class);
                intent.putExtra("FINANCIAL_YEAR", activity.financialYear);
                activity.startActivity(intent);
                break;
            default:
                String[] conditions = new String[1];
                // The tag must hold the entry's id as decimal text; a tag of "12" deletes the row
                // with cgt_id 12. This parse runs outside the try.
                int cardId = Integer.parseInt(view.getTag().toString());
                SQLiteOpenHelper dbHelper = activity.repository;
                // If opening the database or deleting fails, the card stays on the screen.
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    conditions[0] = String.valueOf(cardId);
                    db.delete("table_it_income_capital_gains", "cgt_id = ?", conditions);
                    db.close();
                } catch (Exception ignored) {
                    return;
                }
                // The tapped view sits directly inside the card, and the card directly inside the
                // list container, so removing the card from that container takes the whole entry
                // off screen.
                View card = (View) view.getParent();
                ViewGroup cardParent = (ViewGroup) card.getParent();
                cardParent.removeView(card);
                cardParent.invalidate();
                break;
        }
    }
}
