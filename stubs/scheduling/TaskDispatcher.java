package scheduling;

/** Stand-in for kotlinx.coroutines' CoroutineDispatcher (R8-renamed). */
public interface TaskDispatcher {
    boolean isDispatchNeeded(Object context);

    void dispatch(Object context, Runnable block);
}
