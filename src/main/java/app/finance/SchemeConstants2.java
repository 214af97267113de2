/*
 * Holds calculator choices, tab labels, month labels, fixed amounts, percentages and one shared
 * rounding mode for the calculators listed in calculatorTypes.
 */
package app.finance;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class SchemeConstants2
{

   public final static BigDecimal minFee=new BigDecimal("7.10");

    /**
     * Each row pairs a short code at index 0 with its display label at index 1.
     */
    final public static String[][] calculatorTypes={
        { "FIX", "Fixed Amount Calculator"},
        { "VAR", "Variable Amount Calculator"},
        { "INFO", "PPF Scheme Details"},
        };
    final public static String[] tabNames={"Input", "Extn", "Report","Graph" };

   final public static BigDecimal feeBase=new BigDecimal("500.00"),
                                  amount150000=new BigDecimal("150000.00"), twentyFivePercent=new BigDecimal("0.25"),
                                  fiftyPercent=new BigDecimal("0.50"), sixtyPercent=new BigDecimal("0.60"),
                                  amount50=new BigDecimal("50.00"), amount1=new BigDecimal("1.00"), amount15=new BigDecimal("15.00");

   /**
    * amountRoundingMode is initialised from roundingMode, so both are HALF_UP, under which 2.345
    * rounded to two places becomes 2.35.
    */
   final public static RoundingMode roundingMode=RoundingMode.HALF_UP, amountRoundingMode=roundingMode;

   final public static BigDecimal monthsPerYear=new BigDecimal(12), percentBase=new BigDecimal(100);

   /**
    * Months start at Apr, so index 0 is Apr and index 9 is Jan.
    */
   public final static String[] monthNames={ "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov",
                                             "Dec", "Jan", "Feb", "Mar" };

}
