package m3;

/** Stand-in for the Mobile Ads SDK load error. */
public final class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
