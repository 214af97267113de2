/*
 * Runs the advanced loan calculator screen: a four-page tabbed pager with input, report, graph and
 * saved-loan pages. onCreate finds the input widgets, gives each button and spinner a listener
 * built from this activity and an integer code, and builds the report tables and chart panels in
 * code. It then starts background tasks that load defaults and settings and sets up the
 * saved-loans list. calculateLoan clears old output, validates the inputs and collects every
 * per-loan option list from the database under loanName. It then hands one AdvancedLoan to a
 * background report task. clearResults is the shared wipe used by both calculateLoan and
 * resetInputs, and loanName is the one key for every database lookup.
 */
package com.rennorix.financeindia.ui;

import app.finance.PaymentFrequencies;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import app.listeners.TargetHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.SavedLoanAdapter;
import app.adapters.TabContent;

import app.util.LoanInputValidator;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import dates.DateFormats;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.AdvancedLoan;

import app.listeners.LoanAdvancedClickListener;
import app.listeners.LoanAdvancedItemSelectedListener;

import app.report3.ResultLoadTask;
import app.report3.LoanReportTask;
import app.report3.AdvancedLoanTask;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.util.DecimalParser;

public class LoanAdvancedActivity extends BaseActivity {

    public static final int INITIAL_INDEX = 0;
    /**
     * Read by LoanInputValidator in calculateLoan, and blanked along with their error marks in
     * resetInputs.
     */
    public EditText loanAmountInput, interestRateInput, termInput;
    public Spinner termTypeSpinner;
    public MaterialButton calculateButton, resetButton, startDateButton;

    public LinearLayout resultsLayout;
    public Spinner reportTypeSpinner;
    public LinearLayout reportLayout;
    /**
     * Created in onCreate rather than taken from the layout, and emptied on each clearResults
     * call, so every calculation starts from empty tables.
     */
    public TableLayout yearlyPaymentTable, yearlyInterestTable, yearlyPrincipalTable, yearlyBalanceTable;
    public TableLayout monthlyPaymentTable, monthlyInterestTable;
    public TableLayout monthlyPrincipalTable, monthlyBalanceTable;
    public TableLayout summaryTable;

    public Spinner graphTypeSpinner;
    public LinearLayout chartLayout;
    /**
     * Built in onCreate with a vertical orientation and emptied by clearResults, like the report
     * tables.
     */
    public LinearLayout paymentPanel, interestPanel, principalPanel, balancePanel;
    public LinearLayout cumulativePanel, comparisonPanel, summaryPanel;

    /**
     * One helper, created with the argument 10, shared with AdvancedLoanTask, ResultLoadTask and
     * SavedLoanAdapter, so all of them read the same database.
     */
    public TaxDatabaseHelper repository;
    /**
     * The list returned when summaryPanel is set up; the same list object becomes the saved-loan
     * adapter's items.
     */
    public ArrayList chartViews;
    public SavedLoanAdapter savedLoansAdapter;
    public RecyclerView savedLoansView;
    public ViewPager viewPager;
    /**
     * Key for every repository load in calculateLoan and for ResultLoadTask; onCreate and
     * resetInputs set it to the same default string.
     */
    public String loanName;
    /**
     * Set to a fresh AdvancedLoan in onCreate; calculateLoan builds its own local AdvancedLoan of
     * the same name and passes that one to the task instead.
     */
    public AdvancedLoan loanData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_advanced);

        // Ads settings

        i4_2.loadBannerInto(this, this.findViewById(R.id.ad_view_container), this.getString(R.string.adaptive_banner_loan));

        // Initialize database helper
        repository = new TaxDatabaseHelper(this, 10);

        // Set up toolbar and tabs
        setToolbar(this.<Toolbar>findViewById(R.id.toolbar));
        viewPager = this.findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every page in memory from any position. The views
        // found by id below, such as the saved-loans list on the last page, therefore stay
        // attached.
        viewPager.setOffscreenPageLimit(3);

        // Page ids pair with PaymentFrequencies.tabNames by position, so both arrays must stay in
        // the same order and length.
        int[] layouts = {R.id.tabLoanAdvancedInput, R.id.tabLoanAdvancedReport,
                R.id.tabLoanAdvancedGraph, R.id.tabBankLoanSave,};

        TabContent adapter = new TabContent(PaymentFrequencies.tabNames, layouts);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = this.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        loanAmountInput = this.findViewById(R.id.editBankLoanAmount);
        interestRateInput = this.findViewById(R.id.editBankLoanAnnualInterestRate);
        termInput = this.findViewById(R.id.editBankLoanTerm);
        termTypeSpinner = this.findViewById(R.id.spinnerBankLoanTermType);

        startDateButton = this.findViewById(R.id.buttonBankLoanStartDate);

        // Codes 2 to 10 are each used once on this screen; the integer selects the action inside
        // LoanAdvancedClickListener.
        startDateButton.setOnClickListener(new LoanAdvancedClickListener(this, 2));

        // calculateLoan parses this button text with DateFormats.parse, so the format written by
        // DecimalParser.todayDate must be one DateFormats can read.
        startDateButton.setText(DecimalParser.todayDate());

        // Settings Buttons
        MaterialButton extraRepayBtn = this.findViewById(R.id.buttonBankLoanExtraRepayments);

        extraRepayBtn.setOnClickListener(new LoanAdvancedClickListener(this, 3));

        MaterialButton annualInterestRateChangeButton = this.findViewById(R.id.buttonBankLoanAnnualInterestRateChanges);
        annualInterestRateChangeButton.setOnClickListener(new LoanAdvancedClickListener(this, 4));

        MaterialButton offsetDepositButton = this.findViewById(R.id.buttonBankLoanOffsetDeposits);
        offsetDepositButton.setOnClickListener(new LoanAdvancedClickListener(this, 5));

        MaterialButton moratoriumButton = this.findViewById(R.id.buttonBankLoanMoratoriumPeriod);
        moratoriumButton.setOnClickListener(new LoanAdvancedClickListener(this, 6));

        MaterialButton expensesButton = this.findViewById(R.id.buttonBankLoanExpenses);
        expensesButton.setOnClickListener(new LoanAdvancedClickListener(this, 7));

        MaterialButton settingsButton = this.findViewById(R.id.buttonBankLoanSettings);
        settingsButton.setOnClickListener(new LoanAdvancedClickListener(this, 8));

        // Calculate button

        calculateButton = this.findViewById(R.id.buttonBankLoanCalculate);
        calculateButton.setOnClickListener(new LoanAdvancedClickListener(this, 9));

        // Reset button
        resetButton = this.findViewById(R.id.buttonBankLoanReset);
        resetButton.setOnClickListener(new LoanAdvancedClickListener(this, 10));

        // Results
        resultsLayout = this.findViewById(R.id.layoutResults);

        // Reports
        reportTypeSpinner = this.findViewById(R.id.spinnerBankLoanChooseReportType);
        // Code 0 marks the report-type spinner; the graph-type spinner below uses code 1 with the
        // same listener class.
        reportTypeSpinner.setOnItemSelectedListener(new LoanAdvancedItemSelectedListener(this, 0));
        reportLayout = this.findViewById(R.id.layoutBankLoanReport);

        // Initialize table layouts for reports
        yearlyPaymentTable = new TableLayout(this);
        yearlyInterestTable = new TableLayout(this);
        yearlyPrincipalTable = new TableLayout(this);
        yearlyBalanceTable = new TableLayout(this);
        monthlyPaymentTable = new TableLayout(this);
        monthlyInterestTable = new TableLayout(this);
        monthlyPrincipalTable = new TableLayout(this);
        monthlyBalanceTable = new TableLayout(this);
        summaryTable = new TableLayout(this);

        // One params object is shared by all nine tables: full width and height, with columns
        // stretched to fill the row.
        var params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;
        yearlyPaymentTable.setLayoutParams(params);
        yearlyPaymentTable.setStretchAllColumns(true);
        yearlyInterestTable.setLayoutParams(params);
        yearlyInterestTable.setStretchAllColumns(true);
        yearlyPrincipalTable.setLayoutParams(params);
        yearlyPrincipalTable.setStretchAllColumns(true);
        yearlyBalanceTable.setLayoutParams(params);
        yearlyBalanceTable.setStretchAllColumns(true);
        monthlyPaymentTable.setLayoutParams(params);
        monthlyPaymentTable.setStretchAllColumns(true);
        monthlyInterestTable.setLayoutParams(params);
        monthlyInterestTable.setStretchAllColumns(true);
        monthlyPrincipalTable.setLayoutParams(params);
        monthlyPrincipalTable.setStretchAllColumns(true);
        monthlyBalanceTable.setLayoutParams(params);
        monthlyBalanceTable.setStretchAllColumns(true);
        summaryTable.setLayoutParams(params);
        summaryTable.setStretchAllColumns(true);

        // Graphics
        graphTypeSpinner = this.findViewById(R.id.spinnerBankLoanChooseGraphType);
        graphTypeSpinner.setOnItemSelectedListener(new LoanAdvancedItemSelectedListener(this, 1));

        chartLayout = this.findViewById(R.id.layoutBankLoanChart);

        paymentPanel = new LinearLayout(this);
        interestPanel = new LinearLayout(this);
        principalPanel = new LinearLayout(this);
        balancePanel = new LinearLayout(this);
        cumulativePanel = new LinearLayout(this);
        comparisonPanel = new LinearLayout(this);
        summaryPanel = new LinearLayout(this);

        // Shared by the six panels below: full width and content height. summaryPanel gets its
        // orientation through TableViews instead.
        var params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paymentPanel.setLayoutParams(params1);
        paymentPanel.setOrientation(LinearLayout.VERTICAL);
        interestPanel.setLayoutParams(params1);
        interestPanel.setOrientation(LinearLayout.VERTICAL);
        principalPanel.setLayoutParams(params1);
        principalPanel.setOrientation(LinearLayout.VERTICAL);
        balancePanel.setLayoutParams(params1);
        balancePanel.setOrientation(LinearLayout.VERTICAL);
        cumulativePanel.setLayoutParams(params1);
        cumulativePanel.setOrientation(LinearLayout.VERTICAL);
        comparisonPanel.setLayoutParams(params1);
        comparisonPanel.setOrientation(LinearLayout.VERTICAL);

        summaryPanel.setLayoutParams(params1);
        // Sets summaryPanel to vertical and returns the list kept in chartViews.
        chartViews = TableViews.setOrientationAndNewList(summaryPanel, LinearLayout.VERTICAL);
        // Runs after repository is assigned, because the task is handed that helper.
        loadDefaults();

        // Save

        var callback = new TargetHandler(21, this);
        var adapterObj = new SavedLoanAdapter(0);
        adapterObj.advancedActivity = this;
        // The adapter displays chartViews directly, so changes to that list show up in the
        // saved-loans page.
        adapterObj.items = chartViews;
        adapterObj.database = repository;
        adapterObj.activity = this;
        adapterObj.fragmentManager = callback;
        savedLoansAdapter = adapterObj;
        savedLoansView = this.findViewById(R.id.tabBankLoanSave);

        var manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        savedLoansView.setLayoutManager(manager);
        TableViews.setNoAnimator(savedLoansView);
        savedLoansView.setAdapter(savedLoansAdapter);
        // The list is given a vertical LinearLayoutManager and no item animator before the adapter
        // is attached.
        savedLoansView.setHasFixedSize(true);

        // Must match the name set in resetInputs, or a reset would load settings under a different
        // key.
        loanName = "Default_Advanced_Loan_468";
        // Starts a background ResultLoadTask keyed by the name just set.
        loadLoanSettings();
        loanData = new AdvancedLoan();
        // The cast requires the manifest application class to be GlobalApplication.
        var app = (GlobalApplication) getApplication();
        app.adsInitialized = true;
    }

    /**
     * Clears old output first. When validator.checkAll returns false, nothing is disabled and no task
     * starts, so the screen stays cleared.
     */
    public final void calculateLoan() {
        clearResults();
        // The same position goes to the validator and is stored as termType, so tenure parsing and
        // the stored term type agree.
        int termTypeIndex = termTypeSpinner.getSelectedItemPosition();
        LoanInputValidator validator = new LoanInputValidator();
        if (validator.checkAll(loanAmountInput, interestRateInput, termInput, termTypeIndex)) {
            // Calculate, reset and both spinners stay disabled after the task starts; nothing in
            // this method turns them back on.
            calculateButton.setEnabled(false);
            resetButton.setEnabled(false);
            reportTypeSpinner.setEnabled(false);
            graphTypeSpinner.setEnabled(false);

            var loanData = new AdvancedLoan();
            // The validator's parsed values are cast to BigDecimal, so checkAll must have stored
            // BigDecimal objects in these fields.
            loanData.loanAmount = (BigDecimal) validator.loanAmount;
            loanData.interestRate = (BigDecimal) validator.interestRate;
            loanData.term = validator.tenure;
            loanData.termType = termTypeIndex;
            // The validator's month total is stored beside the raw term and its type, so the
            // report has both forms.
            loanData.termInMonths = validator.tenureMonths;
            // Reads the date shown on the start-date button, whether it was the default from
            // todayDate or a chosen one.
            loanData.startDate = DateFormats.parse(startDateButton.getText().toString());
            loanData.loanType = 2;
            // Every list from here through loanSettings is loaded under loanName, so all of them
            // describe the same saved loan.
            loanData.extraRepaymentsRegular = repository.loadExtraRepaymentsRegular(loanName);
            loanData.extraRepaymentsRandom = repository.loadExtraRepaymentsRandom(loanName);
            loanData.interestRateChanges = repository.loadInterestRateChanges(loanName);
            loanData.offsetAccountsRegular = repository.loadOffsetAccountsRegular(loanName);
            loanData.offsetAccountsRandom = repository.loadOffsetAccountsRandom(loanName);
            loanData.moratoriumPeriod = repository.loadMoratoriumPeriod(loanName);
            loanData.miscLoanRegular = repository.loadMiscLoanRegular(loanName);
            loanData.miscLoanRandom = repository.loadMiscLoanRandom(loanName);
            loanData.loanSettings = repository.loadLoanSettings(loanName);

            var task = new LoanReportTask(3);
            task.activity = this;
            // The task gets this activity and the single AdvancedLoan as its only argument.
            task.execute(new AdvancedLoan[]{loanData});

        }
    }

    public final void clearResults() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard first, using the window token of the amount field.
        imm.hideSoftInputFromWindow(loanAmountInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Both spinners go back to their first entry here, so a new calculation always opens on
        // the first report and graph.
        reportTypeSpinner.setSelection(0);
        yearlyPaymentTable.removeAllViews();
        yearlyInterestTable.removeAllViews();
        yearlyPrincipalTable.removeAllViews();
        yearlyBalanceTable.removeAllViews();
        monthlyPaymentTable.removeAllViews();
        monthlyInterestTable.removeAllViews();
        monthlyPrincipalTable.removeAllViews();
        monthlyBalanceTable.removeAllViews();
        summaryTable.removeAllViews();

        // The chart container and the seven panels it can show are all emptied.
        chartLayout.removeAllViews();
        graphTypeSpinner.setSelection(0);
        paymentPanel.removeAllViews();
        interestPanel.removeAllViews();
        principalPanel.removeAllViews();
        balancePanel.removeAllViews();
        cumulativePanel.removeAllViews();
        comparisonPanel.removeAllViews();
        summaryPanel.removeAllViews();
    }

    public final void loadDefaults() {

        // The background task gets both this activity and the shared repository.
        var task = new AdvancedLoanTask(0);
        task.activity = this;
        task.dbHelper = repository;
        task.execute();
    }

    public final void resetInputs() {
        // Clears the output first, then blanks the three inputs and removes any validation error
        // shown on them.
        clearResults();
        loanAmountInput.setText("");
        loanAmountInput.setError(null);
        interestRateInput.setText("");
        interestRateInput.setError(null);
        termInput.setText("");
        termInput.setError(null);
        termTypeSpinner.setSelection(0);
        // The start date goes back to today, and loanName goes back to the default so later loads
        // read the default loan's options.
        startDateButton.setText(DecimalParser.todayDate());
        loanName = "Default_Advanced_Loan_468";
        loadLoanSettings();
    }

    public final void loadLoanSettings() {

        // The task gets the repository as host and the current loanName as result, and runs with
        // no arguments.
        var task = new ResultLoadTask(3);
        task.host = repository;
        task.result = loanName;
        task.execute(new Void[0]);
    }


}
