package adruntime;

/** Stand-in for the Mobile Ads SDK's R8-renamed runtime: its error reporter, which keeps nothing. */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final Reporter errorReporter = new Reporter();

    public static final class Reporter {
        public void report(String where, Throwable error) {
        }
    }
}
