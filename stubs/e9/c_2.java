package e9;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (BufferedChannel: its counters, segment and the receive steps called here). */
public class c_2 {
    public static final AtomicLongFieldUpdater<c_2> w = AtomicLongFieldUpdater.newUpdater(c_2.class, "sendersAndCloseStatus");
    public static final AtomicLongFieldUpdater<c_2> x = AtomicLongFieldUpdater.newUpdater(c_2.class, "receivers");
    public static final AtomicReferenceFieldUpdater<c_2, Object> B = AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "receiveSegment");
    public volatile long sendersAndCloseStatus;
    public volatile long receivers;
    public volatile Object receiveSegment;

    public boolean g(Throwable cause, boolean cancel) {
        return false;
    }

    /**
     * Always true, unlike BufferedChannel, which reads the close bits of the status.
     */
    public boolean s(boolean forReceive, long sendersAndCloseStatus) {
        return true;
    }

    public Throwable n() {
        return null;
    }

    public k_2 m(long id, k_2 start) {
        return null;
    }

    public Object A(k_2 segment, int index, long r, Object waiter) {
        return e_2.o;
    }

    public void C(long globalIndex) {
    }

    public long q() {
        return 0;
    }
}
