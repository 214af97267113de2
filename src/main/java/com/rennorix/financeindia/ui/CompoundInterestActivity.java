/*
 * Builds a four-tab compound interest screen (input, report tables, graphs and an info list) and
 * runs a deposit calculation from the input tab. onCreate finds or creates every widget, wires
 * click and radio-group listeners that are given this activity, and then fills in default inputs.
 * calculate clears old results, validates the fields of the checked input mode with
 * DepositCalculator, packs the parsed values into a Plan or Settings and starts a
 * CompoundReportTask, disabling the controls meanwhile. showReportTables and showGraphs take the
 * finished rows and charts, attach the year table and the percentage chart, and between them
 * re-enable every control that disableButtons turned off.
 */
package com.rennorix.financeindia.ui;

import app.finance.AmountLimits2;

import android.app.Activity;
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

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Settings;
import app.model.Plan;
import app.model.Config;

import app.listeners.CompoundInterestClickListener;
import app.listeners.CompoundModeListener;

import app.lanvara.DepositCalculator;

import app.report3.CompoundReportTask;

import app.report2.TableViews;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import content.ContentItem;

import app.chart.ChartView;
import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.PieChartConfig;
import app.chart.LineChartConfig;

import java.util.ArrayList;

/**
 * Each widget is kept in a public field so that the static calculate method, and the objects
 * handed this activity, can reach it.
 */
public class CompoundInterestActivity extends BaseActivity {

    //Compound Interest Home
    public static final int DEFAULT_VALUE = 0;
    public ViewPager viewPager;
    public RadioGroup radioGroupInputMode;
    public RadioButton radioBasicMode;
    public RadioButton radioAdvancedMode;
    public LinearLayout layoutInputModeSelector;
    public EditText editInitialDeposit;

    public EditText editOngoingDeposit;
    public Spinner spinnerOngoingDepositFrequency;
    public EditText editAnnualInterestRate;
    public EditText editTerm;
    public Spinner spinnerTermType;
    public Spinner spinnerCompoundingFrequency;
    public TextView textErrorMessage;
    public LinearLayout layoutResults;

    public EditText editAdvancedInitialDeposit;
    public EditText editAdvancedIncrease;
    public Spinner spinnerAdvancedIncreaseFrequency;
    public EditText editAdvancedTerm;
    public Spinner spinnerAdvancedTermType;

    /**
     * Created empty in onCreate; calculate builds its own fresh Plan and Settings for each run
     * rather than filling these two.
     */
    public Plan basicInput;
    public Settings advancedInput;

    //Compound Interest Report
    public RadioGroup radioGroupReport;
    public RadioButton radioReportYear;
    public RadioButton radioReportMonth;
    public LinearLayout layoutReport;

    /**
     * Built in code rather than found in a layout. They are attached to layoutReport only when
     * showReportTables runs, and resetResults detaches and empties them before every new
     * calculation.
     */
    public TableLayout yearTable;
    public TableLayout monthTable;

    //Compound Interest Graph
    public RadioGroup radioGroupGraph;
    public RadioButton radioGraphPercentage;
    public RadioButton radioGraphGrowth;
    public LinearLayout layoutGraph;

    /**
     * Holders for the two graphs. showGraphs attaches only percentageContainer to layoutGraph;
     * growthContainer is filled but left detached.
     */
    public LinearLayout percentageContainer;
    public LinearLayout growthContainer;

    //Compound Interest Info
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    //Shared Buttons
    public MaterialButton calculateButton;
    public MaterialButton resetButton;
    
    /**
     * Static entry point that works on the given activity's widgets. It first clears every
     * previous result, then handles whichever input mode is checked. The two checks are separate
     * ifs, and each does its own validation and starts its own task.
     */
    public static void calculate(CompoundInterestActivity activity){

        activity.resetResults();

        if (activity.radioBasicMode.isChecked()){

            String depositInitialBalance = activity.editInitialDeposit.getText().toString();
            String depositAmount = activity.editOngoingDeposit.getText().toString();
            // Spinner positions are passed on as plain indexes; DepositCalculator never sees this
            // value, which goes straight into the packed input.
            int depositCycle = activity.spinnerOngoingDepositFrequency.getSelectedItemPosition();
            String growthRate = activity.editAnnualInterestRate.getText().toString();
            String term = activity.editTerm.getText().toString();
            int termType = activity.spinnerTermType.getSelectedItemPosition();
            int compoundingFrequency = activity.spinnerCompoundingFrequency.getSelectedItemPosition();

            DepositCalculator calculator = new DepositCalculator();
            // Validation both checks and parses the input. Its fields, such as lumpSumAmount,
            // depositAmount, interestRate and the total years, months and days, are read only
            // after it returns true.
            boolean calculationAllowed = calculator.validateDeposit(depositInitialBalance, depositAmount, growthRate, term, termType);

            if (calculationAllowed){

                //Disable All Calculation Buttons
                activity.disableButtons();

                // Plan fields are reused as slots, so their names do not match their contents:
                // term carries the deposit frequency index, coverage the interest rate, renewals,
                // minAge and maxAge the total years, months and days, and scale the compounding
                // index. Any change here must stay in step with how the report task reads these
                // slots.
                Plan input = new Plan();
                input.premium = calculator.lumpSumAmount;
                input.deductible = calculator.depositAmount;
                input.term = depositCycle;
                input.coverage = calculator.interestRate;
                input.renewals = calculator.totalYears;
                input.minAge = calculator.totalMonths;
                input.maxAge = calculator.totalDays;
                input.scale = compoundingFrequency;

                // Basic mode builds its task with 7 and a Plan, while the advanced path uses 3 and
                // a Settings. The activity is assigned before execute so the task holds this
                // screen.
                CompoundReportTask task = new CompoundReportTask(7);
                task.activity = activity;
                task.execute(new Plan[]{input});
            }else {
                // On failure nothing is disabled and no task starts, so the fields can be
                // corrected and calculate pressed again.
                activity.textErrorMessage.setText(calculator.errorMessage);
            }
        }

        if (activity.radioAdvancedMode.isChecked()){

            // Advanced mode reads its own fields and also the basic-mode fields for initial
            // deposit, ongoing deposit, rate, term and compounding, so both sets of widgets must
            // be assigned.
            String initialBalanceCounterpart = activity.editAdvancedInitialDeposit.getText().toString();
            String initialBalance = activity.editInitialDeposit.getText().toString();
            String depositAmount = activity.editOngoingDeposit.getText().toString();
            int depositCycle = activity.spinnerOngoingDepositFrequency.getSelectedItemPosition();
            String depositIncrease = activity.editAdvancedIncrease.getText().toString();
            int increaseCycle = activity.spinnerAdvancedIncreaseFrequency.getSelectedItemPosition();
            String depositTerm = activity.editAdvancedTerm.getText().toString();
            int depositTermType = activity.spinnerAdvancedTermType.getSelectedItemPosition();
            String growthRate = activity.editAnnualInterestRate.getText().toString();
            String term = activity.editTerm.getText().toString();
            int termType = activity.spinnerTermType.getSelectedItemPosition();
            int compoundingFrequency = activity.spinnerCompoundingFrequency.getSelectedItemPosition();

            DepositCalculator calculator = new DepositCalculator();
            // validateAccountOpening takes the raw strings and spinner indexes together. When it
            // returns true, the fields read below hold the parsed values, including
            // openingBalance, yearlyIncrease, the deposit term in termYears, termMonths and
            // termDays, and the total term.
            boolean calculationAllowed = calculator.validateAccountOpening(initialBalanceCounterpart, initialBalance, depositAmount, depositIncrease, increaseCycle, depositTerm, depositTermType, growthRate, term, termType);

            if (calculationAllowed){

                //Disable All Calculation Buttons
                activity.disableButtons();

                // Settings fields are likewise reused as slots: minimum holds the opening balance,
                // maximum the lump sum, mode, scale and rounding the deposit term in years, months
                // and days, threshold the rate, offset, retries and timeout the total term, and
                // maxItems the compounding index.
                Settings input = new Settings();
                input.minimum = calculator.openingBalance;
                input.maximum = calculator.lumpSumAmount;
                input.step = calculator.depositAmount;
                input.decimals = depositCycle;
                input.fee = calculator.yearlyIncrease;
                input.period = increaseCycle;
                input.mode = calculator.termYears;
                input.scale = calculator.termMonths;
                input.rounding= calculator.termDays;
                input.threshold= calculator.interestRate;
                input.offset = calculator.totalYears;
                input.retries= calculator.totalMonths;
                input.timeout = calculator.totalDays;
                input.maxItems = compoundingFrequency;

                CompoundReportTask task = new CompoundReportTask(3);
                task.activity = activity;
                task.execute(new Settings[]{input});

            }else {
                activity.textErrorMessage.setText(calculator.errorMessage);
            }

        }

    }
    
    /**
     * Order matters here. The basic layout must be inflated before its widgets are looked up, the
     * radio groups get their listeners only after radioBasicMode is checked, and resetInputs runs
     * last because it needs both the mode radios and the input widgets.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compound_interest);

        // Loads a banner into the ad container, using the banner unit from a string resource.
        i4_2.loadBannerInto( this,
                (FrameLayout)findViewById(R.id.ad_view_container),getString(R.string.adaptive_banner_general));

        //Tab Content Array
        int[] layoutIds = {  R.id.tabCompoundHome, R.id.tabCompoundReport, R.id.tabCompoundGraph, R.id.tabCompoundInfo};

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //ViewPager
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of three keeps every page retained on both sides of the current
        // one, so widgets on tabs that are not shown stay alive.
        viewPager.setOffscreenPageLimit(3);

        TabContent adapter = new TabContent(AmountLimits2.tabNames, layoutIds);
        viewPager.setAdapter(adapter);
        
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        radioGroupInputMode = findViewById(R.id.radioGroupCompoundInputMode);
        radioBasicMode = findViewById(R.id.radioCompoundInputModeBasic);
        radioBasicMode.setChecked(true);
        radioAdvancedMode = findViewById(R.id.radioCompoundInputModeAdvanced);
        
        layoutInputModeSelector = findViewById(R.id.layoutCompoundInputModeSelector);

        //Inflate Basic Input Mode, set at initialization
        View basicModeLayout = getLayoutInflater().inflate(R.layout.layout_compound_input_basic_mode,layoutInputModeSelector,false);
        // The layout is inflated with attachToRoot false and then added here, so it gets
        // layoutInputModeSelector's layout params and is added exactly once.
        layoutInputModeSelector.addView(basicModeLayout);

        editInitialDeposit = basicModeLayout.findViewById(R.id.editCompoundHomeInitialDeposit);
        editOngoingDeposit = basicModeLayout.findViewById(R.id.editCompoundHomeOngoingDeposit);
        spinnerOngoingDepositFrequency = basicModeLayout.findViewById(R.id.spinnerCompoundHomeOngoingDepositFrequency);
        editAnnualInterestRate = basicModeLayout.findViewById(R.id.editCompoundHomeAnnualInterestRate);
        editTerm = basicModeLayout.findViewById(R.id.editCompoundHomeTerm);
        spinnerTermType = basicModeLayout.findViewById(R.id.spinnerCompoundHomeTermType);
        spinnerCompoundingFrequency = basicModeLayout.findViewById(R.id.spinnerCompoundHomeCompoundingFrequency);

        calculateButton = basicModeLayout.findViewById(R.id.buttonCompoundCalculate);
        // Both buttons share one listener class; the second argument, 1 here and 0 for reset, is
        // what sets them apart.
        calculateButton.setOnClickListener(new CompoundInterestClickListener(this, 1));

        resetButton = basicModeLayout.findViewById(R.id.buttonCompoundReset);
        resetButton.setOnClickListener(new CompoundInterestClickListener(this, 0));
        
        textErrorMessage = basicModeLayout.findViewById(R.id.textCompoundHomeErrorMessage);
        layoutResults = findViewById(R.id.layoutResults);
        
        //Compound Interest Report
        radioGroupReport = findViewById(R.id.radioGroupCompoundReport);
        radioReportYear = findViewById(R.id.radioCompoundReportYear);
        radioReportMonth = findViewById(R.id.radioCompoundReportMonth);
        layoutReport = findViewById(R.id.layoutCompoundReport);

        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);

        // One LayoutParams object is shared by both tables, so they fill their parent and stretch
        // every column across the full width.
        TableLayout.LayoutParams tableLayout = new TableLayout.LayoutParams();
        tableLayout.width = TableLayout.LayoutParams.MATCH_PARENT;
        tableLayout.height = TableLayout.LayoutParams.MATCH_PARENT;

        yearTable.setLayoutParams(tableLayout);
        yearTable.setStretchAllColumns(true);

        monthTable.setLayoutParams(tableLayout);
        monthTable.setStretchAllColumns(true);

        //Compound Interest Graph
        radioGroupGraph = findViewById(R.id.radioGroupCompoundGraph);
        radioGraphPercentage = findViewById(R.id.radioCompoundGraphPercentage);
        radioGraphGrowth = findViewById(R.id.radioCompoundGraphGrowth);
        layoutGraph = findViewById(R.id.layoutCompoundGraph);

        percentageContainer = new LinearLayout(this);
        growthContainer = new LinearLayout(this);

        // Both containers share these params: full width, with the height wrapped to their
        // content.
        LinearLayout.LayoutParams containerLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageContainer.setLayoutParams(containerLayout);
        percentageContainer.setOrientation(LinearLayout.VERTICAL);

        growthContainer.setLayoutParams(containerLayout);
        // The helper sets growthContainer vertical, matching percentageContainer, and returns the
        // list that collects the info entries below.
        ArrayList infoList = TableViews.setOrientationAndNewList(growthContainer, LinearLayout.VERTICAL);

        //Compound Interest Info
        String[] questionsArray = {"Albert Einstein on Compound Interest", "Account Opening Balance", "Lump Sum Deposit", "Regular Deposit", "Regular Deposit Frequency", "Increase Regular Deposit Every Year", "Regular Deposit Term", "Deposit Flexibility", "Annual Interest Rate", "Total Term", "Years", "Months", "Days", "Compounding", "Compounding Frequency", "Inflation" };
        // answerId runs parallel to questionsArray, with sixteen entries each. The loop indexes it
        // by questionsArray.length, so a question added without an answer id throws
        // ArrayIndexOutOfBoundsException.
        int[] answerId = {R.string.textEinsteinOnCompoundInterest, R.string.textCompoundInfoCurrentAccountBalance, R.string.textCompoundInfoInitialDeposit, R.string.textCompoundInfoOngoingDeposit, R.string.textCompoundInfoOngoingDepositFrequency, R.string.textCompoundInfoOngoingDepositIncreaseBy, R.string.textCompoundInfoOngoingDepositTerm, R.string.textCompoundInfoDepositFlexibility, R.string.textCompoundInfoAnnualInterestRate, R.string.textCompoundInfoTerm, R.string.textCompoundInfoYear,R.string.textCompoundInfoMonths,R.string.textCompoundInfoDays,R.string.textCompoundInfoCompounding,R.string.textCompoundInfoCompoundingFrequency,R.string.textCompoundInfoInflation};

        // The title entry goes in first, so the list ends with seventeen items: one TextHolder
        // followed by sixteen Config sections.
        TextHolder heading = new TextHolder();
        heading.text = getString(R.string.textCompoundInfoTitle);
        infoList.add(heading);
        
        for (int i = 0; i < questionsArray.length; i++){
            String title = questionsArray[i];
            // Each answer string is parsed as HTML, so its markup shows as styled text.
            Spanned text = Html.fromHtml(getString(answerId[i]));
            
            ContentItem contentItem = new ContentItem(11);
            contentItem.text = text;

            Config section = new Config();
            section.title = title;
            section.content = contentItem;
            infoList.add(section);
        }

        // The adapter gets the finished list. setHasFixedSize tells the RecyclerView that changes
        // to its items do not alter its own size.
        infoAdapter = new SectionAdapter(0, infoList);
        infoRecyclerView = findViewById(R.id.tabCompoundInfo);
        LinearLayoutManager llm1 = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(llm1);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);

        //Instantiate Plan and Settings class
        basicInput = new Plan();
        advancedInput = new Settings();

        // The three radio groups share one listener class and are told apart by 0, 1 and 2. The
        // listeners are attached after the initial check above, so that check does not trigger
        // them.
        radioGroupInputMode.setOnCheckedChangeListener(new CompoundModeListener(this, 0));
        radioGroupReport.setOnCheckedChangeListener(new CompoundModeListener(this, 1));
        radioGroupGraph.setOnCheckedChangeListener(new CompoundModeListener(this, 2));

        //Set Defaults
        resetInputs();

        // Marks ads as initialised on the application object once the banner has been requested.
        GlobalApplication application = (GlobalApplication) getApplication();
        application.adsInitialized = true;
    }
    
    /**
     * Locks calculate, reset and both the report and graph toggles while a task runs.
     * showReportTables turns the first four back on and showGraphs the last two.
     */
    public final void disableButtons(){
        calculateButton.setEnabled(false);
        resetButton.setEnabled(false);
        radioReportYear.setEnabled(false);
        radioReportMonth.setEnabled(false);
        radioGraphPercentage.setEnabled(false);
        radioGraphGrowth.setEnabled(false);

    }

    /**
     * Called at the start of calculate. Views must be detached here because yearTable and
     * percentageContainer are added to their layouts on every run, and adding a view that still
     * has a parent throws IllegalStateException.
     */
    public final void resetResults(){
        
        //Hide Keyboard
        InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token of the initial deposit field, which onCreate always assigns, identifies
        // the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(editInitialDeposit.getWindowToken(), 0);

        //Clear previous results
        textErrorMessage.setText("");
        layoutResults.removeAllViews();

        //Reset Display to Year Table
        radioReportYear.setChecked(true);

        // The year radio is reselected above so the toggle agrees with showReportTables, which
        // attaches the year table.
        layoutReport.removeAllViews();

        // Emptying the tables drops old rows, so a new run does not append to the previous one.
        yearTable.removeAllViews();
        monthTable.removeAllViews();

        //Reset Display to Percentage Chart
        radioGraphPercentage.setChecked(true);

        // As with the report, the percentage radio is reselected because showGraphs attaches the
        // percentage chart, and both containers lose their label and chart views.
        layoutGraph.removeAllViews();

        percentageContainer.removeAllViews();
        growthContainer.removeAllViews();
    }
    
    /**
     * Resets only the widgets of the checked mode, restoring spinner positions 3, 0 and 8 as the
     * defaults. The advanced branch also clears the shared basic fields that it reads.
     */
    public final void resetInputs(){

        if (radioBasicMode.isChecked()) {

            //Set to default values
            editInitialDeposit.setText("");
            editOngoingDeposit.setText("");
            spinnerOngoingDepositFrequency.setSelection(3);
            editAnnualInterestRate.setText("");
            editTerm.setText("");
            spinnerTermType.setSelection(0);
            spinnerCompoundingFrequency.setSelection(8);
        }

        if (radioAdvancedMode.isChecked()){

            //Set to default values
            editAdvancedInitialDeposit.setText("");
            editInitialDeposit.setText("");
            editOngoingDeposit.setText("");
            spinnerOngoingDepositFrequency.setSelection(3);
            editAdvancedIncrease.setText("");
            spinnerAdvancedIncreaseFrequency.setSelection(0);
            editAdvancedTerm.setText("");
            spinnerAdvancedTermType.setSelection(0);
            editAnnualInterestRate.setText("");
            editTerm.setText("");
            spinnerTermType.setSelection(0);
            spinnerCompoundingFrequency.setSelection(8);
        }
    }
    
    /**
     * Expects two lists, percentage first and growth second, each holding a label TextView, chart
     * data and chart config in that order; the casts throw ClassCastException on any other order.
     * Only the percentage chart is attached, matching the radio reset in resetResults, and then
     * the graph toggles are enabled.
     */
    public final void showGraphs(ArrayList<ArrayList> graphs){

        //Percentage Graph
        ArrayList legendPercentage = graphs.get(0);
        TextView labelPercentage = (TextView)legendPercentage.get(0);
        PieChartData graphPercentage = (PieChartData)legendPercentage.get(1);
        PieChartConfig configPercentage = (PieChartConfig)legendPercentage.get(2);
        ChartView percentageDisplay = i4_2.pieChartView(this, graphPercentage, configPercentage);
        percentageContainer.addView(labelPercentage);
        percentageContainer.addView(percentageDisplay);

        //Growth Graph
        ArrayList legendGrowth = graphs.get(1);
        TextView labelGrowth = (TextView)legendGrowth.get(0);
        LineChartData graphGrowth = (LineChartData)legendGrowth.get(1);
        LineChartConfig configGrowth = (LineChartConfig)legendGrowth.get(2);
        ChartView growthDisplay = i4_2.lineChartView(this, graphGrowth, configGrowth);
        growthContainer.addView(labelGrowth);
        growthContainer.addView(growthDisplay);

        layoutGraph.addView(percentageContainer);

        radioGraphPercentage.setEnabled(true);
        radioGraphGrowth.setEnabled(true);
    }

    /**
     * Expects year rows at index 0 and month rows at index 1. Rows go into both tables, but only
     * yearTable is attached and monthTable stays detached. The controls re-enabled here are all
     * those that disableButtons turned off except the graph toggles.
     */
    public final void showReportTables(ArrayList<ArrayList<TableRow>> reports){

        ArrayList yearTableRow = reports.get(0);
        for(Object eachYear: yearTableRow){
            TableRow row = (TableRow)eachYear;
            yearTable.addView(row);
        }

        ArrayList monthTableRow = reports.get(1);
        for(Object eachMonth: monthTableRow){
            TableRow row = (TableRow)eachMonth;
            monthTable.addView(row);
        }

        layoutReport.addView(yearTable);

        calculateButton.setEnabled(true);
        resetButton.setEnabled(true);
        radioReportYear.setEnabled(true);
        radioReportMonth.setEnabled(true);
    }

}
