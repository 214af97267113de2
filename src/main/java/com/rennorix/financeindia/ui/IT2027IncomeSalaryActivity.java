/*
 * Shows an editing screen for thirteen salary amounts belonging to one financial year, prefilled
 * from the database. onCreate takes the year from the saved state or the launching intent, opens a
 * TaxDatabaseHelper, binds each input and gives the reset and save buttons one
 * IncomeSalary2027ClickListener each. It then copies every nonzero stored amount into its field.
 * onSaveInstanceState writes the year back, which is what lets a recreated activity find it after
 * the intent extra was removed. clearErrors removes the error marks from all thirteen inputs and
 * depends on onCreate having bound them first.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.database.TaxDatabaseHelper;

import app.model.Totals;

import app.listeners.IncomeSalary2027ClickListener;

import java.math.BigDecimal;

public class IT2027IncomeSalaryActivity extends BaseActivity {

    /**
     * Opened in onCreate for the year's lookups; public like the view fields below, so classes
     * holding this activity can reach it.
     */
    public TaxDatabaseHelper helper;
    /**
     * Key for every load on this screen; null until onCreate reads it, and written to the saved
     * state so recreation keeps it.
     */
    public String financialYear;

    public EditText basicPayInput;
    public EditText daInput;
    public EditText hraInput;
    public EditText ltaInput;
    public EditText medicalAllowanceInput;
    public EditText transportAllowanceInput;
    public EditText conveyanceAllowanceInput;
    public EditText childEducationAllowanceInput;
    public EditText childHostelAllowanceInput;
    public EditText uniformAllowanceInput;
    public EditText arrearsInput;
    public EditText employerNpsContributionInput;
    public EditText otherAllowancesInput;

    /**
     * Code handed to the reset button's listener; the save button's listener gets 1 instead.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_2027_income_salary);
        i4_2.loadBanner(findViewById(R.id.adView));

        // A saved bundle wins over the intent: after the first launch the extra is gone from the
        // intent, so only the copy written in onSaveInstanceState can still supply the year.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        // From here on the year lives only in the financialYear field and, once saved, in the
        // instance state bundle.
        getIntent().removeExtra("FINANCIAL_YEAR");
        helper = new TaxDatabaseHelper(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        basicPayInput = findViewById(R.id.editITSalaryBasicPay);
        daInput = findViewById(R.id.editITSalaryDA);
        hraInput = findViewById(R.id.editITSalaryHRA);
        ltaInput = findViewById(R.id.editITSalaryLTA);
        medicalAllowanceInput = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowanceInput = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowanceInput = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowanceInput = findViewById(R.id.editITSalaryChildEducationAllowance);
        childHostelAllowanceInput = findViewById(R.id.editITSalaryChildHostelAllowance);
        uniformAllowanceInput = findViewById(R.id.editITSalaryUniformAllowance);
        arrearsInput = findViewById(R.id.editITSalaryArrears);
        employerNpsContributionInput = findViewById(R.id.editITEmployerNPSContribution);
        otherAllowancesInput = findViewById(R.id.editITSalaryOtherAllowances);

        MaterialButton resetBtn = findViewById(R.id.buttonITSalaryReset);
        // Both buttons get the same listener type and are told apart only by the int passed in:
        // DEFAULT_VALUE here, 1 for save.
        resetBtn.setOnClickListener(new IncomeSalary2027ClickListener(this, DEFAULT_VALUE));

        MaterialButton saveBtn = findViewById(R.id.buttonITSalarySave);
        saveBtn.setOnClickListener(new IncomeSalary2027ClickListener(this, 1));

        // amountOne through amountThirteen map in order onto the thirteen inputs bound above, so
        // reordering either side puts values in the wrong fields.
        Totals totals = helper.loadSalaryIncomeExtended(financialYear);
        // compareTo ignores scale, so a stored 0.00 counts as zero and the field stays empty;
        // equals would treat 0.00 as different from ZERO and print it.
        if (totals.amountOne.compareTo(BigDecimal.ZERO) != 0) {
            basicPayInput.setText(totals.amountOne.toString());
        }
        if (totals.amountTwo.compareTo(BigDecimal.ZERO) != 0) {
            daInput.setText(totals.amountTwo.toString());
        }
        if (totals.amountThree.compareTo(BigDecimal.ZERO) != 0) {
            hraInput.setText(totals.amountThree.toString());
        }
        if (totals.amountFour.compareTo(BigDecimal.ZERO) != 0) {
            ltaInput.setText(totals.amountFour.toString());
        }
        if (totals.amountFive.compareTo(BigDecimal.ZERO) != 0) {
            medicalAllowanceInput.setText(totals.amountFive.toString());
        }
        if (totals.amountSix.compareTo(BigDecimal.ZERO) != 0) {
            transportAllowanceInput.setText(totals.amountSix.toString());
        }
        if (totals.amountSeven.compareTo(BigDecimal.ZERO) != 0) {
            conveyanceAllowanceInput.setText(totals.amountSeven.toString());
        }
        if (totals.amountEight.compareTo(BigDecimal.ZERO) != 0) {
            childEducationAllowanceInput.setText(totals.amountEight.toString());
        }
        if (totals.amountNine.compareTo(BigDecimal.ZERO) != 0) {
            childHostelAllowanceInput.setText(totals.amountNine.toString());
        }
        if (totals.amountTen.compareTo(BigDecimal.ZERO) != 0) {
            uniformAllowanceInput.setText(totals.amountTen.toString());
        }
        if (totals.amountEleven.compareTo(BigDecimal.ZERO) != 0) {
            arrearsInput.setText(totals.amountEleven.toString());
        }
        if (totals.amountTwelve.compareTo(BigDecimal.ZERO) != 0) {
            employerNpsContributionInput.setText(totals.amountTwelve.toString());
        }
        if (totals.amountThirteen.compareTo(BigDecimal.ZERO) != 0) {
            otherAllowancesInput.setText(totals.amountThirteen.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed because the intent extra was removed in onCreate, so the next onCreate can only
        // find the year here.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears the error message on each of the thirteen salary inputs; calling it before onCreate
     * has bound them would hit null fields.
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
        childHostelAllowanceInput.setError(null);
        uniformAllowanceInput.setError(null);
        arrearsInput.setError(null);
        employerNpsContributionInput.setError(null);
        otherAllowancesInput.setError(null);
    }
}
