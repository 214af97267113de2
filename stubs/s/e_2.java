package s;

import java.util.HashMap;

/** Stand-in for AndroidX collection's ArrayMap under its R8 name. */
public class e_2 extends HashMap {
    public e_2(int capacity) {
        super(capacity);
    }
}
