package jobs;

/** Stand-in for WorkManager's R8-renamed ListenableWorker.Result. */
public class WorkResult {
}
