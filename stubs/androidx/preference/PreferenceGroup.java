package androidx.preference;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.preference.PreferenceRegistry;

/**
 * Stand-in for AndroidX PreferenceGroup: holds child preferences; x finds one by key (in nested
 * groups too), k and n attach and detach the children with the group.
 */
public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context) {
        super(context);
    }

    /**
     * Unlike AndroidX, this only appends, with no duplicate check or ordering.
     */
    public void addPreference(Preference preference) {
        children.add(preference);
    }

    public Preference x(String key) {
        // A null key gives null in this stub, unlike AndroidX, which throws.
        if (key == null) {
            return null;
        }
        if (key.equals(getKey())) {
            return this;
        }
        for (Preference child : children) {
            if (key.equals(child.getKey())) {
                return child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).x(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void k(PreferenceRegistry registry) {
        super.k(registry);
        for (Preference child : children) {
            child.k(registry);
        }
    }

    @Override
    public void n() {
        super.n();
        for (Preference child : children) {
            child.n();
        }
    }
}
