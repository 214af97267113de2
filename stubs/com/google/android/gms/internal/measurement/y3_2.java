package com.google.android.gms.internal.measurement;

import java.util.Locale;

/** Stand-in for Play-services measurement preconditions/strings helpers under their R8 name, used only by library code (CompatUtils). */
public final class y3_2 {

    /** Clamps value into [min, max]. */
    public static int a(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Lenient format: fills %s placeholders with the arguments. */
    public static String r(String template, Object... args) {
        return String.format(Locale.ROOT, template, args);
    }

    /** Stand-in for the ads SDK's signal ping (context, event, parameters); nothing is sent. */
    public static void T(android.content.Context context, String event, android.util.Pair[] params) {
    }
}
