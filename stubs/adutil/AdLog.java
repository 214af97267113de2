package adutil;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's R8-renamed logger. */
public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
