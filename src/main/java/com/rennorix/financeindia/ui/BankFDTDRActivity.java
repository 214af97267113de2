/*
 * Builds the fixed-deposit calculator screen. onCreate inflates the layout and ties a four-page
 * ViewPager to the tab strip. It stores the input, report and graph views in public fields and
 * fills the info page with a list of question and answer articles. Each button and radio group
 * gets its own listener, built with this activity and an integer code, so the listeners can reach
 * every view kept here. clearResults removes the shown output and puts both toggles back on their
 * first option.
 */
package com.rennorix.financeindia.ui;

import app.finance.InterestOptions;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Loan2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.BankFDTDRClickListener;
import app.listeners.BankFDTDRRadioListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * The Bank FD/TDR Activity class.
 * Screen with input, report, graph and info tabs for bank fixed deposits.
 */
public class BankFDTDRActivity extends BaseActivity {

    /**
     * default values
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds four tab pages. onCreate sets an offscreen limit of 3, so no page is ever torn down
     * while the user swipes between them.
     */
    public ViewPager mViewPager;
    public EditText depositAmountField;
    public EditText annualRateField;
    public EditText termField;
    public Spinner termTypeSpinner;
    public Spinner interestFrequencySpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    public LinearLayout resultsLayout;
    public RadioGroup mGroupReport;
    public RadioButton yearRadio;
    public RadioButton monthRadio;
    public LinearLayout reportLayout;
    /**
     * Built in code rather than found in the layout. clearResults empties its rows, but the same
     * table object is kept for the life of the activity.
     */
    public TableLayout yearTable;
    public TableLayout monthTable;
    public RadioGroup mGroupGraph;
    public RadioButton percentageRadio;
    public RadioButton growthRadio;
    public LinearLayout graphLayout;
    /**
     * Also created in code, so it is not shown until something adds it to a parent view.
     */
    public LinearLayout percentageLayout;
    public LinearLayout infoLayout;
    public RecyclerView mRecyclerInfo;
    public SectionAdapter mInfoAdapter;
    public Loan2 infoStore;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_fd_tdr); // capture the xml resource to view & renders the contents.
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainer,
                getString(R.string.adaptive_banner_bank));

        // Page view ids in input, report, graph, info order, handed to TabContent together with
        // InterestOptions.sections.
        int[] idArray = {R.id.tabFDTDRInput, R.id.tabFDTDRReport, R.id.tabFDTDRGraph, R.id.tabFDTDRInfo};

        setToolbar((MaterialToolbar) findViewById(R.id.toolbar));

        this.mViewPager = findViewById(R.id.viewpager);
        // With four pages, keeping up to 3 on each side of the current page means every page stays
        // created.
        this.mViewPager.setOffscreenPageLimit(3);
        TabContent adapter = new TabContent(InterestOptions.sections, idArray);
        this.mViewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Links the tabs to the pager, so tapping a tab changes the page and swiping moves the
        // indicator. Tab titles come from the pager's adapter.
        tabLayout.setupWithViewPager(this.mViewPager);

        this.depositAmountField = findViewById(R.id.editFDTDRDepositAmount);
        this.annualRateField = findViewById(R.id.editFDTDRAnnualInterestRate);

        /**
         * Defining button clicks.
         */
        MaterialButton loadCurrentRatesButton = findViewById(R.id.buttonCurrentRates);
        // Each button gets its own listener instance holding this activity and a code: 0 here, 1
        // for reset and 2 for calculate. The RD screen gives reset and calculate these codes the
        // other way round.
        loadCurrentRatesButton.setOnClickListener(new BankFDTDRClickListener(this, 0));

        this.termField = findViewById(R.id.editFDTDRTerm);
        this.termTypeSpinner = findViewById(R.id.spinnerFDTDRTermType);
        this.interestFrequencySpinner = findViewById(R.id.spinnerFDTDRInterestFrequency);

        /**
         * Defining button clicks.
         */
        this.resetButton = findViewById(R.id.buttonFDTDRReset);
        this.resetButton.setOnClickListener(new BankFDTDRClickListener(this, 1));

        this.calculateButton = findViewById(R.id.buttonFDTDRCalculate);
        this.calculateButton.setOnClickListener(new BankFDTDRClickListener(this, 2));

        // Get a reference to the results layout.
        this.resultsLayout = findViewById(R.id.layoutResults);

        // Report tab views.
        this.mGroupReport = findViewById(R.id.radioGroupBankFDTDRReport);
        this.yearRadio = findViewById(R.id.radioButtonBankFDTDRYear);
        this.monthRadio = findViewById(R.id.radioButtonBankFDTDRMonth);
        this.reportLayout = findViewById(R.id.layoutBankFDTDRReport);

        // Yearly and monthly report tables.
        this.yearTable = new TableLayout(this);
        this.monthTable = new TableLayout(this);
        // Both tables share this one params object, which fills the parent in both directions.
        // setStretchAllColumns then spreads their columns across that width.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        this.yearTable.setLayoutParams(layoutParams);
        this.yearTable.setStretchAllColumns(true);
        this.monthTable.setLayoutParams(layoutParams);
        this.monthTable.setStretchAllColumns(true);

        this.mGroupGraph = findViewById(R.id.radioGroupFDTDRGraph);
        this.percentageRadio = findViewById(R.id.radioButtonFDTDRPercentage);
        this.growthRadio = findViewById(R.id.radioButtonFDTDRGrowth);
        this.graphLayout = findViewById(R.id.layoutFDTDRGraph);

        this.percentageLayout = new LinearLayout(this);
        this.infoLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.percentageLayout.setLayoutParams(layoutsParams);
        this.percentageLayout.setOrientation(LinearLayout.VERTICAL);
        // Only size params are set on infoLayout here. Below, TableViews.setOrientationAndNewList
        // receives infoLayout with TableLayout.VERTICAL and returns the list that the info adapter
        // renders.
        this.infoLayout.setLayoutParams(layoutsParams);

        // Sets the orientation of the growth graph layout and creates the info items list.
        ArrayList<Object> objectsList = TableViews.setOrientationAndNewList(this.infoLayout, TableLayout.VERTICAL);

        // Titles of the information articles.
        String[] titlesOfArticles = { "What is TDR?", "How does TDR work?", "Features", // 0 - 2
                "Income Tax Benefits", "Who can open the account?", "How do you open the account?", // 3 - 5
                "Deposit Limits", "Term", "Interest Rate", // 6 - 8
                "Compounding Frequency", "Interest Credit Method", "Auto-Renewal Facility", // 9 - 11
                "Pre-Mature Closure", "Loan Facility", "Account Conversions", // 12 - 14
                "Account Transfer", "Nomination Facility", "NRI"}; // 15 - 17

        // Resource ids matched to titlesOfArticles by index, 18 entries each. The loop runs over
        // the titles and indexes this array, so a shorter array throws
        // ArrayIndexOutOfBoundsException and a reordered one pairs a heading with the wrong
        // answer.
        int[] arraysOfArticles = {
                R.string.bank_fd_tdr_info_what_is_tdr,
                R.string.bank_fd_tdr_info_how_it_works,
                R.string.bank_fd_tdr_info_features,
                R.string.bank_fd_tdr_info_tax_benefits,
                R.string.bank_fd_tdr_info_eligibility,
                R.string.bank_fd_tdr_info_how_to_open,
                R.string.bank_fd_tdr_info_deposit_limit,
                R.string.bank_fd_tdr_info_term,
                R.string.bank_fd_tdr_info_interest_rate,
                R.string.bank_fd_tdr_info_compounding,
                R.string.bank_fd_tdr_info_interest_credit,
                R.string.bank_fd_tdr_info_auto_renewal,
                R.string.bank_fd_tdr_info_pre_mature_closure,
                R.string.bank_fd_tdr_info_loan,
                R.string.bank_fd_tdr_info_account_conversion,
                R.string.bank_fd_tdr_info_account_transfer,
                R.string.bank_fd_tdr_info_nomination,
                R.string.bank_fd_tdr_info_nri};

        // Info items: a title followed by question/answer entries.
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.bank_fd_tdr_info_title);
        // The screen title item is added before any article, so it comes ahead of them in the
        // rendered list.
        objectsList.add(textHolder);

        // For each index i, builds an Envelope whose title is the i-th heading and whose label
        // holds the resolved answer string. For example, i = 7 pairs "Term" with
        // bank_fd_tdr_info_term.
        for(int i = 0; i < titlesOfArticles.length; i++) {
            String question = titlesOfArticles[i];
            String answer = getString(arraysOfArticles[i]);
            Label2 labelValue = new Label2();
            labelValue.text = answer;
            Envelope envelope = new Envelope();
            envelope.title = question;
            envelope.label = labelValue;
            objectsList.add(envelope);
        }

        // Renders various information articles view.
        this.mInfoAdapter = new SectionAdapter(TableLayout.VERTICAL, objectsList);

        // The info page's view id, the last entry of idArray, is itself the RecyclerView that
        // shows the articles.
        this.mRecyclerInfo = findViewById(R.id.tabFDTDRInfo);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        this.mRecyclerInfo.setLayoutManager(layoutManager);

        TableViews.setNoAnimator(this.mRecyclerInfo);

        this.mRecyclerInfo.setAdapter(this.mInfoAdapter);
        // Declares that adapter changes do not resize the RecyclerView, so it can skip a full
        // relayout. The list here is built once in onCreate.
        this.mRecyclerInfo.setHasFixedSize(true);

        this.infoStore = new Loan2();

        // Both radio listeners are attached after every field above is assigned: code 0 for the
        // report group and 1 for the graph group.
        this.mGroupReport.setOnCheckedChangeListener(new BankFDTDRRadioListener(this, 0));
        this.mGroupGraph.setOnCheckedChangeListener(new BankFDTDRRadioListener(this, 1));

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard and clears the results, report and graph views.
     */
    public final void clearResults() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.depositAmountField.getWindowToken(), 0);
        // remove any views.
        this.resultsLayout.removeAllViews();
        // Removing a layout's children does not empty those children. The report tables are
        // therefore cleared on their own below.
        this.reportLayout.removeAllViews();
        // reset the report to the yearly view.
        this.yearRadio.setChecked(true);
        // The setChecked call above fires mGroupReport's listener only when the checked button
        // actually changes. If yearly was already selected, no callback runs, and the tables are
        // emptied after it either way.
        this.yearTable.removeAllViews();
        this.monthTable.removeAllViews();
        // The graph toggle is reset the same way: percentage becomes checked, and its listener
        // runs only if the selection changes.
        this.percentageRadio.setChecked(true);
        this.graphLayout.removeAllViews();
        this.percentageLayout.removeAllViews();
        // Only the infoLayout view is emptied. The articles shown through mRecyclerInfo and
        // mInfoAdapter are left as they are.
        this.infoLayout.removeAllViews();
    }

}
