package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK mediation adapter creator; creates nothing. */
public final class qp {
}
