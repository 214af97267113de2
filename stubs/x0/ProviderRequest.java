package x0;

/** Stand-in for AndroidX concurrent-futures' R8-renamed CallbackToFutureAdapter.Completer. */
public class ProviderRequest {
}
