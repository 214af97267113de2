package com.supermods.aditya;

import android.app.Activity;

/** Stand-in for an injected third-party loader that MainActivity calls first; it does nothing. */
public final class StubLoaded {

    public static void aditya(Activity activity) {
    }
}
