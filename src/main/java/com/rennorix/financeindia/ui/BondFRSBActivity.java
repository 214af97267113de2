/*
 * Builds the FRSB bond screen: a toolbar, a five-page tab pager, deposit and rate inputs with
 * reset and calculate buttons, report and graph containers switched by chip groups, a static
 * information list, and an interest rate table. The setup follows the same steps as the 54EC
 * screen, plus a fifth page. onCreate turns the first header set of
 * TableHeaders.yearPeriodRateHeaders and each row of PeriodRateTable.periodRows into TableRows and
 * adds them to tableInterestRates. No calculation happens here; each button and chip group gets a
 * listener built with this activity and an int code. clearResults empties the result containers
 * and rechecks the year and percentage chips.
 */
package com.rennorix.financeindia.ui;

import app.finance.PeriodRateTable;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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

import app.report2.TableHeaders;
import app.report2.TableViews;

import app.model.TextHolder;
import app.model.AccountRecord;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.BondFrsbClickListener;

import app.listeners2.UiEventHandler;

import content.ContentItem;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * Extends AppCompatActivity directly. Its public fields are all assigned in onCreate, with the
 * report tables and graph layouts created in code and left detached.
 */
public class BondFRSBActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    public ViewPager viewPager;
    public EditText depositAmountInput, interestRateInput;
    public MaterialButton calculateButton, resetButton;
    public LinearLayout resultsLayout;
    public ChipGroup reportChipGroup;
    public Chip reportYearChip, reportMonthChip;
    public LinearLayout reportLayout;
    public TableLayout reportYearTable, reportMonthTable;
    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip, graphTrendChip;
    public LinearLayout graphLayout, graphPercentageLayout, graphTrendLayout;
    public SectionAdapter infoAdapter;
    public RecyclerView infoRecyclerView;
    /**
     * Found in the layout and filled once in onCreate; clearResults does not touch it, so the rate
     * table survives a reset.
     */
    public TableLayout interestRatesTable;
    public AccountRecord model;

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_bond_frsb);

        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_bonds));

        // Five page ids; the fifth, tabFRSBRates, is the page holding the rate table built below.
        int[] tabContentIdArray = {
                R.id.tabFRSBInput,
                R.id.tabFRSBReport,
                R.id.tabFRSBGraph,
                R.id.tabFRSBInfo,
                R.id.tabFRSBRates
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // With five pages, keeping four on each side of the current one means no page view is
        // destroyed when switching tabs from any position.
        viewPager.setOffscreenPageLimit(4);

        // Tab titles come from PeriodRateTable.sectionNames and are passed alongside the five page
        // ids.
        TabContent adapter = new TabContent(PeriodRateTable.sectionNames, tabContentIdArray);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        depositAmountInput = findViewById(R.id.editDepositAmount);

        interestRateInput = findViewById(R.id.editAnnualInterestRate);

        resetButton = findViewById(R.id.buttonReset);
        resetButton.setOnClickListener(new BondFrsbClickListener(this, DEFAULT_MODE));

        calculateButton = findViewById(R.id.buttonCalculate);
        // Both buttons use the same listener class; calculate is told apart by mode 1, reset by
        // mode 0.
        calculateButton.setOnClickListener(new BondFrsbClickListener(this, DEFAULT_MODE + 1));

        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);

        reportLayout = findViewById(R.id.layoutReport);

        // One LayoutParams instance, match-parent in both directions, is shared by the year and
        // month tables.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        tableLayoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;

        reportYearTable = new TableLayout(this);
        reportYearTable.setLayoutParams(tableLayoutParams);
        reportYearTable.setStretchAllColumns(true);

        reportMonthTable = new TableLayout(this);
        reportMonthTable.setLayoutParams(tableLayoutParams);
        reportMonthTable.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);

        graphLayout = findViewById(R.id.layoutGraph);

        // Full width with wrapped height, shared by the percentage and trend layouts.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        graphPercentageLayout = new LinearLayout(this);
        graphPercentageLayout.setLayoutParams(linearLayoutParams);
        graphPercentageLayout.setOrientation(LinearLayout.VERTICAL);

        graphTrendLayout = new LinearLayout(this);
        graphTrendLayout.setLayoutParams(linearLayoutParams);
        // The trend layout's orientation goes through TableViews, and the list returned by that
        // call is reused as the info list filled below.
        ArrayList bondFRSBInfoList = TableViews.setOrientationAndNewList(graphTrendLayout, LinearLayout.VERTICAL);

        // Nineteen titles paired by index with the ids below, e.g. i = 11 pairs "Interest Rate
        // (Coupon Rate) %" with frsb_info_interest_rate.
        String[] bondFRSBInfoTitlesArray = {
                "What is FRSB?",
                "History of FRSB",
                "How does FRSB work?",
                "Features",
                "Income Tax Benefits",
                "Who can Purchase this Bond?",
                "NRI",
                "Where can you Purchase the Bond?",
                "How do you Purchase the Bond?",
                "Deposit Limits",
                "Maturity Period",
                "Interest Rate (Coupon Rate) %",
                "Compounding Frequency",
                "Interest Credit Method",
                "Pre-Mature Closure",
                "What if You Die during the Term?",
                "Bond Transfer & Tradability",
                "Loan Facility",
                "Nomination"
        };

        // The trailing comma after the last id is legal Java and adds no element, so this array
        // also has nineteen entries.
        int[] bondFRSBInfoDescriptionIdArray = {
                R.string.frsb_info_what_is_frsb,
                R.string.frsb_info_history,
                R.string.frsb_info_how_it_works,
                R.string.frsb_info_features,
                R.string.frsb_info_tax_benefits,
                R.string.frsb_info_eligibility,
                R.string.frsb_info_nri,
                R.string.frsb_info_where_to_purchase,
                R.string.frsb_info_how_to_purchase,
                R.string.frsb_info_deposit_limit,
                R.string.frsb_info_maturity_period,
                R.string.frsb_info_interest_rate,
                R.string.frsb_info_compounding,
                R.string.frsb_info_interest_credit,
                R.string.frsb_info_pre_mature_closure,
                R.string.frsb_info_death,
                R.string.frsb_info_transfer_tradability,
                R.string.frsb_info_loan,
                R.string.frsb_info_nomination,
        };

        // The info list ends up with one TextHolder header followed by nineteen Envelopes, 20
        // items.
        TextHolder header = new TextHolder();
        header.text = getString(R.string.frsb_info_title);
        bondFRSBInfoList.add(header);

        // Bounded by the title count, so the id array must be at least as long or the lookup
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < bondFRSBInfoTitlesArray.length; ++i) {
            String title = bondFRSBInfoTitlesArray[i];
            String description = getString(bondFRSBInfoDescriptionIdArray[i]);
            Label2 label = new Label2();
            label.text = description;
            Envelope envelope = new Envelope();
            envelope.title = title;
            envelope.label = label;
            bondFRSBInfoList.add(envelope);
        }

        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, bondFRSBInfoList);

        // The fourth tab page is the RecyclerView itself.
        infoRecyclerView = findViewById(R.id.tabFRSBInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);

        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // The list never changes after this point, which is what fixed size relies on.
        infoRecyclerView.setHasFixedSize(true);

        interestRatesTable = findViewById(R.id.tableInterestRates);

        // The colors are read before any cell exists. Each setTextColor below runs after
        // setTextAppearance, so the color read here replaces any color the style sets.
        int presetValueTextColor = getResources().getColor(R.color.report_header_text_color);
        int headerTextColor = getResources().getColor(R.color.table_header_text_color);
        int cellTextColor = getResources().getColor(R.color.table_cell_text_color);
        int footerTextColor = getResources().getColor(R.color.table_footer_text_color);

        List<TableRow> interestRateRows = new ArrayList<>();
        // Only the first header set is used, and its length fixes the cell count of every row,
        // header and data alike.
        String[] interestRateHeaders = TableHeaders.yearPeriodRateHeaders[0];
        int interestRateColumnCount = interestRateHeaders.length;
        int rowMaxIndex = interestRateHeaders.length;

        TableRow interestRateRow = new TableRow(this);
        // One centered TextView per header text, all placed in a single header row.
        for (int index = 0; index < rowMaxIndex; ++index) {
            TextView textView = new TextView(this);
            String text = TableHeaders.yearPeriodRateHeaders[0][index];
            textView.setText(text);
            textView.setBackgroundResource(R.drawable.custom_table_header);
            textView.setGravity(Gravity.CENTER);
            textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            textView.setTextColor(headerTextColor);
            interestRateRow.addView(textView);
        }
        interestRateRows.add(interestRateRow);

        // The header row is not counted, so the first data row gets the odd-row drawable (1 % 2 =
        // 1), the second the even one (2 % 2 = 0), alternating from there.
        int rowNumber = 1;
        for (String[] data : PeriodRateTable.periodRows) {
            TableRow row = new TableRow(this);
            int backgroundResId = rowNumber++ % 2 == 0 ?
                    R.drawable.custom_table_even_row :
                    R.drawable.custom_table_odd_row;
            // Every data row gets exactly interestRateColumnCount styled cells. Only indexes 0 to
            // 2 receive text, so a column past the third would show empty. A data row with fewer
            // than three entries throws ArrayIndexOutOfBoundsException when a missing index is
            // read.
            for (int cellIndex = 0; cellIndex < interestRateColumnCount; ++cellIndex) {
                TextView textView = new TextView(this);
                textView.setBackgroundResource(backgroundResId);
                textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(cellTextColor);

                // Each handled column copies data[cellIndex] with left gravity.
                switch (cellIndex) {
                    case 0: {
                        textView.setGravity(Gravity.LEFT);
                        String text = data[0];
                        textView.setText(text);
                        break;
                    }
                    case 1: {
                        textView.setGravity(Gravity.LEFT);
                        String text = data[1];
                        textView.setText(text);
                        break;
                    }
                    case 2: {
                        textView.setGravity(Gravity.LEFT);
                        String text = data[2];
                        textView.setText(text);
                        break;
                    }
                }
                row.addView(textView);
            }
            interestRateRows.add(row);
        }

        // Rows are attached only once all are built: the header first, then data rows in
        // periodRows order.
        for (TableRow interestRateRow2 : interestRateRows)
            interestRatesTable.addView(interestRateRow2);

        // Starts as an empty AccountRecord; nothing here fills it.
        model = new AccountRecord();

        // The report and graph chip groups get separate listener classes, told apart by the codes
        // 17 and 18.
        reportChipGroup.setOnCheckedChangeListener(new UiEventHandler(17, this));

        graphChipGroup.setOnCheckedChangeListener(new ContentItem(18, this));

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Leaves interestRatesTable and the info list untouched; only the result containers and chip
     * selections are reset.
     */
    public final void clearResults() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The deposit field's window token identifies the window whose keyboard is hidden; any
        // view in that window would serve.
        imm.hideSoftInputFromWindow(depositAmountInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Checking the chip comes after reportLayout is emptied, so a listener reacting to it sees
        // an empty container.
        reportYearChip.setChecked(true);
        reportYearTable.removeAllViews();
        reportMonthTable.removeAllViews();
        graphLayout.removeAllViews();
        // graphLayout is emptied before this check, in the same order as the report chips above.
        graphPercentageChip.setChecked(true);
        graphPercentageLayout.removeAllViews();
        graphTrendLayout.removeAllViews();
    }
}
