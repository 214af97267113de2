/*
 * Edits three house-property amounts for the financial year it is given. onCreate takes the year
 * from saved state or the intent, loads the stored record for that year from dataStore and
 * pre-fills rent received, municipal tax and loan interest, leaving zero amounts blank. Reset and
 * save share one listener class told apart by codes 0 and 1. onSaveInstanceState keeps the year so
 * a recreated activity loads the same record.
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

import app.model.DiscountTiers;

import app.listeners.ITFY2020IncomePropertyClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2020IncomePropertyActivity extends BaseActivity {

    public EditText rentReceivedInput, municipalTaxInput, loanInterestInput;
    public TaxDatabaseHelper dataStore;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_income_property);

        // Banner ad
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Get the financial year
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // The saved-state bundle comes first because the extra is taken off the intent right after
        // this.
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(this, 6);

        // Use the toolbar as action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get All views
        rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);
        MaterialButton resetBtn = findViewById(R.id.buttonITPropertyReset);
        resetBtn.setOnClickListener(new ITFY2020IncomePropertyClickListener(this, 0));
        MaterialButton saveBtn = findViewById(R.id.buttonITPropertySave);
        saveBtn.setOnClickListener(new ITFY2020IncomePropertyClickListener(this, 1));

        // Read saved values if any.
        DiscountTiers record = dataStore.readIncomePropertyAlt3(financialYear);
        // compareTo ignores scale, so a stored 0.00 is treated as zero and leaves the field empty,
        // where equals with ZERO would not.
        if (record.tierOne.compareTo(BigDecimal.ZERO) != 0) {
            rentReceivedInput.setText(record.tierOne.toString());
        }
        if (record.tierTwo.compareTo(BigDecimal.ZERO) != 0) {
            municipalTaxInput.setText(record.tierTwo.toString());
        }
        if (record.tierFour.compareTo(BigDecimal.ZERO) != 0) {
            loanInterestInput.setText(record.tierFour.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    public static final int DEFAULT_INDEX = 0;
}
