/*
 * Builds the postal life insurance menu as a flat list of three section Tokens ("Intro",
 * "Policies", "Bonus"). Each Token is followed by Labels made from the first two columns of rows
 * in InterestRateTables, all tinted with the insurance_group colour. The list has 11 items in all
 * (3 headers and 1 + 6 + 1 labels). It goes into a SectionAdapter whose item clicks go to a
 * TargetHandler built with this activity.
 */
package com.rennorix.financeindia.ui;

import app.finance.InterestRateTables;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.listeners.TargetHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import content.ContextColors;

import app.model.Token;
import app.model.Label;

import java.util.ArrayList;

import app.adapters.SectionAdapter;

public class PLIActivity extends BaseActivity {

    public RecyclerView menuRecycler;
    public SectionAdapter menuAdapter;
    public ArrayList<Object> menuItems;
    public final static int DEFAULT_SELECTION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pli);

        FrameLayout bannerContainer = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, bannerContainer, getString(R.string.adaptive_banner_insurance));

        setupToolbar(findViewById(R.id.toolbar));

        menuItems = new ArrayList<>();
        // Resolved once and passed to every Label, so all menu entries share one colour.
        int sectionColorId = ContextColors.getColor(this,R.color.insurance_group);
        Token pli = new Token("Intro");
        menuItems.add(pli);
        // Only row 0 of the overview table is read, and that row needs at least two columns.
        for (int i = 0; i < 1; i++) {
            final String[][] summary = InterestRateTables.postalLifeInsuranceOverview;
            Label label = new Label(sectionColorId,summary[i][0],summary[i][1]);
            menuItems.add(label);
        }
        Token policies = new Token("Policies");
        menuItems.add(policies);
        // Rows 0 to 5 are read, so insurancePolicyNames must hold at least six rows of two or more
        // entries or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            final String[][] summary = InterestRateTables.insurancePolicyNames;
            Label value = new Label(sectionColorId,summary[i][0],summary[i][1]);
            menuItems.add(value);
        }
        Token bonus = new Token("Bonus");
        menuItems.add(bonus);
        for (int i = 0; i < 1; i++) {
            final String[][] summary = InterestRateTables.postalLifeBonusRates;
            Label value2 = new Label(sectionColorId,summary[i][0],summary[i][1]);
            menuItems.add(value2);
        }

        // The order of menuItems is the display order, with each Token directly above its Labels.
        menuAdapter = new SectionAdapter(this, menuItems, new TargetHandler(23, this));

        menuRecycler = findViewById(R.id.recyclerPLIMenu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        menuRecycler.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(menuRecycler);
        menuRecycler.setAdapter(menuAdapter);
        menuRecycler.setHasFixedSize(true);

        ((GlobalApplication) getApplication()).adsInitialized = true;

    }

}
