package delegates;

import android.view.View;

/** Stand-in for AndroidX AccessibilityDelegateCompat's adapter (R8-renamed): the framework delegate holding a compat one. */
public class CompatDelegate extends View.AccessibilityDelegate {
    public InstallListener installListener;
}
