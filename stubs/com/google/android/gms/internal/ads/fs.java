package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Mobile Ads SDK's R8-named exception reporter; the stand-in only logs. */
public class fs {
    private static final fs INSTANCE = new fs();

    public static fs a(Context context) {
        return INSTANCE;
    }

    public void b(String where, Throwable error) {
        Log.w("Ads", where, error);
    }
}
