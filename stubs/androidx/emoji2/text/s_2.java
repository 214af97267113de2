package androidx.emoji2.text;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (a channel waiter marker). */
public class s_2 {
}
