package adsclient;

/** Stand-in for the Mobile Ads SDK initialization runnable: it runs the manager's start. */
public final class AdsInitTask implements Runnable {
    public final AdsSetupManager manager;
    public final int kind;

    public AdsInitTask(AdsSetupManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization();
    }
}
