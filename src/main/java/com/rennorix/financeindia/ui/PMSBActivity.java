/*
 * Builds the four-tab PMSBS screen: an input page, a report page with year and month tables, a
 * graph page and a scrollable info list. onCreate looks up or creates every widget and stores it
 * in a public field. It passes this activity to two PmsbClickListener instances on the reset and
 * calculate buttons and to a PeriodToggleListener on the report radio group, so those listeners
 * can reach the fields. The report tables and the graph container are created in code and are not
 * placed in any parent here. clearResults hides the keyboard, empties every result container and
 * checks the year option again.
 */
package com.rennorix.financeindia.ui;

import app.finance.PmsbTabFactory;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Schedule;
import app.model.Config;

import app.listeners.PeriodToggleListener;
import app.listeners.PmsbClickListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import content.ContentItem;

/**
 * Widget fields are public and are filled only in onCreate, so code holding this activity can use
 * them only after onCreate has run.
 */
public class PMSBActivity extends BaseActivity {

    /**
     * Index 0 is R.id.tabPMSBInput in the order of layoutID below.
     */
    public static final int defaultTab = 0;
    //Input Widgets
    public EditText ageInput;
    public MaterialButton resetButton, calculateButton;
    //Results Widgets
    public LinearLayout resultsLayout;
    public RadioGroup reportGroup;
    public RadioButton yearRadio, monthRadio;
    public LinearLayout reportLayout;
    /**
     * Both tables are created in onCreate rather than inflated, so they belong to no layout until
     * other code adds them to one.
     */
    public TableLayout yearTable, monthTable;
    public LinearLayout graphLayout, graphContainer;
    //Info Widgets
    public RecyclerView infoList;
    public SectionAdapter infoAdapter;
    //Global Variables
    public Schedule reportStore;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmsb);
        //Code added for loading banner ad
        FrameLayout adViewContainer = findViewById(R.id.ad_view_container);
        String adUnitId = getString(R.string.adaptive_banner_insurance);
        // The banner request is made right after the layout is set, before any tab setup.
        i4_2.loadBannerInto(this, adViewContainer, adUnitId);

        int[] layoutID = new int[]{R.id.tabPMSBInput, R.id.tabPMSBReport,
                R.id.tabPMSBGraph, R.id.tabPMSBInfo};

        //Setup Actionbar/Toolbar
        setupToolbar(findViewById(R.id.toolbar));

        //Setup Viewpager
        viewPager = findViewById(R.id.viewpager);
        // With four page ids the limit is 3, so ViewPager keeps every page other than the current
        // one attached and never tears down a tab's views while the user swipes.
        viewPager.setOffscreenPageLimit(layoutID.length - 1);
        TabContent tabAdapter = new TabContent(PmsbTabFactory.tabNames, layoutID);
        viewPager.setAdapter(tabAdapter);

        //Setup Tablayout
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        //Setup Input Widgets
        ageInput = (EditText) findViewById(R.id.editPMSBSubscriberAge);
        resetButton = (MaterialButton) findViewById(R.id.buttonPMSBReset);
        // Reset and calculate use the same listener class, told apart only by the int code: 0 for
        // reset, 1 for calculate.
        resetButton.setOnClickListener(new PmsbClickListener(this,0));
        calculateButton = (MaterialButton) findViewById(R.id.buttonPMSBCalculate);
        calculateButton.setOnClickListener(new PmsbClickListener(this,1));

        //Setup Results Widgets
        resultsLayout = (LinearLayout) findViewById(R.id.layoutResults);

        //Setup Report Widgets
        reportGroup = (RadioGroup) findViewById(R.id.radioGroupPMSBReport);
        yearRadio = (RadioButton) findViewById(R.id.radioButtonPMSBYear);
        monthRadio = (RadioButton) findViewById(R.id.radioButtonPMSBMonth);
        reportLayout = (LinearLayout) findViewById(R.id.layoutPMSBReport);
        // Only the year table is shown by default; clearResults re-checks yearRadio to match.
        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);
        // A single LayoutParams object is assigned to both tables.
        TableLayout.LayoutParams tableParams = new TableLayout
                .LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT);
        yearTable.setLayoutParams(tableParams);
        yearTable.setStretchAllColumns(true);
        monthTable.setLayoutParams(tableParams);
        monthTable.setStretchAllColumns(true);

        //Setup Graph Widgets
        graphLayout = (LinearLayout) findViewById(R.id.layoutPMSBGraph);
        graphContainer = new LinearLayout(this);
        LinearLayout.LayoutParams graphParams = new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        graphContainer.setLayoutParams(graphParams);

        //Setup Info Adapters
        ArrayList infoItems = TableViews.setOrientationAndNewList(graphContainer, LinearLayout.VERTICAL);
        //Fetch Strings
        String[] headings = new String[]{
                "What is PMSBS?",
                "History of PMSBS",
                "Objectives of PMSBS",
                "How does PMSBS work?",
                "Features of PMSBS",
                "Income Tax Benefits",
                "Who can join the Scheme?",
                "Where can I join the Scheme?",
                "When can I join the Scheme?",
                "Waiting Period for Death Benefits",
                "Discontinuing and re-joining the Scheme",
                "How much premium should I pay?",
                "Death, Disability & Maturity Benefits",
                "When will the Policy cover end?",
                "Which death events are covered?",
                "NRI",
                "Who offers and administers the Scheme?"
        };
        // Read in parallel with headings by index, so the two arrays must stay the same length and
        // in the same order. There are 17 of each now; a shorter textArray would throw
        // ArrayIndexOutOfBoundsException in the loop, and a longer one would have its extra
        // entries ignored.
        int[] textArray = new int[]{
                R.string.text_pmsb_info_whatIsPMSB,
                R.string.text_pmsb_info_historyOfPMSB,
                R.string.text_pmsb_info_objectiveOfPMSB, 
                R.string.text_pmsb_info_howDoesPMSBWork, 
                R.string.text_pmsb_info_features, 
                R.string.text_pmsb_info_taxBenefits,
                R.string.text_pmsb_info_whoCanJoinScheme, 
                R.string.text_pmsb_info_whereToJoin, 
                R.string.text_pmsb_info_whenToJoin, 
                R.string.text_pmsb_info_waitingPeriod, 
                R.string.text_pmsb_info_discontinueAndRejoin,
                R.string.text_pmsb_info_premiumAmount, 
                R.string.text_pmsb_info_deathMaturityBenefits, 
                R.string.text_pmsb_info_policyTermination, 
                R.string.text_pmsb_info_coveredDeathEvents, 
                R.string.text_pmsb_info_nri,
                R.string.text_pmsb_info_administration,
        };
        //Create Adapter
        TextHolder startText = new TextHolder();
        // The title item goes in first, so the list ends up with 18 entries: this title at
        // position 0, then the 17 heading sections.
        startText.text = getString(R.string.text_pmsb_info_title);
        infoItems.add(startText);
        for (int index = 0; index < headings.length; index++) {
            String title = headings[index];
            // The resource text is parsed with Html.fromHtml, so any HTML tags in the string
            // become styled spans rather than literal text.
            Spanned text = Html.fromHtml(getString(textArray[index]));
            // Each section pairs a ContentItem (built with code 11) holding the parsed body with a
            // Config holding the heading, and the Config is what goes into the list.
            ContentItem data = new ContentItem(11);
            data.text = text;
            Config envelope = new Config();
            envelope.title = title;
            envelope.content = data;
            infoItems.add(envelope);
        }
        // The list is complete before the adapter is built, and nothing here adds to it
        // afterwards.
        infoAdapter = new SectionAdapter(0, infoItems);
        infoList = (RecyclerView) findViewById(R.id.tabPMSBInfo);
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this);
        infoList.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoList);
        infoList.setAdapter(infoAdapter);
        // The item count never changes after this point, which fits the fixed-size hint.
        infoList.setHasFixedSize(true);

        //Setup Global Variables
        reportStore = new Schedule();

        //Setup Listeners
        reportGroup.setOnCheckedChangeListener(new PeriodToggleListener(this,3));

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Runs on the activity's own widgets and needs onCreate to have run first, since every field
     * it touches is set there.
     */
    public final void clearResults() {
        //Hide Keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses ageInput's window token to close the soft keyboard opened for the age field.
        imm.hideSoftInputFromWindow(ageInput.getWindowToken(), 0);

        //Clear Results
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Restores yearly as the default report choice. If the check state changes, the RadioGroup
        // reports it to the PeriodToggleListener set in onCreate.
        yearRadio.setChecked(true);
        yearTable.removeAllViews();
        // The tables are emptied but kept, so later runs reuse the same TableLayout objects.
        monthTable.removeAllViews();
        graphLayout.removeAllViews();
        graphContainer.removeAllViews();
    }
}
