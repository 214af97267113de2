package websettings;

import android.webkit.WebSettings;

/**
 * Stand-in for AndroidX webkit's WebSettingsCompat.setForceDark (the webkit AAR is not served):
 * it sets the platform WebView setting (0 off, 1 auto, 2 on).
 */
public final class WebSettingsUtil {

    @SuppressWarnings("deprecation")
    public static void setForceDark(WebSettings settings, int mode) {
        settings.setForceDark(mode);
    }
}
