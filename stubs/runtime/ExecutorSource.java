package runtime;

import java.util.concurrent.Executors;

import inject.ContextProvider;

/** Stand-in for Google datatransport's R8-renamed executor module. */
public final class ExecutorSource implements ContextProvider {
    public static final ExecutorSource INSTANCE = new ExecutorSource();

    @Override
    public Object get() {
        // Unlike datatransport, which wraps this executor so that task exceptions get logged, the
        // stub returns it bare.
        return Executors.newSingleThreadExecutor();
    }
}
