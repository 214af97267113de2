package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's R8-named overlay event: its code and text. */
public class mz0 {
    public int a;
    public String b;
}
