/*
 * Shows a menu list made of a heading token followed by one coloured label per row of
 * SchemeConstants2.calculatorTypes. A SectionAdapter draws the list and is given a UiEventHandler
 * built with 26 and this activity. The last step sets the application's adsInitialized flag.
 */
package com.rennorix.financeindia.ui;

import app.finance.SchemeConstants2;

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

import app.report2.TableViews;

import java.util.ArrayList;

import app.listeners2.UiEventHandler;

import app.adapters.SectionAdapter;

public class PPFActivity extends BaseActivity {
    public static final int MODE = 0;
    public ArrayList items;
    public RecyclerView menuRecyclerView;
    public SectionAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppf);
        final FrameLayout ad = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this,ad,getString(R.string.adaptive_banner_ppf));
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        items = new ArrayList();
        // Every menu label shares this one colour, resolved once before the loop.
        int highlightColor = ContextColors.getColor(this, R.color.bank_po_group);
        Token token = new Token("Public Provident Fund");
        items.add(token);
        String[][] types = SchemeConstants2.calculatorTypes;
        for (int i = 0; i < types.length; i++) {
            // Each row must hold at least two strings, title then info, or this throws
            // ArrayIndexOutOfBoundsException; further entries are ignored, and an empty table
            // leaves only the heading.
            String[] data = types[i];
            String title = data[0];
            String info = data[1];
            Label highlight = new Label(highlightColor, title, info);
            items.add(highlight);
        }
        adapter = new SectionAdapter(this, items, new UiEventHandler(26, this));
        // The list is only given its layout manager and adapter after all items are built.
        menuRecyclerView = (RecyclerView) findViewById(R.id.recyclerPPFMenu);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        menuRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(menuRecyclerView);
        menuRecyclerView.setAdapter(adapter);
        menuRecyclerView.setHasFixedSize(true);
        ((GlobalApplication) getApplication()).adsInitialized = true;
    }
}
