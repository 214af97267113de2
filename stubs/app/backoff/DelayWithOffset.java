package app.backoff;

/** Stand-in for an R8-renamed library delay shifted by an offset. */
public class DelayWithOffset implements Backoff {
    public final long offset;
    public final Backoff base;

    public DelayWithOffset(long offset, Backoff base) {
        this.offset = offset;
        this.base = base;
    }
}
