/*
 * Shows the section 80C form for one financial year: twenty amount inputs for provident funds,
 * savings schemes, insurance, NPS, APS, tuition fees and home-loan principal, all filled from one
 * Totals3 record read from the database. The record's field names do not describe the amounts they
 * hold, so the pairing in onCreate decides which stored value appears in which input. The year
 * comes from saved state or the intent and is written back in onSaveInstanceState. Reset and save
 * share Section80cSaveClickListener, told apart by 0 and 1, and clearErrors removes the error
 * markers from all twenty inputs.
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

import app.database.TaxDatabaseHelper;
import app.listeners.Section80cSaveClickListener;
import app.model.Totals3;

import java.math.BigDecimal;

public class ITFY2021DeductionsSection80cActivity extends AppCompatActivity {

    public static final int UNSET_VALUE = 0;

    public EditText epfInput;                  //Employees’ Provident Fund(EPF)
    public EditText vpfInput;                  //Voluntary Provident Fund(VPF)
    public EditText ppfInput;                  //Public Provident Fund(PPF)
    public EditText ssaInput;                  //Sukanya Samriddhi Account(SSA)
    public EditText elssInput;                 //Equity Linked Saving Scheme of Mutual Funds(ELSS)
    public EditText nscInput;                  //National Savings Certificate(NSC)
    public EditText scssInput;                 //Senior Citizen Savings Scheme(SCSS)
    public EditText fiveYearFdInput;           //Five year tax saving fixed deposit(FD)
    public EditText ulipInput;                 //Unit Linked Insurance Plan(ULIP) – ULIP premium paid
    public EditText licInput;                  //Life insurance premiums
    public EditText pensionPlanInput;          //Pension Plan
    public EditText tuitionFeesInput;          //Tuition fees
    public EditText npsEmployeeInput;          //NPS employee contribution
    public EditText npsTier2Input;             //NPS Tier-2
    public EditText apsInput;                  //Atal Pension Scheme(APS) contribution
    public EditText npsEmployerInput;          //NPS employer contribution
    public EditText npsAdditionalInput;        //NPS additional contribution
    public EditText homeLoanPrincipalInput;    //Housing Loan or home loan Principal payments
    public EditText othersInput;               //Others
    public EditText apsAdditionalInput;        //Additional APS contribution

    public String financialYear;

    public TaxDatabaseHelper repository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2021_deductions_section80c);

        //Request Ad Loading
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // A non-null saved bundle means the screen is being recreated, so its stored year is used.
        // Only a first launch reads the intent extra, and that extra is then removed from the
        // intent.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar makes the layout's toolbar act as the screen's action bar, so the
        // title and menu items appear there.
        setSupportActionBar(toolbar);

        //Initialize input fields
        epfInput = findViewById(R.id.editITDeduction80cEPF);
        vpfInput = findViewById(R.id.editITDeduction80cVPF);
        ppfInput = findViewById(R.id.editITDeduction80cPPF);
        ssaInput = findViewById(R.id.editITDeduction80cSSA);
        elssInput = findViewById(R.id.editITDeduction80cELSS);
        nscInput = findViewById(R.id.editITDeduction80cNSC);
        scssInput = findViewById(R.id.editITDeduction80cSCSS);
        fiveYearFdInput = findViewById(R.id.editITDeduction80cFiveYearsFD);
        ulipInput = findViewById(R.id.editITDeduction80cULIP);
        licInput = findViewById(R.id.editITDeduction80cLIC);
        pensionPlanInput = findViewById(R.id.editITDeduction80cPensionPlan);
        tuitionFeesInput = findViewById(R.id.editITDeduction80cTuitionFees);
        npsEmployeeInput = findViewById(R.id.editITDeduction80cNPSEmployee);
        npsTier2Input = findViewById(R.id.editITDeduction80cNPSTier2);
        apsInput = findViewById(R.id.editITDeduction80cAPS);
        npsEmployerInput = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditionalInput = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipalInput = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        othersInput = findViewById(R.id.editITDeduction80cOthers);
        apsAdditionalInput = findViewById(R.id.editITDeduction80cAPSAdditional);

        //Initialize click listeners
        MaterialButton buttonReset = findViewById(R.id.buttonITDeduction80cReset);
        // Despite its name, this listener class is wired to the reset button with 0 and to the
        // save button with 1.
        buttonReset.setOnClickListener(new Section80cSaveClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITDeduction80cSave);
        buttonSave.setOnClickListener(new Section80cSaveClickListener(this, 1));

        //Load data from database
        Totals3 data = repository.readDeductions80cAlt6(financialYear);
        // Totals3 fields pair with inputs in this order: cost EPF, value VPF, income PPF, expense
        // SSA, profit ELSS, cashFlow NSC, equity SCSS, debt five-year FD, balance ULIP, interest
        // LIC, principal pension plan, tax tuition fees, fees NPS employee, deposit NPS Tier-2,
        // rent APS, vacancy NPS employer, maintenance NPS additional, reserve home-loan principal,
        // net others, gain additional APS. An amount equal to zero, such as 0 or 0.00, leaves its
        // field empty.
        if (data.cost.compareTo(BigDecimal.ZERO) != 0)
            epfInput.setText(data.cost.toString());
        if (data.value.compareTo(BigDecimal.ZERO) != 0)
            vpfInput.setText(data.value.toString());
        if (data.income.compareTo(BigDecimal.ZERO) != 0)
            ppfInput.setText(data.income.toString());
        if (data.expense.compareTo(BigDecimal.ZERO) != 0)
            ssaInput.setText(data.expense.toString());
        if (data.profit.compareTo(BigDecimal.ZERO) != 0)
            elssInput.setText(data.profit.toString());
        if (data.cashFlow.compareTo(BigDecimal.ZERO) != 0)
            nscInput.setText(data.cashFlow.toString());
        if (data.equity.compareTo(BigDecimal.ZERO) != 0)
            scssInput.setText(data.equity.toString());
        if (data.debt.compareTo(BigDecimal.ZERO) != 0)
            fiveYearFdInput.setText(data.debt.toString());
        if (data.balance.compareTo(BigDecimal.ZERO) != 0)
            ulipInput.setText(data.balance.toString());
        if (data.interest.compareTo(BigDecimal.ZERO) != 0)
            licInput.setText(data.interest.toString());
        if (data.principal.compareTo(BigDecimal.ZERO) != 0)
            pensionPlanInput.setText(data.principal.toString());
        if (data.tax.compareTo(BigDecimal.ZERO) != 0)
            tuitionFeesInput.setText(data.tax.toString());
        if (data.fees.compareTo(BigDecimal.ZERO) != 0)
            npsEmployeeInput.setText(data.fees.toString());
        if (data.deposit.compareTo(BigDecimal.ZERO) != 0)
            npsTier2Input.setText(data.deposit.toString());
        if (data.rent.compareTo(BigDecimal.ZERO) != 0)
            apsInput.setText(data.rent.toString());
        if (data.vacancy.compareTo(BigDecimal.ZERO) != 0)
            npsEmployerInput.setText(data.vacancy.toString());
        if (data.maintenance.compareTo(BigDecimal.ZERO) != 0)
            npsAdditionalInput.setText(data.maintenance.toString());
        if (data.reserve.compareTo(BigDecimal.ZERO) != 0)
            homeLoanPrincipalInput.setText(data.reserve.toString());
        // net fills the others input straight from the record, like every other field here; it is
        // not computed from the amounts above.
        if (data.net.compareTo(BigDecimal.ZERO) != 0)
            othersInput.setText(data.net.toString());
        if (data.gain.compareTo(BigDecimal.ZERO) != 0)
            apsAdditionalInput.setText(data.gain.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the year under the key onCreate checks first, so a recreated screen reloads the
        // same year.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Calls setError(null) on each of the twenty inputs, which clears error icons and messages but
     * keeps the entered text.
     */
    public final void clearErrors()
    {
        epfInput.setError(null);
        vpfInput.setError(null);
        ppfInput.setError(null);
        ssaInput.setError(null);
        elssInput.setError(null);
        nscInput.setError(null);
        scssInput.setError(null);
        fiveYearFdInput.setError(null);
        ulipInput.setError(null);
        licInput.setError(null);
        pensionPlanInput.setError(null);
        tuitionFeesInput.setError(null);
        npsEmployeeInput.setError(null);
        npsTier2Input.setError(null);
        apsInput.setError(null);
        npsEmployerInput.setError(null);
        npsAdditionalInput.setError(null);
        homeLoanPrincipalInput.setError(null);
        othersInput.setError(null);
        apsAdditionalInput.setError(null);
    }
}
