package app.backoff;

/** Stand-in for an R8-renamed library delay type. */
public interface Backoff {
}
