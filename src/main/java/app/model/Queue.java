package app.model;

/**
 * Queue of entries kept by one computation.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class Queue {
    public Queue(int variant) {
    }
}
