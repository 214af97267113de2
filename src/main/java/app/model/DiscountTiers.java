package app.model;

import java.math.BigDecimal;

/**
 * Tiers start at zero, the variant argument is ignored, and no no-argument constructor exists.
 */
public final class DiscountTiers {
    public BigDecimal tierOne = BigDecimal.ZERO;
    public BigDecimal tierTwo = BigDecimal.ZERO;
    public BigDecimal tierThree = BigDecimal.ZERO;
    public BigDecimal tierFour = BigDecimal.ZERO;

    // Every variant starts with the same zeroed values.
    public DiscountTiers(int variant) {}
}
