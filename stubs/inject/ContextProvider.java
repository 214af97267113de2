package inject;

/** Stand-in for a javax.inject-style Provider (R8-renamed). */
public interface ContextProvider {
    Object get();
}
