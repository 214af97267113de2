package l8;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (Kotlin's Unit). */
public final class h_2 {
    public static final h_2 a = new h_2();
}
