/*
 * Sets up the EA policy calculator screen: a four-tab pager for input, report, graph and info, a
 * banner ad, a spinner of year values, reset and calculate buttons, chip groups for the report and
 * graph tabs, and a list of info sections. onCreate inflates the layout, gathers the views into
 * public fields, builds two report tables and two info layouts in code, and assembles the info
 * list from headings matched to string resources. Listener objects are then attached, each
 * constructed with this activity so they can use its fields and the Holding2 calculator.
 * clearResults needs those fields, so it only works after onCreate; it hides the keyboard, empties
 * all output areas and rechecks the default chips.
 */
package com.rennorix.financeindia.ui;

import app.finance.AgeRateTable;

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
import app.model.Holding2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.ItemSelectListener;
import app.listeners.RplieaClickListener;
import app.listeners.MixedCallbackHost;

import app.listeners2.UiEventHandler;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * The instance fields are public so that the listeners built with this activity can reach them;
 * each stays null until onCreate sets it.
 */
public class RPLIEAActivity extends BaseActivity {

    public ViewPager viewPager;

    public SectionAdapter infoAdapter;

    public RecyclerView infoRecyclerView;

    /**
     * infoContentLayout and infoContainer are created in code; graphLayout, resultsLayout and
     * reportLayout come from R.layout.activity_rpli_ea.
     */
    public LinearLayout graphLayout, resultsLayout, reportLayout, infoContentLayout, infoContainer;

    /**
     * Replaced with a new Holding2 on each onCreate, so its state does not carry over when the
     * activity is recreated.
     */
    public Holding2 calculator;

    /**
     * Built in onCreate without being added to any parent there; clearResults removes their rows.
     */
    public TableLayout reportTableA, reportTableB;

    public ChipGroup graphChipGroup, reportChipGroup;
    public Spinner ageSpinner, termSpinner;
    public Chip graphPercentageChip, graphTrendChip, reportYearChip, reportMonthChip;
    public EditText sumAssuredInput;
    public MaterialButton calculateButton, resetButton;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // setContentView must come before every findViewById that follows, or each lookup yields
        // null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rpli_ea);

        AdView adView = findViewById(R.id.adView);
        // The banner view from the layout is handed to i4_2.loadBanner.
        i4_2.loadBanner(adView);

        int[] tabIds = {
                R.id.tabRPLIEAInput,
                R.id.tabRPLIEAReport,
                R.id.tabRPLIEAGraph,
                R.id.tabRPLIEAInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // Four pages with a limit of 3 means all pages stay retained from any tab, so the report,
        // graph and info views remain attached while swiping.
        viewPager.setOffscreenPageLimit(3);
        // AgeRateTable.tabNames and tabIds are paired by position, input first and info last.
        TabContent tabContent = new TabContent(AgeRateTable.tabNames, tabIds);
        viewPager.setAdapter(tabContent);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Labels come from the adapter set above, so that assignment has to come first.
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);
        // termSpinner is found here but is given no adapter in this method.
        termSpinner = findViewById(R.id.spinnerTerm);

        final List<String> sumType = new ArrayList<>();

        int termInt = 19;
        int termMax = 55;

        // Inclusive bounds 19 to 55 produce 37 entries, from "19 years" to "55 years".
        for (int i = termInt; i <= (termMax); i++) {
            sumType.add(i + " years");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sumType);
        // Position 0 of ageSpinner is "19 years" and position 36 is "55 years".
        ageSpinner.setAdapter(adapter);

        resetButton = findViewById(R.id.buttonReset);
        // One listener class serves both buttons; the second argument tells them apart, 0 for
        // reset and 1 for calculate.
        resetButton.setOnClickListener(new RplieaClickListener(this,0));

        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new RplieaClickListener(this,1));

        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // This single LayoutParams object is set on both tables, so editing it later changes both.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;

        reportTableA = new TableLayout(this);
        reportTableA.setLayoutParams(params);
        reportTableA.setStretchAllColumns(true);

        reportTableB = new TableLayout(this);
        reportTableB.setLayoutParams(params);
        reportTableB.setStretchAllColumns(true);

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

        // Given infoContainer and RecyclerView.VERTICAL, the call returns the raw ArrayList that
        // receives the info items.
        ArrayList infoList = TableViews.setOrientationAndNewList(infoContainer, RecyclerView.VERTICAL);

        // Each heading at index i titles the string resource at the same index of textIds; the
        // arrays must stay aligned and equal in length, 11 each.
        String[] headings = {
                "What is EA?",
                "How does EA Policy work?",
                "Age of Entry",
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
                R.string.text_rpli_ea_info_intro,
                R.string.text_rpli_ea_info_how_it_works,
                R.string.text_rpli_ea_info_entry_age,
                R.string.text_rpli_ea_info_term,
                R.string.text_rpli_ea_info_sum_assured,
                R.string.text_rpli_ea_info_bonus,
                R.string.text_rpli_ea_info_maturity_benefit,
                R.string.text_rpli_ea_info_death_benefit,
                R.string.text_rpli_ea_info_medical_test,
                R.string.text_rpli_ea_info_loan,
                R.string.text_rpli_ea_info_surrender
        };

        TextHolder itemTitle = new TextHolder();
        itemTitle.text = getString(R.string.text_rpli_ea_info_title);

        // The title holder sits at position 0, followed by eleven heading items, twelve in total.
        infoList.add(itemTitle);

        // Only headings.length bounds the loop, so an extra heading without a textIds entry throws
        // ArrayIndexOutOfBoundsException.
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

        infoRecyclerView = findViewById(R.id.tabRPLIEAInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);

        infoRecyclerView.setAdapter(infoAdapter);
        // Declares that adapter changes do not resize the RecyclerView itself, letting it skip its
        // own relayout on item changes.
        infoRecyclerView.setHasFixedSize(true);

        calculator = new Holding2();

        // Registered only after the spinner has its adapter and the calculator exists, so an
        // initial selection callback finds both ready.
        ageSpinner.setOnItemSelectedListener(new ItemSelectListener(7, this));

        // The report group uses MixedCallbackHost and the graph group UiEventHandler, each given
        // an integer and this activity.
        reportChipGroup.setOnCheckedChangeListener(new MixedCallbackHost(0, this));

        graphChipGroup.setOnCheckedChangeListener(new UiEventHandler(29, this));

    }

    /**
     * Depends on onCreate having assigned every field it touches; before that it throws
     * NullPointerException.
     */
    public final void clearResults(){

        InputMethodManager imm = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The keyboard is hidden for the window that holds the sum assured field, with no extra
        // flags.
        imm.hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();

        reportLayout.removeAllViews();

        // Puts the report chip group back on its default year choice once the report is cleared.
        reportYearChip.setChecked(true);

        // Rows are removed but layout params and column stretching stay, so the tables are ready
        // to refill.
        reportTableA.removeAllViews();
        reportTableB.removeAllViews();

        graphLayout.removeAllViews();

        // The graph group is reset to the percentage chip in the same way.
        graphPercentageChip.setChecked(true);

        // The info RecyclerView and its adapter are not touched, so the info tab keeps its
        // sections; only the two code-built layouts are emptied.
        infoContentLayout.removeAllViews();
        infoContainer.removeAllViews();

    }

}
