/*
 * Edits rent received, municipal tax and loan interest for one financial year. onCreate prefills
 * these fields from the values stored for that year and attaches IncomePropertySaveListener
 * instances, built with codes 0 and 1, to the reset and save buttons.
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

import app.model.RateTable;

import app.listeners.IncomePropertySaveListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2019IncomePropertyActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the saved bundle on recreation and from the intent otherwise; because the intent
     * extra is removed after reading, onSaveInstanceState must keep this value.
     */
    public String financialYear;

    public TaxDatabaseHelper dataRepository;
    public EditText rentReceivedInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2019_income_property);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        final Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataRepository = new TaxDatabaseHelper(this, 5);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);
        MaterialButton resetButton = findViewById(R.id.buttonITPropertyReset);
        resetButton.setOnClickListener(new IncomePropertySaveListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITPropertySave);
        saveButton.setOnClickListener(new IncomePropertySaveListener(this, 1));

        // rateA fills rent, rateB municipal tax and rateC loan interest. A stored zero leaves its
        // field blank rather than showing 0, and compareTo treats values such as 0 and 0.00 as
        // equal.
        final RateTable properties = dataRepository.loadPropertyIncome3(financialYear);
        if (properties.rateA.compareTo(BigDecimal.ZERO) != 0) {
            rentReceivedInput.setText(properties.rateA.toString());
        }
        if (properties.rateB.compareTo(BigDecimal.ZERO) != 0) {
            municipalTaxInput.setText(properties.rateB.toString());
        }
        if (properties.rateC.compareTo(BigDecimal.ZERO) != 0) {
            loanInterestInput.setText(properties.rateC.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year for the recreated activity, since the intent no longer carries it after
        // the first onCreate.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
