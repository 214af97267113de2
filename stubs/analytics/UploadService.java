package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Play-services measurement's R8-renamed upload service and its components. */
public class UploadService {
    public UploadCallback callback;
    public UploadController controller;
    public UploadConfig config;
    public ScheduleTask scheduler;
    public UploadCleaner cleaner;
    public PeriodicTask periodicTask;
    public HeartbeatTask heartbeat;
    public UploadServiceHelper helper;
    public int expectedComponents;
    public int initializedComponents;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AppConfig appConfig = new AppConfig();
    public final Queue logger = new Queue();
    public final Component delegate = new Component();
    public final Object clock = new Object();

    public AppConfig getAppConfig() {
        return this.appConfig;
    }

    public Queue getLogger() {
        return this.logger;
    }

    public Component getDelegate() {
        return this.delegate;
    }

    public Object getClock() {
        return this.clock;
    }

    public void startUploads() {
    }

    /**
     * Only null is rejected here, while the measurement library also throws for a component that
     * is not yet initialized.
     */
    public static void checkNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
