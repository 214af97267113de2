/*
 * Runs the income tax calculator screen: a tabbed pager with input, report and info pages, and a
 * banner ad. onCreate wires each input-section button, plus reset and calculate, to its own
 * navigation listener built with this activity and an integer code. It also builds six report
 * tables in code, registers a listener on the report spinner, and fills the info list from two
 * parallel arrays of headings and string resources. The public fields are the state these
 * listeners share with the activity, and clearResults empties the report output; both depend on
 * onCreate having assigned every field first.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountConstantsE;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.database.TaxDatabaseHelper;

import app.model.TextHolder;
import app.model.LoanState;
import app.model.DetailedSummary;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.IncomeTaxFY2023NavigationClickListener;
import app.listeners.SpinnerItemListener;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * Views and helpers are public fields so that listener objects built with a reference to this
 * activity can read and change them. Every field is null until onCreate assigns it.
 */
public class IncomeTaxFY2023Activity extends BaseActivity {

    /**
     * Page container for the three tabs. Its adapter is built from the tab name constants and the
     * three page view ids.
     */
    public ViewPager viewPager;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;
    /**
     * Picks which report to show. clearResults puts it back on its first entry.
     */
    public Spinner reportTypeSpinner;
    public LinearLayout resultsLayout, reportLayout;
    /**
     * These tables are created in code rather than inflated, and none of them is added to a parent
     * in this class. clearResults empties their rows.
     */
    public TableLayout reportTable1, reportTable2, reportTable3, reportTable4, reportTable5, reportTable6;
    /**
     * Unlike the section buttons, which are locals, these two are kept as fields and stay
     * reachable after onCreate.
     */
    public MaterialButton resetButton, calculateButton;

    // Page Helper
    public TaxDatabaseHelper pageHelper;

    /**
     * Assigned only near the end of onCreate, after all view setup is done.
     */
    public String financialYear;
    public DetailedSummary taxCalculator;
    public LoanState reportBuilder;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Order matters here: the layout must be set before any findViewById call. Listeners are
     * attached only after the views they need have been found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below looks in this layout. Calling one before this line would return
        // null.
        setContentView(R.layout.activity_income_tax_fy2023);

        // Load ads into Banner Views
        i4_2.loadBannerInto(this,
                (FrameLayout) findViewById(R.id.ad_view_container),
                getString(R.string.adaptive_banner_tax));

        // Input Data
        pageHelper = new TaxDatabaseHelper(this, 9);

        // Tab Variables
        int[] tabContentIds = new int[] {
                R.id.tabIncomeTaxInput,
                R.id.tabIncomeTaxReport,
                R.id.tabIncomeTaxInfo
        };

        // Navigation View
        Toolbar toolbar = findViewById(R.id.toolbar); setToolbar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps every page alive from any position. Input views are
        // therefore not destroyed and rebuilt when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(2);
        TabContent adapter = new TabContent(AmountConstantsE.tabNames, tabContentIds);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tab titles come from the pager adapter, and tab selection and page swipes stay in sync.
        tabLayout.setupWithViewPager(viewPager);
        MaterialButton btnPersonalDetails = findViewById(R.id.buttonITPersonalDetails);
        // Each button gets its own listener instance with a distinct code. Codes 5 to 13 are used
        // here and 0 to 3 below, with no repeats, so each button reaches a separate case in the
        // listener.
        btnPersonalDetails.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 5));
        MaterialButton btnIncomeFromSalary = findViewById(R.id.buttonITIncomeFromSalary);
        btnIncomeFromSalary.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 6));
        MaterialButton btnIncomeFromProperty = findViewById(R.id.buttonITIncomeFromProperty);
        btnIncomeFromProperty.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 7));
        MaterialButton btnIncomeFromCapitalGains = findViewById(R.id.buttonITIncomeFromCapitalGains);
        btnIncomeFromCapitalGains.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 8));
        MaterialButton btnIncomeFromBusinessProfession = findViewById(R.id.buttonITIncomeFromBusinessProfession);
        btnIncomeFromBusinessProfession.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 9));
        MaterialButton btnIncomeFromAgriculture = findViewById(R.id.buttonITIncomeFromAgriculture);
        btnIncomeFromAgriculture.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 10));
        MaterialButton btnIncomeFromOtherSources = findViewById(R.id.buttonITIncomeFromOtherSources);
        btnIncomeFromOtherSources.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 11));
        MaterialButton btnExemptions = findViewById(R.id.buttonITExemptions);
        btnExemptions.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 12));
        MaterialButton btnDeductionsSection80C = findViewById(R.id.buttonITDeductionsSection80C);
        btnDeductionsSection80C.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 13));
        MaterialButton btnDeductionsOthers = findViewById(R.id.buttonITDeductionsOthers);
        btnDeductionsOthers.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 0));
        MaterialButton btnTaxPaid = findViewById(R.id.buttonITTaxPaid);
        btnTaxPaid.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 1));
        resetButton = findViewById(R.id.buttonITReset);
        // Reset uses code 2 and calculate uses code 3, following the same pattern as the section
        // buttons.
        resetButton.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 2));
        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener(new IncomeTaxFY2023NavigationClickListener(this, 3));

        // Report Tab View
        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);
        // The spinner is looked up now, but its listener is attached only at the end of onCreate.
        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);
        reportLayout = findViewById(R.id.layoutReport);
        reportTable1 = new TableLayout(this);
        reportTable2 = new TableLayout(this);
        reportTable3 = new TableLayout(this);
        reportTable4 = new TableLayout(this);
        reportTable5 = new TableLayout(this);
        reportTable6 = new TableLayout(this);

        // Report Tables
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        // A single LayoutParams object is shared by all six tables. Changing it later would change
        // the layout of every table at once.
        tableLayoutParams.width = TableRow.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableRow.LayoutParams.MATCH_PARENT;

        // Table 1
        reportTable1.setLayoutParams(tableLayoutParams);
        // Stretching lets columns widen to fill the row. Shrinking lets them narrow so long
        // content wraps instead of pushing past the screen edge. The same pair is applied to each
        // table below.
        reportTable1.setStretchAllColumns(true);
        reportTable1.setShrinkAllColumns(true);

        // Table 2
        reportTable2.setLayoutParams(tableLayoutParams);
        reportTable2.setStretchAllColumns(true);
        reportTable2.setShrinkAllColumns(true);

        // Table 3
        reportTable3.setLayoutParams(tableLayoutParams);
        reportTable3.setStretchAllColumns(true);
        reportTable3.setShrinkAllColumns(true);

        // Table 4
        reportTable4.setLayoutParams(tableLayoutParams);
        reportTable4.setStretchAllColumns(true);
        reportTable4.setShrinkAllColumns(true);

        // Table 5
        reportTable5.setLayoutParams(tableLayoutParams);
        reportTable5.setStretchAllColumns(true);
        reportTable5.setShrinkAllColumns(true);

        // Table 6
        reportTable6.setLayoutParams(tableLayoutParams);
        reportTable6.setStretchAllColumns(true);
        reportTable6.setShrinkAllColumns(true);

        // Set Up Data Items for Info Tab
        ArrayList<Object> itemList = new ArrayList<>();
        // Must stay index-aligned with contentIds; both arrays hold 38 entries. The loop reads
        // contentIds[i] for each heading, so an extra heading throws
        // ArrayIndexOutOfBoundsException, and reordering one array pairs titles with the wrong
        // text.
        String[] headings = new String[] {
                "Income Tax",
                "Financial Year & Assessment Year",
                "New & Old Tax Systems",
                "Tax Slabs - New Tax System",
                "Tax Slabs - Old Tax System",
                "Section 87A - Tax Rebate",
                "Surcharge",
                "Health and Education Cess",
                "Section 89 - Tax Relief",
                "Exemptions and Deductions in New Tax System",
                "How to Calculate Income Tax?",
                "Income from Salary",
                "Income from Property",
                "Income from Capital Gains",
                "Income from Business or Profession",
                "Income from Agriculture",
                "Income from Other Sources",
                "Exemptions",
                "Deductions",
                "Standard Deduction",
                "Section 80C Deductions",
                "NPS deductions (in addition to Section 80C)",
                "APS deductions (in addition to Section 80C)",
                "Other Deductions",
                "Section 80D - Medical Insurance Premium Paid for Family and Parents",
                "Section 80U - Self Disability",
                "Section 80DD - Dependents with Disability",
                "Section 80DDB - Treatment for Critical Diseases",
                "Section 24B - Home Loan Related",
                "Section 80EE - First Home Buyer",
                "Section 80EEA - Affordable Housing",
                "Section 80EEB - Electric Vehicle Loan",
                "Section 80E - Higher Education Loan",
                "Section 80G - Donations paid to charities",
                "Section 80TTA - Interest from Savings Bank (SB) Account",
                "Section 80TTB - Interest from FD and RD",
                "Section 80GG - Rent Paid but No HRA",
                "Section 10 - Professional Tax",
        };
        int[] contentIds = new int[] {
                R.string.text_it_fy2023_info_incomeTax,
                R.string.text_it_fy2023_info_finYearAndAssYear,
                R.string.text_it_fy2023_info_newOldTaxSystems,
                R.string.text_it_fy2023_info_taxSlabs_newTaxSystem,
                R.string.text_it_fy2023_info_taxSlabs_oldTaxSystem,
                R.string.text_it_fy2023_info_section87ATaxRebate,
                R.string.text_it_fy2023_info_surcharge,
                R.string.text_it_fy2023_info_healthEducationCess,
                R.string.text_it_fy2023_info_section89TaxRelief,
                R.string.text_it_fy2023_info_exemptions_deductions_newTaxSystem,
                R.string.text_it_fy2023_info_calculateIT,
                R.string.text_it_fy2023_info_incomeFromSalary,
                R.string.text_it_fy2023_info_incomeFromProperty,
                R.string.text_it_fy2023_info_incomeFromCapitalGains,
                R.string.text_it_fy2023_info_incomeFromBusiness,
                R.string.text_it_fy2023_info_incomeFromAgriculture,
                R.string.text_it_fy2023_info_incomeFromOtherSources,
                R.string.text_it_fy2023_info_exemptions,
                R.string.text_it_fy2023_info_deductions,
                R.string.text_it_fy2023_info_standardDeduction,
                R.string.text_it_fy2023_info_deductionsSection80C,
                R.string.text_it_fy2023_info_deductionsNPS,
                R.string.text_it_fy2023_info_deductionsAPS,
                R.string.text_it_fy2023_info_deductionOthers,
                R.string.text_it_fy2023_info_section80DMediclaimPremium,
                R.string.text_it_fy2023_info_section80USelfDisability,
                R.string.text_it_fy2023_info_section80DDDependentsDisability,
                R.string.text_it_fy2023_info_section80DDBTreatmentCriticalDisease,
                R.string.text_it_fy2023_info_section24BHomeLoan,
                R.string.text_it_fy2023_info_section80EEFirstHomeBuyer,
                R.string.text_it_fy2023_info_section80EEAAffordableHousing,
                R.string.text_it_fy2023_info_section80EEBElectricVehicle,
                R.string.text_it_fy2023_info_section80EEducationLoan,
                R.string.text_it_fy2023_info_section80GDonationCharity,
                R.string.text_it_fy2023_info_section80TTASBAccountInterest,
                R.string.text_it_fy2023_info_section80TTBInterestFDRD,
                R.string.text_it_fy2023_info_section80GGRentPaidNoHRA,
                R.string.text_it_fy2023_info_section10ProfessionalTax
        };
        // The title goes in first, so position 0 of the list is a TextHolder. Positions 1 to 38
        // are one Envelope per heading, giving 39 items in total.
        TextHolder heading = new TextHolder();
        heading.text = getString(R.string.it_fy2023_info_title);
        itemList.add(heading);
        // Because the loop is bounded by headings.length, any entries at the end of contentIds
        // beyond that length are ignored.
        for (int i = 0; i < headings.length; i ++) {
            // Content
            String content = getString(contentIds[i]);
            // Set items
            Label2 item = new Label2();
            // The resource string is read eagerly here, so all 38 texts are loaded during
            // onCreate.
            item.text = content;
            // Each section pairs its heading as the title with a Label2 holding the body text.
            Envelope section = new Envelope();
            section.title = headings[i];
            section.label = item;
            // Add To List
            itemList.add(section);
        }

        // Set up Info Tab
        infoAdapter = new SectionAdapter(1, itemList);
        infoRecyclerView = findViewById(R.id.tabIncomeTaxInfo);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(mLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Declares that adapter changes do not change the RecyclerView's own size. This lets it
        // skip a full relayout of its parent when items change.
        infoRecyclerView.setHasFixedSize(true);

        // Setup Financial Year
        financialYear = "2022-23";

        // Calculator Instance
        taxCalculator = new DetailedSummary();

        // Report Builder
        reportBuilder = new LoanState(2);

        // Set Listeners
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 25));
    }

    /**
     * Removes every generated result: empties both containers, moves the spinner back to position
     * 0, and deletes all rows from the six tables so the next report starts empty. It must not run
     * before onCreate, because every field it touches would still be null and cause a
     * NullPointerException.
     */
    public final void clearResults() {
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // If the spinner was on another entry, this change can fire the spinner listener
        // registered in onCreate.
        reportTypeSpinner.setSelection(0);
        // Removing views from the containers above does not empty these tables. Their rows are
        // cleared separately so stale rows do not carry into the next report.
        reportTable1.removeAllViews();
        reportTable2.removeAllViews();
        reportTable3.removeAllViews();
        reportTable4.removeAllViews();
        reportTable5.removeAllViews();
        reportTable6.removeAllViews();
    }
}
