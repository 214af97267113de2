/*
 * Runs an EPF/VPF retirement calculator screen. onCreate builds a five-tab pager and looks up
 * every input, button, spinner, chip and result container into public fields. It also builds six
 * report tables and two graph containers in code, fills the info tab with question-and-answer
 * entries, then clears the inputs. The static calculate method first calls clearResults to wipe
 * earlier output, then reads and checks the fields of whichever mode chip is checked. On success
 * it disables the run controls and hands a fresh Report (EPF) or Refinance (VPF) to an
 * EpfReportTask bound to this activity. The public fields are the shared state that the task and
 * the listeners, each constructed with this activity, can reach.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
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

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import app.finance.CalculatorDefaults;
import app.listeners.EpfClickListener;
import app.listeners.SpinnerItemListener;
import app.listeners2.UiEventHandler;
import app.model.Config;
import app.model.Interest;
import app.model.Refinance;
import app.model.Report;
import app.model.TextHolder;
import app.report2.TableViews;
import app.report3.EpfReportTask;

import base.BaseActivity;

import content.ContentItem;

import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EPFActivity extends BaseActivity {

    /**
     * Holds the five tab pages built in onCreate; the tab strip is tied to it through
     * setupWithViewPager.
     */
    public ViewPager viewPager;
    public ChipGroup modeChipGroup, graphChipGroup;
    /**
     * epfModeChip and vpfModeChip pick the branch that calculate and resetInputs run; with neither
     * checked, both methods skip their branches, though calculate still clears results first.
     */
    public Chip epfModeChip, vpfModeChip, percentageChip, trendChip;
    public LinearLayout inputModeContainer, pensionResultsLayout, reportLayout, resultsLayout, graphLayout,
            percentageGraphLayout, trendGraphLayout;
    /**
     * Ages are parsed as ints with Integer.parseInt, and amounts and rates as BigDecimal through
     * DecimalParser. vpfStartAgeInput and vpfPercentageInput are read only in VPF mode, while
     * averageBasicDaInput and yearsOfServiceInput are never read or cleared by the methods of this
     * class.
     */
    public EditText ageInput, pfBalanceInput, epsBalanceInput, basicDaInput, basicDaIncreaseInput, vpfStartAgeInput,
            vpfPercentageInput, interestRateInput, retirementAgeInput, averageBasicDaInput, yearsOfServiceInput;
    /**
     * calculate passes the selected positions of the first two spinners straight through as
     * incrementType and wageCeilingOption, so their item order defines those integer codes.
     */
    public Spinner basicDaIncreaseTypeSpinner, contributionLimitSpinner, reportTypeSpinner;
    public MaterialButton resetButton, calculateButton;
    /**
     * Created empty in onCreate; calculate builds its own fresh Report or Refinance for each run
     * instead of filling these.
     */
    public Refinance vpfInput;
    public Report epfInput;
    public Interest epfResults;
    /**
     * As many tables as VPF_REPORT_TYPES has entries, created in code rather than found in the
     * layout, and emptied of rows by clearResults.
     */
    public TableLayout reportTable1, reportTable2, reportTable3, reportTable4, reportTable5, reportTable6;
    public SectionAdapter infoAdapter;
    public RecyclerView infoRecyclerView;
    /**
     * VPF mode offers the four EPF report choices plus a yearly and a monthly VPF view, six in
     * all.
     */
    public static final String[] EPF_REPORT_TYPES = new String[]{"Yearly Growth", "Yearly Contribution",
            "Monthly Growth", "Monthly Contribution"};
    public static final String[] VPF_REPORT_TYPES = new String[]{"Yearly Growth", "Yearly Contribution",
            "Yearly VPF", "Monthly Growth", "Monthly Contribution", "Monthly VPF"};

    /**
     * Builds the whole screen once; resetInputs runs at the end because it reads the mode chips
     * and writes every input field, so all lookups must have happened first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epf);
        // Kept so the flag on the application object can be set once setup is finished.
        GlobalApplication globalApplication = (GlobalApplication) getApplication();
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_retirement));
        Toolbar toolbar = findViewById(R.id.toolbar);
        // These are passed together with CalculatorDefaults.tabNames, so keep this list in the
        // same order as those names.
        int[] ids = new int[]{R.id.tabEPFInput, R.id.tabEPFPension, R.id.tabEPFReport, R.id.tabEPFGraph,
                R.id.tabEPFInfo};
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // With five tabs, a limit of 4 keeps every page alive: from any tab at most four pages lie
        // on one side, e.g. on tab 0 pages 1 to 4 are all retained.
        viewPager.setOffscreenPageLimit(4);
        TabContent tabContent = new TabContent(CalculatorDefaults.tabNames, ids);
        viewPager.setAdapter(tabContent);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tab titles come from the adapter built with CalculatorDefaults.tabNames.
        tabLayout.setupWithViewPager(viewPager);
        modeChipGroup = findViewById(R.id.chipGroupEPF);
        epfModeChip = findViewById(R.id.chipEPF);
        vpfModeChip = findViewById(R.id.chipVPF);
        inputModeContainer = findViewById(R.id.layoutEpfVpfInputModeSelector);
        // The EPF input form is inflated into its container rather than declared in the main
        // layout, so its fields and both of its buttons are looked up on the inflated view;
        // attachToRoot is false and addView attaches it.
        View inputMode = getLayoutInflater().inflate(R.layout.layout_epf_input_mode_epf, inputModeContainer, false);
        inputModeContainer.addView(inputMode);
        ageInput = inputMode.findViewById(R.id.editEPFEmployeeAge);
        pfBalanceInput = inputMode.findViewById(R.id.editEPFCurrentPFBalance);
        epsBalanceInput = inputMode.findViewById(R.id.editEPFCurrentEPSBalance);
        basicDaInput = inputMode.findViewById(R.id.editEPFMonthlyBasicDA);
        basicDaIncreaseInput = inputMode.findViewById(R.id.editEPFMonthlyBasicDAYearlyIncrease);
        basicDaIncreaseTypeSpinner = inputMode.findViewById(R.id.spinnerEPFMonthlyBasicDAYearlyIncreaseType);
        vpfStartAgeInput = inputMode.findViewById(R.id.editEPFVPFContributionStartAge);
        vpfPercentageInput = inputMode.findViewById(R.id.editEPFVPFContributionPercentage);
        interestRateInput = inputMode.findViewById(R.id.editEPFAnnualInterestRate);
        retirementAgeInput = inputMode.findViewById(R.id.editEPFRetirementAge);
        contributionLimitSpinner = inputMode.findViewById(R.id.spinnerEPFLimitOnContribution);
        resetButton = inputMode.findViewById(R.id.buttonEPFReset);
        // Each button shares EpfClickListener with a distinct code: 0 and 1 for the input form's
        // reset and calculate buttons, 2 and 3 for the pension tab's buttons.
        resetButton.setOnClickListener(new EpfClickListener(this, 0));
        calculateButton = inputMode.findViewById(R.id.buttonEPFCalculate);
        calculateButton.setOnClickListener(new EpfClickListener(this, 1));
        // The results and pension views live in the main layout, so they are found on the activity
        // itself.
        resultsLayout = findViewById(R.id.layoutResults);
        averageBasicDaInput = findViewById(R.id.editEPFAverageMonthlyBasicDABeforeRetirement);
        yearsOfServiceInput = findViewById(R.id.editEPFNumberOfYearsOfService);
        MaterialButton pensionResetButton = findViewById(R.id.buttonEPFPensionReset);
        pensionResetButton.setOnClickListener(new EpfClickListener(this, 2));
        MaterialButton calculatePensionButton = findViewById(R.id.buttonEPFPensionCalculate);
        calculatePensionButton.setOnClickListener(new EpfClickListener(this, 3));
        pensionResultsLayout = findViewById(R.id.layoutEPFPensionResults);
        reportTypeSpinner = findViewById(R.id.spinnerEPFChooseReportType);
        reportLayout = findViewById(R.id.layoutEPFReport);
        // The report tables have no parent at this point; clearResults empties reportLayout and
        // each table separately.
        reportTable1 = new TableLayout(this);
        reportTable2 = new TableLayout(this);
        reportTable3 = new TableLayout(this);
        reportTable4 = new TableLayout(this);
        reportTable5 = new TableLayout(this);
        reportTable6 = new TableLayout(this);
        // One LayoutParams instance is shared by all six tables, MATCH_PARENT in both directions,
        // and every column is stretched to fill the width.
        TableLayout.LayoutParams tParams = new TableLayout.LayoutParams();
        tParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        tParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        reportTable1.setLayoutParams(tParams);
        reportTable1.setStretchAllColumns(true);
        reportTable2.setLayoutParams(tParams);
        reportTable2.setStretchAllColumns(true);
        reportTable3.setLayoutParams(tParams);
        reportTable3.setStretchAllColumns(true);
        reportTable4.setLayoutParams(tParams);
        reportTable4.setStretchAllColumns(true);
        reportTable5.setLayoutParams(tParams);
        reportTable5.setStretchAllColumns(true);
        reportTable6.setLayoutParams(tParams);
        reportTable6.setStretchAllColumns(true);
        graphChipGroup = findViewById(R.id.chipGroupGraph);
        percentageChip = findViewById(R.id.chipGraphPercentage);
        trendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);
        // The percentage container is made vertical directly, while the trend container is made
        // vertical by TableViews.setOrientationAndNewList, whose returned list then becomes the
        // info tab's data.
        percentageGraphLayout = new LinearLayout(this);
        trendGraphLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageGraphLayout.setLayoutParams(lParams);
        percentageGraphLayout.setOrientation(LinearLayout.VERTICAL);
        trendGraphLayout.setLayoutParams(lParams);
        ArrayList arrayList = TableViews.setOrientationAndNewList(trendGraphLayout,
                LinearLayout.VERTICAL);
        // Questions for the info tab; array2 holds the answer string id for each, by position.
        // Both hold 37 entries, and the loop indexes array2 with array1's length. A question added
        // without its answer throws ArrayIndexOutOfBoundsException, and reordering only one list
        // pairs questions with the wrong answers.
        String[] array1 = new String[]{"What is EPF?", "When was EPF started?", "Objectives of EPF",
                "How does EPF work?", "Features of EPF", "Income Tax Benefits",
                "How will your EPF contribution above Rs. 2.5 lakhs be taxed?", "What is salary for EPF?", "EPFO",
                "Components of EPF", "EPF Contribution Limits", "EPF Account", "EPS Account", "EDLIS Account",
                "EPF Account Admin Charges", "EPF Interest Rate (%)", "EPF Interest", "EPF Compounding Frequency",
                "What is VPF?", "Retirement Age", "Inactive EPF Accounts", "What is UAN?",
                "How to check EPF Balance?", "EPF Partial Withdrawal Rules", "EPF Full Withdrawal Rules",
                "Employee Death Benefits", "PF Withdrawal Process", "Changing Jobs",
                "Is EPF mandatory? Can I opt out?", "EPS", "When does Employee get Pension?", "Pensionable Service",
                "Pensionable Salary", "How to calculate monthly pension?", "Monthly Pension Limits",
                "EPS Withdrawal Rules", "Nomination"};
        int[] array2 = new int[]{R.string.text_epf_info_whatIsEPF, R.string.text_epf_info_whenEPFStarted,
                R.string.text_epf_info_objectivesOfEPF, R.string.text_epf_info_howDoesEPFWork,
                R.string.text_epf_info_featuresOfEPF, R.string.text_epf_info_incomeTaxBenefits,
                R.string.text_epf_info_taxMethodForExcessContributions, R.string.text_epf_info_whatIsSalaryForEPF,
                R.string.text_epf_info_epfo, R.string.text_epf_info_epfComponents,
                R.string.text_epf_info_epfContributionLimits, R.string.text_epf_info_epfAccount,
                R.string.text_epf_info_epsAccount, R.string.text_epf_info_edlisAccount,
                R.string.text_epf_info_epfAccountAdminCharges, R.string.text_epf_info_epfInterestRate,
                R.string.text_epf_info_epfInterest, R.string.text_epf_info_epfCompoundingFrequency,
                R.string.text_epf_info_vpf, R.string.text_epf_info_retirementAge,
                R.string.text_epf_info_inactiveEPFAccounts, R.string.text_epf_info_uan,
                R.string.text_epf_info_howToCheckEPFBalance, R.string.text_epf_info_partialWithdrawalRules,
                R.string.text_epf_info_fullWithdrawalRules, R.string.text_epf_info_deathBenefits,
                R.string.text_epf_info_withdrawalProcess, R.string.text_epf_info_jobChange,
                R.string.text_epf_info_epfMandatory, R.string.text_epf_info_eps,
                R.string.text_epf_info_whenEmployeeGetPension, R.string.text_epf_info_pensionableService,
                R.string.text_epf_info_pensionableSalary, R.string.text_epf_info_calculateMonthlyPension,
                R.string.text_epf_info_minMaxMonthlyPension, R.string.text_epf_info_epsWithdrawalRules,
                R.string.text_epf_info_nomination};
        // The title entry goes first, so the adapter receives 38 items: the title followed by 37
        // question entries.
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.text_epf_info_title);
        arrayList.add(textHolder);
        // One info entry per question, with its HTML answer text
        for (int i = 0; i < array1.length; i++) {
            String st = array1[i];
            // Answer strings are HTML and are converted to styled Spanned text before being placed
            // in the entry.
            Spanned spanned = Html.fromHtml(getString(array2[i]));
            ContentItem contentItem = new ContentItem(11);
            contentItem.text = spanned;
            Config config = new Config();
            config.title = st;
            config.content = contentItem;
            arrayList.add(config);
        }
        infoAdapter = new SectionAdapter(0, arrayList);
        infoRecyclerView = findViewById(R.id.tabEPFInfo);
        // Vertical list with item animations turned off; setHasFixedSize tells RecyclerView that
        // adapter changes do not alter the list's own size.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        infoRecyclerView.setLayoutManager(llm);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);
        // Empty model objects kept on the activity; calculate does not read them.
        epfInput = new Report();
        vpfInput = new Refinance();
        epfResults = new Interest();
        // Listeners are attached only after every view they might touch has been looked up; each
        // is given this activity.
        modeChipGroup.setOnCheckedChangeListener(new UiEventHandler(18, this));
        reportTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 2));
        graphChipGroup.setOnCheckedChangeListener(new ContentItem(19, this));
        // Clears the inputs of whichever mode chip starts checked.
        resetInputs();
        // Set only after the screen is fully built.
        globalApplication.adsInitialized = true;
    }

    // Validates the inputs of the selected mode (EPF or VPF) and starts the report task
    public static void calculate(EPFActivity activity) {
        // Results from any previous run are cleared and the keyboard hidden before validation, so
        // even a failed validation leaves the result views empty.
        activity.clearResults();
        BigDecimal bigDecZero = BigDecimal.ZERO;
        // EPF mode. Fields are checked top to bottom, and the first failure sets an error on that
        // field and returns, so at most one error shows per tap and no task starts.
        if (activity.epfModeChip.isChecked()) {
            int basicDaIncreaseTypeSpinnerId = activity.basicDaIncreaseTypeSpinner.getSelectedItemPosition();
            int contributionLimitSpinnerId = activity.contributionLimitSpinner.getSelectedItemPosition();
            // -1 marks text that did not parse: if parseInt throws, the value stays -1 and the
            // error shows. An entered -1 is rejected the same way, while other values, including
            // 0, pass.
            int currentAge = -1;
            String currentAgeString = activity.ageInput.getText().toString();
            String currentPFBalanceString = activity.pfBalanceInput.getText().toString();
            String currentEPSBalanceString = activity.epsBalanceInput.getText().toString();
            String basicDaString = activity.basicDaInput.getText().toString();
            String basicDaIncreaseString = activity.basicDaIncreaseInput.getText().toString();
            String interestRateString = activity.interestRateInput.getText().toString();
            String retirementAgeString = activity.retirementAgeInput.getText().toString();
            BigDecimal currentPFBalance = bigDecZero, currentEPSBalance = bigDecZero, basicDa = bigDecZero,
                    basicDaIncrease = bigDecZero, interestRate = bigDecZero;
            int retirementAge = -1;
            if (currentAgeString.isEmpty()) {
                activity.ageInput.setError("Enter your Age");
                return;
            } else {
                try {
                    currentAge = Integer.parseInt(currentAgeString);
                } catch (NumberFormatException ignored) {}

                if (currentAge == -1) {
                    activity.ageInput.setError("Enter your Age");
                    return;
                }
            }
            // Optional balance: blank becomes "0.00", and if DecimalParser returns null the
            // balance stays at zero with no error shown, so "abc" runs as a zero balance.
            currentPFBalanceString = currentPFBalanceString.isEmpty() ? "0.00" : currentPFBalanceString;
            BigDecimal bd = DecimalParser.parse(currentPFBalanceString);
            if (bd != null) {
                currentPFBalance = bd;
            }
            currentEPSBalanceString = currentEPSBalanceString.isEmpty() ? "0.00" : currentEPSBalanceString;
            bd = DecimalParser.parse(currentEPSBalanceString);
            if (bd != null) {
                currentEPSBalance = bd;
            }
            // Required: blank and unparseable text both show the same error.
            if (basicDaString.isEmpty()) {
                activity.basicDaInput.setError("Enter Your Monthly Basic Pay + DA");
                return;
            } else {
                bd = DecimalParser.parse(basicDaString);
                if (bd == null) {
                    activity.basicDaInput.setError("Enter Your Monthly Basic Pay + DA");
                    return;
                }
                basicDa = bd;
            }
            // The yearly increase is optional like the balances, so blank or unparseable text
            // means 0.
            basicDaIncreaseString = basicDaIncreaseString.isEmpty() ? "0.00" : basicDaIncreaseString;
            bd = DecimalParser.parse(basicDaIncreaseString);
            if (bd != null) {
                basicDaIncrease = bd;
            }
            if (interestRateString.isEmpty()) {
                activity.interestRateInput.setError("Enter Annual Interest Rate (%)");
                return;
            } else {
                bd = DecimalParser.parse(interestRateString);
                if (bd == null) {
                    activity.interestRateInput.setError("Enter Annual Interest Rate (%)");
                    return;
                }
                interestRate = bd;
            }
            // Same -1 marker as the current age.
            if (retirementAgeString.isEmpty()) {
                activity.retirementAgeInput.setError("Enter your Retirement Age");
                return;
            } else {
                try {
                    retirementAge = Integer.parseInt(retirementAgeString);
                } catch (NumberFormatException ignored) {}

                if (retirementAge == -1) {
                    activity.retirementAgeInput.setError("Enter your Retirement Age");
                    return;
                }
            }
            // Validation passed: the run and reset buttons, report spinner and graph chips are
            // disabled before the task starts, and nothing in this method enables them again.
            activity.calculateButton.setEnabled(false);
            activity.resetButton.setEnabled(false);
            activity.reportTypeSpinner.setEnabled(false);
            activity.percentageChip.setEnabled(false);
            activity.trendChip.setEnabled(false);
            // The Report carries only these inputs, with the two spinner positions as integer
            // codes.
            Report epf = new Report();
            epf.currentAge = currentAge;
            epf.currentBalance = currentPFBalance;
            epf.currentPensionBalance = currentEPSBalance;
            epf.monthlySalary = basicDa;
            epf.salaryIncrement = basicDaIncrease;
            epf.incrementType = basicDaIncreaseTypeSpinnerId;
            epf.interestRate = interestRate;
            epf.retirementAge = retirementAge;
            epf.wageCeilingOption = contributionLimitSpinnerId;
            // The task gets this activity through its public field before execute. The EPF branch
            // passes 4 to the constructor and the VPF branch 8, each wrapping its model in a
            // one-element array.
            EpfReportTask reportTask = new EpfReportTask(4);
            reportTask.activity = activity;
            reportTask.execute(new Report[]{epf});

        } else if (activity.vpfModeChip.isChecked()) {
            // VPF mode repeats the EPF checks in the same order and adds the VPF percentage and
            // start age.
            int basicDaIncreaseTypeSpinnerId = activity.basicDaIncreaseTypeSpinner.getSelectedItemPosition();
            int contributionLimitSpinnerId = activity.contributionLimitSpinner.getSelectedItemPosition();
            int currentAge = -1, vpfStartAge = -1, retirementAge = -1;
            String currentAgeString = activity.ageInput.getText().toString();
            String currentPFBalanceString = activity.pfBalanceInput.getText().toString();
            String currentEPSBalanceString = activity.epsBalanceInput.getText().toString();
            String basicDaString = activity.basicDaInput.getText().toString();
            String basicDaIncreaseString = activity.basicDaIncreaseInput.getText().toString();
            String vpfStartAgeString = activity.vpfStartAgeInput.getText().toString();
            String vpfPercentageString = activity.vpfPercentageInput.getText().toString();
            String interestRateString = activity.interestRateInput.getText().toString();
            String retirementAgeString = activity.retirementAgeInput.getText().toString();
            BigDecimal currentPFBalance = bigDecZero, currentEPSBalance = bigDecZero, basicDa = bigDecZero,
                    basicDaIncrease = bigDecZero, vpfPercentage = bigDecZero, interestRate = bigDecZero;
            if (currentAgeString.isEmpty()) {
                activity.ageInput.setError("Enter your Age");
                return;
            } else {
                try {
                    currentAge = Integer.parseInt(currentAgeString);
                } catch (NumberFormatException ignored) {}

                if (currentAge == -1) {
                    activity.ageInput.setError("Enter your Age");
                    return;
                }
            }
            currentPFBalanceString = currentPFBalanceString.isEmpty() ? "0.00" : currentPFBalanceString;
            BigDecimal bd = DecimalParser.parse(currentPFBalanceString);
            if (bd != null) {
                currentPFBalance = bd;
            }
            currentEPSBalanceString = currentEPSBalanceString.isEmpty() ? "0.00" : currentEPSBalanceString;
            bd = DecimalParser.parse(currentEPSBalanceString);
            if (bd != null) {
                currentEPSBalance = bd;
            }
            if (basicDaString.isEmpty()) {
                activity.basicDaInput.setError("Enter Your Monthly Basic Pay + DA");
                return;
            } else {
                bd = DecimalParser.parse(basicDaString);
                if (bd == null) {
                    activity.basicDaInput.setError("Enter Your Monthly Basic Pay + DA");
                    return;
                }
                basicDa = bd;
            }
            basicDaIncreaseString = basicDaIncreaseString.isEmpty() ? "0.00" : basicDaIncreaseString;
            bd = DecimalParser.parse(basicDaIncreaseString);
            if (bd != null) {
                basicDaIncrease = bd;
            }
            // Required, unlike the balances and the yearly increase.
            if (vpfPercentageString.isEmpty()) {
                activity.vpfPercentageInput.setError("Enter VPF Contribution Percentage");
                return;
            } else {
                bd = DecimalParser.parse(vpfPercentageString);
                if (bd == null) {
                    activity.vpfPercentageInput.setError("Enter VPF Contribution Percentage");
                    return;
                } else if (bd.compareTo(CalculatorDefaults.unitAmount) == -1) {
                    activity.vpfPercentageInput.setError("VPF contribution percentage should be at least 1%");
                    return;
                } else if (bd.compareTo(CalculatorDefaults.fixedFee) == 1) {
                    activity.vpfPercentageInput.setError("VPF contribution percentage should not exceed 88%");
                    return;
                }
                vpfPercentage = bd;
            }
            if (interestRateString.isEmpty()) {
                activity.interestRateInput.setError("Enter Annual Interest Rate (%)");
                return;
            } else {
                bd = DecimalParser.parse(interestRateString);
                if (bd == null) {
                    activity.interestRateInput.setError("Enter Annual Interest Rate (%)");
                    return;
                }
                interestRate = bd;
            }
            if (retirementAgeString.isEmpty()) {
                activity.retirementAgeInput.setError("Enter your Retirement Age");
                return;
            } else {
                try {
                    retirementAge = Integer.parseInt(retirementAgeString);
                } catch (NumberFormatException ignored) {}

                if (retirementAge == -1) {
                    activity.retirementAgeInput.setError("Enter your Retirement Age");
                    return;
                }
            }
            // Start age is checked last because it is compared with both currentAge and
            // retirementAge, which must already be parsed. It may equal either: with age 30 and
            // retirement 58, starts from 30 to 58 pass, while 29 and 59 fail.
            if (vpfStartAgeString.isEmpty()) {
                activity.vpfStartAgeInput.setError("Enter VPF contribution starting age");
                return;
            } else {
                try {
                    vpfStartAge = Integer.parseInt(vpfStartAgeString);
                } catch (NumberFormatException ignored) {}

                if (vpfStartAge == -1) {
                    activity.vpfStartAgeInput.setError("Enter VPF contribution starting age");
                    return;
                } else if (vpfStartAge < currentAge) {
                    activity.vpfStartAgeInput.setError("VPF contribution starting age should be equal to or more " +
                            "than your age");
                    return;
                } else if (vpfStartAge > retirementAge) {
                    activity.vpfStartAgeInput.setError("VPF contribution starting age should be less than the " +
                            "retirement age");
                    return;
                }
            }
            // Same control lockout as the EPF branch.
            activity.calculateButton.setEnabled(false);
            activity.resetButton.setEnabled(false);
            activity.reportTypeSpinner.setEnabled(false);
            activity.percentageChip.setEnabled(false);
            activity.trendChip.setEnabled(false);
            // Refinance holds the EPF inputs plus vpfStartAge and vpfRate.
            Refinance vpf = new Refinance();
            vpf.currentAge = currentAge;
            vpf.currentBalance = currentPFBalance;
            vpf.currentPensionBalance = currentEPSBalance;
            vpf.monthlySalary = basicDa;
            vpf.salaryIncrement = basicDaIncrease;
            vpf.incrementType = basicDaIncreaseTypeSpinnerId;
            vpf.vpfStartAge = vpfStartAge;
            vpf.vpfRate = vpfPercentage;
            vpf.interestRate = interestRate;
            vpf.retirementAge = retirementAge;
            vpf.wageCeilingOption = contributionLimitSpinnerId;
            EpfReportTask reportTask = new EpfReportTask(8);
            reportTask.activity = activity;
            reportTask.execute(new Refinance[]{vpf});
        }
    }

    /**
     * Wipes every output view so a new run starts from nothing. It hides the keyboard using
     * ageInput's window token, empties the results, report and graph containers and the six
     * tables, returns the report spinner to its first entry and re-checks the percentage chip.
     * Those two selection changes can fire the listeners attached in onCreate.
     */
    public final void clearResults() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ageInput.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        reportTypeSpinner.setSelection(0);
        reportTable1.removeAllViews();
        reportTable2.removeAllViews();
        reportTable3.removeAllViews();
        reportTable4.removeAllViews();
        reportTable5.removeAllViews();
        reportTable6.removeAllViews();
        graphLayout.removeAllViews();
        percentageChip.setChecked(true);
        percentageGraphLayout.removeAllViews();
        trendGraphLayout.removeAllViews();
    }


    /**
     * Blanks the inputs of the checked mode, clears their error markers and returns both input
     * spinners to position 0. The EPF branch leaves the two VPF fields as they are, and neither
     * branch touches the pension tab fields or any results. With no mode chip checked it changes
     * nothing.
     */
    public final void resetInputs() {
        if (epfModeChip.isChecked()) {
            ageInput.setText("");
            ageInput.setError(null);
            pfBalanceInput.setText("");
            pfBalanceInput.setError(null);
            epsBalanceInput.setText("");
            epsBalanceInput.setError(null);
            basicDaInput.setText("");
            basicDaInput.setError(null);
            basicDaIncreaseInput.setText("");
            basicDaIncreaseInput.setError(null);
            basicDaIncreaseTypeSpinner.setSelection(0);
            interestRateInput.setText("");
            interestRateInput.setError(null);
            retirementAgeInput.setText("");
            retirementAgeInput.setError(null);
            contributionLimitSpinner.setSelection(0);
        } else if (vpfModeChip.isChecked()) {
            ageInput.setText("");
            ageInput.setError(null);
            pfBalanceInput.setText("");
            pfBalanceInput.setError(null);
            epsBalanceInput.setText("");
            epsBalanceInput.setError(null);
            basicDaInput.setText("");
            basicDaInput.setError(null);
            basicDaIncreaseInput.setText("");
            basicDaIncreaseInput.setError(null);
            basicDaIncreaseTypeSpinner.setSelection(0);
            // VPF mode also clears the VPF start age and percentage.
            vpfStartAgeInput.setText("");
            vpfStartAgeInput.setError(null);
            vpfPercentageInput.setText("");
            vpfPercentageInput.setError(null);
            interestRateInput.setText("");
            interestRateInput.setError(null);
            retirementAgeInput.setText("");
            retirementAgeInput.setError(null);
            contributionLimitSpinner.setSelection(0);
        }
    }
}
