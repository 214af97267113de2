/*
 * Drives the RPLI WLA calculator screen across four pager tabs: input, report, graph and info.
 * onCreate finds the views, fills the age spinner and creates the report tables and graph
 * containers in code. It then builds the info list, creates the Statement calculator and, last,
 * attaches listeners that each receive this activity. resetForm empties the result, report and
 * graph views and puts the report and graph selectors back on their first chip.
 */
package com.rennorix.financeindia.ui;

import app.finance.AgeFactorTable;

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

import app.model.Envelope;
import app.model.Label2;
import app.model.Statement;
import app.model.TextHolder;

import app.listeners.ContentInfoWrapper;
import app.listeners.ItemSelectListener;
import app.listeners.MultiRoleHolder;
import app.listeners.RpliwlaClickListener;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class RPLIWLAActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public Spinner ageSpinner;
    public EditText sumAssuredInput;
    public Spinner termSpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    public LinearLayout resultsLayout;

    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    public ChipGroup reportChipGroup;

    public ViewPager viewPager;
    public Chip reportYearChip;
    public Chip reportMonthChip;
    public LinearLayout reportLayout;
    public TableLayout reportTable;
    public TableLayout reportSummaryTable;

    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip;
    public Chip graphTrendChip;
    public LinearLayout graphLayout;
    public LinearLayout graphPercentageContainer;
    public LinearLayout graphTrendContainer;

    public Statement calculator;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpli_wla);
        i4_2.loadBanner(findViewById(R.id.adView));

        // Page ids in input, report, graph, info order, given with AgeFactorTable.sections to
        // TabContent; the last id is also looked up below as the info RecyclerView.
        int[] layouts = {R.id.tabRPLIWLAInput, R.id.tabRPLIWLAReport, R.id.tabRPLIWLAGraph, R.id.tabRPLIWLAInfo};
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every other page alive from any tab, so content
        // filled into the report and graph tabs is not destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        TabContent adapter = new TabContent(AgeFactorTable.sections, layouts);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        // Thirty-seven ages from 19 to 55; spinner position p stands for age 19 + p, so position 6
        // is 25.
        Integer[] ageOptions = new Integer[]{19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55};


        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);
        termSpinner = findViewById(R.id.spinnerTerm);

        List<String> ageSpinnerArray = new ArrayList<>();
        for (Integer ageOption : ageOptions) {
            // The spinner shows labels such as "19 years", not bare numbers.
            ageSpinnerArray.add(ageOption + " years");
        }

        //Age spinner adapter initialization
        ArrayAdapter<String> ageSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ageSpinnerArray);
        ageSpinner.setAdapter(ageSpinnerAdapter);

        //Reset button clicklistener
        resetButton = findViewById(R.id.buttonReset);
        // Reset and calculate share RpliwlaClickListener and are told apart only by the integer: 0
        // for reset here, 1 for calculate.
        resetButton.setOnClickListener(new RpliwlaClickListener(this, 0));

        //Calculate button initialization
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new RpliwlaClickListener(this, 1));

        //Result layout initialization
        resultsLayout = findViewById(R.id.layoutResults);

        //Reports tab initialization
        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);
        // A single params object that fills the parent both ways is shared by the two report
        // tables built below.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;
        // The tables are built in code rather than found in the layout, so they are off screen
        // until added to a container; stretching all columns spreads each row over the full width.
        reportTable = new TableLayout(RPLIWLAActivity.this);
        reportTable.setLayoutParams(params);
        reportTable.setStretchAllColumns(true);
        reportSummaryTable = new TableLayout(RPLIWLAActivity.this);
        reportSummaryTable.setLayoutParams(params);
        reportSummaryTable.setStretchAllColumns(true);

        //Graph tab initialization
        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);

        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The graph containers are also built in code; the percentage one stacks vertically, while
        // the trend one keeps the LinearLayout default of horizontal.
        graphPercentageContainer = new LinearLayout(RPLIWLAActivity.this);
        graphPercentageContainer.setLayoutParams(linearLayoutParams);
        graphPercentageContainer.setOrientation(LinearLayout.VERTICAL);
        graphTrendContainer = new LinearLayout(RPLIWLAActivity.this);
        graphTrendContainer.setLayoutParams(linearLayoutParams);

        //Information tab initialization
        ArrayList sectionList = TableViews.prepareSectionList(graphTrendContainer, 1);
        // Twelve titles matched by index to twelve string ids; the loop runs over the titles, so
        // the two arrays must change together.
        final String[] ssaSectionTitle = {"What is WLA?", "How does WLA Policy work?", "Age of Entry", "Policy Term", "Sum Assured Amount", "Bonus Rate", "Maturity Benefit", "Death Benefit", "Medical Test", "Policy Conversion", "Loan Facility", "Surrender Policy"};
        final int[] strInfoIds = {R.string.text_rpli_wla_info_intro, R.string.text_rpli_wla_info_how_it_works, R.string.text_rpli_wla_info_entry_age, R.string.text_rpli_wla_info_term, R.string.text_rpli_wla_info_sum_assured, R.string.text_rpli_wla_info_bonus, R.string.text_rpli_wla_info_maturity_benefit, R.string.text_rpli_wla_info_death_benefit, R.string.text_rpli_wla_info_medical_test, R.string.text_rpli_wla_info_conversion, R.string.text_rpli_wla_info_loan, R.string.text_rpli_wla_info_surrender};

        TextHolder sectionViewApyHeading = new TextHolder();
        sectionViewApyHeading.text = getString(R.string.text_rpli_wla_info_title);
        sectionList.add(sectionViewApyHeading);

        // E.g. i = 2 wraps text_rpli_wla_info_entry_age in a Label2 and pairs it with "Age of
        // Entry" in an Envelope.
        for (int i = 0; i < ssaSectionTitle.length; i++) {
            String title = ssaSectionTitle[i];
            String content = getString(strInfoIds[i]);

            Label2 contentInfo = new Label2();
            contentInfo.text = content;
            Envelope sectionViewApyItem = new Envelope();
            sectionViewApyItem.title = title;
            sectionViewApyItem.label = contentInfo;
            sectionList.add(sectionViewApyItem);
        }

        infoAdapter = new SectionAdapter(1, sectionList);
        // The info tab's page id from the layouts array is itself this RecyclerView.
        infoRecyclerView = findViewById(R.id.tabRPLIWLAInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.styleRecyclerView(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);
        //Calculator initialization
        calculator = new Statement();

        // Listeners go on last, after every field, including calculator, is assigned, since each
        // is handed this activity.
        ageSpinner.setOnItemSelectedListener(new ItemSelectListener(8, this));

        reportChipGroup.setOnCheckedChangeListener(new ContentInfoWrapper(0, this));


        graphChipGroup.setOnCheckedChangeListener(new MultiRoleHolder(1, this));


    }

    /**
     * Returns the screen to its state before a calculation: the result, report and graph
     * containers and the in-code tables are emptied, and the year report chip and percentage graph
     * chip are checked again.
     */
    public final void resetForm() {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        reportYearChip.setChecked(true);
        reportTable.removeAllViews();
        reportSummaryTable.removeAllViews();
        graphLayout.removeAllViews();
        graphPercentageChip.setChecked(true);
        graphPercentageContainer.removeAllViews();
        graphTrendContainer.removeAllViews();
    }
}
