/*
 * Sets up the APS calculator screen: four ViewPager tabs (input, report, graph, info), a banner
 * ad, the input fields, the result areas and an Info list built from string resources. onCreate
 * looks up views into public fields, builds two tables and a container in code, fills the Info
 * adapter and creates the calculator object. The buttons and the report radio group hand this
 * activity to ApsClickListener and PeriodToggleListener, which can then reach those fields.
 * clearResults empties every result area and puts the report toggle back on the yearly option.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import app.finance.PremiumTables;
import app.listeners.ApsClickListener;
import app.listeners.PeriodToggleListener;
import app.model.Account;
import app.model.Config;
import app.model.TextHolder;
import app.report2.TableViews;

import base.BaseActivity;

import java.util.ArrayList;

/**
 * Each view field is null until onCreate assigns it. The fields are public, and the listeners
 * registered below are given this activity.
 */
public class APSActivity extends BaseActivity {
    public ViewPager viewPager;
    public EditText subscriberAgeEdit;
    public Spinner requiredPensionSpinner;
    public Spinner contributionFrequencySpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    public LinearLayout resultsLayout;
    public RadioGroup reportGroup;
    public RadioButton yearRadio;
    public RadioButton monthRadio;
    public LinearLayout reportLayout;
    public TableLayout reportTable;
    public TableLayout monthlyTable;
    public LinearLayout graphLayout;
    public LinearLayout graphContainer;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;
    /**
     * Holds the Account created near the end of onCreate, one per activity instance.
     */
    public Account calculator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Tab page ids in page order, passed to TabContent with PremiumTables.sections, so this
        // order decides which page each tab shows.
        int[] tabsMenuArray = {R.id.tabAPSInput, R.id.tabAPSReport, R.id.tabAPSGraph, R.id.tabAPSInfo};
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_aps);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Requests a banner into the frame, using the retirement banner string resource.
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_retirement));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every page alive once it is created. Entered values
        // and drawn results then survive when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(3);
        TabContent tabContent = new TabContent(PremiumTables.sections, tabsMenuArray);
        viewPager.setAdapter(tabContent);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        subscriberAgeEdit = findViewById(R.id.editAPSSubscriberAge);
        requiredPensionSpinner = findViewById(R.id.spinnerAPSRequiredMonthlyPension);
        contributionFrequencySpinner = findViewById(R.id.spinnerAPSContributionFrequency);
        resetButton = findViewById(R.id.buttonAPSReset);
        // Reset and calculate use the same listener class and differ only in the int passed: 0 for
        // reset, 1 for calculate.
        resetButton.setOnClickListener(new ApsClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonAPSCalculate);
        calculateButton.setOnClickListener(new ApsClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);
        reportGroup = findViewById(R.id.radioGroupAPSReport);
        yearRadio = findViewById(R.id.radioButtonAPSYear);
        monthRadio = findViewById(R.id.radioButtonAPSMonth);
        reportLayout = findViewById(R.id.layoutAPSReport);
        // Both tables are built in code and are not found in the layout, so they stay off screen
        // until some code adds them to a parent.
        reportTable = new TableLayout(this);
        monthlyTable = new TableLayout(this);
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        // -1 is MATCH_PARENT in both directions. This single params object is shared by both
        // tables, so changing it later affects both.
        tableLayoutParams.width = -1;
        tableLayoutParams.height = -1;
        reportTable.setLayoutParams(tableLayoutParams);
        reportTable.setStretchAllColumns(true);
        monthlyTable.setLayoutParams(tableLayoutParams);
        monthlyTable.setStretchAllColumns(true);
        graphLayout = findViewById(R.id.layoutAPSGraph);
        graphContainer = new LinearLayout(this);
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        graphContainer.setLayoutParams(containerLayoutParams);
        // Passes graphContainer with vertical orientation (1) and gets back the list that gathers
        // the Info entries: the title first, then one entry per topic.
        ArrayList<Object> items = TableViews.setOrientationAndNewList(graphContainer, 1);
        // Info tab: a title entry followed by one heading/body entry per topic
        String[] infoHeadings = {"What is APS?", "History of APS", "Objectives of APS", "How does APS work?", "Features of APS", "Income Tax Benefits", "Who can open the Account?", "Government Contributions", "How much Pension will you get?", "How much retirement wealth will your nominees get?", "Can you change pension and contribution frequency?", "Can you get more than guaranteed monthly pension?", "How much should you contribute?", "Delayed and Discontinued Contributions", "Who Regulates APS?", "Where does Government invest your contributions? ", "Annual Interest Rate (%) and Compounding", "Retirement", "Pre-mature Closure", "What if you die before 60 years of age?", "Account Statement", "Account Transfer", "NRI", "Nomination"};
        // Parallel to infoHeadings: index i of both arrays makes one entry, so both arrays must
        // keep the same order and length.
        int[] infoBodyResIds = {R.string.text_retirement_aps_info_whatIsAPS, R.string.text_retirement_aps_info_history, R.string.text_retirement_aps_info_objective, R.string.text_retirement_aps_info_howDoesAPSWork, R.string.text_retirement_aps_info_features, R.string.text_retirement_aps_info_taxBenefits, R.string.text_retirement_aps_info_eligibility, R.string.text_retirement_aps_info_govtContributions, R.string.text_retirement_aps_info_howMuchPension, R.string.text_retirement_aps_info_wealthToNominees, R.string.text_retirement_aps_info_changePension, R.string.text_retirement_aps_info_morePension, R.string.text_retirement_aps_info_contributionAmount, R.string.text_retirement_aps_info_penalty, R.string.text_retirement_aps_info_pfrda, R.string.text_retirement_aps_info_investAvenues, R.string.text_retirement_aps_info_interestRate, R.string.text_retirement_aps_info_retirement, R.string.text_retirement_aps_info_preMatureClosure, R.string.text_retirement_aps_info_deathBefore60, R.string.text_retirement_aps_info_statement, R.string.text_retirement_aps_info_transfer, R.string.text_retirement_aps_info_nri, R.string.text_retirement_aps_info_nomination};
        TextHolder headingHolder = new TextHolder();
        headingHolder.text = getString(R.string.text_aps_info_title);
        items.add(headingHolder);
        // 24 is the length of both arrays. Adding a topic means updating both arrays and this
        // bound, or topics are skipped or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < 24; i++) {
            String str = infoHeadings[i];
            // Html.fromHtml renders the markup held in the resource into a styled Spanned, so
            // these bodies keep their formatting.
            Spanned htmlText = Html.fromHtml(getString(infoBodyResIds[i]));
            content.ContentItem contentItem = new content.ContentItem(11);
            contentItem.text = htmlText;
            Config config = new Config();
            config.title = str;
            config.content = contentItem;
            // Each Config pairs a heading with its content item, so the list ends with 25 items:
            // the title plus 24 topics.
            items.add(config);
        }
        infoAdapter = new SectionAdapter(0, items);
        infoRecyclerView = (RecyclerView) findViewById(R.id.tabAPSInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Tells RecyclerView that item changes never resize the list view itself, which lets it
        // skip a full re-layout on updates.
        infoRecyclerView.setHasFixedSize(true);
        calculator = new Account();
        // Registered last, after calculator exists.
        reportGroup.setOnCheckedChangeListener(new PeriodToggleListener(this, 0));
        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    public final void clearResults() {
        // "input_method" is the INPUT_METHOD_SERVICE name. The age field's window token closes the
        // keyboard for the whole window.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        inputMethodManager.hideSoftInputFromWindow(subscriberAgeEdit.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // If the month option was selected, checking yearRadio fires PeriodToggleListener through
        // the group. That listener then runs partway through this reset, after both layouts are
        // emptied but before the tables and graph areas are.
        yearRadio.setChecked(true);
        // The tables and graph container live outside the layout, so they are emptied separately
        // or they would keep old rows when they are added again.
        reportTable.removeAllViews();
        monthlyTable.removeAllViews();
        graphLayout.removeAllViews();
        graphContainer.removeAllViews();
    }
}
