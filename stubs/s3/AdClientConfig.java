package s3;

/** Stand-in for the Mobile Ads SDK client config singleton (R8-renamed) and its flag reader. */
public final class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();

    public final FlagReader flagReader = new FlagReader();

    /** Stand-in for the SDK's flag reader: every flag reads as its default value. */
    public static final class FlagReader {
        public Object read(com.google.android.gms.internal.ads.gj flag) {
            return flag.defaultValue;
        }
    }
}
