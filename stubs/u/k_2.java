package u;

import java.util.concurrent.Future;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (concurrent-futures' SafeFuture: the future it wraps). */
public class k_2 {
    public Future w;
}
