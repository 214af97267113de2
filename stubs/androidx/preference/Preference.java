package androidx.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.preference.PreferenceRegistry;

/**
 * Stand-in for AndroidX Preference (the preference AAR is not served), with the members the app
 * calls under their shortened names: k attaches it to its registry (and sets the default value
 * when nothing is saved yet), n detaches it, z is the summary provider. A row shows the title and
 * summary; a click opens the preference's intent, if it has one.
 */
public class Preference {

    /** Gives a preference's summary from its current state. */
    public interface SummaryProvider<T extends Preference> {
        CharSequence provideSummary(T preference);
    }

    public final Context context;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public Object defaultValue;
    public Intent intent;
    public SummaryProvider z;
    public PreferenceRegistry registry;
    private TextView titleView;
    private TextView summaryView;

    public Preference(Context context) {
        this.context = context;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    @SuppressWarnings("unchecked")
    public CharSequence getSummary() {
        if (z != null) {
            return z.provideSummary(this);
        }
        return summary;
    }

    /** Attaches to the registry; a keyed preference with nothing saved takes its default value. */
    public void k(PreferenceRegistry registry) {
        this.registry = registry;
        if (key != null && defaultValue != null && !getSharedPreferences().contains(key)) {
            onSetInitialValue(defaultValue);
        }
    }

    /** Detaches from the registry. */
    public void n() {
        registry = null;
    }

    protected void onSetInitialValue(Object defaultValue) {
    }

    public SharedPreferences getSharedPreferences() {
        return registry == null ? null : registry.getSharedPreferences();
    }

    public String getPersistedString(String defaultReturnValue) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences == null ? defaultReturnValue : preferences.getString(key, defaultReturnValue);
    }

    public void persistString(String value) {
        if (registry == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = registry.getEditor();
        editor.putString(key, value);
        if (registry.shouldCommit()) {
            editor.apply();
        }
    }

    public void performClick() {
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** Updates the shown row after a change. */
    public void notifyChanged() {
        if (titleView != null) {
            titleView.setText(getTitle());
            CharSequence text = getSummary();
            summaryView.setText(text);
            summaryView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /** Builds the row that shows this preference in the list. */
    public View createView(ViewGroup parent) {
        Context viewContext = parent.getContext();
        LinearLayout row = new LinearLayout(viewContext);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                viewContext.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        titleView = new TextView(viewContext);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        summaryView = new TextView(viewContext);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(titleView);
        row.addView(summaryView);
        row.setClickable(true);
        row.setOnClickListener(v -> performClick());
        notifyChanged();
        return row;
    }
}
