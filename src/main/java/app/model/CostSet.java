/*
 * Holds five cost amounts; none has an initializer, so each starts null until assigned.
 */
package app.model;

import java.math.BigDecimal;

public final class CostSet {
    public BigDecimal materialCost;
    public BigDecimal laborCost;
    public BigDecimal overheadCost;
    public BigDecimal transportCost;
    public BigDecimal otherCost;
}
