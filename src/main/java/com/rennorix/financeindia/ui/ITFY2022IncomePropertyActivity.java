/*
 * Edits house-property income for one financial year: rent received, municipal tax and loan
 * interest. The fields are pre-filled from the stored DiscountTiers record, and saving and
 * resetting go through ITFY2022IncomePropertyClickListener with codes 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.ITFY2022IncomePropertyClickListener;
import app.model.DiscountTiers;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2022IncomePropertyActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public EditText rentInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;

    public TaxDatabaseHelper propertyRepository;

    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2022_income_property);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Unlike the other-income screen, this one removes the extra only on first launch;
        // recreation reads the year from saved state.
        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        propertyRepository = new TaxDatabaseHelper(this, 8);

        setupToolbar(findViewById(R.id.toolbar));

        rentInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);

        MaterialButton resetButton = findViewById(R.id.buttonITPropertyReset);
        resetButton.setOnClickListener(new ITFY2022IncomePropertyClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITPropertySave);
        saveButton.setOnClickListener(new ITFY2022IncomePropertyClickListener(this, 1));

        // tierOne, tierTwo and tierFour map to rent, municipal tax and loan interest, and
        // tierThree is not shown on this screen. A zero amount of any scale leaves its field
        // empty, so only stored non-zero values appear.
        DiscountTiers propertyIncome = propertyRepository.readIncomePropertyAlt4(financialYear);


        //populate existing data
        if(propertyIncome.tierOne.compareTo(BigDecimal.ZERO) != 0){
            rentInput.setText(propertyIncome.tierOne.toString());
        }
        if(propertyIncome.tierTwo.compareTo(BigDecimal.ZERO) != 0){
            municipalTaxInput.setText(propertyIncome.tierTwo.toString());
        }
        if(propertyIncome.tierFour.compareTo(BigDecimal.ZERO) != 0){
            loanInterestInput.setText(propertyIncome.tierFour.toString());
        }
    }

    /**
     * Keeps the year for recreation, because onCreate then reads it from the saved state rather
     * than the intent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }


}
