package coroutine;

/** Stand-in for kotlin.coroutines.EmptyCoroutineContext (R8-renamed). */
public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
