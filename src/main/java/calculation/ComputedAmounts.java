package calculation;

import java.math.BigDecimal;

/**
 * Amounts of income from other sources of one income-tax year, as table_it_income_other_sources
 * holds them (amountA to amountF are columns 1 to 4, 6 and 5), and the tax on lottery winnings
 * worked out from them. Amounts start at ZERO; every variant starts the same.
 */
public final class ComputedAmounts {
    public BigDecimal amountA = BigDecimal.ZERO;
    public BigDecimal amountB = BigDecimal.ZERO;
    public BigDecimal amountC = BigDecimal.ZERO;
    public BigDecimal amountD = BigDecimal.ZERO;
    public BigDecimal amountE = BigDecimal.ZERO;
    public BigDecimal amountF = BigDecimal.ZERO;
    public BigDecimal lotteryTaxAmount = BigDecimal.ZERO;

    public ComputedAmounts(int variant) {
    }
}
