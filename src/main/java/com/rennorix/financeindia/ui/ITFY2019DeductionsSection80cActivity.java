/*
 * Loads, shows and edits one financial year's section 80C deduction amounts across seventeen text
 * inputs. onCreate resolves the year from saved state or the launch intent, opens the tax database
 * helper, binds the inputs, hooks reset and save to one listener class, and pre-fills each input
 * from the stored breakdown. The inputs are public so the listener, given this activity, can reach
 * them, and clearErrors removes the error markers on every one of them. onSaveInstanceState stores
 * the year so the screen can be rebuilt once the intent extra has been removed.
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

import app.model.Breakdown;

import app.listeners.ITFY2019DeductionsClickListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;

public class ITFY2019DeductionsSection80cActivity extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;
    public EditText epfInput;
    public EditText vpfInput;
    public EditText ppfInput;
    public EditText ssaInput;
    public EditText elssInput;
    public EditText nscInput;
    public EditText scssInput;
    public EditText fiveYearFdInput;
    public EditText ulipInput;
    public EditText licInput;
    public EditText pensionPlanInput;
    public EditText tuitionFeesInput;
    public EditText npsEmployeeInput;
    public EditText npsEmployerInput;
    public EditText npsAdditionalInput;
    public EditText homeLoanPrincipalInput;
    public EditText otherDeductionsInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2019_deductions_section80c);
        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);
        // Saved state takes priority because the next line removes the extra, so a recreated
        // activity can only find the year in the bundle.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // From here on, the year lives only in the financialYear field and the saved-state bundle.
        getIntent().removeExtra("FINANCIAL_YEAR");
        // Built with the argument 5, like the other deductions screen.
        taxDataStore = new TaxDatabaseHelper(this, 5);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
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
        npsEmployerInput = findViewById(R.id.editITDeduction80cNPSEmployer);
        npsAdditionalInput = findViewById(R.id.editITDeduction80cNPSAdditional);
        homeLoanPrincipalInput = findViewById(R.id.editITDeduction80cHomeLoanPrincipal);
        otherDeductionsInput = findViewById(R.id.editITDeduction80cOthers);
        MaterialButton resetButton = findViewById(R.id.buttonITDeduction80cReset);
        // One listener class handles both buttons; 0 marks reset and 1 marks save.
        resetButton.setOnClickListener(new ITFY2019DeductionsClickListener(this, 0));
        MaterialButton saveButton = findViewById(R.id.buttonITDeduction80cSave);
        saveButton.setOnClickListener(new ITFY2019DeductionsClickListener(this, 1));
        // amount01 through amount17 map in order onto the inputs, from EPF first to other
        // deductions last. That order is the only link between a stored value and its field.
        Breakdown breakdown = taxDataStore.readDeductions80cAlt5(financialYear);
        // A zero at any scale, such as 0 or 0.000, leaves the input blank; 150000 is shown as
        // 150000.
        if (breakdown.amount01.compareTo(BigDecimal.ZERO) != 0) {
            epfInput.setText(breakdown.amount01.toString());
        }
        if (breakdown.amount02.compareTo(BigDecimal.ZERO) != 0) {
            vpfInput.setText(breakdown.amount02.toString());
        }
        if (breakdown.amount03.compareTo(BigDecimal.ZERO) != 0) {
            ppfInput.setText(breakdown.amount03.toString());
        }
        if (breakdown.amount04.compareTo(BigDecimal.ZERO) != 0) {
            ssaInput.setText(breakdown.amount04.toString());
        }
        if (breakdown.amount05.compareTo(BigDecimal.ZERO) != 0) {
            elssInput.setText(breakdown.amount05.toString());
        }
        if (breakdown.amount06.compareTo(BigDecimal.ZERO) != 0) {
            nscInput.setText(breakdown.amount06.toString());
        }
        if (breakdown.amount07.compareTo(BigDecimal.ZERO) != 0) {
            scssInput.setText(breakdown.amount07.toString());
        }
        if (breakdown.amount08.compareTo(BigDecimal.ZERO) != 0) {
            fiveYearFdInput.setText(breakdown.amount08.toString());
        }
        if (breakdown.amount09.compareTo(BigDecimal.ZERO) != 0) {
            ulipInput.setText(breakdown.amount09.toString());
        }
        if (breakdown.amount10.compareTo(BigDecimal.ZERO) != 0) {
            licInput.setText(breakdown.amount10.toString());
        }
        if (breakdown.amount11.compareTo(BigDecimal.ZERO) != 0) {
            pensionPlanInput.setText(breakdown.amount11.toString());
        }
        if (breakdown.amount12.compareTo(BigDecimal.ZERO) != 0) {
            tuitionFeesInput.setText(breakdown.amount12.toString());
        }
        if (breakdown.amount13.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployeeInput.setText(breakdown.amount13.toString());
        }
        if (breakdown.amount14.compareTo(BigDecimal.ZERO) != 0) {
            npsEmployerInput.setText(breakdown.amount14.toString());
        }
        if (breakdown.amount15.compareTo(BigDecimal.ZERO) != 0) {
            npsAdditionalInput.setText(breakdown.amount15.toString());
        }
        if (breakdown.amount16.compareTo(BigDecimal.ZERO) != 0) {
            homeLoanPrincipalInput.setText(breakdown.amount16.toString());
        }
        // The final amount follows the same rule; no field is cleared when its stored value is
        // zero, so its text is left as the layout set it.
        if (breakdown.amount17.compareTo(BigDecimal.ZERO) != 0) {
            otherDeductionsInput.setText(breakdown.amount17.toString());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key written here must match the one read in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Calls setError(null) on all seventeen inputs, in the same order they are bound, removing any
     * error marker shown on them.
     */
    public final void clearErrors() {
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
        npsEmployerInput.setError(null);
        npsAdditionalInput.setError(null);
        homeLoanPrincipalInput.setError(null);
        otherDeductionsInput.setError(null);
    }
}
