/*
 * Shows and edits seven other-income amounts for one financial year, taken from saved state or the
 * launching intent. onCreate finds the seven inputs and attaches reset and save listeners with
 * codes 0 and 1. It then fills each input from the YearlyTotals the repository loads for that
 * year, leaving zero amounts blank. clearErrors lets the error marks on all seven inputs be
 * removed in one call.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.YearlyTotals;

import app.listeners.It2026IncomeOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2026IncomeOthersActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public EditText sbInterestInput;
    public EditText fdRdInterestInput;
    public EditText dividendInput;
    public EditText epfInterestInput;
    public EditText lotteryInput;
    public EditText cryptoInput;
    public EditText anyOtherInput;
    public TaxDatabaseHelper repository;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_2026_income_others);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Getting extras
        if (savedInstanceState != null) {
            // After recreation the year written by onSaveInstanceState is used, and the intent is
            // not read at all.
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            // On a fresh start the intent extras must hold FINANCIAL_YEAR. The extra is then
            // removed, so the saved state is the only source on any later recreation.
            Bundle bundleExtra = getIntent().getExtras();
            financialYear = bundleExtra.getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        repository = new TaxDatabaseHelper(this, 2);

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Point to layout views
        sbInterestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        fdRdInterestInput = findViewById(R.id.editITOtherIncomeFDRDInterest);
        dividendInput = findViewById(R.id.editITOtherIncomeDividend);
        epfInterestInput = findViewById(R.id.editITOtherIncomeEpfInterest);
        lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        cryptoInput = findViewById(R.id.editITOtherIncomeCrypto);
        anyOtherInput = findViewById(R.id.editITOtherIncomeAny);

        MaterialButton resetButton, saveButton;
        resetButton = findViewById(R.id.buttonITOtherIncomeReset);
        resetButton.setOnClickListener(new It2026IncomeOthersClickListener(this, 0));

        saveButton = findViewById(R.id.buttonITOtherIncomeSave);
        saveButton.setOnClickListener(new It2026IncomeOthersClickListener(this, 1));

        // yearOne through yearSeven map, in order, onto SB interest, FD/RD interest, dividend, EPF
        // interest, lottery, crypto and any-other income.
        YearlyTotals others = repository.loadOtherIncomeFull(financialYear);
        // compareTo treats 0 and 0.00 alike, unlike equals, so a zero of any scale keeps the field
        // empty. A stored 1500.50 is shown as "1500.50".
        if (others.yearOne.compareTo(BigDecimal.ZERO) != 0) {
            sbInterestInput.setText(others.yearOne.toString());
        }
        if (others.yearTwo.compareTo(BigDecimal.ZERO) != 0) {
            fdRdInterestInput.setText(others.yearTwo.toString());
        }
        if (others.yearThree.compareTo(BigDecimal.ZERO) != 0) {
            dividendInput.setText(others.yearThree.toString());
        }
        if (others.yearFour.compareTo(BigDecimal.ZERO) != 0) {
            epfInterestInput.setText(others.yearFour.toString());
        }
        if (others.yearFive.compareTo(BigDecimal.ZERO) != 0) {
            lotteryInput.setText(others.yearFive.toString());
        }
        if (others.yearSix.compareTo(BigDecimal.ZERO) != 0) {
            cryptoInput.setText(others.yearSix.toString());
        }
        if (others.yearSeven.compareTo(BigDecimal.ZERO) != 0) {
            anyOtherInput.setText(others.yearSeven.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Removes the error marker from each of the seven inputs and leaves their text unchanged.
     */
    public final void clearErrors() {
        sbInterestInput.setError(null);
        fdRdInterestInput.setError(null);
        dividendInput.setError(null);
        epfInterestInput.setError(null);
        lotteryInput.setError(null);
        cryptoInput.setError(null);
        anyOtherInput.setError(null);
    }
}
