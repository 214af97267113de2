/*
 * Removes a saved loan from SQLite by name in the background, with taskType choosing the extent.
 * Type 0 deletes the master row and then the rows in nine related tables: extra repayments, rate
 * changes, offset account, moratorium, misc and settings. Any other type deletes only the master
 * row and leaves the related rows in place. Each delete opens the writable database, binds the
 * name to "loan_name=?", closes it, and drops any exception so a failure on one table does not
 * stop the rest. dbHelper must be set before execute; the result is always null and onPostExecute
 * does nothing.
 */
package app.report3;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.database.TaxDatabaseHelper;

public final class LoanDeleteTask extends AsyncTask {
    // 0 removes the loan together with all its related records, otherwise only the master entry
    public final int taskType;
    public TaxDatabaseHelper dbHelper;

    public LoanDeleteTask(int i) {
        this.taskType = i;
    }

    @Override
    public final Object doInBackground(Object[] strArr) {
        TaxDatabaseHelper taxDatabaseHelper = this.dbHelper;
        switch (taskType) {
            case 0: {
                // The loan name is the first element.
                String str2 = (String) strArr[0];
                // Dereferencing the helper here, outside every try block, makes an unset dbHelper
                // throw a NullPointerException instead of being silently caught below.
                taxDatabaseHelper.getClass();
                try {
                    SQLiteDatabase write = taxDatabaseHelper.getWritableDatabase();
                    // The name is passed as a bound argument, so quotes or other SQL characters in
                    // a loan name need no escaping; a name that matches no rows deletes nothing
                    // and raises no error.
                    write.delete("table_loan_master", "loan_name=?", new String[]{str2});
                    write.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write2 = taxDatabaseHelper.getWritableDatabase();
                    // Every related table is keyed by the same loan_name column, so one selection
                    // string serves them all.
                    write2.delete("table_loan_extra_repayments_regular", "loan_name=?", new String[]{str2});
                    write2.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write3 = taxDatabaseHelper.getWritableDatabase();
                    write3.delete("table_loan_extra_repayments_random", "loan_name=?", new String[]{str2});
                    write3.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write4 = taxDatabaseHelper.getWritableDatabase();
                    write4.delete("table_loan_interest_rate_changes", "loan_name=?", new String[]{str2});
                    write4.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write5 = taxDatabaseHelper.getWritableDatabase();
                    write5.delete("table_loan_offset_account_regular", "loan_name=?", new String[]{str2});
                    write5.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write6 = taxDatabaseHelper.getWritableDatabase();
                    write6.delete("table_loan_offset_account_random", "loan_name=?", new String[]{str2});
                    write6.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write7 = taxDatabaseHelper.getWritableDatabase();
                    write7.delete("table_loan_moratorium_period", "loan_name=?", new String[]{str2});
                    write7.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write8 = taxDatabaseHelper.getWritableDatabase();
                    write8.delete("table_loan_misc_regular", "loan_name=?", new String[]{str2});
                    write8.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write9 = taxDatabaseHelper.getWritableDatabase();
                    write9.delete("table_loan_misc_random", "loan_name=?", new String[]{str2});
                    write9.close();
                } catch (Exception ignored) {
                }
                try {
                    SQLiteDatabase write10 = taxDatabaseHelper.getWritableDatabase();
                    write10.delete("table_loan_settings", "loan_name=?", new String[]{str2});
                    write10.close();
                } catch (Exception ignored) {
                }
                // Nothing is returned, because the caller only needs the deletion to happen.
                return null;
            }
            default: {
                // Only the master entry goes; the repayment, rate, offset, moratorium, misc and
                // settings rows for this name remain stored.
                String str3 = (String) strArr[0];
                taxDatabaseHelper.getClass();
                try {
                    SQLiteDatabase write11 = taxDatabaseHelper.getWritableDatabase();
                    write11.delete("table_loan_master", "loan_name=?", new String[]{str3});
                    write11.close();
                } catch (Exception ignored) {
                }
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        // nothing to update once the records are deleted
    }
}
