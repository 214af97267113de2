package queue;

import java.util.concurrent.ConcurrentLinkedQueue;

import scheduling.TaskDispatcher;

/** Stand-in for kotlinx.coroutines' LimitedDispatcher (R8-renamed): its dispatcher and its queue of tasks. */
public class LimitedQueue {
    public final TaskDispatcher dispatcher;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public LimitedQueue(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next queued task, or null when the queue is empty. */
    public Runnable nextTask() {
        return tasks.poll();
    }
}
