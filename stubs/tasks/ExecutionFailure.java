package tasks;

/** Stand-in for Play-services Tasks' RuntimeExecutionException (R8-renamed): a task failure thrown from getResult. */
public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
