package app.model;

import java.math.BigDecimal;

/**
 * creditCount is kept separately from the five credit slots, and nothing here ties them together.
 */
public final class TaxCredits {
    public int creditCount = 0;
    public BigDecimal creditOne = BigDecimal.ZERO;
    public BigDecimal creditTwo = BigDecimal.ZERO;
    public BigDecimal creditThree = BigDecimal.ZERO;
    public BigDecimal creditFour = BigDecimal.ZERO;
    public BigDecimal creditFive = BigDecimal.ZERO;
}
