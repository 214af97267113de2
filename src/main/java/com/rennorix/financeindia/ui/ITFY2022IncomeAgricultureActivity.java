/*
 * Edits agricultural income earned and expenses incurred for one financial year. The year comes
 * from the restoring bundle or the launching intent. Both buttons use
 * IncomeAgricultureClickListener, with code 0 for reset and 1 for save. The fields are prefilled
 * from loadAgricultureIncomeVariant6, and onSaveInstanceState stores the year so recreation keeps
 * it.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.database.TaxDatabaseHelper;
import app.listeners.IncomeAgricultureClickListener;
import app.model.Bounds2;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2022IncomeAgricultureActivity extends BaseActivity {
	public static final int DEFAULT_CODE = 0;
	public String financialYear;
	public TaxDatabaseHelper calculator;
	public EditText agricultureIncomeInput;
	public EditText agricultureExpensesInput;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_fy2022_income_agriculture);
		i4_2.loadBanner(this.findViewById(R.id.adView));
		Bundle extras = this.getIntent().getExtras();
		this.financialYear = savedInstanceState != null
				? savedInstanceState.getString("FINANCIAL_YEAR")
				: extras.getString("FINANCIAL_YEAR");
		// The extra is removed even when restoring, since the year already lives in financialYear
		// and the saved bundle supplies it on any later recreation.
		this.getIntent().removeExtra("FINANCIAL_YEAR");
		this.calculator = new TaxDatabaseHelper(this, 8);
		this.setToolbar((Toolbar)this.findViewById(R.id.toolbar));
		this.agricultureIncomeInput = this.findViewById(R.id.editITAgricultureIncomeEarned);
		this.agricultureExpensesInput = this.findViewById(R.id.editITAgricultureExpensesIncurred);
		((MaterialButton)this.findViewById(R.id.buttonITAgricultureReset)).setOnClickListener(new IncomeAgricultureClickListener(this, DEFAULT_CODE));
		((MaterialButton)this.findViewById(R.id.buttonITAgricultureSave)).setOnClickListener(new IncomeAgricultureClickListener(this, 1));
		// In the returned Bounds2, lower fills the income field and upper fills the expenses
		// field. A value that compares equal to zero, 0.00 included, leaves its field blank.
		Bounds2 temp = this.calculator.loadAgricultureIncomeVariant6(this.financialYear);
		if(temp.lower.compareTo(BigDecimal.ZERO) != 0) {
			this.agricultureIncomeInput.setText(temp.lower.toString());
		}
		if(temp.upper.compareTo(BigDecimal.ZERO) != 0) {
			this.agricultureExpensesInput.setText(temp.upper.toString());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", this.financialYear);
	}
}
