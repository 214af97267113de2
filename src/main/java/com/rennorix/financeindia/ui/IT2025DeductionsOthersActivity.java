/*
 * Shows and prefills the other-deductions form for one financial year, which mixes amount fields
 * with spinners for disability, first-home-buyer and electric-vehicle choices. onCreate takes the
 * year from saved state or the intent, binds the views, attaches spinner and button listeners,
 * then loads a Ledger2 and copies its members into the form. The first-home part of the layout is
 * not fixed: the stored first-home choice decides which of two sub-layouts is inflated into a
 * container, and only that sub-layout's spinners are bound. onSaveInstanceState keeps the year,
 * and clearErrors removes error messages from the listed edit fields.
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

import app.listeners.It2025OthersSpinnerListener;
import app.listeners.It2025DeductionsClickListener;
import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2025DeductionsOthersActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = Activity.MODE_PRIVATE;
    public TaxDatabaseHelper databaseHelper;
    public String financialYear;

    public EditText familyMediclaimPremiumEdit;
    public EditText parentsMediclaimPremiumEdit;
    public EditText preventiveHealthCheckupEdit;
    public Spinner selfDisabledSpinner;
    public Spinner selfSevereDisabledSpinner;
    public Spinner dependentsDisabledSpinner;
    public Spinner dependentsSevereDisabledSpinner;
    public EditText criticalDiseasesEdit;
    public EditText eduLoanInterestEdit;
    public EditText donations100Edit;
    public EditText donations50Edit;
    public EditText donations100LimitEdit;
    public EditText donations50LimitEdit;
    public EditText sbAccInterestEdit;
    public EditText fdrdInterestEdit;
    public EditText homeLoanInterestSelfEdit;
    public Spinner firstHomeSpinner;
    public LinearLayout firstHomeContainer;
    public boolean isRestoring;
    /**
     * Each set of fhb spinners stays null unless its sub-layout was inflated in onCreate. Scale 0
     * binds the two Sec80EEA spinners, scale 1 binds the other three, and any other value binds
     * none.
     */
    public Spinner fhbPeriodSpinner;
    public Spinner fhbCostSpinner;
    public Spinner fhbLoanSpinner;
    public Spinner fhbPeriodSec80EEASpinner;
    public Spinner fhbCostSec80EEASpinner;
    public Spinner electricVehicleSpinner;
    public EditText electricVehicleLoanInterestEdit;
    public EditText othersEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_deductions_others);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Intent intent = getIntent();
        // Saved state is read first because the extra is removed from the intent after this read.
        // With neither bundle present, getString throws NullPointerException.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        intent.removeExtra("FINANCIAL_YEAR");

        databaseHelper = new TaxDatabaseHelper(this, 1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        familyMediclaimPremiumEdit = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        parentsMediclaimPremiumEdit = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        preventiveHealthCheckupEdit = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);
        selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        selfSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
        dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        dependentsSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);
        criticalDiseasesEdit = findViewById(R.id.editITDeductionCriticalDiseases);
        eduLoanInterestEdit = findViewById(R.id.editITDeductionEduLoanInterest);
        donations100Edit = findViewById(R.id.editITDeductionDonations100Percent);
        donations50Edit = findViewById(R.id.editITDeductionDonations50Percent);
        donations100LimitEdit = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
        donations50LimitEdit = findViewById(R.id.editITDeductionDonations50PercentWithLimit);
        sbAccInterestEdit = findViewById(R.id.editITDeductionSBAccInterest);
        fdrdInterestEdit = findViewById(R.id.editITDeductionFDRDInterest);
        homeLoanInterestSelfEdit = findViewById(R.id.editITDeductionHomeLoanInterestSelf);
        firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        firstHomeSpinner.setOnItemSelectedListener(new It2025OthersSpinnerListener(this, 1));
        electricVehicleSpinner = findViewById(R.id.spinnerITDeductionElectricVehicle);
        electricVehicleLoanInterestEdit = findViewById(R.id.editITDeductionElectricVehicleLoanInterest);
        electricVehicleSpinner.setOnItemSelectedListener(new It2025OthersSpinnerListener(this, 0));
        othersEdit = findViewById(R.id.editITDeductionOthers);

        MaterialButton resetButton = findViewById(R.id.buttonITDeductionOthersReset);
        resetButton.setOnClickListener(new It2025DeductionsClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITDeductionOthersSave);
        saveButton.setOnClickListener(new It2025DeductionsClickListener(this, 1));

        // Ledger2 members map onto the form as follows. The three balances fill the family
        // mediclaim, parents mediclaim and health-checkup fields, and countD to countG set the
        // four disability spinners. amountH, amountI and amountL to amountR fill the remaining
        // amount fields, and scale holds the first-home choice. countJ and amountK cover the
        // electric vehicle, and amountY fills the others field.
        Ledger2 ledgerTwo = databaseHelper.loadDeductionsOthersB(financialYear);

        // Amounts comparing equal to zero, whatever their scale, are left blank. The spinners
        // below are set unconditionally, because position 0 is an ordinary entry.
        if (ledgerTwo.openingBalance.compareTo(BigDecimal.ZERO) != 0) {
            familyMediclaimPremiumEdit.setText(ledgerTwo.openingBalance.toString());
        }
        if (ledgerTwo.closingBalance.compareTo(BigDecimal.ZERO) != 0) {
            parentsMediclaimPremiumEdit.setText(ledgerTwo.closingBalance.toString());
        }
        if (ledgerTwo.netBalance.compareTo(BigDecimal.ZERO) != 0) {
            preventiveHealthCheckupEdit.setText(ledgerTwo.netBalance.toString());
        }
        selfDisabledSpinner.setSelection(ledgerTwo.countD);
        selfSevereDisabledSpinner.setSelection(ledgerTwo.countE);
        dependentsDisabledSpinner.setSelection(ledgerTwo.countF);
        dependentsSevereDisabledSpinner.setSelection(ledgerTwo.countG);

        if (ledgerTwo.amountH.compareTo(BigDecimal.ZERO) != 0) {
            criticalDiseasesEdit.setText(ledgerTwo.amountH.toString());
        }
        if (ledgerTwo.amountI.compareTo(BigDecimal.ZERO) != 0) {
            eduLoanInterestEdit.setText(ledgerTwo.amountI.toString());
        }
        if (ledgerTwo.amountL.compareTo(BigDecimal.ZERO) != 0) {
            donations100Edit.setText(ledgerTwo.amountL.toString());
        }
        if (ledgerTwo.amountM.compareTo(BigDecimal.ZERO) != 0) {
            donations50Edit.setText(ledgerTwo.amountM.toString());
        }
        if (ledgerTwo.amountN.compareTo(BigDecimal.ZERO) != 0) {
            donations100LimitEdit.setText(ledgerTwo.amountN.toString());
        }
        if (ledgerTwo.amountO.compareTo(BigDecimal.ZERO) != 0) {
            donations50LimitEdit.setText(ledgerTwo.amountO.toString());
        }
        if (ledgerTwo.amountP.compareTo(BigDecimal.ZERO) != 0) {
            sbAccInterestEdit.setText(ledgerTwo.amountP.toString());
        }
        if (ledgerTwo.amountQ.compareTo(BigDecimal.ZERO) != 0) {
            fdrdInterestEdit.setText(ledgerTwo.amountQ.toString());
        }
        if (ledgerTwo.amountR.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanInterestSelfEdit.setText(ledgerTwo.amountR.toString());
        }

        // This flag is raised before the first-home and electric-vehicle spinners take their
        // stored positions, and nothing in this class sets it back to false.
        isRestoring = true;

        // scale sets both the spinner position and the sub-layout. 0 inflates the Sec80EEA section
        // with two spinners and 1 inflates the Sec80EE section with three. Any other value still
        // sets the spinner but inflates nothing, leaving firstHomeContainer unassigned and all
        // five fhb fields null.
        firstHomeSpinner.setSelection(ledgerTwo.scale);
        if (ledgerTwo.scale == 0) {
            firstHomeContainer = (LinearLayout) findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            // Clearing the container first leaves the inflated section as its only child.
            firstHomeContainer.removeAllViews();
            View itNo80EEASectionLayout =
                    getLayoutInflater().inflate(R.layout.layout_it_2025_deductions_fhb_section80eea, firstHomeContainer, false);
            firstHomeContainer.addView(itNo80EEASectionLayout);
            // These lookups must come after addView, because findViewById returns null for views
            // that are not yet in the activity's view tree.
            fhbPeriodSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
            fhbCostSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);

            // For example, a stored countV of 2 and countW of 0 select the third period entry and
            // the first cost entry.
            fhbPeriodSec80EEASpinner.setSelection(ledgerTwo.countV);
            fhbCostSec80EEASpinner.setSelection(ledgerTwo.countW);
        } else if (ledgerTwo.scale == 1) {
            firstHomeContainer = (LinearLayout) findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            firstHomeContainer.removeAllViews();
            View itNo80EESectionLayout =
                    getLayoutInflater().inflate(R.layout.layout_it_2025_deductions_fhb_section80ee, firstHomeContainer, false);
            firstHomeContainer.addView(itNo80EESectionLayout);
            fhbPeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
            fhbCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
            fhbLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);

            fhbPeriodSpinner.setSelection(ledgerTwo.countS);
            fhbCostSpinner.setSelection(ledgerTwo.countT);
            fhbLoanSpinner.setSelection(ledgerTwo.countU);
        }

        electricVehicleSpinner.setSelection(ledgerTwo.countJ);
        // The loan-interest amount is shown only when the electric-vehicle spinner is restored to
        // position 1 and the amount is non-zero. With countJ at 0, a stored amountK of 5000 is not
        // shown and the field stays blank.
        if (ledgerTwo.countJ == 1 && ledgerTwo.amountK.compareTo(BigDecimal.ZERO) != 0) {
            electricVehicleLoanInterestEdit.setText(ledgerTwo.amountK.toString());
        }
        if (ledgerTwo.amountY.compareTo(BigDecimal.ZERO) != 0) {
            othersEdit.setText(ledgerTwo.amountY.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year for the next onCreate, which reads saved state before the intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Only the edit fields named below are cleared, and the spinners are not touched.
     */
    public final void clearErrors() {

        familyMediclaimPremiumEdit.setError(null);
        parentsMediclaimPremiumEdit.setError(null);
        criticalDiseasesEdit.setError(null);
        eduLoanInterestEdit.setError(null);
        donations100Edit.setError(null);
        donations50Edit.setError(null);
        donations100LimitEdit.setError(null);
        donations50LimitEdit.setError(null);
        sbAccInterestEdit.setError(null);
        fdrdInterestEdit.setError(null);
        homeLoanInterestSelfEdit.setError(null);
        electricVehicleLoanInterestEdit.setError(null);
        othersEdit.setError(null);
    }
}
