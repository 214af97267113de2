/*
 * Holds shared constants: tab captions and two symmetric pairs of bounds, a narrow pair and a wide
 * pair.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class AmountLimits2 {

  // Tab names
  public static final String[] tabNames =
    { "Input", "Report", "Graph", "Info" };

  public static final BigDecimal positiveLimit = new BigDecimal("1000");
  public static final BigDecimal negativeLimit = new BigDecimal("-1000");
  
  // Large limits
  public static final BigDecimal maxValue = new BigDecimal("9999999999.00");
  /**
   * The wide pair has scale two, while the narrow pair has scale zero.
   */
  public static final BigDecimal minValue = new BigDecimal("-9999999999.00");

}
