/*
 * Supplies default amounts and rates for a five-tab calculator as public static BigDecimal
 * constants.
 */
package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

public abstract class CalculatorDefaults {

    public static final String[] tabNames = {"Input", "Pension", "Report", "Graph", "Info"};

    /**
     * Fraction form of 12%: 10000 × 0.12 gives 1200.00, while the fixed amounts below carry scale
     * 2.
     */
    public static final BigDecimal interestRate = new BigDecimal("0.12"); // 12%
    public static final BigDecimal growthRates = EffectUtils.parseDecimalPair("0.0367", "0.0833");
    public static final BigDecimal amountBounds = EffectUtils.parseDecimalPair("1250.00", "15000.00");
    public static final BigDecimal minimumAmount = new BigDecimal("1000.00");
    public static final BigDecimal unitAmount = new BigDecimal("1.00");
    public static final BigDecimal fixedFee = new BigDecimal("88.00");
}
