/*
 * Shows and edits business or profession income earned and expenses incurred for one financial
 * year. After resolving the year from saved state or intent extras, onCreate opens the database
 * helper and hands the activity to ITFY2020IncomeBusinessProfessionClickListener for reset (0) and
 * save (1). It then fills both fields from loadBusinessIncomeC. onSaveInstanceState stores the
 * year again, since the intent no longer carries it.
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

import app.listeners.ITFY2020IncomeBusinessProfessionClickListener;

import app.model.Pair2;

import java.math.BigDecimal;

public class ITFY2020IncomeBusinessProfessionActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public String financialYear;
    public TaxDatabaseHelper taxDataRepository;
    public EditText businessIncomeField;
    public EditText businessExpensesField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_income_business_profession);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Bundle bundle = savedInstanceState != null ? savedInstanceState : this.getIntent().getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        // Once the extra is removed, the year survives recreation only through onSaveInstanceState
        // below.
        this.getIntent().removeExtra("FINANCIAL_YEAR");

        taxDataRepository = new TaxDatabaseHelper(this, 6);

        setSupportActionBar(findViewById(R.id.toolbar));

        businessIncomeField = findViewById(R.id.editITBusinessIncomeEarned);
        businessExpensesField = findViewById(R.id.editITBusinessExpensesIncurred);

        MaterialButton resetButton = findViewById(R.id.buttonITBusinessReset);
        resetButton.setOnClickListener(new ITFY2020IncomeBusinessProfessionClickListener(this, DEFAULT_FLAG));

        MaterialButton saveButton = findViewById(R.id.buttonITBusinessSave);
        saveButton.setOnClickListener(new ITFY2020IncomeBusinessProfessionClickListener(this, 1));

        // minValue holds the income and maxValue the expenses. Each is shown only when it is not
        // numerically zero, so both 0 and 0.00 leave the field empty for fresh input.
        Pair2 pair = taxDataRepository.loadBusinessIncomeC(financialYear);

        if (pair.minValue.compareTo(BigDecimal.ZERO) != 0) {
            businessIncomeField.setText(pair.minValue.toString());
        }
        if (pair.maxValue.compareTo(BigDecimal.ZERO) != 0) {
            businessExpensesField.setText(pair.maxValue.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
