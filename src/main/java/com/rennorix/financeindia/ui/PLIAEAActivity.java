/*
 * Sets up a four-tab calculator screen (input, report, graph, info) for the AEA policy. onCreate
 * finds or builds every view once and stores it in a public field. The two report tables and two
 * graph containers are built in code rather than found in the layout. The info tab is filled from
 * two parallel arrays of topic titles and string resources. No calculation happens here: the
 * buttons, the age spinner and both chip groups hand control to listener objects that are given
 * this activity. resetForm empties the output containers those listeners fill and re-checks the
 * year and percentage chips.
 */
package com.rennorix.financeindia.ui;

import app.finance.SchemeConstants;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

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
import app.model.Scenario2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PLIAEAClickListener;
import app.listeners.SpinnerItemListener;

import app.listeners2.UiEventHandler;

import content.ContentItem;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import java.util.ArrayList;
import java.util.List;

public class PLIAEAActivity extends BaseActivity {

    public ViewPager viewPager;
    public Spinner ageSpinner;
    public EditText sumAssuredInput;
    public Spinner termSpinner;
    public MaterialButton resetButton, calculateButton;
    public LinearLayout resultsLayout;

    public ChipGroup reportChipGroup;
    public Chip reportYearChip, reportMonthChip;
    public LinearLayout reportLayout;
    /**
     * Built in onCreate instead of being inflated, so they start with no parent; resetForm clears
     * their rows separately from reportLayout.
     */
    public TableLayout yearlyReportTable, monthlyReportTable;
    public ChipGroup graphChipGroup;
    public Chip graphPercentageChip, graphTrendChip;
    /**
     * graphLayout comes from the layout, while the other two are created in code with MATCH_PARENT
     * width and WRAP_CONTENT height.
     */
    public LinearLayout graphLayout, percentageGraphLayout, trendGraphLayout;
    public RecyclerView infoRecycler;
    public SectionAdapter infoAdapter;

    public Scenario2 scenario;

    public final static int DEFAULT_SELECTION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pli_aea);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        final int[] tabLayoutIds = {
                R.id.tabPLIAEAInput,
                R.id.tabPLIAEAReport,
                R.id.tabPLIAEAGraph,
                R.id.tabPLIAEAInfo
        };

        setupToolbar(findViewById(R.id.toolbar));

        viewPager = findViewById(R.id.viewpager);
        // With four tabs, a limit of 3 keeps every other page alive around the current one, so no
        // tab's views are destroyed while swiping and the view references held in the fields stay
        // attached.
        viewPager.setOffscreenPageLimit(3);
        // The ids are listed in tab order (input, report, graph, info), matching the tabs the
        // TabLayout builds from this adapter.
        TabContent adapter = new TabContent(SchemeConstants.sections, tabLayoutIds);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);
        termSpinner = findViewById(R.id.spinnerTerm);

        // Entry ages 19 to 45 inclusive give 27 entries, so spinner position p stands for age 19 +
        // p; position 0 is "19 years".
        List<String> ages = new ArrayList<>();
        for (int i = 19; i <= 45; i++) {
            ages.add(i + " years");
        }
        ArrayAdapter<String> ageAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ages);
        ageSpinner.setAdapter(ageAdapter);

        resetButton = findViewById(R.id.buttonReset);
        // Both buttons share one listener class, and the second argument (0 for reset, 1 for
        // calculate) is the only difference between the two instances.
        resetButton.setOnClickListener(new PLIAEAClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new PLIAEAClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // This one params object is shared by both report tables, so any later change to it
        // affects both.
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
        trendGraphLayout = new LinearLayout(this);
        trendGraphLayout.setLayoutParams(parms);
        // The list returned here, after trendGraphLayout is passed with VERTICAL, is reused below
        // as the info tab's item list.
        ArrayList<Object> items = TableViews.setOrientationAndNewList(trendGraphLayout, LinearLayout.VERTICAL);

        // Titles pair with infoTexts by index, and the loop runs to infoNumbers.length, so
        // infoTexts needs at least as many entries or reading infoTexts[i] throws
        // ArrayIndexOutOfBoundsException.
        String[] infoNumbers = {
                "What is AEA?",
                "How does AEA Policy work?",
                "Age of Entry",
                "Policy Term",
                "Sum Assured Amount",
                "Bonus Rate",
                "Money Back Benefit Details",
                "Death Benefits",
                "Medical Test",
                "Loan Facility",
                "Surrender Policy"
        };
        int[] infoTexts = {
                R.string.text_pli_aea_info_intro,
                R.string.text_pli_aea_info_how_it_works,
                R.string.text_pli_aea_info_entry_age,
                R.string.text_pli_aea_info_term,
                R.string.text_pli_aea_info_sum_assured,
                R.string.text_pli_aea_info_bonus,
                R.string.text_pli_aea_info_money_back_benefits,
                R.string.text_pli_aea_info_death_benefit,
                R.string.text_pli_aea_info_medical_test,
                R.string.text_pli_aea_info_loan,
                R.string.text_pli_aea_info_surrender
        };
        // The heading goes first and is followed by one Envelope per topic, so the adapter gets 12
        // items for the 11 topics.
        TextHolder heading = new TextHolder();
        heading.text = getString(R.string.text_pli_aea_info_title);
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

        // The info tab's container is itself the RecyclerView, so the pager id and the recycler id
        // are the same view.
        infoRecycler = findViewById(R.id.tabPLIAEAInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecycler.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecycler);
        infoRecycler.setAdapter(infoAdapter);
        infoRecycler.setHasFixedSize(true);

        // Created before any listener is attached, so a listener reading it through the activity
        // finds it already set.
        scenario = new Scenario2();
        // termSpinner and sumAssuredInput get no listener here; only the age spinner and the two
        // chip groups react to selection.
        ageSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 27));
        reportChipGroup.setOnCheckedChangeListener(new UiEventHandler(21, this));
        graphChipGroup.setOnCheckedChangeListener(new ContentItem(22, this));
    }

    /**
     * The age, sum and term inputs keep their values, because only the output containers and chip
     * states are touched. This lets the user recalculate right after a reset.
     */
    public final void resetForm() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the sum field's window token, and flag 0 hides it whether
        // it was shown explicitly or implicitly.
        imm.hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        reportYearChip.setChecked(true);
        // removeAllViews on a container only detaches its children and leaves their own contents
        // alone, so the code-built tables are emptied on their own.
        yearlyReportTable.removeAllViews();
        monthlyReportTable.removeAllViews();
        graphLayout.removeAllViews();
        graphPercentageChip.setChecked(true);
        // The code-built graph containers are emptied separately for the same reason as the
        // tables.
        percentageGraphLayout.removeAllViews();
        trendGraphLayout.removeAllViews();
    }

}
