/*
 * Builds the recurring-deposit calculator screen. onCreate inflates the layout and links a
 * four-page ViewPager to the tabs. It keeps the deposit, rate and term inputs, the report and
 * graph views, and a list of info articles in public fields. Buttons and radio groups each get a
 * BankRdClickListener or BankRdRadioListener built with this activity and an integer code, which
 * gives those listeners access to every stored view. clearResults hides the keyboard, removes
 * shown output and sets both toggles back to their first option.
 */
package com.rennorix.financeindia.ui;

import app.finance.BasicConstants;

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
import app.model.Ledger;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.BankRdClickListener;
import app.listeners.BankRdRadioListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * The Bank Recurring Deposit Activity class.
 * Screen with input, report, graph and info tabs for bank recurring deposits.
 */
public class BankRDActivity extends BaseActivity {

    /**
     * default values
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Kept at an offscreen limit of 3 in onCreate, so all four pages stay created while the user
     * swipes.
     */
    public ViewPager mViewPager;

    public Ledger infoStore;

    public EditText monthlyDepositField;

    public EditText annualRateField;

    public EditText termField;

    public Spinner termSpinner;

    public MaterialButton calculateButton;

    public MaterialButton resetButton;

    public LinearLayout resultsLayout;

    public RadioGroup mGroupReport;

    public RadioButton yearRadio;

    public RadioButton monthRadio;

    public LinearLayout reportLayout;

    /**
     * Created in code, not inflated. clearResults removes its rows but never replaces the table
     * object.
     */
    public TableLayout yearTable;

    public TableLayout monthTable;

    public RadioGroup mGroupGraph;

    public RadioButton percentageRadio;

    public RadioButton growthRadio;

    public LinearLayout graphLayout;

    public LinearLayout percentageLayout;

    public LinearLayout infoLayout;

    public RecyclerView mRecyclerInfo;

    public SectionAdapter mInfoAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_rd); // capture the xml resource to view & renders the contents.
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainer,
                getString(R.string.adaptive_banner_bank));

        // Page view ids in input, report, graph, info order. TabContent receives them with
        // BasicConstants.sections.
        int[] idArray = {R.id.tabBankRDInput, R.id.tabBankRDReport, R.id.tabBankRDGraph, R.id.tabBankRDInfo};

        setToolbar((MaterialToolbar) findViewById(R.id.toolbar));

        this.mViewPager = findViewById(R.id.viewpager);
        // Four pages with up to 3 kept on each side of the current one means none is destroyed.
        this.mViewPager.setOffscreenPageLimit(3);
        TabContent adapter = new TabContent(BasicConstants.sections, idArray);
        this.mViewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(this.mViewPager);

        this.monthlyDepositField = findViewById(R.id.editBankRDMonthlyDeposit);
        this.annualRateField = findViewById(R.id.editBankRDAnnualInterestRate);

        /**
         * Defining button clicks.
         */
        MaterialButton loadCurrentRatesButton = findViewById(R.id.buttonCurrentRates);
        // Codes here are 0 for current rates, 1 for calculate and 2 for reset. This is the reverse
        // of the FD screen's reset and calculate codes, so the two listener classes cannot be
        // assumed to share a mapping.
        loadCurrentRatesButton.setOnClickListener(new BankRdClickListener(this, 0));

        this.termField = findViewById(R.id.editBankRDTerm);
        this.termSpinner = findViewById(R.id.spinnerBankRDTerm);

        /**
         * Defining button clicks.
         */
        this.calculateButton = findViewById(R.id.buttonBankRDCalculate);
        this.calculateButton.setOnClickListener(new BankRdClickListener(this, 1));

        this.resetButton = findViewById(R.id.buttonBankRDReset);
        this.resetButton.setOnClickListener(new BankRdClickListener(this, 2));

        // Get a reference to the results layout.
        this.resultsLayout = findViewById(R.id.layoutResults);

        // Report tab views.
        this.mGroupReport = findViewById(R.id.radioGroupBankRDReport);
        this.yearRadio = findViewById(R.id.radioButtonBankRDYear);
        this.monthRadio = findViewById(R.id.radioButtonBankRDMonth);
        this.reportLayout = findViewById(R.id.layoutBankRDReport);

        // Yearly and monthly report tables.
        this.yearTable = new TableLayout(this);
        this.monthTable = new TableLayout(this);
        // One params instance serves both tables, filling the parent in width and height, and all
        // columns are stretched to share that width.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        this.yearTable.setLayoutParams(layoutParams);
        this.yearTable.setStretchAllColumns(true);
        this.monthTable.setLayoutParams(layoutParams);
        this.monthTable.setStretchAllColumns(true);

        this.mGroupGraph = findViewById(R.id.radioGroupBankRDGraph);
        this.percentageRadio = findViewById(R.id.radioButtonBankRDPercentage);
        this.growthRadio = findViewById(R.id.radioButtonBankRDGrowth);
        this.graphLayout = findViewById(R.id.layoutBankRDGraph);

        // These layouts exist only in code until some caller adds them to a visible parent.
        this.percentageLayout = new LinearLayout(this);
        this.infoLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutsParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.percentageLayout.setLayoutParams(layoutsParams);
        this.percentageLayout.setOrientation(LinearLayout.VERTICAL);
        // infoLayout receives only size params here. Below, TableViews.setOrientationAndNewList is
        // given infoLayout and TableLayout.VERTICAL and returns the list that feeds the info
        // adapter.
        this.infoLayout.setLayoutParams(layoutsParams);

        // Sets the orientation of the growth graph layout and creates the info items list.
        ArrayList<Object> objectsList = TableViews.setOrientationAndNewList(this.infoLayout, TableLayout.VERTICAL);

        // Titles of the information articles.
        String[] titlesOfArticles = { "What is RD?", "How does RD work?", "Features", // 0 - 2
                "Income Tax Benefits", "Who can open the account?", "Deposit Limits", // 3 - 5
                "Penalty for Non-deposit", "Term", "Interest Rate (%)", // 6 - 8
                "Compounding Frequency", "Interest Credit Method", "Pre-Mature Closure", // 9 - 11
                "Loan Facility", "Account Transfer", "Nomination Facility", "NRI"}; // 12 - 15

        // Answer string ids, paired with titlesOfArticles by position, 16 of each. The loop bounds
        // come from the titles array, so adding a title without an id here throws
        // ArrayIndexOutOfBoundsException, and reordering one array mismatches headings and
        // answers.
        int[] arraysOfArticles = {
                R.string.bank_rd_info_what_is_rd,
                R.string.bank_rd_info_how_it_works,
                R.string.bank_rd_info_features,
                R.string.bank_rd_info_tax_benefits,
                R.string.bank_rd_info_eligibility,
                R.string.bank_rd_info_deposit_limit,
                R.string.bank_rd_info_penalty,
                R.string.bank_rd_info_term,
                R.string.bank_rd_info_interest_rate,
                R.string.bank_rd_info_compounding,
                R.string.bank_rd_info_interest_credit,
                R.string.bank_rd_info_pre_mature_closure,
                R.string.bank_rd_info_loan,
                R.string.bank_rd_info_account_transfer,
                R.string.bank_rd_info_nomination,
                R.string.bank_rd_info_nri};

        // Info items: a title followed by question/answer entries.
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.bank_rd_info_title);
        // The screen title goes into the list before the articles, so it is shown above them.
        objectsList.add(textHolder);
        
        // Each pass wraps the resolved answer in a Label2 and pairs it with its heading in an
        // Envelope. For example, i = 6 pairs "Penalty for Non-deposit" with bank_rd_info_penalty.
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

        // The RecyclerView is the info page itself, the last id in idArray.
        this.mRecyclerInfo = findViewById(R.id.tabBankRDInfo);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        this.mRecyclerInfo.setLayoutManager(layoutManager);

        TableViews.setNoAnimator(this.mRecyclerInfo);

        this.mRecyclerInfo.setAdapter(this.mInfoAdapter);
        // The RecyclerView's size does not depend on adapter contents, so item changes need no
        // full relayout. The list is filled once here.
        this.mRecyclerInfo.setHasFixedSize(true);

        this.infoStore = new Ledger();

        // Radio listeners are attached only after every field above is set: 0 for the report
        // group, 1 for the graph group.
        this.mGroupReport.setOnCheckedChangeListener(new BankRdRadioListener(this, 0));
        this.mGroupGraph.setOnCheckedChangeListener(new BankRdRadioListener(this, 1));

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard and clears the results, report and graph views.
     */
    public final void clearResults() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.monthlyDepositField.getWindowToken(), 0);
        // remove any views.
        this.resultsLayout.removeAllViews();
        // Detaching children does not clear them. The year and month tables keep their rows until
        // they are emptied below.
        this.reportLayout.removeAllViews();
        // reset the report to the yearly view.
        this.yearRadio.setChecked(true);
        // Checking yearRadio just before this fires the report group's listener only if the
        // selection changed. With yearly already checked, no callback happens.
        this.yearTable.removeAllViews();
        this.monthTable.removeAllViews();
        // The graph toggle returns to percentage, and its listener runs only when the checked
        // button changes.
        this.percentageRadio.setChecked(true);
        this.graphLayout.removeAllViews();
        this.percentageLayout.removeAllViews();
        // Only the infoLayout view is cleared. The article list in mRecyclerInfo is not touched.
        this.infoLayout.removeAllViews();
    }

}
