/*
 * Shows and edits agricultural income earned and expenses incurred for one financial year.
 * onCreate takes the year from the saved state or the intent, creates the database helper and
 * attaches AgricultureIncomeClickListener to reset (flag 0) and save (flag 1). It then prefills
 * both fields from loadAgricultureIncomeVariant4. The year is written back in onSaveInstanceState
 * because the intent extra is dropped once it has been read.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import app.listeners.AgricultureIncomeClickListener;

import app.model.Bounds2;

import java.math.BigDecimal;

public class ITFY2020IncomeAgricultureActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String financialYear;
    public TaxDatabaseHelper taxDataRepository;
    public EditText agricultureIncomeField;
    public EditText agricultureExpensesField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_income_agriculture);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // When a saved state exists, that whole bundle replaces the intent extras, so the year
        // must be stored under the same key in onSaveInstanceState. A first launch without extras
        // would fail on the next line.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : this.getIntent().getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        this.getIntent().removeExtra("FINANCIAL_YEAR");

        taxDataRepository = new TaxDatabaseHelper(ITFY2020IncomeAgricultureActivity.this, 6);

        setSupportActionBar(findViewById(R.id.toolbar));

        agricultureIncomeField = findViewById(R.id.editITAgricultureIncomeEarned);
        agricultureExpensesField = findViewById(R.id.editITAgricultureExpensesIncurred);

        MaterialButton resetButton = findViewById(R.id.buttonITAgricultureReset);
        resetButton.setOnClickListener(new AgricultureIncomeClickListener(this, DEFAULT_FLAG));

        MaterialButton saveButton = findViewById(R.id.buttonITAgricultureSave);
        saveButton.setOnClickListener(new AgricultureIncomeClickListener(this, 1));

        // The income goes into the lower slot of the result and the expenses into the upper slot.
        // A zero in either, at any scale, leaves that field blank.
        Bounds2 bounds = taxDataRepository.loadAgricultureIncomeVariant4(financialYear);

        if (bounds.lower.compareTo(BigDecimal.ZERO) != 0) {
            agricultureIncomeField.setText(bounds.lower.toString());
        }
        if (bounds.upper.compareTo(BigDecimal.ZERO) != 0) {
            agricultureExpensesField.setText(bounds.upper.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
