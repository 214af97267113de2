/*
 * Hosts the settings screen: onCreate sets the layout, passes the ad container and a banner string
 * to i4_2.loadBannerInto, installs the toolbar, places a SettingsFragment on a fresh start only,
 * and then sets the application's adsInitialized flag. SettingsFragment inflates root_preferences
 * through PreferenceXmlInflater against the fragment's PreferenceRegistry and picks either the
 * whole tree or the sub-screen named by rootKey. It stores that screen as the registry's
 * preferenceScreen and gives the "theme" preference a new UiUtils. The registry must already exist
 * when onCreatePreferences runs; otherwise it ends in Failures.fail.
 */
package com.rennorix.financeindia.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import errors.ErrorLog;
import errors.Failures;

import app.preference.BasePreferenceFragment;
import app.preference.PreferenceXmlInflater;
import app.preference.PreferenceRegistry;

public class SettingsActivity extends BaseActivity {
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_settings));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        
        // A restored state means the fragment manager has already recreated the fragment, so
        // replacing only on first creation keeps that instance instead of swapping in a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
        
        // The cast requires the application object to be a GlobalApplication; any other
        // Application class throws ClassCastException here.
        GlobalApplication globalApplication = (GlobalApplication) getApplication();
        globalApplication.adsInitialized = true;
    }

    public static class SettingsFragment extends BasePreferenceFragment {
        
        @Override
        public final void onCreatePreferences(String rootKey) {
            // A null registry means the base fragment has not prepared it yet, which sends control
            // to the Failures.fail call at the end.
            PreferenceRegistry preferenceManager = this.preferenceManager;
            if (preferenceManager != null) {
                Context context = this.requireContext();
                // noCommit stays true from here until the shared editor has been applied, so it
                // brackets both the inflation and the k call on the new root.
                preferenceManager.noCommit = true;
                PreferenceXmlInflater preferenceInflater = new PreferenceXmlInflater(context, preferenceManager);
                XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);

                PreferenceGroup screen;
                try {
                    screen = preferenceInflater.inflate(parser);
                } finally {
                    // Closing in finally releases the XML parser even when inflate throws.
                    parser.close();
                }
                PreferenceScreen preferenceScreen = (PreferenceScreen) screen;
                Preference rootPreferences = preferenceScreen;
                rootPreferences.k(preferenceManager);
                // The editor may be null, so apply() runs only when one exists.
                SharedPreferences.Editor editor = preferenceManager.editor;
                if (editor != null) {
                    editor.apply();
                }

                preferenceManager.noCommit = false;
                // With a rootKey, the preference that x finds for that key must itself be a
                // PreferenceScreen; if not, an error is logged and the method returns without
                // installing a screen or setting up the theme entry.
                if (rootKey != null) {
                    rootPreferences = preferenceScreen.x(rootKey);
                    if (!(rootPreferences instanceof PreferenceScreen)) {
                        ErrorLog.error(
                                TableViews.concat("Preference object with key ", rootKey, " is not a PreferenceScreen")
                        );
                        return;
                    }
                }

                PreferenceScreen preferenceScreenSelected = (PreferenceScreen) rootPreferences;
                PreferenceRegistry currentManager = this.preferenceManager;
                PreferenceGroup singleRoot = currentManager.preferenceScreen;
                // The registry's root is replaced only when the chosen screen differs from it; the
                // old root gets n() first. Once initDone is set, message 1 is posted only if none
                // is queued, so repeated swaps share one pending message.
                if (preferenceScreenSelected != singleRoot) {
                    if (singleRoot != null) {
                        singleRoot.n();
                    }

                    currentManager.preferenceScreen = preferenceScreenSelected;
                    havePrefs = true;
                    if (initDone) {
                        Handler settingsHandler = handler;
                        if (!settingsHandler.hasMessages(1)) {
                            settingsHandler.obtainMessage(1).sendToTarget();
                        }
                    }
                }

                // Re-reads the registry and looks up "theme" on the screen installed just above,
                // then stores a new UiUtils in that ListPreference's z field.
                PreferenceRegistry themeManager = this.preferenceManager;
                Preference pref = null;

                if (themeManager != null) {
                    PreferenceGroup selectedScreen = themeManager.preferenceScreen;
                    if (selectedScreen != null) {
                        pref = selectedScreen.x("theme");
                    }
                }
                ((ListPreference) pref).z = new UiUtils();
                return;
            }
            // Reached only when the registry was null at entry.
            Failures.fail("This should be called after super.onCreate.");
        } // end onCreatePreferences
    } // end inner class SettingsFragment
}
