package errors;

/**
 * Raises the failures that the library code reports with a fixed message: a misuse of state
 * gives IllegalStateException, a bad argument IllegalArgumentException, a null where a value must
 * be NullPointerException.
 */
public final class ErrorLog {

    private ErrorLog() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void error(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void reportFailure(String message) {
        throw new NullPointerException(message);
    }

    public static void reportJoinedFailure(String a, Object b, String c, Object d) {
        throw new IllegalArgumentException(a + b + c + d);
    }
}
