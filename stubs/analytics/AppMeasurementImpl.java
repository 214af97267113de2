package analytics;

import android.content.Context;

/** Stand-in for Play-services measurement's R8-renamed central object that holds its components. */
public class AppMeasurementImpl {
    public Context context;
    public TaskExecutor executor;
    public Queue queue;
    public ConsentManager consent;
    public AppConfig config;
    public BackgroundJobManager jobs;
    public AppSettings settings;
    public UploadScheduler uploadScheduler;
    public ServiceConnectionHelper serviceHelper;
    public final Object nullCheckHolder = new Object();

    public ServiceConnectionHelper getServiceHelper() {
        return this.serviceHelper;
    }

    public static void checkInitialized(Object component) {
        checkCreated(component);
    }

    public static void checkStarted(Object component) {
        checkCreated(component);
    }

    public static void checkActive(Object component) {
        checkCreated(component);
    }

    public static void checkPrepared(Object component) {
        checkCreated(component);
    }

    /**
     * Each of the four checks only rejects null here, while Play-services measurement also throws
     * for a created component that is not yet initialized.
     */
    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The upload job scheduler: schedules the next upload after a delay. */
    public static class UploadScheduler {
        public void scheduleDelayed(long delayMillis) {
        }
    }
}
