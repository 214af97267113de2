package scoping;

import inject.ContextProvider;

/** Stand-in for Dagger's DoubleCheck (R8-renamed): a provider that creates its value once. */
public final class CachedProvider implements ContextProvider {
    private final Object source;
    private Object value;

    private CachedProvider(Object source) {
        this.source = source;
    }

    public static ContextProvider of(Object source) {
        return new CachedProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (value == null && source instanceof ContextProvider) {
            value = ((ContextProvider) source).get();
        }
        return value;
    }
}
