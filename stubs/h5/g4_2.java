package h5;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the measurement utilities). */
public class g4_2 {
    public long l0() {
        return 0L;
    }

    public static List e0(List list) {
        return new ArrayList(list);
    }
}
