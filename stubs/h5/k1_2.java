package h5;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the worker-thread task runner); no worker runs here. */
public class k1_2 {
    public boolean v() {
        return false;
    }

    public void z(AtomicReference result, long timeoutMillis, String name, Runnable task) {
    }
}
