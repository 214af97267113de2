package interstitial;

import android.content.Context;

import adrequest.AdRequestWrapper;
import x3.b_2;

/** Stand-in for the Mobile Ads SDK interstitial loader: no ad server is reached, nothing fills. */
public final class InterstitialLoader {

    public static void load(Context context, String adUnitId, AdRequestWrapper request, b_2 callback) {
    }
}
