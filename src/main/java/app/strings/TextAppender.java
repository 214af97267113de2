package app.strings;

/**
 * Appends to a StringBuilder and hands back the finished text.
 */
public abstract class TextAppender {

    public static String appendIntAndText(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }
}
