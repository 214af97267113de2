/*
 * Runs a four-tab simple interest calculator. onCreate wires the tabs to a ViewPager, inflates the
 * basic input form into inputModeSelector, builds the year and month report tables and the two
 * graph containers in code, fills the info tab from paired titles and HTML strings, and attaches
 * click and radio listeners that receive this activity. calculate clears old output, validates the
 * inputs of the checked mode with DepositCalculator, copies the parsed values into a Plan or
 * Settings and starts a SimpleInterestReportTask, disabling controls meanwhile. showReportTables
 * and showPercentageGraphs take result lists, fill the prebuilt tables and containers, and
 * re-enable those controls.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountLimits2;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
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

import app.model.Plan;
import app.model.Settings;
import app.model.TextHolder;
import app.model.Config;

import content.ContentItem;

import app.listeners.SimpleInterestClickListener;
import app.listeners.SimpleInterestRadioListener;

import app.lanvara.DepositCalculator;

import app.report3.SimpleInterestReportTask;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.chart.ChartView;
import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.PieChartConfig;
import app.chart.LineChartConfig;

public class SimpleInterestActivity extends BaseActivity {
    
    /**
     * Spinner position used by resetInputs for the term-type and advanced frequency spinners;
     * basicDepositFrequency resets to position 3 instead.
     */
    public static final int DEFAULT_SELECTION = 0;

    /**
     * View references set in onCreate and used by calculate, clearResults, resetInputs and the two
     * show methods.
     */
    public RadioGroup inputModeGroup, reportModeGroup, graphModeGroup;
    public RadioButton basicModeButton, advancedModeButton,
            yearReportButton, monthReportButton, percentageGraphButton, growthGraphButton;
    public Spinner basicDepositFrequency, advancedDepositFrequency, advancedIncreaseFrequency, termTypeSpinner;
    public EditText basicInitialDeposit, basicOngoingDeposit,
            advancedInitialDeposit, advancedOngoingDeposit, advancedDepositIncrease,
            annualInterestRate, termValue;
    public LinearLayout inputModeSelector, resultsLayout, reportLayout, graphLayout,
            percentageGraphContainer, growthGraphContainer;
    public MaterialButton calculateButton, resetButton;
    public TextView errorMessage;
    public TableLayout yearReportTable, monthReportTable;
    public ViewPager viewPager;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    public Plan basicResult;
    public Settings advancedResult;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_interest);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_general));

        // Page view ids given to TabContent along with AmountLimits2.tabNames; the last id is also
        // the info RecyclerView found further down.
        int[] tabFragmentsId = new int[]{
                R.id.tabSimpleHome,
                R.id.tabSimpleReport,
                R.id.tabSimpleGraph,
                R.id.tabSimpleInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every other page alive, so the views found by id in
        // onCreate stay attached while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        TabContent TabContent = new TabContent(AmountLimits2.tabNames, tabFragmentsId);
        viewPager.setAdapter(TabContent);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        inputModeGroup = findViewById(R.id.radioGroupCompoundInputMode);

        basicModeButton = findViewById(R.id.radioCompoundInputModeBasic);
        // Basic mode is checked before the group listeners are attached further down, so no
        // callback fires now, and resetInputs later takes its basic branch.
        basicModeButton.setChecked(true);

        advancedModeButton = findViewById(R.id.radioCompoundInputModeAdvanced);
        inputModeSelector = findViewById(R.id.layoutCompoundInputModeSelector);

        // Inflated without attaching so the form gets inputModeSelector's layout params, then
        // added explicitly.
        View basicInputLayout = getLayoutInflater().inflate(R.layout.layout_simple_input_basic_mode, inputModeSelector, false);
        inputModeSelector.addView(basicInputLayout);

        // These fields and buttons live inside the inflated form, so they are looked up on
        // basicInputLayout rather than on the activity.
        basicInitialDeposit = basicInputLayout.findViewById(R.id.editCompoundHomeInitialDeposit);
        basicOngoingDeposit = basicInputLayout.findViewById(R.id.editCompoundHomeOngoingDeposit);
        basicDepositFrequency = basicInputLayout.findViewById(R.id.spinnerCompoundHomeOngoingDepositFrequency);
        annualInterestRate = basicInputLayout.findViewById(R.id.editCompoundHomeAnnualInterestRate);
        termValue = basicInputLayout.findViewById(R.id.editCompoundHomeTerm);
        termTypeSpinner = basicInputLayout.findViewById(R.id.spinnerCompoundHomeTermType);

        calculateButton = basicInputLayout.findViewById(R.id.buttonCompoundCalculate);
        // Both buttons use the same listener class with this activity; the second argument is 0
        // here and 1 for reset.
        calculateButton.setOnClickListener(new SimpleInterestClickListener(this, 0));

        resetButton = basicInputLayout.findViewById(R.id.buttonCompoundReset);
        resetButton.setOnClickListener(new SimpleInterestClickListener(this, 1));

        errorMessage = basicInputLayout.findViewById(R.id.textCompoundHomeErrorMessage);

        resultsLayout = findViewById(R.id.layoutResults);

        reportModeGroup = findViewById(R.id.radioGroupCompoundReport);
        yearReportButton = findViewById(R.id.radioCompoundReportYear);
        monthReportButton = findViewById(R.id.radioCompoundReportMonth);
        reportLayout = findViewById(R.id.layoutCompoundReport);

        // Built in code rather than in XML: clearResults empties them, and showReportTables
        // refills them and adds the year table to reportLayout.
        yearReportTable = new TableLayout(this);
        monthReportTable = new TableLayout(this);

        // One LayoutParams object is shared by both tables; MATCH_PARENT both ways plus stretched
        // columns makes the cells share the full width.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        yearReportTable.setLayoutParams(tableLayoutParams);
        yearReportTable.setStretchAllColumns(true);
        monthReportTable.setLayoutParams(tableLayoutParams);
        monthReportTable.setStretchAllColumns(true);

        graphModeGroup = findViewById(R.id.radioGroupCompoundGraph);
        percentageGraphButton = findViewById(R.id.radioCompoundGraphPercentage);
        growthGraphButton = findViewById(R.id.radioCompoundGraphGrowth);
        graphLayout = findViewById(R.id.layoutCompoundGraph);

        // Graph containers are also built in code; showPercentageGraphs fills both but attaches
        // only the percentage one to graphLayout.
        percentageGraphContainer = new LinearLayout(this);
        growthGraphContainer = new LinearLayout(this);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        percentageGraphContainer.setLayoutParams(layoutParams);
        percentageGraphContainer.setOrientation(LinearLayout.VERTICAL);

        growthGraphContainer.setLayoutParams(layoutParams);

        // growthGraphContainer is passed with VERTICAL to TableViews.setOrientationAndNewList, and
        // the list it returns collects the info tab entries.
        ArrayList<Object> staticInfo = TableViews.setOrientationAndNewList(
                growthGraphContainer,
                LinearLayout.VERTICAL
        );

        // Parallel to idRef: the loop pairs id[i] with idRef[i], so both arrays must keep the same
        // length and order. For example, i = 7 pairs "Annual Interest Rate" with
        // textCompoundInfoAnnualInterestRate.
        String[] id = new String[]{
                "Account Opening Balance",
                "Lump Sum Deposit",
                "Regular Deposit",
                "Regular Deposit Frequency",
                "Increase Regular Deposit Every Year",
                "Regular Deposit Term",
                "Deposit Flexibility",
                "Annual Interest Rate",
                "Total Term",
                "Years",
                "Months",
                "Days",
                "Inflation",
        };

        int[] idRef = new int[]{
                R.string.textCompoundInfoCurrentAccountBalance,
                R.string.textCompoundInfoInitialDeposit,
                R.string.textCompoundInfoOngoingDeposit,
                R.string.textCompoundInfoOngoingDepositFrequency,
                R.string.textCompoundInfoOngoingDepositIncreaseBy,
                R.string.textCompoundInfoOngoingDepositTerm,
                R.string.textCompoundInfoDepositFlexibility,
                R.string.textCompoundInfoAnnualInterestRate,
                R.string.textCompoundInfoTerm,
                R.string.textCompoundInfoYear,
                R.string.textCompoundInfoMonths,
                R.string.textCompoundInfoDays,
                R.string.textCompoundInfoInflation,
        };

        // The title entry goes first, so the finished list holds 14 entries: this title plus the
        // 13 title/content pairs from the loop.
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.textCompoundInfoTitle);
        staticInfo.add(textHolder);

        for (int i = 0; i < id.length; i++) {
            String nameString = id[i];
            // Each string resource is parsed as HTML into a Spanned so its markup shows as styled
            // text in the info item.
            Spanned valueSpanned = Html.fromHtml(getString(idRef[i]));
            ContentItem info = new ContentItem(11);
            info.text = valueSpanned;

            Config layoutInfoHolder = new Config();
            layoutInfoHolder.title = nameString;
            layoutInfoHolder.content = info;

            staticInfo.add(layoutInfoHolder);

        }
        // The info content is fixed once built here, which is why setHasFixedSize is set after the
        // adapter.
        infoAdapter = new SectionAdapter(0, staticInfo);

        infoRecyclerView = findViewById(R.id.tabSimpleInfo);
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(infoLayoutManager);
        TableViews.prepareRecyclerView(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);

        basicResult = new Plan();
        advancedResult = new Settings();

        // Listeners go on only after every view they may reach exists; each radio group gets the
        // same listener class with its own index, 0, 1 or 2.
        inputModeGroup.setOnCheckedChangeListener(new SimpleInterestRadioListener(this, 0));
        reportModeGroup.setOnCheckedChangeListener(new SimpleInterestRadioListener(this, 1));
        graphModeGroup.setOnCheckedChangeListener(new SimpleInterestRadioListener(this, 2));

        // Clears the basic form and sets its spinner defaults, because basic mode was checked
        // above.
        resetInputs();
        GlobalApplication globalApplication = (GlobalApplication) getApplication();
        globalApplication.adsInitialized = true;
    }

    /**
     * Static entry point that takes the activity explicitly and reads all its inputs from that
     * activity's fields.
     */
    public static void calculate(SimpleInterestActivity activity) {
        // Hides the keyboard and removes the previous error, tables and graphs before validating,
        // so a failed run never leaves old results on screen.
        activity.clearResults();

        // Both modes are tested with separate ifs; the RadioGroup keeps at most one button
        // checked, so at most one branch runs.
        if (activity.basicModeButton.isChecked()) {
            String initialDeposit = activity.basicInitialDeposit.getText().toString();
            String ongoingDeposit = activity.basicOngoingDeposit.getText().toString();
            int ongoingDepositFrequencyIndex = activity.basicDepositFrequency.getSelectedItemPosition();
            String interestRate = activity.annualInterestRate.getText().toString();
            String termDuration = activity.termValue.getText().toString();
            int termType = activity.termTypeSpinner.getSelectedItemPosition();

            // On success, validateDeposit leaves the parsed values in the calculator's fields; on
            // failure, its errorMessage is shown instead.
            DepositCalculator calculation = new DepositCalculator();
            boolean inputVerified = calculation.validateDeposit(
                    initialDeposit, ongoingDeposit, interestRate, termDuration, termType
            );

            // Controls are disabled before the task starts so another run cannot begin until the
            // show methods re-enable them.
            if (inputVerified) {
                activity.disableInputs();

                // Plan's fields carry the values to the task: premium gets the lump sum,
                // deductible the deposit amount, term the raw frequency position, coverage the
                // rate, and renewals, minAge and maxAge the year, month and day totals.
                Plan planForReport = new Plan();
                planForReport.premium = calculation.lumpSumAmount;
                planForReport.deductible = calculation.depositAmount;
                planForReport.term = ongoingDepositFrequencyIndex;
                planForReport.coverage = calculation.interestRate;
                planForReport.renewals = calculation.totalYears;
                planForReport.minAge = calculation.totalMonths;
                planForReport.maxAge = calculation.totalDays;

                planForReport.scale = 9;

                // The task gets the activity reference before execute and receives the single Plan
                // as its argument array.
                SimpleInterestReportTask reportTask = new SimpleInterestReportTask(7);
                reportTask.activity = activity;

                reportTask.execute(new Plan[]{planForReport});
            } else {
                activity.errorMessage.setText(calculation.errorMessage);
            }
        }

        // Advanced mode reads its own fields and also the shared basic-form fields for initial
        // deposit, ongoing deposit and frequency, rate and term.
        if (activity.advancedModeButton.isChecked()) {
            String accountOpeningBalance = activity.advancedInitialDeposit.getText().toString();
            String initialDeposit = activity.basicInitialDeposit.getText().toString();
            String ongoingDeposit = activity.basicOngoingDeposit.getText().toString();
            int ongoingDepositFrequencyIndex = activity.basicDepositFrequency.getSelectedItemPosition();
            String annualIncrease = activity.advancedOngoingDeposit.getText().toString();
            int annualIncreaseFrequency = activity.advancedDepositFrequency.getSelectedItemPosition();
            String nextIncrease = activity.advancedDepositIncrease.getText().toString();
            int nextIncreaseFrequency = activity.advancedIncreaseFrequency.getSelectedItemPosition();
            String depositTerm = activity.annualInterestRate.getText().toString();
            String termDuration = activity.termValue.getText().toString();
            int termType = activity.termTypeSpinner.getSelectedItemPosition();

            // validateAccountOpening also receives both advanced spinner positions together with
            // the text fields it parses.
            DepositCalculator calculation = new DepositCalculator();
            boolean inputVerified = calculation.validateAccountOpening(
                    accountOpeningBalance, initialDeposit, ongoingDeposit,
                    annualIncrease, annualIncreaseFrequency,
                    nextIncrease, nextIncreaseFrequency,
                    depositTerm, termDuration, termType
            );

            if (inputVerified) {
                activity.disableInputs();

                // Settings fields carry the advanced values: opening balance, lump sum, deposit,
                // frequency position, yearly increase and its frequency, the term in years, months
                // and days, the rate, and the year, month and day totals.
                Settings planForReport = new Settings();
                planForReport.minimum = calculation.openingBalance;
                planForReport.maximum = calculation.lumpSumAmount;
                planForReport.step = calculation.depositAmount;
                planForReport.decimals = ongoingDepositFrequencyIndex;
                planForReport.fee = calculation.yearlyIncrease;
                planForReport.period = annualIncreaseFrequency;
                planForReport.mode = calculation.termYears;
                planForReport.scale = calculation.termMonths;
                planForReport.rounding = calculation.termDays;
                planForReport.threshold = calculation.interestRate;
                planForReport.offset = calculation.totalYears;
                planForReport.retries = calculation.totalMonths;
                planForReport.timeout = calculation.totalDays;

                planForReport.maxItems = 9;

                SimpleInterestReportTask reportTask = new SimpleInterestReportTask(3);
                reportTask.activity = activity;

                reportTask.execute(new Settings[]{planForReport});
            } else {
                activity.errorMessage.setText(calculation.errorMessage);
            }
        }
    }

    /**
     * Disables both buttons and all four report and graph radios. showReportTables re-enables the
     * buttons and report radios, and showPercentageGraphs re-enables the graph radios.
     */
    public final void disableInputs() {
        calculateButton.setEnabled(false);
        resetButton.setEnabled(false);
        yearReportButton.setEnabled(false);
        monthReportButton.setEnabled(false);
        percentageGraphButton.setEnabled(false);
        growthGraphButton.setEnabled(false);
    }

    public final void clearResults() {
        // Any view in the window supplies a valid token for hiding the keyboard;
        // basicInitialDeposit always exists because it comes from the basic form.
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(basicInitialDeposit.getWindowToken(), 0);

        errorMessage.setText("");

        resultsLayout.removeAllViews();

        // Resets the report choice to year, matching showReportTables, which attaches only the
        // year table. setChecked fires reportModeGroup's listener when the selection changes.
        yearReportButton.setChecked(true);

        // Clearing the parent first detaches the reused tables and containers, since a view can
        // have only one parent and adding it again while attached throws.
        reportLayout.removeAllViews();
        yearReportTable.removeAllViews();
        monthReportTable.removeAllViews();

        percentageGraphButton.setChecked(true);

        graphLayout.removeAllViews();
        percentageGraphContainer.removeAllViews();
        growthGraphContainer.removeAllViews();
    }

    /**
     * Only the checked mode's fields are cleared; with neither mode checked, nothing changes.
     */
    public final void resetInputs() {
        if (basicModeButton.isChecked()) {
            basicInitialDeposit.setText("");
            basicOngoingDeposit.setText("");
            // The basic frequency spinner defaults to position 3, not DEFAULT_SELECTION.
            basicDepositFrequency.setSelection(3);
            annualInterestRate.setText("");
            termValue.setText("");
            termTypeSpinner.setSelection(DEFAULT_SELECTION);
        }

        // The advanced branch also clears the shared basic-form fields, since advanced calculation
        // reads them too.
        if (advancedModeButton.isChecked()) {
            advancedInitialDeposit.setText("");
            basicInitialDeposit.setText("");
            basicOngoingDeposit.setText("");
            basicDepositFrequency.setSelection(3);
            advancedOngoingDeposit.setText("");
            advancedDepositFrequency.setSelection(DEFAULT_SELECTION);
            advancedDepositIncrease.setText("");
            advancedIncreaseFrequency.setSelection(DEFAULT_SELECTION);
            annualInterestRate.setText("");
            termValue.setText("");
            termTypeSpinner.setSelection(DEFAULT_SELECTION);
        }
    }

    /**
     * results must hold two lists, each shaped [TextView label, chart data, chart config]: index 0
     * for the pie chart and index 1 for the line chart. Any other shape throws ClassCastException
     * or IndexOutOfBoundsException.
     */
    public final void showPercentageGraphs(ArrayList results) {

        ArrayList pieChart = (ArrayList) results.get(0);
        TextView label1 = (TextView) pieChart.get(0);
        PieChartData data1 = (PieChartData) pieChart.get(1);
        PieChartConfig config1 = (PieChartConfig) pieChart.get(2);
        ChartView chartView1 = i4_2.pieChartView(this, data1, config1);
        percentageGraphContainer.addView(label1);
        percentageGraphContainer.addView(chartView1);

        // The line chart and its label go into growthGraphContainer, which is filled here but not
        // attached.
        ArrayList lineChart = (ArrayList) results.get(1);
        TextView label2 = (TextView) lineChart.get(0);
        LineChartData data2 = (LineChartData) lineChart.get(1);
        LineChartConfig config2 = (LineChartConfig) lineChart.get(2);
        ChartView chartView2 = i4_2.lineChartView(this, data2, config2);
        growthGraphContainer.addView(label2);
        growthGraphContainer.addView(chartView2);

        // Only the percentage container is shown, matching clearResults, which checks the
        // percentage radio.
        graphLayout.addView(percentageGraphContainer);

        percentageGraphButton.setEnabled(true);
        growthGraphButton.setEnabled(true);
    }

    /**
     * results.get(0) must hold the year table's TableRows and results.get(1) the month table's,
     * added in list order.
     */
    public final void showReportTables(ArrayList results) {

        ArrayList yearlyTable = (ArrayList) results.get(0);
        for (Object tableRow : yearlyTable) {
            yearReportTable.addView((TableRow) tableRow);
        }

        ArrayList monthlyTable = (ArrayList) results.get(1);
        for (Object tableRow : monthlyTable) {
            monthReportTable.addView((TableRow) tableRow);
        }

        // Only the year table is attached, matching clearResults, which checks the year radio; the
        // month table stays filled but detached.
        reportLayout.addView(yearReportTable);

        // Re-enables the controls that disableInputs turned off, except the graph radios, which
        // showPercentageGraphs re-enables.
        calculateButton.setEnabled(true);
        resetButton.setEnabled(true);
        yearReportButton.setEnabled(true);
        monthReportButton.setEnabled(true);
    }
}
