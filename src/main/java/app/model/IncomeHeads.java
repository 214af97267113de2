package app.model;

/**
 * Heads of income of one computation.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class IncomeHeads {
    public IncomeHeads(int variant) {
    }
}
