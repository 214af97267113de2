package app.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One month of the advanced loan schedule, as tax.Schedule.addEntry records it: the payment date,
 * the month's payment (amount), the month's own gathered sums (pendingC, pendingD) and the running
 * figures copied from the schedule at that month (sumS, periodS, periodT, totalPaid, principalR,
 * rate, principalAfterPay, carryover, periodV, paythru, principalW).
 */
public final class MonthlyRow2 {
    public Date date;
    public BigDecimal amount = BigDecimal.ZERO;
    public BigDecimal pendingC = BigDecimal.ZERO;
    public BigDecimal pendingD = BigDecimal.ZERO;
    public BigDecimal sumS = BigDecimal.ZERO;
    public BigDecimal periodS = BigDecimal.ZERO;
    public BigDecimal periodT = BigDecimal.ZERO;
    public BigDecimal totalPaid = BigDecimal.ZERO;
    public BigDecimal principalR = BigDecimal.ZERO;
    public BigDecimal rate = BigDecimal.ZERO;
    public BigDecimal principalAfterPay = BigDecimal.ZERO;
    public BigDecimal carryover = BigDecimal.ZERO;
    public BigDecimal periodV = BigDecimal.ZERO;
    public BigDecimal paythru = BigDecimal.ZERO;
    public BigDecimal principalW = BigDecimal.ZERO;
}
