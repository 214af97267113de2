/*
 * Holds five amounts; with no constructor, every one starts null.
 */
package app.model;

import java.math.BigDecimal;

public final class Totals5 {
    public BigDecimal cost;
    public BigDecimal value;
    public BigDecimal income;
    public BigDecimal expense;
    public BigDecimal profit;
}
