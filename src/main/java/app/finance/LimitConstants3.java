/*
 * Holds shared constants: tab labels, a minimum balance, an amount ceiling and a default limit.
 */
package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

public abstract class LimitConstants3 {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    public static final BigDecimal minimumBalance = new BigDecimal("500");
    public static final BigDecimal ceilingAmount = new BigDecimal("9999999999.00");

    /**
     * Built once when the class loads, so any exception from EffectUtils.parsePairs would surface
     * as a class initialisation failure.
     */
    public static final BigDecimal defaultLimit = EffectUtils.parsePairs("0", "1000");
}
