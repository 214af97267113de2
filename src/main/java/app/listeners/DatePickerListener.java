/*
 * Receives the date picked in the loan screen's date dialog and shows it, formatted with
 * DateFormats.dateFormat, as the text of the activity's start date button.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.rennorix.financeindia.ui.LoanAdvancedActivity;

import java.util.Calendar;

import dates.DateFormats;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final LoanAdvancedActivity activity;

    public DatePickerListener(LoanAdvancedActivity loanAdvancedActivity) {
        this.activity = loanAdvancedActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar and DatePicker both count months from 0, so month passes through unchanged; the
        // time of day stays at the moment of the call.
        calendar.set(year, month, dayOfMonth);
        LoanAdvancedActivity loanAdvancedActivity = this.activity;
        loanAdvancedActivity.startDateButton.setText(DateFormats.dateFormat.format(calendar.getTime()));
    }
}
