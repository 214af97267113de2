/*
 * Holds seven rate values with no initializers, so each is null until a caller assigns it.
 */
package app.model;

import java.math.BigDecimal;

public final class RateTable2 {
    public BigDecimal baseRate;
    public BigDecimal spread;
    public BigDecimal markup;
    public BigDecimal discountRate;
    public BigDecimal floorRate;
    public BigDecimal ceilingRate;
    public BigDecimal effectiveRate;
}
