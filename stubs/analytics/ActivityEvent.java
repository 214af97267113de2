package analytics;

/** Stand-in for Play-services measurement's R8-renamed "activity went to background" event. */
public class ActivityEvent {
    public TrackerHolder trackerHolder;
    public long elapsed;
    public long timestamp;

    /** Holds the session tracker the event belongs to. */
    public static class TrackerHolder {
        public Object tracker;
    }
}
