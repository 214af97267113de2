/*
 * Drives the FY2020 screen for other deductions and taxes paid. onCreate reads the year, binds the
 * amount fields and spinners, attaches item-selected listeners to the first-home and
 * electric-vehicle spinners, and wires reset and save. It then fills everything from one
 * BalanceSheet loaded for the year. The first-home section is built at runtime: the stored choice
 * decides which of two sub-layouts is inflated into a container, and only then are that section's
 * spinners bound. The public restored flag is raised before the listener-backed spinners get their
 * stored positions.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.BalanceSheet;

import app.listeners.DeductionsOthersSpinnerListener;
import app.listeners.ITFY2020DeductionsOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2020DeductionsOthersActivity extends BaseActivity {

    public String financialYear;
    public TaxDatabaseHelper dataStore;

    public final static int defaultCode = 0;

    /**
     * Starts false. onCreate sets it true once the plain fields are filled, before the first-home
     * and electric-vehicle spinners are positioned.
     */
    public boolean restored;

    public EditText familyMediclaimPremium;
    public EditText parentsMediclaimPremium;
    public EditText preventiveHealthCheckupCost;
    public Spinner selfDisabledSpinner;
    public Spinner selfSevereDisabledSpinner;
    public Spinner dependentsDisabledSpinner;
    public Spinner dependentsSevereDisabledSpinner;
    public EditText criticalDiseases;
    public EditText educationLoanInterest;
    public EditText donations100Percent;
    public EditText donations50Percent;
    public EditText donations100PercentWithLimit;
    public EditText donations50PercentWithLimit;
    public EditText sbAccountInterest;
    public EditText fdrdInterest;
    public EditText homeLoanInterestSelf;

    public Spinner firstHomeSpinner;
    /**
     * Host for the inflated first-home sub-layout. It is assigned only inside the switch in
     * onCreate, so it stays null when the stored choice is neither 0 nor 1.
     */
    public LinearLayout firstHomeContainer;

    /**
     * These three spinners exist only after the choice-1 section is inflated, and the two Sec80eea
     * spinners below only after choice 0; whichever set was not inflated stays null.
     */
    public Spinner firstHomePeriodSpinner;
    public Spinner firstHomeCostSpinner;
    public Spinner firstHomeLoanSpinner;

    public Spinner firstHomePeriodSec80eeaSpinner;
    public Spinner firstHomeCostSec80eeaSpinner;

    public Spinner electricVehicleSpinner;
    public EditText electricVehicleLoanInterest;

    public EditText taxPaidProfessionalTax;
    public EditText taxPaidTds;
    public EditText deductionOthers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_deductions_others);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // The bundle wins over the intent because the extra is removed next. A first launch needs
        // an intent with extras, since getExtras() is dereferenced directly.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(ITFY2020DeductionsOthersActivity.this, 6);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        familyMediclaimPremium = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        parentsMediclaimPremium = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        preventiveHealthCheckupCost = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);
        selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        selfSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
        dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        dependentsSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);
        criticalDiseases = findViewById(R.id.editITDeductionCriticalDiseases);
        educationLoanInterest = findViewById(R.id.editITDeductionEduLoanInterest);
        donations100Percent = findViewById(R.id.editITDeductionDonations100Percent);
        donations50Percent = findViewById(R.id.editITDeductionDonations50Percent);
        donations100PercentWithLimit = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
        donations50PercentWithLimit = findViewById(R.id.editITDeductionDonations50PercentWithLimit);
        sbAccountInterest = findViewById(R.id.editITDeductionSBAccInterest);
        fdrdInterest = findViewById(R.id.editITDeductionFDRDInterest);
        homeLoanInterestSelf = findViewById(R.id.editITDeductionHomeLoanInterestSelf);

        firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        // Each spinner listener holds this activity and a code: 1 here for the first-home spinner,
        // and 0 below for the electric-vehicle spinner.
        firstHomeSpinner.setOnItemSelectedListener(new DeductionsOthersSpinnerListener(ITFY2020DeductionsOthersActivity.this, 1));

        electricVehicleSpinner = findViewById(R.id.spinnerITDeductionElectricVehicle);
        electricVehicleLoanInterest = findViewById(R.id.editITDeductionElectricVehicleLoanInterest);
        electricVehicleSpinner.setOnItemSelectedListener(new DeductionsOthersSpinnerListener(ITFY2020DeductionsOthersActivity.this, 0));

        taxPaidProfessionalTax = findViewById(R.id.editITTaxPaidPT);
        taxPaidTds = findViewById(R.id.editITTaxPaidTDS);
        deductionOthers = findViewById(R.id.editITDeductionOthers);

        MaterialButton b = findViewById(R.id.buttonITDeductionOthersReset);
        b.setOnClickListener(new ITFY2020DeductionsOthersClickListener(ITFY2020DeductionsOthersActivity.this, 0));

        b = findViewById(R.id.buttonITDeductionOthersSave);
        b.setOnClickListener(new ITFY2020DeductionsOthersClickListener(ITFY2020DeductionsOthersActivity.this, 1));

        // The BalanceSheet fields map onto this screen's inputs whatever their names say. assets,
        // liabilities and equity fill the three health amounts, the four count fields give the
        // disability spinner positions, and goodwill, provision and retained end up in the
        // tax-paid and other fields.
        BalanceSheet balanceSheet = dataStore.loadDeductionsOthersA(financialYear);

        // compareTo treats 0 and 0.00 alike, so a stored zero of any scale leaves the field blank
        // instead of showing a number.
        if (balanceSheet.assets.compareTo(BigDecimal.ZERO) != 0) {
            familyMediclaimPremium.setText(balanceSheet.assets.toString());
        }
        if (balanceSheet.liabilities.compareTo(BigDecimal.ZERO) != 0) {
            parentsMediclaimPremium.setText(balanceSheet.liabilities.toString());
        }
        if (balanceSheet.equity.compareTo(BigDecimal.ZERO) != 0) {
            preventiveHealthCheckupCost.setText(balanceSheet.equity.toString());
        }

        // These are positions, not amounts: a yearCount of 1 selects the second entry of the
        // self-disabled spinner.
        selfDisabledSpinner.setSelection(balanceSheet.yearCount);
        selfSevereDisabledSpinner.setSelection(balanceSheet.monthCount);
        dependentsDisabledSpinner.setSelection(balanceSheet.dayCount);
        dependentsSevereDisabledSpinner.setSelection(balanceSheet.weekCount);

        if (balanceSheet.openingCash.compareTo(BigDecimal.ZERO) != 0) {
            criticalDiseases.setText(balanceSheet.openingCash.toString());
        }
        if (balanceSheet.closingCash.compareTo(BigDecimal.ZERO) != 0) {
            educationLoanInterest.setText(balanceSheet.closingCash.toString());
        }

        if (balanceSheet.receivables.compareTo(BigDecimal.ZERO) != 0) {
            donations100Percent.setText(balanceSheet.receivables.toString());
        }
        if (balanceSheet.payables.compareTo(BigDecimal.ZERO) != 0) {
            donations50Percent.setText(balanceSheet.payables.toString());
        }
        if (balanceSheet.inventory.compareTo(BigDecimal.ZERO) != 0) {
            donations100PercentWithLimit.setText(balanceSheet.inventory.toString());
        }
        if (balanceSheet.prepaid.compareTo(BigDecimal.ZERO) != 0) {
            donations50PercentWithLimit.setText(balanceSheet.prepaid.toString());
        }

        if (balanceSheet.accrued.compareTo(BigDecimal.ZERO) != 0) {
            sbAccountInterest.setText(balanceSheet.accrued.toString());
        }
        if (balanceSheet.depreciation.compareTo(BigDecimal.ZERO) != 0) {
            fdrdInterest.setText(balanceSheet.depreciation.toString());
        }
        if (balanceSheet.amortization.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanInterestSelf.setText(balanceSheet.amortization.toString());
        }

        // Raised just before firstHomeSpinner and electricVehicleSpinner receive their stored
        // positions. Both carry listeners built with this activity, which can read this public
        // flag.
        restored = true;

        // precision is both the stored first-home spinner position and the switch key below, so
        // the selected entry and the inflated section come from the same value.
        firstHomeSpinner.setSelection(balanceSheet.precision);
        switch (balanceSheet.precision) {
            case 0: {
                firstHomeContainer = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                // Emptying the container first means the section replaces any earlier one instead
                // of stacking a second copy.
                firstHomeContainer.removeAllViews();
                // Inflated with the container as parent but not attached, so it takes the
                // container's layout params, and addView then attaches it exactly once.
                View view = getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80eea, firstHomeContainer, false);
                firstHomeContainer.addView(view);
                // The lookup must follow addView, because these spinners join the activity's view
                // tree only once the inflated section is attached.
                firstHomePeriodSec80eeaSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                firstHomeCostSec80eeaSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);

                // slotD and slotE belong to the choice-0 section; slotA to slotC are read only for
                // choice 1.
                firstHomePeriodSec80eeaSpinner.setSelection(balanceSheet.slotD);
                firstHomeCostSec80eeaSpinner.setSelection(balanceSheet.slotE);

                break;
            }
            case 1: {
                firstHomeContainer = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                firstHomeContainer.removeAllViews();
                View view = getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, firstHomeContainer, false);
                firstHomeContainer.addView(view);
                firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
                firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);

                // For example, precision 1 with slotA 0, slotB 2 and slotC 1 shows the first
                // period, the third cost and the second loan entry.
                firstHomePeriodSpinner.setSelection(balanceSheet.slotA);
                firstHomeCostSpinner.setSelection(balanceSheet.slotB);
                firstHomeLoanSpinner.setSelection(balanceSheet.slotC);

                break;
            }
        }

        electricVehicleSpinner.setSelection(balanceSheet.periodCount);
        // The loan interest is filled only when the stored electric-vehicle position is 1. Any
        // other position leaves the field empty even when reserveCash is non-zero.
        if (balanceSheet.periodCount == 1) {
            if (balanceSheet.reserveCash.compareTo(BigDecimal.ZERO) != 0) {
                electricVehicleLoanInterest.setText(balanceSheet.reserveCash.toString());
            }
        }

        if (balanceSheet.goodwill.compareTo(BigDecimal.ZERO) != 0) {
            taxPaidProfessionalTax.setText(balanceSheet.goodwill.toString());
        }
        if (balanceSheet.provision.compareTo(BigDecimal.ZERO) != 0) {
            taxPaidTds.setText(balanceSheet.provision.toString());
        }
        if (balanceSheet.retained.compareTo(BigDecimal.ZERO) != 0) {
            deductionOthers.setText(balanceSheet.retained.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Only the EditTexts listed here have their messages removed; the spinners carry no error
     * text.
     */
    public final void clearErrors() {
        familyMediclaimPremium.setError(null);
        parentsMediclaimPremium.setError(null);
        criticalDiseases.setError(null);
        educationLoanInterest.setError(null);
        donations100Percent.setError(null);
        donations50Percent.setError(null);
        donations100PercentWithLimit.setError(null);
        donations50PercentWithLimit.setError(null);
        sbAccountInterest.setError(null);
        fdrdInterest.setError(null);
        homeLoanInterestSelf.setError(null);
        electricVehicleLoanInterest.setError(null);
        taxPaidProfessionalTax.setError(null);
        taxPaidTds.setError(null);
        deductionOthers.setError(null);
    }
}
