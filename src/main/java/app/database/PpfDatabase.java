/*
 * Keeps a PPF account projection in a local SQLite database and reads it back as model objects.
 * onCreate builds five tables whose columns are all TEXT. It seeds the yearly table with 16 zero
 * rows, the monthly table with 16 × 12 zero rows and the extension summary with one zero row, and
 * leaves both extension tables empty. Each load method runs select * on one table and maps columns
 * by position, parsing numbers with Integer.parseInt or new BigDecimal, so the column order in the
 * CREATE statements and the read indices must stay in step. onUpgrade drops all five tables and
 * runs onCreate again.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calc.EffectUtils;
import app.finance.SchemeConstants2;
import app.listeners2.UiEventHandler;

import base.BaseActivity;

import money.MoneyMath;

import app.model.ExtnYearlyRow;
import app.model.LoanOptions;
import app.model.Projection2;
import app.model.YearlyRow2;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Opened lazily: the first getReadableDatabase call in a load method triggers onCreate, so the
 * seed rows exist before any read on a new install.
 */
public final class PpfDatabase
  extends SQLiteOpenHelper
{
  public PpfDatabase(BaseActivity paramBaseActivity)
  {
    // Database file db_ppf_account at schema version 1 with no cursor factory; raising the version
    // makes the framework call onUpgrade, which wipes and reseeds every table.
    super(paramBaseActivity, "db_ppf_account", null, 1);
  }
  
  /**
   * Returns one ExtnYearlyRow per row of table_ppf_extn_yearly, in whatever order SQLite returns
   * them since there is no ORDER BY, or an empty list when the table has no rows, which is how
   * onCreate leaves it. Indices follow the CREATE statement: 0 extn_block, 1 financial_year, 2
   * extn_opening_balance, 3 yearly_deposit, and so on up to 13 details_entered.
   */
  public final ArrayList loadExtnYearly()
  {
    ArrayList localArrayList = new ArrayList();
    Cursor localCursor = getReadableDatabase().rawQuery("select * from table_ppf_extn_yearly", new String[0]);
    // The finally closes the cursor even when a parse below throws NumberFormatException on a
    // blank or non-numeric cell; that exception still reaches the caller.
    try {
    // moveToFirst is false for an empty result, so the do-while body never runs without a current
    // row.
    if (localCursor.moveToFirst()) {
      do
      {
        ExtnYearlyRow localExtnYearlyRow = new ExtnYearlyRow();
        localExtnYearlyRow.extnBlock = 1;
        localExtnYearlyRow.financialYear = 1;
        BigDecimal localBigDecimal = BigDecimal.ZERO;
        localExtnYearlyRow.yearlyDeposit = localBigDecimal;
        localExtnYearlyRow.totalDeposit = localBigDecimal;
        localExtnYearlyRow.yearlyInterest = localBigDecimal;
        localExtnYearlyRow.totalInterest = localBigDecimal;
        localExtnYearlyRow.yearEndBalance = localBigDecimal;
        localExtnYearlyRow.eligibleLoanAmount = localBigDecimal;
        localExtnYearlyRow.eligibleWithdrawalAmount = localBigDecimal;
        localExtnYearlyRow.depositPercentage = localBigDecimal;
        localExtnYearlyRow.interestPercentage = localBigDecimal;
        localExtnYearlyRow.detailsEntered = "";
        // Whole numbers are stored as decimal text such as "3", so they are parsed back here.
        localExtnYearlyRow.extnBlock = Integer.parseInt(localCursor.getString(0));
        localExtnYearlyRow.financialYear = Integer.parseInt(localCursor.getString(1));
        // parsed but not stored
        new BigDecimal(localCursor.getString(2));
        localExtnYearlyRow.yearlyDeposit = new BigDecimal(localCursor.getString(3));
        localExtnYearlyRow.totalDeposit = new BigDecimal(localCursor.getString(4));
        // Column 5 is annual_interest_rate; columns 6 to 12 map one to one onto the remaining
        // money and percentage fields.
        new BigDecimal(localCursor.getString(5));
        localExtnYearlyRow.yearlyInterest = new BigDecimal(localCursor.getString(6));
        localExtnYearlyRow.totalInterest = new BigDecimal(localCursor.getString(7));
        localExtnYearlyRow.yearEndBalance = new BigDecimal(localCursor.getString(8));
        localExtnYearlyRow.eligibleLoanAmount = new BigDecimal(localCursor.getString(9));
        localExtnYearlyRow.eligibleWithdrawalAmount = new BigDecimal(localCursor.getString(10));
        localExtnYearlyRow.depositPercentage = new BigDecimal(localCursor.getString(11));
        localExtnYearlyRow.interestPercentage = new BigDecimal(localCursor.getString(12));
        // Read as raw text without parsing; getString gives null for a SQL NULL cell.
        localExtnYearlyRow.detailsEntered = localCursor.getString(13);
        localArrayList.add(localExtnYearlyRow);
      } while (localCursor.moveToNext());
    }
    } finally {
      localCursor.close();
    }
    return localArrayList;
  }
  
  /**
   * Maps table_ppf_extn_monthly rows into LoanOptions objects. Indices: 0 extn_block, 1
   * financial_year, 2 month, 3 extn_opening_balance, then 4 to 11 from monthly_deposit through
   * month_end_balance. Gives an empty list until rows are inserted, because onCreate seeds none
   * here.
   */
  public final ArrayList loadExtnMonthly()
  {
    ArrayList localArrayList = new ArrayList();
    Cursor localCursor = getReadableDatabase().rawQuery("select * from table_ppf_extn_monthly", new String[0]);
    if (localCursor.moveToFirst()) {
      do
      {
        LoanOptions localLoanOptions = new LoanOptions();
        localLoanOptions.extnBlock = Integer.parseInt(localCursor.getString(0));
        localLoanOptions.financialYear = Integer.parseInt(localCursor.getString(1));
        localLoanOptions.month = Integer.parseInt(localCursor.getString(2));
        // parsed but not stored
        new BigDecimal(localCursor.getString(3));
        localLoanOptions.monthlyDeposit = new BigDecimal(localCursor.getString(4));
        localLoanOptions.yearlyDeposit = new BigDecimal(localCursor.getString(5));
        localLoanOptions.totalDeposit = new BigDecimal(localCursor.getString(6));
        localLoanOptions.monthlyInterestRate = new BigDecimal(localCursor.getString(7));
        localLoanOptions.monthlyInterest = new BigDecimal(localCursor.getString(8));
        localLoanOptions.yearlyInterest = new BigDecimal(localCursor.getString(9));
        localLoanOptions.totalInterest = new BigDecimal(localCursor.getString(10));
        localLoanOptions.monthEndBalance = new BigDecimal(localCursor.getString(11));
        localArrayList.add(localLoanOptions);
      } while (localCursor.moveToNext());
    }
    localCursor.close();
    return localArrayList;
  }
  
  /**
   * Reads table_ppf_yearly into YearlyRow2 objects. On a fresh database this gives 16 rows for
   * financial years 1 to 16, with zero amounts and details_entered "N". Column 4 is
   * annual_interest_rate.
   */
  public final ArrayList loadYearly()
  {
    ArrayList localArrayList = new ArrayList();
    Cursor localCursor = getReadableDatabase().rawQuery("select * from table_ppf_yearly", new String[0]);
    if (localCursor.moveToFirst()) {
      do
      {
        YearlyRow2 localYearlyRow2 = new YearlyRow2();
        localYearlyRow2.financialYear = 1;
        BigDecimal localBigDecimal = BigDecimal.ZERO;
        localYearlyRow2.openingBalance = localBigDecimal;
        localYearlyRow2.yearlyDeposit = localBigDecimal;
        localYearlyRow2.totalDeposit = localBigDecimal;
        localYearlyRow2.yearlyInterest = localBigDecimal;
        localYearlyRow2.totalInterest = localBigDecimal;
        localYearlyRow2.yearEndBalance = localBigDecimal;
        localYearlyRow2.eligibleLoanAmount = localBigDecimal;
        localYearlyRow2.eligibleWithdrawalAmount = localBigDecimal;
        localYearlyRow2.depositPercentage = localBigDecimal;
        localYearlyRow2.interestPercentage = localBigDecimal;
        localYearlyRow2.detailsEntered = "";
        localYearlyRow2.financialYear = Integer.parseInt(localCursor.getString(0));
        localYearlyRow2.openingBalance = new BigDecimal(localCursor.getString(1));
        localYearlyRow2.yearlyDeposit = new BigDecimal(localCursor.getString(2));
        localYearlyRow2.totalDeposit = new BigDecimal(localCursor.getString(3));
        // parsed but not stored
        new BigDecimal(localCursor.getString(4));
        localYearlyRow2.yearlyInterest = new BigDecimal(localCursor.getString(5));
        localYearlyRow2.totalInterest = new BigDecimal(localCursor.getString(6));
        localYearlyRow2.yearEndBalance = new BigDecimal(localCursor.getString(7));
        localYearlyRow2.eligibleLoanAmount = new BigDecimal(localCursor.getString(8));
        localYearlyRow2.eligibleWithdrawalAmount = new BigDecimal(localCursor.getString(9));
        localYearlyRow2.depositPercentage = new BigDecimal(localCursor.getString(10));
        localYearlyRow2.interestPercentage = new BigDecimal(localCursor.getString(11));
        localYearlyRow2.detailsEntered = localCursor.getString(12);
        localArrayList.add(localYearlyRow2);
      } while (localCursor.moveToNext());
    }
    localCursor.close();
    return localArrayList;
  }
  
  /**
   * Reads table_ppf_monthly into Projection2 objects using columns 0 to 10 in schema order. On a
   * fresh database this gives 192 rows (16 years × 12 months). This is the one loader that reads
   * every column into a field.
   */
  public final ArrayList loadMonthly()
  {
    ArrayList localArrayList = new ArrayList();
    Cursor localCursor = getReadableDatabase().rawQuery("select * from table_ppf_monthly", new String[0]);
    if (localCursor.moveToFirst()) {
      do
      {
        Projection2 localProjection2 = new Projection2();
        localProjection2.financialYear = Integer.parseInt(localCursor.getString(0));
        localProjection2.month = Integer.parseInt(localCursor.getString(1));
        localProjection2.openingBalance = new BigDecimal(localCursor.getString(2));
        localProjection2.monthlyDeposit = new BigDecimal(localCursor.getString(3));
        localProjection2.yearlyDeposit = new BigDecimal(localCursor.getString(4));
        localProjection2.totalDeposit = new BigDecimal(localCursor.getString(5));
        localProjection2.monthlyInterestRate = new BigDecimal(localCursor.getString(6));
        localProjection2.monthlyInterest = new BigDecimal(localCursor.getString(7));
        localProjection2.yearlyInterest = new BigDecimal(localCursor.getString(8));
        localProjection2.totalInterest = new BigDecimal(localCursor.getString(9));
        localProjection2.monthEndBalance = new BigDecimal(localCursor.getString(10));
        localArrayList.add(localProjection2);
      } while (localCursor.moveToNext());
    }
    localCursor.close();
    return localArrayList;
  }
  
  /**
   * Returns extn_opening_balance from the first row of table_ppf_extn_summary as the amount of a
   * new UiEventHandler. onCreate inserts exactly one row holding "0", so a fresh database yields
   * BigDecimal zero.
   */
  public final UiEventHandler loadExtnSummary()
  {
    UiEventHandler localUiEventHandler = new UiEventHandler(12);
    localUiEventHandler.amount = BigDecimal.ZERO;
    Cursor localCursor = getReadableDatabase().rawQuery("select * from table_ppf_extn_summary", new String[0]);
    localCursor.moveToFirst();
    localUiEventHandler.amount = new BigDecimal(localCursor.getString(0));
    localCursor.close();
    return localUiEventHandler;
  }
  
  @Override
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    // The CREATE TABLE statements have no IF NOT EXISTS, so this runs only on a new database or
    // after onUpgrade has dropped the tables. The column order here fixes the indices that every
    // load method reads.
    MoneyMath.execSql(paramSQLiteDatabase, "CREATE TABLE table_ppf_yearly(financial_year TEXT, opening_balance TEXT, yearly_deposit TEXT, total_deposit TEXT, annual_interest_rate TEXT, yearly_interest TEXT, total_interest TEXT, year_end_balance TEXT, eligible_loan_amount TEXT, eligible_withdrawal_amount TEXT, deposit_percentage TEXT, interest_percentage TEXT, details_entered TEXT )", "CREATE TABLE table_ppf_monthly(financial_year TEXT, month TEXT, opening_balance TEXT, monthly_deposit TEXT, yearly_deposit TEXT, total_deposit TEXT, monthly_interest_rate TEXT, monthly_interest TEXT, yearly_interest TEXT, total_interest TEXT, month_end_balance TEXT )", "CREATE TABLE table_ppf_extn_summary(extn_opening_balance TEXT )", "CREATE TABLE table_ppf_extn_yearly(extn_block TEXT, financial_year TEXT, extn_opening_balance TEXT, yearly_deposit TEXT, total_deposit TEXT, annual_interest_rate TEXT, yearly_interest TEXT, total_interest TEXT, year_end_balance TEXT, eligible_loan_amount TEXT, eligible_withdrawal_amount TEXT, deposit_percentage TEXT, interest_percentage TEXT, details_entered TEXT )");
    paramSQLiteDatabase.execSQL("CREATE TABLE table_ppf_extn_monthly(extn_block TEXT, financial_year TEXT, month TEXT, extn_opening_balance TEXT, monthly_deposit TEXT, yearly_deposit TEXT, total_deposit TEXT, monthly_interest_rate TEXT, monthly_interest TEXT, yearly_interest TEXT, total_interest TEXT, month_end_balance TEXT )");
    // one zeroed row per financial year
    for (int i = 1; i <= 16; i++)
    {
      ContentValues localContentValues1 = new ContentValues();
      localContentValues1.put("financial_year", String.valueOf(i));
      BigDecimal localBigDecimal = BigDecimal.ZERO;
      localContentValues1.put("opening_balance", localBigDecimal.toString());
      localContentValues1.put("yearly_deposit", localBigDecimal.toString());
      localContentValues1.put("total_deposit", localBigDecimal.toString());
      // Each seeded year gets the SchemeConstants2.minFee value as its annual_interest_rate text,
      // while all of its money columns are zero.
      localContentValues1.put("annual_interest_rate", SchemeConstants2.minFee.toString());
      localContentValues1.put("yearly_interest", localBigDecimal.toString());
      // The nested EffectUtils calls are given the remaining column names together with the zero
      // value; each inner call's return value becomes an argument to the call around it.
      EffectUtils.putValues(localContentValues1, "deposit_percentage", EffectUtils.putStringAndDecimal(localContentValues1, "eligible_loan_amount", EffectUtils.putStringAndDecimal(localContentValues1, "total_interest", localBigDecimal.toString(), localBigDecimal, "year_end_balance"), localBigDecimal, "eligible_withdrawal_amount"), localBigDecimal, "interest_percentage");
      // "N" is the starting details_entered value for all 16 seeded years.
      localContentValues1.put("details_entered", "N");
      paramSQLiteDatabase.insert("table_ppf_yearly", null, localContentValues1);
    }
    // one zeroed row per month of each financial year
    for (int i = 1; i <= 16; i++)
    {
      // Months 1 to 12 for each of the 16 years give 192 rows, each keyed by financial_year and
      // month stored as text such as "3" and "12".
      for (int k = 1; k <= 12; k++)
      {
        ContentValues localContentValues2 = new ContentValues();
        localContentValues2.put("financial_year", String.valueOf(i));
        localContentValues2.put("month", String.valueOf(k));
        BigDecimal localBigDecimal = BigDecimal.ZERO;
        // The value returned by putDecimalForKeys is stored as total_deposit; the three keys
        // passed alongside it go to that helper with the zero value.
        localContentValues2.put("total_deposit", EffectUtils.putDecimalForKeys(localBigDecimal, localContentValues2, "opening_balance", "monthly_deposit", "yearly_deposit"));
        localContentValues2.put("monthly_interest_rate", SchemeConstants2.minFee.toString());
        localContentValues2.put("monthly_interest", localBigDecimal.toString());
        localContentValues2.put("month_end_balance", EffectUtils.putStringAndDecimal(localContentValues2, "yearly_interest", localBigDecimal.toString(), localBigDecimal, "total_interest"));
        paramSQLiteDatabase.insert("table_ppf_monthly", null, localContentValues2);
      }
    }
    // A single summary row with a zero opening balance, which loadExtnSummary reads back as its
    // first row.
    ContentValues localContentValues3 = new ContentValues();
    localContentValues3.put("extn_opening_balance", BigDecimal.ZERO.toString());
    paramSQLiteDatabase.insert("table_ppf_extn_summary", null, localContentValues3);
  }
  
  /**
   * Both version numbers are ignored. Every upgrade drops all five tables and rebuilds them
   * through onCreate, so stored yearly, monthly and extension data are replaced by the seed rows.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    MoneyMath.execSql(paramSQLiteDatabase, "DROP TABLE IF EXISTS table_ppf_yearly", "DROP TABLE IF EXISTS table_ppf_monthly", "DROP TABLE IF EXISTS table_ppf_extn_yearly", "DROP TABLE IF EXISTS table_ppf_extn_monthly");
    // IF EXISTS keeps a table that is already missing from raising an error.
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS table_ppf_extn_summary");
    // Must come after the drops, because the CREATE TABLE statements in onCreate fail if a table
    // still exists.
    onCreate(paramSQLiteDatabase);
  }
}
