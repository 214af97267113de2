/*
 * Shows PPF information as a vertical RecyclerView list: a title item comes first, followed by one
 * section per heading. Each section pairs a heading string with an HTML string resource, rendered
 * as styled text and wrapped in ContentItem and Config objects. The mixed list is handed to a
 * SectionAdapter after the banner and toolbar are set up.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Config;

import content.ContentItem;

import java.util.ArrayList;

import app.adapters.SectionAdapter;

public class PPFInfoActivity extends BaseActivity {

    public SectionAdapter infoAdapter;
    public RecyclerView infoRecyclerView;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_ppf_info);
        i4_2.loadBannerInto(this,
                (FrameLayout) findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_ppf));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar);
        ArrayList<Object> infoList = new ArrayList<>();
        // headings and values are parallel arrays: entry i pairs headings[i] with values[i], so
        // both must keep the same order and length.
        String[] headings = new String[] {"PPF", "Features", "Income Tax Benefits", "Eligibility", "NRI", "HUF", "Where can you open PPF?",
                "Deposit Amount", "Best Time to Deposit", "In-active Accounts", "Interest", "Interest Rate",
                "Compounding Frequency", "Loan", "Withdrawal", "Maturity Period", "Extension Without Deposits", "Extension With Deposits", "Pre-Mature Closure",
                "Nomination", "Account Transfer"};
        int[] values =
                new int[]{R.string.text_info_whatIsPPF, R.string.text_info_features,
                        R.string.text_info_taxBenefits,
                        R.string.text_info_accountOpening, R.string.text_info_nri,
                        R.string.text_info_huf, R.string.text_info_accountLocations, R.string.text_info_depositAmount, R.string.text_info_bestTimeToDeposit,
                        R.string.text_info_deactiveAccounts, R.string.text_info_interest, R.string.text_info_interestRate,
                        R.string.text_info_compoundingFrequency,
                        R.string.text_info_loan, R.string.text_info_withdrawal,
                        R.string.text_info_maturity, R.string.text_info_extensionWithOutDeposits,
                        R.string.text_info_extensionWithDeposits,
                        R.string.text_info_preMatureClosure, R.string.text_info_nomination,
                        R.string.text_info_accountTransfer};
        TextHolder textHolder = new TextHolder();
        textHolder.text = getString(R.string.text_info_title);
        // The title is added before the loop so it is the first row of the list.
        infoList.add(textHolder);

        // 21 is the length of both arrays. Adding a section needs this bound raised too, or the
        // new entry is skipped; a bound longer than the arrays throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 21; i++) {
            String title = headings[i];
            // Html.fromHtml turns the resource's markup into styled text, so section bodies may
            // contain tags.
            Spanned content = Html.fromHtml(getString(values[i]));
            ContentItem contentLayouts = new ContentItem(11);
            contentLayouts.text = content;
            Config infos = new Config();
            infos.title = title;
            infos.content = contentLayouts;
            infoList.add(infos);
        }

        infoAdapter = new SectionAdapter(0, infoList);
        infoRecyclerView = (RecyclerView) findViewById(R.id.recyclerPPFInfoList);
        RecyclerView.LayoutManager infoListLayout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        infoRecyclerView.setLayoutManager(infoListLayout);
        TableViews.setNoAnimator(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        // This declares that adapter changes don't alter the RecyclerView's own size, which lets
        // it skip re-measuring itself on updates.
        infoRecyclerView.setHasFixedSize(true);
    }
}
