/*
 * Holds balance-sheet amounts, period counts and related figures as public fields with no
 * behavior. Every BigDecimal starts at BigDecimal.ZERO and every int at 0 except precision,
 * whether set explicitly or by the language default. The only constructor takes an int it ignores,
 * so no no-arg constructor exists and callers must pass a variant even though every instance
 * starts the same.
 */
package app.model;

import java.math.BigDecimal;

public final class BalanceSheet {
    /**
     * BigDecimal.ZERO is one immutable shared constant, so sharing it across fields and instances
     * cannot let an update to one field leak into another, since assignment replaces the
     * reference.
     */
    public BigDecimal assets = BigDecimal.ZERO;
    public BigDecimal liabilities = BigDecimal.ZERO;
    public BigDecimal equity = BigDecimal.ZERO;
    public int yearCount = 0;
    public int monthCount = 0;
    public int dayCount = 0;
    public int weekCount = 0;
    public BigDecimal openingCash = BigDecimal.ZERO;
    public BigDecimal closingCash = BigDecimal.ZERO;
    public BigDecimal reserveCash = BigDecimal.ZERO;
    public int periodCount = 0;
    public BigDecimal receivables = BigDecimal.ZERO;
    public BigDecimal payables = BigDecimal.ZERO;
    public BigDecimal inventory = BigDecimal.ZERO;
    public BigDecimal prepaid = BigDecimal.ZERO;
    public BigDecimal accrued = BigDecimal.ZERO;
    public BigDecimal depreciation = BigDecimal.ZERO;
    public BigDecimal amortization = BigDecimal.ZERO;
    public int slotA = 0;
    public int slotB = 0;
    public int slotC = 0;
    public int slotD = 0;
    public int slotE = 0;
    /**
     * precision is the one field that starts non-zero, at 2; nothing in this class applies it to
     * the amounts, so any rounding to that scale happens where the value is read.
     */
    public int precision = 2;
    public BigDecimal goodwill = BigDecimal.ZERO;
    public BigDecimal provision = BigDecimal.ZERO;
    public BigDecimal retained = BigDecimal.ZERO;
    public BigDecimal dividends = BigDecimal.ZERO;
    public BigDecimal capital = BigDecimal.ZERO;
    public BigDecimal surplus = BigDecimal.ZERO;
    public BigDecimal deficit = BigDecimal.ZERO;
    public BigDecimal loanBalance = BigDecimal.ZERO;
    public BigDecimal bondBalance = BigDecimal.ZERO;
    public BigDecimal shareValue = BigDecimal.ZERO;
    public BigDecimal marketValue = BigDecimal.ZERO;
    public BigDecimal bookValue = BigDecimal.ZERO;
    public BigDecimal salvageValue = BigDecimal.ZERO;
    public BigDecimal residualValue = BigDecimal.ZERO;

    // Every variant starts with the same zeroed values.
    public BalanceSheet(int variant) {}

    /**
     * Fields from here on use fully qualified type names; the BigDecimal ones still start at ZERO,
     * and the ints without initializers take Java's default of 0, the same as the explicit zeros
     * above.
     */
    public java.math.BigDecimal average = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cashFlow = java.math.BigDecimal.ZERO;
    public int columnCount;
    public java.math.BigDecimal deductionTotal = java.math.BigDecimal.ZERO;
    public int disabilityType;
    public int endYear;
    public java.math.BigDecimal fees = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal gain = java.math.BigDecimal.ZERO;
    public int holdMonths;
    public int holdYears;
    public java.math.BigDecimal interest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal irr = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal loanAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maximum = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal minimum = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netProceeds = java.math.BigDecimal.ZERO;
    public int paymentsMade;
    public java.math.BigDecimal purchase = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal roi = java.math.BigDecimal.ZERO;
    public int rowCount;
    public java.math.BigDecimal sale = java.math.BigDecimal.ZERO;
    public int startYear;
    public java.math.BigDecimal taxes = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsDeducted = java.math.BigDecimal.ZERO;
    public int totalPayments;
}
