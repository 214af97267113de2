package analytics;

/** Stand-in for Play-services measurement's R8-renamed trigger registration job. */
public class TriggerRegistrar implements Runnable {
    public final BackgroundJobManager jobs;
    public final int kind;

    public TriggerRegistrar(BackgroundJobManager jobs, int kind) {
        this.jobs = jobs;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
