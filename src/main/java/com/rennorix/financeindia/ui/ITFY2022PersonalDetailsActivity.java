/*
 * Shows the personal details form for one financial year, with category, metro and children
 * choices as three spinners. onCreate restores the year from saved state or the intent and binds
 * the spinners. It hands this activity to ITFY2022PersonalDetailsClickListener for reset (0) and
 * save (1), then selects each spinner from the stored PersonalDetails.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.PersonalDetails;

import app.listeners.ITFY2022PersonalDetailsClickListener;

import app.database.TaxDatabaseHelper;

public class ITFY2022PersonalDetailsActivity extends BaseActivity {

    public Spinner categorySpinner, metroSpinner, childrenSpinner;
    public String financialYear;
    public TaxDatabaseHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2022_personal_details);

        i4_2.loadBanner(findViewById(R.id.adView));

        // Saved state is read first because the intent extra is removed right after; a fresh
        // launch needs the FINANCIAL_YEAR extra.
        this.financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        dbHelper = new TaxDatabaseHelper(this, 8);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.categorySpinner = (Spinner) findViewById(R.id.spinnerITPersonalCategory);
        this.metroSpinner = (Spinner) findViewById(R.id.spinnerITPersonalMetro);
        this.childrenSpinner = (Spinner) findViewById(R.id.spinnerITPersonalChildren);

        MaterialButton btnReset = (MaterialButton) findViewById(R.id.buttonITPersonalReset);
        btnReset.setOnClickListener(new ITFY2022PersonalDetailsClickListener(this, 0));

        MaterialButton btnSave = (MaterialButton) findViewById(R.id.buttonITPersonalSave);
        btnSave.setOnClickListener(new ITFY2022PersonalDetailsClickListener(this, 1));

        // The stored indexes are used directly as spinner positions, so each must match a position
        // in its spinner's item list.
        PersonalDetails details = dbHelper.loadPersonalDetails8(financialYear);
        this.categorySpinner.setSelection(details.categoryIndex);
        this.metroSpinner.setSelection(details.metroIndex);
        this.childrenSpinner.setSelection(details.childrenIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed for recreation because the extra was removed from the intent in onCreate.
        outState.putString("FINANCIAL_YEAR", this.financialYear);
    }
}
