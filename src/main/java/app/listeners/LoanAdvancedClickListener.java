/*
 * Handles the buttons of an advanced loan screen, each listener instance fixed to one action code.
 * Code 0 saves the loan. A loan still under the default name first gets a name prompt whose OK
 * button is wired to TaxCalcClickListener, while a named loan is packed into a Snapshot2 and
 * handed to AdvancedLoanTask with the activity's database helper. Code 1 runs LoanReportTask on
 * the current loan data and code 2 opens a start-date picker. Codes 3 to 8 open sub-screens
 * carrying the loan name, code 9 recalculates, and any other code resets the inputs.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import dialog.AlertDialogBuilder;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanAdvancedActivity;
import com.rennorix.financeindia.ui.LoanExtraRepaymentsActivity;
import com.rennorix.financeindia.ui.LoanInterestRateChangesActivity;
import com.rennorix.financeindia.ui.LoanMiscExpensesActivity;
import com.rennorix.financeindia.ui.LoanMoratoriumPeriodActivity;
import com.rennorix.financeindia.ui.LoanOffsetAccountActivity;
import com.rennorix.financeindia.ui.LoanSettingsActivity;

import app.database.TaxDatabaseHelper;
import app.model.AdvancedLoan;
import app.model.Snapshot2;
import app.report3.AdvancedLoanTask;
import app.report3.LoanReportTask;

import dates.DateFormats;
import dialog.DialogParams;
import dialog.InputDialog;

import java.util.Calendar;
import java.util.Date;

public final class LoanAdvancedClickListener
implements View.OnClickListener
{

    public final LoanAdvancedActivity activity;

    public final int action;

	public LoanAdvancedClickListener(LoanAdvancedActivity activity, int action) {

        this.action = action;
        this.activity = activity;
		
	}

	@Override
	public void onClick(View view) {

        switch(action) {

            case 0:

        // the default loan is first given a name in a prompt
        if (activity.loanName.equals("Default_Advanced_Loan_468")) {

            // The dialog's view is inflated from the loan name prompt layout, and its text field
            // is looked up in that layout so the same EditText can be handed to the OK handler.
            AlertDialogBuilder alertBox = new AlertDialogBuilder(activity);

            EditText loanNameInput = null;

            LayoutInflater inflater1 = activity.getLayoutInflater();
            View layout = inflater1.inflate(R.layout.layout_bank_loan_name_prompt_dialog, null); 
            DialogParams params = (DialogParams) alertBox.params;
            params.view = layout;
            loanNameInput = (EditText) layout.findViewById(R.id.editBankLoanName);

            // cancelable is set false on the params before the dialog is created from them.
            params.cancelable = false;

            params.positiveButtonText = "OK";
            params.positiveButtonListener = new DialogCancelListener(2);

            params.negativeButtonText = "Cancel";
            params.negativeButtonListener = new DialogCancelListener(3);  
            
            InputDialog alertBox2 = alertBox.create();
            alertBox2.show();

        // This call comes after show(). The created dialog's positive button is given a
        // TaxCalcClickListener holding the name field, the dialog and code 5, in place of the
        // DialogCancelListener passed through params.
        alertBox2.controller.positiveButton.setOnClickListener(new TaxCalcClickListener(activity, loanNameInput, alertBox2, 5)); 

        } else {

            // The snapshot carries the loan under its current name with kind "A" and version 0.
            // Start and end dates go into created and updated, and the EMI goes into total.
            Snapshot2 data = new Snapshot2();

            data.name = activity.loanName;
            data.kind = "A";
            data.version = 0;
            data.principal = activity.loanData.loanAmount;
            data.interest = activity.loanData.interestRate;
            data.term = activity.loanData.term;
            // termType is the only value turned into text here; the other values go across as
            // they are.
            data.code = String.valueOf(activity.loanData.termType);
            data.created = activity.loanData.startDate;
            data.updated = activity.loanData.endDate;
            data.total = activity.loanData.emi;
            data.decimals = activity.loanData.precisionDigits;

            TaxDatabaseHelper dbHelper = activity.repository;
            // Mode 1 of AdvancedLoanTask receives the snapshot; the activity and database helper
            // are set on the task before execute.
            AdvancedLoanTask copyLoan = new AdvancedLoanTask(1);
            copyLoan.activity = activity;
            copyLoan.dbHelper = dbHelper;
            copyLoan.execute(data);
        }

                break;

            case 1:

                // The report task works on the activity's current loanData object, passed as a
                // one-element array.
                LoanReportTask loanReport = new LoanReportTask(0);
                loanReport.activity = activity;
                loanReport.execute(new AdvancedLoan[]{activity.loanData});

                break;

            case 2:

                LoanAdvancedActivity _activity = activity;
                // The picker opens on the date currently shown on the start date button, parsed
                // with DateFormats. Calendar months are zero-based, as DatePickerDialog expects,
                // so a March date reaches the dialog as month 2.
                String selectedDateText1 = _activity.startDateButton.getText().toString();
                Date selectedDate = DateFormats.parseDate(selectedDateText1);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectedDate);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

				DatePickerListener dateListener = new DatePickerListener(_activity);

                DatePickerDialog datePickerDialog = new DatePickerDialog(_activity, dateListener, year, month, day);

                // calendar1 is reused: first it is set to the lower bound, whose millisecond value
                // becomes the minimum, then to the upper bound for the maximum. Each
                // getTimeInMillis reads the calendar's time as set just before it, so the order
                // matters.
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(DateFormats.parseDate("01-Jan-1900"));
                datePickerDialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());

                calendar1.setTime(DateFormats.parseDate("31-Dec-2100"));
                datePickerDialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());

                datePickerDialog.show();


                break;

            case 3:

                // Codes 3 to 8 each open a different loan sub-screen and pass the loan name under
                // the same "LOAN_NAME" extra.
                Intent loanPayments = new Intent(activity, LoanExtraRepaymentsActivity.class);
                loanPayments.putExtra("LOAN_NAME", activity.loanName);
                activity.startActivity(loanPayments);

                break;

            case 4:

                Intent interestChanges = new Intent(activity, LoanInterestRateChangesActivity.class);

                interestChanges.putExtra("LOAN_NAME", activity.loanName);
                activity.startActivity(interestChanges);
                break;

            case 5:

                Intent offsetAccountChanges = new Intent(activity, LoanOffsetAccountActivity.class);
                offsetAccountChanges.putExtra("LOAN_NAME", activity.loanName);
                activity.startActivity(offsetAccountChanges);

                break;

            case 6:

                Intent moratoriumChanges = new Intent(activity, LoanMoratoriumPeriodActivity.class);
                moratoriumChanges.putExtra("LOAN_NAME", activity.loanName);
                activity.startActivity(moratoriumChanges);
                break;

            case 7:

                Intent miscExpenses = new Intent(activity, LoanMiscExpensesActivity.class);
                miscExpenses.putExtra("LOAN_NAME", activity.loanName);
                activity.startActivity(miscExpenses);
                break;

            case 8:

                Intent loanSettings = new Intent(activity, LoanSettingsActivity.class);
                loanSettings.putExtra("LOAN_NAME", activity.loanName);
                activity.startActivity(loanSettings);

                break;

            case 9:
                // Code 9 delegates to calculateLoan; any code not listed falls to resetInputs.
                activity.calculateLoan();
                break;

            default:
                activity.resetInputs();
                break;

        }

	}

}
