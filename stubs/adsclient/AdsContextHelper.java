package adsclient;

import android.content.Context;

/** Stand-in for a Mobile Ads SDK context holder; it keeps the context only. */
public final class AdsContextHelper {
    public final Context context;

    public AdsContextHelper(Context context) {
        this.context = context;
    }
}
