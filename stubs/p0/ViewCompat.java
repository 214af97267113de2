package p0;

import java.util.WeakHashMap;

/** Stand-in for AndroidX core ViewCompat's R8-renamed static view-to-state map. */
public final class ViewCompat {
    public static final WeakHashMap a = new WeakHashMap();
}
