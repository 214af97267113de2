package analytics;

/** Stand-in for Play-services measurement's R8-renamed handle of a running job. */
public class JobHandle {
    public boolean cancelled;

    public void cancel() {
        this.cancelled = true;
    }
}
