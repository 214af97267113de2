package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Totals start at BigDecimal.ZERO. netIncome is not derived here from income and expense, and each
 * instance gets its own monthly (MarginSet) and yearly (PriceSet) line lists.
 */
public final class AccountSummary {
    public BigDecimal openingTotal = BigDecimal.ZERO;
    public BigDecimal closingTotal = BigDecimal.ZERO;
    public BigDecimal incomeTotal = BigDecimal.ZERO;
    public BigDecimal expenseTotal = BigDecimal.ZERO;
    public BigDecimal netIncome = BigDecimal.ZERO;
    public String accountName = "";
    public BigDecimal budgetTotal = BigDecimal.ZERO;
    public BigDecimal varianceTotal = BigDecimal.ZERO;
    public ArrayList<MarginSet> incomeLines = new ArrayList<>();
    public ArrayList<PriceSet> expenseLines = new ArrayList<>();
}
