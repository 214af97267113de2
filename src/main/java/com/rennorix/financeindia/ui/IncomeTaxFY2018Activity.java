/*
 * Sets up an income tax calculator screen for fiscal year "2017-18" with two ViewPager tabs, input
 * and report. onCreate attaches an IncomeTaxFY2018ClickListener holding this activity and a
 * distinct code to each section, reset and calculate button. It builds two detached tables for
 * salary and property, creates a fresh Scenario, and registers the report-type spinner with code
 * 20. Compared with the 2026-27 screen, this one has no info tab, no business, agriculture or
 * tax-paid buttons, and results go into a TableLayout from the layout.
 */
package com.rennorix.financeindia.ui;

import app.finance.BasicAmountConstants;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Scenario;

import app.listeners.SpinnerItemListener;
import app.listeners.IncomeTaxFY2018ClickListener;

import app.adapters.TabContent;
import app.database.TaxDatabaseHelper;

public class IncomeTaxFY2018Activity extends BaseActivity {

    public static final int INITIAL_PAGE = 0;
    public ViewPager viewPager;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    public TableLayout resultsTable;
    public Spinner reportTypeSpinner;
    public LinearLayout reportLayout;
    /**
     * Salary and property are the only per-head tables here; both are created in code and never
     * attached to a parent in this class.
     */
    public TableLayout salaryTable;
    public TableLayout propertyTable;
    /**
     * Built in onCreate with the integer 4.
     */
    public TaxDatabaseHelper sectionHelper;
    public String fiscalYear;
    /**
     * A new Scenario is created near the end of onCreate, after the views are set up.
     */
    public Scenario taxCalculator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax_fy2018);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView,
                getString(R.string.adaptive_banner_tax));

        // The second argument is the only value that differs from the 2026-27 activity's helper,
        // which passes 3.
        sectionHelper = new TaxDatabaseHelper(this, 4);

        // Tab order is input then report; TabContent pairs these ids with
        // BasicAmountConstants.tabNames.
        final int[] layoutIds = new int[]{
                R.id.tabIncomeTaxInput,
                R.id.tabIncomeTaxReport
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With only two pages, a limit of 1 keeps the other page retained whichever tab is shown.
        viewPager.setOffscreenPageLimit(1);
        TabContent adapter = new TabContent(BasicAmountConstants.tabNames, layoutIds);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        final MaterialButton buttonITPersonalDetails = findViewById(R.id.buttonITPersonalDetails);
        // The integer is the only difference between these IncomeTaxFY2018ClickListener instances.
        // Codes 0 to 10 are each used once, with calculate on 0 and reset on 10.
        buttonITPersonalDetails.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 2));

        // Codes 2 through 9 run in button order from personal details down to other deductions.
        final MaterialButton buttonITIncomeFromSalary = findViewById(R.id.buttonITIncomeFromSalary);
        buttonITIncomeFromSalary.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 3));

        final MaterialButton buttonITIncomeFromProperty = findViewById(R.id.buttonITIncomeFromProperty);
        buttonITIncomeFromProperty.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 4));

        final MaterialButton buttonITIncomeFromCapitalGains = findViewById(R.id.buttonITIncomeFromCapitalGains);
        buttonITIncomeFromCapitalGains.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 5));

        final MaterialButton buttonITIncomeFromOtherSources = findViewById(R.id.buttonITIncomeFromOtherSources);
        buttonITIncomeFromOtherSources.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 6));

        final MaterialButton buttonITExemptions = findViewById(R.id.buttonITExemptions);
        buttonITExemptions.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 7));

        final MaterialButton buttonITDeductionsSection80C = findViewById(R.id.buttonITDeductionsSection80C);
        buttonITDeductionsSection80C.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 8));

        final MaterialButton buttonITDeductionsOthers = findViewById(R.id.buttonITDeductionsOthers);
        buttonITDeductionsOthers.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 9));

        resetButton = findViewById(R.id.buttonITReset);
        resetButton.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 10));

        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener(new IncomeTaxFY2018ClickListener(
                IncomeTaxFY2018Activity.this, 0));

        // Results go into a TableLayout here, where the 2026-27 screen uses a LinearLayout.
        resultsTable = findViewById(R.id.tableIncomeTaxResults);

        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);

        reportLayout = findViewById(R.id.layoutReport);

        salaryTable = new TableLayout(this);
        propertyTable = new TableLayout(this);

        // One MATCH_PARENT LayoutParams instance is shared by both tables.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        salaryTable.setLayoutParams(layoutParams);
        // Stretch plus shrink makes columns fill the row width and narrow when the content is too
        // wide.
        salaryTable.setStretchAllColumns(true);
        salaryTable.setShrinkAllColumns(true);

        propertyTable.setLayoutParams(layoutParams);
        propertyTable.setStretchAllColumns(true);
        propertyTable.setShrinkAllColumns(true);

        // The fiscal year is assigned after the views and before the calculator and spinner
        // listener.
        fiscalYear = "2017-18";

        taxCalculator = new Scenario();

        // Registered last, once every field is set; code 20 tells this SpinnerItemListener apart
        // from the 2026-27 screen's 19.
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(IncomeTaxFY2018Activity.this, 20));
    }
}
