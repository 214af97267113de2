/*
 * Shows the rent received, municipal tax and loan interest stored for one financial year so they
 * can be edited. onCreate reads the year, opens TaxDatabaseHelper, wires reset and save to
 * IT2024IncomePropertyClickListener with codes 0 and 1, and prefills the three fields from the
 * DiscountTiers returned by loadPropertyIncome, leaving zero amounts blank.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.DiscountTiers;

import app.listeners.IT2024IncomePropertyClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2024IncomePropertyActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public String financialYear;
    public TaxDatabaseHelper taxDatabase;

    public EditText rentReceivedInput;
    public EditText municipalTaxInput;
    public EditText loanInterestInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_income_property);
        i4_2.loadBanner(findViewById(R.id.adView));

        // The intent extras are fetched on every creation but read only when there is no saved
        // state; the extra is removed only in that case.
        Bundle extras = getIntent().getExtras();
        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            financialYear = extras.getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        taxDatabase = new TaxDatabaseHelper(this, 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        rentReceivedInput = findViewById(R.id.editITPropertyRentReceived);
        municipalTaxInput = findViewById(R.id.editITPropertyMunicipalTax);
        loanInterestInput = findViewById(R.id.editITPropertyLoanInterest);

        MaterialButton buttonReset = findViewById(R.id.buttonITPropertyReset);
        buttonReset.setOnClickListener(new IT2024IncomePropertyClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITPropertySave);
        buttonSave.setOnClickListener(new IT2024IncomePropertyClickListener(this, 1));

        // tierOne, tierTwo and tierFour fill rent, municipal tax and loan interest; tierThree is
        // not shown on this form.
        DiscountTiers houseIncomes = taxDatabase.loadPropertyIncome(financialYear);
        BigDecimal ZERO = BigDecimal.ZERO;
        // compareTo ignores scale, so a stored 0.00 also leaves the field blank.
        if (houseIncomes.tierOne.compareTo(ZERO) != 0) {
            rentReceivedInput.setText(houseIncomes.tierOne.toString());
        }
        if (houseIncomes.tierTwo.compareTo(ZERO) != 0) {
            municipalTaxInput.setText(houseIncomes.tierTwo.toString());
        }
        if (houseIncomes.tierFour.compareTo(ZERO) != 0) {
            loanInterestInput.setText(houseIncomes.tierFour.toString());
        }
    }

    /**
     * Writes the year under the key onCreate reads after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
