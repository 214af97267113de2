package app.model;

import java.math.BigDecimal;

/**
 * No constructor: id starts at 0 and every amount at null.
 */
public final class Position2 {
    public int id;
    public BigDecimal quantity;
    public BigDecimal cost;
    public BigDecimal value;
    public BigDecimal gain;
    public BigDecimal weight;
}
