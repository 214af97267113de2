/*
 * Shows the salary-income entry screen for one financial year. onCreate reads the year from saved
 * state or the launching intent and opens a TaxDatabaseHelper. It then binds ten amount fields and
 * two buttons, and pre-fills each field from the Schedule3 loaded for that year.
 * onSaveInstanceState writes the year back into the bundle, so a recreated screen can load the
 * same record after the intent extra has been removed. clearErrors wipes validation messages from
 * all ten amount fields at once.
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

import app.model.Schedule3;

import app.listeners.ItfyIncomeSalaryClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2019IncomeSalaryActivity extends BaseActivity {

    /**
     * Key for the salary record loaded in onCreate; it is public, like the widget fields below, so
     * code holding this activity can read it.
     */
    public String financialYear;
    public TaxDatabaseHelper dataStore;

    public final static int defaultCode = 0;

    public EditText basicPay;
    public EditText dearnessAllowance;
    public EditText houseRentAllowance;
    public EditText leaveTravelAllowance;
    public EditText medicalAllowance;
    public EditText transportAllowance;
    public EditText conveyanceAllowance;
    public EditText childEducationAllowance;
    public EditText uniformAllowance;
    public EditText otherAllowances;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2019_income_salary);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // The saved bundle is checked first because the extra is removed right below, so on
        // recreation only the bundle still holds the year. A fresh launch needs an intent with
        // extras, since getExtras() is dereferenced directly.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(ITFY2019IncomeSalaryActivity.this, 5);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        basicPay = findViewById(R.id.editITSalaryBasicPay);
        dearnessAllowance = findViewById(R.id.editITSalaryDA);
        houseRentAllowance = findViewById(R.id.editITSalaryHRA);
        leaveTravelAllowance = findViewById(R.id.editITSalaryLTA);
        medicalAllowance = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowance = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowance = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowance = findViewById(R.id.editITSalaryChildEducationAllowance);
        uniformAllowance = findViewById(R.id.editITSalaryUniformAllowance);

        otherAllowances = findViewById(R.id.editITSalaryOtherAllowances);


        MaterialButton b = findViewById(R.id.buttonITSalaryReset);
        // Both buttons use the same listener class and this activity, told apart by the int code:
        // 0 for the reset button and 1 for the save button.
        b.setOnClickListener(new ItfyIncomeSalaryClickListener(ITFY2019IncomeSalaryActivity.this, 0));

        b = findViewById(R.id.buttonITSalarySave);
        b.setOnClickListener(new ItfyIncomeSalaryClickListener(ITFY2019IncomeSalaryActivity.this, 1));

        // Loaded only after all fields are bound, because its values are written straight into
        // them.
        Schedule3 schedule3 = dataStore.loadSalaryIncomeShort(financialYear);

        // compareTo is used instead of equals so that a zero of any scale counts as zero: 0.00
        // compares equal to ZERO and leaves the field blank. termA through termJ fill the ten
        // fields in declared order, so a termA of 50000 shows as 50000 in basic pay.
        if (schedule3.termA.compareTo(BigDecimal.ZERO) != 0) {
            basicPay.setText(schedule3.termA.toString());
        }
        if (schedule3.termB.compareTo(BigDecimal.ZERO) != 0) {
            dearnessAllowance.setText(schedule3.termB.toString());
        }
        if (schedule3.termC.compareTo(BigDecimal.ZERO) != 0) {
            houseRentAllowance.setText(schedule3.termC.toString());
        }
        if (schedule3.termD.compareTo(BigDecimal.ZERO) != 0) {
            leaveTravelAllowance.setText(schedule3.termD.toString());
        }
        if (schedule3.termE.compareTo(BigDecimal.ZERO) != 0) {
            medicalAllowance.setText(schedule3.termE.toString());
        }
        if (schedule3.termF.compareTo(BigDecimal.ZERO) != 0) {
            transportAllowance.setText(schedule3.termF.toString());
        }
        if (schedule3.termG.compareTo(BigDecimal.ZERO) != 0) {
            conveyanceAllowance.setText(schedule3.termG.toString());
        }
        if (schedule3.termH.compareTo(BigDecimal.ZERO) != 0) {
            childEducationAllowance.setText(schedule3.termH.toString());
        }
        if (schedule3.termI.compareTo(BigDecimal.ZERO) != 0) {
            uniformAllowance.setText(schedule3.termI.toString());
        }
        if (schedule3.termJ.compareTo(BigDecimal.ZERO) != 0) {
            otherAllowances.setText(schedule3.termJ.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year across recreation; without it onCreate would fall back to an intent whose
        // extra was removed on the first pass.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * setError(null) removes any error icon and message set earlier, field by field, for all ten
     * amount inputs.
     */
    public final void clearErrors() {
        basicPay.setError(null);
        dearnessAllowance.setError(null);
        houseRentAllowance.setError(null);
        leaveTravelAllowance.setError(null);
        medicalAllowance.setError(null);
        transportAllowance.setError(null);
        conveyanceAllowance.setError(null);
        childEducationAllowance.setError(null);
        uniformAllowance.setError(null);
        otherAllowances.setError(null);
    }
}
