package app.model;

/**
 * Deductions other than section 80C of one income-tax year.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class OtherDeductions {
    public OtherDeductions(int variant) {
    }
}
