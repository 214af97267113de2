package views;

import android.view.View;

/** Stand-in for the library-internal (R8-named) view elevation lookup of OrderComparator kind 0 (ViewCompat.getZ). */
public final class ViewDepth {
    public static float depthOf(View view) {
        return view.getZ();
    }
}
