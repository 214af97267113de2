package collections;

import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for the measurement SDK's R8-renamed immutable key list: its size and indexed keys. */
public final class KeyList {
    public final int size;
    private final ArrayList<Object> keys;

    public KeyList(Object... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
        this.size = keys.length;
    }

    public Object get(int index) {
        return keys.get(index);
    }
}
