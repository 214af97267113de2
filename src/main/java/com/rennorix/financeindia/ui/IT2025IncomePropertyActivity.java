/*
 * Edits house-property income for one financial year: rent received, municipal tax and loan
 * interest. onCreate resolves the year from the saved state or the intent and wires the reset and
 * save buttons to an It2025IncomePropertyClickListener, built with 0 and 1. It then prefills the
 * three fields from the DiscountTiers that TaxDatabaseHelper.loadPropertyIncome4 returns.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.database.TaxDatabaseHelper;

import app.listeners.It2025IncomePropertyClickListener;

import app.model.DiscountTiers;

import java.math.BigDecimal;

public class IT2025IncomePropertyActivity extends BaseActivity {

    public static final int DEFAULT_SELECTION = 0;

    public String financialYear;
    public EditText rentReceivedInput, municipalTaxInput, loanInterestInput;
    public TaxDatabaseHelper taxDataStore;

    public IT2025IncomePropertyActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_income_property);
        i4_2.loadBanner(findViewById(R.id.adView));
        // Saved state is preferred because the extra is removed from the intent just after it is
        // read; a first launch needs FINANCIAL_YEAR in the extras.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        this.financialYear = bundle.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        this.taxDataStore = new TaxDatabaseHelper(this, 1);
        setupToolbar(findViewById(R.id.toolbar));
        this.rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        this.municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        this.loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);
        MaterialButton buttonPropertyReset = findViewById(R.id.buttonITPropertyReset);
        buttonPropertyReset.setOnClickListener(new It2025IncomePropertyClickListener(this, 0));
        MaterialButton buttonPropertySave = findViewById(R.id.buttonITPropertySave);
        buttonPropertySave.setOnClickListener(new It2025IncomePropertyClickListener(this, 1));
        // tierOne, tierTwo and tierFour fill rent, municipal tax and loan interest; tierThree has
        // no field on this screen. A zero amount, compared with compareTo so that 0.00 also
        // counts, leaves its field empty.
        DiscountTiers discountTiers2 = this.taxDataStore.loadPropertyIncome4(financialYear);
        if (discountTiers2.tierOne.compareTo(BigDecimal.ZERO) != 0) {
            this.rentReceivedInput.setText(discountTiers2.tierOne.toString());
        }

        if (discountTiers2.tierTwo.compareTo(BigDecimal.ZERO) != 0) {
            this.municipalTaxInput.setText(discountTiers2.tierTwo.toString());
        }

        if (discountTiers2.tierFour.compareTo(BigDecimal.ZERO) != 0) {
            this.loanInterestInput.setText(discountTiers2.tierFour.toString());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept under the key that onCreate reads back on recreation.
        outState.putString("FINANCIAL_YEAR", this.financialYear);
    }
}
