/*
 * Handles the reset and save buttons of the salary form. Action 0 empties the ten salary fields
 * after hiding the keyboard and clearing errors. Any other action parses the same ten fields with
 * AmountParser and updates the row of table_it_income_salary for the activity's financial year. It
 * then closes the screen unless the write throws. Nothing on this path rejects input, so field
 * errors are cleared here but never set.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.rennorix.financeindia.ui.ITFY2021IncomeSalaryActivity;

import java.math.BigDecimal;

import util.AmountParser;

public final class ITFY2021IncomeSalaryClickListener implements View.OnClickListener {

    public final int action;
    public final ITFY2021IncomeSalaryActivity activity;

    public ITFY2021IncomeSalaryClickListener(ITFY2021IncomeSalaryActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any action other than 0 saves.
        switch (action) {
            case 0: {
                // Both branches begin the same way: the keyboard is hidden through the basic pay
                // field's window token, then errors are cleared.
                final ITFY2021IncomeSalaryActivity activity = this.activity;
                int unused = ITFY2021IncomeSalaryActivity.INITIAL_SELECTION;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.basicPayField.getWindowToken(), 0);
                activity.clearErrors();
                // Reset touches only the text and does not write the database, so the saved row
                // keeps its old values until the next save.
                activity.basicPayField.setText("");
                activity.daField.setText("");
                activity.hraField.setText("");
                activity.ltaField.setText("");
                activity.medicalAllowanceField.setText("");
                activity.transportAllowanceField.setText("");
                activity.conveyanceAllowanceField.setText("");
                activity.childEducationAllowanceField.setText("");
                activity.uniformAllowanceField.setText("");
                activity.otherAllowancesField.setText("");
                return;
            }
            default: {
                final ITFY2021IncomeSalaryActivity activity = this.activity;
                int i = ITFY2021IncomeSalaryActivity.INITIAL_SELECTION;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.basicPayField.getWindowToken(), 0);
                activity.clearErrors();
          /*
          Get user inputs
           */
                BigDecimal ZERO = BigDecimal.ZERO;
                String FINANCIAL_YEAR = activity.financialYear;
                // Each field maps to one column, and the parsed BigDecimal is passed to
                // ContentValues as a string rather than as a numeric value.
                BigDecimal basicPayAmount = AmountParser.parse(activity.basicPayField);
                BigDecimal daAmount = AmountParser.parse(activity.daField);
                BigDecimal hraAmount = AmountParser.parse(activity.hraField);
                BigDecimal ltaAmount = AmountParser.parse(activity.ltaField);
                BigDecimal medicalAllowanceAmount = AmountParser.parse(activity.medicalAllowanceField);
                BigDecimal transportAllowanceAmount = AmountParser.parse(activity.transportAllowanceField);
                BigDecimal conveyanceAllowanceAmount = AmountParser.parse(activity.conveyanceAllowanceField);
                // childEducationAllowanceField is saved in the children_education_allowance
                // column.
                BigDecimal childEducationnAmount = AmountParser.parse(activity.childEducationAllowanceField);
                BigDecimal uniformAllowanceAmount = AmountParser.parse(activity.uniformAllowanceField);
                BigDecimal otherAllowanceAmount = AmountParser.parse(activity.otherAllowancesField);
            /*
            Insert data into database
             */
                try {
                    // A handle is opened per click on the activity's formStore. The whole write
                    // sequence sits inside the try, so any failure falls to the catch.
                    SQLiteDatabase db = activity.formStore.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("financial_year", FINANCIAL_YEAR);
                    values.put("basic_pay", basicPayAmount.toString());
                    values.put("da", daAmount.toString());
                    values.put("hra", hraAmount.toString());
                    values.put("lta", ltaAmount.toString());
                    values.put("medical_allowance", medicalAllowanceAmount.toString());
                    values.put("transport_allowance", transportAllowanceAmount.toString());
                    values.put("conveyance_allowance", conveyanceAllowanceAmount.toString());
                    values.put("children_education_allowance", childEducationnAmount.toString());
                    values.put("uniform_allowance", uniformAllowanceAmount.toString());
                    values.put("other_allowance", otherAllowanceAmount.toString());
                    // Matches on financial_year only. An absent row means zero rows change with no
                    // exception, and the screen still closes.
                    db.update("table_it_income_salary", values, "financial_year = ?", new String[]{FINANCIAL_YEAR});
                    db.close();
                } catch (Exception e) {
                    // The activity is the Toast's context, and the return skips finish so the
                    // entered values stay on screen.
                    Toast.makeText(activity, "Could not save salary details", Toast.LENGTH_LONG).show();
                    return;
                }
                // The screen closes only when the save did not throw; the exception above is
                // reported.
                activity.finish();
                return;
            }
        }
    }
}
