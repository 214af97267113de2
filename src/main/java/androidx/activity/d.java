package androidx.activity;

/**
 * Error helper: q reports a state the caller cannot go on from.
 */
public final class d {

    public static void q(String message) {
        throw new IllegalStateException(message);
    }
}
