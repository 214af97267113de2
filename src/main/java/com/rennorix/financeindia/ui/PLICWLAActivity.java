/*
 * Drives the CWLA policy calculator screen. It has four tabs (input, report, graph, info) and
 * inputs for entry age, conversion option, term and sum assured. The term spinner starts empty.
 * populateCwlaTenures fills it from AgeRateTableA.rateRows for a given age and option and also
 * sets the caption above it. The age and conversion spinners share PLICWLAItemSelectedListener,
 * set apart by the values 0 and 1. The buttons and chip groups hand control to their own listener
 * objects built with this activity, and resetForm empties whatever output those listeners
 * produced.
 */
package com.rennorix.financeindia.ui;

import app.finance.AgeRateTableA;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.PeriodTotals;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PliCwlaClickListener;
import app.listeners.PLICWLAItemSelectedListener;

import app.listeners2.UiEventHandler;

import content.ContentItem;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import java.util.ArrayList;
import java.util.List;

public class PLICWLAActivity extends BaseActivity {

    public ViewPager viewPager;
    public Spinner ageSpinner;
    public EditText sumAssuredInput;
    public Spinner convertToEaSpinner;
    /**
     * Caption whose text populateCwlaTenures switches between the two term-description strings.
     */
    public TextView availableTermText;
    /**
     * Has no adapter until populateCwlaTenures is called, since onCreate never fills it.
     */
    public Spinner termSpinner;
    public MaterialButton resetButton, calculateButton;
    public LinearLayout resultsLayout;

    public ChipGroup reportChipGroup;
    public Chip reportYearChip, reportMonthChip;
    public LinearLayout reportLayout;
    /**
     * Built in code in onCreate with no parent, and cleared by resetForm separately from
     * reportLayout.
     */
    public TableLayout yearlyReportTable, monthlyReportTable;
    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip, graphTrendChip;
    public LinearLayout graphLayout, percentageGraphLayout, trendGraphLayout;
    public RecyclerView infoRecycler;
    public SectionAdapter infoAdapter;

    /**
     * Created in onCreate before any listener is attached, so listeners reading it through the
     * activity find it set.
     */
    public PeriodTotals periodTotals;

    public final static int DEFAULT_SELECTION = 0;

    /**
     * Populates the term spinner with available policy terms based on entry age and the conversion option.
     */
    public static void populateCwlaTenures(PLICWLAActivity plicwlaActivity, int ageIndex, int i) {
        // The value is compared as text with column 0 exactly as given, so 25 matches only rows
        // whose column 0 is "25"; String.equals means differently formatted entries never match.
        String age = String.valueOf(ageIndex);

        // Terms keep the table's row order and any duplicates, and if no row matches the spinner
        // gets an empty adapter.
        List<String> terms = new ArrayList<>();
        for (String[] data : AgeRateTableA.rateRows) {
            String rowAge = data[0];
            String maturityAge = data[1];
            if (rowAge.equals(age)) {
                // For a row with column 0 "25", column 1 "60" and column 3 "35", ageIndex 25
                // yields "35 years" when i is 0 and nothing when i is 1. Any i other than 0 or 1
                // adds no terms, and column 2 is never read here.
                if (i == 0) {
                    if (maturityAge.equals("60")) {
                        terms.add((data[3] + " years"));
                    }
                }
                else if (i == 1) {
                    if (!maturityAge.equals("60")) {
                        terms.add((data[3] + " years"));
                    }
                }
            }
        }

        // A fresh adapter replaces the old one on each call, so the earlier chosen term is dropped
        // and the spinner shows its first item.
        ArrayAdapter<String> termAdapter = new ArrayAdapter<>(plicwlaActivity, android.R.layout.simple_spinner_dropdown_item, terms);
        plicwlaActivity.termSpinner.setAdapter(termAdapter);

        // For any i other than 0 or 1 the caption keeps whatever text it had.
        if (i == 0) {
            plicwlaActivity.availableTermText.setText(plicwlaActivity.getText(R.string.text_pli_cwla_term_wla));
        }
        else if (i == 1) {
            plicwlaActivity.availableTermText.setText(plicwlaActivity.getText(R.string.text_pli_cwla_term_ea));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pli_cwla);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        final int[] tabLayoutIds = {
                R.id.tabPLICWLAInput,
                R.id.tabPLICWLAReport,
                R.id.tabPLICWLAGraph,
                R.id.tabPLICWLAInfo
        };

        setupToolbar(findViewById(R.id.toolbar));

        viewPager = findViewById(R.id.viewpager);
        // With four tabs, a limit of 3 keeps every page alive around the current one, so views
        // held in the fields are not destroyed while swiping.
        viewPager.setOffscreenPageLimit(3);
        TabContent adapter = new TabContent(AgeRateTableA.sectionNames, tabLayoutIds);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);
        convertToEaSpinner = findViewById(R.id.spinnerConvertToEAPolicy);
        availableTermText = findViewById(R.id.textAvailableTerm);
        termSpinner = findViewById(R.id.spinnerTerm);

        List<String> ages = new ArrayList<>();
        // Entry ages 19 to 50 inclusive give 32 entries, so position p stands for age 19 + p;
        // position 0 is "19 years".
        for (int i = 19; i <= 50; i++) {
            ages.add(i + " years");
        }
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ages);
        ageSpinner.setAdapter(ageAdapter);

        resetButton = findViewById(R.id.buttonReset);
        // Both buttons share PliCwlaClickListener, and the second argument (0 for reset, 1 for
        // calculate) is the only difference between them.
        resetButton.setOnClickListener(new PliCwlaClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new PliCwlaClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // One params object is shared by both report tables, so a later change to it affects both.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;

        yearlyReportTable = new TableLayout(this);
        yearlyReportTable.setLayoutParams(params);
        yearlyReportTable.setStretchAllColumns(true);
        monthlyReportTable = new TableLayout(this);
        monthlyReportTable.setLayoutParams(params);
        monthlyReportTable.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        percentageGraphLayout = new LinearLayout(this);
        percentageGraphLayout.setLayoutParams(parms);
        percentageGraphLayout.setOrientation(LinearLayout.VERTICAL);
        // trendGraphLayout is passed with VERTICAL, and the list that comes back is reused below
        // as the info tab's item list.
        trendGraphLayout = new LinearLayout(this);
        trendGraphLayout.setLayoutParams(parms);
        ArrayList<Object> items = TableViews.setOrientationAndNewList(trendGraphLayout, LinearLayout.VERTICAL);

        // Titles pair with infoTexts by index, and the loop runs to infoNumbers.length, so
        // infoTexts needs at least as many entries or the array read throws.
        String[] infoNumbers = {
                "What is CWLA?",
                "Age of Entry",
                "Policy Term",
                "Sum Assured Amount",
                "Bonus Rate",
                "Maturity Benefit",
                "Death Benefit",
                "Medical Test",
                "Loan Facility",
                "Surrender Policy"
        };
        int[] infoTexts = {
                R.string.text_pli_cwla_info_intro,
                R.string.text_pli_cwla_info_entry_age,
                R.string.text_pli_cwla_info_term,
                R.string.text_pli_cwla_info_sum_assured,
                R.string.text_pli_cwla_info_bonus,
                R.string.text_pli_cwla_info_maturity_benefit,
                R.string.text_pli_cwla_info_death_benefit,
                R.string.text_pli_cwla_info_medical_test,
                R.string.text_pli_cwla_info_loan,
                R.string.text_pli_cwla_info_surrender
        };

        // The heading goes first and is followed by one Envelope per topic, giving 11 items for
        // the 10 topics.
        TextHolder heading = new TextHolder();
        heading.text = getString(R.string.text_pli_cwla_info_title);
        items.add(heading);
        for (int i = 0; i < infoNumbers.length; i++) {
            Label2 label = new Label2();
            label.text = getString(infoTexts[i]);
            Envelope envelope = new Envelope();
            envelope.title = infoNumbers[i];
            envelope.label = label;
            items.add(envelope);
        }
        infoAdapter = new SectionAdapter(1, items);

        // The info tab's container is itself the RecyclerView, so the pager tab and the list are
        // one view.
        infoRecycler = findViewById(R.id.tabPLICWLAInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecycler.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecycler);
        infoRecycler.setAdapter(infoAdapter);
        infoRecycler.setHasFixedSize(true);

        periodTotals = new PeriodTotals();

        // DEFAULT_SELECTION and DEFAULT_SELECTION + 1 (0 and 1) are the only difference between
        // the two listener instances; the term spinner and the sum field get no listener here.
        ageSpinner.setOnItemSelectedListener(new PLICWLAItemSelectedListener(this,DEFAULT_SELECTION));
        convertToEaSpinner.setOnItemSelectedListener(new PLICWLAItemSelectedListener(this,DEFAULT_SELECTION + 1));
        reportChipGroup.setOnCheckedChangeListener(new UiEventHandler(22, this));
        graphChipGroup.setOnCheckedChangeListener(new ContentItem(23, this));
    }

    /**
     * Hides the keyboard and clears the result, report and graph sections.
     */
    public final void resetForm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the sum field's window token, and flag 0 hides it however
        // it was shown; the inputs themselves keep their values.
        imm.hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        reportYearChip.setChecked(true);
        // Detaching views from reportLayout leaves their rows in place, so the code-built tables
        // are emptied here on their own.
        yearlyReportTable.removeAllViews();
        monthlyReportTable.removeAllViews();
        graphLayout.removeAllViews();
        graphPercentageChip.setChecked(true);
        // The code-built graph containers are emptied for the same reason as the tables.
        percentageGraphLayout.removeAllViews();
        trendGraphLayout.removeAllViews();
    }

}
