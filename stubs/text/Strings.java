package text;

/** Stand-in for Kotlin's Intrinsics.stringPlus (R8-renamed). */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
