/*
 * Handles the reset and save buttons of the personal details screen. Action 0 puts the three
 * spinners back on their first entries. Any other action writes the chosen positions and texts
 * into the row for the activity's financial year and then closes the screen.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2026PersonalDetailsActivity;

public final class It2026PersonalDetailsClickListener implements View.OnClickListener {
    /**
     * 0 means reset; every other value means save.
     */
    public final int action;
    public final IT2026PersonalDetailsActivity activity;

    public It2026PersonalDetailsClickListener(IT2026PersonalDetailsActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                IT2026PersonalDetailsActivity details = this.activity;
                details.categorySpinner.setSelection(0);
                details.metroSpinner.setSelection(0);
                details.childrenSpinner.setSelection(0);
                return;
            }
            default: {
                String[] whereArgs = new String[1];
                IT2026PersonalDetailsActivity details = this.activity;
                int ageGroupIndex = details.categorySpinner.getSelectedItemPosition();
                int metroIndex = details.metroSpinner.getSelectedItemPosition();
                int childrenIndex = details.childrenSpinner.getSelectedItemPosition();
                // Stored as a column and also used as the only where-argument, so just the row for
                // this year is updated.
                String financialYear = whereArgs[0] = details.financialYear;
                // These reads happen before the try block, so problems here never reach the toast
                // below.
                String ageGroupText = details.categorySpinner.getSelectedItem().toString();
                String metroText = details.metroSpinner.getSelectedItem().toString();
                String childrenText = details.childrenSpinner.getSelectedItem().toString();
                SQLiteOpenHelper dataStore = details.taxDataStore;
                try {
                    SQLiteDatabase db = dataStore.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", financialYear);
                    // Each spinner is stored twice: its position as a string and its display text.
                    contentValues.put("age_group_index", String.valueOf(ageGroupIndex));
                    contentValues.put("age_group_text", ageGroupText);
                    contentValues.put("metro_non_metro_index", String.valueOf(metroIndex));
                    contentValues.put("metro_non_metro_text", metroText);
                    contentValues.put("no_of_children_index", String.valueOf(childrenIndex));
                    contentValues.put("no_of_children_text", childrenText);
                    // Updates matching rows only. With no row for this year nothing is saved, yet
                    // the screen still finishes.
                    db.update("table_it_personal_details", contentValues, "financial_year = ?", whereArgs);
                    db.close();
                }
                catch (Exception exception) {
                    // Returning here keeps the screen open after a failed save.
                    Toast.makeText(details, "Could not save personal details", Toast.LENGTH_LONG).show();
                    return;
                }
                // Outside the try, so it runs only when the try block completed without an
                // exception.
                details.finish();
                return;
            }
        }
    }
}
