package tasks;

/** Stand-in for Play-services Tasks' SuccessContinuation (R8-renamed): the next task from a result. */
public interface TaskContinuation {
    TaskImpl then(Object result) throws Exception;
}
