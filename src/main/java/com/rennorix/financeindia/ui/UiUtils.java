package com.rennorix.financeindia.ui;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Summary of the theme list on the settings screen: the entry of the saved value.
 */
public final class UiUtils implements Preference.SummaryProvider<ListPreference> {

    @Override
    public CharSequence provideSummary(ListPreference preference) {
        return preference.getEntry();
    }
}
