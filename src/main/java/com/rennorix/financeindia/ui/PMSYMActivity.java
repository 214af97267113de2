/*
 * Builds the four-tab PM-SYM screen: input, report, graph and info pages shown through a ViewPager
 * with matching tabs. onCreate looks up or creates every widget and stores it in a public field.
 * PmsymClickListener instances on the reset and calculate buttons receive this activity. A
 * ContentItem built with code 26 listens to the report chip group, and a TargetHandler built with
 * code 27 listens to the graph chip group. Four report tables and two graph containers are created
 * in code. clearResults hides the keyboard, empties them all and re-checks the first year chip and
 * the percentage chip.
 */
package com.rennorix.financeindia.ui;

import app.finance.AgeContributionTable;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import app.listeners.TargetHandler;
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

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Balance;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PmsymClickListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import content.ContentItem;

/**
 * All widget fields are public and are assigned only in onCreate, so listeners given this activity
 * must not use them before onCreate has finished.
 */
public class PMSYMActivity extends BaseActivity {

    /**
     * Index 0 is R.id.tabPMSYMInput in the order of layoutID below.
     */
    public static final int defaultTab = 0;
    //Input Widgets
    public EditText ageInput;
    public MaterialButton resetButton, calculateButton;
    //Results Widgets
    public LinearLayout resultsLayout;
    public ChipGroup reportChipGroup;
    public Chip yearChip1, yearChip2, monthChip1, monthChip2;
    public LinearLayout reportLayout;
    /**
     * Two year tables and two month tables, one for each of the chips yearChip1/yearChip2 and
     * monthChip1/monthChip2. None is added to a parent here.
     */
    public TableLayout yearTable1, yearTable2;
    public TableLayout monthTable1, monthTable2;
    public ChipGroup graphChipGroup;
    public Chip percentageChip, trendChip;
    public LinearLayout graphLayout;
    /**
     * Created in code; only percentageLayout gets an explicit setOrientation call.
     */
    public LinearLayout percentageLayout, trendLayout;
    //Info Adapter
    public RecyclerView infoList;
    public SectionAdapter infoAdapter;
    //Global Variables
    public Balance reportStore;
    /**
     * Set in onCreate; the stored reference lets code holding this activity read or change the
     * current page.
     */
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmsym);
        //Code added for loading banner ad
        FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        String adUnitId = getString(R.string.adaptive_banner_retirement);
        // The banner is requested with the retirement ad unit string before the tabs are set up.
        i4_2.loadBannerInto(this, adViewContainer, adUnitId);

        int[] layoutID = new int[]{R.id.tabPMSYMInput, R.id.tabPMSYMReport,
                R.id.tabPMSYMGraph, R.id.tabPMSYMInfo};

        //Setup Toolbar
        setToolbar((Toolbar) findViewById(R.id.toolbar));

        //Setup Viewpager
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Four page ids give a limit of 3, which keeps every non-current page attached, so widgets
        // looked up by id on any tab stay in place.
        viewPager.setOffscreenPageLimit(layoutID.length - 1);
        TabContent tabAdapter = new TabContent(AgeContributionTable.tabNames, layoutID);
        viewPager.setAdapter(tabAdapter);

        //Setup Tablayout
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        //Setup Input Widgets
        ageInput = (EditText) findViewById(R.id.editYourAge);
        resetButton = (MaterialButton) findViewById(R.id.buttonPMSYMReset);
        // The two buttons share one listener class and differ only in the int code: 0 for reset, 1
        // for calculate.
        resetButton.setOnClickListener(new PmsymClickListener(this, 0));
        calculateButton = (MaterialButton) findViewById(R.id.buttonPMSYMCalculate);
        calculateButton.setOnClickListener(new PmsymClickListener(this, 1));

        //Setup Results Widgets
        resultsLayout = (LinearLayout) findViewById(R.id.layoutResults);

        //Setup Report Widgets
        reportChipGroup = (ChipGroup) findViewById(R.id.chipGroupReport);
        yearChip1 = (Chip) findViewById(R.id.chipReportYear1);
        yearChip2 = (Chip) findViewById(R.id.chipReportYear2);
        monthChip1 = (Chip) findViewById(R.id.chipReportMonth1);
        monthChip2 = (Chip) findViewById(R.id.chipReportMonth2);
        reportLayout = (LinearLayout) findViewById(R.id.layoutReport);
        // A single LayoutParams instance, MATCH_PARENT in both directions, is shared by all four
        // tables.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout
                .LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT);
        // Each table stretches all of its columns so that its cells fill the full width.
        yearTable1 = new TableLayout(this);
        yearTable1.setLayoutParams(tableLayoutParams);
        yearTable1.setStretchAllColumns(true);
        yearTable2 = new TableLayout(this);
        yearTable2.setLayoutParams(tableLayoutParams);
        yearTable2.setStretchAllColumns(true);
        monthTable1 = new TableLayout(this);
        monthTable1.setLayoutParams(tableLayoutParams);
        monthTable1.setStretchAllColumns(true);
        monthTable2 = new TableLayout(this);
        monthTable2.setLayoutParams(tableLayoutParams);
        monthTable2.setStretchAllColumns(true);

        //Setup Graph Widgets
        graphChipGroup = (ChipGroup) findViewById(R.id.chipGroupGraph);
        percentageChip = (Chip) findViewById(R.id.chipGraphPercentage);
        trendChip = (Chip) findViewById(R.id.chipGraphTrend);
        graphLayout = (LinearLayout) findViewById(R.id.layoutGraph);
        LinearLayout.LayoutParams containerLayoutParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Shares the same MATCH_PARENT by WRAP_CONTENT params object with trendLayout.
        percentageLayout = new LinearLayout(this);
        percentageLayout.setLayoutParams(containerLayoutParams);
        percentageLayout.setOrientation(LinearLayout.VERTICAL);
        trendLayout = new LinearLayout(this);
        // trendLayout's orientation is not set here; it is passed with LinearLayout.VERTICAL to
        // setOrientationAndNewList below, whose returned list collects the info items.
        trendLayout.setLayoutParams(containerLayoutParams);

        //Setup Info Adapters
        ArrayList infoItems = TableViews.setOrientationAndNewList(trendLayout, LinearLayout.VERTICAL);
        //Fetch Text and add to adapter
        String[] headings = new String[]{
                "What is PM-SYM?",
                "History of PM-SYM",
                "How does this scheme work?",
                "Features",
                "Income tax benefits",
                "Who can open the Account?",
                "How & where to join the scheme?",
                "How much you need to pay?",
                "How to pay?",
                "Government Contributions",
                "Retirement age",
                "How much Pension will you get?",
                "Pre-mature closure",
                "Death or disability before 60 years of age",
                "In-active accounts",
                "NRI",
                "Nomination",
                "Help Centres",
                "Who manages funds?"
        };
        // Paired with headings by index, so both arrays must keep the same length and order. There
        // are 19 of each now; fewer text ids would throw ArrayIndexOutOfBoundsException in the
        // loop, and extra ones would never be read.
        int[] textArray = new int[]{
                R.string.text_pmsym_info_pmsym,
                R.string.text_pmsym_info_history,
                R.string.text_pmsym_info_how_it_works,
                R.string.text_pmsym_info_features,
                R.string.text_pmsym_info_tax_benefits,
                R.string.text_pmsym_info_eligibility,
                R.string.text_pmsym_info_how_to_join,
                R.string.text_pmsym_info_how_much_to_pay,
                R.string.text_pmsym_info_how_to_pay,
                R.string.text_pmsym_info_govt_contribution,
                R.string.text_pmsym_info_retirement_age,
                R.string.text_pmsym_info_pension_amount,
                R.string.text_pmsym_info_pre_mature_closure,
                R.string.text_pmsym_info_die_before_60years,
                R.string.text_pmsym_info_inactive_account,
                R.string.text_pmsym_info_nri,
                R.string.text_pmsym_info_nomination,
                R.string.text_pmsym_info_help_centre,
                R.string.text_pmsym_info_fund_manager,
        };
        //Create Adapter
        TextHolder startText = new TextHolder();
        // The title item is added before the loop, so it sits at position 0 and the 19 sections
        // take positions 1 to 19.
        startText.text = getString(R.string.text_pmsym_info_title);
        infoItems.add(startText);
        // Each pass wraps one body string in a Label2, pairs it with its heading in an Envelope,
        // and adds the Envelope in heading order.
        for (int index = 0; index < headings.length; index++) {
            String title = headings[index];
            // The body stays a plain String from getString; no HTML parsing is done on it here.
            String text = getString(textArray[index]);
            Label2 label = new Label2();
            label.text = text;
            Envelope envelope = new Envelope();
            envelope.title = title;
            envelope.label = label;
            infoItems.add(envelope);
        }
        // The adapter receives the finished list; nothing here changes it later.
        infoAdapter = new SectionAdapter(1, infoItems);
        infoList = (RecyclerView) findViewById(R.id.tabPMSYMInfo);
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoList.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoList);
        infoList.setAdapter(infoAdapter);
        // Safe to mark as fixed size because the item list is not changed after setup.
        infoList.setHasFixedSize(true);

        //Global Variables
        reportStore = new Balance();

        //Setup Listeners
        reportChipGroup.setOnCheckedChangeListener(new ContentItem(26, this));
        // Graph chip changes go to a TargetHandler with code 27. It is registered at the end of
        // setup, after the layouts it may act on have been created.
        graphChipGroup.setOnCheckedChangeListener(new TargetHandler(27, this));

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }


    /**
     * Depends on onCreate having set every field it uses; calling it earlier would hit null
     * fields.
     */
    public final void clearResults() {
        //Hide Keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard through the age field's window token before the views are
        // emptied.
        imm.hideSoftInputFromWindow(ageInput.getWindowToken(), 0);

        //Clear Results Layout
        resultsLayout.removeAllViews();

        //Set Default and clear Report Layout
        reportLayout.removeAllViews();
        // Restores the first yearly report as the default. If this changes the checked chip, the
        // reportChipGroup listener is notified.
        yearChip1.setChecked(true);
        yearTable1.removeAllViews();
        yearTable2.removeAllViews();
        monthTable1.removeAllViews();
        monthTable2.removeAllViews();

        //Set Default and clear Graph Layout
        graphLayout.removeAllViews();
        // Makes the percentage graph the selected chip again, which may notify the TargetHandler
        // listener if the selection changes.
        percentageChip.setChecked(true);
        percentageLayout.removeAllViews();
        // Both graph containers are emptied but kept, so later calculations refill the same
        // objects.
        trendLayout.removeAllViews();
    }
}
