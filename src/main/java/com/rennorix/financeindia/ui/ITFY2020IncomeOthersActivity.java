/*
 * Edits three other-income amounts for the financial year it is given. onCreate reads the year
 * from saved state or the intent, loads any stored record for that year from dataStore and
 * pre-fills the inputs, leaving an amount blank when it is zero. Reset and save are handled by one
 * listener class told apart by codes 0 and 1. The year is written back in onSaveInstanceState so a
 * recreated activity can reload it.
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

import app.model.RateTable;

import app.listeners.ITFY2020IncomeOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2020IncomeOthersActivity extends BaseActivity {

    public EditText interestInput, lotteryInput, anyOtherInput;
    public TaxDatabaseHelper dataStore;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_income_others);

        // Banner ad
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Get the financial year
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // The saved-state bundle comes first because the extra is taken off the intent on the next
        // line.
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(this, 6);

        // Use the toolbar as action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Get All views
        interestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        anyOtherInput = findViewById(R.id.editITOtherIncomeAny);
        MaterialButton resetBtn = findViewById(R.id.buttonITOtherIncomeReset);
        resetBtn.setOnClickListener(new ITFY2020IncomeOthersClickListener(this, 0));
        MaterialButton saveBtn = findViewById(R.id.buttonITOtherIncomeSave);
        saveBtn.setOnClickListener(new ITFY2020IncomeOthersClickListener(this, 1));

        // Read saved values if any.
        RateTable record = dataStore.loadOtherIncomeShortTwo(financialYear);
        // compareTo is used rather than equals so that a zero with any scale, such as 0.00, still
        // leaves the field blank; equals would treat 0.00 and ZERO as different.
        if (record.rateA.compareTo(BigDecimal.ZERO) != 0) {
            interestInput.setText(record.rateA.toString());
        }
        if (record.rateC.compareTo(BigDecimal.ZERO) != 0) {
            lotteryInput.setText(record.rateC.toString());
        }
        if (record.rateB.compareTo(BigDecimal.ZERO) != 0) {
            anyOtherInput.setText(record.rateB.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    public static final int DEFAULT_INDEX = 0;
}
