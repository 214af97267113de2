/*
 * Handles the reset and save buttons for a financial year's personal details, which come from
 * three spinners. Mode 0 moves each spinner to its first entry. Any other mode stores both the
 * selected position and its displayed text for each spinner in the table_it_personal_details row
 * whose financial_year matches the activity's, then closes the screen. If the save fails, a toast
 * is shown and the screen stays open.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021PersonalDetailsActivity;

public final class PersonalDetailsSaveListener implements View.OnClickListener {
    public final int mode;
    public final ITFY2021PersonalDetailsActivity activity;

    public PersonalDetailsSaveListener(ITFY2021PersonalDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                // Position 0 is the first entry of each spinner; nothing is written to the
                // database here.
                activity.categorySpinner.setSelection(0);
                activity.metroSpinner.setSelection(0);
                activity.childrenSpinner.setSelection(0);
            }
            default -> {
                // Positions and texts are read before the database is opened, and outside the try.
                // getSelectedItem needs a selection, so each spinner must hold at least one entry.
                int ageGroupIndex = activity.categorySpinner.getSelectedItemPosition();
                int metroNonMetroIndex = activity.metroSpinner.getSelectedItemPosition();
                int childrenIndex = activity.childrenSpinner.getSelectedItemPosition();
                String financialYear = activity.financialYear;
                String ageGroupText = activity.categorySpinner.getSelectedItem().toString();
                String metroNonMetroText = activity.metroSpinner.getSelectedItem().toString();
                String childrenText = activity.childrenSpinner.getSelectedItem().toString();
                SQLiteOpenHelper store = activity.formStore;
                // Exceptions while saving are reported, and finish then does not run.
                try {
                    SQLiteDatabase db = store.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    // Each index is stored as its decimal string, beside the spinner's displayed
                    // text; for example, position 2 is stored as "2".
                    values.put("age_group_index", String.valueOf(ageGroupIndex));
                    values.put("age_group_text", ageGroupText);
                    values.put("metro_non_metro_index", String.valueOf(metroNonMetroIndex));
                    values.put("metro_non_metro_text", metroNonMetroText);
                    values.put("no_of_children_index", String.valueOf(childrenIndex));
                    values.put("no_of_children_text", childrenText);
                    // This updates the existing row for the year and never inserts one. A missing
                    // row changes zero rows without error, and finish still runs.
                    db.update("table_it_personal_details", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception ignored) {
                    Toast.makeText(activity, "Could not save personal details", Toast.LENGTH_LONG).show();
                    return;
                }
                // This runs only when the whole try block completed without an exception.
                activity.finish();
            }
        }
    }
}
