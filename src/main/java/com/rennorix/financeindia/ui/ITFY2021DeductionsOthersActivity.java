/*
 * Shows the form for other deductions and taxes already paid for one financial year, restoring
 * each stored value when the screen is created. Plain amounts go straight into EditTexts, while
 * the disability, first-home and electric-vehicle answers are dropdown positions. The first-home
 * answer also decides which of two sub-layouts is inflated into a container, and only after that
 * can the sub-layout's spinners be found and restored. Listeners for the first-home and
 * electric-vehicle dropdowns are attached before any data is loaded, and dataLoaded turns true
 * just before those two dropdowns get their stored positions.
 */
package com.rennorix.financeindia.ui;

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

import app.database.TaxDatabaseHelper;
import app.listeners.DeductionsOthers2021SpinnerListener;
import app.listeners.ITFY2021DeductionsOthersClickListener;
import model.DeductionsOthers;

import java.math.BigDecimal;

public class ITFY2021DeductionsOthersActivity extends AppCompatActivity {

    public static final int UNSET_VALUE = 0;

    public EditText mediclaimFamilyInput;
    public EditText mediclaimParentsInput;
    public EditText preventiveCheckupInput;
    public Spinner selfDisabledSpinner;
    public Spinner selfDisabledSevereSpinner;
    public Spinner dependentsDisabledSpinner;
    public Spinner dependentsDisabledSevereSpinner;
    public EditText criticalDiseasesInput;
    public EditText eduLoanInterestInput;
    public EditText donations100Input;
    public EditText donations50Input;
    public EditText donations100LimitInput;
    public EditText donations50LimitInput;
    public EditText sbAccountInterestInput;
    public EditText fdrdInterestInput;
    public EditText homeLoanInterestInput;
    public Spinner firstHomeSpinner;

    /**
     * Holds the first-home sub-layout; it is assigned only in onCreate, and only when the stored
     * first-home value is 0 or 1.
     */
    public LinearLayout firstHomeContainer;
    /**
     * Spinners from the section 80EE sub-layout; they stay null unless onCreate inflates that
     * sub-layout, which it does when the stored first-home value is 1.
     */
    public Spinner firstHomePeriodSpinner;
    public Spinner firstHomeCostSpinner;
    public Spinner firstHomeLoanSpinner;
    /**
     * Spinners from the section 80EEA sub-layout, looked up only after that sub-layout is inflated
     * for a stored first-home value of 0.
     */
    public Spinner firstHomePeriodSec80eeaSpinner;
    public Spinner firstHomeCostSec80eeaSpinner;
    public Spinner electricVehicleSpinner;
    public EditText electricVehicleLoanInterestInput;
    public EditText paidProfessionalTaxInput;
    public EditText paidTdsInput;
    public EditText othersInput;

    public TaxDatabaseHelper repository;
    public String financialYear;

    /**
     * False until onCreate has filled the plain amount fields. It is public, so code handed this
     * activity, such as the spinner listeners, can tell whether the initial load has reached the
     * two conditional dropdowns.
     */
    public boolean dataLoaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2021_deductions_others);

        //Request Ad Loading
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Initialize views
        mediclaimFamilyInput = findViewById(R.id.editITDeductionMediclaimPremiumFamily);
        mediclaimParentsInput = findViewById(R.id.editITDeductionMediclaimPremiumParents);
        preventiveCheckupInput = findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);

        selfDisabledSpinner = findViewById(R.id.spinnerITDeductionSelfDisabled);
        selfDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
        dependentsDisabledSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabled);
        dependentsDisabledSevereSpinner = findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);

        criticalDiseasesInput = findViewById(R.id.editITDeductionCriticalDiseases);
        eduLoanInterestInput = findViewById(R.id.editITDeductionEduLoanInterest);

        donations100Input = findViewById(R.id.editITDeductionDonations100Percent);
        donations50Input = findViewById(R.id.editITDeductionDonations50Percent);
        donations100LimitInput = findViewById(R.id.editITDeductionDonations100PercentWithLimit);
        donations50LimitInput = findViewById(R.id.editITDeductionDonations50PercentWithLimit);
        sbAccountInterestInput = findViewById(R.id.editITDeductionSBAccInterest);
        fdrdInterestInput = findViewById(R.id.editITDeductionFDRDInterest);
        homeLoanInterestInput = findViewById(R.id.editITDeductionHomeLoanInterestSelf);

        firstHomeSpinner = findViewById(R.id.spinnerITDeductionFirstHome);
        // The second argument is 1 for the first-home dropdown and 0 for the electric-vehicle
        // dropdown. Both listeners are attached before loading, so the stored selections set later
        // in onCreate can reach them.
        firstHomeSpinner.setOnItemSelectedListener(new DeductionsOthers2021SpinnerListener(this, 1));

        electricVehicleSpinner = findViewById(R.id.spinnerITDeductionElectricVehicle);
        electricVehicleLoanInterestInput = findViewById(R.id.editITDeductionElectricVehicleLoanInterest);
        electricVehicleSpinner.setOnItemSelectedListener(new DeductionsOthers2021SpinnerListener(this, 0));

        paidProfessionalTaxInput = findViewById(R.id.editITTaxPaidPT);
        paidTdsInput = findViewById(R.id.editITTaxPaidTDS);
        othersInput = findViewById(R.id.editITDeductionOthers);

        //Initialize click listeners
        MaterialButton buttonReset = findViewById(R.id.buttonITDeductionOthersReset);
        // Reset gets 0 and save gets 1 in the same listener class.
        buttonReset.setOnClickListener(new ITFY2021DeductionsOthersClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITDeductionOthersSave);
        buttonSave.setOnClickListener(new ITFY2021DeductionsOthersClickListener(this, 1));

        //Load data from database
        DeductionsOthers data = repository.loadDeductionsOthers(financialYear);
        // An amount equal to zero, including one stored with scale such as 0.00, leaves its field
        // empty. Any other value is shown through BigDecimal.toString, so 25000 appears as
        // "25000".
        if (data.mediclaimPremiumFamily.compareTo(BigDecimal.ZERO) != 0)
            mediclaimFamilyInput.setText(data.mediclaimPremiumFamily.toString());
        if (data.mediclaimPremiumParents.compareTo(BigDecimal.ZERO) != 0)
            mediclaimParentsInput.setText(data.mediclaimPremiumParents.toString());
        if (data.preventiveHealthCheckupCost.compareTo(BigDecimal.ZERO) != 0)
            preventiveCheckupInput.setText(data.preventiveHealthCheckupCost.toString());
        // Disability answers are dropdown positions and are applied without a check, since
        // position 0 is a valid choice rather than a missing amount.
        selfDisabledSpinner.setSelection(data.selfDisabled);
        selfDisabledSevereSpinner.setSelection(data.selfDisabledSevere);
        dependentsDisabledSpinner.setSelection(data.dependentsDisabled);
        dependentsDisabledSevereSpinner.setSelection(data.dependentsDisabledSevere);
        if (data.criticalDiseases.compareTo(BigDecimal.ZERO) != 0)
            criticalDiseasesInput.setText(data.criticalDiseases.toString());
        if (data.eduLoanInterest.compareTo(BigDecimal.ZERO) != 0)
            eduLoanInterestInput.setText(data.eduLoanInterest.toString());
        if (data.donations100Percent.compareTo(BigDecimal.ZERO) != 0)
            donations100Input.setText(data.donations100Percent.toString());
        if (data.donations50Percent.compareTo(BigDecimal.ZERO) != 0)
            donations50Input.setText(data.donations50Percent.toString());
        if (data.donations100PercentWithLimit.compareTo(BigDecimal.ZERO) != 0)
            donations100LimitInput.setText(data.donations100PercentWithLimit.toString());
        if (data.donations50PercentWithLimit.compareTo(BigDecimal.ZERO) != 0)
            donations50LimitInput.setText(data.donations50PercentWithLimit.toString());
        if (data.sbAccInterest.compareTo(BigDecimal.ZERO) != 0)
            sbAccountInterestInput.setText(data.sbAccInterest.toString());
        if (data.fdrdInterest.compareTo(BigDecimal.ZERO) != 0)
            fdrdInterestInput.setText(data.fdrdInterest.toString());
        if (data.homeLoanInterestSelf.compareTo(BigDecimal.ZERO) != 0)
            homeLoanInterestInput.setText(data.homeLoanInterestSelf.toString());

        // Set after the amount fields are filled and before the first-home and electric-vehicle
        // dropdowns receive their stored positions, which separates the plain fields from the
        // selections that drive the conditional sections.
        dataLoaded = true;

        //Sets proper views for the selections
        firstHomeSpinner.setSelection(data.firstHome);
        // A stored value of 1 shows the section 80EE layout with period, cost and loan dropdowns,
        // and 0 shows the section 80EEA layout with period and cost dropdowns. For any other value
        // neither branch runs, nothing is inflated here, and the section spinner fields stay null.
        if (data.firstHome == 1) {
            //Sets proper views for the selections
            firstHomeContainer = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            // Clearing the container first makes sure it holds only the one sub-layout being
            // added, whatever it held before.
            firstHomeContainer.removeAllViews();
            // Inflating against the container with attachToRoot false gives the view the
            // container's layout parameters, and the next line does the add. The addView must come
            // before the findViewById calls below, because the activity only finds views already
            // in its hierarchy.
            View inflated = getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80ee, firstHomeContainer, false);
            firstHomeContainer.addView(inflated);

            firstHomePeriodSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriod);
            firstHomeCostSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCost);
            firstHomeLoanSpinner = findViewById(R.id.spinnerITDeductionFirstHomeLoan);

            // These positions are applied only in this branch, so the 80EEA values in the same
            // record are not applied while the 80EE layout is shown.
            firstHomePeriodSpinner.setSelection(data.firstHomePeriod);
            firstHomeCostSpinner.setSelection(data.firstHomeCost);
            firstHomeLoanSpinner.setSelection(data.firstHomeLoan);
        } else if (data.firstHome == 0) {
            //Sets proper views for the selections
            firstHomeContainer = findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
            firstHomeContainer.removeAllViews();
            View inflated = getLayoutInflater().inflate(R.layout.layout_it_deductions_first_home_buyer_section80eea, firstHomeContainer, false);
            firstHomeContainer.addView(inflated);

            firstHomePeriodSec80eeaSpinner = findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
            firstHomeCostSec80eeaSpinner = findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);

            // Mirrors the 80EE branch using the two 80EEA positions; the three 80EE values are not
            // applied in this case.
            firstHomePeriodSec80eeaSpinner.setSelection(data.firstHomePeriodSec80EEA);
            firstHomeCostSec80eeaSpinner.setSelection(data.firstHomeCostSec80EEA);
        }

        //Sets proper views for the selections
        electricVehicleSpinner.setSelection(data.electricVehicle);
        // The loan-interest input is in the main layout, so it exists either way, but it is filled
        // only when the stored answer is 1 and the amount is non-zero. With an answer of 0, a
        // stored amount is not shown.
        if (data.electricVehicle == 1) {
            if(data.electricVehicleLoanInterest.compareTo(BigDecimal.ZERO) != 0)
                electricVehicleLoanInterestInput.setText(data.electricVehicleLoanInterest.toString());
        }

        // Taxes already paid and the catch-all others amount follow the same rule as the earlier
        // amounts, where zero means an empty field.
        if (data.taxPaidPT.compareTo(BigDecimal.ZERO) != 0)
            paidProfessionalTaxInput.setText(data.taxPaidPT.toString());
        if (data.taxPaidTDS.compareTo(BigDecimal.ZERO) != 0)
            paidTdsInput.setText(data.taxPaidTDS.toString());
        if (data.others.compareTo(BigDecimal.ZERO) != 0)
            othersInput.setText(data.others.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year under the key onCreate reads first after recreation.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Removes error markers from the amount inputs, including the electric-vehicle interest field
     * whether or not it is filled; the dropdowns get no error handling here.
     */
    public final void clearErrors()
    {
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
        homeLoanInterestInput.setError(null);
        electricVehicleLoanInterestInput.setError(null);
        paidProfessionalTaxInput.setError(null);
        paidTdsInput.setError(null);
        othersInput.setError(null);
    }
}
