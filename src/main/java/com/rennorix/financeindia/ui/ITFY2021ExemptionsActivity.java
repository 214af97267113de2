/*
 * Shows and edits four exemption amounts for one financial year, filling the fields from values
 * stored through TaxDatabaseHelper. The year comes from the launching intent on first start, or
 * from saved state when the activity is recreated. The reset and save buttons both use
 * ItFy2021ExemptionsClickListener, which gets this activity and can reach its public fields and
 * helper. onSaveInstanceState writes the year back so a recreated instance reloads the same
 * figures.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.Balances;

import app.database.TaxDatabaseHelper;

import app.listeners.ItFy2021ExemptionsClickListener;

import java.math.BigDecimal;

public class ITFY2021ExemptionsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public EditText editHouseRent;
    public EditText editLta;
    public EditText editChildEducation;
    public EditText editUniformBills;
    public TaxDatabaseHelper exemptionCalculator;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2021_exemptions);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // A non-null bundle means the activity is being recreated. The year then comes only from
        // onSaveInstanceState, because the intent extra is removed on first launch.
        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            // First launch needs extras that carry FINANCIAL_YEAR. getExtras() returns null for an
            // intent without extras, and the next line would then throw.
            Bundle args = getIntent().getExtras();
            financialYear = args.getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        exemptionCalculator = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editHouseRent = findViewById(R.id.editITExemptionHouseRent);
        editLta = findViewById(R.id.editITExemptionLTA);
        editChildEducation = findViewById(R.id.editITExemptionChildEducation);
        editUniformBills = findViewById(R.id.editITExemptionUniformBills);

        MaterialButton buttonReset = findViewById(R.id.buttonITExemptionReset);
        // One listener class serves both buttons. The second argument, 0 here and 1 for save,
        // tells the two instances apart.
        buttonReset.setOnClickListener(new ItFy2021ExemptionsClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITExemptionSave);
        buttonSave.setOnClickListener(new ItFy2021ExemptionsClickListener(this, 1));

        Balances balances = exemptionCalculator.loadExemptionsSlabFour(financialYear);

        // compareTo checks the value and ignores scale, so 0.00 counts as zero here, while equals
        // would say it differs. A stored zero therefore leaves its field blank instead of showing
        // a number.
        if (balances.valueA.compareTo(BigDecimal.ZERO) != 0) {
            editHouseRent.setText(balances.valueA.toString());
        }
        if (balances.valueB.compareTo(BigDecimal.ZERO) != 0) {
            editLta.setText(balances.valueB.toString());
        }
        if (balances.valueC.compareTo(BigDecimal.ZERO) != 0) {
            editChildEducation.setText(balances.valueC.toString());
        }
        if (balances.valueD.compareTo(BigDecimal.ZERO) != 0) {
            editUniformBills.setText(balances.valueD.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
