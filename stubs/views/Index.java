package views;

import java.util.WeakHashMap;

/** Stand-in for a library-internal (R8-named) view cache read by OrderComparator kind 0. */
public final class Index {
    public static WeakHashMap cache = new WeakHashMap();
}
