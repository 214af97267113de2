package com.google.ads.mediation;

/** Stand-in for the Mobile Ads SDK full-screen content callback around the app's load callback. */
public final class d {
    public final Object callback;

    public d(Object callback) {
        this.callback = callback;
    }
}
