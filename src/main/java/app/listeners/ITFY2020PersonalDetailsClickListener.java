/*
 * Handles the personal details screen's buttons, chosen by mode: 0 resets the category, metro and
 * children spinners, and any other value saves them. Saving reads both the position and the
 * displayed text of each spinner. It writes all six values, plus the financial year, into the
 * table_it_personal_details row for the activity's year. The activity closes only when that update
 * completes without throwing; on failure a toast is shown and the screen stays open.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020PersonalDetailsActivity;

public final class ITFY2020PersonalDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final ITFY2020PersonalDetailsActivity activity;

    public ITFY2020PersonalDetailsClickListener(ITFY2020PersonalDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    ITFY2020PersonalDetailsActivity activity0 = activity;
                    // Position 0 is the first entry of each spinner's adapter, and a reset writes
                    // nothing to the database.
                    activity0.categorySpinner.setSelection(0);
                    activity0.metroSpinner.setSelection(0);
                    activity0.childrenSpinner.setSelection(0);
                }

                break;
            default:
                String[] key = new String[1];
                ITFY2020PersonalDetailsActivity activity1 = activity;
                        // Both the position and the text are stored, so a spinner showing its
                        // third entry saves index "2" alongside that entry's label.
                        int categoryIndex = activity1.categorySpinner
                                .getSelectedItemPosition();
                        int metroIndex = activity1.metroSpinner
                                .getSelectedItemPosition();
                        int childrenIndex = activity1.childrenSpinner
                                .getSelectedItemPosition();

                        String financialYear = activity1.financialYear;
                        // The single-element array supplies the value for the ? in the update's
                        // where clause.
                        key[0] = financialYear;
                        // getSelectedItem returns null when a spinner has no selection, so each
                        // spinner must hold at least one item before save is pressed.
                        String categoryText = activity1.categorySpinner
                                .getSelectedItem().toString();
                        String metroText = activity1.metroSpinner
                                .getSelectedItem().toString();
                        String childrenText = activity1.childrenSpinner
                                .getSelectedItem().toString();

                        SQLiteOpenHelper repository = activity1.repository;
                        try {
                            SQLiteDatabase database = repository.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("financial_year", financialYear);
                            values.put("age_group_index", String.valueOf(categoryIndex));
                            values.put("age_group_text", categoryText);
                            values.put("metro_non_metro_index", String.valueOf(metroIndex));
                            values.put("metro_non_metro_text", metroText);
                            values.put("no_of_children_index", String.valueOf(childrenIndex));
                            values.put("no_of_children_text", childrenText);
                            // Only an existing row for the year is changed; with no matching row
                            // the update affects nothing and the screen still finishes.
                            database.update("table_it_personal_details", values, "financial_year = ?", key);
                            database.close();
                        } catch (Exception ignored) {
                            Toast.makeText(activity1, "Could not save personal details", Toast.LENGTH_LONG).show();
                            return;
                        }
                activity1.finish();
                break;
        }
    }

}
