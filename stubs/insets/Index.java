package insets;

import java.util.WeakHashMap;

/** Stand-in for AndroidX ViewCompat's R8-renamed static view map. */
public final class Index {
    public static WeakHashMap viewMap;
}
