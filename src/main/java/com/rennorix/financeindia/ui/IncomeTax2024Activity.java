/*
 * Hosts the income tax calculator as three ViewPager tabs: input, report and info. onCreate
 * connects every input button to a TaxMenuClickListener, with an integer code that tells the
 * instances apart. It builds six TableLayout objects in code for report content and fills the info
 * tab's RecyclerView with a heading followed by one titled section per topic. Last, it connects
 * the report-type spinner to a SpinnerItemListener. clearReportViews empties the result and report
 * containers and all six tables and returns the spinner to its first item, so a new report starts
 * from empty views.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountThresholds;

import android.os.Bundle;
import android.widget.FrameLayout;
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

import app.listeners.TaxMenuClickListener;
import app.listeners.SpinnerItemListener;

import app.database.TaxDatabaseHelper;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class IncomeTax2024Activity extends BaseActivity {
    public ViewPager viewPager;
    public Spinner reportTypeSpinner;
    public LinearLayout resultsLayout;
    public MaterialButton calculateButton;
    public MaterialButton resetButton;
    public TaxDatabaseHelper taxRecordStore;
    /**
     * Set to a fixed literal at the end of onCreate instead of being read from an intent or saved
     * Bundle.
     */
    public String assessmentYear;
    public LinearLayout reportLayout;
    
    /**
     * The six tables are created in code, not inflated from the layout, and start with no rows;
     * clearReportViews removes any rows added later.
     */
    public TableLayout incomeInputTable;
    public TableLayout reportSlabsTable;
    public TableLayout exemptionsTable;
    public TableLayout deductionsTable;
    public TableLayout paidTaxTable;
    public TableLayout infoTable;
    public RecyclerView infoRecycler;
    public SectionAdapter infoAdapter;

    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax_2024);
        i4_2.loadBannerInto(
                this,
                (FrameLayout) findViewById(R.id.ad_view_container),
                getString(R.string.adaptive_banner_tax) );

        taxRecordStore = new TaxDatabaseHelper(this, defaultCode);
        // Page view ids in tab order: input first, report second, info third. TabContent receives
        // them together with AmountThresholds.tabNames, and setupWithViewPager builds the tabs
        // from that adapter.
        int[] tabIds = {  R.id.tabIncomeTaxInput,
                        R.id.tabIncomeTaxReport,
                        R.id.tabIncomeTaxInfo   };

        //Preparing the Activity like the Toolbar and the ViewPager
        setupToolbar(findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps both other pages whichever tab is selected. For
        // example, on the input tab the report and info pages are kept, so their views are not
        // torn down when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        TabContent tabContent = new TabContent(AmountThresholds.tabNames, tabIds);
        viewPager.setAdapter(tabContent);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        // Set Click Listeners for all the Buttons of the Input Tab
        // Personal & Salary
        findViewById(R.id.buttonITPersonalDetails).setOnClickListener(new TaxMenuClickListener(this, 4));
        findViewById(R.id.buttonITIncomeFromSalary).setOnClickListener(new TaxMenuClickListener(this, 5));
        // House & Capital Gains
        findViewById(R.id.buttonITIncomeFromProperty).setOnClickListener(new TaxMenuClickListener(this, 6));
        findViewById(R.id.buttonITIncomeFromCapitalGains).setOnClickListener(new TaxMenuClickListener(this, 7));
        // Business & Others
        findViewById(R.id.buttonITIncomeFromBusinessProfession).setOnClickListener(new TaxMenuClickListener(this, 8));
        findViewById(R.id.buttonITIncomeFromAgriculture).setOnClickListener(new TaxMenuClickListener(this, 9));
        findViewById(R.id.buttonITIncomeFromOtherSources).setOnClickListener(new TaxMenuClickListener(this, 10));
        // Exemptions, Deductions & Tax Paid
        findViewById(R.id.buttonITExemptions).setOnClickListener(new TaxMenuClickListener(this, 11));
        findViewById(R.id.buttonITDeductionsSection80C).setOnClickListener(new TaxMenuClickListener(this, 12));
        // The codes do not follow button order. The earlier buttons take 4 to 12, while other
        // deductions, tax paid, reset and calculate take 0 to 3. All thirteen codes from 0 to 12
        // are distinct, and each button gets its own listener instance.
        findViewById(R.id.buttonITDeductionsOthers).setOnClickListener(new TaxMenuClickListener(this, 0));
        findViewById(R.id.buttonITTaxPaid).setOnClickListener(new TaxMenuClickListener(this, 1));
        // Reset & Calculate
        resetButton = findViewById(R.id.buttonITReset);
        // Reset and calculate are kept in fields, so code holding the activity can reach them
        // later; the other buttons are only looked up to attach listeners.
        resetButton.setOnClickListener( new TaxMenuClickListener(this, 2));
        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener( new TaxMenuClickListener(this, 3));
        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);

        // Tables & RecyclerView for Report and Info Tabs
        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);
        reportLayout = findViewById(R.id.layoutReport);
        incomeInputTable = new TableLayout(this);
        reportSlabsTable = new TableLayout(this);
        exemptionsTable = new TableLayout(this);
        deductionsTable = new TableLayout(this);
        paidTaxTable = new TableLayout(this);
        infoTable = new TableLayout(this);
        // One LayoutParams object with MATCH_PARENT width and height is applied to all six tables.
        int tableWidth = TableLayout.LayoutParams.MATCH_PARENT;
        int tableHeight = TableLayout.LayoutParams.MATCH_PARENT;
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = tableWidth;
        tableLayoutParams.height = tableHeight;
        incomeInputTable.setLayoutParams( tableLayoutParams );
        // Stretch and shrink together let each column widen to fill spare width and narrow when
        // content is too wide, so no column pushes the table past its parent's width.
        incomeInputTable.setStretchAllColumns( true );
        incomeInputTable.setShrinkAllColumns( true );

        reportSlabsTable.setLayoutParams( tableLayoutParams );
        reportSlabsTable.setStretchAllColumns( true );
        reportSlabsTable.setShrinkAllColumns( true );
        exemptionsTable.setLayoutParams( tableLayoutParams );
        exemptionsTable.setStretchAllColumns( true );
        exemptionsTable.setShrinkAllColumns( true );
        deductionsTable.setLayoutParams( tableLayoutParams );
        deductionsTable.setStretchAllColumns( true );
        deductionsTable.setShrinkAllColumns( true );
        paidTaxTable.setLayoutParams( tableLayoutParams );
        paidTaxTable.setStretchAllColumns( true );
        paidTaxTable.setShrinkAllColumns( true );

        infoTable.setLayoutParams( tableLayoutParams );
        infoTable.setStretchAllColumns( true );
        infoTable.setShrinkAllColumns( true );

        // The list holds Object because it mixes one TextHolder heading at position 0 with
        // Envelope sections after it.
        ArrayList<Object> infoSectionLabels = new ArrayList<>();
        // Topic titles. Each entry pairs by index with the string resource at the same position in
        // infoDetails, so both arrays must keep the same order and length; each holds 38 entries.
        String[] infoSections = {   "Income Tax", "Financial Year & Assessment Year", "New & Old Tax Regimes",
                                    "Tax Slabs - New Tax Regime", "Tax Slabs - Old Tax Regime",
                                    "Section 87A - Tax Rebate", "Surcharge", "Health and Education Cess",
                                    "Section 89 - Tax Relief", "Exemptions & Deductions in New Tax Regime",
                                    "How to Calculate Income Tax?",
                                    "Income from Salary", "Income from Property", "Income from Capital Gains",
                                    "Income from Business", "Income from Agriculture", "Income from Other Sources",
                                    "Exemptions", "Deductions", "Standard Deduction", "Section 80C Deductions",
                                    "NPS deductions (in addition to 80C)", "APS deductions (in addition to 80C)",
                                    "Other Deductions", "Section 80D - Medical Insurance Premium",
                                    "Section 80U - Self Disability", "Section 80DD - Dependents Disability",
                                    "Section 80DDB - Critical Disease Treatment", "Section 24B - Home Loan",
                                    "Section 80EE - First Home Buyer", "Section 80EEA - Affordable Housing",
                                    "Section 80EEB - Electric Vehicle Loan", "Section 80E - Higher Education Loan",
                                    "Section 80G - Donations Paid", "Section 80TTA - Interest from SB Account",
                                    "Section 80TTB - Interest from FD and RD", "Section 80GG - Rent Paid but No HRA",
                                    "Section 10 - Professional Tax"};
        int[] infoDetails = {   R.string.text_it_fy2024_info_incomeTax,
                                R.string.text_it_fy2024_info_finYearAndAssYear, R.string.text_it_fy2024_info_newOldTaxRegimes,
                                R.string.text_it_fy2024_info_taxSlabs_newTaxRegime, R.string.text_it_fy2024_info_taxSlabs_oldTaxRegime,
                                R.string.text_it_fy2024_info_section87ATaxRebate, R.string.text_it_fy2024_info_surcharge,
                                R.string.text_it_fy2024_info_healthEducationCess, R.string.text_it_fy2024_info_section89TaxRelief,
                                R.string.text_it_fy2024_info_exemptions_deductions_newTaxRegime,
                                R.string.text_it_fy2024_info_calculateIT,
                                R.string.text_it_fy2024_info_incomeFromSalary, R.string.text_it_fy2024_info_incomeFromProperty,
                                R.string.text_it_fy2024_info_incomeFromCapitalGains, R.string.text_it_fy2024_info_incomeFromBusiness,
                                R.string.text_it_fy2024_info_incomeFromAgriculture, R.string.text_it_fy2024_info_incomeFromOtherSources,
                                R.string.text_it_fy2024_info_exemptions, R.string.text_it_fy2024_info_deductions,
                                R.string.text_it_fy2024_info_standardDeduction, R.string.text_it_fy2024_info_deductionsSection80C,
                                R.string.text_it_fy2024_info_deductionsNPS, R.string.text_it_fy2024_info_deductionsAPS,
                                R.string.text_it_fy2024_info_deductionOthers, R.string.text_it_fy2024_info_section80DMediclaimPremium,
                                R.string.text_it_fy2024_info_section80USelfDisability, R.string.text_it_fy2024_info_section80DDDependentsDisability,
                                R.string.text_it_fy2024_info_section80DDBTreatmentCriticalDisease, R.string.text_it_fy2024_info_section24BHomeLoan,
                                R.string.text_it_fy2024_info_section80EEFirstHomeBuyer, R.string.text_it_fy2024_info_section80EEAAffordableHousing,
                                R.string.text_it_fy2024_info_section80EEBElectricVehicle, R.string.text_it_fy2024_info_section80EEducationLoan,
                                R.string.text_it_fy2024_info_section80GDonationCharity, R.string.text_it_fy2024_info_section80TTASBAccountInterest,
                                R.string.text_it_fy2024_info_section80TTBInterestFDRD, R.string.text_it_fy2024_info_section80GGRentPaidNoHRA,
                                R.string.text_it_fy2024_info_section10ProfessionalTax };
        TextHolder infoTopic = new TextHolder();    // Create the main topic
        infoTopic.text = getString(R.string.it_fy2024_info_title);
        infoSectionLabels.add(infoTopic);

        // The loop is bounded by infoSections.length and indexes infoDetails with the same i, so a
        // shorter infoDetails would throw ArrayIndexOutOfBoundsException. With 38 topics the list
        // ends with 39 items: the heading plus 38 envelopes.
        for(int i = 0; i < infoSections.length; i++) {  // Creating Envelope for every section
            // Label2 carries the resolved body text, and the Envelope pairs it with its title.
            Label2 details = new Label2();
            details.text = getString(infoDetails[i]);
            Envelope currSection = new Envelope();
            currSection.title = infoSections[i];
            currSection.label = details;
            infoSectionLabels.add(currSection);
        }

        infoAdapter = new SectionAdapter(1, infoSectionLabels );
        infoRecycler = findViewById(R.id.tabIncomeTaxInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecycler.setLayoutManager( layoutManager );
        TableViews.setNoAnimator( infoRecycler );
        infoRecycler.setAdapter( infoAdapter );
        // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its own
        // size, so it can skip relayout of itself when items change.
        infoRecycler.setHasFixedSize(true);

        // A fixed literal: no year is read from the intent or a saved Bundle, so recreation simply
        // sets it again here.
        assessmentYear = "2023-24";

        // Registered last, after every view and table field is assigned. A Spinner reports its
        // initial selection once laid out, so the listener's first call already sees a fully set
        // up activity.
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 16));
    }
    
    /**
     * The containers are emptied first, then the spinner is reset, then the tables. If the spinner
     * was on another item, setSelection(0) is reported to its SpinnerItemListener.
     */
    public final void clearReportViews() {
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        reportTypeSpinner.setSelection(0);
        incomeInputTable.removeAllViews();
        reportSlabsTable.removeAllViews();
        exemptionsTable.removeAllViews();
        deductionsTable.removeAllViews();
        paidTaxTable.removeAllViews();
        infoTable.removeAllViews();
    }
}
