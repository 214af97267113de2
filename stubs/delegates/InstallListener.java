package delegates;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

/** Stand-in for the R8-renamed AndroidX AccessibilityDelegateCompat, optionally wrapping a framework delegate. */
public class InstallListener extends AccessibilityDelegateCompat {
    public InstallListener() {
        super();
    }

    public InstallListener(View.AccessibilityDelegate original) {
        super(original);
    }
}
