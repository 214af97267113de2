package app.model;

/**
 * Section 80C deductions of one income-tax year.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class Section80cDeductions {
    public Section80cDeductions(int variant) {
    }
}
