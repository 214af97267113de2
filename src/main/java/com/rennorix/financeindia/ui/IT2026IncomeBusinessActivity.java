/*
 * Shows business income earned and expenses incurred for one financial year, prefilled from the
 * tax database. Its reset and save buttons share one listener class, told apart by mode 0 or 1.
 * The year is read from saved state first, else from the intent, and it is saved back in
 * onSaveInstanceState because onCreate removes the intent extra.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.ItIncome2026BusinessClickListener;
import app.model.Bounds2;
import base.BaseActivity;

import java.math.BigDecimal;

public class IT2026IncomeBusinessActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public EditText incomeEarnedField,expensesIncurredField;
    public String financialYear;

    public TaxDatabaseHelper store;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_it_2026_income_business);
        // Load the ad.
        i4_2.loadBanner(findViewById(R.id.adView));

        // Get the financialYear passed in the intent
        Bundle bundle1 = bundle != null ? bundle : getIntent().getExtras();
        // On a first launch the year must arrive as an intent extra; on recreation it comes from
        // the saved bundle.
        financialYear = bundle1.getString("FINANCIAL_YEAR");
        // Remove the intent extra: financialYear
        getIntent().removeExtra("FINANCIAL_YEAR");
        // Database object
        store = new TaxDatabaseHelper(this, 2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        incomeEarnedField = findViewById(R.id.editITBusinessIncomeEarned);
        expensesIncurredField = findViewById(R.id.editITBusinessExpensesIncurred);

        MaterialButton reset = findViewById(R.id.buttonITBusinessReset);
        reset.setOnClickListener(new ItIncome2026BusinessClickListener(this,DEFAULT_MODE));

        MaterialButton save = findViewById(R.id.buttonITBusinessSave);
        save.setOnClickListener(new ItIncome2026BusinessClickListener(this, 1));

        // minValue fills income earned and maxValue fills expenses incurred. compareTo treats 0
        // and 0.00 alike, so either leaves its input empty, while 250.00 is shown as 250.00.
        Bounds2 exemptionDetails = store.loadBusinessIncome(financialYear);
        if(exemptionDetails.minValue.compareTo(BigDecimal.ZERO) != 0){
            incomeEarnedField.setText(exemptionDetails.minValue.toString());
        }
        if(exemptionDetails.maxValue.compareTo(BigDecimal.ZERO) != 0){
            expensesIncurredField.setText(exemptionDetails.maxValue.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the recreated activity would read a null year.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
