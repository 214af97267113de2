package app.html;

/**
 * Steps of the HTML report tables.
 */
public final class HtmlText {

    private HtmlText() {
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendAndStart(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }

    /** Appends open, value and close to html, e.g. one table cell. */
    public static StringBuilder appendWrapped(String open, String value, String close, StringBuilder html) {
        html.append(open);
        html.append(value);
        html.append(close);
        return html;
    }
}
