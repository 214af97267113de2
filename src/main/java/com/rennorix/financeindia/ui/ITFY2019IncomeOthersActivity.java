/*
 * Edits three other-income amounts for one financial year. onCreate prefills them from the values
 * stored for that year and attaches ITFY2019IncomeOthersClickListener instances, built with codes
 * 0 and 1, to the reset and save buttons.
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

import app.listeners.ITFY2019IncomeOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2019IncomeOthersActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read from the saved bundle on recreation and from the intent otherwise; because the intent
     * extra is removed after reading, onSaveInstanceState must keep this value.
     */
    public String financialYear;

    public TaxDatabaseHelper dataRepository;
    public EditText sbInterestInput;
    public EditText lotteryInput;
    public EditText anyOtherIncomeInput;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2019_income_others);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        final Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataRepository = new TaxDatabaseHelper(this, 5);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        sbInterestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        anyOtherIncomeInput = findViewById(R.id.editITOtherIncomeAny);
        MaterialButton resetButton = findViewById(R.id.buttonITOtherIncomeReset);
        resetButton.setOnClickListener(new ITFY2019IncomeOthersClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITOtherIncomeSave);
        saveButton.setOnClickListener(new ITFY2019IncomeOthersClickListener(this, 1));

        // The slots map out of letter order: rateA fills savings interest, rateC fills lottery and
        // rateB fills any other income. A stored zero leaves its field blank, and compareTo treats
        // 0 and 0.00 alike, whereas equals would not.
        final RateTable others = dataRepository.loadOtherIncomeShort(financialYear);
        if (others.rateA.compareTo(BigDecimal.ZERO) != 0) {
            sbInterestInput.setText(others.rateA.toString());
        }
        if (others.rateC.compareTo(BigDecimal.ZERO) != 0) {
            lotteryInput.setText(others.rateC.toString());
        }
        if (others.rateB.compareTo(BigDecimal.ZERO) != 0) {
            anyOtherIncomeInput.setText(others.rateB.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year for the recreated activity, since the intent no longer carries it after
        // the first onCreate.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

}
