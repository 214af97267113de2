package app.model;

import java.math.BigDecimal;

/**
 * Agriculture income of one income-tax year.
 * Amounts start at ZERO.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class AgricultureIncome {
    public BigDecimal minValue = BigDecimal.ZERO;
    public BigDecimal maxValue = BigDecimal.ZERO;

    public AgricultureIncome(int variant) {
    }
}
