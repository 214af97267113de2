/*
 * Handles the clicks on the offset account screen. One listener class serves four actions, chosen
 * by the kind passed in: kind 0 appends an editable row to the random deposits table, kind 1
 * blanks every regular and random input, kind 2 validates and saves both deposit sets, and any
 * other kind toggles the help panel. All state lives in the activity, and the listener reads and
 * writes its field lists, table and store directly. The save path checks the regular deposits
 * first. It then rebuilds the random field lists from the table rows, validates them, and closes
 * the screen only when both sets pass.
 */
package app.listeners;

import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanOffsetAccountActivity;

import app.finance.PaymentFrequencies;
import app.model.LoanSetup;
import app.model.LoanSettings2;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public final class LoanOffsetClickListener implements View.OnClickListener {

    /**
     * kind picks the branch taken in onClick and is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int kind;
    public final LoanOffsetAccountActivity activity;

    public LoanOffsetClickListener(LoanOffsetAccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String[][] headerLabels;
        int i;
        boolean randomValid;
        int headerCount;
        TableRow.LayoutParams layoutParams;
        int regularValid;
        switch (this.kind) {
            case 0: {
                LoanOffsetAccountActivity activity = this.activity;
                // One cell is built per column of the first header set, so the header length must
                // match the four cases below; a column past the fourth gets no cell.
                headerCount = LoanOffsetAccountActivity.headerLabels[0].length;
                layoutParams = new TableRow.LayoutParams(-2, -2);
                layoutParams.setMargins(8, 0, 8, 0);
                TableRow tableRow = new TableRow(activity);
                // New rows always use the odd-row colour, whatever their position in the table.
                tableRow.setBackgroundColor(activity.oddRowColor);
                tableRow.setPadding(0, 8, 0, 8);
                // Columns: deposit amount, start month, end month, delete button
                for (i = 1; i <= headerCount; i++) {
                    switch (i) {
                        case 1: {
                            EditText amountField = new EditText(activity);
                            amountField.setInputType(12290);
                            // Amount text is capped at eight characters, and the hint shows that a
                            // sign may be typed.
                            amountField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                            amountField.setGravity(5);
                            amountField.setLayoutParams(layoutParams);
                            amountField.setHint("(+) or (-)");
                            tableRow.addView(amountField);
                            break;
                        }
                        case 2: {
                            EditText startField = new EditText(activity);
                            startField.setInputType(2);
                            // Month fields accept at most three characters.
                            startField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            startField.setGravity(5);
                            startField.setLayoutParams(layoutParams);
                            tableRow.addView(startField);
                            break;
                        }
                        case 3: {
                            EditText endField = new EditText(activity);
                            endField.setInputType(2);
                            endField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            endField.setGravity(5);
                            endField.setLayoutParams(layoutParams);
                            tableRow.addView(endField);
                            break;
                        }
                        case 4: {
                            Button button = new Button(activity);
                            button.setLayoutParams(layoutParams);
                            button.setMinHeight(0);
                            button.setMinWidth(0);
                            button.setText("Delete");
                            // The delete button is the fourth child. The clear and save paths cast
                            // children 0 to 2 to EditText, so this column order must stay.
                            button.setOnClickListener(new RemoveParentViewListener(6));
                            tableRow.addView(button);
                            break;
                        }
                    }
                }
                // Rows are appended after the existing ones, below the header row at index 0.
                activity.randomDepositsTable.addView(tableRow);
                return;
            }
            case 1: {
                LoanOffsetAccountActivity activity = this.activity;
                headerLabels = LoanOffsetAccountActivity.headerLabels;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.regularAmountFields.get(0).getWindowToken(), 0);
                activity.clearErrors();
                // Regular amount and term lists are indexed per payment frequency, so each must
                // hold at least as many fields as there are frequencies.
                for (int index = 1; index <= PaymentFrequencies.frequencies.length; index++) {
                    activity.regularAmountFields.get(index - 1).setText("");
                    activity.regularTermFields.get(index - 1).setText("");
                }
                int childCount = activity.randomDepositsTable.getChildCount();
                // Row 0 is the header row
                for (int childIndex = 1; childIndex < childCount; childIndex++) {
                    View child = activity.randomDepositsTable.getChildAt(childIndex);
                    // Children that are not TableRow are skipped; for rows, the first three cells
                    // are cast to EditText, matching the layout built by kind 0.
                    if (child instanceof TableRow) {
                        TableRow row = (TableRow) child;
                        EditText amountField = (EditText) row.getChildAt(0);
                        amountField.setText("");
                        amountField.setError(null);
                        EditText startField = (EditText) row.getChildAt(1);
                        startField.setText("");
                        startField.setError(null);
                        EditText endField = (EditText) row.getChildAt(2);
                        endField.setText("");
                        endField.setError(null);
                    }
                }
                return;
            }
            case 2: {
                LoanOffsetAccountActivity activity = this.activity;
                headerLabels = LoanOffsetAccountActivity.headerLabels;
                ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(activity.regularAmountFields.get(0).getWindowToken(), 0);
                activity.clearErrors();
                // These are parallel lists: entry k holds the amount and start month of frequency
                // k, added only when that row passes.
                ArrayList<BigDecimal> regularAmounts = new ArrayList<>();
                ArrayList<Integer> regularStartMonths = new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                new ArrayList<>();
                ArrayList<EditText> amountFields = activity.regularAmountFields;
                ArrayList<EditText> startFields = activity.regularTermFields;
                int frequencyIndex = 1;
                // Scans the frequencies in order and stops at the first bad row, flagging only
                // that field; regularValid becomes 1 only when the scan runs past the last
                // frequency.
                while (true) {
                    if (frequencyIndex > PaymentFrequencies.frequencies.length) {
                        regularValid = 1;
                        break;
                    }
                    EditText amountField = amountFields.get(frequencyIndex - 1);
                    String amountText = amountField.getText().toString();
                    // A blank amount counts as zero, so an unused frequency passes without input.
                    if (amountText.isEmpty()) {
                        amountText = "0";
                    }
                    BigDecimal amount = DecimalParser.parse(amountText);
                    if (amount == null) {
                        amountField.setError("Enter the Deposit Amount");
                        regularValid = 0;
                        break;
                    }
                    regularAmounts.add(amount);
                    EditText startField = startFields.get(frequencyIndex - 1);
                    String startText = startField.getText().toString();
                    if (startText.isEmpty()) {
                        startText = "0";
                    }
                    // -1 stays as the marker when Integer.parseInt rejects the text.
                    int startMonth = -1;
                    try {
                        startMonth = Integer.parseInt(startText);
                    } catch (NumberFormatException e) {
                        // invalid input keeps -1
                    }
                    if (startMonth == -1) {
                        startField.setError("Enter the Start Month");
                        regularValid = 0;
                        break;
                    }
                    // A start month of zero is allowed only with a zero amount. For example,
                    // amount 500 with a blank start becomes month 0 and is rejected, while a blank
                    // amount and a blank start pass as 0 and 0.
                    if (amount.compareTo(BigDecimal.ZERO) != 0 && startMonth == 0) {
                        startField.setError("Enter the Start Month");
                        regularValid = 0;
                        break;
                    }
                    regularStartMonths.add(startMonth);
                    frequencyIndex++;
                }
                if (regularValid != 0) {
                    // Regular deposits are saved as soon as they pass, even if the random rows
                    // fail later; in that case the screen stays open.
                    ArrayList regularDeposits = new ArrayList();
                    int position = 1;
                    while (true) {
                        String[] frequencies = PaymentFrequencies.frequencies;
                        if (position > frequencies.length) {
                            break;
                        }
                        LoanSetup loanSetup = new LoanSetup();
                        loanSetup.name = activity.loanName;
                        // Each LoanSetup carries the frequency label in note, the amount in rate
                        // and the start month in term, in frequency order.
                        loanSetup.note = frequencies[position - 1];
                        loanSetup.rate = regularAmounts.get(position - 1);
                        loanSetup.term = regularStartMonths.get(position - 1);
                        regularDeposits.add(loanSetup);
                        position++;
                    }
                    activity.loanStore.updateLoanOffsetDeposits(regularDeposits);
                }
                // The field lists are rebuilt from the table on every save, so rows added or
                // deleted since the last save are included, in table order.
                activity.randomDepositFields = new ArrayList<>();
                activity.randomStartFields = new ArrayList<>();
                activity.randomEndFields = new ArrayList<>();
                int childCount = activity.randomDepositsTable.getChildCount();
                // rowCount counts every child after the header row, so it matches the field lists
                // only when each of those children is a TableRow.
                int rowCount = childCount - 1;
                for (int childIndex = 1; childIndex < childCount; childIndex++) {
                    View child = activity.randomDepositsTable.getChildAt(childIndex);
                    if (child instanceof TableRow) {
                        EditText depositField = (EditText) ((TableRow) child).getChildAt(0);
                        activity.randomDepositFields.add(depositField);
                        EditText randomStartField = (EditText) ((TableRow) child).getChildAt(1);
                        activity.randomStartFields.add(randomStartField);
                        EditText randomEndField = (EditText) ((TableRow) child).getChildAt(2);
                        activity.randomEndFields.add(randomEndField);
                    }
                }
                new ArrayList<>();
                new ArrayList<>();
                ArrayList<BigDecimal> depositAmounts = new ArrayList<>();
                ArrayList<Integer> startMonths = new ArrayList<>();
                ArrayList<Integer> endMonths = new ArrayList<>();
                ArrayList<EditText> depositFieldList = activity.randomDepositFields;
                ArrayList<EditText> startFieldList = activity.randomStartFields;
                ArrayList<EditText> endFieldList = activity.randomEndFields;
                Iterator<EditText> depositIterator = depositFieldList.iterator();
                boolean monthsInvalid = false;
                boolean depositsInvalid = false;
                // Unlike a regular amount, a blank random deposit is an error rather than zero.
                // Checking stops at the first bad deposit.
                while (depositIterator.hasNext()) {
                    EditText depositField = depositIterator.next();
                    String depositText = depositField.getText().toString();
                    if (depositText.isEmpty()) {
                        depositField.setError("Enter the Deposit Amount");
                        depositsInvalid = true;
                        break;
                    } else {
                        BigDecimal deposit = DecimalParser.parse(depositText);
                        if (deposit != null) {
                            depositAmounts.add(deposit);
                        } else {
                            depositField.setError("Enter the Deposit Amount");
                            depositsInvalid = true;
                            break;
                        }
                    }
                }
                // Start months are checked only once every deposit has parsed; the loop ends when
                // the fields run out or a start fails.
                Iterator<EditText> startIterator = startFieldList.iterator();
                while (!depositsInvalid) {
                    if (!startIterator.hasNext()) {
                        break;
                    }
                    EditText startField = startIterator.next();
                    String startText = startField.getText().toString();
                    if (startText.isEmpty()) {
                        startText = "0";
                    }
                    int startMonth = -1;
                    try {
                        startMonth = Integer.parseInt(startText);
                    } catch (NumberFormatException e) {
                        // invalid input keeps -1
                    }
                    if (startMonth == -1) {
                        startField.setError("Enter the Start Month");
                        monthsInvalid = true;
                        break;
                    }
                    // startMonths.size() equals the index of the current row, because one entry is
                    // added per accepted row, so this pairs each start field with the deposit in
                    // its own row.
                    if (depositAmounts.get(startMonths.size()).compareTo(BigDecimal.ZERO) != 0 && startMonth == 0) {
                        startField.setError("Enter the Start Month");
                        monthsInvalid = true;
                        break;
                    }
                    startMonths.add(startMonth);
                }
                Iterator<EditText> endIterator = endFieldList.iterator();
                // End months are checked only if all deposits and start months passed. The user
                // therefore sees one error at a time, in the order deposits, then starts, then
                // ends.
                while (!depositsInvalid && !monthsInvalid) {
                    if (!endIterator.hasNext()) {
                        break;
                    }
                    EditText endField = endIterator.next();
                    String endText = endField.getText().toString();
                    if (endText.isEmpty()) {
                        endText = "0";
                    }
                    int endMonth = -1;
                    try {
                        endMonth = Integer.parseInt(endText);
                    } catch (NumberFormatException e) {
                        // invalid input keeps -1
                    }
                    if (endMonth == -1) {
                        endField.setError("Enter the End Month");
                        monthsInvalid = true;
                        break;
                    }
                    // A nonzero deposit needs a nonzero end month, just as it needs a nonzero
                    // start month.
                    if (depositAmounts.get(endMonths.size()).compareTo(BigDecimal.ZERO) != 0 && endMonth == 0) {
                        endField.setError("Enter the End Month");
                        monthsInvalid = true;
                        break;
                    }
                    // The end may equal the start: start 3 with end 3 passes, while start 3 with
                    // end 2 is rejected.
                    if (endMonth < startMonths.get(endMonths.size()).intValue()) {
                        endField.setError("End Month should be greater than or equal to Start Month");
                        monthsInvalid = true;
                        break;
                    }
                    endMonths.add(endMonth);
                }
                if (depositsInvalid || monthsInvalid) {
                    randomValid = false;
                } else {
                    randomValid = true;
                }
                if (randomValid) {
                    ArrayList randomDeposits = new ArrayList();
                    // Each record stores the deposit in defaultRate, the start month in termYears
                    // and the end month in frequency, one record per table row.
                    for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
                        LoanSettings2 loanSettings = new LoanSettings2();
                        loanSettings.name = activity.loanName;
                        loanSettings.defaultRate = depositAmounts.get(rowIndex);
                        loanSettings.termYears = startMonths.get(rowIndex);
                        loanSettings.frequency = endMonths.get(rowIndex);
                        randomDeposits.add(loanSettings);
                    }
                    // Random deposits are saved under the loan name even when the regular deposits
                    // failed validation.
                    activity.loanStore.saveOffsetAccountsRandom(activity.loanName, randomDeposits);
                }
                // The activity closes only when both sets passed; otherwise it stays open with the
                // error shown on the first bad field.
                if (regularValid != 0 && randomValid) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                LoanOffsetAccountActivity activity = this.activity;
                // When getVisibility returns 0, the panel is collapsed to GONE with the
                // expand_more icon; any other value expands it to VISIBLE with expand_less, so
                // each click flips the state.
                if (activity.helpContentLayout.getVisibility() == 0) {
                    activity.helpExpandIcon.setImageResource(R.drawable.expand_more);
                    activity.helpContentLayout.setVisibility(View.GONE);
                    return;
                }
                activity.helpExpandIcon.setImageResource(R.drawable.expand_less);
                activity.helpContentLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
