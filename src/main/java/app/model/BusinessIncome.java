package app.model;

import java.math.BigDecimal;

/**
 * Income from business or profession of one income-tax year.
 * Amounts start at ZERO.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class BusinessIncome {
    public BigDecimal grossReceipts = BigDecimal.ZERO;
    public BigDecimal expenses = BigDecimal.ZERO;
    public BigDecimal incomeFromBusiness = BigDecimal.ZERO;
    public BigDecimal expensesIncurred = BigDecimal.ZERO;

    public BusinessIncome(int variant) {
    }
}
