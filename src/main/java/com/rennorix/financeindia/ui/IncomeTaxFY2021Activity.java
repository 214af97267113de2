/*
 * Sets up an income tax screen whose pager holds input, report and info tabs. onCreate builds
 * everything once: layout, banner container, toolbar, tabs, a report type spinner, six report
 * tables made in code, an info list of 36 titled texts, and one IncomeTaxFY2021ClickListener per
 * button. Each listener and the spinner listener get this activity plus an integer code, and the
 * public fields are the state they share with it. clearResults undoes shown output, and it needs
 * onCreate to have run first, since until then every widget field is null.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountConstantsC;

import android.annotation.SuppressLint;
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
import app.model.LoanState;
import app.model.TaxCalculator2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.SpinnerItemListener;
import app.listeners.IncomeTaxFY2021ClickListener;

import app.database.TaxDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * The widget and model fields are public, and onCreate hands this activity to every listener, so
 * any code holding the activity can read and replace them.
 */
public class IncomeTaxFY2021Activity extends BaseActivity {

    // binding widgets to code
    public ViewPager viewPager;
    public MaterialButton buttonReset;
    public MaterialButton buttonCalculate;
    public LinearLayout resultsLayout;
    public Spinner reportTypeSpinner;
    public LinearLayout reportLayout;
    /**
     * These six tables are made in onCreate rather than found in the layout, and nothing in this
     * class adds them to a parent.
     */
    public TableLayout reportTable1;
    public TableLayout reportTable2;
    public TableLayout reportTable3;
    public TableLayout reportTable4;
    public TableLayout reportTable5;
    public TableLayout reportTable6;
    
    public SectionAdapter infoAdapter;
    /**
     * This is a TaxDatabaseHelper built with this activity and the code 7, even though its name
     * says calculator.
     */
    public TaxDatabaseHelper taxCalculator;
    public RecyclerView infoRecyclerView;

    public static final int DEFAULT_INDEX = 0;

    /**
     * This holds the fixed string "2020-21", set once in onCreate and never changed in this class.
     */
    public String financialYear;

    /**
     * These two model objects are created fresh on each onCreate, so a recreated activity starts
     * with new ones.
     */
    public LoanState calculationHelper;
    public TaxCalculator2 resultHolder;

    /**
     * The suppression covers the explicit RecyclerView cast of the info tab view further down.
     */
    @SuppressLint("WrongViewCast")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass must run before setContentView, and every findViewById below needs this
        // layout to be set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax_fy2021);


        // ad
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);

        // The banner goes into the ad_view_container frame, keyed by the adaptive_banner_tax
        // string resource.
        i4_2.loadBannerInto(this, adContainerView, getString( R.string.adaptive_banner_tax));

        taxCalculator = new TaxDatabaseHelper(this, 7);

        // These three view ids go to TabContent along with AmountConstantsC.tabNames, so the names
        // array and this array must stay in the same order: input, report, info.
        final int[] tabIcons = new int[]{R.id.tabIncomeTaxInput , R.id.tabIncomeTaxReport, R.id.tabIncomeTaxInfo};

        // setup the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setupToolbar comes from BaseActivity and is given the layout's toolbar.
        setupToolbar(toolbar);


        // Get the ViewPager and set it's PagerAdapter so that it can display items
        viewPager = findViewById(R.id.viewpager);
        // There are three pages, so a limit of 2 keeps both other pages alive from any tab. Views
        // looked up once here then stay valid while the user swipes.
        viewPager.setOffscreenPageLimit(2);

        TabContent tabsAdapter = new TabContent(AmountConstantsC.tabNames, tabIcons);
        viewPager.setAdapter(tabsAdapter);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The TabLayout takes its tabs and selection from the pager's adapter, so this call must
        // come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // binding widgets to code
        MaterialButton button_itPersonalDetails = findViewById(R.id.buttonITPersonalDetails);
        MaterialButton button_itIncomeFromSalary = findViewById(R.id.buttonITIncomeFromSalary);
        MaterialButton button_itIncomeFromPropety = findViewById(R.id.buttonITIncomeFromProperty);
        MaterialButton button_itIncomeFromCapitalGains = findViewById(R.id.buttonITIncomeFromCapitalGains);
        MaterialButton button_itIncomeFromBusinessProfession = findViewById(R.id.buttonITIncomeFromBusinessProfession);
        MaterialButton button_itIncomeFromAgriculture = findViewById(R.id.buttonITIncomeFromAgriculture);
        MaterialButton button_itIncomeFromOtherSources = findViewById(R.id.buttonITIncomeFromOtherSources);
        MaterialButton button_itExemptions = findViewById(R.id.buttonITExemptions);
        MaterialButton button_itDeductionsSection80C = findViewById(R.id.buttonITDeductionsSection80C);
        MaterialButton button_itDeductionsOthers = findViewById(R.id.buttonITDeductionsOthers);
        // Reset and Calculate are kept in fields, unlike the ten section buttons, which exist only
        // as locals long enough to get their listeners.
        buttonReset = findViewById(R.id.buttonITReset);
        buttonCalculate = findViewById(R.id.buttonITCalculate);
        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);
        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);
        reportLayout = findViewById(R.id.layoutReport);

        reportTable1 = new TableLayout(this);
        reportTable2 = new TableLayout(this);
        reportTable3 = new TableLayout(this);
        reportTable4 = new TableLayout(this);
        reportTable5 = new TableLayout(this);
        reportTable6 = new TableLayout(this);

        // One params object is given to all six tables, with both sides set to MATCH_PARENT.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        reportTable1.setLayoutParams(tableLayoutParams);
        // Stretching and shrinking all columns together makes each table fill its width while
        // still fitting long cells. The same two calls repeat for every table.
        reportTable1.setStretchAllColumns(true);
        reportTable1.setShrinkAllColumns(true);
        reportTable2.setLayoutParams(tableLayoutParams);
        reportTable2.setStretchAllColumns(true);
        reportTable2.setShrinkAllColumns(true);
        reportTable3.setLayoutParams(tableLayoutParams);
        reportTable3.setStretchAllColumns(true);
        reportTable3.setShrinkAllColumns(true);
        reportTable4.setLayoutParams(tableLayoutParams);
        reportTable4.setStretchAllColumns(true);
        reportTable4.setShrinkAllColumns(true);
        reportTable5.setLayoutParams(tableLayoutParams);
        reportTable5.setStretchAllColumns(true);
        reportTable5.setShrinkAllColumns(true);
        reportTable6.setLayoutParams(tableLayoutParams);
        reportTable6.setStretchAllColumns(true);
        reportTable6.setShrinkAllColumns(true);

        // create the list and add the section holders
        String[] infoTitles = {
                "Income Tax",   // 0
                "Financial Year & Assessment Year",
                "New & Old Tax Systems",
                "Tax Slabs - New Tax System",
                "Tax Slabs - Old Tax System",
                "Section 87A - Tax Rebate",
                "Surcharge",
                "Health and Education Cess",
                "Exemptions and Deductions in New Tax System",
                "How to Calculate Income Tax?",
                "Income from Salary",   // 10
                "Income from Property",
                "Income from Capital Gains",
                "Income from Business or Profession",
                "Income from Other Sources",
                "Exemptions",
                "Deductions",
                "Standard Deduction",
                "Section 80C Deductions",
                "NPS deductions (in addition to Section 80C)",   // 20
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

        // This array runs parallel to infoTitles, entry by entry. The loop below runs over
        // infoTitles.length, so if this array were shorter it would throw
        // ArrayIndexOutOfBoundsException. If it were longer, the extra texts would be dropped.
        // Both now hold 36 entries.
        int[] infoTexts = {
                R.string.text_it_fy2021_info_incomeTax,
                R.string.text_it_fy2021_info_finYearAndAssYear,
                R.string.text_it_fy2021_info_newOldTaxSystems,
                R.string.text_it_fy2021_info_taxSlabs_newTaxSystem,
                R.string.text_it_fy2021_info_taxSlabs_oldTaxSystem,
                R.string.text_it_fy2021_info_section87ATaxRebate,
                R.string.text_it_fy2021_info_surcharge,
                R.string.text_it_fy2021_info_healthEducationCess,
                R.string.text_it_fy2021_info_exemptions_deductions_newTaxSystem,
                R.string.text_it_fy2021_info_calculateIT,
                R.string.text_it_fy2021_info_incomeFromSalary,
                R.string.text_it_fy2021_info_incomeFromProperty,
                R.string.text_it_fy2021_info_incomeFromCapitalGains,
                R.string.text_it_fy2021_info_incomeFromBusiness,
                R.string.text_it_fy2021_info_incomeFromOtherSources,
                R.string.text_it_fy2021_info_exemptions,
                R.string.text_it_fy2021_info_deductions,
                R.string.text_it_fy2021_info_standardDeduction,
                R.string.text_it_fy2021_info_deductionsSection80C,
                R.string.text_it_fy2021_info_deductionsNPS,
                R.string.text_it_fy2021_info_deductionsAPS,
                R.string.text_it_fy2021_info_deductionOthers,
                R.string.text_it_fy2021_info_section80DMediclaimPremium,
                R.string.text_it_fy2021_info_section80USelfDisability,
                R.string.text_it_fy2021_info_section80DDDependentsDisability,
                R.string.text_it_fy2021_info_section80DDBTreatmentCriticalDisease,
                R.string.text_it_fy2021_info_section24BHomeLoan,
                R.string.text_it_fy2021_info_section80EEFirstHomeBuyer,
                R.string.text_it_fy2021_info_section80EEAAffordableHousing,
                R.string.text_it_fy2021_info_section80EEBElectricVehicle,
                R.string.text_it_fy2021_info_section80EEducationLoan,
                R.string.text_it_fy2021_info_section80GDonationCharity,
                R.string.text_it_fy2021_info_section80TTASBAccountInterest,
                R.string.text_it_fy2021_info_section80TTBInterestFDRD,
                R.string.text_it_fy2021_info_section80GGRentPaidNoHRA,
                R.string.text_it_fy2021_info_section10ProfessionalTax,
        };

        // The list is typed Object because it mixes one TextHolder heading with Envelope sections.
        // With 36 titles it ends up with 37 entries, and the heading sits at position 0.
        ArrayList<Object> items = new ArrayList<>();
        TextHolder heading = new TextHolder();
        heading.text = getString(R.string.it_fy2021_info_title);
        items.add(heading);
        for(int i = 0; i < infoTitles.length; i++)
        {
            String title = infoTitles[i];
            // Each string resource is read here, once, so the adapter gets plain text and not
            // resource ids.
            String text = getString(infoTexts[i]);

            // Each section is an Envelope whose title comes from infoTitles and whose label is a
            // Label2 wrapping the matching text.
            Label2 content = new Label2();
            content.text = text;
            Envelope holder = new Envelope();
            holder.title = title;
            holder.label = content;

            items.add(holder);
        }

        // The adapter gets the code 1 and the finished list. The list is built completely before
        // this point.
        infoAdapter = new SectionAdapter(1, items);

        // The info tab's page id doubles as this RecyclerView's id, which is why the cast is
        // needed.
        infoRecyclerView = (RecyclerView) findViewById(R.id.tabIncomeTaxInfo);
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        infoRecyclerView.setLayoutManager(infoLayoutManager);
        // TableViews.setNoAnimator is applied to the list before its adapter is attached.
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // setHasFixedSize suits this list, since its items are built once here and this class
        // never adds to or removes from it.
        infoRecyclerView.setHasFixedSize(true);

        // initial settings
        financialYear = "2020-21";
        // These are set after all views are bound and before any listener is attached.
        calculationHelper = new LoanState(1);
        resultHolder = new TaxCalculator2();

        // The spinner listener gets this activity and the code 23, so it can reach the report
        // fields above.
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 23));

        // bind onclick listeners onto the widgets
        button_itPersonalDetails.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 4));
        // Each of the twelve buttons gets its own listener instance, carrying this activity and a
        // different integer: 4 through 12 for the ten section buttons, 0 for other deductions, 1
        // for Reset and 2 for Calculate. Changing a code changes which action that listener was
        // built for.
        button_itIncomeFromSalary.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 5));
        button_itIncomeFromPropety.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 6));
        button_itIncomeFromCapitalGains.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 7));
        button_itIncomeFromBusinessProfession.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 8));
        button_itIncomeFromAgriculture.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 9));
        button_itIncomeFromOtherSources.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 10));
        button_itExemptions.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 11));
        button_itDeductionsSection80C.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 12));
        button_itDeductionsOthers.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 0));
        buttonReset.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 1));
        buttonCalculate.setOnClickListener(new IncomeTaxFY2021ClickListener(this, 2));
    }

    /**
     * This only empties views and resets the spinner. financialYear, calculationHelper,
     * resultHolder and the database helper are left as they are. Calling it before onCreate would
     * throw NullPointerException on the null fields.
     */
    public final void clearResults()
    {
        resultsLayout.removeAllViews();

        // Emptying reportLayout removes whatever report views were placed there.
        reportLayout.removeAllViews();
        // Position 0 is the spinner's first entry, so after a reset the report type goes back to
        // its first option.
        reportTypeSpinner.setSelection(0);

        // Each table keeps its layout params and column settings, and only its child rows go away,
        // so the same tables can be filled again without rebuilding them.
        reportTable1.removeAllViews();
        reportTable2.removeAllViews();
        reportTable3.removeAllViews();
        reportTable4.removeAllViews();
        reportTable5.removeAllViews();
        reportTable6.removeAllViews();
    }
}
