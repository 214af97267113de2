package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK's R8-renamed future callback: success p, failure y. */
public interface o51 {
    void p(Object result);

    void y(Throwable error);
}
