/*
 * Handles the reset and save buttons of the tax-paid form for one financial year. Both paths hide
 * the keyboard and clear the error on the professional tax, TDS, other taxes and tax relief
 * fields. Reset then empties those fields. Save parses each field into a BigDecimal and writes the
 * string forms into that year's existing row of table_it_tax_paid, showing a toast and keeping the
 * screen open if the write throws.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025TaxPaidActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class It2025TaxPaidClickListener implements View.OnClickListener {
    /**
     * 0 clears the form; any other value saves.
     */
    public final int action;
    public final IT2025TaxPaidActivity activity;

    public It2025TaxPaidClickListener(IT2025TaxPaidActivity iT2025TaxPaidActivity, int i) {
        this.action = i;
        this.activity = iT2025TaxPaidActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        IT2025TaxPaidActivity iT2025TaxPaidActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = IT2025TaxPaidActivity.DEFAULT_CODE;
                ((InputMethodManager) iT2025TaxPaidActivity.getSystemService("input_method")).hideSoftInputFromWindow(iT2025TaxPaidActivity.ptInput.getWindowToken(), 0);
                // Errors are cleared on all four fields before their text, so no message stays
                // against an emptied field.
                iT2025TaxPaidActivity.ptInput.setError(null);
                iT2025TaxPaidActivity.tdsInput.setError(null);
                iT2025TaxPaidActivity.otherTaxesInput.setError(null);
                iT2025TaxPaidActivity.taxReliefInput.setError(null);
                iT2025TaxPaidActivity.ptInput.setText("");
                iT2025TaxPaidActivity.tdsInput.setText("");
                iT2025TaxPaidActivity.otherTaxesInput.setText("");
                iT2025TaxPaidActivity.taxReliefInput.setText("");
                return;
            default:
                int i3 = IT2025TaxPaidActivity.DEFAULT_CODE;
                ((InputMethodManager) iT2025TaxPaidActivity.getSystemService("input_method")).hideSoftInputFromWindow(iT2025TaxPaidActivity.ptInput.getWindowToken(), 0);
                iT2025TaxPaidActivity.ptInput.setError(null);
                iT2025TaxPaidActivity.tdsInput.setError(null);
                iT2025TaxPaidActivity.otherTaxesInput.setError(null);
                iT2025TaxPaidActivity.taxReliefInput.setError(null);
                BigDecimal bigDecimal = BigDecimal.ZERO;
                String financialYear = iT2025TaxPaidActivity.financialYear;
                // This is bound to the financial_year = ? placeholder; the year comes from the
                // activity.
                String[] strArr = {financialYear};
                // Parsing happens before the try, so the toast below covers only exceptions raised
                // inside the try.
                BigDecimal t4 = AmountParser.parse(iT2025TaxPaidActivity.ptInput);
                BigDecimal t5 = AmountParser.parse(iT2025TaxPaidActivity.tdsInput);
                BigDecimal t6 = AmountParser.parse(iT2025TaxPaidActivity.otherTaxesInput);
                BigDecimal t7 = AmountParser.parse(iT2025TaxPaidActivity.taxReliefInput);
                try {
                    SQLiteDatabase writableDatabase = iT2025TaxPaidActivity.taxStore.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", financialYear);
                    // BigDecimal.toString gives the canonical text of both the value and its
                    // scale.
                    contentValues.put("professional_tax_paid", t4.toString());
                    contentValues.put("tds_deducted", t5.toString());
                    contentValues.put("other_tax_paid", t6.toString());
                    contentValues.put("tax_relief", t7.toString());
                    // This is the same table name and columns that TaxPaidClickListener writes. If
                    // no row matches the year, nothing changes, nothing is thrown, and the screen
                    // still closes.
                    writableDatabase.update("table_it_tax_paid", contentValues, "financial_year = ?", strArr);
                    writableDatabase.close();
                } catch (Exception unused) {
                    Toast.makeText(iT2025TaxPaidActivity, "Could not save tax paid details", Toast.LENGTH_LONG).show();
                    return;
                }
                // finish() runs only when the write did not throw; a failure is reported above.
                iT2025TaxPaidActivity.finish();
                return;
        }
    }
}
