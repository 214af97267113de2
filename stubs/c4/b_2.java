package c4;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the get-conditional-user-properties task); it leaves the result unset. */
public class b_2 implements Runnable {
    public b_2(Object helper, AtomicReference result, String name, String origin) {
    }

    @Override
    public void run() {
    }
}
