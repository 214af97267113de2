/*
 * Shows the personal-details screen for one financial year. onCreate takes the year from saved
 * state or the launching intent, binds three spinners and the reset and save buttons, then
 * restores each spinner's position from the PersonalDetails loaded for that year.
 * onSaveInstanceState stores the year so a recreated screen loads the same record.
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

import app.listeners.ITPersonalDetailsClickListener;

import app.database.TaxDatabaseHelper;

public class ITFY2019PersonalDetailsActivity extends BaseActivity {

    public String financialYear;
    public TaxDatabaseHelper dataStore;

    public Spinner categorySpinner;
    public Spinner metroSpinner;
    public Spinner childrenSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2019_personal_details);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // The bundle is read first because the intent extra is removed right after it is read. A
        // fresh launch must supply extras, as getExtras() is dereferenced without a check.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(ITFY2019PersonalDetailsActivity.this, 5);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);

        MaterialButton b = findViewById(R.id.buttonITPersonalReset);
        // One listener class serves both buttons, with code 0 for reset and 1 for save, and each
        // holds this activity.
        b.setOnClickListener(new ITPersonalDetailsClickListener(ITFY2019PersonalDetailsActivity.this, 0));

        b = findViewById(R.id.buttonITPersonalSave);
        b.setOnClickListener(new ITPersonalDetailsClickListener(ITFY2019PersonalDetailsActivity.this, 1));

        // The stored values are list positions, not labels: a categoryIndex of 2 selects the third
        // entry of the category spinner's adapter, and the same holds for metro and children.
        PersonalDetails details = dataStore.loadPersonalDetails5(financialYear);
        categorySpinner.setSelection(details.categoryIndex);
        metroSpinner.setSelection(details.metroIndex);
        childrenSpinner.setSelection(details.childrenIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
