package app.model;

import java.math.BigDecimal;

/**
 * Salary parts of one income-tax year, as tax.IncomeTaxCalculator reads and writes them.
 * Amounts start at ZERO, flags at 0.
 */
public final class SalaryComponents {
    public BigDecimal basicPay = BigDecimal.ZERO;
    public BigDecimal bonus = BigDecimal.ZERO;
    public BigDecimal childrenAllowance = BigDecimal.ZERO;
    public BigDecimal commission = BigDecimal.ZERO;
    public BigDecimal dearnessAllowance = BigDecimal.ZERO;
    public BigDecimal exemptAllowance = BigDecimal.ZERO;
    public BigDecimal hostelAllowance = BigDecimal.ZERO;
    public BigDecimal houseRentAllowance = BigDecimal.ZERO;
    public BigDecimal leaveEncashment = BigDecimal.ZERO;
    public BigDecimal otherAllowances = BigDecimal.ZERO;
    public BigDecimal perquisites = BigDecimal.ZERO;
    public BigDecimal travelAllowance = BigDecimal.ZERO;
}
