package app.text;

/**
 * Steps of the HTML report tables: close one part and start the next cell.
 */
public final class BuilderUtils {

    private BuilderUtils() {
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendAndCreate(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }

    /** Appends first to builder and returns a new builder that starts with next. */
    public static StringBuilder appendThenStart(StringBuilder builder, String first, String next) {
        builder.append(first);
        return new StringBuilder(next);
    }
}
