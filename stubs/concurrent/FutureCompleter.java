package concurrent;

/** Stand-in for AndroidX concurrent-futures CallbackToFutureAdapter.Completer, used only by CompatUtils.buildTask. */
public class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public CancellationFuture cancellationFuture;
}
