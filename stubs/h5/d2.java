package h5;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the get-user-properties task); it leaves the result unset. */
public class d2 implements Runnable {
    public d2(m2_2 helper, AtomicReference result, String name, String origin, boolean includeInternal) {
    }

    @Override
    public void run() {
    }
}
