/*
 * Plain holder of five BigDecimal values. No constructor sets them, so all start null.
 */
package app.model;

import java.math.BigDecimal;

public final class Position {
    public BigDecimal size;
    public BigDecimal target;
    public BigDecimal stop;
    public BigDecimal close;
    public BigDecimal open;
}
