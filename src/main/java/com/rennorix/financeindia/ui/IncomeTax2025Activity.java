/*
 * Builds a three-page income tax screen. The input page has buttons that each hand an
 * IncomeTax2025NavigationListener a distinct integer code. The report page has a results area, a
 * spinner and six report tables built in code. The info page is a RecyclerView of 38 titled help
 * sections under one header. onCreate must run first because it creates every view reference and
 * table that clearResults and the listeners rely on; clearResults then empties the results, the
 * report layout and the tables and moves the spinner back to its first entry.
 */
package com.rennorix.financeindia.ui;

import app.finance.BracketAmounts;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.SpinnerItemListener;
import app.listeners.IncomeTax2025NavigationListener;

import app.database.TaxDatabaseHelper;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class IncomeTax2025Activity extends BaseActivity {
    /**
     * Set to "2024-25" at the end of onCreate; nothing in this class changes it afterwards.
     */
    public String financialYear;
    /**
     * Hosts three pages, and the offscreen limit set in onCreate keeps all three alive at once.
     */
    public ViewPager viewPager;
    public MaterialButton resetButton, calculateButton;
    public LinearLayout resultsLayout, reportLayout;
    public RecyclerView infoRecyclerView;
    /**
     * Built once in onCreate from a list of 39 items (one header and 38 sections), constructed
     * with the value 1 and that list.
     */
    public SectionAdapter infoAdapter;
    /**
     * Given a SpinnerItemListener with this activity and code 17 in onCreate; clearResults puts it
     * back on position 0.
     */
    public Spinner reportTypeSpinner;

    /**
     * Created in onCreate but not added to any parent in this class. All six share one
     * LayoutParams object. clearResults only removes their rows, so the same six instances last
     * for the life of the activity.
     */
    public TableLayout reportTable1, reportTable2, reportTable3, reportTable4, reportTable5, reportTable6;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created once per onCreate with this activity and the value 1, so a recreated activity gets a
     * new helper.
     */
    public TaxDatabaseHelper taxHelper;

    /**
     * Order matters: the layout is inflated first, then the pager, tabs and buttons are wired, the
     * tables are prepared, the info list is filled and bound, and last the default year and the
     * spinner listener are set. Each step depends only on views looked up after setContentView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below; without it every lookup returns null and the
        // first setter call throws NullPointerException.
        setContentView(R.layout.activity_income_tax_2025);

        // Load ADS
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container),
                getString(R.string.adaptive_banner_tax));
        taxHelper = new TaxDatabaseHelper(this, 1);
        // Setup Viewpager and TabLayout
        int[] layouts = {
                R.id.tabIncomeTaxInput,
                R.id.tabIncomeTaxReport,
                R.id.tabIncomeTaxInfo
        };
        // setup toolbar and view pager
        setToolbar(findViewById(R.id.toolbar));

        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of two keeps both other pages in memory from any position, so
        // swiping never destroys a page or what has been entered on it.
        viewPager.setOffscreenPageLimit(2);
        // The layouts array fixes the page order given to the adapter: input, report, info.
        TabContent adapter = new TabContent(BracketAmounts.tabNames, layouts);
        viewPager.setAdapter(adapter);
        final TabLayout tabLayout = findViewById(R.id.tabs);
        // Called after setAdapter so the tabs can be built from the pager's adapter; afterwards
        // selecting a tab or swiping the pager moves the other.
        tabLayout.setupWithViewPager(viewPager);

        MaterialButton buttonITPersonalDetails = findViewById(R.id.buttonITPersonalDetails);
        // Each button gets its own listener holding this activity and an integer code; the nine
        // section buttons take 4 through 12 in the order they appear here.
        buttonITPersonalDetails.setOnClickListener(new IncomeTax2025NavigationListener(this, 4));

        MaterialButton buttonITIncomeFromSalary = findViewById(R.id.buttonITIncomeFromSalary);
        buttonITIncomeFromSalary.setOnClickListener(new IncomeTax2025NavigationListener(this, 5));

        MaterialButton buttonITIncomeFromProperty = findViewById(R.id.buttonITIncomeFromProperty);
        buttonITIncomeFromProperty.setOnClickListener(new IncomeTax2025NavigationListener(this, 6));

        MaterialButton buttonITIncomeFromCapitalGains = findViewById(R.id.buttonITIncomeFromCapitalGains);
        buttonITIncomeFromCapitalGains.setOnClickListener(new IncomeTax2025NavigationListener(this, 7));

        MaterialButton buttonITIncomeFromBusinessProfession = findViewById(R.id.buttonITIncomeFromBusinessProfession);
        buttonITIncomeFromBusinessProfession.setOnClickListener(new IncomeTax2025NavigationListener(this, 8));

        MaterialButton buttonITIncomeFromAgriculture = findViewById(R.id.buttonITIncomeFromAgriculture);
        buttonITIncomeFromAgriculture.setOnClickListener(new IncomeTax2025NavigationListener(this, 9));

        MaterialButton buttonITIncomeFromOtherSources = findViewById(R.id.buttonITIncomeFromOtherSources);
        buttonITIncomeFromOtherSources.setOnClickListener(new IncomeTax2025NavigationListener(this, 10));

        MaterialButton buttonITExemptions = findViewById(R.id.buttonITExemptions);
        buttonITExemptions.setOnClickListener(new IncomeTax2025NavigationListener(this, 11));

        MaterialButton buttonITDeductionsSection80C = findViewById(R.id.buttonITDeductionsSection80C);
        buttonITDeductionsSection80C.setOnClickListener(new IncomeTax2025NavigationListener(this, 12));

        MaterialButton buttonITDeductionsOthers = findViewById(R.id.buttonITDeductionsOthers);
        // The last two section buttons take codes 0 and 1 rather than continuing past 12.
        buttonITDeductionsOthers.setOnClickListener(new IncomeTax2025NavigationListener(this, 0));

        MaterialButton buttonITTaxPaid = findViewById(R.id.buttonITTaxPaid);
        buttonITTaxPaid.setOnClickListener(new IncomeTax2025NavigationListener(this, 1));

        // Reset button
        resetButton = findViewById(R.id.buttonITReset);
        // Reset and calculate take codes 2 and 3, so the thirteen buttons together use every code
        // from 0 to 12 exactly once.
        resetButton.setOnClickListener(new IncomeTax2025NavigationListener(this, 2));

        // Main calculation button
        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener(new IncomeTax2025NavigationListener(this, 3));

        // ========= Initialize Calculation results fields ============
        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);
        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);
        reportLayout = findViewById(R.id.layoutReport);
        // The tables are built in code with this activity as their context instead of coming from
        // the layout, so they exist even though no view id refers to them.
        reportTable1 = new TableLayout(IncomeTax2025Activity.this);
        reportTable2 = new TableLayout(IncomeTax2025Activity.this);
        reportTable3 = new TableLayout(IncomeTax2025Activity.this);
        reportTable4 = new TableLayout(IncomeTax2025Activity.this);
        reportTable5 = new TableLayout(IncomeTax2025Activity.this);
        reportTable6 = new TableLayout(IncomeTax2025Activity.this);
        // A single MATCH_PARENT-by-MATCH_PARENT params object reused by all six tables below.
        TableLayout.LayoutParams tblParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT);
        reportTable1.setLayoutParams(tblParams);
        // Stretching lets columns widen to fill the row, and shrinking lets them narrow when
        // content is too wide, so long cell text wraps instead of running off screen; each table
        // gets the same three calls.
        reportTable1.setStretchAllColumns(true);
        reportTable1.setShrinkAllColumns(true);
        reportTable2.setLayoutParams(tblParams);
        reportTable2.setStretchAllColumns(true);
        reportTable2.setShrinkAllColumns(true);
        reportTable3.setLayoutParams(tblParams);
        reportTable3.setStretchAllColumns(true);
        reportTable3.setShrinkAllColumns(true);
        reportTable4.setLayoutParams(tblParams);
        reportTable4.setStretchAllColumns(true);
        reportTable4.setShrinkAllColumns(true);
        reportTable5.setLayoutParams(tblParams);
        reportTable5.setStretchAllColumns(true);
        reportTable5.setShrinkAllColumns(true);
        reportTable6.setLayoutParams(tblParams);
        reportTable6.setStretchAllColumns(true);
        reportTable6.setShrinkAllColumns(true);


        // Set information
        ArrayList list = new ArrayList<>();
        // setup sections
        final String[] titles = {
                "Income Tax",
                "Financial Year & Assessment Year",
                "New & Old Tax Regimes",
                "Tax Slabs - New Tax Regime",
                "Tax Slabs - Old Tax Regime",
                "Section 87A - Tax Rebate",
                "Surcharge",
                "Health and Education Cess",
                "Section 89 - Tax Relief",
                "Exemptions & Deductions in New Tax Regime",
                "How to Calculate Income Tax?",
                "Income from Salary",
                "Income from Property",
                "Income from Capital Gains",
                "Income from Business",
                "Income from Agriculture",
                "Income from Other Sources",
                "Exemptions",
                "Deductions",
                "Standard Deduction",
                "Section 80C Deductions",
                "NPS deductions (in addition to 80C)",
                "APS deductions (in addition to 80C)",
                "Other Deductions",
                "Section 80D - Medical Insurance Premium",
                "Section 80U - Self Disability",
                "Section 80DD - Dependents Disability",
                "Section 80DDB - Critical Disease Treatment",
                "Section 24B - Home Loan",
                "Section 80EE - First Home Buyer",
                "Section 80EEA - Affordable Housing",
                "Section 80EEB - Electric Vehicle Loan",
                "Section 80E - Higher Education Loan",
                "Section 80G - Donations Paid",
                "Section 80TTA - Interest from SB Account",
                "Section 80TTB - Interest from FD and RD",
                "Section 80GG - Rent Paid but No HRA",
                "Section 10 - Professional Tax"
        };
        // load resource ids
        final int[] ids = {
                R.string.text_it_fy2025_info_incomeTax,
                R.string.text_it_fy2025_info_finYearAndAssYear,
                R.string.text_it_fy2025_info_newOldTaxRegimes,
                R.string.text_it_fy2025_info_taxSlabs_newTaxRegime,
                R.string.text_it_fy2025_info_taxSlabs_oldTaxRegime,
                R.string.text_it_fy2025_info_section87ATaxRebate,
                R.string.text_it_fy2025_info_surcharge,
                R.string.text_it_fy2025_info_healthEducationCess,
                R.string.text_it_fy2025_info_section89TaxRelief,
                R.string.text_it_fy2025_info_exemptions_deductions_newTaxRegime,
                R.string.text_it_fy2025_info_calculateIT,
                R.string.text_it_fy2025_info_incomeFromSalary,
                R.string.text_it_fy2025_info_incomeFromProperty,
                R.string.text_it_fy2025_info_incomeFromCapitalGains,
                R.string.text_it_fy2025_info_incomeFromBusiness,
                R.string.text_it_fy2025_info_incomeFromAgriculture,
                R.string.text_it_fy2025_info_incomeFromOtherSources,
                R.string.text_it_fy2025_info_exemptions,
                R.string.text_it_fy2025_info_deductions,
                R.string.text_it_fy2025_info_standardDeduction,
                R.string.text_it_fy2025_info_deductionsSection80C,
                R.string.text_it_fy2025_info_deductionsNPS,
                R.string.text_it_fy2025_info_deductionsAPS,
                R.string.text_it_fy2025_info_deductionOthers,
                R.string.text_it_fy2025_info_section80DMediclaimPremium,
                R.string.text_it_fy2025_info_section80USelfDisability,
                R.string.text_it_fy2025_info_section80DDDependentsDisability,
                R.string.text_it_fy2025_info_section80DDBTreatmentCriticalDisease,
                R.string.text_it_fy2025_info_section24BHomeLoan,
                R.string.text_it_fy2025_info_section80EEFirstHomeBuyer,
                R.string.text_it_fy2025_info_section80EEAAffordableHousing,
                R.string.text_it_fy2025_info_section80EEBElectricVehicle,
                R.string.text_it_fy2025_info_section80EEducationLoan,
                R.string.text_it_fy2025_info_section80GDonationCharity,
                R.string.text_it_fy2025_info_section80TTASBAccountInterest,
                R.string.text_it_fy2025_info_section80TTBInterestFDRD,
                R.string.text_it_fy2025_info_section80GGRentPaidNoHRA,
                R.string.text_it_fy2025_info_section10ProfessionalTax
        };
        // add to list
        TextHolder header = new TextHolder();
        // The header is added before the loop, so position 0 holds the title and the sections
        // occupy positions 1 to 38.
        header.text = getString(R.string.it_fy2025_info_title);
        list.add(header);
        // Titles and ids are paired by index: the title at i shows the text of ids[i]. Both arrays
        // hold 38 entries. A title added without an id at the same position throws
        // ArrayIndexOutOfBoundsException, and reordering only one array shows the wrong text under
        // a title.
        for (int i = 0; i < titles.length; i++) {
            Label2 label = new Label2();
            label.text = getString(ids[i]);
            // Each section pairs a plain-string title with a Label2 carrying the resource text
            // loaded just above.
            Envelope section = new Envelope();
            section.title = titles[i];
            section.label = label;
            list.add(section);
        }
        // setup section adapter
        infoAdapter = new SectionAdapter(1, list);
        // Set up RecyclerView
        infoRecyclerView = findViewById(R.id.tabIncomeTaxInfo);
        // A LinearLayoutManager built from a context alone lays the sections out in a single
        // vertical list.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        // The adapter is attached only after the layout manager is set, so the first layout pass
        // already has a manager to place items.
        infoRecyclerView.setAdapter(infoAdapter);
        // Declares that adapter content changes do not alter the RecyclerView's own size, so item
        // updates can skip re-measuring the whole view.
        infoRecyclerView.setHasFixedSize(true);

        // set default fy
        financialYear = "2024-25";
        // set item listener on spinner
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(
                IncomeTax2025Activity.this,
                17));


    }

    // Helper method to clear results
    public final void clearResults() {
        // The results and report containers are emptied before the spinner is reset. Selecting
        // position 0 can notify the SpinnerItemListener registered in onCreate, and the report
        // area is then already blank.
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // reset spinner
        reportTypeSpinner.setSelection(0);
        // clear tables
        reportTable1.removeAllViews();
        // Only the rows are removed; each table object stays the same, so any reference to it held
        // through this activity stays valid for the next calculation.
        reportTable2.removeAllViews();
        reportTable3.removeAllViews();
        reportTable4.removeAllViews();
        reportTable5.removeAllViews();
        reportTable6.removeAllViews();
    }
}
