package app.model;

import java.math.BigDecimal;

/**
 * Salary heads of one income-tax computation (termA to termJ). Amounts start at ZERO.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class IncomeHeads {
    public BigDecimal termA = BigDecimal.ZERO;
    public BigDecimal termB = BigDecimal.ZERO;
    public BigDecimal termC = BigDecimal.ZERO;
    public BigDecimal termD = BigDecimal.ZERO;
    public BigDecimal termE = BigDecimal.ZERO;
    public BigDecimal termF = BigDecimal.ZERO;
    public BigDecimal termG = BigDecimal.ZERO;
    public BigDecimal termH = BigDecimal.ZERO;
    public BigDecimal termI = BigDecimal.ZERO;
    public BigDecimal termJ = BigDecimal.ZERO;

    public IncomeHeads(int variant) {
    }
}
