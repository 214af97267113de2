/*
 * Shows a scrolling reference page about RPLI. onCreate inflates the layout, hands the adView view
 * to i4_2.loadBanner and installs the toolbar. It then builds one list, a title heading followed
 * by fifteen titled text sections, and binds it to a RecyclerView through SectionAdapter; all work
 * happens once, in onCreate.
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

import app.model.Envelope;
import app.model.Label2;
import app.model.TextHolder;

import java.util.ArrayList;

import app.adapters.SectionAdapter;

public class RPLIOverviewActivity extends BaseActivity {

    public SectionAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpli_overview);

        i4_2.loadBanner(findViewById(R.id.adView));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        ArrayList sectionList = new ArrayList<>();
        // Parallel to strInfoIds: entry i of each array belongs together, so both must keep the
        // same length and order; a shorter strInfoIds throws ArrayIndexOutOfBoundsException in the
        // loop, and a longer one has its extra ids ignored.
        final String[] ssaSectionTitle = {"What is RPLI?", "History of RPLI", "Types of RPLI Policies", "Eligibility", "Features of RPLI", "Income Tax Benefits", "Sum Assured Amount", "Premium Payment Methods", "Premium Payment Frequency", "Loan Facility", "Lapsed Policy", "Surrendering Policy", "Duplicate Policy Bond", "Death of Policy Holder", "Nomination"};
        final int[] strInfoIds = {R.string.text_rpli_info_intro, R.string.text_rpli_info_history, R.string.text_rpli_info_policy_types, R.string.text_rpli_info_eligibility, R.string.text_rpli_info_features, R.string.text_rpli_info_tax_benefits, R.string.text_rpli_info_sum_assured, R.string.text_rpli_info_premium_methods, R.string.text_rpli_info_premium_frequency, R.string.text_rpli_info_loan, R.string.text_rpli_info_lapsed_policy, R.string.text_rpli_info_surrender, R.string.text_rpli_info_duplicate_policy, R.string.text_rpli_info_death, R.string.text_rpli_info_nomination};

        TextHolder titleHeading = new TextHolder();
        titleHeading.text = getString(R.string.text_rpli_title);
        sectionList.add(titleHeading);

        // Each pass wraps the resolved string in a Label2 inside an Envelope with its title, e.g.
        // i = 0 pairs "What is RPLI?" with text_rpli_info_intro.
        for (int i = 0; i < ssaSectionTitle.length; i++) {
            String title = ssaSectionTitle[i];
            String content = getString(strInfoIds[i]);

            Label2 contentInfo = new Label2();
            contentInfo.text = content;
            Envelope sectionViewSSAItem = new Envelope();
            sectionViewSSAItem.title = title;
            sectionViewSSAItem.label = contentInfo;
            sectionList.add(sectionViewSSAItem);
        }

        adapter = new SectionAdapter(1, sectionList);
        recyclerView = findViewById(R.id.recyclerRPLIOverviewList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        TableViews.styleRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The list is complete before binding and is never changed, so the RecyclerView is told
        // its size does not depend on adapter changes.
        recyclerView.setHasFixedSize(true);

    }
}
