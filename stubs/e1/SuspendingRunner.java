package e1;

import p8.Continuation;

/** Stand-in for a kotlinx-coroutines Flow (R8-renamed): collect into a collector. */
public interface SuspendingRunner {
    Object collect(Object collector, Continuation continuation);
}
