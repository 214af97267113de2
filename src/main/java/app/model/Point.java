/*
 * Plain holder of two BigDecimal values and two ints. With no constructor, the decimals start null
 * and the ints start at 0.
 */
package app.model;

import java.math.BigDecimal;

public final class Point {
    public BigDecimal value;
    public BigDecimal weight;
    public int index;
    public int count;
}
