package app.finance;

import java.math.BigDecimal;

/**
 * Fixed values of the PM Jeevan Jyoti Bima Yojana calculator: Rs. 436 a year buys a life cover of
 * Rs. 2 lakhs, renewable every year up to the age of 55.
 */
public abstract class PmjjbConstants {

    // Tab names
    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    // Column keys of the yearly report rows
    public static final String[] keys = {"year", "age", "premium", "total"};

    // Premium before any calculation
    public static final BigDecimal defaultAmount = BigDecimal.ZERO;

    // Yearly premium (Rs.)
    public static final BigDecimal annualPremium = new BigDecimal("436");

    // Month labels of the monthly report, January first
    public static final String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
}
