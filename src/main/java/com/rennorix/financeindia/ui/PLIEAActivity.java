/*
 * Sets up a four-tab policy screen with input, report, graph and info tabs. onCreate finds the
 * views, fills the age spinner with 37 labels, builds the info list from paired title and
 * string-resource arrays, creates the calculator, and then registers the listeners, which all
 * receive this activity. The public fields are the state shared with those listeners. clearResults
 * hides the keyboard, empties every output container and puts both chip groups back on their first
 * chip, so a new calculation starts from a blank screen.
 */
package com.rennorix.financeindia.ui;

import app.finance.AgeRateTableB;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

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

import base.BaseActivity;

import app.model.TextHolder;
import app.model.TaxRecord;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.SumAssuredClickListener;
import app.listeners.SpinnerItemListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import content.ContentItem;

/**
 * Fields are public so the listener classes, each built with a reference to this activity, can
 * read inputs and fill outputs directly.
 */
public class PLIEAActivity extends BaseActivity {

    public final static int DEFAULT_VALUE = 0;

    public ViewPager viewPager;
    public Spinner ageSpinner;
    /**
     * Holds the amount; clearResults also uses its window token to close the keyboard.
     */
    public EditText sumAssuredEdit;

    public Spinner termSpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;

    /**
     * Made once in onCreate and kept for the activity's life; the listeners reach it through this
     * field.
     */
    public TaxRecord calculator;
    public LinearLayout resultsLayout;
    public ChipGroup reportChipGroup;
    public Chip reportYearChip, reportMonthChip;
    public LinearLayout reportLayout;
    /**
     * These tables are created in code, not looked up in the layout, and both use the same
     * LayoutParams instance.
     */
    public TableLayout reportTable;
    public TableLayout graphTable;
    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip, graphTrendChip;
    public LinearLayout graphLayout;
    /**
     * Both are constructed in onCreate and emptied by clearResults.
     */
    public LinearLayout infoContentLayout, infoRootLayout;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pli_ea);

        i4_2.loadBanner(findViewById(R.id.adView));
        final int[] ids = {
                R.id.tabPLIEAInput,
                R.id.tabPLIEAReport,
                R.id.tabPLIEAGraph,
                R.id.tabPLIEAInfo
        };
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // Four pages and a limit of 3 mean no page is destroyed on a swipe, so views looked up
        // below keep their state.
        viewPager.setOffscreenPageLimit(3);
        // The ids array must match the tab order: input, report, graph, info.
        final TabContent adapter = new TabContent(AgeRateTableB.sectionNames, ids);
        viewPager.setAdapter(adapter);
        final TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredEdit = findViewById(R.id.editSumAssuredAmount);
        termSpinner = findViewById(R.id.spinnerTerm);

        // This list is given to ageSpinner. The range 19 to 55 gives 37 labels, so position 0 is
        // "19 years" and position 36 is "55 years".
        final ArrayList<String> termList = new ArrayList<>();
        for (int age = 19; age <= 55; age++) {
            termList.add(age + " years");
        }
        // With no dropdown resource set, this layout is used both for the closed spinner and for
        // each dropdown row.
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, termList);
        ageSpinner.setAdapter(adapter1);

        resetButton = findViewById(R.id.buttonReset);
        // Both buttons share one listener class; the second argument, 0 for reset and 1 for
        // calculate, tells them apart.
        resetButton.setOnClickListener(new SumAssuredClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new SumAssuredClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // The same MATCH_PARENT params object goes to both tables, so changing it later affects
        // both.
        final TableLayout.LayoutParams layoutParams1 = new TableLayout.LayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        reportTable = new TableLayout(this);
        reportTable.setLayoutParams(layoutParams1);
        // Stretching every column spreads the cells across the whole table width.
        reportTable.setStretchAllColumns(true);

        graphTable = new TableLayout(this);
        graphTable.setLayoutParams(layoutParams1);
        graphTable.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);

        // Full width, height wrapped to the content; used by both info layouts.
        final LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoContentLayout = new LinearLayout(this);
        infoContentLayout.setLayoutParams(layoutParams);
        infoContentLayout.setOrientation(LinearLayout.VERTICAL);

        infoRootLayout = new LinearLayout(this);
        infoRootLayout.setLayoutParams(layoutParams);

        // The returned raw list receives the info items in the order they are shown.
        final ArrayList dataList = TableViews.setOrientationAndNewList(infoRootLayout, LinearLayout.VERTICAL);

        // Paired by index with stringsDescription: 11 entries each. A shorter stringsDescription
        // would make the loop throw ArrayIndexOutOfBoundsException; extra entries in it would be
        // skipped.
        final String[] titles = {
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
        final int[] stringsDescription = {
                R.string.text_pli_ea_info_intro,
                R.string.text_pli_ea_info_how_it_works,
                R.string.text_pli_ea_info_entry_age,
                R.string.text_pli_ea_info_term,
                R.string.text_pli_ea_info_sum_assured,
                R.string.text_pli_ea_info_bonus,
                R.string.text_pli_ea_info_maturity_benefit,
                R.string.text_pli_ea_info_death_benefit,
                R.string.text_pli_ea_info_medical_test,
                R.string.text_pli_ea_info_loan,
                R.string.text_pli_ea_info_surrender
        };

        // Added first, so the 12-item list has this heading at index 0 and titles[k]'s section at
        // index k+1.
        TextHolder tocDescription = new TextHolder();
        tocDescription.text = getString(R.string.text_pli_ea_info_title);
        dataList.add(tocDescription);

        // Each pass resolves one string resource, wraps it in a Label2 and pairs it with its title
        // in an Envelope.
        for (int num = 0; num < titles.length; num++) {
            final String title = titles[num];
            final String description = getString(stringsDescription[num]);
            Label2 descriptionContent = new Label2();
            descriptionContent.text = description;
            Envelope sectionData = new Envelope();
            sectionData.title = title;
            sectionData.label = descriptionContent;
            dataList.add(sectionData);
        }

        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, dataList);

        infoRecyclerView = findViewById(R.id.tabPLIEAInfo);
        final LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Lets RecyclerView skip remeasuring itself when adapter items change, since its size does
        // not depend on them.
        infoRecyclerView.setHasFixedSize(true);

        // Assigned before the listeners below, so any callback that reads it finds it set.
        calculator = new TaxRecord();

        // Listeners come last, once all fields exist; each gets its own number plus this activity.
        ageSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 29));
        reportChipGroup.setOnCheckedChangeListener(new ContentItem(24, this));
        graphChipGroup.setOnCheckedChangeListener(new TargetHandler(25, this));
    }

    /**
     * Safe to call more than once: clearing an empty container, or checking an already checked
     * chip, changes nothing.
     */
    public final void clearResults() {
        final InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The edit field's window token identifies the activity window, so the keyboard hides
        // whichever field has focus.
        imm.hideSoftInputFromWindow(sumAssuredEdit.getWindowToken(), 0);

        resultsLayout.removeAllViews();

        reportLayout.removeAllViews();
        // Checking year when month was selected fires the report group's listener registered in
        // onCreate.
        reportYearChip.setChecked(true);
        reportTable.removeAllViews();

        graphTable.removeAllViews();
        graphLayout.removeAllViews();
        // Likewise, moving back from trend to percentage fires the graph group's listener.
        graphPercentageChip.setChecked(true);

        // The info RecyclerView's list is not touched here, so the info tab keeps its sections.
        infoContentLayout.removeAllViews();
        infoRootLayout.removeAllViews();
    }
}
