/*
 * Sets up a four-tab deposit screen (input, report, graph and info) in one pass of onCreate. The
 * input buttons share PomisClickListener with codes 0 and 1. The report and graph radio groups
 * share POMISCheckedListener with codes 0 and 1. yearTable, monthTable, percentageLayout and
 * growthLayout are built in code and kept in public fields, not attached here, alongside an
 * AccountSummary instance. resetResults empties them all and returns both radio groups to their
 * first choice.
 */
package com.rennorix.financeindia.ui;

import app.finance.SimpleLimitConstants;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import app.model.AccountSummary;
import app.model.TextHolder;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PomisClickListener;
import app.listeners.POMISCheckedListener;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import java.util.ArrayList;

public class POMISActivity extends BaseActivity {

    public ViewPager viewPager;
    public EditText depositAmountField;
    public EditText interestRateField;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;

    public LinearLayout resultsLayout;
    public RadioGroup reportGroup;
    public RadioButton yearRadio;
    public RadioButton monthRadio;

    public LinearLayout reportLayout;
    public TableLayout yearTable;
    public TableLayout monthTable;

    public RadioGroup graphGroup;
    public RadioButton percentageRadio;
    public RadioButton growthRadio;

    public LinearLayout graphLayout;
    public LinearLayout percentageLayout;
    public LinearLayout growthLayout;

    public AccountSummary calculator;

    public static final int defaultSelection = 0;

    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_mis);
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_post_office));
        final int[] tabArray = {R.id.tabPOMISInput, R.id.tabPOMISReport, R.id.tabPOMISGraph, R.id.tabPOMISInfo,};
        setToolbar((MaterialToolbar) findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);
        // A limit of three with four pages keeps every page alive, so the report and graph views
        // survive while another tab is shown.
        viewPager.setOffscreenPageLimit(3);
        TabContent viewPagerAdapter = new TabContent(SimpleLimitConstants.tabNames, tabArray);
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        depositAmountField = findViewById(R.id.editPOMISDepositAmount);
        interestRateField = findViewById(R.id.editPOMISAnnualInterestRate);

        resetButton = findViewById(R.id.buttonPOMISReset);
        resetButton.setOnClickListener(new PomisClickListener(this, 0));

        calculateButton = findViewById(R.id.buttonPOMISCalculate);
        calculateButton.setOnClickListener(new PomisClickListener(this, 1));

        resultsLayout = findViewById(R.id.layoutResults);

        reportGroup = findViewById(R.id.radioGroupPOMISReport);
        yearRadio = findViewById(R.id.radioButtonPOMISYear);
        monthRadio = findViewById(R.id.radioButtonPOMISMonth);

        reportLayout = findViewById(R.id.layoutPOMISReport);
        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);
        // lpp is declared as LinearLayout.LayoutParams but first holds a TableLayout.LayoutParams,
        // which is a subclass of it. A width and height of -1 equal MATCH_PARENT, and both tables
        // share this one object.
        android.widget.LinearLayout.LayoutParams lpp;
        lpp = new TableLayout.LayoutParams();
        lpp.width = -1;
        lpp.height = -1;
        yearTable.setLayoutParams(lpp);
        yearTable.setStretchAllColumns(true);
        monthTable.setLayoutParams(lpp);
        monthTable.setStretchAllColumns(true);

        graphGroup = findViewById(R.id.radioGroupPOMISGraph);
        percentageRadio = findViewById(R.id.radioButtonPOMISPercentage);
        growthRadio = findViewById(R.id.radioButtonPOMISGrowth);

        graphLayout = findViewById(R.id.layoutPOMISGraph);
        percentageLayout = new LinearLayout(this);
        growthLayout = new LinearLayout(this);
        // Reassigning lpp makes a new object, so the tables keep MATCH_PARENT height while the two
        // graph layouts get WRAP_CONTENT height.
        lpp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageLayout.setLayoutParams(lpp);
        // Only percentageLayout is given an orientation here. growthLayout goes to
        // TableViews.setOrientationAndNewList, and the list that call returns becomes the info
        // item list.
        percentageLayout.setOrientation(LinearLayout.VERTICAL);
        growthLayout.setLayoutParams(lpp);

        final ArrayList<Object> itemList = TableViews.setOrientationAndNewList(growthLayout, 1);

        // 16 titles are paired by index with 16 string resources; the loop reads infoTexts[i] for
        // every index of infoTitles, so infoTexts must be at least as long.
        String[] infoTitles = {"What is MIS?", "How does MIS work?", "Features", "Income Tax Benefits", "Who can open the account?", "How do you open the account?", "Deposit Limits", "Term", "Interest Rate (%)", "Compounding Frequency", "Interest Credit Method", "Pre-Mature Closure", "Account Conversions", "Account Transfer", "Nomination Facility", "NRI and HUF",};

        int[] infoTexts = {R.string.po_mis_info_what_is_mis, R.string.po_mis_info_how_it_works, R.string.po_mis_info_features, R.string.po_mis_info_tax_benefits, R.string.po_mis_info_eligibility, R.string.po_mis_info_how_to_open, R.string.po_mis_info_deposit_limit, R.string.po_mis_info_term, R.string.po_mis_info_interest_rate, R.string.po_mis_info_compounding, R.string.po_mis_info_interest_credit, R.string.po_mis_info_pre_mature_closure, R.string.po_mis_info_account_conversion, R.string.po_mis_info_account_transfer, R.string.po_mis_info_nomination, R.string.po_mis_info_nri,};

        // Create a titles objects
        TextHolder infoTitleTextHolder = new TextHolder();
        infoTitleTextHolder.text = getString(R.string.po_mis_info_title);
        itemList.add(infoTitleTextHolder);

        for (int i = 0; i < infoTitles.length; i++) {
            String sectionName = infoTitles[i];
            String textContent = getString(infoTexts[i]);
            Label2 content = new Label2();
            content.text = textContent;
            Envelope item = new Envelope();
            item.title = sectionName;
            item.label = content;
            itemList.add(item);
        }

        infoAdapter = new SectionAdapter(1, itemList);
        infoRecyclerView = findViewById(R.id.tabPOMISInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);

        calculator = new AccountSummary();

        // Codes 0 and 1 tell the two radio groups apart inside one listener class.
        reportGroup.setOnCheckedChangeListener(new POMISCheckedListener(this, 0));
        graphGroup.setOnCheckedChangeListener(new POMISCheckedListener(this, 1));

        ((GlobalApplication) getApplication()).adsInitialized = true;

    }

    /**
     * Can run only after onCreate, because every field it uses is assigned there. It hides the
     * soft keyboard, empties the result containers and the tables and layouts built in code, and
     * moves both radio groups back to year and percentage.
     */
    public final void resetResults() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window can supply the token; the deposit field is used here, and flag 0
        // asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(depositAmountField.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Calling setChecked on a button inside a RadioGroup makes the group call its change
        // listener if the state actually changes. POMISCheckedListener can therefore run here,
        // after reportLayout is emptied but before yearTable and monthTable are. If yearRadio is
        // already checked, no callback fires.
        yearRadio.setChecked(true);
        yearTable.removeAllViews();
        monthTable.removeAllViews();
        // Same rule as above for graphGroup: its listener can run before graphLayout,
        // percentageLayout and growthLayout are emptied.
        percentageRadio.setChecked(true);
        graphLayout.removeAllViews();
        percentageLayout.removeAllViews();
        growthLayout.removeAllViews();
    }


}
