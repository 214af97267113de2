package com.rennorix.financeindia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.BusinessIncomeClickListener;
import app.model.Pair2;

import base.BaseActivity;

import java.math.BigDecimal;

/*
 * This class allows the user to input values for income from business or profession.
 */

public class ITFY2019IncomeBusinessProfessionActivity extends BaseActivity
{
    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    public EditText businessIncomeInput;
    public EditText businessExpensesInput;
    public TaxDatabaseHelper dataStore;
    public String financialYear;

    // Called when the activity starts.
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /*
           Instantiate all input fields, buttons and click listeners, and load data from database if
           any exists for currently selected year.
        */

        setContentView(R.layout.activity_it_fy2019_income_business_profession);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Extras must be present; a missing key leaves the year null. The extra is then removed
        // from the intent, so the field and the saved instance state keep the year.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(this, 5);

        Toolbar myToolbar = findViewById(R.id.toolbar);
        setToolbar(myToolbar);

        businessIncomeInput = findViewById(R.id.editITBusinessIncomeEarned);
        businessExpensesInput = findViewById(R.id.editITBusinessExpensesIncurred);

        MaterialButton resetDataButton = findViewById(R.id.buttonITBusinessReset);
        // The two listeners differ only in the second argument: 0 for reset, 1 for save.
        resetDataButton.setOnClickListener(new BusinessIncomeClickListener(this, 0));

        MaterialButton saveDataButton = findViewById(R.id.buttonITBusinessSave);
        saveDataButton.setOnClickListener(new BusinessIncomeClickListener(this, 1));

        // Load saved data from database if exists
        Pair2 businessIncome = dataStore.loadBusinessIncomeA(financialYear);

        // Pair fields are reused: minValue holds income earned and maxValue expenses incurred.
        // compareTo ignores scale, so 0.00 also counts as zero and leaves the field blank.
        if (businessIncome.minValue.compareTo(BigDecimal.ZERO) != 0)
        {
            businessIncomeInput.setText(businessIncome.minValue.toString());
        }

        if (businessIncome.maxValue.compareTo(BigDecimal.ZERO) != 0)
        {
            businessExpensesInput.setText(businessIncome.maxValue.toString());
        }

    } // End onCreate

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

} // End class
