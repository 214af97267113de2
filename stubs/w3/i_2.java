package w3;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK client logger. */
public final class i_2 {

    public static void k(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
