/*
 * Shows the business income screen for one financial year. The year comes from saved state or, on
 * a first launch, from the Intent extra, which is then removed. Two inputs for income earned and
 * expenses incurred are filled from a Bounds2 record loaded through TaxDatabaseHelper. Reset and
 * save go to ItIncomeBusinessClickListener with codes 0 and 1.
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

import app.model.Bounds2;

import app.listeners.ItIncomeBusinessClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2024IncomeBusinessActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;
    public String financialYear;
    public TaxDatabaseHelper store;
    public EditText incomeEarnedInput, expensesIncurredInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_income_business);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // The saved Bundle takes priority. Without one, the Intent must have extras, or the
        // chained getString throws.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // Once the extra is gone, onSaveInstanceState is the only thing that preserves the year
        // across rotation or process restore.
        getIntent().removeExtra("FINANCIAL_YEAR");
        store = new TaxDatabaseHelper(this, DEFAULT_MODE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        incomeEarnedInput = findViewById(R.id.editITBusinessIncomeEarned);
        expensesIncurredInput = findViewById(R.id.editITBusinessExpensesIncurred);

        MaterialButton resetButton = findViewById(R.id.buttonITBusinessReset);
        resetButton.setOnClickListener(new ItIncomeBusinessClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITBusinessSave);
        saveButton.setOnClickListener(new ItIncomeBusinessClickListener(this, 1));

        // Bounds2.lower fills income earned and upper fills expenses incurred. A value equal to
        // zero under compareTo, whatever its scale, leaves its input blank.
        Bounds2 itIncome = store.loadBusinessIncomeB(financialYear);
        if (itIncome.lower.compareTo(BigDecimal.ZERO) != 0) {
            incomeEarnedInput.setText(itIncome.lower.toString());
        }
        if (itIncome.upper.compareTo(BigDecimal.ZERO) != 0) {
            expensesIncurredInput.setText(itIncome.upper.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the year under FINANCIAL_YEAR so the next onCreate finds it in the Bundle.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
