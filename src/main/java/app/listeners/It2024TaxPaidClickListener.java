/*
 * Backs the reset and save buttons of the tax paid form for one financial year. Action 0 hides the
 * keyboard and blanks the professional tax, TDS, other taxes and relief fields along with their
 * errors. Any other action parses those four fields with AmountParser, writes them as strings into
 * that year's row of table_it_tax_paid through the activity's databaseHelper, and finishes the
 * activity. If the database work throws, a long toast is shown and the form stays open.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024TaxPaidActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class It2024TaxPaidClickListener
    implements View.OnClickListener {

    public final IT2024TaxPaidActivity activity;
    /**
     * 0 means reset; all other values mean save.
     */
    public final int action;

    public It2024TaxPaidClickListener(IT2024TaxPaidActivity it2024TaxPaidActivity, int action) {
        this.action = action;
        this.activity = it2024TaxPaidActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int defaultMode = IT2024TaxPaidActivity.DEFAULT_MODE;
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                // The professional tax field's window token identifies the window whose keyboard
                // is hidden; flag 0 requests no special hide options.
                methodManager.hideSoftInputFromWindow(this.activity.professionalTaxEdit.getWindowToken(), 0);
                this.activity.professionalTaxEdit.setError(null);
                this.activity.tdsEdit.setError(null);
                this.activity.anyOtherTaxesEdit.setError(null);
                this.activity.reliefAmountEdit.setError(null);
                this.activity.professionalTaxEdit.setText("");
                this.activity.tdsEdit.setText("");
                this.activity.anyOtherTaxesEdit.setText("");
                this.activity.reliefAmountEdit.setText("");
                return;
            }
            default: {
                int defaultMode = IT2024TaxPaidActivity.DEFAULT_MODE;
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                methodManager.hideSoftInputFromWindow(this.activity.professionalTaxEdit.getWindowToken(), 0);
                this.activity.professionalTaxEdit.setError(null);
                this.activity.tdsEdit.setError(null);
                this.activity.anyOtherTaxesEdit.setError(null);
                this.activity.reliefAmountEdit.setError(null);
                BigDecimal amount = BigDecimal.ZERO;
                String financialYear = this.activity.financialYear;
                // This is the single bound argument for the financial_year = ? clause of the
                // update.
                String[] whereArgs = {financialYear};
                // All four amounts are parsed before the database is opened, so the try block
                // covers only the database work.
                BigDecimal professionalTax = AmountParser.parse(this.activity.professionalTaxEdit);
                BigDecimal tdsDeducted = AmountParser.parse(this.activity.tdsEdit);
                BigDecimal otherTax = AmountParser.parse(this.activity.anyOtherTaxesEdit);
                BigDecimal taxRelief = AmountParser.parse(this.activity.reliefAmountEdit);
                SQLiteOpenHelper repository = this.activity.databaseHelper;
                repository.getClass();
                try {
                    SQLiteDatabase db = repository.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("professional_tax_paid", professionalTax.toString());
                    values.put("tds_deducted", tdsDeducted.toString());
                    values.put("other_tax_paid", otherTax.toString());
                    values.put("tax_relief", taxRelief.toString());
                    // update touches only an existing row for the year; if none exists, nothing is
                    // stored, no error is raised, and the activity still finishes.
                    db.update("table_it_tax_paid", values, "financial_year = ?", whereArgs);
                    db.close();
                } catch (Exception e) {
                    // Database errors are reported and the screen stays open
                    Toast.makeText(this.activity, "Could not save tax paid details", Toast.LENGTH_LONG).show();
                    return;
                }
                // This runs only when the save did not throw.
                this.activity.finish();
            }
        }
    }
}
