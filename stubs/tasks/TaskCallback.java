package tasks;

import java.util.concurrent.Executor;

import app.tasks.FailureListener;
import app.tasks.SuccessListener;

import l5.CountDownListener;

/**
 * Stand-in for a Play-services Tasks listener entry (R8-renamed): the executor, a lock (handle)
 * and the listener (delegate). As a listener itself it passes an outcome on to the task held in
 * delegate.
 */
public class TaskCallback implements SuccessListener, FailureListener {
    public final Executor executor;
    public final Object handle;
    public final Object delegate;

    public TaskCallback(Executor executor, Object delegate) {
        this.executor = executor;
        this.handle = new Object();
        this.delegate = delegate;
    }

    /**
     * Gives the listener the finished task's outcome: the task to a complete listener, a result to
     * a success listener, an error to a failure listener.
     */
    void deliver(TaskImpl task) {
        if (delegate instanceof CountDownListener) {
            ((CountDownListener) delegate).onComplete(task);
            return;
        }
        if (task.canceled) {
            return;
        }
        Exception error = task.getException();
        if (error == null && delegate instanceof SuccessListener) {
            ((SuccessListener) delegate).onSuccess(task.getResult());
        } else if (error != null && delegate instanceof FailureListener) {
            ((FailureListener) delegate).onFailure(error);
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((TaskImpl) delegate).setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        ((TaskImpl) delegate).setException(e);
    }

    public void onCanceled() {
        ((TaskImpl) delegate).setCanceled();
    }
}
