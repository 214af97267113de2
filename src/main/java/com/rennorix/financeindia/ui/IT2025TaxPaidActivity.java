/*
 * Shows four tax amounts of one financial year for editing: professional tax, TDS, other taxes and
 * relief. onCreate takes the year from saved state or the launching intent, builds the database
 * helper, and binds the fields and the reset and save listeners. It then copies each nonzero
 * amount of the stored Quad into its field. onSaveInstanceState keeps the year so a recreated
 * screen loads the same record.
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

import app.listeners.It2025TaxPaidClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

/**
 * Tax-paid screen of FY 2024-25: professional tax, TDS, other taxes and tax relief, restored from
 * the stored record and saved through It2025TaxPaidClickListener.
 */
public class IT2025TaxPaidActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Key of the record load; getString gives null when the bundle lacks the entry.
     */
    public String financialYear;
    public TaxDatabaseHelper taxStore;
    public EditText ptInput;
    public EditText tdsInput;
    public EditText otherTaxesInput;
    public EditText taxReliefInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_tax_paid);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // A first launch needs extras on the intent; getExtras() returns null otherwise and this
        // call would throw.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxStore = new TaxDatabaseHelper(this, 1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        ptInput = findViewById(R.id.editITTaxPaidPT);
        tdsInput = findViewById(R.id.editITTaxPaidTDS);
        otherTaxesInput = findViewById(R.id.editITTaxPaidAnyOtherTaxes);
        taxReliefInput = findViewById(R.id.editITTaxReliefAmount);

        MaterialButton resetButton = findViewById(R.id.buttonITTaxPaidReset);
        // The reset listener gets 0 and the save listener 1; that number is the only difference
        // between the two.
        resetButton.setOnClickListener(new It2025TaxPaidClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITTaxPaidSave);
        saveButton.setOnClickListener(new It2025TaxPaidClickListener(this, 1));

        // A zero amount, in any scale, leaves its field blank.
        Quad quad = taxStore.loadTaxPaidOne(financialYear);
        // first to fourth map to PT, TDS, other taxes and relief, and each must be non-null. A
        // stored TDS of 0.00 compares equal to zero and leaves its field blank; 1200.50 shows as
        // "1200.50".
        if (quad.first.compareTo(BigDecimal.ZERO) != 0)
            ptInput.setText(quad.first.toString());
        if (quad.second.compareTo(BigDecimal.ZERO) != 0)
            tdsInput.setText(quad.second.toString());
        if (quad.third.compareTo(BigDecimal.ZERO) != 0)
            otherTaxesInput.setText(quad.third.toString());
        if (quad.fourth.compareTo(BigDecimal.ZERO) != 0)
            taxReliefInput.setText(quad.fourth.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key onCreate reads; needed because the intent extra is removed after the first
        // read.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
