/*
 * Shows five exemption amounts for one financial year as editable fields, filling each from the
 * values the database helper returns for that year and leaving a field empty when its stored
 * amount is zero. The year comes from the launching intent or, after recreation, from the saved
 * state, and onSaveInstanceState writes it back so every later load uses the same key. Reset and
 * save are handled by one listener type, created twice with mode 0 and mode 1.
 */
package com.rennorix.financeindia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.ExemptionsClickListener;
import app.model.Yield;

import base.BaseActivity;

import java.math.BigDecimal;

/*
 * This class allows the user to input values for various exemptions.
 */

public class ITFY2019ExemptionsActivity extends BaseActivity
{
    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    public EditText houseRentInput;
    public EditText medicalBillsInput;
    public EditText ltaInput;
    public EditText childEducationInput;
    public EditText uniformBillsInput;
    public TaxDatabaseHelper dataStore;
    public String financialYear;

    // Called when the activity starts.
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /*
           Instantiate all input fields, buttons and click listeners, and load data from database if
           any exists for currently selected year.
        */

        setContentView(R.layout.activity_it_fy2019_exemptions);

        AdView adView = findViewById(R.id.adView);

        i4_2.loadBanner(adView);

        // On a fresh start getExtras() must not be null or this throws. The extra is removed from
        // the intent every time, so from then on the field and the saved bundle are the only
        // places holding the year.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(this, 5);

        Toolbar myToolbar = findViewById(R.id.toolbar);

        setToolbar(myToolbar);

        houseRentInput = findViewById(R.id.editITExemptionHouseRent);
        medicalBillsInput = findViewById(R.id.editITExemptionMedicalBills);
        ltaInput = findViewById(R.id.editITExemptionLTA);
        childEducationInput = findViewById(R.id.editITExemptionChildEducation);
        uniformBillsInput = findViewById(R.id.editITExemptionUniformBills);

        MaterialButton resetDataButton = findViewById(R.id.buttonITExemptionReset);

        resetDataButton.setOnClickListener(new ExemptionsClickListener(this, 0));

        MaterialButton saveDataButton = findViewById(R.id.buttonITExemptionSave);

        saveDataButton.setOnClickListener(new ExemptionsClickListener(this, 1));

        // Load saved data from database if exists
        Yield exemptionsSetOne = dataStore.loadExemptionsFullTwo(financialYear);

        // compareTo is used instead of equals because BigDecimal.equals also compares scale: a
        // stored 0.00 is not equal to ZERO but compares as 0, so it too leaves the field blank.
        if (exemptionsSetOne.principal.compareTo(BigDecimal.ZERO) != 0)
        {
            // The five Yield fields map onto the inputs by position: principal to house rent,
            // interest to medical bills, fees to LTA, tax to child education and extra to uniform
            // bills.
            houseRentInput.setText(exemptionsSetOne.principal.toString());
        }

        if (exemptionsSetOne.interest.compareTo(BigDecimal.ZERO) != 0)
        {
            medicalBillsInput.setText(exemptionsSetOne.interest.toString());
        }

        if (exemptionsSetOne.fees.compareTo(BigDecimal.ZERO) != 0)
        {
            ltaInput.setText(exemptionsSetOne.fees.toString());
        }

        if (exemptionsSetOne.tax.compareTo(BigDecimal.ZERO) != 0)
        {
            childEducationInput.setText(exemptionsSetOne.tax.toString());
        }

        if (exemptionsSetOne.extra.compareTo(BigDecimal.ZERO) != 0)
        {
            uniformBillsInput.setText(exemptionsSetOne.extra.toString());
        }

    } // End onCreate

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // A recreated activity reads the year from this bundle, since the intent extra was already
        // removed in onCreate.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

} // End class
