package web;

import android.os.Build;
import android.webkit.WebSettings;

/**
 * Sets a WebView's force-dark mode (0 off, 1 auto, 2 on), as the rates screen's banks list does to
 * follow the app's night mode. WebSettings has the setting from API 29; older WebViews keep their
 * light rendering.
 */
public final class ForceDarkHelper {

    private ForceDarkHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(mode);
        }
    }
}
