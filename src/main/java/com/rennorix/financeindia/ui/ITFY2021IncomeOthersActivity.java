/*
 * Shows a form of five other-source income amounts for one financial year, filled from the
 * database when the screen opens. onCreate reads the year from the saved state or the launching
 * intent, loads the stored Yield through TaxDatabaseHelper, and fills each field whose stored
 * amount is not zero. The reset and save buttons each get an IncomeOthersClickListener that holds
 * this activity, with codes 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Yield;

import app.listeners.IncomeOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2021IncomeOthersActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public EditText sbInterestInput;

    public EditText fdRdInterestInput;

    public EditText dividendInput;

    public EditText lotteryInput;

    public EditText anyIncomeInput;

    public String financialYear;

    public TaxDatabaseHelper calculationSaver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_fy2021_income_others);

        AdView banner = findViewById(R.id.adView);
        i4_2.loadBanner(banner);

        // The saved state comes first because the extra is removed below; a fresh launch must
        // carry FINANCIAL_YEAR.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        calculationSaver = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        sbInterestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        fdRdInterestInput = findViewById(R.id.editITOtherIncomeFDRDInterest);
        dividendInput = findViewById(R.id.editITOtherIncomeDividend);
        lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        anyIncomeInput = findViewById(R.id.editITOtherIncomeAny);

        MaterialButton resetButton = findViewById(R.id.buttonITOtherIncomeReset);
        resetButton.setOnClickListener(new IncomeOthersClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITOtherIncomeSave);
        saveButton.setOnClickListener(new IncomeOthersClickListener(this, 1));

        // principal fills sbInterestInput, interest fills fdRdInterestInput, fees fills
        // dividendInput, other fills lotteryInput, and tax fills anyIncomeInput. compareTo ignores
        // scale, so 0 and 0.00 both count as zero and leave the field empty instead of showing a
        // zero.
        Yield others = calculationSaver.readOtherSourcesAlt2(financialYear);
        if (others.principal.compareTo(BigDecimal.ZERO) != 0) {
            sbInterestInput.setText(others.principal.toString());
        }

        if (others.interest.compareTo(BigDecimal.ZERO) != 0) {
            fdRdInterestInput.setText(others.interest.toString());
        }

        if (others.fees.compareTo(BigDecimal.ZERO) != 0) {
            dividendInput.setText(others.fees.toString());
        }

        if (others.other.compareTo(BigDecimal.ZERO) != 0) {
            lotteryInput.setText(others.other.toString());
        }

        if (others.tax.compareTo(BigDecimal.ZERO) != 0) {
            anyIncomeInput.setText(others.tax.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year across recreation, since onCreate removes it from the intent.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
