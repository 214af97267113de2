/*
 * Edits house-property income for one financial year. The year is read from the saved bundle or
 * launching intent, and three fields are bound: rent received, municipal tax and loan interest.
 * Reset and Save are wired to IncomePropertyClickListener, and the fields are pre-filled from the
 * DiscountTiers returned by readIncomePropertyAlt5.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;

import app.database.TaxDatabaseHelper;
import app.listeners.IncomePropertyClickListener;
import app.model.DiscountTiers;

import java.math.BigDecimal;

public class ITFY2023IncomePropertyActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE;
    public EditText rentReceivedInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;
    public TaxDatabaseHelper repository;
    public String financialYear;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.rennorix.financeindia.R.layout.activity_it_fy2023_income_property);
        i4_2.loadBanner(findViewById(com.rennorix.financeindia.R.id.adView));
        financialYear = bundle != null
                ? bundle.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // After removal, the year is carried only by onSaveInstanceState.
        getIntent().removeExtra("FINANCIAL_YEAR");
        repository = new TaxDatabaseHelper(this, 9);
        setSupportActionBar((Toolbar) findViewById(com.rennorix.financeindia.R.id.toolbar));
        rentReceivedInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITPropertyRentReceived);
        municipalTaxInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITPropertyMunicipalTax);
        loanInterestInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITPropertyLoanInterest);
        ((MaterialButton) findViewById(com.rennorix.financeindia.R.id.buttonITPropertyReset))
                .setOnClickListener(new IncomePropertyClickListener(this, 0));
        ((MaterialButton) findViewById(com.rennorix.financeindia.R.id.buttonITPropertySave))
                .setOnClickListener(new IncomePropertyClickListener(this, 1));
        // tierOne fills rent received, tierTwo municipal tax and tierFour loan interest.
        DiscountTiers propertyIncome = repository.readIncomePropertyAlt5(financialYear);
        BigDecimal rentReceived = propertyIncome.tierOne;
        BigDecimal decimal = BigDecimal.ZERO;
        // Only non-zero saved amounts are shown
        if (rentReceived.compareTo(decimal) != 0) {
            rentReceivedInput.setText(propertyIncome.tierOne.toString());
        }
        if (propertyIncome.tierTwo.compareTo(decimal) != 0) {
            municipalTaxInput.setText(propertyIncome.tierTwo.toString());
        }
        if (propertyIncome.tierFour.compareTo(decimal) != 0) {
            loanInterestInput.setText(propertyIncome.tierFour.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the year for recreation, since onCreate removed the intent extra.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
