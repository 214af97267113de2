/*
 * Edits four tax-paid amounts for one financial year: professional tax, TDS, any other taxes and a
 * relief amount, going by the field ids. The flow matches the salary screen: the year comes from
 * the saved Bundle or the intent extra, a TaxDatabaseHelper is opened, the inputs are bound, and
 * TaxPaidSaveListener instances handle reset (0) and save (1). The fields are then prefilled from
 * the stored Quad.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Quad;

import app.listeners.TaxPaidSaveListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2023TaxPaidActivity extends BaseActivity {
    public String financialYear;
    public TaxDatabaseHelper taxRecordStore;

    public EditText ptInput;
    public EditText tdsInput;
    public EditText otherTaxesInput;
    public EditText reliefAmountInput;

    public static final int defaultCode = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_tax_paid);
        i4_2.loadBanner(findViewById(R.id.adView));

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        taxRecordStore = new TaxDatabaseHelper(this, 9);
        setupToolbar(findViewById(R.id.toolbar));

        ptInput = findViewById(R.id.editITTaxPaidPT);
        tdsInput = findViewById(R.id.editITTaxPaidTDS);
        otherTaxesInput = findViewById(R.id.editITTaxPaidAnyOtherTaxes);
        reliefAmountInput = findViewById(R.id.editITTaxReliefAmount);
        
        findViewById(R.id.buttonITTaxPaidReset).setOnClickListener(new TaxPaidSaveListener(this, 0));
        findViewById(R.id.buttonITTaxPaidSave).setOnClickListener(new TaxPaidSaveListener(this, 1));
        
        Quad curTaxPaidValues = taxRecordStore.loadTaxPaidOne(financialYear);
        // Quad's members are used directly as BigDecimal and must be non-null. first to fourth map
        // to PT, TDS, other taxes and relief, in that order. compareTo ignores scale, so a stored
        // 0.00 leaves the field empty just as 0 does.
        if(curTaxPaidValues.first.compareTo(BigDecimal.ZERO) != 0) ptInput.setText(curTaxPaidValues.first.toString());
        if(curTaxPaidValues.second.compareTo(BigDecimal.ZERO) != 0) tdsInput.setText(curTaxPaidValues.second.toString());
        if(curTaxPaidValues.third.compareTo(BigDecimal.ZERO) != 0) otherTaxesInput.setText(curTaxPaidValues.third.toString());
        if(curTaxPaidValues.fourth.compareTo(BigDecimal.ZERO) != 0) reliefAmountInput.setText(curTaxPaidValues.fourth.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
