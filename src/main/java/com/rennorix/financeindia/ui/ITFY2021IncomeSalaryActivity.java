/*
 * Shows and edits the salary breakdown of one financial year. onCreate takes the year from saved
 * state or the intent, opens TaxDatabaseHelper with 7, binds ten text fields and fills them from
 * the Schedule3 record that loadSalaryIncomeShort returns for that year. Reset and save both use
 * ITFY2021IncomeSalaryClickListener with this activity, so it reaches the public fields and
 * formStore. onSaveInstanceState keeps the year for re-creation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Schedule3;

import app.listeners.ITFY2021IncomeSalaryClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2021IncomeSalaryActivity extends BaseActivity {

  public static final int INITIAL_SELECTION = 0;


  /**
   * The ten inputs are public so code holding this activity, such as the click listener, can read
   * them; each stays null until onCreate binds it.
   */
  public EditText basicPayField;
  public EditText daField;
  public EditText hraField;
  public EditText ltaField;
  public EditText medicalAllowanceField;
  public EditText transportAllowanceField;
  public EditText conveyanceAllowanceField;
  public EditText childEducationAllowanceField;
  public EditText uniformAllowanceField;
  public EditText otherAllowancesField;

  public TaxDatabaseHelper formStore;
  /**
   * Key for the load below, so it must be set before loadSalaryIncomeShort runs.
   */
  public String financialYear;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_it_fy2021_income_salary);
    i4_2.loadBanner(this.findViewById(R.id.adView));

    // The year must arrive as the FINANCIAL_YEAR extra. With no extras at all, getExtras() returns
    // null and this line throws. The extra is then removed, so financialYear and the saved
    // instance state keep the only copies.
    if (savedInstanceState != null) {
      this.financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
    } else {
      this.financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
      getIntent().removeExtra("FINANCIAL_YEAR");
    }

    this.formStore = new TaxDatabaseHelper(this, 7);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setToolbar(toolbar);

    this.basicPayField = findViewById(R.id.editITSalaryBasicPay);
    this.daField = findViewById(R.id.editITSalaryDA);
    this.hraField = findViewById(R.id.editITSalaryHRA);
    this.ltaField = findViewById(R.id.editITSalaryLTA);
    this.medicalAllowanceField = findViewById(R.id.editITSalaryMedicalAllowance);
    this.transportAllowanceField = findViewById(R.id.editITSalaryTransportAllowance);
    this.conveyanceAllowanceField = findViewById(R.id.editITSalaryConveyanceAllowance);
    this.childEducationAllowanceField = findViewById(R.id.editITSalaryChildEducationAllowance);
    this.uniformAllowanceField = findViewById(R.id.editITSalaryUniformAllowance);
    this.otherAllowancesField = findViewById(R.id.editITSalaryOtherAllowances);


    MaterialButton resetButton = this.findViewById(R.id.buttonITSalaryReset);
    // Both buttons get the same listener class and this activity; the reset button passes 0 and
    // the save button passes 1.
    resetButton.setOnClickListener(new ITFY2021IncomeSalaryClickListener(this, 0));
    MaterialButton saveButton = this.findViewById(R.id.buttonITSalarySave);
    saveButton.setOnClickListener(new ITFY2021IncomeSalaryClickListener(this, 1));

    // The record's terms pair with fields by order, not by name: termA fills basic pay, termB DA
    // and so on through termJ for other allowances.
    Schedule3 schedule3 = formStore.loadSalaryIncomeShort(this.financialYear);

    // Only a nonzero term is written, so zero leaves the field blank. compareTo ignores scale, so
    // a stored 0.00 also counts as zero, where equals would not. toString keeps the stored scale,
    // so 25000.50 shows as 25000.50.
    if(schedule3.termA.compareTo(BigDecimal.ZERO)!=0)
      this.basicPayField.setText(schedule3.termA.toString());
    if(schedule3.termB.compareTo(BigDecimal.ZERO)!=0)
      this.daField.setText(schedule3.termB.toString());
    if(schedule3.termC.compareTo(BigDecimal.ZERO)!=0)
      this.hraField.setText(schedule3.termC.toString());
    if(schedule3.termD.compareTo(BigDecimal.ZERO)!=0)
      this.ltaField.setText(schedule3.termD.toString());
    if(schedule3.termE.compareTo(BigDecimal.ZERO)!=0)
      this.medicalAllowanceField.setText(schedule3.termE.toString());
    if(schedule3.termF.compareTo(BigDecimal.ZERO)!=0)
      this.transportAllowanceField.setText(schedule3.termF.toString());
    if(schedule3.termG.compareTo(BigDecimal.ZERO)!=0)
      this.conveyanceAllowanceField.setText(schedule3.termG.toString());
    if(schedule3.termH.compareTo(BigDecimal.ZERO)!=0)
      this.childEducationAllowanceField.setText(schedule3.termH.toString());
    if(schedule3.termI.compareTo(BigDecimal.ZERO)!=0)
      this.uniformAllowanceField.setText(schedule3.termI.toString());
    if(schedule3.termJ.compareTo(BigDecimal.ZERO)!=0)
      this.otherAllowancesField.setText(schedule3.termJ.toString());


  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Uses the key onCreate reads on re-creation; without it a restored screen gets a null year,
    // because the intent extra was removed on first creation.
    outState.putString("FINANCIAL_YEAR", this.financialYear);
  }

  /**
   * Removes any error shown on each of the ten fields and leaves their text as it is; it needs
   * onCreate to have bound them.
   */
  public final void clearErrors() {
    this.basicPayField.setError(null);
    this.daField.setError(null);
    this.hraField.setError(null);
    this.ltaField.setError(null);
    this.medicalAllowanceField.setError(null);
    this.transportAllowanceField.setError(null);
    this.conveyanceAllowanceField.setError(null);
    this.childEducationAllowanceField.setError(null);
    this.uniformAllowanceField.setError(null);
    this.otherAllowancesField.setError(null);
  }

}
