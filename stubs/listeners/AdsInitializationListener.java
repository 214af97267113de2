package listeners;

/** Stand-in for the Mobile Ads SDK initialization-complete listener; it is never called back. */
public final class AdsInitializationListener {
}
