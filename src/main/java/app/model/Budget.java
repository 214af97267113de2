/*
 * Mutable budget holder. Its constructor sets every BigDecimal to ZERO, every list to a fresh
 * empty raw ArrayList and every int to 0, except precision.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Budget {
    public BigDecimal limit;
    public BigDecimal spent;
    public ArrayList categories;
    public BigDecimal remaining;
    public BigDecimal income;
    public int startDay;
    public BigDecimal expenses;
    public int endDay;
    /**
     * precision starts at 2, unlike the other ints. Nothing here applies it to the amounts, which
     * keep the scale 0 of BigDecimal.ZERO.
     */
    public int precision;
    public BigDecimal savings;
    public int frequency;
    public int version;
    public BigDecimal target;
    public ArrayList items;
    public Budget() {
        this.limit = BigDecimal.ZERO;
        this.spent = BigDecimal.ZERO;
        this.categories = new ArrayList();
        this.startDay = 0;
        this.remaining = BigDecimal.ZERO;
        this.income = BigDecimal.ZERO;
        this.expenses = BigDecimal.ZERO;
        this.endDay = 0;
        this.precision = 2;
        this.version = 0;
        this.savings = BigDecimal.ZERO;
        this.frequency = 0;
        this.target = BigDecimal.ZERO;
        this.items = new ArrayList();
    }
}
