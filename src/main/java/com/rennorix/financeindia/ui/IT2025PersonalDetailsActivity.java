/*
 * Shows three spinner choices of one financial year, restored from the stored record. onCreate
 * takes the year from saved state or the launching intent, builds the database helper, binds the
 * spinners and the reset and save listeners, then selects each stored position.
 * onSaveInstanceState keeps the year for recreation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.PersonalDetails;

import app.listeners.It2025PersonalDetailsClickListener;

import app.database.TaxDatabaseHelper;

/**
 * Personal-details screen for one financial year of FY 2024-25, with three spinners restored from
 * the stored record and saved through It2025PersonalDetailsClickListener.
 */
public class IT2025PersonalDetailsActivity extends BaseActivity {
    /**
     * Public, so code holding this activity, such as the listeners built with this, can reach the
     * spinners.
     */
    public Spinner categorySpinner, metroSpinner, childrenSpinner;

    public String financialYear;
    public TaxDatabaseHelper personalStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_personal_details);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // On first launch the intent must carry extras, as getExtras() returns null otherwise and
        // this call would throw.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        personalStore = new TaxDatabaseHelper(this, 1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);

        MaterialButton resetButton = findViewById(R.id.buttonITPersonalReset);
        resetButton.setOnClickListener(new It2025PersonalDetailsClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITPersonalSave);
        saveButton.setOnClickListener(new It2025PersonalDetailsClickListener(this, 1));

        // The stored values are spinner positions.
        PersonalDetails personalDetails = personalStore.loadPersonalDetails(financialYear);
        // Each index must match the order of the spinner's entries; reordering them would restore
        // a different choice.
        categorySpinner.setSelection(personalDetails.categoryIndex);
        metroSpinner.setSelection(personalDetails.metroIndex);
        childrenSpinner.setSelection(personalDetails.childrenIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The intent extra was removed in onCreate, so this saved copy is what a recreated screen
        // reads.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
