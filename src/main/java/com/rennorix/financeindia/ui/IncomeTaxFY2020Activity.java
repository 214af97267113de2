/*
 * Builds a three-page income tax screen in onCreate, and clearResults empties its result views. A
 * ViewPager holds the input, report and info pages and is linked to a TabLayout. Ten section
 * buttons, plus reset and calculate, each get an IncomeTaxFY2020ClickListener that carries this
 * activity and an integer code. The info page lists a heading and 32 topic texts. Results live in
 * public fields: two layouts, a report-type spinner, five code-built TableLayouts, the assessment
 * year string and a Workbook. clearResults removes every child from the two layouts and the five
 * tables and moves the spinner back to position 0.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountConstantsB;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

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

import app.model.TextHolder;
import app.model.Workbook;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.SpinnerItemListener;
import app.listeners.IncomeTaxFY2020ClickListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.database.TaxDatabaseHelper;

public class IncomeTaxFY2020Activity extends BaseActivity {
    /**
     * Created in onCreate with this activity and the integer 6. Code that is handed this activity,
     * such as the click and spinner listeners below, can reach it and the other public fields.
     */
    public TaxDatabaseHelper activityHelper;

    // ui components
    public ViewPager viewPager;

    /**
     * Kept as fields, unlike the ten section buttons, which stay local to onCreate.
     */
    public MaterialButton resetButton;
    public MaterialButton calculateButton;

    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    public Spinner reportTypeSpinner;
    /**
     * Both are found in the layout; clearResults removes every child view from each.
     */
    public LinearLayout reportLayout, resultsLayout;
    /**
     * All five are built in code, not found in the layout, and onCreate leaves them unattached.
     * clearResults drops their rows.
     */
    public TableLayout firstTable, secondTable, thirdTable, fourthTable, fifthTable;

    /**
     * Compile-time constant of zero, the same position clearResults passes to the spinner as a
     * literal.
     */
    public final static int defaultIndex = 0;
    public String assessmentYear;
    /**
     * Null until the end of onCreate, where a new Workbook is assigned just before the spinner
     * listener is registered.
     */
    public Workbook taxCalculator;

    /**
     * Final, so subclasses cannot replace this setup. The layout must be inflated before any
     * findViewById call, or those lookups return null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax_fy2020);

        //Load ad banner
        FrameLayout container = findViewById(R.id.ad_view_container);
        // Uses the same banner id resource as the FY2019 screen.
        i4_2.loadBannerInto(this,container,getString(R.string.adaptive_banner_tax));

        // The FY2019 screen passes 5 here; what the number selects is decided inside
        // TaxDatabaseHelper.
        activityHelper = new TaxDatabaseHelper(this, 6);

        // This is the id's of all tabs in the same order as tab names
        int[] tabContentsID = {
                R.id.tabIncomeTaxInput,
                R.id.tabIncomeTaxReport,
                R.id.tabIncomeTaxInfo
        };

        // setup toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // setup viewPager to change between Tabs
        viewPager = findViewById(R.id.viewpager);
        // There are three pages, so a limit of two keeps every page alive whichever tab is shown.
        // From tab 0 the pages at 1 and 2 are kept, and from tab 2 those at 0 and 1.
        viewPager.setOffscreenPageLimit(2);

        // Titles from AmountConstantsB.tabNames are paired with tabContentsID by position, so both
        // arrays must keep the same order and length.
        TabContent tabContent = new TabContent(AmountConstantsB.tabNames, tabContentsID);
        viewPager.setAdapter(tabContent);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Runs after setAdapter so the TabLayout builds its tabs from the pages already supplied.
        tabLayout.setupWithViewPager(viewPager);

        // setup input layouts
        MaterialButton buttonPersonalDetails = findViewById(R.id.buttonITPersonalDetails);
        MaterialButton buttonIncomeFromSalary = findViewById(R.id.buttonITIncomeFromSalary);
        MaterialButton buttonIncomeFromProperty = findViewById(R.id.buttonITIncomeFromProperty);
        MaterialButton buttonIncomeFromCapitalGains = findViewById(R.id.buttonITIncomeFromCapitalGains);
        MaterialButton buttonIncomeFromBusinessProfession = findViewById(R.id.buttonITIncomeFromBusinessProfession);
        MaterialButton buttonIncomeFromAgriculture = findViewById(R.id.buttonITIncomeFromAgriculture);
        MaterialButton buttonIncomeFromOtherSources = findViewById(R.id.buttonITIncomeFromOtherSources);
        MaterialButton buttonExemptions = findViewById(R.id.buttonITExemptions);
        MaterialButton buttonDeductionsSection80C = findViewById(R.id.buttonITDeductionsSection80C);
        MaterialButton buttonDeductionsOthers = findViewById(R.id.buttonITDeductionsOthers);

        // Codes 4 to 12 go to the first nine section buttons in order, and code 0 goes to
        // buttonDeductionsOthers. The code is all that tells these listener instances apart, so
        // each must match the branch the listener runs for it.
        buttonPersonalDetails.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 4));
        buttonIncomeFromSalary.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 5));
        buttonIncomeFromProperty.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 6));
        buttonIncomeFromCapitalGains.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 7));
        buttonIncomeFromBusinessProfession.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 8));
        buttonIncomeFromAgriculture.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 9));
        buttonIncomeFromOtherSources.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 10));
        buttonExemptions.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 11));
        buttonDeductionsSection80C.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 12));
        buttonDeductionsOthers.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 0));

        resetButton = findViewById(R.id.buttonITReset);
        // Reset takes code 1 and calculate code 2, which differs from the FY2019 screen's 0 and 1.
        // Reusing 0 here would collide with buttonDeductionsOthers.
        resetButton.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 1));
        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener(new IncomeTaxFY2020ClickListener(this, 2));

        // setup result layouts
        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);
        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);
        reportLayout = findViewById(R.id.layoutReport);
        // setup tables
        firstTable = new TableLayout(this);
        secondTable = new TableLayout(this);
        thirdTable = new TableLayout(this);
        fourthTable = new TableLayout(this);
        fifthTable = new TableLayout(this);
        // Add layout parameters to tables
        TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams();
        // -1 is MATCH_PARENT, so once attached each table fills its parent in both directions.
        tableParams.width = -1;
        tableParams.height = -1;
        // All five tables share this one LayoutParams object, so changing it later changes every
        // table.
        firstTable.setLayoutParams(tableParams);
        // Stretching and shrinking every column makes the columns share the table's width and
        // shrink to fit rather than run past it.
        firstTable.setStretchAllColumns(true);
        firstTable.setShrinkAllColumns(true);
        secondTable.setLayoutParams(tableParams);
        secondTable.setStretchAllColumns(true);
        secondTable.setShrinkAllColumns(true);
        thirdTable.setLayoutParams(tableParams);
        thirdTable.setStretchAllColumns(true);
        thirdTable.setShrinkAllColumns(true);
        fourthTable.setLayoutParams(tableParams);
        fourthTable.setStretchAllColumns(true);
        fourthTable.setShrinkAllColumns(true);
        fifthTable.setLayoutParams(tableParams);
        fifthTable.setStretchAllColumns(true);
        fifthTable.setShrinkAllColumns(true);

        // build the content for the Info tab
        // label contents elements
        final String[] infoTopics = {
                "Income Tax",
                "Financial Year & Assessment year",
                "How to calculate Income Tax?",
                "Income from Salary",
                "Income from Property",
                "Income from Capital Gains",
                "Income from Business or Profession",
                "Income from other sources",
                "Exemptions",
                "Deductions",
                "Standard Deduction",
                "Deductions under Section 80C",
                "NPS deductions (in addition to Section 80C)",
                "Other Deductions",
                "Section 80D - Medical insurance premium paid for family and parents",
                "Section 80U - Self disability",
                "Section 80DD - Dependents with disability",
                "Section 80DDB - Treatment for critical diseases",
                "Section 24B - Home loan related",
                "Section 80EE - First home buyer",
                "Section 80EEA - Affordable Housing",
                "Section 80EEB - Electric Vehicle Loan",
                "Section 80E - Higher Education Loan",
                "Section 80G - Donations paid to charities",
                "Section 80TTA - Interest from Savings Bank (SB) Account",
                "Section 80TTB - Interest from FD and RD",
                "Section 80GG - Rent paid but no HRA",
                "Section 87A - Tax rebate",
                "Section 10 - Professional Tax",
                "Tax Slabs",
                "Surcharge",
                "Health and Education cess"
        };
        // Parallel to infoTopics: entry i is the text shown under topic i. This screen adds the
        // 80EEA and 80EEB entries, for 32 in each array. The loop counts by infoTopics.length, so
        // a shorter array here would throw ArrayIndexOutOfBoundsException.
        final int[] infoContentIds = {
                R.string.text_it_fy2020_info_incomeTax,
                R.string.text_it_fy2020_info_finYearAndAssYear,
                R.string.text_it_fy2020_info_calculateIT,
                R.string.text_it_fy2020_info_incomeFromSalary,
                R.string.text_it_fy2020_info_incomeFromProperty,
                R.string.text_it_fy2020_info_incomeFromCapitalGains,
                R.string.text_it_fy2020_info_incomeFromBusiness,
                R.string.text_it_fy2020_info_incomeFromOtherSources,
                R.string.text_it_fy2020_info_exemptions,
                R.string.text_it_fy2020_info_deductions,
                R.string.text_it_fy2020_info_standardDeduction,
                R.string.text_it_fy2020_info_deductionsSection80C,
                R.string.text_it_fy2020_info_deductionsNPS,
                R.string.text_it_fy2020_info_deductionOthers,
                R.string.text_it_fy2020_info_section80DMediclaimPremium,
                R.string.text_it_fy2020_info_section80USelfDisability,
                R.string.text_it_fy2020_info_section80DDDependentsDisability,
                R.string.text_it_fy2020_info_section80DDBTreatmentCriticalDisease,
                R.string.text_it_fy2020_info_section24BHomeLoan,
                R.string.text_it_fy2020_info_section80EEFirstHomeBuyer,
                R.string.text_it_fy2020_info_section80EEAAffordableHousing,
                R.string.text_it_fy2020_info_section80EEBElectricVehicle,
                R.string.text_it_fy2020_info_section80EEducationLoan,
                R.string.text_it_fy2020_info_section80GDonationCharity,
                R.string.text_it_fy2020_info_section80TTASBAccountInterest,
                R.string.text_it_fy2020_info_section80TTBInterestFDRD,
                R.string.text_it_fy2020_info_section80GGRentPaidNoHRA,
                R.string.text_it_fy2020_info_section87ATaxRebate,
                R.string.text_it_fy2020_info_section10ProfessionalTax,
                R.string.text_it_fy2020_info_taxSlabs,
                R.string.text_it_fy2020_info_surcharge,
                R.string.text_it_fy2020_info_healthEducationCess
        };
        // add contents
        final ArrayList content = new ArrayList<>();
        // The heading is added first, so topics start at position 1 and the list holds 33 entries.
        final TextHolder head = new TextHolder();
        head.text = getString(R.string.it_fy2020_info_title);
        content.add(head);
        // Each pass wraps one topic, e.g. i = 20 gives an Envelope titled "Section 80EEA -
        // Affordable Housing" whose label holds the text of
        // text_it_fy2020_info_section80EEAAffordableHousing.
        for (int i = 0; i < infoTopics.length; i++) {
            final String topic = infoTopics[i];
            // Strings are resolved once here, so the list holds plain text rather than resource
            // ids.
            final String topicContent = getString(infoContentIds[i]);
            Label2 label2 = new Label2();
            label2.text = topicContent;
            Envelope labelContentEnvelope = new Envelope();
            labelContentEnvelope.title = topic;
            labelContentEnvelope.label = label2;
            content.add(labelContentEnvelope);
        }
        // The list is raw-typed because it mixes TextHolder and Envelope items.
        infoAdapter = new SectionAdapter(1, content);

        infoRecyclerView = findViewById(R.id.tabIncomeTaxInfo);
        // The default LinearLayoutManager lays the entries out as one vertical list.
        LinearLayoutManager nonAtCheckbox = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(nonAtCheckbox);
        // remove the animation related to the updating of data set on the RecyclerView
        TableViews.setNoAnimator(infoRecyclerView);
        // set the adapter (the adapter dictates the data to be bound to the RecyclerView)
        infoRecyclerView.setAdapter(infoAdapter);
        // this improves performance as the changes in content does not alter the layout size of the RecyclerView
        infoRecyclerView.setHasFixedSize(true);

        // variable for handlings calculations
        assessmentYear = "2019-20";
        // Assigned before the spinner listener below, so it is already set when any selection
        // callback arrives.
        taxCalculator = new Workbook();

        // Code 22 is 21 on the FY2019 screen. Android also posts a selection callback on the
        // spinner's first layout, after onCreate has filled every field.
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 22));
    }

    /**
     * Expects onCreate to have run, since every field it touches is assigned there and is null
     * before that.
     */
    public final void clearResults(){
        // Emptying the two parent layouts first detaches any of the five tables that had been
        // added to them. Adding a view that still has a parent throws IllegalStateException, so
        // this lets the tables be attached again later.
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // If the spinner was on another entry, Android reports this change to the
        // SpinnerItemListener registered in onCreate.
        reportTypeSpinner.setSelection(0);

        // Only the tables' own rows are removed; the table objects and their shared layout
        // settings are kept for reuse.
        firstTable.removeAllViews();
        secondTable.removeAllViews();
        thirdTable.removeAllViews();
        fourthTable.removeAllViews();
        fifthTable.removeAllViews();
    }


}
