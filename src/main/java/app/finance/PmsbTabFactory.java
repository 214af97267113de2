package app.finance;

import java.math.BigDecimal;

/**
 * Fixed values of the PM Suraksha Bima Yojana calculator: Rs. 20 a year buys an accident cover of
 * Rs. 2 lakhs, renewable every year up to the age of 70.
 */
public abstract class PmsbTabFactory {

    // Tab names
    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    // Premium before any calculation
    public static final BigDecimal defaultRate = BigDecimal.ZERO;

    // Yearly premium (Rs.)
    public static final BigDecimal yearlyPremium = new BigDecimal("20");

    // Month labels of the monthly report, January first
    public static final String[] monthLabels = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
}
