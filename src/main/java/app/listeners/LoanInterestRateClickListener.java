/*
 * Drives the loan interest rate changes screen through actions chosen at construction: 0 appends
 * an input row, 1 clears the rows, 2 validates and saves, and any other value toggles the help
 * panel. Input rows sit in activity.inputTable after the header rows counted by
 * tableHeaders.length. Each row holds a rate field at child 0, a start month field at child 1 and
 * a delete button, and reset and save find the fields by those positions. Save collects the fields
 * into the activity's editTexts and inputViews lists, checks them in order and stops at the first
 * error, then hands LoanSettings objects to the repository and finishes.
 */
package app.listeners;

import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanInterestRateChangesActivity;

import app.model.LoanSettings;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class LoanInterestRateClickListener implements View.OnClickListener {
    /**
     * 0 adds a row, 1 resets, 2 saves, and anything else toggles help.
     */
    public final int action;
    public final LoanInterestRateChangesActivity activity;

    public LoanInterestRateClickListener(LoanInterestRateChangesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Add a new row: rate input, start month input and a delete button
                LoanInterestRateChangesActivity activity = this.activity;
                // The column count comes from the first header row; only columns 1 to 3 create
                // views, so any further columns add nothing.
                int length = LoanInterestRateChangesActivity.tableHeaders[0].length;
                // -2 is WRAP_CONTENT for both width and height, shared by every view in the row.
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, -2);
                layoutParams.setMargins(8, 0, 8, 0);
                TableRow row = new TableRow(activity);
                // Every added row uses oddRowColor.
                row.setBackgroundColor(activity.oddRowColor);
                row.setPadding(0, 8, 0, 8);
                for (int column = 1; column <= length; column++) {
                    if (column != 1) {
                        if (column == 2) {
                            EditText monthInput = new EditText(activity);
                            // Input type 2 is TYPE_CLASS_NUMBER, so only digits are accepted; the
                            // three-character filter caps the month at 999, and gravity 5
                            // right-aligns the text.
                            monthInput.setInputType(2);
                            monthInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            monthInput.setGravity(5);
                            monthInput.setLayoutParams(layoutParams);
                            row.addView(monthInput);
                        } else if (column == 3) {
                            Button button = new Button(activity);
                            button.setLayoutParams(layoutParams);
                            button.setMinHeight(0);
                            button.setMinWidth(0);
                            button.setText("Delete");
                            // The delete click is handled by RemoveParentViewListener with action
                            // 2.
                            button.setOnClickListener(new RemoveParentViewListener(2));
                            row.addView(button);
                        }
                    } else {
                        EditText rateInput = new EditText(activity);
                        // 8194 is TYPE_CLASS_NUMBER with TYPE_NUMBER_FLAG_DECIMAL, which allows a
                        // decimal point; five characters fit a rate such as "10.75".
                        rateInput.setInputType(8194);
                        rateInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                        rateInput.setGravity(5);
                        rateInput.setLayoutParams(layoutParams);
                        row.addView(rateInput);
                    }
                }
                // New rows go to the end of the table, so row order follows the order in which
                // rows were added, and save keeps that order.
                activity.inputTable.addView(row);
                return;
            }
            case 1: {
                // Reset: clear the inputs of every added row
                LoanInterestRateChangesActivity activity = this.activity;
                String[][] headers = LoanInterestRateChangesActivity.tableHeaders;
                activity.hideKeyboard();
                int childCount = activity.inputTable.getChildCount();
                // Starts after the header rows and skips any child that is not a TableRow.
                for (int index = LoanInterestRateChangesActivity.tableHeaders.length; index < childCount; index++) {
                    View childAt = activity.inputTable.getChildAt(index);
                    if (childAt instanceof TableRow) {
                        TableRow row = (TableRow) childAt;
                        // The casts rely on the child positions built by action 0: rate at 0,
                        // month at 1.
                        EditText rateInput = (EditText) row.getChildAt(0);
                        rateInput.setText("");
                        rateInput.setError(null);
                        EditText monthInput = (EditText) row.getChildAt(1);
                        monthInput.setText("");
                        monthInput.setError(null);
                    }
                }
                return;
            }
            case 2: {
                // Save: validate all rows and store the rate changes
                LoanInterestRateChangesActivity activity = this.activity;
                String[][] headers = LoanInterestRateChangesActivity.tableHeaders;
                activity.hideKeyboard();
                // The lists are rebuilt on every save from the rows currently in the table, so
                // fields from rows deleted since an earlier attempt are not checked.
                activity.editTexts = new ArrayList<>();
                activity.inputViews = new ArrayList<>();
                int childCount = activity.inputTable.getChildCount();
                // Counts every child after the headers; the loop that builds the LoanSettings list
                // uses it as an index into the collected lists, which match it when each such
                // child is a TableRow, as action 0 creates.
                int rowCount = childCount - LoanInterestRateChangesActivity.tableHeaders.length;
                for (int index = LoanInterestRateChangesActivity.tableHeaders.length; index < childCount; index++) {
                    View childAt = activity.inputTable.getChildAt(index);
                    if (childAt instanceof TableRow) {
                        TableRow row = (TableRow) childAt;
                        EditText rateInput = (EditText) row.getChildAt(0);
                        activity.editTexts.add(rateInput);
                        EditText monthInput = (EditText) row.getChildAt(1);
                        activity.inputViews.add(monthInput);
                    }
                }
                ArrayList rates = new ArrayList();
                ArrayList startMonths = new ArrayList();
                // All rates are checked before any month, so a month error shows only once every
                // rate is valid.
                Iterator rateIterator = activity.editTexts.iterator();
                while (rateIterator.hasNext()) {
                    EditText rateInput = (EditText) rateIterator.next();
                    String rateText = rateInput.getText().toString();
                    // Empty and unparseable rates get the same message, and the return leaves the
                    // screen open with nothing saved.
                    if (rateText.isEmpty()) {
                        rateInput.setError("Enter the Annual Interest Rate");
                        return;
                    }
                    BigDecimal rate = DecimalParser.parse(rateText);
                    if (rate == null) {
                        rateInput.setError("Enter the Annual Interest Rate");
                        return;
                    }
                    rates.add(rate);
                }
                Iterator monthIterator = activity.inputViews.iterator();
                while (monthIterator.hasNext()) {
                    EditText monthInput = (EditText) monthIterator.next();
                    String monthText = monthInput.getText().toString();
                    if (monthText.isEmpty()) {
                        monthInput.setError("Enter the Start Month");
                        return;
                    }
                    // -1 marks a failed parse: it stays -1 when parseInt throws, and that gets the
                    // same message as an empty month.
                    int startMonth = -1;
                    try {
                        startMonth = Integer.parseInt(monthText);
                    } catch (NumberFormatException ignored) {
                    }
                    if (startMonth == -1) {
                        monthInput.setError("Enter the Start Month");
                        return;
                    } else if (startMonth == 0) {
                        monthInput.setError("Start Month should not be zero");
                        return;
                    } else {
                        startMonths.add(Integer.valueOf(startMonth));
                    }
                }
                int size = activity.editTexts.size();
                // Each month is compared with every earlier one, and the error goes on the later
                // row; for example, with months 1, 12 and 12, the third row is flagged and the
                // second is not.
                for (int current = 0; current < size; current++) {
                    int intValue = ((Integer) startMonths.get(current)).intValue();
                    for (int previous = 0; previous < current; previous++) {
                        if (intValue == ((Integer) startMonths.get(previous)).intValue()) {
                            ((EditText) activity.inputViews.get(current)).setError("Two different interest rates entered for the same month. Please check");
                            return;
                        }
                    }
                }
                ArrayList rateChanges = new ArrayList();
                // Each LoanSettings carries the loan name, the rate in amount and the start month
                // in term, in table order.
                for (int index = 0; index < rowCount; index++) {
                    LoanSettings loanSettings = new LoanSettings();
                    loanSettings.name = activity.loanName;
                    loanSettings.amount = (BigDecimal) rates.get(index);
                    loanSettings.term = ((Integer) startMonths.get(index)).intValue();
                    rateChanges.add(loanSettings);
                }
                // The loan name is passed separately as well as inside each entry; the screen
                // closes only after this call returns.
                activity.repository.saveInterestRateChanges(activity.loanName, rateChanges);
                activity.finish();
                return;
            }
            default: {
                // Toggle the help section
                LoanInterestRateChangesActivity activity = this.activity;
                // 0 is View.VISIBLE and 8 is View.GONE: a visible panel is hidden and shows
                // expand_more, and a hidden one is shown with expand_less.
                if (activity.helpContent.getVisibility() == 0) {
                    activity.helpToggleIcon.setImageResource(R.drawable.expand_more);
                    activity.helpContent.setVisibility(8);
                    return;
                }
                activity.helpToggleIcon.setImageResource(R.drawable.expand_less);
                activity.helpContent.setVisibility(0);
                return;
            }
        }
    }
}
