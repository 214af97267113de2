package app.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.calc.EffectUtils;
import helpers.ContentValuesUtils;
import tools.SqlUtils;

import java.math.BigDecimal;

/**
 * Helper that owns the income-tax tables. Every table stores all values, amounts included, as
 * TEXT, and carries ten spare columns, extra_column_1 to extra_column_10, so new fields can be
 * stored without changing the schema.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds a single year. createTables4 seeds rows only for index 0, so adding years here does
     * not seed them.
     */
    public static final String[] YEARS_2021_22 = { "2021-22" };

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
        SqlUtils.execAll(db,
                "CREATE TABLE table_it_personal_details(financial_year TEXT, age_group_index TEXT, age_group_text TEXT, metro_non_metro_index TEXT, metro_non_metro_text TEXT, no_of_children_index TEXT, no_of_children_text TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_salary(financial_year TEXT, basic_pay TEXT, da TEXT, hra TEXT, lta TEXT, medical_allowance TEXT, transport_allowance TEXT, conveyance_allowance TEXT, children_education_allowance TEXT, uniform_allowance TEXT, salary_arrears TEXT, income_employer_nps_contribution TEXT, other_allowance TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_property(financial_year TEXT, rent_received TEXT, municipal_tax_paid TEXT, home_loan_interest_rent TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )",
                "CREATE TABLE table_it_income_capital_gains(cgt_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, financial_year TEXT, asset_type_index TEXT, asset_type TEXT, no_of_units TEXT, purchase_price TEXT, purchase_expenses TEXT, purchase_date TEXT, improvement_price TEXT, improvement_date TEXT, sold_price TEXT, sold_expenses TEXT, sold_date TEXT, fair_market_value_31jan2018 TEXT, extra_column_1 TEXT, extra_column_2 TEXT, extra_column_3 TEXT, extra_column_4 TEXT, extra_column_5 TEXT, extra_column_6 TEXT, extra_column_7 TEXT, extra_column_8 TEXT, extra_column_9 TEXT, extra_column_10 TEXT )");
        SqlUtils.execAll(db,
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
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "other_allowance", EffectUtils.putStringAndDecimal(values, "salary_arrears", EffectUtils.putStringAndDecimal(values, "children_education_allowance", EffectUtils.putStringAndDecimal(values, "transport_allowance", EffectUtils.putStringAndDecimal(values, "lta", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "basic_pay", "da", "hra")), BigDecimal.ZERO, "medical_allowance"), BigDecimal.ZERO, "conveyance_allowance"), BigDecimal.ZERO, "uniform_allowance"), BigDecimal.ZERO, "income_employer_nps_contribution"), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_salary", null, values);
        }
        {
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // This chain ends in putValues for extra_column_9 and extra_column_10 instead of an
            // outer values.put. The set of keys still covers every column of the property table.
            EffectUtils.putValues(values, "extra_column_9", EffectUtils.putStringAndDecimal(values, "extra_column_7", EffectUtils.putStringAndDecimal(values, "extra_column_5", EffectUtils.putStringAndDecimal(values, "extra_column_3", EffectUtils.putStringAndDecimal(values, "extra_column_1", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "rent_received", "municipal_tax_paid", "home_loan_interest_rent")), BigDecimal.ZERO, "extra_column_2"), BigDecimal.ZERO, "extra_column_4"), BigDecimal.ZERO, "extra_column_6"), BigDecimal.ZERO, "extra_column_8"), BigDecimal.ZERO, "extra_column_10");
            db.insert("table_it_income_property", null, values);
        }
        {
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // extra_column_1 goes into the first putDecimalForKeys call together with the two
            // amount columns. The remaining spare columns follow in the nested calls.
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "income_from_business", "expenses_incurred_business", "extra_column_1")), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_business_profession", null, values);
        }
        {
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "income_from_agriculture", "expenses_incurred_agriculture", "extra_column_1")), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_agriculture", null, values);
        }
        {
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "other_income", EffectUtils.putStringAndDecimal(values, "epf_interest_over_250k", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "sb_account_interest", "fd_rd_interest_income", "dividends")), BigDecimal.ZERO, "puzzles"), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_income_other_sources", null, values);
        }
        {
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "uniform_bills", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "house_rent_paid", "lta_spent", "children_education_bills")), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_exemptions", null, values);
        }
        {
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // The 80C chain is the longest: twenty named columns plus ten spare ones, each named
            // exactly once. A key missing from this chain leaves that column NULL in the seed row.
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "additional_aps_contribution", EffectUtils.putStringAndDecimal(values, "home_loan_repayment_self", EffectUtils.putStringAndDecimal(values, "employer_nps_contribution", EffectUtils.putStringAndDecimal(values, "cntr_govt_employee_nps_tier2_contribution", EffectUtils.putStringAndDecimal(values, "tuition_fees", EffectUtils.putStringAndDecimal(values, "lic_premium", EffectUtils.putStringAndDecimal(values, "five_years_fd", EffectUtils.putStringAndDecimal(values, "nsc_investment", EffectUtils.putStringAndDecimal(values, "ssa_contribution", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "epf_contribution", "vpf_contribution", "ppf_contribution")), BigDecimal.ZERO, "elss_contribution"), BigDecimal.ZERO, "scss_investment"), BigDecimal.ZERO, "ulip_contribution"), BigDecimal.ZERO, "pension_premium"), BigDecimal.ZERO, "employee_nps_contribution"), BigDecimal.ZERO, "aps_contribution"), BigDecimal.ZERO, "additional_nps_contribution"), BigDecimal.ZERO, "other_deductions_80c"), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_deductions_80c", null, values);
        }
        {
            // The disability and first-home columns are seeded with literal strings, while the
            // amount columns use BigDecimal.ZERO.toString(), which gives "0". Both end up stored
            // as TEXT.
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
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
            ContentValues values = ContentValuesUtils.toContentValues("financial_year", YEARS_2021_22[0]);
            // tax_relief comes right after the first three tax columns, then the ten spare columns
            // alternate between the key passed to each call and its last argument.
            values.put("extra_column_10", EffectUtils.putStringAndDecimal(values, "extra_column_8", EffectUtils.putStringAndDecimal(values, "extra_column_6", EffectUtils.putStringAndDecimal(values, "extra_column_4", EffectUtils.putStringAndDecimal(values, "extra_column_2", EffectUtils.putStringAndDecimal(values, "tax_relief", (EffectUtils.putDecimalForKeys(BigDecimal.ZERO, values, "professional_tax_paid", "tds_deducted", "other_tax_paid")), BigDecimal.ZERO, "extra_column_1"), BigDecimal.ZERO, "extra_column_3"), BigDecimal.ZERO, "extra_column_5"), BigDecimal.ZERO, "extra_column_7"), BigDecimal.ZERO, "extra_column_9"));
            db.insert("table_it_tax_paid", null, values);
        }
    }

}
