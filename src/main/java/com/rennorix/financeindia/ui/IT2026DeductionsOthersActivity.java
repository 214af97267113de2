/*
 * Loads the saved "other" deductions for one financial year and shows them for editing: medical
 * premiums, disability choices, donations, interest items, first-home and electric-vehicle loan
 * details, and a catch-all amount. onCreate takes the year from the launch extras or from saved
 * state, builds the store, binds every input, and wires listeners to the first-home and
 * electric-vehicle spinners and to the reset and save buttons. It then reads one Ledger2 record
 * and copies its values into the views. The record's first-home choice picks which of two
 * sub-layouts is swapped into the first-home container. onSaveInstanceState and clearErrors
 * support recreation and re-validation.
 */
package com.rennorix.financeindia.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.Ledger2;

import app.listeners.ItDeductionsSelectListener;
import app.listeners.IT2026DeductionsOthersClickListener;
import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

/**
 * Edits the other deductions for one financial year of FY 2025-26, as the FY 2024-25 screen does.
 * These cover medical premiums, disability
 * choices, donations, interest items, and first-home and electric-vehicle loan details.
 */
public class IT2026DeductionsOthersActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    /**
     * Built in onCreate with the argument 2, before the load at the end of onCreate, which reads
     * from it.
     */
    public TaxDatabaseHelper deductionsStore;
    /**
     * Key for both the load and the saved state; it must survive recreation because the launch
     * extra is removed once it is read.
     */
    public String financialYear;

    public EditText familyMediclaimPremiumInput;
    public EditText parentsMediclaimPremiumInput;
    public EditText preventiveHealthCheckupInput;
    public Spinner selfDisabledSpinner;
    public Spinner selfSevereDisabledSpinner;
    public Spinner dependentsDisabledSpinner;
    public Spinner dependentsSevereDisabledSpinner;
    public EditText criticalDiseasesInput;
    public EditText eduLoanInterestInput;
    public EditText donations100PercentInput;
    public EditText donations50PercentInput;
    public EditText donations100PercentLimitInput;
    public EditText donations50PercentLimitInput;
    public EditText sbAccInterestInput;
    public EditText fdrdInterestInput;
    public EditText homeLoanInterestSelfInput;
    public Spinner firstHomeSpinner;
    public LinearLayout firstHomeLayout;
    /**
     * Set to true only after every amount field is filled, just before the first-home spinner's
     * saved selection is restored.
     */
    public boolean firstHomeReady;
    /**
     * These five spinners stay null until their sub-layout is inflated: the 80EEA pair when the
     * stored scale is 0, the three 80EE spinners when it is 1, and none for any other value.
     */
    public Spinner firstHomePeriodSpinner;
    public Spinner firstHomeCostSpinner;
    public Spinner firstHomeLoanSpinner;
    public Spinner firstHomePeriodSec80EEASpinner;
    public Spinner firstHomeCostSec80EEASpinner;
    public Spinner electricVehicleSpinner;
    public EditText electricVehicleLoanInterestInput;
    public EditText othersInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2026_deductions_others);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Intent intent = getIntent();
        // On first launch the year comes from the intent extras; on recreation the saved state is
        // used instead, because the extra has already been removed from the intent below.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        intent.removeExtra("FINANCIAL_YEAR");

        deductionsStore = new TaxDatabaseHelper(this, 2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        familyMediclaimPremiumInput = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        parentsMediclaimPremiumInput = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        preventiveHealthCheckupInput = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);
        selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        selfSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
        dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        dependentsSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);
        criticalDiseasesInput = findViewById(R.id.editITDeductionCriticalDiseases);
        eduLoanInterestInput = findViewById(R.id.editITDeductionEduLoanInterest);
        donations100PercentInput = findViewById(R.id.editITDeductionDonations100Percent);
        donations50PercentInput = findViewById(R.id.editITDeductionDonations50Percent);
        donations100PercentLimitInput = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
        donations50PercentLimitInput = findViewById(R.id.editITDeductionDonations50PercentWithLimit);
        sbAccInterestInput = findViewById(R.id.editITDeductionSBAccInterest);
        fdrdInterestInput = findViewById(R.id.editITDeductionFDRDInterest);
        homeLoanInterestSelfInput = findViewById(R.id.editITDeductionHomeLoanInterestSelf);
        firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        // Each select listener gets this activity and a selector: 1 for the first-home spinner, 0
        // for the electric-vehicle spinner.
        firstHomeSpinner.setOnItemSelectedListener(new ItDeductionsSelectListener(this, 1));
        electricVehicleSpinner = findViewById(R.id.spinnerITDeductionElectricVehicle);
        electricVehicleLoanInterestInput = findViewById(R.id.editITDeductionElectricVehicleLoanInterest);
        electricVehicleSpinner.setOnItemSelectedListener(new ItDeductionsSelectListener(this, 0));
        othersInput = findViewById(R.id.editITDeductionOthers);

        MaterialButton resetButton = findViewById(R.id.buttonITDeductionOthersReset);
        // The click listener tells the buttons apart by its second argument: 0 for reset, 1 for
        // save.
        resetButton.setOnClickListener(new IT2026DeductionsOthersClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITDeductionOthersSave);
        saveButton.setOnClickListener(new IT2026DeductionsOthersClickListener(this, 1));

        // Ledger2 fields map to views as follows: openingBalance, closingBalance and netBalance to
        // the three health fields; countD to countG to the disability spinners; amountH to amountR
        // to the amount fields; scale and countS to countW to first home; countJ and amountK to
        // the electric vehicle; amountY to others.
        Ledger2 ledgerTwo = deductionsStore.loadDeductionsOthersB(financialYear);

        // A zero amount leaves its field blank instead of writing "0". compareTo is used rather
        // than equals so that a stored 0.00 also counts as zero, since BigDecimal.equals compares
        // scale and 0.00 is not equal to 0.
        if (ledgerTwo.openingBalance.compareTo(BigDecimal.ZERO) != 0) {
            familyMediclaimPremiumInput.setText(ledgerTwo.openingBalance.toString());
        }
        if (ledgerTwo.closingBalance.compareTo(BigDecimal.ZERO) != 0) {
            parentsMediclaimPremiumInput.setText(ledgerTwo.closingBalance.toString());
        }
        if (ledgerTwo.netBalance.compareTo(BigDecimal.ZERO) != 0) {
            preventiveHealthCheckupInput.setText(ledgerTwo.netBalance.toString());
        }
        // Stored counts are used directly as spinner positions, so they must lie within each
        // spinner's item range.
        selfDisabledSpinner.setSelection(ledgerTwo.countD);
        selfSevereDisabledSpinner.setSelection(ledgerTwo.countE);
        dependentsDisabledSpinner.setSelection(ledgerTwo.countF);
        dependentsSevereDisabledSpinner.setSelection(ledgerTwo.countG);

        if (ledgerTwo.amountH.compareTo(BigDecimal.ZERO) != 0) {
            criticalDiseasesInput.setText(ledgerTwo.amountH.toString());
        }
        if (ledgerTwo.amountI.compareTo(BigDecimal.ZERO) != 0) {
            eduLoanInterestInput.setText(ledgerTwo.amountI.toString());
        }
        if (ledgerTwo.amountL.compareTo(BigDecimal.ZERO) != 0) {
            donations100PercentInput.setText(ledgerTwo.amountL.toString());
        }
        if (ledgerTwo.amountM.compareTo(BigDecimal.ZERO) != 0) {
            donations50PercentInput.setText(ledgerTwo.amountM.toString());
        }
        if (ledgerTwo.amountN.compareTo(BigDecimal.ZERO) != 0) {
            donations100PercentLimitInput.setText(ledgerTwo.amountN.toString());
        }
        if (ledgerTwo.amountO.compareTo(BigDecimal.ZERO) != 0) {
            donations50PercentLimitInput.setText(ledgerTwo.amountO.toString());
        }
        if (ledgerTwo.amountP.compareTo(BigDecimal.ZERO) != 0) {
            sbAccInterestInput.setText(ledgerTwo.amountP.toString());
        }
        if (ledgerTwo.amountQ.compareTo(BigDecimal.ZERO) != 0) {
            fdrdInterestInput.setText(ledgerTwo.amountQ.toString());
        }
        if (ledgerTwo.amountR.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanInterestSelfInput.setText(ledgerTwo.amountR.toString());
        }

        firstHomeReady = true;

        // Restores the first-home answer. For scale 0 or 1 the container is cleared and the
        // matching section is inflated, so the spinners of only one section exist at a time. For
        // any other scale, firstHomeLayout is left unassigned.
        firstHomeSpinner.setSelection(ledgerTwo.scale);
        if (ledgerTwo.scale == 0) {
            firstHomeLayout = (LinearLayout) findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            firstHomeLayout.removeAllViews();
            // The section is inflated with attachToRoot false so it can pick up the container's
            // layout params, and is then added explicitly.
            View itNo80EEASectionLayout =
                    getLayoutInflater().inflate(R.layout.layout_it_2026_deductions_fhb_section80eea, firstHomeLayout, false);
            firstHomeLayout.addView(itNo80EEASectionLayout);
            // These lookups work only after addView has put the inflated section into the
            // activity's view tree; before that call findViewById would not find them.
            firstHomePeriodSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
            firstHomeCostSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);

            firstHomePeriodSec80EEASpinner.setSelection(ledgerTwo.countV);
            firstHomeCostSec80EEASpinner.setSelection(ledgerTwo.countW);
        } else if (ledgerTwo.scale == 1) {
            firstHomeLayout = (LinearLayout) findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            firstHomeLayout.removeAllViews();
            View itNo80EESectionLayout =
                    getLayoutInflater().inflate(R.layout.layout_it_2026_deductions_fhb_section80ee, firstHomeLayout, false);
            firstHomeLayout.addView(itNo80EESectionLayout);
            // countS, countT and countU restore the 80EE section's period, cost and loan choices;
            // the 80EEA branch above uses countV and countW instead.
            firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
            firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
            firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);

            firstHomePeriodSpinner.setSelection(ledgerTwo.countS);
            firstHomeCostSpinner.setSelection(ledgerTwo.countT);
            firstHomeLoanSpinner.setSelection(ledgerTwo.countU);
        }

        electricVehicleSpinner.setSelection(ledgerTwo.countJ);
        // The loan interest is shown only when the electric-vehicle spinner is at position 1 and
        // the amount is non-zero. For example, countJ 0 with amountK 15000 leaves the field blank.
        if (ledgerTwo.countJ == 1 && ledgerTwo.amountK.compareTo(BigDecimal.ZERO) != 0) {
            electricVehicleLoanInterestInput.setText(ledgerTwo.amountK.toString());
        }
        if (ledgerTwo.amountY.compareTo(BigDecimal.ZERO) != 0) {
            othersInput.setText(ledgerTwo.amountY.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year across recreation so that onCreate can load the same record again after
        // the extra has been removed from the intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears the error marker on each amount field listed, so errors from a previous attempt do
     * not linger. The spinners carry no error state.
     */
    public final void clearErrors() {

        familyMediclaimPremiumInput.setError(null);
        parentsMediclaimPremiumInput.setError(null);
        criticalDiseasesInput.setError(null);
        eduLoanInterestInput.setError(null);
        donations100PercentInput.setError(null);
        donations50PercentInput.setError(null);
        donations100PercentLimitInput.setError(null);
        donations50PercentLimitInput.setError(null);
        sbAccInterestInput.setError(null);
        fdrdInterestInput.setError(null);
        homeLoanInterestSelfInput.setError(null);
        electricVehicleLoanInterestInput.setError(null);
        othersInput.setError(null);
    }
}
