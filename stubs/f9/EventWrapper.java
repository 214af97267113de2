package f9;

/** Stand-in for an R8-merged kotlinx-coroutines collector wrapper: its kind and wrapped value. */
public class EventWrapper {
    public final int kind;
    public final Object value;

    public EventWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
