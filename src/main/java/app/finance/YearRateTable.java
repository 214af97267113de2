/*
 * Holds tab labels, maturity labels, amount limits and a rate lookup table keyed by two whole
 * numbers stored as strings. minAmount and maxAmount are 10 and 1000 times amountStep.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class YearRateTable
{
    public final static String[] tabNames={ "Input", "Report", "Graph", "Info" };

    /**
     * Four labels at every third year up to 15, each beginning with a space.
     */
    public static final String[] maturityAfter15Years={ " at 6th year", " at 9th year",
                                                        " at 12th year", " at 15th year" };
    /**
     * Same shape for 20, stepping every fourth year: 8, 12, 16 and 20.
     */
    public static final String[] maturityAfter20Years={ " at 8th year", " at 12th year",
                                                        " at 16th year", " at 20th year" };

   /**
    * bonusRate, 45.00, is the yearly bonus per amountUnit (Rs. 1,000) of sum assured; the premium
    * rates in rateTable are per amountStep. Every amount has scale 2.
    */
   public final static BigDecimal minAmount=new BigDecimal("10000.00"),
                                  maxAmount=new BigDecimal("1000000.00"),
                                  amountStep=new BigDecimal("1000.00"),
                                  amountUnit=new BigDecimal("1000.00"),
                                  bonusRate=new BigDecimal("45.00");

   /**
    * Each row is {first key, second key, rate}, all strings, sorted by the first key from 19 to 45
    * and then by the second. Keys 19 to 40 have rows for both 15 and 20, while 41 to 45 have rows
    * only for 15, giving 49 rows. Rates must be parsed, and "5" yields scale 0 while "4.95" yields
    * scale 2.
    */
   public final static String[][] rateTable={
       { "19", "15", "6.55"},
       { "19", "20", "4.95"},
       { "20", "15", "6.55"},
       { "20", "20", "4.95"},
       { "21", "15", "6.55"},
       { "21", "20", "4.95"},
       { "22", "15", "6.55"},
       { "22", "20", "4.95"},
       { "23", "15", "6.55"},
       { "23", "20", "4.95"},
       { "24", "15", "6.55"},
       { "24", "20", "4.95"},
       { "25", "15", "6.55"},
       { "25", "20", "4.95"},
       { "26", "15", "6.55"},
       { "26", "20", "5"},
       { "27", "15", "6.55"},
       { "27", "20", "5"},
       { "28", "15", "6.55"},
       { "28", "20", "5"},
       { "29", "15", "6.55"},
       { "29", "20", "5"},
       { "30", "15", "6.6"},
       { "30", "20", "5"},
       { "31", "15", "6.6"},
       { "31", "20", "5.05"},
       { "32", "15", "6.6"},
       { "32", "20", "5.05"},
       { "33", "15", "6.6"},
       { "33", "20", "5.05"},
       { "34", "15", "6.6"},
       { "34", "20", "5.1"},
       { "35", "15", "6.65"},
       { "35", "20", "5.1"},
       { "36", "15", "6.65"},
       { "36", "20", "5.15"},
       { "37", "15", "6.7"},
       { "37", "20", "5.15"},
       { "38", "15", "6.7"},
       { "38", "20", "5.2"},
       { "39", "15", "6.75"},
       { "39", "20", "5.25"},
       { "40", "15", "6.75"},
       { "40", "20", "5.3"},
       { "41", "15", "6.8"},
       { "42", "15", "6.85"},
       { "43", "15", "6.9"},
       { "44", "15", "6.95"},
       { "45", "15", "7"}
   };

}
