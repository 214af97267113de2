package c9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (CompletableDeferred). */
public class a0_2 extends y0 {
}
