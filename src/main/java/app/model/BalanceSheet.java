package app.model;

import java.math.BigDecimal;

/**
 * Amounts start as the shared immutable BigDecimal.ZERO and counts start at 0. The constructor
 * ignores its variant argument, so every instance starts identical. Declaring it removes the
 * default no-argument constructor, so callers must pass some int.
 */
public final class BalanceSheet {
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
     * This is the only field that does not start at zero; it starts at 2.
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
}
