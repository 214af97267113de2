package app.model;

/**
 * Heads of deduction of one computation.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class DeductionHeads {
    public DeductionHeads(int variant) {
    }
}
