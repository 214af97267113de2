package html;

/**
 * Steps of the HTML report tables: start a row and its first cell.
 */
public final class HtmlBuilder {

    private HtmlBuilder() {
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder startRow(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendAndStart(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }
}
