/*
 * Handles the two buttons of the FY 2020 exemptions screen, with the action code choosing the
 * behaviour: 0 clears the four amount fields and any other value saves them. Both paths first hide
 * the soft keyboard and drop the error marks on the house rent, LTA, child education and uniform
 * fields. The save path parses each field with AmountParser and writes the amounts as strings into
 * the table_it_exemptions row whose financial_year matches the activity's year. It closes the
 * screen only after that write goes through.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2020ExemptionsActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class Exemptions2020ClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 means clear the fields, and every other value means save them.
     */
    public final int action;

    public final ITFY2020ExemptionsActivity activity;

    public Exemptions2020ClickListener(ITFY2020ExemptionsActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (action){
            case 0:

                // The keyboard is hidden with the house rent field's window token, which stands
                // for the whole window, so it closes whichever of the four fields has focus.
                ITFY2020ExemptionsActivity activity = this.activity;

                int i = ITFY2020ExemptionsActivity.DEFAULT_FLAG;

                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.houseRentField.getWindowToken(), 0);
                activity.houseRentField.setError(null);
                activity.ltaField.setError(null);
                activity.childEducationField.setError(null);
                activity.uniformBillsField.setError(null);
                activity.houseRentField.setText("");
                activity.ltaField.setText("");
                activity.childEducationField.setText("");
                activity.uniformBillsField.setText("");
                break;
            default:
                activity = this.activity;

                    int i2 = ITFY2020ExemptionsActivity.DEFAULT_FLAG;

                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.houseRentField.getWindowToken(), 0);
                    activity.houseRentField.setError(null);
                    activity.ltaField.setError(null);
                    activity.childEducationField.setError(null);
                    activity.uniformBillsField.setError(null);
                    BigDecimal zero = BigDecimal.ZERO;
                    // The year sits in an array because update takes its where-clause arguments as
                    // a String array, and the same array also supplies the value written to
                    // financial_year.
                    String[] strArr = {activity.financialYear};
                    BigDecimal decimalAmount = AmountParser.parseAmount(activity.houseRentField);
                    BigDecimal decimalAmount2 = AmountParser.parseAmount(activity.ltaField);
                    BigDecimal decimalAmount3 = AmountParser.parseAmount(activity.childEducationField);
                    BigDecimal decimalAmount4 = AmountParser.parseAmount(activity.uniformBillsField);
                    SQLiteOpenHelper sQLiteOpenHelper = activity.taxDataRepository;
                    // getClass throws NullPointerException when the helper is null, and because
                    // this call sits before the try, that failure never reaches the toast below.
                    sQLiteOpenHelper.getClass();
                    try {
                        SQLiteDatabase writableDatabase = sQLiteOpenHelper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("financial_year", strArr[0]);
                        contentValues.put("house_rent_paid", decimalAmount.toString());
                        contentValues.put("lta_spent", decimalAmount2.toString());
                        contentValues.put("children_education_bills", decimalAmount3.toString());
                        contentValues.put("uniform_bills", decimalAmount4.toString());
                        // update only changes a row that already exists for this year; when none
                        // matches, it returns 0 without throwing and the screen still closes.
                        writableDatabase.update("table_it_exemptions", contentValues, "financial_year = ?", strArr);
                        writableDatabase.close();
                    } catch (Exception unused) {
                        Toast.makeText(activity, "Could not save exemptions", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Reached only when the try did not throw, so a failed update leaves the screen
                    // open.
                    activity.finish();
                    break;
        }

    }
}
