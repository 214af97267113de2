/*
 * Edits seventeen deduction amounts for one financial year, prefilled from stored values. onCreate
 * resolves the year from the saved state or the launching intent, opens a TaxDatabaseHelper and
 * binds the inputs. It wires reset and save to a Section80cClickListener with codes 0 and 1, then
 * fills each input from amount01 to amount17 of a Breakdown read for that year, leaving zero
 * amounts blank. onSaveInstanceState stores the year, so recreation still finds it after the
 * intent extra is removed. clearErrors strips the error marks from all seventeen inputs.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Breakdown;

import app.listeners.Section80cClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2018DeductionsSection80cActivity extends BaseActivity {

    /**
     * Created in onCreate and used there to read the year's stored amounts; public so classes
     * holding this activity can reach it.
     */
    public TaxDatabaseHelper helper;
    /**
     * Null until onCreate; it is the only copy of the year once the intent extra is removed, apart
     * from the saved state.
     */
    public String financialYear;

    public EditText epfInput;
    public EditText vpfInput;
    public EditText ppfInput;
    public EditText ssaInput;
    public EditText elssInput;
    public EditText nscInput;
    public EditText scssInput;
    public EditText fiveYearsFdInput;
    public EditText ulipInput;
    public EditText licInput;
    public EditText pensionPlanInput;
    public EditText tuitionFeesInput;
    public EditText npsEmployeeInput;
    public EditText npsEmployerInput;
    public EditText npsAdditionalInput;
    public EditText homeLoanPrincipalInput;
    public EditText othersInput;

    /**
     * Equals the 0 passed to the reset listener below; save uses 1.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_fy2018_deductions_section80_c);
        i4_2.loadBanner(findViewById(R.id.adView));

        // Prefers the saved bundle because, after the first launch, the intent no longer holds the
        // year.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        // The extra is dropped here, which is why onSaveInstanceState must write the year back for
        // recreation.
        getIntent().removeExtra("FINANCIAL_YEAR");

        helper = new TaxDatabaseHelper(this, 4);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        epfInput = findViewById(R.id.editITDeduction80cEPF);
        vpfInput = findViewById(R.id.editITDeduction80cVPF);
        ppfInput = findViewById(R.id.editITDeduction80cPPF);
        ssaInput = findViewById(R.id.editITDeduction80cSSA);
        elssInput = findViewById(R.id.editITDeduction80cELSS);
        nscInput = findViewById(R.id.editITDeduction80cNSC);
        scssInput = findViewById(R.id.editITDeduction80cSCSS);
        fiveYearsFdInput = findViewById(R.id.editITDeduction80cFiveYearsFD);
        ulipInput = findViewById(R.id.editITDeduction80cULIP);
        licInput = findViewById(R.id.editITDeduction80cLIC);
        pensionPlanInput = findViewById(R.id.editITDeduction80cPensionPlan);
        tuitionFeesInput = findViewById(R.id.editITDeduction80cTuitionFees);
        npsEmployeeInput = findViewById(R.id.editITDeduction80cNPSEmployee);
        npsEmployerInput = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditionalInput = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipalInput = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        othersInput = findViewById(R.id.editITDeduction80cOthers);

        MaterialButton resetBtn = findViewById(R.id.buttonITDeduction80cReset);
        // One listener type for both buttons; the int is the only difference, 0 for reset and 1
        // for save.
        resetBtn.setOnClickListener(new Section80cClickListener(this, 0));

        MaterialButton saveBtn = findViewById(R.id.buttonITDeduction80cSave);
        saveBtn.setOnClickListener(new Section80cClickListener(this, 1));

        // amount01 through amount17 correspond to the inputs in the order they were bound above;
        // reordering either side would put values in the wrong fields.
        Breakdown deductions = helper.readDeductions80cAlt1(financialYear);
        // compareTo rather than equals: a stored 0.00 compares equal to ZERO and stays blank,
        // while 250.00 is not zero and is shown as 250.00.
        if (deductions.amount01.compareTo(BigDecimal.ZERO) != 0) {
            epfInput.setText(deductions.amount01.toString());
        }
        if (deductions.amount02.compareTo(BigDecimal.ZERO) != 0) {
            vpfInput.setText(deductions.amount02.toString());
        }
        if (deductions.amount03.compareTo(BigDecimal.ZERO) != 0) {
            ppfInput.setText(deductions.amount03.toString());
        }
        if (deductions.amount04.compareTo(BigDecimal.ZERO) != 0) {
            ssaInput.setText(deductions.amount04.toString());
        }
        if (deductions.amount05.compareTo(BigDecimal.ZERO) != 0) {
            elssInput.setText(deductions.amount05.toString());
        }
        if (deductions.amount06.compareTo(BigDecimal.ZERO) != 0) {
            nscInput.setText(deductions.amount06.toString());
        }
        if (deductions.amount07.compareTo(BigDecimal.ZERO) != 0) {
            scssInput.setText(deductions.amount07.toString());
        }
        if (deductions.amount08.compareTo(BigDecimal.ZERO) != 0) {
            fiveYearsFdInput.setText(deductions.amount08.toString());
        }
        if (deductions.amount09.compareTo(BigDecimal.ZERO) != 0) {
            ulipInput.setText(deductions.amount09.toString());
        }
        if (deductions.amount10.compareTo(BigDecimal.ZERO) != 0) {
            licInput.setText(deductions.amount10.toString());
        }
        if (deductions.amount11.compareTo(BigDecimal.ZERO) != 0) {
            pensionPlanInput.setText(deductions.amount11.toString());
        }
        if (deductions.amount12.compareTo(BigDecimal.ZERO) != 0) {
            tuitionFeesInput.setText(deductions.amount12.toString());
        }
        if (deductions.amount13.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployeeInput.setText(deductions.amount13.toString());
        }
        if (deductions.amount14.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployerInput.setText(deductions.amount14.toString());
        }
        if (deductions.amount15.compareTo(BigDecimal.ZERO) != 0) {
            npsAdditionalInput.setText(deductions.amount15.toString());
        }
        if (deductions.amount16.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanPrincipalInput.setText(deductions.amount16.toString());
        }
        if (deductions.amount17.compareTo(BigDecimal.ZERO) != 0) {
            othersInput.setText(deductions.amount17.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the recreated activity would find no year, since neither the intent nor any
        // other bundle holds it any more.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears the error message on every one of the seventeen inputs; it must run after onCreate,
     * as the fields are null before then.
     */
    public final void clearErrors() {
        epfInput.setError(null);
        vpfInput.setError(null);
        ppfInput.setError(null);
        ssaInput.setError(null);
        elssInput.setError(null);
        nscInput.setError(null);
        scssInput.setError(null);
        fiveYearsFdInput.setError(null);
        ulipInput.setError(null);
        licInput.setError(null);
        pensionPlanInput.setError(null);
        tuitionFeesInput.setError(null);
        npsEmployeeInput.setError(null);
        npsEmployerInput.setError(null);
        npsAdditionalInput.setError(null);
        homeLoanPrincipalInput.setError(null);
        othersInput.setError(null);
    }
}
