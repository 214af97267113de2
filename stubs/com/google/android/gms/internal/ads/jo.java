package com.google.android.gms.internal.ads;

import android.app.Activity;

import s3.l0_2;
import x3.a_2;

/** Stand-in for a loaded Mobile Ads SDK interstitial; the stand-in loader never makes one. */
public final class jo extends a_2 {
    public l0_2 c;

    /** Shows the interstitial over the activity; there is no ad content to show. */
    public void b(Activity activity) {
    }
}
