/*
 * Resets or saves personal details chosen with three spinners, depending on the action code. Code
 * 0 sets each spinner to its first item. Any other code stores each spinner's position and
 * displayed text into the table_it_personal_details row for the activity's financial year, then
 * closes the screen if the write did not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2019PersonalDetailsActivity;

public final class ITPersonalDetailsClickListener
implements View.OnClickListener
{
    public final ITFY2019PersonalDetailsActivity activity;

    public final int action;


    public ITPersonalDetailsClickListener(ITFY2019PersonalDetailsActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        switch(action) {

            case 0:
                // Only the selections change; nothing is written to the database until the save
                // path runs.
                activity.categorySpinner.setSelection(0);
                activity.metroSpinner.setSelection(0);
                activity.childrenSpinner.setSelection(0);
                break;

            default:

                // Both the position and its label text are saved for each spinner. For example,
                // position 1 goes in as "1" beside the toString of the selected item.
                int categoryIndex = activity.categorySpinner.getSelectedItemPosition();
                int metroIndex = activity.metroSpinner.getSelectedItemPosition();
                int childrenIndex = activity.childrenSpinner.getSelectedItemPosition();
                String financialYear = activity.financialYear;

                String categoryText = activity.categorySpinner.getSelectedItem().toString();
                String metroText = activity.metroSpinner.getSelectedItem().toString();
                String childrenText = activity.childrenSpinner.getSelectedItem().toString();

                SQLiteOpenHelper dataStore = activity.dataStore;
                try {
                    SQLiteDatabase db = dataStore.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("age_group_index", String.valueOf(categoryIndex));
                    values.put("age_group_text", categoryText);
                    values.put("metro_non_metro_index", String.valueOf(metroIndex));
                    values.put("metro_non_metro_text", metroText);
                    values.put("no_of_children_index", String.valueOf(childrenIndex));
                    values.put("no_of_children_text", childrenText);
                    // Rows are updated, never inserted, keyed by the financial year. With no
                    // matching row nothing is written, yet the screen still finishes.
                    db.update("table_it_personal_details", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception e) {
                    // the screen stays open when saving fails so the selections are kept
                    Toast.makeText(activity, "Could not save personal details", Toast.LENGTH_SHORT).show();
                    return;
                }

                activity.finish();
                break;
        }

    }

}
