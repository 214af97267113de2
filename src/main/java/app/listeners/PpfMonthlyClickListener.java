/*
 * Handles the buttons on PPFVariableMonthlyInputActivity, which shows twelve monthly rows of
 * deposit and annual-rate inputs. Save validates the rows in order and stops at the first bad one,
 * checks the yearly total and the optional opening balance, then updates each month's row in
 * table_ppf_monthly and the year's summary row in table_ppf_yearly before finishing. A second
 * action clears the twelve rows, and any other action toggles the help panel. column2Inputs and
 * column3Inputs must each hold at least twelve EditTexts, month 1 at index 0.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.finance.SchemeConstants2;
import app.model.Projection2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFVariableMonthlyInputActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import app.util.DecimalParser;

/**
 * The action code fixed at construction chooses save for 0, clear for 1, and the help toggle for
 * anything else.
 */
public final class PpfMonthlyClickListener implements View.OnClickListener {
    public final int action;
    public final PPFVariableMonthlyInputActivity activity;

    public PpfMonthlyClickListener(final PPFVariableMonthlyInputActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final PPFVariableMonthlyInputActivity activity = this.activity;
        switch (action) {
            // Hides the keyboard, hides the error banner, then validates; the banner is shown
            // again at the end only if a check failed.
            case 0 -> {
                final int userPreference = PPFVariableMonthlyInputActivity.ZERO;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.column2Inputs.get(0).getWindowToken(), 0);
                activity.clearErrors();
                activity.errorView.setVisibility(View.INVISIBLE);
                // Both lists are filled only by months that pass, so they hold all twelve entries
                // only when the loop ends without a break.
                final ArrayList<BigDecimal> monthlyDeposits = new ArrayList<>(12);
                final ArrayList<BigDecimal> monthlyInterestRates = new ArrayList<>(12);
                BigDecimal yearlyDeposit = BigDecimal.ZERO;
                // details count as entered only when every month has a non-zero rate
                boolean isWithInterest = true;
                // Every failure sets this and breaks, so only the first invalid field gets an
                // error and later months are not checked.
                boolean hasErrors = false;
                int month;
                final ArrayList<EditText> column2Inputs = activity.column2Inputs;
                final ArrayList<EditText> column3Inputs = activity.column3Inputs;
                // Within each month the deposit is checked before the rate, so a bad deposit hides
                // that month's rate error.
                for (month = 1; month <= 12; month++) {
                    final EditText depositInput = column2Inputs.get(month - 1);
                    // A blank deposit is treated as "0", so empty months are saved as zero rather
                    // than rejected.
                    final String monthlyDepositInput = depositInput.getText().toString().isEmpty() ? "0" : depositInput.getText().toString();
                    final BigDecimal monthlyDeposit = DecimalParser.parse(monthlyDepositInput);
                    if (monthlyDeposit == null) {
                        depositInput.setError("Enter the Deposit Amount");
                        hasErrors = true;
                        break;
                    }
                    // Multiples are tested by remainder; if amount50 holds 50, an entry of 1020
                    // leaves 20 and is rejected, while 1050 leaves 0 and passes.
                    final BigDecimal remainder = monthlyDeposit.remainder(SchemeConstants2.amount50);
                    if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                        depositInput.setError("Deposit amount should be in multiples of Rs.50");
                        hasErrors = true;
                        break;
                    }
                    // The running total is compared with the yearly cap only after the loop.
                    yearlyDeposit = yearlyDeposit.add(monthlyDeposit);
                    monthlyDeposits.add(monthlyDeposit);
                    final EditText interestRateInput = column3Inputs.get(month - 1);
                    final String monthlyInterestInput = interestRateInput.getText().toString().isEmpty() ? "0" : interestRateInput.getText().toString();
                    final BigDecimal monthlyInterestRate = DecimalParser.parse(monthlyInterestInput);
                    if (monthlyInterestRate == null) {
                        interestRateInput.setError("Enter the Annual Interest Rate");
                        hasErrors = true;
                        break;
                    }
                    // A zero or blank rate is still accepted for the month; it only stops the year
                    // from being marked as having its details entered.
                    if (0 == monthlyInterestRate.compareTo(BigDecimal.ZERO)) {
                        isWithInterest = false;
                    }
                    // compareTo returns 1 only when the rate is above the limit, so a rate exactly
                    // equal to it passes.
                    if (1 == monthlyInterestRate.compareTo(SchemeConstants2.amount15)) {
                        interestRateInput.setError("Annual Interest Rate should not exceed 15%");
                        hasErrors = true;
                        break;
                    }
                    monthlyInterestRates.add(monthlyInterestRate);
                }
                // With no error, all twelve months passed, so the get(month - 1) calls below never
                // go past the end of the lists.
                if (!hasErrors) {
                    // With a cap of 1,50,000, twelve deposits of 12,500 total exactly 150,000 and
                    // pass, while twelve of 12,550 total 150,600 and are rejected. The cap error
                    // is attached to the first month's field because no single month is at fault.
                    // After that, the opening balance is checked only when it is non-blank.
                    if (1 == yearlyDeposit.compareTo(SchemeConstants2.amount150000)) {
                        activity.column2Inputs.get(0).setError("Maximum deposit per financial year should not exceed Rs. 1,50,000");
                        hasErrors = true;
                    } else if (!activity.openingBalanceInput.getText().toString().isEmpty() && DecimalParser.parse(activity.openingBalanceInput.getText().toString()) == null) {
                        activity.openingBalanceInput.setError("Enter the Opening Balance");
                        hasErrors = true;
                    } else {
                        // startYear holds the financial year, endYear the month number 1 to 12,
                        // income the deposit and equity the rate; these pairs form the WHERE
                        // arguments for each monthly row.
                        final ArrayList<Projection2> models = new ArrayList<>();
                        for (month = 1; month <= 12; month++) {
                            final Projection2 m = new Projection2();
                            m.startYear = activity.financialYear;
                            m.endYear = month;
                            m.income = monthlyDeposits.get(month - 1);
                            m.equity = monthlyInterestRates.get(month - 1);
                            models.add(m);
                        }
                        // Each month updates its existing row matched on year and month; a missing
                        // row is not inserted.
                        final SQLiteDatabase database = activity.dbHelper.getWritableDatabase();
                        for (final Projection2 model : models) {
                            final ContentValues values = new ContentValues();
                            values.put("monthly_deposit", model.income.toString());
                            values.put("monthly_interest_rate", model.equity.toString());
                            database.update("table_ppf_monthly", values, "financial_year = ? and month = ?", new String[]{String.valueOf(model.startYear), String.valueOf(model.endYear)});
                        }
                        database.close();
                        // A blank opening balance is saved as zero; a non-blank one already parsed
                        // successfully in the check above, so parsing it again here does not
                        // return null.
                        final BigDecimal openingBalance = BigDecimal.ZERO;
                        final int year = activity.financialYear;
                        final BigDecimal initialAmount = !activity.openingBalanceInput.getText().toString().isEmpty() ? DecimalParser.parse(activity.openingBalanceInput.getText().toString()) : openingBalance;
                        // The yearly row stores January's slot, the first row's rate, as its
                        // annual rate, whatever the later months hold.
                        final BigDecimal initialRate = monthlyInterestRates.get(0);
                        String isDetailsEntered = "N";
                        // "Y" only when no month had a zero rate, including blank rates read as
                        // "0".
                        if (isWithInterest) {
                            isDetailsEntered = "Y";
                        }
                        // A second connection is opened because the first one was closed after the
                        // monthly updates.
                        final SQLiteDatabase database1 = activity.dbHelper.getWritableDatabase();
                        final ContentValues values = new ContentValues();
                        values.put("opening_balance", initialAmount.toString());
                        values.put("yearly_deposit", yearlyDeposit.toString());
                        values.put("annual_interest_rate", initialRate.toString());
                        values.put("details_entered", isDetailsEntered);
                        database1.update("table_ppf_yearly", values, "financial_year = ? ", new String[]{String.valueOf(year)});
                        database1.close();
                        // Finishing happens only on the success path, so the error banner check
                        // below sees hasErrors false here.
                        activity.finish();
                    }
                }
                // Covers both loop failures and the post-loop total and opening-balance failures.
                if (hasErrors) {
                    activity.errorView.setVisibility(View.VISIBLE);
                }
            }
            // Clears only the twelve deposit and rate rows; the opening balance field keeps its
            // text.
            case 1 -> {
                final int userPreference = PPFVariableMonthlyInputActivity.ZERO;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.column2Inputs.get(0).getWindowToken(), 0);
                activity.clearErrors();
                activity.errorView.setVisibility(View.INVISIBLE);
                for (int month = 1; month <= 12; month++) {
                    activity.column2Inputs.get(month - 1).setText("");
                    activity.column3Inputs.get(month - 1).setText("");
                }
            }
            // Toggles the help panel between GONE and VISIBLE and swaps the arrow icon to match
            // the new state.
            default -> {
                if (activity.helpChildLayout.getVisibility() == View.VISIBLE) {
                    activity.helpToggleImage.setImageResource(R.drawable.expand_more);
                    activity.helpChildLayout.setVisibility(View.GONE);
                } else {
                    activity.helpToggleImage.setImageResource(R.drawable.expand_less);
                    activity.helpChildLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
