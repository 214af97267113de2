/*
 * Shows and edits one financial year's income from other sources: savings-bank interest, lottery
 * and any other income. onCreate reads the year from the saved bundle or the intent and loads the
 * stored amounts into the boxes. The reset and save buttons pass this activity to one listener
 * class, with modes 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import app.database.TaxDatabaseHelper;
import app.listeners.IncomeOthers2018Listener;
import app.model.RateTable;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import java.math.BigDecimal;

public class ITFY2018IncomeOthersActivity extends BaseActivity {
	public final static int DEFAULT_INT = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_fy2018_income_others);
		i4_2.loadBanner(findViewById(R.id.adView));
		
		// set up parameters
		this.financialYear = savedInstanceState != null
				? savedInstanceState.getString("FINANCIAL_YEAR")
				: getIntent().getExtras().getString("FINANCIAL_YEAR");
		getIntent().removeExtra("FINANCIAL_YEAR");
		this.repository = new TaxDatabaseHelper(this, 4);
		setupToolbar((Toolbar)findViewById(R.id.toolbar));
		// input edit boxes
		sbInterestInput = (EditText)findViewById(R.id.editITOtherIncomeSBInterest);
		lotteryInput = (EditText)findViewById(R.id.editITOtherIncomeLottery);
		otherIncomeInput = (EditText)findViewById(R.id.editITOtherIncomeAny);
		//
		((MaterialButton)findViewById(R.id.buttonITOtherIncomeReset))
				.setOnClickListener(new IncomeOthers2018Listener(this, 0));
		((MaterialButton)findViewById(R.id.buttonITOtherIncomeSave))
				.setOnClickListener(new IncomeOthers2018Listener(this, 1));
		
		// bind the values
		RateTable dt = repository.readOtherSourcesAlt1(this.financialYear);
		// read amounts
		// sb interest
		if (!(dt.rateA.compareTo(BigDecimal.ZERO)==0)) {
			// The loaded table keeps these amounts in rate fields: rateA holds savings-bank
			// interest, rateC lottery and rateB any other income. Each zero amount leaves its box
			// empty.
			sbInterestInput.setText(dt.rateA.toString());
		}
		// lottery
		if (!(dt.rateC.compareTo(BigDecimal.ZERO)==0)) {
			lotteryInput.setText(dt.rateC.toString());
		}
		// any other income
		if (!(dt.rateB.compareTo(BigDecimal.ZERO)==0)) {
			otherIncomeInput.setText(dt.rateB.toString());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", this.financialYear);
	}
	/**
	 * These are public, so code given this activity, such as its listeners, can read and fill the
	 * boxes.
	 */
	public EditText sbInterestInput;
	public EditText lotteryInput;
	public EditText otherIncomeInput;
	public String financialYear;
	public TaxDatabaseHelper repository;
	}
