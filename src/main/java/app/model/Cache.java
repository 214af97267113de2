package app.model;

/**
 * Cache of values kept by one computation.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class Cache {
    public Cache(int variant) {
    }
}
