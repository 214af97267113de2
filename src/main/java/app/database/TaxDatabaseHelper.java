package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.MoratoriumPeriod;

import app.calc.EffectUtils;
import app.finance.PaymentFrequencies;
import app.model.BalanceSheet;
import app.model.Balances;
import app.model.Bounds2;
import app.model.Breakdown;
import app.model.Deferral;
import app.model.DiscountTiers;
import app.model.Ledger2;
import app.model.LoanSettings;
import app.model.LoanSettings2;
import app.model.LoanSetup;
import app.model.LoanTerms;
import app.model.Metrics2;
import app.model.Pair2;
import app.model.Period2;
import app.model.PersonalDetails;
import app.model.Preferences;
import app.model.Property;
import app.model.Quad;
import app.model.RateTable;
import app.model.Record;
import app.model.Record2;
import app.model.ReportRecord;
import app.model.ReportSettings;
import app.model.Schedule3;
import app.model.ScheduleRecord;
import app.model.Snapshot2;
import app.model.Snapshot4;
import app.model.SnapshotHolder;
import app.model.Statement3;
import app.model.Summary;
import app.model.Summary2;
import app.model.Totals;
import app.model.Totals3;
import app.model.Transaction;
import app.model.TransactionRecord;
import app.model.YearlyTotals;
import app.model.Yield;

import calculation.ComputedAmounts;

import com.google.android.gms.internal.ads.hy;

import dates.DateFormats;

import money.MoneyMath;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;

/**
 * Open helper for one SQLite file, picked by capitalGainsVariant, that holds the income tax input
 * tables. Each variant value maps to its own file, so rows saved under one variant are not visible
 * through a helper built with another.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Each of these holds a single year label.
     */
    public static final String[] financialYear2023 = new String[] { "2023-24" };
    public static final String[] financialYear2024 = new String[] { "2024-25" };
    public static final String[] financialYear2025 = new String[] { "2025-26" };
    public static final String[] financialYear2026 = new String[] { "2026-27" };

    /**
     * Same twenty labels, in the same order, as supportedYears and FINANCIAL_YEARS. createTables
     * reads only supportedYears.
     */
    public static final String[] financialYears =
            new String[] { "2017-18", "2018-19", "2019-20", "2020-21", "2021-22", "2022-23", "2023-24", "2024-25", "2025-26", "2026-27", "2027-28", "2028-29", "2029-30", "2030-31", "2031-32", "2032-33", "2033-34", "2034-35", "2035-36", "2036-37"};

    /**
     * createTables seeds one row per entry and bounds its loops with the literal 20. Adding or
     * removing a year here without changing those bounds either leaves the extra years unseeded or
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] supportedYears = new String[] {
            "2017-18", "2018-19", "2019-20", "2020-21", "2021-22",
            "2022-23", "2023-24", "2024-25", "2025-26", "2026-27",
            "2027-28", "2028-29", "2029-30", "2030-31", "2031-32",
            "2032-33", "2033-34", "2034-35", "2035-36", "2036-37"
    };

    public static final String[] FINANCIAL_YEARS = new String[] { "2017-18", "2018-19", "2019-20", "2020-21", "2021-22",
                    "2022-23", "2023-24", "2024-25", "2025-26", "2026-27", "2027-28", "2028-29", "2029-30", "2030-31",
                    "2031-32", "2032-33", "2033-34", "2034-35", "2035-36", "2036-37" };

    public static final String[] YEARS_2020_21 = new String[] { "2020-21" };
    public static final String[] YEARS_2021_22 = new String[] { "2021-22" };
    public static final String[] YEARS_2022_23 = new String[] { "2022-23" };

    /**
     * The value that chose the database file in the constructor.
     */
    public final int capitalGainsVariant;

    public TaxDatabaseHelper(Context context, int capitalGainsVariant) {
        // The version is fixed at 1. SQLiteOpenHelper runs onCreate only for a file that does not
        // exist yet, so existing files pick up a schema change only if this number is raised and
        // the upgrade path handles it.
        super(context, getDatabaseName(capitalGainsVariant), null, 1);
        this.capitalGainsVariant = capitalGainsVariant;
    }

    /**
     * Values 1 to 10 each map to a distinct file name. Every other value, including 0 and
     * negatives, falls through to the default file. So two unmapped variants share one database.
     */
    private static String getDatabaseName(int capitalGainsVariant) {
        switch (capitalGainsVariant) {
            case 1:
                return "db_income_tax_2025_account";
            case 2:
                return "db_income_tax_2026_account";
            case 3:
                return "db_income_tax_2027_account";
            case 4:
                return "db_income_tax_account";
            case 5:
                return "db_income_tax_fy2019_account";
            case 6:
                return "db_income_tax_fy2020_account";
            case 7:
                return "db_income_tax_fy2021_account";
            case 8:
                return "db_income_tax_fy2022_account";
            case 9:
                return "db_income_tax_fy2023_account";
            case 10:
                return "db_loan_account";
            default:
                return "db_income_tax_2024_account";
        }
    }

    // Creates all tables and seeds one zeroed row per supported financial year in each.
    private final void createTables(SQLiteDatabase db) {
        // Reused by every seeding loop, and each loop resets it to 0 before starting.
        int yearIndex;
        // Tables are created before any insert. Inserting into a table that does not exist yet
        // fails.
        MoneyMath.executeStatements(db,
            "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )"
        );

        // All money and flag fields are TEXT, so values are stored and compared as strings, not
        // numbers. financial_year has no key or uniqueness constraint in any of these tables. The
        // one-row-per-year layout exists only because of the seeding below.
        MoneyMath.executeStatements(db,
            "CREATE TABLE table_it_income_business_profession(financial_year TEXT, income_from_business TEXT, expenses_incurred_business TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_income_other_sources(financial_year TEXT, bank_interest TEXT, PUZZLES TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, medical_bills_produced TEXT, lta_spent TEXT, children_education_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )"
        );

        // This table gets its full column list here, and is seeded in the last loop.
        db.execSQL("CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, preventive_health_checkup_cost TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_100_percent_allowed TEXT, donations_50_percent_allowed TEXT, donations_100_percent_allowed_with_limit TEXT, donations_50_percent_allowed_with_limit TEXT, savings_account_interest TEXT, fd_rd_account_interest TEXT, home_loan_interest_self TEXT, first_home_buyer TEXT, fhb_loan_after_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        // One personal-details row per supported year. Index columns start at "0" and their
        // matching text columns at "". Any column left out stays NULL, because the schema declares
        // no defaults.
        for (yearIndex = 0; yearIndex < 20; yearIndex++) {
            String year = supportedYears[yearIndex];
            ContentValues values = new ContentValues();
            values.put("financial_year", year);
            values.put("age_group_index", "0");
            values.put("age_group_text", "");
            values.put("metro_non_metro_index", "0");
            values.put("metro_non_metro_text", "");
            values.put("no_of_children_index", "0");
            values.put("no_of_children_text", "");
            values.put("extra_column_1", "");
            values.put("extra_column_2", "");
            values.put("extra_column_3", "");
            values.put("extra_column_4", "");
            values.put("extra_column_5", "");
            values.put("extra_column_6", "");
            values.put("extra_column_7", "");
            values.put("extra_column_8", "");
            values.put("extra_column_9", "");
            values.put("extra_column_10", "");
            // db.insert returns -1 instead of throwing when a row is rejected, for example when a
            // key does not name a column. The result is not checked, so a wrong key silently
            // leaves that year without a row.
            db.insert("table_it_personal_details", null, values);
        }
        // Java evaluates the innermost putTripleChained first, then each enclosing putPairChained
        // outward. The nesting names every salary column plus the ten extra columns. A column
        // added to the CREATE statement must also be added here, or the seeded row holds NULL for
        // it.
        for (yearIndex = 0; yearIndex < 20; yearIndex++) {
            ContentValues values = EffectUtils.toContentValues("financial_year", supportedYears[yearIndex]);
            // Here the result of the outermost chained call is put under extra_column_10. The
            // property, other-sources, exemptions and 80C loops reach extra_column_10 through the
            // last arguments of putPair instead.
            values.put("extra_column_10", EffectUtils.putPairChained(values, "extra_column_8",
                    EffectUtils.putPairChained(values, "extra_column_6",
                            EffectUtils.putPairChained(values, "extra_column_4",
                                    EffectUtils.putPairChained(values, "extra_column_2",
                                            EffectUtils.putPairChained(values, "other_allowance",
                                                    EffectUtils.putPairChained(values, "children_education_allowance",
                                                            EffectUtils.putPairChained(values, "transport_allowance",
                                                                    EffectUtils.putPairChained(values, "lta",
                                                                            EffectUtils.putTripleChained(BigDecimal.ZERO, values, "basic_pay", "da", "hra"),
                                                                            BigDecimal.ZERO, "medical_allowance"),
                                                                    BigDecimal.ZERO, "conveyance_allowance"),
                                                            BigDecimal.ZERO, "uniform_allowance"),
                                                    BigDecimal.ZERO, "extra_column_1"),
                                            BigDecimal.ZERO, "extra_column_3"),
                                    BigDecimal.ZERO, "extra_column_5"),
                            BigDecimal.ZERO, "extra_column_7"),
                    BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_salary", null, values);
        }

        // Property rows are seeded the same way: three named amounts, then the ten extra columns,
        // all starting from BigDecimal.ZERO.
        for (yearIndex = 0; yearIndex < 20; yearIndex++) {
            ContentValues values = EffectUtils.toContentValues("financial_year", supportedYears[yearIndex]);
            EffectUtils.putPair(values, "extra_column_9",
                    EffectUtils.putPairChained(values, "extra_column_7",
                            EffectUtils.putPairChained(values, "extra_column_5",
                                    EffectUtils.putPairChained(values, "extra_column_3",
                                            EffectUtils.putPairChained(values, "extra_column_1",
                                                    EffectUtils.putTripleChained(BigDecimal.ZERO, values, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                                                    BigDecimal.ZERO, "extra_column_2"),
                                            BigDecimal.ZERO, "extra_column_4"),
                                    BigDecimal.ZERO, "extra_column_6"),
                            BigDecimal.ZERO, "extra_column_8"),
                    BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_income_property", null, values);
        }

        // The business table has only two named amounts, so extra_column_1 fills the third slot of
        // putTripleChained.
        for (yearIndex = 0; yearIndex < 20; yearIndex++) {
            ContentValues values = EffectUtils.toContentValues("financial_year", supportedYears[yearIndex]);
            values.put("extra_column_10", EffectUtils.putPairChained(values, "extra_column_8",
                    EffectUtils.putPairChained(values, "extra_column_6",
                            EffectUtils.putPairChained(values, "extra_column_4",
                                    EffectUtils.putPairChained(values, "extra_column_2",
                                            EffectUtils.putTripleChained(BigDecimal.ZERO, values, "income_from_business", "expenses_incurred_business", "extra_column_1"),
                                            BigDecimal.ZERO, "extra_column_3"),
                                    BigDecimal.ZERO, "extra_column_5"),
                            BigDecimal.ZERO, "extra_column_7"),
                    BigDecimal.ZERO, "extra_column_9")
            );
            db.insert("table_it_income_business_profession", null, values);
        }

        // PUZZLES is a column of table_it_income_other_sources and is seeded alongside the other
        // amounts.
        for (yearIndex = 0; yearIndex < 20; yearIndex++) {
            ContentValues values = EffectUtils.toContentValues("financial_year", supportedYears[yearIndex]);
            EffectUtils.putPair(values, "extra_column_9",
                    EffectUtils.putPairChained(values, "extra_column_7",
                            EffectUtils.putPairChained(values, "extra_column_5",
                                    EffectUtils.putPairChained(values, "extra_column_3",
                                            EffectUtils.putPairChained(values, "extra_column_1",
                                                    EffectUtils.putTripleChained(BigDecimal.ZERO, values, "bank_interest", "PUZZLES", "other_income"),
                                                    BigDecimal.ZERO, "extra_column_2"),
                                            BigDecimal.ZERO, "extra_column_4"),
                                    BigDecimal.ZERO, "extra_column_6"),
                            BigDecimal.ZERO, "extra_column_8"),
                    BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_income_other_sources", null, values);
        }

        // Exemption rows cover the five bill and rent columns plus the extras.
        // table_it_income_capital_gains gets no seeded rows at all. Its rows carry their own
        // cgt_id key, so a year can have zero or many of them.
        for (yearIndex = 0; yearIndex < 20; yearIndex++) {
            ContentValues values = EffectUtils.toContentValues("financial_year", supportedYears[yearIndex]);
            EffectUtils.putPair(values, "extra_column_9",
                    EffectUtils.putPairChained(values, "extra_column_7",
                            EffectUtils.putPairChained(values, "extra_column_5",
                                    EffectUtils.putPairChained(values, "extra_column_3",
                                            EffectUtils.putPairChained(values, "extra_column_1",
                                                    EffectUtils.putPairChained(values, "children_education_bills",
                                                            EffectUtils.putTripleChained(BigDecimal.ZERO, values, "house_rent_paid", "medical_bills_produced", "lta_spent"),
                                                            BigDecimal.ZERO, "uniform_bills"),
                                                    BigDecimal.ZERO, "extra_column_2"),
                                            BigDecimal.ZERO, "extra_column_4"),
                                    BigDecimal.ZERO, "extra_column_6"),
                            BigDecimal.ZERO, "extra_column_8"),
                    BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_exemptions", null, values);
        }

        // Seeds the seventeen 80C columns and the extras. The pairing inside the nesting does not
        // follow the CREATE TABLE column order, so check every column name when editing it.
        yearIndex = 0;
        while (yearIndex < 20) {
            ContentValues values = EffectUtils.toContentValues("financial_year", supportedYears[yearIndex]);
            EffectUtils.putPair(values, "extra_column_9",
                    EffectUtils.putPairChained(values, "extra_column_7",
                            EffectUtils.putPairChained(values, "extra_column_5",
                                    EffectUtils.putPairChained(values, "extra_column_3",
                                            EffectUtils.putPairChained(values, "extra_column_1",
                                                    EffectUtils.putPairChained(values, "home_loan_repayment_self",
                                                            EffectUtils.putPairChained(values, "employer_nps_contribution",
                                                                    EffectUtils.putPairChained(values, "tuition_fees",
                                                                            EffectUtils.putPairChained(values, "lic_premium",
                                                                                    EffectUtils.putPairChained(values, "five_years_fd",
                                                                                            EffectUtils.putPairChained(values, "nsc_investment",
                                                                                                    EffectUtils.putPairChained(values, "ssa_contribution",
                                                                                                            EffectUtils.putTripleChained(BigDecimal.ZERO, values, "epf_contribution", "vpf_contribution", "ppf_contribution"),
                                                                                                            BigDecimal.ZERO, "elss_contribution"),
                                                                                                    BigDecimal.ZERO, "scss_investment"),
                                                                                            BigDecimal.ZERO, "ulip_contribution"),
                                                                                    BigDecimal.ZERO, "pension_premium"),
                                                                            BigDecimal.ZERO, "employee_nps_contribution"),
                                                                    BigDecimal.ZERO, "additional_nps_contribution"),
                                                            BigDecimal.ZERO, "other_deductions_80c"),
                                                    BigDecimal.ZERO, "extra_column_2"),
                                            BigDecimal.ZERO, "extra_column_4"),
                                    BigDecimal.ZERO, "extra_column_6"),
                            BigDecimal.ZERO, "extra_column_8"),
                    BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_deductions_80c", null, values);
            yearIndex++;
        }

        // This loop fills the deductions table in two chained groups, with plain puts in between.
        // Every column in the CREATE statement above needs a value somewhere in this loop.
        yearIndex = 0;
        while (yearIndex < 20) {
            ContentValues values = EffectUtils.toContentValues("financial_year", supportedYears[yearIndex]);
            // BigDecimal.ZERO.toString() is "0", the same text as the literal used for the
            // disability and first-home-buyer flag columns below.
            values.put("mediclaim_premium_family", BigDecimal.ZERO.toString());
            values.put("mediclaim_premium_parents", BigDecimal.ZERO.toString());
            values.put("preventive_health_checkup_cost", BigDecimal.ZERO.toString());
            values.put("self_physical_disability", "0");
            values.put("self_physical_disability_severe", "0");
            values.put("dependents_physical_disability", "0");
            // The innermost call starts from the literal "0" rather than BigDecimal.ZERO, for
            // dependents_physical_disability_severe.
            EffectUtils.putPair(values, "fd_rd_account_interest",
                    EffectUtils.putPairChained(values, "donations_50_percent_allowed_with_limit",
                            EffectUtils.putPairChained(values, "donations_50_percent_allowed",
                                    EffectUtils.putPairChained(values, "education_loan_interest",
                                            EffectUtils.putPairChained(values, "dependents_physical_disability_severe", "0", BigDecimal.ZERO, "medical_treatment_critical"),
                                            BigDecimal.ZERO, "donations_100_percent_allowed"),
                                    BigDecimal.ZERO, "donations_100_percent_allowed_with_limit"),
                            BigDecimal.ZERO, "savings_account_interest"),
                    BigDecimal.ZERO, "home_loan_interest_self");
            // First-home-buyer flags start at "0".
            values.put("first_home_buyer", "0");
            values.put("fhb_loan_after_2016", "0");
            values.put("fhb_cost_lt_50_lakhs", "0");
            // The second group again starts from the literal "0", for fhb_loan_lt_35_lakhs, and
            // then covers the remaining amounts and the ten extra columns.
            EffectUtils.putPair(values, "extra_column_9",
                    EffectUtils.putPairChained(values, "extra_column_7",
                            EffectUtils.putPairChained(values, "extra_column_5",
                                    EffectUtils.putPairChained(values, "extra_column_3",
                                            EffectUtils.putPairChained(values, "extra_column_1",
                                                    EffectUtils.putPairChained(values, "tds_deducted",
                                                            EffectUtils.putPairChained(values, "fhb_loan_lt_35_lakhs", "0", BigDecimal.ZERO, "professional_tax_paid"),
                                                            BigDecimal.ZERO, "other_deductions"),
                                                    BigDecimal.ZERO, "extra_column_2"),
                                            BigDecimal.ZERO, "extra_column_4"),
                                    BigDecimal.ZERO, "extra_column_6"),
                            BigDecimal.ZERO, "extra_column_8"),
                    BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_deductions_others", null, values);
            yearIndex++;
        }
    }

    /**
     * SQLiteOpenHelper runs onCreate inside a transaction. An exception thrown by any CREATE
     * statement therefore rolls back every table and row made so far, and the database is left
     * without a schema. SQLiteDatabase.insert does not throw on failure; it returns -1. No insert
     * result here is checked, so a seed row that fails to insert leaves its table empty without
     * any error reaching the caller.
     */
    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Values 0 to 3 build the same family of tax tables and seed one row per table for a
        // single year. Value 3 adds children_hostel columns to two of those tables. Value 4 builds
        // an older, smaller layout and seeds twenty years per table. Values 5 to 9 hand the whole
        // job to one method each. Any other value builds the loan tables instead. Every branch
        // ends in return, so no case falls through into the next one.
        switch (capitalGainsVariant) {
            case 0: {
                // Every tax table carries financial_year plus spare columns extra_column_1 to
                // extra_column_10. The seed code below names each of these columns, so a column
                // added to a CREATE statement here also needs a matching key in that table's seed
                // row. The tables have no foreign keys, so the order in which they are created
                // does not matter. All of them must exist before the first insert below runs.
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, salary_arrears TEXT, income_employer_nps_contribution TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, fair_market_value_31jan2018 TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_income_business_profession(financial_year TEXT, income_from_business TEXT, expenses_incurred_business TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_agriculture(financial_year TEXT, income_from_agriculture TEXT, expenses_incurred_agriculture TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_other_sources(financial_year TEXT, sb_account_interest TEXT, fd_rd_interest_income TEXT, dividends TEXT, epf_interest_over_250k TEXT, puzzles TEXT, crypto_assets TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, lta_spent TEXT, children_education_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                // Created with a separate execSQL call rather than inside an executeStatements
                // group. The resulting table is the same either way.
                database.execSQL("CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, cntr_govt_employee_nps_tier2_contribution TEXT, aps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, additional_aps_contribution TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, preventive_health_checkup_cost TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_100_percent_allowed TEXT, donations_50_percent_allowed TEXT, donations_100_percent_allowed_with_limit TEXT, donations_50_percent_allowed_with_limit TEXT, savings_account_interest TEXT, fd_rd_account_interest TEXT, home_loan_interest_self TEXT, when_purchased_first_home TEXT, fhb_loan_during_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, fhb_80eea_loan_after_2019 TEXT, fhb_80eea_cost_lt_45_lakhs TEXT, electric_vehicle_loan_after_2019 TEXT, electric_vehicle_loan_interest TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_tax_paid(financial_year TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_tax_paid TEXT, tax_relief TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                // Every row this variant inserts carries this same year string, "2023-24", so each
                // tax table starts with exactly one row for that year.
                // table_it_income_capital_gains gets no seed row. Its cgt_id is assigned by SQLite
                // when each gains row is inserted later, and AUTOINCREMENT keeps ids of deleted
                // rows from being handed out again.
                String year = financialYear2023[0];
                // Seed row for table_it_personal_details. Each *_index column starts at the string
                // "0" and its *_text column at "". All ten spare columns are set to "" here,
                // whereas the other tables receive their spare-column values through the helper
                // chains.
                ContentValues contentValues = new ContentValues();
                contentValues.put("financial_year", year);
                contentValues.put("age_group_index", "0");
                contentValues.put("age_group_text", "");
                contentValues.put("metro_non_metro_index", "0");
                contentValues.put("metro_non_metro_text", "");
                contentValues.put("no_of_children_index", "0");
                contentValues.put("no_of_children_text", "");
                contentValues.put("extra_column_1", "");
                contentValues.put("extra_column_2", "");
                contentValues.put("extra_column_3", "");
                contentValues.put("extra_column_4", "");
                contentValues.put("extra_column_5", "");
                contentValues.put("extra_column_6", "");
                contentValues.put("extra_column_7", "");
                contentValues.put("extra_column_8", "");
                contentValues.put("extra_column_9", "");
                contentValues.put("extra_column_10", "");
                // The ContentValues is never empty, so passing null as the nullColumnHack does not
                // matter here. A key that does not match a column of the table makes insert return
                // -1, and the whole row is dropped, not just that key.
                database.insert("table_it_personal_details", null, contentValues);
                ContentValues contentValues2 = EffectUtils.toContentValues("financial_year", year);
                // decimal is BigDecimal.ZERO, whose toString() is "0". It is the only amount
                // handed to the helpers below, so every seeded amount in this variant comes from
                // that one value.
                BigDecimal decimal = BigDecimal.ZERO;
                // Java evaluates the nested calls from the innermost outward. putDecimalForKeys
                // with basic_pay, da and hra runs first, and its result becomes the third argument
                // of the call that names "lta". Each result is passed outward in the same way
                // until the outermost result is put under extra_column_10. Between them, the keys
                // in this chain cover every column of table_it_income_salary except
                // financial_year, and each key appears once. A new salary column therefore needs
                // one more link in the chain. The order of keys does not matter for the insert,
                // because ContentValues matches values to columns by name and not by position.
                contentValues2.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues2, "other_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "salary_arrears",
                        EffectUtils.putStringAndDecimal(contentValues2, "children_education_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "transport_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "lta",
                        EffectUtils.putDecimalForKeys(decimal, contentValues2, "basic_pay", "da", "hra"), decimal,
                        "medical_allowance"), decimal, "conveyance_allowance"), decimal, "uniform_allowance"),
                        decimal, "income_employer_nps_contribution"), decimal, "extra_column_1"), decimal,
                        "extra_column_3"), decimal, "extra_column_5"), decimal, "extra_column_7"), decimal,
                        "extra_column_9"));
                // One salary row for "2023-24" whose amount and spare columns were all filled by
                // the chain above.
                database.insert("table_it_income_salary", null, contentValues2);
                // The keys in this chain are the three property amounts plus extra_column_1 to
                // extra_column_10, which is every column of table_it_income_property except
                // financial_year. This chain ends in putValues, which names extra_column_10 as its
                // last key, where the salary chain puts its result under extra_column_10 directly.
                // Either way, the last spare column is the last key named.
                ContentValues contentValues3 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues3, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_1",
                        EffectUtils.putDecimalForKeys(decimal, contentValues3, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_property", null, contentValues3);
                // extra_column_1 is the third key passed to putDecimalForKeys here because this
                // table has only two amount columns. The remaining nine spare columns are named by
                // the outer links.
                ContentValues contentValues4 = EffectUtils.toContentValues("financial_year", year);
                contentValues4.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues4, "income_from_business", "expenses_incurred_business",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_business_profession", null, contentValues4);
                // Same shape as the business chain: two amount columns, with extra_column_1 used
                // as the third key of the innermost call.
                ContentValues contentValues5 = EffectUtils.toContentValues("financial_year", year);
                contentValues5.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues5, "income_from_agriculture", "expenses_incurred_agriculture",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_agriculture", null, contentValues5);
                // The keys cover all seven income columns of table_it_income_other_sources,
                // including puzzles and crypto_assets, plus the ten spare columns.
                ContentValues contentValues6 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues6, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues6, "crypto_assets",
                        EffectUtils.putStringAndDecimal(contentValues6, "epf_interest_over_250k",
                        EffectUtils.putDecimalForKeys(decimal, contentValues6, "sb_account_interest", "fd_rd_interest_income", "dividends"),
                        decimal, "puzzles"), decimal, "other_income"), decimal, "extra_column_2"), decimal,
                        "extra_column_4"), decimal, "extra_column_6"), decimal, "extra_column_8"), decimal,
                        "extra_column_10");
                database.insert("table_it_income_other_sources", null, contentValues6);
                // The keys cover house_rent_paid, lta_spent, children_education_bills,
                // uniform_bills and the ten spare columns. In this variant table_it_exemptions has
                // no children_hostel_bills column, so the chain must not name that key.
                ContentValues contentValues7 = EffectUtils.toContentValues("financial_year", year);
                contentValues7.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues7, "uniform_bills",
                        EffectUtils.putDecimalForKeys(decimal, contentValues7, "house_rent_paid", "lta_spent", "children_education_bills"),
                        decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_exemptions", null, contentValues7);
                // The longest chain. It names twenty-one deduction columns, from epf_contribution
                // through additional_aps_contribution, plus the ten spare columns. Dropping a link
                // leaves that column NULL in the seed row. Naming a column the table lacks makes
                // insert return -1, and then no 80C row exists for the year.
                ContentValues contentValues8 = EffectUtils.toContentValues("financial_year", year);
                contentValues8.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues8, "additional_aps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "home_loan_repayment_self",
                        EffectUtils.putStringAndDecimal(contentValues8, "employer_nps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "cntr_govt_employee_nps_tier2_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "tuition_fees",
                        EffectUtils.putStringAndDecimal(contentValues8, "lic_premium",
                        EffectUtils.putStringAndDecimal(contentValues8, "five_years_fd",
                        EffectUtils.putStringAndDecimal(contentValues8, "nsc_investment",
                        EffectUtils.putStringAndDecimal(contentValues8, "ssa_contribution",
                        EffectUtils.putDecimalForKeys(decimal, contentValues8, "epf_contribution", "vpf_contribution", "ppf_contribution"),
                        decimal, "elss_contribution"), decimal, "scss_investment"), decimal, "ulip_contribution"),
                        decimal, "pension_premium"), decimal, "employee_nps_contribution"), decimal,
                        "aps_contribution"), decimal, "additional_nps_contribution"), decimal,
                        "other_deductions_80c"), decimal, "extra_column_1"), decimal, "extra_column_3"), decimal,
                        "extra_column_5"), decimal, "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_deductions_80c", null, contentValues8);
                // The three mediclaim and checkup amounts are put directly as decimal.toString(),
                // which is "0". The disability fields are flags and are put as the literal "0".
                // Both come out as the same text, "0", at seed time; only what the column means
                // differs.
                ContentValues contentValues9 = EffectUtils.toContentValues("financial_year", year);
                contentValues9.put("mediclaim_premium_family", decimal.toString());
                contentValues9.put("mediclaim_premium_parents", decimal.toString());
                contentValues9.put("preventive_health_checkup_cost", decimal.toString());
                contentValues9.put("self_physical_disability", "0");
                contentValues9.put("self_physical_disability_severe", "0");
                contentValues9.put("dependents_physical_disability", "0");
                // In this chain the innermost call takes the literal "0" where the other chains
                // take a putDecimalForKeys result. The flag dependents_physical_disability_severe
                // is therefore seeded with the string "0", and the amount columns further out are
                // seeded from decimal.
                EffectUtils.putValues(contentValues9, "fd_rd_account_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed_with_limit",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed",
                        EffectUtils.putStringAndDecimal(contentValues9, "education_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "dependents_physical_disability_severe", "0", decimal,
                        "medical_treatment_critical"), decimal, "donations_100_percent_allowed"), decimal,
                        "donations_100_percent_allowed_with_limit"), decimal, "savings_account_interest"), decimal,
                        "home_loan_interest_self");
                // The only column in this row seeded with something other than "0" or "". Code
                // that reads when_purchased_first_home has to treat "2" as the untouched starting
                // value.
                contentValues9.put("when_purchased_first_home", "2");
                contentValues9.put("fhb_loan_during_2016", "0");
                contentValues9.put("fhb_cost_lt_50_lakhs", "0");
                contentValues9.put("fhb_loan_lt_35_lakhs", "0");
                contentValues9.put("fhb_80eea_loan_after_2019", "0");
                // Same innermost pattern as above. The flag fhb_80eea_cost_lt_45_lakhs gets the
                // literal "0", and electric_vehicle_loan_after_2019,
                // electric_vehicle_loan_interest, other_deductions and the ten spare columns
                // follow outward. Together with the puts above, every column of
                // table_it_deductions_others except financial_year is named once.
                EffectUtils.putValues(contentValues9, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues9, "electric_vehicle_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "fhb_80eea_cost_lt_45_lakhs", "0", decimal,
                        "electric_vehicle_loan_after_2019"), decimal, "other_deductions"), decimal,
                        "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                // One deductions row for "2023-24"; this variant inserts ten rows in all, one per
                // table apart from capital gains.
                database.insert("table_it_deductions_others", null, contentValues9);
                // The keys cover professional_tax_paid, tds_deducted, other_tax_paid, tax_relief
                // and the ten spare columns of table_it_tax_paid.
                ContentValues contentValues10 = EffectUtils.toContentValues("financial_year", year);
                contentValues10.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues10, "tax_relief",
                        EffectUtils.putDecimalForKeys(decimal, contentValues10, "professional_tax_paid", "tds_deducted", "other_tax_paid"),
                        decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_tax_paid", null, contentValues10);
                return;
            }
            // Same tables, columns and seed values as variant 0. The only difference is the year
            // written into every row, which here comes from financialYear2024. A column change in
            // one of variants 0 to 2 has to be repeated in the other two for their schemas to stay
            // identical.
            case 1: {
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, salary_arrears TEXT, income_employer_nps_contribution TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, fair_market_value_31jan2018 TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_income_business_profession(financial_year TEXT, income_from_business TEXT, expenses_incurred_business TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_agriculture(financial_year TEXT, income_from_agriculture TEXT, expenses_incurred_agriculture TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_other_sources(financial_year TEXT, sb_account_interest TEXT, fd_rd_interest_income TEXT, dividends TEXT, epf_interest_over_250k TEXT, puzzles TEXT, crypto_assets TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, lta_spent TEXT, children_education_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, cntr_govt_employee_nps_tier2_contribution TEXT, aps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, additional_aps_contribution TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, preventive_health_checkup_cost TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_100_percent_allowed TEXT, donations_50_percent_allowed TEXT, donations_100_percent_allowed_with_limit TEXT, donations_50_percent_allowed_with_limit TEXT, savings_account_interest TEXT, fd_rd_account_interest TEXT, home_loan_interest_self TEXT, when_purchased_first_home TEXT, fhb_loan_during_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, fhb_80eea_loan_after_2019 TEXT, fhb_80eea_cost_lt_45_lakhs TEXT, electric_vehicle_loan_after_2019 TEXT, electric_vehicle_loan_interest TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_tax_paid(financial_year TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_tax_paid TEXT, tax_relief TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                // "2024-25", shared by all ten seed rows of this variant.
                String year = financialYear2024[0];
                ContentValues contentValues = new ContentValues();
                contentValues.put("financial_year", year);
                contentValues.put("age_group_index", "0");
                contentValues.put("age_group_text", "");
                contentValues.put("metro_non_metro_index", "0");
                contentValues.put("metro_non_metro_text", "");
                contentValues.put("no_of_children_index", "0");
                contentValues.put("no_of_children_text", "");
                contentValues.put("extra_column_1", "");
                contentValues.put("extra_column_2", "");
                contentValues.put("extra_column_3", "");
                contentValues.put("extra_column_4", "");
                contentValues.put("extra_column_5", "");
                contentValues.put("extra_column_6", "");
                contentValues.put("extra_column_7", "");
                contentValues.put("extra_column_8", "");
                contentValues.put("extra_column_9", "");
                contentValues.put("extra_column_10", "");
                database.insert("table_it_personal_details", null, contentValues);
                ContentValues contentValues2 = EffectUtils.toContentValues("financial_year", year);
                // decimal is BigDecimal.ZERO again, so every amount seeded below is "0".
                BigDecimal decimal = BigDecimal.ZERO;
                contentValues2.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues2, "other_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "salary_arrears",
                        EffectUtils.putStringAndDecimal(contentValues2, "children_education_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "transport_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "lta",
                        EffectUtils.putDecimalForKeys(decimal, contentValues2, "basic_pay", "da", "hra"), decimal,
                        "medical_allowance"), decimal, "conveyance_allowance"), decimal, "uniform_allowance"),
                        decimal, "income_employer_nps_contribution"), decimal, "extra_column_1"), decimal,
                        "extra_column_3"), decimal, "extra_column_5"), decimal, "extra_column_7"), decimal,
                        "extra_column_9"));
                database.insert("table_it_income_salary", null, contentValues2);
                ContentValues contentValues3 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues3, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_1",
                        EffectUtils.putDecimalForKeys(decimal, contentValues3, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_property", null, contentValues3);
                ContentValues contentValues4 = EffectUtils.toContentValues("financial_year", year);
                contentValues4.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues4, "income_from_business", "expenses_incurred_business",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_business_profession", null, contentValues4);
                ContentValues contentValues5 = EffectUtils.toContentValues("financial_year", year);
                contentValues5.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues5, "income_from_agriculture", "expenses_incurred_agriculture",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_agriculture", null, contentValues5);
                ContentValues contentValues6 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues6, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues6, "crypto_assets",
                        EffectUtils.putStringAndDecimal(contentValues6, "epf_interest_over_250k",
                        EffectUtils.putDecimalForKeys(decimal, contentValues6, "sb_account_interest", "fd_rd_interest_income", "dividends"),
                        decimal, "puzzles"), decimal, "other_income"), decimal, "extra_column_2"), decimal,
                        "extra_column_4"), decimal, "extra_column_6"), decimal, "extra_column_8"), decimal,
                        "extra_column_10");
                database.insert("table_it_income_other_sources", null, contentValues6);
                ContentValues contentValues7 = EffectUtils.toContentValues("financial_year", year);
                contentValues7.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues7, "uniform_bills",
                        EffectUtils.putDecimalForKeys(decimal, contentValues7, "house_rent_paid", "lta_spent", "children_education_bills"),
                        decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_exemptions", null, contentValues7);
                ContentValues contentValues8 = EffectUtils.toContentValues("financial_year", year);
                contentValues8.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues8, "additional_aps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "home_loan_repayment_self",
                        EffectUtils.putStringAndDecimal(contentValues8, "employer_nps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "cntr_govt_employee_nps_tier2_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "tuition_fees",
                        EffectUtils.putStringAndDecimal(contentValues8, "lic_premium",
                        EffectUtils.putStringAndDecimal(contentValues8, "five_years_fd",
                        EffectUtils.putStringAndDecimal(contentValues8, "nsc_investment",
                        EffectUtils.putStringAndDecimal(contentValues8, "ssa_contribution",
                        EffectUtils.putDecimalForKeys(decimal, contentValues8, "epf_contribution", "vpf_contribution", "ppf_contribution"),
                        decimal, "elss_contribution"), decimal, "scss_investment"), decimal, "ulip_contribution"),
                        decimal, "pension_premium"), decimal, "employee_nps_contribution"), decimal,
                        "aps_contribution"), decimal, "additional_nps_contribution"), decimal,
                        "other_deductions_80c"), decimal, "extra_column_1"), decimal, "extra_column_3"), decimal,
                        "extra_column_5"), decimal, "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_deductions_80c", null, contentValues8);
                ContentValues contentValues9 = EffectUtils.toContentValues("financial_year", year);
                contentValues9.put("mediclaim_premium_family", decimal.toString());
                contentValues9.put("mediclaim_premium_parents", decimal.toString());
                contentValues9.put("preventive_health_checkup_cost", decimal.toString());
                contentValues9.put("self_physical_disability", "0");
                contentValues9.put("self_physical_disability_severe", "0");
                contentValues9.put("dependents_physical_disability", "0");
                EffectUtils.putValues(contentValues9, "fd_rd_account_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed_with_limit",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed",
                        EffectUtils.putStringAndDecimal(contentValues9, "education_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "dependents_physical_disability_severe", "0", decimal,
                        "medical_treatment_critical"), decimal, "donations_100_percent_allowed"), decimal,
                        "donations_100_percent_allowed_with_limit"), decimal, "savings_account_interest"), decimal,
                        "home_loan_interest_self");
                contentValues9.put("when_purchased_first_home", "2");
                contentValues9.put("fhb_loan_during_2016", "0");
                contentValues9.put("fhb_cost_lt_50_lakhs", "0");
                contentValues9.put("fhb_loan_lt_35_lakhs", "0");
                contentValues9.put("fhb_80eea_loan_after_2019", "0");
                EffectUtils.putValues(contentValues9, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues9, "electric_vehicle_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "fhb_80eea_cost_lt_45_lakhs", "0", decimal,
                        "electric_vehicle_loan_after_2019"), decimal, "other_deductions"), decimal,
                        "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_deductions_others", null, contentValues9);
                ContentValues contentValues10 = EffectUtils.toContentValues("financial_year", year);
                contentValues10.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues10, "tax_relief",
                        EffectUtils.putDecimalForKeys(decimal, contentValues10, "professional_tax_paid", "tds_deducted", "other_tax_paid"),
                        decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_tax_paid", null, contentValues10);
                return;
            }
            // Same tables, columns and seed values as variants 0 and 1, with the year taken from
            // financialYear2025.
            case 2: {
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, salary_arrears TEXT, income_employer_nps_contribution TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, fair_market_value_31jan2018 TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_income_business_profession(financial_year TEXT, income_from_business TEXT, expenses_incurred_business TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_agriculture(financial_year TEXT, income_from_agriculture TEXT, expenses_incurred_agriculture TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_other_sources(financial_year TEXT, sb_account_interest TEXT, fd_rd_interest_income TEXT, dividends TEXT, epf_interest_over_250k TEXT, puzzles TEXT, crypto_assets TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, lta_spent TEXT, children_education_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, cntr_govt_employee_nps_tier2_contribution TEXT, aps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, additional_aps_contribution TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, preventive_health_checkup_cost TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_100_percent_allowed TEXT, donations_50_percent_allowed TEXT, donations_100_percent_allowed_with_limit TEXT, donations_50_percent_allowed_with_limit TEXT, savings_account_interest TEXT, fd_rd_account_interest TEXT, home_loan_interest_self TEXT, when_purchased_first_home TEXT, fhb_loan_during_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, fhb_80eea_loan_after_2019 TEXT, fhb_80eea_cost_lt_45_lakhs TEXT, electric_vehicle_loan_after_2019 TEXT, electric_vehicle_loan_interest TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_tax_paid(financial_year TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_tax_paid TEXT, tax_relief TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                // "2025-26", shared by all ten seed rows of this variant.
                String year = financialYear2025[0];
                ContentValues contentValues = new ContentValues();
                contentValues.put("financial_year", year);
                contentValues.put("age_group_index", "0");
                contentValues.put("age_group_text", "");
                contentValues.put("metro_non_metro_index", "0");
                contentValues.put("metro_non_metro_text", "");
                contentValues.put("no_of_children_index", "0");
                contentValues.put("no_of_children_text", "");
                contentValues.put("extra_column_1", "");
                contentValues.put("extra_column_2", "");
                contentValues.put("extra_column_3", "");
                contentValues.put("extra_column_4", "");
                contentValues.put("extra_column_5", "");
                contentValues.put("extra_column_6", "");
                contentValues.put("extra_column_7", "");
                contentValues.put("extra_column_8", "");
                contentValues.put("extra_column_9", "");
                contentValues.put("extra_column_10", "");
                database.insert("table_it_personal_details", null, contentValues);
                ContentValues contentValues2 = EffectUtils.toContentValues("financial_year", year);
                // decimal is BigDecimal.ZERO again, so every amount seeded below is "0".
                BigDecimal decimal = BigDecimal.ZERO;
                contentValues2.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues2, "other_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "salary_arrears",
                        EffectUtils.putStringAndDecimal(contentValues2, "children_education_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "transport_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "lta",
                        EffectUtils.putDecimalForKeys(decimal, contentValues2, "basic_pay", "da", "hra"), decimal,
                        "medical_allowance"), decimal, "conveyance_allowance"), decimal, "uniform_allowance"),
                        decimal, "income_employer_nps_contribution"), decimal, "extra_column_1"), decimal,
                        "extra_column_3"), decimal, "extra_column_5"), decimal, "extra_column_7"), decimal,
                        "extra_column_9"));
                database.insert("table_it_income_salary", null, contentValues2);
                ContentValues contentValues3 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues3, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_1",
                        EffectUtils.putDecimalForKeys(decimal, contentValues3, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_property", null, contentValues3);
                ContentValues contentValues4 = EffectUtils.toContentValues("financial_year", year);
                contentValues4.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues4, "income_from_business", "expenses_incurred_business",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_business_profession", null, contentValues4);
                ContentValues contentValues5 = EffectUtils.toContentValues("financial_year", year);
                contentValues5.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues5, "income_from_agriculture", "expenses_incurred_agriculture",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_agriculture", null, contentValues5);
                ContentValues contentValues6 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues6, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues6, "crypto_assets",
                        EffectUtils.putStringAndDecimal(contentValues6, "epf_interest_over_250k",
                        EffectUtils.putDecimalForKeys(decimal, contentValues6, "sb_account_interest", "fd_rd_interest_income", "dividends"),
                        decimal, "puzzles"), decimal, "other_income"), decimal, "extra_column_2"), decimal,
                        "extra_column_4"), decimal, "extra_column_6"), decimal, "extra_column_8"), decimal,
                        "extra_column_10");
                database.insert("table_it_income_other_sources", null, contentValues6);
                ContentValues contentValues7 = EffectUtils.toContentValues("financial_year", year);
                contentValues7.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues7, "uniform_bills",
                        EffectUtils.putDecimalForKeys(decimal, contentValues7, "house_rent_paid", "lta_spent", "children_education_bills"),
                        decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_exemptions", null, contentValues7);
                ContentValues contentValues8 = EffectUtils.toContentValues("financial_year", year);
                contentValues8.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues8, "additional_aps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "home_loan_repayment_self",
                        EffectUtils.putStringAndDecimal(contentValues8, "employer_nps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "cntr_govt_employee_nps_tier2_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "tuition_fees",
                        EffectUtils.putStringAndDecimal(contentValues8, "lic_premium",
                        EffectUtils.putStringAndDecimal(contentValues8, "five_years_fd",
                        EffectUtils.putStringAndDecimal(contentValues8, "nsc_investment",
                        EffectUtils.putStringAndDecimal(contentValues8, "ssa_contribution",
                        EffectUtils.putDecimalForKeys(decimal, contentValues8, "epf_contribution", "vpf_contribution", "ppf_contribution"),
                        decimal, "elss_contribution"), decimal, "scss_investment"), decimal, "ulip_contribution"),
                        decimal, "pension_premium"), decimal, "employee_nps_contribution"), decimal,
                        "aps_contribution"), decimal, "additional_nps_contribution"), decimal,
                        "other_deductions_80c"), decimal, "extra_column_1"), decimal, "extra_column_3"), decimal,
                        "extra_column_5"), decimal, "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_deductions_80c", null, contentValues8);
                ContentValues contentValues9 = EffectUtils.toContentValues("financial_year", year);
                contentValues9.put("mediclaim_premium_family", decimal.toString());
                contentValues9.put("mediclaim_premium_parents", decimal.toString());
                contentValues9.put("preventive_health_checkup_cost", decimal.toString());
                contentValues9.put("self_physical_disability", "0");
                contentValues9.put("self_physical_disability_severe", "0");
                contentValues9.put("dependents_physical_disability", "0");
                EffectUtils.putValues(contentValues9, "fd_rd_account_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed_with_limit",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed",
                        EffectUtils.putStringAndDecimal(contentValues9, "education_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "dependents_physical_disability_severe", "0", decimal,
                        "medical_treatment_critical"), decimal, "donations_100_percent_allowed"), decimal,
                        "donations_100_percent_allowed_with_limit"), decimal, "savings_account_interest"), decimal,
                        "home_loan_interest_self");
                contentValues9.put("when_purchased_first_home", "2");
                contentValues9.put("fhb_loan_during_2016", "0");
                contentValues9.put("fhb_cost_lt_50_lakhs", "0");
                contentValues9.put("fhb_loan_lt_35_lakhs", "0");
                contentValues9.put("fhb_80eea_loan_after_2019", "0");
                EffectUtils.putValues(contentValues9, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues9, "electric_vehicle_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "fhb_80eea_cost_lt_45_lakhs", "0", decimal,
                        "electric_vehicle_loan_after_2019"), decimal, "other_deductions"), decimal,
                        "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_deductions_others", null, contentValues9);
                ContentValues contentValues10 = EffectUtils.toContentValues("financial_year", year);
                contentValues10.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues10, "tax_relief",
                        EffectUtils.putDecimalForKeys(decimal, contentValues10, "professional_tax_paid", "tds_deducted", "other_tax_paid"),
                        decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_tax_paid", null, contentValues10);
                return;
            }
            // Same as variants 0 to 2 except for two added columns: children_hostel_allowance in
            // table_it_income_salary and children_hostel_bills in table_it_exemptions. The year
            // comes from financialYear2026.
            case 3: {
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, children_hostel_allowance TEXT, uniform_allowance TEXT, salary_arrears TEXT, income_employer_nps_contribution TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, fair_market_value_31jan2018 TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_income_business_profession(financial_year TEXT, income_from_business TEXT, expenses_incurred_business TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_agriculture(financial_year TEXT, income_from_agriculture TEXT, expenses_incurred_agriculture TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_other_sources(financial_year TEXT, sb_account_interest TEXT, fd_rd_interest_income TEXT, dividends TEXT, epf_interest_over_250k TEXT, puzzles TEXT, crypto_assets TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, lta_spent TEXT, children_education_bills TEXT, children_hostel_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, cntr_govt_employee_nps_tier2_contribution TEXT, aps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, additional_aps_contribution TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, preventive_health_checkup_cost TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_100_percent_allowed TEXT, donations_50_percent_allowed TEXT, donations_100_percent_allowed_with_limit TEXT, donations_50_percent_allowed_with_limit TEXT, savings_account_interest TEXT, fd_rd_account_interest TEXT, home_loan_interest_self TEXT, when_purchased_first_home TEXT, fhb_loan_during_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, fhb_80eea_loan_after_2019 TEXT, fhb_80eea_cost_lt_45_lakhs TEXT, electric_vehicle_loan_after_2019 TEXT, electric_vehicle_loan_interest TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                database.execSQL("CREATE TABLE table_it_tax_paid(financial_year TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_tax_paid TEXT, tax_relief TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                // "2026-27", shared by all ten seed rows of this variant.
                String year = financialYear2026[0];
                ContentValues contentValues = new ContentValues();
                contentValues.put("financial_year", year);
                contentValues.put("age_group_index", "0");
                contentValues.put("age_group_text", "");
                contentValues.put("metro_non_metro_index", "0");
                contentValues.put("metro_non_metro_text", "");
                contentValues.put("no_of_children_index", "0");
                contentValues.put("no_of_children_text", "");
                contentValues.put("extra_column_1", "");
                contentValues.put("extra_column_2", "");
                contentValues.put("extra_column_3", "");
                contentValues.put("extra_column_4", "");
                contentValues.put("extra_column_5", "");
                contentValues.put("extra_column_6", "");
                contentValues.put("extra_column_7", "");
                contentValues.put("extra_column_8", "");
                contentValues.put("extra_column_9", "");
                contentValues.put("extra_column_10", "");
                database.insert("table_it_personal_details", null, contentValues);
                ContentValues contentValues2 = EffectUtils.toContentValues("financial_year", year);
                BigDecimal decimal = BigDecimal.ZERO;
                // Reordered from the earlier variants so that children_hostel_allowance sits
                // between conveyance_allowance and salary_arrears. Because ContentValues is keyed
                // by name, this order does not have to match the column order in the CREATE
                // statement. The chain still names every salary column once and ends with
                // extra_column_10.
                EffectUtils.putValues(contentValues2, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues2, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues2, "income_employer_nps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues2, "uniform_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "children_education_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "transport_allowance",
                        EffectUtils.putStringAndDecimal(contentValues2, "lta",
                        EffectUtils.putDecimalForKeys(decimal, contentValues2, "basic_pay", "da", "hra"), decimal,
                        "medical_allowance"), decimal, "conveyance_allowance"), decimal,
                        "children_hostel_allowance"), decimal, "salary_arrears"), decimal, "other_allowance"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_salary", null, contentValues2);
                ContentValues contentValues3 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues3, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_1",
                        EffectUtils.putDecimalForKeys(decimal, contentValues3, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_property", null, contentValues3);
                ContentValues contentValues4 = EffectUtils.toContentValues("financial_year", year);
                contentValues4.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues4, "income_from_business", "expenses_incurred_business",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_business_profession", null, contentValues4);
                ContentValues contentValues5 = EffectUtils.toContentValues("financial_year", year);
                contentValues5.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues5, "income_from_agriculture", "expenses_incurred_agriculture",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_agriculture", null, contentValues5);
                ContentValues contentValues6 = EffectUtils.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues6, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues6, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues6, "crypto_assets",
                        EffectUtils.putStringAndDecimal(contentValues6, "epf_interest_over_250k",
                        EffectUtils.putDecimalForKeys(decimal, contentValues6, "sb_account_interest", "fd_rd_interest_income", "dividends"),
                        decimal, "puzzles"), decimal, "other_income"), decimal, "extra_column_2"), decimal,
                        "extra_column_4"), decimal, "extra_column_6"), decimal, "extra_column_8"), decimal,
                        "extra_column_10");
                database.insert("table_it_income_other_sources", null, contentValues6);
                ContentValues contentValues7 = EffectUtils.toContentValues("financial_year", year);
                // Adds children_hostel_bills to match this variant's table_it_exemptions. This
                // chain ends in putValues with extra_column_10, where the exemption chains of
                // variants 0 to 2 put their result directly.
                EffectUtils.putValues(contentValues7, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues7, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues7, "children_hostel_bills",
                        EffectUtils.putDecimalForKeys(decimal, contentValues7, "house_rent_paid", "lta_spent", "children_education_bills"),
                        decimal, "uniform_bills"), decimal, "extra_column_2"), decimal, "extra_column_4"), decimal,
                        "extra_column_6"), decimal, "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_exemptions", null, contentValues7);
                ContentValues contentValues8 = EffectUtils.toContentValues("financial_year", year);
                contentValues8.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues8, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues8, "additional_aps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "home_loan_repayment_self",
                        EffectUtils.putStringAndDecimal(contentValues8, "employer_nps_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "cntr_govt_employee_nps_tier2_contribution",
                        EffectUtils.putStringAndDecimal(contentValues8, "tuition_fees",
                        EffectUtils.putStringAndDecimal(contentValues8, "lic_premium",
                        EffectUtils.putStringAndDecimal(contentValues8, "five_years_fd",
                        EffectUtils.putStringAndDecimal(contentValues8, "nsc_investment",
                        EffectUtils.putStringAndDecimal(contentValues8, "ssa_contribution",
                        EffectUtils.putDecimalForKeys(decimal, contentValues8, "epf_contribution", "vpf_contribution", "ppf_contribution"),
                        decimal, "elss_contribution"), decimal, "scss_investment"), decimal, "ulip_contribution"),
                        decimal, "pension_premium"), decimal, "employee_nps_contribution"), decimal,
                        "aps_contribution"), decimal, "additional_nps_contribution"), decimal,
                        "other_deductions_80c"), decimal, "extra_column_1"), decimal, "extra_column_3"), decimal,
                        "extra_column_5"), decimal, "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_deductions_80c", null, contentValues8);
                ContentValues contentValues9 = EffectUtils.toContentValues("financial_year", year);
                contentValues9.put("mediclaim_premium_family", decimal.toString());
                contentValues9.put("mediclaim_premium_parents", decimal.toString());
                contentValues9.put("preventive_health_checkup_cost", decimal.toString());
                contentValues9.put("self_physical_disability", "0");
                contentValues9.put("self_physical_disability_severe", "0");
                contentValues9.put("dependents_physical_disability", "0");
                EffectUtils.putValues(contentValues9, "fd_rd_account_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed_with_limit",
                        EffectUtils.putStringAndDecimal(contentValues9, "donations_50_percent_allowed",
                        EffectUtils.putStringAndDecimal(contentValues9, "education_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "dependents_physical_disability_severe", "0", decimal,
                        "medical_treatment_critical"), decimal, "donations_100_percent_allowed"), decimal,
                        "donations_100_percent_allowed_with_limit"), decimal, "savings_account_interest"), decimal,
                        "home_loan_interest_self");
                contentValues9.put("when_purchased_first_home", "2");
                contentValues9.put("fhb_loan_during_2016", "0");
                contentValues9.put("fhb_cost_lt_50_lakhs", "0");
                contentValues9.put("fhb_loan_lt_35_lakhs", "0");
                contentValues9.put("fhb_80eea_loan_after_2019", "0");
                EffectUtils.putValues(contentValues9, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues9, "extra_column_1",
                        EffectUtils.putStringAndDecimal(contentValues9, "electric_vehicle_loan_interest",
                        EffectUtils.putStringAndDecimal(contentValues9, "fhb_80eea_cost_lt_45_lakhs", "0", decimal,
                        "electric_vehicle_loan_after_2019"), decimal, "other_deductions"), decimal,
                        "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_deductions_others", null, contentValues9);
                ContentValues contentValues10 = EffectUtils.toContentValues("financial_year", year);
                contentValues10.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues10, "extra_column_2",
                        EffectUtils.putStringAndDecimal(contentValues10, "tax_relief",
                        EffectUtils.putDecimalForKeys(decimal, contentValues10, "professional_tax_paid", "tds_deducted", "other_tax_paid"),
                        decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_tax_paid", null, contentValues10);
                return;
            }
            // Older layout. It creates no business, agriculture or tax_paid tables; in this layout
            // professional_tax_paid and tds_deducted are columns of table_it_deductions_others.
            // Several columns differ from variants 0 to 3. table_it_income_salary has no
            // salary_arrears or income_employer_nps_contribution. table_it_income_capital_gains
            // has no fair_market_value_31jan2018. table_it_income_other_sources has bank_interest,
            // PUZZLES and other_income. table_it_exemptions adds medical_bills_produced.
            // table_it_deductions_80c has no NPS tier 2 or APS columns.
            case 4: {
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                // Four CREATE statements in one call, where variants 0 to 3 split their remaining
                // tables between executeStatements and separate execSQL calls.
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_it_income_other_sources(financial_year TEXT, bank_interest TEXT, PUZZLES TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, medical_bills_produced TEXT, lta_spent TEXT, children_education_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                        "CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_paid TEXT, savings_account_interest TEXT, home_loan_interest_self TEXT, first_home_buyer TEXT, fhb_loan_after_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
                // Seeds table by table rather than year by year: all twenty personal-detail rows
                // go in first, then the salary rows, and so on. With six seeded tables at twenty
                // rows each, this variant inserts 120 rows. The bound 20 relies on financialYears
                // having at least twenty entries.
                for (int i = 0; i < 20; i++) {
                    // financialYears[0] is "2017-18" and financialYears[19] is "2036-37", so each
                    // table ends up with one row per year across that range.
                    String year = financialYears[i];
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("financial_year", year);
                    contentValues.put("age_group_index", "0");
                    contentValues.put("age_group_text", "");
                    contentValues.put("metro_non_metro_index", "0");
                    contentValues.put("metro_non_metro_text", "");
                    contentValues.put("no_of_children_index", "0");
                    contentValues.put("no_of_children_text", "");
                    contentValues.put("extra_column_1", "");
                    contentValues.put("extra_column_2", "");
                    contentValues.put("extra_column_3", "");
                    contentValues.put("extra_column_4", "");
                    contentValues.put("extra_column_5", "");
                    contentValues.put("extra_column_6", "");
                    contentValues.put("extra_column_7", "");
                    contentValues.put("extra_column_8", "");
                    contentValues.put("extra_column_9", "");
                    contentValues.put("extra_column_10", "");
                    database.insert("table_it_personal_details", null, contentValues);
                }
                // Twenty salary rows. The chain leaves out salary_arrears and
                // income_employer_nps_contribution because this layout's table has no such
                // columns; naming them would make every insert here return -1.
                for (int i = 0; i < 20; i++) {
                    ContentValues contentValues = EffectUtils.toContentValues("financial_year", financialYears[i]);
                    // Assigned afresh on each pass, but it is always the same constant,
                    // BigDecimal.ZERO, so every row gets "0" amounts.
                    BigDecimal decimal = BigDecimal.ZERO;
                    contentValues.put("extra_column_10",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_8",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_6",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_4",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_2",
                            EffectUtils.putStringAndDecimal(contentValues, "other_allowance",
                            EffectUtils.putStringAndDecimal(contentValues, "children_education_allowance",
                            EffectUtils.putStringAndDecimal(contentValues, "transport_allowance",
                            EffectUtils.putStringAndDecimal(contentValues, "lta",
                            EffectUtils.putDecimalForKeys(decimal, contentValues, "basic_pay", "da", "hra"), decimal,
                            "medical_allowance"), decimal, "conveyance_allowance"), decimal, "uniform_allowance"),
                            decimal, "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"),
                            decimal, "extra_column_7"), decimal, "extra_column_9"));
                    database.insert("table_it_income_salary", null, contentValues);
                }
                // Twenty property rows, one per entry of financialYears. The keys match the three
                // amount columns and ten spare columns of this layout's table_it_income_property.
                for (int i = 0; i < 20; i++) {
                    ContentValues contentValues = EffectUtils.toContentValues("financial_year", financialYears[i]);
                    BigDecimal decimal = BigDecimal.ZERO;
                    EffectUtils.putValues(contentValues, "extra_column_9",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_7",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_5",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_3",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_1",
                            EffectUtils.putDecimalForKeys(decimal, contentValues, "rent_received", "municipal_tax_paid",
                            "home_loan_interest_rent"), decimal, "extra_column_2"), decimal, "extra_column_4"),
                            decimal, "extra_column_6"), decimal, "extra_column_8"), decimal, "extra_column_10");
                    database.insert("table_it_income_property", null, contentValues);
                }
                // The key "PUZZLES" matches the column declared as PUZZLES. SQLite treats column
                // names case-insensitively, so "puzzles" would match too. bank_interest stands in
                // this layout where variants 0 to 3 have separate savings, deposit and dividend
                // columns.
                for (int i = 0; i < 20; i++) {
                    ContentValues contentValues = EffectUtils.toContentValues("financial_year", financialYears[i]);
                    BigDecimal decimal = BigDecimal.ZERO;
                    EffectUtils.putValues(contentValues, "extra_column_9",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_7",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_5",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_3",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_1",
                            EffectUtils.putDecimalForKeys(decimal, contentValues, "bank_interest", "PUZZLES", "other_income"), decimal,
                            "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                            "extra_column_8"), decimal, "extra_column_10");
                    database.insert("table_it_income_other_sources", null, contentValues);
                }
                // medical_bills_produced is one of the three keys given to putDecimalForKeys
                // because it exists only in this layout's table_it_exemptions.
                for (int i = 0; i < 20; i++) {
                    ContentValues contentValues = EffectUtils.toContentValues("financial_year", financialYears[i]);
                    BigDecimal decimal = BigDecimal.ZERO;
                    EffectUtils.putValues(contentValues, "extra_column_9",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_7",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_5",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_3",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_1",
                            EffectUtils.putStringAndDecimal(contentValues, "children_education_bills",
                            EffectUtils.putDecimalForKeys(decimal, contentValues, "house_rent_paid", "medical_bills_produced", "lta_spent"),
                            decimal, "uniform_bills"), decimal, "extra_column_2"), decimal, "extra_column_4"),
                            decimal, "extra_column_6"), decimal, "extra_column_8"), decimal, "extra_column_10");
                    database.insert("table_it_exemptions", null, contentValues);
                }
                // Eighteen deduction keys plus the ten spare columns. The tier 2 and APS keys used
                // by variants 0 to 3 are absent because this table has no such columns.
                for (int i = 0; i < 20; i++) {
                    ContentValues contentValues = EffectUtils.toContentValues("financial_year", financialYears[i]);
                    BigDecimal decimal = BigDecimal.ZERO;
                    EffectUtils.putValues(contentValues, "extra_column_9",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_7",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_5",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_3",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_1",
                            EffectUtils.putStringAndDecimal(contentValues, "home_loan_repayment_self",
                            EffectUtils.putStringAndDecimal(contentValues, "employer_nps_contribution",
                            EffectUtils.putStringAndDecimal(contentValues, "tuition_fees",
                            EffectUtils.putStringAndDecimal(contentValues, "lic_premium",
                            EffectUtils.putStringAndDecimal(contentValues, "five_years_fd",
                            EffectUtils.putStringAndDecimal(contentValues, "nsc_investment",
                            EffectUtils.putStringAndDecimal(contentValues, "ssa_contribution",
                            EffectUtils.putDecimalForKeys(decimal, contentValues, "epf_contribution", "vpf_contribution", "ppf_contribution"),
                            decimal, "elss_contribution"), decimal, "scss_investment"), decimal,
                            "ulip_contribution"), decimal, "pension_premium"), decimal, "employee_nps_contribution"),
                            decimal, "additional_nps_contribution"), decimal, "other_deductions_80c"), decimal,
                            "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                            "extra_column_8"), decimal, "extra_column_10");
                    database.insert("table_it_deductions_80c", null, contentValues);
                }
                // Seeds first_home_buyer, fhb_loan_after_2016, professional_tax_paid and
                // tds_deducted, which exist only in this layout's table_it_deductions_others. The
                // flag columns get the literal "0" and the amount columns get decimal.toString(),
                // which is also "0".
                for (int i = 0; i < 20; i++) {
                    ContentValues contentValues = EffectUtils.toContentValues("financial_year", financialYears[i]);
                    BigDecimal decimal = BigDecimal.ZERO;
                    contentValues.put("mediclaim_premium_family", decimal.toString());
                    contentValues.put("mediclaim_premium_parents", decimal.toString());
                    contentValues.put("self_physical_disability", "0");
                    contentValues.put("self_physical_disability_severe", "0");
                    contentValues.put("dependents_physical_disability", "0");
                    EffectUtils.putValues(contentValues, "savings_account_interest",
                            EffectUtils.putStringAndDecimal(contentValues, "education_loan_interest",
                            EffectUtils.putStringAndDecimal(contentValues, "dependents_physical_disability_severe", "0", decimal,
                            "medical_treatment_critical"), decimal, "donations_paid"), decimal,
                            "home_loan_interest_self");
                    // first_home_buyer starts at "0" here; the newer layouts use a different
                    // column, when_purchased_first_home, seeded with "2".
                    contentValues.put("first_home_buyer", "0");
                    contentValues.put("fhb_loan_after_2016", "0");
                    contentValues.put("fhb_cost_lt_50_lakhs", "0");
                    // fhb_loan_lt_35_lakhs gets the literal "0" as a flag. professional_tax_paid,
                    // tds_deducted and other_deductions are amounts and come from decimal.
                    EffectUtils.putValues(contentValues, "extra_column_9",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_7",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_5",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_3",
                            EffectUtils.putStringAndDecimal(contentValues, "extra_column_1",
                            EffectUtils.putStringAndDecimal(contentValues, "tds_deducted",
                            EffectUtils.putStringAndDecimal(contentValues, "fhb_loan_lt_35_lakhs", "0", decimal, "professional_tax_paid"),
                            decimal, "other_deductions"), decimal, "extra_column_2"), decimal, "extra_column_4"),
                            decimal, "extra_column_6"), decimal, "extra_column_8"), decimal, "extra_column_10");
                    database.insert("table_it_deductions_others", null, contentValues);
                }
                return;
            }
            // Each of these cases hands the whole schema and all seeding to one method and
            // returns, so nothing else in this switch runs for variants 5 to 9.
            case 5:
                createTables(database);
                return;
            case 6:
                createTables2(database);
                return;
            case 7:
                createTables3(database);
                return;
            case 8:
                createTables4(database);
                return;
            case 9:
                createTables5(database);
                return;
            // Any capitalGainsVariant outside 0 to 9, including negative values, builds the loan
            // tables instead of a tax layout. Only table_loan_master has a key, loan_name, which
            // is declared PRIMARY KEY NOT NULL. The other loan tables refer to a loan by repeating
            // its name, without a foreign key, so rows in them are tied to a loan only by matching
            // text.
            default: {
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_loan_master(loan_name TEXT PRIMARY KEY NOT NULL, loan_type TEXT, calculation_type TEXT, loan_amount TEXT, loan_annual_interest_rate TEXT, loan_term_number TEXT, loan_term_type TEXT, loan_start_date TEXT, loan_end_date TEXT, loan_emi_amount TEXT, repayment_frequency TEXT )",
                        "CREATE TABLE table_loan_extra_repayments_regular(loan_name TEXT, loan_extra_repayment_frequency TEXT, loan_extra_repayment_amount TEXT, loan_extra_repayment_start_month TEXT)",
                        "CREATE TABLE table_loan_extra_repayments_random(loan_name TEXT, loan_extra_repayment_amount TEXT, loan_extra_repayment_start_month TEXT, loan_extra_repayment_end_month TEXT)",
                        "CREATE TABLE table_loan_interest_rate_changes(loan_name TEXT, loan_annual_interest_rate TEXT, loan_interest_rate_start_month TEXT)");
                MoneyMath.executeStatements(database,
                        "CREATE TABLE table_loan_offset_account_regular(loan_name TEXT, loan_offset_account_deposit_frequency TEXT, loan_offset_account_deposit_amount TEXT, loan_offset_account_deposit_start_month TEXT)",
                        "CREATE TABLE table_loan_offset_account_random(loan_name TEXT, loan_offset_account_deposit_amount TEXT, loan_offset_account_deposit_start_month TEXT, loan_offset_account_deposit_end_month TEXT)",
                        "CREATE TABLE table_loan_moratorium_period(loan_name TEXT, loan_moratorium_period TEXT, loan_moratorium_period_type TEXT, loan_moratorium_interest_paid TEXT)",
                        "CREATE TABLE table_loan_misc_regular(loan_name TEXT, misc_frequency TEXT, misc_amount TEXT, misc_start_month TEXT)");
                // Created with separate execSQL calls after the two executeStatements groups.
                database.execSQL("CREATE TABLE table_loan_misc_random(loan_name TEXT, misc_amount TEXT, misc_start_month TEXT, misc_end_month TEXT)");
                database.execSQL("CREATE TABLE table_loan_settings(loan_name TEXT, effect_of_extra_repayments TEXT, effect_of_interest_rate_changes TEXT)");
                // The single seed loan. A second insert with the same loan_name would violate the
                // primary key, and insert would return -1.
                ContentValues contentValues = new ContentValues();
                // Every seed row below repeats this exact name. Changing it here without changing
                // the other rows would leave those rows pointing at no loan in table_loan_master.
                contentValues.put("loan_name", "Default_Advanced_Loan_468");
                contentValues.put("loan_type", "A");
                // String.valueOf(0) is "0", the same text that the other "0" columns hold.
                contentValues.put("calculation_type", String.valueOf(0));
                // BigDecimal.ZERO again, so loan_amount, loan_annual_interest_rate and
                // loan_emi_amount are all seeded as "0".
                BigDecimal decimal = BigDecimal.ZERO;
                contentValues.put("loan_amount", decimal.toString());
                contentValues.put("loan_annual_interest_rate", decimal.toString());
                contentValues.put("loan_term_number", "0");
                contentValues.put("loan_term_type", "Y");
                contentValues.put("loan_start_date", "");
                // loan_end_date gets "", matching loan_start_date above, and loan_emi_amount is
                // seeded from decimal.
                EffectUtils.putValues(contentValues, "loan_end_date", "", decimal, "loan_emi_amount");
                // String.valueOf(2) is "2". This is the only loan_master column seeded with a
                // digit other than 0.
                contentValues.put("repayment_frequency", String.valueOf(2));
                database.insert("table_loan_master", null, contentValues);
                // Runs i from 1 to frequencies.length and reads index i - 1, so each entry of
                // PaymentFrequencies.frequencies gets exactly one row, in array order. If the
                // array were empty, this table would get no seed rows. For a four-entry array,
                // this loop and the two below insert 4 rows each, 12 in all.
                for (int i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
                    ContentValues contentValues2 = EffectUtils.toContentValues("loan_name", "Default_Advanced_Loan_468");
                    contentValues2.put("loan_extra_repayment_frequency", PaymentFrequencies.frequencies[i - 1]);
                    contentValues2.put("loan_extra_repayment_amount", BigDecimal.ZERO.toString());
                    contentValues2.put("loan_extra_repayment_start_month", "0");
                    database.insert("table_loan_extra_repayments_regular", null, contentValues2);
                }
                // One offset-account row per frequency, with the same indexing as the loop above.
                // Each row starts with amount "0" and start month "0".
                for (int i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
                    ContentValues contentValues3 = EffectUtils.toContentValues("loan_name", "Default_Advanced_Loan_468");
                    contentValues3.put("loan_offset_account_deposit_frequency", PaymentFrequencies.frequencies[i - 1]);
                    contentValues3.put("loan_offset_account_deposit_amount", BigDecimal.ZERO.toString());
                    contentValues3.put("loan_offset_account_deposit_start_month", "0");
                    database.insert("table_loan_offset_account_regular", null, contentValues3);
                }
                // One moratorium row for the seed loan, with every field "0". The random
                // extra-repayment, interest-rate-change, random offset and random misc tables get
                // no seed rows.
                ContentValues contentValues4 = new ContentValues();
                contentValues4.put("loan_name", "Default_Advanced_Loan_468");
                contentValues4.put("loan_moratorium_period", "0");
                contentValues4.put("loan_moratorium_period_type", "0");
                contentValues4.put("loan_moratorium_interest_paid", "0");
                database.insert("table_loan_moratorium_period", null, contentValues4);
                // One misc row per frequency, following the same pattern as the two loops above.
                for (int i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
                    ContentValues contentValues5 = EffectUtils.toContentValues("loan_name", "Default_Advanced_Loan_468");
                    contentValues5.put("misc_frequency", PaymentFrequencies.frequencies[i - 1]);
                    contentValues5.put("misc_amount", BigDecimal.ZERO.toString());
                    contentValues5.put("misc_start_month", "0");
                    database.insert("table_loan_misc_regular", null, contentValues5);
                }
                // One settings row for the seed loan, with both effect_of_* fields "0".
                ContentValues contentValues6 = new ContentValues();
                contentValues6.put("loan_name", "Default_Advanced_Loan_468");
                contentValues6.put("effect_of_extra_repayments", "0");
                contentValues6.put("effect_of_interest_rate_changes", "0");
                database.insert("table_loan_settings", null, contentValues6);
                return;
            }
        }
    }

    // Each kind of helper drops the tables it owns and recreates them.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every branch drops its tables and then calls onCreate, so an upgrade keeps no rows,
        // whatever oldVersion and newVersion are; nothing is migrated.
        switch (capitalGainsVariant) {
            case 0:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 1:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 2:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 3:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 4:
                // Kind 4 does not drop table_it_income_business_profession,
                // table_it_income_agriculture or table_it_tax_paid, so those keep their old rows
                // and layout across the upgrade.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions", "DROP TABLE IF EXISTS table_it_deductions_80c", "DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 5:
                // Kind 5 does not drop table_it_income_agriculture or table_it_tax_paid, so those
                // keep their old rows and layout.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions", "DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 6:
                // Kinds 6 and 7 do not drop table_it_tax_paid, unlike kinds 0 to 3, 8 and 9.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details","DROP TABLE IF EXISTS table_it_income_salary","DROP TABLE IF EXISTS table_it_income_property","DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession","DROP TABLE IF EXISTS table_it_income_agriculture","DROP TABLE IF EXISTS table_it_income_other_sources","DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 7:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details","DROP TABLE IF EXISTS table_it_income_salary","DROP TABLE IF EXISTS table_it_income_property","DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession","DROP TABLE IF EXISTS table_it_income_agriculture","DROP TABLE IF EXISTS table_it_income_other_sources","DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                onCreate(db);
                break;
            case 8:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            case 9:
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_personal_details", "DROP TABLE IF EXISTS table_it_income_salary", "DROP TABLE IF EXISTS table_it_income_property", "DROP TABLE IF EXISTS table_it_income_capital_gains");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_it_income_business_profession", "DROP TABLE IF EXISTS table_it_income_agriculture", "DROP TABLE IF EXISTS table_it_income_other_sources", "DROP TABLE IF EXISTS table_it_exemptions");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_80c");
                db.execSQL("DROP TABLE IF EXISTS table_it_deductions_others");
                db.execSQL("DROP TABLE IF EXISTS table_it_tax_paid");
                onCreate(db);
                break;
            default:
                // Any kind outside 0 to 9 is handled here, and only the ten table_loan_ tables are
                // dropped.
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_loan_master", "DROP TABLE IF EXISTS table_loan_extra_repayments_regular", "DROP TABLE IF EXISTS table_loan_extra_repayments_random", "DROP TABLE IF EXISTS table_loan_interest_rate_changes");
                MoneyMath.executeStatements(db, "DROP TABLE IF EXISTS table_loan_offset_account_regular", "DROP TABLE IF EXISTS table_loan_offset_account_random", "DROP TABLE IF EXISTS table_loan_moratorium_period", "DROP TABLE IF EXISTS table_loan_misc_regular");
                db.execSQL("DROP TABLE IF EXISTS table_loan_misc_random");
                db.execSQL("DROP TABLE IF EXISTS table_loan_settings");
                onCreate(db);
                break;
        }
    }

    /**
     * Reads the agriculture row for financialYear into a Pair2 built with 0. Columns 1 and 2 are
     * taken by position, so the table's column order must stay as it is. Only the first matching
     * row is used.
     */
    public Pair2 loadAgricultureIncomeVariant0(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgriculture = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgriculture,array);
        // Assumes a matching row exists; with none, the getString call below throws. A NULL or
        // non-numeric value in either column makes the BigDecimal constructor throw.
        cursor.moveToFirst();
        Pair2 pair2 = new Pair2(0);
        pair2.minValue = new BigDecimal(cursor.getString(1));
        pair2.maxValue = new BigDecimal(cursor.getString(2));
        cursor.close();
        return pair2;
    }

    /**
     * Loads the random offset-account deposits for loanName in cursor order. Columns 0 to 3 are
     * read by position and must match loan_name, deposit amount, start month and end month as
     * written by saveOffsetAccountsRandom. Returns an empty list when no row matches.
     */
    public ArrayList loadOffsetAccountsRandom(final String loanName) {
        ArrayList<LoanSettings2> list= new ArrayList<LoanSettings2>();
        SQLiteDatabase database = this.getReadableDatabase();
        String selectRegularDeposit = "select * from table_loan_offset_account_random where loan_name = ? ";
        String[] array = {loanName};
        Cursor cursor = database.rawQuery(selectRegularDeposit,array);
        if (cursor.moveToFirst()) {
            do {
                LoanSettings2 deposit = new LoanSettings2();
                deposit.name = cursor.getString(0);
                // An amount saved as "2500.00" comes back as a BigDecimal with scale 2. A start
                // month saved as "13" parses back to 13.
                deposit.defaultRate = new BigDecimal(cursor.getString(1));
                deposit.termYears = Integer.parseInt(cursor.getString(2));
                deposit.frequency = Integer.parseInt(cursor.getString(3));
                list.add(deposit);

            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Replaces all rows for loanName with the given list. The delete runs first and then one
     * insert per element, so saving an empty list clears that loan's deposits.
     */
    public void saveOffsetAccountsRandom(final String loanName, final ArrayList offsetAccounts) {
        // Any exception thrown inside this block is caught and the method returns normally, so the
        // caller gets no result either way.
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            final String s = "table_loan_offset_account_random";
            final String s2 = "loan_name=?";
            final String[] array = {loanName};
            database.delete(s, s2, array);
            // Each row takes its loan_name from the element, not from loanName. Rows come back
            // under loanName only when the element's name equals it.
            for (Object o : offsetAccounts) {
                // Every element must be a LoanSettings2 with a non-null defaultRate. Any other
                // element throws at that point, the loop stops there, and rows already inserted
                // stay.
                final LoanSettings2 loanSettings2 = (LoanSettings2) o;
                ContentValues values = new ContentValues();
                values.put("loan_name", loanSettings2.name);
                values.put("loan_offset_account_deposit_amount", loanSettings2.defaultRate.toString());
                values.put("loan_offset_account_deposit_start_month", String.valueOf(loanSettings2.termYears));
                values.put("loan_offset_account_deposit_end_month", String.valueOf(loanSettings2.frequency));
                database.insert("table_loan_offset_account_random", null, values);
            }
            database.close();
        }
        catch (Exception ex) {}
        
    }

    /**
     * Same agriculture read, into a Bounds2 built with 4. Columns 1 and 2 go to lower and upper by
     * position, and a matching row must exist.
     */
    public Bounds2 loadAgricultureIncomeVariant4(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Bounds2 bounds2 = new Bounds2(4);
        bounds2.lower = new BigDecimal(cursor.getString(1));
        bounds2.upper = new BigDecimal(cursor.getString(2));
        cursor.close();
        return bounds2;
    }

    /**
     * Columns 0 to 3 map to name, note, rate and term by position. Returns an empty list when
     * nothing matches loanName.
     */
    public ArrayList loadOffsetAccountsRegular(final String loanName) {
        ArrayList<LoanSetup> list= new ArrayList<LoanSetup>();
        SQLiteDatabase database = this.getReadableDatabase();
        String selectRegularDeposit = "select * from table_loan_offset_account_regular where loan_name = ? ";
        String[] array = {loanName};
        Cursor cursor = database.rawQuery(selectRegularDeposit,array);
        if (cursor.moveToFirst()) {
            do {
                LoanSetup deposit = new LoanSetup();
                deposit.name = cursor.getString(0);
                deposit.note = cursor.getString(1);
                deposit.rate = new BigDecimal(cursor.getString(2));
                deposit.term = Integer.parseInt(cursor.getString(3));
                list.add(deposit);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Same replace-all pattern as saveOffsetAccountsRandom, on table_loan_misc_random. Elements
     * must be Preferences with a non-null amount, and each row's loan_name comes from the element.
     */
    public void saveMiscRandom(final String loanName, final ArrayList misc) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            final String s = "table_loan_misc_random";
            final String s2 = "loan_name=?";
            final String[] array = {loanName};
            database.delete(s, s2, array);
            for (Object o : misc) {
                final Preferences miscellaneous = (Preferences) o;
                ContentValues values = new ContentValues();
                values.put("loan_name", miscellaneous.name);
                values.put("misc_amount", miscellaneous.amount.toString());
                values.put("misc_start_month", String.valueOf(miscellaneous.term));
                values.put("misc_end_month", String.valueOf(miscellaneous.frequency));
                database.insert("table_loan_misc_random", null, values);
            }
            database.close();
        }
        catch (Exception ex) {}
    }

    /**
     * Same read as loadAgricultureIncomeVariant0, into a Pair2 built with 1.
     */
    public Pair2 loadAgricultureIncomeVariant1(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Pair2 result = new Pair2(1);
        result.minValue = new BigDecimal(cursor.getString(1));
        result.maxValue = new BigDecimal(cursor.getString(2));
        
        cursor.close();
        return result;
    }

    /**
     * Reads columns 1 to 25 of the deductions row by position into a Ledger2 built with 0. A
     * column added or moved before column 25 shifts every later field.
     */
    public Ledger2 loadDeductionsOthersFull(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectDeductionsOthersSql = "select * from table_it_deductions_others where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectDeductionsOthersSql,array);
        // Assumes a row exists for the year. With no match, moveToFirst returns false and the
        // first getString throws. Integer columns reject decimals, so "2.0" in column 4 throws
        // NumberFormatException.
        cursor.moveToFirst();
        Ledger2 result = new Ledger2(0);
        result.openingBalance = new BigDecimal(cursor.getString(1));
        result.closingBalance = new BigDecimal(cursor.getString(2));
        result.netBalance = new BigDecimal(cursor.getString(3));
        result.countD = Integer.parseInt(cursor.getString(4));
        result.countE = Integer.parseInt(cursor.getString(5));
        result.countF = Integer.parseInt(cursor.getString(6));
        result.countG = Integer.parseInt(cursor.getString(7));
        result.amountH= new BigDecimal(cursor.getString(8));
        result.amountI= new BigDecimal(cursor.getString(9));
        result.amountL= new BigDecimal(cursor.getString(10));
        result.amountM = new BigDecimal(cursor.getString(11));
        result.amountN = new BigDecimal(cursor.getString(12));
        result.amountO = new BigDecimal(cursor.getString(13));
        result.amountP = new BigDecimal(cursor.getString(14));
        result.amountQ = new BigDecimal(cursor.getString(15));
        result.amountR = new BigDecimal(cursor.getString(16));
        result.scale = Integer.parseInt(cursor.getString(17));
        result.countS = Integer.parseInt(cursor.getString(18));
        result.countT = Integer.parseInt(cursor.getString(19));
        result.countU = Integer.parseInt(cursor.getString(20));
        result.countV = Integer.parseInt(cursor.getString(21));
        result.countW = Integer.parseInt(cursor.getString(22));
        result.countJ = Integer.parseInt(cursor.getString(23));
        result.amountK= new BigDecimal(cursor.getString(24));
        result.amountY = new BigDecimal(cursor.getString(25));
        cursor.close();
        return result;
    }

    /**
     * Same agriculture read, into a Bounds2 built with 5.
     */
    public Bounds2 loadAgricultureIncomeVariant5(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Bounds2 result = new Bounds2(5);
        result.lower = new BigDecimal(cursor.getString(1));
        result.upper = new BigDecimal(cursor.getString(2));
        cursor.close();
        return result;
    }

    /**
     * Same row as loadDeductionsOthersFull, columns 1 to 18 only, into a Deferral. The same rules
     * on position and on a required row apply.
     */
    public Deferral loadDeductionsOthersSummary(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectDeductionsOthersSql = "select * from table_it_deductions_others where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectDeductionsOthersSql,array);
        cursor.moveToFirst();
        Deferral result = new Deferral();
        result.principal = new BigDecimal(cursor.getString(1));
        result.interest = new BigDecimal(cursor.getString(2));
        result.startMonth= Integer.parseInt(cursor.getString(3));
        result.endMonth = Integer.parseInt(cursor.getString(4));
        result.periods = Integer.parseInt(cursor.getString(5));
        result.grace = Integer.parseInt(cursor.getString(6));
        result.accrued = new BigDecimal(cursor.getString(7));
        result.payment = new BigDecimal(cursor.getString(8));
        result.balance = new BigDecimal(cursor.getString(9));
        result.fees = new BigDecimal(cursor.getString(10));
        result.tax = new BigDecimal(cursor.getString(11));
        result.yearOne = Integer.parseInt(cursor.getString(12));
        result.yearTwo = Integer.parseInt(cursor.getString(13));
        result.yearThree = Integer.parseInt(cursor.getString(14));
        result.yearFour = Integer.parseInt(cursor.getString(15));
        result.total = new BigDecimal(cursor.getString(16));
        result.remaining = new BigDecimal(cursor.getString(17));
        result.extra = new BigDecimal(cursor.getString(18));
        cursor.close();
        return result;
    }

    /**
     * Same read as loadAgricultureIncomeVariant0, into a Pair2 built with 2.
     */
    public Pair2 loadAgricultureIncomeVariant2(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Pair2 result = new Pair2(2);
        result.minValue = new BigDecimal(cursor.getString(1));
        result.maxValue = new BigDecimal(cursor.getString(2));

        cursor.close();
        return result;
    }

    /**
     * Reads the same table_it_deductions_others row as loadDeductionsOthersFull, columns 1 to 23,
     * into a Summary2. The three deductions loaders read the same columns under different field
     * names, so any change to the table's layout affects all of them.
     */
    public Summary2 loadDeductionsOthersDetail(final String financialYear) {
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectDeductionsOthersSql = "select * from table_it_deductions_others where financial_year = ? ";
        final String[] array = {financialYear};
        Cursor cursor = database.rawQuery(selectDeductionsOthersSql,array);
        cursor.moveToFirst();
        Summary2 result = new Summary2();
        result.purchase = new BigDecimal(cursor.getString(1));
        result.sale = new BigDecimal(cursor.getString(2));
        result.gain = new BigDecimal(cursor.getString(3));
        result.holdYears = Integer.parseInt(cursor.getString(4));
        result.holdMonths = Integer.parseInt(cursor.getString(5));
        result.startYear = Integer.parseInt(cursor.getString(6));
        result.endYear = Integer.parseInt(cursor.getString(7));
        result.loanAmount = new BigDecimal(cursor.getString(8));
        result.interest = new BigDecimal(cursor.getString(9));
        result.taxes = new BigDecimal(cursor.getString(10));
        result.fees = new BigDecimal(cursor.getString(11));
        result.equity = new BigDecimal(cursor.getString(12));
        result.netProceeds = new BigDecimal(cursor.getString(13));
        result.roi = new BigDecimal(cursor.getString(14));
        result.irr = new BigDecimal(cursor.getString(15));
        result.cashFlow = new BigDecimal(cursor.getString(16));
        result.paymentsMade = Integer.parseInt(cursor.getString(17));
        result.totalPayments = Integer.parseInt(cursor.getString(18));
        result.rowCount = Integer.parseInt(cursor.getString(19));
        result.columnCount = Integer.parseInt(cursor.getString(20));
        result.minimum = new BigDecimal(cursor.getString(21));
        result.maximum = new BigDecimal(cursor.getString(22));
        result.average = new BigDecimal(cursor.getString(23));
        cursor.close();
        return result;
    }

    /**
     * Same agriculture read, into a Bounds2 built with 6.
     */
    public Bounds2 loadAgricultureIncomeVariant6(final String financialYear){
        SQLiteDatabase database = this.getReadableDatabase();
        final String selectIncomeAgricultureSql = "select * from table_it_income_agriculture where financial_year = ? ";
        final String [] array = {financialYear};
        Cursor cursor = database.rawQuery(selectIncomeAgricultureSql,array);
        cursor.moveToFirst();
        Bounds2 result = new Bounds2(6);
        result.lower = new BigDecimal(cursor.getString(1));
        result.upper = new BigDecimal(cursor.getString(2));
        cursor.close();
        return  result;
    }

    // Creates the income tax tables and seeds one row of default values per financial year.
    private final void createTables2(SQLiteDatabase db) {

        // These are plain CREATE TABLE statements without IF NOT EXISTS, so running this method on
        // a database that already has the tables fails instead of reseeding.
        MoneyMath.executeStatements(db,
                "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, fair_market_value_31jan2018 TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        // Every column, amounts included, is TEXT. Numbers go in as strings, such as
        // BigDecimal.ZERO.toString(), which is "0", and readers must parse them back.
        MoneyMath.executeStatements(db,
                "CREATE TABLE table_it_income_business_profession(financial_year TEXT, income_from_business TEXT, expenses_incurred_business TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_agriculture(financial_year TEXT, income_from_agriculture TEXT, expenses_incurred_agriculture TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_other_sources(financial_year TEXT, bank_interest TEXT, PUZZLES TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, lta_spent TEXT, children_education_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");

        // This table and the next are created one at a time, but they follow the same pattern as
        // the batched ones: financial_year first, then data columns, then ten extra columns.
        db.execSQL("CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        db.execSQL("CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, preventive_health_checkup_cost TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_100_percent_allowed TEXT, donations_50_percent_allowed TEXT, donations_100_percent_allowed_with_limit TEXT, donations_50_percent_allowed_with_limit TEXT, savings_account_interest TEXT, fd_rd_account_interest TEXT, home_loan_interest_self TEXT, first_home_buyer TEXT, fhb_loan_after_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");

        // Personal details hold selection indexes and their display text. Each year starts at
        // index "0" with empty text, not null, so readers see a value in every column.
        for (String FINANCIAL_YEAR : FINANCIAL_YEARS) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("financial_year", FINANCIAL_YEAR);
            contentValues.put("age_group_index", "0");
            contentValues.put("age_group_text", "");
            contentValues.put("metro_non_metro_index", "0");
            contentValues.put("metro_non_metro_text", "");
            contentValues.put("no_of_children_index", "0");
            contentValues.put("no_of_children_text", "");
            contentValues.put("extra_column_1", "");
            contentValues.put("extra_column_2", "");
            contentValues.put("extra_column_3", "");
            contentValues.put("extra_column_4", "");
            contentValues.put("extra_column_5", "");
            contentValues.put("extra_column_6", "");
            contentValues.put("extra_column_7", "");
            contentValues.put("extra_column_8", "");
            contentValues.put("extra_column_9", "");
            contentValues.put("extra_column_10", "");
            // SQLiteDatabase.insert returns -1 on failure instead of throwing, so a failed row
            // leaves that year missing while the loop carries on.
            db.insert("table_it_personal_details", null, contentValues);
        }
        // Each helper call returns a string that is passed into the next call, so the calls form a
        // chain and cannot be reordered independently of that value.
        for (String FINANCIAL_YEAR : FINANCIAL_YEARS) {
            ContentValues values = EffectUtils.toContentValues("financial_year", FINANCIAL_YEAR);
            BigDecimal amount = BigDecimal.ZERO;
            String value = EffectUtils.putDecimalForKeys(amount, values, "basic_pay", "da", "hra");
            value = EffectUtils.putStringAndDecimal(values, "lta", value, amount, "medical_allowance");
            value = EffectUtils.putStringAndDecimal(values, "transport_allowance", value, amount, "conveyance_allowance");
            value = EffectUtils.putStringAndDecimal(values, "children_education_allowance", value, amount, "uniform_allowance");
            value = EffectUtils.putStringAndDecimal(values, "other_allowance", value, amount, "extra_column_1");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_2", value, amount, "extra_column_3");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_4", value, amount, "extra_column_5");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_6", value, amount, "extra_column_7");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_8", value, amount, "extra_column_9");
            // The salary chain ends with a direct put of the carried value, not a putValues call
            // as in the property table.
            values.put("extra_column_10", value);
            db.insert("table_it_income_salary", null, values);
        }
        for (String FINANCIAL_YEAR : FINANCIAL_YEARS) {
            ContentValues contentValues = EffectUtils.toContentValues("financial_year", FINANCIAL_YEAR);
            BigDecimal amount = BigDecimal.ZERO;
            String value = EffectUtils.putDecimalForKeys(amount, contentValues, "rent_received", "municipal_tax_paid", "home_loan_interest_rent");
            value = EffectUtils.putStringAndDecimal(contentValues, "extra_column_1", value, amount, "extra_column_2");
            value = EffectUtils.putStringAndDecimal(contentValues, "extra_column_3", value, amount, "extra_column_4");
            value = EffectUtils.putStringAndDecimal(contentValues, "extra_column_5", value, amount, "extra_column_6");
            value = EffectUtils.putStringAndDecimal(contentValues, "extra_column_7", value, amount, "extra_column_8");
            // The return of putValues is not used; this is the last column written for the row.
            EffectUtils.putValues(contentValues, "extra_column_9", value, amount, "extra_column_10");
            db.insert("table_it_income_property", null, contentValues);
        }

        // Business, agriculture and exemption rows follow the salary layout: a three-key start,
        // chained pairs, then a direct put of the carried value into extra_column_10.
        for (String FINANCIAL_YEAR : FINANCIAL_YEARS) {
            ContentValues values = EffectUtils.toContentValues("financial_year", FINANCIAL_YEAR);
            BigDecimal amount = BigDecimal.ZERO;
            String value = EffectUtils.putDecimalForKeys(amount, values, "income_from_business", "expenses_incurred_business", "extra_column_1");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_2", value, amount, "extra_column_3");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_4", value, amount, "extra_column_5");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_6", value, amount, "extra_column_7");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_8", value, amount, "extra_column_9");
            values.put("extra_column_10", value);
            db.insert("table_it_income_business_profession", null, values);
        }
        for (String s : FINANCIAL_YEARS) {
            ContentValues values = EffectUtils.toContentValues("financial_year", s);
            BigDecimal amount = BigDecimal.ZERO;
            String value = EffectUtils.putDecimalForKeys(amount, values, "income_from_agriculture", "expenses_incurred_agriculture", "extra_column_1");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_2", value, amount, "extra_column_3");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_4", value, amount, "extra_column_5");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_6", value, amount, "extra_column_7");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_8", value, amount, "extra_column_9");
            values.put("extra_column_10", value);
            db.insert("table_it_income_agriculture", null, values);
        }
        for (String year : FINANCIAL_YEARS) {
            ContentValues values = EffectUtils.toContentValues("financial_year", year);
            BigDecimal amount = BigDecimal.ZERO;
            // PUZZLES is a real column name in table_it_income_other_sources and must match the
            // CREATE TABLE spelling exactly.
            String value = EffectUtils.putDecimalForKeys(amount, values, "bank_interest", "PUZZLES", "other_income");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_1", value, amount, "extra_column_2");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_3", value, amount, "extra_column_4");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_5", value, amount, "extra_column_6");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_7", value, amount, "extra_column_8");
            EffectUtils.putValues(values, "extra_column_9", value, amount, "extra_column_10");
            db.insert("table_it_income_other_sources", null, values);
        }
        for (String year : FINANCIAL_YEARS) {
            ContentValues values = EffectUtils.toContentValues("financial_year", year);
            BigDecimal amount = BigDecimal.ZERO;
            String value = EffectUtils.putDecimalForKeys(amount, values, "house_rent_paid", "lta_spent", "children_education_bills");
            value = EffectUtils.putStringAndDecimal(values, "uniform_bills", value, amount, "extra_column_1");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_2", value, amount, "extra_column_3");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_4", value, amount, "extra_column_5");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_6", value, amount, "extra_column_7");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_8", value, amount, "extra_column_9");
            values.put("extra_column_10", value);
            db.insert("table_it_exemptions", null, values);
        }
        for (String s : FINANCIAL_YEARS) {
            ContentValues values = EffectUtils.toContentValues("financial_year", s);
            BigDecimal amount = BigDecimal.ZERO;
            String value = EffectUtils.putDecimalForKeys(amount, values, "epf_contribution", "vpf_contribution", "ppf_contribution");
            value = EffectUtils.putStringAndDecimal(values, "ssa_contribution", value, amount, "elss_contribution");
            value = EffectUtils.putStringAndDecimal(values, "nsc_investment", value, amount, "scss_investment");
            value = EffectUtils.putStringAndDecimal(values, "five_years_fd", value, amount, "ulip_contribution");
            value = EffectUtils.putStringAndDecimal(values, "lic_premium", value, amount, "pension_premium");
            value = EffectUtils.putStringAndDecimal(values, "tuition_fees", value, amount, "employee_nps_contribution");
            value = EffectUtils.putStringAndDecimal(values, "employer_nps_contribution", value, amount, "additional_nps_contribution");
            value = EffectUtils.putStringAndDecimal(values, "home_loan_repayment_self", value, amount, "other_deductions_80c");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_1", value, amount, "extra_column_2");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_3", value, amount, "extra_column_4");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_5", value, amount, "extra_column_6");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_7", value, amount, "extra_column_8");
            EffectUtils.putValues(values, "extra_column_9", value, amount, "extra_column_10");
            db.insert("table_it_deductions_80c", null, values);
        }
        // This table mixes amounts with columns seeded by literal "0" strings instead of
        // amount.toString(). Both give "0" today, but only the amount columns would follow a
        // change to amount.
        for (String s : FINANCIAL_YEARS) {
            ContentValues values = EffectUtils.toContentValues("financial_year", s);
            BigDecimal amount = BigDecimal.ZERO;
            values.put("mediclaim_premium_family", amount.toString());
            values.put("mediclaim_premium_parents", amount.toString());
            values.put("preventive_health_checkup_cost", amount.toString());
            values.put("self_physical_disability", "0");
            values.put("self_physical_disability_severe", "0");
            values.put("dependents_physical_disability", "0");
            // The chain restarts here from the literal "0" instead of a value carried from an
            // earlier helper call.
            String value = EffectUtils.putStringAndDecimal(values, "dependents_physical_disability_severe", "0", amount, "medical_treatment_critical");
            value = EffectUtils.putStringAndDecimal(values, "education_loan_interest", value, amount, "donations_100_percent_allowed");
            value = EffectUtils.putStringAndDecimal(values, "donations_50_percent_allowed", value, amount, "donations_100_percent_allowed_with_limit");
            value = EffectUtils.putStringAndDecimal(values, "donations_50_percent_allowed_with_limit", value, amount, "savings_account_interest");
            // The carried value is dropped after this call, and the chain for the first-home-buyer
            // section restarts from "0".
            EffectUtils.putValues(values, "fd_rd_account_interest", value, amount, "home_loan_interest_self");
            values.put("first_home_buyer", "0");
            values.put("fhb_loan_after_2016", "0");
            values.put("fhb_cost_lt_50_lakhs", "0");
            // fhb_loan_lt_35_lakhs opens a new chain seeded with "0", separate from the one that
            // ended at home_loan_interest_self.
            value = EffectUtils.putStringAndDecimal(values, "fhb_loan_lt_35_lakhs", "0", amount, "professional_tax_paid");
            value = EffectUtils.putStringAndDecimal(values, "tds_deducted", value, amount, "other_deductions");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_1", value, amount, "extra_column_2");
            // The return is ignored here too. extra_column_5 below does not continue from this
            // chain.
            EffectUtils.putValues(values, "extra_column_3", value, amount, "extra_column_4");
            // This is the only chain seeded with "2" instead of "0" or the carried value, so the
            // last extra columns of this table do not start from the same value as the rest.
            value = EffectUtils.putStringAndDecimal(values, "extra_column_5", "2", amount, "extra_column_6");
            value = EffectUtils.putStringAndDecimal(values, "extra_column_7", value, amount, "extra_column_8");
            EffectUtils.putValues(values, "extra_column_9", value, amount, "extra_column_10");
            // One row per year is inserted with every column named above set. Columns this code
            // does not name would be left null by the insert.
            db.insert("table_it_deductions_others", null, values);
        }
    }

    // Creates the income tax tables and seeds each one with a default row for the first financial year.
    private final void createTables3(SQLiteDatabase database) {
        // Plain CREATE TABLE, without IF NOT EXISTS, fails when the table already exists. So this
        // must run only against a database that has none of these tables, and the tables must
        // exist before any of the inserts below. Every table carries extra_column_1 to
        // extra_column_10, and each seed row below names all ten.
        MoneyMath.executeStatements(database,
                "CREATE TABLE table_it_personal_details(" +
                "financial_year TEXT, " +
                "age_group_index TEXT, " +
                "age_group_text TEXT, " +
                "metro_non_metro_index TEXT, " +
                "metro_non_metro_text TEXT, " +
                "no_of_children_index TEXT, " +
                "no_of_children_text TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_salary(" +
                "financial_year TEXT, " +
                "basic_pay TEXT, " +
                "da TEXT, " +
                "hra TEXT, " +
                "lta TEXT, " +
                "medical_allowance TEXT, " +
                "transport_allowance TEXT, " +
                "conveyance_allowance TEXT, " +
                "children_education_allowance TEXT, " +
                "uniform_allowance TEXT, " +
                "other_allowance TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_property(" +
                "financial_year TEXT, " +
                "rent_received TEXT, " +
                "municipal_tax_paid TEXT, " +
                "home_loan_interest_rent TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_capital_gains(" +
                "cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "financial_year TEXT, " +
                "asset_type_index TEXT, " +
                "asset_type TEXT, " +
                "no_of_units TEXT, " +
                "purchase_price TEXT, " +
                "purchase_expenses TEXT, " +
                "purchase_date TEXT, " +
                "improvement_price TEXT, " +
                "improvement_date TEXT, " +
                "sold_price TEXT, " +
                "sold_expenses TEXT, " +
                "sold_date TEXT, " +
                "fair_market_value_31jan2018 TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )");

        MoneyMath.executeStatements(database,
                "CREATE TABLE table_it_income_business_profession(" +
                "financial_year TEXT, " +
                "income_from_business TEXT, " +
                "expenses_incurred_business TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_agriculture(" +
                "financial_year TEXT, " +
                "income_from_agriculture TEXT, " +
                "expenses_incurred_agriculture TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_other_sources(" +
                "financial_year TEXT, " +
                "sb_account_interest TEXT, " +
                "fd_rd_interest_income TEXT, " +
                "dividends TEXT, " +
                "puzzles TEXT, " +
                "other_income TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_exemptions(" +
                "financial_year TEXT, " +
                "house_rent_paid TEXT, " +
                "lta_spent TEXT, " +
                "children_education_bills TEXT, " +
                "uniform_bills TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )");

        // Twenty data columns plus the ten extras. There is no DEFAULT clause, so any column the
        // seed row further down leaves out is stored as NULL, not as "0" or "".
        database.execSQL("CREATE TABLE table_it_deductions_80c(" +
                "financial_year TEXT, " +
                "epf_contribution TEXT, " +
                "vpf_contribution TEXT, " +
                "ppf_contribution TEXT, " +
                "ssa_contribution TEXT, " +
                "elss_contribution TEXT, " +
                "nsc_investment TEXT, " +
                "scss_investment TEXT, " +
                "five_years_fd TEXT, " +
                "ulip_contribution TEXT, " +
                "lic_premium TEXT, " +
                "pension_premium TEXT, " +
                "tuition_fees TEXT, " +
                "employee_nps_contribution TEXT, " +
                "cntr_govt_employee_nps_tier2_contribution TEXT, " +
                "aps_contribution TEXT, " +
                "employer_nps_contribution TEXT, " +
                "additional_nps_contribution TEXT, " +
                "home_loan_repayment_self TEXT, " +
                "other_deductions_80c TEXT, " +
                "additional_aps_contribution TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )");

        // Twenty-seven data columns plus the ten extras. The seed for this table mixes explicit
        // puts and two helper chains, so a new column has to be added to one of them or it starts
        // as NULL.
        database.execSQL("CREATE TABLE table_it_deductions_others(" +
                "financial_year TEXT, " +
                "mediclaim_premium_family TEXT, " +
                "mediclaim_premium_parents TEXT, " +
                "preventive_health_checkup_cost TEXT, " +
                "self_physical_disability TEXT, " +
                "self_physical_disability_severe TEXT, " +
                "dependents_physical_disability TEXT, " +
                "dependents_physical_disability_severe TEXT, " +
                "medical_treatment_critical TEXT, " +
                "education_loan_interest TEXT, " +
                "donations_100_percent_allowed TEXT, " +
                "donations_50_percent_allowed TEXT, " +
                "donations_100_percent_allowed_with_limit TEXT, " +
                "donations_50_percent_allowed_with_limit TEXT, " +
                "savings_account_interest TEXT, " +
                "fd_rd_account_interest TEXT, " +
                "home_loan_interest_self TEXT, " +
                "when_purchased_first_home TEXT, " +
                "fhb_loan_during_2016 TEXT, " +
                "fhb_cost_lt_50_lakhs TEXT, " +
                "fhb_loan_lt_35_lakhs TEXT, " +
                "fhb_80eea_loan_after_2019 TEXT, " +
                "fhb_80eea_cost_lt_45_lakhs TEXT, " +
                "electric_vehicle_loan_after_2019 TEXT, " +
                "electric_vehicle_loan_interest TEXT, " +
                "professional_tax_paid TEXT, " +
                "tds_deducted TEXT, " +
                "other_deductions TEXT, " +
                "extra_column_1 TEXT, extra_column_2 TEXT, " +
                "extra_column_3 TEXT, extra_column_4 TEXT, " +
                "extra_column_5 TEXT, extra_column_6 TEXT, " +
                "extra_column_7 TEXT, extra_column_8 TEXT, " +
                "extra_column_9 TEXT, extra_column_10 TEXT )");

        // Apart from cgt_id in table_it_income_capital_gains, no table declares a key or UNIQUE
        // constraint. Nothing in the schema stops a second row with the same financial_year, so
        // keeping one row per year is up to the code that writes them. The capital gains table
        // gets no seed row and starts empty.
        String[] years = TaxDatabaseHelper.YEARS_2020_21;
        ContentValues values;

        // Personal details
        values = new ContentValues();
        // The index columns start at "0" and their matching text columns at "", so every column of
        // this row is set and none is NULL. This row is written key by key, unlike the helper
        // chains used for the other tables.
        values.put("financial_year", years[0]);
        values.put("age_group_index", "0");
        values.put("age_group_text", "");
        values.put("metro_non_metro_index", "0");
        values.put("metro_non_metro_text", "");
        values.put("no_of_children_index", "0");
        values.put("no_of_children_text", "");
        values.put("extra_column_1", "");
        values.put("extra_column_2", "");
        values.put("extra_column_3", "");
        values.put("extra_column_4", "");
        values.put("extra_column_5", "");
        values.put("extra_column_6", "");
        values.put("extra_column_7", "");
        values.put("extra_column_8", "");
        values.put("extra_column_9", "");
        values.put("extra_column_10", "");
        // insert returns the new row id, or -1 when the row cannot be written, for example when a
        // key names a column the table lacks. The result is not read here, so a misspelt key does
        // not raise an exception; keys must match the CREATE TABLE text exactly.
        database.insert("table_it_personal_details", null, values);

        // Salary income
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // Java evaluates arguments before the enclosing call, so the innermost putDecimalForKeys
        // call runs first and the outer calls follow, ending with the put of extra_column_10. The
        // chain names each salary column once: basic_pay, da and hra, then the remaining
        // allowances, then extra_column_1 to extra_column_10. ContentValues keeps one value per
        // key, so if two calls in a chain wrote the same key, the outer one would win.
        values.put("extra_column_10",
                EffectUtils.putStringAndDecimal(values, "extra_column_8",
                        EffectUtils.putStringAndDecimal(values, "extra_column_6",
                                EffectUtils.putStringAndDecimal(values, "extra_column_4",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_2",
                                                EffectUtils.putStringAndDecimal(values, "other_allowance",
                                                        EffectUtils.putStringAndDecimal(values, "children_education_allowance",
                                                                EffectUtils.putStringAndDecimal(values, "transport_allowance",
                                                                        EffectUtils.putStringAndDecimal(values, "lta",
                                                                                EffectUtils.putDecimalForKeys(
                                                                                        BigDecimal.ZERO, values,
                                                                                        "basic_pay", "da", "hra"),
                                                                                BigDecimal.ZERO, "medical_allowance"),
                                                                        BigDecimal.ZERO, "conveyance_allowance"),
                                                                BigDecimal.ZERO, "uniform_allowance"),
                                                        BigDecimal.ZERO, "extra_column_1"),
                                                BigDecimal.ZERO, "extra_column_3"),
                                        BigDecimal.ZERO, "extra_column_5"),
                                BigDecimal.ZERO, "extra_column_7"),
                        BigDecimal.ZERO, "extra_column_9")
        );
        database.insert("table_it_income_salary", null, values);

        // Property income
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // Same chaining as the salary row, but here extra_column_10 is passed as the last argument
        // to putValues instead of being the key of a values.put call. Both forms name all ten
        // extra columns.
        EffectUtils.putValues(values, "extra_column_9",
                EffectUtils.putStringAndDecimal(values, "extra_column_7",
                        EffectUtils.putStringAndDecimal(values, "extra_column_5",
                                EffectUtils.putStringAndDecimal(values, "extra_column_3",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_1",
                                                EffectUtils.putDecimalForKeys(
                                                        BigDecimal.ZERO, values,
                                                        "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                                                BigDecimal.ZERO, "extra_column_2"),
                                        BigDecimal.ZERO, "extra_column_4"),
                                BigDecimal.ZERO, "extra_column_6"),
                        BigDecimal.ZERO, "extra_column_8"),
                BigDecimal.ZERO, "extra_column_10"
        );
        database.insert("table_it_income_property", null, values);

        // Business and profession income
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // extra_column_1 is grouped with the two business amounts in putDecimalForKeys. The other
        // nine extras are spread through the outer calls, so the chain still names every column of
        // table_it_income_business_profession once.
        values.put("extra_column_10",
                EffectUtils.putStringAndDecimal(values, "extra_column_8",
                        EffectUtils.putStringAndDecimal(values, "extra_column_6",
                                EffectUtils.putStringAndDecimal(values, "extra_column_4",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_2",
                                                EffectUtils.putDecimalForKeys(
                                                        BigDecimal.ZERO, values,
                                                        "income_from_business", "expenses_incurred_business", "extra_column_1"),
                                                BigDecimal.ZERO, "extra_column_3"),
                                        BigDecimal.ZERO, "extra_column_5"),
                                BigDecimal.ZERO, "extra_column_7"),
                        BigDecimal.ZERO, "extra_column_9")
        );
        database.insert("table_it_income_business_profession", null, values);

        // Agriculture income
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // Same layout as the business row, with the agriculture amounts and extra_column_1 in the
        // innermost call.
        values.put("extra_column_10",
                EffectUtils.putStringAndDecimal(values, "extra_column_8",
                        EffectUtils.putStringAndDecimal(values, "extra_column_6",
                                EffectUtils.putStringAndDecimal(values, "extra_column_4",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_2",
                                                EffectUtils.putDecimalForKeys(
                                                        BigDecimal.ZERO, values,
                                                        "income_from_agriculture", "expenses_incurred_agriculture", "extra_column_1"),
                                                BigDecimal.ZERO, "extra_column_3"),
                                        BigDecimal.ZERO, "extra_column_5"),
                                BigDecimal.ZERO, "extra_column_7"),
                        BigDecimal.ZERO, "extra_column_9")
        );
        database.insert("table_it_income_agriculture", null, values);

        // Other income
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // The chain names sb_account_interest, fd_rd_interest_income, dividends, other_income,
        // puzzles and all ten extras, which is every column of table_it_income_other_sources
        // except financial_year.
        EffectUtils.putValues(values, "extra_column_9",
                EffectUtils.putStringAndDecimal(values, "extra_column_7",
                        EffectUtils.putStringAndDecimal(values, "extra_column_5",
                                EffectUtils.putStringAndDecimal(values, "extra_column_3",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_1",
                                                EffectUtils.putStringAndDecimal(values, "puzzles",
                                                        EffectUtils.putDecimalForKeys(
                                                                BigDecimal.ZERO, values,
                                                                "sb_account_interest", "fd_rd_interest_income", "dividends"),
                                                        BigDecimal.ZERO, "other_income"),
                                                BigDecimal.ZERO, "extra_column_2"),
                                        BigDecimal.ZERO, "extra_column_4"),
                                BigDecimal.ZERO, "extra_column_6"),
                        BigDecimal.ZERO, "extra_column_8"),
                BigDecimal.ZERO, "extra_column_10"
        );
        database.insert("table_it_income_other_sources", null, values);

        // Exemptions
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // uniform_bills is the only exemption amount outside the innermost call. Together with
        // house_rent_paid, lta_spent, children_education_bills and the ten extras, this covers the
        // whole exemptions table.
        values.put("extra_column_10",
                EffectUtils.putStringAndDecimal(values, "extra_column_8",
                        EffectUtils.putStringAndDecimal(values, "extra_column_6",
                                EffectUtils.putStringAndDecimal(values, "extra_column_4",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_2",
                                                EffectUtils.putStringAndDecimal(values, "uniform_bills",
                                                        EffectUtils.putDecimalForKeys(
                                                                BigDecimal.ZERO, values,
                                                                "house_rent_paid", "lta_spent", "children_education_bills"),
                                                        BigDecimal.ZERO, "extra_column_1"),
                                                BigDecimal.ZERO, "extra_column_3"),
                                        BigDecimal.ZERO, "extra_column_5"),
                                BigDecimal.ZERO, "extra_column_7"),
                        BigDecimal.ZERO, "extra_column_9")
        );
        database.insert("table_it_exemptions", null, values);

        // 80C
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // This chain names all twenty 80C columns and the ten extras, interleaved rather than in
        // table order. A column added to table_it_deductions_80c has to be named here too, or the
        // seed row stores NULL for it.
        values.put("extra_column_10",
                EffectUtils.putStringAndDecimal(values, "extra_column_8",
                        EffectUtils.putStringAndDecimal(values, "extra_column_6",
                                EffectUtils.putStringAndDecimal(values, "extra_column_4",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_2",
                                                EffectUtils.putStringAndDecimal(values, "additional_aps_contribution",
                                                        EffectUtils.putStringAndDecimal(values, "home_loan_repayment_self",
                                                                EffectUtils.putStringAndDecimal(values, "employer_nps_contribution",
                                                                        EffectUtils.putStringAndDecimal(values, "cntr_govt_employee_nps_tier2_contribution",
                                                                                EffectUtils.putStringAndDecimal(values, "tuition_fees",
                                                                                        EffectUtils.putStringAndDecimal(values, "lic_premium",
                                                                                                EffectUtils.putStringAndDecimal(values, "five_years_fd",
                                                                                                        EffectUtils.putStringAndDecimal(values, "nsc_investment",
                                                                                                                EffectUtils.putStringAndDecimal(values, "ssa_contribution",
                                                                                                                        EffectUtils.putDecimalForKeys(
                                                                                                                                BigDecimal.ZERO, values,
                                                                                                                                "epf_contribution", "vpf_contribution", "ppf_contribution"),
                                                                                                                        BigDecimal.ZERO, "elss_contribution"),
                                                                                                                BigDecimal.ZERO, "scss_investment"),
                                                                                                        BigDecimal.ZERO, "ulip_contribution"),
                                                                                                BigDecimal.ZERO, "pension_premium"),
                                                                                        BigDecimal.ZERO, "employee_nps_contribution"),
                                                                                BigDecimal.ZERO, "aps_contribution"),
                                                                        BigDecimal.ZERO, "additional_nps_contribution"),
                                                                BigDecimal.ZERO, "other_deductions_80c"),
                                                        BigDecimal.ZERO, "extra_column_1"),
                                                BigDecimal.ZERO, "extra_column_3"),
                                        BigDecimal.ZERO, "extra_column_5"),
                                BigDecimal.ZERO, "extra_column_7"),
                        BigDecimal.ZERO, "extra_column_9")
        );
        database.insert("table_it_deductions_80c", null, values);

        // Other deductions
        values = EffectUtils.toContentValues(
                "financial_year", years[0]
        );
        // BigDecimal.ZERO.toString() yields "0", so these three columns hold the same text as the
        // literal "0" puts that follow.
        values.put("mediclaim_premium_family", BigDecimal.ZERO.toString());
        values.put("mediclaim_premium_parents", BigDecimal.ZERO.toString());
        values.put("preventive_health_checkup_cost", BigDecimal.ZERO.toString());
        // The disability columns take the literal string "0" directly rather than going through
        // BigDecimal.
        values.put("self_physical_disability", "0");
        values.put("self_physical_disability_severe", "0");
        values.put("dependents_physical_disability", "0");
        // Unlike the income chains, the innermost call here is handed the literal "0" where the
        // others receive a nested call's result. The keys named in this chain are
        // medical_treatment_critical through fd_rd_account_interest, each appearing once.
        EffectUtils.putValues(values, "fd_rd_account_interest",
                EffectUtils.putStringAndDecimal(values, "donations_50_percent_allowed_with_limit",
                        EffectUtils.putStringAndDecimal(values, "donations_50_percent_allowed",
                                EffectUtils.putStringAndDecimal(values, "education_loan_interest",
                                        EffectUtils.putStringAndDecimal(values, "dependents_physical_disability_severe",
                                                "0",
                                                BigDecimal.ZERO, "medical_treatment_critical"),
                                        BigDecimal.ZERO, "donations_100_percent_allowed"),
                                BigDecimal.ZERO, "donations_100_percent_allowed_with_limit"),
                        BigDecimal.ZERO, "savings_account_interest"),
                BigDecimal.ZERO, "home_loan_interest_self"
        );
        // Seeded with "2", not the "0" used for the fhb columns around it; the two values are not
        // interchangeable when editing this block.
        values.put("when_purchased_first_home", "2");
        values.put("fhb_loan_during_2016", "0");
        values.put("fhb_cost_lt_50_lakhs", "0");
        values.put("fhb_loan_lt_35_lakhs", "0");
        values.put("fhb_80eea_loan_after_2019", "0");
        // As in the chain above, the innermost call takes the literal "0" in place of a nested
        // result. This chain names electric_vehicle_loan_after_2019, fhb_80eea_cost_lt_45_lakhs,
        // professional_tax_paid, electric_vehicle_loan_interest, other_deductions, tds_deducted
        // and all ten extras. With the explicit puts, that covers every column of this table.
        EffectUtils.putValues(values, "extra_column_9",
                EffectUtils.putStringAndDecimal(values, "extra_column_7",
                        EffectUtils.putStringAndDecimal(values, "extra_column_5",
                                EffectUtils.putStringAndDecimal(values, "extra_column_3",
                                        EffectUtils.putStringAndDecimal(values, "extra_column_1",
                                                EffectUtils.putStringAndDecimal(values, "tds_deducted",
                                                        EffectUtils.putStringAndDecimal(values, "electric_vehicle_loan_interest",
                                                                EffectUtils.putStringAndDecimal(values, "fhb_80eea_cost_lt_45_lakhs",
                                                                        "0", BigDecimal.ZERO,"electric_vehicle_loan_after_2019"),
                                                                BigDecimal.ZERO,"professional_tax_paid"),
                                                        BigDecimal.ZERO,"other_deductions"),
                                                BigDecimal.ZERO,"extra_column_2"),
                                        BigDecimal.ZERO,"extra_column_4"),
                                BigDecimal.ZERO,"extra_column_6"),
                        BigDecimal.ZERO,"extra_column_8"),
                BigDecimal.ZERO,"extra_column_10"
        );
        // If every insert succeeds, each table except table_it_income_capital_gains now holds
        // exactly one "2020-21" row.
        database.insert("table_it_deductions_others", null, values);
    }

    /**
     * Creates eleven tables and seeds one row per table except capital gains. The CREATE
     * statements have no IF NOT EXISTS, so this only works on a database where none of these
     * tables exist yet. A second run fails on the first CREATE, before any rows are inserted.
     */
    private final void createTables4(SQLiteDatabase db) {
        // table_it_income_capital_gains is the only table with a primary key (cgt_id,
        // autoincrement) and the only one left without a seed row, since it takes one row per
        // asset. In the other tables nothing makes financial_year unique, so inserting the same
        // year twice gives duplicate rows.
        MoneyMath.executeStatements(db,
                "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, salary_arrears TEXT, income_employer_nps_contribution TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, fair_market_value_31jan2018 TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        MoneyMath.executeStatements(db,
                "CREATE TABLE table_it_income_business_profession(financial_year TEXT, income_from_business TEXT, expenses_incurred_business TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_agriculture(financial_year TEXT, income_from_agriculture TEXT, expenses_incurred_agriculture TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_other_sources(financial_year TEXT, sb_account_interest TEXT, fd_rd_interest_income TEXT, dividends TEXT, epf_interest_over_250k TEXT, puzzles TEXT, other_income TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_exemptions(financial_year TEXT, house_rent_paid TEXT, lta_spent TEXT, children_education_bills TEXT, uniform_bills TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        // The order of columns here need not match the seed chain below. The chain writes by name,
        // but it must name every column, because a column not given to insert stays NULL.
        db.execSQL("CREATE TABLE table_it_deductions_80c(financial_year TEXT, epf_contribution TEXT, vpf_contribution TEXT, ppf_contribution TEXT, ssa_contribution TEXT, elss_contribution TEXT, nsc_investment TEXT, scss_investment TEXT, five_years_fd TEXT, ulip_contribution TEXT, lic_premium TEXT, pension_premium TEXT, tuition_fees TEXT, employee_nps_contribution TEXT, cntr_govt_employee_nps_tier2_contribution TEXT, aps_contribution TEXT, employer_nps_contribution TEXT, additional_nps_contribution TEXT, home_loan_repayment_self TEXT, other_deductions_80c TEXT, additional_aps_contribution TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        db.execSQL("CREATE TABLE table_it_deductions_others(financial_year TEXT, mediclaim_premium_family TEXT, mediclaim_premium_parents TEXT, preventive_health_checkup_cost TEXT, self_physical_disability TEXT, self_physical_disability_severe TEXT, dependents_physical_disability TEXT, dependents_physical_disability_severe TEXT, medical_treatment_critical TEXT, education_loan_interest TEXT, donations_100_percent_allowed TEXT, donations_50_percent_allowed TEXT, donations_100_percent_allowed_with_limit TEXT, donations_50_percent_allowed_with_limit TEXT, savings_account_interest TEXT, fd_rd_account_interest TEXT, home_loan_interest_self TEXT, when_purchased_first_home TEXT, fhb_loan_during_2016 TEXT, fhb_cost_lt_50_lakhs TEXT, fhb_loan_lt_35_lakhs TEXT, fhb_80eea_loan_after_2019 TEXT, fhb_80eea_cost_lt_45_lakhs TEXT, electric_vehicle_loan_after_2019 TEXT, electric_vehicle_loan_interest TEXT, other_deductions TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        db.execSQL("CREATE TABLE table_it_tax_paid(financial_year TEXT, professional_tax_paid TEXT, tds_deducted TEXT, other_tax_paid TEXT, tax_relief TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");

        // Seed one default row per table for the first financial year
        String year = YEARS_2021_22[0];
        {
            // Personal details uses "0" for the index columns and empty strings for text and spare
            // columns. So readers of this row see "" rather than NULL.
            ContentValues values = new ContentValues();
            values.put("financial_year", year);
            values.put("age_group_index", "0");
            values.put("age_group_text", "");
            values.put("metro_non_metro_index", "0");
            values.put("metro_non_metro_text", "");
            values.put("no_of_children_index", "0");
            values.put("no_of_children_text", "");
            values.put("extra_column_1", "");
            values.put("extra_column_2", "");
            values.put("extra_column_3", "");
            values.put("extra_column_4", "");
            values.put("extra_column_5", "");
            values.put("extra_column_6", "");
            values.put("extra_column_7", "");
            values.put("extra_column_8", "");
            values.put("extra_column_9", "");
            values.put("extra_column_10", "");
            // Like the other inserts here, the result of insert is not checked, so a failed seed
            // row goes unnoticed.
            db.insert("table_it_personal_details", null, values);
        }
        {
            // The nested calls below run innermost first, because Java evaluates arguments before
            // the outer call. So putDecimalForKeys for basic_pay, da and hra runs first, and the
            // outer values.put for extra_column_10 runs last. To add a column, add one nesting
            // level with its key, and keep the set of keys equal to the table's columns.
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "other_allowance", EffectUtils.putStringAndDecimal(values, "salary_arrears", EffectUtils.putStringAndDecimal(values, "children_education_allowance", EffectUtils.putStringAndDecimal(values, "transport_allowance", EffectUtils.putStringAndDecimal(values, "lta", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "basic_pay", "da", "hra")), BigDecimal.ZERO, "medical_allowance"), BigDecimal.ZERO, "conveyance_allowance"), BigDecimal.ZERO, "uniform_allowance"), BigDecimal.ZERO, "income_employer_nps_contribution"), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_salary", null, values);
        }
        {
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // This chain ends in putValues for extra_column_9 and extra_column_10 instead of an
            // outer values.put. The set of keys still covers every column of the property table.
            EffectUtils.putValues(values, "extra_column_9", EffectUtils.putStringAndDecimal(values, "extra_column_7", EffectUtils.putStringAndDecimal(values, "extra_column_5", EffectUtils.putStringAndDecimal(values, "extra_column_3", EffectUtils.putStringAndDecimal(values, "extra_column_1", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "rent_received", "municipal_tax_paid", "home_loan_interest_rent")), BigDecimal.ZERO, "extra_column_2"), BigDecimal.ZERO, "extra_column_4"), BigDecimal.ZERO, "extra_column_6"), BigDecimal.ZERO, "extra_column_8"), BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_income_property", null, values);
        }
        {
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // extra_column_1 goes into the first putDecimalForKeys call together with the two
            // amount columns. The remaining spare columns follow in the nested calls.
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "income_from_business", "expenses_incurred_business", "extra_column_1")), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_business_profession", null, values);
        }
        {
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "income_from_agriculture", "expenses_incurred_agriculture", "extra_column_1")), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_agriculture", null, values);
        }
        {
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "other_income", EffectUtils.putStringAndDecimal(values, "epf_interest_over_250k", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "sb_account_interest", "fd_rd_interest_income", "dividends")), BigDecimal.ZERO, "puzzles"), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_other_sources", null, values);
        }
        {
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "uniform_bills", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "house_rent_paid", "lta_spent", "children_education_bills")), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_exemptions", null, values);
        }
        {
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // The 80C chain is the longest: twenty named columns plus ten spare ones, each named
            // exactly once. A key missing from this chain leaves that column NULL in the seed row.
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "additional_aps_contribution", EffectUtils.putStringAndDecimal(values, "home_loan_repayment_self", EffectUtils.putStringAndDecimal(values, "employer_nps_contribution", EffectUtils.putStringAndDecimal(values, "cntr_govt_employee_nps_tier2_contribution", EffectUtils.putStringAndDecimal(values, "tuition_fees", EffectUtils.putStringAndDecimal(values, "lic_premium", EffectUtils.putStringAndDecimal(values, "five_years_fd", EffectUtils.putStringAndDecimal(values, "nsc_investment", EffectUtils.putStringAndDecimal(values, "ssa_contribution", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "epf_contribution", "vpf_contribution", "ppf_contribution")), BigDecimal.ZERO, "elss_contribution"), BigDecimal.ZERO, "scss_investment"), BigDecimal.ZERO, "ulip_contribution"), BigDecimal.ZERO, "pension_premium"), BigDecimal.ZERO, "employee_nps_contribution"), BigDecimal.ZERO, "aps_contribution"), BigDecimal.ZERO, "additional_nps_contribution"), BigDecimal.ZERO, "other_deductions_80c"), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_deductions_80c", null, values);
        }
        {
            // The disability and first-home columns are seeded with literal strings, while the
            // amount columns use BigDecimal.ZERO.toString(), which gives "0". Both end up stored
            // as TEXT.
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("mediclaim_premium_family", BigDecimal.ZERO.toString());
            values.put("mediclaim_premium_parents", BigDecimal.ZERO.toString());
            values.put("preventive_health_checkup_cost", BigDecimal.ZERO.toString());
            values.put("self_physical_disability", "0");
            values.put("self_physical_disability_severe", "0");
            values.put("dependents_physical_disability", "0");
            // The innermost call takes the literal string "0" for
            // dependents_physical_disability_severe, matching the flag columns above. The rest of
            // the chain covers the amount columns up to home_loan_interest_self.
            EffectUtils.putValues(values, "fd_rd_account_interest", EffectUtils.putStringAndDecimal(values, "donations_50_percent_allowed_with_limit", EffectUtils.putStringAndDecimal(values, "donations_50_percent_allowed", EffectUtils.putStringAndDecimal(values, "education_loan_interest", EffectUtils.putStringAndDecimal(values, "dependents_physical_disability_severe", "0", BigDecimal.ZERO, "medical_treatment_critical"), BigDecimal.ZERO, "donations_100_percent_allowed"), BigDecimal.ZERO, "donations_100_percent_allowed_with_limit"), BigDecimal.ZERO, "savings_account_interest"), BigDecimal.ZERO, "home_loan_interest_self");
            // This is the only column in the seed rows given "2". The fhb_ flag columns that
            // follow all start at "0".
            values.put("when_purchased_first_home", "2");
            values.put("fhb_loan_during_2016", "0");
            values.put("fhb_cost_lt_50_lakhs", "0");
            values.put("fhb_loan_lt_35_lakhs", "0");
            values.put("fhb_80eea_loan_after_2019", "0");
            // The innermost call again takes the literal "0", here for fhb_80eea_cost_lt_45_lakhs.
            // Together with the lines above, this chain makes the seed row cover every column of
            // table_it_deductions_others.
            EffectUtils.putValues(values, "extra_column_9", EffectUtils.putStringAndDecimal(values, "extra_column_7", EffectUtils.putStringAndDecimal(values, "extra_column_5", EffectUtils.putStringAndDecimal(values, "extra_column_3", EffectUtils.putStringAndDecimal(values, "extra_column_1", EffectUtils.putStringAndDecimal(values, "electric_vehicle_loan_interest", EffectUtils.putStringAndDecimal(values, "fhb_80eea_cost_lt_45_lakhs", "0", BigDecimal.ZERO, "electric_vehicle_loan_after_2019"), BigDecimal.ZERO, "other_deductions"), BigDecimal.ZERO, "extra_column_2"), BigDecimal.ZERO, "extra_column_4"), BigDecimal.ZERO, "extra_column_6"), BigDecimal.ZERO, "extra_column_8"), BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_deductions_others", null, values);
        }
        {
            ContentValues values = EffectUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // tax_relief comes right after the first three tax columns, then the ten spare columns
            // alternate between the key passed to each call and its last argument.
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "tax_relief", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "professional_tax_paid", "tds_deducted", "other_tax_paid")), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_tax_paid", null, values);
        }
    }

            

    
    /**
     * Creates all ten tables and seeds one default row per table (except capital gains) for each
     * year in YEARS_2022_23. The getters read columns by position, so the column order in each
     * CREATE TABLE is part of the read contract. A new field added in the middle of a table shifts
     * every later index. The extra_column_N slots at the end of each table leave room for new
     * fields without reordering.
     */
    private final void createTables5(SQLiteDatabase db) {
        // No column has a key or unique constraint, so more than one row per year is possible. The
        // getters read only the first row the cursor returns.
        db.execSQL("CREATE TABLE table_it_personal_details("
            +"financial_year TEXT, "
            +"age_group_index TEXT, "
            +"age_group_text TEXT, "
            +"metro_non_metro_index TEXT, "
            +"metro_non_metro_text TEXT, "
            +"no_of_children_index TEXT, "
            +"no_of_children_text TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
            
        db.execSQL("CREATE TABLE table_it_income_salary("
            +"financial_year TEXT, "
            +"basic_pay TEXT, "
            +"da TEXT, "
            +"hra TEXT, "
            +"lta TEXT, "
            +"medical_allowance TEXT, "
            +"transport_allowance TEXT, "
            +"conveyance_allowance TEXT, "
            +"children_education_allowance TEXT, "
            +"uniform_allowance TEXT, "
            +"salary_arrears TEXT, "
            +"income_employer_nps_contribution TEXT, "
            +"other_allowance TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
                               
        db.execSQL("CREATE TABLE table_it_income_property("
            +"financial_year TEXT, "
            +"rent_received TEXT, "
            +"municipal_tax_paid TEXT, "
            +"home_loan_interest_rent TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
        
        // This is the only table with its own row id, and the seed loop below inserts no row into
        // it.
        db.execSQL("CREATE TABLE table_it_income_capital_gains("
            +"cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            +"financial_year TEXT, "
            +"asset_type_index TEXT, "
            +"asset_type TEXT, "
            +"no_of_units TEXT, "
            +"purchase_price TEXT, "
            +"purchase_expenses TEXT, "
            +"purchase_date TEXT, "
            +"improvement_price TEXT, "
            +"improvement_date TEXT, "
            +"sold_price TEXT, "
            +"sold_expenses TEXT, "
            +"sold_date TEXT, "
            +"fair_market_value_31jan2018 TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
            
        db.execSQL("CREATE TABLE table_it_income_business_profession("
            +"financial_year TEXT, "
            +"income_from_business TEXT, "
            +"expenses_incurred_business TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
            
        db.execSQL("CREATE TABLE table_it_income_agriculture("
            +"financial_year TEXT, "
            +"income_from_agriculture TEXT, "
            +"expenses_incurred_agriculture TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
            
        db.execSQL("CREATE TABLE table_it_income_other_sources("
            +"financial_year TEXT, "
            +"sb_account_interest TEXT, "
            +"fd_rd_interest_income TEXT, "
            +"dividends TEXT, "
            +"epf_interest_over_250k TEXT, "
            +"puzzles TEXT, "
            +"crypto_assets TEXT, "
            +"other_income TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
         
        db.execSQL("CREATE TABLE table_it_exemptions("
            +"financial_year TEXT, "
            +"house_rent_paid TEXT, "
            +"lta_spent TEXT, "
            +"children_education_bills TEXT, "
            +"uniform_bills TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 

        db.execSQL("CREATE TABLE table_it_deductions_80c("
            +"financial_year TEXT, "
            +"epf_contribution TEXT, "
            +"vpf_contribution TEXT, "
            +"ppf_contribution TEXT, "
            +"ssa_contribution TEXT, "
            +"elss_contribution TEXT, "
            +"nsc_investment TEXT, "
            +"scss_investment TEXT, "
            +"five_years_fd TEXT, "
            +"ulip_contribution TEXT, "
            +"lic_premium TEXT, "
            +"pension_premium TEXT, "
            +"tuition_fees TEXT, "
            +"employee_nps_contribution TEXT, "
            +"cntr_govt_employee_nps_tier2_contribution TEXT, "
            +"aps_contribution TEXT, "
            +"employer_nps_contribution TEXT, "
            +"additional_nps_contribution TEXT, "
            +"home_loan_repayment_self TEXT, "
            +"other_deductions_80c TEXT, "
            +"additional_aps_contribution TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 

        db.execSQL("CREATE TABLE table_it_deductions_others("
            +"financial_year TEXT, "
            +"mediclaim_premium_family TEXT, "
            +"mediclaim_premium_parents TEXT, "
            +"preventive_health_checkup_cost TEXT, "
            +"self_physical_disability TEXT, "
            +"self_physical_disability_severe TEXT, "
            +"dependents_physical_disability TEXT, "
            +"dependents_physical_disability_severe TEXT, "
            +"medical_treatment_critical TEXT, "
            +"education_loan_interest TEXT, "
            +"donations_100_percent_allowed TEXT, "
            +"donations_50_percent_allowed TEXT, "
            +"donations_100_percent_allowed_with_limit TEXT, "
            +"donations_50_percent_allowed_with_limit TEXT, "
            +"savings_account_interest TEXT, "
            +"fd_rd_account_interest TEXT, "
            +"home_loan_interest_self TEXT, "
            +"when_purchased_first_home TEXT, "
            +"fhb_loan_during_2016 TEXT, "
            +"fhb_cost_lt_50_lakhs TEXT, "
            +"fhb_loan_lt_35_lakhs TEXT, "
            +"fhb_80eea_loan_after_2019 TEXT, "
            +"fhb_80eea_cost_lt_45_lakhs TEXT, "
            +"electric_vehicle_loan_after_2019 TEXT, "
            +"electric_vehicle_loan_interest TEXT, "
            +"other_deductions TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
            
        db.execSQL("CREATE TABLE table_it_tax_paid("
            +"financial_year TEXT, "
            +"professional_tax_paid TEXT, "
            +"tds_deducted TEXT, "
            +"other_tax_paid TEXT, "
            +"tax_relief TEXT, "
            +"extra_column_1 TEXT, "
            +"extra_column_2 TEXT, "
            +"extra_column_3 TEXT, "
            +"extra_column_4 TEXT, "
            +"extra_column_5 TEXT, "
            +"extra_column_6 TEXT, "
            +"extra_column_7 TEXT, "
            +"extra_column_8 TEXT, "
            +"extra_column_9 TEXT, "
            +"extra_column_10 TEXT )"); 
            
        // Seed every table with a default row of zeros and empty texts for the default year.
        for(String year : YEARS_2022_23){
            // Index columns are seeded as "0" because getPersonalDetails parses them with
            // Integer.parseInt, which throws on "". The text columns are returned as-is, so "" is
            // acceptable there.
            ContentValues values_personal = new ContentValues();
            values_personal.put("financial_year", year);
            values_personal.put("age_group_index", "0");
            values_personal.put("age_group_text", "");
            values_personal.put("metro_non_metro_index", "0");
            values_personal.put("metro_non_metro_text", "");
            values_personal.put("no_of_children_index", "0");
            values_personal.put("no_of_children_text", "");
            values_personal.put("extra_column_1", "");
            values_personal.put("extra_column_2", "");
            values_personal.put("extra_column_3", "");
            values_personal.put("extra_column_4", "");
            values_personal.put("extra_column_5", "");
            values_personal.put("extra_column_6", "");
            values_personal.put("extra_column_7", "");
            values_personal.put("extra_column_8", "");
            values_personal.put("extra_column_9", "");
            values_personal.put("extra_column_10", "");
            
            // insert returns -1 instead of throwing when it fails. The row for that year would
            // then be absent, and the getters for that year would find no row.
            db.insert("table_it_personal_details", null, values_personal);
            
            ContentValues values_income_salary = EffectUtils.toContentValues(
                "financial_year", year);
            
            // Java evaluates arguments before the call, so the innermost putDecimalForKeys runs
            // first and the outer calls run in order outward. Apart from financial_year, every
            // column of table_it_income_salary is named exactly once in this chain, from basic_pay
            // through extra_column_10.
            values_income_salary.put(
                "extra_column_10",
                app.calc.EffectUtils.putStringAndDecimal(
                    values_income_salary,
                    "extra_column_8",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_income_salary,
                        "extra_column_6",
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_income_salary, 
                            "extra_column_4", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_income_salary, 
                                "extra_column_2", 
                                app.calc.EffectUtils.putStringAndDecimal(
                                    values_income_salary,
                                    "other_allowance",
                                    app.calc.EffectUtils.putStringAndDecimal(
                                        values_income_salary, 
                                        "salary_arrears", 
                                        app.calc.EffectUtils.putStringAndDecimal(
                                            values_income_salary, 
                                            "children_education_allowance", 
                                            app.calc.EffectUtils.putStringAndDecimal(
                                                values_income_salary, 
                                                "transport_allowance", 
                                                app.calc.EffectUtils.putStringAndDecimal(
                                                    values_income_salary, 
                                                    "lta", 
                                                    app.calc.EffectUtils.putDecimalForKeys(
                                                        BigDecimal.ZERO, 
                                                        values_income_salary, 
                                                        "basic_pay",
                                                        "da",
                                                        "hra"),
                                                    BigDecimal.ZERO,
                                                    "medical_allowance"),
                                                BigDecimal.ZERO,
                                                "conveyance_allowance"),
                                            BigDecimal.ZERO,
                                            "uniform_allowance"),
                                        BigDecimal.ZERO,
                                        "income_employer_nps_contribution"),
                                    BigDecimal.ZERO,
                                    "extra_column_1"),
                                BigDecimal.ZERO,
                                "extra_column_3"),
                            BigDecimal.ZERO, 
                            "extra_column_5"),
                        BigDecimal.ZERO,
                        "extra_column_7"),
                    BigDecimal.ZERO,
                    "extra_column_9")
                );

            db.insert("table_it_income_salary", null, values_income_salary);
            
            ContentValues values_income_property = EffectUtils.toContentValues(
                "financial_year", year);
            
            // Apart from financial_year, every column of table_it_income_property is named once
            // here: the three amount columns, then extra_column_1 to extra_column_10.
            app.calc.EffectUtils.putValues(
                values_income_property,
                "extra_column_9",
                app.calc.EffectUtils.putStringAndDecimal(
                    values_income_property,
                    "extra_column_7",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_income_property,
                        "extra_column_5",
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_income_property, 
                            "extra_column_3", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_income_property, 
                                "extra_column_1", 
                                app.calc.EffectUtils.putDecimalForKeys(
                                    BigDecimal.ZERO,
                                    values_income_property,
                                    "rent_received",
                                    "municipal_tax_paid",
                                    "home_loan_interest_rent"),
                                BigDecimal.ZERO, 
                                "extra_column_2"),
                            BigDecimal.ZERO,
                            "extra_column_4"),
                        BigDecimal.ZERO,
                        "extra_column_6"),
                    BigDecimal.ZERO,
                    "extra_column_8"),
                BigDecimal.ZERO,
                "extra_column_10");

            db.insert("table_it_income_property", null, values_income_property);
            
            ContentValues values_income_business_profession = EffectUtils.toContentValues(
                "financial_year", year);
            
            // extra_column_1 is grouped with the two amount columns in the innermost call.
            // Together with extra_column_2 to extra_column_10 this names every column except
            // financial_year once. getBusinessIncome and getBusinessExpenses both parse the first
            // two columns with new BigDecimal, so those two must hold numeric text.
            values_income_business_profession.put(
                "extra_column_10",
                app.calc.EffectUtils.putStringAndDecimal(
                    values_income_business_profession,
                    "extra_column_8",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_income_business_profession,
                        "extra_column_6",
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_income_business_profession, 
                            "extra_column_4", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_income_business_profession, 
                                "extra_column_2", 
                                app.calc.EffectUtils.putDecimalForKeys(
                                    BigDecimal.ZERO,
                                    values_income_business_profession,
                                    "income_from_business",
                                    "expenses_incurred_business",
                                    "extra_column_1"),
                                BigDecimal.ZERO, 
                                "extra_column_3"),
                            BigDecimal.ZERO,
                            "extra_column_5"),
                        BigDecimal.ZERO,
                        "extra_column_7"),
                    BigDecimal.ZERO,
                    "extra_column_9"));

            db.insert("table_it_income_business_profession", null, values_income_business_profession);
            
            ContentValues values_income_agriculture = EffectUtils.toContentValues(
                "financial_year", year);
            
            // Follows the same pattern as the business table: extra_column_1 is grouped with the
            // two amount columns, and extra_column_2 to extra_column_10 follow. Each column is
            // named once.
            values_income_agriculture.put(
                "extra_column_10",
                app.calc.EffectUtils.putStringAndDecimal(
                    values_income_agriculture,
                    "extra_column_8",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_income_agriculture,
                        "extra_column_6",
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_income_agriculture, 
                            "extra_column_4", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_income_agriculture, 
                                "extra_column_2", 
                                app.calc.EffectUtils.putDecimalForKeys(
                                    BigDecimal.ZERO,
                                    values_income_agriculture,
                                    "income_from_agriculture",
                                    "expenses_incurred_agriculture",
                                    "extra_column_1"),
                                BigDecimal.ZERO, 
                                "extra_column_3"),
                            BigDecimal.ZERO,
                            "extra_column_5"),
                        BigDecimal.ZERO,
                        "extra_column_7"),
                    BigDecimal.ZERO,
                    "extra_column_9"));

            db.insert("table_it_income_agriculture", null, values_income_agriculture);
            
            ContentValues values_income_other_sources = 
                EffectUtils.toContentValues("financial_year", year);
            
            // Apart from financial_year, all seven income columns and extra_column_1 to
            // extra_column_10 of table_it_income_other_sources are each named once in this chain.
            app.calc.EffectUtils.putValues(
                values_income_other_sources,
                "extra_column_9",
                app.calc.EffectUtils.putStringAndDecimal(
                    values_income_other_sources,
                    "extra_column_7",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_income_other_sources,
                        "extra_column_5",
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_income_other_sources, 
                            "extra_column_3", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_income_other_sources, 
                                "extra_column_1", 
                                app.calc.EffectUtils.putStringAndDecimal(
                                    values_income_other_sources,
                                    "crypto_assets",
                                    app.calc.EffectUtils.putStringAndDecimal(
                                        values_income_other_sources,
                                        "epf_interest_over_250k",
                                        app.calc.EffectUtils.putDecimalForKeys(
                                            BigDecimal.ZERO,
                                            values_income_other_sources,
                                            "sb_account_interest",
                                            "fd_rd_interest_income",
                                            "dividends"),
                                        BigDecimal.ZERO, 
                                        "puzzles"),
                                    BigDecimal.ZERO, 
                                    "other_income"),
                                BigDecimal.ZERO, 
                                "extra_column_2"),
                            BigDecimal.ZERO,
                            "extra_column_4"),
                        BigDecimal.ZERO,
                        "extra_column_6"),
                    BigDecimal.ZERO,
                    "extra_column_8"),
                BigDecimal.ZERO,
                "extra_column_10");

            db.insert("table_it_income_other_sources", null, values_income_other_sources);
            
            ContentValues values_exemptions = EffectUtils.toContentValues(
                "financial_year", year);
            
            // Covers house_rent_paid, lta_spent, children_education_bills, uniform_bills and
            // extra_column_1 to extra_column_10, each named once.
            values_exemptions.put(
                "extra_column_10",
                app.calc.EffectUtils.putStringAndDecimal(
                    values_exemptions,
                    "extra_column_8",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_exemptions,
                        "extra_column_6",
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_exemptions, 
                            "extra_column_4", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_exemptions, 
                                "extra_column_2", 
                                app.calc.EffectUtils.putStringAndDecimal(
                                    values_exemptions,
                                    "uniform_bills",
                                    app.calc.EffectUtils.putDecimalForKeys(
                                        BigDecimal.ZERO, 
                                        values_exemptions,
                                        "house_rent_paid",
                                        "lta_spent",
                                        "children_education_bills"),
                                    BigDecimal.ZERO,
                                    "extra_column_1"),
                                BigDecimal.ZERO,
                                "extra_column_3"),
                            BigDecimal.ZERO,
                            "extra_column_5"),
                        BigDecimal.ZERO,
                        "extra_column_7"),
                    BigDecimal.ZERO,
                    "extra_column_9"));

            db.insert("table_it_exemptions", null, values_exemptions);
            
            ContentValues values_deductions_80c = EffectUtils.toContentValues(
                "financial_year", year);
            
            // All twenty named 80C columns (epf_contribution through additional_aps_contribution)
            // and extra_column_1 to extra_column_10 appear once in this chain. The chain does not
            // follow table order; which columns get a value depends on the names here, not on
            // their position.
            values_deductions_80c.put(
                "extra_column_10",
                app.calc.EffectUtils.putStringAndDecimal(
                    values_deductions_80c,
                    "extra_column_8",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_deductions_80c,
                        "extra_column_6",
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_deductions_80c, 
                            "extra_column_4", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_deductions_80c, 
                                "extra_column_2", 
                                app.calc.EffectUtils.putStringAndDecimal(
                                    values_deductions_80c,
                                    "additional_aps_contribution",
                                    app.calc.EffectUtils.putStringAndDecimal(
                                        values_deductions_80c,
                                        "home_loan_repayment_self",
                                        app.calc.EffectUtils.putStringAndDecimal(
                                            values_deductions_80c,
                                            "employer_nps_contribution",
                                            app.calc.EffectUtils.putStringAndDecimal(
                                                values_deductions_80c,
                                                "cntr_govt_employee_nps_tier2_contribution",
                                                app.calc.EffectUtils.putStringAndDecimal(
                                                    values_deductions_80c,
                                                    "tuition_fees",
                                                    app.calc.EffectUtils.putStringAndDecimal(
                                                        values_deductions_80c,
                                                        "lic_premium",
                                                        app.calc.EffectUtils.putStringAndDecimal(
                                                            values_deductions_80c,
                                                            "five_years_fd",
                                                            app.calc.EffectUtils.putStringAndDecimal(
                                                                values_deductions_80c,
                                                                "nsc_investment",
                                                                app.calc.EffectUtils.putStringAndDecimal(
                                                                    values_deductions_80c,
                                                                    "ssa_contribution",
                                                                    app.calc.EffectUtils.putDecimalForKeys(
                                                                        BigDecimal.ZERO, 
                                                                        values_deductions_80c,
                                                                        "epf_contribution",
                                                                        "vpf_contribution",
                                                                        "ppf_contribution"),
                                                                    BigDecimal.ZERO,
                                                                    "elss_contribution"),
                                                                BigDecimal.ZERO, 
                                                                "scss_investment"),
                                                            BigDecimal.ZERO, 
                                                            "ulip_contribution"),
                                                        BigDecimal.ZERO, 
                                                        "pension_premium"),
                                                    BigDecimal.ZERO, 
                                                    "employee_nps_contribution"),
                                                BigDecimal.ZERO, 
                                                "aps_contribution"),
                                            BigDecimal.ZERO, 
                                            "additional_nps_contribution"),
                                        BigDecimal.ZERO, 
                                        "other_deductions_80c"),
                                    BigDecimal.ZERO,
                                    "extra_column_1"),
                                BigDecimal.ZERO,
                                "extra_column_3"),
                            BigDecimal.ZERO,
                            "extra_column_5"),
                        BigDecimal.ZERO,
                        "extra_column_7"),
                    BigDecimal.ZERO,
                    "extra_column_9"));

            db.insert("table_it_deductions_80c", null, values_deductions_80c);

            ContentValues values_deductions_others = EffectUtils.toContentValues(
                    "financial_year", year);

            // BigDecimal.ZERO.toString() is "0", the same text as the literal "0" used for the
            // flag columns. As a result, every column of this row can be parsed by whichever
            // reader getDeductionsOthers applies to it.
            values_deductions_others.put("mediclaim_premium_family", BigDecimal.ZERO.toString());
            values_deductions_others.put("mediclaim_premium_parents", BigDecimal.ZERO.toString());
            values_deductions_others.put("preventive_health_checkup_cost", BigDecimal.ZERO.toString());
            // Disability flags are read back with Integer.parseInt, so they must hold plain
            // integer text. A value such as "0.0" or "" would throw NumberFormatException.
            values_deductions_others.put("self_physical_disability", "0");
            values_deductions_others.put("self_physical_disability_severe","0");
            values_deductions_others.put("dependents_physical_disability","0");
                
            // The innermost call passes a String "0" for dependents_physical_disability_severe and
            // BigDecimal.ZERO for medical_treatment_critical. The flag column gets integer text,
            // and the amount column gets a decimal value.
            app.calc.EffectUtils.putValues(
                values_deductions_others,
                "fd_rd_account_interest", 
                app.calc.EffectUtils.putStringAndDecimal(
                    values_deductions_others,
                    "donations_50_percent_allowed_with_limit", 
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_deductions_others, 
                        "donations_50_percent_allowed", 
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_deductions_others, 
                            "education_loan_interest", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_deductions_others,
                                "dependents_physical_disability_severe",
                                "0",
                                BigDecimal.ZERO,
                                "medical_treatment_critical"),
                            BigDecimal.ZERO, 
                            "donations_100_percent_allowed"),
                        BigDecimal.ZERO, 
                        "donations_100_percent_allowed_with_limit"),
                    BigDecimal.ZERO, 
                    "savings_account_interest"),
                BigDecimal.ZERO, 
                "home_loan_interest_self");
                
            // Seeded as "2" rather than "0". getDeductionsOthers reads it with Integer.parseInt,
            // so any replacement value must also be integer text.
            values_deductions_others.put("when_purchased_first_home", "2");
            values_deductions_others.put("fhb_loan_during_2016", "0");
            values_deductions_others.put("fhb_cost_lt_50_lakhs", "0");
            values_deductions_others.put("fhb_loan_lt_35_lakhs", "0");
            values_deductions_others.put("fhb_80eea_loan_after_2019", "0");

            // fhb_80eea_cost_lt_45_lakhs and electric_vehicle_loan_after_2019 are flags parsed as
            // integers and are seeded from the literal "0". The remaining keys in the chain are
            // amounts or spare columns. Across all the puts in this block, each of the 35 columns
            // of table_it_deductions_others is named once.
            app.calc.EffectUtils.putValues(
                values_deductions_others,
                "extra_column_9", 
                app.calc.EffectUtils.putStringAndDecimal(
                    values_deductions_others,
                    "extra_column_7", 
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_deductions_others,
                        "extra_column_5", 
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_deductions_others, 
                            "extra_column_3", 
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_deductions_others,
                                "extra_column_1",
                                app.calc.EffectUtils.putStringAndDecimal(
                                    values_deductions_others,
                                    "electric_vehicle_loan_interest",
                                    app.calc.EffectUtils.putStringAndDecimal(
                                        values_deductions_others,
                                        "fhb_80eea_cost_lt_45_lakhs",
                                        "0",
                                        BigDecimal.ZERO,
                                        "electric_vehicle_loan_after_2019"),
                                    BigDecimal.ZERO, 
                                    "other_deductions"),
                                BigDecimal.ZERO, 
                                "extra_column_2"),
                            BigDecimal.ZERO,
                            "extra_column_4"),
                        BigDecimal.ZERO,
                        "extra_column_6"),
                    BigDecimal.ZERO,
                    "extra_column_8"),
                BigDecimal.ZERO,
                "extra_column_10");
                
                // This insert must follow all the puts above. Any column not set by then stays
                // NULL, and a NULL passed to new BigDecimal or Integer.parseInt in
                // getDeductionsOthers fails.
                db.insert("table_it_deductions_others", null, values_deductions_others);
                
                ContentValues values_tax_paid = EffectUtils.toContentValues(
                    "financial_year", year);
            
                // Covers professional_tax_paid, tds_deducted, other_tax_paid, tax_relief and
                // extra_column_1 to extra_column_10, each named once.
                values_tax_paid.put(
                    "extra_column_10",
                    app.calc.EffectUtils.putStringAndDecimal(
                        values_tax_paid,
                        "extra_column_8",    
                        app.calc.EffectUtils.putStringAndDecimal(
                            values_tax_paid,
                            "extra_column_6",    
                            app.calc.EffectUtils.putStringAndDecimal(
                                values_tax_paid,
                                "extra_column_4",    
                                app.calc.EffectUtils.putStringAndDecimal(
                                    values_tax_paid,
                                    "extra_column_2",    
                                    app.calc.EffectUtils.putStringAndDecimal(
                                        values_tax_paid,
                                        "tax_relief",   
                                        app.calc.EffectUtils.putDecimalForKeys(
                                            BigDecimal.ZERO,
                                            values_tax_paid,
                                            "professional_tax_paid",
                                            "tds_deducted",
                                            "other_tax_paid"),
                                        BigDecimal.ZERO, 
                                        "extra_column_1"),
                                    BigDecimal.ZERO,
                                    "extra_column_3"),
                                BigDecimal.ZERO,
                                "extra_column_5"),
                            BigDecimal.ZERO,
                            "extra_column_7"),
                        BigDecimal.ZERO,
                        "extra_column_9"));
                        
                    db.insert("table_it_tax_paid", null, values_tax_paid);
            
        }
    }
    

    /**
     * Reads the business row for one year and returns its first two data columns as decimals. If
     * no row matches, moveToFirst returns false and getString throws. If several rows match, only
     * the first is read.
     */
    public Bounds2 getBusinessIncome(String financialYear){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
            "select * from table_it_income_business_profession where financial_year = ? ", 
            new String[] {financialYear});
        cursor.moveToFirst();
        Bounds2 result = new Bounds2(1);
        // Column 1 is income_from_business and column 2 is expenses_incurred_business, following
        // the CREATE TABLE order. For example, "125000.50" becomes a BigDecimal with scale 2. An
        // empty string throws NumberFormatException.
        result.lower = new BigDecimal(cursor.getString(1));
        result.upper = new BigDecimal(cursor.getString(2));
        cursor.close();
        return result;
    }
    
    /**
     * Maps table_it_deductions_others to a Ledger2 by column position. Index 0 is financial_year
     * and is skipped. Indexes 1 to 25 match the CREATE TABLE order exactly, from
     * mediclaim_premium_family to other_deductions. The extra columns at 26 to 35 are not read.
     */
    public Ledger2  getDeductionsOthers(String financialYear){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
            "select * from table_it_deductions_others where financial_year = ? ", 
            new String[] {financialYear});
        cursor.moveToFirst();
        Ledger2  result = new Ledger2 (5);
        result.mediclaimPremiumFamily = new BigDecimal(cursor.getString(1));
        result.mediclaimPremiumParents = new BigDecimal(cursor.getString(2));
        result.preventiveHealthCheckupCost = new BigDecimal(cursor.getString(3));
        // Indexes 4 to 7 are the four disability flag columns and are read as int, not BigDecimal.
        // A stored "1" yields 1, while "1.0" throws NumberFormatException.
        result.selfPhysicalDisability = Integer.parseInt(cursor.getString(4));
        result.selfPhysicalDisabilitySevere = Integer.parseInt(cursor.getString(5));
        result.dependentsPhysicalDisability = Integer.parseInt(cursor.getString(6));
        result.dependentsPhysicalDisabilitySevere = Integer.parseInt(cursor.getString(7));
        result.medicalTreatmentCritical = new BigDecimal(cursor.getString(8));
        result.educationLoanInterest = new BigDecimal(cursor.getString(9));
        result.donations100PercentAllowed = new BigDecimal(cursor.getString(10));
        result.donations50PercentAllowed = new BigDecimal(cursor.getString(11));
        result.donations100PercentAllowedWithLimit = new BigDecimal(cursor.getString(12));
        result.donations50PercentAllowedWithLimit = new BigDecimal(cursor.getString(13));
        result.savingsAccountInterest = new BigDecimal(cursor.getString(14));
        result.fdRdAccountInterest = new BigDecimal(cursor.getString(15));
        result.homeLoanInterestSelf = new BigDecimal(cursor.getString(16));
        // Indexes 17 to 23 are integer flags; whenPurchasedFirstHome is seeded as 2. Index 22 is
        // fhb_80eea_cost_lt_45_lakhs and index 23 is electric_vehicle_loan_after_2019.
        result.whenPurchasedFirstHome = Integer.parseInt(cursor.getString(17));
        result.fhbLoanDuring2016 = Integer.parseInt(cursor.getString(18));
        result.fhbCostLt50Lakhs = Integer.parseInt(cursor.getString(19));
        result.fhbLoanLt35Lakhs = Integer.parseInt(cursor.getString(20));
        result.fhb80eeaLoanAfter2019 = Integer.parseInt(cursor.getString(21));
        result.fhb80eeaCostLt45Lakhs = Integer.parseInt(cursor.getString(22));
        result.electricVehicleLoanAfter2019 = Integer.parseInt(cursor.getString(23));
        // Index 24 is the electric vehicle loan interest amount and index 25 is other_deductions.
        // Both are decimal strings.
        result.electricVehicleLoanInterest = new BigDecimal(cursor.getString(24));
        result.otherDeductions = new BigDecimal(cursor.getString(25));
        cursor.close();
        return result;
    }


    /**
     * Reads the same row and the same two columns as getBusinessIncome, but returns them as a
     * Pair2: minValue is column 1 and maxValue is column 2, where the FY 2020-21 screen and
     * calculation read them. It shares the same empty-result and parse rules.
     */
    public Pair2 getBusinessExpenses(String financialYear){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
            "select * from table_it_income_business_profession where financial_year = ? ", 
            new String[] {financialYear});
        cursor.moveToFirst();
        Pair2 result = new Pair2(6);
        result.minValue = new BigDecimal(cursor.getString(1));
        result.maxValue = new BigDecimal(cursor.getString(2));
        cursor.close();
        return result;
    }
    
    /**
     * Requires a personal-details row for the year. With no match, getString throws after
     * moveToFirst returns false.
     */
    public PersonalDetails getPersonalDetails(String financialYear){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
            "select * from table_it_personal_details where financial_year = ? ", 
            new String[] {financialYear});
        cursor.moveToFirst();
        PersonalDetails result = new PersonalDetails();
        // financialYear comes from the argument, not from column 0, so it always equals the value
        // that was queried.
        result.financialYear = financialYear;
        // Columns 1, 3 and 5 are indexes parsed as int and must be integer text, seeded as "0".
        // Columns 2, 4 and 6 are display text returned unchanged, so "" or NULL passes straight
        // through.
        result.categoryIndex = Integer.parseInt(cursor.getString(1));
        result.ageGroup = cursor.getString(2);
        result.metroIndex = Integer.parseInt(cursor.getString(3));
        result.residence = cursor.getString(4);
        result.childrenIndex = Integer.parseInt(cursor.getString(5));
        result.childrenCount = cursor.getString(6);	
        cursor.close();
        return result;
    }
    

    /**
     * Returns a Bounds2 built with argument 2, with columns 1 and 2 of the first matching
     * business/profession row as its minimum and maximum.
     */
    public Bounds2 loadBusinessIncome(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        // Columns are read by position from select *, so the table's column order is part of the
        // contract. Column 0 is never read by this method.
        final Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ",
                new String[] {year});
        final Bounds2 businessProfessionIncome;

        // Only the first matching row is used, and later rows for the same year are ignored. The
        // year must have at least one row, because getString is called on the cursor without
        // checking the result of moveToFirst.
        cursor.moveToFirst();
        businessProfessionIncome = new Bounds2(2);
        // The amount is parsed exactly from the stored text. For example, "12.50" keeps scale 2,
        // so it is not equals() to 12.5 even though compareTo returns 0. Null text throws
        // NullPointerException and empty or non-numeric text throws NumberFormatException.
        businessProfessionIncome.minValue = new BigDecimal(cursor.getString(1));
        businessProfessionIncome.maxValue = new BigDecimal(cursor.getString(2));

        cursor.close();
        return businessProfessionIncome;
    }



    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails4(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * Columns 1, 2 and 3 of the first matching property row map in order to tierOne, tierTwo and
     * tierFour.
     */
    public DiscountTiers loadPropertyIncome(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final DiscountTiers propertyIncome;

        cursor.moveToFirst();
        // The constructor argument is the only difference from loadPropertyIncome4, which passes
        // 1.
        propertyIncome = new DiscountTiers(0);
        propertyIncome.tierOne = new BigDecimal(cursor.getString(1));
        propertyIncome.tierTwo = new BigDecimal(cursor.getString(2));
        propertyIncome.tierFour = new BigDecimal(cursor.getString(3));

        cursor.close();
        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails5(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * This reads the same three property columns as loadPropertyIncome, storing them in first,
     * second and fourth of a Quad built with 4.
     */
    public Quad loadPropertyIncome2(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final Quad propertyIncome;

        cursor.moveToFirst();
        propertyIncome = new Quad(4);
        propertyIncome.first = new BigDecimal(cursor.getString(1));
        propertyIncome.second = new BigDecimal(cursor.getString(2));
        propertyIncome.fourth = new BigDecimal(cursor.getString(3));

        cursor.close();
        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails6(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * This reads the same three property columns into rateA, rateB and rateC of a RateTable built
     * with 0.
     */
    public RateTable loadPropertyIncome3(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final RateTable propertyIncome;

        cursor.moveToFirst();
        propertyIncome = new RateTable(0);
        propertyIncome.rateA = new BigDecimal(cursor.getString(1));
        propertyIncome.rateB = new BigDecimal(cursor.getString(2));
        propertyIncome.rateC = new BigDecimal(cursor.getString(3));

        cursor.close();
        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails7(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * The column mapping is identical to loadPropertyIncome, but the DiscountTiers is constructed
     * with 1.
     */
    public DiscountTiers loadPropertyIncome4(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_property where financial_year = ? ",
                new String[] {year});
        final DiscountTiers propertyIncome;

        cursor.moveToFirst();
        propertyIncome = new DiscountTiers(1);
        propertyIncome.tierOne = new BigDecimal(cursor.getString(1));
        propertyIncome.tierTwo = new BigDecimal(cursor.getString(2));
        propertyIncome.tierFour = new BigDecimal(cursor.getString(3));

        cursor.close();
        return propertyIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails8(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * This differs from loadBusinessProfessionIncome only in the constructor argument, 8 instead
     * of 7. Both read the same columns 1 and 2 into minValue and maxValue.
     */
    public Pair2 loadBusinessProfessionIncome2(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ",
                new String[] {year});
        final Pair2 businessProfessionIncome;

        cursor.moveToFirst();
        businessProfessionIncome = new Pair2(8);
        businessProfessionIncome.minValue = new BigDecimal(cursor.getString(1));
        businessProfessionIncome.maxValue = new BigDecimal(cursor.getString(2));

        cursor.close();
        return businessProfessionIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails3(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * Columns 1 and 2 of the first matching row become minValue and maxValue. The method does not
     * check that minValue is at most maxValue.
     */
    public Pair2 loadBusinessProfessionIncome(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ",
                new String[] {year});
        final Pair2 businessProfessionIncome;

        cursor.moveToFirst();
        businessProfessionIncome = new Pair2(7);
        businessProfessionIncome.minValue = new BigDecimal(cursor.getString(1));
        businessProfessionIncome.maxValue = new BigDecimal(cursor.getString(2));

        cursor.close();
        return businessProfessionIncome;
    }

    /**
     * Same query and field mapping as loadPersonalDetails.
     */
    public PersonalDetails loadPersonalDetails2(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        personalDetails.financialYear = year;
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * Builds the personal details for one year from the first matching row. The seven numbered
     * variants of this method run the same query and fill the same fields the same way.
     */
    public PersonalDetails loadPersonalDetails(final String year) {
        final SQLiteDatabase database = getReadableDatabase();

        // Expected layout is codes in columns 1, 3 and 5 and names in columns 2, 4 and 6. Column 0
        // is not read.
        final Cursor cursor = database.rawQuery("select * from table_it_personal_details where financial_year = ? ", new String[] {year});
        final PersonalDetails personalDetails;

        cursor.moveToFirst();
        personalDetails = new PersonalDetails();
        // The year comes from the argument, not from the row, so it matches the query key exactly.
        personalDetails.financialYear = year;
        // Codes must be integer text within int range. Null, decimal or out-of-range text throws
        // NumberFormatException.
        personalDetails.categoryIndex = Integer.parseInt(cursor.getString(1));
        // Names are taken as stored and can be null when the column is NULL.
        personalDetails.ageGroup = cursor.getString(2);
        personalDetails.metroIndex = Integer.parseInt(cursor.getString(3));
        personalDetails.residence = cursor.getString(4);
        personalDetails.childrenIndex = Integer.parseInt(cursor.getString(5));
        personalDetails.childrenCount = cursor.getString(6);

        cursor.close();
        return personalDetails;
    }

    /**
     * Builds one object per row matching the year, choosing the record type from capitalGainsVariant. The raw
     * ArrayList's element type therefore depends on the variant, and callers must cast elements to the
     * matching class.
     */
    public ArrayList loadCapitalGains(final String year) {
        final ArrayList items;
        final SQLiteDatabase database = getReadableDatabase();
        // The year is passed as a bound argument rather than concatenated into the SQL, so quotes
        // in it cannot change the query.
        final Cursor cursor = database.rawQuery("select * from table_it_income_capital_gains where financial_year = ? ", new String[] {year});

        // Variants 0 to 8 each pick a class. Any other value, negative ones included, falls through
        // to the default branch and yields Period2 objects.
        switch (capitalGainsVariant) {
            case 0:
                items = new ArrayList<TransactionRecord>();
                // With no matching row, moveToFirst returns false and an empty list comes back
                // rather than null.
                if (cursor.moveToFirst()) {
                    do {
                        final TransactionRecord subtype = new TransactionRecord();
                        // Column 1 is never read in any branch; the year argument fills that field
                        // instead, so every element carries exactly the string that was queried.
                        subtype.sequence = cursor.getInt(0);
                        subtype.reference = year;
                        subtype.status = Integer.parseInt(cursor.getString(2));
                        subtype.memo = cursor.getString(3);
                        // parseDouble accepts forms like "1e3" as well as plain decimals. Null
                        // text throws NullPointerException and non-numeric text throws
                        // NumberFormatException, which aborts the whole list.
                        subtype.ratio = Double.parseDouble(cursor.getString(4));
                        subtype.principal = new BigDecimal(cursor.getString(5));
                        subtype.payment = new BigDecimal(cursor.getString(6));
                        // Columns 7, 9 and 12 go through DateFormats.parse in every branch, so
                        // those columns must hold text in the format that method expects.
                        subtype.createdDate = DateFormats.parse(cursor.getString(7));
                        subtype.commission = new BigDecimal(cursor.getString(8));
                        subtype.dueDate = DateFormats.parse(cursor.getString(9));
                        subtype.balance = new BigDecimal(cursor.getString(10));
                        subtype.surcharge = new BigDecimal(cursor.getString(11));
                        subtype.postedDate = DateFormats.parse(cursor.getString(12));
                        subtype.penalty = new BigDecimal(cursor.getString(13));
                        items.add(subtype);
                    } while (cursor.moveToNext());
                }
                break;
            case 1:
                // Reads the same columns into the same field names as the default branch, but
                // builds Snapshot4 rather than Period2.
                items = new ArrayList<Snapshot4>();
                if (cursor.moveToFirst()) {
                    do {
                        final Snapshot4 snapshot4 = new Snapshot4();
                        snapshot4.id = cursor.getInt(0);
                        snapshot4.financialYear = year;
                        snapshot4.assetTypeIndex = Integer.parseInt(cursor.getString(2));
                        snapshot4.assetType = cursor.getString(3);
                        snapshot4.unitCount = Double.parseDouble(cursor.getString(4));
                        snapshot4.purchasePrice = new BigDecimal(cursor.getString(5));
                        snapshot4.purchaseExpenses = new BigDecimal(cursor.getString(6));
                        snapshot4.purchaseDate = DateFormats.parse(cursor.getString(7));
                        snapshot4.improvementPrice = new BigDecimal(cursor.getString(8));
                        snapshot4.improvementDate = DateFormats.parse(cursor.getString(9));
                        snapshot4.soldPrice = new BigDecimal(cursor.getString(10));
                        snapshot4.soldExpenses = new BigDecimal(cursor.getString(11));
                        snapshot4.soldDate = DateFormats.parse(cursor.getString(12));
                        snapshot4.fairMarketValue = new BigDecimal(cursor.getString(13));
                        items.add(snapshot4);
                    } while (cursor.moveToNext());
                }
                break;
            case 2:
                items = new ArrayList<Transaction>();
                if (cursor.moveToFirst()) {
                    do {
                        final Transaction transaction = new Transaction();
                        transaction.type = cursor.getInt(0);
                        transaction.name = year;
                        transaction.status = Integer.parseInt(cursor.getString(2));
                        transaction.reference = cursor.getString(3);
                        transaction.rate = Double.parseDouble(cursor.getString(4));
                        transaction.minimum = new BigDecimal(cursor.getString(5));
                        transaction.maximum = new BigDecimal(cursor.getString(6));
                        transaction.startDate = DateFormats.parse(cursor.getString(7));
                        transaction.total = new BigDecimal(cursor.getString(8));
                        transaction.dueDate = DateFormats.parse(cursor.getString(9));
                        transaction.amount = new BigDecimal(cursor.getString(10));
                        transaction.balance = new BigDecimal(cursor.getString(11));
                        transaction.endDate = DateFormats.parse(cursor.getString(12));
                        transaction.fee = new BigDecimal(cursor.getString(13));
                        items.add(transaction);
                    } while (cursor.moveToNext());
                }
                break;
            case 3:
                items = new ArrayList<Record>();
                if (cursor.moveToFirst()) {
                    do {
                        final Record record = new Record();
                        record.kind = cursor.getInt(0);
                        record.label = year;
                        record.sequence = Integer.parseInt(cursor.getString(2));
                        record.memo = cursor.getString(3);
                        record.ratio = Double.parseDouble(cursor.getString(4));
                        record.low = new BigDecimal(cursor.getString(5));
                        record.high = new BigDecimal(cursor.getString(6));
                        record.openedAt = DateFormats.parse(cursor.getString(7));
                        record.peak = new BigDecimal(cursor.getString(8));
                        record.updatedAt = DateFormats.parse(cursor.getString(9));
                        record.opening = new BigDecimal(cursor.getString(10));
                        record.closing = new BigDecimal(cursor.getString(11));
                        record.closedAt = DateFormats.parse(cursor.getString(12));
                        record.average = new BigDecimal(cursor.getString(13));
                        items.add(record);
                    } while (cursor.moveToNext());
                }
                break;
            case 4:
                // Column 4 is parsed as an integer here, so text such as "1.5" that the
                // double-parsing branches accept throws NumberFormatException. Column 13 is not
                // read.
                items = new ArrayList<Record2>();
                if (cursor.moveToFirst()) {
                    do {
                        final Record2 record2 = new Record2();
                        record2.recordId = cursor.getInt(0);
                        record2.financialYear = year;
                        record2.sequenceNo = Integer.parseInt(cursor.getString(2));
                        record2.description = cursor.getString(3);
                        record2.categoryId = Integer.parseInt(cursor.getString(4));
                        record2.principal = new BigDecimal(cursor.getString(5));
                        record2.outstandingAmount = new BigDecimal(cursor.getString(6));
                        record2.openedDate = DateFormats.parse(cursor.getString(7));
                        record2.residual = new BigDecimal(cursor.getString(8));
                        record2.closedDate = DateFormats.parse(cursor.getString(9));
                        record2.deficit = new BigDecimal(cursor.getString(10));
                        record2.stampDuty = new BigDecimal(cursor.getString(11));
                        record2.updatedDate = DateFormats.parse(cursor.getString(12));
                        items.add(record2);
                    } while (cursor.moveToNext());
                }
                break;
            case 5:
                // Column 4 is parsed as an integer and column 13 is not read. Rows may therefore
                // carry fewer columns in this branch than in branches that read up to 13.
                items = new ArrayList<Property>();
                if (cursor.moveToFirst()) {
                    do {
                        final Property property = new Property();
                        property.bedrooms = cursor.getInt(0);
                        property.address = year;
                        property.yearBuilt = Integer.parseInt(cursor.getString(2));
                        property.type = cursor.getString(3);
                        property.units = Integer.parseInt(cursor.getString(4));
                        property.purchasePrice = new BigDecimal(cursor.getString(5));
                        property.salePrice = new BigDecimal(cursor.getString(6));
                        property.purchaseDate = DateFormats.parse(cursor.getString(7));
                        property.closingCosts = new BigDecimal(cursor.getString(8));
                        property.lastPaymentDate = DateFormats.parse(cursor.getString(9));
                        property.loanAmount = new BigDecimal(cursor.getString(10));
                        property.downPayment = new BigDecimal(cursor.getString(11));
                        property.saleDate = DateFormats.parse(cursor.getString(12));
                        items.add(property);
                    } while (cursor.moveToNext());
                }
                break;
            case 6:
                // Column 4 is parsed as an integer here, unlike options 0 to 3 and 8, which parse
                // it as a double.
                items = new ArrayList<ReportRecord>();
                if (cursor.moveToFirst()) {
                    do {
                        final ReportRecord reportRecord = new ReportRecord();
                        reportRecord.reportId = cursor.getInt(0);
                        reportRecord.title = year;
                        reportRecord.pageCount = Integer.parseInt(cursor.getString(2));
                        reportRecord.footer = cursor.getString(3);
                        reportRecord.rowCount = Integer.parseInt(cursor.getString(4));
                        reportRecord.total = new BigDecimal(cursor.getString(5));
                        reportRecord.average = new BigDecimal(cursor.getString(6));
                        reportRecord.startDate = DateFormats.parse(cursor.getString(7));
                        reportRecord.variance = new BigDecimal(cursor.getString(8));
                        reportRecord.generatedDate = DateFormats.parse(cursor.getString(9));
                        reportRecord.minimum = new BigDecimal(cursor.getString(10));
                        reportRecord.maximum = new BigDecimal(cursor.getString(11));
                        reportRecord.endDate = DateFormats.parse(cursor.getString(12));
                        reportRecord.median = new BigDecimal(cursor.getString(13));
                        items.add(reportRecord);
                    } while (cursor.moveToNext());
                }
                break;
            case 7:
                // Column 4 is parsed as an integer here, as in options 4 to 6.
                items = new ArrayList<ScheduleRecord>();
                if (cursor.moveToFirst()) {
                    do {
                        final ScheduleRecord scheduleRecord = new ScheduleRecord();
                        scheduleRecord.scheduleId = cursor.getInt(0);
                        scheduleRecord.scheduleName = year;
                        scheduleRecord.runCount = Integer.parseInt(cursor.getString(2));
                        scheduleRecord.cycleName = cursor.getString(3);
                        scheduleRecord.cycleLength = Integer.parseInt(cursor.getString(4));
                        scheduleRecord.cycleAmount = new BigDecimal(cursor.getString(5));
                        scheduleRecord.cycleTotal = new BigDecimal(cursor.getString(6));
                        scheduleRecord.nextRun = DateFormats.parse(cursor.getString(7));
                        scheduleRecord.cycleBalance = new BigDecimal(cursor.getString(8));
                        scheduleRecord.createdOn = DateFormats.parse(cursor.getString(9));
                        scheduleRecord.cycleRate = new BigDecimal(cursor.getString(10));
                        scheduleRecord.cycleFee = new BigDecimal(cursor.getString(11));
                        scheduleRecord.lastRun = DateFormats.parse(cursor.getString(12));
                        scheduleRecord.cycleCredit = new BigDecimal(cursor.getString(13));
                        items.add(scheduleRecord);
                    } while (cursor.moveToNext());
                }
                break;
            case 8:
                items = new ArrayList<Statement3>();
                if (cursor.moveToFirst()) {
                    do {
                        final Statement3 statement3 = new Statement3();
                        statement3.id = new BigDecimal(cursor.getInt(0));
                        statement3.financialYear = year;
                        statement3.assetTypeIndex = Integer.parseInt(cursor.getString(2));
                        statement3.assetType = cursor.getString(3);
                        statement3.noOfUnits = Double.parseDouble(cursor.getString(4));
                        statement3.purchasePrice = new BigDecimal(cursor.getString(5));
                        statement3.purchaseExpenses = new BigDecimal(cursor.getString(6));
                        statement3.purchaseDate = DateFormats.parse(cursor.getString(7));
                        statement3.improvementPrice = new BigDecimal(cursor.getString(8));
                        statement3.improvementDate = DateFormats.parse(cursor.getString(9));
                        statement3.soldPrice = new BigDecimal(cursor.getString(10));
                        statement3.soldExpenses = new BigDecimal(cursor.getString(11));
                        statement3.soldDate = DateFormats.parse(cursor.getString(12));
                        statement3.fairMarketValue = new BigDecimal(cursor.getString(13));
                        items.add(statement3);
                    } while (cursor.moveToNext());
                }
                break;
            default:
                // This branch serves every variant outside 0 to 8. The list is untyped, but only
                // Period2 objects are added to it.
                items = new ArrayList();
                if (cursor.moveToFirst()) {
                    do {
                        final Period2 period2 = new Period2();
                        period2.id = new BigDecimal(cursor.getInt(0));
                        period2.financialYear = year;
                        period2.assetTypeIndex = Integer.parseInt(cursor.getString(2));
                        period2.assetType = cursor.getString(3);
                        period2.noOfUnits = Double.parseDouble(cursor.getString(4));
                        period2.purchasePrice = new BigDecimal(cursor.getString(5));
                        period2.purchaseExpenses = new BigDecimal(cursor.getString(6));
                        period2.purchaseDate = DateFormats.parse(cursor.getString(7));
                        period2.improvementPrice = new BigDecimal(cursor.getString(8));
                        period2.improvementDate = DateFormats.parse(cursor.getString(9));
                        period2.soldPrice = new BigDecimal(cursor.getString(10));
                        period2.soldExpenses = new BigDecimal(cursor.getString(11));
                        period2.soldDate = DateFormats.parse(cursor.getString(12));
                        period2.fairMarketValue = new BigDecimal(cursor.getString(13));
                        items.add(period2);
                    } while (cursor.moveToNext());
                }
                break;
        }

        // The list may be empty but is never null, because every branch assigns items before the
        // switch ends.
        cursor.close();
        return items;
    }

    public Breakdown readDeductions80cAlt5(final String financialYear) {
        // The first call may create or upgrade the database through this helper's callbacks, and
        // later calls reuse the open database.
        SQLiteDatabase openDatabase = getReadableDatabase();
        // financialYear is bound as a query argument, so it is matched as text exactly as given
        // and needs no quoting.
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        // If no row matches the year, moveToFirst returns false and the first getString call
        // throws, so callers must ask only for a year that has a row. If several rows match, only
        // the first is read.
        cursor.moveToFirst();
        // The constructor argument is the only difference between this reader and
        // readDeductions80cAlt1, which passes 0. Both read columns 1 to 17 into the same fields.
        Breakdown envelope = new Breakdown(1);
        // Each of columns 1 to 17 must hold numeric text. A NULL column or non-numeric text makes
        // the constructor throw, and no partly filled object is returned.
        envelope.amount01 = new BigDecimal(cursor.getString(1));
        envelope.amount02 = new BigDecimal(cursor.getString(2));
        envelope.amount03 = new BigDecimal(cursor.getString(3));
        envelope.amount04 = new BigDecimal(cursor.getString(4));
        envelope.amount05 = new BigDecimal(cursor.getString(5));
        envelope.amount06 = new BigDecimal(cursor.getString(6));
        envelope.amount07 = new BigDecimal(cursor.getString(7));
        envelope.amount08 = new BigDecimal(cursor.getString(8));
        envelope.amount09 = new BigDecimal(cursor.getString(9));
        envelope.amount10 = new BigDecimal(cursor.getString(10));
        envelope.amount11 = new BigDecimal(cursor.getString(11));
        envelope.amount12 = new BigDecimal(cursor.getString(12));
        envelope.amount13 = new BigDecimal(cursor.getString(13));
        envelope.amount14 = new BigDecimal(cursor.getString(14));
        envelope.amount15 = new BigDecimal(cursor.getString(15));
        envelope.amount16 = new BigDecimal(cursor.getString(16));
        envelope.amount17 = new BigDecimal(cursor.getString(17));
        cursor.close();
        return envelope;
    }

    public Breakdown readDeductions80cAlt1(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Breakdown envelope = new Breakdown(0);
        envelope.amount01 = new BigDecimal(cursor.getString(1));
        envelope.amount02 = new BigDecimal(cursor.getString(2));
        envelope.amount03 = new BigDecimal(cursor.getString(3));
        envelope.amount04 = new BigDecimal(cursor.getString(4));
        envelope.amount05 = new BigDecimal(cursor.getString(5));
        envelope.amount06 = new BigDecimal(cursor.getString(6));
        envelope.amount07 = new BigDecimal(cursor.getString(7));
        envelope.amount08 = new BigDecimal(cursor.getString(8));
        envelope.amount09 = new BigDecimal(cursor.getString(9));
        envelope.amount10 = new BigDecimal(cursor.getString(10));
        envelope.amount11 = new BigDecimal(cursor.getString(11));
        envelope.amount12 = new BigDecimal(cursor.getString(12));
        envelope.amount13 = new BigDecimal(cursor.getString(13));
        envelope.amount14 = new BigDecimal(cursor.getString(14));
        envelope.amount15 = new BigDecimal(cursor.getString(15));
        envelope.amount16 = new BigDecimal(cursor.getString(16));
        envelope.amount17 = new BigDecimal(cursor.getString(17));
        cursor.close();
        return envelope;
    }

    public Totals3 readDeductions80cAlt6(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // The Totals3 readers differ only in the constructor argument: readDeductions80cBase
        // passes 0, Alt4 1, Alt6 2, Alt7 3, Alt8 4, Alt9 5 and Alt10 6. All of them read columns 1
        // to 20, so table_it_deductions_80c needs at least 21 columns for these calls to succeed.
        Totals3 envelope = new Totals3(2);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        cursor.close();
        return envelope;
    }

    public Totals3 readDeductions80cAlt7(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(3);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        cursor.close();
        return envelope;
    }

    public Metrics2 readDeductions80cAlt3(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // Reads columns 1 to 18 of the same row: one more than the Breakdown readers and two fewer
        // than the Totals3 readers.
        Metrics2 envelope = new Metrics2();
        envelope.metricA = new BigDecimal(cursor.getString(1));
        envelope.metricB = new BigDecimal(cursor.getString(2));
        envelope.metricC = new BigDecimal(cursor.getString(3));
        envelope.metricD = new BigDecimal(cursor.getString(4));
        envelope.metricE = new BigDecimal(cursor.getString(5));
        envelope.metricF = new BigDecimal(cursor.getString(6));
        envelope.metricG = new BigDecimal(cursor.getString(7));
        envelope.metricH = new BigDecimal(cursor.getString(8));
        envelope.metricI = new BigDecimal(cursor.getString(9));
        envelope.metricJ = new BigDecimal(cursor.getString(10));
        envelope.metricK = new BigDecimal(cursor.getString(11));
        envelope.metricL = new BigDecimal(cursor.getString(12));
        envelope.metricM = new BigDecimal(cursor.getString(13));
        // The field letters do not follow column order here. metricO through metricR take columns
        // 14 to 17, and metricN takes column 18, so keep this mapping when adding or moving
        // fields.
        envelope.metricO = new BigDecimal(cursor.getString(14));
        envelope.metricP = new BigDecimal(cursor.getString(15));
        envelope.metricQ = new BigDecimal(cursor.getString(16));
        envelope.metricR = new BigDecimal(cursor.getString(17));
        envelope.metricN = new BigDecimal(cursor.getString(18));
        cursor.close();
        return envelope;
    }

    public Totals3 readDeductions80cAlt4(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(1);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        cursor.close();
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt5(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // The DiscountTiers readers for table_it_income_property differ only in the constructor
        // argument: Alt1 passes 2, Alt2 3, Alt3 4, Alt4 5 and Alt5 6.
        DiscountTiers envelope = new DiscountTiers(6);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        // Only tierOne, tierTwo and tierFour are set, and column 3 feeds tierFour. Every
        // DiscountTiers reader fills the same three fields from the same columns.
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        cursor.close();
        return envelope;
    }

    public YearlyTotals readOtherSourcesAlt3(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        YearlyTotals envelope = new YearlyTotals(0);
        // Reads columns 1 to 7 of table_it_income_other_sources. readOtherSourcesAlt4 reads the
        // same columns into the same fields and differs only by passing 1 instead of 0.
        envelope.yearOne = new BigDecimal(cursor.getString(1));
        envelope.yearTwo = new BigDecimal(cursor.getString(2));
        envelope.yearThree = new BigDecimal(cursor.getString(3));
        envelope.yearFour = new BigDecimal(cursor.getString(4));
        envelope.yearFive = new BigDecimal(cursor.getString(5));
        envelope.yearSix = new BigDecimal(cursor.getString(6));
        envelope.yearSeven = new BigDecimal(cursor.getString(7));
        cursor.close();
        return envelope;
    }

    public Yield readOtherSourcesAlt2(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Yield envelope = new Yield(2);
        // Uses the same table as the YearlyTotals readers, but only columns 1 to 5 are read into
        // this shape. Columns beyond 5 are ignored here.
        envelope.principal = new BigDecimal(cursor.getString(1));
        envelope.interest = new BigDecimal(cursor.getString(2));
        envelope.fees = new BigDecimal(cursor.getString(3));
        envelope.other = new BigDecimal(cursor.getString(4));
        envelope.tax = new BigDecimal(cursor.getString(5));
        cursor.close();
        return envelope;
    }

    public RateTable readOtherSourcesAlt1(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        RateTable envelope = new RateTable(4);
        envelope.rateA = new BigDecimal(cursor.getString(1));
        // This reader puts column 2 into rateC and column 3 into rateB. readIncomePropertyBase
        // maps the same positions the other way round, so each table keeps its own mapping.
        envelope.rateC = new BigDecimal(cursor.getString(2));
        envelope.rateB = new BigDecimal(cursor.getString(3));
        cursor.close();
        return envelope;
    }

    public YearlyTotals readOtherSourcesAlt4(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        YearlyTotals envelope = new YearlyTotals(1);
        envelope.yearOne = new BigDecimal(cursor.getString(1));
        envelope.yearTwo = new BigDecimal(cursor.getString(2));
        envelope.yearThree = new BigDecimal(cursor.getString(3));
        envelope.yearFour = new BigDecimal(cursor.getString(4));
        envelope.yearFive = new BigDecimal(cursor.getString(5));
        envelope.yearSix = new BigDecimal(cursor.getString(6));
        envelope.yearSeven = new BigDecimal(cursor.getString(7));
        cursor.close();
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt3(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(4);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        cursor.close();
        return envelope;
    }

    public PersonalDetails readPersonalDetails(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_personal_details where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        PersonalDetails envelope = new PersonalDetails();
        // The year is copied from the argument, not read from the row.
        envelope.financialYear = financialYear;
        // The three index columns go through Integer.parseInt, which throws on a NULL column or
        // on non-integer text such as "30.0".
        envelope.categoryIndex = Integer.parseInt(cursor.getString(1));
        // The three text columns are taken as stored, with no parsing or check.
        envelope.ageGroup = cursor.getString(2);
        envelope.metroIndex = Integer.parseInt(cursor.getString(3));
        envelope.residence = cursor.getString(4);
        envelope.childrenIndex = Integer.parseInt(cursor.getString(5));
        envelope.childrenCount = cursor.getString(6);
        cursor.close();
        return envelope;
    }

    public Totals3 readDeductions80cBase(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(0);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        cursor.close();
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt2(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(3);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        cursor.close();
        return envelope;
    }

    public Totals3 readDeductions80cAlt9(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(5);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        cursor.close();
        return envelope;
    }

    public RateTable readIncomePropertyBase(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // Reads columns 1 to 3 of table_it_income_property in the order A, B, C. These are the
        // same three columns the DiscountTiers readers use.
        RateTable envelope = new RateTable(3);
        envelope.rateA = new BigDecimal(cursor.getString(1));
        envelope.rateB = new BigDecimal(cursor.getString(2));
        envelope.rateC = new BigDecimal(cursor.getString(3));
        cursor.close();
        return envelope;
    }

    public Totals3 readDeductions80cAlt8(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(4);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        cursor.close();
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt4(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(5);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        cursor.close();
        return envelope;
    }

    public DiscountTiers readIncomePropertyAlt1(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_property where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        DiscountTiers envelope = new DiscountTiers(2);
        envelope.tierOne = new BigDecimal(cursor.getString(1));
        envelope.tierTwo = new BigDecimal(cursor.getString(2));
        envelope.tierFour = new BigDecimal(cursor.getString(3));
        cursor.close();
        return envelope;
    }

    public ComputedAmounts readOtherSourcesAlt5(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_income_other_sources where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        // Reads columns 1 to 6 of table_it_income_other_sources. Each must parse as a number, or
        // the call throws before returning.
        ComputedAmounts envelope = new ComputedAmounts(2);
        envelope.amountA = new BigDecimal(cursor.getString(1));
        envelope.amountB = new BigDecimal(cursor.getString(2));
        envelope.amountC = new BigDecimal(cursor.getString(3));
        envelope.amountD = new BigDecimal(cursor.getString(4));
        // amountF takes column 5 and amountE takes column 6, so the field letters are not in
        // column order.
        envelope.amountF = new BigDecimal(cursor.getString(5));
        envelope.amountE = new BigDecimal(cursor.getString(6));
        cursor.close();
        return envelope;
    }

    public Totals3 readDeductions80cAlt10(final String financialYear) {
        SQLiteDatabase openDatabase = getReadableDatabase();
        String query = "select * from table_it_deductions_80c where financial_year = ? ";
        Cursor cursor = openDatabase.rawQuery(query, new String[] {financialYear});
        cursor.moveToFirst();
        Totals3 envelope = new Totals3(6);
        envelope.cost = new BigDecimal(cursor.getString(1));
        envelope.value = new BigDecimal(cursor.getString(2));
        envelope.income = new BigDecimal(cursor.getString(3));
        envelope.expense = new BigDecimal(cursor.getString(4));
        envelope.profit = new BigDecimal(cursor.getString(5));
        envelope.cashFlow = new BigDecimal(cursor.getString(6));
        envelope.equity = new BigDecimal(cursor.getString(7));
        envelope.debt = new BigDecimal(cursor.getString(8));
        envelope.balance = new BigDecimal(cursor.getString(9));
        envelope.interest = new BigDecimal(cursor.getString(10));
        envelope.principal = new BigDecimal(cursor.getString(11));
        envelope.tax = new BigDecimal(cursor.getString(12));
        envelope.fees = new BigDecimal(cursor.getString(13));
        envelope.deposit = new BigDecimal(cursor.getString(14));
        envelope.rent = new BigDecimal(cursor.getString(15));
        envelope.vacancy = new BigDecimal(cursor.getString(16));
        envelope.maintenance = new BigDecimal(cursor.getString(17));
        envelope.reserve = new BigDecimal(cursor.getString(18));
        envelope.net = new BigDecimal(cursor.getString(19));
        envelope.gain = new BigDecimal(cursor.getString(20));
        cursor.close();
        return envelope;
    }

    /**
     * Loads three amounts from one financial year's other-sources income row into a RateTable
     * built with 1. The query and mapping are the same as in loadOtherIncomeShortTwo; only the
     * constructor argument differs.
     */
    public RateTable loadOtherIncomeShort(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        // Every loader here needs a row for the given year. moveToFirst returns false on an empty
        // result and that value is not checked, so with no row the cursor has no current row and
        // the first getString call throws rather than yielding zeros.
        rawQuery.moveToFirst();
        RateTable rateTable = new RateTable(1);
        // Columns are read by position from select *, so the table's column order is part of the
        // contract, and column 0 is never read. Each read column must hold decimal text. SQL NULL
        // comes back as null, which new BigDecimal rejects, and text such as "" or "abc" throws
        // NumberFormatException.
        rateTable.rateA = new BigDecimal(rawQuery.getString(1));
        // Column 2 goes to rateC and column 3 to rateB, not in letter order, so rateB holds the
        // third column.
        rateTable.rateC = new BigDecimal(rawQuery.getString(2));
        rateTable.rateB = new BigDecimal(rawQuery.getString(3));
        rawQuery.close();
        return rateTable;
    }

    /**
     * Looks up one loan's settings by exact loan_name and copies the name back from column 0. If
     * several rows share the name, only the first is read.
     */
    public LoanSettings loadLoanSettings(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_loan_settings where loan_name = ? ", new String[]{str});
        rawQuery.moveToFirst();
        LoanSettings loanSettings = new LoanSettings();
        loanSettings.loanName = rawQuery.getString(0);
        // Both settings are stored as text and parsed with Integer.parseInt. A null, blank or
        // non-integer value throws, and so does one beyond int range such as "3000000000".
        loanSettings.extraRepaymentsEffect = Integer.parseInt(rawQuery.getString(1));
        loanSettings.interestRateChangesEffect = Integer.parseInt(rawQuery.getString(2));
        return loanSettings;
    }

    /**
     * Reads other-sources columns 1 to 7, so that table needs at least 8 columns, while the
     * RateTable loaders read only columns 1 to 3.
     */
    public YearlyTotals loadOtherIncomeFull(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        YearlyTotals yearlyTotals = new YearlyTotals(2);
        yearlyTotals.yearOne = new BigDecimal(rawQuery.getString(1));
        yearlyTotals.yearTwo = new BigDecimal(rawQuery.getString(2));
        yearlyTotals.yearThree = new BigDecimal(rawQuery.getString(3));
        yearlyTotals.yearFour = new BigDecimal(rawQuery.getString(4));
        yearlyTotals.yearFive = new BigDecimal(rawQuery.getString(5));
        yearlyTotals.yearSix = new BigDecimal(rawQuery.getString(6));
        yearlyTotals.yearSeven = new BigDecimal(rawQuery.getString(7));
        rawQuery.close();
        return yearlyTotals;
    }

    /**
     * Reads tax-paid columns 1 to 4 into first to fourth. All the Quad loaders run the same query
     * and differ only in the constructor argument.
     */
    public Quad loadTaxPaidZero(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(0);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return quad;
    }

    /**
     * Same as loadOtherIncomeShort, including the rateC and rateB order, except for the RateTable
     * constructor argument.
     */
    public RateTable loadOtherIncomeShortTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        RateTable rateTable = new RateTable(2);
        rateTable.rateA = new BigDecimal(rawQuery.getString(1));
        rateTable.rateC = new BigDecimal(rawQuery.getString(2));
        rateTable.rateB = new BigDecimal(rawQuery.getString(3));
        rawQuery.close();
        return rateTable;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 1.
     */
    public Quad loadTaxPaidOne(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(1);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return quad;
    }

    /**
     * Same as loadOtherIncomeFull except for the YearlyTotals constructor argument.
     */
    public YearlyTotals loadOtherIncomeFullThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        YearlyTotals yearlyTotals = new YearlyTotals(3);
        yearlyTotals.yearOne = new BigDecimal(rawQuery.getString(1));
        yearlyTotals.yearTwo = new BigDecimal(rawQuery.getString(2));
        yearlyTotals.yearThree = new BigDecimal(rawQuery.getString(3));
        yearlyTotals.yearFour = new BigDecimal(rawQuery.getString(4));
        yearlyTotals.yearFive = new BigDecimal(rawQuery.getString(5));
        yearlyTotals.yearSix = new BigDecimal(rawQuery.getString(6));
        yearlyTotals.yearSeven = new BigDecimal(rawQuery.getString(7));
        rawQuery.close();
        return yearlyTotals;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 2.
     */
    public Quad loadTaxPaidTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(2);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return quad;
    }

    /**
     * Same as loadOtherIncomeFull except for the YearlyTotals constructor argument.
     */
    public YearlyTotals loadOtherIncomeFullFour(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_other_sources where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        YearlyTotals yearlyTotals = new YearlyTotals(4);
        yearlyTotals.yearOne = new BigDecimal(rawQuery.getString(1));
        yearlyTotals.yearTwo = new BigDecimal(rawQuery.getString(2));
        yearlyTotals.yearThree = new BigDecimal(rawQuery.getString(3));
        yearlyTotals.yearFour = new BigDecimal(rawQuery.getString(4));
        yearlyTotals.yearFive = new BigDecimal(rawQuery.getString(5));
        yearlyTotals.yearSix = new BigDecimal(rawQuery.getString(6));
        yearlyTotals.yearSeven = new BigDecimal(rawQuery.getString(7));
        rawQuery.close();
        return yearlyTotals;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 3.
     */
    public Quad loadTaxPaidThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(3);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return quad;
    }

    /**
     * Returns every loan_name in table_loan_master as a raw ArrayList of strings.
     */
    public ArrayList listLoanNames() {
        ArrayList arrayList = new ArrayList();
        // Any exception while opening or querying is swallowed. Callers then get an empty or
        // partly filled list and cannot tell a failure from having no loans.
        try {
            android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select loan_name from table_loan_master", new String[0]);
            // An empty table leaves the list empty. Names are added in cursor order, and
            // duplicates are kept.
            if (rawQuery.moveToFirst()) {
                do {
                    arrayList.add(rawQuery.getString(0));
                } while (rawQuery.moveToNext());
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Reads salary columns 1 to 12 into slots one to twelve, in order. The salary table therefore
     * needs at least 13 columns.
     */
    public SnapshotHolder loadSalaryIncomeFull(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        SnapshotHolder snapshotHolder = new SnapshotHolder(0);
        snapshotHolder.slotOne = new BigDecimal(rawQuery.getString(1));
        snapshotHolder.slotTwo = new BigDecimal(rawQuery.getString(2));
        snapshotHolder.slotThree = new BigDecimal(rawQuery.getString(3));
        snapshotHolder.slotFour = new BigDecimal(rawQuery.getString(4));
        snapshotHolder.slotFive = new BigDecimal(rawQuery.getString(5));
        snapshotHolder.slotSix = new BigDecimal(rawQuery.getString(6));
        snapshotHolder.slotSeven = new BigDecimal(rawQuery.getString(7));
        snapshotHolder.slotEight = new BigDecimal(rawQuery.getString(8));
        snapshotHolder.slotNine = new BigDecimal(rawQuery.getString(9));
        snapshotHolder.slotTen = new BigDecimal(rawQuery.getString(10));
        snapshotHolder.slotEleven = new BigDecimal(rawQuery.getString(11));
        snapshotHolder.slotTwelve = new BigDecimal(rawQuery.getString(12));
        rawQuery.close();
        return snapshotHolder;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 5.
     */
    public Quad loadTaxPaidFive(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(5);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return quad;
    }

    /**
     * Works like listLoanNames but keeps only rows whose loan_type matches exactly. A type with no
     * loans yields an empty list.
     */
    public ArrayList listLoanNamesByType(String str) {
        ArrayList arrayList = new ArrayList();
        try {
            android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select loan_name from table_loan_master where loan_type = ? ", new String[]{str});
            if (rawQuery.moveToFirst()) {
                do {
                    arrayList.add(rawQuery.getString(0));
                } while (rawQuery.moveToNext());
            }
        } catch (Exception e) {
        }
        return arrayList;
    }

    /**
     * Reads one salary column more than the SnapshotHolder loaders: columns 1 to 13 go into
     * amountOne to amountThirteen, so the table needs at least 14 columns.
     */
    public Totals loadSalaryIncomeExtended(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Totals totals = new Totals();
        totals.amountOne = new BigDecimal(rawQuery.getString(1));
        totals.amountTwo = new BigDecimal(rawQuery.getString(2));
        totals.amountThree = new BigDecimal(rawQuery.getString(3));
        totals.amountFour = new BigDecimal(rawQuery.getString(4));
        totals.amountFive = new BigDecimal(rawQuery.getString(5));
        totals.amountSix = new BigDecimal(rawQuery.getString(6));
        totals.amountSeven = new BigDecimal(rawQuery.getString(7));
        totals.amountEight = new BigDecimal(rawQuery.getString(8));
        totals.amountNine = new BigDecimal(rawQuery.getString(9));
        totals.amountTen = new BigDecimal(rawQuery.getString(10));
        totals.amountEleven = new BigDecimal(rawQuery.getString(11));
        totals.amountTwelve = new BigDecimal(rawQuery.getString(12));
        totals.amountThirteen = new BigDecimal(rawQuery.getString(13));
        rawQuery.close();
        return totals;
    }

    /**
     * Same tax-paid read as loadTaxPaidZero, with a Quad built with 6.
     */
    public Quad loadTaxPaidSix(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_tax_paid where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Quad quad = new Quad(6);
        quad.first = new BigDecimal(rawQuery.getString(1));
        quad.second = new BigDecimal(rawQuery.getString(2));
        quad.third = new BigDecimal(rawQuery.getString(3));
        quad.fourth = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return quad;
    }

    /**
     * Reads salary columns 1 to 10 only, into termA to termJ; columns 11 and up are not read here.
     */
    public Schedule3 loadSalaryIncomeShort(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Schedule3 schedule = new Schedule3(0);
        schedule.termA = new BigDecimal(rawQuery.getString(1));
        schedule.termB = new BigDecimal(rawQuery.getString(2));
        schedule.termC = new BigDecimal(rawQuery.getString(3));
        schedule.termD = new BigDecimal(rawQuery.getString(4));
        schedule.termE = new BigDecimal(rawQuery.getString(5));
        schedule.termF = new BigDecimal(rawQuery.getString(6));
        schedule.termG = new BigDecimal(rawQuery.getString(7));
        schedule.termH = new BigDecimal(rawQuery.getString(8));
        schedule.termI = new BigDecimal(rawQuery.getString(9));
        schedule.termJ = new BigDecimal(rawQuery.getString(10));
        rawQuery.close();
        return schedule;
    }

    /**
     * Inserts one capital gains row from a TransactionRecord. All four save methods write the same
     * thirteen columns from differently named fields, so a column rename must be made in all four.
     */
    public void saveLanvaRa(TransactionRecord transactionRecord) {
        // Every exception is swallowed, so a failed save leaves no row and gives the caller no
        // signal. The result of insert, which is -1 on failure, is also dropped.
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            // financial_year is the key the loaders match with "financial_year = ?", so it must be
            // written in the same text form that callers pass there.
            contentValues.put("financial_year", transactionRecord.reference);
            contentValues.put("asset_type_index", String.valueOf(transactionRecord.status));
            contentValues.put("asset_type", String.valueOf(transactionRecord.memo));
            contentValues.put("no_of_units", String.valueOf(transactionRecord.ratio));
            // Amounts are stored as BigDecimal.toString text, the same form the loaders parse back
            // with new BigDecimal(String). toString may use exponent form, for example 1E+3 for a
            // value with scale -3, and new BigDecimal reads that back as the same value.
            contentValues.put("purchase_price", transactionRecord.principal.toString());
            contentValues.put("purchase_expenses", transactionRecord.payment.toString());
            // All three dates go through the shared DateFormats.dateFormat, so anything reading
            // them back must use that same pattern. A null date throws here, and because the
            // exception is caught, the whole row is silently dropped.
            contentValues.put("purchase_date", DateFormats.dateFormat.format(transactionRecord.createdDate));
            contentValues.put("improvement_price", transactionRecord.commission.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(transactionRecord.dueDate));
            contentValues.put("sold_price", transactionRecord.balance.toString());
            contentValues.put("sold_expenses", transactionRecord.surcharge.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(transactionRecord.postedDate));
            contentValues.put("fair_market_value_31jan2018", transactionRecord.penalty.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            // This closes the helper's database, so the next getReadableDatabase or
            // getWritableDatabase call has to open it again.
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads columns 1 to 5 of the year's exemptions row into w, x, y, z and A, in that order.
     */
    public hy loadExemptionsFull(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        hy exemptions = new hy();
        exemptions.w = new BigDecimal(rawQuery.getString(1));
        exemptions.x = new BigDecimal(rawQuery.getString(2));
        exemptions.y = new BigDecimal(rawQuery.getString(3));
        exemptions.z = new BigDecimal(rawQuery.getString(4));
        exemptions.A = new BigDecimal(rawQuery.getString(5));
        rawQuery.close();
        return exemptions;
    }

    /**
     * Same as loadSalaryIncomeFull except for the SnapshotHolder constructor argument.
     */
    public SnapshotHolder loadSalaryIncomeFullTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        SnapshotHolder snapshotHolder = new SnapshotHolder(1);
        snapshotHolder.slotOne = new BigDecimal(rawQuery.getString(1));
        snapshotHolder.slotTwo = new BigDecimal(rawQuery.getString(2));
        snapshotHolder.slotThree = new BigDecimal(rawQuery.getString(3));
        snapshotHolder.slotFour = new BigDecimal(rawQuery.getString(4));
        snapshotHolder.slotFive = new BigDecimal(rawQuery.getString(5));
        snapshotHolder.slotSix = new BigDecimal(rawQuery.getString(6));
        snapshotHolder.slotSeven = new BigDecimal(rawQuery.getString(7));
        snapshotHolder.slotEight = new BigDecimal(rawQuery.getString(8));
        snapshotHolder.slotNine = new BigDecimal(rawQuery.getString(9));
        snapshotHolder.slotTen = new BigDecimal(rawQuery.getString(10));
        snapshotHolder.slotEleven = new BigDecimal(rawQuery.getString(11));
        snapshotHolder.slotTwelve = new BigDecimal(rawQuery.getString(12));
        rawQuery.close();
        return snapshotHolder;
    }

    /**
     * Uses the same row layout as saveLanvaRa, filled from a Snapshot4.
     */
    public void saveLanvaRaSecond(Snapshot4 snapshot4) {
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            contentValues.put("financial_year", snapshot4.financialYear);
            contentValues.put("asset_type_index", String.valueOf(snapshot4.assetTypeIndex));
            contentValues.put("asset_type", String.valueOf(snapshot4.assetType));
            contentValues.put("no_of_units", String.valueOf(snapshot4.unitCount));
            contentValues.put("purchase_price", snapshot4.purchasePrice.toString());
            contentValues.put("purchase_expenses", snapshot4.purchaseExpenses.toString());
            contentValues.put("purchase_date", DateFormats.dateFormat.format(snapshot4.purchaseDate));
            contentValues.put("improvement_price", snapshot4.improvementPrice.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(snapshot4.improvementDate));
            contentValues.put("sold_price", snapshot4.soldPrice.toString());
            contentValues.put("sold_expenses", snapshot4.soldExpenses.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(snapshot4.soldDate));
            contentValues.put("fair_market_value_31jan2018", snapshot4.fairMarketValue.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads only exemption columns 1 to 4; column 5 is not read here.
     */
    public Balances loadExemptionsShort(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Balances balances = new Balances(0);
        balances.valueA = new BigDecimal(rawQuery.getString(1));
        balances.valueB = new BigDecimal(rawQuery.getString(2));
        balances.valueC = new BigDecimal(rawQuery.getString(3));
        balances.valueD = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return balances;
    }

    /**
     * Same as loadSalaryIncomeShort except for the Schedule3 constructor argument.
     */
    public Schedule3 loadSalaryIncomeFullThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Schedule3 schedule = new Schedule3(3);
        schedule.termA = new BigDecimal(rawQuery.getString(1));
        schedule.termB = new BigDecimal(rawQuery.getString(2));
        schedule.termC = new BigDecimal(rawQuery.getString(3));
        schedule.termD = new BigDecimal(rawQuery.getString(4));
        schedule.termE = new BigDecimal(rawQuery.getString(5));
        schedule.termF = new BigDecimal(rawQuery.getString(6));
        schedule.termG = new BigDecimal(rawQuery.getString(7));
        schedule.termH = new BigDecimal(rawQuery.getString(8));
        schedule.termI = new BigDecimal(rawQuery.getString(9));
        schedule.termJ = new BigDecimal(rawQuery.getString(10));
        rawQuery.close();
        return schedule;
    }

    /**
     * Uses the same row layout as saveLanvaRa, filled from a Transaction. Its name field
     * becomes financial_year and its reference field becomes asset_type.
     */
    public void saveLanvaRaThird(Transaction transaction) {
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            contentValues.put("financial_year", transaction.name);
            contentValues.put("asset_type_index", String.valueOf(transaction.status));
            contentValues.put("asset_type", String.valueOf(transaction.reference));
            contentValues.put("no_of_units", String.valueOf(transaction.rate));
            contentValues.put("purchase_price", transaction.minimum.toString());
            contentValues.put("purchase_expenses", transaction.maximum.toString());
            contentValues.put("purchase_date", DateFormats.dateFormat.format(transaction.startDate));
            contentValues.put("improvement_price", transaction.total.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(transaction.dueDate));
            contentValues.put("sold_price", transaction.amount.toString());
            contentValues.put("sold_expenses", transaction.balance.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(transaction.endDate));
            contentValues.put("fair_market_value_31jan2018", transaction.fee.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the same five exemption columns as loadExemptionsFull, here into a Yield built with 0.
     */
    public Yield loadExemptionsFullTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Yield yield = new Yield(0);
        yield.principal = new BigDecimal(rawQuery.getString(1));
        yield.interest = new BigDecimal(rawQuery.getString(2));
        yield.fees = new BigDecimal(rawQuery.getString(3));
        yield.tax = new BigDecimal(rawQuery.getString(4));
        yield.extra = new BigDecimal(rawQuery.getString(5));
        rawQuery.close();
        return yield;
    }

    /**
     * Same as loadSalaryIncomeFull except for the SnapshotHolder constructor argument.
     */
    public SnapshotHolder loadSalaryIncomeFullFour(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        SnapshotHolder snapshotHolder = new SnapshotHolder(2);
        snapshotHolder.slotOne = new BigDecimal(rawQuery.getString(1));
        snapshotHolder.slotTwo = new BigDecimal(rawQuery.getString(2));
        snapshotHolder.slotThree = new BigDecimal(rawQuery.getString(3));
        snapshotHolder.slotFour = new BigDecimal(rawQuery.getString(4));
        snapshotHolder.slotFive = new BigDecimal(rawQuery.getString(5));
        snapshotHolder.slotSix = new BigDecimal(rawQuery.getString(6));
        snapshotHolder.slotSeven = new BigDecimal(rawQuery.getString(7));
        snapshotHolder.slotEight = new BigDecimal(rawQuery.getString(8));
        snapshotHolder.slotNine = new BigDecimal(rawQuery.getString(9));
        snapshotHolder.slotTen = new BigDecimal(rawQuery.getString(10));
        snapshotHolder.slotEleven = new BigDecimal(rawQuery.getString(11));
        snapshotHolder.slotTwelve = new BigDecimal(rawQuery.getString(12));
        rawQuery.close();
        return snapshotHolder;
    }

    /**
     * Uses the same row layout as saveLanvaRa, filled from a Record. Its label field becomes
     * financial_year.
     */
    public void saveLanvaRaFourth(Record record) {
        try {
            android.database.sqlite.SQLiteDatabase writableDatabase = getWritableDatabase();
            android.content.ContentValues contentValues = new android.content.ContentValues();
            contentValues.put("financial_year", record.label);
            contentValues.put("asset_type_index", String.valueOf(record.sequence));
            contentValues.put("asset_type", String.valueOf(record.memo));
            contentValues.put("no_of_units", String.valueOf(record.ratio));
            contentValues.put("purchase_price", record.low.toString());
            contentValues.put("purchase_expenses", record.high.toString());
            contentValues.put("purchase_date", DateFormats.dateFormat.format(record.openedAt));
            contentValues.put("improvement_price", record.peak.toString());
            contentValues.put("improvement_date", DateFormats.dateFormat.format(record.updatedAt));
            contentValues.put("sold_price", record.opening.toString());
            contentValues.put("sold_expenses", record.closing.toString());
            contentValues.put("sold_date", DateFormats.dateFormat.format(record.closedAt));
            contentValues.put("fair_market_value_31jan2018", record.average.toString());
            writableDatabase.insert("table_it_income_capital_gains", null, contentValues);
            writableDatabase.close();
        } catch (Exception e) {
        }
    }

    /**
     * Same as loadExemptionsShort except for the Balances constructor argument.
     */
    public Balances loadExemptionsShortTwo(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_exemptions where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Balances balances = new Balances(1);
        balances.valueA = new BigDecimal(rawQuery.getString(1));
        balances.valueB = new BigDecimal(rawQuery.getString(2));
        balances.valueC = new BigDecimal(rawQuery.getString(3));
        balances.valueD = new BigDecimal(rawQuery.getString(4));
        rawQuery.close();
        return balances;
    }

    /**
     * Same as loadSalaryIncomeShort except for the Schedule3 constructor argument.
     */
    public Schedule3 loadSalaryIncomeShortThree(String str) {
        android.database.Cursor rawQuery = getReadableDatabase().rawQuery("select * from table_it_income_salary where financial_year = ? ", new String[]{str});
        rawQuery.moveToFirst();
        Schedule3 schedule = new Schedule3(1);
        schedule.termA = new BigDecimal(rawQuery.getString(1));
        schedule.termB = new BigDecimal(rawQuery.getString(2));
        schedule.termC = new BigDecimal(rawQuery.getString(3));
        schedule.termD = new BigDecimal(rawQuery.getString(4));
        schedule.termE = new BigDecimal(rawQuery.getString(5));
        schedule.termF = new BigDecimal(rawQuery.getString(6));
        schedule.termG = new BigDecimal(rawQuery.getString(7));
        schedule.termH = new BigDecimal(rawQuery.getString(8));
        schedule.termI = new BigDecimal(rawQuery.getString(9));
        schedule.termJ = new BigDecimal(rawQuery.getString(10));
        rawQuery.close();
        return schedule;
    }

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
            values.put("loan_name", rateChange.name); // 0
            // BigDecimal.toString may use exponent notation, e.g. a value with unscaled 15 and
            // scale -2 prints as "1.5E+3". new BigDecimal in loadInterestRateChanges parses that
            // back to an equal value with the same scale.
            values.put("loan_annual_interest_rate", rateChange.amount.toString()); // 1
            values.put("loan_interest_rate_start_month", String.valueOf(rateChange.term)); // 2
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
                rateChange.name = cursor.getString(0);
                rateChange.amount = new BigDecimal(cursor.getString(1));
                rateChange.term = Integer.parseInt(cursor.getString(2));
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
                repayment.name = cursor.getString(0);
                repayment.note = cursor.getString(1);
                repayment.amount = new BigDecimal(cursor.getString(2));
                repayment.term = Integer.parseInt(cursor.getString(3));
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
                values.put("loan_name", repayment.name); // 0
                values.put("loan_extra_repayment_amount", repayment.amount.toString()); // 1
                // Start and end months are stored as decimal text. loadExtraRepaymentsRandom reads
                // them back from positions 2 and 3 with Integer.parseInt.
                values.put("loan_extra_repayment_start_month", String.valueOf(repayment.term)); // 2
                values.put("loan_extra_repayment_end_month", String.valueOf(repayment.frequency)); // 3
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
                repayment.name = cursor.getString(0);
                repayment.amount = new BigDecimal(cursor.getString(1));
                repayment.term = Integer.parseInt(cursor.getString(2));
                repayment.frequency = Integer.parseInt(cursor.getString(3));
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
                charge.name = cursor.getString(0);
                charge.note = cursor.getString(1);
                charge.amount = new BigDecimal(cursor.getString(2));
                charge.term = Integer.parseInt(cursor.getString(3));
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
                charge.name = cursor.getString(0);
                charge.amount = new BigDecimal(cursor.getString(1));
                charge.term = Integer.parseInt(cursor.getString(2));
                charge.frequency = Integer.parseInt(cursor.getString(3));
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
            values.put("loan_name", mainLoan.name); // 0
            values.put("loan_type", mainLoan.kind); // 1
            // Calculation type, term number and frequency are ints stored as decimal text, e.g. 12
            // becomes "12". loadLoanMaster parses them back with Integer.parseInt.
            values.put("calculation_type", String.valueOf(mainLoan.version)); // 2
            values.put("loan_amount", mainLoan.principal.toString()); // 3
            values.put("loan_annual_interest_rate", mainLoan.interest.toString()); // 4
            values.put("loan_term_number", String.valueOf(mainLoan.term)); // 5
            values.put("loan_term_type", mainLoan.code); // 6
            values.put("loan_start_date", DateFormats.dateFormat.format(mainLoan.created)); // 7
            values.put("loan_end_date", DateFormats.dateFormat.format(mainLoan.updated)); // 8
            values.put("loan_emi_amount", mainLoan.total.toString()); // 9
            values.put("repayment_frequency", String.valueOf(mainLoan.decimals)); // 10
            db.insert(tableName, null, values);
            db.close();
        } catch (Exception e_) {
        }
    }

    /**
     * Only the first matching row is read. With no row, moveToFirst returns false and the
     * getString calls throw, so a moratorium row for this loan must already exist.
     */
    public MoratoriumPeriod loadMoratoriumPeriod(String loanName) {
        String tableName = "table_loan_moratorium_period";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where loan_name = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{loanName});
        cursor.moveToFirst();
        MoratoriumPeriod moratoriumPeriod = new MoratoriumPeriod();
        moratoriumPeriod.loanName = cursor.getString(0); // Loan Name
        // Columns 1 to 3 are stored as text and parsed with Integer.parseInt. A blank or
        // non-numeric value throws NumberFormatException, and nothing here catches it.
        moratoriumPeriod.length = Integer.parseInt(cursor.getString(1)); // 1
        moratoriumPeriod.lengthType = Integer.parseInt(cursor.getString(2)); // 2
        moratoriumPeriod.interestPaid = Integer.parseInt(cursor.getString(3)); // 3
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
            mainLoan.name = cursor.getString(0); // Loan Name 0
            mainLoan.kind = cursor.getString(1); // Loan Type 1
            mainLoan.version = Integer.parseInt(cursor.getString(2)); // Calculation Type 2
            mainLoan.principal = new BigDecimal(cursor.getString(3)); // Loan Amount 3
            mainLoan.interest = new BigDecimal(cursor.getString(4)); // Annual Interest Rate 4
            mainLoan.term = Integer.parseInt(cursor.getString(5)); // Loan Term Number 5
            mainLoan.code = cursor.getString(6); // Loan Term Type 6
            // Dates must be in the text form DateFormats.dateFormat writes in saveLoanMaster.
            // Otherwise parsing fails and the remaining fields stay unset.
            mainLoan.created = DateFormats.parseDate(cursor.getString(7)); // Loan Start Date 7
            mainLoan.updated = DateFormats.parseDate(cursor.getString(8)); // Loan End Date 8
            mainLoan.total = new BigDecimal(cursor.getString(9)); // EMI Amount 9
            mainLoan.decimals = Integer.parseInt(cursor.getString(10)); // 10 Repayment Frequency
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
        cursor.close();
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabThree(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(3);
        exemptionsSlab.valueA = new BigDecimal(cursor.getString(1));
        exemptionsSlab.valueB = new BigDecimal(cursor.getString(2));
        exemptionsSlab.valueC = new BigDecimal(cursor.getString(3));
        exemptionsSlab.valueD = new BigDecimal(cursor.getString(4));
        cursor.close();
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabFour(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(4);
        exemptionsSlab.valueA = new BigDecimal(cursor.getString(1));
        exemptionsSlab.valueB = new BigDecimal(cursor.getString(2));
        exemptionsSlab.valueC = new BigDecimal(cursor.getString(3));
        exemptionsSlab.valueD = new BigDecimal(cursor.getString(4));
        cursor.close();
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabFive(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(5);
        exemptionsSlab.valueA = new BigDecimal(cursor.getString(1));
        exemptionsSlab.valueB = new BigDecimal(cursor.getString(2));
        exemptionsSlab.valueC = new BigDecimal(cursor.getString(3));
        exemptionsSlab.valueD = new BigDecimal(cursor.getString(4));
        cursor.close();
        return exemptionsSlab;
    }

    public Balances loadExemptionsSlabSix(String year) {
        String tableName = "table_it_exemptions";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        Balances exemptionsSlab = new Balances(6);
        exemptionsSlab.valueA = new BigDecimal(cursor.getString(1));
        exemptionsSlab.valueB = new BigDecimal(cursor.getString(2));
        exemptionsSlab.valueC = new BigDecimal(cursor.getString(3));
        exemptionsSlab.valueD = new BigDecimal(cursor.getString(4));
        cursor.close();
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
        cursor.close();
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
        salaryIncome.termA = new BigDecimal(cursor.getString(1));
        salaryIncome.termB = new BigDecimal(cursor.getString(2));
        salaryIncome.termC = new BigDecimal(cursor.getString(3));
        salaryIncome.termD = new BigDecimal(cursor.getString(4));
        salaryIncome.termE = new BigDecimal(cursor.getString(5));
        salaryIncome.termF = new BigDecimal(cursor.getString(6));
        salaryIncome.termG = new BigDecimal(cursor.getString(7));
        salaryIncome.termH = new BigDecimal(cursor.getString(8));
        salaryIncome.termI = new BigDecimal(cursor.getString(9));
        salaryIncome.termJ = new BigDecimal(cursor.getString(10));
        cursor.close();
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
        salaryIncome.slotOne = new BigDecimal(cursor.getString(1));
        salaryIncome.slotTwo = new BigDecimal(cursor.getString(2));
        salaryIncome.slotThree = new BigDecimal(cursor.getString(3));
        salaryIncome.slotFour = new BigDecimal(cursor.getString(4));
        salaryIncome.slotFive = new BigDecimal(cursor.getString(5));
        salaryIncome.slotSix = new BigDecimal(cursor.getString(6));
        salaryIncome.slotSeven = new BigDecimal(cursor.getString(7));
        salaryIncome.slotEight = new BigDecimal(cursor.getString(8));
        salaryIncome.slotNine = new BigDecimal(cursor.getString(9));
        salaryIncome.slotTen = new BigDecimal(cursor.getString(10));
        salaryIncome.slotEleven = new BigDecimal(cursor.getString(11));
        salaryIncome.slotTwelve = new BigDecimal(cursor.getString(12));
        cursor.close();
        return salaryIncome;
    }

    public SnapshotHolder loadSalaryIncomeFour(String year) {
        String tableName = "table_it_income_salary";
        SQLiteDatabase db = this.getReadableDatabase();
        String sql = "select * from " + tableName + " where financial_year = ? ";
        Cursor cursor = db.rawQuery(sql, new String[]{year});
        cursor.moveToFirst();
        SnapshotHolder salaryIncome = new SnapshotHolder(4);
        salaryIncome.slotOne = new BigDecimal(cursor.getString(1));
        salaryIncome.slotTwo = new BigDecimal(cursor.getString(2));
        salaryIncome.slotThree = new BigDecimal(cursor.getString(3));
        salaryIncome.slotFour = new BigDecimal(cursor.getString(4));
        salaryIncome.slotFive = new BigDecimal(cursor.getString(5));
        salaryIncome.slotSix = new BigDecimal(cursor.getString(6));
        salaryIncome.slotSeven = new BigDecimal(cursor.getString(7));
        salaryIncome.slotEight = new BigDecimal(cursor.getString(8));
        salaryIncome.slotNine = new BigDecimal(cursor.getString(9));
        salaryIncome.slotTen = new BigDecimal(cursor.getString(10));
        salaryIncome.slotEleven = new BigDecimal(cursor.getString(11));
        salaryIncome.slotTwelve = new BigDecimal(cursor.getString(12));
        cursor.close();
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
            values.put("financial_year", lanvaRa.address); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.yearBuilt)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.type)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.units)); // 3
            values.put("purchase_price", lanvaRa.purchasePrice.toString()); // 4
            values.put("purchase_expenses", lanvaRa.salePrice.toString()); // 5
            // Dates are written as text by DateFormats.dateFormat, so whatever reads this table
            // must parse with the matching format. A null date throws here, before the insert, so
            // no row is written.
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.purchaseDate)); // 6
            values.put("improvement_price", lanvaRa.closingCosts.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.lastPaymentDate)); // 8
            values.put("sold_price", lanvaRa.loanAmount.toString()); // 9
            values.put("sold_expenses", lanvaRa.downPayment.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.saleDate)); // 11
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
            values.put("no_of_units", String.valueOf((int) lanvaRa.noOfUnits)); // 3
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
            values.put("financial_year", lanvaRa.title); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.pageCount)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.footer)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.rowCount)); // 3
            values.put("purchase_price", lanvaRa.total.toString()); // 4
            values.put("purchase_expenses", lanvaRa.average.toString()); // 5
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.startDate)); // 6
            values.put("improvement_price", lanvaRa.variance.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.generatedDate)); // 8
            values.put("sold_price", lanvaRa.minimum.toString()); // 9
            values.put("sold_expenses", lanvaRa.maximum.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.endDate)); // 11
            values.put("fair_market_value_31jan2018", lanvaRa.median.toString()); // 12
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
            values.put("financial_year", lanvaRa.scheduleName); // 0
            values.put("asset_type_index", String.valueOf(lanvaRa.runCount)); // 1
            values.put("asset_type", String.valueOf(lanvaRa.cycleName)); // 2
            values.put("no_of_units", String.valueOf(lanvaRa.cycleLength)); // 3
            values.put("purchase_price", lanvaRa.cycleAmount.toString()); // 4
            values.put("purchase_expenses", lanvaRa.cycleTotal.toString()); // 5
            values.put("purchase_date", DateFormats.dateFormat.format(lanvaRa.nextRun)); // 6
            values.put("improvement_price", lanvaRa.cycleBalance.toString()); // 7
            values.put("improvement_date", DateFormats.dateFormat.format(lanvaRa.createdOn)); // 8
            values.put("sold_price", lanvaRa.cycleRate.toString()); // 9
            values.put("sold_expenses", lanvaRa.cycleFee.toString()); // 10
            values.put("sold_date", DateFormats.dateFormat.format(lanvaRa.lastRun)); // 11
            values.put("fair_market_value_31jan2018", lanvaRa.cycleCredit.toString()); // 12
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

    // Load data from table_it_deductions_others. Column 17 is parsed but not kept.
    public BalanceSheet loadDeductionsOthersA(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        // Because of "select *", the cursor indexes follow the table's column order. Adding,
        // removing or reordering columns shifts every index below. Index 0 is never read.
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        // Only the first matching row is read. If no row matches, moveToFirst returns false and
        // the first getString throws CursorIndexOutOfBoundsException. This applies to every loader
        // in this class.
        cursor.moveToFirst();

        BalanceSheet deductionsOthers = new BalanceSheet(0);

        // A SQL NULL makes getString return null, so new BigDecimal throws NullPointerException.
        // Non-numeric text throws NumberFormatException.
        deductionsOthers.assets             = new BigDecimal(cursor.getString(1));
        deductionsOthers.liabilities        = new BigDecimal(cursor.getString(2));
        deductionsOthers.equity             = new BigDecimal(cursor.getString(3));
        // Count columns must hold plain integer text. A value like "12.0" or "" makes
        // Integer.parseInt throw NumberFormatException, and so does a NULL.
        deductionsOthers.yearCount          = Integer.parseInt(cursor.getString(4));
        deductionsOthers.monthCount         = Integer.parseInt(cursor.getString(5));

        deductionsOthers.dayCount           = Integer.parseInt(cursor.getString(6));
        deductionsOthers.weekCount          = Integer.parseInt(cursor.getString(7));
        deductionsOthers.openingCash        = new BigDecimal(cursor.getString(8));
        deductionsOthers.closingCash        = new BigDecimal(cursor.getString(9));
        deductionsOthers.receivables        = new BigDecimal(cursor.getString(10));

        deductionsOthers.payables           = new BigDecimal(cursor.getString(11));
        deductionsOthers.inventory          = new BigDecimal(cursor.getString(12));
        deductionsOthers.prepaid            = new BigDecimal(cursor.getString(13));
        deductionsOthers.accrued            = new BigDecimal(cursor.getString(14));
        deductionsOthers.depreciation       = new BigDecimal(cursor.getString(15));

        deductionsOthers.amortization       = new BigDecimal(cursor.getString(16));
        // The value is discarded, but the parse still runs. The row therefore still needs an
        // integer at index 17, or the whole load fails.
        Integer.parseInt(cursor.getString(17));
        // The field mapping here differs from loadDeductionsOthersC for the same table. There,
        // index 17 goes to precision and index 21 to slotD. Here, 21 goes to goodwill and 28 to
        // precision. Change each mapping on its own terms.
        deductionsOthers.slotA              = Integer.parseInt(cursor.getString(18));
        deductionsOthers.slotB              = Integer.parseInt(cursor.getString(19));
        deductionsOthers.slotC              = Integer.parseInt(cursor.getString(20));

        deductionsOthers.goodwill           = new BigDecimal(cursor.getString(21));
        deductionsOthers.provision          = new BigDecimal(cursor.getString(22));
        deductionsOthers.retained           = new BigDecimal(cursor.getString(23));
        deductionsOthers.periodCount        = Integer.parseInt(cursor.getString(24));
        deductionsOthers.reserveCash        = new BigDecimal(cursor.getString(25));

        // This loader reads up to index 28, so the row must have at least 29 columns.
        // loadDeductionsOthersC stops at 27.
        deductionsOthers.slotD              = Integer.parseInt(cursor.getString(26));
        deductionsOthers.slotE              = Integer.parseInt(cursor.getString(27));
        deductionsOthers.precision          = Integer.parseInt(cursor.getString(28));

        cursor.close();
        return deductionsOthers;

    }

    // Load data from table_it_income_agriculture.
    public Pair2 loadAgricultureIncomeA(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_agriculture where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Pair2 agricultureIncome = new Pair2(3);

        // Only columns 1 and 2 are read, as in every Pair2 and Bounds2 loader. These loaders
        // differ only in the table, the result type and the constructor argument.
        agricultureIncome.minValue = new BigDecimal(cursor.getString(1));
        agricultureIncome.maxValue = new BigDecimal(cursor.getString(2));

        cursor.close();
        return agricultureIncome;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersB(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        // This column-to-field mapping is repeated in loadDeductionsOthersD, E and F. Those copies
        // differ only in the value passed to the Ledger2 constructor, so a column change must be
        // made in all four.
        Ledger2 agricultureIncomeA = new Ledger2(1);

        agricultureIncomeA.openingBalance    = new BigDecimal(cursor.getString(1));
        agricultureIncomeA.closingBalance    = new BigDecimal(cursor.getString(2));
        agricultureIncomeA.netBalance        = new BigDecimal(cursor.getString(3));
        agricultureIncomeA.countD            = Integer.parseInt(cursor.getString(4));
        agricultureIncomeA.countE            = Integer.parseInt(cursor.getString(5));
        agricultureIncomeA.countF            = Integer.parseInt(cursor.getString(6));
        agricultureIncomeA.countG            = Integer.parseInt(cursor.getString(7));
        agricultureIncomeA.amountH           = new BigDecimal(cursor.getString(8));
        agricultureIncomeA.amountI           = new BigDecimal(cursor.getString(9));
        agricultureIncomeA.amountL           = new BigDecimal(cursor.getString(10));
        agricultureIncomeA.amountM           = new BigDecimal(cursor.getString(11));
        agricultureIncomeA.amountN           = new BigDecimal(cursor.getString(12));
        agricultureIncomeA.amountO           = new BigDecimal(cursor.getString(13));
        agricultureIncomeA.amountP           = new BigDecimal(cursor.getString(14));
        agricultureIncomeA.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureIncomeA.amountR           = new BigDecimal(cursor.getString(16));
        // Index 17 is kept here as scale, unlike loadDeductionsOthersA, which parses it and drops
        // it.
        agricultureIncomeA.scale             = Integer.parseInt(cursor.getString(17));
        agricultureIncomeA.countS            = Integer.parseInt(cursor.getString(18));
        agricultureIncomeA.countT            = Integer.parseInt(cursor.getString(19));
        agricultureIncomeA.countU            = Integer.parseInt(cursor.getString(20));
        agricultureIncomeA.countV            = Integer.parseInt(cursor.getString(21));
        agricultureIncomeA.countW            = Integer.parseInt(cursor.getString(22));
        agricultureIncomeA.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureIncomeA.amountK           = new BigDecimal(cursor.getString(24));
        agricultureIncomeA.amountY           = new BigDecimal(cursor.getString(25));

        cursor.close();
        return agricultureIncomeA;

    }

    // Load data from table_it_income_agriculture.
    public Bounds2 loadAgricultureIncomeB(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_agriculture where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Bounds2 agricultureIncome = new Bounds2(7);

        agricultureIncome.lower = new BigDecimal(cursor.getString(1));
        agricultureIncome.upper = new BigDecimal(cursor.getString(2));

        cursor.close();
        return agricultureIncome;

    }

    // Load data from table_it_deductions_others.
    public BalanceSheet loadDeductionsOthersC(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        // The value passed to the constructor is the only thing that tells this result apart from
        // loadDeductionsOthersA, apart from the field mapping below.
        BalanceSheet agricultureBasicExemptionLimitA = new BalanceSheet(1);

        agricultureBasicExemptionLimitA.assets              = new BigDecimal(cursor.getString(1));
        agricultureBasicExemptionLimitA.liabilities         = new BigDecimal(cursor.getString(2));
        agricultureBasicExemptionLimitA.equity              = new BigDecimal(cursor.getString(3));
        agricultureBasicExemptionLimitA.yearCount           = Integer.parseInt(cursor.getString(4));
        agricultureBasicExemptionLimitA.monthCount          = Integer.parseInt(cursor.getString(5));
        agricultureBasicExemptionLimitA.dayCount            = Integer.parseInt(cursor.getString(6));
        agricultureBasicExemptionLimitA.weekCount           = Integer.parseInt(cursor.getString(7));
        agricultureBasicExemptionLimitA.openingCash         = new BigDecimal(cursor.getString(8));
        agricultureBasicExemptionLimitA.closingCash         = new BigDecimal(cursor.getString(9));
        agricultureBasicExemptionLimitA.receivables         = new BigDecimal(cursor.getString(10));
        agricultureBasicExemptionLimitA.payables            = new BigDecimal(cursor.getString(11));
        agricultureBasicExemptionLimitA.inventory           = new BigDecimal(cursor.getString(12));
        agricultureBasicExemptionLimitA.prepaid             = new BigDecimal(cursor.getString(13));
        agricultureBasicExemptionLimitA.accrued             = new BigDecimal(cursor.getString(14));
        agricultureBasicExemptionLimitA.depreciation        = new BigDecimal(cursor.getString(15));
        agricultureBasicExemptionLimitA.amortization        = new BigDecimal(cursor.getString(16));
        // Index 17 goes to precision here, while loadDeductionsOthersA takes precision from index
        // 28.
        agricultureBasicExemptionLimitA.precision           = Integer.parseInt(cursor.getString(17));
        agricultureBasicExemptionLimitA.slotA               = Integer.parseInt(cursor.getString(18));
        agricultureBasicExemptionLimitA.slotB               = Integer.parseInt(cursor.getString(19));
        agricultureBasicExemptionLimitA.slotC               = Integer.parseInt(cursor.getString(20));
        agricultureBasicExemptionLimitA.slotD               = Integer.parseInt(cursor.getString(21));
        agricultureBasicExemptionLimitA.slotE               = Integer.parseInt(cursor.getString(22));
        agricultureBasicExemptionLimitA.periodCount         = Integer.parseInt(cursor.getString(23));
        agricultureBasicExemptionLimitA.reserveCash         = new BigDecimal(cursor.getString(24));
        agricultureBasicExemptionLimitA.goodwill            = new BigDecimal(cursor.getString(25));
        agricultureBasicExemptionLimitA.provision           = new BigDecimal(cursor.getString(26));
        agricultureBasicExemptionLimitA.retained            = new BigDecimal(cursor.getString(27));

        cursor.close();
        return agricultureBasicExemptionLimitA;

    }

    // Load data from table_it_income_business_profession.
    public Pair2 loadBusinessIncomeA(String finanicalYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ", new String[]{finanicalYear});
        cursor.moveToFirst();

        Pair2 businessIncomeA = new Pair2(4);

        businessIncomeA.minValue = new BigDecimal(cursor.getString(1));
        businessIncomeA.maxValue = new BigDecimal(cursor.getString(2));

        cursor.close();
        return businessIncomeA;

    }

    // Load data from table_it_income_business_profession.
    public Bounds2 loadBusinessIncomeB(String finanicalYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ", new String[]{finanicalYear});
        cursor.moveToFirst();

        Bounds2 businessIncomeB = new Bounds2(0);

        businessIncomeB.lower = new BigDecimal(cursor.getString(1));
        businessIncomeB.upper = new BigDecimal(cursor.getString(2));

        cursor.close();
        return businessIncomeB;

    }

    // Load data from table_it_income_business_profession.
    public Pair2 loadBusinessIncomeC(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_income_business_profession where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Pair2 businessIncomeC = new Pair2(5);

        businessIncomeC.minValue = new BigDecimal(cursor.getString(1));
        businessIncomeC.maxValue = new BigDecimal(cursor.getString(2));

        cursor.close();
        return businessIncomeC;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersD(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Ledger2 agricultureIncomeB = new Ledger2(2);

        agricultureIncomeB.openingBalance    = new BigDecimal(cursor.getString(1));
        agricultureIncomeB.closingBalance    = new BigDecimal(cursor.getString(2));
        agricultureIncomeB.netBalance        = new BigDecimal(cursor.getString(3));
        agricultureIncomeB.countD            = Integer.parseInt(cursor.getString(4));
        agricultureIncomeB.countE            = Integer.parseInt(cursor.getString(5));
        agricultureIncomeB.countF            = Integer.parseInt(cursor.getString(6));
        agricultureIncomeB.countG            = Integer.parseInt(cursor.getString(7));
        agricultureIncomeB.amountH           = new BigDecimal(cursor.getString(8));
        agricultureIncomeB.amountI           = new BigDecimal(cursor.getString(9));
        agricultureIncomeB.amountL           = new BigDecimal(cursor.getString(10));
        agricultureIncomeB.amountM           = new BigDecimal(cursor.getString(11));
        agricultureIncomeB.amountN           = new BigDecimal(cursor.getString(12));
        agricultureIncomeB.amountO           = new BigDecimal(cursor.getString(13));
        agricultureIncomeB.amountP           = new BigDecimal(cursor.getString(14));
        agricultureIncomeB.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureIncomeB.amountR           = new BigDecimal(cursor.getString(16));
        agricultureIncomeB.scale             = Integer.parseInt(cursor.getString(17));
        agricultureIncomeB.countS            = Integer.parseInt(cursor.getString(18));
        agricultureIncomeB.countT            = Integer.parseInt(cursor.getString(19));
        agricultureIncomeB.countU            = Integer.parseInt(cursor.getString(20));
        agricultureIncomeB.countV            = Integer.parseInt(cursor.getString(21));
        agricultureIncomeB.countW            = Integer.parseInt(cursor.getString(22));
        agricultureIncomeB.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureIncomeB.amountK           = new BigDecimal(cursor.getString(24));
        agricultureIncomeB.amountY           = new BigDecimal(cursor.getString(25));

        cursor.close();
        return agricultureIncomeB;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersE(String finanicalYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{finanicalYear});
        cursor.moveToFirst();

        Ledger2 agricultureIncomeC = new Ledger2(3);

        agricultureIncomeC.openingBalance   = new BigDecimal(cursor.getString(1));
        agricultureIncomeC.closingBalance   = new BigDecimal(cursor.getString(2));
        agricultureIncomeC.netBalance       = new BigDecimal(cursor.getString(3));
        agricultureIncomeC.countD           = Integer.parseInt(cursor.getString(4));
        agricultureIncomeC.countE           = Integer.parseInt(cursor.getString(5));
        agricultureIncomeC.countF           = Integer.parseInt(cursor.getString(6));
        agricultureIncomeC.countG           = Integer.parseInt(cursor.getString(7));
        agricultureIncomeC.amountH           = new BigDecimal(cursor.getString(8));
        agricultureIncomeC.amountI           = new BigDecimal(cursor.getString(9));
        agricultureIncomeC.amountL           = new BigDecimal(cursor.getString(10));
        agricultureIncomeC.amountM           = new BigDecimal(cursor.getString(11));
        agricultureIncomeC.amountN           = new BigDecimal(cursor.getString(12));
        agricultureIncomeC.amountO           = new BigDecimal(cursor.getString(13));
        agricultureIncomeC.amountP           = new BigDecimal(cursor.getString(14));
        agricultureIncomeC.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureIncomeC.amountR           = new BigDecimal(cursor.getString(16));
        agricultureIncomeC.scale             = Integer.parseInt(cursor.getString(17));
        agricultureIncomeC.countS            = Integer.parseInt(cursor.getString(18));
        agricultureIncomeC.countT            = Integer.parseInt(cursor.getString(19));
        agricultureIncomeC.countU            = Integer.parseInt(cursor.getString(20));
        agricultureIncomeC.countV            = Integer.parseInt(cursor.getString(21));
        agricultureIncomeC.countW            = Integer.parseInt(cursor.getString(22));
        agricultureIncomeC.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureIncomeC.amountK           = new BigDecimal(cursor.getString(24));
        agricultureIncomeC.amountY           = new BigDecimal(cursor.getString(25));

        cursor.close();
        return agricultureIncomeC;

    }

    // Load data from table_it_deductions_others.
    public Ledger2 loadDeductionsOthersF(String financialYear) {

        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();

        Ledger2 agricultureBasicExemptionLimitB = new Ledger2(4);

        agricultureBasicExemptionLimitB.openingBalance    = new BigDecimal(cursor.getString(1));
        agricultureBasicExemptionLimitB.closingBalance    = new BigDecimal(cursor.getString(2));
        agricultureBasicExemptionLimitB.netBalance        = new BigDecimal(cursor.getString(3));
        agricultureBasicExemptionLimitB.countD            = Integer.parseInt(cursor.getString(4));
        agricultureBasicExemptionLimitB.countE            = Integer.parseInt(cursor.getString(5));
        agricultureBasicExemptionLimitB.countF            = Integer.parseInt(cursor.getString(6));
        agricultureBasicExemptionLimitB.countG            = Integer.parseInt(cursor.getString(7));
        agricultureBasicExemptionLimitB.amountH           = new BigDecimal(cursor.getString(8));
        agricultureBasicExemptionLimitB.amountI           = new BigDecimal(cursor.getString(9));
        agricultureBasicExemptionLimitB.amountL           = new BigDecimal(cursor.getString(10));
        agricultureBasicExemptionLimitB.amountM           = new BigDecimal(cursor.getString(11));
        agricultureBasicExemptionLimitB.amountN           = new BigDecimal(cursor.getString(12));
        agricultureBasicExemptionLimitB.amountO           = new BigDecimal(cursor.getString(13));
        agricultureBasicExemptionLimitB.amountP           = new BigDecimal(cursor.getString(14));
        agricultureBasicExemptionLimitB.amountQ           = new BigDecimal(cursor.getString(15));
        agricultureBasicExemptionLimitB.amountR           = new BigDecimal(cursor.getString(16));
        agricultureBasicExemptionLimitB.scale             = Integer.parseInt(cursor.getString(17));
        agricultureBasicExemptionLimitB.countS            = Integer.parseInt(cursor.getString(18));
        agricultureBasicExemptionLimitB.countT            = Integer.parseInt(cursor.getString(19));
        agricultureBasicExemptionLimitB.countU            = Integer.parseInt(cursor.getString(20));
        agricultureBasicExemptionLimitB.countV            = Integer.parseInt(cursor.getString(21));
        agricultureBasicExemptionLimitB.countW            = Integer.parseInt(cursor.getString(22));
        agricultureBasicExemptionLimitB.countJ            = Integer.parseInt(cursor.getString(23));
        agricultureBasicExemptionLimitB.amountK           = new BigDecimal(cursor.getString(24));
        agricultureBasicExemptionLimitB.amountY           = new BigDecimal(cursor.getString(25));

        cursor.close();
        return agricultureBasicExemptionLimitB;

    }

    // Updates rows in table_loan_misc_regular.
    public void updateMiscRegular(ArrayList<Summary> miscRegular) {

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues;

        // Each element is a separate update with no enclosing transaction. If an element fails,
        // the rows already updated stay changed. An empty list opens and closes the database
        // without writing.
        for (Summary misc : miscRegular) {
            
            contentValues = new ContentValues();

            // BigDecimal.toString can produce exponent form: new BigDecimal("1E+3") is stored as
            // "1E+3", not "1000". The loaders' new BigDecimal(String) reads that form back. A null
            // amount throws NullPointerException before any write for that element.
            contentValues.put("misc_amount", misc.amount.toString());
            // term is stored as decimal text, for example 6 becomes "6". Readers must parse it
            // with Integer.parseInt.
            contentValues.put("misc_start_month", String.valueOf(misc.term));

            // Rows are matched on both the loan name and the frequency, and the frequency value
            // comes from note. When nothing matches, update changes nothing and inserts no row.
            // When several rows match, all of them get the same values.
            database.update("table_loan_misc_regular", contentValues, "loan_name = ? and misc_frequency = ?", new String[]{misc.name, misc.note});

        }

        database.close();
        
    }

    // Updates rows in table_loan_extra_repayments_regular.
    public void updateLoanExtraRepayments(ArrayList<ReportSettings> loanExtraRepayments) {

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues;

        for (ReportSettings loanExtraRepayment : loanExtraRepayments) {

            contentValues = new ContentValues();

            // Same storage rules as updateMiscRegular: the amount is written with
            // BigDecimal.toString, and the term as decimal text.
            contentValues.put("loan_extra_repayment_amount", loanExtraRepayment.amount.toString());
            contentValues.put("loan_extra_repayment_start_month", String.valueOf(loanExtraRepayment.term));

            // The key is loan name plus frequency, taken from note. An unmatched pair is skipped
            // silently, because the returned row count is not checked.
            database.update("table_loan_extra_repayments_regular", contentValues, "loan_name = ? and loan_extra_repayment_frequency = ?", new String[]{loanExtraRepayment.name, loanExtraRepayment.note});

        }

        database.close();

    }

    // Updates rows in table_loan_offset_account_regular.
    public void updateLoanOffsetDeposits(ArrayList<LoanSetup> loanOffsetDeposits) {

        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues;

        for (LoanSetup loanOffsetDeposit : loanOffsetDeposits) {

            contentValues = new ContentValues();

            // The deposit amount column is filled from the rate field, not from an amount field.
            contentValues.put("loan_offset_account_deposit_amount", loanOffsetDeposit.rate.toString());
            contentValues.put("loan_offset_account_deposit_start_month", String.valueOf(loanOffsetDeposit.term));

            // Only rows whose name and frequency (from note) already exist are changed. This
            // method never adds new deposit rows.
            database.update("table_loan_offset_account_regular", contentValues, "loan_name = ? and loan_offset_account_deposit_frequency = ?", new String[]{loanOffsetDeposit.name, loanOffsetDeposit.note});

        }

        database.close();

    }

    // Updates the loan's row in table_loan_master; errors are ignored.
    public void updateLoanMaster(Snapshot2 loan) {

        // Every exception is caught and dropped, including NullPointerException from a null field
        // and SQLiteException from the update. The caller cannot tell whether the row changed.
        try {

            SQLiteDatabase database = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            // loan_name is both written and used as the WHERE key with the same value, so this
            // call can never rename a loan. A name with no matching row leaves the table
            // unchanged.
            contentValues.put("loan_name", loan.name);
            contentValues.put("loan_type", loan.kind);
            // The version field is stored in calculation_type as decimal text.
            contentValues.put("calculation_type", String.valueOf(loan.version));
            contentValues.put("loan_amount", loan.principal.toString());
            contentValues.put("loan_annual_interest_rate", loan.interest.toString());
            contentValues.put("loan_term_number", String.valueOf(loan.term));
            contentValues.put("loan_term_type", loan.code);
            // Both dates use the shared DateFormats.dateFormat. Whatever reads these columns back
            // must parse them with the same pattern.
            DateFormat dateFormat = DateFormats.dateFormat;
            // created becomes the start date and updated becomes the end date. A null date throws
            // inside format, and the exception is swallowed, so nothing is written.
            contentValues.put("loan_start_date", dateFormat.format(loan.created));
            contentValues.put("loan_end_date", dateFormat.format(loan.updated));
            // The EMI amount comes from total and is written with BigDecimal.toString, so exponent
            // form such as "1E+3" can appear.
            contentValues.put("loan_emi_amount", loan.total.toString());
            // decimals (the repayment frequency) is stored as decimal text in repayment_frequency.
            contentValues.put("repayment_frequency", String.valueOf(loan.decimals));

            database.update("table_loan_master", contentValues, "loan_name = ?", new String[]{loan.name});

            database.close();

        } catch (Exception e) { }

    }

    /**
     * Reads the year's row of table_it_deductions_others in the FY 2020-21 layout (columns 1 to
     * 27: premiums, disability positions, interest, donations, first-home and electric-vehicle
     * positions, professional tax, TDS and other deductions).
     */
    public model.DeductionsOthers loadDeductionsOthers(String financialYear) {
        Cursor cursor = getReadableDatabase().rawQuery("select * from table_it_deductions_others where financial_year = ? ", new String[]{financialYear});
        cursor.moveToFirst();
        model.DeductionsOthers data = new model.DeductionsOthers();
        data.financialYear = financialYear;
        data.mediclaimPremiumFamily = new BigDecimal(cursor.getString(1));
        data.mediclaimPremiumParents = new BigDecimal(cursor.getString(2));
        data.preventiveHealthCheckupCost = new BigDecimal(cursor.getString(3));
        data.selfDisabled = Integer.parseInt(cursor.getString(4));
        data.selfDisabledSevere = Integer.parseInt(cursor.getString(5));
        data.dependentsDisabled = Integer.parseInt(cursor.getString(6));
        data.dependentsDisabledSevere = Integer.parseInt(cursor.getString(7));
        data.criticalDiseases = new BigDecimal(cursor.getString(8));
        data.eduLoanInterest = new BigDecimal(cursor.getString(9));
        data.donations100Percent = new BigDecimal(cursor.getString(10));
        data.donations50Percent = new BigDecimal(cursor.getString(11));
        data.donations100PercentWithLimit = new BigDecimal(cursor.getString(12));
        data.donations50PercentWithLimit = new BigDecimal(cursor.getString(13));
        data.sbAccInterest = new BigDecimal(cursor.getString(14));
        data.fdrdInterest = new BigDecimal(cursor.getString(15));
        data.homeLoanInterestSelf = new BigDecimal(cursor.getString(16));
        data.firstHome = Integer.parseInt(cursor.getString(17));
        data.firstHomePeriod = Integer.parseInt(cursor.getString(18));
        data.firstHomeCost = Integer.parseInt(cursor.getString(19));
        data.firstHomeLoan = Integer.parseInt(cursor.getString(20));
        data.firstHomePeriodSec80EEA = Integer.parseInt(cursor.getString(21));
        data.firstHomeCostSec80EEA = Integer.parseInt(cursor.getString(22));
        data.electricVehicle = Integer.parseInt(cursor.getString(23));
        data.electricVehicleLoanInterest = new BigDecimal(cursor.getString(24));
        data.taxPaidPT = new BigDecimal(cursor.getString(25));
        data.taxPaidTDS = new BigDecimal(cursor.getString(26));
        data.others = new BigDecimal(cursor.getString(27));
        cursor.close();
        return data;
    }
}
