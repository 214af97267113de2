package app.backoff;

/** Stand-in for an R8-renamed library "no delay" value. */
public class NoDelay implements Backoff {
}
