/*
 * Holds opening, interest, deposit and closing amounts; with no constructor, all seven start null
 * until set.
 */
package app.model;

import java.math.BigDecimal;

public final class Spread {
    public BigDecimal opening;
    public BigDecimal interest;
    public BigDecimal yearOpening;
    public BigDecimal yearInterest;
    public BigDecimal deposit;
    public BigDecimal totalInterest;
    public BigDecimal closing;
}
