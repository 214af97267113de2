/*
 * Edits business or profession income and expenses for one financial year. onCreate resolves the
 * year and wires IncomeBusinessProfession2022ClickListener to reset (code 0) and save (code 1). It
 * then prefills both fields from loadBusinessProfessionIncome, and onSaveInstanceState keeps the
 * year across recreation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import app.database.TaxDatabaseHelper;
import app.listeners.IncomeBusinessProfession2022ClickListener;
import app.model.Pair2;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import java.math.BigDecimal;

public class ITFY2022IncomeBusinessProfessionActivity extends BaseActivity {
	public static final int DEFAULT_CODE = 0;
	public String financialYear;
	public TaxDatabaseHelper calculator;
	public EditText businessIncomeInput;
	public EditText businessExpensesInput;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_fy2022_income_business_profession);
		i4_2.loadBanner(this.findViewById(R.id.adView));
		Bundle extras = this.getIntent().getExtras();
		// Unlike the other screens here, this one removes the extra only on first creation; when
		// restoring, the intent is left alone and the saved bundle is the source of the year.
		if(savedInstanceState != null) {
			this.financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
		} else {
			this.financialYear = extras.getString("FINANCIAL_YEAR");
			this.getIntent().removeExtra("FINANCIAL_YEAR");
		}
		this.calculator = new TaxDatabaseHelper(this, 8);
		this.setToolbar((Toolbar)this.findViewById(R.id.toolbar));
		this.businessIncomeInput = this.findViewById(R.id.editITBusinessIncomeEarned);
		this.businessExpensesInput = this.findViewById(R.id.editITBusinessExpensesIncurred);
		((MaterialButton)this.findViewById(R.id.buttonITBusinessReset)).setOnClickListener(new IncomeBusinessProfession2022ClickListener(this, DEFAULT_CODE));
		((MaterialButton)this.findViewById(R.id.buttonITBusinessSave)).setOnClickListener(new IncomeBusinessProfession2022ClickListener(this, 1));
		// minValue holds the income and maxValue the expenses. Using compareTo rather than equals
		// means a stored 0.00 counts as zero, so a zero amount leaves its field empty instead of
		// showing a number.
		Pair2 temp = this.calculator.loadBusinessProfessionIncome(this.financialYear);

		if(temp.minValue.compareTo(BigDecimal.ZERO) != 0) {
			this.businessIncomeInput.setText(temp.minValue.toString());
		}
		if(temp.maxValue.compareTo(BigDecimal.ZERO) != 0) {
			this.businessExpensesInput.setText(temp.maxValue.toString());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", this.financialYear);
	}
}
