/*
 * Shows and edits the section 80C deductions of one financial year as twenty amount fields.
 * onCreate takes the year from saved state or the intent extra, opens TaxDatabaseHelper with 8 and
 * binds the fields. It wires reset and save to Deductions80cClickListener with 0 and 1 and this
 * activity. Each field is filled from one member of the Totals3 record that readDeductions80cAlt9
 * returns, and zero amounts are left blank. onSaveInstanceState keeps the year for re-creation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Totals3;

import app.listeners.Deductions80cClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2022DeductionsSection80cActivity extends BaseActivity {

  public static final int INITIAL_SELECTION = 0;


  /**
   * Public so the click listener, which receives this activity, can reach them; each is null until
   * onCreate binds it.
   */
  public EditText epfField;
  public EditText vpfField;
  public EditText ppfField;
  public EditText ssaField;
  public EditText elssField;
  public EditText nscField;
  public EditText scssField;
  public EditText fiveYearFdField;
  public EditText ulipField;
  public EditText licField;
  public EditText pensionPlanField;
  public EditText tuitionFeesField;
  public EditText npsEmployeeField;
  public EditText npsTier2Field;
  public EditText apsField;
  public EditText npsEmployerField;
  public EditText npsAdditionalField;
  public EditText homeLoanPrincipalField;
  public EditText othersField;
  public EditText apsAdditionalField;

  public TaxDatabaseHelper formStore;
  public String financialYear;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_it_fy2022_deductions_section80c);
    i4_2.loadBanner(this.findViewById(R.id.adView));

    // A restored bundle wins over the intent. If the intent has no extras, getExtras() is null and
    // this line throws. The extra is removed on every creation, so after the first one the year
    // lives only in this field and the saved bundle.
    this.financialYear = savedInstanceState != null
        ? savedInstanceState.getString("FINANCIAL_YEAR")
        : getIntent().getExtras().getString("FINANCIAL_YEAR");
    getIntent().removeExtra("FINANCIAL_YEAR");

    // The 2022 screens pass 8 here and the 2021 screens pass 7. The helper must exist before the
    // read below.
    this.formStore = new TaxDatabaseHelper(this, 8);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setToolbar(toolbar);

    this.epfField = this.findViewById(R.id.editITDeduction80cEPF);
    this.vpfField = this.findViewById(R.id.editITDeduction80cVPF);
    this.ppfField = this.findViewById(R.id.editITDeduction80cPPF);
    this.ssaField = this.findViewById(R.id.editITDeduction80cSSA);
    this.elssField = this.findViewById(R.id.editITDeduction80cELSS);
    this.nscField = this.findViewById(R.id.editITDeduction80cNSC);
    this.scssField = this.findViewById(R.id.editITDeduction80cSCSS);
    this.fiveYearFdField = this.findViewById(R.id.editITDeduction80cFiveYearsFD);
    this.ulipField = this.findViewById(R.id.editITDeduction80cULIP);
    this.licField = this.findViewById(R.id.editITDeduction80cLIC);
    this.pensionPlanField = this.findViewById(R.id.editITDeduction80cPensionPlan);
    this.tuitionFeesField = this.findViewById(R.id.editITDeduction80cTuitionFees);
    this.npsEmployeeField = this.findViewById(R.id.editITDeduction80cNPSEmployee);
    this.npsTier2Field = this.findViewById(R.id.editITDeduction80cNPSTier2);
    this.apsField = this.findViewById(R.id.editITDeduction80cAPS);
    this.npsEmployerField = this.findViewById(R.id.editITDeduction80cNPSEmployer);
    this.npsAdditionalField = this.findViewById(R.id.editITDeduction80cNPSAdditional);
    this.homeLoanPrincipalField = this.findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
    this.othersField = this.findViewById(R.id.editITDeduction80cOthers);
    this.apsAdditionalField = this.findViewById(R.id.editITDeduction80cAPSAdditional);

    MaterialButton resetButton = this.findViewById(R.id.buttonITDeduction80cReset);
    resetButton.setOnClickListener(new Deductions80cClickListener(this, 0));
    MaterialButton saveButton = this.findViewById(R.id.buttonITDeduction80cSave);
    saveButton.setOnClickListener(new Deductions80cClickListener(this, 1));

    // Totals3 members pair with fields by order, not by name: cost goes to EPF, value to VPF,
    // income to PPF, and so on through net to others and gain to the additional APS field. A
    // change on either side must keep this pairing.
    Totals3 totals3 = formStore.readDeductions80cAlt9(this.financialYear);

    // Each amount is written only when compareTo finds it nonzero, so 0, 0.0 and 0.00 all leave
    // the field empty. A value such as 150000.00 is written as 150000.00, with its scale kept.
    if(totals3.cost.compareTo(BigDecimal.ZERO)!=0)
      this.epfField.setText(totals3.cost.toString());
    if(totals3.value.compareTo(BigDecimal.ZERO)!=0)
      this.vpfField.setText(totals3.value.toString());
    if(totals3.income.compareTo(BigDecimal.ZERO)!=0)
      this.ppfField.setText(totals3.income.toString());
    if(totals3.expense.compareTo(BigDecimal.ZERO)!=0)
      this.ssaField.setText(totals3.expense.toString());
    if(totals3.profit.compareTo(BigDecimal.ZERO)!=0)
      this.elssField.setText(totals3.profit.toString());
    if(totals3.cashFlow.compareTo(BigDecimal.ZERO)!=0)
      this.nscField.setText(totals3.cashFlow.toString());
    if(totals3.equity.compareTo(BigDecimal.ZERO)!=0)
      this.scssField.setText(totals3.equity.toString());
    if(totals3.debt.compareTo(BigDecimal.ZERO)!=0)
      this.fiveYearFdField.setText(totals3.debt.toString());
    if(totals3.balance.compareTo(BigDecimal.ZERO)!=0)
      this.ulipField.setText(totals3.balance.toString());
    if(totals3.interest.compareTo(BigDecimal.ZERO)!=0)
      this.licField.setText(totals3.interest.toString());
    if(totals3.principal.compareTo(BigDecimal.ZERO)!=0)
      this.pensionPlanField.setText(totals3.principal.toString());
    if(totals3.tax.compareTo(BigDecimal.ZERO)!=0)
      this.tuitionFeesField.setText(totals3.tax.toString());
    if(totals3.fees.compareTo(BigDecimal.ZERO)!=0)
      this.npsEmployeeField.setText(totals3.fees.toString());
    if(totals3.deposit.compareTo(BigDecimal.ZERO)!=0)
      this.npsTier2Field.setText(totals3.deposit.toString());
    if(totals3.rent.compareTo(BigDecimal.ZERO)!=0)
      this.apsField.setText(totals3.rent.toString());
    if(totals3.vacancy.compareTo(BigDecimal.ZERO)!=0)
      this.npsEmployerField.setText(totals3.vacancy.toString());
    if(totals3.maintenance.compareTo(BigDecimal.ZERO)!=0)
      this.npsAdditionalField.setText(totals3.maintenance.toString());
    if(totals3.reserve.compareTo(BigDecimal.ZERO)!=0)
      this.homeLoanPrincipalField.setText(totals3.reserve.toString());
    if(totals3.net.compareTo(BigDecimal.ZERO)!=0)
      this.othersField.setText(totals3.net.toString());
    if(totals3.gain.compareTo(BigDecimal.ZERO)!=0)
      this.apsAdditionalField.setText(totals3.gain.toString());



  }

  /**
   * Clears the error mark on every one of the twenty fields and keeps their text. It needs
   * onCreate to have run first, because the fields are null before it.
   */
  public final void clearErrors() {
    this.epfField.setError(null);
    this.vpfField.setError(null);
    this.ppfField.setError(null);
    this.ssaField.setError(null);
    this.elssField.setError(null);
    this.nscField.setError(null);
    this.scssField.setError(null);
    this.fiveYearFdField.setError(null);
    this.ulipField.setError(null);
    this.licField.setError(null);
    this.pensionPlanField.setError(null);
    this.tuitionFeesField.setError(null);
    this.npsEmployeeField.setError(null);
    this.npsTier2Field.setError(null);
    this.apsField.setError(null);
    this.npsEmployerField.setError(null);
    this.npsAdditionalField.setError(null);
    this.homeLoanPrincipalField.setError(null);
    this.othersField.setError(null);
    this.apsAdditionalField.setError(null);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("FINANCIAL_YEAR", this.financialYear);
  }
}
