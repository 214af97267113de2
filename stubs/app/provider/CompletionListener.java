package app.provider;

/** Stand-in for an R8-renamed library completion callback. */
public interface CompletionListener {
    void onComplete();
}
