/*
 * Shows two spinners that set how extra repayments and interest-rate changes affect a named loan,
 * preselected from the settings returned by loanSettingsStore.loadLoanSettings. The loan name
 * comes from the intent on first creation and from saved state afterwards, and onSaveInstanceState
 * stores it again. Reset and OK are handled by LoanSettingsClickListener with codes 0 and 1, each
 * given this activity and so its public spinner fields.
 */
package com.rennorix.financeindia.ui;

import app.model.LoanSettings;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import app.database.TaxDatabaseHelper;
import app.listeners.LoanSettingsClickListener;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

public class LoanSettingsActivity extends BaseActivity {

    public String loanName;
    public TaxDatabaseHelper loanSettingsStore;
    public Spinner extraRepaymentsSpinner, interestRateChangesSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_settings);

        Bundle bundle = getIntent().getExtras();
        // Saved state takes precedence; the intent extra is then removed, so it is read only on
        // first creation.
        this.loanName = savedInstanceState != null
                ? savedInstanceState.getString("LOAN_NAME")
                : bundle.getString("LOAN_NAME");
        getIntent().removeExtra("LOAN_NAME");

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainer, this.getString(R.string.adaptive_banner_loan));

        this.loanSettingsStore = new TaxDatabaseHelper(this, 10);

        //Toolbar
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolBar);

        this.extraRepaymentsSpinner = (Spinner) findViewById(R.id.spinnerLoanSettingsEffectOfExtraRepayments);
        this.interestRateChangesSpinner = (Spinner) findViewById(R.id.spinnerLoanSettingsEffectOfInterestRateChanges);

        //Button Reset
        MaterialButton buttonReset = findViewById(R.id.buttonReset);
        // Code 0 marks the Reset button and code 1 the OK button for the shared listener class.
        buttonReset.setOnClickListener(new LoanSettingsClickListener(this, 0));

        //Button OK
        MaterialButton buttonOK = findViewById(R.id.buttonOk);
        buttonOK.setOnClickListener(new LoanSettingsClickListener(this, 1));

        //Load Settings
        LoanSettings settings = loanSettingsStore.loadLoanSettings(this.loanName);
        // Stored values are used directly as spinner positions, so each must lie within its
        // spinner's item range.
        this.extraRepaymentsSpinner.setSelection(settings.extraRepaymentsEffect);
        this.interestRateChangesSpinner.setSelection(settings.interestRateChangesEffect);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("LOAN_NAME", this.loanName);
    }
}
