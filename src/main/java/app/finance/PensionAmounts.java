/*
 * Pension age sixty as a two-decimal BigDecimal, with five section labels including Pension.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class PensionAmounts {
        public static final String[] sections = { "Input", "Pension", "Report", "Graph", "Info" };

    public static final BigDecimal pensionAge60 = new BigDecimal("60.00");
}
