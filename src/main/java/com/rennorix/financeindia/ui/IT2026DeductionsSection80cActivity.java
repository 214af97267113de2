/*
 * Shows twenty Section 80C investment and contribution inputs for one financial year, prefilled
 * from the tax database, with reset and save buttons. onCreate gets the year from saved state or
 * from the launching intent, creates the store, binds the views and attaches one listener class in
 * two modes. It then reads one Totals3 record and copies each non-zero amount into its input.
 * onCreate strips the year from the intent, so onSaveInstanceState writes it back for recreation.
 * The fields are public and each listener receives the activity itself, which gives it access to
 * the inputs, the year, the store and clearErrors.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.ItDeductions80cClickListener;
import app.model.Totals3;
import base.BaseActivity;

import java.math.BigDecimal;

public class IT2026DeductionsSection80cActivity extends BaseActivity {

    /**
     * Set once in onCreate and used both as the database lookup key and as the value saved for
     * recreation; it is null if neither bundle carries FINANCIAL_YEAR.
     */
    public String financialYear;
    /**
     * The twenty inputs are only bound once setContentView and the findViewById calls in onCreate
     * have run, so clearErrors must not be called before then.
     */
    public EditText epfField,vpfField,ppfField,ssaField,elssField,nscField,scssField,fiveYearFdField,ulipField,licField,pensionPlanField,tuitionFeesField,
            npsEmployeeField,npsTier2Field,apsField,npsEmployerField,npsAdditionalField,homeLoanPrincipalField,othersField,apsAdditionalField;

    /**
     * Mode passed to the listener for the reset button; the save button uses the literal 1.
     */
    public static final int DEFAULT_MODE = 0;
    public TaxDatabaseHelper store;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_it_2026_deductions_section80c);
        // Load the ad.
        i4_2.loadBanner(findViewById(R.id.adView));

        // Get the financialYear passed in the intent
        Bundle bundle1 = bundle != null ? bundle : getIntent().getExtras();
        // Saved state is checked before the intent, so after a rotation the year comes from
        // onSaveInstanceState even though the intent extra has been removed below; on a first
        // launch the intent must carry extras.
        financialYear = bundle1.getString("FINANCIAL_YEAR");
        // Remove the intent extra: financialYear
        getIntent().removeExtra("FINANCIAL_YEAR");
        // Database object
        store = new TaxDatabaseHelper(this, 2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        epfField = findViewById(R.id.editITDeduction80cEPF);
        vpfField = findViewById(R.id.editITDeduction80cVPF);
        ppfField = findViewById(R.id.editITDeduction80cPPF);
        ssaField = findViewById(R.id.editITDeduction80cSSA);
        elssField = findViewById(R.id.editITDeduction80cELSS);
        nscField = findViewById(R.id.editITDeduction80cNSC);
        scssField = findViewById(R.id.editITDeduction80cSCSS);
        fiveYearFdField = findViewById(R.id.editITDeduction80cFiveYearsFD);
        ulipField = findViewById(R.id.editITDeduction80cULIP);
        licField = findViewById(R.id.editITDeduction80cLIC);
        pensionPlanField = findViewById(R.id.editITDeduction80cPensionPlan);
        tuitionFeesField = findViewById(R.id.editITDeduction80cTuitionFees);
        npsEmployeeField = findViewById(R.id.editITDeduction80cNPSEmployee);
        npsTier2Field = findViewById(R.id.editITDeduction80cNPSTier2);
        apsField = findViewById(R.id.editITDeduction80cAPS);
        npsEmployerField = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditionalField = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipalField = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        othersField = findViewById(R.id.editITDeduction80cOthers);
        apsAdditionalField = findViewById(R.id.editITDeduction80cAPSAdditional);

        MaterialButton reset = findViewById(R.id.buttonITDeduction80cReset);
        // Reset and save share one listener class, and only the mode integer, 0 or 1, tells them
        // apart.
        reset.setOnClickListener(new ItDeductions80cClickListener(this,DEFAULT_MODE));

        MaterialButton save = findViewById(R.id.buttonITDeduction80cSave);
        save.setOnClickListener(new ItDeductions80cClickListener(this, 1));

        // One record holds all twenty amounts, but its field names do not match the inputs; the
        // pairing is fixed here, for example cost fills EPF, tax fills tuition fees and gain fills
        // APS additional. An amount is shown only when compareTo with zero is non-zero, so 0 and
        // 0.00 both leave the input empty, while 1500.50 is shown as 1500.50 because toString
        // keeps the scale.
        Totals3 slabRate = store.readDeductions80cAlt7(financialYear);
        if(slabRate.cost.compareTo(BigDecimal.ZERO) != 0){
            epfField.setText(slabRate.cost.toString());
        }
        if(slabRate.value.compareTo(BigDecimal.ZERO) != 0){
            vpfField.setText(slabRate.value.toString());
        }
        if(slabRate.income.compareTo(BigDecimal.ZERO) != 0){
            ppfField.setText(slabRate.income.toString());
        }
        if(slabRate.expense.compareTo(BigDecimal.ZERO) != 0){
            ssaField.setText(slabRate.expense.toString());
        }
        if(slabRate.profit.compareTo(BigDecimal.ZERO) != 0){
            elssField.setText(slabRate.profit.toString());
        }
        if(slabRate.cashFlow.compareTo(BigDecimal.ZERO) != 0){
            nscField.setText(slabRate.cashFlow.toString());
        }
        if(slabRate.equity.compareTo(BigDecimal.ZERO) != 0){
            scssField.setText(slabRate.equity.toString());
        }
        if(slabRate.debt.compareTo(BigDecimal.ZERO) != 0){
            fiveYearFdField.setText(slabRate.debt.toString());
        }
        if(slabRate.balance.compareTo(BigDecimal.ZERO) != 0){
            ulipField.setText(slabRate.balance.toString());
        }
        if(slabRate.interest.compareTo(BigDecimal.ZERO) != 0){
            licField.setText(slabRate.interest.toString());
        }
        if(slabRate.principal.compareTo(BigDecimal.ZERO) != 0){
            pensionPlanField.setText(slabRate.principal.toString());
        }
        if(slabRate.tax.compareTo(BigDecimal.ZERO) != 0){
            tuitionFeesField.setText(slabRate.tax.toString());
        }
        if(slabRate.fees.compareTo(BigDecimal.ZERO) != 0){
            npsEmployeeField.setText(slabRate.fees.toString());
        }
        if(slabRate.deposit.compareTo(BigDecimal.ZERO) != 0){
            npsTier2Field.setText(slabRate.deposit.toString());
        }
        if(slabRate.rent.compareTo(BigDecimal.ZERO) != 0){
            apsField.setText(slabRate.rent.toString());
        }
        if(slabRate.vacancy.compareTo(BigDecimal.ZERO) != 0){
            npsEmployerField.setText(slabRate.vacancy.toString());
        }
        if(slabRate.maintenance.compareTo(BigDecimal.ZERO) != 0){
            npsAdditionalField.setText(slabRate.maintenance.toString());
        }
        if(slabRate.reserve.compareTo(BigDecimal.ZERO) != 0){
            homeLoanPrincipalField.setText(slabRate.reserve.toString());
        }
        if(slabRate.net.compareTo(BigDecimal.ZERO) != 0){
            othersField.setText(slabRate.net.toString());
        }
        if(slabRate.gain.compareTo(BigDecimal.ZERO) != 0){
            apsAdditionalField.setText(slabRate.gain.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts the year back into saved state; without this a recreated activity would find the
        // intent extra gone and read a null year.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    // Helper method to clear the error messages
    public final void clearErrors(){
        // Only the error markers are cleared; the text in each input is left as typed.
        epfField.setError(null);
        vpfField.setError(null);
        ppfField.setError(null);
        ssaField.setError(null);
        elssField.setError(null);
        nscField.setError(null);
        scssField.setError(null);
        fiveYearFdField.setError(null);
        ulipField.setError(null);
        licField.setError(null);
        pensionPlanField.setError(null);
        tuitionFeesField.setError(null);
        npsEmployeeField.setError(null);
        npsTier2Field.setError(null);
        apsField.setError(null);
        npsEmployerField.setError(null);
        npsAdditionalField.setError(null);
        homeLoanPrincipalField.setError(null);
        othersField.setError(null);
        apsAdditionalField.setError(null);
    }

}
