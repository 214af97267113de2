package app.model;

import java.math.BigDecimal;

/**
 * One year of a PLI Endowment Assurance schedule. No constructor: year starts at 0 and every
 * amount at null.
 */
public final class Allocation {
    public int year;
    public BigDecimal premium;
    public BigDecimal totalPremium;
    public BigDecimal bonus;
    public BigDecimal totalBonus;
    public BigDecimal maturityValue;
}
