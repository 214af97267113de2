package com.google.android.gms.internal.ads;

/** Stand-in for a Play-services R8-renamed runnable holder: its owning measurement object. */
public class ee {
    public Object b;
}
