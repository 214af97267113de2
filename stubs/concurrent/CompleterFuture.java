package concurrent;

/** Stand-in for AndroidX concurrent-futures CallbackToFutureAdapter.SafeFuture, used only by CompatUtils.buildTask. */
public class CompleterFuture {
    public final FutureCompleter completer;
    public final CancellationFuture delegate = new CancellationFuture();

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }
}
