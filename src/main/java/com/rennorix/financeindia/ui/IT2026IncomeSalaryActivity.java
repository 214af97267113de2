/*
 * Shows the salary-income form for one financial year and pre-fills it from stored data. onCreate
 * reads the year from the launching intent or the saved state and opens a TaxDatabaseHelper. It
 * binds twelve amount inputs and two buttons, then loads one stored snapshot and writes each
 * non-zero amount into its field. Both buttons use IncomeSalary2026ClickListener, which is given
 * this activity and so can reach its public inputs, helper and clearErrors. onSaveInstanceState
 * writes the year back so a recreated activity loads the same record.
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

import app.model.SnapshotHolder;

import app.listeners.IncomeSalary2026ClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2026IncomeSalaryActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;

    /**
     * Key for every load in this activity; it comes from the intent on first creation and from the
     * saved state afterwards, and is null if neither holds it.
     */
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;
    /**
     * Twelve amount fields, null until onCreate binds them; they are public, so code holding this
     * activity, such as the two click listeners built below, can read and mark them.
     */
    public EditText basicPayInput, daInput, hraInput, ltaInput, medicalAllowanceInput, transportAllowanceInput, conveyanceAllowanceInput,
            childEducationAllowanceInput, uniformAllowanceInput, arrearsInput, employerNpsContributionInput, otherAllowancesInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2026_income_salary);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // The launching intent must carry extras with FINANCIAL_YEAR, or getExtras() returns null
        // and this throws. The extra is then removed, so the year is kept in this field and in the
        // saved instance state, from which it is restored when the activity is recreated.
        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        taxDataStore = new TaxDatabaseHelper(this, 2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        // These lookups find the views only because setContentView has already run; placed above
        // it, each would return null and the loading below would throw.
        basicPayInput = findViewById(R.id.editITSalaryBasicPay);
        daInput = findViewById(R.id.editITSalaryDA);
        hraInput = findViewById(R.id.editITSalaryHRA);
        ltaInput = findViewById(R.id.editITSalaryLTA);
        medicalAllowanceInput = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowanceInput = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowanceInput = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowanceInput = findViewById(R.id.editITSalaryChildEducationAllowance);
        uniformAllowanceInput = findViewById(R.id.editITSalaryUniformAllowance);
        arrearsInput = findViewById(R.id.editITSalaryArrears);
        employerNpsContributionInput = findViewById(R.id.editITEmployerNPSContribution);
        otherAllowancesInput = findViewById(R.id.editITSalaryOtherAllowances);

        MaterialButton clearButton = findViewById(R.id.buttonITSalaryReset);
        // One listener class serves both buttons; the second argument, 0 for reset and 1 for save,
        // is all that tells the two instances apart.
        clearButton.setOnClickListener(new IncomeSalary2026ClickListener(this, 0));

        final MaterialButton calculateButton = findViewById(R.id.buttonITSalarySave);
        calculateButton.setOnClickListener(new IncomeSalary2026ClickListener(this, 1));

        // The twelve slots map in order to the twelve inputs, slotOne to basic pay through
        // slotTwelve to other allowances; each is cast to BigDecimal, so a slot holding another
        // type throws ClassCastException and a null slot throws NullPointerException at compareTo.
        SnapshotHolder snapshot = taxDataStore.loadSalaryIncomeFullFour(financialYear);
        // compareTo ignores scale, so a stored 0.00 counts as zero and leaves the field empty,
        // where equals would treat 0.00 and 0 as different; a stored 1500.50 is written as the
        // text 1500.50.
        if (((BigDecimal) snapshot.slotOne).compareTo(BigDecimal.ZERO) != 0)
            basicPayInput.setText(((BigDecimal) snapshot.slotOne).toString());
        if (((BigDecimal) snapshot.slotTwo).compareTo(BigDecimal.ZERO) != 0)
            daInput.setText(((BigDecimal) snapshot.slotTwo).toString());
        if (((BigDecimal) snapshot.slotThree).compareTo(BigDecimal.ZERO) != 0)
            hraInput.setText(((BigDecimal) snapshot.slotThree).toString());
        if (((BigDecimal) snapshot.slotFour).compareTo(BigDecimal.ZERO) != 0)
            ltaInput.setText(((BigDecimal) snapshot.slotFour).toString());
        if (((BigDecimal) snapshot.slotFive).compareTo(BigDecimal.ZERO) != 0)
            medicalAllowanceInput.setText(((BigDecimal) snapshot.slotFive).toString());
        if (((BigDecimal) snapshot.slotSix).compareTo(BigDecimal.ZERO) != 0)
            transportAllowanceInput.setText(((BigDecimal) snapshot.slotSix).toString());
        if (((BigDecimal) snapshot.slotSeven).compareTo(BigDecimal.ZERO) != 0)
            conveyanceAllowanceInput.setText(((BigDecimal) snapshot.slotSeven).toString());
        if (((BigDecimal) snapshot.slotEight).compareTo(BigDecimal.ZERO) != 0)
            childEducationAllowanceInput.setText(((BigDecimal) snapshot.slotEight).toString());
        if (((BigDecimal) snapshot.slotNine).compareTo(BigDecimal.ZERO) != 0)
            uniformAllowanceInput.setText(((BigDecimal) snapshot.slotNine).toString());
        if (((BigDecimal) snapshot.slotTen).compareTo(BigDecimal.ZERO) != 0)
            arrearsInput.setText(((BigDecimal) snapshot.slotTen).toString());
        if (((BigDecimal) snapshot.slotEleven).compareTo(BigDecimal.ZERO) != 0)
            employerNpsContributionInput.setText(((BigDecimal) snapshot.slotEleven).toString());
        if (((BigDecimal) snapshot.slotTwelve).compareTo(BigDecimal.ZERO) != 0)
            otherAllowancesInput.setText(((BigDecimal) snapshot.slotTwelve).toString());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Calling super first keeps the framework's view state, which brings typed text back after
        // onCreate has filled the fields from the database, so unsaved edits outlast a rotation;
        // the year is stored for the restore branch in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Removes the error marker from each of the twelve inputs; setError(null) also hides any open
     * error popup and does nothing to fields that have no error.
     */
    public final void clearErrors() {
        basicPayInput.setError(null);
        daInput.setError(null);
        hraInput.setError(null);
        ltaInput.setError(null);
        medicalAllowanceInput.setError(null);
        transportAllowanceInput.setError(null);
        conveyanceAllowanceInput.setError(null);
        childEducationAllowanceInput.setError(null);
        uniformAllowanceInput.setError(null);
        arrearsInput.setError(null);
        employerNpsContributionInput.setError(null);
        otherAllowancesInput.setError(null);
    }

}
