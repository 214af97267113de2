/*
 * Handles the two buttons of the 2022 exemptions screen. Action 0 empties the house rent, LTA,
 * child education and uniform bill fields and clears their errors. Any other action parses those
 * four amounts, writes them as text into the row for the screen's financial year through the
 * screen's database helper, and closes the screen.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2022ExemptionsActivity;

import util.AmountParser;

import java.math.BigDecimal;

public final class ITFY2022ExemptionsClickListener implements View.OnClickListener {
	private final int action;
	private final ITFY2022ExemptionsActivity activity;

	public ITFY2022ExemptionsClickListener(ITFY2022ExemptionsActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (this.action) {
			case 0: { // Clears all inputs
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden through the house-rent field's window token. Errors are
				// cleared before the text, so no message is left on an empty field.
				imm.hideSoftInputFromWindow(activity.houseRentInput.getWindowToken(), 0);
				activity.houseRentInput.setError(null);
				activity.ltaInput.setError(null);
				activity.childEducationInput.setError(null);
				activity.uniformBillsInput.setError(null);
				activity.houseRentInput.setText("");
				activity.ltaInput.setText("");
				activity.childEducationInput.setText("");
				activity.uniformBillsInput.setText("");
				break;
			}

			// Any action code other than 0 lands here and saves.
			default: { // Saves the inputs and closes the screen
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.houseRentInput.getWindowToken(), 0);
				activity.houseRentInput.setError(null);
				activity.ltaInput.setError(null);
				activity.childEducationInput.setError(null);
				activity.uniformBillsInput.setError(null);

				// The selection argument is built from the same year as the financial_year value
				// written below, so the update targets the row whose year it rewrites.
				String[] tmp11 = new String[]{ activity.financialYear };
				BigDecimal tmp1 = AmountParser.parse(activity.houseRentInput);
				BigDecimal tmp2 = AmountParser.parse(activity.ltaInput);
				BigDecimal tmp3 = AmountParser.parse(activity.childEducationInput);
				BigDecimal tmp4 = AmountParser.parse(activity.uniformBillsInput);

				SQLiteOpenHelper dh = activity.calculator;
				try {
					SQLiteDatabase db = dh.getWritableDatabase();
					String fyear = activity.financialYear;
					ContentValues values = new ContentValues();
					values.put("financial_year", fyear);
					values.put("house_rent_paid", tmp1.toString());
					values.put("lta_spent", tmp2.toString());
					values.put("children_education_bills", tmp3.toString());
					values.put("uniform_bills", tmp4.toString());
					// Only an existing row for this year is changed. If none exists, nothing is
					// stored, and the screen still closes unless the update threw.
					db.update("table_it_exemptions", values, "financial_year = ?", tmp11);
					db.close();
				} catch (Exception ex) {
					Toast.makeText(activity, "Could not save exemptions", Toast.LENGTH_LONG).show();
					return;
				}

				activity.finish();
				break;
			}
		}
	}
}
