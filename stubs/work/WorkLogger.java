package work;

import android.util.Log;

/** Stand-in for AndroidX WorkManager's Logger (R8-renamed). */
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /**
     * Ignores WorkManager's minimum logging level.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
