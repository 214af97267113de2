/*
 * Shows the agricultural income form for one financial year: one field for income earned and one
 * for expenses incurred. The year comes from saved state, or from the intent on a first launch,
 * and is saved again for recreation. onCreate reads the stored pair and writes each non-zero
 * amount into its field. The reset and save buttons share one listener class, marked 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.Pair2;

import app.listeners.Agriculture2025ClearSaveListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2025IncomeAgricultureActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;

    public String financialYear;
    public TaxDatabaseHelper store;

    public EditText agriIncomeInput;
    public EditText agriExpensesInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_income_agriculture);
        // Load banner ads.
                AdView adView = findViewById(R.id.adView);
                i4_2.loadBanner(adView);

        // Requires FINANCIAL_YEAR in saved state or in the intent; with neither, extras is null
        // and the next line throws.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        // After removal, only saved state can supply the year, so onSaveInstanceState must keep
        // writing it.
        getIntent().removeExtra("FINANCIAL_YEAR");

        // Must exist before the load below.
        store = new TaxDatabaseHelper(this, 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        agriIncomeInput = findViewById(R.id.editITAgricultureIncomeEarned);
        agriExpensesInput = findViewById(R.id.editITAgricultureExpensesIncurred);

        // The shared listener receives 0 for the reset button and 1 for the save button.
        MaterialButton clearMyAssets = findViewById(R.id.buttonITAgricultureReset);
        clearMyAssets.setOnClickListener(new Agriculture2025ClearSaveListener(this, 0));
        MaterialButton saveMyAssets = findViewById(R.id.buttonITAgricultureSave);
        saveMyAssets.setOnClickListener(new Agriculture2025ClearSaveListener(this, 1));

        // minValue fills the income field and maxValue the expenses field; compareTo treats 0 and
        // 0.00 alike, so a zero at any scale leaves the field empty.
        Pair2 pair = store.loadAgricultureIncomeVariant1(financialYear);

        if(pair.minValue.compareTo(BigDecimal.ZERO) != 0){
            agriIncomeInput.setText(pair.minValue.toString());
        }
        if(pair.maxValue.compareTo(BigDecimal.ZERO) != 0){
            agriExpensesInput.setText(pair.maxValue.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key onCreate reads back.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
