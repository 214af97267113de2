/*
 * Shows the business or profession income and expenses inputs for one financial year, prefilled
 * from the stored figures. Reset and save taps go to ItfyIncomeBusinessProfessionClickListener
 * with codes 0 and 1. The year is read from the saved state or the launching intent, then kept
 * through onSaveInstanceState because the extra is removed.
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

import app.listeners.ItfyIncomeBusinessProfessionClickListener;

import app.model.Pair2;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2023IncomeBusinessProfessionActivity extends BaseActivity {

    public EditText incomeEarnedInput;
    public EditText expensesIncurredInput;
    public static final int defaultCode = 0;
    public TaxDatabaseHelper repository;
    public String financialYear;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_income_business_profession);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);
        // On first launch the intent must carry extras, or getExtras() returns null and this line
        // throws.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        repository = new TaxDatabaseHelper(this, 9);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        incomeEarnedInput = findViewById(R.id.editITBusinessIncomeEarned);
        expensesIncurredInput = findViewById(R.id.editITBusinessExpensesIncurred);

        MaterialButton resetBtn = findViewById(R.id.buttonITBusinessReset);
        resetBtn.setOnClickListener(new ItfyIncomeBusinessProfessionClickListener(this, 0));
        MaterialButton saveBtn = findViewById(R.id.buttonITBusinessSave);
        saveBtn.setOnClickListener(new ItfyIncomeBusinessProfessionClickListener(this, 1));
        // minValue fills the income earned box and maxValue fills the expenses box. A value that
        // compareTo finds equal to zero, such as 0 or 0.00, leaves its box empty.
        Pair2 pair2 = repository.loadBusinessProfessionIncome2(financialYear);
        if (pair2.minValue.compareTo(BigDecimal.ZERO) != 0) {
            incomeEarnedInput.setText(pair2.minValue.toString());
        }
        if (pair2.maxValue.compareTo(BigDecimal.ZERO) != 0) {
            expensesIncurredInput.setText(pair2.maxValue.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is the only copy of the year after onCreate strips the extra from the intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
