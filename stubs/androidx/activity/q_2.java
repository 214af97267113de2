package androidx.activity;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (a completion callback told of the cause). */
public class q_2 {
    public Object h(Object cause) {
        return null;
    }
}
