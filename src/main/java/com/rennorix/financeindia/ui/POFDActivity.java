/*
 * Builds a four-tab post office time deposit calculator screen (input, report, graph, info) and
 * routes button, spinner and radio-group events to listener objects constructed with this
 * activity. onCreate finds the input and result views, creates the year and month tables and the
 * graph and info containers in code, and fills the info tab's RecyclerView with a heading plus one
 * title/body entry per topic. It creates the calculator last and then registers the spinner and
 * radio-group listeners. resetResults clears all result containers and returns the report and
 * graph groups to Year and Percentage.
 */
package com.rennorix.financeindia.ui;

import app.finance.FeeLimitConstants;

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
import app.model.Report2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.ItemSelectListener;
import app.listeners.PofdClickListener;
import app.listeners.POFDRadioListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class POFDActivity extends BaseActivity {

    public static final int defaultIndex = 0;
    /**
     * Deposit amount, rate and term are read from these three inputs. They stay null until
     * onCreate assigns them.
     */
    public EditText depositAmountEditText;
    public EditText interestRateEditText;
    public Spinner termSpinner;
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
     * Created after all views and the info list are set up, and before the spinner and radio
     * listeners are attached.
     */
    public Report2 calculator;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_fd);
        // Passes this activity, the banner container view and this screen's own string resource to
        // i4_2.loadBannerInto.
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_post_office));
        // The order of these ids is the order of the tabs handed to TabContent together with the
        // tab names.
        int[] tabPageIds = new int[]{R.id.tabPOFDInput, R.id.tabPOFDReport, R.id.tabPOFDGraph, R.id.tabPOFDInfo};
        //toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        //viewpager
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps all pages attached, so views on the report, graph
        // and info tabs are not torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        TabContent viewPagerAdapter = new TabContent(FeeLimitConstants.tabNames, tabPageIds);
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        //declare input views
        depositAmountEditText = findViewById(R.id.editPOFDDepositAmount);
        interestRateEditText = findViewById(R.id.editPOFDAnnualInterestRate);
        termSpinner = findViewById(R.id.spinnerPOFDTerm);
        resetButton = findViewById(R.id.buttonPOFDReset);
        // Reset and calculate share one listener class: 0 for reset and 1 for calculate.
        resetButton.setOnClickListener(new PofdClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonPOFDCalculate);
        calculateButton.setOnClickListener(new PofdClickListener(this, 1));
        //declare report views
        resultsLayout = findViewById(R.id.layoutResults);
        reportRadioGroup = findViewById(R.id.radioGroupPOFDReport);
        yearRadioButton = findViewById(R.id.radioButtonPOFDYear);
        monthRadioButton = findViewById(R.id.radioButtonPOFDMonth);
        reportLayout = findViewById(R.id.layoutPOFDReport);
        //declare report tables
        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);

        // Both tables are given this same LayoutParams object, so one edit to it changes both.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = TableRow.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableRow.LayoutParams.MATCH_PARENT;

        yearTable.setLayoutParams(tableLayoutParams);
        yearTable.setStretchAllColumns(true);
        monthTable.setLayoutParams(tableLayoutParams);
        monthTable.setStretchAllColumns(true);
        //declare graph view
        graphRadioGroup = findViewById(R.id.radioGroupPOFDGraph);
        percentageRadioButton = findViewById(R.id.radioButtonPOFDPercentage);
        growthRadioButton = findViewById(R.id.radioButtonPOFDGrowth);
        graphLayout = findViewById(R.id.layoutPOFDGraph);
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
        // Parallel to the resource array below, 16 entries each. The loop indexes the resource
        // array by the title count, so the two must stay the same length and in matching order.
        String[] infoTitles = new String[]{"What is TD?", "How does TD work?", "Features", "Income Tax Benefits", "Who can open the account?", "How do you open the account?", "Deposit Limits", "Term", "Interest Rate (%)", "Compounding Frequency", "Auto-Renewal Facility", "Pre-Mature Closure", "Account Conversions", "Account Transfer", "Nomination Facility", "NRI and HUF"};
        int[] infoTitleBody = new int[]{R.string.po_fd_info_what_is_td, R.string.po_fd_info_how_it_works, R.string.po_fd_info_features, R.string.po_fd_info_tax_benefits, R.string.po_fd_info_eligibility, R.string.po_fd_info_how_to_open, R.string.po_fd_info_deposit_limit, R.string.po_fd_info_term, R.string.po_fd_info_interest_rate, R.string.po_fd_info_compounding, R.string.po_fd_info_auto_renewal, R.string.po_fd_info_pre_mature_closure, R.string.po_fd_info_account_conversion, R.string.po_fd_info_account_transfer, R.string.po_fd_info_nomination, R.string.po_fd_info_nri};
        TextHolder headingMessage = new TextHolder();
        headingMessage.text = getString(R.string.po_fd_info_title);
        infoList.add(headingMessage);
        // For example, i = 9 pairs "Compounding Frequency" with po_fd_info_compounding. After i =
        // 15 the list holds 17 items, the heading included.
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
        // The fourth tab page's id refers to the RecyclerView itself.
        infoRecyclerView = findViewById(R.id.tabPOFDInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // The item list is built once here and not changed in this class before it is given to the
        // adapter.
        infoRecyclerView.setHasFixedSize(true);
        calculator = new Report2();
        //check listeners
        termSpinner.setOnItemSelectedListener(new ItemSelectListener(2, this));
        // Radio-group changes go to one listener class: 0 for the report group, 1 for the graph
        // group.
        reportRadioGroup.setOnCheckedChangeListener(new POFDRadioListener(this, 0));
        graphRadioGroup.setOnCheckedChangeListener(new POFDRadioListener(this, 1));
        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard, clears every output container and both tables, and resets the report and
     * graph choices.
     */
    public final void resetResults() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the deposit field's window token because this screen has no age field; any view in
        // the window would do.
        imm.hideSoftInputFromWindow(depositAmountEditText.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // If Month was checked, this fires the report group's listener, which runs after
        // reportLayout is emptied but before the two tables are cleared.
        yearRadioButton.setChecked(true);
        yearTable.removeAllViews();
        monthTable.removeAllViews();
        // This fires the graph group's listener only if Growth was previously checked.
        percentageRadioButton.setChecked(true);
        graphLayout.removeAllViews();
        graphContentLayout.removeAllViews();
        infoContentLayout.removeAllViews();
    }
}
