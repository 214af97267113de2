/*
 * Builds the 54EC bond screen: a toolbar, a four-page tab pager, deposit and rate inputs with
 * reset and calculate buttons, report and graph containers switched by chip groups, and a static
 * information list. onCreate does no calculation itself. It only finds or creates every view,
 * builds the info list, creates an empty Account2 model, and hands this activity plus an int code
 * to each button and chip-group listener. The fields are public and must all be assigned before
 * any of those listeners fire. clearResults reverses the screen to its starting state by emptying
 * each result container and rechecking the year and percentage chips.
 */
package com.rennorix.financeindia.ui;

import app.finance.DepositLimits;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;
import app.listeners.TargetHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import app.model.TextHolder;
import app.model.Account2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.Bond54ECClickListener;

import content.ContentItem;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * Every field is assigned once in onCreate. The two report tables and the two graph layouts are
 * created in code rather than found in the layout, so they start detached and empty.
 */
public class Bond54ECActivity extends BaseActivity {
    /**
     * Mode code for the reset listener; the calculate listener gets DEFAULT_MODE + 1, so the two
     * listeners differ only in this value.
     */
    public static final int DEFAULT_MODE = 0;
    public ViewPager viewPager;
    public EditText depositAmountInput, interestRateInput;
    public MaterialButton calculateButton, resetButton;
    public LinearLayout resultsLayout;
    public ChipGroup reportChipGroup;
    public Chip reportYearChip, reportMonthChip;
    public LinearLayout reportLayout;
    public TableLayout reportYearTable, reportMonthTable;
    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip, graphTrendChip;
    public LinearLayout graphLayout, graphPercentageLayout, graphTrendLayout;
    public SectionAdapter infoAdapter;
    public RecyclerView infoRecyclerView;
    public Account2 model;

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_bond_54ec);

        // Runs first, passing the container view found in the layout and the bonds banner string
        // resource.
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_bonds));

        // One page view id per tab; tab54ECInfo is looked up again later as the info RecyclerView.
        int[] tabContentIdArray = {R.id.tab54ECInput, R.id.tab54ECReport, R.id.tab54ECGraph, R.id.tab54ECInfo};
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // ViewPager keeps this many pages on each side of the current one, so with four pages a
        // limit of 3 keeps every page built and the views found below stay attached while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);

        // The tab titles from DepositLimits.sections go in together with the page ids above.
        TabContent adapter = new TabContent(DepositLimits.sections, tabContentIdArray);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        depositAmountInput = findViewById(R.id.editDepositAmount);

        interestRateInput = findViewById(R.id.editAnnualInterestRate);

        resetButton = findViewById(R.id.buttonReset);
        resetButton.setOnClickListener(new Bond54ECClickListener(this, DEFAULT_MODE));

        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new Bond54ECClickListener(this, DEFAULT_MODE + 1));

        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);

        reportLayout = findViewById(R.id.layoutReport);

        // A single LayoutParams object, filling the parent in both directions, is set on both
        // report tables.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        tableLayoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;

        // Neither table is added to a parent here; clearResults empties both.
        reportYearTable = new TableLayout(this);
        reportYearTable.setLayoutParams(tableLayoutParams);
        reportYearTable.setStretchAllColumns(true);

        reportMonthTable = new TableLayout(this);
        reportMonthTable.setLayoutParams(tableLayoutParams);
        reportMonthTable.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);

        graphLayout = findViewById(R.id.layoutGraph);

        // Shared by both graph layouts: full width, with height wrapping the content.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        graphPercentageLayout = new LinearLayout(this);
        graphPercentageLayout.setLayoutParams(linearLayoutParams);
        graphPercentageLayout.setOrientation(LinearLayout.VERTICAL);

        graphTrendLayout = new LinearLayout(this);
        graphTrendLayout.setLayoutParams(linearLayoutParams);
        // Unlike graphPercentageLayout just above, the trend layout's orientation is set through
        // TableViews, and the list that call returns becomes the info list filled below.
        ArrayList bond54EcInfoList = TableViews.setOrientationAndNewList(graphTrendLayout, LinearLayout.VERTICAL);

        // Nineteen titles matched by index with the string ids below, e.g. i = 9 pairs "Deposit
        // Limits" with text_54ec_info_deposit_limit.
        String[] bond54InfoTitlesArray = {
                "What is 54EC Bonds?",
                "History of 54EC Bonds",
                "How does 54EC Bonds work?",
                "Features",
                "Income Tax Benefits",
                "Who can Purchase this Bond?",
                "NRI",
                "Where can You Purchase the Bond?",
                "How do You Purchase the Bond?",
                "Deposit Limits",
                "Maturity Period",
                "Interest Rate (%)",
                "Compounding Frequency",
                "Interest Credit Method",
                "Pre-Mature Closure",
                "What if You Die during the Term?",
                "Bond Transfer & Tradability",
                "Loan Facility",
                "Nomination"
        };

        int[] bond54InfoDescriptionIdArray = {
                R.string.text_54ec_info_what_is_54ec,
                R.string.text_54ec_info_history,
                R.string.text_54ec_info_how_it_works,
                R.string.text_54ec_info_features,
                R.string.text_54ec_info_tax_benefits,
                R.string.text_54ec_info_eligibility,
                R.string.text_54ec_info_nri,
                R.string.text_54ec_info_where_to_purchase,
                R.string.text_54ec_info_how_to_purchase,
                R.string.text_54ec_info_deposit_limit,
                R.string.text_54ec_info_maturity,
                R.string.text_54ec_info_interest_rate,
                R.string.text_54ec_info_compounding,
                R.string.text_54ec_info_interest_credit,
                R.string.text_54ec_info_premature_closure,
                R.string.text_54ec_info_death,
                R.string.text_54ec_info_transfer_trade,
                R.string.text_54ec_info_loan,
                R.string.text_54ec_info_nomination
        };

        // The list is raw and mixed: one TextHolder header first, then one Envelope per section,
        // 20 items in all.
        TextHolder header = new TextHolder();
        header.text = getString(R.string.text_54ec_info_title);
        bond54EcInfoList.add(header);

        // The loop runs over the title count, so the id array needs at least that many entries or
        // an ArrayIndexOutOfBoundsException is thrown; any extra ids would simply be skipped.
        for (int i = 0; i < bond54InfoTitlesArray.length; ++i) {
            String title = bond54InfoTitlesArray[i];
            String description = getString(bond54InfoDescriptionIdArray[i]);
            Label2 label = new Label2();
            label.text = description;
            Envelope envelope = new Envelope();
            envelope.title = title;
            envelope.label = label;
            bond54EcInfoList.add(envelope);
        }

        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, bond54EcInfoList);

        // The fourth tab page is itself the RecyclerView, so the info tab shows this list
        // directly.
        infoRecyclerView = findViewById(R.id.tab54ECInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);

        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // The list is built once above, so the RecyclerView can skip re-measuring itself when
        // adapter contents change.
        infoRecyclerView.setHasFixedSize(true);

        // The model starts empty; nothing in onCreate fills it.
        model = new Account2();

        // Chip changes are handled entirely by these listeners, which receive this activity and
        // the codes 17 and 18.
        reportChipGroup.setOnCheckedChangeListener(new ContentItem(17, this));

        graphChipGroup.setOnCheckedChangeListener(new TargetHandler(18, this));

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Hides the soft keyboard, then empties every container the result, report and graph views use
     * and resets both chip groups to their first chip.
     */
    public final void clearResults() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window can supply the token; the deposit field is used because it always
        // exists once onCreate has run.
        imm.hideSoftInputFromWindow(depositAmountInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // The year chip is checked only after reportLayout is emptied, so a chip-group listener
        // that reacts to this check starts from an empty container.
        reportYearChip.setChecked(true);
        reportYearTable.removeAllViews();
        reportMonthTable.removeAllViews();
        graphLayout.removeAllViews();
        // Same order for the graph chips: graphLayout is emptied before the percentage chip is
        // checked.
        graphPercentageChip.setChecked(true);
        graphPercentageLayout.removeAllViews();
        graphTrendLayout.removeAllViews();
    }
}
