package org.chromium.support_lib_boundary;

/** Stand-in for the WebView support-library boundary interface for WebSettings (force-dark only). */
public interface WebSettingsBoundaryInterface {
    void setForceDark(int forceDarkBehavior);
}
