/*
 * Shows the RPLI menu screen. onCreate loads the adaptive banner and builds a flat list of section
 * tokens, each followed by label rows read from fixed tables. It binds that list to a vertical
 * RecyclerView whose item events go to one shared handler, and finishes by setting the
 * application's adsInitialized flag.
 */
package com.rennorix.financeindia.ui;

import app.finance.InterestRateTables;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import content.ContextColors;

import app.model.Token;
import app.model.Label;

import java.util.ArrayList;

import app.listeners2.UiEventHandler;

import app.report2.TableViews;

import app.adapters.SectionAdapter;

public class RPLIActivity extends BaseActivity {

    public static final int defaultCode = 0;
    /**
     * Raw list mixing Token headers and Label rows, in display order: Intro, 1 overview row,
     * Policies, 6 policy rows, Bonus, 1 bonus row, for 11 items in all.
     */
    public ArrayList menuItems;
    public SectionAdapter menuAdapter;
    public RecyclerView menuRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpli);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_insurance));

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // menu list
        menuItems = new ArrayList();

        int groupColor = ContextColors.getColor(this, R.color.insurance_group);

        // overview_group
        Token overviewToken = new Token("Intro");
        menuItems.add(overviewToken);

        // Loop bounds are fixed rather than taken from the table length, so rpliOverview needs at
        // least one row with two columns.
        for (int i = 0; i < 1; i++) {

            // category
            String category = InterestRateTables.rpliOverview[i][0];
            String subCategory = InterestRateTables.rpliOverview[i][1];
            // Columns 0 and 1 become the category and subcategory text, and every row shares
            // groupColor.
            Label content = new Label(groupColor, category, subCategory);
            menuItems.add(content);
        }

        // policy names
        Token policyToken = new Token("Policies");
        menuItems.add(policyToken);

        // Exactly six rows are read, so rpliPolicyNames needs at least six rows of two columns or
        // indexing throws.
        for (int i = 0; i < 6; i++) {

            // category
            String category = InterestRateTables.rpliPolicyNames[i][0];
            String subCategory = InterestRateTables.rpliPolicyNames[i][1];
            Label content = new Label(groupColor, category, subCategory);
            menuItems.add(content);
        }

        // bonus rates
        Token reportRpliToken = new Token("Bonus");
        menuItems.add(reportRpliToken);

         // Only the first row of rpliBonusRates is read, however many it holds.
         for (int i = 0; i < 1; i++) {

            // category
            String category = InterestRateTables.rpliBonusRates[i][0];
            String subCategory = InterestRateTables.rpliBonusRates[i][1];
            Label content = new Label(groupColor, category, subCategory);
            menuItems.add(content);
        }

        // create adapter
        menuAdapter = new SectionAdapter(this, menuItems, new UiEventHandler(27, this));

        menuRecycler = findViewById(R.id.recyclerRPLIMenu);
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        menuRecycler.setLayoutManager(menuLayoutManager);
        TableViews.setNoAnimator(menuRecycler);
        menuRecycler.setAdapter(menuAdapter);
        // Fixed size lets RecyclerView skip resizing itself when items change; the menu list is
        // not changed after this point.
        menuRecycler.setHasFixedSize(true);

        // Set only after the menu is built. The Application object is shared by every activity in
        // the process, so other screens can read this flag.
        GlobalApplication globalApplication = ((GlobalApplication) getApplication());
        globalApplication.adsInitialized = true;
    }
}
