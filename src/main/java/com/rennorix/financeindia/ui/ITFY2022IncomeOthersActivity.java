/*
 * Edits income from other sources for one financial year across six amount fields. The fields are
 * pre-filled from TaxDatabaseHelper.readOtherSourcesAlt5 whenever the stored value is non-zero.
 * Reset and save go to ITFY2022IncomeOthersClickListener instances built with this activity and
 * codes 0 and 1. The year comes from the intent on first launch and from saved state afterwards.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.ITFY2022IncomeOthersClickListener;

import base.BaseActivity;

import calculation.ComputedAmounts;

import java.math.BigDecimal;

public class ITFY2022IncomeOthersActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public EditText savingsInterestInput;
    public EditText fdRdInterestInput;
    public EditText dividendInput;
    public EditText epfInterestInput;
    public EditText lotteryInput;
    public EditText otherIncomeInput;

    /**
     * Opened in onCreate and used there to read the stored amounts for the year being edited.
     */
    public TaxDatabaseHelper incomeRepository;

    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2022_income_others);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // On first launch the intent must carry a "FINANCIAL_YEAR" extra, because getExtras() is
        // dereferenced directly. On recreation the year comes from the saved state.
        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
        }
        // The extra is dropped on both paths, so onSaveInstanceState is the only place the year
        // survives recreation.
        getIntent().removeExtra("FINANCIAL_YEAR");

        incomeRepository = new TaxDatabaseHelper(this, 8);

        setupToolbar(findViewById(R.id.toolbar));

        savingsInterestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        fdRdInterestInput = findViewById(R.id.editITOtherIncomeFDRDInterest);
        dividendInput = findViewById(R.id.editITOtherIncomeDividend);
        epfInterestInput = findViewById(R.id.editITOtherIncomeEpfInterest);
        lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        otherIncomeInput = findViewById(R.id.editITOtherIncomeAny);

        MaterialButton resetButton = findViewById(R.id.buttonITOtherIncomeReset);
        resetButton.setOnClickListener(new ITFY2022IncomeOthersClickListener(this, 0));

        MaterialButton saveButton = findViewById(R.id.buttonITOtherIncomeSave);
        saveButton.setOnClickListener(new ITFY2022IncomeOthersClickListener(this, 1));

        // A zero amount leaves its field empty; compareTo ignores scale, so 0.00 also counts as
        // zero. The casts require each slot to hold a BigDecimal, otherwise a ClassCastException
        // is thrown.
        ComputedAmounts otherSources = incomeRepository.readOtherSourcesAlt5(financialYear);
        //populate existing data
        if(((BigDecimal) otherSources.amountA).compareTo(BigDecimal.ZERO) != 0){
            savingsInterestInput.setText(otherSources.amountA.toString());
        }
        if(((BigDecimal) otherSources.amountB).compareTo(BigDecimal.ZERO) != 0){
            fdRdInterestInput.setText(otherSources.amountB.toString());
        }
        if(((BigDecimal) otherSources.amountC).compareTo(BigDecimal.ZERO) != 0){
            dividendInput.setText(otherSources.amountC.toString());
        }
        if(((BigDecimal) otherSources.amountD).compareTo(BigDecimal.ZERO) != 0){
            epfInterestInput.setText(otherSources.amountD.toString());
        }
        // Lottery comes from amountF and other income from amountE; the slots are not read in field
        // order.
        if(((BigDecimal) otherSources.amountF).compareTo(BigDecimal.ZERO) != 0){
            lotteryInput.setText(otherSources.amountF.toString());
        }
        if(((BigDecimal) otherSources.amountE).compareTo(BigDecimal.ZERO) != 0){
            otherIncomeInput.setText(otherSources.amountE.toString());
        }
    }

    /**
     * Stores the year so the saved-state branch of onCreate can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Removes only the error markers and leaves the entered values in place.
     */
    public final void clearErrors(){
        savingsInterestInput.setError(null);
        fdRdInterestInput.setError(null);
        dividendInput.setError(null);
        epfInterestInput.setError(null);
        lotteryInput.setError(null);
        otherIncomeInput.setError(null);
    }
}
