/*
 * Backs the clear and save actions of the salary income form, which has ten amount fields, from
 * basic pay to other allowances. Both modes first hide the keyboard through the basic pay field's
 * window token and call the activity's clearErrors. Mode 0 then empties every field. Any other
 * mode parses each field with AmountParser and writes the ten values into the
 * table_it_income_salary row keyed by the activity's financialYear, through its dataStore helper.
 * It then finishes the activity unless the write throws.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2019IncomeSalaryActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class ItfyIncomeSalaryClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final ITFY2019IncomeSalaryActivity target;

  public ItfyIncomeSalaryClickListener(ITFY2019IncomeSalaryActivity paramITFY2019IncomeSalaryActivity, int paramInt)
  {
    this.mode = paramInt;
    this.target = paramITFY2019IncomeSalaryActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    int mode = this.mode;
    ITFY2019IncomeSalaryActivity localITFY2019IncomeSalaryActivity = this.target;

    switch (mode)
    {
    // "input_method" is the service name behind Context.INPUT_METHOD_SERVICE; the keyboard is
    // hidden before any field changes.
    case 0:
      ((InputMethodManager)localITFY2019IncomeSalaryActivity.getSystemService("input_method"))
        .hideSoftInputFromWindow(localITFY2019IncomeSalaryActivity.basicPay.getWindowToken(), 0);
      // Errors are cleared through the activity's own clearErrors, while the ten texts are emptied
      // one by one here.
      localITFY2019IncomeSalaryActivity.clearErrors();
      localITFY2019IncomeSalaryActivity.basicPay.setText("");
      localITFY2019IncomeSalaryActivity.dearnessAllowance.setText("");
      localITFY2019IncomeSalaryActivity.houseRentAllowance.setText("");
      localITFY2019IncomeSalaryActivity.leaveTravelAllowance.setText("");
      localITFY2019IncomeSalaryActivity.medicalAllowance.setText("");
      localITFY2019IncomeSalaryActivity.transportAllowance.setText("");
      localITFY2019IncomeSalaryActivity.conveyanceAllowance.setText("");
      localITFY2019IncomeSalaryActivity.childEducationAllowance.setText("");
      localITFY2019IncomeSalaryActivity.uniformAllowance.setText("");
      localITFY2019IncomeSalaryActivity.otherAllowances.setText("");
      return;
    default:
    {
      ((InputMethodManager)localITFY2019IncomeSalaryActivity.getSystemService("input_method")).hideSoftInputFromWindow(localITFY2019IncomeSalaryActivity.basicPay.getWindowToken(), 0);
      localITFY2019IncomeSalaryActivity.clearErrors();

      BigDecimal localBigDecimal1 = BigDecimal.ZERO;
      String[] arrayOfString2 = new String[1];
      // The one-element array is the argument for the ? in the where clause, and str2 keeps the
      // same year for the financial_year column.
      String str2 = arrayOfString2[0] = localITFY2019IncomeSalaryActivity.financialYear;
      // All ten amounts are parsed before the database is opened; each column below takes its
      // value from the matching variable, from basic_pay for basicPay through other_allowance for
      // otherAllowances.
      BigDecimal localBigDecimal2 = AmountParser.parse(localITFY2019IncomeSalaryActivity.basicPay);
      BigDecimal localBigDecimal3 = AmountParser.parse(localITFY2019IncomeSalaryActivity.dearnessAllowance);
      BigDecimal localBigDecimal4 = AmountParser.parse(localITFY2019IncomeSalaryActivity.houseRentAllowance);
      BigDecimal localBigDecimal5 = AmountParser.parse(localITFY2019IncomeSalaryActivity.leaveTravelAllowance);
      BigDecimal localBigDecimal6 = AmountParser.parse(localITFY2019IncomeSalaryActivity.medicalAllowance);
      BigDecimal localBigDecimal7 = AmountParser.parse(localITFY2019IncomeSalaryActivity.transportAllowance);
      BigDecimal localBigDecimal8 = AmountParser.parse(localITFY2019IncomeSalaryActivity.conveyanceAllowance);
      BigDecimal localBigDecimal9 = AmountParser.parse(localITFY2019IncomeSalaryActivity.childEducationAllowance);
      BigDecimal localBigDecimal10 = AmountParser.parse(localITFY2019IncomeSalaryActivity.uniformAllowance);
      BigDecimal localBigDecimal11 = AmountParser.parse(localITFY2019IncomeSalaryActivity.otherAllowances);
      SQLiteOpenHelper localDataStore = localITFY2019IncomeSalaryActivity.dataStore;
      // Any failure while opening or writing is reported, and the screen stays open.
      try
      {
        SQLiteDatabase localSQLiteDatabase = localDataStore.getWritableDatabase();
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("financial_year", str2);
        // Each amount is stored as its BigDecimal string, and the column names must match
        // table_it_income_salary. An unknown column makes the update fail, and that failure is
        // reported.
        localContentValues.put("basic_pay", localBigDecimal2.toString());
        localContentValues.put("da", localBigDecimal3.toString());
        localContentValues.put("hra", localBigDecimal4.toString());
        localContentValues.put("lta", localBigDecimal5.toString());
        localContentValues.put("medical_allowance", localBigDecimal6.toString());
        localContentValues.put("transport_allowance", localBigDecimal7.toString());
        localContentValues.put("conveyance_allowance", localBigDecimal8.toString());
        localContentValues.put("children_education_allowance", localBigDecimal9.toString());
        localContentValues.put("uniform_allowance", localBigDecimal10.toString());
        localContentValues.put("other_allowance", localBigDecimal11.toString());

        // update only changes an existing row with this financial_year; when none matches it
        // affects 0 rows without throwing, so the screen still finishes with nothing stored.
        localSQLiteDatabase.update("table_it_income_salary", localContentValues, "financial_year = ?", arrayOfString2);
        // close is reached only after update has returned.
        localSQLiteDatabase.close();
      }
      catch (Exception localException)
      {
        Toast.makeText(localITFY2019IncomeSalaryActivity, "Could not save salary details", Toast.LENGTH_LONG).show();
        return;
      }

      // The screen finishes only when the write did not throw.
      localITFY2019IncomeSalaryActivity.finish();
      return;
    }
    }
  }
}
