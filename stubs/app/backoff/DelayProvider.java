package app.backoff;

/** Stand-in for an R8-renamed library delay source. */
public interface DelayProvider {
    long getDelay();
}
