package app.model;

/**
 * Counts kept by one computation.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class Counter {
    public Counter(int variant) {
    }
}
