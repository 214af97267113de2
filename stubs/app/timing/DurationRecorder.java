package app.timing;

/** Stand-in for an R8-renamed Play-services metrics callback: durations and events since a start time. */
public interface DurationRecorder {
    void recordDuration(int id, long startMillis);

    void recordEvent(int id, long startMillis, String name);
}
