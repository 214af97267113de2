/*
 * Shows a scrollable mutual-fund basics guide: a title entry followed by one titled section per
 * topic, with each section's body parsed from an HTML string resource. The entries go into one
 * mixed list, a TextHolder first and then Config items wrapping ContentItem text, which a
 * SectionAdapter displays in a RecyclerView. Once the list is set up, the application's
 * adsInitialized flag is set.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SectionAdapter;
import app.model.Config;
import app.model.TextHolder;
import app.report2.TableViews;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import content.ContentItem;

import java.util.ArrayList;

public class MFBasicsActivity extends BaseActivity {

    public SectionAdapter infoAdapter;

    public RecyclerView infoRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mf_basics);

        FrameLayout adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainer, this.getString(R.string.adaptive_banner_mutual_funds));

        //Setup toolbar
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolBar);

        // Parallel to pageContent: pageTitle[i] is the heading for the string resource
        // pageContent[i], so both arrays must keep the same order and length.
        String 	pageTitle[] = {
                "What is Mutual Funds?",
                "History of Mutual Funds",
                "Types of Mutual Funds",
                "Mutual Fund Types by Company Size",
                "Mutual Fund Types by Structure",
                "Mutual Fund Types by Investment Objective",
                "Mutual Fund Types by Payout",
                "Features of Mutual Funds",
                "Drawbacks of Mutual Funds",
                "Income Tax Benefits",
                "Who Regulates Mutual Funds?",
                "Who can invest in Mutual Funds?",
                "What is NAV?",
                "Transaction Charges in Mutual Funds",
                "How to invest in Mutual Funds?",
                "Offer Document",
                "Nomination"
        };

        int pageContent[] = {
                R.string.text_mf_basics_whatIsMF,
                R.string.text_mf_basics_historyOfMF,
                R.string.text_mf_basics_typesOfMF,
                R.string.text_mf_basics_mfTypeByCompanySize,
                R.string.text_mf_basics_mfTypeByStructure,
                R.string.text_mf_basics_mfTypeByInvestObjective,
                R.string.text_mf_basics_mfTypeByPayout,
                R.string.text_mf_basics_mfFeatures,
                R.string.text_mf_basics_disadvantages,
                R.string.text_mf_basics_taxBenefits,
                R.string.text_mf_basics_sebi,
                R.string.text_mf_basics_eligibility,
                R.string.text_mf_basics_nav,
                R.string.text_mf_basics_transactionCharges,
                R.string.text_mf_basics_howToInvest,
                R.string.text_mf_basics_offerDocument,
                R.string.text_mf_basics_nomination
        };

        ArrayList<Object> content = new ArrayList<>();

        //Title Content
        TextHolder titleContent = new TextHolder();
        titleContent.text = this.getString(R.string.text_mf_basics_title);
        content.add(titleContent);

        int textContentStartIndex = 0;
        int textContentCount = pageContent.length;
        // The loop runs over pageContent's length and indexes pageTitle with the same i, so a
        // shorter pageTitle would throw ArrayIndexOutOfBoundsException.
        for (int i = textContentStartIndex; i < textContentCount; i++) {

            // Html.fromHtml turns the resource's markup into styled Spanned text, which the
            // ContentItem carries to the adapter.
            Spanned htmlElements = Html.fromHtml(this.getString(pageContent[i]));

            ContentItem textItem = new ContentItem(11);
            textItem.text = htmlElements;

            Config configItem = new Config();
            configItem.title = pageTitle[i];
            configItem.content = textItem;

            content.add(configItem);
        }

        // List order is display order: the title at position 0, then the 17 sections at positions
        // 1 to 17 in array order.
        this.infoAdapter = new SectionAdapter(0, content);

        this.infoRecycler = (RecyclerView) findViewById(R.id.recyclerMFBasicsInfo);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.infoRecycler.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(this.infoRecycler);
        this.infoRecycler.setAdapter(this.infoAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // skips re-measuring itself when items change.
        this.infoRecycler.setHasFixedSize(true);
        ((GlobalApplication)this.getApplication()).adsInitialized = true;
    }
}
