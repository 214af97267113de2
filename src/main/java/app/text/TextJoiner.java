package app.text;

/**
 * Steps that build the report texts.
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendAndStartNew(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }

    /** Appends value and end to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
