/*
 * Shows twenty deduction amount inputs for one financial year, fills them from the figures stored
 * for that year, and passes reset and save taps to a shared click listener. onCreate takes the
 * year from the saved state on recreation, or else from the launching intent. It then builds the
 * database helper, binds each input to a public field and copies every non-zero stored amount into
 * its box. The public fields and the repository let the listener, which is given this activity,
 * reach the inputs and the database. onSaveInstanceState writes the year back so a recreated
 * screen loads the same year.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import app.listeners.ITFY2023DeductionsSection80cClickListener;

import app.model.Totals3;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2023DeductionsSection80cActivity extends BaseActivity {

    /**
     * Public so the click listeners built with this activity can read and mark the inputs. Each of
     * these fields is set in onCreate before either button is wired up.
     */
    public EditText epfAmount;
    public EditText vpfAmount;
    public EditText ppfAmount;
    public EditText ssaAmount;
    public EditText elssAmount;
    public EditText nscAmount;
    public EditText scssAmount;
    public EditText fiveYearFdAmount;
    public EditText ulipAmount;
    public EditText licAmount;
    public EditText pensionPlanAmount;
    public EditText tuitionFeesAmount;
    public EditText npsEmployeeAmount;
    public EditText npsTier2Amount;
    public EditText apsAmount;
    public EditText npsEmployerAmount;
    public EditText npsAdditionalAmount;
    public EditText homeLoanPrincipalAmount;
    public EditText othersAmount;
    public EditText apsAdditionalAmount;
    /**
     * Created in onCreate and used there to load the stored amounts. It is public so the listeners
     * that get this activity can reach the database.
     */
    public TaxDatabaseHelper repository;
    /**
     * Key for every database read on this screen. It is null if neither the intent nor the saved
     * state held a FINANCIAL_YEAR string.
     */
    public String financialYear;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_deductions_section80c);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);
        // The launching intent must carry a FINANCIAL_YEAR extra. On an intent with no extras,
        // getExtras() returns null and this line throws.
        // On recreation the year comes back from the saved state instead.
        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
            // From here on, the year lives only in financialYear and the saved state, and later
            // reads of the intent will not find it.
            getIntent().removeExtra("FINANCIAL_YEAR");
        }
        repository = new TaxDatabaseHelper(this, 9);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        epfAmount = findViewById(R.id.editITDeduction80cEPF);
        vpfAmount = findViewById(R.id.editITDeduction80cVPF);
        ppfAmount = findViewById(R.id.editITDeduction80cPPF);
        ssaAmount = findViewById(R.id.editITDeduction80cSSA);
        elssAmount = findViewById(R.id.editITDeduction80cELSS);
        nscAmount = findViewById(R.id.editITDeduction80cNSC);
        scssAmount = findViewById(R.id.editITDeduction80cSCSS);
        fiveYearFdAmount = findViewById(R.id.editITDeduction80cFiveYearsFD);
        ulipAmount = findViewById(R.id.editITDeduction80cULIP);
        licAmount = findViewById(R.id.editITDeduction80cLIC);
        pensionPlanAmount = findViewById(R.id.editITDeduction80cPensionPlan);
        tuitionFeesAmount = findViewById(R.id.editITDeduction80cTuitionFees);
        npsEmployeeAmount = findViewById(R.id.editITDeduction80cNPSEmployee);
        npsTier2Amount = findViewById(R.id.editITDeduction80cNPSTier2);
        apsAmount = findViewById(R.id.editITDeduction80cAPS);
        npsEmployerAmount = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditionalAmount = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipalAmount = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        othersAmount = findViewById(R.id.editITDeduction80cOthers);
        apsAdditionalAmount = findViewById(R.id.editITDeduction80cAPSAdditional);


        MaterialButton resetBtn = findViewById(R.id.buttonITDeduction80cReset);
        // One listener class serves both buttons. It gets 0 here for reset and 1 below for save,
        // and it gets this activity so it can reach the fields.
        resetBtn.setOnClickListener(new ITFY2023DeductionsSection80cClickListener(this, 0));

        MaterialButton saveBtn = findViewById(R.id.buttonITDeduction80cSave);
        saveBtn.setOnClickListener(new ITFY2023DeductionsSection80cClickListener(this, 1));

        // Loads the stored amounts for the year. The returned object and all of its fields must be
        // non-null, since each one is dereferenced below.
        Totals3 totals = repository.readDeductions80cAlt10(financialYear);
        // compareTo is used rather than equals so that a stored 0.00 also counts as zero; 0.00
        // equals 0 is false because the scales differ. Such a value leaves the box empty instead
        // of showing 0.00. A stored 1500.50 is shown as 1500.50.
        if (totals.cost.compareTo(BigDecimal.ZERO) != 0) {
            epfAmount.setText(totals.cost.toString());
        }
        if (totals.value.compareTo(BigDecimal.ZERO) != 0) {
            vpfAmount.setText(totals.value.toString());
        }
        if (totals.income.compareTo(BigDecimal.ZERO) != 0) {
            ppfAmount.setText(totals.income.toString());
        }
        if (totals.expense.compareTo(BigDecimal.ZERO) != 0) {
            ssaAmount.setText(totals.expense.toString());
        }
        if (totals.profit.compareTo(BigDecimal.ZERO) != 0) {
            elssAmount.setText(totals.profit.toString());
        }

        if (totals.cashFlow.compareTo(BigDecimal.ZERO) != 0) {
            nscAmount.setText(totals.cashFlow.toString());
        }
        if (totals.equity.compareTo(BigDecimal.ZERO) != 0) {
            scssAmount.setText(totals.equity.toString());
        }
        if (totals.debt.compareTo(BigDecimal.ZERO) != 0) {
            fiveYearFdAmount.setText(totals.debt.toString());
        }
        if (totals.balance.compareTo(BigDecimal.ZERO) != 0) {
            ulipAmount.setText(totals.balance.toString());
        }

        if (totals.interest.compareTo(BigDecimal.ZERO) != 0) {
            licAmount.setText(totals.interest.toString());
        }
        if (totals.principal.compareTo(BigDecimal.ZERO) != 0) {
            pensionPlanAmount.setText(totals.principal.toString());
        }
        if (totals.tax.compareTo(BigDecimal.ZERO) != 0) {
            tuitionFeesAmount.setText(totals.tax.toString());
        }
        if (totals.fees.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployeeAmount.setText(totals.fees.toString());
        }

        // The Totals3 field names do not match the inputs, and the pairing lives only in these
        // lines. For example, rent fills the APS box and vacancy fills the NPS employer box, so
        // swapping two lines would show each amount in the other's box.
        if (totals.deposit.compareTo(BigDecimal.ZERO) != 0) {
            npsTier2Amount.setText(totals.deposit.toString());
        }
        if (totals.rent.compareTo(BigDecimal.ZERO) != 0) {
            apsAmount.setText(totals.rent.toString());
        }
        if (totals.vacancy.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployerAmount.setText(totals.vacancy.toString());
        }
        if (totals.maintenance.compareTo(BigDecimal.ZERO) != 0) {
            npsAdditionalAmount.setText(totals.maintenance.toString());
        }

        if (totals.reserve.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanPrincipalAmount.setText(totals.reserve.toString());
        }
        if (totals.net.compareTo(BigDecimal.ZERO) != 0) {
            othersAmount.setText(totals.net.toString());
        }
        if (totals.gain.compareTo(BigDecimal.ZERO) != 0) {
            apsAdditionalAmount.setText(totals.gain.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate strips the extra from the intent, so this copy is the only way the year
        // survives a recreation such as a rotation.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Calls setError(null) on each of the twenty inputs, whether marked or not. After it returns
     * no input shows an error, and the caller need not track which ones failed.
     */
    public final void clearErrors() {
        epfAmount.setError(null);
        vpfAmount.setError(null);
        ppfAmount.setError(null);
        ssaAmount.setError(null);
        elssAmount.setError(null);
        nscAmount.setError(null);
        scssAmount.setError(null);
        fiveYearFdAmount.setError(null);
        ulipAmount.setError(null);
        licAmount.setError(null);
        pensionPlanAmount.setError(null);
        tuitionFeesAmount.setError(null);
        npsEmployeeAmount.setError(null);
        npsTier2Amount.setError(null);
        apsAmount.setError(null);
        npsEmployerAmount.setError(null);
        npsAdditionalAmount.setError(null);
        homeLoanPrincipalAmount.setError(null);
        othersAmount.setError(null);
        apsAdditionalAmount.setError(null);
    }
}
