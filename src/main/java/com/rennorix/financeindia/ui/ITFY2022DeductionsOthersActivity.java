/*
 * Shows and edits the other deductions of one financial year. onCreate takes the year, opens
 * TaxDatabaseHelper with 8 and binds the fields. It attaches FhbSectionSpinnerListener to the
 * first-home spinner with 1 and to the electric-vehicle spinner with 0, and
 * ITFY2022DeductionsOthersClickListener to reset with 0 and save with 1. It then fills the form
 * from the Ledger2 record of loadDeductionsOthersF, sets dataLoaded, and builds the first-home
 * sub-form that matches the stored choice. Listeners get this activity, so they share its public
 * fields, formStore and dataLoaded.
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

import app.listeners.FhbSectionSpinnerListener;
import app.listeners.ITFY2022DeductionsOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2022DeductionsOthersActivity extends BaseActivity {

  public static final int INITIAL_SELECTION = 0;

  /**
   * Public so the listeners, which receive this activity, can reach them; each is null until
   * onCreate binds it.
   */
  public EditText familyMediclaimPremiumField;
  public EditText parentsMediclaimPremiumField;
  public EditText preventiveHealthCheckupField;

  public Spinner selfDisabledSpinner;
  public Spinner selfSevereDisabledSpinner;
  public Spinner  dependentsDisabledSpinner;
  public Spinner  dependentsSevereDisabledSpinner;
  public EditText criticalDiseasesField;
  public EditText eduLoanInterestField;
  public EditText donations100PercentField;
  public EditText donations50PercentField;
  public EditText donations100PercentLimitField;
  public EditText donations50PercentLimitField;
  public EditText sbAccInterestField;
  public EditText fdrInterestField;
  public EditText selfHomeLoanInterestField;
  public Spinner firstHomeSpinner;
  /**
   * Holds whichever first-home sub-form is shown. It is assigned only in the switch in onCreate,
   * so it stays null when the stored choice is neither 0 nor 1.
   */
  public LinearLayout firstHomeContainer;
  /**
   * The three 80EE spinners are set only when case 1 builds their sub-form, and the 80EEA pair
   * below only for case 0, so after onCreate at most one group is non-null.
   */
  public Spinner firstHomePeriodSpinner;
  public Spinner firstHomeCostSpinner;
  public Spinner firstHomeLoanSpinner;
  public Spinner firstHomePeriodSec80EEASpinner;
  public Spinner firstHomeCostSec80EEASpinner;
  public Spinner electricVehicleSpinner;
  public EditText electricVehicleLoanInterestField;
  public EditText othersField;

  public TaxDatabaseHelper formStore;
  /**
   * False until the plain fields hold their stored values. It turns true just before the
   * first-home and electric-vehicle spinners get their stored positions, and any code holding the
   * activity can read it.
   */
  public boolean dataLoaded;
  public String financialYear;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_it_fy2022_deductions_others);
    i4_2.loadBanner(this.findViewById(R.id.adView));

    // Saved state comes first, then the intent extra. getExtras() is null when the intent has no
    // extras, and this throws. The extra is dropped in both cases, so the saved bundle carries the
    // year across re-creation.
    this.financialYear = savedInstanceState != null
        ? savedInstanceState.getString("FINANCIAL_YEAR")
        : getIntent().getExtras().getString("FINANCIAL_YEAR");
    getIntent().removeExtra("FINANCIAL_YEAR");

    this.formStore = new TaxDatabaseHelper(this, 8);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setToolbar(toolbar);

    this.familyMediclaimPremiumField = this.findViewById(R.id.editITDeductionMediclaimPremiumFamily);
    this.parentsMediclaimPremiumField = this.findViewById(R.id.editITDeductionMediclaimPremiumParents);
    this.preventiveHealthCheckupField = this.findViewById(R.id.editITDeductionPreventiveHealthCheckupCost);
    this.selfDisabledSpinner = this.findViewById(R.id.spinnerITDeductionSelfDisabled);
    this.selfSevereDisabledSpinner = this.findViewById(R.id.spinnerITDeductionSelfDisabledSevere);
    this.dependentsDisabledSpinner = this.findViewById(R.id.spinnerITDeductionDependentsDisabled);
    this.dependentsSevereDisabledSpinner = this.findViewById(R.id.spinnerITDeductionDependentsDisabledSevere);
    this.criticalDiseasesField = this.findViewById(R.id.editITDeductionCriticalDiseases);
    this.eduLoanInterestField = this.findViewById(R.id.editITDeductionEduLoanInterest);
    this.donations100PercentField = this.findViewById(R.id.editITDeductionDonations100Percent);
    this.donations50PercentField = this.findViewById(R.id.editITDeductionDonations50Percent);
    this.donations100PercentLimitField = this.findViewById(R.id.editITDeductionDonations100PercentWithLimit);
    this.donations50PercentLimitField = this.findViewById(R.id.editITDeductionDonations50PercentWithLimit);
    this.sbAccInterestField = this.findViewById(R.id.editITDeductionSBAccInterest);
    this.fdrInterestField = this.findViewById(R.id.editITDeductionFDRDInterest);
    this.selfHomeLoanInterestField = this.findViewById(R.id.editITDeductionHomeLoanInterestSelf);
    this.firstHomeSpinner = this.findViewById(R.id.spinnerITDeductionFirstHome);

    // Attached here, before the stored position is set further down, so the listener is already in
    // place when that selection is applied.
    this.firstHomeSpinner.setOnItemSelectedListener(new FhbSectionSpinnerListener(this, 1));

    this.electricVehicleSpinner = this.findViewById(R.id.spinnerITDeductionElectricVehicle);
    this.electricVehicleLoanInterestField = this.findViewById(R.id.editITDeductionElectricVehicleLoanInterest);

    this.electricVehicleSpinner.setOnItemSelectedListener(new FhbSectionSpinnerListener(this, 0));

    this.othersField = this.findViewById(R.id.editITDeductionOthers);

    MaterialButton resetButton = this.findViewById(R.id.buttonITDeductionOthersReset);
    resetButton.setOnClickListener(new ITFY2022DeductionsOthersClickListener(this, 0));
    MaterialButton saveButton = this.findViewById(R.id.buttonITDeductionOthersSave);
    saveButton.setOnClickListener(new ITFY2022DeductionsOthersClickListener(this, 1));

    // Ledger2 members map onto fields by position, not by name. openingBalance, closingBalance and
    // netBalance fill the three health fields, countD to countG the four disability spinners, and
    // amountH to amountR the text fields in order. scale holds the first-home choice, countS to
    // countW its sub-form spinners, countJ and amountK the electric vehicle, and amountY the
    // others field.
    Ledger2 ledger2 = formStore.loadDeductionsOthersF(this.financialYear);

    // A zero amount leaves its field blank. compareTo treats 0 and 0.00 alike, so either counts as
    // empty.
    if(ledger2.openingBalance.compareTo(BigDecimal.ZERO)!=0)
      this.familyMediclaimPremiumField.setText(ledger2.openingBalance.toString());
    if(ledger2.closingBalance.compareTo(BigDecimal.ZERO)!=0)
      this.parentsMediclaimPremiumField.setText(ledger2.closingBalance.toString());
    if(ledger2.netBalance.compareTo(BigDecimal.ZERO)!=0)
      this.preventiveHealthCheckupField.setText(ledger2.netBalance.toString());
    // Positions are set even when zero, unlike the amounts, because 0 is itself a spinner
    // position.
    this.selfDisabledSpinner.setSelection(ledger2.countD);
    this.selfSevereDisabledSpinner.setSelection(ledger2.countE);
    this.dependentsDisabledSpinner.setSelection(ledger2.countF);
    this.dependentsSevereDisabledSpinner.setSelection(ledger2.countG);
    if(ledger2.amountH.compareTo(BigDecimal.ZERO)!=0)
      this.criticalDiseasesField.setText(ledger2.amountH.toString());
    if(ledger2.amountI.compareTo(BigDecimal.ZERO)!=0)
      this.eduLoanInterestField.setText(ledger2.amountI.toString());
    if(ledger2.amountL.compareTo(BigDecimal.ZERO)!=0)
      this.donations100PercentField.setText(ledger2.amountL.toString());
    if(ledger2.amountM.compareTo(BigDecimal.ZERO)!=0)
      this.donations50PercentField.setText(ledger2.amountM.toString());
    if(ledger2.amountN.compareTo(BigDecimal.ZERO)!=0)
      this.donations100PercentLimitField.setText(ledger2.amountN.toString());
    if(ledger2.amountO.compareTo(BigDecimal.ZERO)!=0)
      this.donations50PercentLimitField.setText(ledger2.amountO.toString());
    if(ledger2.amountP.compareTo(BigDecimal.ZERO)!=0)
      this.sbAccInterestField.setText(ledger2.amountP.toString());
    if(ledger2.amountQ.compareTo(BigDecimal.ZERO)!=0)
      this.fdrInterestField.setText(ledger2.amountQ.toString());
    if(ledger2.amountR.compareTo(BigDecimal.ZERO)!=0)
      this.selfHomeLoanInterestField.setText(ledger2.amountR.toString());


    // Set after the plain fields are filled and before the two listened spinners get their
    // positions; moving it changes what the flag reads while those selections are applied.
    this.dataLoaded = true;

    this.firstHomeSpinner.setSelection(ledger2.scale);
    // inflate the section 80EEA or 80EE sub-form for the saved first-home choice
    switch (ledger2.scale){
      // Case 0 builds the 80EEA layout with two spinners. removeAllViews first keeps a single
      // sub-form in the container. The view is inflated with attachToRoot false, so it takes the
      // container's layout params, and it is then added. Only after addView can findViewById on
      // the activity find its spinners.
      case 0 : this.firstHomeContainer = this.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
               this.firstHomeContainer.removeAllViews();
               View view0 = this.getLayoutInflater().inflate(R.layout.layout_it_fy2022_deductions_fhb_section80eea, this.firstHomeContainer, false);
               this.firstHomeContainer.addView(view0);
               this.firstHomePeriodSec80EEASpinner = this.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
               this.firstHomeCostSec80EEASpinner = this.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);

               firstHomePeriodSec80EEASpinner.setSelection(ledger2.countV);
               firstHomeCostSec80EEASpinner.setSelection(ledger2.countW);

               break;

      // Case 1 builds the 80EE layout with three spinners, in the same steps as case 0. Any other
      // scale value builds nothing and leaves the container and all five sub-form spinner fields
      // null.
      case 1 : this.firstHomeContainer = this.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
               this.firstHomeContainer.removeAllViews();
               View view1 = this.getLayoutInflater().inflate(R.layout.layout_it_fy2022_deductions_fhb_section80ee, this.firstHomeContainer, false);
               this.firstHomeContainer.addView(view1);
               this.firstHomePeriodSpinner = this.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
               this.firstHomeCostSpinner = this.findViewById(R.id.spinnerITDeductionFirstHomeCost);
               this.firstHomeLoanSpinner = this.findViewById(R.id.spinnerITDeductionFirstHomeLoan);

               firstHomePeriodSpinner.setSelection(ledger2.countS);
               firstHomeCostSpinner.setSelection(ledger2.countT);
               firstHomeLoanSpinner.setSelection(ledger2.countU);
               break;
    }

    this.electricVehicleSpinner.setSelection(ledger2.countJ);
    // The loan interest is shown only when position 1 is stored; for any other position a nonzero
    // amountK is not written to the field.
    if(ledger2.countJ == 1){
      if(ledger2.amountK.compareTo(BigDecimal.ZERO)!=0)
        this.electricVehicleLoanInterestField.setText(ledger2.amountK.toString());
    }

    if(ledger2.amountY.compareTo(BigDecimal.ZERO)!=0)
      this.othersField.setText(ledger2.amountY.toString());

  }

  /**
   * Clears the error mark on each text field listed here, leaving their text and every spinner
   * position unchanged; it needs onCreate to have bound them.
   */
  public final void clearErrors() {
    this.familyMediclaimPremiumField.setError(null);
    this.parentsMediclaimPremiumField.setError(null);
    this.criticalDiseasesField.setError(null);
    this.eduLoanInterestField.setError(null);
    this.donations100PercentField.setError(null);
    this.donations50PercentField.setError(null);
    this.donations100PercentLimitField.setError(null);
    this.donations50PercentLimitField.setError(null);
    this.sbAccInterestField.setError(null);
    this.fdrInterestField.setError(null);
    this.selfHomeLoanInterestField.setError(null);
    this.electricVehicleLoanInterestField.setError(null);
    this.othersField.setError(null);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Puts the year under the key onCreate reads; this is the only copy that survives re-creation,
    // since the intent extra was removed.
    outState.putString("FINANCIAL_YEAR", this.financialYear);
  }
}
