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
import listeners.Section80cSaveClickListener;
import model.Deductions80c;

import java.math.BigDecimal;

/**
 * FY2021 Section 80C form with twenty amount inputs. The inputs are read from the tax database and
 * saved back to it for the financial year named by the launching intent.
 */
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
        i4_2.j(mAdView);

        // The launching intent must carry FINANCIAL_YEAR, because getExtras() returns null for an
        // intent without extras and this line would throw. The extra is removed once it is read,
        // leaving this field as the only copy.
        financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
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
        // One listener class handles both buttons. The reset button passes 0 and the save button
        // passes 1.
        buttonReset.setOnClickListener(new Section80cSaveClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITDeduction80cSave);
        buttonSave.setOnClickListener(new Section80cSaveClickListener(this, 1));

        //Load data from database
        Deductions80c data = repository.readDeductions80c(financialYear);
        // A stored zero leaves the input empty so the field shows blank rather than "0". compareTo
        // is used because BigDecimal.equals also checks scale: 0.00 is not equal to ZERO, but it
        // compares as 0. Every amount in data must be non-null, or compareTo throws.
        if (data.epf.compareTo(BigDecimal.ZERO) != 0)
            epfInput.setText(data.epf.toString());
        if (data.vpf.compareTo(BigDecimal.ZERO) != 0)
            vpfInput.setText(data.vpf.toString());
        if (data.ppf.compareTo(BigDecimal.ZERO) != 0)
            ppfInput.setText(data.ppf.toString());
        if (data.ssa.compareTo(BigDecimal.ZERO) != 0)
            ssaInput.setText(data.ssa.toString());
        if (data.elss.compareTo(BigDecimal.ZERO) != 0)
            elssInput.setText(data.elss.toString());
        if (data.nsc.compareTo(BigDecimal.ZERO) != 0)
            nscInput.setText(data.nsc.toString());
        if (data.scss.compareTo(BigDecimal.ZERO) != 0)
            scssInput.setText(data.scss.toString());
        if (data.fiveYearsFD.compareTo(BigDecimal.ZERO) != 0)
            fiveYearFdInput.setText(data.fiveYearsFD.toString());
        if (data.ulip.compareTo(BigDecimal.ZERO) != 0)
            ulipInput.setText(data.ulip.toString());
        if (data.lic.compareTo(BigDecimal.ZERO) != 0)
            licInput.setText(data.lic.toString());
        if (data.pensionPlan.compareTo(BigDecimal.ZERO) != 0)
            pensionPlanInput.setText(data.pensionPlan.toString());
        if (data.tuitionFees.compareTo(BigDecimal.ZERO) != 0)
            tuitionFeesInput.setText(data.tuitionFees.toString());
        if (data.npsEmployee.compareTo(BigDecimal.ZERO) != 0)
            npsEmployeeInput.setText(data.npsEmployee.toString());
        if (data.npsTier2.compareTo(BigDecimal.ZERO) != 0)
            npsTier2Input.setText(data.npsTier2.toString());
        if (data.aps.compareTo(BigDecimal.ZERO) != 0)
            apsInput.setText(data.aps.toString());
        if (data.npsEmployer.compareTo(BigDecimal.ZERO) != 0)
            npsEmployerInput.setText(data.npsEmployer.toString());
        if (data.npsAdditional.compareTo(BigDecimal.ZERO) != 0)
            npsAdditionalInput.setText(data.npsAdditional.toString());
        if (data.homeLoanPrincipal.compareTo(BigDecimal.ZERO) != 0)
            homeLoanPrincipalInput.setText(data.homeLoanPrincipal.toString());
        if (data.others.compareTo(BigDecimal.ZERO) != 0)
            othersInput.setText(data.others.toString());
        if (data.apsAdditional.compareTo(BigDecimal.ZERO) != 0)
            apsAdditionalInput.setText(data.apsAdditional.toString());
    }

    /**
     * Removes the error message from all twenty inputs, in the same order they are declared.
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
