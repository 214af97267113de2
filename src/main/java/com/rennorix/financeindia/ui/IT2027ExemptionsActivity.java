/*
 * Shows five amount boxes for one financial year, prefilled from
 * TaxDatabaseHelper.loadExemptionsFull, with reset and save buttons wired to
 * It2027ExemptionsClickListener. The year comes from the Intent on first start and from the saved
 * Bundle after recreation. onSaveInstanceState writes it back because onCreate removes it from the
 * Intent.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.hy;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.database.TaxDatabaseHelper;
import app.listeners.It2027ExemptionsClickListener;

import java.math.BigDecimal;

public class IT2027ExemptionsActivity extends BaseActivity {

    public static final int defaultMode = MODE_PRIVATE;
    public TaxDatabaseHelper repository;
    public String financialYear;

    public EditText houseRentAmount, ltaAmount, childEducationAmount, childHostelAmount, uniformBillsAmount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2027_exemptions);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // getExtras() is used without a null check, so a first start needs an Intent that carries
        // extras.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        houseRentAmount = findViewById(R.id.editITExemptionHouseRent);
        ltaAmount = findViewById(R.id.editITExemptionLTA);

        childEducationAmount = findViewById(R.id.editITExemptionChildEducation);
        childHostelAmount = findViewById(R.id.editITExemptionChildHostel);

        uniformBillsAmount = findViewById(R.id.editITExemptionUniformBills);

        MaterialButton buttonITExemptionReset = findViewById(R.id.buttonITExemptionReset);
        // Mode 0 goes on the reset button and mode 1 on the save button. Each listener is given
        // this activity, whose boxes are public fields.
        buttonITExemptionReset.setOnClickListener(new It2027ExemptionsClickListener(this, 0));

        MaterialButton buttonITExemptionSave = findViewById(R.id.buttonITExemptionSave);
        buttonITExemptionSave.setOnClickListener(new It2027ExemptionsClickListener(this, 1));

        // The hy fields w, x, y, z and A are each cast to BigDecimal and fill house rent, LTA,
        // child education, child hostel and uniform bills in that order. A value of another type
        // would throw ClassCastException, and a null one a NullPointerException.
        hy exemptionAmounts = repository.loadExemptionsFull(financialYear);
        // A zero at any scale, such as 0.00, keeps the box blank, while 2400 is shown as 2400.
        if (!(((BigDecimal) exemptionAmounts.w).compareTo(BigDecimal.ZERO)
            == 0)) houseRentAmount.setText(((BigDecimal) exemptionAmounts.w).toString());
        if (!(((BigDecimal) exemptionAmounts.x).compareTo(BigDecimal.ZERO)
            == 0)) ltaAmount.setText(((BigDecimal) exemptionAmounts.x).toString());
        if (!(((BigDecimal) exemptionAmounts.y).compareTo(BigDecimal.ZERO)
            == 0)) childEducationAmount.setText(((BigDecimal) exemptionAmounts.y).toString());
        if (!(((BigDecimal) exemptionAmounts.z).compareTo(BigDecimal.ZERO)
            == 0)) childHostelAmount.setText(((BigDecimal) exemptionAmounts.z).toString());
        if (!(((BigDecimal) exemptionAmounts.A).compareTo(BigDecimal.ZERO)
            == 0)) uniformBillsAmount.setText(((BigDecimal) exemptionAmounts.A).toString());

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
