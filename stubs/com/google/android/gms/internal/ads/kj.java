package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK flag list; only the flags the app reads, all off. */
public final class kj {
    public static final gj Vb = new gj("gads:init:background", Boolean.FALSE);

    /** Loads the flags from the context in the SDK; the stand-in keeps the defaults. */
    public static void a(Context context) {
    }

    // Flags the merged ad handlers read (background load, signal-collection logging and retries), off.
    public static final gj Wb = new gj("gads:init:background_load", Boolean.FALSE);
    public static final gj ya = new gj("gads:signals:log", Boolean.FALSE);
    public static final gj za = new gj("gads:signals:retries", Integer.valueOf(0));

    // Flag the merged overlay handler reads (keep the overlay's last text), off.
    public static final gj mc = new gj("gads:lmd_overlay:keep_text", Boolean.FALSE);
}
