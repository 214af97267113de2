/*
 * Opens the exemptions screen for one financial year, read from saved state or from the launching
 * Intent. It binds four amount inputs, wires the reset and save buttons, and fills the inputs from
 * a Balances record loaded through TaxDatabaseHelper. The year is written back in
 * onSaveInstanceState because the Intent extra is removed as soon as it is read.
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

import app.model.Balances;

import app.listeners.It2024ExemptionsClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

/**
 * Screen for the four exemption amounts of one financial year, with Reset and Save handled by
 * It2024ExemptionsClickListener (0 for Reset, 1 for Save).
 */
public class IT2024ExemptionsActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;
    public String financialYear;
    public TaxDatabaseHelper store;
    public EditText houseRentInput, ltaInput, childEducationInput, uniformBillsInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_exemptions);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // A fresh launch needs extras on the Intent, otherwise getExtras().getString throws. A
        // recreated screen reads the year from the Bundle written in onSaveInstanceState.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // After this removal only saved state holds the year, so the onSaveInstanceState override
        // must keep writing it.
        getIntent().removeExtra("FINANCIAL_YEAR");
        store = new TaxDatabaseHelper(this, DEFAULT_MODE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        houseRentInput = findViewById(R.id.editITExemptionHouseRent);
        ltaInput = findViewById(R.id.editITExemptionLTA);
        childEducationInput = findViewById(R.id.editITExemptionChildEducation);
        uniformBillsInput = findViewById(R.id.editITExemptionUniformBills);

        MaterialButton resetButton = findViewById(R.id.buttonITExemptionReset);
        resetButton.setOnClickListener(new It2024ExemptionsClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITExemptionSave);
        saveButton.setOnClickListener(new It2024ExemptionsClickListener(this, 1));

        // The Balances fields map in order: valueA to house rent, valueB to LTA, valueC to child
        // education and valueD to uniform bills. An amount that compares equal to zero, 0.00
        // included since compareTo ignores scale, leaves its input blank.
        Balances exemptions = store.loadExemptionsShort(financialYear);
        if (exemptions.valueA.compareTo(BigDecimal.ZERO) != 0) {
            houseRentInput.setText(exemptions.valueA.toString());
        }
        if (exemptions.valueB.compareTo(BigDecimal.ZERO) != 0) {
            ltaInput.setText(exemptions.valueB.toString());
        }
        if (exemptions.valueC.compareTo(BigDecimal.ZERO) != 0) {
            childEducationInput.setText(exemptions.valueC.toString());
        }
        if (exemptions.valueD.compareTo(BigDecimal.ZERO) != 0) {
            uniformBillsInput.setText(exemptions.valueD.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the year under FINANCIAL_YEAR, the key onCreate checks first when the activity is
        // recreated.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
