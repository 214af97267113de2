package c9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (a job state that is not complete yet). */
public interface o0_2 {
}
