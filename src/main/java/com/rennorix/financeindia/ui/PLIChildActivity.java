/*
 * Builds a four-tab screen for one policy type: onCreate finds the input, report, graph and info
 * views, fills the age spinner, builds the info tab's list from parallel title and string-resource
 * arrays, creates the calculator, and attaches the click, spinner and chip listeners last. The
 * public fields are the state the activity shares with those listener objects, and each one is
 * given this activity. clearResults hides the keyboard, empties the result, report, graph and info
 * containers, and returns both chip groups to their first chip.
 */
package com.rennorix.financeindia.ui;

import app.finance.AgeBracketTable;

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
import app.model.Projection3;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PliChildClickListener;
import app.listeners.SpinnerItemListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.listeners2.UiEventHandler;

/**
 * Views are kept in public fields so the listener objects, which receive this activity, can read
 * and change them directly.
 */
public class PLIChildActivity extends BaseActivity {

    public final static int DEFAULT_VALUE = 0;

    public ViewPager viewPager;
    public Spinner ageSpinner;
    /**
     * Holds the amount; clearResults also uses its window token to hide the keyboard.
     */
    public EditText sumAssuredEdit;

    public Spinner termSpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    /**
     * Created once in onCreate and kept for the activity's life; the listeners reach it through
     * this field.
     */
    public Projection3 calculator;
    public LinearLayout resultsLayout;
    public ChipGroup reportChipGroup;
    public Chip reportYearChip, reportMonthChip;
    public LinearLayout reportLayout;
    /**
     * Both tables are built in code rather than found in the layout, and they share one
     * LayoutParams object.
     */
    public TableLayout reportTable;
    public TableLayout graphTable;
    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip, graphTrendChip;
    public LinearLayout graphLayout;
    /**
     * Both are built in code in onCreate and emptied by clearResults.
     */
    public LinearLayout infoContentLayout, infoRootLayout;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pli_child);

        i4_2.loadBanner(findViewById(R.id.adView));
        final int[] ids = {
                R.id.tabPLIChildInput,
                R.id.tabPLIChildReport,
                R.id.tabPLIChildGraph,
                R.id.tabPLIChildInfo
        };
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every page alive whichever tab is shown, so views
        // found by id below keep their contents when the user swipes.
        viewPager.setOffscreenPageLimit(3);
        // The ids array gives one view id per tab in display order: input, report, graph, info.
        final TabContent adapter = new TabContent(AgeBracketTable.sectionNames, ids);
        viewPager.setAdapter(adapter);
        final TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredEdit = findViewById(R.id.editSumAssuredAmount);
        termSpinner = findViewById(R.id.spinnerTerm);

        // Despite its name, this list feeds ageSpinner. The loop makes 16 labels, "5 years"
        // through "20 years", so position 0 is "5 years" and position 7 is "12 years".
        final ArrayList<String> termList = new ArrayList<>();
        for (int age = 5; age <= 20; age++) {
            termList.add(age + " years");
        }
        // No separate dropdown resource is set, so this item layout is used for both the closed
        // spinner and its dropdown rows.
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, termList);
        ageSpinner.setAdapter(adapter1);

        resetButton = findViewById(R.id.buttonReset);
        // Reset and calculate use the same listener class; only the second argument, 0 or 1,
        // differs.
        resetButton.setOnClickListener(new PliChildClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new PliChildClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // One params object, MATCH_PARENT in both directions, is set on both tables, so any later
        // change to it reaches both.
        final TableLayout.LayoutParams layoutParams1 = new TableLayout.LayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
        reportTable = new TableLayout(this);
        reportTable.setLayoutParams(layoutParams1);
        reportTable.setStretchAllColumns(true);

        graphTable = new TableLayout(this);
        graphTable.setLayoutParams(layoutParams1);
        graphTable.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);

        // Shared by both info layouts: full width, with height wrapped to the content.
        final LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoContentLayout = new LinearLayout(this);
        infoContentLayout.setLayoutParams(layoutParams);
        infoContentLayout.setOrientation(LinearLayout.VERTICAL);

        infoRootLayout = new LinearLayout(this);
        infoRootLayout.setLayoutParams(layoutParams);

        // The returned raw list collects the info tab's items in display order.
        final ArrayList dataList = TableViews.setOrientationAndNewList(infoRootLayout, LinearLayout.VERTICAL);

        // titles and stringsDescription are parallel arrays, paired by index. If
        // stringsDescription is shorter, the loop below throws ArrayIndexOutOfBoundsException; if
        // it is longer, the extra entries are ignored.
        final String[] titles = {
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
        final int[] stringsDescription = {
                R.string.text_pli_child_info_intro,
                R.string.text_pli_child_info_how_it_works,
                R.string.text_pli_child_info_eligibility,
                R.string.text_pli_child_info_term,
                R.string.text_pli_child_info_sum_assured,
                R.string.text_pli_child_info_bonus,
                R.string.text_pli_child_info_maturity_benefit,
                R.string.text_pli_child_info_death_benefit,
                R.string.text_pli_child_info_medical_test,
                R.string.text_pli_child_info_loan,
                R.string.text_pli_child_info_surrender
        };

        // The heading goes first, so the list holds 12 items: index 0 is this text and index k+1
        // is the section for titles[k].
        TextHolder tocDescription = new TextHolder();
        tocDescription.text = getString(R.string.text_pli_child_info_title);
        dataList.add(tocDescription);

        // Each pass wraps one resolved description in a Label2 and pairs it with its title in an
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

        infoRecyclerView = findViewById(R.id.tabPLIChildInfo);
        final LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip a full
        // layout pass on item updates.
        infoRecyclerView.setHasFixedSize(true);

        // Assigned before any listener is attached, so a callback that reads calculator finds it
        // set.
        calculator = new Projection3();

        // Listeners are registered after every field is assigned; each receives a different number
        // along with this activity.
        ageSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 28));
        reportChipGroup.setOnCheckedChangeListener(new TargetHandler(24, this));
        graphChipGroup.setOnCheckedChangeListener(new UiEventHandler(23, this));
    }

    /**
     * Repeat calls are harmless: removing views from an empty container, or checking a chip that
     * is already checked, changes nothing.
     */
    public final void clearResults() {
        final InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit field's window token, which belongs to the activity window, so the
        // keyboard closes whichever view in it has focus.
        imm.hideSoftInputFromWindow(sumAssuredEdit.getWindowToken(), 0);

        resultsLayout.removeAllViews();

        reportLayout.removeAllViews();
        // If the month chip was checked, this moves the group back to year and fires the report
        // group's listener set in onCreate.
        reportYearChip.setChecked(true);
        reportTable.removeAllViews();

        graphTable.removeAllViews();
        graphLayout.removeAllViews();
        // As with the report group, switching from trend back to percentage fires the graph
        // group's listener.
        graphPercentageChip.setChecked(true);

        // Only these two layouts are cleared; the info RecyclerView's list is left alone, so the
        // info tab keeps its sections.
        infoContentLayout.removeAllViews();
        infoRootLayout.removeAllViews();
    }
}
