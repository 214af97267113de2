/*
 * Shows the other-deductions form for one financial year: health insurance premiums, disability
 * choices, loan interest, donations, deposit interest, home-loan and first-home details, an
 * electric vehicle loan and a catch-all amount. onCreate binds the fixed fields and attaches
 * DeductionsOthersItemSelectedListener to the first-home and electric vehicle spinners. It wires
 * reset and save to DeductionsOthers2023Listener, then fills everything from the stored Ledger2.
 * The first-home section is built at runtime: one of two sub-layouts is inflated into a container
 * and its spinners are bound. The initialized flag becomes true after the text fields are filled
 * and before those two spinners get their stored selections.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Ledger2;

import app.listeners.DeductionsOthers2023Listener;
import app.listeners.DeductionsOthersItemSelectedListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2023DeductionsOthersActivity extends BaseActivity {

    /**
     * Mode for the reset listener; the save listener passes 1.
     */
    public static final int DEFAULT_STATE = 0;

    public EditText familyPremiumEdit, parentsPremiumEdit, preventiveCheckupCostEdit;
    /**
     * Spinners hold positions, restored from the ledger's count members rather than from text.
     */
    public Spinner selfDisabledSpinner, selfDisabledSevereSpinner, dependentsDisabledSpinner, dependentsDisabledSevereSpinner;
    public EditText criticalDiseasesEdit;
    public EditText eduLoanInterestEdit;
    public EditText donations100PercentEdit, donations50PercentEdit, donations100PercentLimitEdit, donations50PercentLimitEdit;
    public EditText sbAccInterestEdit, fdrdInterestEdit, homeLoanInterestSelfEdit;
    public Spinner firstHomeSpinner;
    public LinearLayout firstHomeLayout;
    /**
     * Bound only after the matching sub-layout is inflated. The 80EE variant fills the period,
     * cost and loan spinners; the 80EEA variant fills the two Sec80EEA spinners.
     */
    public Spinner firstHomePeriodSpinner, firstHomeCostSpinner, firstHomeLoanSpinner, firstHomePeriodSec80EEASpinner, firstHomeCostSec80EEASpinner;
    public Spinner electricVehicleSpinner;
    public EditText electricVehicleLoanInterestEdit;
    public EditText othersEdit;

    public TaxDatabaseHelper dbHelper;
    public String financialYear;
    /**
     * Set in onCreate after all text fields are filled and before the first-home and electric
     * vehicle spinners receive their stored selections.
     */
    public boolean initialized;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_deductions_others);

        i4_2.loadBanner(findViewById(R.id.adView));

        // Saved state comes first because the extra is removed below; a first launch needs the
        // FINANCIAL_YEAR extra in the intent.
        this.financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        // Passes 9, where the FY2022 screens pass 8.
        dbHelper = new TaxDatabaseHelper(this, 9);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        this.familyPremiumEdit = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        this.parentsPremiumEdit = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        this.preventiveCheckupCostEdit = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);

        this.selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        this.selfDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
        this.dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        this.dependentsDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);

        this.criticalDiseasesEdit = findViewById(R.id.editITDeductionCriticalDiseases);
        this.eduLoanInterestEdit = findViewById(R.id.editITDeductionEduLoanInterest);

        this.donations100PercentEdit = findViewById(R.id.editITDeductionDonations100Percent);
        this.donations50PercentEdit = findViewById(R.id.editITDeductionDonations50Percent);
        this.donations100PercentLimitEdit = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
        this.donations50PercentLimitEdit = findViewById(R.id.editITDeductionDonations50PercentWithLimit);

        this.sbAccInterestEdit = findViewById(R.id.editITDeductionSBAccInterest);
        this.fdrdInterestEdit = findViewById(R.id.editITDeductionFDRDInterest);
        this.homeLoanInterestSelfEdit = findViewById(R.id.editITDeductionHomeLoanInterestSelf);
        this.firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        // Mode 1 on the item listener is for the first-home spinner; mode 0 below is for the
        // electric vehicle spinner.
        this.firstHomeSpinner.setOnItemSelectedListener(new DeductionsOthersItemSelectedListener(this, 1));

        this.electricVehicleSpinner = findViewById(R.id.spinnerITDeductionElectricVehicle);
        this.electricVehicleLoanInterestEdit = findViewById(R.id.editITDeductionElectricVehicleLoanInterest);
        this.electricVehicleSpinner.setOnItemSelectedListener(new DeductionsOthersItemSelectedListener(this, 0));

        this.othersEdit = findViewById(R.id.editITDeductionOthers);

        MaterialButton btnReset = findViewById(R.id.buttonITDeductionOthersReset);
        btnReset.setOnClickListener(new DeductionsOthers2023Listener(this, DEFAULT_STATE));

        MaterialButton btnSave = findViewById(R.id.buttonITDeductionOthersSave);
        btnSave.setOnClickListener(new DeductionsOthers2023Listener(this, 1));

        // Ledger2 members map by position. The three balances fill the premium and checkup fields,
        // countD to countG the disability spinners and amountH to amountR the text fields. scale
        // picks the first-home choice, countS to countW fill its sub-spinners, countJ and amountK
        // the vehicle, and amountY the others field.
        Ledger2 ledger2 = dbHelper.loadDeductionsOthersB(financialYear);

        // compareTo ignores scale, so a stored 0 or 0.00 both leave the field empty.
        if (ledger2.openingBalance.compareTo(BigDecimal.ZERO) != 0) {
            this.familyPremiumEdit.setText(ledger2.openingBalance.toString());
        }
        if (ledger2.closingBalance.compareTo(BigDecimal.ZERO) != 0) {
            this.parentsPremiumEdit.setText(ledger2.closingBalance.toString());
        }
        if (ledger2.netBalance.compareTo(BigDecimal.ZERO) != 0) {
            this.preventiveCheckupCostEdit.setText(ledger2.netBalance.toString());
        }
        this.selfDisabledSpinner.setSelection(ledger2.countD);
        this.selfDisabledSevereSpinner.setSelection(ledger2.countE);
        this.dependentsDisabledSpinner.setSelection(ledger2.countF);
        this.dependentsDisabledSevereSpinner.setSelection(ledger2.countG);
        if (ledger2.amountH.compareTo(BigDecimal.ZERO) != 0) {
            this.criticalDiseasesEdit.setText(ledger2.amountH.toString());
        }
        if (ledger2.amountI.compareTo(BigDecimal.ZERO) != 0) {
            this.eduLoanInterestEdit.setText(ledger2.amountI.toString());
        }
        if (ledger2.amountL.compareTo(BigDecimal.ZERO) != 0) {
            this.donations100PercentEdit.setText(ledger2.amountL.toString());
        }
        if (ledger2.amountM.compareTo(BigDecimal.ZERO) != 0) {
            this.donations50PercentEdit.setText(ledger2.amountM.toString());
        }
        if (ledger2.amountN.compareTo(BigDecimal.ZERO) != 0) {
            this.donations100PercentLimitEdit.setText(ledger2.amountN.toString());
        }
        if (ledger2.amountO.compareTo(BigDecimal.ZERO) != 0) {
            this.donations50PercentLimitEdit.setText(ledger2.amountO.toString());
        }
        if (ledger2.amountP.compareTo(BigDecimal.ZERO) != 0) {
            this.sbAccInterestEdit.setText(ledger2.amountP.toString());
        }
        if (ledger2.amountQ.compareTo(BigDecimal.ZERO) != 0) {
            this.fdrdInterestEdit.setText(ledger2.amountQ.toString());
        }
        if (ledger2.amountR.compareTo(BigDecimal.ZERO) != 0) {
            this.homeLoanInterestSelfEdit.setText(ledger2.amountR.toString());
        }

        // Placed after the text fields are filled and before the spinner selections below.
        initialized = true;

        // scale chooses the variant: 0 inflates the Section 80EEA layout, 1 the Section 80EE
        // layout. Any other value inflates nothing and leaves the sub-spinner fields unset.
        this.firstHomeSpinner.setSelection(ledger2.scale);

        if (ledger2.scale == 0) {
            // Section 80EEA details
            this.firstHomeLayout = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            // Clearing first means the container holds only this variant, even if views were
            // already added.
            firstHomeLayout.removeAllViews();
            // attachToRoot is false, so the addView below attaches it exactly once. The spinners
            // can be found with findViewById only after addView puts them in the activity's view
            // tree.
            View v = getLayoutInflater().inflate(R.layout.layout_it_fy2023_deductions_fhb_section80eea, this.firstHomeLayout, false);
            firstHomeLayout.addView(v);

            this.firstHomePeriodSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
            this.firstHomeCostSec80EEASpinner = findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);

            // countV and countW apply only to this variant; countS to countU are not used on this
            // path.
            this.firstHomePeriodSec80EEASpinner.setSelection(ledger2.countV);
            this.firstHomeCostSec80EEASpinner.setSelection(ledger2.countW);
        } else if (ledger2.scale == 1) {
            // Section 80EE details
            this.firstHomeLayout = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            firstHomeLayout.removeAllViews();
            View v = getLayoutInflater().inflate(R.layout.layout_it_fy2023_deductions_fhb_section80ee, this.firstHomeLayout, false);
            firstHomeLayout.addView(v);

            this.firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
            this.firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
            this.firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);

            // countS to countU apply only here; countV and countW are not used on this path.
            this.firstHomePeriodSpinner.setSelection(ledger2.countS);
            this.firstHomeCostSpinner.setSelection(ledger2.countT);
            this.firstHomeLoanSpinner.setSelection(ledger2.countU);
        }

        this.electricVehicleSpinner.setSelection(ledger2.countJ);

        // The loan interest is filled only when countJ is 1 and the amount is non-zero; for any
        // other vehicle selection a stored amountK is not shown.
        if (ledger2.countJ == 1) {
            if (ledger2.amountK.compareTo(BigDecimal.ZERO) != 0) {
                this.electricVehicleLoanInterestEdit.setText(ledger2.amountK.toString());
            }
        }

        if (ledger2.amountY.compareTo(BigDecimal.ZERO) != 0) {
            this.othersEdit.setText(ledger2.amountY.toString());
        }
    }

    /**
     * Removes the error mark from thirteen of the text inputs. It uses fields bound in onCreate,
     * so it must not run before onCreate.
     */
    public final void clearErrors() {
        this.familyPremiumEdit.setError(null);
        this.parentsPremiumEdit.setError(null);
        this.criticalDiseasesEdit.setError(null);
        this.eduLoanInterestEdit.setError(null);
        this.donations100PercentEdit.setError(null);
        this.donations50PercentEdit.setError(null);
        this.donations100PercentLimitEdit.setError(null);
        this.donations50PercentLimitEdit.setError(null);
        this.sbAccInterestEdit.setError(null);
        this.fdrdInterestEdit.setError(null);
        this.homeLoanInterestSelfEdit.setError(null);
        this.electricVehicleLoanInterestEdit.setError(null);
        this.othersEdit.setError(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year for recreation, since the intent extra was removed in onCreate.
        outState.putString("FINANCIAL_YEAR", this.financialYear);
    }
}
