/*
 * Handles the clicks of four controls on the loan extra-repayments screen, choosing the work by
 * the action code fixed at construction. Code 0 appends an empty input row to the
 * random-repayments table, code 1 empties every regular and random input, and code 2 validates and
 * saves both sections; any other code toggles the help panel. It works directly on the activity's
 * fields: the regular amount and month field lists, the table, and the three random-field lists,
 * which the save path rebuilds from the table on each click. The regular section is checked and
 * saved first, then the random rows, and the screen closes only when both pass.
 */
package app.listeners;

import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;

import app.finance.PaymentFrequencies;
import app.model.LoanTerms;
import app.model.ReportSettings;
import app.util.DecimalParser;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanExtraRepaymentsActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class LoanExtraRepaymentsListener implements View.OnClickListener {
    /**
     * Action code: 0 adds a row, 1 resets, 2 saves, and any other value toggles help.
     */
    public final int action;
    public final LoanExtraRepaymentsActivity activity;

    public LoanExtraRepaymentsListener(LoanExtraRepaymentsActivity loanExtraRepaymentsActivity, int i) {
        this.action = i;
        this.activity = loanExtraRepaymentsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = this.action;
        LoanExtraRepaymentsActivity loanExtraRepaymentsActivity = this.activity;
        switch (i2) {
            case 0: {
                // The column count comes from the first header row; only indices 1 to 4 create a
                // cell, so any column past the fourth gets nothing.
                int length = LoanExtraRepaymentsActivity.tableHeaders[0].length;
                // Both -2 values are WRAP_CONTENT, and this one params object is shared by every
                // cell in the row.
                TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, -2);
                layoutParams.setMargins(8, 0, 8, 0);
                TableRow tableRow = new TableRow(loanExtraRepaymentsActivity);
                tableRow.setBackgroundColor(loanExtraRepaymentsActivity.oddRowColor);
                tableRow.setPadding(0, 8, 0, 8);
                // Column 1 holds the amount, columns 2 and 3 the months, column 4 the delete button
                for (int i4 = 1; i4 <= length; i4++) {
                    EditText editText;
                    if (i4 == 1) {
                        editText = new EditText(loanExtraRepaymentsActivity);
                        // 8194 combines the number input class (2) with the decimal flag (8192),
                        // so the amount accepts a fraction, while the month fields below use plain
                        // numbers (2).
                        editText.setInputType(8194);
                        // The amount is capped at 8 characters; the month fields are capped at 3,
                        // so a month typed here is at most 999.
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                        // Gravity 5 right-aligns the typed text.
                        editText.setGravity(5);
                        editText.setLayoutParams(layoutParams);
                        tableRow.addView(editText);
                    } else if (i4 == 2) {
                        editText = new EditText(loanExtraRepaymentsActivity);
                        editText.setInputType(2);
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        editText.setGravity(5);
                        editText.setLayoutParams(layoutParams);
                        tableRow.addView(editText);
                    } else if (i4 == 3) {
                        editText = new EditText(loanExtraRepaymentsActivity);
                        editText.setInputType(2);
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        editText.setGravity(5);
                        editText.setLayoutParams(layoutParams);
                        tableRow.addView(editText);
                    } else if (i4 == 4) {
                        Button button = new Button(loanExtraRepaymentsActivity);
                        button.setLayoutParams(layoutParams);
                        button.setMinHeight(0);
                        button.setMinWidth(0);
                        button.setText("Delete");
                        button.setOnClickListener(new RemoveParentViewListener(0));
                        tableRow.addView(button);
                    }
                }
                // The row goes at the end of the table; the reset and save loops start at child 1,
                // so child 0 is left to the header.
                loanExtraRepaymentsActivity.randomInputTable.addView(tableRow);
                return;
            }
            case 1: {
                String[][] tableHeaders = LoanExtraRepaymentsActivity.tableHeaders;
                ((InputMethodManager) loanExtraRepaymentsActivity.getSystemService("input_method")).hideSoftInputFromWindow(((EditText) loanExtraRepaymentsActivity.regularAmountFields.get(0)).getWindowToken(), 0);
                loanExtraRepaymentsActivity.clearErrors();
                // There is one regular amount and month pair per payment frequency, looked up by
                // position, so both lists must hold at least that many fields.
                for (int i4 = 1; i4 <= PaymentFrequencies.frequencies.length; i4++) {
                    ((EditText) loanExtraRepaymentsActivity.regularAmountFields.get(i4 - 1)).setText("");
                    ((EditText) loanExtraRepaymentsActivity.regularMonthFields.get(i4 - 1)).setText("");
                }
                int childCount = loanExtraRepaymentsActivity.randomInputTable.getChildCount();
                // Rows are emptied and their errors cleared but not removed, so the table keeps
                // its row count after a reset.
                for (int i5 = 1; i5 < childCount; i5++) {
                    View childAt = loanExtraRepaymentsActivity.randomInputTable.getChildAt(i5);
                    if (childAt instanceof TableRow) {
                        TableRow tableRow2 = (TableRow) childAt;
                        EditText editText2 = (EditText) tableRow2.getChildAt(0);
                        editText2.setText("");
                        editText2.setError(null);
                        editText2 = (EditText) tableRow2.getChildAt(1);
                        editText2.setText("");
                        editText2.setError(null);
                        editText2 = (EditText) tableRow2.getChildAt(2);
                        editText2.setText("");
                        editText2.setError(null);
                    }
                }
                return;
            }
            case 2: {
                String[][] tableHeaders = LoanExtraRepaymentsActivity.tableHeaders;
                ((InputMethodManager) loanExtraRepaymentsActivity.getSystemService("input_method")).hideSoftInputFromWindow(((EditText) loanExtraRepaymentsActivity.regularAmountFields.get(0)).getWindowToken(), 0);
                loanExtraRepaymentsActivity.clearErrors();
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = loanExtraRepaymentsActivity.regularAmountFields;
                ArrayList arrayList4 = loanExtraRepaymentsActivity.regularMonthFields;
                int regularLoanInputIsValid;
                int i6 = 1;
                // For each frequency in order, an empty amount or month counts as 0; a zero amount
                // accepts any month, but a nonzero amount needs a nonzero month, so amount 5000
                // with an empty month fails while both empty pass as 0 and 0.
                while (true) {
                    if (i6 > PaymentFrequencies.frequencies.length) {
                        regularLoanInputIsValid = 1;
                        break;
                    }
                    EditText editText3 = (EditText) arrayList3.get(i6 - 1);
                    String obj = editText3.getText().toString();
                    if (obj.isEmpty()) {
                        obj = "0";
                    }
                    BigDecimal t = DecimalParser.parse(obj);
                    if (t == null) {
                        editText3.setError("Enter the Repayment Amount");
                    } else {
                        arrayList.add(t);
                        EditText editText4 = (EditText) arrayList4.get(i6 - 1);
                        obj = editText4.getText().toString();
                        if (obj.isEmpty()) {
                            obj = "0";
                        }
                        try {
                            // i2 is reused for the parsed month here; the switch has already
                            // chosen this case.
                            i2 = Integer.parseInt(obj);
                        } catch (NumberFormatException unused) {
                            // A non-numeric month becomes -1 and is flagged below, as is a typed
                            // -1.
                            i2 = -1;
                        }
                        if (i2 == -1) {
                            editText4.setError("Enter the Start Month");
                        } else if (t.compareTo(BigDecimal.ZERO) == 0 || i2 != 0) {
                            arrayList2.add(Integer.valueOf(i2));
                            i6++;
                            continue;
                        } else {
                            editText4.setError("Enter the Start Month");
                        }
                    }
                    // Reached only on a failing field, so checking stops there and later regular
                    // fields are neither checked nor flagged.
                    regularLoanInputIsValid = 0;
                    break;
                }
                // When every frequency passed, both lists hold exactly one entry per frequency, so
                // index i4 - 1 lines up with frequencies[i4 - 1].
                if (regularLoanInputIsValid != 0) {
                    ArrayList arrayList5 = new ArrayList();
                    for (int i4 = 1; i4 <= PaymentFrequencies.frequencies.length; i4++) {
                        ReportSettings reportSettings = new ReportSettings();
                        reportSettings.name = loanExtraRepaymentsActivity.loanName;
                        // Each record carries the frequency in note, the amount, and the start
                        // month in term.
                        reportSettings.note = PaymentFrequencies.frequencies[i4 - 1];
                        reportSettings.amount = (BigDecimal) arrayList.get(i4 - 1);
                        reportSettings.term = (Integer) arrayList2.get(i4 - 1);
                        arrayList5.add(reportSettings);
                    }
                    loanExtraRepaymentsActivity.repository.updateLoanExtraRepayments(arrayList5);
                }
                // The random field lists are rebuilt from the table as it stands at this click, so
                // rows added since the screen opened are included.
                loanExtraRepaymentsActivity.randomAmountFields = new ArrayList();
                loanExtraRepaymentsActivity.randomStartFields = new ArrayList();
                loanExtraRepaymentsActivity.randomEndFields = new ArrayList();
                int childCount = loanExtraRepaymentsActivity.randomInputTable.getChildCount();
                // rowCount counts every child after the first and later sets how many records the
                // save loop builds.
                int rowCount = childCount - 1;
                for (i6 = 1; i6 < childCount; i6++) {
                    View childAt5 = loanExtraRepaymentsActivity.randomInputTable.getChildAt(i6);
                    if (childAt5 instanceof TableRow) {
                        TableRow tableRow3 = (TableRow) childAt5;
                        // Cells are read by position: 0 amount, 1 start month, 2 end month,
                        // matching the order in which case 0 builds a row.
                        EditText editText2 = (EditText) tableRow3.getChildAt(0);
                        loanExtraRepaymentsActivity.randomAmountFields.add(editText2);
                        EditText editText5 = (EditText) tableRow3.getChildAt(1);
                        loanExtraRepaymentsActivity.randomStartFields.add(editText5);
                        editText2 = (EditText) tableRow3.getChildAt(2);
                        loanExtraRepaymentsActivity.randomEndFields.add(editText2);
                    }
                }
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                ArrayList arrayList8 = new ArrayList();
                ArrayList arrayList9 = loanExtraRepaymentsActivity.randomAmountFields;
                ArrayList arrayList10 = loanExtraRepaymentsActivity.randomStartFields;
                ArrayList arrayList11 = loanExtraRepaymentsActivity.randomEndFields;
                // The random section is checked even when the regular section failed, so errors
                // can appear in both sections at once.
                int randomLoanInputIsValid = 0;
                // Stops at the first invalid field; months are checked only once every amount parses
                validation:
                {
                    for (Object amountField : arrayList9) {
                        EditText editText7 = (EditText) amountField;
                        String obj4 = editText7.getText().toString();
                        // Unlike the regular section, an empty random amount is an error rather
                        // than 0.
                        if (obj4.isEmpty()) {
                            editText7.setError("Enter the Repayment Amount");
                            break validation;
                        }
                        BigDecimal t2 = DecimalParser.parse(obj4);
                        if (t2 == null) {
                            editText7.setError("Enter the Repayment Amount");
                            break validation;
                        }
                        arrayList6.add(t2);
                    }
                    int i8 = 0;
                    // i8 pairs each start field with the amount parsed from the same row.
                    for (Object startField : arrayList10) {
                        EditText editText6 = (EditText) startField;
                        String obj2 = editText6.getText().toString();
                        if (obj2.isEmpty()) {
                            obj2 = "0";
                        }
                        int startMonth;
                        try {
                            startMonth = Integer.parseInt(obj2);
                        } catch (NumberFormatException unused2) {
                            startMonth = -1;
                        }
                        if (startMonth == -1) {
                            editText6.setError("Enter the Start Month");
                            break validation;
                        }
                        // A zero amount lets the start month stay 0, just as in the regular
                        // section.
                        if (((BigDecimal) arrayList6.get(i8)).compareTo(BigDecimal.ZERO) != 0 && startMonth == 0) {
                            editText6.setError("Enter the Start Month");
                            break validation;
                        }
                        arrayList7.add(Integer.valueOf(startMonth));
                        i8++;
                    }
                    int i9 = 0;
                    for (Object endField : arrayList11) {
                        EditText editText22 = (EditText) endField;
                        String obj3 = editText22.getText().toString();
                        if (obj3.isEmpty()) {
                            obj3 = "0";
                        }
                        int endMonth;
                        try {
                            endMonth = Integer.parseInt(obj3);
                        } catch (NumberFormatException unused3) {
                            endMonth = -1;
                        }
                        if (endMonth == -1) {
                            editText22.setError("Enter the End Month");
                            break validation;
                        }
                        // i9 indexes the amount and start month of the same row.
                        if (((BigDecimal) arrayList6.get(i9)).compareTo(BigDecimal.ZERO) != 0 && endMonth == 0) {
                            editText22.setError("Enter the End Month");
                            break validation;
                        }
                        // The end month may equal the start but not fall below it: start 12 with
                        // end 6 fails, while start 6 with end 6 passes.
                        if (endMonth < ((Integer) arrayList7.get(i9)).intValue()) {
                            editText22.setError("End Month should be greater than or equal to Start Month");
                            break validation;
                        }
                        arrayList8.add(Integer.valueOf(endMonth));
                        i9++;
                    }
                    // Set only when all three loops finish without breaking out.
                    randomLoanInputIsValid = 1;
                }
                if (randomLoanInputIsValid != 0) {
                    ArrayList arrayList12 = new ArrayList();
                    // With no rows the list stays empty and is still passed to the repository.
                    for (int i7 = 0; i7 < rowCount; i7++) {
                        LoanTerms loanTerms = new LoanTerms();
                        loanTerms.name = loanExtraRepaymentsActivity.loanName;
                        loanTerms.amount = (BigDecimal) arrayList6.get(i7);
                        // Here term holds the start month and frequency holds the end month.
                        loanTerms.term = (Integer) arrayList7.get(i7);
                        loanTerms.frequency = (Integer) arrayList8.get(i7);
                        arrayList12.add(loanTerms);
                    }
                    loanExtraRepaymentsActivity.repository.saveExtraRepaymentsRandom(loanExtraRepaymentsActivity.loanName, arrayList12);
                }
                // If only one section passed, that section has already been saved, but the screen
                // stays open with the errors showing.
                if (regularLoanInputIsValid != 0 && randomLoanInputIsValid != 0) {
                    loanExtraRepaymentsActivity.finish();
                }
                return;
            }
            default:
                // Visibility 0 is VISIBLE and 8 is GONE; the icon switches between expand_more and
                // expand_less to match.
                if (loanExtraRepaymentsActivity.helpContent.getVisibility() == 0) {
                    loanExtraRepaymentsActivity.helpExpandIcon.setImageResource(R.drawable.expand_more);
                    loanExtraRepaymentsActivity.helpContent.setVisibility(8);
                    return;
                }
                loanExtraRepaymentsActivity.helpExpandIcon.setImageResource(R.drawable.expand_less);
                loanExtraRepaymentsActivity.helpContent.setVisibility(0);
                return;
        }
    }
}
