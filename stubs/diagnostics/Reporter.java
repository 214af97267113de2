package diagnostics;

/** Stand-in for a library's R8-renamed rethrow helper: wraps the cause in a RuntimeException. */
public final class Reporter {
    public static void rethrow(String message, Exception cause) {
        throw new RuntimeException(message, cause);
    }
}
