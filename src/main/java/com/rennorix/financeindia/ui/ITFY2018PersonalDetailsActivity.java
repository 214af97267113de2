/*
 * Loads, shows and edits one financial year's personal details, held as three spinner choices.
 * onCreate resolves the year, opens the tax database helper, hooks reset and save to one listener
 * class, and restores each spinner's position from the stored record. onSaveInstanceState keeps
 * the year across recreation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.PersonalDetails;

import app.listeners.ItFy2018PersonalDetailsClickListener;

import app.database.TaxDatabaseHelper;

public class ITFY2018PersonalDetailsActivity extends AppCompatActivity {
    public Spinner categorySpinner;
    public Spinner metroSpinner;
    public Spinner childrenSpinner;
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2018_personal_details);
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);
        // Saved state comes first because the extra is removed from the intent on the next line.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        taxDataStore = new TaxDatabaseHelper(this, 4);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);
        MaterialButton resetButton = findViewById(R.id.buttonITPersonalReset);
        resetButton.setOnClickListener(new ItFy2018PersonalDetailsClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITPersonalSave);
        // The same listener class handles both buttons, with 0 for reset and 1 for save.
        saveButton.setOnClickListener(new ItFy2018PersonalDetailsClickListener(this, 1));
        // The record stores spinner positions, not labels. Each index is applied with no zero
        // check, so a stored 0 selects the first entry, and a stored 2 selects the third.
        PersonalDetails details = taxDataStore.loadPersonalDetails4(financialYear);
        categorySpinner.setSelection(details.categoryIndex);
        metroSpinner.setSelection(details.metroIndex);
        childrenSpinner.setSelection(details.childrenIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing the year here is what lets onCreate find it after the intent extra has been
        // removed.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
