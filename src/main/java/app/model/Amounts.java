/*
 * Mutable holder for five decimal amounts; every field starts null until a caller assigns it.
 */
package app.model;

import java.math.BigDecimal;

public final class Amounts {
    public BigDecimal low;
    public BigDecimal high;
    public BigDecimal mid;
    public BigDecimal average;
    public BigDecimal spread;
}
