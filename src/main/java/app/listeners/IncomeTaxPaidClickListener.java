/*
 * Backs the clear and save buttons of the tax paid screen, chosen by mode. Both paths hide the
 * soft keyboard and remove any error marks from the four amount fields. Mode 0 then empties the
 * fields. Any other mode parses the four amounts and writes them as text into the tax paid row for
 * the activity's financial year. It closes the screen only when that write throws no exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022TaxPaidActivity;
import util.AmountParser;

import java.math.BigDecimal;

public final class IncomeTaxPaidClickListener implements View.OnClickListener {

    // 0 clears the inputs, any other value saves them
    public final int mode;
    public final ITFY2022TaxPaidActivity activity;

    public IncomeTaxPaidClickListener(ITFY2022TaxPaidActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                final int DEFAULT_DOUBLE = ITFY2022TaxPaidActivity.DEFAULT_STATE;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The professional tax field's window token is enough to hide the keyboard for the
                // whole window.
                imm.hideSoftInputFromWindow(activity.professionalTaxEdit.getWindowToken(), 0);

                // setError(null) removes the error mark shown on a field, so marks left by an
                // earlier tap are gone before the fields change.
                activity.professionalTaxEdit.setError(null);
                activity.tdsEdit.setError(null);
                activity.otherTaxesEdit.setError(null);
                activity.taxReliefAmountEdit.setError(null);

                activity.professionalTaxEdit.setText("");
                activity.tdsEdit.setText("");
                activity.otherTaxesEdit.setText("");
                activity.taxReliefAmountEdit.setText("");
                break;
            default:
                final int DEFAULT_DOUBLE1 = ITFY2022TaxPaidActivity.DEFAULT_STATE;
                InputMethodManager imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(activity.professionalTaxEdit.getWindowToken(), 0);

                activity.professionalTaxEdit.setError(null);
                activity.tdsEdit.setError(null);
                activity.otherTaxesEdit.setError(null);
                activity.taxReliefAmountEdit.setError(null);

                BigDecimal zero = BigDecimal.ZERO;
                String fyear = activity.financialYear;

                // Each amount is parsed once and stored through BigDecimal.toString, so a value of
                // 250.00 is written as the text 250.00.
                BigDecimal professionalTax = AmountParser.parse(activity.professionalTaxEdit);
                BigDecimal tdsTax = AmountParser.parse(activity.tdsEdit);
                BigDecimal otherTax = AmountParser.parse(activity.otherTaxesEdit);
                BigDecimal taxRelief = AmountParser.parse(activity.taxReliefAmountEdit);

                SQLiteOpenHelper updateHelper = activity.dbHelper;
                // On a database failure the screen stays open with the entered amounts and a
                // message is shown; the screen closes only after the update has run.
                try {
                    SQLiteDatabase db = updateHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", fyear);
                    values.put("professional_tax_paid", professionalTax.toString());
                    values.put("tds_deducted", tdsTax.toString());
                    values.put("other_tax_paid", otherTax.toString());
                    values.put("tax_relief", taxRelief.toString());
                    // Only an existing row for the year is changed, because update inserts
                    // nothing. With no row for fyear the amounts are not kept, but the screen
                    // still closes.
                    db.update("table_it_tax_paid", values, "financial_year = ?", new String[]{fyear});
                    db.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save the amounts", Toast.LENGTH_LONG).show();
                    // break leaves the switch, which skips activity.finish below just as a return
                    // would.
                    break;
                }
                activity.finish();
                break;
        }
    }

}
