/*
 * Holds four rates, each null until assigned, having no initializer.
 */
package app.model;

import java.math.BigDecimal;

public final class ShortRateSet {
    public BigDecimal rateOne;
    public BigDecimal rateTwo;
    public BigDecimal rateThree;
    public BigDecimal rateFour;
}
