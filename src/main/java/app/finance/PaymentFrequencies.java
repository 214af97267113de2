/*
 * Holds constants for a payment screen: tab labels, period units, amount bounds, a percent divisor
 * and six payment frequency labels.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class PaymentFrequencies {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Save"};

    public static final String[] periodUnits = {"Years", "Months"};

    public static final BigDecimal zeroAmount = BigDecimal.ZERO;
    /**
     * maxAmount and ceilingAmount have the same value and scale 2, yet are separate objects, so
     * compare them with compareTo or equals, not ==.
     */
    public static final BigDecimal maxAmount = new BigDecimal("9999999999.00");
    public static final BigDecimal percentScale = new BigDecimal("100");

    /**
     * Points to the same BigDecimal.ZERO instance as zeroAmount.
     */
    public static final BigDecimal initialAmount = zeroAmount;
    public static final BigDecimal ceilingAmount = new BigDecimal("9999999999.00");

    public static final String[] frequencies = {
        "Monthly", "Bi-Monthly", "Quarterly", "Thrice Yearly", "Half Yearly", "Yearly"
    };
}
