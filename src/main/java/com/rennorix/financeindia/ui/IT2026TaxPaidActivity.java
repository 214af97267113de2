/*
 * Shows the tax-paid form for one financial year, with professional tax, TDS, other taxes and a
 * relief amount. onCreate takes the year from the intent or the saved state, binds the four inputs
 * and the reset and save buttons, then loads the stored four values. Each value that is not zero
 * is written into its input.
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

import app.model.Quad;

import app.listeners.It2026TaxPaidClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2026TaxPaidActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;
    /**
     * Four amount inputs, null until onCreate binds them and public so the listener built with
     * this activity can reach them.
     */
    public EditText professionalTaxInput;
    public EditText tdsInput;
    public EditText anyOtherTaxesInput;
    public EditText taxReliefAmountInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2026_tax_paid);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxDataStore = new TaxDatabaseHelper(this, 2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        professionalTaxInput = findViewById(R.id.editITTaxPaidPT);
        tdsInput = findViewById(R.id.editITTaxPaidTDS);
        anyOtherTaxesInput = findViewById(R.id.editITTaxPaidAnyOtherTaxes);
        taxReliefAmountInput = findViewById(R.id.editITTaxReliefAmount);

        MaterialButton clearButton = findViewById(R.id.buttonITTaxPaidReset);
        // One listener class serves both buttons, and the 0 for reset or 1 for save passed in is
        // what tells them apart.
        clearButton.setOnClickListener(new It2026TaxPaidClickListener(this, 0));

        final MaterialButton calculateButton = findViewById(R.id.buttonITTaxPaidSave);
        calculateButton.setOnClickListener(new It2026TaxPaidClickListener(this, 1));

        // first maps to professional tax, second to TDS, third to other taxes and fourth to the
        // relief amount; a value equal to zero under compareTo, such as 0.00, leaves its input
        // blank.
        Quad quad = taxDataStore.loadTaxPaidTwo(financialYear);
        if (quad.first.compareTo(BigDecimal.ZERO) != 0)
            professionalTaxInput.setText(quad.first.toString());
        if (quad.second.compareTo(BigDecimal.ZERO) != 0)
            tdsInput.setText(quad.second.toString());
        if (quad.third.compareTo(BigDecimal.ZERO) != 0)
            anyOtherTaxesInput.setText(quad.third.toString());
        if (quad.fourth.compareTo(BigDecimal.ZERO) != 0)
            taxReliefAmountInput.setText(quad.fourth.toString());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
