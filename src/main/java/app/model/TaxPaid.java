package app.model;

/**
 * Taxes already paid for one income-tax year (TDS, advance and self-assessment tax).
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class TaxPaid {
    public TaxPaid(int variant) {
    }
}
