package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Ledger2;
import app.model.Pair2;
import app.model.Bounds2;
import app.model.PersonalDetails;

import java.math.BigDecimal;

/**
 * Local SQLite store for one user's tax inputs, one set of tables per financial year. Every value
 * column is TEXT, so amounts are kept as decimal strings and parsed back with BigDecimal or
 * Integer.parseInt by the getters below.
 */
public final class TaxDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Twenty year labels in "YYYY-YY" form, from "2017-18" to "2036-37". The label is the exact
     * string matched against the financial_year column, so the format must stay identical to what
     * the seed rows and callers use.
     */
    public static final String[] financialYears =
    {
        "2017-18", "2018-19",
        "2019-20", "2020-21",
        "2021-22", "2022-23",
        "2023-24", "2024-25",
        "2025-26", "2026-27",
        "2027-28", "2028-29",
        "2029-30", "2030-31",
        "2031-32", "2032-33",
        "2033-34", "2034-35",
        "2035-36", "2036-37"};
            
    /**
     * Holds the same twenty entries as financialYears, but it is a separate array, so editing one
     * does not change the other.
     */
    public static final String[] supportedYears =
    {
        "2017-18", "2018-19",
        "2019-20", "2020-21",
        "2021-22", "2022-23",
        "2023-24", "2024-25",
        "2025-26", "2026-27",
        "2027-28", "2028-29",
        "2029-30", "2030-31",
        "2031-32", "2032-33",
        "2033-34", "2034-35",
        "2035-36", "2036-37"};

    /**
     * The only year the seed loop in createTables writes default rows for. Adding a label here
     * gives every seeded table one more default row.
     */
    public static final String[] YEARS_2022_23 = {"2022-23"};
    
    /**
     * Creates all ten tables and seeds one default row per table (except capital gains) for each
     * year in YEARS_2022_23. The getters read columns by position, so the column order in each
     * CREATE TABLE is part of the read contract. A new field added in the middle of a table shifts
     * every later index. The extra_column_N slots at the end of each table leave room for new
     * fields without reordering.
     */
    private final void createTables(SQLiteDatabase db) {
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
            
            ContentValues values_income_salary = app.report2.TableViews.toContentValues(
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
            
            ContentValues values_income_property = app.report2.TableViews.toContentValues(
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
            
            ContentValues values_income_business_profession = app.report2.TableViews.toContentValues(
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
            
            ContentValues values_income_agriculture = app.report2.TableViews.toContentValues(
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
                app.report2.TableViews.toContentValues("financial_year", year);
            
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
            
            ContentValues values_exemptions = app.report2.TableViews.toContentValues(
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
            
            ContentValues values_deductions_80c = app.report2.TableViews.toContentValues(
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

            ContentValues values_deductions_others = app.report2.TableViews.toContentValues(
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
                
                ContentValues values_tax_paid = app.report2.TableViews.toContentValues(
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
        return result;
    }


    /**
     * Reads the same row and the same two columns as getBusinessIncome, but returns them as a
     * Pair2: first is column 1 and second is column 2. It shares the same empty-result and parse
     * rules.
     */
    public Pair2 getBusinessExpenses(String financialYear){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(
            "select * from table_it_income_business_profession where financial_year = ? ", 
            new String[] {financialYear});
        cursor.moveToFirst();
        Pair2 result = new Pair2(6);
        result.first = new BigDecimal(cursor.getString(1));
        result.second = new BigDecimal(cursor.getString(2));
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
        result.ageGroupIndex = Integer.parseInt(cursor.getString(1));
        result.ageGroupText = cursor.getString(2);
        result.metroNonMetroIndex = Integer.parseInt(cursor.getString(3));
        result.metroNonMetroText = cursor.getString(4);
        result.noOfChildrenIndex = Integer.parseInt(cursor.getString(5));
        result.noOfChildrenText = cursor.getString(6);	
        return result;
    }
    

}
