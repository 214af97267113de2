/*
 * Handles the reset and save buttons of a personal details form made of three spinners. Action 0
 * moves all three to their first item. Any other action stores each spinner's position and its
 * item text for the activity's financial year and closes the screen when the write does not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022PersonalDetailsActivity;

public final class ITFY2022PersonalDetailsClickListener implements View.OnClickListener {
    /**
     * 0 resets the form; any other value saves it.
     */
    public final int action;
    public final ITFY2022PersonalDetailsActivity activity;

    public ITFY2022PersonalDetailsClickListener(ITFY2022PersonalDetailsActivity activity, int action) {
        super();

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // This reset touches only the three spinners; no keyboard or error handling is
                // done here.
                activity.categorySpinner.setSelection(0);
                activity.metroSpinner.setSelection(0);
                activity.childrenSpinner.setSelection(0);

                break;
            default:
                // Both the position and the text are kept: for example, the second item of the
                // metro spinner gives index "1" along with that item's label as text.
                final int categoryCode = activity.categorySpinner.getSelectedItemPosition();
                final int metroCode = activity.metroSpinner.getSelectedItemPosition();
                final int childrenCode = activity.childrenSpinner.getSelectedItemPosition();

                final String financialYear = activity.financialYear;

                // getSelectedItem() returns the adapter's object for the current position, and
                // toString() turns it into the stored text.
                final String categoryText = activity.categorySpinner.getSelectedItem().toString();
                final String metroText = activity.metroSpinner.getSelectedItem().toString();
                final String childrenText = activity.childrenSpinner.getSelectedItem().toString();

                SQLiteOpenHelper soh = activity.dbHelper;

                try {
                    SQLiteDatabase sqLiteDatabase = soh.getWritableDatabase();

                    ContentValues contentValues = new ContentValues();

                    contentValues.put("financial_year", financialYear);
                    contentValues.put("age_group_index", String.valueOf(categoryCode));
                    contentValues.put("age_group_text", categoryText);
                    contentValues.put("metro_non_metro_index", String.valueOf(metroCode));
                    contentValues.put("metro_non_metro_text", metroText);
                    contentValues.put("no_of_children_index", String.valueOf(childrenCode));
                    contentValues.put("no_of_children_text", childrenText);

                    // This updates only an existing row for this year, since an update adds none.
                    // A failure here is reported and finish() does not run.
                    sqLiteDatabase.update("table_it_personal_details", contentValues, "financial_year = ?", new String[]{financialYear});
                    sqLiteDatabase.close();
                } catch (Exception ignored) {
                    // The exception is dropped; a toast is shown and return keeps the screen open.
                    Toast.makeText(activity, "Could not save personal details", Toast.LENGTH_LONG).show();
                    return;
                }

                activity.finish();
        }
    }
}
