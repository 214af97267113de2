package app.model;

/**
 * Table of values kept by one computation.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class Table {
    public Table(int variant) {
    }
}
