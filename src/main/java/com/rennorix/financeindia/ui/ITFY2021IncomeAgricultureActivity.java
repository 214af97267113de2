/*
 * Lets the user enter agricultural income and expenses for one financial year, with both fields
 * prefilled from TaxDatabaseHelper. The year is read from the intent on first launch or from saved
 * state on recreation. onSaveInstanceState stores it again. The reset and save buttons share
 * ItfyIncomeAgricultureClickListener, marked 0 and 1, and the listener gets this activity with its
 * public fields.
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

import app.database.TaxDatabaseHelper;

import app.listeners.ItfyIncomeAgricultureClickListener;

import java.math.BigDecimal;

public class ITFY2021IncomeAgricultureActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public EditText editAgricultureIncome;
    public EditText editAgricultureExpenses;
    public TaxDatabaseHelper incomeCalculator;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2021_income_agriculture);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            // Launching without extras makes getExtras() return null, so the intent must carry
            // FINANCIAL_YEAR. After removeExtra the year survives only in the field and the
            // saved-state bundle.
            Bundle args = getIntent().getExtras();
            financialYear = args.getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        incomeCalculator = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editAgricultureIncome = findViewById(R.id.editITAgricultureIncomeEarned);
        editAgricultureExpenses = findViewById(R.id.editITAgricultureExpensesIncurred);

        MaterialButton buttonReset = findViewById(R.id.buttonITAgricultureReset);
        buttonReset.setOnClickListener(new ItfyIncomeAgricultureClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITAgricultureSave);
        buttonSave.setOnClickListener(new ItfyIncomeAgricultureClickListener(this, 1));

        // lower fills the income field and upper fills the expenses field. Zero is tested by
        // value, so 0 and 0.00 both leave a field empty.
        Bounds2 value = incomeCalculator.loadAgricultureIncomeVariant5(financialYear);

        if (value.lower.compareTo(BigDecimal.ZERO) != 0) {
            editAgricultureIncome.setText(value.lower.toString());
        }
        if (value.upper.compareTo(BigDecimal.ZERO) != 0) {
            editAgricultureExpenses.setText(value.upper.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
