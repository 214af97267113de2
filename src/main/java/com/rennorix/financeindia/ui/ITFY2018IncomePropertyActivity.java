/*
 * Loads, shows and edits one financial year's house-property figures: rent received, municipal tax
 * and home loan interest. onCreate gets the year from saved state or the launch intent, opens the
 * tax database helper, hooks the reset and save buttons to one listener class, and fills the three
 * inputs from the stored record. The year is written back in onSaveInstanceState, and that write
 * is what lets the screen rebuild after the launch extra has been removed.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.RateTable;

import app.listeners.ITFY2018IncomePropertyClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2018IncomePropertyActivity extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;

    public EditText rentReceivedInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2018_income_property);
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);
        // Saved state is checked first because the next line removes the extra from the intent;
        // once the activity is recreated, the bundle filled by onSaveInstanceState is the only
        // place the year is still held.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        taxDataStore = new TaxDatabaseHelper(this, 4);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);
        MaterialButton resetButton = findViewById(R.id.buttonITPropertyReset);
        // One listener class serves both buttons; its second argument, 0 for reset and 1 for save,
        // is what tells the two actions apart.
        resetButton.setOnClickListener(new ITFY2018IncomePropertyClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITPropertySave);
        saveButton.setOnClickListener(new ITFY2018IncomePropertyClickListener(this, 1));
        RateTable details = taxDataStore.readIncomePropertyBase(financialYear);
        // compareTo ignores scale, so a stored 0 or 0.00 leaves the input empty, while 12000.50 is
        // shown as the text 12000.50.
        if (details.rateA.compareTo(BigDecimal.ZERO) != 0) {
            rentReceivedInput.setText(details.rateA.toString());

        }
        if (details.rateB.compareTo(BigDecimal.ZERO) != 0) {
            municipalTaxInput.setText(details.rateB.toString());
        }
        if (details.rateC.compareTo(BigDecimal.ZERO) != 0) {
            loanInterestInput.setText(details.rateC.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or a recreated screen would get a null
        // year.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
