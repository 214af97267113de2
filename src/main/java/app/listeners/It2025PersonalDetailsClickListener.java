/*
 * Serves the reset and save buttons of the personal-details form for one financial year. Reset
 * moves the age-group, metro and children spinners back to their first entry. Save reads each
 * spinner's position and displayed label, stores both into that year's existing row of
 * table_it_personal_details, and then closes the screen.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025PersonalDetailsActivity;

public final class It2025PersonalDetailsClickListener implements View.OnClickListener {
    /**
     * 0 resets the spinners; any other value saves.
     */
    public final int action;
    public final IT2025PersonalDetailsActivity activity;

    public It2025PersonalDetailsClickListener(IT2025PersonalDetailsActivity iT2025PersonalDetailsActivity, int i) {
        this.action = i;
        this.activity = iT2025PersonalDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                IT2025PersonalDetailsActivity iT2025PersonalDetailsActivity = this.activity;
                // setSelection(0) picks the first entry of each spinner's adapter.
                iT2025PersonalDetailsActivity.categorySpinner.setSelection(0);
                iT2025PersonalDetailsActivity.metroSpinner.setSelection(0);
                iT2025PersonalDetailsActivity.childrenSpinner.setSelection(0);
                return;
            default:
                IT2025PersonalDetailsActivity iT2025PersonalDetailsActivity2 = this.activity;
                // Positions are zero-based, so the first entry of a spinner is stored as the
                // string 0.
                int selectedItemPosition = iT2025PersonalDetailsActivity2.categorySpinner.getSelectedItemPosition();
                int selectedItemPosition2 = iT2025PersonalDetailsActivity2.metroSpinner.getSelectedItemPosition();
                int selectedItemPosition3 = iT2025PersonalDetailsActivity2.childrenSpinner.getSelectedItemPosition();
                String financialYear = iT2025PersonalDetailsActivity2.financialYear;
                String[] strArr = {financialYear};
                // Labels are read outside the try. A spinner with no selected item returns null
                // from getSelectedItem(), which would throw here rather than show the toast.
                String ageGroupText = iT2025PersonalDetailsActivity2.categorySpinner.getSelectedItem().toString();
                String metroText = iT2025PersonalDetailsActivity2.metroSpinner.getSelectedItem().toString();
                String childrenText = iT2025PersonalDetailsActivity2.childrenSpinner.getSelectedItem().toString();
                try {
                    SQLiteDatabase writableDatabase = iT2025PersonalDetailsActivity2.personalStore.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", financialYear);
                    // Each position is stored as a string next to its label, so every spinner
                    // gives two columns.
                    contentValues.put("age_group_index", String.valueOf(selectedItemPosition));
                    contentValues.put("age_group_text", ageGroupText);
                    contentValues.put("metro_non_metro_index", String.valueOf(selectedItemPosition2));
                    contentValues.put("metro_non_metro_text", metroText);
                    contentValues.put("no_of_children_index", String.valueOf(selectedItemPosition3));
                    contentValues.put("no_of_children_text", childrenText);
                    // Only a row already keyed by this year is changed. With no such row, zero
                    // rows change, nothing is thrown, and the screen still finishes.
                    writableDatabase.update("table_it_personal_details", contentValues, "financial_year = ?", strArr);
                    writableDatabase.close();
                } catch (Exception unused) {
                    Toast.makeText(iT2025PersonalDetailsActivity2, "Could not save personal details", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish() runs only when the write did not throw; an exception from it is
                // reported above.
                iT2025PersonalDetailsActivity2.finish();
                return;
        }
    }
}
