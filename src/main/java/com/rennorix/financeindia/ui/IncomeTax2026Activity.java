/*
 * Builds the income tax screen for fiscal year 2025-26: a three-tab ViewPager for input, report
 * and info, a set of input and action buttons, and a read-only info list. onCreate wires each
 * button to an IncomeTax2026ClickListener that holds this activity and an integer code. It also
 * wires the report-type spinner to a SpinnerItemListener. The activity's public fields, which
 * include the layouts, six programmatic result tables, spinner and database helper, are shared
 * state that those listeners can reach. clearResults empties that state between calculations.
 */
package com.rennorix.financeindia.ui;

import app.finance.LimitTableConstants;

import android.os.Bundle;
import android.view.ViewGroup;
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
import app.model.Label2;
import app.model.Envelope;

import app.listeners.SpinnerItemListener;
import app.listeners.IncomeTax2026ClickListener;

import app.database.TaxDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class IncomeTax2026Activity extends BaseActivity {
    public final static int INITIAL_INDEX = 0;
    /**
     * Holds the fiscal year as the text "2025-26". It is assigned only near the end of onCreate,
     * so it is null until then.
     */
    public String fiscalYear;
    public MaterialButton resetButton, calculateButton;
    public LinearLayout resultsLayout, reportLayout;
    /**
     * These six tables are created in code rather than inflated. onCreate never attaches them to
     * any layout, and clearResults empties each one.
     */
    public TableLayout resultTableOne, resultTableTwo, resultTableThree, resultTableFour, resultTableFive, resultTableSix;
    public SectionAdapter infoAdapter;
    public Spinner reportTypeSpinner;
    public RecyclerView infoRecyclerView;
    public ViewPager viewPager;
    public TaxDatabaseHelper reportHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The super call must come first. setContentView must then run before any findViewById, or
        // every lookup below returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax_2026);
        final FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Passes the ad container and a banner string resource to i4_2.loadBannerInto. It runs
        // before the tabs are set up.
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_tax));
        reportHelper = new TaxDatabaseHelper(this, 2);
        // Three tab view ids go to TabContent together with LimitTableConstants.tabNames. The
        // third id is looked up again later as the info RecyclerView.
        final int[] tabIds = new int[]{
                R.id.tabIncomeTaxInput, R.id.tabIncomeTaxReport, R.id.tabIncomeTaxInfo
        };
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // ViewPager keeps up to the limit number of pages alive on each side of the current one.
        // With three tabs and a limit of 2, even from the first tab the third is two away. All
        // three pages therefore stay alive and keep their entered values when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        TabContent tabContent = new TabContent(LimitTableConstants.tabNames, tabIds);
        viewPager.setAdapter(tabContent);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Links the TabLayout to the pager so selecting a tab changes the page and swiping changes
        // the selected tab.
        tabs.setupWithViewPager(viewPager);
        MaterialButton showPersonalDetails = findViewById(R.id.buttonITPersonalDetails);
        // Each button gets its own listener holding this activity and a code. Across the thirteen
        // buttons the codes 0 through 12 each appear exactly once, so a code identifies one
        // button. Changing a code changes which action the listener runs for that button.
        showPersonalDetails.setOnClickListener(new IncomeTax2026ClickListener(this, 4));
        MaterialButton showIncomeFromSalary = findViewById(R.id.buttonITIncomeFromSalary);
        showIncomeFromSalary.setOnClickListener(new IncomeTax2026ClickListener(this, 5));
        MaterialButton showIncomeFromProperty = findViewById(R.id.buttonITIncomeFromProperty);
        showIncomeFromProperty.setOnClickListener(new IncomeTax2026ClickListener(this, 6));
        MaterialButton showIncomeFromCapitalGains = findViewById(R.id.buttonITIncomeFromCapitalGains);
        showIncomeFromCapitalGains.setOnClickListener(new IncomeTax2026ClickListener(this, 7));
        MaterialButton showIncomeFromBusinessProfession = findViewById(R.id.buttonITIncomeFromBusinessProfession);
        showIncomeFromBusinessProfession.setOnClickListener(new IncomeTax2026ClickListener(this, 8));
        MaterialButton showIncomeFromAgriculture = findViewById(R.id.buttonITIncomeFromAgriculture);
        showIncomeFromAgriculture.setOnClickListener(new IncomeTax2026ClickListener(this, 9));
        MaterialButton showIncomeFromOtherSources = findViewById(R.id.buttonITIncomeFromOtherSources);
        showIncomeFromOtherSources.setOnClickListener(new IncomeTax2026ClickListener(this, 10));
        MaterialButton showExemptions = findViewById(R.id.buttonITExemptions);
        showExemptions.setOnClickListener(new IncomeTax2026ClickListener(this, 11));
        MaterialButton showDeductionsSection80C = findViewById(R.id.buttonITDeductionsSection80C);
        showDeductionsSection80C.setOnClickListener(new IncomeTax2026ClickListener(this, 12));
        MaterialButton showDeductionsOtherSections = findViewById(R.id.buttonITDeductionsOthers);
        showDeductionsOtherSections.setOnClickListener(new IncomeTax2026ClickListener(this, 0));
        MaterialButton showTaxPaid = findViewById(R.id.buttonITTaxPaid);
        showTaxPaid.setOnClickListener(new IncomeTax2026ClickListener(this, 1));
        // Only reset and calculate are kept in fields. The other buttons are reachable only
        // through their local variables during onCreate.
        resetButton = findViewById(R.id.buttonITReset);
        resetButton.setOnClickListener(new IncomeTax2026ClickListener(this, 2));
        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener(new IncomeTax2026ClickListener(this, 3));
        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);
        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);
        reportLayout = findViewById(R.id.layoutReport);
        // All six tables use this activity as their context.
        resultTableOne = new TableLayout(IncomeTax2026Activity.this);
        resultTableTwo = new TableLayout(IncomeTax2026Activity.this);
        resultTableThree = new TableLayout(IncomeTax2026Activity.this);
        resultTableFour = new TableLayout(IncomeTax2026Activity.this);
        resultTableFive = new TableLayout(IncomeTax2026Activity.this);
        resultTableSix = new TableLayout(IncomeTax2026Activity.this);
        // One LayoutParams object is shared by all six tables. Changing its fields later would
        // affect every table that still uses it.
        TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams();
        tableParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tableParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        resultTableOne.setLayoutParams(tableParams);
        // Stretching lets columns expand to fill spare width. Shrinking lets them narrow so a wide
        // row fits without spilling past the screen edge.
        resultTableOne.setStretchAllColumns(true);
        resultTableOne.setShrinkAllColumns(true);
        resultTableTwo.setLayoutParams(tableParams);
        resultTableTwo.setStretchAllColumns(true);
        resultTableTwo.setShrinkAllColumns(true);
        resultTableThree.setLayoutParams(tableParams);
        resultTableThree.setStretchAllColumns(true);
        resultTableThree.setShrinkAllColumns(true);
        resultTableFour.setLayoutParams(tableParams);
        resultTableFour.setStretchAllColumns(true);
        resultTableFour.setShrinkAllColumns(true);
        resultTableFive.setLayoutParams(tableParams);
        resultTableFive.setStretchAllColumns(true);
        resultTableFive.setShrinkAllColumns(true);
        resultTableSix.setLayoutParams(tableParams);
        resultTableSix.setStretchAllColumns(true);
        resultTableSix.setShrinkAllColumns(true);
        // infoTitles and infoTextIds are parallel arrays, each with 38 entries, matched by
        // position. The loop below is bounded by infoTitles.length. An id array shorter than the
        // titles throws ArrayIndexOutOfBoundsException, while extra ids are silently ignored. Any
        // added, removed or reordered topic must change both arrays at the same index.
        final String[] infoTitles = {"Income Tax", "Financial Year & Assessment Year", "New & Old Tax Regimes",
                "Tax Slabs - New Tax Regime", "Tax Slabs - Old Tax Regime", "Section 87A - Tax Rebate", "Surcharge",
                "Health and Education Cess", "Section 89 - Tax Relief", "Exemptions & Deductions in New Tax Regime",
                "How to Calculate Income Tax?", "Income from Salary", "Income from Property",
                "Income from Capital Gains", "Income from Business", "Income from Agriculture",
                "Income from Other Sources", "Exemptions", "Deductions", "Standard Deduction", "Section 80C Deductions",
                "NPS deductions (in addition to 80C)", "APS deductions (in addition to 80C)", "Other Deductions",
                "Section 80D - Medical Insurance Premium", "Section 80U - Self Disability",
                "Section 80DD - Dependents Disability", "Section 80DDB - Critical Disease Treatment",
                "Section 24B - Home Loan", "Section 80EE - First Home Buyer", "Section 80EEA - Affordable Housing",
                "Section 80EEB - Electric Vehicle Loan", "Section 80E - Higher Education Loan",
                "Section 80G - Donations Paid", "Section 80TTA - Interest from SB Account",
                "Section 80TTB - Interest from FD and RD", "Section 80GG - Rent Paid but No HRA",
                "Section 10 - Professional Tax"};
        final int[] infoTextIds = {R.string.text_it_fy2026_info_incomeTax,
                R.string.text_it_fy2026_info_finYearAndAssYear,
                R.string.text_it_fy2026_info_newOldTaxRegimes,
                R.string.text_it_fy2026_info_taxSlabs_newTaxRegime,
                R.string.text_it_fy2026_info_taxSlabs_oldTaxRegime,
                R.string.text_it_fy2026_info_section87ATaxRebate,
                R.string.text_it_fy2026_info_surcharge,
                R.string.text_it_fy2026_info_healthEducationCess,
                R.string.text_it_fy2026_info_section89TaxRelief,
                R.string.text_it_fy2026_info_exemptions_deductions_newTaxRegime,
                R.string.text_it_fy2026_info_calculateIT,
                R.string.text_it_fy2026_info_incomeFromSalary,
                R.string.text_it_fy2026_info_incomeFromProperty,
                R.string.text_it_fy2026_info_incomeFromCapitalGains,
                R.string.text_it_fy2026_info_incomeFromBusiness,
                R.string.text_it_fy2026_info_incomeFromAgriculture,
                R.string.text_it_fy2026_info_incomeFromOtherSources,
                R.string.text_it_fy2026_info_exemptions,
                R.string.text_it_fy2026_info_deductions,
                R.string.text_it_fy2026_info_standardDeduction,
                R.string.text_it_fy2026_info_deductionsSection80C,
                R.string.text_it_fy2026_info_deductionsNPS,
                R.string.text_it_fy2026_info_deductionsAPS,
                R.string.text_it_fy2026_info_deductionOthers,
                R.string.text_it_fy2026_info_section80DMediclaimPremium,
                R.string.text_it_fy2026_info_section80USelfDisability,
                R.string.text_it_fy2026_info_section80DDDependentsDisability,
                R.string.text_it_fy2026_info_section80DDBTreatmentCriticalDisease,
                R.string.text_it_fy2026_info_section24BHomeLoan,
                R.string.text_it_fy2026_info_section80EEFirstHomeBuyer,
                R.string.text_it_fy2026_info_section80EEAAffordableHousing,
                R.string.text_it_fy2026_info_section80EEBElectricVehicle,
                R.string.text_it_fy2026_info_section80EEducationLoan,
                R.string.text_it_fy2026_info_section80GDonationCharity,
                R.string.text_it_fy2026_info_section80TTASBAccountInterest,
                R.string.text_it_fy2026_info_section80TTBInterestFDRD,
                R.string.text_it_fy2026_info_section80GGRentPaidNoHRA,
                R.string.text_it_fy2026_info_section10ProfessionalTax};
        // Info tab: a title header followed by one titled section per topic
        ArrayList<Object> infoData = new ArrayList<>();
        // The header is added before any section, so the section for topic i sits at list position
        // i + 1. For example, "Surcharge" is title index 6 and appears at position 7.
        TextHolder tHPurchase = new TextHolder();
        tHPurchase.text = getString(R.string.it_fy2026_info_title);
        infoData.add(tHPurchase);
        for (int i = 0; i < infoTitles.length; i++) {
            String title = infoTitles[i];
            int textId = infoTextIds[i];
            // Text is resolved from resources each time onCreate runs. The list therefore follows
            // the device's current configuration when the activity is recreated.
            String text = getString(textId);
            Label2 label = new Label2();
            label.text = text;
            Envelope envelope = new Envelope();
            envelope.title = title;
            envelope.label = label;
            infoData.add(envelope);
        }
        // infoData is fully built before it reaches the adapter, and nothing here changes it
        // afterwards.
        infoAdapter = new SectionAdapter(1, infoData);
        // The id used for the third tab's page is the same view that shows the info list.
        infoRecyclerView = findViewById(R.id.tabIncomeTaxInfo);
        final LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager2);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Declares that changes to the adapter's contents do not change the RecyclerView's own
        // size, so it can skip re-measuring itself when items change.
        infoRecyclerView.setHasFixedSize(true);
        fiscalYear = "2025-26";
        // The spinner listener is attached last, after every field set in this method has been
        // assigned. The listener gets the activity and code 18.
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 18));
    }

    /**
     * Returns the screen to its pre-calculation state. It empties the results and report layouts,
     * selects the spinner's first entry, and drops every row from the six result tables.
     */
    public final void clearResults() {
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // The layouts are emptied before the spinner is reset. If the selection was not already 0,
        // the spinner can notify its listener, which then sees empty layouts.
        reportTypeSpinner.setSelection(0);
        // Emptying the two layouts does not remove rows inside the tables, so each table is
        // cleared on its own. The next calculation then fills them from empty instead of appending
        // to old rows.
        resultTableOne.removeAllViews();
        resultTableTwo.removeAllViews();
        resultTableThree.removeAllViews();
        resultTableFour.removeAllViews();
        resultTableFive.removeAllViews();
        resultTableSix.removeAllViews();
    }
}
