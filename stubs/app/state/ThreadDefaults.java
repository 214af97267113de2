package app.state;

/** Stand-in for an R8-renamed Kotlin-coroutines internal: the initial state. */
public final class ThreadDefaults {
    public static final PrioritizedCallback INITIAL = new PrioritizedCallback();
}
