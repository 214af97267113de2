/*
 * Handles the personal-details screen. Action 0 moves the category, metro and children spinners
 * back to their first item. Any other action saves each spinner's position and label into the
 * table_it_personal_details row for the activity's financial year, then closes the screen unless a
 * database call threw.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027PersonalDetailsActivity;

public final class It2027PersonalDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final IT2027PersonalDetailsActivity activity;

    public It2027PersonalDetailsClickListener(IT2027PersonalDetailsActivity companion, int action) {
        this.action = action;
        this.activity = companion;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Resetting changes only the spinners and nothing is written until a later save;
                // each adapter needs at least one item for position 0.
                this.activity.categorySpinner.setSelection(0);
                this.activity.metroSpinner.setSelection(0);
                this.activity.childrenSpinner.setSelection(0);
                return;
            default:
                IT2027PersonalDetailsActivity activity = this.activity;
                // Positions are stored as decimal text alongside the label shown for them; for
                // example, the third entry is saved as "2".
                int ageGroupPos = activity.categorySpinner.getSelectedItemPosition();
                int metroPos = activity.metroSpinner.getSelectedItemPosition();
                int childrenPos = activity.childrenSpinner.getSelectedItemPosition();
                String fy = activity.financialYear;
                // getSelectedItem is used without a null check, so each spinner must have a
                // selection when saving.
                String ageGroupLabel = activity.categorySpinner.getSelectedItem().toString();
                String metroLabel = activity.metroSpinner.getSelectedItem().toString();
                String childrenLabel = activity.childrenSpinner.getSelectedItem().toString();
                SQLiteOpenHelper helper = activity.helper;
                try {
                    SQLiteDatabase db = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", fy);
                    values.put("age_group_index", String.valueOf(ageGroupPos));
                    values.put("age_group_text", ageGroupLabel);
                    values.put("metro_non_metro_index", String.valueOf(metroPos));
                    values.put("metro_non_metro_text", metroLabel);
                    values.put("no_of_children_index", String.valueOf(childrenPos));
                    values.put("no_of_children_text", childrenLabel);
                    // As on the business screen, update touches only a row already keyed by fy.
                    // With no match, nothing is saved, no exception occurs, and the screen still
                    // finishes.
                    db.update("table_it_personal_details", values, "financial_year = ?", new String[]{fy});
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save personal details", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish() runs after the try block only when the write did not throw; a failure is
                // reported above.
                activity.finish();
                return;
        }
    }
}
