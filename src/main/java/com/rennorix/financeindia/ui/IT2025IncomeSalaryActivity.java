/*
 * Shows the twelve salary amounts of one financial year for editing, filled from the stored
 * record. onCreate reads the year from the saved-state bundle or, on first launch, from the
 * intent. It then builds the database helper, binds the fields and the reset and save listeners,
 * and writes each nonzero stored amount into its field. The year is kept in financialYear and
 * written back by onSaveInstanceState, so a recreated screen reloads the same record.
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

import app.listeners.IncomeSalary2025ClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

/**
 * Salary-income entry screen of FY 2024-25. Its fields are filled from the stored record and saved
 * through IncomeSalary2025ClickListener.
 */
public class IT2025IncomeSalaryActivity extends BaseActivity {
    /**
     * Set in onCreate from the bundle and used as the key of the record load; getString gives null
     * when the bundle lacks the entry.
     */
    public String financialYear;
    public TaxDatabaseHelper salaryStore;
    /**
     * Public, so code holding this activity, such as the two listeners built with this in
     * onCreate, can reach the fields.
     */
    public EditText basicPayInput, daInput, hraInput, ltaInput, medicalAllowanceInput, transportAllowanceInput, conveyanceAllowanceInput,
            childEducationAllowanceInput, uniformAllowanceInput, arrearsInput, employerNpsInput, otherAllowancesInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_income_salary);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // A recreated screen takes the year from its saved state. A first launch needs a
        // FINANCIAL_YEAR extra, since getExtras() returns null without extras and the next line
        // would then throw.
        Bundle yearSource = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = yearSource.getString("FINANCIAL_YEAR");
        // After this the year lives only in the field and in the state written by
        // onSaveInstanceState.
        getIntent().removeExtra("FINANCIAL_YEAR");

        salaryStore = new TaxDatabaseHelper(this, 1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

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
        employerNpsInput = findViewById(R.id.editITEmployerNPSContribution);
        otherAllowancesInput = findViewById(R.id.editITSalaryOtherAllowances);

        MaterialButton resetButton = findViewById(R.id.buttonITSalaryReset);
        // The second argument tells the two listeners apart: 0 on the reset button, 1 on the save
        // button.
        resetButton.setOnClickListener(new IncomeSalary2025ClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITSalarySave);
        saveButton.setOnClickListener(new IncomeSalary2025ClickListener(this, 1));

        // Slots one to twelve map in order to basic pay, DA, HRA, LTA, medical, transport,
        // conveyance, child education, uniform, arrears, employer NPS and other allowances. A zero
        // amount leaves its field empty.
        SnapshotHolder snapshot = salaryStore.loadSalaryIncomeFullTwo(financialYear);
        // Both arrays pair by index, so a new field must go into each at the same place; a slots
        // array shorter than inputs would throw inside the loop.
        EditText[] inputs = {basicPayInput, daInput, hraInput, ltaInput, medicalAllowanceInput, transportAllowanceInput,
                conveyanceAllowanceInput, childEducationAllowanceInput, uniformAllowanceInput, arrearsInput, employerNpsInput,
                otherAllowancesInput};
        Object[] slots = {snapshot.slotOne, snapshot.slotTwo, snapshot.slotThree, snapshot.slotFour, snapshot.slotFive,
                snapshot.slotSix, snapshot.slotSeven, snapshot.slotEight, snapshot.slotNine, snapshot.slotTen,
                snapshot.slotEleven, snapshot.slotTwelve};
        for (int i = 0; i < inputs.length; i++) {
            // Each slot must be a non-null BigDecimal. compareTo ignores scale, so a stored 0.00
            // for HRA leaves that field blank, while 25000 for basic pay shows "25000".
            if (((BigDecimal) slots[i]).compareTo(BigDecimal.ZERO) != 0)
                inputs[i].setText(slots[i].toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key onCreate reads, so the year survives recreation although the intent extra was
        // removed.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Removes the error markers from all twelve salary fields.
     */
    public final void resetValues() {
        // Text in the fields is left as typed; only the error markers go.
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
        employerNpsInput.setError(null);
        otherAllowancesInput.setError(null);
    }

}
