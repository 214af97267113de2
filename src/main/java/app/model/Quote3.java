/*
 * Holds four price fields; with no constructor, each starts null.
 */
package app.model;

import java.math.BigDecimal;

public final class Quote3 {
    public BigDecimal bid;
    public BigDecimal ask;
    public BigDecimal last;
    public BigDecimal close;
}
