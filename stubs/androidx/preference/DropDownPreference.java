package androidx.preference;

import android.content.Context;

/**
 * Stand-in for AndroidX DropDownPreference: a ListPreference shown as a spinner; a picked entry is
 * offered to the change listener (none is set here, so it is always taken) and then saved.
 */
public class DropDownPreference extends ListPreference {
    public DropDownPreference(Context context) {
        super(context);
    }

    public boolean callChangeListener(Object newValue) {
        return true;
    }
}
