package app.metrics;

/** Stand-in for an R8-renamed Play-services metrics logger: its recorder; nothing is sent. */
public class MetricsLogger {
    public final Recorder recorder = new Recorder();

    public static class Recorder {
        public void recordDuration(int id, long millis) {
        }

        public void recordEvent(int id, long millis, Object a, Object b, String name) {
        }
    }
}
