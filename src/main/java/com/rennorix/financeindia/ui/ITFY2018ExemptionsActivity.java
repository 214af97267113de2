/*
 * Shows and edits one financial year's exemption amounts. onCreate reads the year, opens the tax
 * database and loads the stored exemptions. It then copies each non-zero amount into its edit box.
 * The reset and save buttons each pass this activity to the same click listener class, with modes
 * 0 and 1. The year survives recreation through the bundle written in onSaveInstanceState.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import app.database.TaxDatabaseHelper;
import app.listeners.ITFY2018ExemptionsClickListener;
import app.model.Yield;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import java.math.BigDecimal;

public class ITFY2018ExemptionsActivity extends BaseActivity {
	public final static int DEFAULT_INT = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_fy2018_exemptions);
		i4_2.loadBanner(findViewById(R.id.adView));
		
		// set up parameters
		this.financialYear = savedInstanceState != null
				? savedInstanceState.getString("FINANCIAL_YEAR")
				: getIntent().getExtras().getString("FINANCIAL_YEAR");
		// On a first launch the year comes from the intent extras, which must be present because
		// getExtras() is dereferenced directly. Once the extra is removed here, a recreated
		// activity gets the year only from the bundle written in onSaveInstanceState.
		getIntent().removeExtra("FINANCIAL_YEAR");
		this.repository = new TaxDatabaseHelper(this, 4);
		setupToolbar((Toolbar)findViewById(R.id.toolbar));
		// input edit boxes
		editHouseRent = (EditText)findViewById(R.id.editITExemptionHouseRent);
		editMedicalBills = (EditText)findViewById(R.id.editITExemptionMedicalBills);
		editLta = (EditText)findViewById(R.id.editITExemptionLTA);
		editChildEducation = (EditText)findViewById(R.id.editITExemptionChildEducation);
		editUniformBills = (EditText)findViewById(R.id.editITExemptionUniformBills);		
		// set up buttons
		((MaterialButton)findViewById(R.id.buttonITExemptionReset))
				.setOnClickListener(new ITFY2018ExemptionsClickListener(this, 0));
		((MaterialButton)findViewById(R.id.buttonITExemptionSave))
				.setOnClickListener(new ITFY2018ExemptionsClickListener(this, 1));
		
		// bind the values
		Yield yield = repository.loadExemptionsFullTwo(this.financialYear);
		// bind AMOUNTS
		if (!(yield.principal.compareTo(BigDecimal.ZERO)==0)) {
			// Amounts come from generic fields of the loaded record: principal fills house rent,
			// interest medical bills, fees LTA, tax child education and extra uniform bills. Each
			// zero amount skips setText, so its box stays empty instead of showing 0.
			editHouseRent.setText(yield.principal.toString());
		}
		if (!(yield.interest.compareTo(BigDecimal.ZERO)==0)) {
			editMedicalBills.setText(yield.interest.toString());
		}
		if (!(yield.fees.compareTo(BigDecimal.ZERO)==0)) {
			editLta.setText(yield.fees.toString());
		}
		if (!(yield.tax.compareTo(BigDecimal.ZERO)==0)) {
			editChildEducation.setText(yield.tax.toString());
		}
		if (!(yield.extra.compareTo(BigDecimal.ZERO)==0)) {
			editUniformBills.setText(yield.extra.toString());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", this.financialYear);
	}
	/**
	 * These fields are public, so code given this activity, such as the listeners built in
	 * onCreate, can reach the boxes, the year and the repository.
	 */
	public EditText editHouseRent;
	public EditText editMedicalBills;
	public EditText editLta;
	public EditText editChildEducation;
	public EditText editUniformBills;
	public String financialYear;
	public TaxDatabaseHelper repository;
}
