/*
 * Holds a pair of amounts, first and second, which start at zero, plus minValue and maxValue,
 * whose start depends on which constructor is called.
 */
package app.model;

public final class Pair2 {
    public java.math.BigDecimal first = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal second = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal minValue;
    public java.math.BigDecimal maxValue;

    /**
     * Every seed, 1 to 8 or any other value through default, sets minValue and maxValue to zero,
     * so Pair2(5) and Pair2(-3) start alike.
     */
    public Pair2(int seed) {
        switch (seed) {
            case 1:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            case 2:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            case 3:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            case 4:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            case 5:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            case 6:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            case 7:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            case 8:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
            default:
                minValue = maxValue = java.math.BigDecimal.ZERO;
                break;
        }
    }

    /**
     * Unlike the seeded constructor, this one leaves minValue and maxValue null, so arithmetic on
     * them before assignment throws NullPointerException.
     */
    public Pair2() {
    }
}
