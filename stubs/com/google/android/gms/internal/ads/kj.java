package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK flag list; only the flags the app reads, all off. */
public final class kj {
    public static final gj Vb = new gj("gads:init:background", Boolean.FALSE);

    /** Loads the flags from the context in the SDK; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }
}
