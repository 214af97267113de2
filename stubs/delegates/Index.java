package delegates;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

/** Stand-in for AndroidX ViewCompat's R8-renamed accessibility internals. */
public final class Index {
    public static View.AccessibilityDelegate getAccessibilityDelegate(View view) {
        return Build.VERSION.SDK_INT >= 29 ? view.getAccessibilityDelegate() : null;
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    // The library's state-changed notification is package-private there; nothing is sent here.
    public static void notifyStateChanged(View view, int changeType) {
    }
}
