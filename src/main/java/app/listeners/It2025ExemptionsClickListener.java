/*
 * Backs the two buttons of the exemptions form for one financial year. Mode 0 empties the four
 * amount fields, and any other mode saves them and, if the write does not throw, closes the
 * screen. Both paths first hide the keyboard and clear the errors on all four fields. Saving turns
 * each field into a BigDecimal through AmountParser and writes the four values as strings into the
 * table_it_exemptions row whose financial_year matches the activity's financialYear.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2025ExemptionsActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class It2025ExemptionsClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final IT2025ExemptionsActivity target;

  public It2025ExemptionsClickListener(IT2025ExemptionsActivity paramIT2025ExemptionsActivity, int paramInt)
  {
    this.mode = paramInt;
    this.target = paramIT2025ExemptionsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int mode = this.mode;
    IT2025ExemptionsActivity localIT2025ExemptionsActivity = this.target;

    switch (mode)
    {
    // The keyboard is hidden with the house rent field's window token; "input_method" is the input
    // method service name, the same value as Context.INPUT_METHOD_SERVICE.
    case 0:
      ((InputMethodManager)localIT2025ExemptionsActivity.getSystemService("input_method")).hideSoftInputFromWindow(localIT2025ExemptionsActivity.houseRentInput.getWindowToken(), 0);
      localIT2025ExemptionsActivity.houseRentInput.setError(null);
      localIT2025ExemptionsActivity.ltaInput.setError(null);
      localIT2025ExemptionsActivity.childEducationInput.setError(null);
      localIT2025ExemptionsActivity.uniformBillsInput.setError(null);
      localIT2025ExemptionsActivity.houseRentInput.setText("");
      localIT2025ExemptionsActivity.ltaInput.setText("");
      localIT2025ExemptionsActivity.childEducationInput.setText("");
      localIT2025ExemptionsActivity.uniformBillsInput.setText("");
      return;
    default:
    {
      ((InputMethodManager)localIT2025ExemptionsActivity.getSystemService("input_method"))
        .hideSoftInputFromWindow(localIT2025ExemptionsActivity.houseRentInput.getWindowToken(), 0);
      localIT2025ExemptionsActivity.houseRentInput.setError(null);
      localIT2025ExemptionsActivity.ltaInput.setError(null);
      localIT2025ExemptionsActivity.childEducationInput.setError(null);
      localIT2025ExemptionsActivity.uniformBillsInput.setError(null);

      BigDecimal localBigDecimal1 = BigDecimal.ZERO;
      // The one-element array supplies financialYear as the argument for the ? in the where
      // clause, and str2 keeps the same value for the financial_year column.
      String[] arrayOfString = new String[1];
      String str2 = arrayOfString[0] = localIT2025ExemptionsActivity.financialYear;
      // All four fields are parsed before the database is opened, and each amount is stored as its
      // BigDecimal string, not as a number.
      BigDecimal localBigDecimal2 = AmountParser.parse(localIT2025ExemptionsActivity.houseRentInput);
      BigDecimal localBigDecimal3 = AmountParser.parse(localIT2025ExemptionsActivity.ltaInput);
      BigDecimal localBigDecimal4 = AmountParser.parse(
        localIT2025ExemptionsActivity.childEducationInput);
      BigDecimal localBigDecimal5 = AmountParser.parse(localIT2025ExemptionsActivity.uniformBillsInput);

      SQLiteOpenHelper localStore = localIT2025ExemptionsActivity.store;
      // Any failure while opening or writing is reported and the screen stays open, so the
      // entered amounts are not lost.
      try
      {
        SQLiteDatabase localSQLiteDatabase = localStore.getWritableDatabase();
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("financial_year", str2);
        localContentValues.put("house_rent_paid", localBigDecimal2.toString());
        localContentValues.put("lta_spent", localBigDecimal3.toString());
        localContentValues.put("children_education_bills", localBigDecimal4.toString());
        localContentValues.put("uniform_bills", localBigDecimal5.toString());

        // update changes only a row that already exists; if no row has this financial_year it
        // affects 0 rows without throwing, so nothing is saved and the screen still finishes.
        localSQLiteDatabase.update("table_it_exemptions", localContentValues, "financial_year = ?", arrayOfString);
        localSQLiteDatabase.close();
      }
      catch (Exception localException)
      {
        Toast.makeText(localIT2025ExemptionsActivity, "Could not save exemptions", Toast.LENGTH_SHORT).show();
        return;
      }

      // finish is reached only when nothing inside the try block threw.
      localIT2025ExemptionsActivity.finish();
      return;
    }
    }
  }
}
