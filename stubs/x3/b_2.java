package x3;

import m3.j_2;

/** Stand-in for the Mobile Ads SDK interstitial load callback (failed / loaded). */
public abstract class b_2 {

    public void b(j_2 error) {
    }

    public void d(Object ad) {
    }
}
