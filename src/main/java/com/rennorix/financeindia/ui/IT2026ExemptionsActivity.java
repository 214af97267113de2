/*
 * Shows four exemption inputs for one financial year, prefilled from the tax database, with reset
 * and save buttons. onCreate takes the year from saved state or the intent, loads one Balances
 * record and fills the inputs. onSaveInstanceState writes back the year that onCreate removed from
 * the intent.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import listeners.Exemptions2026ClickListener;
import app.model.Balances;
import base.BaseActivity;

import java.math.BigDecimal;

public class IT2026ExemptionsActivity extends BaseActivity {

    /**
     * Filled in onCreate, in this order, from the first to the fourth exemption of the loaded
     * record; they are public and reach the listener through the activity it is given.
     */
    public EditText
            houseRentField,
            ltaField,
            childEducationField,
            uniformBillsField;

    public static final int DEFAULT_MODE = 0;
    public String financialYear;
    public TaxDatabaseHelper store;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_it_2026_exemptions);
        i4_2.loadBanner(findViewById(R.id.adView));

        // Get the financialYear passed in the intent
        Bundle bundle1 = bundle != null ? bundle : getIntent().getExtras();
        // Saved state is read before the intent, so a recreated activity still gets the year even
        // though its intent extra was removed.
        financialYear = bundle1.getString("FINANCIAL_YEAR");
        // Remove the intent extra: financialYear
        getIntent().removeExtra("FINANCIAL_YEAR");
        // Database object
        store = new TaxDatabaseHelper(this, 2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        houseRentField = findViewById(R.id.editITExemptionHouseRent);
        ltaField = findViewById(R.id.editITExemptionLTA);
        childEducationField = findViewById(R.id.editITExemptionChildEducation);
        uniformBillsField = findViewById(R.id.editITExemptionUniformBills);

        MaterialButton reset = findViewById(R.id.buttonITExemptionReset);
        // The same listener class serves both buttons, told apart by mode 0 for reset and 1 for
        // save.
        reset.setOnClickListener(new Exemptions2026ClickListener(this,DEFAULT_MODE));
        MaterialButton save = findViewById(R.id.buttonITExemptionSave);
        save.setOnClickListener(new Exemptions2026ClickListener(this, 1));

        // firstExemption to fourthExemption fill the four fields in that order. A zero amount leaves its field
        // empty, and because the test uses compareTo, 0.00 counts as zero too.
        Balances deductionDetails = store.loadExemptionsSlab(financialYear);
        if(deductionDetails.firstExemption.compareTo(BigDecimal.ZERO) != 0){
            houseRentField.setText(deductionDetails.firstExemption.toString());
        }
        if(deductionDetails.secondExemption.compareTo(BigDecimal.ZERO) != 0){
            ltaField.setText(deductionDetails.secondExemption.toString());
        }
        if(deductionDetails.thirdExemption.compareTo(BigDecimal.ZERO) != 0){
            childEducationField.setText(deductionDetails.thirdExemption.toString());
        }
        if(deductionDetails.fourthExemption.compareTo(BigDecimal.ZERO) != 0){
            uniformBillsField.setText(deductionDetails.fourthExemption.toString());
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed because onCreate removed the extra; without it the year would read as null after
        // recreation.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
