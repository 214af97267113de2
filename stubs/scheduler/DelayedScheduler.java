package scheduler;

import model.WorkItem;

/** Stand-in for AndroidX WorkManager's DelayedWorkTracker (R8-renamed): the scheduler delayed work goes to. */
public class DelayedScheduler {
    public static final String TAG = "DelayedWorkTracker";
    public final Scheduler scheduler;

    public DelayedScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** Stand-in for WorkManager's Scheduler. */
    public interface Scheduler {
        void schedule(WorkItem... workSpecs);
    }
}
