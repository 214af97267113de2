/*
 * Edits house-property figures for one financial year: rent received, municipal tax and loan
 * interest. onCreate takes the year from saved state or intent extras and attaches reset and save
 * listeners with codes 0 and 1. It then prefills the three inputs from the DiscountTiers the
 * repository reads for that year, leaving zero amounts blank. onSaveInstanceState stores the year
 * again so a recreated activity can still find it.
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

import app.model.DiscountTiers;

import app.listeners.IT2026IncomePropertyClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2026IncomePropertyActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public EditText rentReceivedInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;
    public TaxDatabaseHelper repository;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_2026_income_property);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Getting extras
        Bundle bundleExtra = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // After recreation the saved state supplies the year; on first start the intent extras
        // must contain FINANCIAL_YEAR.
        financialYear = bundleExtra.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 2);

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Point to layout views
        rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);

        MaterialButton resetButton, saveButton;
        resetButton = findViewById(R.id.buttonITPropertyReset);
        resetButton.setOnClickListener(new IT2026IncomePropertyClickListener(this, 0));

        saveButton = findViewById(R.id.buttonITPropertySave);
        saveButton.setOnClickListener(new IT2026IncomePropertyClickListener(this, 1));

        // tierOne, tierTwo and tierFour fill rent, municipal tax and loan interest; tierThree has
        // no input on this form.
        DiscountTiers incomeProperty = repository.readIncomePropertyAlt1(financialYear);
        // compareTo ignores scale, so a stored 0 or 0.00 leaves the field empty, while 12000 is
        // shown as "12000".
        if (incomeProperty.tierOne.compareTo(BigDecimal.ZERO) != 0) {
            rentReceivedInput.setText(incomeProperty.tierOne.toString());
        }
        if (incomeProperty.tierTwo.compareTo(BigDecimal.ZERO) != 0) {
            municipalTaxInput.setText(incomeProperty.tierTwo.toString());
        }
        if (incomeProperty.tierFour.compareTo(BigDecimal.ZERO) != 0) {
            loanInterestInput.setText(incomeProperty.tierFour.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
