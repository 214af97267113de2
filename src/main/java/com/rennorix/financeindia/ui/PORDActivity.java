/*
 * Builds the four-tab screen for a monthly deposit calculator and keeps its views in public fields
 * for the PordClickListener and PordCheckedListener it creates. onCreate inflates activity_po_rd,
 * loads a banner, binds the ViewPager to the tab strip and builds two tables and two containers in
 * code. It then fills the info tab's RecyclerView with an intro entry and twenty sections and
 * creates a Ledger3 as calculatorModel. clearResults undoes a calculation's output by emptying
 * every result container and setting both radio groups back to their first buttons.
 */
package com.rennorix.financeindia.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import app.finance.MinimumConstants;
import app.listeners.PordCheckedListener;
import app.listeners.PordClickListener;
import app.model.Envelope;
import app.model.Label2;
import app.model.Ledger3;
import app.model.TextHolder;
import app.report2.TableViews;

import base.BaseActivity;

import java.util.ArrayList;

public class PORDActivity extends BaseActivity {

    public static final int defaultSelection = 0;

    /*
     * PORD Elements define
     */
    public ViewPager viewPager;
    /**
     * This field holds the monthly deposit; clearResults uses its window token to hide the
     * keyboard, so it must be bound first.
     */
    public EditText depositAmountInput;
    public EditText interestRateInput;
    /**
     * Unlike the other calculator screen, the calculate listener here is tagged 0 and the reset
     * listener 1.
     */
    public MaterialButton calculateButton, resetButton;

    // Results elements define
    public LinearLayout resultsLayout, reportLayout, graphLayout, graphContent, infoContainer;
    /**
     * The report group's listener is tagged 0 and the graph group's listener 1.
     */
    public RadioGroup reportRadioGroup, graphRadioGroup;
    public RadioButton yearRadioButton, monthRadioButton, percentageRadioButton, growthRadioButton;
    /**
     * Built in code with no parent, these tables keep their identity across resets, since
     * clearResults removes only their rows.
     */
    public TableLayout yearTable, monthTable;
    public SectionAdapter infoAdapter;
    public RecyclerView infoRecyclerView;
    /**
     * Created once per onCreate; the listeners reach it through this public field.
     */
    public Ledger3 calculatorModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_rd);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // If the layout lacks ad_view_container, findViewById yields null and that null is what
        // gets passed here.
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_post_office));
        // Ordered input, report, graph, info to match MinimumConstants.tabNames by index inside
        // TabContent.
        int[] tabLayout = {R.id.tabPORDInput, R.id.tabPORDReport, R.id.tabPORDGraph, R.id.tabPORDInfo};

        //Load toolbar
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // Three pages on each side of four in all means no tab's views are torn down once created.
        viewPager.setOffscreenPageLimit(3);
        TabContent tabContent = new TabContent(MinimumConstants.tabNames, tabLayout);
        viewPager.setAdapter(tabContent);
        TabLayout tabLayouts = findViewById(R.id.tabs);
        // The tab strip copies its titles from the adapter, so the adapter must already be set.
        tabLayouts.setupWithViewPager(viewPager);
        depositAmountInput = findViewById(R.id.editPORDMonthlyDeposit);
        interestRateInput = findViewById(R.id.editPORDAnnualInterestRate);
        // Set onClick listeners for calculate and reset buttons
        calculateButton = findViewById(R.id.buttonPORDCalculate);
        calculateButton.setOnClickListener(new PordClickListener(this, 0));
        resetButton = findViewById(R.id.buttonPORDReset);
        resetButton.setOnClickListener(new PordClickListener(this, 1));

        // Initialize elements from layout
        resultsLayout = findViewById(R.id.layoutResults);
        reportRadioGroup = findViewById(R.id.radioGroupPORDReport);
        yearRadioButton = findViewById(R.id.radioButtonPORDYear);
        monthRadioButton = findViewById(R.id.radioButtonPORDMonth);
        reportLayout = findViewById(R.id.layoutPORDReport);
        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);
        // The same params object serves both tables, and MATCH_PARENT in both dimensions makes
        // each fill the container it is later added to.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableRow.LayoutParams.MATCH_PARENT;
        params.height = TableRow.LayoutParams.MATCH_PARENT;
        yearTable.setLayoutParams(params);
        yearTable.setStretchAllColumns(true);
        monthTable.setLayoutParams(params);
        monthTable.setStretchAllColumns(true);
        graphRadioGroup = findViewById(R.id.radioGroupPORDGraph);
        percentageRadioButton = findViewById(R.id.radioButtonPORDPercentage);
        growthRadioButton = findViewById(R.id.radioButtonPORDGrowth);
        graphLayout = findViewById(R.id.layoutPORDGraph);
        graphContent = new LinearLayout(this);
        infoContainer = new LinearLayout(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        graphContent.setLayoutParams(linearParams);
        graphContent.setOrientation(LinearLayout.VERTICAL);
        infoContainer.setLayoutParams(linearParams);
        // Entries are appended to this returned list, which then becomes the SectionAdapter's
        // data.
        ArrayList mList = TableViews.setOrientationAndNewList(infoContainer, LinearLayout.VERTICAL);
        //Initialize Information
        String[] infoTitles = {"What is RD?", "How does RD work?", "Features", "Income Tax Benefits", "Who can open the account?", "How do you open the account?",
                "Deposit Limits", "Deposit Date Flexibility", "Deposit Rebate", "Late Deposit Penalty", "Term", "Interest Rate (%)",
                "Compounding Frequency", "Extension Period", "Pre-Mature Withdrawal", "Pre-Mature Closure", "Account Conversions", "Account Transfer", "Nomination Facility", "NRI and HUF"};
        // Read as infoStrings[i] for each index of infoTitles, so the 20 titles and 20 resource
        // ids must stay in step; removing an id without its title throws at that index.
        int[] infoStrings = {R.string.po_rd_info_what_is_rd, R.string.po_rd_info_how_it_works, R.string.po_rd_info_features, R.string.po_rd_info_tax_benefits, R.string.po_rd_info_eligibility,
                R.string.po_rd_info_how_to_open, R.string.po_rd_info_deposit_limit, R.string.po_rd_info_deposit_flexibility, R.string.po_rd_info_deposit_rebate, R.string.po_rd_info_late_deposit_penalty,
                R.string.po_rd_info_term, R.string.po_rd_info_interest_rate, R.string.po_rd_info_compounding, R.string.po_rd_info_extension, R.string.po_rd_info_pre_mature_withdrawal,
                R.string.po_rd_info_pre_mature_closure, R.string.po_rd_info_account_conversion, R.string.po_rd_info_account_transfer, R.string.po_rd_info_nomination, R.string.po_rd_info_nri};
        TextHolder introductoryText = new TextHolder();
        introductoryText.text = getString(R.string.po_rd_info_title);
        // The intro is item 0, so the twenty sections take positions 1 to 20, giving 21 items.
        mList.add(introductoryText);
        for (int i = 0; i < infoTitles.length; i++) {
            String section = infoTitles[i];
            String para = getString(infoStrings[i]);
            // Each entry pairs a literal heading with a Label2 wrapping the resource paragraph in
            // one Envelope.
            Label2 paragraphHeader = new Label2();
            paragraphHeader.text = para;
            Envelope sections = new Envelope();
            sections.title = section;
            sections.label = paragraphHeader;
            mList.add(sections);
        }

        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, mList);
        infoRecyclerView = findViewById(R.id.tabPORDInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // A fixed size lets the RecyclerView skip re-measuring itself when adapter contents
        // change.
        infoRecyclerView.setHasFixedSize(true);

        calculatorModel = new Ledger3();
        reportRadioGroup.setOnCheckedChangeListener(new PordCheckedListener(this, 0));
        graphRadioGroup.setOnCheckedChangeListener(new PordCheckedListener(this, 1));
        // The cast fails with ClassCastException unless the manifest's application class is
        // GlobalApplication.
        GlobalApplication adsApplication = (GlobalApplication) getApplication();
        adsApplication.adsInitialized = true;
    }

    // Clear the results view
    public final void clearResults() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Flag 0 hides the keyboard unconditionally for this window, not only when the deposit
        // field has focus.
        inputMethodManager.hideSoftInputFromWindow(depositAmountInput.getWindowToken(), 0);

        // Clear the outputs
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Resetting to year, and to percentage below, calls the group's change listener only if
        // the selection actually changes.
        yearRadioButton.setChecked(true);
        yearTable.removeAllViews();
        monthTable.removeAllViews();
        percentageRadioButton.setChecked(true);
        graphLayout.removeAllViews();
        graphContent.removeAllViews();
        infoContainer.removeAllViews();
    }

}
