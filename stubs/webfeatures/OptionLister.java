package webfeatures;

import android.os.Build;

/**
 * Stand-in for AndroidX webkit's WebViewFeature.isFeatureSupported (the webkit AAR is not
 * served): the platform WebView has FORCE_DARK from API 29; other features are not reported.
 */
public final class OptionLister {

    public static boolean isEnabled(String feature) {
        if ("FORCE_DARK".equals(feature)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        }
        return false;
    }
}
