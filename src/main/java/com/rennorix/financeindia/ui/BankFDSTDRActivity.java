/*
 * Sets up the bank FD/STDR calculator screen: four ViewPager tabs, a banner ad, inputs for
 * deposit, rate and term, a current-rates button, report and graph toggles, and an Info list of 18
 * topics. onCreate assigns the public view fields, builds two tables and two containers in code,
 * fills the Info adapter and creates the calculator object. All three buttons share
 * BankFdStdrClickListener and both radio groups share BankFdStdrRadioListener; each instance is
 * told apart by an int and receives this activity. clearResults empties the result areas and
 * resets both toggles to their first options.
 */
package com.rennorix.financeindia.ui;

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

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import app.finance.InterestOptions;
import app.listeners.BankFdStdrClickListener;
import app.listeners.BankFdStdrRadioListener;
import app.model.Envelope;
import app.model.Label2;
import app.model.Snapshot;
import app.model.TextHolder;
import app.report2.TableViews;

import base.BaseActivity;

import java.util.ArrayList;

/**
 * Each view field is null until onCreate runs. Because the fields are public, listeners given this
 * activity can reach them.
 */
public class BankFDSTDRActivity extends BaseActivity {
    public ViewPager viewPager;
    public EditText depositAmountEdit;
    public EditText annualRateEdit;
    public EditText termEdit;
    public Spinner termTypeSpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    public LinearLayout resultsLayout;
    public RadioGroup reportGroup;
    public RadioButton yearRadio;
    public RadioButton monthRadio;
    public LinearLayout reportLayout;
    public TableLayout reportTable;
    public TableLayout graphTable;
    public RadioGroup graphGroup;
    public RadioButton percentageRadio;
    public RadioButton growthRadio;
    public LinearLayout graphLayout;
    public LinearLayout chartLayout;
    public LinearLayout infoContainer;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;
    /**
     * Holds the Snapshot created near the end of onCreate, one per activity.
     */
    public Snapshot calculator;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Tab page ids in page order, paired with InterestOptions.sections in TabContent.
        int[] tabsMenuArray = {R.id.tabFDSTDRInput, R.id.tabFDSTDRReport, R.id.tabFDSTDRGraph, R.id.tabFDSTDRInfo};
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below.
        setContentView(R.layout.activity_bank_fd_stdr);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Requests a banner into the frame, using the bank banner string resource.
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_bank));
        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);
        // A limit of 3 with four pages keeps all of them retained, so inputs and results persist
        // across tab swipes.
        viewPager.setOffscreenPageLimit(3);
        TabContent tabContent = new TabContent(InterestOptions.sections, tabsMenuArray);
        viewPager.setAdapter(tabContent);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        depositAmountEdit = findViewById(R.id.editFDSTDRDepositAmount);
        annualRateEdit = findViewById(R.id.editFDSTDRAnnualInterestRate);
        // The current-rates button is not kept in a field. Its listener uses index 0, reset uses 1
        // and calculate uses 2.
        findViewById(R.id.buttonCurrentRates).setOnClickListener(new BankFdStdrClickListener(this, 0));
        termEdit = findViewById(R.id.editFDSTDRTerm);
        termTypeSpinner = findViewById(R.id.spinnerFDSTDRTermType);
        resetButton = findViewById(R.id.buttonFDSTDRReset);
        resetButton.setOnClickListener(new BankFdStdrClickListener(this, 1));
        calculateButton = findViewById(R.id.buttonFDSTDRCalculate);
        calculateButton.setOnClickListener(new BankFdStdrClickListener(this, 2));
        resultsLayout = findViewById(R.id.layoutResults);
        reportGroup = findViewById(R.id.radioGroupBankFDSTDRReport);
        yearRadio = findViewById(R.id.radioButtonBankFDSTDRYear);
        monthRadio = findViewById(R.id.radioButtonBankFDSTDRMonth);
        reportLayout = findViewById(R.id.layoutBankFDSTDRReport);
        // Built in code and not taken from the layout, so neither table is shown until it is added
        // to a parent.
        reportTable = new TableLayout(this);
        graphTable = new TableLayout(this);
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        // MATCH_PARENT (-1) in both directions. Both tables share this one params object.
        tableLayoutParams.width = -1;
        tableLayoutParams.height = -1;
        reportTable.setLayoutParams(tableLayoutParams);
        reportTable.setStretchAllColumns(true);
        graphTable.setLayoutParams(tableLayoutParams);
        graphTable.setStretchAllColumns(true);
        graphGroup = findViewById(R.id.radioGroupBankFDSTDRGraph);
        percentageRadio = findViewById(R.id.radioButtonBankFDSTDRPercentage);
        growthRadio = findViewById(R.id.radioButtonBankFDSTDRGrowth);
        graphLayout = findViewById(R.id.layoutBankFDSTDRGraph);
        chartLayout = new LinearLayout(this);
        infoContainer = new LinearLayout(this);
        // MATCH_PARENT width, WRAP_CONTENT height, shared by chartLayout and infoContainer.
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        chartLayout.setLayoutParams(containerLayoutParams);
        // chartLayout is made vertical here directly, while infoContainer is made vertical through
        // the helper call below.
        chartLayout.setOrientation(1);
        infoContainer.setLayoutParams(containerLayoutParams);
        // The returned list gathers the Info entries: the title first, then one per topic.
        ArrayList<Object> items = TableViews.setOrientationAndNewList(infoContainer, 1);
        // Info tab: a title entry followed by one heading/body entry per topic
        String[] infoHeadings = {"What is STDR?", "How does STDR work?", "Features", "Income Tax Benefits", "Who can open the account?", "How do you open the account?", "Deposit Limits", "Term", "Interest Rate (%)", "Compounding Frequency", "Interest Credit Method", "Auto-Renewal Facility", "Pre-Mature Closure", "Loan Facility", "Account Conversions", "Account Transfer", "Nomination Facility", "NRI"};
        // Parallel to infoHeadings by index, so both arrays need the same order and length.
        int[] infoBodyResIds = {R.string.bank_fd_stdr_info_what_is_stdr, R.string.bank_fd_stdr_info_how_it_works, R.string.bank_fd_stdr_info_features, R.string.bank_fd_stdr_info_tax_benefits, R.string.bank_fd_stdr_info_eligibility, R.string.bank_fd_stdr_info_how_to_open, R.string.bank_fd_stdr_info_deposit_limit, R.string.bank_fd_stdr_info_term, R.string.bank_fd_stdr_info_interest_rate, R.string.bank_fd_stdr_info_compounding, R.string.bank_fd_stdr_info_interest_credit, R.string.bank_fd_stdr_info_auto_renewal, R.string.bank_fd_stdr_info_pre_mature_closure, R.string.bank_fd_stdr_info_loan, R.string.bank_fd_stdr_info_account_conversion, R.string.bank_fd_stdr_info_account_transfer, R.string.bank_fd_stdr_info_nomination, R.string.bank_fd_stdr_info_nri};
        TextHolder headingHolder = new TextHolder();
        headingHolder.text = getString(R.string.bank_fd_stdr_info_title);
        items.add(headingHolder);
        // 18 matches both array lengths. Adding a topic means changing both arrays and this bound,
        // or entries are skipped or the index overflows.
        for (int i = 0; i < 18; i++) {
            String str = infoHeadings[i];
            // Bodies are kept as plain Strings from getString, not rendered through Html.fromHtml.
            String body = getString(infoBodyResIds[i]);
            Label2 bodyHolder = new Label2();
            bodyHolder.text = body;
            Envelope envelope = new Envelope();
            envelope.title = str;
            envelope.label = bodyHolder;
            // Each Envelope pairs a heading with its Label2, so the list ends with 19 items: the
            // title plus 18 topics.
            items.add(envelope);
        }
        infoAdapter = new SectionAdapter(1, items);
        infoRecyclerView = (RecyclerView) findViewById(R.id.tabFDSTDRInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);
        calculator = new Snapshot();
        // Both groups share one listener class: 0 handles the year/month report toggle and 1
        // handles the percentage/growth graph toggle.
        reportGroup.setOnCheckedChangeListener(new BankFdStdrRadioListener(this, 0));
        graphGroup.setOnCheckedChangeListener(new BankFdStdrRadioListener(this, 1));
        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    public final void clearResults() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        // Uses the deposit field's window token to close the soft keyboard for the window.
        inputMethodManager.hideSoftInputFromWindow(depositAmountEdit.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // If month was selected, this fires the report listener (index 0) after resultsLayout and
        // reportLayout are emptied but before reportTable is.
        yearRadio.setChecked(true);
        reportTable.removeAllViews();
        graphTable.removeAllViews();
        // If growth was selected, this fires the graph listener (index 1) while graphLayout and
        // chartLayout still hold old content, because they are cleared only afterwards.
        percentageRadio.setChecked(true);
        graphLayout.removeAllViews();
        chartLayout.removeAllViews();
        // infoContainer is the container given to the list helper in onCreate, and it is emptied
        // along with the result areas.
        infoContainer.removeAllViews();
    }
}
