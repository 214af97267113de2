package app.model;

/**
 * Agriculture income of one income-tax year.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class AgricultureIncome {
    public AgricultureIncome(int variant) {
    }
}
