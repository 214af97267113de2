/*
 * Holds five margin amounts, each null until set; AccountSummary lists these as its income lines.
 */
package app.model;

import java.math.BigDecimal;

public final class MarginSet {
    public BigDecimal marginOne;
    public BigDecimal marginTwo;
    public BigDecimal marginThree;
    public BigDecimal marginFour;
    public BigDecimal marginFive;
}
