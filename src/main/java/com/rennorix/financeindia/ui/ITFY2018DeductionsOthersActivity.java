/*
 * Edits a deductions screen for one financial year: mediclaim premiums, disability spinners,
 * several deduction amounts, a first-home-buyer choice with an optional extra section, two
 * tax-paid amounts and an others amount. onCreate resolves the year, binds the views and attaches
 * a SpinnerItemListener to the first-home spinner and click listeners to reset and save. It then
 * copies a stored Deferral record into the views. Nonzero amounts become field text and stored
 * indexes become spinner selections; when the first-home value is 1, a sub-layout is inflated and
 * its three spinners are set. spinnerListenerReady is raised only after the earlier fields are
 * filled, just before the first-home selection is restored.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Deferral;

import app.listeners.SpinnerItemListener;
import app.listeners.ITFY2018DeductionsOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2018DeductionsOthersActivity extends BaseActivity {

    public TaxDatabaseHelper helper;
    public String financialYear;

    /**
     * Container for the first-home sub-layout; assigned only when the stored first-home value is
     * 1, otherwise it stays null.
     */
    public LinearLayout firstHomeSection;

    public EditText mediclaimFamilyInput;
    public EditText mediclaimParentsInput;
    public Spinner selfDisabledSpinner;
    public Spinner selfDisabledSevereSpinner;
    public Spinner dependentsDisabledSpinner;
    public Spinner dependentsDisabledSevereSpinner;
    public EditText criticalDiseasesInput;
    public EditText eduLoanInterestInput;
    public EditText donationsInput;
    public EditText sbAccInterestInput;
    public EditText homeLoanInterestSelfInput;
    public Spinner firstHomeSpinner;
    /**
     * These three spinners live in the inflated sub-layout and stay null unless onCreate added
     * that layout.
     */
    public Spinner firstHomePeriodSpinner;
    public Spinner firstHomeCostSpinner;
    public Spinner firstHomeLoanSpinner;
    public EditText taxPaidPtInput;
    public EditText taxPaidTdsInput;
    public EditText othersInput;

    /**
     * Public flag, false until onCreate has filled every view ahead of the first-home spinner;
     * code holding this activity can read it to tell whether setup has reached that point.
     */
    public boolean spinnerListenerReady = false;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_fy2018_deductions_others);
        i4_2.loadBanner(findViewById(R.id.adView));

        // A saved bundle takes priority because the intent extra is removed right after the first
        // read.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        helper = new TaxDatabaseHelper(this, 4);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        mediclaimFamilyInput = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        mediclaimParentsInput = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        selfDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
        dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        dependentsDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);

        criticalDiseasesInput = findViewById(R.id.editITDeductionCriticalDiseases);
        eduLoanInterestInput = findViewById(R.id.editITDeductionEduLoanInterest);
        donationsInput = findViewById(R.id.editITDeductionDonations);
        sbAccInterestInput = findViewById(R.id.editITDeductionSBAccInterest);
        homeLoanInterestSelfInput = findViewById(R.id.editITDeductionHomeLoanInterestSelf);
        firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        // The listener is attached before any selection is restored, so the first-home selection
        // set later in onCreate is made with it already in place.
        firstHomeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 8));
        taxPaidPtInput = findViewById(R.id.editITTaxPaidPT);
        taxPaidTdsInput = findViewById(R.id.editITTaxPaidTDS);
        othersInput = findViewById(R.id.editITDeductionOthers);

        MaterialButton resetBtn = findViewById(R.id.buttonITDeductionOthersReset);
        resetBtn.setOnClickListener(new ITFY2018DeductionsOthersClickListener(this, 0));

        MaterialButton saveBtn = findViewById(R.id.buttonITDeductionOthersSave);
        saveBtn.setOnClickListener(new ITFY2018DeductionsOthersClickListener(this, 1));

        // The Deferral's fields map onto views by their position in this method, not by their
        // names: principal fills the family mediclaim input, startMonth the first disability
        // spinner, and so on down the method.
        Deferral deductions = helper.loadDeductionsOthersSummary(financialYear);

        if (deductions.principal.compareTo(BigDecimal.ZERO) != 0) {
            mediclaimFamilyInput.setText(deductions.principal.toString());
        }

        if (deductions.interest.compareTo(BigDecimal.ZERO) != 0) {
            mediclaimParentsInput.setText(deductions.interest.toString());
        }

        // Unlike the amounts, spinner indexes are applied even when 0, since 0 is a real position;
        // each stored index must fall within its spinner's item range.
        selfDisabledSpinner.setSelection(deductions.startMonth);
        selfDisabledSevereSpinner.setSelection(deductions.endMonth);
        dependentsDisabledSpinner.setSelection(deductions.periods);
        dependentsDisabledSevereSpinner.setSelection(deductions.grace);

        if (deductions.accrued.compareTo(BigDecimal.ZERO) != 0) {
            criticalDiseasesInput.setText(deductions.accrued.toString());
        }

        if (deductions.payment.compareTo(BigDecimal.ZERO) != 0) {
            eduLoanInterestInput.setText(deductions.payment.toString());
        }

        if (deductions.balance.compareTo(BigDecimal.ZERO) != 0) {
            donationsInput.setText(deductions.balance.toString());
        }

        if (deductions.fees.compareTo(BigDecimal.ZERO) != 0) {
            sbAccInterestInput.setText(deductions.fees.toString());
        }

        if (deductions.tax.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanInterestSelfInput.setText(deductions.tax.toString());
        }

        // Raised after the amount fields above are filled and just before the first-home selection
        // is restored.
        spinnerListenerReady = true;

        firstHomeSpinner.setSelection(deductions.yearOne);

        // Value 0 leaves the section as laid out and 1 adds the sub-layout; any other value
        // matches neither branch, so the section is left alone and its three spinners stay null.
        if (deductions.yearOne == DEFAULT_VALUE) {

            // Nothing

        } else if (deductions.yearOne == 1) {

            firstHomeSection = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            // Views already in the container are dropped so that only the inflated sub-layout
            // remains inside it.
            firstHomeSection.removeAllViews();

            LayoutInflater inflater = getLayoutInflater();
            // Inflated with the container as parent so layout parameters apply, but not attached;
            // the next line adds it explicitly.
            View inflatedLayoutPaychecks = inflater.inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, firstHomeSection, false);
            firstHomeSection.addView(inflatedLayoutPaychecks);

            // These lookups only succeed after addView, because the spinners exist only inside the
            // inflated sub-layout.
            firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
            firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
            firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);

            firstHomePeriodSpinner.setSelection(deductions.yearTwo);
            firstHomeCostSpinner.setSelection(deductions.yearThree);
            firstHomeLoanSpinner.setSelection(deductions.yearFour);
        }

        // The tax-paid and others amounts come after the first-home block but follow the same
        // rule: a zero value, at any scale, leaves the field empty.
        if (deductions.total.compareTo(BigDecimal.ZERO) != 0) {
            taxPaidPtInput.setText(deductions.total.toString());
        }
        if (deductions.remaining.compareTo(BigDecimal.ZERO) != 0) {
            taxPaidTdsInput.setText(deductions.remaining.toString());
        }
        if (deductions.extra.compareTo(BigDecimal.ZERO) != 0) {
            othersInput.setText(deductions.extra.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears errors on the ten text inputs only; the spinners get no error handling here, and
     * calling this before onCreate would hit null fields.
     */
    public final void clearErrors() {
        mediclaimFamilyInput.setError(null);
        mediclaimParentsInput.setError(null);
        criticalDiseasesInput.setError(null);
        eduLoanInterestInput.setError(null);
        donationsInput.setError(null);
        sbAccInterestInput.setError(null);
        homeLoanInterestSelfInput.setError(null);
        taxPaidPtInput.setError(null);
        taxPaidTdsInput.setError(null);
        othersInput.setError(null);
    }
}
