/*
 * Builds the screen for the Children Policy calculator: a four-tab pager (input, report, graph,
 * info), a banner ad, a spinner, reset and calculate buttons, chip groups on the report and graph
 * tabs, and a scrolling info list. onCreate inflates the layout, looks up its views, creates two
 * report tables and two info layouts in code, and fills the info list by pairing headings with
 * string resources. It then wires listener objects, each constructed with this activity, to the
 * buttons, the spinner and both chip groups. The views and the OrderRecord calculator sit in
 * public fields so those listeners can reach them. clearResults depends on onCreate having run; it
 * hides the keyboard, empties every result area and restores the default chips.
 */
package com.rennorix.financeindia.ui;

import app.finance.TermRateTable;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.OrderRecord;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.ItemSelectListener;
import app.listeners.RPLIChildClickListener;

import app.listeners2.UiEventHandler;

import content.ContentItem;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * The instance fields are public so the listener objects built with this activity can read and
 * change them; they stay null until onCreate assigns them.
 */
public class RPLIChildActivity extends BaseActivity {

    /**
     * infoContentLayout and infoContainer are built in code; the other three are found in
     * R.layout.activity_rpli_child.
     */
    public LinearLayout infoContentLayout, infoContainer, graphLayout, resultsLayout, reportLayout;
    public ChipGroup graphChipGroup, reportChipGroup;
    public Spinner ageSpinner, termSpinner;
    public Chip graphPercentageChip, graphTrendChip, reportYearChip, reportMonthChip;
    public EditText sumAssuredInput;

    public RecyclerView infoRecyclerView;
    public static final int DEFAULT_INDEX = 0;

    public SectionAdapter infoAdapter;

    /**
     * Both tables are created in onCreate but not attached to any parent there; clearResults
     * empties them.
     */
    public TableLayout tableA, tableB;

    public ViewPager viewPager;

    /**
     * A new OrderRecord is created on every onCreate, so nothing it holds survives the activity
     * being recreated.
     */
    public OrderRecord calculator;
    public MaterialButton calculateButton, resetButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // setContentView has to come before every findViewById below, or those lookups return
        // null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rpli_child);

        AdView adView = findViewById(R.id.adView);
        // The banner view from the inflated layout is passed to i4_2.loadBanner.
        i4_2.loadBanner(adView);

        int[] tabIds = {
                R.id.tabRPLIChildInput,
                R.id.tabRPLIChildReport,
                R.id.tabRPLIChildGraph,
                R.id.tabRPLIChildInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every page retained whichever tab is shown, so
        // report, graph and info views stay attached while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        // TabContent pairs TermRateTable.tabNames with tabIds by position, in the order input,
        // report, graph, info.
        TabContent tabContent = new TabContent(TermRateTable.tabNames, tabIds);
        viewPager.setAdapter(tabContent);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tab labels are taken from the pager's adapter, so the adapter has to be set before
        // this call.
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);
        // termSpinner is looked up but gets no adapter in this method.
        termSpinner = findViewById(R.id.spinnerTerm);

        final List<String> sumType = new ArrayList<>();

        int termInt = 5;
        int termMax = 20;

        // Both bounds are inclusive: 5 to 20 gives 16 entries, "5 years" through "20 years".
        for (int i = termInt; i <= (termMax); i++) {
            sumType.add(i + " years");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sumType);
        // The list goes to ageSpinner, so position 0 shows "5 years" and position 15 shows "20
        // years".
        ageSpinner.setAdapter(adapter);

        resetButton = findViewById(R.id.buttonReset);
        // Reset and calculate share RPLIChildClickListener and differ only in the second argument,
        // 0 for reset and 1 for calculate.
        resetButton.setOnClickListener(new RPLIChildClickListener(this,0));

        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new RPLIChildClickListener(this,1));

        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // One LayoutParams instance is shared by both tables, so a later change to it affects
        // both.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;

        tableA = new TableLayout(this);
        tableA.setLayoutParams(params);
        tableA.setStretchAllColumns(true);

        tableB = new TableLayout(this);
        tableB.setLayoutParams(params);
        tableB.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);

        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        infoContentLayout = new LinearLayout(this);
        infoContentLayout.setLayoutParams(infoParams);
        infoContentLayout.setOrientation(LinearLayout.VERTICAL);

        infoContainer = new LinearLayout(this);
        infoContainer.setLayoutParams(infoParams);

        // The call receives infoContainer and RecyclerView.VERTICAL and returns the raw ArrayList
        // that the info items go into.
        ArrayList infoList = TableViews.setOrientationAndNewList(infoContainer, RecyclerView.VERTICAL);

        // headings and textIds are parallel arrays: entry i of one titles the string resource at
        // entry i of the other, so both must keep the same length (11) and order.
        String[] headings = {
                "What is CP?",
                "How does Children Policy work?",
                "Eligibility",
                "Policy Term",
                "Sum Assured Amount",
                "Bonus Rate",
                "Maturity Benefit",
                "Death Benefit",
                "Medical Test",
                "Loan Facility",
                "Surrender Policy"
        };

        int[] textIds = {
                R.string.text_rpli_child_info_intro,
                R.string.text_rpli_child_info_how_it_works,
                R.string.text_rpli_child_info_eligibility,
                R.string.text_rpli_child_info_term,
                R.string.text_rpli_child_info_sum_assured,
                R.string.text_rpli_child_info_bonus,
                R.string.text_rpli_child_info_maturity_benefit,
                R.string.text_rpli_child_info_death_benefit,
                R.string.text_rpli_child_info_medical_test,
                R.string.text_rpli_child_info_loan,
                R.string.text_rpli_child_info_surrender
        };

        TextHolder itemTitle = new TextHolder();
        itemTitle.text = getString(R.string.text_rpli_child_info_title);

        // The title holder goes in first, at position 0, and the eleven heading items follow at
        // positions 1 to 11, twelve items in all.
        infoList.add(itemTitle);

        // The loop is bounded by headings.length yet also indexes textIds, so a heading added
        // without a matching id throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < headings.length; i++) {

            String title = headings[i];
            String body = getString(textIds[i]);

            Label2 bodyItem = new Label2();
            bodyItem.text = (body);

            Envelope infoItem = new Envelope();
            infoItem.title=(title);
            infoItem.label=(bodyItem);

            infoList.add(infoItem);

        }

        infoAdapter = new SectionAdapter(RecyclerView.VERTICAL, infoList);

        infoRecyclerView = findViewById(R.id.tabRPLIChildInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);

        infoRecyclerView.setAdapter(infoAdapter);
        // The RecyclerView is told that adapter changes never alter its own size, so it can skip
        // relaying itself out when items change.
        infoRecyclerView.setHasFixedSize(true);

        calculator = new OrderRecord();

        // Listeners are attached after the spinner adapter and the calculator exist, so a callback
        // for the initial selection finds both in place.
        ageSpinner.setOnItemSelectedListener(new ItemSelectListener(6, this));

        // The report and graph groups get different listener classes, UiEventHandler and
        // ContentItem, each given an integer and this activity.
        reportChipGroup.setOnCheckedChangeListener(new UiEventHandler(28, this));

        graphChipGroup.setOnCheckedChangeListener(new ContentItem(29, this));

    }

    /**
     * Call only after onCreate, because every field used here is assigned there; earlier calls
     * throw NullPointerException.
     */
    public final void clearResults(){

        InputMethodManager imm = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The sum assured field's window token picks the window whose soft keyboard is hidden;
        // flag 0 adds no conditions.
        imm.hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();

        reportLayout.removeAllViews();

        // Rechecking the year chip restores the report group's default choice after the report is
        // emptied.
        reportYearChip.setChecked(true);

        // The tables lose their rows but keep their layout params and column stretching, so they
        // can be refilled without rebuilding.
        tableA.removeAllViews();
        tableB.removeAllViews();

        graphLayout.removeAllViews();

        // The percentage chip is likewise restored as the graph default.
        graphPercentageChip.setChecked(true);

        // Only the two info layouts built in onCreate are emptied; the info RecyclerView and its
        // adapter are left as they are, so the info tab keeps its contents.
        infoContentLayout.removeAllViews();
        infoContainer.removeAllViews();

    }

}
