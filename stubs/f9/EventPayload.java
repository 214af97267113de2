package f9;

/** Stand-in for an R8-renamed kotlinx-coroutines flow value type. */
public class EventPayload {
}
