/*
 * Mutable result of a sale calculation, holding hold-period and payment counts, purchase, loan and
 * sale amounts, and two raw row lists. The int counters start at zero, but every decimal, the
 * label and both lists start null, so the producer must assign each one before a reader uses it.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class SaleResult {
    public String label;
    public int year = 0;
    public int holdYears = 0;
    public int holdMonths = 0;
    public int paymentCount = 0;
    public BigDecimal purchasePrice;
    public BigDecimal soldPrice;
    public BigDecimal profit;
    public BigDecimal loanAmount;
    public BigDecimal downPayment;
    public BigDecimal interestPaid;
    public BigDecimal principal;
    public BigDecimal closingCost;
    public BigDecimal sellingCost;
    public BigDecimal equity;
    public BigDecimal roi;
    public BigDecimal netProceeds;
    public int loanTerm;
    public BigDecimal taxes;
    public BigDecimal insurance;
    public BigDecimal maintenance;
    public BigDecimal cashFlow;
    public BigDecimal totalCost;
    public ArrayList yearlyRows;
    public ArrayList monthlyRows;
}
