package x3;

/** Stand-in for the Mobile Ads SDK interstitial ad. */
public abstract class a_2 {
}
