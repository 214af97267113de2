package adsutil;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK logger: writes to logcat under "Ads". */
public final class AdsLogger {

    public static void logMessage(String message) {
        Log.i("Ads", message);
    }

    public static void logException(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
