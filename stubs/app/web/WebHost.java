package app.web;

import android.webkit.WebView;

import app.webrequest.ComputedAmounts;

/** Stand-in for the Mobile Ads SDK's R8-renamed webview host of an ad query; no ad server is reached. */
public class WebHost {
    public ComputedAmounts request;
    public WebView webView;

    public String getBaseUrl() {
        return "";
    }
}
