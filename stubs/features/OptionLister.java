package features;

/**
 * Stand-in for AndroidX WebKit's WebViewFeature.isFeatureSupported (androidx.webkit is not
 * available to this build). No WebView feature is reported as supported.
 */
public final class OptionLister {

    private OptionLister() {
    }

    public static boolean isEnabled(String feature) {
        return false;
    }
}
