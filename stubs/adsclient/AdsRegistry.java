package adsclient;

/** Stand-in for the Mobile Ads SDK flag registry: every flag reads as its default value. */
public final class AdsRegistry {
    public static final AdsRegistry instance = new AdsRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object a(com.google.android.gms.internal.ads.gj flag) {
            return flag.defaultValue;
        }
    }
}
