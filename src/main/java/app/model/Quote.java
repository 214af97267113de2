/*
 * Plain holder of five BigDecimal amounts with no constructor, so each starts null until set.
 */
package app.model;

import java.math.BigDecimal;

public final class Quote {
    public BigDecimal opening;
    public BigDecimal interest;
    public BigDecimal deposit;
    public BigDecimal totalInterest;
    public BigDecimal closing;
}
