/*
 * Loads, shows and edits one financial year's other deductions and taxes paid, using a mix of
 * amount inputs and choice spinners. onCreate resolves the year, opens the tax database helper,
 * binds the views, and hooks a selection listener to the first-home spinner and a click listener
 * to reset and save. It then restores each view from one stored summary record. Amounts are only
 * written when non-zero, while spinner positions are always applied. The first-home-buyer spinners
 * are not part of the main layout: they exist only after their sub-layout is inflated, which
 * onCreate does when the stored choice is 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.Summary2;

import app.listeners.ItfyDeductionsOthersClickListener;
import app.listeners.SpinnerItemListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2019DeductionsOthersActivity extends BaseActivity {
    public static final int DEFAULT_ZERO = 0;
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;
    public EditText familyMediclaimPremiumInput;
    public EditText parentsMediclaimPremiumInput;
    public EditText preventiveCheckupInput;
    public Spinner selfDisabledSpinner;
    public Spinner selfDisabledSevereSpinner;
    public Spinner dependentsDisabledSpinner;
    public Spinner dependentsDisabledSevereSpinner;
    public EditText criticalDiseasesInput;
    public EditText educationLoanInterestInput;
    public EditText donations100PercentInput;
    public EditText donations50PercentInput;
    public EditText donations100PercentLimitInput;
    public EditText donations50PercentLimitInput;
    public EditText savingsInterestInput;
    public EditText fixedDepositInterestInput;
    public EditText selfHomeLoanInterestInput;
    public Spinner firstHomeSpinner;
    public LinearLayout firstHomeContainer;
    public Spinner firstHomePeriodSpinner;
    public Spinner firstHomeCostSpinner;
    public Spinner firstHomeLoanSpinner;
    public EditText professionalTaxInput;
    public EditText tdsPaidInput;
    public EditText otherDeductionsInput;
    public boolean firstHomeReady;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2019_deductions_others);
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);
        // Saved state is read first because the intent extra is removed on the next line, leaving
        // the bundle as the only source after recreation.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        // This helper gets the argument 5, while the 2018 screens pass 4.
        taxDataStore = new TaxDatabaseHelper(this, 5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        familyMediclaimPremiumInput = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        parentsMediclaimPremiumInput = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        preventiveCheckupInput = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);
        selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        selfDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
        dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        dependentsDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);
        criticalDiseasesInput = findViewById(R.id.editITDeductionCriticalDiseases);
        educationLoanInterestInput = findViewById(R.id.editITDeductionEduLoanInterest);
        donations100PercentInput = findViewById(R.id.editITDeductionDonations100Percent);
        donations50PercentInput = findViewById(R.id.editITDeductionDonations50Percent);
        donations100PercentLimitInput = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
        donations50PercentLimitInput = findViewById(R.id.editITDeductionDonations50PercentWithLimit);
        savingsInterestInput = findViewById(R.id.editITDeductionSBAccInterest);
        fixedDepositInterestInput = findViewById(R.id.editITDeductionFDRDInterest);
        selfHomeLoanInterestInput = findViewById(R.id.editITDeductionHomeLoanInterestSelf);
        firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        // The first-home spinner gets its own selection listener, tagged with 10, which is
        // attached before any selection is restored below.
        firstHomeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 10));
        professionalTaxInput = findViewById(R.id.editITTaxPaidPT);
        tdsPaidInput = findViewById(R.id.editITTaxPaidTDS);
        otherDeductionsInput = findViewById(R.id.editITDeductionOthers);
        MaterialButton resetButton = findViewById(R.id.buttonITDeductionOthersReset);
        resetButton.setOnClickListener(new ItfyDeductionsOthersClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITDeductionOthersSave);
        // Reset and save share one listener class and are told apart by 0 and 1.
        saveButton.setOnClickListener(new ItfyDeductionsOthersClickListener(this, 1));
        // Each summary field is matched to an input only by the pairing below, for example
        // purchase fills the family premium input and cashFlow fills the self home loan interest
        // input. Change the pairing and values move between fields.
        Summary2 summary = taxDataStore.loadDeductionsOthersDetail(financialYear);
        // compareTo ignores scale, so 0 and 0.00 both leave the input empty; 25000 is shown as
        // 25000.
        if (summary.purchase.compareTo(BigDecimal.ZERO) != 0) {
            familyMediclaimPremiumInput.setText(summary.purchase.toString());
        }
        if (summary.sale.compareTo(BigDecimal.ZERO) != 0) {
            parentsMediclaimPremiumInput.setText(summary.sale.toString());
        }
        if (summary.gain.compareTo(BigDecimal.ZERO) != 0) {
            preventiveCheckupInput.setText(summary.gain.toString());
        }
        // Spinner positions are set with no zero check, so a stored 0 picks the first entry.
        selfDisabledSpinner.setSelection(summary.holdYears);
        selfDisabledSevereSpinner.setSelection(summary.holdMonths);
        dependentsDisabledSpinner.setSelection(summary.startYear);
        dependentsDisabledSevereSpinner.setSelection(summary.endYear);
        if (summary.loanAmount.compareTo(BigDecimal.ZERO) != 0) {
            criticalDiseasesInput.setText(summary.loanAmount.toString());
        }
        if (summary.interest.compareTo(BigDecimal.ZERO) != 0) {
            educationLoanInterestInput.setText(summary.interest.toString());
        }
        if (summary.taxes.compareTo(BigDecimal.ZERO) != 0) {
            donations100PercentInput.setText(summary.taxes.toString());
        }
        if (summary.fees.compareTo(BigDecimal.ZERO) != 0) {
            donations50PercentInput.setText(summary.fees.toString());
        }
        if (summary.equity.compareTo(BigDecimal.ZERO) != 0) {
            donations100PercentLimitInput.setText(summary.equity.toString());
        }
        if (summary.netProceeds.compareTo(BigDecimal.ZERO) != 0) {
            donations50PercentLimitInput.setText(summary.netProceeds.toString());
        }
        if (summary.roi.compareTo(BigDecimal.ZERO) != 0) {
            savingsInterestInput.setText(summary.roi.toString());
        }
        if (summary.irr.compareTo(BigDecimal.ZERO) != 0) {
            fixedDepositInterestInput.setText(summary.irr.toString());
        }
        if (summary.cashFlow.compareTo(BigDecimal.ZERO) != 0) {
            selfHomeLoanInterestInput.setText(summary.cashFlow.toString());
        }
        // The flag is set before the stored choice is applied to the first-home spinner, so it is
        // already true by the time that spinner's listener sees the restored selection.
        firstHomeReady = true;
        firstHomeSpinner.setSelection(summary.paymentsMade);
        // The stored choice drives two things: the spinner position set above, and whether the
        // first-home fields are built. Only 1 inflates them.
        switch (summary.paymentsMade) {
            // first home buyer: show the section 80EE fields
            case 1:
                firstHomeContainer = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                // Clearing the container first means each pass leaves a single copy of the
                // sub-layout.
                firstHomeContainer.removeAllViews();
                // The view is inflated with attachToRoot false so it takes the container's layout
                // params, and it is then added by hand.
                View v1 = getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, firstHomeContainer, false);
                firstHomeContainer.addView(v1);
                // These lookups must follow addView; before that the spinners are not in the view
                // tree and findViewById returns null.
                firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
                firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                // The three stored positions are applied to the freshly inflated spinners, so a
                // stored 0 selects each one's first entry.
                firstHomePeriodSpinner.setSelection(summary.totalPayments);
                firstHomeCostSpinner.setSelection(summary.rowCount);
                firstHomeLoanSpinner.setSelection(summary.columnCount);
                break;

            // For any other choice the container and the three first-home spinner fields are not
            // assigned by onCreate.
            default:
                break;
        }
        // Amounts after the switch follow the same zero rule: a zero leaves the input empty.
        if (summary.minimum.compareTo(BigDecimal.ZERO) != 0) {
            professionalTaxInput.setText(summary.minimum.toString());
        }
        if (summary.maximum.compareTo(BigDecimal.ZERO) != 0) {
            tdsPaidInput.setText(summary.maximum.toString());
        }
        if (summary.average.compareTo(BigDecimal.ZERO) != 0) {
            otherDeductionsInput.setText(summary.average.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as in onCreate, so the year survives recreation.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Calls setError(null) on the text inputs listed, removing their error markers; the spinners
     * are not touched.
     */
    public final void clearErrors() {
        familyMediclaimPremiumInput.setError(null);
        parentsMediclaimPremiumInput.setError(null);
        criticalDiseasesInput.setError(null);
        educationLoanInterestInput.setError(null);
        donations100PercentInput.setError(null);
        donations50PercentInput.setError(null);
        donations100PercentLimitInput.setError(null);
        donations50PercentLimitInput.setError(null);
        savingsInterestInput.setError(null);
        fixedDepositInterestInput.setError(null);
        selfHomeLoanInterestInput.setError(null);
        professionalTaxInput.setError(null);
        tdsPaidInput.setError(null);
        otherDeductionsInput.setError(null);
    }
}
