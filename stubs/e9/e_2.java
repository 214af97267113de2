package e9;

import androidx.emoji2.text.s_2;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (BufferedChannel's constants: segment size and cell-state markers). */
public final class e_2 {
    public static final long b = 32;
    public static final s_2 k = new s_2();
    public static final Object m = new Object();
    public static final Object n = new Object();
    public static final Object o = new Object();
}
