package app.model;

import java.math.BigDecimal;

/**
 * No constructor: premium and total are null, and age is 0.
 */
public final class Bracket {
    public int age;
    public BigDecimal premium;
    public BigDecimal total;
}
