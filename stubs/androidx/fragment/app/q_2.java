package androidx.fragment.app;

/** Stand-in for Kotlin's NoWhenBranchMatchedException (R8-renamed). */
public class q_2 extends RuntimeException {
}
