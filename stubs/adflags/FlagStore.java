package adflags;

import com.google.android.gms.internal.ads.gj;

/** Stand-in for the Mobile Ads SDK's R8-renamed flag store: every flag reads its default. */
public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object read(gj flag) {
            return flag.defaultValue;
        }
    }
}
