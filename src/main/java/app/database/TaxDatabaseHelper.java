package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calc.EffectUtils;

import app.report2.TableViews;

import money.MoneyMath;

import java.math.BigDecimal;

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
        MoneyMath.executeAll(db,
            "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
            "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )"
        );

        // All money and flag fields are TEXT, so values are stored and compared as strings, not
        // numbers. financial_year has no key or uniqueness constraint in any of these tables. The
        // one-row-per-year layout exists only because of the seeding below.
        MoneyMath.executeAll(db,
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
            values.put("no_of_children_index", "0");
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
            ContentValues values = TableViews.newValues("financial_year", supportedYears[yearIndex]);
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
            ContentValues values = TableViews.newValues("financial_year", supportedYears[yearIndex]);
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
            ContentValues values = TableViews.newValues("financial_year", supportedYears[yearIndex]);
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
            ContentValues values = TableViews.newValues("financial_year", supportedYears[yearIndex]);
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
            ContentValues values = TableViews.newValues("financial_year", supportedYears[yearIndex]);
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
            ContentValues values = TableViews.newValues("financial_year", supportedYears[yearIndex]);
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
            ContentValues values = TableViews.newValues("financial_year", supportedYears[yearIndex]);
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
}
