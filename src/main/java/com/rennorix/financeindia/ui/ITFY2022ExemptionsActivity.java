/*
 * Shows and edits four exemption amounts for one financial year: house rent, LTA, child education
 * and uniform bills. onCreate gets the year from the saved bundle or the launching intent and
 * opens TaxDatabaseHelper. It then wires the reset and save buttons to
 * ITFY2022ExemptionsClickListener and prefills the fields from loadExemptionsSlabFive.
 * onSaveInstanceState writes the year back so a recreated activity reloads the same year.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.database.TaxDatabaseHelper;
import app.listeners.ITFY2022ExemptionsClickListener;
import app.model.Balances;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2022ExemptionsActivity extends BaseActivity {
	/**
	 * Code given to the reset button's listener; the save button's listener gets 1, and this code
	 * is the only argument that differs between the two.
	 */
	public static final int DEFAULT_CODE = 0;
	public String financialYear;
	public TaxDatabaseHelper calculator;
	public EditText houseRentInput;
	public EditText ltaInput;
	public EditText childEducationInput;
	public EditText uniformBillsInput;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_fy2022_exemptions);
		i4_2.loadBanner(this.findViewById(R.id.adView));
		Bundle extras = this.getIntent().getExtras();
		// On first creation the intent must carry extras with FINANCIAL_YEAR, or extras is null
		// here; after recreation the year comes from the bundle written in onSaveInstanceState.
		this.financialYear = savedInstanceState != null
				? savedInstanceState.getString("FINANCIAL_YEAR")
				: extras.getString("FINANCIAL_YEAR");
		this.getIntent().removeExtra("FINANCIAL_YEAR");
		this.calculator = new TaxDatabaseHelper(this, 8);
		this.setToolbar((Toolbar)this.findViewById(R.id.toolbar));
		this.houseRentInput = this.findViewById(R.id.editITExemptionHouseRent);
		this.ltaInput = this.findViewById(R.id.editITExemptionLTA);
		this.childEducationInput = this.findViewById(R.id.editITExemptionChildEducation);
		this.uniformBillsInput = this.findViewById(R.id.editITExemptionUniformBills);
		((MaterialButton)this.findViewById(R.id.buttonITExemptionReset)).setOnClickListener(new ITFY2022ExemptionsClickListener(this, DEFAULT_CODE));
		((MaterialButton)this.findViewById(R.id.buttonITExemptionSave)).setOnClickListener(new ITFY2022ExemptionsClickListener(this, 1));
		Balances temp = this.calculator.loadExemptionsSlabFive(this.financialYear);
		// compareTo is used instead of equals because BigDecimal equals also compares scale: new
		// BigDecimal("0.00").equals(ZERO) is false, but compareTo gives 0. So a stored 0.00 still
		// leaves its field blank.
		if(temp.valueA.compareTo(BigDecimal.ZERO) != 0) {
			this.houseRentInput.setText(temp.valueA.toString());
		}
		if(temp.valueB.compareTo(BigDecimal.ZERO) != 0) {
			this.ltaInput.setText(temp.valueB.toString());
		}
		if(temp.valueC.compareTo(BigDecimal.ZERO) != 0) {
			this.childEducationInput.setText(temp.valueC.toString());
		}
		if(temp.valueD.compareTo(BigDecimal.ZERO) != 0) {
			this.uniformBillsInput.setText(temp.valueD.toString());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", this.financialYear);
	}
}
