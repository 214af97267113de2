/*
 * Lets the user pick three personal-detail options for one financial year, with the spinners
 * preset from the database. onCreate reads the year from the saved state or the intent and then
 * drops the intent extra. It relies on onSaveInstanceState to keep the year across recreation. The
 * reset and save buttons each get an It2027PersonalDetailsClickListener, marked 0 and 1
 * respectively.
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

import app.listeners.It2027PersonalDetailsClickListener;

import app.database.TaxDatabaseHelper;

public class IT2027PersonalDetailsActivity extends BaseActivity {

    public TaxDatabaseHelper helper;
    public String financialYear;

    public Spinner categorySpinner;
    public Spinner metroSpinner;
    public Spinner childrenSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_2027_personal_details);
        i4_2.loadBanner(findViewById(R.id.adView));

        // Saved state comes first: once the extra is removed below, a recreated activity can only
        // get the year from the bundle written in onSaveInstanceState.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        helper = new TaxDatabaseHelper(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);

        MaterialButton resetBtn = findViewById(R.id.buttonITPersonalReset);
        // The same listener type serves both buttons; only the int differs, 0 for reset and 1 for
        // save.
        resetBtn.setOnClickListener(new It2027PersonalDetailsClickListener(this, 0));

        MaterialButton saveBtn = findViewById(R.id.buttonITPersonalSave);
        saveBtn.setOnClickListener(new It2027PersonalDetailsClickListener(this, 1));

        // The stored indexes go straight to setSelection, so each must be a valid position among
        // its spinner's items, with 0 selecting the first item.
        PersonalDetails details = helper.loadPersonalDetails3(financialYear);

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
