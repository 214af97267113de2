/*
 * Resets or saves the two loan-settings choices for one named loan. Action 0 moves both spinners
 * to their first entry. Any other action stores each spinner's position as a string in the loan's
 * row of table_loan_settings and then closes the screen.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.rennorix.financeindia.ui.LoanSettingsActivity;

public final class LoanSettingsClickListener implements View.OnClickListener {
    /**
     * 0 resets; any other value saves.
     */
    public final int action;
    public final LoanSettingsActivity activity;

    public LoanSettingsClickListener(LoanSettingsActivity loanSettingsActivity, int i) {
        this.action = i;
        this.activity = loanSettingsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.extraRepaymentsSpinner.setSelection(0);
                this.activity.interestRateChangesSpinner.setSelection(0);
                return;
            default:
                LoanSettingsActivity loanSettingsActivity = this.activity;
                int selectedItemPosition = loanSettingsActivity.extraRepaymentsSpinner.getSelectedItemPosition();
                int selectedItemPosition2 = loanSettingsActivity.interestRateChangesSpinner.getSelectedItemPosition();
                // Rows are matched by loan name, so every row with that name gets the same
                // settings.
                String[] strArr = {loanSettingsActivity.loanName};
                // No try surrounds the write. A database exception leaves onClick before close()
                // and finish() run.
                SQLiteDatabase writableDatabase = loanSettingsActivity.loanSettingsStore.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // Only positions are stored, not labels, so the saved meaning depends on the order
                // of each spinner's entries.
                contentValues.put("effect_of_extra_repayments", String.valueOf(selectedItemPosition));
                contentValues.put("effect_of_interest_rate_changes", String.valueOf(selectedItemPosition2));
                writableDatabase.update("table_loan_settings", contentValues, "loan_name = ?", strArr);
                writableDatabase.close();
                loanSettingsActivity.finish();
                return;
        }
    }
}
