/*
 * Handles the clear and save buttons of an exemptions form and chooses the branch from the action
 * code given at construction. Action 0 hides the keyboard, removes field errors and empties the
 * five amount fields. Any other action parses those five fields, overwrites the exemption row for
 * the activity's financial year, and closes the screen if the write does not throw.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2018ExemptionsActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class ITFY2018ExemptionsClickListener implements View.OnClickListener {
    /**
     * 0 clears the form; every other value saves it.
     */
    public final int action;
    public final ITFY2018ExemptionsActivity activity;

    public ITFY2018ExemptionsClickListener(ITFY2018ExemptionsActivity activity, int action) {
        super();

        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Written as 0x0, which is plain 0, the reset branch.
            case 0x0:
                InputMethodManager imm2 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Views of one window share this token, so the keyboard closes for whichever of
                // the five fields has focus.
                imm2.hideSoftInputFromWindow(activity.editHouseRent.getWindowToken(), 0);

                // Both branches remove errors from all five fields first, so a message from an
                // earlier attempt does not remain on screen.
                activity.editHouseRent.setError(null);
                activity.editMedicalBills.setError(null);
                activity.editLta.setError(null);
                activity.editChildEducation.setError(null);
                activity.editUniformBills.setError(null);

                activity.editHouseRent.setText("");
                activity.editMedicalBills.setText("");
                activity.editLta.setText("");
                activity.editChildEducation.setText("");
                activity.editUniformBills.setText("");
                break;
            default:
                InputMethodManager imm1 = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.hideSoftInputFromWindow(activity.editHouseRent.getWindowToken(), 0);

                activity.editHouseRent.setError(null);
                activity.editMedicalBills.setError(null);
                activity.editLta.setError(null);
                activity.editChildEducation.setError(null);
                activity.editUniformBills.setError(null);

                final BigDecimal zeroAmount1 = BigDecimal.ZERO;

                final String fy = activity.financialYear;

                // Each field goes through AmountParser, and the result is stored as its toString()
                // text in the matching column.
                final BigDecimal houseRentAmount = AmountParser.parse(activity.editHouseRent);

                final BigDecimal medicalBillsAmount = AmountParser.parse(activity.editMedicalBills);

                final BigDecimal ltaAmount = AmountParser.parse(activity.editLta);

                final BigDecimal childEducationAmount = AmountParser.parse(activity.editChildEducation);

                final BigDecimal uniformBillsAmount = AmountParser.parse(activity.editUniformBills);

                SQLiteOpenHelper soh = activity.repository;

                try {
                    SQLiteDatabase sq = soh.getWritableDatabase();

                    ContentValues cv = new ContentValues();
                    // financial_year is also the match key of the update, so the row keeps its
                    // year.
                    cv.put("financial_year", fy);
                    cv.put("house_rent_paid", houseRentAmount.toString());
                    cv.put("medical_bills_produced", medicalBillsAmount.toString());
                    cv.put("lta_spent", ltaAmount.toString());
                    cv.put("children_education_bills", childEducationAmount.toString());
                    cv.put("uniform_bills", uniformBillsAmount.toString());

                    // Only an existing row for fy is changed; when no row matches, nothing is
                    // saved and no error is raised.
                    sq.update("table_it_exemptions", cv, "financial_year = ?", new String[]{fy});

                    sq.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save exemptions", Toast.LENGTH_LONG).show();
                    // break leaves the switch, so the finish() call after the try is skipped.
                    break;
                }

                // The screen closes only when the write did not throw; otherwise it stays open with
                // the entered values.
                activity.finish();
        }
    }
}
