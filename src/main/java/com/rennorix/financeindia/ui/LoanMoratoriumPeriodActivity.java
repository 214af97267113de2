/*
 * Edits the moratorium period of one named loan. onCreate reads the loan name, loads its
 * MoratoriumPeriod from the repository and fills a length field and two spinners from it. The
 * reset button, the OK button and the help header each get a LoanMoratoriumClickListener built
 * with this activity and codes 0, 1 and 2, and this activity exposes periodInput, the spinners,
 * repository and loanName as public fields. The name is removed from the intent after it is read
 * and is kept across recreation by onSaveInstanceState.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import app.model.MoratoriumPeriod;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.listeners.LoanMoratoriumClickListener;

import app.database.TaxDatabaseHelper;

public class LoanMoratoriumPeriodActivity extends BaseActivity {
	/**
	 * A stored length equal to this value leaves the period field empty rather than showing 0.
	 */
	public static final int defaultPeriod = 0;
	
	public EditText periodInput;
	public Spinner termTypeSpinner, interestPaidSpinner;
	
	public TaxDatabaseHelper repository;
	public String loanName;

	public LinearLayout helpParent, helpContent;
	public ImageView helpToggleIcon;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_moratorium_period);

		// Saved state takes priority; a fresh launch reads the LOAN_NAME extra, which is removed
		// right after.
		loanName = savedInstanceState != null ? savedInstanceState.getString("LOAN_NAME")
				: getIntent().getExtras().getString("LOAN_NAME");

		getIntent().removeExtra("LOAN_NAME");

		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_loan));

		repository = new TaxDatabaseHelper(this, 10);
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
		periodInput = findViewById(R.id.editLoanMoratoriumPeriod);
		termTypeSpinner = findViewById(R.id.spinnerLoanMoratoriumPeriodTermType);
		interestPaidSpinner = findViewById(R.id.spinnerLoanMoratoriumPeriodInterestPaid);
		
		MaterialButton resetButton = findViewById(R.id.buttonReset);
		resetButton.setOnClickListener(new LoanMoratoriumClickListener(this, 0));
		
		MaterialButton okButton = findViewById(R.id.buttonOk);
		okButton.setOnClickListener(new LoanMoratoriumClickListener(this, 1));
		
		MoratoriumPeriod moratoriumPeriod = repository.loadMoratoriumPeriod(loanName);
		int period = moratoriumPeriod.length;
		if (period != defaultPeriod)
			periodInput.setText(String.valueOf(period));
		// The stored lengthType and interestPaid flag are used directly as spinner positions, so they
		// must be valid indices into each spinner's entries.
		termTypeSpinner.setSelection(moratoriumPeriod.lengthType);
		interestPaidSpinner.setSelection(moratoriumPeriod.interestPaid);
		
		helpParent = findViewById(R.id.layoutHelpParent);
		helpToggleIcon = findViewById(R.id.imgHelpExpandCollapse);
		helpContent = findViewById(R.id.layoutHelpChild);
		// The help section starts hidden; clicks on helpParent go to the listener built with code
		// 2.
		helpContent.setVisibility(View.GONE);
        
        helpParent.setOnClickListener(new LoanMoratoriumClickListener(this, 2));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the name under the LOAN_NAME key that onCreate reads first, because the intent no
		// longer carries it.
		outState.putString("LOAN_NAME", loanName);
	}
}
