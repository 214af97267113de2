/*
 * Creates a four-tab screen for one policy type, with input, report, graph and info tabs. onCreate
 * finds the views, fills the age spinner with 25 labels, builds a 13-item info list from twelve
 * title and string pairs plus a heading, creates the calculator, and registers the listeners only
 * at the end. The public fields are the state those listener objects share with the activity.
 * clearResults hides the keyboard, empties the result, report, graph and info containers, and
 * returns the chip groups to year and percentage.
 */
package com.rennorix.financeindia.ui;

import app.finance.RateScheduleTable;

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
import app.model.Schedule22;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PliJlaClickListener;
import app.listeners.ItemSelectListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.listeners2.UiEventHandler;
import content.ContentItem;

/**
 * Views live in public fields so listeners that hold this activity can reach inputs and outputs
 * without lookups.
 */
public class PLIJLAActivity extends BaseActivity {

    public final static int DEFAULT_VALUE = 0;

    public ViewPager viewPager;
    public Spinner ageSpinner;
    /**
     * Holds the amount; clearResults also hides the keyboard through its window token.
     */
    public EditText sumAssuredEdit;

    public Spinner termSpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;

    /**
     * Made once in onCreate and kept for the activity's life; listeners read it through this
     * field.
     */
    public Schedule22 calculator;
    public LinearLayout resultsLayout;
    public ChipGroup reportChipGroup;
    public Chip reportYearChip, reportMonthChip;
    public LinearLayout reportLayout;
    /**
     * Built in code rather than from the layout; both tables take the same LayoutParams instance.
     */
    public TableLayout reportTable;
    public TableLayout graphTable;
    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip, graphTrendChip;
    public LinearLayout graphLayout;
    /**
     * Constructed in onCreate and emptied by clearResults.
     */
    public LinearLayout infoContentLayout, infoRootLayout;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pli_jla);
        i4_2.loadBanner(findViewById(R.id.adView));

        final int[] ids = {
                R.id.tabPLIJLAInput,
                R.id.tabPLIJLAReport,
                R.id.tabPLIJLAGraph,
                R.id.tabPLIJLAInfo
        };
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // A limit of 3 with four pages keeps all pages created, so found views keep their contents
        // across swipes.
        viewPager.setOffscreenPageLimit(3);
        // Tab names come from this table class; ids gives one view id per tab in the same order.
        final TabContent adapter = new TabContent(RateScheduleTable.tabNames, ids);
        viewPager.setAdapter(adapter);
        final TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredEdit = findViewById(R.id.editSumAssuredAmount);
        termSpinner = findViewById(R.id.spinnerTerm);

        // This list is given to ageSpinner. The loop from 21 to 45 gives 25 labels, so position 0
        // is "21 years" and position 24 is "45 years".
        final ArrayList<String> termList = new ArrayList<>();
        for (int age = 21; age <= 45; age++) {
            termList.add(age + " years");
        }
        // No dropdown resource is set, so this layout is used for both the closed spinner and its
        // rows.
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, termList);
        ageSpinner.setAdapter(adapter1);

        resetButton = findViewById(R.id.buttonReset);
        // Reset and calculate share the listener class; the second argument, 0 or 1, is the only
        // difference.
        resetButton.setOnClickListener(new PliJlaClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new PliJlaClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // One MATCH_PARENT params object is used by both tables, so edits to it reach both.
        final TableLayout.LayoutParams layoutParams1 = new TableLayout.LayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        reportTable = new TableLayout(this);
        reportTable.setLayoutParams(layoutParams1);
        // All columns stretch so the cells fill the table width.
        reportTable.setStretchAllColumns(true);

        graphTable = new TableLayout(this);
        graphTable.setLayoutParams(layoutParams1);
        graphTable.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);

        // Full width, with height wrapped to the content; shared by both info layouts.
        final LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoContentLayout = new LinearLayout(this);
        infoContentLayout.setLayoutParams(layoutParams);
        infoContentLayout.setOrientation(LinearLayout.VERTICAL);

        infoRootLayout = new LinearLayout(this);
        infoRootLayout.setLayoutParams(layoutParams);

        // The returned raw list holds the info items in display order.
        final ArrayList dataList = TableViews.setOrientationAndNewList(infoRootLayout, LinearLayout.VERTICAL);

        // Twelve titles, one more section than the other two policy screens; each pairs by index
        // with stringsDescription, so the two arrays must stay in the same order. A shorter
        // stringsDescription would throw ArrayIndexOutOfBoundsException in the loop.
        final String[] titles = {
                "What is JLA?",
                "How does JLA Policy work?",
                "Age of Entry",
                "Policy Term",
                "Sum Assured Amount",
                "Bonus Rate",
                "Maturity Benefit",
                "Death Benefit",
                "Divorce",
                "Medical Test",
                "Loan Facility",
                "Surrender Policy"
        };
        final int[] stringsDescription = {
                R.string.text_pli_jla_info_intro,
                R.string.text_pli_jla_info_how_it_works,
                R.string.text_pli_jla_info_entry_age,
                R.string.text_pli_jla_info_term,
                R.string.text_pli_jla_info_sum_assured,
                R.string.text_pli_jla_info_bonus,
                R.string.text_pli_jla_info_maturity_benefit,
                R.string.text_pli_jla_info_death_benefit,
                R.string.text_pli_jla_info_divorce,
                R.string.text_pli_jla_info_medical_test,
                R.string.text_pli_jla_info_loan,
                R.string.text_pli_jla_info_surrender
        };

        // Placed first, so index 0 is this heading and titles[k]'s section sits at index k+1,
        // making 13 items.
        TextHolder tocDescription = new TextHolder();
        tocDescription.text = getString(R.string.text_pli_jla_info_title);
        dataList.add(tocDescription);

        // Each pass turns one string resource into a Label2 and pairs it with its title inside an
        // Envelope.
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

        infoRecyclerView = findViewById(R.id.tabPLIJLAInfo);
        final LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Tells RecyclerView that item changes never alter its own size, so it can skip
        // remeasuring.
        infoRecyclerView.setHasFixedSize(true);

        // Set before any listener exists, so a callback that reads calculator never finds it
        // unassigned.
        calculator = new Schedule22();

        // Unlike the other listeners here, this one takes its number first and the activity
        // second.
        ageSpinner.setOnItemSelectedListener(new ItemSelectListener(0, this));
        reportChipGroup.setOnCheckedChangeListener(new UiEventHandler(24, this));
        graphChipGroup.setOnCheckedChangeListener(new ContentItem(25, this));
    }

    /**
     * Repeat calls change nothing: the containers are already empty and the chips already checked.
     */
    public final void clearResults() {
        final InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view's window token from this activity closes the keyboard, whichever field has
        // focus.
        imm.hideSoftInputFromWindow(sumAssuredEdit.getWindowToken(), 0);

        resultsLayout.removeAllViews();

        reportLayout.removeAllViews();
        // If month was selected, checking year fires the report group's listener set in onCreate.
        reportYearChip.setChecked(true);
        reportTable.removeAllViews();

        graphTable.removeAllViews();
        graphLayout.removeAllViews();
        // The same applies to the graph group when trend was selected.
        graphPercentageChip.setChecked(true);

        // The info RecyclerView's list is not cleared, so the info tab keeps its sections.
        infoContentLayout.removeAllViews();
        infoRootLayout.removeAllViews();
    }
}
