/*
 * Sets up an ELSS screen split into four ViewPager tabs. The tabs hold input fields with Calculate
 * and Reset buttons, a report area that switches between yearly and monthly tables, a graph area
 * that switches between percentage and growth charts, and an information list. The tables and
 * chart containers are created here but left empty; ElssClickListener and ELSSCheckedListener
 * receive this activity, whose public fields expose these views and the Period kept in calculator.
 * resetForm hides the keyboard, empties results, tables and charts, and selects the year and
 * percentage choices again.
 */
package com.rennorix.financeindia.ui;

import app.finance.LimitConstants3;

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
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;
import app.listeners.ELSSCheckedListener;
import app.listeners.ElssClickListener;
import app.model.Config;
import app.model.Period;
import app.model.TextHolder;
import app.report2.TableViews;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import content.ContentItem;

import java.util.ArrayList;

public class MFELSSActivity extends BaseActivity {

    public static final int defaultTabIndex;

    public EditText lumpsumInput;
    public EditText returnsRateInput;
    public EditText depositTermInput;
    public Spinner termTypeSpinner;

    public LinearLayout resultsLayout;

    public MaterialButton calculateButton, resetButton;

    public RadioGroup reportGroup;
    public RadioButton yearReportRadio, monthReportRadio;
    public LinearLayout reportLayout;
    /**
     * Built in code rather than from the layout, so neither table is on screen until it is added
     * to a parent such as reportLayout.
     */
    public TableLayout yearTable, monthTable;

    public RadioGroup graphGroup;
    public RadioButton percentageGraphRadio, growthGraphRadio;
    /**
     * percentageChartLayout and growthChartLayout likewise exist only in memory until added to
     * graphLayout.
     */
    public LinearLayout graphLayout, percentageChartLayout, growthChartLayout;

    public ViewPager viewPager;

    public SectionAdapter infoAdapter;

    public RecyclerView infoRecycler;

    public Period calculator;

    static {
        defaultTabIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mf_elss);

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainer, this.getString(R.string.adaptive_banner_mutual_funds));

        // The order must match LimitConstants3.tabNames, since TabContent receives both together.
        // The info tab's id is also the RecyclerView used further down.
        int TABID[] = {
                R.id.tabELSSInput,
                R.id.tabELSSReport,
                R.id.tabELSSGraph,
                R.id.tabELSSInfo
        };

        //Setup toolbar
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolBar);

        // Initialize the ViewPager and set an adapter
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With four tabs, an offscreen limit of 3 keeps every page alive whichever one is shown,
        // so typed input and built reports survive swiping between tabs.
        this.viewPager.setOffscreenPageLimit(3);
        TabContent tabAdapter = new TabContent(LimitConstants3.tabNames, TABID);
        this.viewPager.setAdapter(tabAdapter);

        // Give the TabLayout the ViewPager
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(this.viewPager);

        this.lumpsumInput = (EditText) findViewById(R.id.editELSSLumpsumDeposit);
        this.returnsRateInput = (EditText) findViewById(R.id.editELSSReturnsRate);
        this.depositTermInput = (EditText) findViewById(R.id.editELSSDepositTerm);
        this.termTypeSpinner = (Spinner) findViewById(R.id.spinnerELSSTermType);

        this.calculateButton = (MaterialButton) findViewById(R.id.buttonELSSCalculate);
        // The codes tell ElssClickListener which button fired: 0 for Calculate, 1 for Reset.
        this.calculateButton.setOnClickListener(new ElssClickListener(this, 0));

        this.resetButton = (MaterialButton) findViewById(R.id.buttonELSSReset);
        this.resetButton.setOnClickListener(new ElssClickListener(this, 1));

        this.resultsLayout = (LinearLayout) findViewById(R.id.layoutResults);

        this.reportGroup = (RadioGroup) findViewById(R.id.radioGroupELSSReport);
        this.yearReportRadio = (RadioButton) findViewById(R.id.radioButtonELSSYear);
        this.monthReportRadio = (RadioButton) findViewById(R.id.radioButtonELSSMonth);
        this.reportLayout = (LinearLayout) findViewById(R.id.layoutELSSReport);
        this.yearTable = new TableLayout(this);
        this.monthTable = new TableLayout(this);
        // One LayoutParams instance is shared by both tables; stretching all columns spreads the
        // report columns over the full width.
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        this.yearTable.setLayoutParams(tableLayoutParams);
        this.yearTable.setStretchAllColumns(true);
        this.monthTable.setLayoutParams(tableLayoutParams);
        this.monthTable.setStretchAllColumns(true);

        this.graphGroup = (RadioGroup) findViewById(R.id.radioGroupELSSGraph);
        this.percentageGraphRadio = (RadioButton) findViewById(R.id.radioButtonELSSPercentage);
        this.growthGraphRadio = (RadioButton) findViewById(R.id.radioButtonELSSGrowth);
        this.graphLayout = (LinearLayout) findViewById(R.id.layoutELSSGraph);
        this.percentageChartLayout = new LinearLayout(this);
        this.growthChartLayout = new LinearLayout(this);
        // Both chart containers fill the width and wrap their content's height;
        // percentageChartLayout gets its vertical orientation here, growthChartLayout through the
        // helper call below.
        LinearLayout.LayoutParams chartLinLayoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.percentageChartLayout.setLayoutParams(chartLinLayoutParams);
        this.percentageChartLayout.setOrientation(LinearLayout.VERTICAL);
        this.growthChartLayout.setLayoutParams(chartLinLayoutParams);

        // The call receives growthChartLayout and VERTICAL, and the list it returns collects the
        // info-tab entries built next.
        ArrayList<Object> content = TableViews.setOrientationAndNewList(this.growthChartLayout, LinearLayout.VERTICAL);

        // Parallel to pageContent: heading i belongs to string resource pageContent[i], and the
        // loop below indexes both arrays with the same i, so they must stay the same length.
        String 	pageTitle[] = {
                "What is ELSS?",
                "How does ELSS work?",
                "Features of ELSS",
                "Income Tax benefits",
                "Drawbacks of ELSS",
                "Investment Limits ",
                "Maturity Period",
                "is ELSS returns guaranteed?",
                "SIP on ELSS",
                "Investment options in ELSS"
        };

        int pageContent[] = {
                R.string.text_mf_elss_info_whatIsELSS,
                R.string.text_mf_elss_info_howELSSWorks,
                R.string.text_mf_elss_info_features,
                R.string.text_mf_elss_info_taxBenefits,
                R.string.text_mf_elss_info_drawbacks,
                R.string.text_mf_elss_info_depositLimits,
                R.string.text_mf_elss_info_maturityPeriod,
                R.string.text_mf_elss_info_isGuaranteed,
                R.string.text_mf_elss_info_sipOption,
                R.string.text_mf_elss_info_investmentOption
        };

        //Title Content
        TextHolder titleContent = new TextHolder();
        titleContent.text = this.getString(R.string.mf_elss_info_title);
        content.add(titleContent);

        int textContentStartIndex = 0;
        int textContentCount = pageContent.length;

        for (int i = textContentStartIndex; i < textContentCount; i++) {

            // Each resource's HTML markup is parsed into styled Spanned text before being wrapped
            // for the adapter.
            Spanned htmlElements = Html.fromHtml(this.getString(pageContent[i]));

            ContentItem textItem = new ContentItem(11);
            textItem.text = htmlElements;

            Config configItem = new Config();
            configItem.title = pageTitle[i];
            configItem.content = textItem;

            content.add(configItem);
        }

        // The adapter shows the title at position 0, followed by the 10 sections in array order.
        this.infoAdapter = new SectionAdapter(0, content);

        // The info tab's page is itself this RecyclerView, found by the same id that TABID passes
        // to TabContent as the fourth tab.
        this.infoRecycler = (RecyclerView) findViewById(R.id.tabELSSInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.infoRecycler.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(this.infoRecycler);
        this.infoRecycler.setAdapter(this.infoAdapter);
        this.infoRecycler.setHasFixedSize(true);

        // A new Period is created on each onCreate and kept in the public calculator field, where
        // the listeners given this activity can reach it.
        this.calculator = new Period();

        // Code 0 attaches the listener to the report group and code 1 to the graph group.
        this.reportGroup.setOnCheckedChangeListener(new ELSSCheckedListener((MFELSSActivity) this, 0));
        this.graphGroup.setOnCheckedChangeListener(new ELSSCheckedListener((MFELSSActivity) this, 1));
        ((GlobalApplication)this.getApplication()).adsInitialized = true;
    }

    /**
     * Clears everything a calculation produced, meaning results, report tables and charts, and
     * leaves the typed input values as they are.
     */
    public final void resetForm() {
        //Hide the keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // lumpsumInput supplies the window token that hideSoftInputFromWindow needs; flag 0
        // requests no special hiding behaviour.
        imm.hideSoftInputFromWindow(this.lumpsumInput.getWindowToken(), 0);

        this.resultsLayout.removeAllViews();

        this.reportLayout.removeAllViews();
        // setChecked notifies the group's ELSSCheckedListener only when the selection actually
        // changes, and it runs between clearing reportLayout and emptying the tables.
        this.yearReportRadio.setChecked(true);
        this.yearTable.removeAllViews();
        this.monthTable.removeAllViews();

        // The same applies to the graph group: its listener may run before graphLayout and the
        // chart containers are emptied below.
        this.percentageGraphRadio.setChecked(true);
        this.graphLayout.removeAllViews();
        this.percentageChartLayout.removeAllViews();
        this.growthChartLayout.removeAllViews();
    }
}
