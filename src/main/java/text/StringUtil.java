package text;

/**
 * Steps that build the report texts.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(String text, String next) {
        return text + next;
    }

    public static String concatText(String text, String next) {
        return concat(text, next);
    }

    /** A new builder holding text followed by next. */
    public static StringBuilder builderOf(String text, String next) {
        return new StringBuilder(text).append(next);
    }

    public static StringBuilder startBuilder(String text, String next) {
        return builderOf(text, next);
    }

    public static StringBuilder concatToBuilder(String text, String next) {
        return builderOf(text, next);
    }

    /**
     * The position of a state kept as a number from 1 up (0 stands for no state), so state 1
     * is ordinal 0.
     */
    public static int ordinal(int state) {
        return state - 1;
    }
}
