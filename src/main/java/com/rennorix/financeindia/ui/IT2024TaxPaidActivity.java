/*
 * Shows and prefills a tax-paid form for one financial year with four amounts: professional tax,
 * TDS, other taxes and relief. onCreate takes the year from saved state or the launching intent,
 * opens a TaxDatabaseHelper, binds the fields and the reset and save buttons, then loads a Quad
 * for that year and writes each non-zero member into its field. onSaveInstanceState keeps the year
 * for recreation.
 */
package com.rennorix.financeindia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.Quad;

import app.database.TaxDatabaseHelper;
import app.listeners.It2024TaxPaidClickListener;

import java.math.BigDecimal;

public class IT2024TaxPaidActivity extends AppCompatActivity {

    /**
     * Activity.MODE_PRIVATE, passed as the helper's second constructor argument.
     */
    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    public TaxDatabaseHelper databaseHelper;
    public String financialYear;

    public EditText professionalTaxEdit;
    public EditText tdsEdit;
    public EditText anyOtherTaxesEdit;
    public EditText reliefAmountEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_tax_paid);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Intent intent = getIntent();
        // Saved state is preferred because the extra is dropped from the intent after this read.
        // If both bundles are null, getString throws NullPointerException.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        intent.removeExtra("FINANCIAL_YEAR");

        databaseHelper = new TaxDatabaseHelper(this, DEFAULT_MODE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        professionalTaxEdit = findViewById(R.id.editITTaxPaidPT);
        tdsEdit = findViewById(R.id.editITTaxPaidTDS);
        anyOtherTaxesEdit = findViewById(R.id.editITTaxPaidAnyOtherTaxes);
        reliefAmountEdit = findViewById(R.id.editITTaxReliefAmount);

        MaterialButton resetButton = findViewById(R.id.buttonITTaxPaidReset);
        // The reset listener is built with 0 and the save listener with 1; both get this activity
        // and can reach its public fields.
        resetButton.setOnClickListener(new It2024TaxPaidClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITTaxPaidSave);
        saveButton.setOnClickListener(new It2024TaxPaidClickListener(this, 1));

        // The Quad's first to fourth members fill professional tax, TDS, other taxes and relief,
        // in that order. A member comparing equal to zero, such as 0.00, leaves its field empty
        // instead of showing a zero.
        Quad quad = databaseHelper.loadTaxPaidZero(financialYear);

        if (quad.first.compareTo(BigDecimal.ZERO) != 0) {
            professionalTaxEdit.setText(quad.first.toString());
        }
        if (quad.second.compareTo(BigDecimal.ZERO) != 0) {
            tdsEdit.setText(quad.second.toString());
        }
        if (quad.third.compareTo(BigDecimal.ZERO) != 0) {
            anyOtherTaxesEdit.setText(quad.third.toString());
        }
        if (quad.fourth.compareTo(BigDecimal.ZERO) != 0) {
            reliefAmountEdit.setText(quad.fourth.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year under the key that onCreate reads before it looks at the intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
