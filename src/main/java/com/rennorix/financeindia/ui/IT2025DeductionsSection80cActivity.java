/*
 * Shows the Section 80C deduction form for one financial year. The year comes from saved state
 * when present, otherwise from the launching intent. onCreate opens the tax database, fills twenty
 * input fields from the stored record and wires the reset and save buttons to listeners that
 * receive this activity. Fields whose stored amount is zero stay empty. The year is written back
 * into the saved state, so a recreated activity still knows it after the intent extra has been
 * removed. clearErrors must run after onCreate, which assigns the fields it touches.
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

import app.model.Totals3;

import app.listeners.Deductions2025SaveListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2025DeductionsSection80cActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;

    /**
     * Key for the database read in onCreate; it is kept across recreation through
     * onSaveInstanceState.
     */
    public String financialYear;
    public TaxDatabaseHelper store;

    /**
     * The inputs are public, so any object holding this activity, such as the listeners built in
     * onCreate, can read and set them; all are null until onCreate assigns them.
     */
    public EditText epfInput;
    public EditText vpfInput;
    public EditText ppfInput;
    public EditText ssaInput;
    public EditText elssInput;
    public EditText nscInput;
    public EditText scssInput;
    public EditText fiveYearFdInput;
    public EditText ulipInput;
    public EditText licInput;
    public EditText pensionPlanInput;
    public EditText tuitionFeesInput;
    public EditText npsEmployeeInput;
    public EditText npsTier2Input;
    public EditText apsInput;
    public EditText npsEmployerInput;
    public EditText npsAdditionalInput;
    public EditText homeLoanPrincipalInput;
    public EditText othersInput;
    public EditText apsAdditionalInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_deductions_section80c);
        // Load banner ads.
                AdView adView = findViewById(R.id.adView);
                i4_2.loadBanner(adView);

        // Saved state is checked first because after the first launch the intent no longer holds
        // the year, since the extra is removed below.
        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry FINANCIAL_YEAR; with no extras at all getExtras()
        // returns null and this line throws. Once the extra is removed below, the year is kept
        // in financialYear and in the saved instance state.
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        }

        // Created before the read further down, which takes the stored amounts from this helper.
        store = new TaxDatabaseHelper(this, 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Both buttons use one listener class; the second argument tells them apart, 0 for reset
        // and 1 for save.
        MaterialButton clearMyAssets = findViewById(R.id.buttonITDeduction80cReset);
        clearMyAssets.setOnClickListener(new Deductions2025SaveListener(this, 0));
        MaterialButton saveMyAssets = findViewById(R.id.buttonITDeduction80cSave);
        saveMyAssets.setOnClickListener(new Deductions2025SaveListener(this, 1));

        // The views must be looked up before the prefill below, which writes into them.
        epfInput = findViewById(R.id.editITDeduction80cEPF);
        vpfInput = findViewById(R.id.editITDeduction80cVPF);
        ppfInput = findViewById(R.id.editITDeduction80cPPF);
        ssaInput = findViewById(R.id.editITDeduction80cSSA);
        elssInput = findViewById(R.id.editITDeduction80cELSS);
        nscInput = findViewById(R.id.editITDeduction80cNSC);

        scssInput = findViewById(R.id.editITDeduction80cSCSS);
        fiveYearFdInput = findViewById(R.id.editITDeduction80cFiveYearsFD);
        ulipInput = findViewById(R.id.editITDeduction80cULIP);
        licInput = findViewById(R.id.editITDeduction80cLIC);
        pensionPlanInput = findViewById(R.id.editITDeduction80cPensionPlan);

        tuitionFeesInput = findViewById(R.id.editITDeduction80cTuitionFees);
        npsEmployeeInput = findViewById(R.id.editITDeduction80cNPSEmployee);
        npsTier2Input = findViewById(R.id.editITDeduction80cNPSTier2);
        apsInput = findViewById(R.id.editITDeduction80cAPS);
        npsEmployerInput = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditionalInput = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipalInput = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        othersInput = findViewById(R.id.editITDeduction80cOthers);
        apsAdditionalInput = findViewById(R.id.editITDeduction80cAPSAdditional);

        // The record's fields map to inputs by position, not by name: cost to EPF, value to VPF,
        // income to PPF, and so on down to gain for the additional APS field.
        Totals3 t3 = store.readDeductions80cAlt4(financialYear);
        // compareTo is used rather than equals so that a zero stored with any scale, such as 0.00,
        // still counts as zero and leaves the field empty; equals treats 0.00 and 0 as different
        // and would show 0.00.
        if(t3.cost.compareTo(BigDecimal.ZERO)!=0){
            epfInput.setText(t3.cost.toString());
        }
        if(t3.value.compareTo(BigDecimal.ZERO)!=0){
            vpfInput.setText(t3.value.toString());
        }
        if(t3.income.compareTo(BigDecimal.ZERO)!=0){
            ppfInput.setText(t3.income.toString());
        }
        if(t3.expense.compareTo(BigDecimal.ZERO)!=0){
            ssaInput.setText(t3.expense.toString());
        }
        if(t3.profit.compareTo(BigDecimal.ZERO)!=0){
            elssInput.setText(t3.profit.toString());
        }
        if(t3.cashFlow.compareTo(BigDecimal.ZERO)!=0){
            nscInput.setText(t3.cashFlow.toString());
        }
        if(t3.equity.compareTo(BigDecimal.ZERO)!=0){
            scssInput.setText(t3.equity.toString());
        }
        if(t3.debt.compareTo(BigDecimal.ZERO)!=0){
            fiveYearFdInput.setText(t3.debt.toString());
        }
        if(t3.balance.compareTo(BigDecimal.ZERO)!=0){
            ulipInput.setText(t3.balance.toString());
        }
        if(t3.interest.compareTo(BigDecimal.ZERO)!=0){
            licInput.setText(t3.interest.toString());
        }
        // Each remaining field follows the same rule: only a non-zero amount is written, using
        // toString, so the text keeps the scale the amount was stored with.
        if(t3.principal.compareTo(BigDecimal.ZERO)!=0){
            pensionPlanInput.setText(t3.principal.toString());
        }
        if(t3.tax.compareTo(BigDecimal.ZERO)!=0){
            tuitionFeesInput.setText(t3.tax.toString());
        }
        if(t3.fees.compareTo(BigDecimal.ZERO)!=0){
            npsEmployeeInput.setText(t3.fees.toString());
        }
        if(t3.deposit.compareTo(BigDecimal.ZERO)!=0){
            npsTier2Input.setText(t3.deposit.toString());
        }
        if(t3.rent.compareTo(BigDecimal.ZERO)!=0){
            apsInput.setText(t3.rent.toString());
        }
        if(t3.vacancy.compareTo(BigDecimal.ZERO)!=0){
            npsEmployerInput.setText(t3.vacancy.toString());
        }
        if(t3.maintenance.compareTo(BigDecimal.ZERO)!=0){
            npsAdditionalInput.setText(t3.maintenance.toString());
        }
        if(t3.reserve.compareTo(BigDecimal.ZERO)!=0){
            homeLoanPrincipalInput.setText(t3.reserve.toString());
        }
        if(t3.net.compareTo(BigDecimal.ZERO)!=0){
            othersInput.setText(t3.net.toString());
        }
        if(t3.gain.compareTo(BigDecimal.ZERO)!=0){
            apsAdditionalInput.setText(t3.gain.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onCreate reads, so a restored screen finds the year even
        // though the intent extra is gone.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Removes the error message from each of the twenty inputs; the fields are null before
     * onCreate, so this must not be called earlier.
     */
    public final void clearErrors() {
        epfInput.setError(null);
        vpfInput.setError(null);
        ppfInput.setError(null);
        ssaInput.setError(null);
        elssInput.setError(null);
        nscInput.setError(null);
        scssInput.setError(null);
        fiveYearFdInput.setError(null);
        ulipInput.setError(null);
        licInput.setError(null);
        pensionPlanInput.setError(null);
        tuitionFeesInput.setError(null);
        npsEmployeeInput.setError(null);
        npsTier2Input.setError(null);
        apsInput.setError(null);
        npsEmployerInput.setError(null);
        npsAdditionalInput.setError(null);
        homeLoanPrincipalInput.setError(null);
        othersInput.setError(null);
        apsAdditionalInput.setError(null);
    }
}
