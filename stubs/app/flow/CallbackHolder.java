package app.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Stand-in for an R8-renamed Kotlin-coroutines atomic holder of a state value. */
public class CallbackHolder {
    public static final AtomicReferenceFieldUpdater<CallbackHolder, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(CallbackHolder.class, Object.class, "value");
    public volatile Object value;

    public CallbackHolder(Object initial) {
        this.value = initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return valueUpdater.compareAndSet(this, expect, update);
    }
}
