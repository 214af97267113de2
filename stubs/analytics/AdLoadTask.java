package analytics;

/** Stand-in for Play-services measurement's R8-renamed job that sends app data to the service. */
public class AdLoadTask implements Runnable {
    public final ServiceConnectionHelper helper;
    public final AdLoader data;
    public final int kind;

    public AdLoadTask(ServiceConnectionHelper helper, AdLoader data, int kind) {
        this.helper = helper;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
