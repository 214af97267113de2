/*
 * Backs the reset and save buttons of the house property income form for one financial year.
 * Action 0 hides the keyboard and empties the rent, municipal tax and loan interest fields along
 * with their errors. Any other action parses the three fields, stores them in that year's row of
 * table_it_income_property through the activity's repository helper, and closes the screen. An
 * empty field is saved as zero, and so is text that DecimalParser rejects.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2023IncomePropertyActivity;
import app.util.DecimalParser;

import java.math.BigDecimal;

public final class IncomePropertyClickListener
    implements View.OnClickListener {

    public final ITFY2023IncomePropertyActivity activity;
    /**
     * 0 is reset; every other value is save.
     */
    public final int action;

    public IncomePropertyClickListener(ITFY2023IncomePropertyActivity itfy2023IncomePropertyActivity, int action) {
        this.action = action;
        this.activity = itfy2023IncomePropertyActivity;
    }

    @Override
    public final void onClick(View v) {
        String str;
        switch (this.action) {
            case 0: {
                int defaultCode = ITFY2023IncomePropertyActivity.DEFAULT_CODE;
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                methodManager.hideSoftInputFromWindow(this.activity.rentReceivedInput.getWindowToken(), 0);
                this.activity.rentReceivedInput.setError(null);
                this.activity.municipalTaxInput.setError(null);
                this.activity.loanInterestInput.setError(null);
                this.activity.rentReceivedInput.setText("");
                this.activity.municipalTaxInput.setText("");
                this.activity.loanInterestInput.setText("");
                return;
            }
            default: {
                int defaultCode = ITFY2023IncomePropertyActivity.DEFAULT_CODE;
                InputMethodManager methodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                methodManager.hideSoftInputFromWindow(this.activity.rentReceivedInput.getWindowToken(), 0);
                this.activity.rentReceivedInput.setError(null);
                this.activity.municipalTaxInput.setError(null);
                this.activity.loanInterestInput.setError(null);
                // parsedValue starts at zero and first serves as the fallback for rent and
                // municipal tax; only afterwards is it replaced by the loan interest. Moving the
                // loan interest parse above those fallbacks would make a bad rent or tax entry
                // take the loan interest value.
                BigDecimal parsedValue = BigDecimal.ZERO;
                String financialYear = this.activity.financialYear;
                String rentReceivedStr = this.activity.rentReceivedInput.getText().toString();
                // Empty text is swapped for "0" before parsing, so an untouched field stores 0
                // instead of being rejected.
                if (rentReceivedStr.isEmpty()) {
                    str = "0";
                } else {
                    str = rentReceivedStr;
                }
                BigDecimal rentReceivedValue = DecimalParser.parse(str);
                // A null from DecimalParser means the text could not be read; in that case the
                // rent stored is zero.
                if (rentReceivedValue == null) {
                    rentReceivedValue = parsedValue;
                }
                String tax24CodeString = this.activity.municipalTaxInput.getText().toString();
                String s = tax24CodeString.isEmpty() ? "0" : tax24CodeString;
                BigDecimal tax24CodeValue = DecimalParser.parse(s);
                if (tax24CodeValue == null) {
                    tax24CodeValue = parsedValue;
                }
                String loanInterestString = this.activity.loanInterestInput.getText().toString();
                String t = loanInterestString.isEmpty() ? "0" : loanInterestString;
                BigDecimal loanInterestValue = DecimalParser.parse(t);
                // When the loan interest cannot be read, parsedValue is left at zero, which keeps
                // the same zero fallback as the other two fields.
                if (loanInterestValue != null) {
                    parsedValue = loanInterestValue;
                }
                String[] whereClause = {financialYear};
                SQLiteOpenHelper repository = this.activity.repository;
                repository.getClass();
                try {
                    SQLiteDatabase db = repository.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", financialYear);
                    values.put("rent_received", rentReceivedValue.toString());
                    values.put("municipal_tax_paid", tax24CodeValue.toString());
                    // The loan interest goes to the home_loan_interest_rent column from
                    // parsedValue.
                    values.put("home_loan_interest_rent", parsedValue.toString());
                    // Only an existing row for the year is changed; with no such row nothing is
                    // written, and the screen still closes.
                    db.update("table_it_income_property", values, "financial_year = ?", whereClause);
                    db.close();
                } catch (Exception e) {
                    // Database errors are reported and the screen stays open
                    Toast.makeText(this.activity, "Could not save property income", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the update did not throw.
                this.activity.finish();
            }
        }
    }
}
