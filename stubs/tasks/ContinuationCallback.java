package tasks;

import app.tasks.FailureListener;
import app.tasks.SuccessListener;

/**
 * Stand-in for Play-services Tasks' continueWith entry (R8-renamed): the continuation and the task
 * that receives its outcome.
 */
public class ContinuationCallback implements SuccessListener, FailureListener {
    public final Continuation continuation;
    public final TaskImpl result;

    public ContinuationCallback(Continuation continuation, TaskImpl result) {
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    /** Stand-in for Play-services Tasks' Continuation. */
    public interface Continuation {
        Object then(TaskImpl task) throws Exception;
    }
}
