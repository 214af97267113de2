package errors;

/**
 * Error helper: fail reports a state the caller cannot go on from.
 */
public final class Failures {

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Library hook that EffectUtils' fragment half calls for a non-null operand; it has no effect
     * of its own in the app.
     */
    public static void noOp() {
    }
}
