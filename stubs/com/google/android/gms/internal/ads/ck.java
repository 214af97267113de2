package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's R8-renamed ad-server flags: no ad server path is set. */
public final class ck {
    public static final lk.Flag d = new lk.Flag("");
}
