/*
 * Sets up a two-tab screen in one pass of onCreate: an input page and an info page inside a
 * ViewPager. The reset and calculate buttons share PokvpClickListener and are told apart by codes
 * 0 and 1. The info page is a RecyclerView fed by a SectionAdapter whose list holds one TextHolder
 * heading, then one Envelope for each topic. Each Envelope pairs a title with a Label2 that holds
 * the matching string resource's text.
 */
package com.rennorix.financeindia.ui;

import app.finance.RangeConstants;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import app.model.Label2;
import app.model.Envelope;

import app.listeners.PokvpClickListener;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import java.util.ArrayList;

public class POKVPActivity extends BaseActivity {

    public ViewPager viewPager;
    public EditText depositAmountField;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;

    public LinearLayout resultsLayout;

    public static final int defaultSelection = 0;

    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_po_kvp);
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_bank_post_office));
        final int[] tabArray = {R.id.tabPOKVPInput, R.id.tabPOKVPInfo,};
        setToolbar((MaterialToolbar) findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);
        // With two pages, a limit of one keeps both of them alive while the user swipes between
        // tabs.
        viewPager.setOffscreenPageLimit(1);
        TabContent viewPagerAdapter = new TabContent(RangeConstants.tabNames, tabArray);
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        depositAmountField = findViewById(R.id.editPOKVPDepositAmount);
        resetButton = findViewById(R.id.buttonPOKVPReset);
        // Both buttons use the same listener class and differ only in the second argument: 0 here,
        // 1 for calculate.
        resetButton.setOnClickListener(new PokvpClickListener(this, 0));

        calculateButton = findViewById(R.id.buttonPOKVPCalculate);
        calculateButton.setOnClickListener(new PokvpClickListener(this, 1));

        resultsLayout = findViewById(R.id.layoutResults);

        final ArrayList<Object> itemList = new ArrayList<>();

        // infoTitles and infoTexts are parallel arrays of 18 entries each. The loop reads
        // infoTexts at each index of infoTitles, so a title added without its string resource
        // throws ArrayIndexOutOfBoundsException, and an extra resource is simply never shown.
        String[] infoTitles = {"What is KVP?", "How does KVP work?", "Features", "Income Tax Benefits", "Who can open the account?", "Where do you open the account?", "How do you open the account?", "Deposit Limits", "Maturity Period", "Interest Rate (%)", "Compounding Frequency", "KVP in Online or Passbook mode", "Loss of Certificate", "Pre-Mature Closure", "Loan Facility", "Account Transfer", "Nomination Facility", "NRI and HUF",};

        int[] infoTexts = {R.string.po_kvp_info_what_is_kvp, R.string.po_kvp_info_how_it_works, R.string.po_kvp_info_features, R.string.po_kvp_info_tax_benefits, R.string.po_kvp_info_eligibility, R.string.po_kvp_info_where_to_open, R.string.po_kvp_info_how_to_open, R.string.po_kvp_info_deposit_limit, R.string.po_kvp_info_maturity_period, R.string.po_kvp_info_interest_rate, R.string.po_kvp_info_compounding, R.string.po_kvp_info_different_modes, R.string.po_kvp_info_loss_certificate, R.string.po_kvp_info_pre_mature_closure, R.string.po_kvp_info_loan, R.string.po_kvp_info_account_transfer, R.string.po_kvp_info_nomination, R.string.po_kvp_info_nri,};

        TextHolder infoTitleTextHolder = new TextHolder();
        infoTitleTextHolder.text = getString(R.string.po_kvp_info_title);
        // Added before the loop, so the heading is item 0 of the adapter's list and appears above
        // every topic.
        itemList.add(infoTitleTextHolder);

        for (int i = 0; i < infoTitles.length; i++) {
            String sectionName = infoTitles[i];
            String textContent = getString(infoTexts[i]);
            Label2 content = new Label2();
            content.text = textContent;
            Envelope item = new Envelope();
            item.title = sectionName;
            item.label = content;
            itemList.add(item);
        }

        infoAdapter = new SectionAdapter(1, itemList);
        infoRecyclerView = findViewById(R.id.tabPOKVPInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // setHasFixedSize(true) tells RecyclerView that changes to the adapter's contents never
        // change the view's own size, so it can skip re-measuring itself when items change.
        infoRecyclerView.setHasFixedSize(true);

        ((GlobalApplication) getApplication()).adsInitialized = true;

    }

}
