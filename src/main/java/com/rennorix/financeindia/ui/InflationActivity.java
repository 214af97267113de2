/*
 * Builds and runs the inflation calculator screen. onCreate sets up a five-page ViewPager with
 * tabs and inflates one input layout that holds both the generic fields and the historic year
 * spinners. It also fills a static question-and-answer list and a table of yearly rates, and
 * connects the mode chips and the two buttons to listeners. The static calculate method clears
 * earlier output, validates the inputs of whichever chip is checked, and on success disables both
 * buttons and passes a filled request object, with a main-looper Handler, to a background task on
 * a single-thread executor. The public view fields are set once in onCreate and stay null until it
 * has run.
 */
package com.rennorix.financeindia.ui;

import app.finance.HistoricalRates;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.data.ReportData;

import app.model.InflationReport;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableHeaders;
import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.InflationReportTask;
import app.listeners.InflationClickListener;
import app.listeners.InflationGenericReportTask;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.listeners2.UiEventHandler;

import app.util.DecimalParser;

/** Screen implementing Inflation Calculator */
public class InflationActivity extends BaseActivity {
    public ViewPager viewPager;
    public ChipGroup chipGroup;
    public Chip chipGeneric;
    public Chip chipHistoric;
    public LinearLayout inputModeLayout;
    public EditText currentCostInput;
    public EditText inflationRateInput;
    public EditText termInput;
    public Spinner startYearSpinner;
    public EditText startCostInput;
    public Spinner endYearSpinner;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;
    public LinearLayout resultsLayout;
    public LinearLayout reportLayout;
    /**
     * Created in code in onCreate rather than found in the layout, and emptied by clearResults
     * before every calculation.
     */
    public TableLayout reportTable;
    public LinearLayout graphLayout;
    /**
     * Also created in code rather than looked up; clearResults empties it alongside graphLayout.
     */
    public LinearLayout graphContainer;
    public SectionAdapter infoAdapter;
    public RecyclerView infoList;
    public TableLayout ratesTable;
    /**
     * Used by resetInputs as the spinner position to return to; calculate maps position 0 to the
     * year 1958.
     */
    public static final int INITIAL_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inflation);

        FrameLayout frameLayout = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, frameLayout, getString(R.string.adaptive_banner_general));

        // Five page ids, in the order input, report, graph, info and rates, are handed to
        // TabContent together with HistoricalRates.tabNames.
        int[] tabLayouts = {R.id.tabInflationInput, R.id.tabInflationReport, R.id.tabInflationGraph, R.id.tabInflationInfo, R.id.tabInflationRates};
        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With five pages, a limit of 4 keeps every page alive while the user swipes, so the views
        // looked up below keep their state instead of being destroyed and rebuilt.
        viewPager.setOffscreenPageLimit(4);
        TabContent tabContentAdapter = new TabContent(HistoricalRates.tabNames, tabLayouts);
        viewPager.setAdapter(tabContentAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        chipGroup = findViewById(R.id.chipGroupInflation);
        chipGeneric = findViewById(R.id.chipGeneric);
        chipHistoric = findViewById(R.id.chipHistoric);
        inputModeLayout = findViewById(R.id.layoutInputModeSelector);

        LayoutInflater inflater = getLayoutInflater();
        // The parent is passed only to get proper layout params; attachToRoot is false, so the
        // view is added explicitly on the next line. Every input, including the historic spinners
        // and both buttons, is looked up from this view.
        View genericView = inflater.inflate(R.layout.layout_inflation_input_generic, inputModeLayout, false);
        inputModeLayout.addView(genericView);
        currentCostInput = genericView.findViewById(R.id.editCurrentCost);
        inflationRateInput = genericView.findViewById(R.id.editAnnualInflationRate);
        termInput = genericView.findViewById(R.id.editTermYears);
        startYearSpinner = genericView.findViewById(R.id.spinnerStartYear);
        startCostInput = genericView.findViewById(R.id.editCostStartYear);
        endYearSpinner = genericView.findViewById(R.id.spinnerEndYear);

        resetButton = genericView.findViewById(R.id.buttonReset);
        // Both buttons use the same listener class; only the int argument differs, 0 for reset and
        // 1 for calculate.
        resetButton.setOnClickListener(new InflationClickListener(this, 0));
        calculateButton = genericView.findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new InflationClickListener(this, 1));

        resultsLayout = findViewById(R.id.layoutResults);
        reportLayout = findViewById(R.id.layoutReport);
        reportTable = new TableLayout(this);
        TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams();
        // -1 is MATCH_PARENT, so the report table fills its parent in both directions.
        tableParams.width = -1;
        tableParams.height = -1;
        reportTable.setLayoutParams(tableParams);
        reportTable.setStretchAllColumns(true);
        graphLayout = findViewById(R.id.layoutGraph);
        graphContainer = new LinearLayout(this);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams graphParams = new LinearLayout.LayoutParams(-1, -2);
        graphContainer.setLayoutParams(graphParams);
        graphContainer.setOrientation(LinearLayout.VERTICAL);

        ArrayList<Object> infoItems = new ArrayList<>();
        // The questions and the string ids are parallel arrays. The loop runs over
        // infoQuestions.length, so infoStringIds must have at least as many entries or getString's
        // index lookup throws ArrayIndexOutOfBoundsException.
        String[] infoQuestions = { "What is inflation?", "What is purchasing power?", "What is Money Value?", "Is inflation good or bad?", "How does inflation affect your savings?", "How to beat inflation?", "Deflation" };
        int[] infoStringIds = { R.string.text_inflation_info_inflation, R.string.text_inflation_info_purchasing_power, R.string.text_inflation_info_money_value, R.string.text_inflation_info_good_bad, R.string.text_inflation_info_impact, R.string.text_inflation_info_beat_inflation, R.string.text_inflation_info_deflation };

        // The heading goes in first, so the list holds eight items: the heading at position 0,
        // then one Envelope per question.
        TextHolder inflationInfoHeading = new TextHolder();
        inflationInfoHeading.text = getString(R.string.text_inflation_info_title);
        infoItems.add(inflationInfoHeading);

        for (int i = 0; i < infoQuestions.length; ++i) {
            String questionText = infoQuestions[i];
            Label2 infoAnswerLabel = new Label2();

            String answerText = getString(infoStringIds[i]);
            infoAnswerLabel.text = answerText;

            Envelope infoItem = new Envelope();
            infoItem.title = questionText;
            infoItem.label = infoAnswerLabel;

            infoItems.add(infoItem);
        }

        infoAdapter = new SectionAdapter(1, infoItems);
        RecyclerView infoRecyclerView = findViewById(R.id.tabInflationInfo);
        infoList = infoRecyclerView;
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoList.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoList);
        infoList.setAdapter(infoAdapter);
        infoList.setHasFixedSize(true);

        ratesTable = findViewById(R.id.tableInflationRates);
        // Both colours are resolved once and reused for every header and data cell.
        int headerTextColor = getResources().getColor(R.color.table_header_text_color);
        int cellTextColor = getResources().getColor(R.color.table_cell_text_color);

        ArrayList<Object> tableRows = new ArrayList<>();
        // The column count comes from the first header row, and every data row below is given
        // exactly this many cells.
        int numberHeaders = TableHeaders.inflationRateHeaders[0].length;

        // Building Header Row
        TableRow headerRow = new TableRow(this);
        for(int headerCellIndex = 0; headerCellIndex < numberHeaders; headerCellIndex++) {
            String headerCellText = TableHeaders.inflationRateHeaders[0][headerCellIndex];
            TextView headerCellTextView = new TextView(this);
            headerCellTextView.setBackgroundResource(R.drawable.custom_table_header);
            // 17 is Gravity.CENTER, that is CENTER_HORIZONTAL (1) combined with CENTER_VERTICAL
            // (16).
            headerCellTextView.setGravity(17);
            headerCellTextView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            headerCellTextView.setTextColor(headerTextColor);
            headerCellTextView.setText(headerCellText);
            headerRow.addView(headerCellTextView);
        }
        tableRows.add(headerRow);

        // Counting starts at 1, so the first data row gets the odd-row background, the second the
        // even one, and so on. The header row is styled separately and is not counted.
        int rowIndex = 1;
        for (String[] dataRow : HistoricalRates.yearRates) {
            TableRow tableDataRow = new TableRow(this);
            int rowBackgroundResId = (rowIndex % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            for (int numberCellIndex = 0; numberCellIndex < numberHeaders; numberCellIndex++) {
                TextView cellTextView = new TextView(this);
                cellTextView.setBackgroundResource(rowBackgroundResId);
                cellTextView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
                cellTextView.setTextColor(cellTextColor);
                // Only columns 0 (year) and 1 (rate) receive text. If the header defines more
                // columns, the extra cells are added empty but still carry the row background.
                // Gravity 3 is Gravity.LEFT.
                if (numberCellIndex == 0) {
                    String yearCellText = dataRow[0];
                    cellTextView.setGravity(3);
                    cellTextView.setText(yearCellText);
                } else if (numberCellIndex == 1) {
                    String rateCellText = dataRow[1];
                    cellTextView.setGravity(3);
                    cellTextView.setText(rateCellText);
                }
                tableDataRow.addView(cellTextView);
            }
            tableRows.add(tableDataRow);
            ++rowIndex;
        }
        // Rows are added in list order, so the header row appears above the data rows.
        for(Object row : tableRows) {
            ratesTable.addView((TableRow) row);
        }

        chipGroup.setOnCheckedChangeListener(new UiEventHandler(19, this));

        GlobalApplication clsApp = (GlobalApplication) getApplication();
        // The flag is set only after the whole screen has been built.
        clsApp.adsInitialized = true;
    }

    /**
     * Hides the soft keyboard and empties every result container. Any view in the window supplies
     * the same token, so currentCostInput works even in historic mode. calculate calls this first,
     * so output from an earlier run disappears even when the new input fails validation.
     */
    public final void clearResults() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(currentCostInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();

        reportLayout.removeAllViews();
        reportTable.removeAllViews();

        graphLayout.removeAllViews();
        graphContainer.removeAllViews();
    }

    /**
     * Only the fields of the checked mode are touched; if neither chip is checked, nothing
     * changes. Error markers are cleared along with the text so old messages do not linger.
     */
    public final void resetInputs() {
        if(chipGeneric.isChecked()) {
            currentCostInput.setText("");
            currentCostInput.setError(null);
            inflationRateInput.setText("");
            inflationRateInput.setError(null);
            termInput.setText("");
            termInput.setError(null);
        }
        else if(chipHistoric.isChecked()) {
            // Position INITIAL_MODE (0) corresponds to the start year 1958 in calculate.
            startYearSpinner.setSelection(INITIAL_MODE);
            startCostInput.setText("");
            startCostInput.setError(null);
            endYearSpinner.setSelection(INITIAL_MODE);
        }
    }

    /**
     * Static entry point that receives the activity explicitly. It validates the checked mode's
     * inputs in a fixed order and starts one background report task only if every check passes.
     */
    public static void calculate(InflationActivity inflationActivity) {
        inflationActivity.clearResults();
        boolean inputCorrect = true;

        // Cost is validated first, the rate only if the cost passes, and the term only if the rate
        // passes, so at most one field shows an error per run.
        if (inflationActivity.chipGeneric.isChecked()) {
            String errorString;
            int currentTermYear;
            BigDecimal currenConfirmedBigDecimalCost = BigDecimal.ZERO;
            EditText localcurrentCostInput = inflationActivity.currentCostInput;
            EditText localInflationRateInput = inflationActivity.inflationRateInput;
            EditText localTermInput = inflationActivity.termInput;

            String currentCostStr = localcurrentCostInput.getText().toString();
            String localInflationStr = localInflationRateInput.getText().toString();
            String termYearsStr = localTermInput.getText().toString();

            // An empty field and unparsable text produce the same message.
            if (currentCostStr.isEmpty()) {
                inputCorrect = false;
                errorString = "Enter the current cost";
            }
            else {
                BigDecimal confirmedBigDecimalCost = DecimalParser.parse(currentCostStr);
                if (confirmedBigDecimalCost == null) {
                    inputCorrect = false;
                    errorString = "Enter the current cost";
                }
                else if (confirmedBigDecimalCost.compareTo(HistoricalRates.zeroAmount) == 0) {
                    inputCorrect = false;
                    errorString = "Current cost should not be Zero";
                }
                else if (confirmedBigDecimalCost.compareTo(HistoricalRates.maxAmount) == 1) {
                    inputCorrect = false;
                    errorString = "Current cost should not exceed Rs.9,99,99,99,999.00";
                }
                else {
                    currenConfirmedBigDecimalCost = confirmedBigDecimalCost;
                    errorString = "";
                }
            }

            if (!inputCorrect) {
                localcurrentCostInput.setError(errorString);
            }
            else {
                BigDecimal localInflationBigDecimal = BigDecimal.ZERO;

                if (localInflationStr.isEmpty()) {
                    inputCorrect = false;
                    errorString = "Enter the Annual Inflation Rate (%)";
                }
                else {
                    BigDecimal confirmedLocalInflationRate = DecimalParser.parse(localInflationStr);
                    if (confirmedLocalInflationRate == null) {
                        inputCorrect = false;
                        errorString = "Enter the Annual Inflation Rate (%)";
                    }
                    else if (confirmedLocalInflationRate.compareTo(HistoricalRates.floorAmount) == 0) {
                        inputCorrect = false;
                        errorString = "Annual Inflation Rate should not be Zero %";
                    }
                    else if (confirmedLocalInflationRate.compareTo(HistoricalRates.percentScale) == 1) {
                        errorString = "Annual Inflation Rate should not exceed 100%";
                        inputCorrect = false;
                    }
                    else {
                        localInflationBigDecimal = confirmedLocalInflationRate;
                        errorString = "";
                    }
                }
                if (!inputCorrect) {
                    localInflationRateInput.setError(errorString);
                }
                else {
                    if (termYearsStr.isEmpty()) {
                        inputCorrect = false;
                        errorString = "Enter the Term";
                        currentTermYear = 0;
                    }
                    else {
                        // -1 marks a failed parse. Integer.parseInt throws NumberFormatException
                        // for non-digits, for decimals such as "2.5" and for values beyond int
                        // range such as "3000000000", and in each case -1 is kept. A typed "-1"
                        // also lands in the first branch and gets "Enter the Term" rather than the
                        // at-least-one-year message.
                        currentTermYear = -1;

                        try {
                            currentTermYear = Integer.parseInt(termYearsStr);
                        } catch (NumberFormatException ignored) {

                        }

                        if (currentTermYear == -1) {
                            inputCorrect = false;
                            errorString = "Enter the Term";
                        }
                        else if (currentTermYear <= 0) {
                            inputCorrect = false;
                            errorString = "Term should be atleast 1 year";
                        }
                        else if (currentTermYear > 100) {
                            inputCorrect = false;
                            errorString = "Term should not exceed 100 years";
                        } else {
                            errorString = "";
                        }
                    }
                    if (!inputCorrect) {
                        localTermInput.setError(errorString);
                    }

                    if (inputCorrect) {
                        // Disabled buttons ignore taps, so no second calculation or reset can
                        // start while this one is queued. Nothing in this method turns them back
                        // on.
                        inflationActivity.calculateButton.setEnabled(false);
                        inflationActivity.resetButton.setEnabled(false);

                        // Every field is first given a zero or empty default, and then only
                        // currentCost, inflationRate and years are overwritten with the validated
                        // inputs.
                        InflationReport inputParameters = new InflationReport();
                        BigDecimal zeroAmount = BigDecimal.ZERO;
                        inputParameters.currentCost = zeroAmount;
                        inputParameters.inflationRate = zeroAmount;
                        inputParameters.years = 0;
                        inputParameters.futureCost = zeroAmount;
                        inputParameters.totalIncrease = zeroAmount;
                        inputParameters.summary = "";
                        inputParameters.rows = new ArrayList();

                        inputParameters.currentCost = currenConfirmedBigDecimalCost;
                        inputParameters.inflationRate = localInflationBigDecimal;
                        inputParameters.years = currentTermYear;

                        // Each calculation gets its own single-thread executor. Calling shutdown
                        // right after execute lets the queued task finish, refuses further tasks
                        // and lets the thread end, without blocking the UI thread.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        // A Handler bound to the main looper runs anything posted through it on
                        // the UI thread, where views may be changed.
                        Handler handler = new Handler(Looper.getMainLooper());
                        executor.execute(new InflationGenericReportTask(inflationActivity, inputParameters, handler, 0));
                        executor.shutdown();
                    }
                }
            }
        }
        else if (inflationActivity.chipHistoric.isChecked()) {
            // Both positions are read up front but are used only after the cost check passes.
            int firstSpinnerPosition = inflationActivity.startYearSpinner.getSelectedItemPosition();
            int secondSpinnerPosition = inflationActivity.endYearSpinner.getSelectedItemPosition();
            int startYear, endYear;
            BigDecimal currentBigDecimalStartYearCost = BigDecimal.ZERO;

            String startYearCostStr = inflationActivity.startCostInput.getText().toString();
            String nErrorString;
            // The start-year cost follows the same empty, parse, zero and maximum rules and
            // messages as the generic current cost.
            if (startYearCostStr.isEmpty()) {
                inputCorrect = false;
                nErrorString = "Enter the current cost";
            } else {
                BigDecimal confirmedBigDecimalStartYearCost = DecimalParser.parse(startYearCostStr);
                if (confirmedBigDecimalStartYearCost == null) {
                    inputCorrect = false;
                    nErrorString = "Enter the current cost";
                } else if (confirmedBigDecimalStartYearCost.compareTo(HistoricalRates.zeroAmount) == 0) {
                    nErrorString = "Current cost should not be Zero";
                    inputCorrect = false;
                } else if (confirmedBigDecimalStartYearCost.compareTo(HistoricalRates.maxAmount) == 1) {
                    nErrorString = "Current cost should not exceed Rs.9,99,99,99,999.00";
                    inputCorrect = false;
                } else {
                    currentBigDecimalStartYearCost = confirmedBigDecimalStartYearCost;
                    nErrorString = "";
                }
            }
            if (!inputCorrect) {
                inflationActivity.startCostInput.setError(nErrorString);
                // The zeros only satisfy definite assignment; they are never used, because
                // inputCorrect is already false.
                startYear = 0;
                endYear = 0;
            } else {
                // Both spinners share the same offset: position 0 gives 1958, position 10 gives
                // 1968. The check is therefore a comparison of positions, and equal years, such as
                // 2000 to 2000, are rejected. The error goes on startCostInput, since a Spinner
                // has no setError.
                startYear = firstSpinnerPosition + 1958;
                endYear = secondSpinnerPosition + 1958;
                if (endYear <= startYear) {
                    inflationActivity.startCostInput.setError("End year should be greater than Start year");
                    inputCorrect = false;
                }
            }
            if (inputCorrect) {
                // The buttons are disabled here too, for the historic task, in the same way as in
                // the generic branch.
                inflationActivity.calculateButton.setEnabled(false);
                inflationActivity.resetButton.setEnabled(false);

                // All fields start from zero or empty defaults; only startYear, initialCost and
                // endYear come from the input.
                ReportData params = new ReportData();
                BigDecimal zeroAmount2 = BigDecimal.ZERO;
                params.startYear = 0;
                params.initialCost = zeroAmount2;
                params.endYear = 0;
                params.finalCost = zeroAmount2;
                params.totalIncrease = zeroAmount2;
                params.message = "";
                params.orders = new ArrayList();

                params.startYear = startYear;
                params.initialCost = currentBigDecimalStartYearCost;
                params.endYear = endYear;

                // As in the generic branch, a fresh executor runs this single task and is shut
                // down at once, so its thread ends when the task finishes.
                ExecutorService executor2 = Executors.newSingleThreadExecutor();
                Handler handler2 = new Handler(Looper.getMainLooper());
                executor2.execute(new InflationReportTask(inflationActivity, params, handler2, 3));
                executor2.shutdown();
            }
        }
    }
}
