/*
 * Shows rent received, municipal tax and loan interest for one financial year, prefilled from
 * readIncomePropertyAlt2. Reset and save go to IncomeProperty2027ClickListener with codes 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.DiscountTiers;

import app.listeners.IncomeProperty2027ClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

//MVC : view
public class IT2027IncomePropertyActivity extends BaseActivity {
    //binding variables.
    public EditText rentReceivedInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;

    public static final int zeroValue = 0;

    //Parameters
    public String financialYear;

    //Repository
    public TaxDatabaseHelper repository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 0. add basic structure
        super.onCreate(savedInstanceState);

        // 1. add content view
        setContentView(R.layout.activity_it_2027_income_property);
        //Initialize Ad Banner
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // 2. access parameters
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // The extra is removed on every creation, and recreations read the year from the bundle
        // filled by onSaveInstanceState. FINANCIAL_YEAR must therefore be in the intent extras on
        // first creation.
        getIntent().removeExtra("FINANCIAL_YEAR");

        // 3. access repository
        repository = new TaxDatabaseHelper(this, 3);

        // 4. set TOOLBAR
        setToolbar((Toolbar) findViewById(R.id.toolbar));

        // 5. handle UI processing
        rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);


        // 6. Set Click Listeners.
        MaterialButton resetButton = findViewById(R.id.buttonITPropertyReset);
        resetButton.setOnClickListener(new IncomeProperty2027ClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITPropertySave);
        saveButton.setOnClickListener(new IncomeProperty2027ClickListener(this, 1));

        // 7. load saved data into the UI.
        DiscountTiers discountTiers = repository.readIncomePropertyAlt2(financialYear);
        // tierOne, tierTwo and tierFour fill rent, municipal tax and loan interest. A value is
        // shown only when compareTo finds it non-zero, so a zero of any scale, such as 0.00,
        // leaves its field blank.
        if (discountTiers.tierOne.compareTo(BigDecimal.ZERO) != zeroValue) {
            rentReceivedInput.setText(discountTiers.tierOne.toString());
        }
        if (discountTiers.tierTwo.compareTo(BigDecimal.ZERO) != zeroValue) {
            municipalTaxInput.setText(discountTiers.tierTwo.toString());
        }
        if (discountTiers.tierFour.compareTo(BigDecimal.ZERO) != zeroValue) {
            loanInterestInput.setText(discountTiers.tierFour.toString());
        }

    }

    /**
     * Saves the year so a recreated activity can read it, since onCreate removes it from the
     * intent.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
