/*
 * Builds the 80C entry screen for one financial year. It takes the year from saved state or from
 * the launching Intent, binds twenty EditText inputs, and fills them from a single Totals3 record
 * read through TaxDatabaseHelper. The year, the store and the inputs stay in public fields for as
 * long as the screen lives. Both buttons get a listener built with this activity and a code.
 * Because the Intent extra is removed after it is read, the year survives recreation only through
 * onSaveInstanceState.
 */
package com.rennorix.financeindia.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import androidx.appcompat.app.AppCompatActivity;

import app.model.Totals3;

import app.listeners.It2024DeductionsSection80cClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

/**
 * Screen for the 80C deduction amounts of one financial year. It loads the stored values into
 * twenty inputs and hands Reset and Save to It2024DeductionsSection80cClickListener.
 */
public class IT2024DeductionsSection80cActivity extends AppCompatActivity {
    /**
     * Has the value of Context.MODE_PRIVATE and is passed as the second argument when onCreate
     * builds the TaxDatabaseHelper.
     */
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;
    /**
     * Key for the record read in onCreate and for the value written to saved state; getString
     * leaves it null if the source Bundle has no FINANCIAL_YEAR entry.
     */
    public String financialYear;
    public TaxDatabaseHelper store;
    public EditText epfInput, vpfInput, ppfInput, ssaInput, elssInput, nscInput, scssInput, fiveYearsFdInput,
            ulipInput, licInput, pensionPlanInput, tuitionFeesInput, npsEmployeeInput, npsTier2Input,
            apsInput, npsEmployerInput, npsAdditionalInput, homeLoanPrincipalInput,
            othersInput, apsAdditionalInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_deductions_section80c);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // When the activity is recreated, the year comes from the Bundle that onSaveInstanceState
        // wrote. On a fresh start getExtras() must not be null, or the chained getString throws a
        // NullPointerException.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // Once the extra is removed, the Intent no longer holds the year, so saved state is the
        // only thing that carries it across recreation.
        getIntent().removeExtra("FINANCIAL_YEAR");
        store = new TaxDatabaseHelper(this, DEFAULT_MODE);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setContentView has to run before these lookups, because until the layout is set
        // findViewById finds nothing and returns null.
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
        npsTier2Input = findViewById(R.id.editITDeduction80cNPSTier2);
        apsInput = findViewById(R.id.editITDeduction80cAPS);
        npsEmployerInput = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditionalInput = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipalInput = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        othersInput = findViewById(R.id.editITDeduction80cOthers);
        apsAdditionalInput = findViewById(R.id.editITDeduction80cAPSAdditional);

        MaterialButton resetButton = findViewById(R.id.buttonITDeduction80cReset);
        // Both buttons use one listener class, and the second argument tells them apart: 0 for the
        // reset button and 1 for the save button.
        resetButton.setOnClickListener(new It2024DeductionsSection80cClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITDeduction80cSave);
        saveButton.setOnClickListener(new It2024DeductionsSection80cClickListener(this, 1));

        // The Totals3 field names do not match the inputs, so the pairing below is fixed only by
        // this code. For example, cost fills EPF, value fills VPF, fees fills NPS employee,
        // reserve fills home-loan principal and gain fills the additional APS input. Keep the
        // pairs together when editing them.
        Totals3 deducts80cAlt1 = store.readDeductions80cAlt6(financialYear);
        // compareTo ignores scale where equals does not, so a stored 0.00 also counts as zero. A
        // zero amount leaves its input empty instead of showing 0, and the same test guards each
        // of the twenty fields.
        if (deducts80cAlt1.cost.compareTo(BigDecimal.ZERO) != 0) {
            epfInput.setText(deducts80cAlt1.cost.toString());
        }
        if (deducts80cAlt1.value.compareTo(BigDecimal.ZERO) != 0) {
            vpfInput.setText(deducts80cAlt1.value.toString());
        }
        if (deducts80cAlt1.income.compareTo(BigDecimal.ZERO) != 0) {
            ppfInput.setText(deducts80cAlt1.income.toString());
        }
        if (deducts80cAlt1.expense.compareTo(BigDecimal.ZERO) != 0) {
            ssaInput.setText(deducts80cAlt1.expense.toString());
        }
        if (deducts80cAlt1.profit.compareTo(BigDecimal.ZERO) != 0) {
            elssInput.setText(deducts80cAlt1.profit.toString());
        }
        if (deducts80cAlt1.cashFlow.compareTo(BigDecimal.ZERO) != 0) {
            nscInput.setText(deducts80cAlt1.cashFlow.toString());
        }
        if (deducts80cAlt1.equity.compareTo(BigDecimal.ZERO) != 0) {
            scssInput.setText(deducts80cAlt1.equity.toString());
        }
        if (deducts80cAlt1.debt.compareTo(BigDecimal.ZERO) != 0) {
            fiveYearsFdInput.setText(deducts80cAlt1.debt.toString());
        }
        if (deducts80cAlt1.balance.compareTo(BigDecimal.ZERO) != 0) {
            ulipInput.setText(deducts80cAlt1.balance.toString());
        }
        if (deducts80cAlt1.interest.compareTo(BigDecimal.ZERO) != 0) {
            licInput.setText(deducts80cAlt1.interest.toString());
        }
        if (deducts80cAlt1.principal.compareTo(BigDecimal.ZERO) != 0) {
            pensionPlanInput.setText(deducts80cAlt1.principal.toString());
        }
        if (deducts80cAlt1.tax.compareTo(BigDecimal.ZERO) != 0) {
            tuitionFeesInput.setText(deducts80cAlt1.tax.toString());
        }
        if (deducts80cAlt1.fees.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployeeInput.setText(deducts80cAlt1.fees.toString());
        }
        if (deducts80cAlt1.deposit.compareTo(BigDecimal.ZERO) != 0) {
            npsTier2Input.setText(deducts80cAlt1.deposit.toString());
        }
        if (deducts80cAlt1.rent.compareTo(BigDecimal.ZERO) != 0) {
            apsInput.setText(deducts80cAlt1.rent.toString());
        }
        if (deducts80cAlt1.vacancy.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployerInput.setText(deducts80cAlt1.vacancy.toString());
        }
        if (deducts80cAlt1.maintenance.compareTo(BigDecimal.ZERO) != 0) {
            npsAdditionalInput.setText(deducts80cAlt1.maintenance.toString());
        }
        if (deducts80cAlt1.reserve.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanPrincipalInput.setText(deducts80cAlt1.reserve.toString());
        }
        if (deducts80cAlt1.net.compareTo(BigDecimal.ZERO) != 0) {
            othersInput.setText(deducts80cAlt1.net.toString());
        }
        if (deducts80cAlt1.gain.compareTo(BigDecimal.ZERO) != 0) {
            apsAdditionalInput.setText(deducts80cAlt1.gain.toString());
        }
    }

    /**
     * Writes the year under the same key that onCreate reads, so a rotated or restored screen
     * loads the same year's record again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Passes null to setError on every one of the twenty inputs, which removes any error message
     * and icon left by an earlier check before the fields are judged again.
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
        npsTier2Input.setError(null);
        apsInput.setError(null);
        npsEmployerInput.setError(null);
        npsAdditionalInput.setError(null);
        homeLoanPrincipalInput.setError(null);
        othersInput.setError(null);
        apsAdditionalInput.setError(null);
    }
}
