package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK initialization-status callback; never called. */
public final class cd0 {
    public final int kind;
    public final Object target;

    public cd0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
