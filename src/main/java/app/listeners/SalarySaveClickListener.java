/*
 * Runs the clear and save actions of ITFY2018IncomeSalaryActivity's form, picked by the action
 * passed in. Both start by hiding the keyboard and calling clearErrors. Action 0 then empties the
 * ten amount fields. Any other value parses them with AmountParser and writes them as strings into
 * the table_it_income_salary row whose financial_year equals the activity's. After a save the
 * activity finishes only when the database calls did not throw; a failure leaves it open behind a
 * toast.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2018IncomeSalaryActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class SalarySaveClickListener implements View.OnClickListener {
    /**
     * 0 selects emptying the form; every other value saves it.
     */
    public final int action;
    public final ITFY2018IncomeSalaryActivity activity;

    public SalarySaveClickListener(ITFY2018IncomeSalaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                int equalizer = ITFY2018IncomeSalaryActivity.DEFAULT_ZERO;

                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // basicPayInput's window token stands for the whole form's window, so the keyboard
                // closes whichever field holds focus.
                manager.hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                activity.clearErrors();

                activity.basicPayInput.setText("");
                activity.dearnessAllowanceInput.setText("");
                activity.houseRentAllowanceInput.setText("");
                activity.leaveTravelAllowanceInput.setText("");
                activity.medicalAllowanceInput.setText("");
                activity.transportAllowanceInput.setText("");
                activity.conveyanceAllowanceInput.setText("");
                activity.childEducationAllowanceInput.setText("");
                activity.uniformAllowanceInput.setText("");
                activity.otherAllowancesInput.setText("");

                break;
            }
            default:{
                int equalizer = ITFY2018IncomeSalaryActivity.DEFAULT_ZERO;

                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(activity.basicPayInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);

                // Old error marks are cleared before saving, so a failed save shows only the toast
                // and no stale field errors.
                activity.clearErrors();

                BigDecimal basicPayValue = BigDecimal.ZERO;
                // The same one-element array supplies the stored financial_year and the
                // where-clause argument, so the row stays keyed to this year.
                String[] financialYear = new String[]{activity.financialYear};
                // Parsing runs outside the try; a null from AmountParser would only fail at
                // toString inside it and end in the toast.
                BigDecimal basicPay = AmountParser.parse(activity.basicPayInput);
                BigDecimal dearnessAllowance = AmountParser.parse(activity.dearnessAllowanceInput);
                BigDecimal houseRentAllowance = AmountParser.parse(activity.houseRentAllowanceInput);
                BigDecimal leaveTravelAllowance = AmountParser.parse(activity.leaveTravelAllowanceInput);
                BigDecimal medicalAllowance = AmountParser.parse(activity.medicalAllowanceInput);
                BigDecimal transportAllowance = AmountParser.parse(activity.transportAllowanceInput);
                BigDecimal conveyanceAllowance = AmountParser.parse(activity.conveyanceAllowanceInput);
                BigDecimal childrenEducationAllowance = AmountParser.parse(activity.childEducationAllowanceInput);
                BigDecimal uniformAllowance = AmountParser.parse(activity.uniformAllowanceInput);
                BigDecimal otherAllowances = AmountParser.parse(activity.otherAllowancesInput);

                SQLiteOpenHelper store = activity.taxDataStore;
                SQLiteDatabase database = null;
                try {
                    database = store.getWritableDatabase();
                    ContentValues reserve = new ContentValues();
                    reserve.put("financial_year", financialYear[0]);
                    reserve.put("basic_pay", basicPay.toString());
                    reserve.put("da", dearnessAllowance.toString());
                    reserve.put("hra", houseRentAllowance.toString());
                    reserve.put("lta", leaveTravelAllowance.toString());
                    reserve.put("medical_allowance", medicalAllowance.toString());
                    reserve.put("transport_allowance", transportAllowance.toString());
                    reserve.put("conveyance_allowance", conveyanceAllowance.toString());
                    reserve.put("children_education_allowance", childrenEducationAllowance.toString());
                    reserve.put("uniform_allowance", uniformAllowance.toString());
                    reserve.put("other_allowance", otherAllowances.toString());
                    // update touches only an existing row for this year. With none it changes
                    // nothing without throwing, and finish still runs.
                    database.update("table_it_income_salary", reserve, "financial_year = ?", financialYear);
                    database.close();
                } catch (Exception e) {
                    Toast.makeText(activity, "Could not save salary details", Toast.LENGTH_LONG).show();
                    // break ends the switch with nothing after it, so, like a return, it skips
                    // finish and keeps the entered values on screen.
                    break;
                }
                // The screen closes only when the write above did not throw.
                activity.finish();
                break;
            }
        }
    }
}
