/*
 * Shows the personal-details form for one financial year as three dropdowns, for category, metro
 * and children, each set to the position stored in the database. The year is taken from saved
 * state, or on first launch from the intent extra, and it is written back into saved state so
 * recreation reloads the same year. The reset and save buttons share one listener class, told
 * apart by the values 0 and 1.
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

import app.database.TaxDatabaseHelper;
import app.listeners.ITFY2020PersonalDetailsClickListener;
import app.model.PersonalDetails;

public class ITFY2020PersonalDetailsActivity extends AppCompatActivity {

    public String financialYear;

    public TaxDatabaseHelper repository;

    public Spinner categorySpinner;
    public Spinner metroSpinner;
    public Spinner childrenSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_personal_details);

        //Request Ad Loading
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 6);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Initialize views
        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);

        //Initialize click listeners
        MaterialButton buttonReset = findViewById(R.id.buttonITPersonalReset);
        buttonReset.setOnClickListener(new ITFY2020PersonalDetailsClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITPersonalSave);
        buttonSave.setOnClickListener(new ITFY2020PersonalDetailsClickListener(this, 1));

        //Load data from database
        PersonalDetails data = repository.loadPersonalDetails(financialYear);
        // The stored values are positions in each dropdown's list, not labels, so reordering a
        // spinner's entries changes what a saved record selects; a stored metroIndex of 1, for
        // example, always selects the second entry.
        categorySpinner.setSelection(data.categoryIndex);
        metroSpinner.setSelection(data.metroIndex);
        childrenSpinner.setSelection(data.childrenIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year under the key onCreate checks first after recreation.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
