/*
 * Shows the tax paid form for one financial year: professional tax, TDS, other taxes and a tax
 * relief amount. onCreate restores the year from saved state or the intent and binds the four
 * fields. It gives this activity to IncomeTaxPaidClickListener in reset (DEFAULT_STATE) and save
 * (1) modes, then fills the fields from the stored Quad. Zero amounts are left unset, so those
 * fields stay blank instead of showing 0.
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

import app.listeners.IncomeTaxPaidClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2022TaxPaidActivity extends BaseActivity {

    /**
     * Mode for the reset listener; the save listener uses 1.
     */
    public static final int DEFAULT_STATE = 0;

    public EditText professionalTaxEdit, tdsEdit, otherTaxesEdit, taxReliefAmountEdit;
    public String financialYear;
    public TaxDatabaseHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2022_tax_paid);

        i4_2.loadBanner(findViewById(R.id.adView));

        // Checks saved state first, since the extra is removed from the intent below; a first
        // launch needs the extra present.
        this.financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dbHelper = new TaxDatabaseHelper(this, 8);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.professionalTaxEdit = findViewById(R.id.editITTaxPaidPT);
        this.tdsEdit = findViewById(R.id.editITTaxPaidTDS);
        this.otherTaxesEdit = findViewById(R.id.editITTaxPaidAnyOtherTaxes);
        this.taxReliefAmountEdit = findViewById(R.id.editITTaxReliefAmount);

        MaterialButton btnITIncomeTaxPaidReset = (MaterialButton) findViewById(R.id.buttonITTaxPaidReset);
        btnITIncomeTaxPaidReset.setOnClickListener(new IncomeTaxPaidClickListener(this, DEFAULT_STATE));

        MaterialButton btnITIncomeTaxPaidSave = (MaterialButton) findViewById(R.id.buttonITTaxPaidSave);
        btnITIncomeTaxPaidSave.setOnClickListener(new IncomeTaxPaidClickListener(this, 1));

        // Quad fields first to fourth map in order to professional tax, TDS, other taxes and
        // relief; each must be non-null for compareTo.
        Quad h = dbHelper.loadTaxPaidFive(financialYear);

        if (h.first.compareTo(BigDecimal.ZERO) != 0) {
            this.professionalTaxEdit.setText(h.first.toString());
        }
        if (h.second.compareTo(BigDecimal.ZERO) != 0) {
            this.tdsEdit.setText(h.second.toString());
        }
        if (h.third.compareTo(BigDecimal.ZERO) != 0) {
            this.otherTaxesEdit.setText(h.third.toString());
        }
        if (h.fourth.compareTo(BigDecimal.ZERO) != 0) {
            this.taxReliefAmountEdit.setText(h.fourth.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back when the activity is recreated, because the intent no longer
        // holds it.
        outState.putString("FINANCIAL_YEAR", this.financialYear);
    }
}
