/*
 * Builds a four-tab calculator screen for input, report, graph and info. onCreate inflates the
 * layout, loads a banner into the ad container and binds a tabbed ViewPager. It keeps the inputs,
 * result containers, radio groups and tables in public fields, so the click and radio listeners,
 * each built with this activity and an integer tag, can reach them and the Portfolio2 in
 * calculatorModel. The info tab is a RecyclerView whose SectionAdapter list starts with one
 * TextHolder and then has one Envelope per titled section. clearResults hides the keyboard,
 * empties each result container and puts both radio groups back on their first choice.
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
import app.finance.DefaultLimitConstants;
import app.listeners.PONSCRadioListener;
import app.listeners.PonscClickListener;
import app.model.Envelope;
import app.model.Label2;
import app.model.Portfolio2;
import app.model.TextHolder;
import app.report2.TableViews;

import base.BaseActivity;

import java.util.ArrayList;

public class PONSCActivity extends BaseActivity {

    public static final int defaultSelection = 0;

    /*
     * PONSC Elements define
     */
    public ViewPager viewPager;
    /**
     * clearResults takes this field's window token to hide the keyboard, so onCreate must bind it
     * before any reset can run.
     */
    public EditText depositAmountInput;
    public EditText interestRateInput;
    /**
     * onCreate tags the reset listener 0 and the calculate listener 1.
     */
    public MaterialButton resetButton, calculateButton;
    // Results elements define
    public LinearLayout resultsLayout, reportLayout, graphLayout, graphContent, infoContainer;
    /**
     * onCreate tags the report group's listener 0 and the graph group's listener 1.
     */
    public RadioGroup reportRadioGroup, graphRadioGroup;
    public RadioButton yearRadioButton, monthRadioButton, percentageRadioButton, growthRadioButton;
    /**
     * These tables are made in code, not found in the layout, so they have no parent until
     * something adds them; clearResults empties their rows but keeps the objects.
     */
    public TableLayout yearTable, monthTable;
    public SectionAdapter infoAdapter;
    public RecyclerView infoRecyclerView;
    /**
     * Created once in onCreate and reached by the listeners only through this activity's public
     * field.
     */
    public Portfolio2 calculatorModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_nsc);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // findViewById returns null if activity_po_nsc has no ad_view_container, and that null is
        // passed on here.
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_post_office));
        // The ids are ordered input, report, graph, info, and TabContent pairs them by index with
        // DefaultLimitConstants.tabNames, so both must keep the same order.
        int[] tabLayout = {R.id.tabPONSCInput, R.id.tabPONSCReport, R.id.tabPONSCGraph, R.id.tabPONSCInfo};

        //Load toolbar
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of 3 on each side keeps every page alive once built, so the
        // views bound below stay attached while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        TabContent tabContent = new TabContent(DefaultLimitConstants.tabNames, tabLayout);
        viewPager.setAdapter(tabContent);
        TabLayout tabLayouts = findViewById(R.id.tabs);
        // setupWithViewPager reads the tab titles from the adapter, so it has to come after
        // setAdapter.
        tabLayouts.setupWithViewPager(viewPager);
        depositAmountInput = findViewById(R.id.editPONSCDepositAmount);
        interestRateInput = findViewById(R.id.editPONSCAnnualInterestRate);

        // Set onClick listeners for calculate and reset buttons
        resetButton = findViewById(R.id.buttonPONSCReset);
        resetButton.setOnClickListener(new PonscClickListener(this, 0));
        calculateButton = findViewById(R.id.buttonPONSCCalculate);
        calculateButton.setOnClickListener(new PonscClickListener(this, 1));

        // Initialize elements from layout
        resultsLayout = findViewById(R.id.layoutResults);
        reportRadioGroup = findViewById(R.id.radioGroupPONSCReport);
        yearRadioButton = findViewById(R.id.radioButtonPONSCYear);
        monthRadioButton = findViewById(R.id.radioButtonPONSCMonth);
        reportLayout = findViewById(R.id.layoutPONSCReport);
        yearTable = new TableLayout(this);
        monthTable = new TableLayout(this);
        // Both tables share this params object; the TableRow MATCH_PARENT constant is the same
        // value as the ViewGroup one, so each table fills its parent both ways.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableRow.LayoutParams.MATCH_PARENT;
        params.height = TableRow.LayoutParams.MATCH_PARENT;
        yearTable.setLayoutParams(params);
        yearTable.setStretchAllColumns(true);
        monthTable.setLayoutParams(params);
        monthTable.setStretchAllColumns(true);
        graphRadioGroup = findViewById(R.id.radioGroupPONSCGraph);
        percentageRadioButton = findViewById(R.id.radioButtonPONSCPercentage);
        growthRadioButton = findViewById(R.id.radioButtonPONSCGrowth);
        graphLayout = findViewById(R.id.layoutPONSCGraph);
        graphContent = new LinearLayout(this);
        infoContainer = new LinearLayout(this);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        graphContent.setLayoutParams(linearParams);
        graphContent.setOrientation(LinearLayout.VERTICAL);
        infoContainer.setLayoutParams(linearParams);
        // The returned list is the one that the info entries are appended to below and that is
        // later handed to the SectionAdapter.
        ArrayList mList = TableViews.setOrientationAndNewList(infoContainer, LinearLayout.VERTICAL);
        //Initialize Information
        String[] infoTitles = {"What is NSC?", "How does NSC work?", "Features", "Income Tax Benefits", "Who can open the account?",
                "How do you open the account?", "Deposit Limits", "Maturity Period", "Interest Rate (%)", "Compounding Frequency",
                "NSC in Passbook mode", "Loss of Certificate", "Pre-Mature Closure", "Loan Facility", "Account Transfer", "Nomination Facility", "NRI and HUF"};
        // Paired by index with infoTitles, and the loop reads infoStrings[i] for each title, so
        // both arrays must keep the same length, 17 here, and the same order; a shorter array
        // throws ArrayIndexOutOfBoundsException.
        int[] infoStrings = {R.string.po_nsc_info_what_is_nsc, R.string.po_nsc_info_how_it_works, R.string.po_nsc_info_features, R.string.po_nsc_info_tax_benefits,
                R.string.po_nsc_info_eligibility, R.string.po_nsc_info_how_to_open, R.string.po_nsc_info_deposit_limit, R.string.po_nsc_info_maturity_period,
                R.string.po_nsc_info_interest_rate, R.string.po_nsc_info_compounding, R.string.po_nsc_info_passbook, R.string.po_nsc_info_loss_certificate,
                R.string.po_nsc_info_pre_mature_closure, R.string.po_nsc_info_loan, R.string.po_nsc_info_account_transfer, R.string.po_nsc_info_nomination, R.string.po_nsc_info_nri};
        TextHolder introductoryText = new TextHolder();
        introductoryText.text = getString(R.string.po_nsc_info_title);
        // Added first, so the intro is item 0 and the sections sit at positions 1 to 17, 18 items
        // in all.
        mList.add(introductoryText);
        for (int i = 0; i < infoTitles.length; i++) {
            String section = infoTitles[i];
            String para = getString(infoStrings[i]);
            // Each section wraps the resource text in a Label2 and pairs it with its literal
            // heading in an Envelope.
            Label2 paragraphHeader = new Label2();
            paragraphHeader.text = para;
            Envelope sections = new Envelope();
            sections.title = section;
            sections.label = paragraphHeader;
            mList.add(sections);
        }

        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, mList);
        infoRecyclerView = findViewById(R.id.tabPONSCInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // This tells the RecyclerView that its own size does not change when the adapter's
        // contents change.
        infoRecyclerView.setHasFixedSize(true);

        calculatorModel = new Portfolio2();
        reportRadioGroup.setOnCheckedChangeListener(new PONSCRadioListener(this, 0));
        graphRadioGroup.setOnCheckedChangeListener(new PONSCRadioListener(this, 1));
        // The cast throws ClassCastException unless the app's application class is
        // GlobalApplication.
        GlobalApplication adsApplication = (GlobalApplication) getApplication();
        adsApplication.adsInitialized = true;
    }

    // Clear the results view
    public final void clearResults() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Flag 0 hides the keyboard with no extra conditions, whichever field had focus, since the
        // token belongs to the whole window.
        inputMethodManager.hideSoftInputFromWindow(depositAmountInput.getWindowToken(), 0);

        // Clear the outputs
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        // Checking year here, and percentage below, fires the group's change listener only when
        // that button was not already checked.
        yearRadioButton.setChecked(true);
        yearTable.removeAllViews();
        monthTable.removeAllViews();
        percentageRadioButton.setChecked(true);
        graphLayout.removeAllViews();
        graphContent.removeAllViews();
        infoContainer.removeAllViews();
    }

}
