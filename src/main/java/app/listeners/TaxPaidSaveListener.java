/*
 * Serves the clear and save buttons of the tax-paid form, which has four amounts: professional
 * tax, TDS, other taxes and relief. Both modes hide the keyboard and clear the four field errors.
 * Mode 0 then empties the fields. Any other mode parses them with AmountParser and updates the
 * table_it_tax_paid row for the activity's financial year with the four values as text, then
 * closes the screen only if the write raised no exception.
 */
package app.listeners;

import android.content.Context;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023TaxPaidActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class TaxPaidSaveListener implements View.OnClickListener {
    /**
     * Only 0 selects clearing; every other value saves.
     */
    public final int mode;
    public final ITFY2023TaxPaidActivity activity;

    public TaxPaidSaveListener(ITFY2023TaxPaidActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0 -> {
                int defaultCode = ITFY2023TaxPaidActivity.defaultCode;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The professional tax field's window token is used to hide the keyboard for the
                // whole form.
                inputMethodManager.hideSoftInputFromWindow(activity.ptInput.getWindowToken(), 0);
                activity.ptInput.setError(null);
                activity.tdsInput.setError(null);
                activity.otherTaxesInput.setError(null);
                activity.reliefAmountInput.setError(null);
                // The fields are emptied after their errors are cleared, so the form returns to a
                // blank state.
                activity.ptInput.setText("");
                activity.tdsInput.setText("");
                activity.otherTaxesInput.setText("");
                activity.reliefAmountInput.setText("");
            }
            default -> {
                int dafultcode1 = ITFY2023TaxPaidActivity.defaultCode;
                InputMethodManager inputMethodManager2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(activity.ptInput.getWindowToken(), 0);
                activity.ptInput.setError(null);
                activity.tdsInput.setError(null);
                activity.otherTaxesInput.setError(null);
                activity.reliefAmountInput.setError(null);
                BigDecimal zeroValue = BigDecimal.ZERO;
                String financialYear = activity.financialYear;
                // The results are only turned into text inside the try below, so an exception from
                // that conversion shows the failure toast and does not crash the click.
                BigDecimal professionalTax = AmountParser.parse(activity.ptInput);
                BigDecimal tdsDeducted = AmountParser.parse(activity.tdsInput);
                BigDecimal otherTaxes = AmountParser.parse(activity.otherTaxesInput);
                BigDecimal reliefAmount = AmountParser.parse(activity.reliefAmountInput);
                SQLiteOpenHelper store = activity.taxRecordStore;
                // Database failures are reported and the screen stays open, so a failed save
                // does not go unnoticed.
                try {
                    SQLiteDatabase db = store.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    // toString keeps the parsed scale; for example, 200.50 is stored as the text
                    // 200.50.
                    values.put("professional_tax_paid", professionalTax.toString());
                    values.put("tds_deducted", tdsDeducted.toString());
                    values.put("other_tax_paid", otherTaxes.toString());
                    values.put("tax_relief", reliefAmount.toString());
                    // Only an existing row keyed by this year is updated. With no match, zero rows
                    // change, no error is raised and the activity still finishes.
                    db.update("table_it_tax_paid", values, "financial_year = ?", new String[]{financialYear});
                    db.close();
                } catch (Exception ignored) {
                    // The return skips activity.finish, so the typed values remain in the fields.
                    Toast.makeText(activity, "Could not save tax paid details", Toast.LENGTH_LONG).show();
                    return;
                }
                activity.finish();
            }
        }
    }
}
