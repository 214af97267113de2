/*
 * Handles the two buttons of the exemptions screen, chosen by the action number fixed at
 * construction. Both paths first hide the keyboard and clear the error marks on the four amount
 * fields. The reset path then empties those fields. The save path parses each field, writes the
 * four amounts into the activity's store for its financial year, and closes the screen when the
 * write raises no exception.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.IT2024ExemptionsActivity;

import util.AmountParser;

import java.math.BigDecimal;

/**
 * Action 0 clears the four exemption inputs. Any other action saves them for the activity's
 * financial year and closes the screen.
 */
public final class It2024ExemptionsClickListener implements View.OnClickListener {
  public final int action;
  public final IT2024ExemptionsActivity activity;

  public It2024ExemptionsClickListener(IT2024ExemptionsActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(final View view) {
    IT2024ExemptionsActivity activity = this.activity;
    int DEFAULT_MODE = IT2024ExemptionsActivity.DEFAULT_MODE;
    switch (action) {
      case 0:
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow((activity.houseRentInput.getWindowToken()), 0);
        // Error marks are removed as well as the text, so no earlier message stays on a field that
        // is now empty.
        activity.houseRentInput.setError(null);
        activity.ltaInput.setError(null);
        activity.childEducationInput.setError(null);
        activity.uniformBillsInput.setError(null);
        activity.houseRentInput.setText("");
        activity.ltaInput.setText("");
        activity.childEducationInput.setText("");
        activity.uniformBillsInput.setText("");
        // Reset returns here without opening the database, so any stored row is left as it was.
        return;
      default:
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
          .hideSoftInputFromWindow((activity.houseRentInput.getWindowToken()), 0);
        activity.houseRentInput.setError(null);
        activity.ltaInput.setError(null);
        activity.childEducationInput.setError(null);
        activity.uniformBillsInput.setError(null);
        BigDecimal houseRent = null, lta = null, childEducation = null, uniformBills = null, saveAmount = BigDecimal.ZERO;
        final var activeFinancialYear = activity.financialYear;
        // Parsing happens before the try block, so an exception thrown by AmountParser.parse is
        // not caught by the toast handler below.
        houseRent = AmountParser.parse(activity.houseRentInput);
        lta = AmountParser.parse(activity.ltaInput);
        childEducation = AmountParser.parse(activity.childEducationInput);
        uniformBills = AmountParser.parse(activity.uniformBillsInput);
        {
          var connection = activity.store;
          try {
            // Opening, writing and closing the database all sit inside the try. A failure in
            // getWritableDatabase, in any toString call or in update leads to the toast and leaves
            // the screen open.
            var db = connection.getWritableDatabase();
            var contentValues = new ContentValues();
            contentValues.put("financial_year", activeFinancialYear);
            // Amounts are stored as BigDecimal text, for example 1500.50 becomes "1500.50".
            contentValues.put("house_rent_paid", houseRent.toString());
            contentValues.put("lta_spent", lta.toString());
            contentValues.put("children_education_bills", childEducation.toString());
            contentValues.put("uniform_bills", uniformBills.toString());
            // Only an existing row for this financial year is updated. No row is inserted, so a
            // year without a row stays absent.
            final var whereClause = "financial_year = ?";
            final var whereArgs = new String[] {activeFinancialYear};
            // The row count that update returns is ignored. Updating zero rows therefore still
            // counts as success, and the screen closes.
            db.update("table_it_exemptions", contentValues, whereClause, whereArgs);
            db.close();
          } catch (Exception e) {
            Toast.makeText(activity, "Could not save exemptions", Toast.LENGTH_LONG).show();
            // Returning here skips finish(), so the entered amounts stay on the screen for another
            // attempt.
            return;
          }
          // The screen closes after the save attempt, only when the update did not throw.
          activity.finish();
        }
    }
  }
}
