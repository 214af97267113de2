/*
 * Handles the buttons of the loan miscellaneous-expenses screen, choosing the behavior from the
 * action id fixed at construction: 0 appends an editable row to the random-expenses table, 1
 * blanks every input, 2 validates and saves, and any other id toggles the help panel. The save
 * path reads the per-frequency amount and month fields held by the activity and writes them as
 * Summary records through the activity's repository. It then reads each table row's three inputs
 * into the activity's random view lists and writes them as Preferences records. All state lives in
 * the activity; the listener keeps only its action id and activity reference.
 */
package app.listeners;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanMiscExpensesActivity;

import app.finance.PaymentFrequencies;
import app.model.Preferences;
import app.model.Summary;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One class serves all four actions, so the switch in onClick must stay in step with the ids
 * supplied at construction.
 */
public final class LoanMiscExpensesClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; every value other than 0, 1 and 2 falls to the help toggle.
     */
    public final int actionId;
    public final LoanMiscExpensesActivity activity;

    public LoanMiscExpensesClickListener(LoanMiscExpensesActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                // The loop runs once per header column, but only columns 1 to 4 create views, so a
                // header with more than four entries adds nothing extra and one with fewer leaves
                // the row short.
                int colCount = LoanMiscExpensesActivity.tableHeaders[0].length;

                EditText randomExpenseValue;
                EditText monthValue;
                EditText yearValue;
                Button deleteBtn;

                // One LayoutParams object is shared by all four cells of the row, so changing it
                // changes the margins of every cell.
                TableRow.LayoutParams layoutParamsInputs = new TableRow
                        .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParamsInputs.setMargins(8, 0, 8, 0);

                TableRow row = new TableRow(activity);
                row.setBackgroundColor(activity.oddRowColor);
                row.setPadding(0, 8, 0, 8);
                for (int i = 1; i <= colCount; i++) {
                    switch (i) {
                        case 1: {
                            //for Random Expense
                            randomExpenseValue = new EditText(activity);
                            randomExpenseValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            // Amount accepts decimals up to 8 characters; the save path parses
                            // this column with DecimalParser.
                            randomExpenseValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                            randomExpenseValue.setGravity(Gravity.RIGHT);
                            randomExpenseValue.setLayoutParams(layoutParamsInputs);
                            row.addView(randomExpenseValue);
                            break;
                        }
                        case 2: {
                            // Column 2 is read on save as the start month; numeric only and at
                            // most 3 digits.
                            monthValue = new EditText(activity);
                            monthValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                            monthValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            monthValue.setGravity(Gravity.RIGHT);
                            monthValue.setLayoutParams(layoutParamsInputs);
                            row.addView(monthValue);
                            break;
                        }
                        case 3: {
                            // Column 3 is read on save as the end month and must not be below the
                            // start month.
                            yearValue = new EditText(activity);
                            yearValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                            yearValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                            yearValue.setGravity(Gravity.RIGHT);
                            yearValue.setLayoutParams(layoutParamsInputs);
                            row.addView(yearValue);
                            break;
                        }
                        case 4: {
                            deleteBtn = new Button(activity);
                            deleteBtn.setLayoutParams(layoutParamsInputs);
                            deleteBtn.setMinHeight(0);
                            deleteBtn.setMinWidth(0);
                            deleteBtn.setText("Delete");
                            deleteBtn.setOnClickListener(new RemoveParentViewListener(4));
                            row.addView(deleteBtn);
                            break;
                        }
                    }
                }
                // Appended after the existing children; the save and reset paths skip child 0 and
                // treat every later child as an input row.
                activity.randomExpensesTable.addView(row);
                break;
            }
            case 1: {
                String[][] tableHeaders = LoanMiscExpensesActivity.tableHeaders;
                // Hides the keyboard using the first regular amount field's window token, so
                // amountEditTexts must hold at least one field.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.amountEditTexts.get(0).getWindowToken(), 0);

                activity.clearErrors();

                EditText input1;
                EditText input2;
                EditText input3;

                // Blanks the regular amount and month field for each payment frequency; both lists
                // are indexed in the same order as PaymentFrequencies.frequencies.
                for (int i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
                    activity.amountEditTexts.get(i - 1).setText("");
                    activity.endMonthEditTexts.get(i - 1).setText("");
                }

                int rowCount = activity.randomExpensesTable.getChildCount();
                // Starts at 1 so the first child of the table is left untouched; rows are cleared
                // but not removed, so the same rows remain for the next save.
                for (int i = 1; i < rowCount; i++) {
                    View rowView = activity.randomExpensesTable.getChildAt(i);
                    if (rowView instanceof TableRow) {
                        TableRow row = (TableRow) rowView;

                        input1 = (EditText) row.getChildAt(0);
                        input1.setText("");
                        input1.setError(null);

                        input2 = (EditText) row.getChildAt(1);
                        input2.setText("");
                        input2.setError(null);

                        input3 = (EditText) row.getChildAt(2);
                        input3.setText("");
                        input3.setError(null);
                    }
                }
                break;
            }
            case 2: {
                String[][] tableHeaders = LoanMiscExpensesActivity.tableHeaders;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.amountEditTexts.get(0).getWindowToken(), 0);

                activity.clearErrors();

                // countErrors tracks the regular per-frequency section and randomErrors the table
                // section; each section saves on its own, but the screen closes only when neither
                // has an error.
                boolean countErrors = false;
                boolean randomErrors = false;

                ArrayList<BigDecimal> amounts = new ArrayList<>();
                ArrayList<Integer> terms = new ArrayList<>();
                ArrayList<View> rowViews = new ArrayList<>();
                ArrayList<View> amountViews = new ArrayList<>();
                ArrayList<View> monthViews = new ArrayList<>();

                EditText input1;
                EditText input2;
                EditText input3;

                ArrayList<EditText> amountEditTexts = activity.amountEditTexts;
                ArrayList<EditText> endMonthEditTexts = activity.endMonthEditTexts;

                // Stops at the first invalid field: every error branch falls through to the break
                // below, while a valid pair reaches continue, so after a clean pass amounts and
                // terms each hold one entry per frequency.
                for (int i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
                    input1 = (EditText) amountEditTexts.get(i - 1);
                    String text = input1.getText().toString();

                    // An empty amount counts as zero, so a frequency left blank is saved as amount
                    // 0 with month 0 rather than flagged.
                    if (text.isEmpty()) {
                        text = "0";
                    }
                    BigDecimal amount = DecimalParser.parse(text);

                    if (amount == null) {
                        input1.setError("Enter the Expense Amount");
                        countErrors = true;
                    } else {
                        amounts.add(amount);

                        input2 = (EditText) endMonthEditTexts.get(i - 1);
                        text = input2.getText().toString();

                        if (text.isEmpty()) {
                            text = "0";
                        }

                        int term;
                        try {
                            term = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            // -1 marks unparseable text, so a typed -1 is rejected the same way;
                            // other negative numbers pass.
                            term = -1;
                        }
                        if (term == -1) {
                            input2.setError("Enter the Start Month");
                            countErrors = true;
                        } else if (amount.compareTo(new BigDecimal("0")) != 0 && term == 0) {
                            input2.setError("Enter the Start Month");
                            countErrors = true;
                        } else {
                            terms.add(term);
                            continue;
                        }
                    }
                    break;
                }

                // Building by position relies on countErrors being false, which guarantees both
                // lists hold one entry per frequency.
                if (!countErrors) {
                    //Creating the ArrayList of Summary objects from the data in ArrayList
                    ArrayList<Summary> summary = new ArrayList<>();
                    Summary trTemp;

                    for (int i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
                        trTemp = new Summary();

                        trTemp.name = activity.loanName;
                        // The frequency label goes into the note field, pairing each record with
                        // its frequency.
                        trTemp.note = PaymentFrequencies.frequencies[i - 1];
                        trTemp.amount = amounts.get(i - 1);
                        trTemp.term = terms.get(i - 1);

                        summary.add(trTemp);
                    }

                    //Saving the Summary objects
                    activity.repository.updateMiscRegular(summary);
                }

                //Reinitializing the array lists to process the values of the Random Expenses table
                int errorCount = 0;
                ArrayList<Integer> moneyPreventErrors = new ArrayList<>();
                ArrayList<Integer> yearPrevErrors = new ArrayList<>();
                ArrayList<Integer> monthPrevErrors = new ArrayList<>();
                amounts = new ArrayList<>();
                terms = new ArrayList<>();

                //Recording the View objects in the Random Expenses table
                activity.randomRowViews = new ArrayList<>();
                activity.randomAmountViews = new ArrayList<>();
                activity.randomMonthViews = new ArrayList<>();
                int rowCount = activity.randomExpensesTable.getChildCount();
                // Counts every child after the first; the save loop below reads this many entries
                // from amounts, terms and moneyPreventErrors.
                int num0fRowsToBeWatched = (rowCount - 1);
                for (int i = 1; i < rowCount; i++) {
                    View rowView = activity.randomExpensesTable.getChildAt(i);
                    if (rowView instanceof TableRow) {
                        TableRow row = (TableRow) rowView;

                        input1 = (EditText) row.getChildAt(0);
                        activity.randomRowViews.add(input1);

                        input2 = (EditText) row.getChildAt(1);
                        activity.randomAmountViews.add(input2);

                        input3 = (EditText) row.getChildAt(2);
                        activity.randomMonthViews.add(input3);
                    }
                }

                ArrayList<View> rowVs = activity.randomRowViews;
                ArrayList<EditText> amtVs = activity.randomAmountViews;
                ArrayList<EditText> monthVs = activity.randomMonthViews;

                // The labelled block lets any validation failure jump past all three column loops,
                // so at most one field is marked per save and later columns go unchecked.
                tempLoop2:
                {
                    for (View v : rowVs) {
                        input1 = (EditText) v;

                        String text = input1.getText().toString();

                        // Unlike the regular section, an empty table amount is an error rather
                        // than zero.
                        if (text.isEmpty()) {
                            randomErrors = true;
                            input1.setError("Enter the Expense Amount");
                            break tempLoop2;
                        }

                        BigDecimal amount = DecimalParser.parse(text);

                        if (amount == null) {
                            randomErrors = true;
                            input1.setError("Enter the Expense Amount");
                            break tempLoop2;
                        }

                        amounts.add(amount);
                    }

                    // Validates start months column by column; errorCount advances in step with
                    // the rows so amounts.get(errorCount) is the same row's amount.
                    for (View v : amtVs) {
                        int term;
                        input1 = (EditText) v;

                        String text = input1.getText().toString();

                        if (text.isEmpty()) {
                            text = "0";
                        }
                        try {
                            term = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            term = -1;
                        }
                        if (term == -1) {
                            randomErrors = true;
                            input1.setError("Enter the Start Month");
                            break tempLoop2;
                        } else if (amounts.get(errorCount).compareTo(new BigDecimal("0")) != 0 && term == 0) {
                            randomErrors = true;
                            input1.setError("Enter the Start Month");
                            break tempLoop2;
                        }

                        terms.add(term);
                        errorCount++;
                    }

                    // Reset so the end-month pass again starts at the first row's amount and start
                    // month.
                    errorCount = 0;
                    for (View v : monthVs) {
                        input1 = (EditText) v;

                        String text = input1.getText().toString();

                        if (text.isEmpty()) {
                            text = "0";
                        }
                        int term;
                        try {
                            term = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            term = -1;
                        }
                        if (term == -1) {
                            randomErrors = true;
                            input1.setError("Enter the End Month");
                            break tempLoop2;
                        } else if (amounts.get(errorCount).compareTo(new BigDecimal("0")) != 0 && term == 0) {
                            randomErrors = true;
                            input1.setError("Enter the End Month");
                            break tempLoop2;
                        } else if (term < terms.get(errorCount)) {
                            randomErrors = true;
                            input1.setError("End Month should be greater than or equal to Start Month");
                            break tempLoop2;
                        }

                        // moneyPreventErrors collects the validated end months, later stored as
                        // each Preferences frequency.
                        moneyPreventErrors.add(term);
                        errorCount++;
                    }
                }

                if (!randomErrors) {
                    ArrayList<Preferences> preferences = new ArrayList<>();
                    Preferences prefTemp;

                    // One Preferences per row, with term holding the start month and frequency the
                    // end month; with no rows an empty list is passed to saveMiscRandom.
                    for (int i = 0; i < num0fRowsToBeWatched; i++) {
                        prefTemp = new Preferences();

                        prefTemp.name = activity.loanName;
                        prefTemp.amount = amounts.get(i);
                        prefTemp.term = terms.get(i);
                        prefTemp.frequency = moneyPreventErrors.get(i);

                        preferences.add(prefTemp);
                    }
                    activity.repository.saveMiscRandom(activity.loanName, preferences);
                }

                // The screen closes only if both sections validated; otherwise it stays open with
                // the error shown, even though a valid section has already been saved.
                if (!countErrors && !randomErrors) {
                    activity.finish();
                }
                break;
            }
            default: {
                //help-option view block
                if (activity.helpContent.getVisibility() == View.VISIBLE) {
                    activity.helpToggleIcon.setImageResource(R.drawable.expand_more);
                    activity.helpContent.setVisibility(View.GONE);
                } else {
                    activity.helpToggleIcon.setImageResource(R.drawable.expand_less);
                    activity.helpContent.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
