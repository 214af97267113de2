package tasks;

import exec.InlineExecutor;

/** Stand-in for Play-services' TaskExecutors (R8-renamed): the immediate executor. */
public final class TaskExecutors {
    public static final InlineExecutor DEFAULT = new InlineExecutor();

    private TaskExecutors() {
    }
}
