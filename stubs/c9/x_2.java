package c9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (unboxes a completed job state). */
public final class x_2 {
    public static Object n(Object state) {
        return state;
    }
}
