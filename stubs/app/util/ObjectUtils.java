package app.util;

import java.util.Objects;

/** Stand-in for Kotlin's Intrinsics.areEqual (R8-renamed). */
public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
