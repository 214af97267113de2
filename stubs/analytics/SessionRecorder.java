package analytics;

/** Stand-in for Play-services measurement's R8-renamed session recorder. */
public class SessionRecorder {
    public void flushSession() {
    }
}
