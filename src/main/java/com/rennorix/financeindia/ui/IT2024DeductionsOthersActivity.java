/*
 * Shows and edits the other-deductions record of one financial year. The year comes from an intent
 * extra, or from the saved state after recreation, and selects a record read through
 * TaxDatabaseHelper. onCreate binds every input and attaches spinner and button listeners, each
 * told its role by a mode number. It then fills the form from the record, leaving amount fields
 * empty where the stored value is zero. The first-home section is built from one of two
 * sub-layouts, chosen by the stored first-home option. clearErrors removes error marks from the
 * text inputs.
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

import app.listeners.It2024DeductionsOthersSpinnerListener;
import app.listeners.ItDeductionsOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

/**
 * Activity to enter other income tax deductions for a financial year
 */
public class IT2024DeductionsOthersActivity extends BaseActivity {

	public static final int initialTab = 0;
	/**
	 * This is the key for the record read in onCreate. It is written to the saved state so that a
	 * recreated activity gets the same year after the intent extra has been removed.
	 */
	public String financialYear;
	public EditText mediclaimFamilyInput;
	public EditText mediclaimParentsInput;
	public EditText preventiveCheckupInput;
	public Spinner selfDisabledSpinner;
        /**
         * Disability spinners are restored straight from integer fields of the stored record, so
         * their item order must match the stored codes.
         */
        public Spinner selfSevereDisabledSpinner;
        public Spinner dependentsDisabledSpinner;
        public Spinner dependentsSevereDisabledSpinner;
        public EditText criticalDiseasesInput;
	public EditText eduLoanInterestInput;
	public EditText donations100Input;
	public EditText donations50Input;
	public EditText donations100LimitInput;
	public EditText donations50LimitInput;
	public EditText sbAccountInterestInput;
	public EditText fdrdInterestInput;
	public EditText selfHomeLoanInterestInput;
	public Spinner firstHomeSpinner;
        /**
         * The container's children are replaced in onCreate with the Section 80EEA or 80EE
         * sub-layout. The five spinners below are looked up only after that, so those belonging to
         * the sub-layout not shown stay null.
         */
        public LinearLayout firstHomeLayout;
        public Spinner firstHomePeriodSpinner;
        public Spinner firstHomeCostSpinner;
        public Spinner firstHomeLoanSpinner;
        public Spinner sec80eeaPeriodSpinner;
        public Spinner sec80eeaCostSpinner;
        public Spinner electricVehicleSpinner;
	public EditText electricVehicleLoanInterestInput;
	public EditText othersInput;
	/**
	 * Set to true after the amounts and disability spinners are restored, and before the
	 * first-home and electric-vehicle spinners are set.
	 */
	public boolean dataLoaded;
	public TaxDatabaseHelper ITDeductionsOthersDb;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_2024_deductions_others);

		i4_2.loadBanner(findViewById(R.id.adView));
		// After recreation the saved bundle is used. On first launch getExtras() is dereferenced
		// directly, so the intent must carry extras.
		financialYear = savedInstanceState != null
				? savedInstanceState.getString("FINANCIAL_YEAR")
				: (getIntent().getExtras().getString("FINANCIAL_YEAR"));
		// The extra is removed once read, so later recreations depend on the value written in
		// onSaveInstanceState.
		getIntent().removeExtra("FINANCIAL_YEAR");
		ITDeductionsOthersDb = new TaxDatabaseHelper(this, 0);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		mediclaimFamilyInput = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
		mediclaimParentsInput = findViewById(R.id.editITDeductionMediclaimPremiumParents);
		preventiveCheckupInput = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);
		selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
		selfSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
		dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
		dependentsSevereDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);
		criticalDiseasesInput = findViewById(R.id.editITDeductionCriticalDiseases);
		eduLoanInterestInput = findViewById(R.id.editITDeductionEduLoanInterest);
		donations100Input = findViewById(R.id.editITDeductionDonations100Percent);
		donations50Input = findViewById(R.id.editITDeductionDonations50Percent);
		donations100LimitInput = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
		donations50LimitInput = findViewById(R.id.editITDeductionDonations50PercentWithLimit);
		sbAccountInterestInput = findViewById(R.id.editITDeductionSBAccInterest);
		fdrdInterestInput = findViewById(R.id.editITDeductionFDRDInterest);
		selfHomeLoanInterestInput = findViewById(R.id.editITDeductionHomeLoanInterestSelf);
		firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
		// The first-home spinner gets mode 1 of this listener and the electric-vehicle spinner
		// mode 0. Both hold this activity.
		firstHomeSpinner.setOnItemSelectedListener(new It2024DeductionsOthersSpinnerListener(this, 1));
		electricVehicleSpinner = findViewById(R.id.spinnerITDeductionElectricVehicle);
		electricVehicleLoanInterestInput = findViewById(R.id.editITDeductionElectricVehicleLoanInterest);
		electricVehicleSpinner.setOnItemSelectedListener(new It2024DeductionsOthersSpinnerListener(this, 0));
		othersInput = findViewById(R.id.editITDeductionOthers);
		MaterialButton buttonReset = findViewById(R.id.buttonITDeductionOthersReset);
		// Reset uses mode 0 and Save uses mode 1 of the same listener class.
		buttonReset.setOnClickListener(new ItDeductionsOthersClickListener(this, 0));
		MaterialButton buttonSave = findViewById(R.id.buttonITDeductionOthersSave);
		buttonSave.setOnClickListener(new ItDeductionsOthersClickListener(this, 1));
		// The record is used field by field without null checks. getDeductionsOthers must
		// therefore return an object with every BigDecimal field set, even for a year with nothing
		// stored.
		final Ledger2 itDeductionsOthersData = ITDeductionsOthersDb.getDeductionsOthers(financialYear);
		// compareTo is used instead of equals so that a zero of any scale counts as zero. For
		// example, 0.00 equals ZERO under compareTo but not under equals, so it also leaves the
		// field blank.
		if (!(itDeductionsOthersData.mediclaimPremiumFamily.compareTo(BigDecimal.ZERO) == 0)) {
			mediclaimFamilyInput.setText(itDeductionsOthersData.mediclaimPremiumFamily.toString());
		}
		if (!(itDeductionsOthersData.mediclaimPremiumParents.compareTo(BigDecimal.ZERO) == 0)) {
			mediclaimParentsInput.setText(itDeductionsOthersData.mediclaimPremiumParents.toString());
		}
		if (!(itDeductionsOthersData.preventiveHealthCheckupCost.compareTo(BigDecimal.ZERO) == 0)) {
			preventiveCheckupInput.setText(itDeductionsOthersData.preventiveHealthCheckupCost.toString());
		}
		// Stored integers are used directly as spinner positions.
		selfDisabledSpinner.setSelection(itDeductionsOthersData.selfPhysicalDisability);
                selfSevereDisabledSpinner.setSelection(itDeductionsOthersData.selfPhysicalDisabilitySevere);
                dependentsDisabledSpinner.setSelection(itDeductionsOthersData.dependentsPhysicalDisability);
                dependentsSevereDisabledSpinner.setSelection(itDeductionsOthersData.dependentsPhysicalDisabilitySevere);
		if (!(itDeductionsOthersData.medicalTreatmentCritical.compareTo(BigDecimal.ZERO) == 0)) {
			criticalDiseasesInput.setText(itDeductionsOthersData.medicalTreatmentCritical.toString());
		}
		if (!(itDeductionsOthersData.educationLoanInterest.compareTo(BigDecimal.ZERO) == 0)) {
			eduLoanInterestInput.setText(itDeductionsOthersData.educationLoanInterest.toString());
		}
		if (!(itDeductionsOthersData.donations100PercentAllowed.compareTo(BigDecimal.ZERO) == 0)) {
			donations100Input.setText(itDeductionsOthersData.donations100PercentAllowed.toString());
		}
		if (!(itDeductionsOthersData.donations50PercentAllowed.compareTo(BigDecimal.ZERO) == 0)) {
			donations50Input.setText(itDeductionsOthersData.donations50PercentAllowed.toString());
		}
		if (!(itDeductionsOthersData.donations100PercentAllowedWithLimit.compareTo(BigDecimal.ZERO) == 0)) {
			donations100LimitInput.setText(itDeductionsOthersData.donations100PercentAllowedWithLimit.toString());
		}
		if (!(itDeductionsOthersData.donations50PercentAllowedWithLimit.compareTo(BigDecimal.ZERO) == 0)) {
			donations50LimitInput.setText(itDeductionsOthersData.donations50PercentAllowedWithLimit.toString());
		}
		if (!(itDeductionsOthersData.savingsAccountInterest.compareTo(BigDecimal.ZERO) == 0)) {
			sbAccountInterestInput.setText(itDeductionsOthersData.savingsAccountInterest.toString());
		}
		if (!(itDeductionsOthersData.fdRdAccountInterest.compareTo(BigDecimal.ZERO) == 0)) {
			fdrdInterestInput.setText(itDeductionsOthersData.fdRdAccountInterest.toString());
		}
		if (!(itDeductionsOthersData.homeLoanInterestSelf.compareTo(BigDecimal.ZERO) == 0)) {
			selfHomeLoanInterestInput.setText(itDeductionsOthersData.homeLoanInterestSelf.toString());
		}
		dataLoaded = true;
		firstHomeSpinner.setSelection(itDeductionsOthersData.whenPurchasedFirstHome);
                int index = itDeductionsOthersData.whenPurchasedFirstHome;
                // Option 0 shows the Section 80EEA sub-layout with two spinners, and option 1 the
                // Section 80EE sub-layout with three. Any other value leaves the container as the
                // layout defines it, and none of those spinners is looked up.
                if (index == 0) {
                        firstHomeLayout = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        // Existing children are cleared first so the inflated sub-layout becomes
                        // the container's only child.
                        firstHomeLayout.removeAllViews();
                        // Inflated with attachToRoot false so the container's layout params are
                        // applied without attaching; it is added explicitly on the next line.
                        View sec80EEALayout = getLayoutInflater().inflate(R.layout.layout_it_2024_deductions_fhb_section80eea, firstHomeLayout, false);
                        firstHomeLayout.addView(sec80EEALayout);
                        // These ids exist only inside the sub-layout just added, so the lookup
                        // must come after addView.
                        sec80eeaPeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
                        sec80eeaCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
                        sec80eeaPeriodSpinner.setSelection(itDeductionsOthersData.fhb80eeaLoanAfter2019);
                        sec80eeaCostSpinner.setSelection(itDeductionsOthersData.fhb80eeaCostLt45Lakhs);
                } else if (index == 1) {
                        firstHomeLayout = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
                        firstHomeLayout.removeAllViews();
                        View sec80EELayout = getLayoutInflater().inflate(R.layout.layout_it_2024_deductions_fhb_section80ee, firstHomeLayout, false);
                        firstHomeLayout.addView(sec80EELayout);
                        firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
                        firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
                        firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);
                        firstHomePeriodSpinner.setSelection(itDeductionsOthersData.fhbLoanDuring2016);
                        firstHomeCostSpinner.setSelection(itDeductionsOthersData.fhbCostLt50Lakhs);
                        firstHomeLoanSpinner.setSelection(itDeductionsOthersData.fhbLoanLt35Lakhs);
                }
		electricVehicleSpinner.setSelection(itDeductionsOthersData.electricVehicleLoanAfter2019);
		// The interest is restored only when the electric-vehicle option is 1 and the amount is
		// non-zero. For any other option the field stays empty even if a value is stored.
		if (itDeductionsOthersData.electricVehicleLoanAfter2019 == 1 && !(itDeductionsOthersData.electricVehicleLoanInterest.compareTo(BigDecimal.ZERO) == 0)) {
			electricVehicleLoanInterestInput.setText(itDeductionsOthersData.electricVehicleLoanInterest.toString());
		}
		if (!(itDeductionsOthersData.otherDeductions.compareTo(BigDecimal.ZERO) == 0)) {
			othersInput.setText(itDeductionsOthersData.otherDeductions.toString());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", financialYear);
	}

	/**
	 * Passes null to setError on each text input listed, which removes any error mark shown.
	 * Spinners are not touched.
	 */
	public final void clearErrors() {
		mediclaimFamilyInput.setError(null);
		mediclaimParentsInput.setError(null);
		criticalDiseasesInput.setError(null);
		eduLoanInterestInput.setError(null);
		donations100Input.setError(null);
		donations50Input.setError(null);
		donations100LimitInput.setError(null);
		donations50LimitInput.setError(null);
		sbAccountInterestInput.setError(null);
		fdrdInterestInput.setError(null);
		selfHomeLoanInterestInput.setError(null);
		electricVehicleLoanInterestInput.setError(null);
		othersInput.setError(null);
	}
}
