/*
 * Shows seven other-source income amounts for one financial year so they can be edited. onCreate
 * reads the year, opens TaxDatabaseHelper, wires reset and save to It2024IncomeOthersClickListener
 * with codes 0 and 1, and prefills each field from the YearlyTotals returned by
 * readOtherSourcesAlt3, leaving zero amounts blank. clearErrors removes the error markers from all
 * seven fields.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.model.YearlyTotals;

import app.listeners.It2024IncomeOthersClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class IT2024IncomeOthersActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public String financialYear;
    public TaxDatabaseHelper taxDatabase;

    public EditText sbInterestInput;
    public EditText fdrInterestInput;
    public EditText dividendInput;
    public EditText epfInterestInput;
    public EditText lotteryInput;
    public EditText cryptoInput;
    public EditText anyIncomeInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_income_others);
        i4_2.loadBanner(findViewById(R.id.adView));

        // The year comes from the saved bundle after recreation, otherwise from the intent. The
        // extra is then removed, so onSaveInstanceState keeps it from then on.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxDatabase = new TaxDatabaseHelper(this, 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sbInterestInput = findViewById(R.id.editITOtherIncomeSBInterest);
        fdrInterestInput = findViewById(R.id.editITOtherIncomeFDRDInterest);
        dividendInput = findViewById(R.id.editITOtherIncomeDividend);
        epfInterestInput = findViewById(R.id.editITOtherIncomeEpfInterest);
        lotteryInput = findViewById(R.id.editITOtherIncomeLottery);
        cryptoInput = findViewById(R.id.editITOtherIncomeCrypto);
        anyIncomeInput = findViewById(R.id.editITOtherIncomeAny);

        MaterialButton buttonReset = findViewById(R.id.buttonITOtherIncomeReset);
        buttonReset.setOnClickListener(new It2024IncomeOthersClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITOtherIncomeSave);
        buttonSave.setOnClickListener(new It2024IncomeOthersClickListener(this, 1));

        // Prefill order: yearOne through yearSeven fill savings interest, deposit interest,
        // dividend, provident fund interest, lottery, crypto and any other income, in that order.
        YearlyTotals incomeFromSources = taxDatabase.readOtherSourcesAlt3(financialYear);
        BigDecimal ZERO = BigDecimal.ZERO;
        // compareTo ignores scale, so a stored 0.00 also leaves the field blank, whereas equals
        // would treat 0.00 and 0 as different and show "0.00".
        if (incomeFromSources.yearOne.compareTo(ZERO) != 0) {
            sbInterestInput.setText(incomeFromSources.yearOne.toString());
        }
        if (incomeFromSources.yearTwo.compareTo(ZERO) != 0) {
            fdrInterestInput.setText(incomeFromSources.yearTwo.toString());
        }
        if (incomeFromSources.yearThree.compareTo(ZERO) != 0) {
            dividendInput.setText(incomeFromSources.yearThree.toString());
        }
        if (incomeFromSources.yearFour.compareTo(ZERO) != 0) {
            epfInterestInput.setText(incomeFromSources.yearFour.toString());
        }
        if (incomeFromSources.yearFive.compareTo(ZERO) != 0) {
            lotteryInput.setText(incomeFromSources.yearFive.toString());
        }
        if (incomeFromSources.yearSix.compareTo(ZERO) != 0) {
            cryptoInput.setText(incomeFromSources.yearSix.toString());
        }
        if (incomeFromSources.yearSeven.compareTo(ZERO) != 0) {
            anyIncomeInput.setText(incomeFromSources.yearSeven.toString());
        }
    }

    /**
     * Writes the year under the same key onCreate reads.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Clears the error marker on each of the seven inputs without touching their text.
     */
    public final void clearErrors() {
        sbInterestInput.setError(null);
        fdrInterestInput.setError(null);
        dividendInput.setError(null);
        epfInterestInput.setError(null);
        lotteryInput.setError(null);
        cryptoInput.setError(null);
        anyIncomeInput.setError(null);
    }

}
