/*
 * Mutable holder for one page of ledger totals and two row lists. Every amount starts at zero and
 * both lists start empty, so a new instance can be summed or iterated without null checks.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Ledger {
    public int rowCount = 0;
    public int pageIndex = 0;
    public BigDecimal opening = BigDecimal.ZERO;
    public BigDecimal closing = BigDecimal.ZERO;
    public BigDecimal debit = BigDecimal.ZERO;
    public BigDecimal credit = BigDecimal.ZERO;
    public BigDecimal net = BigDecimal.ZERO;
    public BigDecimal gross = BigDecimal.ZERO;
    public BigDecimal adjustment = BigDecimal.ZERO;
    /**
     * incomeRows is typed to Breakdown2, while expenseRows is a raw list, so its elements must be
     * cast when read.
     */
    public ArrayList<Breakdown2> incomeRows = new ArrayList<>();
    public ArrayList expenseRows = new ArrayList();
}
