package checks;

/** Stand-in for Play-services' Preconditions (R8-renamed). */
public final class Guards {
    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
