/*
 * Builds a four-page RPLI AEA calculator screen. onCreate sets up the pager and tabs, binds the
 * age spinner and buttons, creates the report tables and graph containers in code, and fills the
 * info page with a header and one titled section per topic. The listener objects it registers
 * receive this activity and work through its public fields. resetForm empties every output
 * container and rechecks the default report and graph chips, so onCreate must have run first.
 */
package com.rennorix.financeindia.ui;

import app.finance.YearRateTable;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import app.listeners.TargetHandler;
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
import app.model.Statement2;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.RpliaeaClickListener;
import app.listeners.ItemSelectListener;

import content.ContentItem;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * Fields are public so the listener objects, which are handed this activity, can read the inputs
 * and write results. All of them are assigned in onCreate and are null before it runs.
 */
public class RPLIAEAActivity extends BaseActivity {

    public static final int defaultCode = 0;

    // Tab Layout
    public ViewPager viewPager;

    // 1.Input Tab
    public Spinner spinnerAge, spinnerTerm;
    public EditText sumAssuredInput;
    public MaterialButton buttonReset, buttonCalculate;
    public LinearLayout layoutResults;

    // 2.Report Tab
    public ChipGroup chipGroupReport;
    public Chip chipReportYear, chipReportMonth;
    public LinearLayout layoutReport;
    public TableLayout yearTable, monthTable;

    // 3.Graph Tab
    public ChipGroup chipGroupGraph;
    public Chip chipGraphPercentage, chipGraphTrend;
    public LinearLayout layoutGraph, percentageLayout, trendLayout;

    // 4.Info Tab
    public RecyclerView infoRecycler;
    public SectionAdapter infoAdapter;
    public Statement2 infoPresenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpli_aea);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // Tab Layout ID
        int[] tabLayout = new int[]{R.id.tabRPLIAEAInput, R.id.tabRPLIAEAReport, R.id.tabRPLIAEAGraph,R.id.tabRPLIAEAInfo};

        // ########## Tab#1 ##########

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // Tab
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of three keeps every page alive whichever one is shown, so
        // results written into any tab survive tab switches.
        viewPager.setOffscreenPageLimit(3);
        // The adapter pairs the tab names with the four page ids in tabLayout, in that array's
        // order.
        TabContent tabContent = new TabContent(YearRateTable.tabNames, tabLayout);
        viewPager.setAdapter(tabContent);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        // 1.Input Tab

        // Spinner
        spinnerAge = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);
        spinnerTerm = findViewById(R.id.spinnerTerm);

        // Spinner options
        ArrayList<String> rpliAEATerms = new ArrayList<>();
        // Gives 27 entries, "19 years" through "45 years" inclusive, so position 0 is 19 and
        // position 26 is 45.
        for (int i = 19; i <= 45; i++) {

            rpliAEATerms.add(i + " years");
        }

        // Spinner binding
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, rpliAEATerms);
        // Only the age spinner gets items here; spinnerTerm is looked up but given no adapter in
        // this method.
        spinnerAge.setAdapter(spinnerArrayAdapter);

        // Reset button
        buttonReset = findViewById(R.id.buttonReset);
        // Both buttons share one listener class and are told apart by the int passed: 0 for reset
        // here, 1 for calculate below.
        buttonReset.setOnClickListener(new RpliaeaClickListener(this, 0));

        // Calculate button
        buttonCalculate = findViewById(R.id.buttonCalculate);
        buttonCalculate.setOnClickListener(new RpliaeaClickListener(this, 1));

        //  Output layout
        layoutResults = findViewById(R.id.layoutResults);

        // ########## Tab#2 ##########

        // 2.Report Tab

        // chip group
        chipGroupReport = findViewById(R.id.chipGroupReport);

        // chips
        chipReportYear = findViewById(R.id.chipReportYear);
        chipReportMonth = findViewById(R.id.chipReportMonth);

        //  Output layout
        layoutReport = findViewById(R.id.layoutReport);

        // set parameters
        TableLayout.LayoutParams par = new TableLayout.LayoutParams();
        // One params object serves both tables. The tables are created detached and are not added
        // to layoutReport in this method.
        par.height = TableLayout.LayoutParams.MATCH_PARENT;
        par.width = TableLayout.LayoutParams.MATCH_PARENT;

        // table
        yearTable = new TableLayout(this);
        yearTable.setLayoutParams(par);
        // Stretching all columns widens them to fill the table width instead of sizing each column
        // to its content.
        yearTable.setStretchAllColumns(true);

        monthTable = new TableLayout(this);
        monthTable.setLayoutParams(par);
        monthTable.setStretchAllColumns(true);

        // ########## Tab#3 ##########

        // chip group
        chipGroupGraph = findViewById(R.id.chipGroupGraph);

        // chips
        chipGraphPercentage = findViewById(R.id.chipGraphPercentage);
        chipGraphTrend = findViewById(R.id.chipGraphTrend);

        //  Output layout
        layoutGraph = findViewById(R.id.layoutGraph);

        // set parameters
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageLayout = new LinearLayout(this);
        percentageLayout.setLayoutParams(linearParams);
        // Only percentageLayout is set vertical here; trendLayout's orientation is handed to
        // TableViews together with the creation of the section list.
        percentageLayout.setOrientation(LinearLayout.VERTICAL);

        trendLayout = new LinearLayout(this);
        trendLayout.setLayoutParams(linearParams);

        // set arraylist
        ArrayList trendSectionsList = TableViews.setOrientationAndNewList(trendLayout, LinearLayout.VERTICAL);

        // The headings run parallel to the string resources in the next array, 11 each. The loop
        // indexes both by the heading count, so a shorter resource array would throw
        // ArrayIndexOutOfBoundsException.
        String[] rpliAEAGraphCategoryName = {"What is AEA?", "How does AEA Policy work?","Age of Entry", "Policy Term", "Sum Assured Amount", "Bonus Rate", "Money Back Benefit Details", "Death Benefits", "Medical Test"
                , "Loan Facility" , "Surrender Policy"
        };

        int[] rpliAEAGraphCategoryImage = {
                R.string.text_rpli_aea_info_intro,
        R.string.text_rpli_aea_info_how_it_works, R.string.text_rpli_aea_info_entry_age, R.string.text_rpli_aea_info_term, R.string.text_rpli_aea_info_sum_assured,R.string.text_rpli_aea_info_bonus, R.string.text_rpli_aea_info_money_back_benefits,
                R.string.text_rpli_aea_info_death_benefit, R.string.text_rpli_aea_info_medical_test, R.string.text_rpli_aea_info_loan, R.string.text_rpli_aea_info_surrender
        };

        // populate info sections
        String infoHeader = getString(R.string.text_rpli_aea_info_title);
        // The title goes in first as a TextHolder, so it appears above the sections, which follow
        // in array order.
        TextHolder infoTextHolder = new TextHolder();
        infoTextHolder.text = infoHeader;
        trendSectionsList.add(infoTextHolder);

        // Each pass pairs heading i with resolved string i, wraps the text in a Label2, and adds
        // one Envelope to the list.
        for (int i = 0; i < rpliAEAGraphCategoryName.length; i++) {

            // heading
            String rpliAEANameHeader = rpliAEAGraphCategoryName[i];

            // content
            String content = getString(rpliAEAGraphCategoryImage[i]);
            Label2 contentText = new Label2();
            contentText.text = content;

            Envelope contentEnvelope = new Envelope();
            contentEnvelope.title = rpliAEANameHeader;
            contentEnvelope.label = contentText;

            trendSectionsList.add(contentEnvelope);
        }
        // adapter
        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, trendSectionsList);

        // ########## Tab#4 ##########

        // info
        infoRecycler = findViewById(R.id.tabRPLIAEAInfo);
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        infoRecycler.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoRecycler);
        infoRecycler.setAdapter(infoAdapter);
        // Tells RecyclerView that adapter content changes do not alter its own size, so item
        // updates do not force a relayout of the view itself.
        infoRecycler.setHasFixedSize(true);

        // presenter
        infoPresenter = new Statement2();

        // The listeners are registered only after every field is assigned, because they receive
        // this activity and a Spinner can report its initial selection as soon as it is laid out.
        spinnerAge.setOnItemSelectedListener(new ItemSelectListener(5, this));

        chipGroupReport.setOnCheckedChangeListener(new ContentItem(27, this));

        chipGroupGraph.setOnCheckedChangeListener(new TargetHandler(28,this));
    }

    /**
     * Hides the keyboard, empties the results, report and graph containers and the two detached
     * tables, and returns both chip groups to their first chips. The typed sum assured and the
     * spinner selections are left as they are.
     */
    public final void resetForm() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard for the window holding sumAssuredInput; a flag of 0 sets no
        // condition on how the keyboard was opened.
        imm.hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);

        layoutResults.removeAllViews();
        layoutReport.removeAllViews();
        // If another chip was checked, rechecking the year chip raises the report group's change
        // listener; the tables are emptied after that call.
        chipReportYear.setChecked(true);
        yearTable.removeAllViews();
        monthTable.removeAllViews();
        layoutGraph.removeAllViews();
        chipGraphPercentage.setChecked(true);
        percentageLayout.removeAllViews();
        trendLayout.removeAllViews();

    }

}
