package androidx.preference;

import android.content.Context;

/** Stand-in for AndroidX PreferenceScreen: the root group a preference fragment shows. */
public final class PreferenceScreen extends PreferenceGroup {

    public PreferenceScreen(Context context) {
        super(context);
    }
}
