/*
 * Shows agricultural income earned and expenses incurred for one financial year, prefilled from
 * the tax database. Its reset and save buttons are wired to one listener in modes 0 and 1. The
 * year comes from saved state or the intent, and it is saved again for recreation because onCreate
 * removes the intent extra.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.IncomeAgriculture2026Listener;
import app.model.Bounds2;
import base.BaseActivity;

import java.math.BigDecimal;

public class IT2026IncomeAgricultureActivity extends BaseActivity {

    public EditText incomeEarnedField,expensesIncurredField;
    public String financialYear;
    public static final int DEFAULT_MODE = 0;

    public TaxDatabaseHelper store;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_it_2026_income_agriculture);
        // Load the ad.
        i4_2.loadBanner(findViewById(R.id.adView));

        // Get the financialYear passed in the intent
        Bundle bundle1 = bundle != null ? bundle : getIntent().getExtras();
        // On a first launch the intent must carry the extras; on recreation the saved bundle is
        // read first.
        financialYear = bundle1.getString("FINANCIAL_YEAR");
        // Remove the intent extra: financialYear
        getIntent().removeExtra("FINANCIAL_YEAR");
        // Database object
        store = new TaxDatabaseHelper(this, 2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        incomeEarnedField = findViewById(R.id.editITAgricultureIncomeEarned);
        expensesIncurredField = findViewById(R.id.editITAgricultureExpensesIncurred);

        MaterialButton reset = findViewById(R.id.buttonITAgricultureReset);
        reset.setOnClickListener(new IncomeAgriculture2026Listener(this,DEFAULT_MODE));

        MaterialButton save = findViewById(R.id.buttonITAgricultureSave);
        save.setOnClickListener(new IncomeAgriculture2026Listener(this, 1));

        // lower holds income earned and upper holds expenses incurred, whatever the names suggest.
        // A zero or 0.00 amount compares equal to zero, so it leaves its input empty.
        Bounds2 exemptionDetails = store.loadAgricultureIncomeVariant5(financialYear);
        if(exemptionDetails.lower.compareTo(BigDecimal.ZERO) != 0){
            incomeEarnedField.setText(exemptionDetails.lower.toString());
        }
        if(exemptionDetails.upper.compareTo(BigDecimal.ZERO) != 0){
            expensesIncurredField.setText(exemptionDetails.upper.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year for recreation, since the intent no longer holds it.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
