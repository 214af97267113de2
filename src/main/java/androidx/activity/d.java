package androidx.activity;

/**
 * Error helper: q reports a state the caller cannot go on from.
 */
public final class d {

    public static void q(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Library hook that EffectUtils' fragment half calls for a non-null operand; it has no effect
     * of its own in the app.
     */
    public static void c() {
    }
}
