/*
 * Saves a loan under a new name on a background thread and copies every dependent record of the
 * loan stored as oldName onto it. doInBackground first writes the loan master built from the
 * passed AdvancedLoan. It then copies regular and random extra repayments, interest rate changes,
 * regular and random offset deposits, the moratorium period, regular and random misc entries and
 * the effect settings, rewriting each row's name to loanName. Some sections insert rows directly
 * into their tables and others go through the helper's save methods. onPostExecute then refreshes
 * the activity on the UI thread, so activity, database, loanName and oldName must all be set
 * before execute.
 */
package app.report3;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.rennorix.financeindia.ui.LoanAdvancedActivity;

import app.database.TaxDatabaseHelper;
import app.model.LoanSettings;
import app.model.LoanSetup;
import app.model.LoanTerms;
import app.model.MoratoriumPeriod;
import app.model.AdvancedLoan;
import app.model.Preferences;
import app.model.ReportSettings;
import app.model.Snapshot2;
import app.model.Summary;
import app.model.LoanSettings2;

import java.util.ArrayList;

public final class LoanSaveTask extends AsyncTask<AdvancedLoan, Void, Void>
{
    /**
     * Used only in onPostExecute, on the UI thread, to reload its state and show the toast.
     */
    public LoanAdvancedActivity activity;

    public TaxDatabaseHelper database;

    /**
     * Name that the new master and every copied row are written under; it also becomes the
     * activity's current loan name after saving.
     */
    public String loanName;
    
    /**
     * Name whose stored child records are read as the copy source; the master itself comes from
     * the AdvancedLoan argument, not from this name.
     */
    public String oldName;
    
    /**
     * Only target[0] is read, so calling with no loan throws ArrayIndexOutOfBoundsException.
     * Sections run in a fixed order with no enclosing transaction, so each committed insert stays
     * even if a later section fails.
     */
    @Override
    public final Void doInBackground(AdvancedLoan... target)
    {
        // region Copy loan master
        
        Snapshot2 master = new Snapshot2();
        
        master.name = loanName;
        // Every master saved here gets the fixed kind tag "A".
        master.kind = "A";
        
        // A freshly saved master always starts at version 0.
        master.version = 0;
        master.principal = target[0].loanAmount;
        master.interest = target[0].interestRate;
        master.term = target[0].term;
        // termType is stored as text. LoanTask later parses code with Integer.parseInt to index
        // the period units, so it must stay a plain non-negative integer string.
        master.code = String.valueOf(target[0].termType);
        // Start and end dates are carried in the created and updated fields respectively, so
        // readers of the master must interpret them that way.
        master.created = target[0].startDate;
        master.updated = target[0].endDate;
        master.total = target[0].emi;
        master.decimals = target[0].precisionDigits;
        
        // Written before any child rows, so the new loan's master exists even if a later copy
        // section fails.
        database.saveLoanMaster(master);
        
        // endregion
        
        // region Copy loan extra repayments regular
        
        ArrayList<ReportSettings> sourceExtraRegularRepayments = database.loadExtraRepaymentsRegular(oldName);
        
        // Copies are built as new objects so the loaded source rows keep oldName; for example,
        // rows loaded for "Home" are relabelled "Home 2" when loanName is "Home 2".
        ArrayList<ReportSettings> copyExtraRegularRepayments = new ArrayList<>();
        
        for (ReportSettings extraRepayment : sourceExtraRegularRepayments)
        {
            ReportSettings copyExtraRepayment = new ReportSettings();
            
            copyExtraRepayment.name = loanName;
            copyExtraRepayment.note = extraRepayment.note;
            copyExtraRepayment.amount = extraRepayment.amount;
            copyExtraRepayment.term = extraRepayment.term;
            
            copyExtraRegularRepayments.add(copyExtraRepayment);
        }
        
        // Any exception in this block ends it silently, skipping the remaining inserts and the
        // close; later sections still run.
        try
        {
            SQLiteDatabase db = database.getWritableDatabase();
            
            for (ReportSettings extraRepayment : copyExtraRegularRepayments)
            {
                ContentValues values = new ContentValues();
                
                values.put("loan_name", extraRepayment.name);
                values.put("loan_extra_repayment_frequency", extraRepayment.note);
                // The amount is stored as its toString text and the start month as decimal text; a
                // null amount throws here and ends the block.
                values.put("loan_extra_repayment_amount", extraRepayment.amount.toString());
                values.put("loan_extra_repayment_start_month", String.valueOf(extraRepayment.term));
                
                db.insert("table_loan_extra_repayments_regular", null, values);
            }
            
            // Closed before the next section opens its own writable connection.
            db.close();
        }
        catch (Exception ignored)
        {
        }
        
        // endregion

        // region Copy loan extra repayments random
        
        ArrayList<LoanTerms> sourceExtraRandomRepayments = database.loadExtraRepaymentsRandom(oldName);
        
        ArrayList<LoanTerms> copyExtraRandomRepayments = new ArrayList<>();
        
        for (LoanTerms extraRepayment : sourceExtraRandomRepayments)
        {
            LoanTerms copyExtraRepayment = new LoanTerms();
            
            copyExtraRepayment.name = loanName;
            copyExtraRepayment.term = extraRepayment.term;
            copyExtraRepayment.amount = extraRepayment.amount;
            copyExtraRepayment.frequency = extraRepayment.frequency;
            
            copyExtraRandomRepayments.add(copyExtraRepayment);
        }
        
        // Random repayments are stored through the helper rather than by direct insert, keyed by
        // loanName.
        database.saveExtraRepaymentsRandom(loanName, copyExtraRandomRepayments);
        
        // endregion
        
        // region Copy effect of interest rate changes
        
        ArrayList<LoanSettings> sourceInterestRateChanges = database.loadInterestRateChanges(oldName);
        
        ArrayList<LoanSettings> copyInterestRateChanges = new ArrayList<>();
        
        for (LoanSettings interestRateChange : sourceInterestRateChanges)
        {
            LoanSettings copyInterestRateChange = new LoanSettings();
            
            copyInterestRateChange.name = loanName;
            copyInterestRateChange.term = interestRateChange.term;
            copyInterestRateChange.amount = interestRateChange.amount;
            
            copyInterestRateChanges.add(copyInterestRateChange);
        }
        
        database.saveInterestRateChanges(loanName, copyInterestRateChanges);
        
        // endregion
        
        // region Copy offset account regular
        
        ArrayList<LoanSetup> sourceRegularSetup = database.loadOffsetAccountsRegular(oldName);
        
        ArrayList<LoanSetup> copyRegularSetup = new ArrayList<>();
        
        for (LoanSetup item : sourceRegularSetup)
        {
            LoanSetup copyItem = new LoanSetup();
            
            copyItem.name = loanName;
            copyItem.note = item.note;
            copyItem.rate = item.rate;
            copyItem.term = item.term;
            
            copyRegularSetup.add(copyItem);
        }
        
        // Same pattern as the regular repayments: a failure is swallowed and only this section
        // stops.
        try
        {
            SQLiteDatabase db = database.getWritableDatabase();
            
            for (LoanSetup loanSetup : copyRegularSetup)
            {
                ContentValues values = new ContentValues();
                
                values.put("loan_name", loanSetup.name);
                values.put("loan_offset_account_deposit_frequency", loanSetup.note);
                // rate carries the deposit amount here and is written as text to the amount
                // column.
                values.put("loan_offset_account_deposit_amount", loanSetup.rate.toString());
                values.put("loan_offset_account_deposit_start_month", String.valueOf(loanSetup.term));
                
                db.insert("table_loan_offset_account_regular", null, values);
            }
            
            db.close();
        }
        catch (Exception ignored)
        {
        }
        
        // endregion
        
        // region Copy offset account random
        
        ArrayList<LoanSettings2> sourceRandomSetup = database.loadOffsetAccountsRandom(oldName);
        
        ArrayList<LoanSettings2> copyRandomSetup = new ArrayList<>();
        
        for (LoanSettings2 setup : sourceRandomSetup)
        {
            LoanSettings2 copySetup = new LoanSettings2();
        
            copySetup.name = loanName;
            copySetup.termYears = setup.termYears;
            copySetup.defaultRate = setup.defaultRate;
            copySetup.frequency = setup.frequency;
        
            copyRandomSetup.add(copySetup);
        }
        
        // Random offset deposits go through the helper, keyed by loanName.
        database.saveOffsetAccountsRandom(loanName, copyRandomSetup);
        
        // endregion
        
        // region Copy loan moratorium period
        
        MoratoriumPeriod moratoriumPeriod = database.loadMoratoriumPeriod(oldName);
        
        // These reads sit outside the try below, so an exception here propagates out of
        // doInBackground instead of being swallowed.
        int loanMoratoriumPeriod = moratoriumPeriod.length;
        int loanMoratoriumPeriodType = moratoriumPeriod.lengthType;
        int loanMoratoriumInterestPaid = moratoriumPeriod.interestPaid;
        
        try
        {
            SQLiteDatabase db = database.getWritableDatabase();
        
            ContentValues values = new ContentValues();
            
            values.put("loan_name", loanName);
            values.put("loan_moratorium_period", String.valueOf(loanMoratoriumPeriod));
            values.put("loan_moratorium_period_type", String.valueOf(loanMoratoriumPeriodType));
            values.put("loan_moratorium_interest_paid", String.valueOf(loanMoratoriumInterestPaid));
            
            // One row is always attempted for the new loan, using whatever values
            // loadMoratoriumPeriod returned.
            db.insert("table_loan_moratorium_period", null, values);
        
            db.close();
        }
        catch (Exception ignored)
        {
        }
        
        // endregion
        
        // region Copy misc loan regular
        
        ArrayList<Summary> sourceMiscRegular = database.loadMiscLoanRegular(oldName);
        
        ArrayList<Summary> copyMiscRegular = new ArrayList<>();
        
        for (Summary miscLoan : sourceMiscRegular)
        {
            Summary copyMiscLoan = new Summary();
            
            copyMiscLoan.name = loanName;
            copyMiscLoan.note = miscLoan.note;
            copyMiscLoan.amount = miscLoan.amount;
            copyMiscLoan.term = miscLoan.term;
            
            copyMiscRegular.add(copyMiscLoan);
        }
        
        // A failure here skips the remaining misc inserts only; the misc random and settings
        // sections still run.
        try
        {
            SQLiteDatabase db = database.getWritableDatabase();
            
            for (Summary miscLoan : copyMiscRegular)
            {
                ContentValues values = new ContentValues();
                
                values.put("loan_name", miscLoan.name);
                values.put("misc_frequency", miscLoan.note);
                values.put("misc_amount", miscLoan.amount.toString());
                values.put("misc_start_month", String.valueOf(miscLoan.term));
                
                db.insert("table_loan_misc_regular", null, values);
            }
            
            db.close();
        }
        catch (Exception ignored)
        {
        }
        
        // endregion
        
        // region Copy misc loan random
        
        ArrayList<Preferences> sourceMiscRandom = database.loadMiscLoanRandom(oldName);
        
        ArrayList<Preferences> copyMiscRandom = new ArrayList<>();
        
        for (Preferences miscLoan : sourceMiscRandom)
        {
            Preferences copyMiscLoan = new Preferences();
            
            copyMiscLoan.name = loanName;
            copyMiscLoan.term = miscLoan.term;
            copyMiscLoan.amount = miscLoan.amount;
            copyMiscLoan.frequency = miscLoan.frequency;
            
            copyMiscRandom.add(copyMiscLoan);
        }
        
        // Misc random entries are stored through the helper under loanName.
        database.saveMiscRandom(loanName, copyMiscRandom);
        
        // endregion
        
        // region Copy loan settings
        
        app.model.LoanSettings settings = database.loadLoanSettings(oldName);
        
        // Only the two effect flags are copied, each written as decimal text; for example, 1 is
        // stored as "1".
        int loanEffectExtraRepayments = settings.extraRepaymentsEffect;
        int loanEffectInterestRateChanges = settings.interestRateChangesEffect;
        
        try
        {
            SQLiteDatabase db = database.getWritableDatabase();
        
            ContentValues values = new ContentValues();
            
            values.put("loan_name", loanName);
            values.put("effect_of_extra_repayments", String.valueOf(loanEffectExtraRepayments));
            values.put("effect_of_interest_rate_changes", String.valueOf(loanEffectInterestRateChanges));
            
            db.insert("table_loan_settings", null, values);
        
            db.close();
        }
        catch (Exception ignored)
        {
        }
        
        // endregion
        
        return null;
    }

    /**
     * Runs on the UI thread after every section has finished, including sections cut short by
     * swallowed exceptions, so the success toast shows in either case.
     */
    @Override
    public final void onPostExecute(Void result)
    {
        LoanAdvancedActivity loanActivity = activity;
        
        String loanName1 = loanName;
        
        // Activity state is reloaded before loanName is assigned.
        loanActivity.loadDefaults();
        loanActivity.loadLoanSettings();
        loanActivity.loanName = loanName1;
        
        Toast.makeText(loanActivity, "\"" + loanName1 + "\" was saved successfully.", Toast.LENGTH_SHORT).show();
    }
}
