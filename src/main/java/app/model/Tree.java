package app.model;

/**
 * Tree of entries kept by one computation.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class Tree {
    public Tree(int variant) {
    }
}
