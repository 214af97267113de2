/*
 * Saves or resets the three personal-detail spinners for one financial year. Action 0 returns each
 * spinner to position 0 without touching the database. Any other action reads each spinner's
 * position and displayed text, updates the matching row of table_it_personal_details, then closes
 * the screen.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023PersonalDetailsActivity;

public final class PersonalDetailsClickListener implements View.OnClickListener {

    public final int action;
    public final ITFY2023PersonalDetailsActivity activity;

    public PersonalDetailsClickListener(ITFY2023PersonalDetailsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 resets; every other value saves.
        switch (action) {
            case 0: {
                final ITFY2023PersonalDetailsActivity activity = this.activity;
                // Reset only moves the selections; the stored row stays as it was until a save.
                activity.categorySpinner.setSelection(0);
                activity.metroSpinner.setSelection(0);
                activity.childrenSpinner.setSelection(0);
                return;
            }
            default: {
                final ITFY2023PersonalDetailsActivity activity = this.activity;
        /*
        Get user inputs
         */
                int category = activity.categorySpinner.getSelectedItemPosition();
                int metro = activity.metroSpinner.getSelectedItemPosition();
                int children = activity.childrenSpinner.getSelectedItemPosition();
                String FINANCIAL_YEAR = activity.financialYear;
                // The label is whatever toString gives for the adapter's selected item, so the
                // saved text follows the adapter's display text.
                String categoryText = activity.categorySpinner.getSelectedItem().toString();
                String metroText = activity.metroSpinner.getSelectedItem().toString();
                String childrenText = activity.childrenSpinner.getSelectedItem().toString();
        /*
        Insert data into database
         */
                try {
                    // Every value, the integer positions included, is sent as a string.
                    SQLiteDatabase db = activity.taxRecordStore.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", FINANCIAL_YEAR);
                    values.put("age_group_index", String.valueOf(category));
                    values.put("age_group_text", categoryText);
                    values.put("metro_non_metro_index", String.valueOf(metro));
                    values.put("metro_non_metro_text", metroText);
                    values.put("no_of_children_index", String.valueOf(children));
                    values.put("no_of_children_text", childrenText);
                    // This only updates the row for this financial year. Failures are reported,
                    // and the screen then stays open.
                    db.update("table_it_personal_details", values, "financial_year = ?", new String[]{FINANCIAL_YEAR});
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save personal details", Toast.LENGTH_LONG).show();
                    return;
                }
                // Also reached when no row matched, since update then changes nothing without
                // throwing.
                activity.finish();
                return;
            }
        }
    }
}
