/*
 * Builds a four-tab screen for the MSSC deposit whose input, report, graph and info pages sit in a
 * ViewPager fed by TabContent with RateLimits.sections. The only input is a deposit amount, and
 * onCreate binds it and builds the report, summary and chart containers in code. It also fills a
 * 15-section info list and attaches listeners that receive this activity to both buttons and both
 * chip groups. Material chips take the place of radio buttons, and no calculator object is kept
 * here. resetForm empties the results and rechecks the year and percentage chips.
 */
package com.rennorix.financeindia.ui;

import app.finance.RateLimits;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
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

import base.BaseActivity;

import app.model.Envelope;
import app.model.Label2;
import app.model.TextHolder;

import app.listeners.DepositClickListener;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.listeners2.UiEventHandler;

import content.ContentItem;

import java.util.ArrayList;

public class MahilaSammanActivity extends BaseActivity {

    public ViewPager viewPager;
    public EditText depositAmountInput;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;

    // Results Layout
    public LinearLayout resultsLayout;
    /**
     * Material chips in a ChipGroup take the role that radio buttons play on the SIP and SWP
     * screens.
     */
    public ChipGroup reportChipGroup;
    public Chip yearChip;
    public Chip monthChip;
    public LinearLayout reportLayout;
    public TableLayout reportTable;
    /**
     * Both tables are built in code inside onCreate, not taken from the layout, and are left
     * without a parent there.
     */
    public TableLayout summaryTable;

    // Visual Analysis
    public ChipGroup graphChipGroup;
    public Chip percentageChip;
    public Chip trendChip;
    public LinearLayout graphLayout;
    public LinearLayout percentageChartLayout;
    /**
     * Both chart containers are created in code. Only percentageChartLayout has setOrientation
     * called on it; trendChartLayout is passed to TableViews.setOrientationAndNewList with
     * LinearLayout.VERTICAL.
     */
    public LinearLayout trendChartLayout;

    // Info Tab
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mahila_samman);

        // Setup banner ad
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_bank_post_office));

        int[] tabIds = {
                R.id.tabMSSCInput,
                R.id.tabMSSCReport,
                R.id.tabMSSCGraph,
                R.id.tabMSSCInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        // Initialize ViewPager and TabLayout
        viewPager = findViewById(R.id.viewpager);
        // Four pages with a limit of 3 on each side means every page stays alive whichever tab is
        // current.
        viewPager.setOffscreenPageLimit(3); // Retain all pages
        TabContent adapter = new TabContent(RateLimits.sections, tabIds);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Input Views
        depositAmountInput = findViewById(R.id.editDepositAmount);

        // Input Controls
        resetButton = findViewById(R.id.buttonReset);
        // The index order is reversed relative to the SIP and SWP screens: here 0 goes to reset
        // and 1 to calculate.
        resetButton.setOnClickListener(new DepositClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new DepositClickListener(this, 1));

        // Results Views
        resultsLayout = findViewById(R.id.layoutResults);
        reportChipGroup = findViewById(R.id.chipGroupReport);
        yearChip = findViewById(R.id.chipReportYear);
        monthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);
        // One MATCH_PARENT LayoutParams instance is shared by both tables, and stretching all
        // columns spreads each row across the width.
        TableLayout.LayoutParams reportTableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        reportTable = new TableLayout(this);
        reportTable.setLayoutParams(reportTableLayoutParams);
        reportTable.setStretchAllColumns(true);
        summaryTable = new TableLayout(this);
        summaryTable.setLayoutParams(reportTableLayoutParams);
        summaryTable.setStretchAllColumns(true);

        // Visual Analysis Views
        graphChipGroup = findViewById(R.id.chipGroupGraph);
        percentageChip = findViewById(R.id.chipGraphPercentage);
        trendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);
        LinearLayout.LayoutParams graphChartLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageChartLayout = new LinearLayout(this);
        percentageChartLayout.setLayoutParams(graphChartLayoutParams);
        percentageChartLayout.setOrientation(LinearLayout.VERTICAL);
        trendChartLayout = new LinearLayout(this);
        trendChartLayout.setLayoutParams(graphChartLayoutParams);

        // Info Views
        String[] titleTextArray = new String[]{"What is MSSC?", "History of MSSC", "How does this scheme work?", "Features", "Income Tax Benefits", "Who can open the Account?", "Where can you open the account?", "Deposit Limits", "Last Date for Deposit", "Term", "Interest Rate (%)", "Compounding Frequency", "Partial Withdrawal", "Pre-mature closure", "Nomination"};
        int[] contentTextArray = {R.string.text_mssc_info_mssc, R.string.text_mssc_info_history, R.string.text_mssc_info_how_it_works, R.string.text_mssc_info_features, R.string.text_mssc_info_tax_benefits, R.string.text_mssc_info_eligibility, R.string.text_mssc_info_where_to_open, R.string.text_mssc_info_deposit_limit, R.string.text_mssc_info_last_date, R.string.text_mssc_info_term, R.string.text_mssc_info_interest_rate, R.string.text_mssc_info_compounding, R.string.text_mssc_info_withdrawal, R.string.text_mssc_info_closure, R.string.text_mssc_info_nomination};
        // The returned list receives the header TextHolder and then 15 Envelope items, giving 16
        // entries for the adapter.
        ArrayList itemArrayList = TableViews.setOrientationAndNewList(trendChartLayout, LinearLayout.VERTICAL);
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.info_mssc_title);
        itemArrayList.add(textHolder);
        for (int i = 0; i < 15; i++) {
            String content = getString(contentTextArray[i]);
            Label2 label = new Label2();
            label.text = content;
            Envelope envelope = new Envelope();
            envelope.title = titleTextArray[i];
            envelope.label = label;
            itemArrayList.add(envelope);
        }
        // The list is fully built before the adapter takes it, and setHasFixedSize(true) lets
        // RecyclerView skip re-measuring itself when items change.
        infoAdapter = new SectionAdapter(1, itemArrayList);
        infoRecyclerView = findViewById(R.id.tabMSSCInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);

        // ChipGroup calls its listener with the list of checked chip ids whenever the checked set
        // changes. The report group uses a UiEventHandler built with 20, while the graph group's
        // listener is a ContentItem built with 21.
        reportChipGroup.setOnCheckedStateChangeListener(new UiEventHandler(20, this));
        graphChipGroup.setOnCheckedStateChangeListener(new ContentItem(21, this));

        // Mark that a calculator screen was opened
        ((GlobalApplication) this.getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard using depositAmountInput's window token and clears every results
     * container, leaving the entered amount in place.
     */
    public final void resetForm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(depositAmountInput.getWindowToken(), 0);

        // Reset Report Layout
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Checking the year chip notifies the report group's UiEventHandler when the checked set
        // changes. The tables still hold their rows during that callback because they are cleared
        // afterwards.
        yearChip.setChecked(true);
        reportTable.removeAllViews();
        summaryTable.removeAllViews();

        // Reset Graph Layout
        graphLayout.removeAllViews();
        // Here graphLayout is emptied before the percentage chip is rechecked, so the graph
        // listener runs against an already emptied graph area, while the two chart containers are
        // cleared after it.
        percentageChip.setChecked(true);
        percentageChartLayout.removeAllViews();
        trendChartLayout.removeAllViews();
    }
}
