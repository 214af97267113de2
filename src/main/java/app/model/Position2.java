package app.model;

import java.math.BigDecimal;

/**
 * No constructor: age starts at 0 and every amount at null.
 */
public final class Position2 {
    public int age;
    public BigDecimal premium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal totalBonus;
    public BigDecimal totalAmount;
}
