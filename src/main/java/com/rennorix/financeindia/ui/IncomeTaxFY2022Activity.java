/*
 * Sets up an income tax screen for the 2021-22 financial year: a three-page ViewPager with tabs
 * for input, report and info, a set of buttons, and a list of explanatory text. onCreate inflates
 * the layout, gives each button its own IncomeTaxMenuClickListener built from this activity and a
 * fixed code, builds six empty report tables in code, and fills the info list. Only at its end
 * does it create the TaxCalculator and Summary3, set financialYear and attach the report-type
 * spinner listener. The listeners hold this activity, so its public fields are state shared with
 * them. clearReports empties the result and report areas and all six tables, and moves the spinner
 * back to its first item.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountConstantsD;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import app.model.TextHolder;
import app.model.TaxCalculator;
import app.model.Summary3;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.IncomeTaxMenuClickListener;
import app.listeners.SpinnerItemListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.database.TaxDatabaseHelper;

/**
 * Every view and model field is public so the listeners built in onCreate, which receive this
 * activity, can read and change them directly.
 */
public class IncomeTaxFY2022Activity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public ViewPager viewPager;
    /**
     * Created at the end of onCreate. A click cannot arrive before onCreate returns, because both
     * run on the UI thread, so listeners always see a non-null value.
     */
    public TaxCalculator taxCalculator;
    /**
     * Holds "2021-22", set at the end of onCreate.
     */
    public String financialYear;
    /**
     * The six report tables are made in code, not inflated, and none of them is added to a parent
     * here. clearReports empties all six.
     */
    public TableLayout reportTable1;
    public TableLayout reportTable2;
    public TableLayout reportTable3;
    public TableLayout reportTable4;
    public TableLayout reportTable5;
    public TableLayout reportTable6;
    public RecyclerView infoRecyclerView;
    /**
     * Holds one title entry followed by one Envelope per info topic, so its list is one longer
     * than the header array.
     */
    public SectionAdapter infoAdapter;
    public LinearLayout resultsLayout;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    /**
     * Set at the end of onCreate, next to taxCalculator.
     */
    public Summary3 taxReportBuilder;
    public Spinner reportTypeSpinner;
    public LinearLayout reportLayout;
    /**
     * Only assigned in this class, never read here.
     */
    public TaxDatabaseHelper adBannerHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and any findViewById call, so the activity
        // is initialized before views are looked up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax_fy2022);
        // Passes the ad_view_container view and the adaptive_banner_tax string to
        // i4_2.loadBannerInto. The container must already exist, so this runs after
        // setContentView.
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), this.getString(R.string.adaptive_banner_tax));
        // The integer 8 is passed as given.
        adBannerHelper = new TaxDatabaseHelper(this,8);


        // Tabs.
        int[] tabContents = {R.id.tabIncomeTaxInput, R.id.tabIncomeTaxReport, R.id.tabIncomeTaxInfo};
        // This will ensure that this toolbar is handled by the action bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar from the layout the action bar, so menu and title handling goes
        // through it.
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps both other pages alive from any page. No tab's
        // views are torn down while switching, and the references kept in fields stay attached.
        viewPager.setOffscreenPageLimit(2);


        // The tab names and the three page view ids are passed in matching order: input, report,
        // info.
        TabContent tabContentAdapter = new TabContent(AmountConstantsD.tabNames, tabContents);
        viewPager.setAdapter(tabContentAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Ties the tabs to the pager, so selecting a tab changes the page and swiping updates the
        // selected tab. This needs the adapter set first.
        tabLayout.setupWithViewPager(viewPager);

        //Menu click listeners begin here.
        MaterialButton buttonIncomeTaxPersonalDetails = this.findViewById(R.id.buttonITPersonalDetails);
        // Each menu button gets a new listener with a distinct code. The personal and income
        // sections use 5 to 12, Section 80C uses 13, other deductions 0, and tax paid 1. The
        // listener tells the buttons apart by this code alone.
        buttonIncomeTaxPersonalDetails.setOnClickListener(new IncomeTaxMenuClickListener(this, 5));

        MaterialButton buttonIncomeTaxIncomeFromSalary = this.findViewById(R.id.buttonITIncomeFromSalary);
        buttonIncomeTaxIncomeFromSalary.setOnClickListener(new IncomeTaxMenuClickListener(this, 6));

        MaterialButton buttonIncomeTaxIncomeFromProperty = this.findViewById(R.id.buttonITIncomeFromProperty);
        buttonIncomeTaxIncomeFromProperty.setOnClickListener(new IncomeTaxMenuClickListener(this, 7));

        MaterialButton buttonITIncomeFromCapitalGains = this.findViewById(R.id.buttonITIncomeFromCapitalGains);
        buttonITIncomeFromCapitalGains.setOnClickListener(new IncomeTaxMenuClickListener(this, 8));

        MaterialButton buttonITIncomeFromBusinessProfession = this.findViewById(R.id.buttonITIncomeFromBusinessProfession);
        buttonITIncomeFromBusinessProfession.setOnClickListener(new IncomeTaxMenuClickListener(this, 9));

        MaterialButton buttonITIncomeFromAgriculture = this.findViewById(R.id.buttonITIncomeFromAgriculture);
        buttonITIncomeFromAgriculture.setOnClickListener(new IncomeTaxMenuClickListener(this, 10));

        MaterialButton buttonITIncomeFromOtherSources = this.findViewById(R.id.buttonITIncomeFromOtherSources);
        buttonITIncomeFromOtherSources.setOnClickListener(new IncomeTaxMenuClickListener(this, 11));

        MaterialButton buttonITExemptions = this.findViewById(R.id.buttonITExemptions);
        buttonITExemptions.setOnClickListener(new IncomeTaxMenuClickListener(this, 12));

        MaterialButton buttonITDeductionsSection80C = this.findViewById(R.id.buttonITDeductionsSection80C);
        buttonITDeductionsSection80C.setOnClickListener(new IncomeTaxMenuClickListener(this, 13));

        MaterialButton buttonITDeductionsOthers = this.findViewById(R.id.buttonITDeductionsOthers);
        buttonITDeductionsOthers.setOnClickListener(new IncomeTaxMenuClickListener(this, 0));

        MaterialButton buttonITTaxPaid = this.findViewById(R.id.buttonITTaxPaid);
        buttonITTaxPaid.setOnClickListener(new IncomeTaxMenuClickListener(this, 1));

        resetButton = findViewById(R.id.buttonITReset);
        // Reset (code 2) and calculate (code 3) are also kept in fields, unlike the other buttons,
        // so they stay reachable from this activity after onCreate.
        resetButton.setOnClickListener(new IncomeTaxMenuClickListener(this, 2));

        calculateButton = findViewById(R.id.buttonITCalculate);
        calculateButton.setOnClickListener(new IncomeTaxMenuClickListener(this, 3));

        //resultLayout begin here.
        resultsLayout = findViewById(R.id.layoutIncomeTaxResults);
        // Stored in a field because clearReports resets its selection and the spinner listener set
        // at the end of onCreate watches it.
        reportTypeSpinner = findViewById(R.id.spinnerITChooseReportType);

        reportLayout = findViewById(R.id.layoutReport);

        reportTable1 = new TableLayout(this);
        reportTable2 = new TableLayout(this);
        reportTable3 = new TableLayout(this);
        reportTable4 = new TableLayout(this);
        reportTable5 = new TableLayout(this);
        reportTable6 = new TableLayout(this);

        // One LayoutParams instance, set to match the parent in both directions, is shared by all
        // six tables.
        TableLayout.LayoutParams tableParams =
                new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);

        reportTable1.setLayoutParams(tableParams);
        // Stretch and shrink together make columns fill the table width and wrap rather than
        // overflow. The same three settings are repeated for each table below.
        reportTable1.setStretchAllColumns(true);
        reportTable1.setShrinkAllColumns(true);

        reportTable2.setLayoutParams(tableParams);
        reportTable2.setStretchAllColumns(true);
        reportTable2.setShrinkAllColumns(true);

        reportTable3.setLayoutParams(tableParams);
        reportTable3.setStretchAllColumns(true);
        reportTable3.setShrinkAllColumns(true);

        reportTable4.setLayoutParams(tableParams);
        reportTable4.setStretchAllColumns(true);
        reportTable4.setShrinkAllColumns(true);

        reportTable5.setLayoutParams(tableParams);
        reportTable5.setStretchAllColumns(true);
        reportTable5.setShrinkAllColumns(true);

        reportTable6.setLayoutParams(tableParams);
        reportTable6.setStretchAllColumns(true);
        reportTable6.setShrinkAllColumns(true);


        // Info tab: a title entry followed by one header/body entry per topic.
        String[] infoHeaderItems = {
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
                "Section 10 - Professional Tax"
        };

        // Must line up index by index with infoHeaderItems. The loop below takes its length from
        // the header array, so a shorter body array would throw ArrayIndexOutOfBoundsException and
        // extra body entries would be ignored. Both arrays hold 38 items now.
        String[] infoBodyItems = {
                this.getString(R.string.text_it_fy2022_info_incomeTax),
                this.getString(R.string.text_it_fy2022_info_finYearAndAssYear),
                this.getString(R.string.text_it_fy2022_info_newOldTaxSystems),
                this.getString(R.string.text_it_fy2022_info_taxSlabs_newTaxSystem),
                this.getString(R.string.text_it_fy2022_info_taxSlabs_oldTaxSystem),
                this.getString(R.string.text_it_fy2022_info_section87ATaxRebate),
                this.getString(R.string.text_it_fy2022_info_surcharge),
                this.getString(R.string.text_it_fy2022_info_healthEducationCess),
                this.getString(R.string.text_it_fy2022_info_section89TaxRelief),
                this.getString(R.string.text_it_fy2022_info_exemptions_deductions_newTaxSystem),
                this.getString(R.string.text_it_fy2022_info_calculateIT),
                this.getString(R.string.text_it_fy2022_info_incomeFromSalary),
                this.getString(R.string.text_it_fy2022_info_incomeFromProperty),
                this.getString(R.string.text_it_fy2022_info_incomeFromCapitalGains),
                this.getString(R.string.text_it_fy2022_info_incomeFromBusiness),
                this.getString(R.string.text_it_fy2022_info_incomeFromAgriculture),
                this.getString(R.string.text_it_fy2022_info_incomeFromOtherSources),
                this.getString(R.string.text_it_fy2022_info_exemptions),
                this.getString(R.string.text_it_fy2022_info_deductions),
                this.getString(R.string.text_it_fy2022_info_standardDeduction),
                this.getString(R.string.text_it_fy2022_info_deductionsSection80C),
                this.getString(R.string.text_it_fy2022_info_deductionsNPS),
                this.getString(R.string.text_it_fy2022_info_deductionsAPS),
                this.getString(R.string.text_it_fy2022_info_deductionOthers),
                this.getString(R.string.text_it_fy2022_info_section80DMediclaimPremium),
                this.getString(R.string.text_it_fy2022_info_section80USelfDisability),
                this.getString(R.string.text_it_fy2022_info_section80DDDependentsDisability),
                this.getString(R.string.text_it_fy2022_info_section80DDBTreatmentCriticalDisease),
                this.getString(R.string.text_it_fy2022_info_section24BHomeLoan),
                this.getString(R.string.text_it_fy2022_info_section80EEFirstHomeBuyer),
                this.getString(R.string.text_it_fy2022_info_section80EEAAffordableHousing),
                this.getString(R.string.text_it_fy2022_info_section80EEBElectricVehicle),
                this.getString(R.string.text_it_fy2022_info_section80EEducationLoan),
                this.getString(R.string.text_it_fy2022_info_section80GDonationCharity),
                this.getString(R.string.text_it_fy2022_info_section80TTASBAccountInterest),
                this.getString(R.string.text_it_fy2022_info_section80TTBInterestFDRD),
                this.getString(R.string.text_it_fy2022_info_section80GGRentPaidNoHRA),
                this.getString(R.string.text_it_fy2022_info_section10ProfessionalTax)
        };

        final TextHolder infoTextHolder = new TextHolder();
        ArrayList entries = new ArrayList<>();
        // The first entry is a plain TextHolder with the screen title. It has no header and body,
        // unlike the entries after it.
        infoTextHolder.text = this.getString(R.string.it_fy2022_info_title);

        entries.add(infoTextHolder);
        // For i = 0, "Income Tax" becomes the Envelope title and the incomeTax string becomes its
        // Label2 text. That gives 38 Envelopes after the title, 39 entries in all.
        for (int i = 0; i < infoHeaderItems.length; i++) {
            String infoHeader = infoHeaderItems[i];
            String infoBody = infoBodyItems[i];

            final Label2 label = new Label2();
            label.text = infoBody;

            final Envelope infoItem = new Envelope();
            infoItem.title = infoHeader;
            infoItem.label = label;

            entries.add(infoItem);
        }
        // The entry list mixes a TextHolder and Envelopes, so the adapter has to handle both item
        // types. The leading 1 is passed as given.
        infoAdapter = new SectionAdapter(1, entries);
        // Found by the same id used as the info tab's page in the tabContents array, so this list
        // is the content of the third page.
        infoRecyclerView = this.findViewById(R.id.tabIncomeTaxInfo);
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(infoLayoutManager);
        // The item animator is set through TableViews.setNoAnimator before the adapter is
        // attached.
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // The list's size depends only on its own content here, because the entry list is fixed
        // after construction.
        infoRecyclerView.setHasFixedSize(true);

        financialYear = "2021-22";
        taxCalculator = new TaxCalculator();
        taxReportBuilder = new Summary3();
        // Attached last, after taxCalculator and taxReportBuilder exist. A selection event
        // delivered through this listener, code 24, can then reach those fields through the
        // activity.
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 24));


    }

    /**
     * Views are removed in a set order: the results and report containers first, then the spinner
     * is reset, then the six tables are emptied. The tables may be children of reportLayout, so
     * they are detached before losing their rows. Calling this when everything is already empty
     * changes nothing.
     */
    public final void clearReports() {
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // If the spinner was on another item, moving it back to position 0 is a selection change
        // that can reach the SpinnerItemListener set in onCreate.
        reportTypeSpinner.setSelection(0);
        // Removing a table's rows does not remove the table, so all six can be filled again on the
        // next calculation.
        reportTable1.removeAllViews();
        reportTable2.removeAllViews();
        reportTable3.removeAllViews();
        reportTable4.removeAllViews();
        reportTable5.removeAllViews();
        reportTable6.removeAllViews();
    }
}
