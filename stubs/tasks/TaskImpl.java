package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.tasks.FailureListener;
import app.tasks.SuccessListener;

import l5.CompletionEvent;

/**
 * Stand-in for Play-services Tasks' task implementation (R8-renamed): its outcome and its listeners.
 * flush hands a finished task's outcome to each listener once, on the listener's executor.
 */
public class TaskImpl extends CompletionEvent {
    public final ArrayList<TaskCallback> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    private Object result;
    private Exception exception;

    /**
     * Unlike Play services, which throws for an unfinished or canceled task, this stub returns the
     * stored result, null before completion.
     */
    public Object getResult() {
        if (exception != null) {
            throw new ExecutionFailure(exception);
        }
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Completing twice doesn't throw here, unlike Play services.
     */
    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
        flush();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
        flush();
    }

    public void setCanceled() {
        this.canceled = true;
        this.complete = true;
        flush();
    }

    public void addResultListener(Executor executor, SuccessListener listener) {
        listeners.add(new TaskCallback(executor, listener));
        flush();
    }

    public void addErrorListener(Executor executor, FailureListener listener) {
        listeners.add(new TaskCallback(executor, listener));
        flush();
    }

    public void flush() {
        if (!complete) {
            return;
        }
        ArrayList<TaskCallback> ready = new ArrayList<>(listeners);
        listeners.clear();
        for (TaskCallback callback : ready) {
            callback.executor.execute(() -> callback.deliver(this));
        }
    }
}
