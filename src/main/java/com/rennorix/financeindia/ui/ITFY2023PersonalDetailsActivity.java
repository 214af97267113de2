/*
 * Lets the user pick category, metro and children options for one financial year through three
 * spinners, prefilled from the stored PersonalDetails. The year is read from the saved Bundle on
 * recreation or from the intent extra on first launch, then the extra is removed, so
 * onSaveInstanceState keeps the only copy. Reset and save use one PersonalDetailsClickListener
 * class, told apart by 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.Spinner;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.PersonalDetails;

import app.listeners.PersonalDetailsClickListener;

import app.database.TaxDatabaseHelper;

public class ITFY2023PersonalDetailsActivity extends BaseActivity {
    public String financialYear;
    public TaxDatabaseHelper taxRecordStore;

    public Spinner categorySpinner;
    public Spinner metroSpinner;
    public Spinner childrenSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_personal_details);
        i4_2.loadBanner(findViewById(R.id.adView));

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxRecordStore = new TaxDatabaseHelper(this, 9);
        setupToolbar(findViewById(R.id.toolbar));

        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);

        findViewById(R.id.buttonITPersonalReset).setOnClickListener(new PersonalDetailsClickListener(this, 0));
        findViewById(R.id.buttonITPersonalSave).setOnClickListener(new PersonalDetailsClickListener(this, 1));

        PersonalDetails curPersonalDetails = taxRecordStore.readPersonalDetails(financialYear);
        // setSelection works by position, so each stored index must lie within its spinner's item
        // list; index 0 selects the first entry.
        categorySpinner.setSelection(curPersonalDetails.categoryIndex);
        metroSpinner.setSelection(curPersonalDetails.metroIndex);
        childrenSpinner.setSelection(curPersonalDetails.childrenIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
