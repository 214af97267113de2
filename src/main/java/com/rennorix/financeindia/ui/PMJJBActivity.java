/*
 * Sets up a four-page PMJJB screen with input, report, graph and info pages, built like the PLI
 * WLA screen but with a single subscriber-age field and a year/month radio group instead of chips.
 * onCreate wires Reset and Calculate to PMJJBClickListener with codes 0 and 1 and builds the
 * report and graph tables in code. It fills the info list with a header followed by seventeen
 * sections whose HTML texts become Spanned values wrapped in ContentItem and Config objects.
 * resetForm hides the keyboard, empties the result, report, graph and info views and rechecks the
 * year button.
 */
package com.rennorix.financeindia.ui;

import app.finance.PmjjbConstants;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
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
import app.model.Config;
import app.model.Profile;

import app.listeners.PeriodToggleListener;
import app.listeners.PMJJBClickListener;

import content.ContentItem;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class PMJJBActivity extends BaseActivity {
    public static final int defaultSelection = 0x00;
    public MaterialButton calculateButton;
    public LinearLayout graphLayout;
    public LinearLayout infoLayout;
    public RecyclerView infoRecyclerView;
    public RadioGroup reportRadioGroup;
    public RadioButton monthRadioButton;
    public LinearLayout reportLayout;
    public RadioButton yearRadioButton;
    public MaterialButton resetButton;
    public LinearLayout resultsLayout;
    public EditText subscriberAgeEdit;
    /**
     * Assigned near the end of onCreate and null before that.
     */
    public Profile calculator;
    public SectionAdapter infoAdapter;
    public ViewPager viewPager;
    public TableLayout graphTable;
    public TableLayout reportTable;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pmjjb);
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_insurance));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        ViewPager pager = findViewById(R.id.viewpager);
        this.viewPager = pager;
        // With four pages, a limit of 3 keeps all of them alive from any page, so views held in
        // fields keep their state across tab switches.
        pager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(new TabContent(PmjjbConstants.tabNames, new int[]{R.id.tabPMJJBInput, R.id.tabPMJJBReport, R.id.tabPMJJBGraph, R.id.tabPMJJBInfo}));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(this.viewPager);
        this.subscriberAgeEdit = (EditText) findViewById(R.id.editPMJJBSubscriberAge);
        this.resetButton = (MaterialButton) findViewById(R.id.buttonPMJJBReset);
        this.resetButton.setOnClickListener(new PMJJBClickListener(this, 0));
        this.calculateButton = (MaterialButton) findViewById(R.id.buttonPMJJBCalculate);
        this.calculateButton.setOnClickListener(new PMJJBClickListener(this, 1));
        this.resultsLayout = (LinearLayout) findViewById(R.id.layoutResults);
        this.reportRadioGroup = (RadioGroup) findViewById(R.id.radioGroupPMJJBReport);
        this.yearRadioButton = (RadioButton) findViewById(R.id.radioButtonPMJJBYear);
        this.monthRadioButton = (RadioButton) findViewById(R.id.radioButtonPMJJBMonth);
        this.reportLayout = (LinearLayout) findViewById(R.id.layoutPMJJBReport);
        this.reportTable = new TableLayout(this);
        this.graphTable = new TableLayout(this);
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        // Both -1 values are MATCH_PARENT. The params are set on both tables below and shared by
        // them.
        layoutParams.width = -1;
        layoutParams.height = -1;
        this.reportTable.setLayoutParams(layoutParams);
        this.reportTable.setStretchAllColumns(true);
        this.graphTable.setLayoutParams(layoutParams);
        this.graphTable.setStretchAllColumns(true);
        this.graphLayout = (LinearLayout) findViewById(R.id.layoutPMJJBGraph);
        this.infoLayout = new LinearLayout(this);
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, -2);
        this.infoLayout.setLayoutParams(linearParams);
        ArrayList<Object> infoList = TableViews.setOrientationAndNewList(this.infoLayout, 1);
        // Index-aligned with infoTitles. The loop reads both arrays up to 17, so each needs at
        // least 17 entries or the loop throws ArrayIndexOutOfBoundsException.
        int[] arrays = {R.string.text_pmjjb_info_whatIsPMJJB, R.string.text_pmjjb_info_historyOfPMJJB, R.string.text_pmjjb_info_objectiveOfPMJJB, R.string.text_pmjjb_info_howDoesPMJJBWork, R.string.text_pmjjb_info_features, R.string.text_pmjjb_info_taxBenefits, R.string.text_pmjjb_info_whoCanJoinScheme, R.string.text_pmjjb_info_whereToJoin, R.string.text_pmjjb_info_whenToJoin, R.string.text_pmjjb_info_waitingPeriod, R.string.text_pmjjb_info_discontinueAndRejoin, R.string.text_pmjjb_info_premiumAmount, R.string.text_pmjjb_info_deathMaturityBenefits, R.string.text_pmjjb_info_policyTermination, R.string.text_pmjjb_info_coveredDeathEvents, R.string.text_pmjjb_info_nri, R.string.text_pmjjb_info_administration};
        String[] infoTitles = new String[]{"What is PMJJBS?", "History of PMJJBS", "Objectives of PMJJBS", "How does PMJJBS work?", "Features of PMJJBS", "Income Tax Benefits", "Who can join the Scheme?", "Where can I join the Scheme?", "When can I join the Scheme?", "Waiting Period for Death Benefits", "Discontinuing and re-joining the Scheme", "How much premium should I pay?", "Death & Maturity Benefits", "When will the Policy cover end?", "Which death events are covered?", "NRI", "Who offers and administers the Scheme?"};

        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.text_pmjjb_info_title);
        infoList.add(textHolder);
        // Info texts are stored as HTML and rendered as spans
        for (int i = 0; i < 17; i++) {
            int resId = arrays[i];
            String title = infoTitles[i];
            Spanned htmlContent = Html.fromHtml(getString(resId));
            // Each section pairs its title with a ContentItem built with 11 that carries the
            // parsed text.
            ContentItem contentItem = new ContentItem(11);
            contentItem.text = htmlContent;
            Config config = new Config();
            config.title = title;
            config.content = contentItem;
            infoList.add(config);
        }
        // The items here are Config objects rather than Envelope, and the adapter gets 0 where the
        // PLI screens pass 1 for their Envelope lists.
        this.infoAdapter = new SectionAdapter(0, infoList);
        // As on the WLA screen, the info page's container id is the RecyclerView itself.
        this.infoRecyclerView = (RecyclerView) findViewById(R.id.tabPMJJBInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.infoRecyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(this.infoRecyclerView);
        this.infoRecyclerView.setAdapter(this.infoAdapter);
        this.infoRecyclerView.setHasFixedSize(true);
        this.calculator = new Profile();
        // Registered after both tables exist, since the listener receives this activity and can
        // reach its fields.
        this.reportRadioGroup.setOnCheckedChangeListener(new PeriodToggleListener(this, 2));
        ((GlobalApplication) getApplication()).adsInitialized = true;
    }

    /**
     * Every field used here is assigned in onCreate, so this must not run before it. Rechecking
     * yearRadioButton unchecks the month button and fires the radio group's listener only when
     * month was selected. If year was already checked, the group sees no change.
     */
    public final void resetForm() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(subscriberAgeEdit.getWindowToken(), 0);
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        yearRadioButton.setChecked(true);
        reportTable.removeAllViews();
        graphTable.removeAllViews();
        graphLayout.removeAllViews();
        infoLayout.removeAllViews();
    }
}
