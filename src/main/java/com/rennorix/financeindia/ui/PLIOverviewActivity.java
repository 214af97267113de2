/*
 * Builds a read-only PLI information screen: one header text followed by fifteen titled sections,
 * shown as a vertical list. onCreate sets the layout, passes the ad container view and banner
 * string to i4_2, and sets up the toolbar. It then pairs each title with the string resource at
 * the same index, wraps the text in a Label2 inside an Envelope, and hands the finished list to a
 * SectionAdapter on the RecyclerView.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Label2;
import app.model.Envelope;

import java.util.ArrayList;

import app.adapters.SectionAdapter;

public class PLIOverviewActivity extends BaseActivity {
    public SectionAdapter adapter;
    public RecyclerView recyclerView;
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pli_overview);
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_insurance));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        // Mixed item list: position 0 holds a TextHolder and every later position an Envelope, so
        // the adapter has to handle both types.
        ArrayList<Object> arrayList = new ArrayList<>();
        String[] titles = {"What is PLI?", "History of PLI", "Types of PLI Policies", "Eligibility", "Features of PLI", "Income Tax Benefits", "Sum Assured", "Premium Payment Methods", "Premium Payment Frequency", "Loan Facility", "Lapsed Policy", "Surrendering Policy", "Duplicate Policy Bond", "Death of Policy Holder", "Group Insurance"};
        // Must stay index-aligned with titles and hold at least 15 entries. The loop reads both
        // arrays by the same index up to 15, so a shorter array throws
        // ArrayIndexOutOfBoundsException and any extra entries are ignored.
        int[] textIds = new int[]{R.string.text_pli_info_intro, R.string.text_pli_info_history, R.string.text_pli_info_policy_types, R.string.text_pli_info_eligibility, R.string.text_pli_info_features, R.string.text_pli_info_tax_benefits, R.string.text_pli_info_sum_assured, R.string.text_pli_info_premium_methods, R.string.text_pli_info_premium_frequency, R.string.text_pli_info_loan, R.string.text_pli_info_lapsed_policy, R.string.text_pli_info_surrender, R.string.text_pli_info_duplicate_policy, R.string.text_pli_info_death, R.string.text_pli_info_group_insurance};
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.text_pli_title);
        arrayList.add(textHolder);
        // Header first, then one entry per title with its text
        for (int i = 0; i < 15; i++) {
            String title = titles[i];
            String text = getString(textIds[i]);
            Label2 label2 = new Label2();
            label2.text = text;
            Envelope envelope = new Envelope();
            envelope.title = title;
            envelope.label = label2;
            arrayList.add(envelope);
        }
        this.adapter = new SectionAdapter(1, arrayList);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerPLIOverviewList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        TableViews.setNoAnimator(this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);
        // Set after the adapter is attached. It tells RecyclerView that content changes do not
        // resize the view itself, which fits a list that is filled once before the adapter is
        // built.
        this.recyclerView.setHasFixedSize(true);
    }
}
