/*
 * Shows the agricultural income and expenses inputs for one financial year, prefilled from the
 * database. Reset and save taps go to ItFy2023AgricultureClickListener under codes 0 and 1. The
 * year comes from the saved state on recreation, otherwise from the intent extra, which is then
 * removed. onSaveInstanceState keeps the year across recreation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import app.listeners.ItFy2023AgricultureClickListener;

import app.model.Bounds2;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2023IncomeAgricultureActivity extends BaseActivity {

    public EditText incomeEarnedInput;
    public EditText expensesIncurredInput;
    public TaxDatabaseHelper repository;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_income_agriculture);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);
        // With no saved state the intent must carry extras, or getExtras() returns null and this
        // throws.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        repository = new TaxDatabaseHelper(this, 9);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        incomeEarnedInput = findViewById(R.id.editITAgricultureIncomeEarned);
        expensesIncurredInput = findViewById(R.id.editITAgricultureExpensesIncurred);

        MaterialButton resetBtn = findViewById(R.id.buttonITAgricultureReset);
        resetBtn.setOnClickListener(new ItFy2023AgricultureClickListener(this, 0));
        MaterialButton saveBtn = findViewById(R.id.buttonITAgricultureSave);
        saveBtn.setOnClickListener(new ItFy2023AgricultureClickListener(this, 1));

        // lower holds the income earned and upper the expenses incurred. Each box is filled only
        // when its stored value is not zero by compareTo, so both 0 and 0.00 leave it empty.
        Bounds2 bounds = repository.loadAgricultureIncomeB(financialYear);

        if (bounds.lower.compareTo(BigDecimal.ZERO) != 0) {
            incomeEarnedInput.setText(bounds.lower.toString());
        }
        if (bounds.upper.compareTo(BigDecimal.ZERO) != 0) {
            expensesIncurredInput.setText(bounds.upper.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed because the intent no longer holds the year once onCreate has removed it.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
