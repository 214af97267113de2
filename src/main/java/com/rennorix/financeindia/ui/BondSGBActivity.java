/*
 * Builds a gold bond calculator screen with five swipeable tab pages: input, report, graph, info
 * and price by financial year. onCreate finds or creates every view, links the tab strip to the
 * pager, fills the info list with a heading and twenty question and answer entries, and hands the
 * activity itself to the click, chip and spinner listeners. The view fields are public, and those
 * listeners receive the activity, so they can reach these views. resetViews clears every result
 * area and returns the report chip group to its year option.
 */
package com.rennorix.financeindia.ui;

import android.content.Context;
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

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.finance.SalaryHistoryTable;

import app.model.TextHolder;
import app.model.AssetRecord;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.BondSgbClickListener;
import app.listeners.SpinnerItemListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * Must be created through the normal activity lifecycle, because every view field stays null until
 * onCreate has run.
 */
public class BondSGBActivity extends BaseActivity {

    // ─── Views ────────────────────────────────────────────────────────
    public ViewPager viewPager;

    // Input tab
    public EditText editPriceOneGram, editNumberOfGramsPurchased, editAnnualInterestRate;
    public MaterialButton buttonReset, buttonCalculate;

    // Report tab
    public LinearLayout layoutResults;
    public ChipGroup chipGroupReport;
    public Chip chipReportYear, chipReportMonth;
    public LinearLayout layoutReport;
    public TableLayout reportTable, graphTable;
    public LinearLayout layoutGraph, graphContainer;

    // Info tab
    public RecyclerView infoRecycler;
    public SectionAdapter infoAdapter;

    // Price by FY tab
    public Spinner spinnerPriceFy;
    public TableLayout tablePriceFy;

    public static final int DEFAULT_INDEX = 0;


    public AssetRecord assetRecord;

    // View ids of the 5 tab pages
    private final int mTabscontents[] = {
            R.id.tabSGBInput,
            R.id.tabSGBReport,
            R.id.tabSGBGraph,
            R.id.tabSGBInfo,
            R.id.tabSGBPrice
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bond_sgb);
        // The banner is requested before the toolbar and tabs exist, using the bonds ad unit
        // string and the container found in the layout just set.
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_bonds));
        // Find the toolbar view inside the activity layout
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);


        // Find the view pager that will allow the user to swipe between pages
        viewPager = findViewById(R.id.viewpager);
        // With five pages, a limit of four keeps all of them alive: page 0 and page 4, the
        // farthest pair, are exactly four apart, so no tab's views are destroyed while swiping.
        viewPager.setOffscreenPageLimit(4);
        // Create an adapter that maps each page to its view
        TabContent tabAdapter = new TabContent(SalaryHistoryTable.priceSectionNames, mTabscontents);

        // Set the adapter onto the view pager
        viewPager.setAdapter(tabAdapter);
        // Find the tab layout that shows the tabs
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Connect the tab layout with the view pager
        tabLayout.setupWithViewPager(viewPager);

        // ── Input tab views ───────────────────────────────────────────
        editPriceOneGram = findViewById(R.id.editPriceOneGram);
        editNumberOfGramsPurchased = findViewById(R.id.editNumberOfGramsPurchased);
        editAnnualInterestRate = findViewById(R.id.editAnnualInterestRate);


        buttonReset = findViewById(R.id.buttonReset);
        // Reset and Calculate use the same listener class; only the integer, 0 here and 1 below,
        // tells the two buttons apart.
        buttonReset.setOnClickListener(new BondSgbClickListener(this, 0));

        buttonCalculate = findViewById(R.id.buttonCalculate);
        buttonCalculate.setOnClickListener(new BondSgbClickListener(this, 1));


        // ── Report tab views ──────────────────────────────────────────
        layoutResults = findViewById(R.id.layoutResults);
        chipGroupReport = findViewById(R.id.chipGroupReport);
        chipReportYear = findViewById(R.id.chipReportYear);
        chipReportMonth = findViewById(R.id.chipReportMonth);

        layoutReport = findViewById(R.id.layoutReport);
        // One LayoutParams object is shared by both tables, and both fill their parent in width
        // and height.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        // The report and graph tables are built in code and not attached to any parent in this
        // method; resetViews empties them.
        reportTable = new TableLayout(this);
        reportTable.setLayoutParams(tableLayoutParams);
        reportTable.setStretchAllColumns(true);

        graphTable = new TableLayout(this);
        graphTable.setLayoutParams(tableLayoutParams);
        graphTable.setStretchAllColumns(true);

        layoutGraph = findViewById(R.id.layoutGraph);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        graphContainer = new LinearLayout(this);

        graphContainer.setLayoutParams(linearLayoutParams);
        // The list returned here, after graphContainer is passed with VERTICAL, becomes the info
        // tab's item list below.
        ArrayList<Object> infoList = TableViews.setOrientationAndNewList(graphContainer, LinearLayout.VERTICAL);

        // Questions and answers are parallel arrays, with twenty entries each. The loop below runs
        // over answers.length, so questions must never be shorter than answers.
        final String[] questions = {
                "What is SGB?","History of SGB", "How does SGB work?", "Features", "Income Tax Benefits", "Subscription Calendar",
                "Who can Purchase this Bond?", "NRI", "Where can You Purchase the Bond?",
                "How do You Purchase the Bond?", "Deposit Limits", "Maturity Period & Amount",
                "Interest Rate (%)", "Compounding Frequency", "Interest Credit Method",
                "Pre-mature Closure", "What if you Die during the Term?",
                "Bond Transfer & Tradability", "Loan Facility", "Nomination"
        };

        final int[] answers = {
                R.string.sgb_info_what_is_sgb,
                R.string.sgb_info_history,
                R.string.sgb_info_how_it_works,
                R.string.sgb_info_features,
                R.string.sgb_info_tax_benefits,
                R.string.sgb_info_subscription_calendar,
                R.string.sgb_info_eligibility,
                R.string.sgb_info_nri,
                R.string.sgb_info_where_to_purchase,
                R.string.sgb_info_how_to_purchase,
                R.string.sgb_info_deposit_limits,
                R.string.sgb_info_maturity,
                R.string.sgb_info_interest_rate,
                R.string.sgb_info_compounding,
                R.string.sgb_info_interest_credit,
                R.string.sgb_info_pre_mature_closure,
                R.string.sgb_info_death,
                R.string.sgb_info_transfer_trade,
                R.string.sgb_info_loan,
                R.string.sgb_info_nomination
        };

        // The heading is added first, so it sits at position 0 and the question entries fill
        // positions 1 to 20.
        TextHolder heading = new TextHolder();
        heading.text = getString(R.string.sgb_info_title);
        infoList.add(heading);

        for (int i = 0; i < answers.length; i++) {
            String q = questions[i];
            // Each answer string is resolved once, here, so the list keeps the text of the locale
            // active when the screen was created.
            String a = getString(answers[i]);
            Label2 label = new Label2();
            label.text = a;
            Envelope envelope = new Envelope();
            envelope.title = q;
            envelope.label = label;
            infoList.add(envelope);
        }
        infoAdapter = new SectionAdapter(1, infoList);
        // The list view uses the Info tab page's own id, so the page itself is the scrolling list.
        infoRecycler = findViewById(R.id.tabSGBInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        infoRecycler.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(infoRecycler);
        infoRecycler.setAdapter(infoAdapter);
        // Fixed size fits this list, since its twenty-one items are never added to or removed
        // after this point.
        infoRecycler.setHasFixedSize(true);
        // ── Price by FY tab views ─────────────────────────────────────
        spinnerPriceFy = findViewById(R.id.spinnerPriceChooseFY);
        tablePriceFy = findViewById(R.id.tablePriceFY);


        // A new record is made on every onCreate, so any earlier values are not carried across
        // recreation.
        assetRecord = new AssetRecord();
        chipGroupReport.setOnCheckedChangeListener(new TargetHandler(19, this));


        spinnerPriceFy.setOnItemSelectedListener(new SpinnerItemListener(this, 0));

        // The cast needs the manifest's application class to be GlobalApplication; otherwise it
        // throws ClassCastException. The flag is set only after the banner request made at the top
        // of onCreate.
        GlobalApplication instance = (GlobalApplication) getApplication();
        instance.adsInitialized = true;


    }

    /**
     * Clears all output without touching the three input fields, so the user's entries stay in
     * place.
     */
    public final void resetViews(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token of editPriceOneGram belongs to the whole window, so this hides the keyboard
        // whichever input field has focus.
        imm.hideSoftInputFromWindow(editPriceOneGram.getWindowToken(), 0);

        layoutResults.removeAllViews();

        layoutReport.removeAllViews();
        // If the month chip was checked, this changes the group's selection and can call the
        // listener set in onCreate before the tables below are emptied.
        chipReportYear.setChecked(true);
        reportTable.removeAllViews();
        graphTable.removeAllViews();

        layoutGraph.removeAllViews();
        // graphContainer is emptied too, so the next calculation starts from an empty graph area.
        graphContainer.removeAllViews();
    }
}
