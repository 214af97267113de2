package androidx.preference;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for AndroidX ListPreference: a click opens a single-choice dialog of its entries; the
 * chosen entry's value is saved under the key.
 */
public class ListPreference extends Preference {
    public CharSequence[] entries;
    public CharSequence[] entryValues;
    public String value;

    public ListPreference(Context context) {
        super(context);
    }

    /**
     * Persists and notifies on every call, while AndroidX does so only when the value changes or
     * is set for the first time.
     */
    public void setValue(String value) {
        this.value = value;
        persistString(value);
        notifyChanged();
    }

    public int findIndexOfValue(String value) {
        if (value != null && entryValues != null) {
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i].toString().equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public CharSequence getEntry() {
        int index = findIndexOfValue(getPersistedString(value));
        return index >= 0 && entries != null ? entries[index] : null;
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        setValue(getPersistedString((String) defaultValue));
    }

    @Override
    public void k(app.preference.PreferenceRegistry registry) {
        super.k(registry);
        value = getPersistedString(value);
    }

    @Override
    public void performClick() {
        new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setSingleChoiceItems(entries, findIndexOfValue(getPersistedString(value)), (dialog, which) -> {
                    // Saves without calling callChangeListener, which AndroidX's list dialog calls
                    // first.
                    setValue(entryValues[which].toString());
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
