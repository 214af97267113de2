package app.model;

import java.math.BigDecimal;

/**
 * Income from other sources of one income-tax year.
 * Amounts start at ZERO.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class OtherSourcesIncome {
    public BigDecimal savingsInterest = BigDecimal.ZERO;
    public BigDecimal savingsBankInterest = BigDecimal.ZERO;
    public BigDecimal depositInterest = BigDecimal.ZERO;
    public BigDecimal fdRdInterest = BigDecimal.ZERO;
    public BigDecimal dividends = BigDecimal.ZERO;
    public BigDecimal familyPension = BigDecimal.ZERO;
    public BigDecimal epfInterest = BigDecimal.ZERO;
    public BigDecimal otherIncome = BigDecimal.ZERO;
    public BigDecimal lotteryWinnings = BigDecimal.ZERO;
    public BigDecimal lotteryIncome = BigDecimal.ZERO;
    public BigDecimal gamingWinnings = BigDecimal.ZERO;

    public OtherSourcesIncome(int variant) {
    }
}
