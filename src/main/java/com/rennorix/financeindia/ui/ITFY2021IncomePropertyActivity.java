/*
 * Shows a property income form for one financial year, with rent received, municipal tax and loan
 * interest filled from stored values. onCreate takes the year from the saved state or the intent
 * and builds a TaxDatabaseHelper. It gives the reset and save buttons an Itfy2021ClickListener
 * each, with codes 0 and 1, and loads a Quad through loadPropertyIncome2.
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

import app.model.Quad;

import app.listeners.Itfy2021ClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2021IncomePropertyActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public EditText rentReceivedInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;

    public String financialYear;
    public TaxDatabaseHelper calculationSaver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_fy2021_income_property);

        AdView banner = findViewById(R.id.adView);
        i4_2.loadBanner(banner);

        // The saved state comes first because the extra is removed below; a fresh launch must
        // carry FINANCIAL_YEAR.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        calculationSaver = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);

        MaterialButton resetButton = findViewById(R.id.buttonITPropertyReset);
        resetButton.setOnClickListener(new Itfy2021ClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITPropertySave);
        saveButton.setOnClickListener(new Itfy2021ClickListener(this, 1));

        // Only first, second and fourth of the Quad reach the form, as rent, municipal tax and
        // loan interest; third is not shown. A zero amount at any scale leaves its field blank.
        Quad propertyIncome = calculationSaver.loadPropertyIncome2(financialYear);
        if (propertyIncome.first.compareTo(BigDecimal.ZERO) != 0) {
            rentReceivedInput.setText(propertyIncome.first.toString());
        }

        if (propertyIncome.second.compareTo(BigDecimal.ZERO) != 0) {
            municipalTaxInput.setText(propertyIncome.second.toString());
        }

        if (propertyIncome.fourth.compareTo(BigDecimal.ZERO) != 0) {
            loanInterestInput.setText(propertyIncome.fourth.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the year for recreation because onCreate removed it from the intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
