/*
 * Shows and edits the twelve salary income amounts stored for one financial year. onCreate reads
 * the year from the saved state or the launching intent, opens a TaxDatabaseHelper, binds the
 * twelve EditText fields and attaches an Itfy2023ClickListener to each button. It then fills each
 * field from the stored SnapshotHolder, skipping any amount that is zero. Because onCreate strips
 * the year from the intent, the year survives recreation only through onSaveInstanceState.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.SnapshotHolder;

import app.listeners.Itfy2023ClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2023IncomeSalaryActivity extends BaseActivity {
    /**
     * Year key for this screen's database read; it is set once in onCreate and written back to the
     * saved-state Bundle under the same FINANCIAL_YEAR key.
     */
    public String financialYear;
    public TaxDatabaseHelper taxRecordStore;

    /**
     * The inputs are public fields, so code that holds this activity, such as the listeners built
     * with this below, can read and set them.
     */
    public EditText basicPayInput;
    public EditText daInput;
    public EditText hraInput;
    public EditText ltaInput;
    public EditText medicalAllowanceInput;
    public EditText transportAllowanceInput;
    public EditText conveyanceAllowanceInput;
    public EditText childEducationAllowanceInput;
    public EditText uniformAllowanceInput;
    public EditText arrearsInput;
    public EditText employerNpsContributionInput;
    public EditText otherAllowancesInput;

    public static final int defaultCode = 0;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_income_salary);
        i4_2.loadBanner(findViewById(R.id.adView));

        // A recreated activity takes the year from its saved Bundle. A first launch needs an
        // intent with extras holding FINANCIAL_YEAR, because getExtras() returns null when the
        // intent has none.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // The extra is removed once read, so from here on the year lives only in this field and
        // the saved Bundle; without onSaveInstanceState a recreated activity would have no year.
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxRecordStore = new TaxDatabaseHelper(this, 9);
        setupToolbar(findViewById(R.id.toolbar));

        basicPayInput = findViewById(R.id.editITSalaryBasicPay);
        daInput = findViewById(R.id.editITSalaryDA);
        hraInput = findViewById(R.id.editITSalaryHRA);
        ltaInput = findViewById(R.id.editITSalaryLTA);
        medicalAllowanceInput = findViewById(R.id.editITSalaryMedicalAllowance);
        transportAllowanceInput = findViewById(R.id.editITSalaryTransportAllowance);
        conveyanceAllowanceInput = findViewById(R.id.editITSalaryConveyanceAllowance);
        childEducationAllowanceInput = findViewById(R.id.editITSalaryChildEducationAllowance);
        uniformAllowanceInput = findViewById(R.id.editITSalaryUniformAllowance);
        arrearsInput = findViewById(R.id.editITSalaryArrears);
        employerNpsContributionInput = findViewById(R.id.editITEmployerNPSContribution);
        otherAllowancesInput = findViewById(R.id.editITSalaryOtherAllowances);

        // Setup Buttons
        findViewById(R.id.buttonITSalaryReset).setOnClickListener(new Itfy2023ClickListener(this, 0));
        // Both buttons use the same listener class, and the second argument tells the two
        // instances apart: 0 on the reset button and 1 on the save button.
        findViewById(R.id.buttonITSalarySave).setOnClickListener(new Itfy2023ClickListener(this, 1));
        
        // Show Existing Income Values
        SnapshotHolder curIncomeValues = taxRecordStore.loadSalaryIncomeFullTwo(financialYear);
        // Each slot is cast to BigDecimal, so all twelve must hold a non-null BigDecimal.
        // compareTo is used instead of equals so that zero at any scale counts as zero: 0.00
        // compared to ZERO gives 0 and the field stays empty, while equals would see 0.00 as
        // different and print it. A value such as 1500.50 is shown as its toString text.
        if(((BigDecimal) curIncomeValues.slotOne).compareTo(BigDecimal.ZERO) != 0) basicPayInput.setText(((BigDecimal) curIncomeValues.slotOne).toString());
        if(((BigDecimal) curIncomeValues.slotTwo).compareTo(BigDecimal.ZERO) != 0) daInput.setText(((BigDecimal) curIncomeValues.slotTwo).toString());
        if(((BigDecimal) curIncomeValues.slotThree).compareTo(BigDecimal.ZERO) != 0) hraInput.setText(((BigDecimal) curIncomeValues.slotThree).toString());
        if(((BigDecimal) curIncomeValues.slotFour).compareTo(BigDecimal.ZERO) != 0) ltaInput.setText(((BigDecimal) curIncomeValues.slotFour).toString());
        if(((BigDecimal) curIncomeValues.slotFive).compareTo(BigDecimal.ZERO) != 0) medicalAllowanceInput.setText(((BigDecimal) curIncomeValues.slotFive).toString());
        if(((BigDecimal) curIncomeValues.slotSix).compareTo(BigDecimal.ZERO) != 0) transportAllowanceInput.setText(((BigDecimal) curIncomeValues.slotSix).toString());
        if(((BigDecimal) curIncomeValues.slotSeven).compareTo(BigDecimal.ZERO) != 0) conveyanceAllowanceInput.setText(((BigDecimal) curIncomeValues.slotSeven).toString());
        if(((BigDecimal) curIncomeValues.slotEight).compareTo(BigDecimal.ZERO) != 0) childEducationAllowanceInput.setText(((BigDecimal) curIncomeValues.slotEight).toString());
        if(((BigDecimal) curIncomeValues.slotNine).compareTo(BigDecimal.ZERO) != 0) uniformAllowanceInput.setText(((BigDecimal) curIncomeValues.slotNine).toString());
        if(((BigDecimal) curIncomeValues.slotTen).compareTo(BigDecimal.ZERO) != 0) arrearsInput.setText(((BigDecimal) curIncomeValues.slotTen).toString());
        if(((BigDecimal) curIncomeValues.slotEleven).compareTo(BigDecimal.ZERO) != 0) employerNpsContributionInput.setText(((BigDecimal) curIncomeValues.slotEleven).toString());
        // Slots one to twelve map to the fields in the order they were bound above, so reordering
        // these lines changes which stored amount appears under which label.
        if(((BigDecimal) curIncomeValues.slotTwelve).compareTo(BigDecimal.ZERO) != 0) otherAllowancesInput.setText(((BigDecimal) curIncomeValues.slotTwelve).toString());
    }
    
    /**
     * Passing null to setError removes any error marker from all twelve inputs.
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
        arrearsInput.setError(null);
        employerNpsContributionInput.setError(null);
        otherAllowancesInput.setError(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the year under the key onCreate reads on recreation; after the intent extra is
        // removed, this is the only copy.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
