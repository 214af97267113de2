package tax;

import java.math.BigDecimal;

/**
 * Percentages of amounts given as a fraction: percentOf(0.4, 50000) is 20000.0.
 */
public final class PercentUtil {

    private PercentUtil() {
    }

    public static BigDecimal percentOf(double fraction, BigDecimal amount) {
        return BigDecimal.valueOf(fraction).multiply(amount);
    }
}
