/*
 * Handles three kinds of click on PPFVariableMonthlyExtensionInputActivity, chosen by action.
 * Action 0 validates twelve monthly rows of deposit and interest rate, updates each month in
 * table_ppf_extn_monthly and a yearly summary in table_ppf_extn_yearly, then finishes. Action 1
 * empties all twelve rows, and any other action toggles the help panel. The rows are read from the
 * activity's column2Inputs and column3Inputs lists, which must each hold at least twelve EditTexts
 * in month order.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFVariableMonthlyExtensionInputActivity;

import app.finance.SchemeConstants2;
import app.model.LoanOptions;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class PpfMonthlyExtensionClickListener implements View.OnClickListener {
    public final int action;
    public final PPFVariableMonthlyExtensionInputActivity activity;

    public PpfMonthlyExtensionClickListener(final PPFVariableMonthlyExtensionInputActivity activity, final int event) {
        action = event;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            case 0:
                final int month = PPFVariableMonthlyExtensionInputActivity.ZERO;
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                // The first deposit field's window token is used only to reach the window, so the
                // keyboard closes whichever field has focus.
                inputMethodManager.hideSoftInputFromWindow(((EditText) activity.column2Inputs.get(0)).getWindowToken(), 0);
                activity.clearErrors();
                // errorView is hidden at the start and shown again by any check that fails, so it
                // reflects only the latest attempt.
                activity.errorView.setVisibility(View.INVISIBLE);
                ArrayList<BigDecimal> deposits = new ArrayList<>(12);
                ArrayList<BigDecimal> interestRates = new ArrayList<>(12);
                BigDecimal sumOfMonthlyDeposits = BigDecimal.ZERO;
                // entered stays true only if all twelve rates were typed and none is zero. It
                // becomes the Y or N details_entered flag written to the yearly row.
                boolean entered = true;
                final ArrayList<EditText> depositInputs = activity.column2Inputs;
                final ArrayList<EditText> interestInputs = activity.column3Inputs;
                // Each month is checked deposit first, then rate. The first failure marks that
                // field and returns before anything is written, so the database is touched only
                // after all twelve rows pass. For example, a bad rate in month 2 is reported even
                // if month 5's deposit is also bad.
                for (int i = 1; i <= 12; ++i) {
                    int position = i - 1;
                    EditText current = depositInputs.get(position);
                    String input = current.getText().toString();
                    // A blank deposit counts as zero. It passes the multiple check and adds
                    // nothing to the yearly total.
                    if(input.isEmpty()) {
                        input = "0";
                    }
                    BigDecimal deposit = DecimalParser.parse(input);
                    if(deposit == null) {
                        current.setError("Enter the Deposit Amount");
                        activity.errorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    // A deposit passes only if dividing by SchemeConstants2.amount50 leaves no
                    // remainder. compareTo is used because BigDecimal.equals would also compare
                    // scale, so a remainder of 0.00 would not equal ZERO.
                    if(deposit.remainder(SchemeConstants2.amount50).compareTo(BigDecimal.ZERO) != 0) {
                        current.setError("Deposit amount should be in multiples of Rs.50");
                        activity.errorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    sumOfMonthlyDeposits = sumOfMonthlyDeposits.add(deposit);
                    deposits.add(deposit);
                    current = interestInputs.get(position);
                    input = current.getText().toString();
                    // A blank rate is read as zero and clears entered. A typed zero clears it too,
                    // through the check below.
                    if(input.isEmpty()) {
                        input = "0";
                        entered = false;
                    }
                    BigDecimal interestRate = DecimalParser.parse(input);
                    if(interestRate == null) {
                        current.setError("Enter the Annual Interest Rate");
                        activity.errorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    if(interestRate.compareTo(BigDecimal.ZERO) == 0) {
                        entered = false;
                    }
                    // BigDecimal.compareTo returns -1, 0 or 1, so == 1 rejects only rates strictly
                    // above amount15. A rate equal to it passes.
                    if(interestRate.compareTo(SchemeConstants2.amount15) == 1) {
                        current.setError("Annual Interest Rate should not exceed 15%");
                        activity.errorView.setVisibility(View.VISIBLE);
                        return;
                    }
                    interestRates.add(interestRate);
                }
                // The yearly cap is checked on the total of all twelve deposits, and only after
                // every row has passed. A total exactly equal to amount150000 is allowed, and the
                // error is shown on the month 1 deposit field.
                if(sumOfMonthlyDeposits.compareTo(SchemeConstants2.amount150000) == 1) {
                    depositInputs.get(0).setError("Maximum deposit per financial year should not exceed Rs. 1,50,000");
                    activity.errorView.setVisibility(View.VISIBLE);
                    return;
                }
                ArrayList<LoanOptions> monthlyDetails = new ArrayList<>();
                for (int i = 1; i <= 12; ++i) {
                    // LoanOptions serves as a plain record here: frequency holds the extension
                    // block, compounds the financial year, precision the month number 1 to 12,
                    // principal the deposit and tax the rate.
                    LoanOptions storeDetails = new LoanOptions();
                    storeDetails.frequency = activity.extensionBlock;
                    storeDetails.compounds = activity.financialYear;
                    storeDetails.precision = i;
                    storeDetails.principal = deposits.get(i - 1);
                    storeDetails.tax = interestRates.get(i - 1);
                    monthlyDetails.add(storeDetails);
                }
                SQLiteDatabase calculationDB = activity.dbHelper.getWritableDatabase();
                for (LoanOptions loanOptions : monthlyDetails) {
                    ContentValues writeData = new ContentValues();
                    writeData.put("monthly_deposit", loanOptions.principal.toString());
                    writeData.put("monthly_interest_rate", loanOptions.tax.toString());
                    String[] condition = new String[]{String.valueOf(loanOptions.frequency), String.valueOf(loanOptions.compounds), String.valueOf(loanOptions.precision)};
                    // Each update is keyed by block, year and month and changes only a row that
                    // already exists. Months missing from the table are not created.
                    calculationDB.update("table_ppf_extn_monthly", writeData, "extn_block = ? and financial_year = ? and month = ?", condition);
                }
                calculationDB.close();
                BigDecimal interestRate = BigDecimal.ZERO;
                int gotDetails = activity.extensionBlock;
                int finYear = activity.financialYear;
                // The yearly row's annual_interest_rate comes from month 1's rate alone. The other
                // months' rates are kept only in the monthly rows.
                interestRate = interestRates.get(0);
                String detailsEntered = (entered ? "Y" : "N");
                SQLiteDatabase writableDatabase = activity.dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // yearly_deposit receives the validated sum, so it matches the twelve monthly
                // deposits just written.
                contentValues.put("yearly_deposit", sumOfMonthlyDeposits.toString());
                contentValues.put("annual_interest_rate", interestRate.toString());
                contentValues.put("details_entered", detailsEntered);
                writableDatabase.update("table_ppf_extn_yearly", contentValues, "extn_block = ? and financial_year = ? ", new String[]{String.valueOf(gotDetails), String.valueOf(finYear)});
                writableDatabase.close();
                activity.finish();
                break;

            case 1:
                int m = PPFVariableMonthlyExtensionInputActivity.ZERO;
                InputMethodManager inputMethodManagerLocal = (InputMethodManager) activity.getSystemService("input_method");
                inputMethodManagerLocal.hideSoftInputFromWindow(((EditText) activity.column2Inputs.get(0)).getWindowToken(), 0);
                activity.clearErrors();
                activity.errorView.setVisibility(View.INVISIBLE);
                for (int i = 1; i <= 12; ++i) {
                    ((EditText) activity.column2Inputs.get(i - 1)).setText("");
                    ((EditText) activity.column3Inputs.get(i - 1)).setText("");
                }
                break;

            default:
                // The help panel's current visibility drives the toggle. A visible panel becomes
                // GONE with the expand_more icon, and any other state becomes VISIBLE with
                // expand_less.
                if (activity.helpChildLayout.getVisibility() == View.VISIBLE) {
                    activity.helpToggleImage.setImageResource(R.drawable.expand_more);
                    activity.helpChildLayout.setVisibility(View.GONE);
                } else {
                    activity.helpToggleImage.setImageResource(R.drawable.expand_less);
                    activity.helpChildLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
