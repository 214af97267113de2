/*
 * Builds a four-tab PMVVS calculator screen (input, report, graph, info) and passes button and
 * radio-group events to listener objects that are each given this activity. onCreate must run
 * before anything else: it finds the input and result views, creates the year and month tables and
 * the graph and info containers in code, fills the info tab's RecyclerView with a heading and one
 * title/body entry per topic, and creates the calculator. The public fields are the state those
 * listeners can reach through the activity. resetResults empties every result container and puts
 * the two radio groups back on Year and Percentage.
 */
package com.rennorix.financeindia.ui;

import app.finance.FrequencyRateConstants;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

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
import app.model.Profile2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PmvvsClickListener;
import app.listeners.PmvvsCheckedChangeListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class PMVVSActivity extends BaseActivity {

    public static final int defaultIndex = 0;
    /**
     * Input, report, graph and info views live on different tabs. They stay null until onCreate
     * has assigned them, so no listener or reset may run earlier.
     */
    public EditText ageEditText;
    public EditText depositAmountEditText;
    public Spinner pensionFrequencySpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    public RadioGroup reportRadioGroup;
    public RadioButton yearRadioButton;
    public RadioButton monthRadioButton;
    public RadioGroup graphRadioGroup;
    public RadioButton percentageRadioButton;
    public RadioButton growthRadioButton;
    public LinearLayout resultsLayout;
    public LinearLayout reportLayout;
    public LinearLayout graphLayout;
    public LinearLayout graphContentLayout;
    public LinearLayout infoContentLayout;
    public TableLayout yearTable;
    public TableLayout monthTable;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;
    /**
     * Created only at the end of onCreate, after every view it might be used with has been found.
     */
    public Profile2 calculator;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmvvs);
        // Passes this activity, the banner container view and a string resource to
        // i4_2.loadBannerInto; the resource here differs from the one the fixed-deposit screen
        // passes.
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_closed));
        // Page ids are in tab order and are passed to TabContent with the tab names, so position 0
        // is the input page and position 3 the info page.
        int[] tabPageIds = new int[]{R.id.tabPMVVSInput, R.id.tabPMVVSReport, R.id.tabPMVVSGraph, R.id.tabPMVVSInfo};
        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        //viewpager
        viewPager = findViewById(R.id.viewpager);
        // Four pages with a limit of 3 keep every other page attached from any position. Report,
        // graph and info views found below therefore stay alive while the user is on another tab.
        viewPager.setOffscreenPageLimit(3);
        TabContent viewPagerAdapter = new TabContent(FrequencyRateConstants.tabNames, tabPageIds);
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        //declare input views
        ageEditText = findViewById(R.id.editPMVVSAge);
        depositAmountEditText = findViewById(R.id.editPMVVSDepositAmount);
        pensionFrequencySpinner = findViewById(R.id.spinnerPMVVSPensionFrequency);
        resetButton = findViewById(R.id.buttonPMVVSReset);
        // The same listener class serves both buttons and differs only by the integer: 0 for
        // reset, 1 for calculate.
        resetButton.setOnClickListener(new PmvvsClickListener(this,0));
        calculateButton = findViewById(R.id.buttonPMVVSCalculate);
        calculateButton.setOnClickListener(new PmvvsClickListener(this,1));
        //declare report views
        resultsLayout = findViewById(R.id.layoutResults);
        reportRadioGroup = findViewById(R.id.radioGroupPMVVSReport);
        yearRadioButton = findViewById(R.id.radioButtonPMVVSYear);
        monthRadioButton = findViewById(R.id.radioButtonPMVVSMonth);
        reportLayout = findViewById(R.id.layoutPMVVSReport);
        //declare report tables
        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);

        // One LayoutParams instance is shared by both tables, so a later change to it affects the
        // year and month tables alike.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = TableRow.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableRow.LayoutParams.MATCH_PARENT;

        yearTable.setLayoutParams(tableLayoutParams);
        yearTable.setStretchAllColumns(true);
        monthTable.setLayoutParams(tableLayoutParams);
        monthTable.setStretchAllColumns(true);
        //declare graph view
        graphRadioGroup = findViewById(R.id.radioGroupPMVVSGraph);
        percentageRadioButton = findViewById(R.id.radioButtonPMVVSPercentage);
        growthRadioButton = findViewById(R.id.radioButtonPMVVSGrowth);
        graphLayout = findViewById(R.id.layoutPMVVSGraph);
        // Built in code like the tables. The LayoutParams below make it full width, wrap its
        // height and stack children vertically.
        graphContentLayout = new LinearLayout(this);
        //declare info views
        infoContentLayout = new LinearLayout(this);
        //layout params
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        graphContentLayout.setLayoutParams(linearLayoutParams);
        graphContentLayout.setOrientation(LinearLayout.VERTICAL);
        infoContentLayout.setLayoutParams(linearLayoutParams);
        //info list
        ArrayList<Object> infoList = TableViews.setOrientationAndNewList(infoContentLayout, LinearLayout.VERTICAL);
        // Titles and body resources are parallel arrays that the loop pairs by index. Both hold 23
        // items, and both must keep the same length and order, or a title gets the wrong body or
        // the loop runs past the shorter array.
        String[] infoTitles = new String[]{"What is PMVVS?", "History of PMVVS", "How does PMVVS work?", "Features", "Income Tax Benefits", "Who can open the account?", "How do I open the account?", "Last Date for Deposit", "Term", "Pension Frequency", "How much can I deposit?", "How much pension can I get?", "Is the Pension guaranteed?", "Interest Rates (%)", "Maturity Benefit", "Extension", "Pre-mature Closure", "What if you die during the term?", "GST", "Loan Facility", "Free look period", "NRI", "Nomination"};
        int[] infoTitleBody = new int[]{R.string.text_pmvvs_info_pmvvs, R.string.text_pmvvs_info_history, R.string.text_pmvvs_info_how_it_works, R.string.text_pmvvs_info_features, R.string.text_pmvvs_info_incomeTax, R.string.text_pmvvs_info_eligibility, R.string.text_pmvvs_info_how_to_open, R.string.text_pmvvs_info_lastDate, R.string.text_pmvvs_info_term, R.string.text_pmvvs_info_pension_frequency, R.string.text_pmvvs_info_deposit_limit, R.string.text_pmvvs_info_pension, R.string.text_pmvvs_info_pension_guarantee, R.string.text_pmvvs_info_interest_rate, R.string.text_pmvvs_info_maturity, R.string.text_pmvvs_info_extension, R.string.text_pmvvs_info_premature_closure, R.string.text_pmvvs_info_death, R.string.text_pmvvs_info_gst, R.string.text_pmvvs_info_loan, R.string.text_pmvvs_info_free_look_period, R.string.text_pmvvs_info_nri, R.string.text_pmvvs_info_nomination};
        // Added before the loop, so the heading is always item 0 and topics start at item 1.
        TextHolder headingMessage = new TextHolder();
        headingMessage.text = getString(R.string.text_retirement_pmvvs_info_title);
        infoList.add(headingMessage);
        // For example, i = 0 pairs "What is PMVVS?" with text_pmvvs_info_pmvvs, and i = 22 pairs
        // "Nomination" with text_pmvvs_info_nomination, leaving 24 items in the list.
        for (int i = 0; i < infoTitles.length; i++) {
            String titleMessage = infoTitles[i];
            String bodyMessage = getString(infoTitleBody[i]);
            Label2 messageBox = new Label2();
            messageBox.text = bodyMessage;
            Envelope envelope = new Envelope();
            envelope.title = titleMessage;
            envelope.label = messageBox;
            infoList.add(envelope);
        }
        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, infoList);
        // The info tab's page id is itself the RecyclerView, so the fourth tab page shows this
        // list directly.
        infoRecyclerView = findViewById(R.id.tabPMVVSInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // The item list is filled once above and not changed in this class before it is handed to
        // the adapter.
        infoRecyclerView.setHasFixedSize(true);
        calculator = new Profile2();
        //check listeners
        reportRadioGroup.setOnCheckedChangeListener(new PmvvsCheckedChangeListener(this,0));
        graphRadioGroup.setOnCheckedChangeListener(new PmvvsCheckedChangeListener(this,1));
        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard, empties every result, report, graph and info container, and resets both
     * radio groups to their default choices.
     */
    public final void resetResults() {
        // Any view in the window gives the window token needed to hide the soft keyboard. The age
        // field is used because it is always present.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ageEditText.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // If Month was checked, this change fires the report group's checked-change listener
        // registered in onCreate. It runs after reportLayout has already been emptied.
        yearRadioButton.setChecked(true);
        yearTable.removeAllViews();
        monthTable.removeAllViews();
        // Likewise, this fires the graph group's listener only when Growth was selected.
        percentageRadioButton.setChecked(true);
        graphLayout.removeAllViews();
        graphContentLayout.removeAllViews();
        infoContentLayout.removeAllViews();
    }
}
