package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's R8-renamed ad loader: no ad server is reached, nothing fills. */
public class cs {
    public cs(Context context, int format, Object request) {
    }

    public void r(Object listener) {
    }
}
