/*
 * Builds a four-tab SIP calculator screen whose input, report, graph and info pages sit in a
 * ViewPager fed by a TabContent adapter. onCreate binds the input widgets and builds the report,
 * summary and chart containers in code. It also fills the info list and hands this activity, with
 * an int index, to MfSipClickListener and MFSIPRadioListener. resetForm empties every results
 * container and restores the year and percentage selections, so it needs onCreate to have run
 * first.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountLimits;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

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

import app.model.Envelope;
import app.model.Label2;
import app.model.LoanRecord;
import app.model.TextHolder;

import app.listeners.MfSipClickListener;
import app.listeners.MFSIPRadioListener;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import java.util.ArrayList;

/**
 * Every view reference is public and is filled only in onCreate, so any code holding this
 * activity, such as the listeners it is passed to, can read the fields; before onCreate they are
 * all null.
 */
public class MFSIPActivity extends BaseActivity {

    public ViewPager viewPager;
    public EditText initialDepositInput;
    public EditText ongoingDepositInput;
    public Spinner depositFrequencySpinner;
    public EditText yearlyIncreaseInput;
    public Spinner yearlyIncreaseTypeSpinner;
    public EditText annualRateInput;
    public EditText termInput;
    public Spinner termTypeSpinner;
    public MaterialButton calculateButton;
    public MaterialButton resetButton;
    public TextView errorMessageView;

    // Results Layout
    public LinearLayout resultsLayout;
    public RadioGroup reportRadioGroup;
    public RadioButton yearRadioButton;
    public RadioButton monthRadioButton;
    public LinearLayout reportLayout;
    /**
     * Unlike most fields, reportTable and summaryTable do not come from the layout: onCreate
     * builds them in code and never attaches them to a parent, so they start detached.
     */
    public TableLayout reportTable;
    public TableLayout summaryTable;

    // Visual Analysis
    public RadioGroup graphRadioGroup;
    public RadioButton percentageRadioButton;
    public RadioButton growthRadioButton;
    public LinearLayout graphLayout;
    /**
     * Both chart containers are built in code. percentageChartLayout gets setOrientation directly,
     * while growthChartLayout is instead passed to TableViews.setOrientationAndNewList with
     * LinearLayout.VERTICAL.
     */
    public LinearLayout percentageChartLayout;
    public LinearLayout growthChartLayout;

    // Info Tab
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    /**
     * A new LoanRecord is made on each onCreate, so nothing held in it outlives a recreated
     * activity.
     */
    public LoanRecord calculator;

    public static final int defaultMode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mf_sip);

        // Setup banner ad
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_mutual_funds));

        // The ids are listed in tab order (input, report, graph, info) and passed to TabContent
        // together with AmountLimits.sections.
        int[] tabIds = {
                R.id.tabMFSIPInput,
                R.id.tabMFSIPReport,
                R.id.tabMFSIPGraph,
                R.id.tabMFSIPInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        // Initialize ViewPager and TabLayout
        viewPager = findViewById(R.id.viewpager);
        // ViewPager keeps this many pages on each side of the current one. With four tabs, a limit
        // of 3 means no page is destroyed even from the first or last tab.
        viewPager.setOffscreenPageLimit(3); // Retain all pages
        TabContent adapter = new TabContent(AmountLimits.sections, tabIds);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates the tabs from the adapter's pages and titles and keeps tab
        // taps and swipes in sync.
        tabLayout.setupWithViewPager(viewPager);

        // Input Views
        initialDepositInput = findViewById(R.id.editMFSIPInitialDeposit);
        ongoingDepositInput = findViewById(R.id.editMFSIPOngoingDeposit);
        depositFrequencySpinner = findViewById(R.id.spinnerMFSIPDepositFrequency);
        yearlyIncreaseInput = findViewById(R.id.editSIPRegularDepositYearlyIncrease);
        yearlyIncreaseTypeSpinner = findViewById(R.id.spinnerSIPRegularDepositYearlyIncreaseType);
        annualRateInput = findViewById(R.id.editMFSIPAnnualInterestRate);
        termInput = findViewById(R.id.editMFSIPTerm);
        termTypeSpinner = findViewById(R.id.spinnerMFSIPTermType);
        calculateButton = findViewById(R.id.buttonMFSIPCalculate);
        // The calculate and reset buttons share one listener class and differ only in the int
        // passed: 0 here and 1 for reset.
        calculateButton.setOnClickListener(new MfSipClickListener(this, 0));
        resetButton = findViewById(R.id.buttonMFSIPReset);
        resetButton.setOnClickListener(new MfSipClickListener(this, 1));
        errorMessageView = findViewById(R.id.textMFSIPErrorMessage);

        // Results Views
        resultsLayout = findViewById(R.id.layoutResults);
        reportRadioGroup = findViewById(R.id.radioGroupMFSIPReport);
        yearRadioButton = findViewById(R.id.radioButtonMFSIPYear);
        monthRadioButton = findViewById(R.id.radioButtonMFSIPMonth);
        reportLayout = findViewById(R.id.layoutMFSIPReport);
        reportTable = new TableLayout(this);
        summaryTable = new TableLayout(this);
        // One LayoutParams instance (MATCH_PARENT both ways) is shared by both tables, and
        // stretching all columns spreads each row across the full width.
        TableLayout.LayoutParams reportTableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
        reportTable.setLayoutParams(reportTableLayoutParams);
        reportTable.setStretchAllColumns(true);

        summaryTable.setLayoutParams(reportTableLayoutParams);
        summaryTable.setStretchAllColumns(true);

        // Visual Analysis Views
        graphRadioGroup = findViewById(R.id.radioGroupMFSIPGraph);
        percentageRadioButton = findViewById(R.id.radioButtonMFSIPPercentage);
        growthRadioButton = findViewById(R.id.radioButtonMFSIPGrowth);
        graphLayout = findViewById(R.id.layoutMFSIPGraph);
        percentageChartLayout = new LinearLayout(this);
        growthChartLayout = new LinearLayout(this);
        LinearLayout.LayoutParams graphChartLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageChartLayout.setLayoutParams(graphChartLayoutParams);
        percentageChartLayout.setOrientation(LinearLayout.VERTICAL);
        growthChartLayout.setLayoutParams(graphChartLayoutParams);

        // Info Views
        String[] titleTextArray = new String[]{"What is SIP?", "How does SIP work?", "Is SIP a financial product?", "Features", "Drawbacks of SIP", "Rupee Cost Averaging", "Power of Compounding", "Mode of SIP", "Duration of SIP", "SIP in Tax Saving Funds (ELSS)"};
        // Titles and string resources are parallel arrays read by the same index, and both hold 10
        // entries to match the loop bound. Adding a section means extending both arrays and the
        // bound; otherwise the loop throws ArrayIndexOutOfBoundsException or silently drops
        // entries.
        int[] contentTextArray = {R.string.mf_sip_info_what_is_sip, R.string.mf_sip_info_how_it_works, R.string.mf_sip_info_sip_product, R.string.mf_sip_info_features, R.string.mf_sip_info_drawbacks, R.string.mf_sip_info_rupee_cost_averaging, R.string.mf_sip_info_compounding, R.string.mf_sip_info_modes, R.string.mf_sip_info_duration, R.string.mf_sip_info_tax_saving};
        // The returned list becomes the info adapter's data: first the header TextHolder, then one
        // Envelope per section, giving 11 items in total.
        ArrayList itemArrayList = TableViews.setOrientationAndNewList(growthChartLayout, LinearLayout.VERTICAL);
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.mf_sip_info_title);
        itemArrayList.add(textHolder);
        for (int i = 0; i < 10; i++) {
            String content = getString(contentTextArray[i]);
            Label2 label = new Label2();
            label.text = content;
            Envelope envelope = new Envelope();
            envelope.title = titleTextArray[i];
            envelope.label = label;
            itemArrayList.add(envelope);
        }
        infoAdapter = new SectionAdapter(1, itemArrayList);
        infoRecyclerView = findViewById(R.id.tabMFSIPInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // setHasFixedSize(true) tells RecyclerView that adapter changes never alter its own size,
        // so it can skip re-measuring itself on item updates.
        infoRecyclerView.setHasFixedSize(true);

        calculator = new LoanRecord();

        // Each radio group gets its own MFSIPRadioListener, told apart by the index: 0 for the
        // year/month report group and 1 for the percentage/growth graph group.
        reportRadioGroup.setOnCheckedChangeListener(new MFSIPRadioListener(this, 0));
        graphRadioGroup.setOnCheckedChangeListener(new MFSIPRadioListener(this, 1));

        // Mark that a calculator screen was opened
        ((GlobalApplication) this.getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard, blanks the error text and empties every results container, but leaves
     * the typed inputs as they are. Any view in the window supplies a valid token for
     * hideSoftInputFromWindow, so initialDepositInput serves only as a handle.
     */
    public final void resetForm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(initialDepositInput.getWindowToken(), 0);
        errorMessageView.setText("");

        // Reset Report Layout
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Checking the year button fires reportRadioGroup's listener only when the selection
        // actually changes; if year is already checked, no callback runs. The tables are emptied
        // after this call, so they still hold their rows during the callback.
        yearRadioButton.setChecked(true);
        reportTable.removeAllViews();
        summaryTable.removeAllViews();

        // Reset Graph Layout
        percentageRadioButton.setChecked(true);
        graphLayout.removeAllViews();
        percentageChartLayout.removeAllViews();
        growthChartLayout.removeAllViews();
    }

}
