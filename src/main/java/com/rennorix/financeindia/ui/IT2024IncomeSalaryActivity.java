/*
 * Shows and prefills a salary-income form for one financial year. onCreate takes the year from
 * saved state or the launching intent, opens a TaxDatabaseHelper, binds twelve EditText fields and
 * the reset and save buttons, then loads that year's stored figures and writes every non-zero
 * amount into its field. onSaveInstanceState puts the year back into the bundle so a recreated
 * screen reads the same year. clearErrors wipes validation messages from the twelve fields.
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

import app.database.TaxDatabaseHelper;
import app.model.SnapshotHolder;
import app.listeners.IncomeSalaryClickListener;

import java.math.BigDecimal;

public class IT2024IncomeSalaryActivity extends AppCompatActivity {

    /**
     * Activity.MODE_PRIVATE, passed to the TaxDatabaseHelper constructor as its second argument.
     */
    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    public TaxDatabaseHelper databaseHelper;
    public String financialYear;

    /**
     * These fields are public, so code handed this activity, such as the click listeners built
     * below, can reach the inputs directly.
     */
    public EditText basicPayEdit;
    public EditText daEdit;
    public EditText hraEdit;
    public EditText ltaEdit;
    public EditText medicalAllowanceEdit;
    public EditText transportAllowanceEdit;
    public EditText conveyanceAllowanceEdit;
    public EditText childEducationAllowanceEdit;
    public EditText uniformAllowanceEdit;
    public EditText arrearsEdit;
    public EditText employerNpsEdit;
    public EditText otherAllowancesEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_income_salary);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Intent intent = getIntent();
        // Saved state is checked first because the extra is removed from the intent right after
        // this read. If both are null, getString is called on null and throws
        // NullPointerException.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        // Once the extra is removed, the intent no longer carries the year, so a later pass
        // through onCreate depends on the value onSaveInstanceState stores.
        intent.removeExtra("FINANCIAL_YEAR");

        databaseHelper = new TaxDatabaseHelper(this, DEFAULT_MODE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        basicPayEdit = findViewById(R.id.editITSalaryBasicPay);
        daEdit = findViewById(R.id.editITSalaryDA);
        hraEdit = findViewById(R.id.editITSalaryHRA);
        ltaEdit = findViewById(R.id.editITSalaryLTA);
        medicalAllowanceEdit = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowanceEdit = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowanceEdit = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowanceEdit = findViewById(R.id.editITSalaryChildEducationAllowance);
        uniformAllowanceEdit = findViewById(R.id.editITSalaryUniformAllowance);
        arrearsEdit = findViewById(R.id.editITSalaryArrears);
        employerNpsEdit = findViewById(R.id.editITEmployerNPSContribution);
        otherAllowancesEdit = findViewById(R.id.editITSalaryOtherAllowances);

        MaterialButton resetButton = findViewById(R.id.buttonITSalaryReset);
        // Both buttons share one listener class and both listeners get this activity. The second
        // argument, 0 here and 1 for save, is the only difference between them.
        resetButton.setOnClickListener(new IncomeSalaryClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITSalarySave);
        saveButton.setOnClickListener(new IncomeSalaryClickListener(this, 1));

        // Slots one to twelve map in order onto the twelve fields, from basic pay through other
        // allowances.
        SnapshotHolder snapshotHolder = databaseHelper.loadSalaryIncomeThree(financialYear);

        // Each slot is cast to BigDecimal, so a slot holding another type throws
        // ClassCastException and a null slot throws NullPointerException at compareTo. compareTo,
        // unlike equals, ignores scale: 0.00 compares equal to ZERO and leaves the field blank,
        // while 1500.50 is shown as "1500.50".
        if (((BigDecimal) snapshotHolder.slotOne).compareTo(BigDecimal.ZERO) != 0) {
            basicPayEdit.setText(snapshotHolder.slotOne.toString());
        }
        if (((BigDecimal) snapshotHolder.slotTwo).compareTo(BigDecimal.ZERO) != 0) {
            daEdit.setText(snapshotHolder.slotTwo.toString());
        }
        if (((BigDecimal) snapshotHolder.slotThree).compareTo(BigDecimal.ZERO) != 0) {
            hraEdit.setText(snapshotHolder.slotThree.toString());
        }
        if (((BigDecimal) snapshotHolder.slotFour).compareTo(BigDecimal.ZERO) != 0) {
            ltaEdit.setText(snapshotHolder.slotFour.toString());
        }
        if (((BigDecimal) snapshotHolder.slotFive).compareTo(BigDecimal.ZERO) != 0) {
            medicalAllowanceEdit.setText(snapshotHolder.slotFive.toString());
        }
        if (((BigDecimal) snapshotHolder.slotSix).compareTo(BigDecimal.ZERO) != 0) {
            transportAllowanceEdit.setText(snapshotHolder.slotSix.toString());
        }
        if (((BigDecimal) snapshotHolder.slotSeven).compareTo(BigDecimal.ZERO) != 0) {
            conveyanceAllowanceEdit.setText(snapshotHolder.slotSeven.toString());
        }
        if (((BigDecimal) snapshotHolder.slotEight).compareTo(BigDecimal.ZERO) != 0) {
            childEducationAllowanceEdit.setText(snapshotHolder.slotEight.toString());
        }
        if (((BigDecimal) snapshotHolder.slotNine).compareTo(BigDecimal.ZERO) != 0) {
            uniformAllowanceEdit.setText(snapshotHolder.slotNine.toString());
        }
        if (((BigDecimal) snapshotHolder.slotTen).compareTo(BigDecimal.ZERO) != 0) {
            arrearsEdit.setText(snapshotHolder.slotTen.toString());
        }
        if (((BigDecimal) snapshotHolder.slotEleven).compareTo(BigDecimal.ZERO) != 0) {
            employerNpsEdit.setText(snapshotHolder.slotEleven.toString());
        }
        if (((BigDecimal) snapshotHolder.slotTwelve).compareTo(BigDecimal.ZERO) != 0) {
            otherAllowancesEdit.setText(snapshotHolder.slotTwelve.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the year under the same key onCreate reads, so the next onCreate finds it in
        // savedInstanceState before looking at the intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * setError(null) removes any error message and icon from each of the twelve fields and leaves
     * their text as it is.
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
        employerNpsEdit.setError(null);
        otherAllowancesEdit.setError(null);
    }
}
