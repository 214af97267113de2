/*
 * Handles three buttons of the loan moratorium screen by action code. Code 0 resets the period
 * field and both spinners. Code 1 validates the period and saves it, together with the two spinner
 * positions, into the row for the activity's loan name. Any other code toggles the help panel. The
 * save goes straight through the activity's SQLite helper and then finishes the screen.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanMoratoriumPeriodActivity;

public final class LoanMoratoriumClickListener implements View.OnClickListener {

    public final LoanMoratoriumPeriodActivity activity;
    public final int action;

    public LoanMoratoriumClickListener(LoanMoratoriumPeriodActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final LoanMoratoriumPeriodActivity a = activity;

        switch (action) {

            case 0:

                ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(a.periodInput.getWindowToken(), 0);
                a.periodInput.setError(null);
                a.periodInput.setText("");
                // Position 0 is the state both spinners return to on reset.
                a.termTypeSpinner.setSelection(0);
                a.interestPaidSpinner.setSelection(0);

                break;

            case 1:

                ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(a.periodInput.getWindowToken(), 0);
                a.periodInput.setError(null);
                final EditText periodInput = a.periodInput;
                final String periodText = periodInput
                        .getText()
                        .toString();

                // A blank period is read as "0", so saving with an empty field stores a zero
                // period instead of showing an error.
                final String inputText = periodText.isEmpty() ? "0" : periodText;

                // -1 marks a value that could not be parsed
                int value = -1;

                try {
                    value = Integer.parseInt(inputText);
                } catch (NumberFormatException e) {
                }

                // Any negative number, including a typed -1, gets the same error as the marker.
                if (value < 0) {
                    periodInput.setError("Enter Moratorium Period");
                } else {

                    // Spinner positions, not their labels, are stored, so reordering the spinner
                    // entries changes the meaning of saved rows.
                    final int selectedTerm = a.termTypeSpinner.getSelectedItemPosition();
                    final int isInterest = a.interestPaidSpinner.getSelectedItemPosition();

                    final String[] args = {
                            a.loanName
                    };

                    final SQLiteDatabase db = a.repository.getWritableDatabase();

                    final ContentValues values = new ContentValues();

                    // All three values are stored as decimal strings, e.g. a period of 6 as "6"
                    // and the second interest option as "1".
                    values.put("loan_moratorium_period", String.valueOf(value));
                    values.put("loan_moratorium_period_type", String.valueOf(selectedTerm));
                    values.put("loan_moratorium_interest_paid", String.valueOf(isInterest));

                    final String tableName = "table_loan_moratorium_period";

                    // Only the row whose loan_name matches is changed; no row is inserted if none
                    // exists.
                    db.update(tableName, values, "loan_name = ?", args);

                    db.close();

                    a.finish();
                }


                break;

            default:

                // The icon follows the panel: expand_more while it is hidden, expand_less while it
                // is shown.
                if (a.helpContent.getVisibility() == View.VISIBLE) {
                    a.helpToggleIcon.setImageResource(R.drawable.expand_more);
                    a.helpContent.setVisibility(View.GONE);
                } else {
                    a.helpToggleIcon.setImageResource(R.drawable.expand_less);
                    a.helpContent.setVisibility(View.VISIBLE);
                }

        }
    }
}
