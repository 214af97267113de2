/*
 * Sets up an income tax calculator screen for fiscal year "2026-27" with three ViewPager tabs
 * (input, report and info), plus a clearResults method that wipes the computed output. onCreate
 * wires each input, reset and calculate button to an IncomeTax2027ClickListener that holds this
 * activity and an integer code. It creates six detached TableLayouts and fills the info tab's
 * RecyclerView from two parallel arrays. It registers the report-type spinner last. The views,
 * tables, database helper and fiscal year are public fields, and the activity is passed into every
 * listener it creates.
 */
package com.rennorix.financeindia.ui;

import app.finance.ThresholdTable;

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
import app.listeners.IncomeTax2027ClickListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import app.database.TaxDatabaseHelper;

public class IncomeTax2027Activity extends BaseActivity {

    public static final int INITIAL_PAGE = 0;
    public ViewPager viewPager;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    /**
     * Result container from the layout; clearResults removes all of its child views.
     */
    public LinearLayout resultsLayout;
    public Spinner reportTypeSpinner;
    public LinearLayout reportLayout;
    /**
     * First of six per-income-head tables that onCreate builds in code rather than finding in the
     * layout; clearResults empties every one of them.
     */
    public TableLayout salaryTable;
    public TableLayout propertyTable;
    public TableLayout capitalGainsTable;
    public TableLayout businessTable;
    public TableLayout agricultureTable;
    public TableLayout otherSourcesTable;
    /**
     * Built in onCreate with the integer 3; the FY2018 screen builds its own with 4.
     */
    public TaxDatabaseHelper sectionHelper;
    /**
     * Stays null until the end of onCreate assigns "2026-27".
     */
    public String fiscalYear;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax_2027);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView,
                getString(R.string.adaptive_banner_tax));

        // The second argument is the only value that differs from the FY2018 activity's helper,
        // which passes 4.
        sectionHelper = new TaxDatabaseHelper(this, 3);

        // Page ids in tab order (input, report, info); TabContent receives them together with
        // ThresholdTable.tabNames.
        final int[] layoutIds = new int[]{
                R.id.tabIncomeTaxInput,
                R.id.tabIncomeTaxReport,
                R.id.tabIncomeTaxInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps both other pages retained from whichever page is
        // shown, so no tab's views are torn down while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        TabContent adapter = new TabContent(ThresholdTable.tabNames, layoutIds);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Runs after setAdapter so the TabLayout builds its tabs from the TabContent just
        // attached.
        tabLayout.setupWithViewPager(viewPager);

        // Each listener gets this activity and a code, and codes 0 through 12 are each used
        // exactly once. Codes 4 to 12 go to the nine section buttons in the order below, from
        // personal details to Section 80C. Code 0 is other deductions, 1 is tax paid, 2 is reset
        // and 3 is calculate.
        final MaterialButton buttonITPersonalDetails =
                findViewById(R.id.buttonITPersonalDetails);
        buttonITPersonalDetails.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 4));

        final MaterialButton buttonITIncomeFromSalary =
                findViewById(R.id.buttonITIncomeFromSalary);
        buttonITIncomeFromSalary.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 5));

        final MaterialButton buttonITIncomeFromProperty =
                findViewById(R.id.buttonITIncomeFromProperty);
        buttonITIncomeFromProperty.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 6));

        final MaterialButton buttonITIncomeFromCapitalGains =
                findViewById(R.id.buttonITIncomeFromCapitalGains);
        buttonITIncomeFromCapitalGains.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 7));

        final MaterialButton buttonITIncomeFromBusinessProfession =
                findViewById(R.id.buttonITIncomeFromBusinessProfession);
        buttonITIncomeFromBusinessProfession.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 8));

        final MaterialButton buttonITIncomeFromAgriculture =
                findViewById(R.id.buttonITIncomeFromAgriculture);
        buttonITIncomeFromAgriculture.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 9));

        final MaterialButton buttonITIncomeFromOtherSources =
                findViewById(R.id.buttonITIncomeFromOtherSources);
        buttonITIncomeFromOtherSources.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 10));

        final MaterialButton buttonITExemptions =
                findViewById(R.id.buttonITExemptions);
        buttonITExemptions.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 11));

        final MaterialButton buttonITDeductionsSection80C =
                findViewById(R.id.buttonITDeductionsSection80C);
        buttonITDeductionsSection80C.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 12));

        final MaterialButton buttonITDeductionsOthers =
                findViewById(R.id.buttonITDeductionsOthers);
        buttonITDeductionsOthers.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 0));

        final MaterialButton buttonITTaxPaid =
                findViewById(R.id.buttonITTaxPaid);
        buttonITTaxPaid.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 1));

        // Unlike the section buttons, reset and calculate are kept in public fields.
        resetButton = findViewById(R.id.buttonITReset);
        resetButton.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 2));

        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener(new IncomeTax2027ClickListener(
                IncomeTax2027Activity.this, 3));

        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);

        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);

        reportLayout = findViewById(R.id.layoutReport);

        // None of these six tables is attached to a parent here; they only hold rows until
        // clearResults removes them.
        salaryTable = new TableLayout(this);
        propertyTable = new TableLayout(this);
        capitalGainsTable = new TableLayout(this);
        businessTable = new TableLayout(this);
        agricultureTable = new TableLayout(this);
        otherSourcesTable = new TableLayout(this);

        // A single LayoutParams instance, MATCH_PARENT in both directions, is handed to all six
        // tables.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        salaryTable.setLayoutParams(layoutParams);
        // Stretch and shrink together let every column widen to fill the row or narrow to fit,
        // instead of overflowing the screen.
        salaryTable.setStretchAllColumns(true);
        salaryTable.setShrinkAllColumns(true);

        propertyTable.setLayoutParams(layoutParams);
        propertyTable.setStretchAllColumns(true);
        propertyTable.setShrinkAllColumns(true);

        capitalGainsTable.setLayoutParams(layoutParams);
        capitalGainsTable.setStretchAllColumns(true);
        capitalGainsTable.setShrinkAllColumns(true);

        businessTable.setLayoutParams(layoutParams);
        businessTable.setStretchAllColumns(true);
        businessTable.setShrinkAllColumns(true);

        agricultureTable.setLayoutParams(layoutParams);
        agricultureTable.setStretchAllColumns(true);
        agricultureTable.setShrinkAllColumns(true);

        otherSourcesTable.setLayoutParams(layoutParams);
        otherSourcesTable.setStretchAllColumns(true);
        otherSourcesTable.setShrinkAllColumns(true);

        // Receives one header TextHolder followed by one Envelope per info section.
        ArrayList items = new ArrayList<>();

        // Headings that pair index by index with the string resource ids in info; both arrays hold
        // 39 entries.
        String[] title = new String[] {
                "Income Tax",
                "Tax Year",
                "New & Old Tax Regimes",
                "Tax Slabs - New Tax Regime",
                "Tax Slabs - Old Tax Regime",
                "Section 87A - Tax Rebate",
                "Section 87A - Marginal Relief",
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

        // Help text ids; info.length bounds the loop below, so title needs at least this many
        // entries or title[i] throws ArrayIndexOutOfBoundsException.
        int[] info = new int[] {
                R.string.text_it_2027_info_incomeTax,
                R.string.text_it_2027_info_taxYear,
                R.string.text_it_2027_info_newOldTaxRegimes,
                R.string.text_it_2027_info_taxSlabs_newTaxRegime,
                R.string.text_it_2027_info_taxSlabs_oldTaxRegime,
                R.string.text_it_2027_info_section87ATaxRebate,
                R.string.text_it_2027_info_section87AMarginalRelief,
                R.string.text_it_2027_info_surcharge,
                R.string.text_it_2027_info_healthEducationCess,
                R.string.text_it_2027_info_section89TaxRelief,
                R.string.text_it_2027_info_exemptions_deductions_newTaxRegime,

                R.string.text_it_2027_info_calculateIT,

                R.string.text_it_2027_info_incomeFromSalary,
                R.string.text_it_2027_info_incomeFromProperty,
                R.string.text_it_2027_info_incomeFromCapitalGains,
                R.string.text_it_2027_info_incomeFromBusiness,
                R.string.text_it_2027_info_incomeFromAgriculture,
                R.string.text_it_2027_info_incomeFromOtherSources,

                R.string.text_it_2027_info_exemptions,
                R.string.text_it_2027_info_deductions,

                R.string.text_it_2027_info_standardDeduction,
                R.string.text_it_2027_info_deductionsSection80C,
                R.string.text_it_2027_info_deductionsNPS,
                R.string.text_it_2027_info_deductionsAPS,
                R.string.text_it_2027_info_deductionOthers,

                R.string.text_it_2027_info_section80DMediclaimPremium,
                R.string.text_it_2027_info_section80USelfDisability,
                R.string.text_it_2027_info_section80DDDependentsDisability,
                R.string.text_it_2027_info_section80DDBTreatmentCriticalDisease,
                R.string.text_it_2027_info_section24BHomeLoan,
                R.string.text_it_2027_info_section80EEFirstHomeBuyer,
                R.string.text_it_2027_info_section80EEAAffordableHousing,
                R.string.text_it_2027_info_section80EEBElectricVehicle,
                R.string.text_it_2027_info_section80EEducationLoan,
                R.string.text_it_2027_info_section80GDonationCharity,
                R.string.text_it_2027_info_section80TTASBAccountInterest,
                R.string.text_it_2027_info_section80TTBInterestFDRD,
                R.string.text_it_2027_info_section80GGRentPaidNoHRA,
                R.string.text_it_2027_info_section10ProfessionalTax
        };

        String text;
        TextHolder textRecyclerItem;
        Envelope sectionRecyclerItem;
        Label2 labelRecyclerItem;

        // The header goes in first, so items ends up with 40 entries: position 0 is the header and
        // positions 1 to 39 are the sections.
        textRecyclerItem = new TextHolder();
        textRecyclerItem.text = getString(R.string.it_2027_info_title);
        items.add(textRecyclerItem);

        // Example: at i = 0 the Envelope gets the title "Income Tax" and a Label2 holding the text
        // of text_it_2027_info_incomeTax; the last pass, i = 38, pairs "Section 10 - Professional
        // Tax" with its matching resource.
        for (int i = 0; i < info.length; ++i) {
            // section
            sectionRecyclerItem = new Envelope();
            sectionRecyclerItem.title = title[i];

            text = getString(info[i]);

            labelRecyclerItem = new Label2();
            labelRecyclerItem.text = text;
            sectionRecyclerItem.label = labelRecyclerItem;


            items.add(sectionRecyclerItem);
        }

        infoAdapter = new SectionAdapter(1, items);
        // The info tab's page id is itself the RecyclerView, so the list fills that whole tab.
        infoRecyclerView = findViewById(R.id.tabIncomeTaxInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Declares that adapter content changes do not alter the RecyclerView's own size, so it
        // can skip a relayout of itself on updates.
        infoRecyclerView.setHasFixedSize(true);

        fiscalYear = "2026-27";

        // Registered as the last step, after every field above has been assigned; code 19 tells
        // this SpinnerItemListener apart from others.
        reportTypeSpinner.setOnItemSelectedListener(
                new SpinnerItemListener(IncomeTax2027Activity.this, 19));
    }

    /**
     * Returns the screen to its pre-calculation state: removes results and report views, moves the
     * spinner back to its first entry, and empties all six income tables.
     */
    public final void clearResults() {
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();

        // If the spinner was on another entry, this selection change is reported to the
        // SpinnerItemListener; reportLayout has already been emptied by then.
        reportTypeSpinner.setSelection(0);

        salaryTable.removeAllViews();
        propertyTable.removeAllViews();
        capitalGainsTable.removeAllViews();
        businessTable.removeAllViews();
        agricultureTable.removeAllViews();
        otherSourcesTable.removeAllViews();
    }
}
