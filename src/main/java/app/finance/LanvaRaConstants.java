/*
 * Gathers fixed values as public static fields with no methods: tab captions, gain and loss
 * labels, rates, thresholds and two year-indexed tables. Each rate and amount is a BigDecimal
 * parsed from a string, so its decimal value and scale are exact, with no binary-fraction
 * rounding. Each index-table row is a pair of strings, year label then index value, so a reader
 * must parse the second element before doing arithmetic. The rates fall into a "first" and a
 * "second" rule set, and each set has its own threshold and excess rate.
 */
package app.finance;

import java.math.BigDecimal;

/**
 * Because the class is abstract, it cannot be created with new, and its fields are read
 * statically.
 */
public abstract class LanvaRaConstants {

  // Tab names
  public static final String[] tabNames = { "Input", "Report", "Info" };
  
  // Capital gain/loss labels
  public static final String[] gainLossLabels = { "Capital Gain", "Capital Loss" };

  // Lowest rates
  public static final BigDecimal lowRateTier = new BigDecimal("0.10");
  /**
   * lowRateTier and midRateTier hold the same values as firstExcessRate and secondExcessRate, and
   * lowThreshold and highThreshold equal firstThreshold and secondThreshold.
   */
  public static final BigDecimal midRateTier = new BigDecimal("0.125");
  
  // Amount thresholds
  public static final BigDecimal lowThreshold = new BigDecimal("100000");
  public static final BigDecimal highThreshold = new BigDecimal("125000");
  
  // Higher rates
  public static final BigDecimal rate15Tier = new BigDecimal("0.15");
  /**
   * BigDecimal.equals also checks scale, so 0.20 and 0.2 are not equal under it; compareTo treats
   * them as equal.
   */
  public static final BigDecimal rate20Tier = new BigDecimal("0.20");
  
  /**
   * Each lettered or Alt field down to rate20TierA holds 0.10, 0.125, 0.15 or 0.20, and its value
   * matches the number in its name.
   */
  public static final BigDecimal rate20TierAlt = new BigDecimal("0.20");
  public static final BigDecimal rate125TierAlt = new BigDecimal("0.125");
  
  public static final BigDecimal rate20TierB = new BigDecimal("0.20");
  public static final BigDecimal rate125TierB = new BigDecimal("0.125");
  
  public static final BigDecimal rate20TierC = new BigDecimal("0.20");
  public static final BigDecimal rate125TierC = new BigDecimal("0.125");
  
  public static final BigDecimal rate15TierAlt = new BigDecimal("0.15");
  public static final BigDecimal rate20TierD = new BigDecimal("0.20");
  public static final BigDecimal rate125TierD = new BigDecimal("0.125");
  
  public static final BigDecimal rate10TierAlt = new BigDecimal("0.10");
  public static final BigDecimal rate125TierE = new BigDecimal("0.125");
  
  public static final BigDecimal rate10TierB = new BigDecimal("0.10");
  public static final BigDecimal rate125TierF = new BigDecimal("0.125");
  public static final BigDecimal rate20TierE = new BigDecimal("0.20");
  public static final BigDecimal rate125TierA = new BigDecimal("0.125");
  public static final BigDecimal rate15TierB = new BigDecimal("0.15");
  public static final BigDecimal rate20TierA = new BigDecimal("0.20");
  
  // Index values by financial year, starting 1981-82
  public static final String[][] costInflationIndex1981 = {
    { "1981-82", "100" },
    { "1982-83", "109" },
    { "1983-84", "116" },
    { "1984-85", "125" },
    { "1985-86", "133" },
    { "1986-87", "140" },
    { "1987-88", "150" },
    { "1988-89", "161" },
    { "1989-90", "172" },
    { "1990-91", "182" },
    { "1991-92", "199" },
    { "1992-93", "223" },
    { "1993-94", "244" },
    { "1994-95", "259" },
    { "1995-96", "281" },
    { "1996-97", "305" },
    { "1997-98", "331" },
    { "1998-99", "351" },
    { "1999-00", "389" },
    { "2000-01", "406" },
    { "2001-02", "426" },
    { "2002-03", "447" },
    { "2003-04", "463" },
    { "2004-05", "480" },
    { "2005-06", "497" },
    { "2006-07", "519" },
    { "2007-08", "551" },
    { "2008-09", "582" },
    { "2009-10", "632" },
    { "2010-11", "711" },
    { "2011-12", "785" },
    { "2012-13", "852" },
    { "2013-14", "939" },
    { "2014-15", "1024" },
    { "2015-16", "1081" },
    { "2016-17", "1125" }
  };
  
  // Index values by financial year, starting 2001-02
  public static final String[][] priceIndex2001 = {
    { "2001-02", "100" },
    { "2002-03", "105" },
    { "2003-04", "109" },
    { "2004-05", "113" },
    { "2005-06", "117" },
    { "2006-07", "122" },
    { "2007-08", "129" },
    { "2008-09", "137" },
    { "2009-10", "148" },
    { "2010-11", "167" },
    { "2011-12", "184" },
    { "2012-13", "200" },
    { "2013-14", "220" },
    { "2014-15", "240" },
    { "2015-16", "254" },
    { "2016-17", "264" },
    { "2017-18", "272" },
    { "2018-19", "280" },
    { "2019-20", "289" },
    { "2020-21", "301" },
    { "2021-22", "317" },
    { "2022-23", "331" },
    { "2023-24", "348" },
    { "2024-25", "363" }
  };
  

  // The capital gain/loss labels under the names the report tasks read them by
  public static final String[] GAIN_OR_LOSS = gainLossLabels;
  /**
   * GAIN_OR_LOSS and resultTypes point to the same array object as gainLossLabels, so an element
   * written through one name shows through all three; index 0 is the gain label and index 1 the
   * loss label.
   */
  public static final String[] resultTypes = gainLossLabels;

  /**
   * Capital-gains rates of transfers before 23 July 2024 (the "first" rule set): short-term
   * equity gains at 15%, long-term gains at 20% with indexation (10% without, for listed bonds
   * and units), and long-term equity gains above Rs. 1 lakh at 10%.
   */
  public static final BigDecimal firstShortTermRate = new BigDecimal("0.15");
  /**
   * The long-term fields numbered 1, 3, 4 and 5 hold 0.20, fields 6 and 7 hold 0.10, and
   * firstIndexedRate7 pairs number 7 with 0.20.
   */
  public static final BigDecimal firstShortTermRate1 = new BigDecimal("0.15");
  public static final BigDecimal firstLongTermRate1 = new BigDecimal("0.20");
  public static final BigDecimal firstLongTermRate3 = new BigDecimal("0.20");
  public static final BigDecimal firstLongTermRate4 = new BigDecimal("0.20");
  public static final BigDecimal firstLongTermRate5 = new BigDecimal("0.20");
  public static final BigDecimal firstLongTermRate6 = new BigDecimal("0.10");
  public static final BigDecimal firstLongTermRate7 = new BigDecimal("0.10");
  public static final BigDecimal firstIndexedRate7 = new BigDecimal("0.20");
  /**
   * Worked example: a gain of 150000 leaves 50000 above firstThreshold, and 50000 × 0.10 gives
   * 5000.00, whose scale of 2 comes from the rate.
   */
  public static final BigDecimal firstExcessRate = new BigDecimal("0.10");
  public static final BigDecimal firstThreshold = new BigDecimal("100000");

  /**
   * Capital-gains rates of transfers on or after 23 July 2024 (the "second" rule set): short-term
   * equity gains at 20%, long-term gains at 12.5% without indexation, and long-term equity gains
   * above Rs. 1.25 lakh at 12.5%.
   */
  public static final BigDecimal secondShortTermRate = new BigDecimal("0.20");
  /**
   * All six numbered long-term fields and secondExcessRate hold 0.125, so this set has a single
   * long-term rate.
   */
  public static final BigDecimal secondLongTermRate1 = new BigDecimal("0.125");
  public static final BigDecimal secondLongTermRate3 = new BigDecimal("0.125");
  public static final BigDecimal secondLongTermRate4 = new BigDecimal("0.125");
  public static final BigDecimal secondLongTermRate5 = new BigDecimal("0.125");
  public static final BigDecimal secondLongTermRate6 = new BigDecimal("0.125");
  public static final BigDecimal secondLongTermRate7 = new BigDecimal("0.125");
  public static final BigDecimal secondExcessRate = new BigDecimal("0.125");
  /**
   * Worked example: a gain of 150000 leaves 25000 above secondThreshold, and 25000 × 0.125 gives
   * 3125.000, with scale 3.
   */
  public static final BigDecimal secondThreshold = new BigDecimal("125000");

  // Long-term equity gains (section 112A) of FY 2018-19 to FY 2023-24: 10% above Rs. 1 lakh
  public static final BigDecimal EQUITY_LTCG_EXEMPTION = new BigDecimal("100000");
  /**
   * These four fields repeat the values of firstThreshold and firstExcessRate, in two pairs of
   * differently named fields.
   */
  public static final BigDecimal EQUITY_LTCG_RATE = new BigDecimal("0.10");
  public static final BigDecimal equityLtcgExemptionLimit = new BigDecimal("100000");
  public static final BigDecimal equityLtcgTaxRate = new BigDecimal("0.10");

  // Long-term equity gains (section 112A) from FY 2024-25: 12.5% above Rs. 1.25 lakh
  public static final BigDecimal ltcgEquityExemption = new BigDecimal("125000");
  /**
   * These four fields repeat secondThreshold and secondExcessRate, and each one is a separate
   * BigDecimal instance.
   */
  public static final BigDecimal ltcgEquityRate = new BigDecimal("0.125");
  public static final BigDecimal ltcgExemptionLimit = new BigDecimal("125000");
  public static final BigDecimal ltcgTaxRate = new BigDecimal("0.125");

}
