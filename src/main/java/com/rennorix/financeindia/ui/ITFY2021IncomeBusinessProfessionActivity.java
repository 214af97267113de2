/*
 * Collects business or profession income and expenses for one financial year and prefills them
 * from TaxDatabaseHelper. On first launch the year is taken from the intent and then removed from
 * it. After recreation it is read from the bundle that onSaveInstanceState filled.
 * ITFY2021IncomeBusinessProfessionClickListener handles reset (0) and save (1) with access to this
 * activity's public fields.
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

import app.database.TaxDatabaseHelper;

import app.listeners.ITFY2021IncomeBusinessProfessionClickListener;

import java.math.BigDecimal;

public class ITFY2021IncomeBusinessProfessionActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public EditText editBusinessIncome;
    public EditText editBusinessExpenses;
    public TaxDatabaseHelper incomeCalculator;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2021_income_business_profession);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            // This branch requires an intent whose extras include FINANCIAL_YEAR. A null extras
            // bundle would throw on the next line.
            Bundle args = getIntent().getExtras();
            financialYear = args.getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        incomeCalculator = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editBusinessIncome = findViewById(R.id.editITBusinessIncomeEarned);
        editBusinessExpenses = findViewById(R.id.editITBusinessExpensesIncurred);

        MaterialButton buttonReset = findViewById(R.id.buttonITBusinessReset);
        buttonReset.setOnClickListener(new ITFY2021IncomeBusinessProfessionClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITBusinessSave);
        buttonSave.setOnClickListener(new ITFY2021IncomeBusinessProfessionClickListener(this, 1));

        // minValue goes into the income field and maxValue into the expenses field. A value equal
        // to zero by compareTo, for example 0.00, leaves its field unset.
        Pair2 value = incomeCalculator.getBusinessExpenses(financialYear);

        if (value.minValue.compareTo(BigDecimal.ZERO) != 0) {
            editBusinessIncome.setText(value.minValue.toString());
        }
        if (value.maxValue.compareTo(BigDecimal.ZERO) != 0) {
            editBusinessExpenses.setText(value.maxValue.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
