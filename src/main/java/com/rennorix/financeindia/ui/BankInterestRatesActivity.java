/*
 * Builds the bank interest-rate lookup screen: a two-page ViewPager tied to the tab strip,
 * age-group and bank spinners, a results layout, and reset and find buttons handled by
 * BankInterestRatesClickListener instances. Each listener receives this activity, and the public
 * fields let them reach the spinners and the results layout. A WebView shows a list of banks taken
 * from an HTML string resource. When the FORCE_DARK feature check passes, the WebView's dark
 * setting follows the app's night mode.
 */
package com.rennorix.financeindia.ui;

import app.finance.BankCatalog;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import base.BaseActivity;

import web.ForceDarkHelper;

import app.adapters.TabContent;

import app.model.Options;

import app.listeners.BankInterestRatesClickListener;

import webfeatures.OptionLister;

/**
 * Bank Interest Rates Activity for looking up interest rates by age group and bank {@link BankCatalog}.
 */
public class BankInterestRatesActivity extends BaseActivity {

    /**
     * default values
     */
    public static final int DEFAULT_VALUE = 0;

    public ViewPager mViewPager;

    public Options ratesModel;

    public Spinner ageGroupSpinner;

    public Spinner banksListSpinner;

    public MaterialButton resetButton;

    public MaterialButton findButton;

    public LinearLayout resultsLayout;

    public WebView mWebViewBanks;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bank_interest_rates); // capture the xml resource to view & renders the contents.
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainer,
                getString(R.string.adaptive_banner_bank_rates));

        int[] idArray = {R.id.tabBankInterestRatesHome, R.id.tabBankInterestRatesInfo};

        setToolbar((MaterialToolbar) findViewById(R.id.toolbar));

        this.mViewPager = findViewById(R.id.viewpager);
        // With two pages, keeping one on each side of the current page means neither page is torn
        // down.
        this.mViewPager.setOffscreenPageLimit(1);
        TabContent adapter = new TabContent(BankCatalog.sections, idArray);
        this.mViewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(this.mViewPager);

        // Age group and bank selectors.
        this.ageGroupSpinner = findViewById(R.id.spinnerAgeGroup);
        this.banksListSpinner = findViewById(R.id.spinnerBanksList);

        // Setup the reset and find buttons.
        this.resetButton = findViewById(R.id.buttonReset);
        // Reset gets code 0 and find gets code 1, each in its own listener instance.
        this.resetButton.setOnClickListener(new BankInterestRatesClickListener(this, 0));

        this.findButton = findViewById(R.id.buttonFind);
        this.findButton.setOnClickListener(new BankInterestRatesClickListener(this, 1));

        // Get a reference to the results layout.
        this.resultsLayout = findViewById(R.id.layoutResults);

        // Bind list of participating banks.
        String html = getString(R.string.text_bank_interest_rates_info_list_of_banks);
        this.mWebViewBanks = findViewById(R.id.webViewBanksList);
        WebSettings settings = this.mWebViewBanks.getSettings();
        settings.setJavaScriptEnabled(true);
        // Match the web view's dark mode to the app's night mode.
        if (OptionLister.isEnabled("FORCE_DARK")) {
            // Masking uiMode keeps only the night bits. A night-mode configuration yields
            // UI_MODE_NIGHT_YES and takes the second branch, which also clears the WebView
            // background so the activity background shows through. A value matching no case leaves
            // the settings unchanged.
            int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    ForceDarkHelper.setForceDark(this.mWebViewBanks.getSettings(), 0);
                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    ForceDarkHelper.setForceDark(this.mWebViewBanks.getSettings(), 2);
                    this.mWebViewBanks.setBackgroundColor(Color.TRANSPARENT);
                    break;
            }
        }
        // The HTML is Base64-encoded so that loadData passes characters such as '#' and '%'
        // through unchanged instead of reading them as URL syntax. getBytes uses the platform
        // default charset, which on Android is UTF-8 and matches the declared charset.
        String data = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
        this.mWebViewBanks.loadData(data, "text/html; charset=UTF-8", "base64");

        this.ratesModel = new Options();

        ((GlobalApplication) getApplication()).adsInitialized = true;
    }


}
