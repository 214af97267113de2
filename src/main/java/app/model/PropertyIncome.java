package app.model;

import java.math.BigDecimal;

/**
 * Income from house property of one income-tax year.
 * Amounts start at ZERO.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class PropertyIncome {
    public BigDecimal annualValue = BigDecimal.ZERO;
    public BigDecimal municipalTax = BigDecimal.ZERO;
    public BigDecimal loanInterest = BigDecimal.ZERO;

    public PropertyIncome(int variant) {
    }
}
