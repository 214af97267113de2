/*
 * Shows the salary income form for one financial year and lets a listener reset or save it.
 * onCreate takes the year from the saved state or the launching intent, binds twelve amount fields
 * and wires both buttons to ITFY2022IncomeSalaryClickListener with this activity. It then fills
 * each field from the stored snapshot. The listener reaches the form through the public fields and
 * clearErrors, so those fields must be bound before any click arrives. onSaveInstanceState keeps
 * the year across recreation, because the intent extra is removed after the first read.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.SnapshotHolder;

import app.listeners.ITFY2022IncomeSalaryClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2022IncomeSalaryActivity extends BaseActivity {

    /**
     * Mode passed to the listener for the reset button; the save button passes 1 instead.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Twelve inputs bound in onCreate, in the same order as the snapshot slots slotOne to
     * slotTwelve that fill them.
     */
    public EditText basicPayEdit, daEdit, hraEdit, ltaEdit, medicalAllowanceEdit, transportAllowanceEdit, conveyanceAllowanceEdit, childEducationAllowanceEdit, uniformAllowanceEdit, arrearsEdit, employerNpsContributionEdit, otherAllowancesEdit;
    public String financialYear;
    public TaxDatabaseHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2022_income_salary);

        i4_2.loadBanner(findViewById(R.id.adView));

        // A saved bundle is read first because the extra is removed from the intent just below. On
        // a first launch the intent must carry extras with FINANCIAL_YEAR, since getExtras()
        // returning null would throw here.
        this.financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dbHelper = new TaxDatabaseHelper(this, 8);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        basicPayEdit = (EditText) findViewById(R.id.editITSalaryBasicPay);
        daEdit = (EditText) findViewById(R.id.editITSalaryDA);
        hraEdit = (EditText) findViewById(R.id.editITSalaryHRA);
        ltaEdit = findViewById(R.id.editITSalaryLTA);
        medicalAllowanceEdit = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowanceEdit = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowanceEdit = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowanceEdit = findViewById(R.id.editITSalaryChildEducationAllowance);
        uniformAllowanceEdit = findViewById(R.id.editITSalaryUniformAllowance);
        arrearsEdit = findViewById(R.id.editITSalaryArrears);
        employerNpsContributionEdit = findViewById(R.id.editITEmployerNPSContribution);
        otherAllowancesEdit = findViewById(R.id.editITSalaryOtherAllowances);


        MaterialButton btnITIncomeSalaryReset = (MaterialButton) findViewById(R.id.buttonITSalaryReset);
        btnITIncomeSalaryReset.setOnClickListener(new ITFY2022IncomeSalaryClickListener(this, DEFAULT_STATE));

        MaterialButton btnITIncomeSalarySave = (MaterialButton) findViewById(R.id.buttonITSalarySave);
        btnITIncomeSalarySave.setOnClickListener(new ITFY2022IncomeSalaryClickListener(this, 1));

        // Each slot is cast to BigDecimal, so the loader must put a non-null BigDecimal in all
        // twelve slots, or the cast or compareTo fails.
        SnapshotHolder h = dbHelper.loadSalaryIncomeFull(financialYear);

        // compareTo ignores scale, so a stored 0.00 also counts as zero and leaves the field
        // empty. equals(BigDecimal.ZERO) would be false for 0.00, and the field would show "0.00".
        if (((BigDecimal) h.slotOne).compareTo(BigDecimal.ZERO) != 0) {
            basicPayEdit.setText(((BigDecimal) h.slotOne).toString());
        }
        if (((BigDecimal) h.slotTwo).compareTo(BigDecimal.ZERO) != 0) {
            daEdit.setText(((BigDecimal) h.slotTwo).toString());
        }
        if (((BigDecimal) h.slotThree).compareTo(BigDecimal.ZERO) != 0) {
            hraEdit.setText(((BigDecimal) h.slotThree).toString());
        }
        if (((BigDecimal) h.slotFour).compareTo(BigDecimal.ZERO) != 0) {
            ltaEdit.setText(((BigDecimal) h.slotFour).toString());
        }
        if (((BigDecimal) h.slotFive).compareTo(BigDecimal.ZERO) != 0) {
            medicalAllowanceEdit.setText(((BigDecimal) h.slotFive).toString());
        }
        if (((BigDecimal) h.slotSix).compareTo(BigDecimal.ZERO) != 0) {
            transportAllowanceEdit.setText(((BigDecimal) h.slotSix).toString());
        }
        if (((BigDecimal) h.slotSeven).compareTo(BigDecimal.ZERO) != 0) {
            conveyanceAllowanceEdit.setText(((BigDecimal) h.slotSeven).toString());
        }
        if (((BigDecimal) h.slotEight).compareTo(BigDecimal.ZERO) != 0) {
            childEducationAllowanceEdit.setText(((BigDecimal) h.slotEight).toString());
        }
        if (((BigDecimal) h.slotNine).compareTo(BigDecimal.ZERO) != 0) {
            uniformAllowanceEdit.setText(((BigDecimal) h.slotNine).toString());
        }
        if (((BigDecimal) h.slotTen).compareTo(BigDecimal.ZERO) != 0) {
            arrearsEdit.setText(((BigDecimal) h.slotTen).toString());
        }
        if (((BigDecimal) h.slotEleven).compareTo(BigDecimal.ZERO) != 0) {
            employerNpsContributionEdit.setText(((BigDecimal) h.slotEleven).toString());
        }
        if (((BigDecimal) h.slotTwelve).compareTo(BigDecimal.ZERO) != 0) {
            otherAllowancesEdit.setText(((BigDecimal) h.slotTwelve).toString());
        }
    }

    /**
     * Removes the error mark from every salary field; it relies on the fields bound in onCreate,
     * so it must not run before onCreate.
     */
    public final void clearErrors() {
        basicPayEdit.setError(null);
        daEdit.setError(null);
        hraEdit.setError(null);
        ltaEdit.setError(null);
        medicalAllowanceEdit.setError(null);
        transportAllowanceEdit.setError(null);
        conveyanceAllowanceEdit.setError(null);
        childEducationAllowanceEdit.setError(null);
        uniformAllowanceEdit.setError(null);
        arrearsEdit.setError(null);
        employerNpsContributionEdit.setError(null);
        otherAllowancesEdit.setError(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year for recreation, since onCreate has already removed it from the intent.
        outState.putString("FINANCIAL_YEAR", this.financialYear);
    }
}
