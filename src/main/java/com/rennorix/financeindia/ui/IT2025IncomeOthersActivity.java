/*
 * Edits the other-sources income amounts for one financial year. onCreate takes the year from the
 * saved state or the launching intent, binds seven amount fields, and attaches the reset and save
 * buttons to an IncomeOthers2025ClickListener. It then prefills each field from the totals that
 * TaxDatabaseHelper.readOtherSourcesAlt4 returns for that year. clearErrors removes validation
 * marks from all seven fields.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.database.TaxDatabaseHelper;

import app.listeners.IncomeOthers2025ClickListener;

import app.model.YearlyTotals;

import java.math.BigDecimal;

public class IT2025IncomeOthersActivity extends BaseActivity {

    public static final int DEFAULT_SELECTION = 0;
    public String financialYear;
    public EditText sbInterestInput, fdrdInterestInput, dividendInput, epfInterestInput, lotteryInput, cryptoInput, otherIncomeInput;
    public TaxDatabaseHelper taxDataStore;

    public IT2025IncomeOthersActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_income_others);
        i4_2.loadBanner(findViewById(R.id.adView));
        // Saved state takes priority because the extra is removed from the intent right after it
        // is read; a first launch needs FINANCIAL_YEAR in the extras.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        this.financialYear = bundle.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        this.taxDataStore = new TaxDatabaseHelper(this, 1);
        setupToolbar(findViewById(R.id.toolbar));
        this.sbInterestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        this.fdrdInterestInput = findViewById(R.id.editITOtherIncomeFDRDInterest);
        this.dividendInput = findViewById(R.id.editITOtherIncomeDividend);
        this.epfInterestInput = findViewById(R.id.editITOtherIncomeEpfInterest);
        this.lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        this.cryptoInput = findViewById(R.id.editITOtherIncomeCrypto);
        this.otherIncomeInput = findViewById(R.id.editITOtherIncomeAny);
        MaterialButton buttonITReset = findViewById(R.id.buttonITOtherIncomeReset);
        // The reset and save buttons share one listener class, told apart by the integers 0 and 1
        // passed here.
        buttonITReset.setOnClickListener(new IncomeOthers2025ClickListener(this,0));
        MaterialButton buttonITSave = findViewById(R.id.buttonITOtherIncomeSave);
        buttonITSave.setOnClickListener(new IncomeOthers2025ClickListener(this,1));
        // yearOne to yearSeven fill, in order, sbInterestInput, fdrdInterestInput, dividendInput,
        // epfInterestInput, lotteryInput, cryptoInput and otherIncomeInput.
        YearlyTotals yearlyTotals2 = this.taxDataStore.readOtherSourcesAlt4(this.financialYear);
        // compareTo rather than equals ignores scale: a stored 0.00 gives compareTo 0 and leaves
        // the field empty, whereas equals would put "0.00" into it.
        if (yearlyTotals2.yearOne.compareTo(BigDecimal.ZERO) != 0) {
            this.sbInterestInput.setText(yearlyTotals2.yearOne.toString());
        }

        if (yearlyTotals2.yearTwo.compareTo(BigDecimal.ZERO) != 0) {
            this.fdrdInterestInput.setText(yearlyTotals2.yearTwo.toString());
        }

        if (yearlyTotals2.yearThree.compareTo(BigDecimal.ZERO) != 0) {
            this.dividendInput.setText(yearlyTotals2.yearThree.toString());
        }

        if (yearlyTotals2.yearFour.compareTo(BigDecimal.ZERO) != 0) {
            this.epfInterestInput.setText(yearlyTotals2.yearFour.toString());
        }

        if (yearlyTotals2.yearFive.compareTo(BigDecimal.ZERO) != 0) {
            this.lotteryInput.setText(yearlyTotals2.yearFive.toString());
        }

        if (yearlyTotals2.yearSix.compareTo(BigDecimal.ZERO) != 0) {
            this.cryptoInput.setText(yearlyTotals2.yearSix.toString());
        }

        if (yearlyTotals2.yearSeven.compareTo(BigDecimal.ZERO) != 0) {
            this.otherIncomeInput.setText(yearlyTotals2.yearSeven.toString());
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept under the key that onCreate reads back on recreation.
        outState.putString("FINANCIAL_YEAR", this.financialYear);
    }

    /**
     * Clears only the error markers; the values already entered stay.
     */
    public final void clearErrors() {
        this.sbInterestInput.setError(null);
        this.fdrdInterestInput.setError(null);
        this.dividendInput.setError(null);
        this.epfInterestInput.setError(null);
        this.lotteryInput.setError(null);
        this.cryptoInput.setError(null);
        this.otherIncomeInput.setError(null);
    }
}
