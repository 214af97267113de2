/*
 * Holds three ratio values; with no constructor, each starts null.
 */
package app.model;

import java.math.BigDecimal;

public final class Ratios {
    public BigDecimal current;
    public BigDecimal quick;
    public BigDecimal debt;
}
