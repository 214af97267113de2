package app.model;

import java.math.BigDecimal;

/**
 * Heads of deduction of one income-tax computation: the section 80C investments (amount01 to
 * amount17) and the other deductions with their yes/no flags (1 = yes). Amounts start at ZERO.
 * The variant given to the constructor only tells the places that build one apart; every variant
 * starts the same.
 */
public final class DeductionHeads {
    public BigDecimal amount01 = BigDecimal.ZERO;
    public BigDecimal amount02 = BigDecimal.ZERO;
    public BigDecimal amount03 = BigDecimal.ZERO;
    public BigDecimal amount04 = BigDecimal.ZERO;
    public BigDecimal amount05 = BigDecimal.ZERO;
    public BigDecimal amount06 = BigDecimal.ZERO;
    public BigDecimal amount07 = BigDecimal.ZERO;
    public BigDecimal amount08 = BigDecimal.ZERO;
    public BigDecimal amount09 = BigDecimal.ZERO;
    public BigDecimal amount10 = BigDecimal.ZERO;
    public BigDecimal amount11 = BigDecimal.ZERO;
    public BigDecimal amount12 = BigDecimal.ZERO;
    public BigDecimal amount13 = BigDecimal.ZERO;
    public BigDecimal amount14 = BigDecimal.ZERO;
    public BigDecimal amount15 = BigDecimal.ZERO;
    public BigDecimal amount16 = BigDecimal.ZERO;
    public BigDecimal amount17 = BigDecimal.ZERO;
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal accrued = BigDecimal.ZERO;
    public BigDecimal payment = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public BigDecimal extra = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;
    public BigDecimal remaining = BigDecimal.ZERO;
    public BigDecimal lotteryIncome = BigDecimal.ZERO;
    public BigDecimal period = BigDecimal.ZERO;
    public int startMonth = 0;
    public int endMonth = 0;
    public int periods = 0;
    public int grace = 0;
    public int yearOne = 0;
    public int yearTwo = 0;
    public int yearThree = 0;
    public int yearFour = 0;

    public DeductionHeads(int variant) {
    }
}
