package com.google.android.gms.internal.ads;

/** Stand-in for the Mobile Ads SDK client flags; the ones the app reads are off. */
public final class lk {
    public static final Flag a = new Flag(Boolean.FALSE);
    public static final Flag b = new Flag(Boolean.FALSE);

    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object u() {
            return value;
        }
    }

    public static final Flag j = new Flag(Boolean.FALSE);
}
