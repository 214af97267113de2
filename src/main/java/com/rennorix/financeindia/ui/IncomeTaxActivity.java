/*
 * Shows a menu of fiscal years as a RecyclerView. onCreate requests a banner, builds Token headers
 * and Label rows from two InterestRateTables arrays, and hands them to a SectionAdapter with a
 * TargetHandler using code 20. Its last step sets adsInitialized on the GlobalApplication.
 */
package com.rennorix.financeindia.ui;

import app.finance.InterestRateTables;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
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

/**
 * Menu of financial years. A "Current FY" header sits over the rows of
 * InterestRateTables.incomeTaxYearLatest, then a "Past FY" header over incomeTaxYearHistory.
 */
public class IncomeTaxActivity extends BaseActivity {

    public static final int DEFAULT_GROUP = 0;
    public RecyclerView fyMenuRecycler;
    public SectionAdapter fyMenuAdapter;
    public ArrayList menuItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_tax);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView,
                getString(R.string.adaptive_banner_tax));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        String[] iTYearHistory;
        int color;

        menuItems = new ArrayList<>();

        // Both groups use the same tax_group color, which is fetched again before the past group.
        color = ContextColors.getColor(this, R.color.tax_group);

        Token token = new Token("Current FY");
        menuItems.add(token);

        // Each row array supplies its first two elements to the Label, so a row shorter than two
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < InterestRateTables.incomeTaxYearLatest.length; ++i) {
            iTYearHistory = InterestRateTables.incomeTaxYearLatest[i];

            Label label = new Label(color, iTYearHistory[0], iTYearHistory[1]);
            menuItems.add(label);
        }

        color = ContextColors.getColor(this, R.color.tax_group);

        token = new Token("Past FY");
        menuItems.add(token);

        for (int i = 0; i < InterestRateTables.incomeTaxYearHistory.length; ++i) {
            iTYearHistory = InterestRateTables.incomeTaxYearHistory[i];

            Label label = new Label(color, iTYearHistory[0], iTYearHistory[1]);
            menuItems.add(label);
        }

        // The TargetHandler with code 20 and this activity goes to the adapter along with the
        // header-and-row list.
        fyMenuAdapter =
                new SectionAdapter(IncomeTaxActivity.this, menuItems, new TargetHandler(20, this));
        fyMenuRecycler = findViewById(R.id.recyclerIncomeTaxFYMenu);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        fyMenuRecycler.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(fyMenuRecycler);
        fyMenuRecycler.setAdapter(fyMenuAdapter);
        fyMenuRecycler.setHasFixedSize(true);
        // The flag on the application object is set only once the rest of this screen is built.
        GlobalApplication app = ((GlobalApplication) getApplication());
        app.adsInitialized = true;
    }
}
