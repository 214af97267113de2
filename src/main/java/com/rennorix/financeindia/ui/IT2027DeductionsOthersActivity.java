/*
 * Shows the other-deductions form for one financial year and pre-fills it. The form has amounts
 * for health cover, medical costs, loan interest, donations, savings interest and other items,
 * plus spinners for disability, first-home purchase and electric-vehicle loan. onCreate reads the
 * year from the intent or the saved state, binds the fixed widgets and attaches the spinner and
 * button listeners. It then loads one Ledger2 record and writes back non-zero amounts and spinner
 * positions. The saved first-home choice decides which of two sub-layouts is inflated into a
 * container, and only that sub-layout's spinners are bound and set.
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

import app.model.Ledger2;

import app.listeners.It2027OthersSpinnerListener;
import app.listeners.DeductionsOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2027DeductionsOthersActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;
    /**
     * Fourteen amount inputs, all bound in onCreate; the electric-vehicle interest input is filled
     * only when the saved loan flag is 1.
     */
    public EditText familyMediclaimPremiumInput,
            parentsMediclaimPremiumInput,
            preventiveHealthCheckupInput,
            criticalDiseasesInput,
            eduLoanInterestInput,
            donations100PercentInput,
            donations50PercentInput,
            donations100PercentWithLimitInput,
            donations50PercentWithLimitInput,
            sbAccInterestInput,
            fdrdInterestInput,
            homeLoanInterestSelfInput,
            electricVehicleLoanInterestInput,
            othersInput;
    /**
     * The disability and electric-vehicle spinners are always bound; of the five first-home detail
     * spinners, only those in the inflated sub-layout are bound, and the rest stay null.
     */
    public Spinner selfDisabledSpinner,
            selfDisabledSevereSpinner,
            dependentsDisabledSpinner,
            dependentsDisabledSevereSpinner,
            firstHomeSpinner,
            firstHomePeriodSpinner,
            firstHomeCostSpinner,
            firstHomeLoanSpinner,
            firstHomePeriodSec80EEASpinner,
            firstHomeCostSec80EEASpinner,
            electricVehicleSpinner;

    /**
     * Assigned only when the saved first-home choice is 0 or 1; for any other value it stays null.
     */
    public LinearLayout firstHomeSectionLayout;

    /**
     * False while onCreate fills the earlier widgets, and true from just before the first-home
     * selection is restored.
     */
    public boolean spinnerReady = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_2027_deductions_others);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxDataStore = new TaxDatabaseHelper(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        familyMediclaimPremiumInput = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        parentsMediclaimPremiumInput = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        preventiveHealthCheckupInput = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);

        selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        selfDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);

        dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        dependentsDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);

        criticalDiseasesInput = findViewById(R.id.editITDeductionCriticalDiseases);
        eduLoanInterestInput = findViewById(R.id.editITDeductionEduLoanInterest);

        donations100PercentInput = findViewById(R.id.editITDeductionDonations100Percent);
        donations50PercentInput = findViewById(R.id.editITDeductionDonations50Percent);
        donations100PercentWithLimitInput = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
        donations50PercentWithLimitInput = findViewById(R.id.editITDeductionDonations50PercentWithLimit);

        sbAccInterestInput = findViewById(R.id.editITDeductionSBAccInterest);
        fdrdInterestInput = findViewById(R.id.editITDeductionFDRDInterest);

        homeLoanInterestSelfInput = findViewById(R.id.editITDeductionHomeLoanInterestSelf);

        firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        // The listener is attached before any saved selection is restored, so a selection event
        // from that later restore reaches it.
        firstHomeSpinner.setOnItemSelectedListener(new It2027OthersSpinnerListener(this, 1));

        electricVehicleSpinner = findViewById(R.id.spinnerITDeductionElectricVehicle);
        // The interest input is bound before the listener is attached, so the field is already set
        // when a selection event for this spinner arrives.
        electricVehicleLoanInterestInput = findViewById(R.id.editITDeductionElectricVehicleLoanInterest);
        electricVehicleSpinner.setOnItemSelectedListener(new It2027OthersSpinnerListener(this, 0));

        othersInput = findViewById(R.id.editITDeductionOthers);

        MaterialButton clearButton = findViewById(R.id.buttonITDeductionOthersReset);
        clearButton.setOnClickListener(new DeductionsOthersClickListener(this, 0));

        final MaterialButton calculateButton = findViewById(R.id.buttonITDeductionOthersSave);
        calculateButton.setOnClickListener(new DeductionsOthersClickListener(this, 1));

        // Amounts equal to zero under compareTo, such as 0 or 0.00, leave their inputs blank,
        // while the int fields are positions passed straight to setSelection.
        Ledger2 ledger = taxDataStore.getDeductionsOthers(financialYear);
        if (ledger.mediclaimPremiumFamily.compareTo(BigDecimal.ZERO) != 0)
            familyMediclaimPremiumInput.setText(ledger.mediclaimPremiumFamily.toString());

        if (ledger.mediclaimPremiumParents.compareTo(BigDecimal.ZERO) != 0)
            parentsMediclaimPremiumInput.setText(ledger.mediclaimPremiumParents.toString());

        if (ledger.preventiveHealthCheckupCost.compareTo(BigDecimal.ZERO) != 0)
            preventiveHealthCheckupInput.setText(ledger.preventiveHealthCheckupCost.toString());

        selfDisabledSpinner.setSelection(ledger.selfPhysicalDisability);
        selfDisabledSevereSpinner.setSelection(ledger.selfPhysicalDisabilitySevere);

        dependentsDisabledSpinner.setSelection(ledger.dependentsPhysicalDisability);
        dependentsDisabledSevereSpinner.setSelection(ledger.dependentsPhysicalDisabilitySevere);

        if (ledger.medicalTreatmentCritical.compareTo(BigDecimal.ZERO) != 0)
            criticalDiseasesInput.setText(ledger.medicalTreatmentCritical.toString());

        if (ledger.educationLoanInterest.compareTo(BigDecimal.ZERO) != 0)
            eduLoanInterestInput.setText(ledger.educationLoanInterest.toString());

        if (ledger.donations100PercentAllowed.compareTo(BigDecimal.ZERO) != 0)
            donations100PercentInput.setText(ledger.donations100PercentAllowed.toString());
        if (ledger.donations50PercentAllowed.compareTo(BigDecimal.ZERO) != 0)
            donations50PercentInput.setText(ledger.donations50PercentAllowed.toString());
        if (ledger.donations100PercentAllowedWithLimit.compareTo(BigDecimal.ZERO) != 0)
            donations100PercentWithLimitInput.setText(ledger.donations100PercentAllowedWithLimit.toString());
        if (ledger.donations50PercentAllowedWithLimit.compareTo(BigDecimal.ZERO) != 0)
            donations50PercentWithLimitInput.setText(ledger.donations50PercentAllowedWithLimit.toString());

        if (ledger.savingsAccountInterest.compareTo(BigDecimal.ZERO) != 0)
            sbAccInterestInput.setText(ledger.savingsAccountInterest.toString());
        if (ledger.fdRdAccountInterest.compareTo(BigDecimal.ZERO) != 0)
            fdrdInterestInput.setText(ledger.fdRdAccountInterest.toString());

        if (ledger.homeLoanInterestSelf.compareTo(BigDecimal.ZERO) != 0)
            homeLoanInterestSelfInput.setText(ledger.homeLoanInterestSelf.toString());

        // Set before the first-home selection rather than after it, so that restore and everything
        // below run with the flag true.
        spinnerReady = true;
        firstHomeSpinner.setSelection(ledger.whenPurchasedFirstHome);
        // Show the first-home buyer section that matches the saved choice
        if (ledger.whenPurchasedFirstHome == 0) {
            // removeAllViews empties the container, so only one sub-layout is ever shown;
            // inflating with the container as parent but not attached gives the view the
            // container's layout params, and addView then attaches it.
            firstHomeSectionLayout = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            firstHomeSectionLayout.removeAllViews();
            View firstHomeSec80EEAView = getLayoutInflater().inflate(R.layout.layout_it_2027_deductions_fhb_section80eea, firstHomeSectionLayout, false);
            firstHomeSectionLayout.addView(firstHomeSec80EEAView);

            // These lookups must follow addView: the activity searches only the views in its
            // window, so before the sub-layout is attached both would return null.
            firstHomePeriodSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
            firstHomeCostSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);

            // Example: a saved whenPurchasedFirstHome of 0 with fhb80eeaLoanAfter2019 of 1 shows
            // the 80EEA sub-layout with its period spinner at position 1, and the three 80EE
            // spinner fields stay null.
            firstHomePeriodSec80EEASpinner.setSelection(ledger.fhb80eeaLoanAfter2019);
            firstHomeCostSec80EEASpinner.setSelection(ledger.fhb80eeaCostLt45Lakhs);

        } else if (ledger.whenPurchasedFirstHome == 1) {
            firstHomeSectionLayout = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            firstHomeSectionLayout.removeAllViews();
            View firstHomeSec80EEView = getLayoutInflater().inflate(R.layout.layout_it_2027_deductions_fhb_section80ee, firstHomeSectionLayout, false);
            firstHomeSectionLayout.addView(firstHomeSec80EEView);

            // Same order as above: the three 80EE spinners exist only once their sub-layout is
            // added, and the two 80EEA spinner fields stay null on this branch.
            firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
            firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
            firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);

            firstHomePeriodSpinner.setSelection(ledger.fhbLoanDuring2016);
            firstHomeCostSpinner.setSelection(ledger.fhbCostLt50Lakhs);
            firstHomeLoanSpinner.setSelection(ledger.fhbLoanLt35Lakhs);
        }

        // The spinner position is always restored, but the interest text only when the flag is 1
        // and the amount is non-zero; with a flag of 0 the input stays empty whatever amount was
        // stored.
        electricVehicleSpinner.setSelection(ledger.electricVehicleLoanAfter2019);
        if (ledger.electricVehicleLoanAfter2019 == 1 && ledger.electricVehicleLoanInterest.compareTo(BigDecimal.ZERO) != 0)
            electricVehicleLoanInterestInput.setText(ledger.electricVehicleLoanInterest.toString());

        if (ledger.otherDeductions.compareTo(BigDecimal.ZERO) != 0)
            othersInput.setText(ledger.otherDeductions.toString());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the year is added here; typed text and spinner positions are kept by the views' own
        // saved state, which is applied after onCreate has loaded the database values.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears the error marker on the thirteen amount inputs listed; setError(null) also hides any
     * open error popup.
     */
    public final void clearErrors() {
        familyMediclaimPremiumInput.setError(null);
        parentsMediclaimPremiumInput.setError(null);
        criticalDiseasesInput.setError(null);
        eduLoanInterestInput.setError(null);
        donations100PercentInput.setError(null);
        donations50PercentInput.setError(null);
        donations100PercentWithLimitInput.setError(null);
        donations50PercentWithLimitInput.setError(null);
        sbAccInterestInput.setError(null);
        fdrdInterestInput.setError(null);
        homeLoanInterestSelfInput.setError(null);
        electricVehicleLoanInterestInput.setError(null);
        othersInput.setError(null);
    }

}
