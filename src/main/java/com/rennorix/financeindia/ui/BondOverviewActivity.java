/*
 * Shows one scrolling list of general bond information: a header from bond_overview_title followed
 * by twelve titled sections whose bodies come from string resources. Titles and string ids are
 * held in two parallel arrays matched by index. Each pair is wrapped as a Label2 inside an
 * Envelope and added after a TextHolder header to one list, which a vertical SectionAdapter
 * displays. There are no inputs, listeners or model; after the banner and toolbar are set up, the
 * list is built once and never changed.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i4_2;

import com.rennorix.financeindia.R;

import app.report2.TableViews;

import app.model.TextHolder;
import app.model.Label2;
import app.model.Envelope;

import java.util.ArrayList;

import app.adapters.SectionAdapter;

/**
 * Only the list view and its adapter are kept as fields.
 */
public class BondOverviewActivity extends AppCompatActivity {
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;

    @Override
    public final void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_bond_overview);

        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_bonds));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Unlike the bond screens, the list is created directly. It holds one TextHolder header
        // and then twelve Envelopes, 13 items.
        ArrayList bondOverviewInfoList = new ArrayList<>();

        // Index i pairs title i with description id i, e.g. i = 4 gives "Bond Terminologies" with
        // bond_overview_bond_terminology.
        String[] bondOverviewInfoTitlesArray = {
                "What is Bonds?",
                "How does the Bonds work?",
                "Features",
                "Income Tax Benefits",
                "Bond Terminologies",
                "Types of Bonds",
                "Where can You Purchase the Bonds?",
                "How do You Purchase the Bonds?",
                "Pre-mature Closure",
                "Death of the Bond Holder",
                "Loan Facility",
                "Nomination Facility"
        };

        int[] bondOverviewInfoDescriptionIdArray = {
                R.string.bond_overview_what_is_bonds,
                R.string.bond_overview_how_it_works,
                R.string.bond_overview_features,
                R.string.bond_overview_tax_benefits,
                R.string.bond_overview_bond_terminology,
                R.string.bond_overview_bond_types,
                R.string.bond_overview_where_to_purchase,
                R.string.bond_overview_how_to_purchase,
                R.string.bond_overview_premature_closure,
                R.string.bond_overview_death,
                R.string.bond_overview_loan,
                R.string.bond_overview_nomination
        };

        TextHolder header = new TextHolder();
        header.text = getString(R.string.bond_overview_title);
        bondOverviewInfoList.add(header);

        // Runs over the title count, so the id array needs at least twelve entries or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < bondOverviewInfoTitlesArray.length; ++i) {
            String title = bondOverviewInfoTitlesArray[i];
            String description = getString(bondOverviewInfoDescriptionIdArray[i]);
            Label2 label = new Label2();
            label.text = description;
            Envelope envelope = new Envelope();
            envelope.title = title;
            envelope.label = label;
            bondOverviewInfoList.add(envelope);
        }

        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, bondOverviewInfoList);

        infoRecyclerView = findViewById(R.id.recyclerBondsOverviewList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // Safe to declare fixed size because the list built above is never modified afterwards.
        infoRecyclerView.setHasFixedSize(true);

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }
}
