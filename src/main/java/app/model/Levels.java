package app.model;

import java.math.BigDecimal;

/**
 * No constructor: level starts at 0 and every price at null.
 */
public final class Levels {
    public int level;
    public BigDecimal low;
    public BigDecimal mid;
    public BigDecimal high;
    public BigDecimal target;
    public BigDecimal stop;
}
