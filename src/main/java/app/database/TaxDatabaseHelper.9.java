package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.datastore.preferences.protobuf.j_2;
import app.model.LoanSettings;
import app.model.LoanTerms;
import app.model.ReportSettings;
import app.model.Snapshot2;
import app.model.Preferences;
import app.model.Yield;
import app.model.Summary;
import app.model.Property;
import app.model.Balances;
import app.model.Schedule3;
import app.model.ReportRecord;
import app.model.ScheduleRecord;
import app.model.SnapshotHolder;
import app.model.Statement3;
import app.model.Period2;
import app.model.Record2;
import dates.DateFormats;

import java.math.BigDecimal;
import java.util.ArrayList;

// Database helper: saves and loads capital gains, loan master data, interest rate changes
// and extra repayments; loads exemptions, salary income, misc loan charges and moratoriums.
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    public void saveInterestRateChanges(String loanName, ArrayList interestRates) {
        String tableName = "table_loan_interest_rate_changes";
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete any previous interest rate changes
        db.delete(tableName, "loan_name=?", new String[]{loanName});
        // Save interest rate changes
        for (Object irChart : interestRates) {
            // Every element must be a LoanSettings, or this throws ClassCastException after the
            // delete has run. This method has no try, so the exception reaches the caller, and
            // rows inserted before it stay.
            LoanSettings rateChange = (LoanSettings) irChart;
            ContentValues values = new ContentValues();
            values.put("loan_name", rateChange.loanName); // 0
            // BigDecimal.toString may use exponent notation, e.g. a value with unscaled 15 and
            // scale -2 prints as "1.5E+3". new BigDecimal in loadInterestRateChanges parses that
            // back to an equal value with the same scale.
            values.put("loan_annual_interest_rate", rateChange.annualInterestRate.toString()); // 1
            values.put("loan_interest_rate_start_month", String.valueOf(rateChange.startMonth)); // 2
            db.insert(tableName, null, values);
        }
        db.close();
    }

    /**
     * Returns an empty list, not null, when the loan has no rows. A stored rate that is not a
     * valid decimal makes new BigDecimal throw, and the exception reaches the caller.
     */
    public ArrayList loadInterestRateChanges(String loanName) {
        ArrayList interestRates = new ArrayList();
        String tableName = "table_loan_interest_rate_changes";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where loan_name = ? ";
        // The loan name is bound as an argument, not spliced into the SQL, so a name containing a
        // quote matches as written.
        Cursor cursor = db.rawQuery(sql, new String[]{loanName});
        if (cursor.moveToFirst()) {
            do {
                LoanSettings rateChange = new LoanSettings();
                // Columns are read by position from select *, so the table's column order must
                // match the put order in saveInterestRateChanges: 0 loan name, 1 rate, 2 start
                // month.
                rateChange.loanName = cursor.getString(0);
                rateChange.annualInterestRate = new BigDecimal(cursor.getString(1));
                rateChange.startMonth = Integer.parseInt(cursor.getString(2));
                interestRates.add(rateChange);
            } while (cursor.moveToNext());
        }
        return interestRates;
    }

    /**
     * Column order read here: 0 loan name, 1 repayment type, 2 amount, 3 month. An empty result
     * gives an empty list.
     */
    public ArrayList loadExtraRepaymentsRegular(String loanName) {
        ArrayList extraRepayments = new ArrayList();
        String tableName = "table_loan_extra_repayments_regular";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where loan_name = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{loanName});
        if (cursor.moveToFirst()) {
            do {
                ReportSettings repayment = new ReportSettings();
                repayment.loanName = cursor.getString(0);
                repayment.repaymentType = cursor.getString(1);
                repayment.amount = new BigDecimal(cursor.getString(2));
                repayment.month = Integer.parseInt(cursor.getString(3));
                extraRepayments.add(repayment);
            } while (cursor.moveToNext());
        }
        return extraRepayments;
    }

    /**
     * Same delete-then-insert as saveInterestRateChanges, but inside a catch-all. If an element
     * fails (wrong type or null amount), rows already inserted stay, the rest are skipped, and the
     * method returns normally.
     */
    public void saveExtraRepaymentsRandom(String loanName, ArrayList extraRepayments) {
        try {
            String tableName = "table_loan_extra_repayments_random";
            SQLiteDatabase db = this.getWritableDatabase();
            // Delete any previous extra repayments
            db.delete(tableName, "loan_name=?", new String[]{loanName});
            // Save extra repayments
            for (Object randomRepayment : extraRepayments) {
                LoanTerms repayment = (LoanTerms) randomRepayment;
                ContentValues values = new ContentValues();
                values.put("loan_name", repayment.loanName); // 0
                values.put("loan_extra_repayment_amount", repayment.amount.toString()); // 1
                // Start and end months are stored as decimal text. loadExtraRepaymentsRandom reads
                // them back from positions 2 and 3 with Integer.parseInt.
                values.put("loan_extra_repayment_start_month", String.valueOf(repayment.startMonth)); // 2
                values.put("loan_extra_repayment_end_month", String.valueOf(repayment.endMonth)); // 3
                db.insert(tableName, null, values);
            }
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Reads the columns saveExtraRepaymentsRandom writes, in the same order: name, amount, start
     * month, end month. An empty result gives an empty list.
     */
    public ArrayList loadExtraRepaymentsRandom(String loanName) {
        ArrayList extraRepayments = new ArrayList();
        String tableName = "table_loan_extra_repayments_random";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where loan_name = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{loanName});
        if (cursor.moveToFirst()) {
            do {
                LoanTerms repayment = new LoanTerms();
                repayment.loanName = cursor.getString(0);
                repayment.amount = new BigDecimal(cursor.getString(1));
                repayment.startMonth = Integer.parseInt(cursor.getString(2));
                repayment.endMonth = Integer.parseInt(cursor.getString(3));
                extraRepayments.add(repayment);
            } while (cursor.moveToNext());
        }
        return extraRepayments;
    }

    /**
     * Column order: 0 loan name, 1 charge type, 2 amount, 3 month. An empty result gives an empty
     * list.
     */
    public ArrayList loadMiscLoanRegular(String loanName) {
        ArrayList regularMisc = new ArrayList();
        String tableName = "table_loan_misc_regular";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where loan_name = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{loanName});
        if (cursor.moveToFirst()) {
            do {
                Summary charge = new Summary();
                charge.loanName = cursor.getString(0);
                charge.chargeType = cursor.getString(1);
                charge.amount = new BigDecimal(cursor.getString(2));
                charge.month = Integer.parseInt(cursor.getString(3));
                regularMisc.add(charge);
            } while (cursor.moveToNext());
        }
        return regularMisc;
    }

    /**
     * Column order: 0 loan name, 1 amount, 2 start month, 3 end month. This is the same layout as
     * the random extra repayments table.
     */
    public ArrayList loadMiscLoanRandom(String loanName) {
        ArrayList randomMisc = new ArrayList();
        String tableName = "table_loan_misc_random";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where loan_name = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{loanName});
        if (cursor.moveToFirst()) {
            do {
                Preferences charge = new Preferences();
                charge.loanName = cursor.getString(0);
                charge.amount = new BigDecimal(cursor.getString(1));
                charge.startMonth = Integer.parseInt(cursor.getString(2));
                charge.endMonth = Integer.parseInt(cursor.getString(3));
                randomMisc.add(charge);
            } while (cursor.moveToNext());
        }
        return randomMisc;
    }

    /**
     * Every field is converted before the insert. A null amount, rate or date therefore throws
     * before any row is written, and the method returns normally either way.
     */
    public void saveLoanMaster(Snapshot2 mainLoan) {
        try {
            String tableName = "table_loan_master";
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("loan_name", mainLoan.loanName); // 0
            values.put("loan_type", mainLoan.loanType); // 1
            // Calculation type, term number and frequency are ints stored as decimal text, e.g. 12
            // becomes "12". loadLoanMaster parses them back with Integer.parseInt.
            values.put("calculation_type", String.valueOf(mainLoan.calculationType)); // 2
            values.put("loan_amount", mainLoan.loanAmount.toString()); // 3
            values.put("loan_annual_interest_rate", mainLoan.annualInterestRate.toString()); // 4
            values.put("loan_term_number", String.valueOf(mainLoan.termNumber)); // 5
            values.put("loan_term_type", mainLoan.termType); // 6
            values.put("loan_start_date", DateFormats.dateFormat.format(mainLoan.startDate)); // 7
            values.put("loan_end_date", DateFormats.dateFormat.format(mainLoan.endDate)); // 8
            values.put("loan_emi_amount", mainLoan.emiAmount.toString()); // 9
            values.put("repayment_frequency", String.valueOf(mainLoan.repaymentFrequency)); // 10
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Only the first matching row is read. With no row, moveToFirst returns false and the
     * getString calls throw, so a moratorium row for this loan must already exist.
     */
    public j_2 loadMoratoriumPeriod(String loanName) {
        String tableName = "table_loan_moratorium_period";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where loan_name = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{loanName});
        cursor.moveToFirst();
        j_2 moratoriumPeriod = new j_2();
        moratoriumPeriod.d_2 = cursor.getString(0); // Loan Name
        // Columns 1 to 3 are stored as text and parsed with Integer.parseInt. A blank or
        // non-numeric value throws NumberFormatException, and nothing here catches it.
        moratoriumPeriod.a = Integer.parseInt(cursor.getString(1)); // 1
        moratoriumPeriod.b = Integer.parseInt(cursor.getString(2)); // 2
        moratoriumPeriod.c = Integer.parseInt(cursor.getString(3)); // 3
        return moratoriumPeriod;
    }

    /**
     * On any failure, including no matching row or an unparsable value, the exception is caught
     * and the object is returned as far as it was filled. Fields assigned before the failing
     * column keep their values; the rest keep Snapshot2's defaults.
     */
    public Snapshot2 loadLoanMaster(String loanName) {
        Snapshot2 mainLoan = new Snapshot2();
        try {
            String tableName = "table_loan_master";
            SQLiteDatabase db = this.getReadableDatabase();
            String sql = "select * from " + tableName + " where loan_name = ? ";
            Cursor cursor = db.rawQuery(sql, new String[]{loanName});
            // Only the first row for this name is read. saveLoanMaster inserts without deleting,
            // so nothing in this file removes an earlier row for the same name.
            cursor.moveToFirst();
            mainLoan.loanName = cursor.getString(0); // Loan Name 0
            mainLoan.loanType = cursor.getString(1); // Loan Type 1
            mainLoan.calculationType = Integer.parseInt(cursor.getString(2)); // Calculation Type 2
            mainLoan.loanAmount = new BigDecimal(cursor.getString(3)); // Loan Amount 3
            mainLoan.annualInterestRate = new BigDecimal(cursor.getString(4)); // Annual Interest Rate 4
            mainLoan.termNumber = Integer.parseInt(cursor.getString(5)); // Loan Term Number 5
            mainLoan.termType = cursor.getString(6); // Loan Term Type 6
            // Dates must be in the text form DateFormats.dateFormat writes in saveLoanMaster.
            // Otherwise parsing fails and the remaining fields stay unset.
            mainLoan.startDate = DateFormats.parseDate(cursor.getString(7)); // Loan Start Date 7
            mainLoan.endDate = DateFormats.parseDate(cursor.getString(8)); // Loan End Date 8
            mainLoan.emiAmount = new BigDecimal(cursor.getString(9)); // EMI Amount 9
            mainLoan.repaymentFrequency = Integer.parseInt(cursor.getString(10)); // 10 Repayment Frequency
        } catch (Exception e_) {
        }
        return mainLoan;
    }

    /**
     * Column 0 is not read; the four exemptions come from columns 1 to 4 of the first row for the
     * year. With no row for the year, getString throws, and there is no catch here.
     */
    public Balances loadExemptionsSlab(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        // The Slab loaders differ only in the number passed to the Balances constructor (2 to 6).
        // All read the same four columns of the same row.
        Balances exemptionsSlab = new Balances(2);
        exemptionsSlab.firstExemption = new BigDecimal(cursor.getString(1));
        exemptionsSlab.secondExemption = new BigDecimal(cursor.getString(2));
        exemptionsSlab.thirdExemption = new BigDecimal(cursor.getString(3));
        exemptionsSlab.fourthExemption = new BigDecimal(cursor.getString(4));
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabThree(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(3);
        exemptionsSlab.firstExemption = new BigDecimal(cursor.getString(1));
        exemptionsSlab.secondExemption = new BigDecimal(cursor.getString(2));
        exemptionsSlab.thirdExemption = new BigDecimal(cursor.getString(3));
        exemptionsSlab.fourthExemption = new BigDecimal(cursor.getString(4));
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabFour(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(4);
        exemptionsSlab.firstExemption = new BigDecimal(cursor.getString(1));
        exemptionsSlab.secondExemption = new BigDecimal(cursor.getString(2));
        exemptionsSlab.thirdExemption = new BigDecimal(cursor.getString(3));
        exemptionsSlab.fourthExemption = new BigDecimal(cursor.getString(4));
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabFive(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(5);
        exemptionsSlab.firstExemption = new BigDecimal(cursor.getString(1));
        exemptionsSlab.secondExemption = new BigDecimal(cursor.getString(2));
        exemptionsSlab.thirdExemption = new BigDecimal(cursor.getString(3));
        exemptionsSlab.fourthExemption = new BigDecimal(cursor.getString(4));
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabSix(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(6);
        exemptionsSlab.firstExemption = new BigDecimal(cursor.getString(1));
        exemptionsSlab.secondExemption = new BigDecimal(cursor.getString(2));
        exemptionsSlab.thirdExemption = new BigDecimal(cursor.getString(3));
        exemptionsSlab.fourthExemption = new BigDecimal(cursor.getString(4));
        return exemptionsSlab;
    }

    /**
     * Like the Slab loaders, but reads a fifth column into a Yield built with 1.
     */
    public Yield loadExemptionsSetOne(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Yield exemptionsSetOne = new Yield(1);
        exemptionsSetOne.firstExemption = new BigDecimal(cursor.getString(1));
        exemptionsSetOne.secondExemption = new BigDecimal(cursor.getString(2));
        exemptionsSetOne.thirdExemption = new BigDecimal(cursor.getString(3));
        exemptionsSetOne.fourthExemption = new BigDecimal(cursor.getString(4));
        exemptionsSetOne.fifthExemption = new BigDecimal(cursor.getString(5));
        return exemptionsSetOne;
    }

    /**
     * Reads columns 1 to 10 of the first salary row for the year; column 0 is skipped. Throws if
     * the year has no row.
     */
    public Schedule3 loadSalaryIncomeTwo(String year) {
        String tableName = "table_it_income_salary";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Schedule3 salaryIncome = new Schedule3(2);
        salaryIncome.firstAmount = new BigDecimal(cursor.getString(1));
        salaryIncome.secondAmount = new BigDecimal(cursor.getString(2));
        salaryIncome.thirdAmount = new BigDecimal(cursor.getString(3));
        salaryIncome.fourthAmount = new BigDecimal(cursor.getString(4));
        salaryIncome.fifthAmount = new BigDecimal(cursor.getString(5));
        salaryIncome.sixthAmount = new BigDecimal(cursor.getString(6));
        salaryIncome.seventhAmount = new BigDecimal(cursor.getString(7));
        salaryIncome.eighthAmount = new BigDecimal(cursor.getString(8));
        salaryIncome.ninthAmount = new BigDecimal(cursor.getString(9));
        salaryIncome.tenthAmount = new BigDecimal(cursor.getString(10));
        return salaryIncome;
    }

    /**
     * Same as loadSalaryIncomeTwo but reads two more columns, 11 and 12, into a SnapshotHolder
     * built with 3. loadSalaryIncomeFour differs only in passing 4.
     */
    public SnapshotHolder loadSalaryIncomeThree(String year) {
        String tableName = "table_it_income_salary";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        SnapshotHolder salaryIncome = new SnapshotHolder(3);
        salaryIncome.firstAmount = new BigDecimal(cursor.getString(1));
        salaryIncome.secondAmount = new BigDecimal(cursor.getString(2));
        salaryIncome.thirdAmount = new BigDecimal(cursor.getString(3));
        salaryIncome.fourthAmount = new BigDecimal(cursor.getString(4));
        salaryIncome.fifthAmount = new BigDecimal(cursor.getString(5));
        salaryIncome.sixthAmount = new BigDecimal(cursor.getString(6));
        salaryIncome.seventhAmount = new BigDecimal(cursor.getString(7));
        salaryIncome.eighthAmount = new BigDecimal(cursor.getString(8));
        salaryIncome.ninthAmount = new BigDecimal(cursor.getString(9));
        salaryIncome.tenthAmount = new BigDecimal(cursor.getString(10));
        salaryIncome.eleventhAmount = new BigDecimal(cursor.getString(11));
        salaryIncome.twelfthAmount = new BigDecimal(cursor.getString(12));
        return salaryIncome;
    }

    public SnapshotHolder loadSalaryIncomeFour(String year) {
        String tableName = "table_it_income_salary";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        SnapshotHolder salaryIncome = new SnapshotHolder(4);
        salaryIncome.firstAmount = new BigDecimal(cursor.getString(1));
        salaryIncome.secondAmount = new BigDecimal(cursor.getString(2));
        salaryIncome.thirdAmount = new BigDecimal(cursor.getString(3));
        salaryIncome.fourthAmount = new BigDecimal(cursor.getString(4));
        salaryIncome.fifthAmount = new BigDecimal(cursor.getString(5));
        salaryIncome.sixthAmount = new BigDecimal(cursor.getString(6));
        salaryIncome.seventhAmount = new BigDecimal(cursor.getString(7));
        salaryIncome.eighthAmount = new BigDecimal(cursor.getString(8));
        salaryIncome.ninthAmount = new BigDecimal(cursor.getString(9));
        salaryIncome.tenthAmount = new BigDecimal(cursor.getString(10));
        salaryIncome.eleventhAmount = new BigDecimal(cursor.getString(11));
        salaryIncome.twelfthAmount = new BigDecimal(cursor.getString(12));
        return salaryIncome;
    }

    /**
     * Writes twelve columns and does not set fair_market_value_31jan2018. This only inserts;
     * nothing here replaces an earlier row for the same year and asset.
     */
    public void saveCapitalGainsBase(Property lanvaRa) {
        try {
            String tableName = "table_it_income_capital_gains";
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("financial_year", lanvaRa.financialYear); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.assetTypeIndex)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.assetType)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.noOfUnits)); // 3
            values.put("purchase_price", lanvaRa.purchasePrice.toString()); // 4
            values.put("purchase_expenses", lanvaRa.purchaseExpenses.toString()); // 5
            // Dates are written as text by DateFormats.dateFormat, so whatever reads this table
            // must parse with the matching format. A null date throws here, before the insert, so
            // no row is written.
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.purchaseDate)); // 6
            values.put("improvement_price", lanvaRa.improvementPrice.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.improvementDate)); // 8
            values.put("sold_price", lanvaRa.soldPrice.toString()); // 9
            values.put("sold_expenses", lanvaRa.soldExpenses.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.soldDate)); // 11
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Same column set and behaviour as saveCapitalGainsBase, taking a Record2 instead of a
     * Property.
     */
    public void saveCapitalGainsNoFmv(Record2 lanvaRa) {
        try {
            String tableName = "table_it_income_capital_gains";
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("financial_year", lanvaRa.financialYear); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.assetTypeIndex)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.assetType)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.noOfUnits)); // 3
            values.put("purchase_price", lanvaRa.purchasePrice.toString()); // 4
            values.put("purchase_expenses", lanvaRa.purchaseExpenses.toString()); // 5
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.purchaseDate)); // 6
            values.put("improvement_price", lanvaRa.improvementPrice.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.improvementDate)); // 8
            values.put("sold_price", lanvaRa.soldPrice.toString()); // 9
            values.put("sold_expenses", lanvaRa.soldExpenses.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.soldDate)); // 11
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Same as saveCapitalGainsBase plus column 12, the fair market value. All amounts and dates
     * must be non-null: a null throws before the insert, no row is written, and the exception is
     * caught.
     */
    public void saveCapitalGainsWithFmvA(ReportRecord lanvaRa) {
        try {
            String tableName = "table_it_income_capital_gains";
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("financial_year", lanvaRa.financialYear); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.assetTypeIndex)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.assetType)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.noOfUnits)); // 3
            values.put("purchase_price", lanvaRa.purchasePrice.toString()); // 4
            values.put("purchase_expenses", lanvaRa.purchaseExpenses.toString()); // 5
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.purchaseDate)); // 6
            values.put("improvement_price", lanvaRa.improvementPrice.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.improvementDate)); // 8
            values.put("sold_price", lanvaRa.soldPrice.toString()); // 9
            values.put("sold_expenses", lanvaRa.soldExpenses.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.soldDate)); // 11
            values.put("fair_market_value_31jan2018", lanvaRa.fairMarketValue.toString()); // 12
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Same as saveCapitalGainsWithFmvA except for the parameter type.
     */
    public void saveCapitalGainsWithFmvB(ScheduleRecord lanvaRa) {
        try {
            String tableName = "table_it_income_capital_gains";
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("financial_year", lanvaRa.financialYear); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.assetTypeIndex)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.assetType)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.noOfUnits)); // 3
            values.put("purchase_price", lanvaRa.purchasePrice.toString()); // 4
            values.put("purchase_expenses", lanvaRa.purchaseExpenses.toString()); // 5
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.purchaseDate)); // 6
            values.put("improvement_price", lanvaRa.improvementPrice.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.improvementDate)); // 8
            values.put("sold_price", lanvaRa.soldPrice.toString()); // 9
            values.put("sold_expenses", lanvaRa.soldExpenses.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.soldDate)); // 11
            values.put("fair_market_value_31jan2018", lanvaRa.fairMarketValue.toString()); // 12
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Same as saveCapitalGainsWithFmvA except for the parameter type.
     */
    public void saveCapitalGainsWithFmvC(Statement3 lanvaRa) {
        try {
            String tableName = "table_it_income_capital_gains";
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("financial_year", lanvaRa.financialYear); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.assetTypeIndex)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.assetType)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.noOfUnits)); // 3
            values.put("purchase_price", lanvaRa.purchasePrice.toString()); // 4
            values.put("purchase_expenses", lanvaRa.purchaseExpenses.toString()); // 5
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.purchaseDate)); // 6
            values.put("improvement_price", lanvaRa.improvementPrice.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.improvementDate)); // 8
            values.put("sold_price", lanvaRa.soldPrice.toString()); // 9
            values.put("sold_expenses", lanvaRa.soldExpenses.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.soldDate)); // 11
            values.put("fair_market_value_31jan2018", lanvaRa.fairMarketValue.toString()); // 12
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Same as saveCapitalGainsWithFmvA except for the parameter type.
     */
    public void saveCapitalGainsWithFmvD(Period2 lanvaRa) {
        try {
            String tableName = "table_it_income_capital_gains";
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("financial_year", lanvaRa.financialYear); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.assetTypeIndex)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.assetType)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.noOfUnits)); // 3
            values.put("purchase_price", lanvaRa.purchasePrice.toString()); // 4
            values.put("purchase_expenses", lanvaRa.purchaseExpenses.toString()); // 5
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.purchaseDate)); // 6
            values.put("improvement_price", lanvaRa.improvementPrice.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.improvementDate)); // 8
            values.put("sold_price", lanvaRa.soldPrice.toString()); // 9
            values.put("sold_expenses", lanvaRa.soldExpenses.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.soldDate)); // 11
            values.put("fair_market_value_31jan2018", lanvaRa.fairMarketValue.toString()); // 12
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

}
