/*
 * Handles reset and save on the tax paid screen, with the branch selected by the action code.
 * Reset (0) hides the soft keyboard and clears the text and error of the professional tax, TDS,
 * other taxes and relief inputs. Save (any other code) clears the errors and parses the four
 * inputs with AmountParser. It then updates that financial year's row in table_it_tax_paid through
 * the activity's taxDataStore helper, using the same columns as the 2024 listener, and finishes
 * the activity. A database error shows a short toast instead.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2026TaxPaidActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class It2026TaxPaidClickListener
    implements View.OnClickListener {

    public final IT2026TaxPaidActivity activity;
    /**
     * Only 0 is reset; any other value saves.
     */
    public final int action;

    public It2026TaxPaidClickListener(IT2026TaxPaidActivity it2026TaxPaidActivity, int action) {
        this.action = action;
        this.activity = it2026TaxPaidActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int defaultMode = IT2026TaxPaidActivity.DEFAULT_MODE;
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                // Flag 0 passes no special hide options to the input method manager.
                methodManager.hideSoftInputFromWindow(this.activity.professionalTaxInput.getWindowToken(), 0);
                this.activity.professionalTaxInput.setError(null);
                this.activity.tdsInput.setError(null);
                this.activity.anyOtherTaxesInput.setError(null);
                this.activity.taxReliefAmountInput.setError(null);
                this.activity.professionalTaxInput.setText("");
                this.activity.tdsInput.setText("");
                this.activity.anyOtherTaxesInput.setText("");
                this.activity.taxReliefAmountInput.setText("");
                return;
            }
            default: {
                int defaultMode = IT2026TaxPaidActivity.DEFAULT_MODE;
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                methodManager.hideSoftInputFromWindow(this.activity.professionalTaxInput.getWindowToken(), 0);
                // Errors are cleared first, so a field marked earlier shows no stale message after
                // the save.
                this.activity.professionalTaxInput.setError(null);
                this.activity.tdsInput.setError(null);
                this.activity.anyOtherTaxesInput.setError(null);
                this.activity.taxReliefAmountInput.setError(null);
                BigDecimal amount = BigDecimal.ZERO;
                String financialYear = this.activity.financialYear;
                // The financial year is both the value written to financial_year and the bound
                // argument that picks the row to update.
                String[] whereArgs = {financialYear};
                BigDecimal professionalTax = AmountParser.parse(this.activity.professionalTaxInput);
                BigDecimal tdsDeducted = AmountParser.parse(this.activity.tdsInput);
                BigDecimal otherTax = AmountParser.parse(this.activity.anyOtherTaxesInput);
                BigDecimal taxRelief = AmountParser.parse(this.activity.taxReliefAmountInput);
                SQLiteOpenHelper repository = this.activity.taxDataStore;
                repository.getClass();
                try {
                    // getWritableDatabase sits inside the try, so a failure to open the database
                    // is reported the same way as a failed update.
                    SQLiteDatabase db = repository.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("professional_tax_paid", professionalTax.toString());
                    values.put("tds_deducted", tdsDeducted.toString());
                    values.put("other_tax_paid", otherTax.toString());
                    values.put("tax_relief", taxRelief.toString());
                    // With no row for this year, update changes nothing and raises no exception,
                    // so the screen still closes.
                    db.update("table_it_tax_paid", values, "financial_year = ?", whereArgs);
                    db.close();
                } catch (Exception e) {
                    // On a database error the screen stays open so the entered values are kept.
                    Toast.makeText(this.activity, "Could not save tax paid values", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The screen closes once the update has run without error.
                this.activity.finish();
            }
        }
    }
}
