package e9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (ChannelResult.Closed: the close cause). */
public class h_2 {
    public final Object cause;

    public h_2(Object cause) {
        this.cause = cause;
    }
}
