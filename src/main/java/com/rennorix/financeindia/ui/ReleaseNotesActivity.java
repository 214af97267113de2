/*
 * Shows the release notes screen: onCreate inflates its layout, hands the ad_view_container frame
 * and the adaptive_banner_settings string to i4_2.loadBannerInto, and installs the toolbar; the
 * activity keeps no state of its own.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import base.BaseActivity;

public class ReleaseNotesActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_release_notes);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_settings));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

    }
}
