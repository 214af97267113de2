/*
 * Handles clicks on the variable monthly PPF screen. These clicks run reports, open the yearly and
 * extension input screens, toggle help, edit the extension opening balance, and add or remove
 * five-year extension blocks, with the action number fixed at construction picking the branch. All
 * branches share activity.ppfDatabase. Reports run as a PpfVariableMonthlyReportTask with a mode
 * number and that database as its argument. Block changes write table_ppf_extn_yearly and
 * table_ppf_extn_monthly directly and then rebuild the extension table on screen. Block numbers
 * are derived from the yearly row count, so each block has to keep exactly five yearly rows.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PPFVariableMonthlyActivity;
import com.rennorix.financeindia.ui.PPFVariableMonthlyExtensionInputActivity;
import com.rennorix.financeindia.ui.PPFVariableMonthlyInputActivity;

import java.math.BigDecimal;

import app.calc.EffectUtils;
import app.database.PpfDatabase;
import app.finance.SchemeConstants2;
import app.report3.PpfVariableMonthlyReportTask;
import app.util.DecimalParser;

public final class PPFVariableMonthlyClickListener implements View.OnClickListener {

    /**
     * Values 0 to 10 have their own cases; any other value only resets the extension results.
     */
    private final int action;
    private final PPFVariableMonthlyActivity activity;

    public PPFVariableMonthlyClickListener(PPFVariableMonthlyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Actions 0 and 1 run the same mode 0 report. The task's activity field is
                // assigned before execute is called.
                PpfVariableMonthlyReportTask reportTask = new PpfVariableMonthlyReportTask(0);
                reportTask.activity = activity;
                reportTask.execute(new PpfDatabase[]{activity.ppfDatabase});
                break;
            }
            case 1: {
                PpfVariableMonthlyReportTask reportTask = new PpfVariableMonthlyReportTask(0);
                reportTask.activity = activity;
                reportTask.execute(new PpfDatabase[]{activity.ppfDatabase});
                break;
            }
            case 2: {
                // The year comes from the clicked view's tag. A null tag throws
                // NullPointerException and a non-numeric tag throws NumberFormatException; neither
                // is caught here.
                int financialYear = Integer.parseInt(view.getTag().toString());
                Intent intent = new Intent(activity, PPFVariableMonthlyInputActivity.class);
                intent.putExtra("FINANCIAL_YEAR", financialYear);
                activity.startActivity(intent);
                break;
            }
            case 3: {
                // Two keyed tags on the clicked view carry the block and the year within it, and
                // both are passed on as int extras.
                String extnBlockTag = view.getTag(R.string.tag_extn_block).toString();
                String yearTag = view.getTag(R.string.tag_financial_year).toString();
                int extnBlock = Integer.parseInt(extnBlockTag);
                int year = Integer.parseInt(yearTag);
                Intent intent = new Intent(activity, PPFVariableMonthlyExtensionInputActivity.class);
                intent.putExtra("EXTENSION_BLOCK", extnBlock);
                intent.putExtra("FINANCIAL_YEAR", year);
                activity.startActivity(intent);
                break;
            }
            case 4: {
                // Results are reset and controls disabled before loadYearly runs on this thread.
                // After that, the mode 6 report task starts with the same database.
                activity.resetCalculatorResults();
                activity.disableControls();
                PpfDatabase calculator = activity.ppfDatabase;
                calculator.loadYearly();
                PpfVariableMonthlyReportTask reportTask = new PpfVariableMonthlyReportTask(6);
                reportTask.activity = activity;
                reportTask.execute(new PpfDatabase[]{activity.ppfDatabase});
                break;
            }
            case 5:
                activity.resetCalculatorResults();
                break;
            case 6: {
                // A visible help section collapses and shows expand_more. Any other visibility
                // state expands the section and shows expand_less.
                int statusValue = activity.helpChildLayout.getVisibility();
                if (statusValue == View.VISIBLE) {
                    activity.helpExpandCollapseIcon.setImageResource(R.drawable.expand_more);
                    activity.helpChildLayout.setVisibility(View.GONE);
                } else {
                    activity.helpExpandCollapseIcon.setImageResource(R.drawable.expand_less);
                    activity.helpChildLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 7: {
                // The label is read once before either branch runs, so a click on Edit switches to
                // Save without also saving during the same click.
                String buttonText = activity.editBalanceButton.getText().toString();
                if (buttonText.equals("Edit")) {
                    activity.ppfBalanceEdit.setEnabled(true);
                    activity.editBalanceButton.setText("Save");
                }
                if (buttonText.equals("Save")) {
                    String extnOpeningBalanceStr = activity.ppfBalanceEdit.getText().toString();
                    // A blank field is treated as zero. Only a null from DecimalParser keeps edit
                    // mode and shows the error.
                    if (extnOpeningBalanceStr.isEmpty()) {
                        extnOpeningBalanceStr = "0";
                    }
                    BigDecimal extnOpeningBalance = DecimalParser.parse(extnOpeningBalanceStr);
                    if(extnOpeningBalance == null) {
                        activity.ppfBalanceEdit.setError("Enter Extension Opening Balance amount");
                    } else {
                        activity.ppfBalanceEdit.setError(null);
                        SQLiteDatabase database = activity.ppfDatabase.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("extn_opening_balance", extnOpeningBalance.toString());
                        // With a null where clause, this update sets extn_opening_balance on every
                        // row of table_ppf_extn_summary.
                        database.update("table_ppf_extn_summary", values, null, new String[] {});
                        database.close();
                        // Edit mode ends only after a successful parse and write.
                        activity.ppfBalanceEdit.setEnabled(false);
                        activity.editBalanceButton.setText("Edit");
                    }
                }
                break;
            }
            case 8: {
                SQLiteDatabase extnDb = activity.ppfDatabase.getReadableDatabase();
                // The yearly row count divided by five gives the number of full blocks. For
                // example, 10 rows give 2, so the new block is 3. Integer division drops a partial
                // block, so 7 rows give 1.
                Cursor cursor = extnDb.rawQuery("select * from table_ppf_extn_yearly", new String[] {});
                /* Determine new extension block from DB */
                int lastExtnBlock = cursor.getCount() / 5;
                cursor.close();
                int newExtnBlock  = lastExtnBlock + 1;
                /* Create yearly extension records */
                SQLiteDatabase dbInstance = activity.ppfDatabase.getWritableDatabase();
                // Each new block gets five yearly rows numbered 1 to 5. Every amount starts at
                // zero and the annual rate starts at SchemeConstants2.minFee.
                for (int i = 1; i <= 5; i++) {
                    String str1 = String.valueOf(newExtnBlock);
                    String str2 = String.valueOf(i);
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("extn_block", str1);
                    initialValues.put("financial_year", str2);
                    initialValues.put("extn_opening_balance", BigDecimal.ZERO.toString());
                    initialValues.put("yearly_deposit", BigDecimal.ZERO.toString());
                    initialValues.put("total_deposit", BigDecimal.ZERO.toString());
                    initialValues.put("annual_interest_rate", SchemeConstants2.minFee.toString());
                    initialValues.put("yearly_interest", BigDecimal.ZERO.toString());
                    // The nested EffectUtils calls also write columns into initialValues, with
                    // each inner call's return value used as an argument of the outer call.
                    EffectUtils.putValuePair(initialValues, "deposit_percentage",
                            EffectUtils.putValues(initialValues, "eligible_loan_amount",
                                    EffectUtils.putValues(initialValues, "total_interest", BigDecimal.ZERO.toString(), BigDecimal.ZERO, "year_end_balance"),
                                    BigDecimal.ZERO, "eligible_withdrawal_amount"),
                            BigDecimal.ZERO, "interest_percentage");
                    // details_entered starts as N for every new year.
                    initialValues.put("details_entered", "N");
                    dbInstance.insert("table_ppf_extn_yearly", null, initialValues);
                }
                dbInstance.close();
                /* Create monthly extension records */
                SQLiteDatabase dbInstanceMonthly = activity.ppfDatabase.getWritableDatabase();
                // Each block gets twelve monthly rows per year, 60 in all, keyed by block, year 1
                // to 5 and month 1 to 12.
                for (int i = 1; i <= 5; i++) {
                    for (int j = 1; j <= 12; j++) {
                        String str1 = String.valueOf(newExtnBlock);
                        String str2 = String.valueOf(i);
                        String str3 = String.valueOf(j);
                        ContentValues initialValues = new ContentValues();
                        initialValues.put("extn_block", str1);
                        initialValues.put("financial_year", str2);
                        initialValues.put("month", str3);
                        // total_deposit and month_end_balance take the values returned by
                        // EffectUtils calls that also write further keys into initialValues.
                        initialValues.put("total_deposit",
                                EffectUtils.putDecimalForKeys(BigDecimal.ZERO, initialValues, "extn_opening_balance", "monthly_deposit", "yearly_deposit"));
                        initialValues.put("monthly_interest_rate", SchemeConstants2.minFee.toString());
                        initialValues.put("monthly_interest", BigDecimal.ZERO.toString());
                        initialValues.put("month_end_balance",
                                EffectUtils.putValues(initialValues, "yearly_interest", BigDecimal.ZERO.toString(), BigDecimal.ZERO, "total_interest"));
                        dbInstanceMonthly.insert("table_ppf_extn_monthly", null, initialValues);
                    }
                }
                dbInstanceMonthly.close();
                activity.extnInputTable.removeAllViews();  //Reset all extension blocks on screen for refreshing
                activity.populateExtnTable(); //Populate extension blocks on screen again - will be refreshed with the new extension block also
                // The toast reports the number of the block just created.
                String msg = "Extension Block " + newExtnBlock + " was created.";
                final Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                toast.show();
                break;
            }
            case 9: {
                activity.resetExtensionResults();  //Reset Extension results
                /* Delete the last block in extn yearly and monthly tables */
                SQLiteDatabase extnDb = activity.ppfDatabase.getReadableDatabase();
                // The same count rule as creation applies: the highest block is taken as count /
                // 5. So 15 yearly rows remove block 3, and an empty table gives block 0.
                Cursor cursor = extnDb.rawQuery("select * from table_ppf_extn_yearly", new String[] {});
                /* Determine last extension block from DB */
                int lastExtnBlock = cursor.getCount() / 5;
                cursor.close();
                int deleteExtnBlock  = lastExtnBlock;
                /* Delete extension block in extension monthly table using the delete block */
                SQLiteDatabase blockDb = activity.ppfDatabase.getWritableDatabase();
                // Monthly rows are deleted first and yearly rows second. The where clause joins
                // the block number into the text, with no bound arguments.
                blockDb.delete("table_ppf_extn_monthly","extn_block" + "=" + String.valueOf(deleteExtnBlock), null);
                blockDb.close();
                /* Delete extension block in extension yearly table using the delete block */
                SQLiteDatabase yearlyBlockDb = activity.ppfDatabase.getWritableDatabase();
                yearlyBlockDb.delete("table_ppf_extn_yearly","extn_block" + "=" + String.valueOf(deleteExtnBlock), null);
                yearlyBlockDb.close();
                activity.extnInputTable.removeAllViews();  //Reset all extension blocks on screen for refreshing
                activity.populateExtnTable(); //Populate extension blocks on screen again - last block will not be populated
                // The toast names the block number that was targeted.
                final String msg = "Extension Block " + deleteExtnBlock + " was removed.";
                final Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
                toast.show();
                break;
            }
            case 10: {
                activity.resetExtensionResults();  //Reset Extension results
                PpfDatabase calculator = activity.ppfDatabase;
                //Verify that there are entries in extn_yearly table
                if (calculator.loadExtnYearly().size() != 0) {
                    // Controls and both extension buttons are disabled only when the task runs; its
                    // tables and graphs jobs enable them again. With no rows nothing is disabled.
                    activity.disableControls();
                    activity.extnCalculateButton.setEnabled(false);
                    activity.extnResetButton.setEnabled(false);
                    // The mode 3 report runs on the same database object as the other report
                    // modes.
                    PpfVariableMonthlyReportTask reportTask = new PpfVariableMonthlyReportTask(3);
                    reportTask.activity = activity;
                    reportTask.execute(new PpfDatabase[]{activity.ppfDatabase});
                }
                break;
            }
            // Any action outside 0 to 10 only resets the extension results.
            default:
                activity.resetExtensionResults();
                break;
        }
    }
}
