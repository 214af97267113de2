/*
 * With no constructor, symbol and every amount start null until assigned.
 */
package app.model;

import java.math.BigDecimal;

public final class Order {
    public int id;
    public BigDecimal quantity;
    public String symbol;
    public BigDecimal price;
    public BigDecimal total;
    public BigDecimal fee;
}
