package app.util;

/**
 * Steps of the HTML report tables: start a row and its first cell.
 */
public final class HtmlBuilders {

    private HtmlBuilders() {
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendAndStart(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }
}
