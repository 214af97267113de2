package analytics;

import android.util.Log;

/** Stand-in for Play-services measurement's R8-renamed logger with its log channels. */
public class Queue extends Component {
    public final Channel infoLog = new Channel(Log.INFO);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel detailLog = new Channel(Log.VERBOSE);
    public final Channel warnLog = new Channel(Log.WARN);
    public final Channel errorLog = new Channel(Log.ERROR);

    /** One log channel at a fixed priority. */
    public static class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            log(message + ": " + value);
        }

        public void logCounts(Object first, Object second, String message) {
            log(message + ": " + first + ", " + second);
        }
    }
}
