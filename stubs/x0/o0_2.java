package x0;

import c9.y0;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (DataStore's pending update message: its acknowledgement job). */
public class o0_2 {
    public y0 b;
}
