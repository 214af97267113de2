/*
 * Plain holder of five BigDecimal values and an int share count. With no constructor, the decimals
 * start null and shares starts at 0.
 */
package app.model;

import java.math.BigDecimal;

public final class Holding {
    public BigDecimal weight;
    public BigDecimal price;
    public BigDecimal cost;
    public int shares;
    public BigDecimal value;
    public BigDecimal gain;
}
