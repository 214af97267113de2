package s7;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (a holder of the channel it closes). */
public class n_2 {
    public Object x;
}
