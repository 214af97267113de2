package app.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calc.EffectUtils;

import money.MoneyMath;

import app.report2.TableViews;

import java.math.BigDecimal;

/**
 * Schema and first-year seed rows for the income tax tables. Every column except cgt_id is
 * declared TEXT, so amounts are stored as strings. SQLite compares TEXT values as text, where "10"
 * sorts before "9", so any numeric ordering or summing in SQL has to cast first.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Only element 0 is read when seeding, so every seed row is tagged "2020-21". Adding a year to
     * this array adds no rows unless the seeding reads the other elements.
     */
    public static final String[] YEARS_2020_21 = {"2020-21"};

    // Creates the income tax tables and seeds each one with a default row for the first financial year.
    private final void createTables3(SQLiteDatabase database) {
        // Plain CREATE TABLE, without IF NOT EXISTS, fails when the table already exists. So this
        // must run only against a database that has none of these tables, and the tables must
        // exist before any of the inserts below. Every table carries extra_column_1 to
        // extra_column_10, and each seed row below names all ten.
        MoneyMath.execAll(database,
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

        MoneyMath.execAll(database,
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
        values = TableViews.toContentValues(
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
        values = TableViews.toContentValues(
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
        values = TableViews.toContentValues(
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
        values = TableViews.toContentValues(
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
        values = TableViews.toContentValues(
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
        values = TableViews.toContentValues(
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
        values = TableViews.toContentValues(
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
        values = TableViews.toContentValues(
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
}
