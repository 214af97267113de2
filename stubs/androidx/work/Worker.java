package androidx.work;

import jobs.WorkResult;

/** Stand-in for WorkManager's Worker (WorkManager is not on the class path): doWork and the R8-renamed future its outcome is set on. */
public abstract class Worker {
    public final ResultFuture A = new ResultFuture();

    public abstract WorkResult doWork();

    /** Takes the work's result or its failure. */
    public static class ResultFuture {
        public Object result;
        public Throwable failure;

        public void i(Object result) {
            this.result = result;
        }

        public void j(Throwable failure) {
            this.failure = failure;
        }
    }
}
