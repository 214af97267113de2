/*
 * Shows and prefills a personal-details form of three spinners for one financial year. onCreate
 * reads the year from saved state or the launching intent, opens a TaxDatabaseHelper, binds the
 * spinners and the reset and save buttons, and moves each spinner to the index stored for that
 * year. onSaveInstanceState writes the year back so a recreated screen reloads the same year.
 */
package com.rennorix.financeindia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.PersonalDetails;

import app.database.TaxDatabaseHelper;
import app.listeners.It2024PersonalDetailsClickListener;

public class IT2024PersonalDetailsActivity extends AppCompatActivity {

    public TaxDatabaseHelper databaseHelper;
    public String financialYear;

    /**
     * The spinners are public, so code handed this activity, such as the click listeners, can read
     * the chosen positions.
     */
    public Spinner categorySpinner;
    public Spinner metroSpinner;
    public Spinner childrenSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_personal_details);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Intent intent = getIntent();
        // Saved state comes first because the extra is removed from the intent right after it is
        // read. With neither bundle present, the getString call throws NullPointerException.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        intent.removeExtra("FINANCIAL_YEAR");

        databaseHelper = new TaxDatabaseHelper(this, MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        categorySpinner = findViewById(R.id.spinnerITPersonalCategory);
        metroSpinner = findViewById(R.id.spinnerITPersonalMetro);
        childrenSpinner = findViewById(R.id.spinnerITPersonalChildren);

        MaterialButton resetButton = findViewById(R.id.buttonITPersonalReset);
        resetButton.setOnClickListener(new It2024PersonalDetailsClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITPersonalSave);
        saveButton.setOnClickListener(new It2024PersonalDetailsClickListener(this, 1));

        // Each stored index is passed straight to setSelection, so it must be a position in that
        // spinner's list; for example, index 2 selects the third entry.
        PersonalDetails personalDetails = databaseHelper.getPersonalDetails(financialYear);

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
