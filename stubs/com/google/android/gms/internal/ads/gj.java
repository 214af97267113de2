package com.google.android.gms.internal.ads;

/** Stand-in for a Mobile Ads SDK flag: a key with its default value. */
public final class gj {
    public final String key;
    public final Object defaultValue;

    public gj(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
