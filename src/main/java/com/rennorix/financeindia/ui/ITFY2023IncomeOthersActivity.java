/*
 * Edits the other-income amounts of one financial year. onCreate reads the year from the saved
 * bundle or the launching intent, binds seven amount fields and wires Reset and Save to
 * OthersIncomeClickListener. It then pre-fills the fields from the stored YearlyTotals, whose
 * yearOne to yearSeven feed the fields in binding order. onSaveInstanceState keeps the year for
 * recreation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;

import app.database.TaxDatabaseHelper;
import app.listeners.OthersIncomeClickListener;
import app.model.YearlyTotals;

import java.math.BigDecimal;

public class ITFY2023IncomeOthersActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE;
    public EditText sbInterestInput;
    public EditText fdRdInterestInput;
    public EditText dividendInput;
    public EditText epfInterestInput;
    public EditText lotteryInput;
    public EditText cryptoInput;
    public EditText otherIncomeInput;
    public TaxDatabaseHelper repository;
    public String financialYear;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.rennorix.financeindia.R.layout.activity_it_fy2023_income_others);
        i4_2.loadBanner(findViewById(com.rennorix.financeindia.R.id.adView));
        // The saved bundle wins on recreation; on first launch the extras must hold the year.
        financialYear = bundle != null
                ? bundle.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // After removal, the year is carried only by onSaveInstanceState.
        getIntent().removeExtra("FINANCIAL_YEAR");
        repository = new TaxDatabaseHelper(this, 9);
        setSupportActionBar((Toolbar) findViewById(com.rennorix.financeindia.R.id.toolbar));
        sbInterestInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITOtherIncomeSBInterest);
        fdRdInterestInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITOtherIncomeFDRDInterest);
        dividendInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITOtherIncomeDividend);
        epfInterestInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITOtherIncomeEpfInterest);
        lotteryInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITOtherIncomeLottery);
        cryptoInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITOtherIncomeCrypto);
        otherIncomeInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editITOtherIncomeAny);
        ((MaterialButton) findViewById(com.rennorix.financeindia.R.id.buttonITOtherIncomeReset))
                .setOnClickListener(new OthersIncomeClickListener(this, 0));
        ((MaterialButton) findViewById(com.rennorix.financeindia.R.id.buttonITOtherIncomeSave))
                .setOnClickListener(new OthersIncomeClickListener(this, 1));
        // Each yearN value fills the field at the same position in the binding order above, from
        // savings interest to any other income.
        YearlyTotals otherIncome = repository.loadOtherIncomeFullFour(financialYear);
        BigDecimal sbInterest = otherIncome.yearOne;
        BigDecimal decimal = BigDecimal.ZERO;
        // Only non-zero saved amounts are shown
        if (sbInterest.compareTo(decimal) != 0) {
            sbInterestInput.setText(otherIncome.yearOne.toString());
        }
        if (otherIncome.yearTwo.compareTo(decimal) != 0) {
            fdRdInterestInput.setText(otherIncome.yearTwo.toString());
        }
        if (otherIncome.yearThree.compareTo(decimal) != 0) {
            dividendInput.setText(otherIncome.yearThree.toString());
        }
        if (otherIncome.yearFour.compareTo(decimal) != 0) {
            epfInterestInput.setText(otherIncome.yearFour.toString());
        }
        if (otherIncome.yearFive.compareTo(decimal) != 0) {
            lotteryInput.setText(otherIncome.yearFive.toString());
        }
        if (otherIncome.yearSix.compareTo(decimal) != 0) {
            cryptoInput.setText(otherIncome.yearSix.toString());
        }
        if (otherIncome.yearSeven.compareTo(decimal) != 0) {
            otherIncomeInput.setText(otherIncome.yearSeven.toString());
        }
    }

    /**
     * Removes error markers from all seven fields without touching their text.
     */
    public final void clearErrors() {
        sbInterestInput.setError(null);
        fdRdInterestInput.setError(null);
        dividendInput.setError(null);
        epfInterestInput.setError(null);
        lotteryInput.setError(null);
        cryptoInput.setError(null);
        otherIncomeInput.setError(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Needed because the intent extra is gone after onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
