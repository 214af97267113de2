package tax;

import java.math.BigDecimal;
import money.MoneyMath;

/**
 * The income-tax calculators' money steps: a rate or factor times an amount, the sum of slab
 * taxes, and a summary sentence that carries an amount. Same rules as MoneyMath.
 */
public final class TaxUtils {

    private TaxUtils() {
    }

    /** factor × amount, exact: scale("0.30", 100000) is 30000.00. */
    public static BigDecimal scale(String factor, BigDecimal amount) {
        return MoneyMath.multiply(factor, amount);
    }

    /** factor × amount with the factor as a double: scale(0.5, 100000) is 50000.0. */
    public static BigDecimal scale(double factor, BigDecimal amount) {
        return BigDecimal.valueOf(factor).multiply(amount);
    }

    public static BigDecimal multiply(double factor, BigDecimal amount) {
        return scale(factor, amount);
    }

    public static BigDecimal sum(BigDecimal start, BigDecimal a, BigDecimal b, BigDecimal c, BigDecimal d) {
        return MoneyMath.sum(start, a, b, c, d);
    }

    public static String appendAmount(BigDecimal amount, StringBuilder builder, String end) {
        return MoneyMath.appendAmount(amount, builder, end);
    }
}
