package c9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (a waiter that can be cancelled at a channel cell). */
public interface h1_2 {
    void a(Object segment, int index);
}
