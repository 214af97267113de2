/*
 * Backs the clear and save actions of the exemptions form that has five amounts, the children
 * hostel amount among them. Mode 0 hides the keyboard, clears all five errors and empties the
 * fields. Any other mode also hides the keyboard and clears the errors, then parses the five
 * fields with AmountParser. It writes them as strings to the table_it_exemptions row keyed by the
 * activity's financialYear, through the activity's repository helper.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2027ExemptionsActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class It2027ExemptionsClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final IT2027ExemptionsActivity target;

  public It2027ExemptionsClickListener(IT2027ExemptionsActivity paramIT2027ExemptionsActivity, int paramInt)
  {
    this.mode = paramInt;
    this.target = paramIT2027ExemptionsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int mode = this.mode;
    IT2027ExemptionsActivity localIT2027ExemptionsActivity = this.target;

    switch (mode)
    {
    case 0:
      ((InputMethodManager)localIT2027ExemptionsActivity.getSystemService("input_method")).hideSoftInputFromWindow(localIT2027ExemptionsActivity.houseRentAmount.getWindowToken(), 0);
      localIT2027ExemptionsActivity.houseRentAmount.setError(null);
      localIT2027ExemptionsActivity.ltaAmount.setError(null);
      localIT2027ExemptionsActivity.childEducationAmount.setError(null);
      localIT2027ExemptionsActivity.childHostelAmount.setError(null);
      localIT2027ExemptionsActivity.uniformBillsAmount.setError(null);
      localIT2027ExemptionsActivity.houseRentAmount.setText("");
      localIT2027ExemptionsActivity.ltaAmount.setText("");
      localIT2027ExemptionsActivity.childEducationAmount.setText("");
      localIT2027ExemptionsActivity.childHostelAmount.setText("");
      localIT2027ExemptionsActivity.uniformBillsAmount.setText("");
      return;
    default:
    {
      ((InputMethodManager)localIT2027ExemptionsActivity.getSystemService("input_method"))
        .hideSoftInputFromWindow(localIT2027ExemptionsActivity.houseRentAmount.getWindowToken(), 0);
      localIT2027ExemptionsActivity.houseRentAmount.setError(null);
      localIT2027ExemptionsActivity.ltaAmount.setError(null);
      localIT2027ExemptionsActivity.childEducationAmount.setError(null);
      localIT2027ExemptionsActivity.childHostelAmount.setError(null);
      localIT2027ExemptionsActivity.uniformBillsAmount.setError(null);

      BigDecimal localBigDecimal1 = BigDecimal.ZERO;
      // arrayOfNT holds financialYear as the single argument for the ? in the where clause, and
      // str2 keeps the same text for the financial_year column.
      String[] arrayOfNT = new String[1];
      String str2 = arrayOfNT[0] = localIT2027ExemptionsActivity.financialYear;
      // All five amounts are parsed before the helper opens the database, in the same order as
      // their columns are put below.
      BigDecimal localBigDecimal2 = AmountParser.parse(localIT2027ExemptionsActivity.houseRentAmount);
      BigDecimal localBigDecimal3 = AmountParser.parse(localIT2027ExemptionsActivity.ltaAmount);
      BigDecimal localBigDecimal4 = AmountParser.parse(localIT2027ExemptionsActivity.childEducationAmount);
      BigDecimal localBigDecimal5 = AmountParser.parse(localIT2027ExemptionsActivity.childHostelAmount);
      BigDecimal localBigDecimal6 = AmountParser.parse(localIT2027ExemptionsActivity.uniformBillsAmount);
      SQLiteOpenHelper localRepository = localIT2027ExemptionsActivity.repository;
      // Any failure while opening or writing is reported, and the screen stays open.
      try
      {
        SQLiteDatabase localSQLiteDatabase = localRepository.getWritableDatabase();
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("financial_year", str2);
        localContentValues.put("house_rent_paid", localBigDecimal2.toString());
        localContentValues.put("lta_spent", localBigDecimal3.toString());
        localContentValues.put("children_education_bills", localBigDecimal4.toString());
        // This form also writes the hostel column, so the table must have children_hostel_bills or
        // the update fails and an error is shown.
        localContentValues.put("children_hostel_bills", localBigDecimal5.toString());
        localContentValues.put("uniform_bills", localBigDecimal6.toString());

        // update matches rows by financial_year only; when no row matches it returns 0 rather than
        // throwing, so no toast is shown and the screen still closes without having saved
        // anything.
        localSQLiteDatabase.update("table_it_exemptions", localContentValues, "financial_year = ?", arrayOfNT);
        localSQLiteDatabase.close();
      }
      catch (Exception localException)
      {
        Toast.makeText(localIT2027ExemptionsActivity, "Could not save exemptions", Toast.LENGTH_LONG).show();
        return;
      }

      // The screen closes once the write has run without an error.
      localIT2027ExemptionsActivity.finish();
      return;
    }
    }
  }
}
