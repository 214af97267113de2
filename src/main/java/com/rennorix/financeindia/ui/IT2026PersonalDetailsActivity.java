/*
 * Lets the user pick category, metro and children options for one financial year. It restores the
 * three spinner positions from the stored personal details and keeps the year across recreation.
 * Reset and save share It2026PersonalDetailsClickListener, which is given this activity and its
 * public spinners.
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

import app.listeners.It2026PersonalDetailsClickListener;

import app.database.TaxDatabaseHelper;

public class IT2026PersonalDetailsActivity extends BaseActivity {
    public Spinner categorySpinner, metroSpinner, childrenSpinner;

    public String financialYear;
    public TaxDatabaseHelper taxDataStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2026_personal_details);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // On recreation the year comes from the saved state; otherwise the intent must carry
        // extras, or getExtras() returns null and this throws.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // Removed so the year is taken from the intent only once; after that it lives in the field
        // and the saved state.
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxDataStore = new TaxDatabaseHelper(this, 2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);

        MaterialButton clearButton = findViewById(R.id.buttonITPersonalReset);
        clearButton.setOnClickListener(new It2026PersonalDetailsClickListener(this, 0));

        final MaterialButton calculateButton = findViewById(R.id.buttonITPersonalSave);
        calculateButton.setOnClickListener(new It2026PersonalDetailsClickListener(this, 1));

        // The stored details hold spinner positions rather than labels, so each index must match
        // the order of that spinner's entries in the layout.
        PersonalDetails personalDetails = taxDataStore.loadPersonalDetails2(financialYear);
        categorySpinner.setSelection(personalDetails.categoryIndex);
        metroSpinner.setSelection(personalDetails.metroIndex);
        childrenSpinner.setSelection(personalDetails.childrenIndex);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
