/*
 * Builds an SCSS calculator screen whose four ViewPager tabs are input, report, graph and info.
 * onCreate looks up the input fields and result containers, creates the year and month tables and
 * the percentage and growth graph layouts in code, and fills the info tab's list with a title and
 * seventeen titled paragraphs. The buttons and radio groups are handed to listener objects that
 * receive this activity, and the public fields are the state those listeners can reach. resetForm
 * empties every result container and puts both radio groups back on year and percentage. The last
 * step of onCreate sets the application's adsInitialized flag.
 */
package com.rennorix.financeindia.ui;

import app.finance.LimitConstants2;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Goal;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.ScssClickListener;
import app.listeners.PosCssRadioListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class POSCSSActivity extends BaseActivity {

    public EditText depositAmountInput, interestRateInput;
    public MaterialButton resetButton, calculateButton;
    public LinearLayout resultsLayout;

    public RadioGroup reportTypeGroup;
    public RadioButton yearRadioButton, monthRadioButton;
    public LinearLayout reportLayout;

    /**
     * These tables are built in onCreate rather than read from the layout, and this class never
     * attaches them to a parent.
     */
    public TableLayout yearTable, monthTable;

    public RadioGroup graphTypeGroup;
    public RadioButton percentageRadioButton, growthRadioButton;
    public LinearLayout graphLayout;

    public LinearLayout percentageGraphLayout, growthGraphLayout;
    public ViewPager viewPager;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    // Calculator Object
    public Goal calculator;

    public static final int initialValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_scss);
        i4_2.loadBannerInto(this,findViewById(R.id.ad_view_container),getString(R.string.adaptive_banner_bank_post_office));
        final MaterialToolbar toolbar = findViewById(R.id.toolbar);
        final int[] tabIds = new int[]{R.id.tabPOSCSSInput, R.id.tabPOSCSSReport, R.id.tabPOSCSSGraph, R.id.tabPOSCSSInfo};

        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so with four tabs no page
        // is destroyed and the views found below stay valid while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // The tab ids are passed in the order input, report, graph, info.
        final TabContent tabContent = new TabContent(LimitConstants2.tabNames, tabIds);
        viewPager.setAdapter(tabContent);

        final TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // INPUT, CALCULATE, RESET
        depositAmountInput = findViewById(R.id.editPOSCSSDepositAmount);
        interestRateInput = findViewById(R.id.editPOSCSSAnnualInterestRate);

        resetButton = findViewById(R.id.buttonPOSCSSReset);
        // Reset and calculate share one listener class, told apart by the second argument: 0 here,
        // 1 for calculate.
        resetButton.setOnClickListener(new ScssClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonPOSCSSCalculate);
        calculateButton.setOnClickListener(new ScssClickListener(this, 1));
        resultsLayout = findViewById(R.id.layoutResults);

        // YEAR / MONTH
        reportTypeGroup = findViewById(R.id.radioGroupPOSCSSReport);
        yearRadioButton = findViewById(R.id.radioButtonPOSCSSYear);
        monthRadioButton = findViewById(R.id.radioButtonPOSCSSMonth);
        reportLayout = findViewById(R.id.layoutPOSCSSReport);
        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);
        // One params object, MATCH_PARENT in both directions, is set on both tables.
        final TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;
        yearTable.setLayoutParams(params);
        yearTable.setStretchAllColumns(true);
        monthTable.setLayoutParams(params);
        monthTable.setStretchAllColumns(true);

        // PERCENTAGE / GROWTH
        graphTypeGroup = findViewById(R.id.radioGroupPOSCSSGraph);
        percentageRadioButton = findViewById(R.id.radioButtonPOSCSSPercentage);
        growthRadioButton = findViewById(R.id.radioButtonPOSCSSGrowth);
        graphLayout = findViewById(R.id.layoutPOSCSSGraph);
        percentageGraphLayout = new LinearLayout(this);
        growthGraphLayout = new LinearLayout(this);
        final LinearLayout.LayoutParams LLparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageGraphLayout.setLayoutParams(LLparams);
        percentageGraphLayout.setOrientation(LinearLayout.VERTICAL);
        growthGraphLayout.setLayoutParams(LLparams);

        // The list returned by this call is the one the info tab's items are appended to, starting
        // with the title TextHolder added below.
        final ArrayList listOfRecyclerViewItems = TableViews.setOrientationAndNewList(growthGraphLayout, LinearLayout.VERTICAL);
        final String[] array = {"What is SCSS?", "How does SCSS work?", "Features", "Income Tax Benefits", "Who can open the account?", "Where do you open the account?", "How do you open the account?", "Deposit Limits", "Term", "Interest Rate (%)", "Compounding Frequency", "Interest Credit Method", "Extension Period", "Pre-Mature Closure", "Account Transfer", "Nomination Facility", "NRI and HUF"};
        final int[] arr = {R.string.po_scss_info_what_is_scss, R.string.po_scss_info_how_it_works, R.string.po_scss_info_features, R.string.po_scss_info_tax_benefits, R.string.po_scss_info_eligibility, R.string.po_scss_info_where_to_open, R.string.po_scss_info_how_to_open, R.string.po_scss_info_deposit_limit, R.string.po_scss_info_term, R.string.po_scss_info_interest_rate, R.string.po_scss_info_compounding, R.string.po_scss_info_interest_credit, R.string.po_scss_info_extension, R.string.po_scss_info_pre_mature_closure, R.string.po_scss_info_account_transfer, R.string.po_scss_info_nomination, R.string.po_scss_info_nri};
        TextHolder indent = new TextHolder();
        indent.text = getString(R.string.po_scss_info_title);
        listOfRecyclerViewItems.add(indent);
        // The bound 17 must equal the length of both array and arr, which pair by index (title i
        // with string resource i); a larger bound throws ArrayIndexOutOfBoundsException and a
        // smaller one silently drops the trailing sections.
        for (int i = 0; i < 17; i++) {
            final String title = array[i];
            final String paragraph = getString(arr[i]);
            Label2 paragraphObject = new Label2();
            paragraphObject.text = paragraph;
            final Envelope section = new Envelope();
            section.title = title;
            section.label = paragraphObject;
            listOfRecyclerViewItems.add(section);
        }

        infoAdapter = new SectionAdapter(1, listOfRecyclerViewItems);
        // This RecyclerView has the same id as the fourth tab page, so the info tab page is this
        // list itself.
        infoRecyclerView = findViewById(R.id.tabPOSCSSInfo);

        final LinearLayoutManager linearLayoutManagerInfo = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(linearLayoutManagerInfo);

        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip a full
        // relayout on them.
        infoRecyclerView.setHasFixedSize(true);

        // Calculator Object
        calculator = new Goal();

        // Radio Button Check
        reportTypeGroup.setOnCheckedChangeListener(new PosCssRadioListener(this, 0));
        // The two groups share PosCssRadioListener, told apart by 0 for report type and 1 for
        // graph type.
        graphTypeGroup.setOnCheckedChangeListener(new PosCssRadioListener(this, 1));

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Hides the keyboard first, then empties the results, report and graph containers, both tables
     * and both graph layouts, so a later calculation starts from empty views.
     */
    public final void resetForm() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(depositAmountInput.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Checking a button that is not already selected makes its RadioGroup call the
        // PosCssRadioListener set in onCreate, so that listener runs during a reset.
        yearRadioButton.setChecked(true);
        yearTable.removeAllViews();   // also deletes table header row
        monthTable.removeAllViews();    // also deletes table header row
        percentageRadioButton.setChecked(true);
        graphLayout.removeAllViews();
        percentageGraphLayout.removeAllViews();
        growthGraphLayout.removeAllViews();
    }
}
