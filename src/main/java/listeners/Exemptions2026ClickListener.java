/*
 * Every click first hides the soft keyboard and clears the error marks on the four amount fields,
 * then acts by mode. Mode 0 empties the fields and leaves the screen open. Any other mode reads
 * each field as a BigDecimal through AmountParser, writes the four amounts and the year into the
 * year's row of table_it_exemptions, and finishes the activity only if that write throws nothing.
 */
package listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2026ExemptionsActivity;

import java.math.BigDecimal;

import util.AmountParser;

/**
 * Buttons of the FY 2025-26 exemptions screen, as It2025ExemptionsClickListener serves the FY
 * 2024-25 one. Mode 0 clears the four inputs. Any other mode saves them under financialYear and
 * closes the screen.
 */
public final class Exemptions2026ClickListener implements View.OnClickListener {
    public final int mode;
    public final IT2026ExemptionsActivity activity;

    public Exemptions2026ClickListener(IT2026ExemptionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        IT2026ExemptionsActivity a = this.activity;
        ((InputMethodManager) a.getSystemService("input_method")).hideSoftInputFromWindow(a.houseRentField.getWindowToken(), 0);
        // Errors are cleared before the branch, so neither clearing nor saving leaves an old
        // message on a field.
        a.houseRentField.setError(null);
        a.ltaField.setError(null);
        a.childEducationField.setError(null);
        a.uniformBillsField.setError(null);
        switch (mode) {
            case 0:
                a.houseRentField.setText("");
                a.ltaField.setText("");
                a.childEducationField.setText("");
                a.uniformBillsField.setText("");
                return;
            default:
                String financialYear = a.financialYear;
                BigDecimal houseRent = AmountParser.parse(a.houseRentField);
                BigDecimal lta = AmountParser.parse(a.ltaField);
                BigDecimal childEducation = AmountParser.parse(a.childEducationField);
                BigDecimal uniformBills = AmountParser.parse(a.uniformBillsField);
                SQLiteOpenHelper store = a.store;
                // Only the row seeded for this financial year is updated; failures are reported and
                // the screen then stays open.
                try {
                    SQLiteDatabase db = store.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    // Each amount is stored as its BigDecimal text.
                    values.put("house_rent_paid", houseRent.toString());
                    values.put("lta_spent", lta.toString());
                    values.put("children_education_bills", childEducation.toString());
                    values.put("uniform_bills", uniformBills.toString());
                    // When no row holds this financialYear, update changes nothing and throws
                    // nothing, so the screen still closes with nothing saved.
                    db.update("table_it_exemptions", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(a, "Could not save exemptions", Toast.LENGTH_LONG).show();
                    return;
                }
                // This is reached only when the block above threw nothing; after a failure the
                // method has already returned after the toast.
                a.finish();
                return;
        }
    }
}
