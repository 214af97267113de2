/*
 * Keeps three rates, all starting at zero, and maps an int code to a rate built from rateB;
 * lookupRate never reads rateA or rateC.
 */
package app.model;

import money.MoneyMath;

public final class RateTable {
    public java.math.BigDecimal rateA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rateB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rateC = java.math.BigDecimal.ZERO;

    // Every variant starts from the same defaults set above.
    public RateTable(int seed) {
    }

    /**
     * Codes 0 to 4 pass a fixed string and rateB to MoneyMath.applyRate, code 5 returns rateB
     * itself, and any other code, such as -1 or 6, returns zero.
     */
    public java.math.BigDecimal lookupRate(int code) {
        switch (code) {
            case 0:
                return MoneyMath.applyRate("12", rateB);
            case 1:
                return MoneyMath.applyRate("6", rateB);
            case 2:
                return MoneyMath.applyRate("4", rateB);
            case 3:
                return MoneyMath.applyRate("3", rateB);
            case 4:
                return MoneyMath.applyRate("2", rateB);
            case 5:
                return rateB;
            default:
                return java.math.BigDecimal.ZERO;
        }
    }
}
