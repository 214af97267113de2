/*
 * Handles the two buttons of the exemptions screen, with mode choosing between them: 0 clears the
 * four amount fields, and any other value saves them. Both paths first hide the soft keyboard and
 * clear field errors. Saving parses each field and writes the four amounts as text into the
 * existing table_it_exemptions row for the activity's financial year, through the activity's
 * SQLiteOpenHelper. It closes the screen only when the update finishes without an exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2026ExemptionsActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class ExemptionsClickListener3 implements View.OnClickListener {
    public final int mode;
    public final IT2026ExemptionsActivity activity;

    public ExemptionsClickListener3(IT2026ExemptionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                IT2026ExemptionsActivity activity0 = activity;
                {
                    int defaultNumber = IT2026ExemptionsActivity.DEFAULT_MODE;
                    InputMethodManager imm = (InputMethodManager) activity0.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any view in the window supplies the token needed to hide the keyboard, and
                    // the house rent field is used for both modes.
                    imm.hideSoftInputFromWindow(activity0.houseRentField
                            .getWindowToken(), 0);
                    activity0.houseRentField.setError(null);
                    activity0.ltaField.setError(null);
                    activity0.childEducationField.setError(null);
                    activity0.uniformBillsField.setError(null);

                    // Fields get empty text rather than a zero, so they show blank after a reset;
                    // nothing is written to the database here.
                    activity0.houseRentField.setText("");
                    activity0.ltaField.setText("");
                    activity0.childEducationField.setText("");
                    activity0.uniformBillsField.setText("");
                }

                break;
            default:
                IT2026ExemptionsActivity activity1 = activity;
                {
                    int defaultNumber = IT2026ExemptionsActivity.DEFAULT_MODE;
                    InputMethodManager imm = (InputMethodManager) activity1.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity1.houseRentField
                            .getWindowToken(), 0);
                    activity1.houseRentField.setError(null);
                    activity1.ltaField.setError(null);
                    activity1.childEducationField.setError(null);
                    activity1.uniformBillsField.setError(null);

                    // The one-element array is the bind argument for the single ? in the where
                    // clause of the update below, so it must hold the financial year before update
                    // runs.
                    String[] key = new String[1];
                    String financialYear = key[0] = activity1.financialYear;
                    BigDecimal ZERO = BigDecimal.ZERO;
                    // Parsing happens outside the try block, so only failures from the database
                    // steps lead to the toast below.
                    BigDecimal houseRentPaid = AmountParser.parseAmount(activity1.houseRentField);
                    BigDecimal ltaSpent = AmountParser.parseAmount(activity1.ltaField);
                    BigDecimal childrenEducationBills = AmountParser.parseAmount(activity1.childEducationField);
                    BigDecimal uniformBills = AmountParser.parseAmount(activity1.uniformBillsField);

                    SQLiteOpenHelper store = activity1.store;
                    try {
                        SQLiteDatabase database = store.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("financial_year", financialYear);
                        // Amounts go in as BigDecimal strings, so a parsed value of 12500.50 is
                        // stored as "12500.50" with its scale kept.
                        values.put("house_rent_paid", houseRentPaid.toString());
                        values.put("lta_spent", ltaSpent.toString());
                        values.put("children_education_bills", childrenEducationBills.toString());
                        values.put("uniform_bills", uniformBills.toString());
                        // update changes only a row that already exists for the year; if none
                        // matches, no row is written and no exception is raised, so the screen
                        // still closes.
                        database.update("table_it_exemptions", values, "financial_year = ?", key);
                        database.close();
                    } catch (Exception ignored) {
                        // Returning here skips finish, leaving the screen open with the user's
                        // input in place.
                        Toast.makeText(activity1, "Could not save the amounts", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                activity1.finish();
                break;
        }
    }

}
