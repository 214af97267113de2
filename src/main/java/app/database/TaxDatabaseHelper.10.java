package app.database;

import app.calc.EffectUtils;
import app.finance.PaymentFrequencies;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.report2.TableViews;

import money.MoneyMath;

import java.math.BigDecimal;

/**
 * SQLiteOpenHelper subclass whose onCreate builds one of several table layouts, chosen by
 * capitalGainsVariant, and fills each table with default rows. Every money, flag and date column
 * is declared TEXT, so values are written and read back as strings such as "0" rather than as
 * numbers. SQLiteOpenHelper calls onCreate only when the database has no schema yet, so a change
 * here reaches only databases created after it; databases that already exist keep the tables they
 * were built with.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    /**
     * One-element array holding the single year that variant 0 seeds, read as
     * financialYear2023[0], which is "2023-24". The array is public and its element can be
     * reassigned, so the seeded year is whatever it holds when onCreate runs.
     */
    public static final String[] financialYear2023 = { "2023-24" };
    /**
     * Single year seeded by variant 1, read as financialYear2024[0], which is "2024-25".
     */
    public static final String[] financialYear2024 = { "2024-25" };
    /**
     * Single year seeded by variant 2, read as financialYear2025[0], which is "2025-26".
     */
    public static final String[] financialYear2025 = { "2025-26" };
    /**
     * Single year seeded by variant 3, read as financialYear2026[0], which is "2026-27".
     */
    public static final String[] financialYear2026 = { "2026-27" };
    /**
     * Twenty consecutive years from "2017-18" to "2036-37", used only by variant 4. Its seeding
     * loops stop at the fixed bound 20 rather than at financialYears.length. If the array were
     * shortened, financialYears[i] would throw ArrayIndexOutOfBoundsException part way through
     * onCreate. Entries added past the twentieth would never be seeded.
     */
    public static final String[] financialYears = { "2017-18", "2018-19", "2019-20", "2020-21",
            "2021-22", "2022-23", "2023-24", "2024-25", "2025-26", "2026-27", "2027-28", "2028-29",
            "2029-30", "2030-31", "2031-32", "2032-33", "2033-34", "2034-35", "2035-36", "2036-37"
    };

    // Selects which schema this helper creates and seeds.
    public final int capitalGainsVariant;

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
                contentValues.put("no_of_children_index", "0");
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
                ContentValues contentValues2 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues3 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues4 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues5 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues6 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues7 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues8 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues9 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues10 = TableViews.toContentValues("financial_year", year);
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
                contentValues.put("no_of_children_index", "0");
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
                ContentValues contentValues2 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues3 = TableViews.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues3, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_1",
                        EffectUtils.putDecimalForKeys(decimal, contentValues3, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_property", null, contentValues3);
                ContentValues contentValues4 = TableViews.toContentValues("financial_year", year);
                contentValues4.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues4, "income_from_business", "expenses_incurred_business",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_business_profession", null, contentValues4);
                ContentValues contentValues5 = TableViews.toContentValues("financial_year", year);
                contentValues5.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues5, "income_from_agriculture", "expenses_incurred_agriculture",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_agriculture", null, contentValues5);
                ContentValues contentValues6 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues7 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues8 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues9 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues10 = TableViews.toContentValues("financial_year", year);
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
                contentValues.put("no_of_children_index", "0");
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
                ContentValues contentValues2 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues3 = TableViews.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues3, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_1",
                        EffectUtils.putDecimalForKeys(decimal, contentValues3, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_property", null, contentValues3);
                ContentValues contentValues4 = TableViews.toContentValues("financial_year", year);
                contentValues4.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues4, "income_from_business", "expenses_incurred_business",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_business_profession", null, contentValues4);
                ContentValues contentValues5 = TableViews.toContentValues("financial_year", year);
                contentValues5.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues5, "income_from_agriculture", "expenses_incurred_agriculture",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_agriculture", null, contentValues5);
                ContentValues contentValues6 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues7 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues8 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues9 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues10 = TableViews.toContentValues("financial_year", year);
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
                contentValues.put("no_of_children_index", "0");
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
                ContentValues contentValues2 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues3 = TableViews.toContentValues("financial_year", year);
                EffectUtils.putValues(contentValues3, "extra_column_9",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_7",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_5",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_3",
                        EffectUtils.putStringAndDecimal(contentValues3, "extra_column_1",
                        EffectUtils.putDecimalForKeys(decimal, contentValues3, "rent_received", "municipal_tax_paid", "home_loan_interest_rent"),
                        decimal, "extra_column_2"), decimal, "extra_column_4"), decimal, "extra_column_6"), decimal,
                        "extra_column_8"), decimal, "extra_column_10");
                database.insert("table_it_income_property", null, contentValues3);
                ContentValues contentValues4 = TableViews.toContentValues("financial_year", year);
                contentValues4.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues4, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues4, "income_from_business", "expenses_incurred_business",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_business_profession", null, contentValues4);
                ContentValues contentValues5 = TableViews.toContentValues("financial_year", year);
                contentValues5.put("extra_column_10",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_8",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_6",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_4",
                        EffectUtils.putStringAndDecimal(contentValues5, "extra_column_2",
                        EffectUtils.putDecimalForKeys(decimal, contentValues5, "income_from_agriculture", "expenses_incurred_agriculture",
                        "extra_column_1"), decimal, "extra_column_3"), decimal, "extra_column_5"), decimal,
                        "extra_column_7"), decimal, "extra_column_9"));
                database.insert("table_it_income_agriculture", null, contentValues5);
                ContentValues contentValues6 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues7 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues8 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues9 = TableViews.toContentValues("financial_year", year);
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
                ContentValues contentValues10 = TableViews.toContentValues("financial_year", year);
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
                    contentValues.put("no_of_children_index", "0");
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
                    ContentValues contentValues = TableViews.toContentValues("financial_year", financialYears[i]);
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
                    ContentValues contentValues = TableViews.toContentValues("financial_year", financialYears[i]);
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
                    ContentValues contentValues = TableViews.toContentValues("financial_year", financialYears[i]);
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
                    ContentValues contentValues = TableViews.toContentValues("financial_year", financialYears[i]);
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
                    ContentValues contentValues = TableViews.toContentValues("financial_year", financialYears[i]);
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
                    ContentValues contentValues = TableViews.toContentValues("financial_year", financialYears[i]);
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
                    ContentValues contentValues2 = TableViews.toContentValues("loan_name", "Default_Advanced_Loan_468");
                    contentValues2.put("loan_extra_repayment_frequency", PaymentFrequencies.frequencies[i - 1]);
                    contentValues2.put("loan_extra_repayment_amount", BigDecimal.ZERO.toString());
                    contentValues2.put("loan_extra_repayment_start_month", "0");
                    database.insert("table_loan_extra_repayments_regular", null, contentValues2);
                }
                // One offset-account row per frequency, with the same indexing as the loop above.
                // Each row starts with amount "0" and start month "0".
                for (int i = 1; i <= PaymentFrequencies.frequencies.length; i++) {
                    ContentValues contentValues3 = TableViews.toContentValues("loan_name", "Default_Advanced_Loan_468");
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
                    ContentValues contentValues5 = TableViews.toContentValues("loan_name", "Default_Advanced_Loan_468");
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
}
