package c9;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (JobSupport: its state field and completion). */
public class y0 {
    public static final AtomicReferenceFieldUpdater<y0, Object> v = AtomicReferenceFieldUpdater.newUpdater(y0.class, Object.class, "state");
    public volatile Object state;

    public boolean G(Object proposedUpdate) {
        return v.compareAndSet(this, state, proposedUpdate);
    }
}
