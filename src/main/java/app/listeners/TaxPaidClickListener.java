/*
 * Handles the reset and save buttons of the IT2027TaxPaidActivity form for one financial year.
 * Both paths hide the keyboard and clear errors on the professional tax, TDS, other taxes and tax
 * relief fields. Reset empties those fields. Save parses each field into a BigDecimal and updates
 * that year's row in table_it_tax_paid through the activity's helper, using the same table name
 * and columns as It2025TaxPaidClickListener. A failed write shows a toast and keeps the screen
 * open.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027TaxPaidActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class TaxPaidClickListener implements View.OnClickListener {
    /**
     * 0 resets; any other value saves.
     */
    public final int action;
    public final IT2027TaxPaidActivity activity;

    public TaxPaidClickListener(IT2027TaxPaidActivity iT2027TaxPaidActivity, int i) {
        this.action = i;
        this.activity = iT2027TaxPaidActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        IT2027TaxPaidActivity iT2027TaxPaidActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = IT2027TaxPaidActivity.DEFAULT_VALUE;
                ((InputMethodManager) iT2027TaxPaidActivity.getSystemService("input_method")).hideSoftInputFromWindow(iT2027TaxPaidActivity.professionalTaxInput.getWindowToken(), 0);
                // Errors are cleared before the text, so no field keeps a message for a value that
                // is gone.
                iT2027TaxPaidActivity.professionalTaxInput.setError(null);
                iT2027TaxPaidActivity.tdsInput.setError(null);
                iT2027TaxPaidActivity.anyOtherTaxesInput.setError(null);
                iT2027TaxPaidActivity.taxReliefInput.setError(null);
                iT2027TaxPaidActivity.professionalTaxInput.setText("");
                iT2027TaxPaidActivity.tdsInput.setText("");
                iT2027TaxPaidActivity.anyOtherTaxesInput.setText("");
                iT2027TaxPaidActivity.taxReliefInput.setText("");
                return;
            default:
                int i3 = IT2027TaxPaidActivity.DEFAULT_VALUE;
                ((InputMethodManager) iT2027TaxPaidActivity.getSystemService("input_method")).hideSoftInputFromWindow(iT2027TaxPaidActivity.professionalTaxInput.getWindowToken(), 0);
                iT2027TaxPaidActivity.professionalTaxInput.setError(null);
                iT2027TaxPaidActivity.tdsInput.setError(null);
                iT2027TaxPaidActivity.anyOtherTaxesInput.setError(null);
                iT2027TaxPaidActivity.taxReliefInput.setError(null);
                BigDecimal bigDecimal = BigDecimal.ZERO;
                String financialYear = iT2027TaxPaidActivity.financialYear;
                // This is bound to the financial_year = ? placeholder of the update.
                String[] strArr = {financialYear};
                // Parsing happens outside the try, so only exceptions raised within the try lead
                // to the toast.
                BigDecimal t4 = AmountParser.parse(iT2027TaxPaidActivity.professionalTaxInput);
                BigDecimal t5 = AmountParser.parse(iT2027TaxPaidActivity.tdsInput);
                BigDecimal t6 = AmountParser.parse(iT2027TaxPaidActivity.anyOtherTaxesInput);
                BigDecimal t7 = AmountParser.parse(iT2027TaxPaidActivity.taxReliefInput);
                try {
                    SQLiteDatabase writableDatabase = iT2027TaxPaidActivity.helper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // The year is written back unchanged, which keeps the row's key as it was.
                    contentValues.put("financial_year", financialYear);
                    contentValues.put("professional_tax_paid", t4.toString());
                    contentValues.put("tds_deducted", t5.toString());
                    contentValues.put("other_tax_paid", t6.toString());
                    contentValues.put("tax_relief", t7.toString());
                    // With no row for this year, zero rows change, no exception arises, and the
                    // screen still closes.
                    writableDatabase.update("table_it_tax_paid", contentValues, "financial_year = ?", strArr);
                    writableDatabase.close();
                } catch (Exception unused) {
                    Toast.makeText(iT2027TaxPaidActivity, "Could not save tax paid details", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the update did not throw; exceptions from the write
                // are reported above.
                iT2027TaxPaidActivity.finish();
                return;
        }
    }
}
