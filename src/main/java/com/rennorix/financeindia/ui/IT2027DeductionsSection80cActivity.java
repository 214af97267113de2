/*
 * Shows a form of twenty amount boxes for one financial year, prefilled from
 * TaxDatabaseHelper.readDeductions80cAlt7. The year arrives as an Intent extra on first start and
 * comes back from the saved-state Bundle under the same key after recreation. The reset and save
 * buttons each get a Deductions2027SaveListener built with this activity. The boxes, year and
 * repository are public fields, so that listener can reach them. clearErrors wipes the error
 * message on every box.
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

import app.database.TaxDatabaseHelper;
import app.model.Totals3;
import app.listeners.Deductions2027SaveListener;

import java.math.BigDecimal;

public class IT2027DeductionsSection80cActivity extends BaseActivity {

    public static final int defaultMode = MODE_PRIVATE;
    /**
     * Year key passed to the database read and written to the saved-state Bundle; after onCreate
     * it is the only copy, since the Intent extra is removed.
     */
    public String financialYear;
    /**
     * Created in onCreate, so it is null until then.
     */
    public TaxDatabaseHelper repository;

    /**
     * Twenty input boxes, each bound in onCreate to one layout id and filled from one Totals3
     * field. Which box gets which value is fixed by the pairings in the prefill block, not by the
     * Totals3 field names.
     */
    public EditText epfAmount, vpfAmount, ppfAmount,
            ssaAmount, elssAmount, nscAmount, scssAmount, fiveYearsFdAmount,
            ulipAmount, licAmount,
        pensionPlanAmount, tuitionFeesAmount, npsEmployeeAmount,
            npsTier2Amount, apsAmount, npsEmployerAmount,
            npsAdditionalAmount, homeLoanPrincipalAmount, othersAmount, apsAdditionalAmount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2027_deductions_section80c);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // On recreation the year comes from the saved Bundle. On first start the launching Intent
        // must carry extras, because getExtras() is used without a null check, and a missing key
        // leaves the year null.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // With the extra gone, onSaveInstanceState is what keeps the year if the activity is
        // recreated.
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        epfAmount = findViewById(R.id.editITDeduction80cEPF);
        vpfAmount = findViewById(R.id.editITDeduction80cVPF);
        ppfAmount = findViewById(R.id.editITDeduction80cPPF);
        ssaAmount = findViewById(R.id.editITDeduction80cSSA);
        elssAmount = findViewById(R.id.editITDeduction80cELSS);
        nscAmount = findViewById(R.id.editITDeduction80cNSC);
        scssAmount = findViewById(R.id.editITDeduction80cSCSS);
        fiveYearsFdAmount = findViewById(R.id.editITDeduction80cFiveYearsFD);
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

        MaterialButton buttonITHRAReset = findViewById(R.id.buttonITDeduction80cReset);
        // Both buttons use the same listener class, told apart by the second argument: 0 on the
        // reset button and 1 on the save button.
        buttonITHRAReset.setOnClickListener(new Deductions2027SaveListener(this, 0));

        MaterialButton buttonITHRASave = findViewById(R.id.buttonITDeduction80cSave);
        buttonITHRASave.setOnClickListener(new Deductions2027SaveListener(this, 1));

        // Each non-zero stored amount is written into its box with BigDecimal.toString(), and a
        // zero leaves the box as the layout made it. compareTo ignores scale, so a stored 0.00
        // also counts as zero and stays blank, while 1500.50 is shown as 1500.50.
        Totals3 totals3 = repository.readDeductions80cAlt7(financialYear);
        // Totals3.cost fills the EPF box, and the pairing goes on field by field down to gain,
        // which fills the additional APS box.
        if (!(totals3.cost.compareTo(BigDecimal.ZERO) == 0)) epfAmount.setText(totals3.cost.toString());
        if (!(totals3.value.compareTo(BigDecimal.ZERO) == 0)) vpfAmount.setText(totals3.value.toString());
        if (!(totals3.income.compareTo(BigDecimal.ZERO) == 0)) ppfAmount.setText(totals3.income.toString());
        if (!(totals3.expense.compareTo(BigDecimal.ZERO) == 0)) ssaAmount.setText(totals3.expense.toString());
        if (!(totals3.profit.compareTo(BigDecimal.ZERO) == 0)) elssAmount.setText(totals3.profit.toString());
        if (!(totals3.cashFlow.compareTo(BigDecimal.ZERO) == 0)) nscAmount.setText(totals3.cashFlow.toString());
        if (!(totals3.equity.compareTo(BigDecimal.ZERO) == 0)) scssAmount.setText(totals3.equity.toString());
        if (!(totals3.debt.compareTo(BigDecimal.ZERO) == 0)) fiveYearsFdAmount.setText(totals3.debt.toString());
        if (!(totals3.balance.compareTo(BigDecimal.ZERO) == 0)) ulipAmount.setText(totals3.balance.toString());
        if (!(totals3.interest.compareTo(BigDecimal.ZERO) == 0)) licAmount.setText(totals3.interest.toString());
        if (!(totals3.principal.compareTo(BigDecimal.ZERO) == 0)) pensionPlanAmount.setText(totals3.principal.toString());
        if (!(totals3.tax.compareTo(BigDecimal.ZERO) == 0)) tuitionFeesAmount.setText(totals3.tax.toString());
        if (!(totals3.fees.compareTo(BigDecimal.ZERO) == 0)) npsEmployeeAmount.setText(totals3.fees.toString());
        if (!(totals3.deposit.compareTo(BigDecimal.ZERO) == 0)) npsTier2Amount.setText(totals3.deposit.toString());
        if (!(totals3.rent.compareTo(BigDecimal.ZERO) == 0)) apsAmount.setText(totals3.rent.toString());
        if (!(totals3.vacancy.compareTo(BigDecimal.ZERO) == 0)) npsEmployerAmount.setText(totals3.vacancy.toString());
        if (!(totals3.maintenance.compareTo(BigDecimal.ZERO) == 0)) npsAdditionalAmount.setText(totals3.maintenance.toString());
        if (!(totals3.reserve.compareTo(BigDecimal.ZERO) == 0)) homeLoanPrincipalAmount.setText(totals3.reserve.toString());
        if (!(totals3.net.compareTo(BigDecimal.ZERO) == 0)) othersAmount.setText(totals3.net.toString());
        if (!(totals3.gain.compareTo(BigDecimal.ZERO) == 0)) apsAdditionalAmount.setText(totals3.gain.toString());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the year under the same key onCreate reads. This is needed because onCreate
        // strips it from the Intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Removes the error message from each of the twenty boxes bound in onCreate. A box added there
     * has to be added here as well, or its error would stay.
     */
    public final void clearErrors() {
        epfAmount.setError(null);
        vpfAmount.setError(null);
        ppfAmount.setError(null);
        ssaAmount.setError(null);
        elssAmount.setError(null);
        nscAmount.setError(null);
        scssAmount.setError(null);
        fiveYearsFdAmount.setError(null);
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
