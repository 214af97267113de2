/*
 * Builds the app's home screen: a vertical list of calculator entries grouped under colored
 * headings, plus a banner ad and a one-time interstitial ad. onCreate first calls
 * StubLoaded.aditya and may start an interstitial load. It then applies the saved night-mode
 * preference, and only then calls the base onCreate, inflates the layout, fills menuItems and
 * wires that list to a SectionAdapter. The static interstitialAd and two GlobalApplication flags,
 * configured and adsInitialized, are shared across screens. onResume shows the held ad when
 * adsInitialized is set, which NPSActivity does, and onBackPressed clears both flags before
 * leaving.
 */
package com.rennorix.financeindia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import app.listeners.TargetHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SectionAdapter;
import app.finance.InterestRateTables;
import app.listeners.AdLoadCallback;
import app.model.Label;
import app.model.MenuHeader;
import app.model.Marker;
import app.model.NamePair;
import app.model.Token;
import app.report2.TableViews;

import com.google.android.gms.internal.ads.jo;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.supermods.aditya.StubLoaded;

import base.BaseActivity;
import compat.ThemeDelegate;

import content.ContextColors;

import adrequest.AdRequestBuilder;
import adrequest.AdRequestWrapper;

import interstitial.InterstitialLoader;

import java.util.ArrayList;

/**
 * MainActivity.java - Main screen to display available Calculators.
 */
public class MainActivity extends BaseActivity {

    // Interstitial ad, loaded only once and shown when returning to this screen.
    public static jo interstitialAd = null;
    /**
     * Raw list passed to SectionAdapter that mixes Marker, Token, Label, MenuHeader and NamePair
     * items in display order, so the adapter receives rows of several kinds in one list.
     */
    public ArrayList menuItems;
    public RecyclerView mainMenuRecyclerView;
    public SectionAdapter menuAdapter;

    /**
     * Standard Override Methods **/
    @Override public final void onBackPressed() {
        ((GlobalApplication) getApplication()).configured = false;
        ((GlobalApplication) getApplication()).adsInitialized = false;
        // Both flags are cleared before the base handler runs. A later onCreate will then try a
        // fresh interstitial load if interstitialAd is null, and onResume shows nothing until
        // another screen sets adsInitialized again.
        super.onBackPressed();

        // Finish activity.
        MainActivity.this.finish();
    }

    /**
     * Order matters here: the night mode is chosen before super.onCreate and setContentView, so
     * the layout is inflated under the selected mode. The menu list and RecyclerView are built
     * only after the content view exists, because findViewById needs it.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        StubLoaded.aditya(this);

        // Read from the shared application object and cleared in onBackPressed; together with a
        // null interstitialAd it decides whether a new load starts.
        boolean configured = ((GlobalApplication) getApplication()).configured;

        // A load starts only when no ad is held and configured is false, so re-entering the screen
        // while an ad is held requests nothing. The outcome goes to an AdLoadCallback given this
        // activity; this method never stores a loaded ad itself.
        if (interstitialAd == null && !configured) {
            // Interstitial Ad
            interstitialAd = null;
            AdRequestBuilder request = new AdRequestBuilder(3);
            AdRequestWrapper adRequest = new AdRequestWrapper(request);

            InterstitialLoader.load(MainActivity.this,
                                 getString(R.string.interstitial_ad),
                                 adRequest,
                                 new AdLoadCallback(MainActivity.this));
        }

        // Retrieve the theme preference from SharedPreferences
        String packageName = getPackageName();
        // Reads the preference file named after the package plus _preferences; when no theme key
        // is stored, the value falls back to system.
        SharedPreferences sharedpreferences = getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE);
        String theme = sharedpreferences.getString("theme", "system");

        // Set the night mode based on the theme
        if (theme.equals("light")) {
            // Each recognized value maps to its own mode value. A stored string other than light,
            // dark or system matches no branch and leaves the night mode unchanged.
            ThemeDelegate.setNightMode(1);

        } else if (theme.equals("dark")) {
            ThemeDelegate.setNightMode(2);

        } else if (theme.equals("system")) {
            // For the system option, devices at API 29 (Q) or newer get one mode value and older
            // devices another, so the same preference yields different modes by platform version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android Q+ automatically adjusts the theme based on the system settings
                ThemeDelegate.setNightMode(-1);
            } else {
                ThemeDelegate.setNightMode(3);
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Create your Toolbar object
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Set toolbar to Activity's support actionbar
        setSupportActionBar(toolbar);

        // Add menu items to RecyclerView
        // Initialize data.
        menuItems = new ArrayList<>();
        // The list opens with a Marker item before the first heading; the adapter gets rows in
        // exactly this insertion order.
        menuItems.add(new Marker());

        // Each colored group follows the same pattern: resolve one color, add a Token heading,
        // then add one Label per table row, using column 0 as the title and column 1 as the
        // description.
        int bankGroupColor = ContextColors.getColor(this, R.color.bank_group);
        menuItems.add(new Token("Bank"));

        // Loop bounds are fixed counts, not array lengths. Only the first six rows are shown, and
        // a table shorter than its count would throw ArrayIndexOutOfBoundsException while the
        // screen is being built.
        for (int i = 0; i < 6; i++) {
            String[] loanAndDepositScheme = InterestRateTables.loanAndDepositSchemes[i];
            String schemeName = loanAndDepositScheme[0];
            String schemeDescription = loanAndDepositScheme[1];
            menuItems.add(new Label(bankGroupColor, schemeName, schemeDescription));
        }

        // Bank & PostOffice Group
        int bankPostOfficeGroupColor = ContextColors.getColor(this, R.color.bank_po_group);

        menuItems.add(new Token("Bank & Post Office"));

        for (int i = 0; i < 5; i++) {
            String[] smallSavingsScheme = InterestRateTables.smallSavingsSchemes[i];
            String schemeName = smallSavingsScheme[0];
            String schemeDescription = smallSavingsScheme[1];

            menuItems.add(new Label(bankPostOfficeGroupColor, schemeName, schemeDescription));
        }

        // Post Office Schemes Group
        int poSchemesGroupColor = ContextColors.getColor(this, R.color.po_group);

        menuItems.add(new Token("Post Office"));

        for (int i = 0; i < 5; i++) {
            String[] postOfficeScheme = InterestRateTables.postOfficeSchemes[i];
            String schemeName = postOfficeScheme[0];
            String schemeDescription = postOfficeScheme[1];

            menuItems.add(new Label(poSchemesGroupColor, schemeName, schemeDescription));
        }

        // Mutual Funds Group
        int mutualFundsGroupColor = ContextColors.getColor(this, R.color.mutual_funds_group);

        menuItems.add(new Token("Mutual Funds"));

        for (int i = 0; i < 4; i++) {
            String[] mutualFundScheme = InterestRateTables.mutualFundSchemes[i];
            String schemeName = mutualFundScheme[0];
            String schemeDescription = mutualFundScheme[1];

            menuItems.add(new Label(mutualFundsGroupColor, schemeName, schemeDescription));
        }

        // Retirement Group
        menuItems.add(new MenuHeader());

        // A MenuHeader item was added just before this group, so Retirement is the only heading
        // preceded by an extra MenuHeader row.
        int retirementGroupColor = ContextColors.getColor(this, R.color.retirement_group);

        menuItems.add(new Token("Retirement"));

        for (int i = 0; i < 6; i++) {
            String[] pensionScheme = InterestRateTables.pensionSchemes[i];
            String schemeName = pensionScheme[0];
            String schemeDescription = pensionScheme[1];

            menuItems.add(new Label(retirementGroupColor, schemeName, schemeDescription));
        }

        // Tax Group
        int taxGroupColor = ContextColors.getColor(this, R.color.tax_group);

        menuItems.add(new Token("Tax"));

        for (int i = 0; i < 2; i++) {
            String[] taxType = InterestRateTables.taxTypes[i];
            String type = taxType[0];
            String description = taxType[1];

            menuItems.add(new Label(taxGroupColor, type, description));
        }

        // Insurance Group
        int insuranceGroupColor = ContextColors.getColor(this, R.color.insurance_group);

        menuItems.add(new Token("Insurance"));

        for (int i = 0; i < 4; i++) {
            String[] postalInsuranceScheme = InterestRateTables.postalInsuranceSchemes[i];
            String schemeName = postalInsuranceScheme[0];
            String schemeDescription = postalInsuranceScheme[1];

            menuItems.add(new Label(insuranceGroupColor, schemeName, schemeDescription));
        }

        // Bonds Group
        int bondsGroupColor = ContextColors.getColor(this, R.color.bonds_group);

        menuItems.add(new Token("Bonds"));

        for (int i = 0; i < 4; i++) {
            String[] bondScheme = InterestRateTables.bondSchemes[i];
            String name = bondScheme[0];
            String description = bondScheme[1];

            menuItems.add(new Label(bondsGroupColor, name, description));
        }

        // Other Group
        int othersGroupColor = ContextColors.getColor(this, R.color.general_group);

        menuItems.add(new Token("General"));

        for (int i = 0; i < 3; i++) {
            String[] calculatorType = InterestRateTables.calculatorTypes[i];
            String type = calculatorType[0];
            String description = calculatorType[1];

            menuItems.add(new Label(othersGroupColor, type, description));
        }

        // Closed Group
        int closedGroupColor = ContextColors.getColor(this, R.color.closed_group);

        menuItems.add(new Token("Closed"));

        // A bound of one reads only the first row of the table.
        for (int i = 0; i < 1; i++) {
            String[] vayaVandhanaScheme = InterestRateTables.vayaVandhanaScheme[i];
            String schemeName = vayaVandhanaScheme[0];
            String schemeDescription = vayaVandhanaScheme[1];

            menuItems.add(new Label(closedGroupColor, schemeName, schemeDescription));
        }

        // Feedback Group color (not used)
        ContextColors.getColor(this, R.color.feedback_group);

        // Settings Group
        menuItems.add(new Token("Settings"));

        for (int i = 0; i < 1; i++) {
            String[] settingsOption = InterestRateTables.settingsOptions[i];
            String option = settingsOption[0];
            String description = settingsOption[1];

            // Settings rows are NamePair items with no color instead of Labels, so this final
            // entry reaches the adapter as a different item type.
            NamePair settingsItem = new NamePair();
            settingsItem.first = option;
            settingsItem.second = description;
            // After this loop the list holds 54 items: one Marker, one MenuHeader, eleven Token
            // headings, forty colored Labels (6+5+5+4+6+2+4+4+3+1) and this single NamePair.
            menuItems.add(settingsItem);
        }

        // Setup RecyclerView & Adapter with the menu item click handler
        menuAdapter = new SectionAdapter(this, menuItems, new TargetHandler(22, this));

        // Display Menu Items
        mainMenuRecyclerView = (RecyclerView) findViewById(R.id.recyclerMainMenu);
        // Vertical list
        mainMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Disable Animation
        TableViews.setNoAnimator(mainMenuRecyclerView);

        // Assign adapter for MainMenu RecyclerView
        mainMenuRecyclerView.setAdapter(menuAdapter);
        // Tells RecyclerView that adapter changes never alter the view's own size, so it can skip
        // a full relayout when items change.
        mainMenuRecyclerView.setHasFixedSize(true);

        // Banner Ad
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_main));
    }

    /**
     * Runs on first display and on every return to this screen. The ad is shown before
     * super.onResume only when adsInitialized is true and interstitialAd is non-null. The flag is
     * set in NPSActivity.onCreate and cleared in onBackPressed above.
     */
    @Override
    public final void onResume() {
        // Show the interstitial ad if allowed.
        boolean exit_app = ((GlobalApplication) getApplication()).adsInitialized;
        if (exit_app && interstitialAd != null) {
            interstitialAd.b(this);
        }

        super.onResume();
    }
}
