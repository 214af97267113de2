package compat;

import android.view.Window;

/** Stand-in for AndroidX core's WindowCompat API 30 helper, used only by CompatUtils.setLightStatusBar. */
public final class Registry {
    public static void apply(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
