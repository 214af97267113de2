/*
 * Shows and edits four exemption amounts for one financial year: house rent, LTA, child education
 * and uniform bills. onCreate reads the year, builds the database helper, wires the reset and save
 * buttons to Exemptions2020ClickListener, then prefills the fields from loadExemptionsSlabThree.
 * The listener is given the activity itself, and the year and the four fields are public, so it
 * can reach them. onSaveInstanceState keeps the year so that a recreated activity reloads the same
 * record.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import app.listeners.Exemptions2020ClickListener;

import app.model.Balances;

import java.math.BigDecimal;

public class ITFY2020ExemptionsActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String financialYear;
    public TaxDatabaseHelper taxDataRepository;
    public EditText houseRentField;
    public EditText ltaField;
    public EditText childEducationField;
    public EditText uniformBillsField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_exemptions);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Bundle bundle = this.getIntent().getExtras();
        // A recreated activity reads the year from its saved state, because the intent extra is
        // removed just below. On a first launch the intent must carry extras, since a null bundle
        // would throw here.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : bundle.getString("FINANCIAL_YEAR");
        this.getIntent().removeExtra("FINANCIAL_YEAR");

        taxDataRepository = new TaxDatabaseHelper(this, 6);

        setSupportActionBar(findViewById(R.id.toolbar));

        houseRentField = findViewById(R.id.editITExemptionHouseRent);
        ltaField = findViewById(R.id.editITExemptionLTA);
        childEducationField = findViewById(R.id.editITExemptionChildEducation);
        uniformBillsField = findViewById(R.id.editITExemptionUniformBills);

        MaterialButton resetButton = findViewById(R.id.buttonITExemptionReset);
        // One listener class serves both buttons, and the second argument tells them apart: 0 for
        // reset and 1 for save.
        resetButton.setOnClickListener(new Exemptions2020ClickListener(this, DEFAULT_FLAG));

        MaterialButton saveButton = findViewById(R.id.buttonITExemptionSave);
        saveButton.setOnClickListener(new Exemptions2020ClickListener(this, 1));

        // compareTo is used rather than equals so that 0.00 counts the same as 0. A stored zero of
        // any scale therefore leaves its field empty instead of showing 0.00.
        Balances balances = taxDataRepository.loadExemptionsSlabThree(financialYear);

        if (balances.valueA.compareTo(BigDecimal.ZERO) != 0) {
            houseRentField.setText(balances.valueA.toString());
        }
        if (balances.valueB.compareTo(BigDecimal.ZERO) != 0) {
            ltaField.setText(balances.valueB.toString());
        }
        if (balances.valueC.compareTo(BigDecimal.ZERO) != 0) {
            childEducationField.setText(balances.valueC.toString());
        }
        if (balances.valueD.compareTo(BigDecimal.ZERO) != 0) {
            uniformBillsField.setText(balances.valueD.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
