/*
 * Holds one loan's terms, payment counts and running charges; amounts start at BigDecimal.ZERO and
 * counts at 0.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class LoanRecord {
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal interestRate = BigDecimal.ZERO;
    public int termMonths = 0;
    public BigDecimal monthlyPayment = BigDecimal.ZERO;
    public int graceMonths = 0;
    public BigDecimal collateral = BigDecimal.ZERO;
    public int paymentsMade = 0;
    public int missedPayments = 0;
    public BigDecimal remaining = BigDecimal.ZERO;
    public BigDecimal accruedInterest = BigDecimal.ZERO;
    public BigDecimal lateCharges = BigDecimal.ZERO;
    public BigDecimal escrow = BigDecimal.ZERO;
    public BigDecimal insurancePremium = BigDecimal.ZERO;
    /**
     * schedule and history are raw ArrayLists that each instance creates empty, so their elements
     * come back as Object and need a cast.
     */
    public ArrayList schedule = new ArrayList<>();
    public ArrayList history = new ArrayList<>();
}
