package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceGroup;

/**
 * Stand-in for AndroidX PreferenceManager (the preference AAR is not served): preferences are
 * saved in the default preferences file {@code <package>_preferences}. While noCommit is set (during
 * inflation) all writes go to one editor, which the caller applies afterwards.
 */
public final class PreferenceRegistry {
    public final Context context;
    public boolean noCommit;
    public SharedPreferences.Editor editor;
    public PreferenceGroup preferenceScreen;
    private SharedPreferences sharedPreferences;

    public PreferenceRegistry(Context context) {
        this.context = context;
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        if (!noCommit) {
            return getSharedPreferences().edit();
        }
        if (editor == null) {
            editor = getSharedPreferences().edit();
        }
        return editor;
    }

    public boolean shouldCommit() {
        return !noCommit;
    }
}
