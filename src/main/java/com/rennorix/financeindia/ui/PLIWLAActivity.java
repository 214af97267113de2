/*
 * Sets up a four-page PLI WLA screen with input, report, graph and info pages in a ViewPager
 * linked to a TabLayout. onCreate finds the age spinner, the sum-assured field and the term
 * spinner. It wires Reset and Calculate to PliWlaClickListener with codes 0 and 1, and attaches
 * chip-group listeners for report and graph options. It also builds the info list in the same
 * header-plus-Envelope form as the PLI overview. The report and graph tables and the graph-content
 * and info layouts are created in code, not found by id. They and the other views are public
 * fields, and each listener is handed this activity. resetForm empties those views and puts the
 * chips back on their first choice.
 */
package com.rennorix.financeindia.ui;

import app.finance.BenefitScheduleTable;

import android.os.Bundle;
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
import app.model.Label2;
import app.model.Envelope;
import app.model.Batch;

import app.listeners.ItemSelectListener;
import app.listeners.PliWlaClickListener;
import app.listeners2.UiEventHandler;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class PLIWLAActivity extends BaseActivity {
    public static final int defaultSelection = 0x00;
    public MaterialButton calculateButton;
    public LinearLayout graphContentLayout;
    public LinearLayout graphLayout;
    public Chip graphPercentageChip;
    public TableLayout graphTable;
    public Chip graphTrendChip;
    public ChipGroup graphChipGroup;
    public LinearLayout infoLayout;
    public RecyclerView infoRecyclerView;
    public LinearLayout reportLayout;
    public Chip reportMonthChip;
    public TableLayout reportTable;
    public ChipGroup reportChipGroup;
    public Chip reportYearChip;
    public MaterialButton resetButton;
    public LinearLayout resultsLayout;
    public Spinner ageSpinner;
    public EditText sumAssuredAmount;
    public Spinner termSpinner;
    /**
     * Assigned near the end of onCreate and null before that.
     */
    public Batch calculator;
    public SectionAdapter infoAdapter;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pli_wla);
        int[] tabIds = new int[]{R.id.tabPLIWLAInput, R.id.tabPLIWLAReport, R.id.tabPLIWLAGraph, R.id.tabPLIWLAInfo};
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_insurance));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        ViewPager pager = findViewById(R.id.viewpager);
        this.viewPager = pager;
        // With four pages, a limit of 3 keeps every other page within range of whichever page is
        // shown. No page is destroyed while the user swipes between tabs, so the views held in
        // fields below keep their state.
        pager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(new TabContent(BenefitScheduleTable.tabNames, tabIds));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);
        this.ageSpinner = (Spinner) findViewById(R.id.spinnerAge);
        this.sumAssuredAmount = (EditText) findViewById(R.id.editSumAssuredAmount);
        this.termSpinner = (Spinner) findViewById(R.id.spinnerTerm);
        ArrayList<String> arrayList = new ArrayList<>();

        // Entry ages offered in the age spinner
        for (int age = 19; age <= 55; age++) {
            arrayList.add(age + " years");
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, arrayList);
        this.ageSpinner.setAdapter(arrayAdapter);

        this.resetButton = (MaterialButton) findViewById(R.id.buttonReset);
        this.resetButton.setOnClickListener(new PliWlaClickListener(this, 0));
        this.calculateButton = (MaterialButton) findViewById(R.id.buttonCalculate);
        this.calculateButton.setOnClickListener(new PliWlaClickListener(this, 1));
        this.resultsLayout = (LinearLayout) findViewById(R.id.layoutResults);
        this.reportChipGroup = (ChipGroup) findViewById(R.id.chipGroupReport);
        this.reportYearChip = (Chip) findViewById(R.id.chipReportYear);
        this.reportMonthChip = (Chip) findViewById(R.id.chipReportMonth);
        this.reportLayout = (LinearLayout) findViewById(R.id.layoutReport);
        // Both -1 values are MATCH_PARENT. This one params object is shared by reportTable and
        // graphTable.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        this.reportTable = new TableLayout(this);
        this.reportTable.setLayoutParams(layoutParams);
        // Stretches every column to share the table's full width, so cells spread across the
        // screen instead of hugging their content.
        this.reportTable.setStretchAllColumns(true);
        this.graphTable = new TableLayout(this);
        this.graphTable.setLayoutParams(layoutParams);
        this.graphTable.setStretchAllColumns(true);
        this.graphChipGroup = (ChipGroup) findViewById(R.id.chipGroupGraph);
        this.graphPercentageChip = (Chip) findViewById(R.id.chipGraphPercentage);
        this.graphTrendChip = (Chip) findViewById(R.id.chipGraphTrend);
        this.graphLayout = (LinearLayout) findViewById(R.id.layoutGraph);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. These params are shared by
        // graphContentLayout and infoLayout.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -2);
        this.graphContentLayout = new LinearLayout(this);
        this.graphContentLayout.setLayoutParams(linearParams);
        // 1 is LinearLayout.VERTICAL, so child views stack top to bottom.
        this.graphContentLayout.setOrientation(1);
        this.infoLayout = new LinearLayout(this);
        this.infoLayout.setLayoutParams(linearParams);
        // The returned list receives the header and the twelve sections below and is then given to
        // the info adapter.
        ArrayList<Object> infoList = TableViews.setOrientationAndNewList(this.infoLayout, 1);
        // Index-aligned with infoTitles. The loop reads both arrays up to 12, so each needs at
        // least 12 entries or an ArrayIndexOutOfBoundsException is thrown.
        int[] arrays = {R.string.text_pli_wla_info_intro, R.string.text_pli_wla_info_how_it_works, R.string.text_pli_wla_info_entry_age, R.string.text_pli_wla_info_term, R.string.text_pli_wla_info_medical_test, R.string.text_pli_wla_info_sum_assured, R.string.text_pli_wla_info_bonus, R.string.text_pli_wla_info_maturity_benefit, R.string.text_pli_wla_info_death_benefit, R.string.text_pli_wla_info_conversion, R.string.text_pli_wla_info_loan, R.string.text_pli_wla_info_surrender};
        String[] infoTitles = new String[]{"What is WLA?", "How does WLA Policy work?", "Age of Entry", "Policy Term", "Medical Test", "Sum Assured Amount", "Bonus Rate", "Maturity Benefit", "Death Benefit", "Policy Conversion", "Loan Facility", "Surrender Policy"};

        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.text_pli_wla_info_title);
        infoList.add(textHolder);
        for (int i = 0; i < 12; i++) {
            int resId = arrays[i];
            String title = infoTitles[i];
            String string = getString(resId);
            Label2 label2 = new Label2();
            label2.text = string;
            Envelope envelope = new Envelope();
            envelope.title = title;
            envelope.label = label2;
            infoList.add(envelope);
        }
        this.infoAdapter = new SectionAdapter(1, infoList);
        // The info page's container id is itself the RecyclerView. The overview screen, by
        // contrast, looks up a separate list id inside its layout.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.tabPLIWLAInfo);
        this.infoRecyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TableViews.setNoAnimator(this.infoRecyclerView);
        this.infoRecyclerView.setAdapter(this.infoAdapter);
        this.infoRecyclerView.setHasFixedSize(true);
        this.calculator = new Batch();
        // Listeners are attached last, after every field they may read has been assigned. Each
        // gets this activity and a numeric code: 1, 26 and 25.
        this.ageSpinner.setOnItemSelectedListener(new ItemSelectListener(1, this));
        this.reportChipGroup.setOnCheckedChangeListener(new TargetHandler(26, this));
        this.graphChipGroup.setOnCheckedChangeListener(new UiEventHandler(25, this));
    }

    /**
     * Hides the keyboard using the sum-assured field's window token, then empties the result,
     * report and graph containers and the tables and layouts built in onCreate. Every field used
     * here is assigned in onCreate, so calling this earlier would throw a NullPointerException.
     */
    public final void resetForm() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(sumAssuredAmount.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Checking this chip can fire the report chip group's listener set in onCreate if the
        // month chip was selected. If the year chip was already checked, nothing changes.
        reportYearChip.setChecked(true);
        reportTable.removeAllViews();
        graphTable.removeAllViews();
        graphLayout.removeAllViews();
        graphPercentageChip.setChecked(true);
        graphContentLayout.removeAllViews();
        infoLayout.removeAllViews();
    }
}
