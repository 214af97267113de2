/*
 * Shows four exemption inputs (house rent, LTA, child education and uniform bills) for one
 * financial year, prefilled from the stored figures. Reset and save taps go to
 * ExemptionsSaveClickListener. The year comes from the saved state on recreation, or else from the
 * launching intent, and onSaveInstanceState writes it back so the same year reloads.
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

import app.listeners.ExemptionsSaveClickListener;

import app.model.Balances;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2023ExemptionsActivity extends BaseActivity {

    public EditText houseRentInput;
    public EditText ltaInput;
    public EditText childEducationInput;
    public EditText uniformBillsInput;
    public static final int defaultCode = 0;
    public TaxDatabaseHelper repository;
    public String financialYear;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_exemptions);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);
        // getExtras() is reached only when there is no saved state; an intent with no extras then
        // makes this line throw.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // Runs on both branches. Once the year is in the field, the saved state is what carries it
        // from here on.
        getIntent().removeExtra("FINANCIAL_YEAR");
        repository = new TaxDatabaseHelper(this, 9);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        houseRentInput = findViewById(R.id.editITExemptionHouseRent);
        ltaInput = findViewById(R.id.editITExemptionLTA);
        childEducationInput = findViewById(R.id.editITExemptionChildEducation);
        uniformBillsInput = findViewById(R.id.editITExemptionUniformBills);


        MaterialButton resetBtn = findViewById(R.id.buttonITExemptionReset);
        // The listener gets 0 for reset and 1 for save, and it gets this activity so it can reach
        // the inputs and the repository.
        resetBtn.setOnClickListener(new ExemptionsSaveClickListener(this, 0));

        MaterialButton saveBtn = findViewById(R.id.buttonITExemptionSave);
        saveBtn.setOnClickListener(new ExemptionsSaveClickListener(this, 1));


        // valueA to valueD fill the four inputs in order. Zero amounts leave their box empty; the
        // test uses compareTo, so 0.00 counts as zero as well.
        Balances balances = repository.loadExemptionsSlabSix(financialYear);
        if (balances.valueA.compareTo(BigDecimal.ZERO) != 0) {
            houseRentInput.setText(balances.valueA.toString());
        }
        if (balances.valueB.compareTo(BigDecimal.ZERO) != 0) {
            ltaInput.setText(balances.valueB.toString());
        }
        if (balances.valueC.compareTo(BigDecimal.ZERO) != 0) {
            childEducationInput.setText(balances.valueC.toString());
        }
        if (balances.valueD.compareTo(BigDecimal.ZERO) != 0) {
            uniformBillsInput.setText(balances.valueD.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Required because the intent no longer holds the year after onCreate removed it.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
