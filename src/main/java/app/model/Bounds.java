/*
 * Plain holder of four BigDecimal values with no constructor, so each starts null until set.
 */
package app.model;

import java.math.BigDecimal;

public final class Bounds {
    public BigDecimal tolerance;
    public BigDecimal lower;
    public BigDecimal step;
    public BigDecimal upper;
}
