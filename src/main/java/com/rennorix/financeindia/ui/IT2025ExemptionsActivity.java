/*
 * Shows the exemptions form for one financial year with four amount fields: house rent, LTA, child
 * education and uniform bills. The year comes from saved state when present, otherwise from the
 * launching intent, and is written back on each state save. The stored record is read through the
 * database helper, and each non-zero value goes into its field. The reset and save buttons share
 * one listener class, told apart by a 0 or 1 argument.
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

import app.model.Balances;

import app.listeners.It2025ExemptionsClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2025ExemptionsActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;

    public TaxDatabaseHelper store;
    public String financialYear;

    public EditText houseRentInput;
    public EditText ltaInput;
    public EditText childEducationInput;
    public EditText uniformBillsInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_exemptions);
        // Load banner ads.
                AdView adView = findViewById(R.id.adView);
                i4_2.loadBanner(adView);

        // Both sources use the same FINANCIAL_YEAR key, so a single lookup serves both a fresh
        // launch and a recreation.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // Requires a FINANCIAL_YEAR extra or saved state; if neither is present, extras is null
        // and this line throws.
        financialYear = extras.getString("FINANCIAL_YEAR");
        // Once the extra is removed, a later recreation can get the year only from saved state,
        // which onSaveInstanceState supplies.
        getIntent().removeExtra("FINANCIAL_YEAR");

        store = new TaxDatabaseHelper(this, 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        houseRentInput = findViewById(R.id.editITExemptionHouseRent);
        ltaInput = findViewById(R.id.editITExemptionLTA);
        childEducationInput = findViewById(R.id.editITExemptionChildEducation);
        uniformBillsInput = findViewById(R.id.editITExemptionUniformBills);

        MaterialButton clearMyAssets = findViewById(R.id.buttonITExemptionReset);
        clearMyAssets.setOnClickListener(new It2025ExemptionsClickListener(this, 0));
        MaterialButton saveMyAssets = findViewById(R.id.buttonITExemptionSave);
        saveMyAssets.setOnClickListener(new It2025ExemptionsClickListener(this, 1));

        // valueA to valueD fill house rent, LTA, child education and uniform bills in that order;
        // a zero by compareTo, whether 0 or 0.00, leaves the field empty.
        Balances pairPair1 = store.loadExemptionsShortTwo(financialYear);
        if(pairPair1.valueA.compareTo(BigDecimal.ZERO) != 0){
            houseRentInput.setText(pairPair1.valueA.toString());
        }
        if(pairPair1.valueB.compareTo(BigDecimal.ZERO) != 0){
            ltaInput.setText(pairPair1.valueB.toString());
        }
        if(pairPair1.valueC.compareTo(BigDecimal.ZERO) != 0){
            childEducationInput.setText(pairPair1.valueC.toString());
        }
        if(pairPair1.valueD.compareTo(BigDecimal.ZERO) != 0){
            uniformBillsInput.setText(pairPair1.valueD.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year for recreation, since the intent extra was removed in onCreate.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
