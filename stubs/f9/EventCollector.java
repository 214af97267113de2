package f9;

import p8.Continuation;

/** Stand-in for a kotlinx-coroutines FlowCollector (R8-renamed). */
public interface EventCollector {
    Object emit(EventPayload eventPayload, Continuation continuation);
}
