package app.model;

import java.math.BigDecimal;

/**
 * No constructor: age starts at 0 and every yearPremium at null.
 */
public final class Tranche {
    public int age;
    public BigDecimal yearPremium;
    public BigDecimal totalPremium;
    public BigDecimal yearBonus;
    public BigDecimal totalBonus;
    public BigDecimal maturityValue;
}
