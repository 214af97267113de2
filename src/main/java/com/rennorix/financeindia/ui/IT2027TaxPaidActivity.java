/*
 * Edits four tax-paid amounts for one financial year, prefilled from the database. onCreate
 * resolves the year from the saved state or the launching intent and binds the inputs. It attaches
 * a TaxPaidClickListener to reset, with DEFAULT_VALUE, and to save, with 1. It then loads a Quad
 * whose first to fourth values fill the professional tax, TDS, other-taxes and relief inputs in
 * that order. onSaveInstanceState stores the year again, since the intent extra is removed after
 * reading.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Quad;

import app.listeners.TaxPaidClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2027TaxPaidActivity extends BaseActivity {

    public TaxDatabaseHelper helper;
    public String financialYear;

    public EditText professionalTaxInput;
    public EditText tdsInput;
    public EditText anyOtherTaxesInput;
    public EditText taxReliefInput;

    /**
     * Code for the reset button's listener; the save listener is built with 1.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_2027_tax_paid);
        i4_2.loadBanner(findViewById(R.id.adView));

        // A non-null saved bundle means the activity is being recreated, when the intent extra has
        // already been removed.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        helper = new TaxDatabaseHelper(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        professionalTaxInput = findViewById(R.id.editITTaxPaidPT);
        tdsInput = findViewById(R.id.editITTaxPaidTDS);
        anyOtherTaxesInput = findViewById(R.id.editITTaxPaidAnyOtherTaxes);
        taxReliefInput = findViewById(R.id.editITTaxReliefAmount);

        MaterialButton resetBtn = findViewById(R.id.buttonITTaxPaidReset);
        resetBtn.setOnClickListener(new TaxPaidClickListener(this, DEFAULT_VALUE));

        MaterialButton saveBtn = findViewById(R.id.buttonITTaxPaidSave);
        saveBtn.setOnClickListener(new TaxPaidClickListener(this, 1));

        // The Quad's first to fourth values fill the four inputs in the order they were bound
        // above.
        Quad tax = helper.loadTaxPaidThree(financialYear);

        // Zero amounts leave the field empty; compareTo treats 0 and 0.00 alike, so neither is
        // written.
        if (tax.first.compareTo(BigDecimal.ZERO) != 0) {
            professionalTaxInput.setText(tax.first.toString());
        }
        if (tax.second.compareTo(BigDecimal.ZERO) != 0) {
            tdsInput.setText(tax.second.toString());
        }
        if (tax.third.compareTo(BigDecimal.ZERO) != 0) {
            anyOtherTaxesInput.setText(tax.third.toString());
        }
        if (tax.fourth.compareTo(BigDecimal.ZERO) != 0) {
            taxReliefInput.setText(tax.fourth.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
