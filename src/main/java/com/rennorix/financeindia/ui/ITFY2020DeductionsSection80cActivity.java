/*
 * Shows the FY2020 section 80C deductions screen. onCreate reads the year from saved state or the
 * launching intent, binds eighteen amount fields and the reset and save buttons, then fills the
 * fields from the Metrics2 loaded for that year. metricA through metricR map in order onto epf
 * through others, and only non-zero values are written. The year goes back into the saved bundle
 * for recreation, and clearErrors removes error messages from all eighteen fields.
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

import app.model.Metrics2;

import app.listeners.DeductionsSection80cClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2020DeductionsSection80cActivity extends BaseActivity {

    public String financialYear;
    public TaxDatabaseHelper dataStore;

    public final static int defaultCode = 0;

    public EditText epf;
    public EditText vpf;
    public EditText ppf;
    public EditText ssa;
    public EditText elss;
    public EditText nsc;
    public EditText scss;
    public EditText fiveYearsFd;
    public EditText ulip;
    public EditText lic;
    public EditText pensionPlan;
    public EditText tuitionFees;
    public EditText npsEmployee;
    public EditText npsTier2;
    public EditText npsEmployer;
    public EditText npsAdditional;
    public EditText homeLoanPrincipal;


    public EditText others;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_deductions_section80c);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // Saved state is preferred because the extra is dropped from the intent right after. A
        // first launch needs extras on the intent, since getExtras() is used without a null check.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        // The second argument is passed as 6 here, as on the other FY2020 screen, while the FY2019
        // screens pass 5.
        dataStore = new TaxDatabaseHelper(ITFY2020DeductionsSection80cActivity.this, 6);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        epf = findViewById(R.id.editITDeduction80cEPF);
        vpf = findViewById(R.id.editITDeduction80cVPF);
        ppf = findViewById(R.id.editITDeduction80cPPF);

        ssa = findViewById(R.id.editITDeduction80cSSA);
        elss = findViewById(R.id.editITDeduction80cELSS);
        nsc = findViewById(R.id.editITDeduction80cNSC);
        scss = findViewById(R.id.editITDeduction80cSCSS);

        fiveYearsFd = findViewById(R.id.editITDeduction80cFiveYearsFD);
        ulip = findViewById(R.id.editITDeduction80cULIP);
        lic = findViewById(R.id.editITDeduction80cLIC);
        pensionPlan = findViewById(R.id.editITDeduction80cPensionPlan);

        tuitionFees = findViewById(R.id.editITDeduction80cTuitionFees);
        npsEmployee = findViewById(R.id.editITDeduction80cNPSEmployee);
        npsTier2 = findViewById(R.id.editITDeduction80cNPSTier2);
        npsEmployer = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditional = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipal = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        others = findViewById(R.id.editITDeduction80cOthers);

        MaterialButton b = findViewById(R.id.buttonITDeduction80cReset);
        // Both buttons share one listener class holding this activity, with code 0 for reset and 1
        // for save.
        b.setOnClickListener(new DeductionsSection80cClickListener(ITFY2020DeductionsSection80cActivity.this, 0));

        b = findViewById(R.id.buttonITDeduction80cSave);
        b.setOnClickListener(new DeductionsSection80cClickListener(ITFY2020DeductionsSection80cActivity.this, 1));

        // Read only after every field is bound. Each metric must be non-null, because compareTo is
        // called on it directly.
        Metrics2 metrics = dataStore.readDeductions80cAlt3(financialYear);

        // compareTo treats 0 and 0.00 alike, so both leave the field blank. A stored 150000.00
        // shows as 150000.00, because BigDecimal.toString keeps the scale.
        if (metrics.metricA.compareTo(BigDecimal.ZERO) != 0) {
            epf.setText(metrics.metricA.toString());
        }
        if (metrics.metricB.compareTo(BigDecimal.ZERO) != 0) {
            vpf.setText(metrics.metricB.toString());
        }
        if (metrics.metricC.compareTo(BigDecimal.ZERO) != 0) {
            ppf.setText(metrics.metricC.toString());
        }

        // The same zero rule runs through metricD to metricR, each writing into the field bound in
        // the matching position above.
        if (metrics.metricD.compareTo(BigDecimal.ZERO) != 0) {
            ssa.setText(metrics.metricD.toString());
        }
        if (metrics.metricE.compareTo(BigDecimal.ZERO) != 0) {
            elss.setText(metrics.metricE.toString());
        }
        if (metrics.metricF.compareTo(BigDecimal.ZERO) != 0) {
            nsc.setText(metrics.metricF.toString());
        }
        if (metrics.metricG.compareTo(BigDecimal.ZERO) != 0) {
            scss.setText(metrics.metricG.toString());
        }

        if (metrics.metricH.compareTo(BigDecimal.ZERO) != 0) {
            fiveYearsFd.setText(metrics.metricH.toString());
        }
        if (metrics.metricI.compareTo(BigDecimal.ZERO) != 0) {
            ulip.setText(metrics.metricI.toString());
        }
        if (metrics.metricJ.compareTo(BigDecimal.ZERO) != 0) {
            lic.setText(metrics.metricJ.toString());
        }
        if (metrics.metricK.compareTo(BigDecimal.ZERO) != 0) {
            pensionPlan.setText(metrics.metricK.toString());
        }

        // metricL through metricR cover tuition fees, the four NPS fields, home loan principal and
        // others, which ends the one-to-one mapping at field eighteen.
        if (metrics.metricL.compareTo(BigDecimal.ZERO) != 0) {
            tuitionFees.setText(metrics.metricL.toString());
        }
        if (metrics.metricM.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployee.setText(metrics.metricM.toString());
        }
        if (metrics.metricN.compareTo(BigDecimal.ZERO) != 0) {
            npsTier2.setText(metrics.metricN.toString());
        }
        if (metrics.metricO.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployer.setText(metrics.metricO.toString());
        }
        if (metrics.metricP.compareTo(BigDecimal.ZERO) != 0) {
            npsAdditional.setText(metrics.metricP.toString());
        }
        if (metrics.metricQ.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanPrincipal.setText(metrics.metricQ.toString());
        }
        if (metrics.metricR.compareTo(BigDecimal.ZERO) != 0) {
            others.setText(metrics.metricR.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears the error message on all eighteen fields, so text from an earlier check does not
     * linger after the inputs change.
     */
    public final void clearErrors() {
        epf.setError(null);
        vpf.setError(null);
        ppf.setError(null);
        ssa.setError(null);
        elss.setError(null);
        nsc.setError(null);
        scss.setError(null);
        fiveYearsFd.setError(null);
        ulip.setError(null);
        lic.setError(null);
        pensionPlan.setError(null);
        tuitionFees.setError(null);
        npsEmployee.setError(null);
        npsTier2.setError(null);
        npsEmployer.setError(null);
        npsAdditional.setError(null);
        homeLoanPrincipal.setError(null);
        others.setError(null);
    }
}
