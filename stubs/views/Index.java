package views;

import java.util.WeakHashMap;

/** Stand-in for AndroidX core ViewCompat's R8-renamed static view map. */
public final class Index {
    public static WeakHashMap cache;
}
