package cancel;

/** Stand-in for AndroidX core's CancellationSignal.OnCancelListener (R8-renamed). */
public interface CancelListener {
    void onCancel();
}
