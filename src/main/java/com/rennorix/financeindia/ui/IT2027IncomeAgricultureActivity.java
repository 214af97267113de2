/*
 * Shows two boxes, agricultural income and expenses, for one financial year, prefilled from
 * loadAgricultureIncomeA and wired to Agriculture2027ClearSaveListener, mode 0 for reset and 1 for
 * save. The year comes from the Intent extra on first start and from the saved Bundle after
 * recreation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.database.TaxDatabaseHelper;
import app.model.Pair2;
import app.listeners.Agriculture2027ClearSaveListener;

import java.math.BigDecimal;

public class IT2027IncomeAgricultureActivity extends BaseActivity {

    public static final int defaultMode = MODE_PRIVATE;
    public TaxDatabaseHelper repository;
    public String financialYear;

    public EditText agricultureIncomeAmount;
    public EditText agricultureExpensesAmount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2027_income_agriculture);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // A first start needs an Intent with extras, since getExtras() is used without a null
        // check.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // After this removal only onSaveInstanceState keeps the year across recreation.
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        agricultureIncomeAmount = findViewById(R.id.editITAgricultureIncomeEarned);
        agricultureExpensesAmount = findViewById(R.id.editITAgricultureExpensesIncurred);

        MaterialButton buttonITAgricultureReset = findViewById(R.id.buttonITAgricultureReset);
        buttonITAgricultureReset.setOnClickListener(new Agriculture2027ClearSaveListener(this, 0));

        MaterialButton buttonITAgricultureSave = findViewById(R.id.buttonITAgricultureSave);
        buttonITAgricultureSave.setOnClickListener(new Agriculture2027ClearSaveListener(this, 1));

        // Pair2.minValue fills the income box and maxValue the expenses box, by position rather
        // than by name. For example, income 50000 with expenses 12000 shows both values, while a
        // stored 0 or 0.00 leaves its box empty.
        Pair2 pair2 = repository.loadAgricultureIncomeA(financialYear);
        if (!(pair2.minValue.compareTo(BigDecimal.ZERO)
            == 0)) agricultureIncomeAmount.setText(pair2.minValue.toString());
        if (!(pair2.maxValue.compareTo(BigDecimal.ZERO)
            == 0)) agricultureExpensesAmount.setText(pair2.maxValue.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
