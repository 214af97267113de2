/*
 * Sets up the NPS calculator screen as five ViewPager tabs: input, pension, report, graph and
 * info. Every widget is looked up once in onCreate and kept in a public field. Button taps and
 * radio-group changes are delegated to NpsButtonListener and NPSRadioListener, each built with
 * this activity and an integer code. The Mortgage and Detail instances are held as npsCalculator
 * and pensionCalculator. ClearResults empties the result, report and graph containers and resets
 * both radio groups. onCreate ends by setting adsInitialized, which lets MainActivity show its
 * interstitial when the user returns.
 */
package com.rennorix.financeindia.ui;

import app.finance.PensionAmounts;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import app.listeners.NpsButtonListener;
import app.listeners.NPSRadioListener;
import app.model.Config;
import app.model.Detail;
import app.model.Mortgage;
import app.model.TextHolder;
import app.report2.TableViews;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import content.ContentItem;

import java.util.ArrayList;

/**
 * NPSActivity - Calculator for NPS
 */
public class NPSActivity extends BaseActivity {
    

    public final static int INITIAL_TAB_INDEX = 0;
    /**
     * Input widgets for the accumulation tab; they are assigned in onCreate and stay null until it
     * has run.
     */
    public EditText subscriberAgeInput;
    public EditText currentBalanceInput;
    public EditText subscriberDepositInput;
    public EditText employerDepositInput;
    public EditText regularDepositIncreaseInput;
    public EditText annualInterestRateInput;
    /**
     * Inputs for the pension tab, which has its own reset and calculate buttons.
     */
    public EditText amountAtRetirementInput;
    public EditText withdrawalPercentageInput;
    public EditText pensionInterestRateInput;
    public Spinner subscriberDepositFrequencySpinner;
    public Spinner employerDepositFrequencySpinner;
    public Spinner regularDepositIncreaseTypeSpinner;
    public Spinner contributionTillAgeSpinner;
    public MaterialButton calculateButton;
    public MaterialButton resetButton;
    /**
     * Container for the accumulation results; ClearResults removes all of its children.
     */
    public LinearLayout resultsLayout;
    public LinearLayout pensionResultsLayout;
    public RadioGroup reportRadioGroup;
    public RadioButton yearRadio;
    public RadioButton monthRadio;
    public RadioButton yearContributionRadio;
    public RadioButton monthContributionRadio;
    public LinearLayout reportLayout;
    /**
     * The four report tables are created in code rather than inflated, so nothing here attaches
     * them to a parent. ClearResults empties their rows but keeps the same instances.
     */
    public TableLayout yearTable;
    public TableLayout yearContributionTable;
    public TableLayout monthTable;
    public TableLayout monthContributionTable;
    public RadioGroup graphRadioGroup;
    public RadioButton percentageRadio;
    public RadioButton growthRadio;
    public LinearLayout graphLayout;
    /**
     * Graph holders, also created in code and not added to graphLayout within onCreate.
     */
    public LinearLayout percentageGraphLayout;
    public LinearLayout growthGraphLayout;
    /**
     * Calculator objects created near the end of onCreate, so each activity instance has its own
     * fresh pair.
     */
    public Mortgage npsCalculator;
    public Detail pensionCalculator;
    public ViewPager viewPager;
    public SectionAdapter npsInfoAdapter;
    public RecyclerView npsInfoRecyclerView;

    /**
     * super.onCreate and setContentView come first because every findViewById below needs the
     * inflated layout; the banner request follows immediately after.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nps);

        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container),
                                    getString(R.string.adaptive_banner_retirement));

        // Page ids in tab order, passed to TabContent with PensionAmounts.sections. The last id
        // also identifies the RecyclerView looked up for the info tab.
        int[] tabLabels = {R.id.tabNPSInput, R.id.tabNPSPension, R.id.tabNPSReport, R.id.tabNPSGraph, R.id.tabNPSInfo};

        // Set-up toolbar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);

        // Obtain ViewPager from Resource
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of four keeps up to four pages on each side of the current one alive. With five
        // tabs no page is ever destroyed while swiping, so the views held in fields stay attached.
        viewPager.setOffscreenPageLimit(4);

        // Create the adapter for the tabs.
        TabContent tabContent = new TabContent(PensionAmounts.sections, tabLabels);
        viewPager.setAdapter(tabContent);

        // Set-up tabs
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Builds the tabs from the adapter's pages and keeps tab selection and page position in
        // step.
        tabLayout.setupWithViewPager(viewPager);

        // Obtain reference to views
        subscriberAgeInput = (EditText) findViewById(R.id.editNPSSubscriberAge);
        currentBalanceInput = (EditText) findViewById(R.id.editNPSCurrentBalance);
        subscriberDepositInput = (EditText) findViewById(R.id.editNPSSubscriberDeposit);
        subscriberDepositFrequencySpinner = (Spinner) findViewById(R.id.spinnerNPSSubscriberDepositFrequency);
        employerDepositInput = (EditText) findViewById(R.id.editNPSEmployerDeposit);
        employerDepositFrequencySpinner = (Spinner) findViewById(R.id.spinnerNPSEmployerDepositFrequency);
        regularDepositIncreaseInput = (EditText) findViewById(R.id.editNPSRegularDepositYearlyIncrease);
        regularDepositIncreaseTypeSpinner = (Spinner) findViewById(R.id.spinnerNPSRegularDepositYearlyIncreaseType);
        annualInterestRateInput = (EditText) findViewById(R.id.editNPSAnnualInterestRate);
        contributionTillAgeSpinner = (Spinner) findViewById(R.id.spinnerNPSContributionTillAge);
        resetButton = (MaterialButton) findViewById(R.id.buttonNPSReset);
        // The buttons share one listener class and differ only by the integer code: 0 for reset
        // and 1 for calculate here, and 2 and 3 for the pension tab's pair below.
        resetButton.setOnClickListener(new NpsButtonListener(NPSActivity.this, 0));
        calculateButton = (MaterialButton) findViewById(R.id.buttonNPSCalculate);
        calculateButton.setOnClickListener(new NpsButtonListener(NPSActivity.this, 1));

        resultsLayout = (LinearLayout) findViewById(R.id.layoutNPSResults);

        amountAtRetirementInput = (EditText) findViewById(R.id.editNPSAmountAtRetirement);
        withdrawalPercentageInput = (EditText) findViewById(R.id.editNPSWithdrawalPercentage);
        // The pension tab's reset and calculate buttons are wired inline below and are not stored
        // in fields.
        pensionInterestRateInput = (EditText) findViewById(R.id.editNPSPensionAnnualInterestRate);
        ((MaterialButton) findViewById(R.id.buttonNPSPensionReset))
                .setOnClickListener(new NpsButtonListener(NPSActivity.this, 2));
        ((MaterialButton) findViewById(R.id.buttonNPSPensionCalculate))
                .setOnClickListener(new NpsButtonListener(NPSActivity.this, 3));

        // ClearResults empties resultsLayout but does not touch this pension results container.
        pensionResultsLayout = (LinearLayout) findViewById(R.id.layoutPensionResults);

        reportRadioGroup = (RadioGroup) findViewById(R.id.radioGroupNPSReport);
        yearRadio = (RadioButton) findViewById(R.id.radioButtonNPSYear);
        yearContributionRadio = (RadioButton) findViewById(R.id.radioButtonNPSYearContribution);
        monthRadio = (RadioButton) findViewById(R.id.radioButtonNPSMonth);
        monthContributionRadio = (RadioButton) findViewById(R.id.radioButtonNPSMonthContribution);
        // reportLayout and graphLayout are the inflated containers; the tables and graph holders
        // created below are not added to them in this method.
        reportLayout = (LinearLayout) findViewById(R.id.layoutNPSReport);

        // Create 4 Tables.
        yearTable = new TableLayout(this);
        yearContributionTable = new TableLayout(this);
        monthTable = new TableLayout(this);
        monthContributionTable = new TableLayout(this);

        // Layout params
        TableLayout.LayoutParams tableLayout = new TableLayout.LayoutParams();
        // A single LayoutParams with MATCH_PARENT in both directions is shared by all four tables.
        // setStretchAllColumns makes every column widen so each row fills the table width.
        tableLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tableLayout.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Set layout parameters to tables
        yearTable.setLayoutParams(tableLayout);
        yearTable.setStretchAllColumns(true);

        yearContributionTable.setLayoutParams(tableLayout);
        yearContributionTable.setStretchAllColumns(true);

        monthTable.setLayoutParams(tableLayout);
        monthTable.setStretchAllColumns(true);

        monthContributionTable.setLayoutParams(tableLayout);
        monthContributionTable.setStretchAllColumns(true);

        graphRadioGroup = (RadioGroup) findViewById(R.id.radioGroupNPSGraph);
        percentageRadio = (RadioButton) findViewById(R.id.radioButtonNPSPercentage);
        growthRadio = (RadioButton) findViewById(R.id.radioButtonNPSGrowth);
        graphLayout = (LinearLayout) findViewById(R.id.layoutNPSGraph);

        // Create 2 layouts.
        percentageGraphLayout = new LinearLayout(this);
        growthGraphLayout = new LinearLayout(this);

        // Layout parameters
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set layout parameters
        percentageGraphLayout.setLayoutParams(linearParams);
        // Only percentageGraphLayout gets an explicit orientation here. growthGraphLayout is
        // instead handed, with the value 1, to TableViews.orientAndCreateList, which also returns
        // the list used for the info tab.
        percentageGraphLayout.setOrientation(LinearLayout.VERTICAL);

        growthGraphLayout.setLayoutParams(linearParams);

        // Titles and texts for NPS Info
        String[] npsInfoTitles = {"What is NPS?",
                "When was NPS launched?",
                "Objectives of NPS",
                "How does NPS work?",
                "Features of NPS",
                "Income Tax Benefits",
                "Who can join NPS?",
                "NRI",
                "How do you open NPS account?",
                "Documents needed to open NPS",
                "What is PRAN Number?",
                "Type of NPS Accounts",
                "NPS Account Portability",
                "Can I have 2 NPS accounts?",
                "Contribution Limits",
                "Transaction Charges",
                "In-Active Accounts",
                "Who regulates NPS?",
                "Who manages funds in NPS?",
                "Default PFM",
                "Where does NPS invest your money?",
                "Fund Management Options",
                "Fund Switching Options",
                "Different investment options for Tier 1 & 2",
                "How to calculate returns?",
                "What happens at Retirement or Maturity?",
                "Extension beyond 60 years of age",
                "Pre-Mature Exit",
                "Partial Withdrawal",
                "Death of the Subscriber",
                "Documents needed for withdrawal",
                "Loan Facility",
                "Pension or Annuity",
                "Pension Service Providers",
                "Different types of Pension",
                "Default Pension Scheme & ASP",
                "What determines monthly pension?",
                "Portability from EPF to NPS",
                "Nomination"
        };

        // Text resources paired by index with npsInfoTitles: entry i of each array forms one info
        // section, so both arrays must keep the same order and length (39 each). The loop is
        // bounded by the title count, so a shorter text array would throw
        // ArrayIndexOutOfBoundsException.
        int[] npsInfoText = {
                R.string.text_nps_info_what_is_nps,
                R.string.text_nps_info_when_nps_started,
                R.string.text_nps_info_objectives_of_nps,
                R.string.text_nps_info_how_does_nps_work,
                R.string.text_nps_info_features_of_nps,
                R.string.text_nps_info_income_tax_benefits,
                R.string.text_nps_info_who_can_join_nps,
                R.string.text_nps_info_nri,
                R.string.text_nps_info_how_to_open_nps,
                R.string.text_nps_info_docs_needed,
                R.string.text_nps_info_pran_number,
                R.string.text_nps_info_account_types,
                R.string.text_nps_info_account_portability,
                R.string.text_nps_info_two_accounts,
                R.string.text_nps_info_contribution_limits,
                R.string.text_nps_info_transaction_charges,
                R.string.text_nps_info_inactive_accounts,
                R.string.text_nps_info_regulator,
                R.string.text_nps_info_manage_funds,
                R.string.text_nps_info_default_pfm,
                R.string.text_nps_info_where_invest,
                R.string.text_nps_info_fund_manage_options,
                R.string.text_nps_info_fund_switch_options,
                R.string.text_nps_info_diff_option_tier_accounts,
                R.string.text_nps_info_calculate_returns,
                R.string.text_nps_info_during_maturity,
                R.string.text_nps_info_extension_beyond_60years,
                R.string.text_nps_info_premature_exit,
                R.string.text_nps_info_partial_withdrawal,
                R.string.text_nps_info_death_subscriber,
                R.string.text_nps_info_docs_withdrawal,
                R.string.text_nps_info_loan_facility,
                R.string.text_nps_info_pension,
                R.string.text_nps_info_asp,
                R.string.text_nps_info_types_pension,
                R.string.text_nps_info_default_pension_scheme,
                R.string.text_nps_info_determine_pension,
                R.string.text_nps_info_epf_to_nps,
                R.string.text_nps_info_nomination
        };

        // Create Data for NPS Info Adapter
        ArrayList npsInfoData = TableViews.orientAndCreateList(growthGraphLayout, 1);

        // Header. Add to adapter.
        TextHolder headerToken = new TextHolder();
        // The header is appended before any section, so it comes ahead of every Config row in the
        // info list.
        headerToken.text = getString(R.string.text_nps_info_title);

        npsInfoData.add(headerToken);

        // Add sections to the data
        for (int titleIndex = 0; titleIndex < npsInfoTitles.length; titleIndex++) {
            // For each index, the resource string is parsed as HTML into a styled Spanned, wrapped
            // in a ContentItem, and attached as the content of a Config row carrying the title.
            String nps_title = npsInfoTitles[titleIndex];

            int nps_titBit = npsInfoText[titleIndex];

            // Convert HTML to Spanned.
            Spanned nps_HTML_titBit = Html.fromHtml(getString(nps_titBit));

            // Add Token
            ContentItem openTableFreeTokenView = new ContentItem(11);
            openTableFreeTokenView.text = nps_HTML_titBit;

            // Add Sections to data.
            Config summary_token = new Config();
            summary_token.title = nps_title;
            summary_token.content = openTableFreeTokenView;

            // One Config row is appended per title, after the header, in title order.
            npsInfoData.add(summary_token);
        }

        // Create NPS Info RecyclerView
        npsInfoAdapter = new SectionAdapter(0, npsInfoData);
        // This RecyclerView is the info tab's page view itself; its id is the last entry of
        // tabLabels.
        npsInfoRecyclerView = (RecyclerView) findViewById(R.id.tabNPSInfo);

        // Vertical list
        npsInfoRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Disable animation
        TableViews.setNoAnimator(npsInfoRecyclerView);

        // Set adapter
        npsInfoRecyclerView.setAdapter(npsInfoAdapter);
        // Tells RecyclerView that adapter changes do not alter its own size, letting it skip a
        // full relayout.
        npsInfoRecyclerView.setHasFixedSize(true);

        // Initialize calculator
        npsCalculator = new Mortgage();
        pensionCalculator = new Detail();

        // Add listener to RadioButton
        reportRadioGroup.setOnCheckedChangeListener(new NPSRadioListener(NPSActivity.this, 0));
        // The report group uses code 0 and the graph group code 1. The listeners are attached only
        // after the tables, graph holders and calculators exist, so any checked-change event finds
        // those fields already set.
        graphRadioGroup.setOnCheckedChangeListener(new NPSRadioListener(NPSActivity.this, 1));

        // Allow displaying interstitial ad on going back
        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    // Clear all previous results.
    public final void ClearResults() {
        // Hide the soft-keyboard
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the age field's window token, which belongs to the same
        // window as every input on this screen.
        inputManager.hideSoftInputFromWindow(subscriberAgeInput.getWindowToken(), 0);

        // Clearing the existing results
        // Results
        resultsLayout.removeAllViews();

        // Report
        reportLayout.removeAllViews();
        // Re-checking the year and percentage radios restores the default report and graph
        // choices. RadioGroup fires its checked-change listener only when the selection actually
        // changes, so NPSRadioListener is notified only if another button was checked.
        yearRadio.setChecked(true);
        // Remove all previous rows
        yearTable.removeAllViews();
        // Rows are removed but the table objects are kept, so the same instances can be refilled
        // and placed into reportLayout again.
        yearContributionTable.removeAllViews();
        monthTable.removeAllViews();
        monthContributionTable.removeAllViews();

        // Graph
        percentageRadio.setChecked(true);
        // Clear prior graph
        graphLayout.removeAllViews();
        // The graph holders are emptied along with graphLayout, so neither carries an old chart if
        // it is placed back into graphLayout later.
        percentageGraphLayout.removeAllViews();
        growthGraphLayout.removeAllViews();
    }

}
