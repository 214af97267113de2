/*
 * Runs the fixed-amount PPF calculator screen, whose four ViewPager tabs (calculator, extension,
 * report, graph) share widgets held in public fields that listeners and report tasks reach through
 * the activity. A calculate click ends in runCalculation, which calls resetCalculator and
 * clearErrors first and then validates the checked account mode's inputs. Once every check passes
 * it calls disableButtons and starts a PpfReportTask with a Schedule2 request for a new account or
 * a Savings request for an existing one. showTables and showCharts place the produced rows and
 * charts into the tables and panels built in onCreate and turn back on what disableButtons turned
 * off. startResultTask re-runs a task from the stored requests, which it picks using hasResults,
 * extnFromNewAccount and hasGraphResults.
 */
package com.rennorix.financeindia.ui;

import app.finance.SchemeConstants2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.Savings;
import app.model.Prepayment;
import app.model.Schedule2;
import app.model.RateTable;

import app.listeners.PpfFixedAmountClickListener;
import app.listeners.PPFFixedAmountRadioListener;
import app.listeners.ItemSelectListener;

import app.report3.PpfReportTask;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.chart.LineChartData;
import app.chart.PieChartData;

import app.chart.LineChartConfig;
import app.chart.PieChartConfig;

import app.chart.ChartView;

import app.adapters.TabContent;

import app.util.DecimalParser;

public class PPFFixedAmountActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ViewPager viewPager;
    public RadioButton newAccountRadio;
    public RadioButton existingAccountRadio;
    public RadioGroup accountModeGroup;
    public LinearLayout inputContainer;
    public EditText ppfBalanceInput;
    public EditText depositAmountInput;
    public Spinner depositFrequencySpinner;
    public EditText interestRateInput;
    public Spinner elapsedYearsSpinner;
    public MaterialButton calculateButton;
    public MaterialButton resetButton;
    public LinearLayout resultsContainer;
    public EditText extnBalanceInput;
    public EditText extnDepositInput;
    public EditText extnInterestRateInput;
    public Spinner extnPeriodSpinner;
    public Spinner extnTypeSpinner;
    public Spinner extnDepositFrequencySpinner;
    public MaterialButton extnCalculateButton;
    public MaterialButton extnResetButton;
    public LinearLayout extnResultsContainer;
    public RadioButton yearReportRadio;
    public RadioButton monthReportRadio;
    public RadioButton loanWithdrawalRadio;
    public LinearLayout reportScroll;
    public TableLayout yearlyTable;
    public TableLayout monthlyTable;
    public TableLayout loanWithdrawalTable;
    public TableLayout extnYearlyTable;
    public TableLayout extnMonthlyTable;
    public TableLayout extnLoanTable;
    public RadioGroup reportGroup;
    public RadioGroup graphGroup;
    public RadioButton percentageRadio;
    public RadioButton growthRadio;
    public RadioButton extnPercentageRadio;
    public RadioButton extnGrowthRadio;
    public LinearLayout chartLayout;
    public LinearLayout chartPanel;
    public LinearLayout extnChartPanel;
    public LinearLayout extnGraphLayout;
    public LinearLayout extnGraphPanel;
    /**
     * startResultTask sends this request when the last successful run came from the new-account
     * path; onCreate creates it empty.
     */
    public Schedule2 extnRequest;
    /**
     * startResultTask sends this request instead of extnRequest when extnFromNewAccount is false.
     */
    public Savings fixedDepositRequest;
    /**
     * resetExtension replaces this with a fresh instance, dropping any earlier graph request.
     */
    public Prepayment graphRequest;
    /**
     * A new-account run sets this to true and an existing-account run sets it to false; no other
     * code shown changes it after onCreate.
     */
    public boolean extnFromNewAccount;
    /**
     * Set true only after every input passes validation and cleared by resetCalculator at the
     * start of each run, so a run that fails validation leaves nothing for startResultTask to
     * repeat.
     */
    public boolean hasResults;
    /**
     * startResultTask appends graphRequest only while this is true; onCreate and resetExtension
     * set it false.
     */
    public boolean hasGraphResults;



    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_ppf_fixed_amount);
        i4_2.loadBannerInto(this,
                (FrameLayout) findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_ppf));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With four pages, a limit of 3 keeps every tab's page alive, so views on tabs other than
        // the current one stay in the hierarchy while results are written into them.
        viewPager.setOffscreenPageLimit(3);
        int[] viewArray = new int[] {R.id.tabCalculator, R.id.tabExtension, R.id.tabReport, R.id.tabGraph};
        TabContent myPagerAdapter = new TabContent(
                SchemeConstants2.tabNames, viewArray);
        viewPager.setAdapter(myPagerAdapter);
        com.google.android.material.tabs.TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        /*Calculator*/
        accountModeGroup = (RadioGroup) findViewById(R.id.radioGroupPPFAccountsInput);
        newAccountRadio = (RadioButton) findViewById(R.id.radioPPFInputNewAccount);
        // This box is checked before the group's listener is attached at the end of onCreate, so
        // the initial selection does not notify PPFFixedAmountRadioListener.
        newAccountRadio.setChecked(true);
        existingAccountRadio = (RadioButton) findViewById(R.id.radioPPFInputExistingAccount);


        LayoutInflater layoutInflater = getLayoutInflater();

            inputContainer = (LinearLayout) findViewById(R.id.layoutPPFFixedAccountsInputModeSelector);
            // The layout is inflated with attachToRoot false and then added by hand, so it is part
            // of the hierarchy before the findViewById lookups that follow.
            View newAccountLayout =
                    layoutInflater.inflate(R.layout.layout_ppf_fixed_input_new_account, inputContainer, false);
            inputContainer.addView(newAccountLayout);


        depositAmountInput = (EditText) findViewById(R.id.editDepositAmount);
        depositFrequencySpinner = (Spinner) findViewById(R.id.spinnerDepositFrequency);
        interestRateInput = (EditText) findViewById(R.id.editAnnualInterestRate);
        calculateButton = (MaterialButton) findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new PpfFixedAmountClickListener(this, 2));
        resetButton = (MaterialButton) findViewById(R.id.buttonReset);
        resetButton.setOnClickListener(new PpfFixedAmountClickListener(this, 3));
        resultsContainer = (LinearLayout) findViewById(R.id.layoutPPFResults);

        /*Extension*/
        extnBalanceInput = (EditText) findViewById(R.id.editExtnPPFAccountBalance);
        extnPeriodSpinner = (Spinner) findViewById(R.id.spinnerExtnPeriod);
        extnTypeSpinner = (Spinner) findViewById(R.id.spinnerExtnType);
        extnDepositInput = (EditText) findViewById(R.id.editExtnDepositAmount);
        extnDepositFrequencySpinner = (Spinner) findViewById(R.id.spinnerExtnDepositFrequency);
        extnInterestRateInput = (EditText)
                findViewById(R.id.editExtnAnnualInterestRate);
        extnCalculateButton = (MaterialButton) findViewById(R.id.buttonExtnCalculate);
        extnCalculateButton.setOnClickListener(new PpfFixedAmountClickListener(this, 4));
        extnResetButton = (MaterialButton) findViewById(R.id.buttonExtnReset);
        extnResetButton.setOnClickListener(new PpfFixedAmountClickListener(this, 5));
        extnResultsContainer = (LinearLayout) findViewById(R.id.layoutExtnResults);

        /*Report*/
        reportGroup = (RadioGroup) findViewById(R.id.radioGroupReport);
        yearReportRadio = (RadioButton) findViewById(R.id.radioButtonYear);
        monthReportRadio = (RadioButton) findViewById(R.id.radioButtonMonth);
        loanWithdrawalRadio = (RadioButton) findViewById(R.id.radioButtonLAndW);
        reportScroll = (LinearLayout) findViewById(R.id.scrollReport);
        // The six tables are built in code, not found in the layout; showTables fills the first
        // three and attaches yearlyTable to reportScroll.
        yearlyTable = new TableLayout(this);
        monthlyTable = new TableLayout(this);
        loanWithdrawalTable = new TableLayout(this);
        extnYearlyTable = new TableLayout(this);
        extnMonthlyTable = new TableLayout(this);
        extnLoanTable = new TableLayout(this);
        // One LayoutParams object is shared by all six tables, so changing it later changes every
        // table at once.
        TableLayout.LayoutParams matchParent = new TableLayout.LayoutParams();
        matchParent.width = ViewGroup.LayoutParams.MATCH_PARENT;
        matchParent.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        yearlyTable.setLayoutParams(matchParent);
        yearlyTable.setStretchAllColumns(true);
        monthlyTable.setLayoutParams(matchParent);
        monthlyTable.setStretchAllColumns(true);
        loanWithdrawalTable.setLayoutParams(matchParent);
        loanWithdrawalTable.setStretchAllColumns(true);
        extnYearlyTable.setLayoutParams(matchParent);
        extnYearlyTable.setStretchAllColumns(true);
        extnMonthlyTable.setLayoutParams(matchParent);
        extnMonthlyTable.setStretchAllColumns(true);
        extnLoanTable.setLayoutParams(matchParent);
        extnLoanTable.setStretchAllColumns(true);

        /*View Graph*/
        graphGroup = (RadioGroup) findViewById(R.id.radioGroupGraph);
        percentageRadio = (RadioButton) findViewById(R.id.radioButtonPercentage);
        growthRadio = (RadioButton) findViewById(R.id.radioButtonGrowth);
        extnPercentageRadio = (RadioButton) findViewById(R.id.radioButtonExtnPercentage);
        extnGrowthRadio = (RadioButton) findViewById(R.id.radioButtonExtnGrowth);
        chartLayout = (LinearLayout) findViewById(R.id.layoutChart);
        // showCharts fills chartPanel with the pie chart and extnChartPanel with the line chart;
        // both live outside the layout until attached.
        chartPanel = new LinearLayout(this);
        extnChartPanel = new LinearLayout(this);
        // graphParent is also a single shared instance, used by all four panels.
        LinearLayout.LayoutParams graphParent = new LinearLayout.LayoutParams(
               LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        chartPanel.setLayoutParams(graphParent);
        chartPanel.setOrientation(LinearLayout.VERTICAL);
        extnChartPanel.setLayoutParams(graphParent);
        extnChartPanel.setOrientation(LinearLayout.VERTICAL);
        extnGraphLayout = new LinearLayout(this);
        extnGraphPanel = new LinearLayout(this);
        extnGraphLayout.setLayoutParams(graphParent);
        extnGraphLayout.setOrientation(LinearLayout.VERTICAL);
        extnGraphPanel.setLayoutParams(graphParent);
        extnGraphPanel.setOrientation(LinearLayout.VERTICAL);

        //result tasks requests
        extnRequest = new Schedule2();
        fixedDepositRequest = new Savings();
        graphRequest = new Prepayment();
        extnFromNewAccount = true;
        // Both flags start false, so startResultTask adds no request before a calculation has
        // passed validation.
        hasResults = false;
        hasGraphResults = false;

        //list listeners
        accountModeGroup.setOnCheckedChangeListener(
                new PPFFixedAmountRadioListener(this, 0));
        extnTypeSpinner.setOnItemSelectedListener(
                new ItemSelectListener(4, this));
        reportGroup.setOnCheckedChangeListener(
                new PPFFixedAmountRadioListener(this, 1));
        graphGroup.setOnCheckedChangeListener(
                new PPFFixedAmountRadioListener(this, 2));

    }

    /**
     * The inputs of whichever account mode is checked are validated, and at most one PpfReportTask
     * is started. At the first failing field, that field's error is set and the method returns
     * with no task started. Because resetCalculator runs first, earlier results, tables and charts
     * are cleared even when validation then fails.
     */
    public static void runCalculation(PPFFixedAmountActivity
                                              ppfFixedAmountActivity) {
        ppfFixedAmountActivity.resetCalculator();
        ppfFixedAmountActivity.clearErrors();

        if (ppfFixedAmountActivity.newAccountRadio.isChecked()) {
            int depositFrequency = ppfFixedAmountActivity
                    .depositFrequencySpinner.getSelectedItemPosition();
            RateTable rateTables = new RateTable(5);
            EditText depositAmount = ppfFixedAmountActivity.depositAmountInput;
            EditText interestRate = ppfFixedAmountActivity.interestRateInput;
            String depositAmountText = depositAmount.getText().toString();
            String interestRateText = interestRate.getText().toString();

            if (depositAmountText.isEmpty()) {
                depositAmount.setError("Enter the Deposit Amount");
                return;
            }
            // A null from DecimalParser is reported with the same message as empty text.
            rateTables.rateB = DecimalParser.parse(depositAmountText);
            if (rateTables.rateB == null) {
                depositAmount.setError("Enter the Deposit Amount");
                return;
            }

            // The minimum and maximum are checked on the value lookupRate derives from the entered
            // amount and the selected frequency position, not on the typed amount; the messages
            // word these limits per financial year.
            BigDecimal amount = rateTables
                    .lookupRate(depositFrequency
                    );

            // compareTo returning -1 means strictly below, so a value equal to feeBase passes.
            if (amount.compareTo(SchemeConstants2.feeBase) == -1) {
                depositAmount.setError(
                        "Minimum deposit per financial year should be at least Rs. 500");
                return;
            } else if (amount.compareTo(SchemeConstants2.amount150000) == 1) {
                depositAmount.setError(
                        "Maximum deposit per financial year should not exceed Rs. 1,50,000");
                return;
            }

            // The multiple-of-50 rule uses the typed amount itself. compareTo is needed because
            // for 1250.00 the remainder is 0.00, which equals ZERO under compareTo but not under
            // equals, since equals also compares scale. An entry of 1225 leaves 25 and is
            // rejected.
            BigDecimal remainder = (
                    rateTables.rateB)
                    .remainder(SchemeConstants2.amount50);

            if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                depositAmount.setError("Deposit amount should be in multiples of Rs.50");
                return;
            }

            if (interestRateText.isEmpty()) {
                interestRate.setError("Enter the Annual Interest Rate");
                return;
            }

            rateTables.rateC = DecimalParser.parse(interestRateText);

            if (rateTables.rateC == null) {
                interestRate.setError("Enter the Annual Interest Rate");
                return;
            } else if (
                    rateTables.rateC.compareTo(SchemeConstants2.amount1) == -1) {
                interestRate.setError("Annual Interest Rate should be at least 1%");
                return;
            } else if (rateTables.rateC.compareTo(SchemeConstants2.amount15) == 1) {
                interestRate.setError("Annual Interest Rate should not exceed 15%");
                return;
            }

            // State changes only after every check has passed; disableButtons then blocks further
            // clicks until showTables and showCharts enable the controls again.
            ppfFixedAmountActivity.extnFromNewAccount = true;
            ppfFixedAmountActivity.hasResults = true;
            ppfFixedAmountActivity.disableButtons();
            Schedule2 scheduleRequest = new Schedule2();
            scheduleRequest.principal = rateTables.rateB;
            // The raw spinner position is stored unchanged here, whereas the existing-account path
            // maps it through the switch below.
            scheduleRequest.period = depositFrequency;
            scheduleRequest.interest = rateTables.rateC;
            scheduleRequest.frequency = 15;
            PpfReportTask ppfReportTask = new PpfReportTask(8);
            ppfReportTask.activity = ppfFixedAmountActivity;
            ppfReportTask.execute(new Schedule2[]{scheduleRequest});
            return;
        }

        if (ppfFixedAmountActivity.existingAccountRadio.isChecked()) {
            // Spinner position 0 means one elapsed year. remainingPeriod is what is left of 15:
            // position 4 gives 5 years elapsed and 10 remaining.
            int depositPeriod = ppfFixedAmountActivity.elapsedYearsSpinner
                    .getSelectedItemPosition() + 1;
            int depositFrequency1 = ppfFixedAmountActivity
                    .depositFrequencySpinner.getSelectedItemPosition();
            int remainingPeriod = 15 - depositPeriod;
            RateTable rateTables = new RateTable(5);
            EditText ppfAccountBalance = ppfFixedAmountActivity.ppfBalanceInput;
            EditText depositAmount = ppfFixedAmountActivity.depositAmountInput;
            EditText interestRate1 = ppfFixedAmountActivity.interestRateInput;
            String ppfAccountBalanceText = ppfAccountBalance.getText().toString();
            String depositAmountText1 = depositAmount.getText().toString();
            String interestRateText1 = interestRate1.getText().toString();

            if (ppfAccountBalanceText.isEmpty()) {
                ppfAccountBalance.setError("Enter PPF Account Balance Amount");
                return;
            }

            // The existing-account path also requires a parsable balance, checked before the
            // deposit amount.
            rateTables.rateA = DecimalParser.parse(ppfAccountBalanceText);
            if (rateTables.rateA == null) {
                ppfAccountBalance.setError("Enter PPF Account Balance Amount");
                return;
            }

            if (depositAmountText1.isEmpty()) {
                depositAmount.setError("Enter the Deposit Amount");
                return;
            }

            rateTables.rateB = DecimalParser.parse(depositAmountText1);
                if (rateTables.rateB == null) {
                    depositAmount.setError("Enter the Deposit Amount");
                    return;
                }

                // The same lookupRate bounds and multiple-of-50 check as in the new-account path
                // are applied here.
                BigDecimal amount = rateTables
                        .lookupRate(depositFrequency1
                        );

                if (amount.compareTo(SchemeConstants2.feeBase) == -1) {
                    depositAmount.setError(
                            "Minimum deposit per financial year should be at least Rs. 500");
                    return;
                } else if (amount.compareTo(SchemeConstants2.amount150000) == 1) {
                    depositAmount.setError("Maximum deposit per financial year should not exceed Rs. 1,50,000");
                    return;
                }

                BigDecimal remainder = (
                        rateTables.rateB).remainder(SchemeConstants2.amount50);

                if (remainder.compareTo(BigDecimal.ZERO) != 0) {
                    depositAmount.setError("Deposit amount should be in multiples of Rs.50");
                    return;
                }


            if (interestRateText1.isEmpty()) {
                interestRate1.setError("Enter the Annual Interest Rate");
                return;
            }


            rateTables.rateC = DecimalParser.parse(interestRateText1);

            if (rateTables.rateC == null) {
                interestRate1.setError("Enter the Annual Interest Rate");
                return;
            } else if (
                    rateTables.rateC.compareTo(SchemeConstants2.amount1) == -1 ) {
                interestRate1.setError("Annual Interest Rate should be at least 1%");
                return;
            } else if (rateTables.rateC.compareTo(SchemeConstants2.amount15) == 1) {
                interestRate1.setError("Annual Interest Rate should not exceed 15%");
                return;
            }

            ppfFixedAmountActivity.extnFromNewAccount = false;
            ppfFixedAmountActivity.hasResults = true;
            ppfFixedAmountActivity.disableButtons();
            Savings savingsRequest;
            savingsRequest = new Savings();
           // rateA, parsed from the balance field, goes into contribution, and rateB, parsed from
           // the deposit field, goes into balance.
           savingsRequest.contribution = rateTables.rateA;
            savingsRequest.balance = rateTables.rateB;
            // Spinner positions 0 to 5 map to frequency 3 to 8 (position plus 3); any other
            // position leaves frequency unassigned by this switch.
            switch (depositFrequency1) {
                case 0: {
                    savingsRequest.frequency = 3;
                    break;
                }
                case 1: {
                    savingsRequest.frequency = 4;
                    break;
                }
                case 2: {
                    savingsRequest.frequency = 5;
                    break;
                }
                case 3: {
                    savingsRequest.frequency = 6;
                    break;
                }
                case 4: {
                    savingsRequest.frequency = 7;
                    break;
                }
                case 5: {
                    savingsRequest.frequency = 8;
                    break;
                }
            }

            savingsRequest.interest = rateTables.rateC;
            // months receives the remaining-years count computed above, for example 10 after 5
            // elapsed years.
            savingsRequest.months = remainingPeriod;
            savingsRequest.years = 8;
            // This path builds the task with 1 and passes a Savings array, while the new-account
            // path uses 8 with a Schedule2 array.
            PpfReportTask ppfReportTask = new PpfReportTask(1);
            ppfReportTask.activity = ppfFixedAmountActivity;
            ppfReportTask.execute(new Savings[]{savingsRequest});
        }
    }

    /**
     * Every calculate and reset button and every report and graph radio is turned off so no second
     * run starts meanwhile. showTables turns the buttons and report radios back on, and showCharts
     * the graph radios.
     */
    public final void disableButtons() {
        calculateButton.setEnabled(false);
        resetButton.setEnabled(false);
        extnCalculateButton.setEnabled(false);
        extnResetButton.setEnabled(false);
        yearReportRadio.setEnabled(false);
        monthReportRadio.setEnabled(false);
        loanWithdrawalRadio.setEnabled(false);
        percentageRadio.setEnabled(false);
        growthRadio.setEnabled(false);
        extnPercentageRadio.setEnabled(false);
        extnGrowthRadio.setEnabled(false);
    }

    /**
     * Error markers are removed only from the fields of the checked mode; the existing-account
     * mode also clears the balance field.
     */
    public final void clearErrors() {
        if (newAccountRadio.isChecked()) {
            depositAmountInput.setError(null);
            interestRateInput.setError(null);
            return;
        }

        if (existingAccountRadio.isChecked()) {
            ppfBalanceInput.setError(null);
            depositAmountInput.setError(null);
            interestRateInput.setError(null);
        }
    }

    /**
     * The stored requests are gathered into one list and PpfReportTask is run with 5. When
     * hasResults is set, extnFromNewAccount picks the Schedule2 or the Savings request, and
     * graphRequest is appended after it when hasGraphResults is set. With both flags false the
     * task still runs, with an empty list.
     */
    public static void startResultTask(PPFFixedAmountActivity
                                               ppfFixedAmountActivity) {
        ArrayList<Object> taskArrayList = new ArrayList<>();
        if (ppfFixedAmountActivity.hasResults) {
            if (ppfFixedAmountActivity.extnFromNewAccount) {
                taskArrayList.add(ppfFixedAmountActivity.extnRequest);
            } else {
                taskArrayList.add(ppfFixedAmountActivity.fixedDepositRequest);
            }
        }
        if (ppfFixedAmountActivity.hasGraphResults) {
            taskArrayList.add(ppfFixedAmountActivity.graphRequest);
        }
        PpfReportTask ppfReportTask = new PpfReportTask(5);
        ppfReportTask.activity = ppfFixedAmountActivity;
        ppfReportTask.execute(new ArrayList[]{taskArrayList});
    }

    /**
     * Only the extension side is cleared here. The keyboard is hidden through the extension
     * deposit field's window token, and the first report and graph radios are checked again.
     */
    public final void resetExtension() {
        hasGraphResults = false;
        graphRequest = new Prepayment();
        InputMethodManager manager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(extnDepositInput.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
        extnResultsContainer.removeAllViews();
        extnYearlyTable.removeAllViews();
        extnMonthlyTable.removeAllViews();
        extnLoanTable.removeAllViews();
        yearReportRadio.setChecked(true);
        extnGraphLayout.removeAllViews();
        extnGraphPanel.removeAllViews();
        percentageRadio.setChecked(true);
    }

    /**
     * This must run before each calculation: showTables only appends rows, so without these
     * removeAllViews calls the previous run's rows would stay in the tables.
     */
    public final void resetCalculator() {
        hasResults = false;
        InputMethodManager manager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(depositAmountInput.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
        resultsContainer.removeAllViews();
        yearReportRadio.setChecked(true);
        yearlyTable.removeAllViews();
        monthlyTable.removeAllViews();
        loanWithdrawalTable.removeAllViews();
        // reportScroll is emptied so its table is detached before showTables adds one again.
        reportScroll.removeAllViews();
        percentageRadio.setChecked(true);
        chartPanel.removeAllViews();
        extnChartPanel.removeAllViews();
        // chartLayout is emptied so chartPanel is no longer its child when showCharts re-adds it.
        chartLayout.removeAllViews();
    }

    /**
     * Inputs are reset only for the checked mode; spinners return to position 0, and the
     * existing-account mode also clears the balance and elapsed years.
     */
    public final void clearInputs() {
        if (newAccountRadio.isChecked()) {
            depositAmountInput.setText("");
            depositFrequencySpinner.setSelection(0);
            interestRateInput.setText("");
            return;
        }

        if (existingAccountRadio.isChecked()) {
            ppfBalanceInput.setText("");
            depositAmountInput.setText("");
            depositFrequencySpinner.setSelection(0);
            interestRateInput.setText("");
            elapsedYearsSpinner.setSelection(0);
        }
    }

    /**
     * payload holds three row lists: index 0 goes to the yearly table, 1 to the monthly table and
     * 2 to the loan-and-withdrawal table. The casts are unchecked, so an element that is not a
     * TableRow fails with ClassCastException inside the loop.
     */
    public final void showTables(ArrayList payload) {
        ArrayList<TableRow> tables = (ArrayList<TableRow>) payload.get(0);
        for (TableRow tableRow : tables) {
            yearlyTable.addView(tableRow);
        }
        ArrayList<TableRow> tables2 = (ArrayList<TableRow>) payload.get(1);
        for (TableRow tableRow2 : tables2) {
            monthlyTable.addView(tableRow2);
        }
        ArrayList<TableRow> tables3 = (ArrayList<TableRow>) payload.get(2);
        for (TableRow tableRow3 : tables3) {
            loanWithdrawalTable.addView(tableRow3);
        }
        // reportScroll is emptied before yearlyTable is added, because adding a view that still
        // has a parent throws IllegalStateException.
        reportScroll.removeAllViews();
        reportScroll.addView(yearlyTable);
        // The year radio is checked to match yearlyTable being the one shown.
        yearReportRadio.setChecked(true);
        calculateButton.setEnabled(true);
        resetButton.setEnabled(true);
        extnCalculateButton.setEnabled(true);
        extnResetButton.setEnabled(true);
        yearReportRadio.setEnabled(true);
        monthReportRadio.setEnabled(true);
        loanWithdrawalRadio.setEnabled(true);
    }

    /**
     * Each element of payload is a three-item list: a title TextView, chart data and chart config.
     * Element 0 builds a pie chart into chartPanel and element 1 a line chart into extnChartPanel.
     * Only chartPanel is attached to chartLayout here, matching percentageRadio being checked.
     */
    public final void showCharts(ArrayList payload) {
        ArrayList arrayList = (ArrayList) payload.get(0);
        TextView textView = (TextView) arrayList.get(0);
        ChartView chartView =
                i4_2.pieChartView(this, (PieChartData)
                        arrayList.get(1), (PieChartConfig) arrayList.get(2));
        chartPanel.addView(textView);
        chartPanel.addView(chartView);
        ArrayList arrayList2 = (ArrayList) payload.get(1);
        TextView textView1 = (TextView) arrayList2.get(0);
        ChartView chartView1 =
                i4_2.lineChartView(this,
                        (LineChartData) arrayList2.get(1), (LineChartConfig) arrayList2.get(2));
        extnChartPanel.addView(textView1);
        extnChartPanel.addView(chartView1);
        // chartLayout is cleared first so chartPanel is never added while it already has a parent.
        chartLayout.removeAllViews();
        chartLayout.addView(chartPanel);
        percentageRadio.setChecked(true);
        percentageRadio.setEnabled(true);
        growthRadio.setEnabled(true);
        extnPercentageRadio.setEnabled(true);
        extnGrowthRadio.setEnabled(true);
    }
}
