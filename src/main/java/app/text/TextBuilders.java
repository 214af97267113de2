package app.text;

/**
 * Steps that build the report texts.
 */
public final class TextBuilders {

    private TextBuilders() {
    }

    /** A new builder holding text followed by next. */
    public static StringBuilder of(String text, String next) {
        return new StringBuilder(text).append(next);
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendAndStart(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }
}
