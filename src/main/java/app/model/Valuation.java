/*
 * Holds five valuation amounts; with no constructor, every one starts null until assigned.
 */
package app.model;

import java.math.BigDecimal;

public final class Valuation {
    public BigDecimal market;
    public BigDecimal book;
    public BigDecimal intrinsic;
    public BigDecimal residual;
    public BigDecimal terminal;
}
