package c9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (CompletedExceptionally: the cause). */
public class n_2 {
    public final Throwable a;

    public n_2(Throwable cause, boolean handled) {
        this.a = cause;
    }
}
