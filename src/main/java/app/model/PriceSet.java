/*
 * Holds four price amounts, each null until assigned; AccountSummary lists these as expense lines.
 */
package app.model;

import java.math.BigDecimal;

public final class PriceSet {
    public BigDecimal listPrice;
    public BigDecimal netPrice;
    public BigDecimal wholesalePrice;
    public BigDecimal retailPrice;
}
