/*
 * Builds the four-tab SWP screen whose input, report, graph and info pages sit in a ViewPager fed
 * by TabContent with LimitDefaults.sections. onCreate binds the input widgets, builds the report
 * and summary tables and one chart container in code, and fills the info list from HTML string
 * resources. It also wires the two buttons and the report radio group to listeners that receive
 * this activity. resetForm clears every results container and returns the report to the year view,
 * so it needs onCreate to have run.
 */
package com.rennorix.financeindia.ui;

import app.finance.LimitDefaults;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.Config;
import app.model.Schedule4;
import app.model.TextHolder;

import app.listeners.MfswpClickListener;
import app.listeners.PeriodToggleListener;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import content.ContentItem;

import java.util.ArrayList;

/**
 * Compared with the SIP screen there is no error message view and only one chart container, and
 * the graph tab gets no selection listener here.
 */
public class MFSWPActivity extends BaseActivity {

    public ViewPager viewPager;
    public EditText lumpsumInput;
    public EditText regularWithdrawalInput;
    public Spinner withdrawalFrequencySpinner;
    public EditText withdrawalIncreaseInput;
    public Spinner withdrawalIncreaseTypeSpinner;
    public EditText returnsRateInput;
    public EditText withdrawalTermInput;
    public Spinner withdrawalTermTypeSpinner;
    public MaterialButton calculateButton;
    public MaterialButton resetButton;

    // Results Layout
    public LinearLayout resultsLayout;
    public RadioGroup reportRadioGroup;
    public RadioButton yearRadioButton;
    public RadioButton monthRadioButton;
    public LinearLayout reportLayout;
    public TableLayout reportTable;
    /**
     * Both tables are created in code in onCreate rather than found in the layout, and are not
     * attached to any parent there.
     */
    public TableLayout summaryTable;

    // Visual Analysis
    public LinearLayout graphLayout;
    /**
     * Built in code; instead of calling setOrientation on it, onCreate passes it to
     * TableViews.setOrientationAndNewList with LinearLayout.VERTICAL.
     */
    public LinearLayout graphChartLayout;

    // Info Tab
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    /**
     * A fresh Schedule4 is created on each onCreate; nothing in this class reads it after that.
     */
    public Schedule4 calculator;

    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mf_swp);

        // Setup banner ad
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_mutual_funds));

        int[] tabIds = {
                R.id.tabSWPInput,
                R.id.tabSWPReport,
                R.id.tabSWPGraph,
                R.id.tabSWPInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        // Initialize ViewPager and TabLayout
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 on each side keeps every page alive whichever tab is
        // showing.
        viewPager.setOffscreenPageLimit(3); // Retain all pages
        TabContent adapter = new TabContent(LimitDefaults.sections, tabIds);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Input Views
        lumpsumInput = findViewById(R.id.editSWPLumpsumDeposit);
        regularWithdrawalInput = findViewById(R.id.editSWPRegularWithdrawal);
        withdrawalFrequencySpinner = findViewById(R.id.spinnerSWPRegularWithdrawalFrequency);
        withdrawalIncreaseInput = findViewById(R.id.editSWPRegularWithdrawalYearlyIncrease);
        withdrawalIncreaseTypeSpinner = findViewById(R.id.spinnerSWPRegularWithdrawalYearlyIncreaseType);
        returnsRateInput = findViewById(R.id.editSWPReturnsRate);
        withdrawalTermInput = findViewById(R.id.editSWPWithdrawalTerm);
        withdrawalTermTypeSpinner = findViewById(R.id.spinnerSWPWithdrawalTermType);
        calculateButton = findViewById(R.id.buttonSWPCalculate);
        // The buttons share MfswpClickListener and differ only in the index: 0 for calculate and 1
        // for reset.
        calculateButton.setOnClickListener(new MfswpClickListener(this, 0));
        resetButton = findViewById(R.id.buttonSWPReset);
        resetButton.setOnClickListener(new MfswpClickListener(this, 1));

        // Results Views
        resultsLayout = findViewById(R.id.layoutResults);
        reportRadioGroup = findViewById(R.id.radioGroupSWPReport);
        yearRadioButton = findViewById(R.id.radioButtonSWPYear);
        monthRadioButton = findViewById(R.id.radioButtonSWPMonth);
        reportLayout = findViewById(R.id.layoutSWPReport);
        reportTable = new TableLayout(this);
        summaryTable = new TableLayout(this);
        // One MATCH_PARENT LayoutParams instance is shared by both tables, and stretching all
        // columns spreads each row across the width.
        TableLayout.LayoutParams reportTableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        reportTable.setLayoutParams(reportTableLayoutParams);
        reportTable.setStretchAllColumns(true);

        summaryTable.setLayoutParams(reportTableLayoutParams);
        summaryTable.setStretchAllColumns(true);

        // Visual Analysis Views
        graphLayout = findViewById(R.id.layoutSWPGraph);
        graphChartLayout = new LinearLayout(this);
        LinearLayout.LayoutParams graphChartLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        graphChartLayout.setLayoutParams(graphChartLayoutParams);

        // Info Views
        String[] titleTextArray = new String[]{"What is SWP?", "Is SWP a financial product?", "How does SWP work", "Features of SWP", "Drawbacks of SWP", "Withdrawal Frequency", "SWP Options", "Duration of SWP"};
        int[] contentTextArray = {R.string.text_mf_swp_info_whatIsSWP, R.string.text_mf_swp_info_isSWPProduct, R.string.text_mf_swp_info_howSWPWorks, R.string.text_mf_swp_info_features, R.string.text_mf_swp_info_drawbacks, R.string.text_mf_swp_info_withdrawFrequency, R.string.text_mf_swp_info_swpOptions, R.string.text_mf_swp_info_duration};
        // The returned list is filled with the header TextHolder and then 8 Config items, giving 9
        // entries for the info adapter.
        ArrayList itemArrayList = TableViews.setOrientationAndNewList(graphChartLayout, LinearLayout.VERTICAL);
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.mf_swp_info_title);
        itemArrayList.add(textHolder);
        for (int i = 0; i < 8; i++) {
            // Each resource string is parsed as HTML into a Spanned, so markup in the text becomes
            // styling; the SIP and MSSC screens pass plain strings instead.
            Spanned content = Html.fromHtml(getString(contentTextArray[i]));
            // ContentItem is built with 11 and carries the parsed text; each Config pairs one
            // title with one such item. The adapter below is given 0, where the screens using
            // Envelope items pass 1.
            ContentItem contentItem = new ContentItem(11);
            contentItem.text = content;
            Config config = new Config();
            config.title = titleTextArray[i];
            config.content = contentItem;
            itemArrayList.add(config);
        }
        infoAdapter = new SectionAdapter(0, itemArrayList);
        infoRecyclerView = findViewById(R.id.tabSWPInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // The list is complete before the adapter is set, and setHasFixedSize(true) lets
        // RecyclerView skip re-measuring itself when items change.
        infoRecyclerView.setHasFixedSize(true);

        calculator = new Schedule4();

        // Only the year/month report group gets a listener, a PeriodToggleListener built with this
        // activity and 1.
        reportRadioGroup.setOnCheckedChangeListener(new PeriodToggleListener(this, 1));

        // Mark that a calculator screen was opened
        ((GlobalApplication) this.getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard using lumpsumInput's window token (any view in the window would do) and
     * empties every results container. The typed inputs are left untouched, and there is no error
     * text to clear on this screen.
     */
    public final void resetForm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(lumpsumInput.getWindowToken(), 0);

        // Reset Report Layout
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Rechecking year notifies the PeriodToggleListener only if month was selected. The tables
        // are cleared after that callback has run.
        yearRadioButton.setChecked(true);
        reportTable.removeAllViews();
        summaryTable.removeAllViews();

        // Reset Graph Layout
        graphLayout.removeAllViews();
        graphChartLayout.removeAllViews();
    }

}
