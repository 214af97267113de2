/*
 * Shows the agricultural income screen for one financial year. It reads the year from saved state
 * or the launching Intent, binds the income and expense inputs, and hands reset and save to
 * IncomeAgriculture2024Listener with codes 0 and 1. It then fills both inputs from the Pair2
 * loaded for that year. The year is saved again in onSaveInstanceState because the Intent extra is
 * removed after the first read.
 */
package com.rennorix.financeindia.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Pair2;

import app.listeners.IncomeAgriculture2024Listener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2024IncomeAgricultureActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;
    public String financialYear;
    public TaxDatabaseHelper store;
    public EditText incomeEarnedInput, expensesIncurredInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_income_agriculture);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // Without a saved Bundle the Intent must carry extras, or getExtras().getString throws a
        // NullPointerException.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // Removing the extra leaves the saved Bundle as the only source of the year after
        // recreation.
        getIntent().removeExtra("FINANCIAL_YEAR");
        store = new TaxDatabaseHelper(this, DEFAULT_MODE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        incomeEarnedInput = findViewById(R.id.editITAgricultureIncomeEarned);
        expensesIncurredInput = findViewById(R.id.editITAgricultureExpensesIncurred);

        MaterialButton resetButton = findViewById(R.id.buttonITAgricultureReset);
        resetButton.setOnClickListener(new IncomeAgriculture2024Listener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITAgricultureSave);
        saveButton.setOnClickListener(new IncomeAgriculture2024Listener(this, 1));

        // Pair2.minValue holds income earned and maxValue holds expenses incurred, whatever the
        // names suggest. A value equal to zero by compareTo, such as 0 or 0.00, keeps its input
        // empty so the field shows no amount.
        Pair2 itIncome = store.loadAgricultureIncomeVariant0(financialYear);
        if (itIncome.minValue.compareTo(BigDecimal.ZERO) != 0) {
            incomeEarnedInput.setText(itIncome.minValue.toString());
        }
        if (itIncome.maxValue.compareTo(BigDecimal.ZERO) != 0) {
            expensesIncurredInput.setText(itIncome.maxValue.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the year under the key onCreate reads, so recreation reloads the same year.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
