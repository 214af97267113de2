package concurrent;

/** Stand-in for AndroidX concurrent-futures ResolvableFuture (the completer's cancellation future), used only by CompatUtils.buildTask. */
public class CancellationFuture {
    public Throwable exception;

    public boolean setException(Throwable throwable) {
        if (exception != null) {
            return false;
        }
        exception = throwable;
        return true;
    }
}
