package app.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calc.EffectUtils;

import app.report2.TableViews;

import money.MoneyMath;

import java.math.BigDecimal;

/**
 * Every table here keys its rows by the financial_year text and has no unique constraint on it.
 * Nothing at the database level stops a second row for the same year, so reads by year must expect
 * exactly one seeded row.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Twenty year labels, each seeded once into every table except capital gains. The strings are
     * stored verbatim, so lookups must use this exact "YYYY-YY" form. Adding a label here affects
     * only databases created after the change.
     */
    public static final String[] FINANCIAL_YEARS = {"2017-18", "2018-19", "2019-20", "2020-21", "2021-22",
            "2022-23", "2023-24", "2024-25", "2025-26", "2026-27", "2027-28", "2028-29", "2029-30",
            "2030-31", "2031-32", "2032-33", "2033-34", "2034-35", "2035-36", "2036-37"};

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
            ContentValues values = TableViews.toContentValues("financial_year", FINANCIAL_YEAR);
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
            ContentValues contentValues = TableViews.toContentValues("financial_year", FINANCIAL_YEAR);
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
            ContentValues values = TableViews.toContentValues("financial_year", FINANCIAL_YEAR);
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
            ContentValues values = TableViews.toContentValues("financial_year", s);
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
            ContentValues values = TableViews.toContentValues("financial_year", year);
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
            ContentValues values = TableViews.toContentValues("financial_year", year);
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
            ContentValues values = TableViews.toContentValues("financial_year", s);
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
            ContentValues values = TableViews.toContentValues("financial_year", s);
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

}
