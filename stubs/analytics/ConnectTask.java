package analytics;

/** Stand-in for Play-services measurement's R8-renamed queued connect job. */
public class ConnectTask implements Runnable {
    public final ServiceConnectionHelper helper;
    public final int kind;

    public ConnectTask(ServiceConnectionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
