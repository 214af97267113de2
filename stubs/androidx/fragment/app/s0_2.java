package androidx.fragment.app;

/** Stand-in for an R8-renamed AndroidX fragment internal told of a cancel. */
public class s0_2 {
    public void a() {
    }
}
