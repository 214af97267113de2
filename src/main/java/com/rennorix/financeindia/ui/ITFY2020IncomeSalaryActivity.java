/*
 * Shows the salary-income form for one financial year: ten amount inputs for basic pay, DA, HRA,
 * LTA and allowances, filled from the database when the screen is created. The year comes from the
 * launching intent, or after recreation from the saved state bundle, and it keys the database
 * read. The reset and save listeners are handed this activity, and the inputs, repository and year
 * are public fields. clearErrors removes the error markers from all ten inputs.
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
import app.listeners.ITFY2020IncomeSalaryClickListener;
import app.model.Schedule3;

import java.math.BigDecimal;

public class ITFY2020IncomeSalaryActivity extends AppCompatActivity {

    public static final int UNSET_VALUE = 0;

    public String financialYear;

    public TaxDatabaseHelper repository;

    public EditText basicPayInput;
    public EditText daInput;
    public EditText hraInput;
    public EditText ltaInput;
    public EditText medicalAllowanceInput;
    public EditText transportAllowanceInput;
    public EditText conveyanceAllowanceInput;
    public EditText childEducationAllowanceInput;
    public EditText uniformAllowanceInput;
    public EditText otherAllowancesInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_income_salary);

        //Request Ad Loading
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // The saved bundle is read first, so a recreated screen gets back the year that
        // onSaveInstanceState stored. Only a fresh launch reads the intent extra, and that extra
        // is then removed from the intent.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 6);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //Initialize views
        basicPayInput = findViewById(R.id.editITSalaryBasicPay);
        daInput = findViewById(R.id.editITSalaryDA);
        hraInput = findViewById(R.id.editITSalaryHRA);
        ltaInput = findViewById(R.id.editITSalaryLTA);
        medicalAllowanceInput = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowanceInput = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowanceInput = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowanceInput = findViewById(R.id.editITSalaryChildEducationAllowance);
        uniformAllowanceInput = findViewById(R.id.editITSalaryUniformAllowance);
        otherAllowancesInput = findViewById(R.id.editITSalaryOtherAllowances);

        //Initialize click listeners
        MaterialButton buttonReset = findViewById(R.id.buttonITSalaryReset);
        // One listener class serves both buttons; the second argument, 0 for reset and 1 for save,
        // is the only thing that tells the two instances apart.
        buttonReset.setOnClickListener(new ITFY2020IncomeSalaryClickListener(this, 0));

        MaterialButton buttonSave = findViewById(R.id.buttonITSalarySave);
        buttonSave.setOnClickListener(new ITFY2020IncomeSalaryClickListener(this, 1));

        //Load data from database
        Schedule3 data = repository.loadSalaryIncomeTwo(financialYear);
        // Schedule3's terms map in order: termA basic pay, termB DA, termC HRA, termD LTA, termE
        // medical, termF transport, termG conveyance, termH child education, termI uniform, termJ
        // other allowances. An amount that compares equal to zero leaves its field empty instead
        // of showing 0. compareTo ignores scale, so a stored 0.00 is skipped too, while 1500.50
        // appears as "1500.50".
        if (data.termA.compareTo(BigDecimal.ZERO) != 0)
            basicPayInput.setText(data.termA.toString());
        if (data.termB.compareTo(BigDecimal.ZERO) != 0)
            daInput.setText(data.termB.toString());
        if (data.termC.compareTo(BigDecimal.ZERO) != 0)
            hraInput.setText(data.termC.toString());
        if (data.termD.compareTo(BigDecimal.ZERO) != 0)
            ltaInput.setText(data.termD.toString());
        if (data.termE.compareTo(BigDecimal.ZERO) != 0)
            medicalAllowanceInput.setText(data.termE.toString());
        if (data.termF.compareTo(BigDecimal.ZERO) != 0)
            transportAllowanceInput.setText(data.termF.toString());
        if (data.termG.compareTo(BigDecimal.ZERO) != 0)
            conveyanceAllowanceInput.setText(data.termG.toString());
        if (data.termH.compareTo(BigDecimal.ZERO) != 0)
            childEducationAllowanceInput.setText(data.termH.toString());
        if (data.termI.compareTo(BigDecimal.ZERO) != 0)
            uniformAllowanceInput.setText(data.termI.toString());
        if (data.termJ.compareTo(BigDecimal.ZERO) != 0)
            otherAllowancesInput.setText(data.termJ.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the year under the same key onCreate checks first, so a recreated screen loads
        // the same year's data.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Calls setError(null) on each of the ten inputs, which removes any error icon and message but
     * leaves the entered text as it is.
     */
    public final void clearErrors() {
        basicPayInput.setError(null);
        daInput.setError(null);
        hraInput.setError(null);
        ltaInput.setError(null);
        medicalAllowanceInput.setError(null);
        transportAllowanceInput.setError(null);
        conveyanceAllowanceInput.setError(null);
        childEducationAllowanceInput.setError(null);
        uniformAllowanceInput.setError(null);
        otherAllowancesInput.setError(null);
    }
}
