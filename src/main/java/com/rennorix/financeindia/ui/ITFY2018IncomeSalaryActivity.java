/*
 * Loads, shows and edits one financial year's salary breakdown: basic pay, dearness allowance and
 * eight other allowance figures. onCreate resolves the year from saved state or the launch intent,
 * builds a tax database helper, binds ten text inputs, hooks reset and save to one listener class,
 * and pre-fills each input from the stored record. The inputs are public fields, so the listener,
 * which is handed this activity, can reach them. clearErrors removes the error markers set on
 * those inputs. onSaveInstanceState keeps the year so the screen can be rebuilt after the intent
 * extra is gone.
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

import app.model.Schedule3;

import app.listeners.SalarySaveClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2018IncomeSalaryActivity extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;

    public EditText basicPayInput;
    public EditText dearnessAllowanceInput;
    public EditText houseRentAllowanceInput;
    public EditText leaveTravelAllowanceInput;
    public EditText medicalAllowanceInput;
    public EditText transportAllowanceInput;
    public EditText conveyanceAllowanceInput;
    public EditText childEducationAllowanceInput;
    public EditText uniformAllowanceInput;
    public EditText otherAllowancesInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2018_income_salary);
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);
        // On first launch the year comes from the intent extras; on recreation it comes from the
        // bundle. The order matters because the extra is removed right after it is read.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // After this removal the intent no longer carries the year, so only onSaveInstanceState
        // keeps it alive.
        getIntent().removeExtra("FINANCIAL_YEAR");
        // The helper is built with the argument 4, the same value the property and
        // personal-details screens pass.
        taxDataStore = new TaxDatabaseHelper(this, 4);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        basicPayInput = findViewById(R.id.editITSalaryBasicPay);
        dearnessAllowanceInput = findViewById(R.id.editITSalaryDA);
        houseRentAllowanceInput = findViewById(R.id.editITSalaryHRA);
        leaveTravelAllowanceInput = findViewById(R.id.editITSalaryLTA);
        medicalAllowanceInput = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowanceInput = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowanceInput = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowanceInput = findViewById(R.id.editITSalaryChildEducationAllowance);
        uniformAllowanceInput = findViewById(R.id.editITSalaryUniformAllowance);
        otherAllowancesInput = findViewById(R.id.editITSalaryOtherAllowances);
        MaterialButton resetButton = findViewById(R.id.buttonITSalaryReset);
        // Both buttons use SalarySaveClickListener; the second argument is 0 for reset and 1 for
        // save, and it is the only thing that sets the two apart.
        resetButton.setOnClickListener(new SalarySaveClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITSalarySave);
        saveButton.setOnClickListener(new SalarySaveClickListener(this, 1));
        // The record's ten terms are matched to the inputs in order, termA to basic pay through
        // termJ to other allowances. That pairing decides where each stored value appears.
        Schedule3 schedule3 = taxDataStore.loadSalaryIncomeShortThree(financialYear);
        // A zero term, whatever its scale, leaves the input blank, so a new year opens with empty
        // fields. A stored 45000 is shown as 45000.
        if(schedule3.termA.compareTo(BigDecimal.ZERO) != 0){
            basicPayInput.setText(schedule3.termA.toString());

        }
        if (schedule3.termB.compareTo(BigDecimal.ZERO) != 0) {
            dearnessAllowanceInput.setText(schedule3.termB.toString());
        }
        if (schedule3.termC.compareTo(BigDecimal.ZERO) != 0) {
            houseRentAllowanceInput.setText(schedule3.termC.toString());
        }
        if (schedule3.termD.compareTo(BigDecimal.ZERO) != 0) {
            leaveTravelAllowanceInput.setText(schedule3.termD.toString());
        }
        if (schedule3.termE.compareTo(BigDecimal.ZERO) != 0) {
            medicalAllowanceInput.setText(schedule3.termE.toString());
        }
        if (schedule3.termF.compareTo(BigDecimal.ZERO) != 0) {
            transportAllowanceInput.setText(schedule3.termF.toString());
        }
        if (schedule3.termG.compareTo(BigDecimal.ZERO) != 0) {
            conveyanceAllowanceInput.setText(schedule3.termG.toString());
        }
        if (schedule3.termH.compareTo(BigDecimal.ZERO) != 0) {
            childEducationAllowanceInput.setText(schedule3.termH.toString());
        }
        if (schedule3.termI.compareTo(BigDecimal.ZERO) != 0) {
            uniformAllowanceInput.setText(schedule3.termI.toString());
        }
        // The last term follows the same rule; a zero leaves the input untouched.
        if (schedule3.termJ.compareTo(BigDecimal.ZERO) != 0) {
            otherAllowancesInput.setText(schedule3.termJ.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key matches the one read in onCreate.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Calls setError(null) on each of the ten inputs, which removes any error marker shown next to
     * them.
     */
    public final void clearErrors() {
        basicPayInput.setError(null);
        dearnessAllowanceInput.setError(null);
        houseRentAllowanceInput.setError(null);
        leaveTravelAllowanceInput.setError(null);
        medicalAllowanceInput.setError(null);
        transportAllowanceInput.setError(null);
        conveyanceAllowanceInput.setError(null);
        childEducationAllowanceInput.setError(null);
        uniformAllowanceInput.setError(null);
        otherAllowancesInput.setError(null);
    }
}
