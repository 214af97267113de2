/*
 * Shared BigDecimal bounds for entered amounts: a ten-digit cap with two decimals above and below
 * zero, plus and minus one thousand, a default range, and four section labels.
 */
package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

public abstract class AmountLimits {

    public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00"); 
    public static final BigDecimal maxLimit = new BigDecimal("9999999999.00");
    public static final BigDecimal minAmount = new BigDecimal("-9999999999.00");
    public static final BigDecimal thousand = new BigDecimal("1000");

    public static final BigDecimal negativeThousand = new BigDecimal("-1000");
    public static final BigDecimal defaultRange = EffectUtils.parseDecimalPair("0", "1000");
}
