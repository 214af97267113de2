/*
 * Handles the two buttons of the 2018 personal-details screen. Mode 0 sets the category, metro and
 * children spinners back to their first entries. Any other mode writes the three selections into
 * table_it_personal_details for the activity's financialYear and closes the screen. Each selection
 * is saved twice, as its position and as its displayed text.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2018PersonalDetailsActivity;

public final class ItFy2018PersonalDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final ITFY2018PersonalDetailsActivity activity;

    public ItFy2018PersonalDetailsClickListener(ITFY2018PersonalDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ITFY2018PersonalDetailsActivity personalDetailsActivity = activity;
                personalDetailsActivity.categorySpinner.setSelection(0);
                personalDetailsActivity.metroSpinner.setSelection(0);
                personalDetailsActivity.childrenSpinner.setSelection(0);
                return;
            }
            default: {
                String[] identifierArgs;
                ITFY2018PersonalDetailsActivity personalDetailsActivity = activity;
                int selectedAgeIndex = personalDetailsActivity.categorySpinner.getSelectedItemPosition();
                int selectedLocationIndex = personalDetailsActivity.metroSpinner.getSelectedItemPosition();
                int selectedChildrenIndex = personalDetailsActivity.childrenSpinner.getSelectedItemPosition();
                // The one-element array serves both as the stored financial_year value and as the
                // bind argument of the WHERE clause, so both name the same year.
                identifierArgs = new String[]{personalDetailsActivity.financialYear};
                String selectedAgeLabel = personalDetailsActivity.categorySpinner.getSelectedItem().toString();
                String selectedLocationLabel = personalDetailsActivity.metroSpinner.getSelectedItem().toString();
                String selectedChildrenLabel = personalDetailsActivity.childrenSpinner.getSelectedItem().toString();
                SQLiteOpenHelper databaseHelper = personalDetailsActivity.taxDataStore;
                try {
                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", identifierArgs[0]);
                    // Positions are stored as strings next to their label text; for example, a
                    // third spinner entry becomes "2".
                    values.put("age_group_index", String.valueOf(selectedAgeIndex));
                    values.put("age_group_text", selectedAgeLabel);
                    values.put("metro_non_metro_index", String.valueOf(selectedLocationIndex));
                    values.put("metro_non_metro_text", selectedLocationLabel);
                    values.put("no_of_children_index", String.valueOf(selectedChildrenIndex));
                    values.put("no_of_children_text", selectedChildrenLabel);
                    // update only changes rows whose financial_year matches; when none matches it
                    // affects nothing, raises no error, and the screen still finishes.
                    database.update("table_it_personal_details", values, "financial_year = ?", identifierArgs);
                    database.close();
                } catch (Exception ignored) {
                    // Any failure in opening or writing the database shows a toast and returns
                    // before finish, keeping the screen open with the selections still set.
                    Toast.makeText(personalDetailsActivity, "Could not save personal details", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the save did not throw.
                personalDetailsActivity.finish();
            }
        }
    }
}
