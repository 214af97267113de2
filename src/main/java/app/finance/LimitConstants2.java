/*
 * Holds four tab labels and five BigDecimal amounts; three come from strings with scale 2, two
 * from ints with scale 0.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class LimitConstants2
{
   public final static String[]     tabNames = { "Input", "Report", "Graph", "Info" };

   public final static BigDecimal
    maxDepositLimit=new BigDecimal("1000.00"),
    amount9999999999=new BigDecimal("9999999999.00"),
    amount1000=new BigDecimal("1000.00"),
    amount0=new BigDecimal(0),
    amount100=new BigDecimal(100);
}
