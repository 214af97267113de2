package strings;

/**
 * Steps of the HTML report tables: close one part and start the next cell.
 */
public final class StringBuilderHelper {

    private StringBuilderHelper() {
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendThenStart(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }
}
