/*
 * Holds minValue and maxValue, which start at zero, and lower and upper, which only the seeded
 * constructor sets.
 */
package app.model;

public final class Bounds2 {
    public java.math.BigDecimal minValue = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maxValue = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lower;
    public java.math.BigDecimal upper;

    /**
     * Every seed, including any outside 1 to 7 through default, assigns zero to both lower and
     * upper, so Bounds2(4) and Bounds2(99) start alike. BigDecimal is immutable, so the shared
     * ZERO reference does not link the two fields.
     */
    public Bounds2(int seed) {
        switch (seed) {
            case 1:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
            case 2:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
            case 3:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
            case 4:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
            case 5:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
            case 6:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
            case 7:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
            default:
                lower = upper = java.math.BigDecimal.ZERO;
                break;
        }
    }
}
