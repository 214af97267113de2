/*
 * Shows the business income form for one financial year: one field for income earned and one for
 * expenses incurred. The year is taken from saved state, or from the intent on a first launch, and
 * is saved again on each state save. onCreate loads the stored pair through the database helper
 * and writes each non-zero amount into its field. The reset and save buttons share one listener
 * class, marked 0 and 1.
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

import app.model.Bounds2;

import app.listeners.IncomeBusinessClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2025IncomeBusinessActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public String financialYear;
    public TaxDatabaseHelper store;

    public EditText businessIncomeInput;
    public EditText businessExpensesInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_income_business);
        // Load banner ads.
                AdView adView = findViewById(R.id.adView);
                i4_2.loadBanner(adView);

        // Requires FINANCIAL_YEAR in saved state or in the intent; with neither, extras is null
        // and the next line throws.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        // After removal, a recreated activity relies on the year written in onSaveInstanceState.
        getIntent().removeExtra("FINANCIAL_YEAR");

        // Opened before getBusinessIncome is called below.
        store = new TaxDatabaseHelper(this, 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        businessIncomeInput = findViewById(R.id.editITBusinessIncomeEarned);
        businessExpensesInput = findViewById(R.id.editITBusinessExpensesIncurred);

        // The shared listener receives 0 for the reset button and 1 for the save button.
        MaterialButton clearMyAssets = findViewById(R.id.buttonITBusinessReset);
        clearMyAssets.setOnClickListener(new IncomeBusinessClickListener(this, 0));
        MaterialButton saveMyAssets = findViewById(R.id.buttonITBusinessSave);
        saveMyAssets.setOnClickListener(new IncomeBusinessClickListener(this, 1));

        // lower fills the income field and upper the expenses field; compareTo ignores scale, so
        // 0.00 counts as zero and leaves the field empty.
        Bounds2 pair1 = store.getBusinessIncome(financialYear);
        if(pair1.lower.compareTo(BigDecimal.ZERO) != 0){
            businessIncomeInput.setText(pair1.lower.toString());
        }
        if(pair1.upper.compareTo(BigDecimal.ZERO) != 0){
            businessExpensesInput.setText(pair1.upper.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key onCreate reads back.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
