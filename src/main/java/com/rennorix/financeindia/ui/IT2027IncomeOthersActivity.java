/*
 * Shows seven other-income amounts for one financial year, prefilled from the repository. Reset
 * and save go to It2027IncomeOthersClickListener with codes 0 and 1. The year comes from saved
 * state when the bundle has it, and otherwise from the intent. clearErrors removes the error
 * markers from all seven fields.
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

import app.model.YearlyTotals;

import app.listeners.It2027IncomeOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

//MVC : view
public class IT2027IncomeOthersActivity extends BaseActivity {
    //binding variables.
    public EditText sbInterestInput;
    public EditText fdrdInterestInput;
    public EditText dividendInput;
    public EditText epfInterestInput;
    public EditText lotteryInput;
    public EditText cryptoInput;
    public EditText otherIncomeInput;

    /**
     * Compared with the result of BigDecimal.compareTo, so a stored amount fills its field only
     * when it is not numerically zero.
     */
    public static final int zeroValue = 0;

    //Parameters
    public String financialYear;

    //Repository
    public TaxDatabaseHelper repository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 0. add basic structure
        super.onCreate(savedInstanceState);

        // 1. add content view
        setContentView(R.layout.activity_it_2027_income_others);
        //Initialize Ad Banner
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // 2. access parameters
        if (savedInstanceState != null && savedInstanceState.containsKey("FINANCIAL_YEAR")) {
            // The containsKey check means a bundle without the year falls back to the intent
            // extras rather than leaving financialYear null.
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
        financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
        // getExtras() returns null when the intent carries no extras, so FINANCIAL_YEAR must be
        // supplied. It is removed once read; recreations take it from the saved instance state.
        getIntent().removeExtra("FINANCIAL_YEAR");
        }

        // 3. access repository
        repository = new TaxDatabaseHelper(this, 3);

        // 4. set TOOLBAR
        setToolbar((Toolbar) findViewById(R.id.toolbar));

        // 5. handle UI processing
        sbInterestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        fdrdInterestInput = findViewById(R.id.editITOtherIncomeFDRDInterest);
        dividendInput = findViewById(R.id.editITOtherIncomeDividend);
        epfInterestInput = findViewById(R.id.editITOtherIncomeEpfInterest);
        lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        cryptoInput = findViewById(R.id.editITOtherIncomeCrypto);
        otherIncomeInput = findViewById(R.id.editITOtherIncomeAny);

        // 6. Set Click Listeners.
        MaterialButton resetButton = findViewById(R.id.buttonITOtherIncomeReset);
        resetButton.setOnClickListener(new It2027IncomeOthersClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITOtherIncomeSave);
        saveButton.setOnClickListener(new It2027IncomeOthersClickListener(this, 1));

        // 7. load saved data into the UI.
        YearlyTotals yearlyTotals = repository.loadOtherIncomeFullThree(financialYear);
        // compareTo ignores scale, so a stored 0.00 also counts as zero and leaves the field
        // blank. yearOne to yearSeven feed the seven fields in the order they were bound, and each
        // value must be non-null because compareTo is called on it.
        if (yearlyTotals.yearOne.compareTo(BigDecimal.ZERO) != zeroValue) {
            sbInterestInput.setText(yearlyTotals.yearOne.toString());
        }
        if (yearlyTotals.yearTwo.compareTo(BigDecimal.ZERO) != zeroValue) {
            fdrdInterestInput.setText(yearlyTotals.yearTwo.toString());
        }
        if (yearlyTotals.yearThree.compareTo(BigDecimal.ZERO) != zeroValue) {
            dividendInput.setText(yearlyTotals.yearThree.toString());
        }
        if (yearlyTotals.yearFour.compareTo(BigDecimal.ZERO) != zeroValue) {
            epfInterestInput.setText(yearlyTotals.yearFour.toString());
        }
        if (yearlyTotals.yearFive.compareTo(BigDecimal.ZERO) != zeroValue) {
            lotteryInput.setText(yearlyTotals.yearFive.toString());
        }
        if (yearlyTotals.yearSix.compareTo(BigDecimal.ZERO) != zeroValue) {
            cryptoInput.setText(yearlyTotals.yearSix.toString());
        }
        if (yearlyTotals.yearSeven.compareTo(BigDecimal.ZERO) != zeroValue) {
            otherIncomeInput.setText(yearlyTotals.yearSeven.toString());
        }
    }

    /**
     * Saves the year because onCreate removes it from the intent after the first read, so a
     * recreated activity finds it only here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears only the error markers on all seven fields; the entered text is left as it is.
     */
    public final void clearErrors() {
        sbInterestInput.setError(null);
        fdrdInterestInput.setError(null);
        dividendInput.setError(null);
        epfInterestInput.setError(null);
        lotteryInput.setError(null);
        cryptoInput.setError(null);
        otherIncomeInput.setError(null);
    }

}
