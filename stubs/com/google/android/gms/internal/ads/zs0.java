package com.google.android.gms.internal.ads;

/** Stand-in for an R8-renamed Mobile Ads SDK provider interface. */
public interface zs0 {
    Object get();
}
