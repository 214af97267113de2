package app.model;

/**
 * Income from other sources of one income-tax year.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class OtherIncome {
    public OtherIncome(int variant) {
    }
}
