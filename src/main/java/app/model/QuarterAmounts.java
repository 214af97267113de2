/*
 * Holds one amount per quarter, q1 to q4, each starting null.
 */
package app.model;

import java.math.BigDecimal;

public final class QuarterAmounts {
    public BigDecimal q1;
    public BigDecimal q2;
    public BigDecimal q3;
    public BigDecimal q4;
}
