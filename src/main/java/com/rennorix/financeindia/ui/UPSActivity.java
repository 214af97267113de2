/*
 * Builds a five-tab UPS retirement calculator screen. onCreate inflates the layout, loads a
 * banner, binds a ViewPager to a TabLayout, looks up the input, pension, report and graph views,
 * and attaches listeners that are told apart by integer codes. The info tab is a RecyclerView
 * holding a heading and 24 titled HTML sections. resetForm empties every result container and
 * restores the report spinner and graph chip to their first choices. It reads fields assigned in
 * onCreate, so it must only run after onCreate.
 */
package com.rennorix.financeindia.ui;

import app.finance.PensionConstants;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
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
import app.model.Config;

import app.listeners.UpsClickListener;
import app.listeners.ItemSelectListener;
import app.listeners.MixedCallbackHost;

import content.ContentItem;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class UPSActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public EditText subscriberAgeInput, currentUpsBalanceInput, monthlyBasicPayInput, monthlyDAInput, basicPayYearlyIncreaseInput, daYearlyIncreaseInput, annualReturnsRateInput, retirementAgeInput;
    public Spinner basicPayIncreaseTypeSpinner, daIncreaseTypeSpinner, reportTypeSpinner;
    public MaterialButton resetButton, calculateButton;
    public LinearLayout resultsLayout;

    public EditText amountAtRetirementInput, averageMonthlyBasicPayInput, lastDrawnMonthlyBasicDAInput, withdrawalPercentageInput, yearsOfServiceInput;

    public LinearLayout pensionResultsLayout, reportLayout;
    public TableLayout reportTableOne, reportTableTwo, reportTableThree, reportTableFour;

    public ChipGroup graphChipGroup;
    public Chip percentageChip, trendChip;
    public LinearLayout graphLayout;

    public ViewPager viewPager;
    public SectionAdapter adapter;

    public LinearLayout graphContentLayout, infoContentLayout;
    public RecyclerView  infoRecyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ups);

        // The banner is requested before any other view is looked up; i4_2.loadBannerInto receives
        // this activity, the ad container and a string resource.
        i4_2.loadBannerInto(this,findViewById(R.id.ad_view_container),getString(R.string.adaptive_banner_retirement));

        int[] tabIds = new int[]{
                R.id.tabUPSInput, R.id.tabUPSPension, R.id.tabUPSReport, R.id.tabUPSGraph, R.id.tabUPSInfo,
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // With five tab pages, a limit of 4 keeps every page alive once it is created, so pages
        // swiped out of view are not destroyed along with their views.
        viewPager.setOffscreenPageLimit(4);
        // TabContent receives PensionConstants.sections and the five page ids, listed in tab
        // order.
        TabContent tabcontent = new TabContent(PensionConstants.sections, tabIds);
        viewPager.setAdapter(tabcontent);

        TabLayout tabs = findViewById(R.id.tabs);
        // setupWithViewPager builds its tabs from the adapter already set on viewPager.
        tabs.setupWithViewPager(viewPager);

        // Input Screen
        subscriberAgeInput = findViewById(R.id.editSubscriberAge);
        currentUpsBalanceInput = findViewById(R.id.editCurrentUPSBalance);
        monthlyBasicPayInput = findViewById(R.id.editMonthlyBasicPay);
        monthlyDAInput = findViewById(R.id.editMonthlyDA);
        basicPayYearlyIncreaseInput = findViewById(R.id.editBasicPayYearlyIncrease);
        basicPayIncreaseTypeSpinner = findViewById(R.id.spinnerBasicPayYearlyIncreaseType);
        daYearlyIncreaseInput = findViewById(R.id.editDAYearlyIncrease);
        daIncreaseTypeSpinner = findViewById(R.id.spinnerDAYearlyIncreaseType);
        annualReturnsRateInput = findViewById(R.id.editAnnualReturnsRate);
        retirementAgeInput = findViewById(R.id.editRetirementAge);
        resetButton = findViewById(R.id.buttonReset);
        // All four buttons share UpsClickListener and differ only in the code passed with this
        // activity: 0 for reset, 1 for calculate, then 2 and 3 for the pension tab's reset and
        // calculate.
        resetButton.setOnClickListener(new UpsClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new UpsClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);

        // Pension Screen
        amountAtRetirementInput = findViewById(R.id.editAmountAtRetirement);
        averageMonthlyBasicPayInput = findViewById(R.id.editAverageMonthlyBasicpay);
        lastDrawnMonthlyBasicDAInput = findViewById(R.id.editLastDrawnMonthlyBasicDA);
        withdrawalPercentageInput = findViewById(R.id.editWithdrawalPercentage);
        yearsOfServiceInput = findViewById(R.id.editNumberOfYearsOfService);
        MaterialButton pensionResetButton = findViewById(R.id.buttonPensionReset);
        pensionResetButton.setOnClickListener(new UpsClickListener(this, 2));
        MaterialButton pensionCalculateButton = findViewById(R.id.buttonPensionCalculate);
        pensionCalculateButton.setOnClickListener(new UpsClickListener(this, 3));
        pensionResultsLayout = findViewById(R.id.layoutPensionResults);

        // Report Screen
        reportTypeSpinner = findViewById(R.id.spinnerChooseReportType);
        reportLayout = findViewById(R.id.layoutReport);

        // One LayoutParams instance, MATCH_PARENT in both directions, is shared by all four report
        // tables, so changing it later changes every table.
        TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams();
        rowParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        rowParams.height = TableLayout.LayoutParams.MATCH_PARENT;

        // The report tables are created in code rather than found in the layout, and each one
        // stretches all its columns to fill its width.
        reportTableOne = new TableLayout(this);
        reportTableOne.setLayoutParams(rowParams);
        reportTableOne.setStretchAllColumns(true);

        reportTableTwo = new TableLayout(this);
        reportTableTwo.setLayoutParams(rowParams);
        reportTableTwo.setStretchAllColumns(true);

        reportTableThree = new TableLayout(this);
        reportTableThree.setLayoutParams(rowParams);
        reportTableThree.setStretchAllColumns(true);

        reportTableFour = new TableLayout(this);
        reportTableFour.setLayoutParams(rowParams);
        reportTableFour.setStretchAllColumns(true);

        // Like the buttons, the spinner and chip group listeners are told apart by the integer
        // codes passed with this activity: 9 here and 2 for the chip group.
        reportTypeSpinner.setOnItemSelectedListener(new ItemSelectListener(9, this));

        // Graph Screen
        graphChipGroup = findViewById(R.id.chipGroupGraph);
        percentageChip = findViewById(R.id.chipGraphPercentage);
        trendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);
        graphChipGroup.setOnCheckedStateChangeListener(new MixedCallbackHost(2, this));
        // graphRowParams is MATCH_PARENT wide and WRAP_CONTENT tall, and the same instance is
        // reused for infoContentLayout below.
        LinearLayout.LayoutParams graphRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        graphContentLayout = new LinearLayout(this);
        graphContentLayout.setLayoutParams(graphRowParams);
        graphContentLayout.setOrientation(LinearLayout.VERTICAL);

        // Info Screen
        infoContentLayout = new LinearLayout(this);
        infoContentLayout.setLayoutParams(graphRowParams);

        // TableViews.setOrientationAndNewList is passed infoContentLayout and 1, and returns the
        // list that becomes the info adapter's data.
        ArrayList<Object> arrayList = TableViews.setOrientationAndNewList(infoContentLayout, 1);

        // Titles pair by index with the string ids below, and both arrays hold 24 entries. The
        // loop runs over upsInfoArray, so a shorter title array throws
        // ArrayIndexOutOfBoundsException and any extra titles are ignored.
        String[] upsInfoTitlesArray = {"What is UPS?", "History of UPS", "How does UPS work?", "Features", "Income Tax Benefits", "Eligibility", "PRAN", "Contribution", "Investment of Individual Corpus", "Surplus Amount", "Shortfall Amount", "Benchmark Corpus", "Eligibility for Benefits", "Benefits in UPS", "Lump Sum Payment", "Final Withdrawal Percentage (FWR)", "Full Guaranteed Pension", "Minimum Guaranteed Pension", "Proportionate Pension", "Family Pension", "Dearness Relief (DR)", "Gratuity Benefits", "Partial Withdrawal", "Death of Subscriber"};

        int[] upsInfoArray = {R.string.text_ups_info_what_is_ups, R.string.text_ups_info_history, R.string.text_ups_info_how_it_works, R.string.text_ups_info_features, R.string.text_ups_info_tax_benefits, R.string.text_ups_info_eligibility, R.string.text_ups_info_pran, R.string.text_ups_info_contribution, R.string.text_ups_info_investment, R.string.text_ups_info_surplus, R.string.text_ups_info_shortfall, R.string.text_ups_info_benchmark, R.string.text_ups_info_benefit_eligibility, R.string.text_ups_info_benefits, R.string.text_ups_info_lumpsum, R.string.text_ups_info_fwp, R.string.text_ups_info_pension_full, R.string.text_ups_info_pension_minimum, R.string.text_ups_info_pension_proportion, R.string.text_ups_info_pension_family, R.string.text_ups_info_dearness, R.string.text_ups_info_gratuity, R.string.text_ups_info_withdrawal, R.string.text_ups_info_death};

        // The heading is added first, so the adapter's item 0 is a TextHolder and items 1 to 24
        // are Config sections.
        TextHolder infoTextView = new TextHolder();
        infoTextView.text = getString(R.string.text_ups_info_title);
        arrayList.add(infoTextView);

        for (int i = 0; i < upsInfoArray.length; i++) {
            String t = upsInfoTitlesArray[i];
            // Each section's string resource is HTML, turned into a Spanned before it is wrapped
            // in a ContentItem built with 11 and placed under its Config title.
            Spanned s = Html.fromHtml(getString(upsInfoArray[i]));
            ContentItem content = new ContentItem(11);
            content.text = s;
            Config item = new Config();
            item.title = t;
            item.content = content;
            arrayList.add(item);
        }

        adapter = new SectionAdapter(0, arrayList);
        // The Info tab's page id names the RecyclerView itself, so the same id listed in tabIds is
        // looked up here.
        infoRecyclerView = findViewById(R.id.tabUPSInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(adapter);
        // setHasFixedSize(true) tells the RecyclerView that adapter content changes will not alter
        // its own size, which lets it skip a full layout pass on them.
        infoRecyclerView.setHasFixedSize(true);

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Returns every tab's output area to its empty state. The results, pension results, report
     * tables and graph content are removed, the report spinner goes back to item 0 and the
     * percentage chip is checked again.
     */
    public final void resetForm() {
        // Hiding Keyboard
        InputMethodManager imm = (InputMethodManager)getSystemService (Activity.INPUT_METHOD_SERVICE);
        // Any view in the window can supply the token; subscriberAgeInput is used because onCreate
        // assigns it.
        imm.hideSoftInputFromWindow(subscriberAgeInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();
        pensionResultsLayout.removeAllViews();

        reportLayout.removeAllViews();
        reportTypeSpinner.setSelection(0);
        reportTableOne.removeAllViews();
        reportTableTwo.removeAllViews();
        reportTableThree.removeAllViews();
        reportTableFour.removeAllViews();

        graphLayout.removeAllViews();
        // Checking percentageChip restores it as the graph choice; if it was not already checked,
        // the group's listener set in onCreate is notified.
        percentageChip.setChecked(true);
        graphContentLayout.removeAllViews();

        // infoContentLayout is cleared too, while the info list itself lives in infoRecyclerView
        // and is not touched.
        infoContentLayout.removeAllViews();
    }
}
