/*
 * Shows and edits three choices for one financial year as spinner positions. onCreate takes the
 * year, opens TaxDatabaseHelper with 7 and sets each spinner to the index stored in the
 * PersonalDetails record from loadPersonalDetails7. Reset and save go to
 * PersonalDetailsSaveListener with 0 and 1, and it gets this activity and so its public spinners,
 * store and year.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.PersonalDetails;

import app.listeners.PersonalDetailsSaveListener;

import app.database.TaxDatabaseHelper;

public class ITFY2021PersonalDetailsActivity extends BaseActivity {

  public Spinner categorySpinner;
  public Spinner metroSpinner;
  public Spinner childrenSpinner;

  public TaxDatabaseHelper formStore;
  public String financialYear;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_it_fy2021_personal_details);
    i4_2.loadBanner(this.findViewById(R.id.adView));

    // Saved state comes before the intent. With no bundle and no intent extras, getExtras() is
    // null and this throws. The extra is removed even on re-creation, so the saved bundle carries
    // the year from then on.
    this.financialYear = savedInstanceState != null
        ? savedInstanceState.getString("FINANCIAL_YEAR")
        : getIntent().getExtras().getString("FINANCIAL_YEAR");
    getIntent().removeExtra("FINANCIAL_YEAR");

    this.formStore = new TaxDatabaseHelper(this, 7);

    Toolbar toolbar = findViewById(R.id.toolbar);
    setToolbar(toolbar);

    this.categorySpinner = this.findViewById(R.id.spinnerITPersonalCategory);
    this.metroSpinner = this.findViewById(R.id.spinnerITPersonalMetro);
    this.childrenSpinner = this.findViewById(R.id.spinnerITPersonalChildren);

    MaterialButton resetButton = this.findViewById(R.id.buttonITPersonalReset);
    resetButton.setOnClickListener(new PersonalDetailsSaveListener(this, 0));
    MaterialButton saveButton = this.findViewById(R.id.buttonITPersonalSave);
    saveButton.setOnClickListener(new PersonalDetailsSaveListener(this, 1));

    PersonalDetails personalDetails = formStore.loadPersonalDetails7(this.financialYear);

    // Stored indices are applied as given, with no range check, so they must be positions within
    // each spinner's adapter.
    categorySpinner.setSelection(personalDetails.categoryIndex);
    metroSpinner.setSelection(personalDetails.metroIndex);
    childrenSpinner.setSelection(personalDetails.childrenIndex);

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("FINANCIAL_YEAR", this.financialYear);
  }

}
