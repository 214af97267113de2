package app.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

/**
 * Stand-in for AndroidX PreferenceFragmentCompat (the preference AAR is not served). onCreate makes
 * the registry and calls onCreatePreferences (rootKey from the arguments); the subclass inflates
 * its screen and sets preferenceManager.preferenceScreen and havePrefs. The view lists the
 * screen's preferences, one row each; message 1 on handler lists them again after the screen
 * changes once the view exists (initDone).
 */
public abstract class BasePreferenceFragment extends Fragment {
    public static final String ARG_PREFERENCE_ROOT = "androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT";

    public PreferenceRegistry preferenceManager;
    public boolean havePrefs;
    public boolean initDone;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    public LinearLayout listView;

    public abstract void onCreatePreferences(String rootKey);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new PreferenceRegistry(requireContext());
        Bundle args = getArguments();
        onCreatePreferences(args != null ? args.getString(ARG_PREFERENCE_ROOT) : null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (havePrefs) {
            bindPreferences();
        }
        initDone = true;
    }

    @Override
    public void onDestroyView() {
        handler.removeMessages(1);
        initDone = false;
        listView = null;
        super.onDestroyView();
    }

    /** Lists the current screen's preferences. */
    public void bindPreferences() {
        PreferenceGroup screen = preferenceManager.preferenceScreen;
        if (listView == null || screen == null) {
            return;
        }
        listView.removeAllViews();
        for (Preference preference : screen.children) {
            listView.addView(preference.createView(listView));
        }
    }
}
