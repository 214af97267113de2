package app.model;

/**
 * Registry of entries kept by one computation.
 */
public final class Registry {
    public Registry() {
    }
}
