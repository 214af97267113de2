/*
 * Runs the SSA calculator screen in four pager tabs: input, report, graph and info. onCreate hands
 * the ad container to i4_2.loadBannerInto, wires the tabs and binds the input fields. It then
 * creates three report tables and two info layouts in code, fills the info RecyclerView with
 * HTML-formatted sections and creates the Projection calculator. Last, it attaches
 * SsaCheckedListener to both radio groups and sets adsInitialized on the GlobalApplication object.
 * resetForm hides the keyboard, empties the result, report, graph and info layouts, and checks the
 * year and percentage radio buttons again.
 */
package com.rennorix.financeindia.ui;

import app.finance.FeeRates;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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

import app.model.Config;
import app.model.Projection;
import app.model.TextHolder;

import app.listeners.SsaCheckedListener;
import app.listeners.SsaClickListener;

import content.ContentItem;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class SSAActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public Spinner girlAgeSpinner;
    public EditText depositAmountInput;
    public Spinner depositFrequencySpinner;
    public EditText interestRateInput;
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;
    public ViewPager viewPager;

    public MaterialButton calculateButton;
    public MaterialButton resetButton;

    public LinearLayout resultsLayout;

    public RadioGroup reportRadioGroup;
    public RadioButton reportYearRadio;
    public RadioButton reportMonthRadio;
    public RadioButton reportWithdrawRadio;
    public LinearLayout reportScrollLayout;
    public TableLayout reportTableOne;
    public TableLayout reportTableTwo;
    public TableLayout reportTableThree;

    public RadioGroup graphRadioGroup;
    public RadioButton graphPercentageRadio;
    public RadioButton graphGrowthRadio;
    public LinearLayout chartLayout;

    public Projection calculator;
    public LinearLayout infoContainer, infoListLayout;

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_ssa);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_bank_post_office));

        // Page ids in input, report, graph, info order, passed with FeeRates.sections to
        // TabContent; the last also serves as the info RecyclerView further down.
        int[] layouts = new int[]{R.id.tabSSAInput, R.id.tabSSAReport, R.id.tabSSAGraph, R.id.tabSSAInfo};
        final MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        viewPager = findViewById(R.id.viewpager);
        // Four pages and a limit of 3 keep all pages alive, so report and graph content survives
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        TabContent adapter = new TabContent(FeeRates.sections, layouts);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        //UI Component Bindings.
        girlAgeSpinner = findViewById(R.id.spinnerSSAGirlAge);
        depositAmountInput = findViewById(R.id.editSSADepositAmount);
        depositFrequencySpinner = findViewById(R.id.spinnerSSADepositFrequency);
        interestRateInput = findViewById(R.id.editSSAAnnualInterestRate);

        //Calculate button initialization
        calculateButton = findViewById(R.id.buttonSSACalculate);
        // Calculate and reset share SsaClickListener and are told apart only by the integer: 0 for
        // calculate here and 1 for reset, the reverse of the numbering in RPLIWLAActivity.
        calculateButton.setOnClickListener(new SsaClickListener(this, 0));

        resetButton = findViewById(R.id.buttonSSAReset);
        resetButton.setOnClickListener(new SsaClickListener(this, 1));

        //Result layout initialization
        resultsLayout = findViewById(R.id.layoutResults);

        //Reports tab initialization
        reportRadioGroup = findViewById(R.id.radioGroupSSAReport);
        reportYearRadio = findViewById(R.id.radioButtonSSAYear);
        reportMonthRadio = findViewById(R.id.radioButtonSSAMonth);
        reportWithdrawRadio = findViewById(R.id.radioButtonSSAWithdraw);
        reportScrollLayout = findViewById(R.id.scrollSSAReport);
        reportTableOne = new TableLayout(this);
        reportTableTwo = new TableLayout(this);
        reportTableThree = new TableLayout(this);

        // One MATCH_PARENT params object is shared by all three in-code tables; stretching all
        // columns spreads each row across the full width.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;
        reportTableOne.setLayoutParams(params);
        reportTableOne.setStretchAllColumns(true);
        reportTableTwo.setLayoutParams(params);
        reportTableTwo.setStretchAllColumns(true);
        reportTableThree.setLayoutParams(params);
        reportTableThree.setStretchAllColumns(true);

        //Graph tab initialization
        graphRadioGroup = findViewById(R.id.radioGroupSSAGraph);
        graphPercentageRadio = findViewById(R.id.radioButtonSSAPercentage);
        graphGrowthRadio = findViewById(R.id.radioButtonSSAGrowth);
        chartLayout = findViewById(R.id.layoutSSAChart);

        //Information tab initialization
        infoContainer = new LinearLayout(this);
        infoListLayout = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        infoContainer.setLayoutParams(linearLayoutParams);
        infoContainer.setOrientation(LinearLayout.VERTICAL);
        infoListLayout.setLayoutParams(linearLayoutParams);
        ArrayList sectionList = TableViews.prepareSectionList(infoListLayout, 1);
        // Twenty-four titles matched by index to the twenty-four string ids below; the loop runs
        // over the titles, so a shorter id array throws ArrayIndexOutOfBoundsException and a
        // longer one leaves ids unused.
        final String[] ssaSectionTitle = {"What is SSA?", "History of SSA", "How does SSA work?", "Features of SSA", "Income Tax Benefits", "Who can open account?", "How many accounts can be opened?", "Where can you open account?", "Documents Required", "Deposit Limits", "Deposit Period", "How to Deposit?", "In-active Account", "Interest Rate (%)", "Compounding Frequency", "Maturity Period", "Partial Withdrawal", "Pre-mature Closure", "Loan Facility", "Nomination", "Passbook", "Duplicate Passbook", "Account Transfer", "NRI"};
        final int[] strInfoIds = {R.string.text_ssa_info_whatIsSSA, R.string.text_ssa_info_historyOfSSA, R.string.text_ssa_info_howDoesSSAWork, R.string.text_ssa_info_features, R.string.text_ssa_info_taxBenefits, R.string.text_ssa_info_whoCanOpenAccount, R.string.text_ssa_info_howManyAccounts, R.string.text_ssa_info_whereCanYouOpen, R.string.text_ssa_info_documentsRequired, R.string.text_ssa_info_depositLimits, R.string.text_ssa_info_depositPeriod, R.string.text_ssa_info_howToDeposit, R.string.text_ssa_info_inactiveAccount, R.string.text_ssa_info_interestRate, R.string.text_ssa_info_compoundingFrequency, R.string.text_ssa_info_maturityPeriod, R.string.text_ssa_info_partialWithdrawal, R.string.text_ssa_info_prematureClosure, R.string.text_ssa_info_loanFacility, R.string.text_ssa_info_nominationFacility, R.string.text_ssa_info_passbookFacility, R.string.text_ssa_info_duplicatePassbook, R.string.text_ssa_info_accountTransfer, R.string.text_ssa_info_nri};

        TextHolder sectionViewSSAHeading = new TextHolder();
        sectionViewSSAHeading.text = getString(R.string.ssa_info_title);
        sectionList.add(sectionViewSSAHeading);

        for (int i = 0; i < ssaSectionTitle.length; i++) {
            String title = ssaSectionTitle[i];
            // Resource strings are parsed as HTML into a Spanned, so markup in them shows as
            // styled text rather than raw tags; e.g. i = 13 pairs "Interest Rate (%)" with
            // text_ssa_info_interestRate.
            Spanned content = Html.fromHtml(getString(strInfoIds[i]));

            // Unlike the RPLI screens, each section here is a ContentItem inside a Config, and the
            // adapter below is built with 0 rather than 1.
            ContentItem contentInfo = new ContentItem(11);
            contentInfo.text = content;
            Config sectionViewSSAItem = new Config();
            sectionViewSSAItem.title = title;
            sectionViewSSAItem.content = contentInfo;
            sectionList.add(sectionViewSSAItem);
        }

        infoAdapter = new SectionAdapter(0, sectionList);
        infoRecyclerView = findViewById(R.id.tabSSAInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.styleRecyclerView(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);
        //Calculator initialization
        calculator = new Projection();

        // Report and graph groups share SsaCheckedListener, 0 for report and 1 for graph, and are
        // attached only after the calculator exists.
        reportRadioGroup.setOnCheckedChangeListener(new SsaCheckedListener(this, 0));
        graphRadioGroup.setOnCheckedChangeListener(new SsaCheckedListener(this, 1));

        // getApplication is cast to GlobalApplication, so this throws ClassCastException if the
        // app runs under another Application class; the flag is raised only after the whole screen
        // is set up.
        GlobalApplication applicationInstance = (GlobalApplication) getApplication();
        applicationInstance.adsInitialized = true;
    }

    public final void resetForm() {
        ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(depositAmountInput.getWindowToken(), 0);
        resultsLayout.removeAllViews();

        // Checking the year button puts the report group back on its first choice; if it was not
        // already checked, the group's SsaCheckedListener fires.
        reportYearRadio.setChecked(true);
        reportTableOne.removeAllViews();
        reportTableTwo.removeAllViews();
        reportTableThree.removeAllViews();
        reportScrollLayout.removeAllViews();

        graphPercentageRadio.setChecked(true);
        infoContainer.removeAllViews();
        infoListLayout.removeAllViews();
        chartLayout.removeAllViews();
    }
}
