/*
 * Carries amounts of one financial year's row as public BigDecimal fields that all start at ZERO,
 * so any amount never assigned reads as zero rather than null. It has no logic of its own.
 */
package app.model;

import java.math.BigDecimal;

/**
 * Five amounts of one financial year's row, read by column position from the other-sources or the
 * exemptions table.
 */
public final class Yield {
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal other = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public BigDecimal extra = BigDecimal.ZERO;
    public BigDecimal firstExemption = BigDecimal.ZERO;
    public BigDecimal secondExemption = BigDecimal.ZERO;
    public BigDecimal thirdExemption = BigDecimal.ZERO;
    public BigDecimal fourthExemption = BigDecimal.ZERO;
    public BigDecimal fifthExemption = BigDecimal.ZERO;

    /**
     * The variant is ignored, so every instance starts with the same values.
     */
    public Yield(int variant) {
    }

    /**
     * Although these fields are declared after the constructor, Java runs their initialisers
     * before the constructor body, just like the fields above.
     */
    public java.math.BigDecimal capLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal dividends = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lottery = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lotteryAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal specialRateIncome = java.math.BigDecimal.ZERO;
}
